/*
 * Holds a configuration payload: an outer object with a String code, a message, a long timestamp
 * and one nested DataBean of settings. Both classes are plain mutable beans whose fields are set
 * one at a time through setters and read back unchanged through getters, with no validation,
 * copying or derived values. No constructors are declared, so objects start from the implicit
 * no-arg constructor with Java default field values. The only exception is adBlockSwitch, which
 * starts true. Nothing is shared between instances, and setters can run in any order.
 */
package com.tellalin.filament.entity;

/**
 * After `new ConfigSystem()` and before any setter runs, code, message and data are null and
 * timestamp is 0, so callers reading a fresh or partly filled object must allow for these.
 */
public class ConfigSystem {

    /**
     * The code is kept as a String, so comparisons must use equals rather than ==, and a never-set
     * value reads back as null rather than an empty string.
     */
    private String code;
    private DataBean data;
    private String message;
    /**
     * As a primitive long, timestamp cannot be null: an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private long timestamp;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * As a static nested class, DataBean can be built as `new ConfigSystem.DataBean()` with no
     * outer instance and keeps no reference to one. It is attached only through setData.
     */
    public static class DataBean {

        private String createTime;
        private String customerServiceName;
        private String customerServicePhone;
        private String customerServicePic;
        private boolean enableHuanXin;
        private boolean fuseModule;
        private boolean futuresModule;
        /**
         * id and the other int fields default to 0 when never set, so 0 cannot mark a missing
         * value. For example, privacyAgreementCode reads 0 on a fresh DataBean.
         */
        private int id;
        private boolean newsModule;
        private boolean priceDeal;
        private boolean priceModule;
        private int privacyAgreementCode;
        private String shareDesc;
        private String shareTitle;
        /**
         * These two timing fields are plain ints with no unit or range check. A negative or zero
         * value passed to their setters is stored and returned as given.
         */
        private int startupAdvertisementSwitchingTime;
        private int startupAdvertisingDuration;
        private boolean supplyDeal;
        private boolean supplyModule;
        private String weChat;
        /**
         * Like the other booleans except adBlockSwitch, cogradient is false until set. It is the
         * only boolean here read through an is-prefixed getter.
         */
        private boolean cogradient;
        private String uploadAddress;
        private String uploadProjectName;
        private String joinUsName;
        private String joinUsPhone;
        private String joinUsPic;
        private String sameDevelopName;
        private String sameDevelopPhone;
        private String sameDevelopPic;

        private boolean videoModule;
        private boolean androidOnShelves;
        /**
         * This is the one field with an explicit initializer. A DataBean that never has
         * setAdBlockSwitch called reports true, while every other boolean here reports false. For
         * example, a fresh bean gives getAdBlockSwitch() true and getCardModule() false.
         */
        private boolean adBlockSwitch = true;
        /**
         * adBlockDays starts at 0 and is independent of adBlockSwitch: setting one never changes
         * the other.
         */
        private int adBlockDays;
        private boolean cardModule;
        private boolean circleDeal;
        private boolean circleModule;

        public String getSameDevelopName() {
            return sameDevelopName;
        }

        public void setSameDevelopName(String sameDevelopName) {
            this.sameDevelopName = sameDevelopName;
        }

        public String getSameDevelopPhone() {
            return sameDevelopPhone;
        }

        public void setSameDevelopPhone(String sameDevelopPhone) {
            this.sameDevelopPhone = sameDevelopPhone;
        }

        public String getSameDevelopPic() {
            return sameDevelopPic;
        }

        public void setSameDevelopPic(String sameDevelopPic) {
            this.sameDevelopPic = sameDevelopPic;
        }

        public String getJoinUsName() {
            return joinUsName;
        }

        public void setJoinUsName(String joinUsName) {
            this.joinUsName = joinUsName;
        }

        public String getJoinUsPhone() {
            return joinUsPhone;
        }

        public void setJoinUsPhone(String joinUsPhone) {
            this.joinUsPhone = joinUsPhone;
        }

        public String getJoinUsPic() {
            return joinUsPic;
        }

        public void setJoinUsPic(String joinUsPic) {
            this.joinUsPic = joinUsPic;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }

        public String getUploadProjectName() {
            return uploadProjectName;
        }

        public void setUploadProjectName(String uploadProjectName) {
            this.uploadProjectName = uploadProjectName;
        }

        public int getStartupAdvertisingDuration() {
            return startupAdvertisingDuration;
        }

        public void setStartupAdvertisingDuration(int startupAdvertisingDuration) {
            this.startupAdvertisingDuration = startupAdvertisingDuration;
        }

        public int getStartupAdvertisementSwitchingTime() {
            return startupAdvertisementSwitchingTime;
        }

        public void setStartupAdvertisementSwitchingTime(int startupAdvertisementSwitchingTime) {
            this.startupAdvertisementSwitchingTime = startupAdvertisementSwitchingTime;
        }

        /**
         * Boolean getters in this class use the get prefix. Under the JavaBeans naming rule the
         * property name is still fuseModule, the same as with an is prefix.
         */
        public boolean getFuseModule() {
            return fuseModule;
        }

        public void setFuseModule(boolean fuseModule) {
            this.fuseModule = fuseModule;
        }

        public boolean getFuturesModule() {
            return futuresModule;
        }

        public void setFuturesModule(boolean futuresModule) {
            this.futuresModule = futuresModule;
        }

        public boolean getEnableHuanXin() {
            return enableHuanXin;
        }

        public void setEnableHuanXin(boolean enableHuanXin) {
            this.enableHuanXin = enableHuanXin;
        }

        public boolean getVideoModule() {
            return videoModule;
        }

        public void setVideoModule(boolean videoModule) {
            this.videoModule = videoModule;
        }

        public boolean getAndroidOnShelves() {
            return androidOnShelves;
        }

        public void setAndroidOnShelves(boolean androidOnShelves) {
            this.androidOnShelves = androidOnShelves;
        }

        /**
         * On a new instance this returns true, because of the field initializer rather than any
         * setter call.
         */
        public boolean getAdBlockSwitch() {
            return adBlockSwitch;
        }

        public void setAdBlockSwitch(boolean adBlockSwitch) {
            this.adBlockSwitch = adBlockSwitch;
        }

        public int getAdBlockDays() {
            return adBlockDays;
        }

        public void setAdBlockDays(int adBlockDays) {
            this.adBlockDays = adBlockDays;
        }

        public int getPrivacyAgreementCode() {
            return privacyAgreementCode;
        }

        public void setPrivacyAgreementCode(int privacyAgreementCode) {
            this.privacyAgreementCode = privacyAgreementCode;
        }

        /**
         * This is the only is-prefixed getter in DataBean. Code that looks up boolean getters by a
         * fixed prefix must handle both forms.
         */
        public boolean isCogradient() {
            return cogradient;
        }

        public void setCogradient(boolean cogradient) {
            this.cogradient = cogradient;
        }

        public String getCustomerServiceName() {
            return customerServiceName;
        }

        public void setCustomerServiceName(String customerServiceName) {
            this.customerServiceName = customerServiceName;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public String getCustomerServicePic() {
            return customerServicePic;
        }

        public void setCustomerServicePic(String customerServicePic) {
            this.customerServicePic = customerServicePic;
        }

        public boolean getCardModule() {
            return cardModule;
        }

        public void setCardModule(boolean cardModule) {
            this.cardModule = cardModule;
        }

        public boolean getCircleDeal() {
            return circleDeal;
        }

        public void setCircleDeal(boolean circleDeal) {
            this.circleDeal = circleDeal;
        }

        public boolean getCircleModule() {
            return circleModule;
        }

        public void setCircleModule(boolean circleModule) {
            this.circleModule = circleModule;
        }

        /**
         * createTime is stored as an unparsed String, so any format, or null, passes through
         * unchanged.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The id is returned as the primitive int; a DataBean never given an id returns 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean getNewsModule() {
            return newsModule;
        }

        public void setNewsModule(boolean newsModule) {
            this.newsModule = newsModule;
        }

        public boolean getPriceDeal() {
            return priceDeal;
        }

        public void setPriceDeal(boolean priceDeal) {
            this.priceDeal = priceDeal;
        }

        public boolean getPriceModule() {
            return priceModule;
        }

        public void setPriceModule(boolean priceModule) {
            this.priceModule = priceModule;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public boolean getSupplyDeal() {
            return supplyDeal;
        }

        public void setSupplyDeal(boolean supplyDeal) {
            this.supplyDeal = supplyDeal;
        }

        public boolean getSupplyModule() {
            return supplyModule;
        }

        public void setSupplyModule(boolean supplyModule) {
            this.supplyModule = supplyModule;
        }

        /**
         * weChat and the other String contact fields are kept exactly as set, with no trimming or
         * empty-string check, so an empty string and null stay distinct.
         */
        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }
    }
}
