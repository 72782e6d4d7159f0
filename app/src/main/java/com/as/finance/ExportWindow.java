package com.as.finance;

import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

/**
 * The scheme master window (DialogFactory.getExportWindow; closing it drops it, ExportWindowListener).
 * Its form is not in the program; it holds what the finance context calls on it: the panel that
 * is told the code of the server's reply to the scheme sent from it (handleSchemeMaster, sender
 * only): 343 added, 344 modified, as the context keeps the scheme for those two codes; any other
 * code the scheme was not saved (the delete replies 366/365 are reported by the context itself).
 */
public final class ExportWindow extends JDialog {

    public final SchemePanel panel;

    private final AppContext context;

    public ExportWindow(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Scheme Master", false);
        this.context = context;
        this.panel = new SchemePanel();
        getContentPane().add(panel);
    }

    /** The window's panel: the reply to the scheme it sent. */
    public final class SchemePanel extends JPanel {

        public final void responseReceived(int responseId) {
            if (responseId == 343) {
                MessageDialogs.showSuccess(ExportWindow.this, "Scheme Master created sucessfully ");
            } else if (responseId == 344) {
                MessageDialogs.showSuccess(ExportWindow.this, "Scheme Master modified sucessfully ");
            } else {
                MessageDialogs.showError(ExportWindow.this, "Scheme Master could not be saved ");
            }
        }
    }
}
