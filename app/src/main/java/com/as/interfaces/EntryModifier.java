package com.as.interfaces;

import com.as.common.messages.TransactionMessage;

/**
 * Callbacks of the entry modifier, implemented by ModifyEntryController.
 */
public interface EntryModifier {

    void reset();

    void save();

    void setEntry(TransactionMessage e);

    void setMode(String mode);
}
