/*
 * Holds one post's list-level fields: title, type, quantity and unit, place, category, media,
 * times, a top flag and a status. It is a mutable Serializable bean; every field starts at its
 * Java default and is stored without checks.
 */
package com.tellalin.filament.entity.supply;

import java.io.Serializable;

/**
 * A supply ("2") or purchase post as listed.
 */
public class SupplyDemandBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed value, and earlier serialized posts fail to load.
     */
    private String id;
    private String title;
    /**
     * A text code, so comparisons must use equals, and null or unexpected values need their own
     * branch.
     */
    private String supplyType;
    /**
     * Count is text, not a number, so it keeps whatever form it was given and must be parsed
     * before any arithmetic.
     */
    private String count;
    private String unit;
    private String district;
    private String category;
    private String categoryDesc;
    private String pic;
    private String videoUrl;
    private long createTime;
    private long updateTime;
    /**
     * Primitive, so an unset flag reads as false, the same as an explicit false.
     */
    private boolean top;
    /**
     * Boxed, unlike the int status in SupplyDemandDetailsBean.DataBean. It stays null until set,
     * and unboxing null into an int throws a NullPointerException.
     */
    private Integer status;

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

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
