/*
 * Shows each combined membership the user holds: its fuse name, above the start-to-expiry dates
 * from the shared period helper. That helper gives an empty line when the start time is 0.
 */
package com.tellalin.filament.adapter.member;

import android.content.Context;

import com.tellalin.filament.entity.member.FuseMyMemberBean;

import java.util.List;

/**
 * The user's combined memberships with their periods.
 */
public class FuseMyMoreMemberAdapter extends MemberListAdapter<FuseMyMemberBean> {

    public FuseMyMoreMemberAdapter(Context context, List<FuseMyMemberBean> list) {
        super(context, list);
    }

    @Override
    String name(FuseMyMemberBean item) {
        return item.getMemberFuseName();
    }

    @Override
    String content(FuseMyMemberBean item) {
        return period(item.getStartTime(), item.getExpireTime());
    }
}
