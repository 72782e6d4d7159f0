package com.as.interfaces;

import com.as.common.messages.ItemRate;

/**
 * Held in ClientDataCache's update listeners; told when a party item rate was saved or refused.
 * Windows that show party rates override these.
 */
public interface ClientUpdateListener {

    default void itemRateUpdated(ItemRate rate) {
    }

    default void itemRateFailed(ItemRate rate) {
    }
}
