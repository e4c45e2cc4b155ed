/*
 * Holds one card record: identity, contact, company, authentication and recommendation fields,
 * each a private field with a public getter and setter that store and return the value unchanged.
 * Values flow in only through the setters and out through the getters or toString. No method
 * depends on another or on call order. toString concatenates a fixed subset of the fields into one
 * line.
 */
package com.tellalin.filament.entity.businesscard;

/**
 * Only toString is overridden. equals and hashCode come from Object, so two instances with
 * identical field values are unequal and hash differently unless they are the same object.
 */
public class BusinessCardBean {

    /**
     * id and userId are Strings while role and status are ints. Unset Strings read null and unset
     * ints read 0.
     */
    private String id;
    private String createTime;
    private String userId;
    /**
     * role defaults to 0 like status. Nothing restricts either to a particular range, so any int
     * is stored.
     */
    private int role;
    private String name;
    private String phone;
    private String userType;
    private String membershipStr;
    private String regTime;
    private String district;
    private String companyName;
    private String regChannel;
    /**
     * addCard and addressBook default to false and are read through is-prefixed getters, as are
     * hidden, recommend and manufactorTop.
     */
    private boolean addCard;
    private boolean addressBook;
    private int status;
    private String avatarUrl;
    private String supplyInfo;
    private String demandInfo;
    private boolean hidden;
    /**
     * recommendTime and addCardTime are primitive longs that default to 0. The other time fields,
     * createTime and regTime, are Strings, so the two kinds cannot be compared without conversion.
     */
    private long recommendTime;
    private String jgUserName;
    private String jgPassword;
    private String authenticaDesc;
    private String authenticaStatus;
    private String authenticaDealStatus;
    private long addCardTime;
    private String mainBusiness;
    private String companyDetails;
    private String companyPic;
    private String productPic;
    /**
     * publish is a String, while recommend and hidden are booleans. A value such as "true" in
     * publish stays text and is not read as a flag.
     */
    private String publish;
    private boolean recommend;
    private String factoryLogo;
    private String factoryPic;
    /**
     * The three label fields are separate Strings rather than a collection, so each is set and
     * read on its own and any of them may be null independently.
     */
    private String mainLabel1;
    private String mainLabel2;
    private String mainLabel3;
    private String position;
    /**
     * manufactorTop, like the other fields declared after recommend, is not part of the toString
     * output.
     */
    private boolean manufactorTop;

    public boolean isManufactorTop() {
        return manufactorTop;
    }

    public void setManufactorTop(boolean manufactorTop) {
        this.manufactorTop = manufactorTop;
    }

    public String getMainLabel3() {
        return mainLabel3;
    }

    public void setMainLabel3(String mainLabel3) {
        this.mainLabel3 = mainLabel3;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFactoryLogo() {
        return factoryLogo;
    }

    public void setFactoryLogo(String factoryLogo) {
        this.factoryLogo = factoryLogo;
    }

    public String getFactoryPic() {
        return factoryPic;
    }

    public void setFactoryPic(String factoryPic) {
        this.factoryPic = factoryPic;
    }

    public String getMainLabel1() {
        return mainLabel1;
    }

    public void setMainLabel1(String mainLabel1) {
        this.mainLabel1 = mainLabel1;
    }

    public String getMainLabel2() {
        return mainLabel2;
    }

    public void setMainLabel2(String mainLabel2) {
        this.mainLabel2 = mainLabel2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMembershipStr() {
        return membershipStr;
    }

    public void setMembershipStr(String membershipStr) {
        this.membershipStr = membershipStr;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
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

    public String getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    public boolean isAddCard() {
        return addCard;
    }

    public void setAddCard(boolean addCard) {
        this.addCard = addCard;
    }

    public boolean isAddressBook() {
        return addressBook;
    }

    public void setAddressBook(boolean addressBook) {
        this.addressBook = addressBook;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSupplyInfo() {
        return supplyInfo;
    }

    public void setSupplyInfo(String supplyInfo) {
        this.supplyInfo = supplyInfo;
    }

    public String getDemandInfo() {
        return demandInfo;
    }

    public void setDemandInfo(String demandInfo) {
        this.demandInfo = demandInfo;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public long getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getJgUserName() {
        return jgUserName;
    }

    public void setJgUserName(String jgUserName) {
        this.jgUserName = jgUserName;
    }

    public String getJgPassword() {
        return jgPassword;
    }

    public void setJgPassword(String jgPassword) {
        this.jgPassword = jgPassword;
    }

    public String getAuthenticaDesc() {
        return authenticaDesc;
    }

    public void setAuthenticaDesc(String authenticaDesc) {
        this.authenticaDesc = authenticaDesc;
    }

    public String getAuthenticaStatus() {
        return authenticaStatus;
    }

    public void setAuthenticaStatus(String authenticaStatus) {
        this.authenticaStatus = authenticaStatus;
    }

    public String getAuthenticaDealStatus() {
        return authenticaDealStatus;
    }

    public void setAuthenticaDealStatus(String authenticaDealStatus) {
        this.authenticaDealStatus = authenticaDealStatus;
    }

    public long getAddCardTime() {
        return addCardTime;
    }

    public void setAddCardTime(long addCardTime) {
        this.addCardTime = addCardTime;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(String companyDetails) {
        this.companyDetails = companyDetails;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public void setCompanyPic(String companyPic) {
        this.companyPic = companyPic;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * toString builds its text by string concatenation in declaration order from id through
     * recommend. It leaves out factoryLogo, factoryPic, the three mainLabel fields, position and
     * manufactorTop.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and primitives are not, and a null String
        // prints as 'null'. For example, with id "7", role 2 and name unset, the output begins
        // `BusinessCardBean{id='7', createTime='null', userId='null', role=2, name='null'`. An
        // unset name therefore looks the same as one set to the text "null".
        return "BusinessCardBean{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userId='" + userId + '\'' +
                ", role=" + role +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", userType='" + userType + '\'' +
                ", membershipStr='" + membershipStr + '\'' +
                ", regTime='" + regTime + '\'' +
                ", district='" + district + '\'' +
                ", companyName='" + companyName + '\'' +
                ", regChannel='" + regChannel + '\'' +
                ", addCard=" + addCard +
                ", addressBook=" + addressBook +
                ", status=" + status +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", supplyInfo='" + supplyInfo + '\'' +
                ", demandInfo='" + demandInfo + '\'' +
                ", hidden=" + hidden +
                ", recommendTime=" + recommendTime +
                ", jgUserName='" + jgUserName + '\'' +
                ", jgPassword='" + jgPassword + '\'' +
                ", authenticaDesc='" + authenticaDesc + '\'' +
                ", authenticaStatus='" + authenticaStatus + '\'' +
                ", authenticaDealStatus='" + authenticaDealStatus + '\'' +
                ", addCardTime=" + addCardTime +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", companyDetails='" + companyDetails + '\'' +
                ", companyPic='" + companyPic + '\'' +
                ", productPic='" + productPic + '\'' +
                ", publish='" + publish + '\'' +
                ", recommend=" + recommend +
                '}';
    }
}
