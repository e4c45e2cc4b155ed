/*
 * Holds one combined membership: its id, an open status code, its name, and its start and expiry
 * times. It is a mutable bean with no checks.
 */
package com.tellalin.filament.entity.member;

/**
 * A combined (fuse) membership of the user.
 */
public class FuseMyMemberBean {

    private String id;
    /**
     * A String code, so checks against it must use equals, not ==.
     */
    private String openStatus;
    private String memberFuseName;
    /**
     * Both times are longs that start at 0, so an unset start or expiry reads as zero.
     */
    private long startTime;
    private long expireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
