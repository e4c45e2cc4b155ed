/*
 * Wraps a string code and a DataBean whose content is a list of ContentBean coupons, each with an
 * id, an amount and a validity. ContentBean differs from CouponsBean: it has an id but no
 * selection flag, so selection state cannot be kept on these entries.
 */
package com.tellalin.filament.entity.mine;

import java.util.List;

/**
 * The user's coupons.
 */
public class CouponsListBean {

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

    /**
     * Unlike the other paged lists, this page carries no last flag, only the content list.
     */
    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Static nested, so entries can be created without a DataBean instance. All three fields
         * are strings and stay null until set.
         */
        public static class ContentBean {

            private String id;
            private String amountOfMoney;
            private String termOfValidity;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAmountOfMoney() {
                return amountOfMoney;
            }

            public void setAmountOfMoney(String amountOfMoney) {
                this.amountOfMoney = amountOfMoney;
            }

            public String getTermOfValidity() {
                return termOfValidity;
            }

            public void setTermOfValidity(String termOfValidity) {
                this.termOfValidity = termOfValidity;
            }
        }
    }
}
