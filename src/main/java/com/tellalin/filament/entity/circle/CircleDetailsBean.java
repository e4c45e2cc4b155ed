/*
 * Wraps one CircleBean with a string code and message. Because this class is Serializable, the
 * CircleBean it holds must be too, and that class provides it.
 */
package com.tellalin.filament.entity.circle;

import java.io.Serializable;

/**
 * Answer of /circle/getDetail.
 */
public class CircleDetailsBean implements Serializable {

    private String code;
    private String message;
    private CircleBean data;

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

    public CircleBean getData() {
        return data;
    }

    public void setData(CircleBean data) {
        this.data = data;
    }
}
