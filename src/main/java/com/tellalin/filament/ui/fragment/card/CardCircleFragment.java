/*
 * Reuses the collected-circle list's row type, adapter and tap handling, but loads one user's
 * posts from /circle/getList. It sends that user's id and status 1 in place of the parent's empty
 * parameters.
 */
package com.tellalin.filament.ui.fragment.card;

import android.os.Bundle;

import com.tellalin.filament.ui.fragment.collection.CollectionCircleListFragment;

import java.util.Map;

/**
 * A user's circle posts, on their business card.
 */
public class CardCircleFragment extends CollectionCircleListFragment {

    public CardCircleFragment() {
    }

    public CardCircleFragment(String userId) {
        // In the arguments, so the fragment that the system re-creates still has it.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected String path() {
        return "/circle/getList";
    }

    @Override
    protected void params(Map<String, String> params) {
        // Reads the id stored by the one-argument constructor, which survives re-creation through
        // the arguments.
        params.put("userId", getArguments().getString("userId"));
        params.put("status", "1");
    }
}
