/*
 * Holds one membership with its status, type text and limit type, plus both kinds of limit side by
 * side: start and expiry times, and total and remaining use counts. limitType decides which pair
 * applies, and nothing here clears or checks the other pair.
 */
package com.tellalin.filament.entity.member;

/**
 * A membership of the user, counted in time (limitType "1") or in uses ("2").
 */
public class MyMemberBean {

    private String id;
    private String openStatus;
    private String memberTypeDesc;
    /**
     * Compared as a String: null, or any value other than "1" or "2", matches neither kind.
     */
    private String limitType;
    private long startTime;
    private long expireTime;
    /**
     * Counts are held as text, so a caller must parse them before comparing remainTimes with zero
     * or with totalTimes.
     */
    private String totalTimes;
    private String remainTimes;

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

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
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

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }
}
