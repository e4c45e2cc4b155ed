/*
 * Lists the combined memberships for sale, using the shared member row.
 */
package com.tellalin.filament.adapter.member;

import android.content.Context;

import com.tellalin.filament.entity.member.PriceTemplateBean;

import java.util.List;

/**
 * The combined memberships on offer, with price and length.
 */
public class FuseOpenMemberAdapter extends MemberListAdapter<PriceTemplateBean> {

    public FuseOpenMemberAdapter(Context context, List<PriceTemplateBean> list) {
        super(context, list);
    }

    @Override
    String name(PriceTemplateBean item) {
        return item.getName();
    }

    @Override
    String content(PriceTemplateBean item) {
        // Price and days are joined around fixed units; for example, price 98 and days 30 give
        // "98元/30天".
        return item.getPrice() + "元/" + item.getDays() + "天";
    }
}
