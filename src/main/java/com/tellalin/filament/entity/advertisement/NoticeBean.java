/*
 * Plain holder for a notice, filled by the parser. It holds the id, the title shown by the ticker
 * and a phone string carried with it.
 */
package com.tellalin.filament.entity.advertisement;

/**
 * A scrolling notice (announcement).
 */
public class NoticeBean {

    private String id;
    private String title;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
