/*
 * Wraps a string code and a DataBean page of EconomicDataBean quotes with a last flag, in the same
 * shape as the other paged lists.
 */
package com.tellalin.filament.entity.economic;

import java.util.List;

/**
 * The futures quotes.
 */
public class EconomicDataBeanList {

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

        private List<EconomicDataBean> content;
        /**
         * Primitive boolean, so a flag that is never set reads as false, the same as an explicit
         * false.
         */
        private boolean last;

        public List<EconomicDataBean> getContent() {
            return content;
        }

        public void setContent(List<EconomicDataBean> content) {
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
