package com.as.interfaces;

import com.as.common.messages.LookupUpdateMessage;

/**
 * Registered with the client context (ClientDataCache.registerListener) to hear of lookup updates;
 * implemented by ClearDocDialogController.
 */
public interface LookupChangeListener extends ChangeObserver {
    void handleMessage(LookupUpdateMessage message);
}
