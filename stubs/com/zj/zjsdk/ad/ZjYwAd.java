// Stand-in for the ad SDK's YW task wall: loadAdTasks gives a few tasks of the page asked,
// clickTask Logs the task it opens from the last list, loadAd Logs the wall it opens.
package com.zj.zjsdk.ad;

import android.app.Activity;

import com.zj.zjsdk.ad.yw.ZjYwTaskBean;

import java.util.ArrayList;
import java.util.List;

public class ZjYwAd {
    private static final int TASKS_PER_PAGE = 3;

    private final ZjYwTaskListener listener;
    private final String adId;
    private String userId;
    private final List<ZjYwTaskBean> tasks = new ArrayList<>();

    public ZjYwAd(Activity activity, ZjYwTaskListener listener, String adId) {
        this.listener = listener;
        this.adId = adId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAdTasks(int page) {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        tasks.clear();
        for (int i = 1; i <= TASKS_PER_PAGE; i++) {
            int taskId = page * TASKS_PER_PAGE + i;
            tasks.add(new ZjYwTaskBean(taskId, i % 2, adId + " task " + taskId));
        }
        listener.onZjAdLoad(new ArrayList<>(tasks));
    }

    public void clickTask(int taskId, int detailType) {
        for (ZjYwTaskBean task : tasks) {
            if (task.taskId == taskId && task.detailType == detailType) {
                AdStandIn.open("YW task " + task.title + " for user " + userId, adId);
                return;
            }
        }
        listener.onZjAdError(new ZjAdError(999995, "task " + taskId + " is not in the list"));
    }

    public void loadAd() {
        if (AdStandIn.isBlank(adId)) {
            listener.onZjAdError(AdStandIn.blankAdId());
            return;
        }
        AdStandIn.open("YW task wall for user " + userId, adId);
    }
}
