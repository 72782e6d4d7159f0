package com.as.interfaces;

import com.as.common.messages.UnitMessage;

/**
 * Told by the finance context (ClientDataCache.getUnitListeners) when a unit is created.
 */
public interface UnitListener {
    /** A unit was created and stored. */
    void unitCreated(UnitMessage message);
}
