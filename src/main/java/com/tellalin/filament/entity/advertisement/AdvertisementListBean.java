/*
 * Holds one page of advertisements as parsed: the code, then data with the content list and a last
 * flag.
 */
package com.tellalin.filament.entity.advertisement;

import java.util.List;

/**
 * The advertisements of a position.
 */
public class AdvertisementListBean {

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
         * Null when the answer carries no content.
         */
        private List<AdvertisementBean> content;
        /**
         * A primitive, so an answer without it reads as not the last page.
         */
        private boolean last;

        public List<AdvertisementBean> getContent() {
            return content;
        }

        public void setContent(List<AdvertisementBean> content) {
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
