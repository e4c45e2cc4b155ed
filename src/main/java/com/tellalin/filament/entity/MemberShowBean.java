/*
 * Filled through setters. data is null when the answer lacks it, and a missing supdemMember field
 * reads as false, the primitive default.
 */
package com.tellalin.filament.entity;

/**
 * Answer of /config/system/get/memberShow: whether supply and demand contacts need a membership.
 */
public class MemberShowBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean supdemMember;

        public boolean isSupdemMember() {
            return supdemMember;
        }

        public void setSupdemMember(boolean supdemMember) {
            this.supdemMember = supdemMember;
        }
    }
}
