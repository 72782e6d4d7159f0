package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.ChequeFieldMessage;

/**
 * Hands the replies of the contact number master (types "ContactNo", "MOD_ADM_NO", "DEL_ADM_NO")
 * to the master window that lists them (WindowRegistry.getTypeListRefresher). A reply in the
 * entry form (ChequeFieldMessage) updates the contact numbers and the window through
 * MasterWindow.handleEntryResponse; any other reply form only reloads the window's rows.
 */
public final class TypeListRefresher {

    private final MasterWindow window;

    public TypeListRefresher(MasterWindow window) {
        this.window = window;
    }

    public final void refresh(Message msg) {
        if (msg instanceof ChequeFieldMessage) {
            window.handleEntryResponse((ChequeFieldMessage) msg);
        } else {
            window.loadRows();
        }
    }

    public final MasterWindow getWindow() {
        return window;
    }
}
