/*
 * Wraps a string code and the list of PriceTemplateBean offers. setData stores the given list
 * itself, and getData hands back that same list.
 */
package com.tellalin.filament.entity.member;

import java.util.List;

/**
 * The combined memberships on offer.
 */
public class PriceTemplateListBean {

    private String code;
    private List<PriceTemplateBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PriceTemplateBean> getData() {
        return data;
    }

    public void setData(List<PriceTemplateBean> data) {
        this.data = data;
    }
}
