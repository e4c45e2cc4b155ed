/*
 * Holds one offered combined membership as four strings: id, name, price and days.
 */
package com.tellalin.filament.entity.member;

/**
 * A combined membership on offer.
 */
public class PriceTemplateBean {

    private String id;
    private String name;
    /**
     * Price and days are text, so any total or expiry derived from them needs parsing. A null or
     * non-numeric value must be handled by the caller.
     */
    private String price;
    private String days;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
