/*
 * Holds a questioner's record of String fields plus several fields typed Object, read through
 * getters only. The Object fields carry no type guarantee, so callers check the runtime type
 * before casting. Fields stay null unless filled from outside the class.
 */
package com.garnelor.ahb.entity;

public class QuestionerInfo {

    /**
     * birthday, post, sex and signature are typed Object, so their getters can return any runtime
     * type or null.
     */
    private Object birthday;
    private String company;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String enableFlag;
    /**
     * headimgurl is held as text; nothing here checks its form.
     */
    private String headimgurl;
    private String id;
    private String nickname;
    private String phone;
    private Object post;
    private Object remark;
    private Object revision;
    private Object sex;
    private Object signature;
    private Object updatedBy;
    private Object updatedTime;

    public Object getBirthday() {
        return birthday;
    }

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public Object getSignature() {
        return signature;
    }

    public Object getSex() {
        return sex;
    }

    public Object getRemark() {
        return remark;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public Object getRevision() {
        return revision;
    }

    public Object getPost() {
        return post;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getEnableFlag() {
        return enableFlag;
    }
}
