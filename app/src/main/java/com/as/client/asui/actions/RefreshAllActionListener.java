/*
 * Handles the refresh-all button by sending a CRM request of type HELP_FORM_DETAILS_MULTI through
 * the client data cache.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.EntriesMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAllActionListener implements ActionListener {

    private FaqPanel panel;

    RefreshAllActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        EntriesMessage message;
        message = new EntriesMessage();

        // Unlike sendHelpRequest, this sets no report id, oldName or refresh flag, so the request
        // is not tied to the selected category.
        message.setRequestType("HELP_FORM_DETAILS_MULTI");
        message.setModuleName("CRM");

        ClientDataCache.getInstance().sendRequest(message);

    }

}
