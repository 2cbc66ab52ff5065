/*
 * Holds one reply record of String and int fields plus several fields typed Object. The Object
 * fields carry no type guarantee, so callers check the runtime type before casting. Fields have
 * getters only and keep Java defaults (null, 0) unless filled from outside the class.
 * consultationId and replierId are kept as plain strings; nothing here links them to other
 * records.
 */
package com.garnelor.ahb.entity;

public class MvpReply {

    /**
     * attachmentArray and attachments are separate Object fields; the class never relates one to
     * the other.
     */
    private Object attachmentArray;
    private Object attachments;
    private String consultationId;
    private String content;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    private String enableFlag;
    private String id;
    private String occurTime;
    /**
     * Int values read 0 when never set, indistinguishable from a real zero.
     */
    private int quality;
    private Object remark;
    private String replierId;
    private Object revision;
    private int type;
    private Object updatedBy;
    private Object updatedTime;

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public Object getAttachments() {
        return attachments;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public Object getRemark() {
        return remark;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public int getType() {
        return type;
    }

    public Object getAttachmentArray() {
        return attachmentArray;
    }

    public String getContent() {
        return content;
    }

    public String getReplierId() {
        return replierId;
    }

    public Object getRevision() {
        return revision;
    }

    public int getQuality() {
        return quality;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getEnableFlag() {
        return enableFlag;
    }
}
