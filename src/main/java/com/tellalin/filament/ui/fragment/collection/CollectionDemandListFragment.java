/*
 * Lists collected posts exactly as its parent does, but sends supplyType 4 instead of 2.
 */
package com.tellalin.filament.ui.fragment.collection;

/**
 * The purchase posts the user collected.
 */
public class CollectionDemandListFragment extends CollectionSupplyListFragment {

    @Override
    protected String supplyType() {
        return "4";
    }
}
