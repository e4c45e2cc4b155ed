/*
 * Wraps a string code and a DataBean page of InformationBean articles with a last flag. The list
 * and the flag are plain mutable fields.
 */
package com.tellalin.filament.entity.news;

import java.util.List;

/**
 * A page of news articles.
 */
public class InformationListBean {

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

        private List<InformationBean> content;
        /**
         * Primitive, so it is false until set, which reads the same as an explicit false.
         */
        private boolean last;

        public List<InformationBean> getContent() {
            return content;
        }

        public void setContent(List<InformationBean> content) {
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
