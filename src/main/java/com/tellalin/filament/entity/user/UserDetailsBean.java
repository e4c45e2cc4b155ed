/*
 * Carries a profile answer as a status code and a DataBean of plain string fields, one per profile
 * item, from contact details to company pictures. The same DataBean type is nested in LoginBean,
 * so code written against one answer's profile works on the other. No field is checked or
 * defaulted: every getter returns exactly what was set, and anything never set reads as null.
 */
package com.tellalin.filament.entity.user;

/**
 * Answer of /user/userInfo/get: the logged-in user's profile. district is "省/市/区"; role "2"
 * is an administrator.
 */
public class UserDetailsBean {

    /**
     * Text rather than a number, so a code such as "000" keeps its leading zeros and is compared
     * with equals.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String with no default, so a missing profile item reads as null rather than
     * empty; code that displays these needs its own fallback.
     */
    public static class DataBean {

        private String name;
        /**
         * Held as text, which keeps leading zeros and a leading plus that a numeric type would
         * drop.
         */
        private String phone;
        /**
         * One string for all three levels: splitting "A/B/C" on "/" gives three parts, while a
         * value missing a level gives fewer, so check the length before reading the third part.
         */
        private String district;
        private String companyName;
        private String companyDetails;
        private String demandInfo;
        private String supplyInfo;
        private String avatarUrl;
        /**
         * A String here while UserType.getId returns an int, so matching a profile to a UserType
         * entry needs a conversion, for example comparing with String.valueOf(id).
         */
        private String userType;
        private String mainBusiness;
        private String adPic;
        private String companyPic;
        private String factoryLogo;
        private String productPic;
        /**
         * Separate from productPic; nothing in this class keeps a picture and its text in step, so
         * an edit sets both.
         */
        private String productPicIntroduce;
        private String enterpriseAlbum;
        /**
         * Like productPicIntroduce, independent of the album value it describes.
         */
        private String enterpriseAlbumIntroduce;
        private String factoryPic;
        /**
         * A String, so the administrator test is a text comparison such as "2".equals(role), which
         * is also false when role is null.
         */
        private String role;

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

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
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

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getFactoryLogo() {
            return factoryLogo;
        }

        public void setFactoryLogo(String factoryLogo) {
            this.factoryLogo = factoryLogo;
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

        public String getFactoryPic() {
            return factoryPic;
        }

        public void setFactoryPic(String factoryPic) {
            this.factoryPic = factoryPic;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
