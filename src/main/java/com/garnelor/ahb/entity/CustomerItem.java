/*
 * Holds a customer record with String fields and two int timing values, exposed through getters
 * only. Nothing in the class assigns the fields, so they stay null or 0 unless filled from
 * outside.
 */
package com.garnelor.ahb.entity;

public class CustomerItem {

    /**
     * avgTimeOver and avgTimeDefault are ints and read 0 when never set, indistinguishable from a
     * real zero.
     */
    private int avgTimeOver;
    private String name;
    private String saleArea;
    private String appkey;
    private int avgTimeDefault;
    private String remark;
    private String id;
    private String shortName;
    private String type;
    /**
     * A String flag, not a boolean; callers compare its text.
     */
    private String isAc;
    private String enableFlag;

    public int getAvgTimeOver() {
        return avgTimeOver;
    }

    public String getName() {
        return name;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getAvgTimeDefault() {
        return avgTimeDefault;
    }

    public String getRemark() {
        return remark;
    }

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }

    public String getIsAc() {
        return isAc;
    }

    public String getEnableFlag() {
        return enableFlag;
    }
}
