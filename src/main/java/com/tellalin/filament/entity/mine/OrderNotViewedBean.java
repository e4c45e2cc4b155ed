/*
 * Wraps a string code and a boxed Boolean that starts null. Unboxing it before it is set throws a
 * NullPointerException.
 */
package com.tellalin.filament.entity.mine;

/**
 * Whether the user has member orders not yet seen.
 */
public class OrderNotViewedBean {

    private String code;
    private Boolean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
