package com.as.interfaces;

/**
 * Callbacks of an inventory consumption listener (windows the finance context tells of its replies).
 */
public interface InventoryConsumptionListener {

    /** An inventory consumption was saved (reply 79). */
    void clientinventoryconsumptioncreated(com.as.common.messages.ServerResponse response);
}
