/*
 * Holds an expert's record: only delFlag, id, enableFlag and name are typed String, and every
 * other field is typed Object. The Object fields carry no type guarantee, so callers check the
 * runtime type before casting. Fields have getters only and stay null unless filled from outside
 * the class.
 */
package com.garnelor.ahb.entity;

public class ExpertInfo {

    /**
     * Typed Object, like most fields here: getUpdatedBy can return any runtime type or null.
     */
    private Object updatedBy;
    private Object createdBy;
    private Object currentUnit;
    private String delFlag;
    private Object updatedTime;
    private Object remark;
    private String id;
    private Object content;
    private Object type;
    private Object revision;
    private Object createdTime;
    private String enableFlag;
    private Object headFilePath;
    private Object position;
    private Object company;
    /**
     * Even phone and company are Object rather than String, so callers convert them to text
     * themselves.
     */
    private Object phone;
    private String name;

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public Object getRemark() {
        return remark;
    }

    public Object getCurrentUnit() {
        return currentUnit;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public Object getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }

    public Object getRevision() {
        return revision;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getHeadFilePath() {
        return headFilePath;
    }

    public String getName() {
        return name;
    }

    public Object getCreatedTime() {
        return createdTime;
    }

    public Object getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public Object getPosition() {
        return position;
    }

    public String getEnableFlag() {
        return enableFlag;
    }
}
