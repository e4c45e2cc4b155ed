/*
 * Wraps one page of SupplyDemandBean posts beside a status code; the nested DataBean carries the
 * page's items and a flag for whether this page is the final one.
 */
package com.tellalin.filament.entity.supply;

import java.util.List;

/**
 * A page of supply or purchase posts.
 */
public class SupplyDemandListBean {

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
         * Stays null until set, so an absent list reads as null rather than empty.
         */
        private List<SupplyDemandBean> content;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean last;

        public List<SupplyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean> content) {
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
