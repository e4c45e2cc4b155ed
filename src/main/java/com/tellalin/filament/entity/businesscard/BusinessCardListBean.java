/*
 * Holds one page of business cards as parsed: the code, then data with the cards and the last
 * flag.
 */
package com.tellalin.filament.entity.businesscard;

import java.util.List;

/**
 * A page of business cards.
 */
public class BusinessCardListBean {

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

        private List<BusinessCardBean> content;
        /**
         * Boxed, unlike in the other list beans: it is null when the answer omits it, so unboxing
         * it without a check would throw.
         */
        private Boolean last;

        public List<BusinessCardBean> getContent() {
            return content;
        }

        public void setContent(List<BusinessCardBean> content) {
            this.content = content;
        }

        public Boolean getLast() {
            return last;
        }

        public void setLast(Boolean last) {
            this.last = last;
        }
    }
}
