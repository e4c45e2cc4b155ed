/*
 * Wraps the identity list under a status code, with the UserType entries one level down in
 * data.content. This mirrors the paged shape of SupplyDemandListBean but has no last flag.
 */
package com.tellalin.filament.entity.user;

import java.util.List;

/**
 * The identities.
 */
public class UserTypeBean {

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

        private List<UserType> content;

        public List<UserType> getContent() {
            return content;
        }

        public void setContent(List<UserType> content) {
            this.content = content;
        }
    }
}
