package com.garnelor.ahb.entity;

import java.util.List;

/**
 * A route template as the tree shows it.
 */
public class RouteList {
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }
}
