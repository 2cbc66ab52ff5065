/*
 * Holds a measuring point's id, name, standard and unit, each read through a getter only.
 */
package com.garnelor.ahb.entity;

public class PointDetailBean {
    private int id;
    private String name;
    private String standard;
    private String unit;

    public String getStandard() {
        return standard;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
