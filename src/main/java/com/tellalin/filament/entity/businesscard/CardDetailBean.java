/*
 * Holds a reply made of a code, a message and one DataBean, which carries the card's person,
 * company, offer and picture fields as plain strings. The outer class only wraps the reply; all
 * card content lives in the nested DataBean and is reached through getData. Both classes are
 * mutable beans with the implicit no-argument constructor and one getter and setter per field.
 * Neither checks or converts what it stores.
 */
package com.tellalin.filament.entity.businesscard;

import java.io.Serializable;

/**
 * Answer of the card detail: a user's business card and manufacturer pages.
 */
public class CardDetailBean implements Serializable {

    /**
     * No serialVersionUID is declared here or in DataBean, so the runtime computes one from the
     * class shape. Adding, removing or retyping any field in either class therefore makes earlier
     * serialized instances fail to load.
     */
    private String code;
    private String message;
    /**
     * Null until set, so a caller reading card fields must check getData() for null before calling
     * DataBean getters, or a NullPointerException follows.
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
     * Static nested, so it can be built without an outer instance. It implements Serializable
     * because the outer class holds it in a field; serializing a CardDetailBean that holds a
     * non-serializable data value would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every card field is a String, including ids and type codes, so none is parsed or
         * range-checked here and each stays null until set.
         */
        private String id;
        private String name;
        private String phone;
        private String avatarUrl;
        private String district;
        private String companyName;
        private String companyDetails;
        /**
         * A raw text code whose allowed values this class does not fix, so comparisons must use
         * equals on the string.
         */
        private String userType;
        private String demandInfo;
        private String supplyInfo;
        private String mainBusiness;
        /**
         * Picture fields are held as one String each, with no URL or format check.
         */
        private String adPic;
        private String productPic;
        /**
         * Paired with productPic by name only, as enterpriseAlbumIntroduce is with
         * enterpriseAlbum. Nothing here keeps the two in step, so a caller that changes one must
         * set the other itself.
         */
        private String productPicIntroduce;
        private String enterpriseAlbum;
        private String enterpriseAlbumIntroduce;
        /**
         * Both URL fields are stored exactly as given, with no escaping or joining with id.
         */
        private String companyProfileDetailsUrl;
        private String manufacturerDetailsShareUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyDetails() {
            return companyDetails;
        }

        public void setCompanyDetails(String companyDetails) {
            this.companyDetails = companyDetails;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getDemandInfo() {
            return demandInfo;
        }

        public void setDemandInfo(String demandInfo) {
            this.demandInfo = demandInfo;
        }

        public String getSupplyInfo() {
            return supplyInfo;
        }

        public void setSupplyInfo(String supplyInfo) {
            this.supplyInfo = supplyInfo;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicIntroduce() {
            return productPicIntroduce;
        }

        public void setProductPicIntroduce(String productPicIntroduce) {
            this.productPicIntroduce = productPicIntroduce;
        }

        public String getEnterpriseAlbum() {
            return enterpriseAlbum;
        }

        public void setEnterpriseAlbum(String enterpriseAlbum) {
            this.enterpriseAlbum = enterpriseAlbum;
        }

        public String getEnterpriseAlbumIntroduce() {
            return enterpriseAlbumIntroduce;
        }

        public void setEnterpriseAlbumIntroduce(String enterpriseAlbumIntroduce) {
            this.enterpriseAlbumIntroduce = enterpriseAlbumIntroduce;
        }

        public String getCompanyProfileDetailsUrl() {
            return companyProfileDetailsUrl;
        }

        public void setCompanyProfileDetailsUrl(String companyProfileDetailsUrl) {
            this.companyProfileDetailsUrl = companyProfileDetailsUrl;
        }

        public String getManufacturerDetailsShareUrl() {
            return manufacturerDetailsShareUrl;
        }

        public void setManufacturerDetailsShareUrl(String manufacturerDetailsShareUrl) {
            this.manufacturerDetailsShareUrl = manufacturerDetailsShareUrl;
        }
    }
}
