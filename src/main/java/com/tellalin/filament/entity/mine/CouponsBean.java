/*
 * Holds a coupon's validity text, its amount text and a selection flag.
 */
package com.tellalin.filament.entity.mine;

/**
 * A coupon.
 */
public class CouponsBean {

    private String termOfValidity;
    private String amountOfMoney;
    /**
     * A boxed Boolean that starts null, so unboxing it, as in if (getSelection()), throws a
     * NullPointerException until a value has been set.
     */
    private Boolean selection;

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public String getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(String amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public Boolean getSelection() {
        return selection;
    }

    public void setSelection(Boolean selection) {
        this.selection = selection;
    }
}
