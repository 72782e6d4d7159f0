package com.as.interfaces;

import com.as.common.messages.RelationEntry;

/**
 * Callbacks of the form listener (ServiceInvoicePanel, 001's InstituteHandler listeners, the
 * owner of commonUI.StatusDialog); a form takes only the calls it needs.
 */
public interface FormListener {

    default void onRelationFailed() {
    }

    default void onRelationSaved(RelationEntry value) {
    }

    default void onRelationDuplicate() {
    }

    default void onQuotaCreated() {
    }

    default void onQuotaFailed() {
    }

    default void onQuotaDuplicate() {
    }

    /** Told by a status dialog (commonUI.StatusDialog) that it was closed. */
    default void formClosed() {
    }
}
