/*
 * Holds one point's result within a task: equipment and point names, the point id, the record id,
 * a value, a status and a remark, plus attached pictures as LocalMedia objects. Only the picture
 * list can be set.
 */
package com.garnelor.ahb.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class TaskDetailBean {
    private String equipName;
    private int pointId;
    private String pointName;
    private String remark;
    private int id;
    private String value;
    private String status;
    /**
     * Null until set. The setter keeps the caller's list and the getter returns that same list.
     */
    private List<LocalMedia> taskResultFiles;

    public String getEquipName() {
        return equipName;
    }

    public int getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getRemark() {
        return remark;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public List<LocalMedia> getTaskResultFiles() {
        return taskResultFiles;
    }

    public void setTaskResultFiles(List<LocalMedia> taskResultFiles) {
        this.taskResultFiles = taskResultFiles;
    }
}
