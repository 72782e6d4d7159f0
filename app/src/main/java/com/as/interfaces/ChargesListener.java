package com.as.interfaces;

import com.as.common.messages.ChargesMessage;

/**
 * Callbacks of the charges listener.
 */
public interface ChargesListener {

    void onChargesSaved(ChargesMessage value);
}
