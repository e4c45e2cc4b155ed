/*
 * Holds one offer with an id, a title, creation and update times, an int status and three share
 * strings, in a mutable bean.
 */
package com.tellalin.filament.entity.offer;

/**
 * An offer (price report).
 */
public class OfferBean {

    private String id;
    private String title;
    /**
     * Both times are longs that start at 0 when unset. No rule here keeps updateTime at or after
     * createTime.
     */
    private long createTime;
    private long updateTime;
    /**
     * An int code with no range check. It reads 0 when never set, so 0 cannot be told apart from
     * an unset value.
     */
    private int status;
    /**
     * The three share fields are independent strings, each null until set.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
