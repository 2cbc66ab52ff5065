/*
 * Holds one record that nests ExpertInfo, QuestionerInfo and MvpReply objects alongside flags,
 * counters and timestamps. Fields are private and exposed only through getters. Nothing in the
 * class writes them, so they keep Java defaults (null, 0, false) unless filled from outside the
 * class. Several fields are typed Object and carry no type guarantee, so a caller must check the
 * runtime type before casting.
 */
package com.garnelor.ahb.entity;

public class ClinicItem {

    /**
     * Returned as is by getExpertInfo and null unless filled, so callers check it before calling
     * its getters.
     */
    private ExpertInfo expertInfo;
    /**
     * Times are kept as strings and never parsed here; any date handling is left to callers.
     */
    private String occurTime;
    /**
     * Int flags and counters read 0 when never set, which cannot be told apart from a real zero.
     */
    private int delayRemindFlag;
    private String title;
    private String tags;
    private int weight;
    private QuestionerInfo questionerInfo;
    private int type;
    /**
     * Typed Object, so getLastOpTime can return any runtime type or null.
     */
    private Object lastOpTime;
    private String questionerId;
    private Object remark;
    private String expertId;
    private String timeDelay;
    private String delFlag;
    private String id;
    /**
     * Nested reply record; null unless filled, like the other nested objects.
     */
    private MvpReply mvpReply;
    private String enableFlag;
    private String typeName;
    private String createdTime;
    private String updatedTime;
    private int shared;
    private Object attachmentArray;
    private int status;
    private int viewCount;
    /**
     * Read through getColletCount under the same name; 0 when never set.
     */
    private int colletCount;
    private Object attachments;
    private Object relatedId;
    /**
     * Exposed through isHasCollected, the getter name following the field name as it stands; false
     * by default.
     */
    private boolean hasCollected;
    private String updatedBy;
    private String createdBy;
    private Object revision;

    public ExpertInfo getExpertInfo() {
        return expertInfo;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public int getDelayRemindFlag() {
        return delayRemindFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public int getWeight() {
        return weight;
    }

    public QuestionerInfo getQuestionerInfo() {
        return questionerInfo;
    }

    public int getType() {
        return type;
    }

    public Object getLastOpTime() {
        return lastOpTime;
    }

    public String getQuestionerId() {
        return questionerId;
    }

    public Object getRemark() {
        return remark;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getTimeDelay() {
        return timeDelay;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public MvpReply getMvpReply() {
        return mvpReply;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getShared() {
        return shared;
    }

    public Object getAttachmentArray() {
        return attachmentArray;
    }

    public int getStatus() {
        return status;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getColletCount() {
        return colletCount;
    }

    public Object getAttachments() {
        return attachments;
    }

    public Object getRelatedId() {
        return relatedId;
    }

    public boolean isHasCollected() {
        return hasCollected;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Object getRevision() {
        return revision;
    }
}
