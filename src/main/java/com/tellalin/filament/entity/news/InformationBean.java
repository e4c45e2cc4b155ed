/*
 * Holds one article as an id, a title, body text, a cover picture and a creation time.
 */
package com.tellalin.filament.entity.news;

/**
 * A news article.
 */
public class InformationBean {

    private String id;
    private String title;
    /**
     * The field and its accessors are spelled countent, so renaming any of them changes the getter
     * and setter names that callers use.
     */
    private String countent;
    private String coverPhoto;
    /**
     * A long that starts at 0 when never set.
     */
    private long createTime;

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

    public String getCountent() {
        return countent;
    }

    public void setCountent(String countent) {
        this.countent = countent;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
