/*
 * Immutable event carrying an int type that is fixed when it is created.
 */
package com.tellalin.filament.bus;

/**
 * Asks the screens that show a user's data to reload.
 */
public class RefreshBus {

    private final int type;

    public RefreshBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
