package com.as.interfaces;

import com.as.common.messages.RelationEntry;

/**
 * Callbacks of the form listener, implemented by ServiceInvoicePanel.
 */
public interface FormListener {

    void onRelationFailed();

    void onRelationSaved(RelationEntry value);

    void onRelationDuplicate();
}
