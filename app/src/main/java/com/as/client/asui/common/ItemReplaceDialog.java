package com.as.client.asui.common;

import javax.swing.JDialog;

/**
 * The replace dialog shown after commonUI.ActionDialogController's REPLACE_TYPE gave each entry
 * its new value (the callers show only getInstance(owner) and show()).
 */
public final class ItemReplaceDialog extends JDialog {

    private static ItemReplaceDialog instance;

    private ItemReplaceDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Replace", false);
    }

    public static synchronized ItemReplaceDialog getInstance(DialogParent owner) {
        if (instance == null) {
            instance = new ItemReplaceDialog();
        }
        return instance;
    }
}
