package com.garnelor.ahb.entity;

/**
 * One inbox message; id is a String, as the read-flag request sends it.
 */
public class MessageBean {
    private String id;
    private String msgModel;
    private String content;
    private String createdTime;

    public String getId() {
        return id;
    }

    public String getMsgModel() {
        return msgModel;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
