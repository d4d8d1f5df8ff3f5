// Stand-in for the ad SDK's YW task listener.
package com.zj.zjsdk.ad;

import com.zj.zjsdk.ad.yw.ZjYwTaskBean;

import java.util.List;

public interface ZjYwTaskListener {
    void onZjAdLoad(List<ZjYwTaskBean> list);

    void onZjAdError(ZjAdError error);
}
