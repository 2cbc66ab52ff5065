/*
 * Holds one point's inspection result, filled through its setters and serialised through its
 * getters by fastjson, so each getter and setter pair stands for one JSON field of the same name.
 */
package com.garnelor.ahb.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * One point's result of a task run. toString gives its JSON, which the code sends.
 */
public class TaskItem {
    /**
     * The three ids are ints, so an unset one is still written to the JSON, as 0, and is never
     * left out.
     */
    private int taskId;
    private int pointId;
    private int itemId;
    /**
     * Unset String fields stay null, and fastjson by default leaves null values out of
     * toJSONString's output, so those keys are missing rather than sent as null.
     */
    private String value;
    private String time;
    private String status;
    private String remark;
    private String type;
    private String isReport;
    private String equipmentStatus;
    /**
     * Each FilePath is written as a nested object holding its path, not as a plain string.
     */
    private List<FilePath> taskResultFiles;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public List<FilePath> getTaskResultFiles() {
        return taskResultFiles;
    }

    public void setTaskResultFiles(List<FilePath> taskResultFiles) {
        this.taskResultFiles = taskResultFiles;
    }

    @Override
    public String toString() {
        // fastjson reads the bean through its public getters, so a new field appears in this
        // output only once it has a getter.
        return JSON.toJSONString(this);
    }
}
