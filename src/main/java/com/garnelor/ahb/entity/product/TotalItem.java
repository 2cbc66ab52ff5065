/*
 * Holds one time point of the product totals: a label and number for the time, then value,
 * inventory and factoryAmount for that same point, each a double that is 0 when unset.
 */
package com.garnelor.ahb.entity.product;

public class TotalItem {

    private String timeDesc;
    private int timeNum;
    private double value;

    private double inventory;
    private double factoryAmount;

    public int getTimeNum() {
        return timeNum;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public double getInventory() {
        return inventory;
    }

    public double getValue() {
        return value;
    }

    public double getFactoryAmount() {
        return factoryAmount;
    }
}
