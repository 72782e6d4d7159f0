package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.SupportExecutive;

import javax.swing.JDialog;

/**
 * The further details window of a contact person (ContactPersonDialog's details button:
 * DialogFactory.getContactDetailsDialog, the contact put in its contact field, centred and shown).
 * Its form is not in the program; it holds only what that caller uses: the contact.
 */
public class ContactDetailsDialog extends JDialog {

    /** The contact being entered or modified, as the contact person form filled it. */
    SupportExecutive contact;

    public ContactDetailsDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Contact Details", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }
}
