package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The ledger grade window of the accounts list (AccountListReport.showSelectionDialog:
 * DialogFactory.getSelectionDialog, centred, given the selected ledger ids and the mode - "SpecAc"
 * to specify a grade, "ModAc" to modify it - and shown). Its form is not in the program; it holds
 * only what that caller calls on it.
 */
public class SelectionDialog extends JDialog {

    private Vector selectedItems = new Vector();
    private String module;

    public SelectionDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Ledger Grade", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** The ids of the ledgers the grade is for. */
    public final void setSelectedItems(Vector selectedItems) {
        this.selectedItems = selectedItems == null ? new Vector() : selectedItems;
    }

    /** "SpecAc" or "ModAc". */
    public final void configure(String module) {
        this.module = module;
    }
}
