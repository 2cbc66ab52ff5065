/*
 * Holds one record of String fields plus an int count, read through getters. remark is the only
 * field the class lets callers change, through setRemark; the rest stay at their defaults unless
 * filled from outside.
 */
package com.garnelor.ahb.entity;

public class LiveItem {

    private String path;
    private String createdBy;
    private String param;
    private String name;
    /**
     * Int count; reads 0 when never set.
     */
    private int count;
    private String createdTime;
    private String id;
    private String time;
    private String delFlag;
    private String enableFlag;
    /**
     * url and path are separate fields; nothing here relates one to the other.
     */
    private String url;
    private String remark;

    public String getPath() {
        return path;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getParam() {
        return param;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Sole setter in the class; it stores the given value as is, null included.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
