package com.garnelor.ahb.entity;

import java.util.List;

/**
 * One page of point results of a task.
 */
public class TaskDetailList {
    private List<TaskDetailBean> list;

    public List<TaskDetailBean> getList() {
        return list;
    }
}
