package com.as.interfaces;

import com.as.common.messages.TermMessage;

/**
 * Callbacks of the term listener.
 */
public interface TermListener {

    void onTermSaved(TermMessage value);

    void onTermFailed();

    void onTermDeleted(TermMessage value);
}
