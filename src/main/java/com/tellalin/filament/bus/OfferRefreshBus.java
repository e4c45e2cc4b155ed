/*
 * An empty class; only its type carries any meaning.
 */
package com.tellalin.filament.bus;

public class OfferRefreshBus {
}
