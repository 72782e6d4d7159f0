package com.as.interfaces;

import com.as.common.messages.ClassInfo;
import com.as.common.messages.ResponseMessage2;

/**
 * Callbacks of the message listener, implemented by FeeGenerationDialog, InvoicePanel, ItemListReport, NewTransactionDialog ....
 */
public interface MessageListener extends CacheListener, DeleteListener {

    default void clientdeleteupdatereceived(ResponseMessage2 requestInfo) { }

    default void onAcknowledged(ClassInfo message) { }

    default void onStatusMessage(ClassInfo message) { }

    default void setPerishable(boolean isPerishable) { }

    default void setValidate(Boolean validate) { }

    default void onClassSaved(ClassInfo value) { }

    default void onClassFailed(ClassInfo value) { }

    /** A dialog's result for the listener's document (InvoicePanel: the delivery details). */
    default void onDocumentUpdated(com.as.common.Message message) { }
}
