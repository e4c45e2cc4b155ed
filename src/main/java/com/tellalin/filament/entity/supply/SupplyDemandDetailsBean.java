/*
 * Wraps a string code and message around one DataBean carrying a post's full fields. These cover
 * type, place, quantity, remark, category and material attributes, media, the user's name, phone,
 * company and id, a collect flag, times, status and share fields. The outer class and DataBean are
 * both Serializable, so the whole reply can be written out as one object graph. Both are mutable
 * beans with a no-argument constructor. Nothing is validated or converted, and each field keeps
 * its Java default until set.
 */
package com.tellalin.filament.entity.supply;

import java.io.Serializable;

/**
 * Answer of /supply/getDetail: one post with its contact and share fields.
 */
public class SupplyDemandDetailsBean implements Serializable {

    /**
     * No serialVersionUID is declared here or in DataBean, so changing any field in either class
     * changes the computed value, and earlier serialized replies no longer read back.
     */
    private String code;
    private String message;
    /**
     * Null until set, so reading post fields requires a null check on getData() first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable: the outer class holds it in a field, so without it,
     * serializing the reply would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Shares its first fields with SupplyDemandBean, but the two types are unrelated and
         * neither offers a conversion, so copying between them is done field by field.
         */
        private String id;
        private String title;
        private String supplyType;
        private String district;
        /**
         * Count is text, as in SupplyDemandBean, and must be parsed before any arithmetic.
         */
        private String count;
        private String unit;
        private String remark;
        private String category;
        private String categoryDesc;
        /**
         * These material attributes are independent strings. Nothing here requires any of them,
         * and each stays null until set.
         */
        private String standard;
        private String grade;
        private String colour;
        private String colourLustre;
        private String purpose;
        /**
         * Media fields are stored as given. videoPic is not derived from videoUrl, so setting one
         * leaves the other unchanged.
         */
        private String pic;
        private String videoUrl;
        private String videoPic;
        /**
         * The user fields travel with the post, so a serialized DataBean carries userPhone along
         * with everything else.
         */
        private String userName;
        private String userPhone;
        private String userCompany;
        private String userId;
        /**
         * Primitive, so a flag that is never set reads as false, like an explicit false.
         */
        private boolean collect;
        /**
         * Longs that start at 0. No ordering between createTime and updateTime is kept.
         */
        private long createTime;
        private long updateTime;
        /**
         * A primitive int here, whereas SupplyDemandBean uses Integer. An unset status reads 0 in
         * this class but null there, so code that handles both must treat them differently.
         */
        private int status;
        /**
         * Three independent share strings, each null until set; none is built from the other
         * fields.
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

        public String getSupplyType() {
            return supplyType;
        }

        public void setSupplyType(String supplyType) {
            this.supplyType = supplyType;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getColourLustre() {
            return colourLustre;
        }

        public void setColourLustre(String colourLustre) {
            this.colourLustre = colourLustre;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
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

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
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
}
