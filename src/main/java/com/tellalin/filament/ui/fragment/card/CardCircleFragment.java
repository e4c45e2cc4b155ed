package com.tellalin.filament.ui.fragment.card;

import com.tellalin.filament.ui.fragment.collection.CollectionCircleListFragment;

import java.util.Map;

/**
 * A user's circle posts, on their business card.
 */
public class CardCircleFragment extends CollectionCircleListFragment {

    private final String userId;

    public CardCircleFragment(String userId) {
        this.userId = userId;
    }

    @Override
    protected String path() {
        return "/circle/getList";
    }

    @Override
    protected void params(Map<String, String> params) {
        params.put("userId", userId);
        params.put("status", "1");
    }
}
