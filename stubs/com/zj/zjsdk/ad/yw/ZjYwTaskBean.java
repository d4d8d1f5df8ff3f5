// Stand-in for the ad SDK's YW task: its id, detail type and title.
package com.zj.zjsdk.ad.yw;

public class ZjYwTaskBean {
    public int taskId;
    public int detailType;
    public String title;

    public ZjYwTaskBean(int taskId, int detailType, String title) {
        this.taskId = taskId;
        this.detailType = detailType;
        this.title = title;
    }
}
