/*
 * Event object that carries an int type from the update check to its listeners.
 */
package com.tellalin.filament.bus;

/**
 * Tells that the update check has ended.
 */
public class IsUpdateBus {

    private final int type;

    public IsUpdateBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
