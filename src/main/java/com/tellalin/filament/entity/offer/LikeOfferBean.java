/*
 * Wraps a string code and a list of OfferBean entries, stored and returned by reference without
 * copying.
 */
package com.tellalin.filament.entity.offer;

import java.util.List;

/**
 * The latest offers.
 */
public class LikeOfferBean {

    private String code;
    private List<OfferBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<OfferBean> getData() {
        return data;
    }

    public void setData(List<OfferBean> data) {
        this.data = data;
    }
}
