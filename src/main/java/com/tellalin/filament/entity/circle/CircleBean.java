/*
 * Carries one circle post: its author, text and picture, when it was made, whether it was
 * collected, what to share, and its comments as nested CommentBean entries. Both classes are
 * mutable Serializable beans, so a post and its comments can be written out together as one object
 * graph.
 */
package com.tellalin.filament.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * A circle post.
 */
public class CircleBean implements Serializable {

    /**
     * No serialVersionUID is declared in either class, so changing any field changes the computed
     * value, and earlier serialized posts no longer read back.
     */
    private String id;
    private String userId;
    private String userName;
    private String avatarUrl;
    private String content;
    private String pic;
    /**
     * A long that defaults to 0 when never set, so a zero value cannot be told apart from an unset
     * time.
     */
    private long createTime;
    /**
     * Primitive, so an unset flag reads as false rather than unknown.
     */
    private boolean collect;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Serializing a post also writes this list, so the list's own class must be serializable as
     * well as CommentBean. A null list is written as null.
     */
    private List<CommentBean> commentList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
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

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Static nested and Serializable for the same reason as the post: without it, writing a
     * CircleBean that holds comments would throw NotSerializableException.
     */
    public static class CommentBean implements Serializable {

        private String userName;
        private String content;
        private long createTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
