/*
 * Plain holder filled through setters. linkType and linkValue together describe what a tap opens,
 * and title is kept alongside the picture.
 */
package com.tellalin.filament.entity.advertisement;

/**
 * An advertisement: its picture and what a tap on it does.
 */
public class AdvertisementBean {

    private String id;
    private String pic;
    /**
     * A primitive, so it reads 0 when the answer omits it.
     */
    private int linkType;
    private String linkValue;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
