/*
 * An immutable event that carries a point id and a status string. It can only be built through
 * getInstance because the constructor is private.
 */
package com.garnelor.ahb.event;

public class TaskMessageEvent {
    /**
     * 创建事件
     */
    public static TaskMessageEvent getInstance(int pointId, String status) {
        return new TaskMessageEvent(pointId, status);
    }

    public final int pointId;
    public final String status;

    private TaskMessageEvent(int pointId, String status) {
        this.pointId = pointId;
        this.status = status;
    }
}
