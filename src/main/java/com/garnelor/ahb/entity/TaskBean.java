/*
 * Carries one inspection task. It holds integer counts (normal, abnormal, missed, maintain,
 * backup, report, timeConsuming), the inspector and route names, a task template with its name,
 * start, end and process times as strings, a status, and two string lists. Most fields are
 * read-only. Only start, end, status, taskTemplate and the two lists have setters, so callers can
 * change only those.
 */
package com.garnelor.ahb.entity;

import java.util.List;

public class TaskBean {
    /**
     * The counts are primitive ints, so they read 0, not null, until set.
     */
    private int normal;
    private int backup;
    private int timeConsuming;
    private String processEnd;
    private int missed;
    private int maintain;
    private String inspectorName;
    private String route;
    private int abnormal;
    private String processStart;
    private String taskTemplateName;
    private int report;
    private int id;
    /**
     * Times are plain strings with no parsing or format check here.
     */
    private String start;
    private String end;
    private String status;
    /**
     * The getter and setter pass the same TaskTemplate object with no copy.
     */
    private TaskTemplate taskTemplate;
    /**
     * Both lists are stored and returned by reference, so a caller's changes to a list show in
     * this object.
     */
    private List<String> dataFileArray;
    private List<String> inspectFileArray;

    public int getNormal() {
        return normal;
    }

    public int getBackup() {
        return backup;
    }

    public int getTimeConsuming() {
        return timeConsuming;
    }

    public String getProcessEnd() {
        return processEnd;
    }

    public int getMissed() {
        return missed;
    }

    public int getMaintain() {
        return maintain;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getRoute() {
        return route;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public String getProcessStart() {
        return processStart;
    }

    public String getTaskTemplateName() {
        return taskTemplateName;
    }

    public int getReport() {
        return report;
    }

    public int getId() {
        return id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TaskTemplate getTaskTemplate() {
        return taskTemplate;
    }

    public void setTaskTemplate(TaskTemplate taskTemplate) {
        this.taskTemplate = taskTemplate;
    }

    public List<String> getDataFileArray() {
        return dataFileArray;
    }

    public void setDataFileArray(List<String> dataFileArray) {
        this.dataFileArray = dataFileArray;
    }

    public List<String> getInspectFileArray() {
        return inspectFileArray;
    }

    public void setInspectFileArray(List<String> inspectFileArray) {
        this.inspectFileArray = inspectFileArray;
    }
}
