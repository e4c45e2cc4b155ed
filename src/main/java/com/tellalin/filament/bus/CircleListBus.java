/*
 * Pairs an action code from the constants below with either a user id or a CircleBean. Each
 * constructor fills only one of the two, leaving the other null. Receivers read getType to know
 * which field to use.
 */
package com.tellalin.filament.bus;

import com.tellalin.filament.entity.circle.CircleBean;

public class CircleListBus {

    public static final int CIRCLE_SHARE = 1;
    public static final int CIRCLE_COLLECT = 2;
    public static final int CIRCLE_COMMENT = 3;
    public static final int CIRCLE_DELETE = 4;
    /**
     * The codes jump from 4 to 6; receivers compare against these constants by value.
     */
    public static final int CIRCLE_GET_USER_INFO = 6;
    private String userId;
    private int type;
    private CircleBean entity;

    /**
     * The entity stays null with this constructor.
     */
    public CircleListBus(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    /**
     * The userId stays null with this constructor.
     */
    public CircleListBus(CircleBean entity, int type) {
        this.type = type;
        this.entity = entity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CircleBean getEntity() {
        return entity;
    }

    public void setEntity(CircleBean entity) {
        this.entity = entity;
    }
}
