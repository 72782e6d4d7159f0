package com.as.services;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.SupportExecutive;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The tax/id window of a contact person (004 ContactPersonDialog's ids button:
 * ServiceDialogs.getTaxIdDialog, load(the form's tax id list, the contact), centred and shown; the
 * form keeps the list it handed over). Its form is not in the program; it holds only what that
 * caller calls on it.
 */
public class TaxIdDialog extends JDialog {

    private Vector taxIds = new Vector();
    private SupportExecutive contact;

    public TaxIdDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Tax/Id Information", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** The contact's tax id list (the caller's own Vector) and the contact it belongs to. */
    public final void load(Vector taxIds, SupportExecutive contact) {
        this.taxIds = taxIds;
        this.contact = contact;
        setTitle("Tax/Id Information" + (contact != null && contact.getName() != null ? " : " + contact.getName() : ""));
    }
}
