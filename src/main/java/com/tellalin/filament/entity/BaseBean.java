/*
 * Mutable holder filled by a JSON parser through its setters. data stays a string, so callers must
 * read any value as text and convert it themselves.
 */
package com.tellalin.filament.entity;

/**
 * The server's plain answer: code "000" is success, message explains a refusal, data carries a
 * short value (such as "32" for a post awaiting review).
 */
public class BaseBean {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
