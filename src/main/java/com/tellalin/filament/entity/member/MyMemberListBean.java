/*
 * Wraps a string code and a list of MyMemberBean entries. The list is held and returned by
 * reference, so edits made through getData change this bean.
 */
package com.tellalin.filament.entity.member;

import java.util.List;

/**
 * The user's memberships.
 */
public class MyMemberListBean {

    private String code;
    private List<MyMemberBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MyMemberBean> getData() {
        return data;
    }

    public void setData(List<MyMemberBean> data) {
        this.data = data;
    }
}
