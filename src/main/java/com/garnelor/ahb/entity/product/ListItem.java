/*
 * Holds one point of a TowerItem series: a time label and number, the value, and the point's own
 * unit.
 */
package com.garnelor.ahb.entity.product;

public class ListItem {
    private String timeDesc;
    private int timeNum;
    private String unit;
    private double value;

    public String getUnit() {
        return unit;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public double getValue() {
        return value;
    }
}
