/*
 * Groups constants for content modules, list item view types, card click actions, review, friend,
 * promotion and authentication states. Module codes and friend states are Strings and must be
 * compared with equals. The other constants are ints.
 */
package com.tellalin.filament.config;

public class ClassificationModule {
    /** 模块编号 */
    public static final String MODULE_PRICE = "1";
    /**
     * "2" is also the send value that push handling routes to the supply list.
     */
    public static final String MODULE_SUPPLY = "2";
    public static final String MODULE_CARD = "3";
    public static final String MODULE_DEMAND = "4";
    public static final String MODULE_CIRCLE = "5";
    public static final String MODULE_SUP_DEM = "6";
    public static final String MODULE_INDEX = "7";
    public static final String MODULE_HELLO = "8";

    /**
     * Modules 13 and 14 lie outside the run from 1 to 8, so module codes are not contiguous.
     */
    public static final String MODULE_video = "14";

    public static final String MODULE_MANUFACTOR = "13";

    /** 名片，条目点击类型--1：打电话  3：外链  4：图文详情  */
    public static final int CALL = 1;
    public static final int TURN_2_CARD = 2;
    public static final int OUT_LINK = 3;
    public static final int BUSINESS_DETAILS = 4;

    /** 供求审核状态 */
    public static final int APPROVED = 0;
    /**
     * APPROVED and NO share the value 0, so a status of 0 passes a check for either one.
     */
    public static final int NO = 0;
    public static final int REJECT = -1;

    public static final int NOT_APPROVED = 32;

    /** 供应条目type **/
    public static final int SUPPLY_MEMBER = 211;
    public static final int SUPPLY_MEMBER_NOTICE = 212;
    public static final int SUPPLY_MEMBER_ADVERTISEMENT = 214;
    public static final int SUPPLY_MEMBER_ROOF = 217;
    public static final int SUPPLY_MEMBER_ADD = 216;

    /** 求购条目type **/
    public static final int DEMAND_MEMBER = 411;
    public static final int DEMAND_MEMBER_NOTICE = 412;
    public static final int DEMAND_MEMBER_ADVERTISEMENT = 414;
    public static final int DEMAND_MEMBER_ROOF = 417;
    public static final int DEMAND_MEMBER_ADD = 416;

    /** 名片条目type **/
    public static final int BUSINESS_CARD_MEMBER = 321;
    public static final int BUSINESS_CARD_MEMBER_NOTICE = 312;
    public static final int BUSINESS_CARD_MEMBER_ADVERTISEMENT = 314;

    /** 供求条目type **/
    public static final int SUPPLY_DEMAND_MEMBER = 611;
    public static final int SUPPLY_DEMAND_MEMBER_NOTICE = 612;
    public static final int SUPPLY_DEMAND_MEMBER_ADVERTISEMENT = 614;
    public static final int SUPPLY_DEMAND_MEMBER_ROOF = 617;
    public static final int SUPPLY_DEMAND_MEMBER_ADD = 616;

    /** 圈子条目type **/
    public static final int CIRCLE_MEMBER = 511;
    public static final int CIRCLE_MEMBER_NOTICE = 512;
    public static final int CIRCLE_MEMBER_ADVERTISEMENT = 514;
    public static final int CIRCLE_MEMBER_ROOF = 517;
    public static final int CIRCLE_MEMBER_ADD = 516;

    /** 报价条目type */
    public static final int OFFER_MEMBER = 111;
    public static final int OFFER_MEMBER_NOTICE = 112;
    public static final int OFFER_MEMBER_ADVERTISEMENT = 114;
    public static final int OFFER_MEMBER_ADD = 116;

    /** 单条目type **/
    public static final int OFFER_MEMBER_SINGLE = 128;
    public static final int BUSINESS_CARD_MEMBER_SINGLE = 328;


    /** 删除好友的type */
    public static final String FRIENDS_DELETE = "99";

    /** 验证通过 */
    public static final String FRIENDS_VALIDATION_PASSED = "12";

    /** 等待验证 */
    public static final String FRIENDS_WAITING_VERIFICATION = "11";

    /** 拒绝 */
    public static final String FRIENDS_REFUSE = "13";

    /** 推广状态  0：未使用  1：使用  2：过期 */
    public static final int not_used = 0;
    public static final int used = 1;
    public static final int expired = 2;

    /** 认证状态  1:提交认证  2:认证通过  -1:认证拒绝 */
    public static final int authentication_Submit = 1;
    public static final int authentication_adopt = 2;
    public static final int authentication_refuse = -1;

}
