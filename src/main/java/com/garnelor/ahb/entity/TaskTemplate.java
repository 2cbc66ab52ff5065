package com.garnelor.ahb.entity;

import java.util.List;

/**
 * The route template of a task: its areas, their equipment and points.
 */
public class TaskTemplate {
    private int id;
    private List<AreasBean> areas;

    public int getId() {
        return id;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }
}
