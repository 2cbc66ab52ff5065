/*
 * One piece of equipment in an area, with its id, name and the inspection points it holds.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class EquipmentsBean {
    private int id;
    private String name;
    private List<PointsBean> points;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PointsBean> getPoints() {
        return points;
    }
}
