/*
 * Wraps a string code and a DataBean page of NoticeBean messages with a last flag.
 */
package com.tellalin.filament.entity.notice;

import java.util.List;

/**
 * A page of system messages.
 */
public class NoticeListBean {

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

        /**
         * Stored and returned by reference. A null list stays null; no empty list is put in its
         * place.
         */
        private List<NoticeBean> content;
        /**
         * False until set.
         */
        private boolean last;

        public List<NoticeBean> getContent() {
            return content;
        }

        public void setContent(List<NoticeBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
