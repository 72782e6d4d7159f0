package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup commands of the contact detail report: "Call History" shows the selected caller's live
 * call history, the other commands act on the selected contacts.
 */
final class ContactDetailListener implements ActionListener {

    private final ContactDetailModel owner;

    ContactDetailListener(ContactDetailModel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand() == null) {
            return;
        }
        if (e.getActionCommand().equals("Call History")) {
            owner.showLiveCallHistory();
        } else {
            owner.handleContactAction(e.getActionCommand());
        }
    }
}
