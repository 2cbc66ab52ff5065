package com.garnelor.ahb.entity;

/**
 * One message of the message centre's tabs (expert, emergency, notic).
 */
public class MessageItem {
    private String title;
    private String content;
    private String createdTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
