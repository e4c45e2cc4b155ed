/*
 * Wraps a string code and the list of FuseMyMemberBean entries. The list is stored and returned by
 * reference, never copied.
 */
package com.tellalin.filament.entity.member;

import java.util.List;

/**
 * The user's combined memberships.
 */
public class FuseMyMemberListBean {

    private String code;
    private List<FuseMyMemberBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FuseMyMemberBean> getData() {
        return data;
    }

    public void setData(List<FuseMyMemberBean> data) {
        this.data = data;
    }
}
