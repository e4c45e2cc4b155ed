/*
 * Holds a login answer as a code, a message and a DataBean. The DataBean reuses
 * UserDetailsBean.DataBean for the profile, so a login answer and a profile answer fill the same
 * user shape.
 */
package com.tellalin.filament.entity.user;

/**
 * Answer of /user/login: the session token, the user's id and profile.
 */
public class LoginBean {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        private String userId;
        /**
         * Same nested type as the profile answer's data, so a profile filled here carries every
         * field that one does, role and district included.
         */
        private UserDetailsBean.DataBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public UserDetailsBean.DataBean getUser() {
            return user;
        }

        public void setUser(UserDetailsBean.DataBean user) {
            this.user = user;
        }
    }
}
