/*
 * Wraps a list of DataBean entries, each holding just an identity name as text; unlike the other
 * answer beans in this package it declares no code field.
 */
package com.tellalin.filament.entity.user;

import java.util.List;

/**
 * Identities offered when completing a profile.
 */
public class PerfectInfoModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String identityName;

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }
    }
}
