/*
 * Wraps a code and a list of BusinessCardBean entries. getData returns the stored list itself, so
 * changes made through it change this bean.
 */
package com.tellalin.filament.entity.businesscard;

import java.util.List;

/**
 * Manufacturers' cards.
 */
public class PowerfulEnterpriseListBean {

    private String code;
    private List<BusinessCardBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<BusinessCardBean> getData() {
        return data;
    }

    public void setData(List<BusinessCardBean> data) {
        this.data = data;
    }
}
