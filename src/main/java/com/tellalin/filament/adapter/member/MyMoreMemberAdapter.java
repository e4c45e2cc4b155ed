/*
 * Chooses the text for each of the user's memberships by its limit type. A use-counted one shows
 * its counts, and any other type shows its date span through the shared helper.
 */
package com.tellalin.filament.adapter.member;

import android.content.Context;

import com.tellalin.filament.entity.member.MyMemberBean;

import java.util.List;

/**
 * The user's memberships: their period, or for one counted in uses ("2") the uses left.
 */
public class MyMoreMemberAdapter extends MemberListAdapter<MyMemberBean> {

    public MyMoreMemberAdapter(Context context, List<MyMemberBean> list) {
        super(context, list);
    }

    @Override
    String name(MyMemberBean item) {
        return item.getMemberTypeDesc();
    }

    @Override
    String content(MyMemberBean item) {
        if ("2".equals(item.getLimitType())) {
            // A membership never opened has no uses to count.
            if (item.getTotalTimes() == null) {
                return "";
            }
            // For example, 3 remaining of 10 total reads "剩余3次/共10次".
            return "剩余" + item.getRemainTimes() + "次/共" + item.getTotalTimes() + "次";
        }
        return period(item.getStartTime(), item.getExpireTime());
    }
}
