/*
 * Holds one message with its id, its text, a creation time, and a send type and send value pair.
 */
package com.tellalin.filament.entity.notice;

/**
 * A system message to the user.
 */
public class NoticeBean {

    private String id;
    private String content;
    /**
     * Unlike most times in these beans, createTime is a String here, so it is shown or parsed as
     * text and is null, not 0, when unset.
     */
    private String createTime;
    /**
     * The same pair of fields as PushMessage. Nothing here ties a type to the format of its value.
     */
    private String sendType;
    private String sendValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendValue() {
        return sendValue;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }
}
