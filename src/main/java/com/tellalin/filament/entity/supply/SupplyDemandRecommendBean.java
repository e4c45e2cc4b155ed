/*
 * Pairs a status code with a flat list of SupplyDemandBean posts; unlike the paged list bean there
 * is no content wrapper and no last flag.
 */
package com.tellalin.filament.entity.supply;

import java.util.List;

/**
 * Posts recommended beside a post.
 */
public class SupplyDemandRecommendBean {

    private String code;
    private List<SupplyDemandBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SupplyDemandBean> getData() {
        return data;
    }

    public void setData(List<SupplyDemandBean> data) {
        this.data = data;
    }
}
