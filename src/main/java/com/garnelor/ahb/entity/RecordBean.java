package com.garnelor.ahb.entity;

/**
 * One earlier result of a point; time is "yyyy-MM-dd'T'HH:mm:ss".
 */
public class RecordBean {
    private String time;
    private String status;
    private String value;
    private String remark;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }
}
