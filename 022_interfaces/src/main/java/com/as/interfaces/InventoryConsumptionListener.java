package com.as.interfaces;

/**
 * Marker: inventory consumption listener.
 */
public interface InventoryConsumptionListener {
}
