/*
 * Immutable event whose type is fixed at construction and names the main page to show.
 */
package com.tellalin.filament.bus;

/**
 * Switches the main screen's page: 1 the offer tab, 3 the demand tab.
 */
public class MinaSwitchFragmentBus {

    private final int type;

    public MinaSwitchFragmentBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
