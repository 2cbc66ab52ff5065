/*
 * One area of a route template, with its id, name and the equipment it contains, filled from the
 * server's JSON.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class AreasBean {
    private int id;
    private String name;
    private List<EquipmentsBean> equipments;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<EquipmentsBean> getEquipments() {
        return equipments;
    }
}
