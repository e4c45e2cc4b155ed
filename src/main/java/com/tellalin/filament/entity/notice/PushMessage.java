/*
 * Holds a send type and a send value as two strings, the same pair NoticeBean carries, in a
 * mutable bean with no checks.
 */
package com.tellalin.filament.entity.notice;

/**
 * The extras of a push notification: where it leads.
 */
public class PushMessage {

    private String sendType;
    private String sendValue;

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
