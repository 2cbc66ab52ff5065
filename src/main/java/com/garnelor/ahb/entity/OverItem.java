/*
 * Holds one measured value with its point name, title, unit, year and type, read through getters
 * only. Fields stay null or 0 unless filled from outside the class.
 */
package com.garnelor.ahb.entity;

public class OverItem {

    private String id;
    private String customerId;
    /**
     * value is a double while useValue is an int; each is read through its own getter and never
     * converted here.
     */
    private double value;
    private String pointName;
    /**
     * Year is kept as a String, not a number.
     */
    private String year;
    private String type;
    private String unit;
    private int useValue;
    private String pointTitle;

    public String getPointTitle() {
        return pointTitle;
    }

    public String getUnit() {
        return unit;
    }

    public int getUseValue() {
        return useValue;
    }

    public String getYear() {
        return year;
    }

    public String getPointName() {
        return pointName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
