/*
 * Reuses the user's membership row but replaces its content with the open state. The date span is
 * added only for open memberships, and the name still comes from the parent's type description.
 */
package com.tellalin.filament.adapter.member;

import android.content.Context;

import com.tellalin.filament.entity.member.MyMemberBean;

import java.util.List;

/**
 * The memberships there are, each marked open ("1") or not for the user.
 */
public class OpenMemberAdapter extends MyMoreMemberAdapter {

    public OpenMemberAdapter(Context context, List<MyMemberBean> list) {
        super(context, list);
    }

    @Override
    String content(MyMemberBean item) {
        return "1".equals(item.getOpenStatus()) ? "已开通，" + period(item.getStartTime(), item.getExpireTime()) : "未开通";
    }
}
