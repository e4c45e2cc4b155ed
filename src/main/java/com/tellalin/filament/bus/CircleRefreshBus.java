package com.tellalin.filament.bus;

/**
 * Asks the circle lists to reload after a post, comment, collect or delete.
 */
public class CircleRefreshBus {
}
