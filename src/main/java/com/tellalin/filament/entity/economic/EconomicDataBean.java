/*
 * Holds one quote as a name, a price and a change value, plus an update time.
 */
package com.tellalin.filament.entity.economic;

/**
 * A futures quote.
 */
public class EconomicDataBean {

    private String name;
    /**
     * Price and upDown are kept as text, so numeric sorting or arithmetic needs the caller to
     * parse them first.
     */
    private String price;
    private String upDown;
    /**
     * A long that is zero when never set.
     */
    private long updateTime;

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

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
