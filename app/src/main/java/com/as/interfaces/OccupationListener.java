/*
 * Callbacks for occupation, fund and reference replies; each has an empty default body, so an
 * implementer overrides just the replies it handles and the others are dropped.
 */
package com.as.interfaces;

import com.as.common.messages.OccupationMessage;
import com.as.common.messages.OccupationResponse;
import com.as.common.messages.ReferenceMessage;

/**
 * Callbacks of the occupation listener, implemented by PersonalInfoFundDialog, SocietyMessageHandler.
 */
public interface OccupationListener {

    default void onDuplicateEntry(ReferenceMessage param) { }

    default void onFundListChanged(OccupationMessage fund) { }

    default void onFundListIgnored(OccupationMessage fund) { }

    default void onSaveFailure(ReferenceMessage param) { }

    default void onSaveSuccess(ReferenceMessage param) { }

    /**
     * The only callback without an argument, so it carries no record of what changed.
     */
    default void refreshOccupations() { }

    default void onOccupationCreated(OccupationResponse value) { }

    default void onOccupationCreationFailed(OccupationResponse value) { }
}
