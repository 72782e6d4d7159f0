package com.as.interfaces;

import com.as.common.messages.ChargesMessage;

/**
 * Callbacks of the refreshable, implemented by ChargesDialog2.
 */
public interface Refreshable {

    void onChargesSaved(ChargesMessage msg);

    void refreshCharges();

    /** Clears the entry for a new one. */
    void reset();
}
