package com.garnelor.ahb.entity;

import java.util.List;

/**
 * One page of inspection records.
 */
public class TaskList {
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }
}
