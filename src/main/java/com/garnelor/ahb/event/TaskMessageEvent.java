package com.garnelor.ahb.event;

/**
 * Immutable event. Subscribers read the public final fields directly.
 */
public class TaskMessageEvent {
    /**
     * 创建事件
     */
    public static TaskMessageEvent getInstance(int taskMessageEventId, String taskMessageEvent) {
        return new TaskMessageEvent(taskMessageEventId, taskMessageEvent);
    }

    public final int taskMessageEventId;
    public final String taskMessageEvent;

    private TaskMessageEvent(int taskMessageEventId, String taskMessageEvent) {
        this.taskMessageEventId = taskMessageEventId;
        this.taskMessageEvent = taskMessageEvent;
    }
}
