package com.as.client.asui.common;

import com.as.common.VoucherEntry;
import com.as.common.messages.PrintConfigMessage;

import javax.swing.JDialog;

/**
 * The print configuration window of a book configuration's preview (004 BookConfigPanel: a preview
 * reply that is not an order or challan, e.g. S_Config / P_Config, is kept and opened here with the
 * form's configuration). Its form is not in the program; it holds only what that caller uses: the
 * reply and the configuration it was opened with.
 */
public class PrintConfigDialog extends JDialog {

    private PrintConfigMessage message;
    private VoucherEntry config;

    public PrintConfigDialog(PrintConfigMessage message) {
        super(ClientDataCache.getInstance().getFrame(), "Print Configuration", false);
        this.message = message;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** Takes the reply and the configuration and shows the window in the middle of the screen. */
    public final void open(PrintConfigMessage message, VoucherEntry config) {
        this.message = message;
        this.config = config;
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    public final PrintConfigMessage getMessage() {
        return message;
    }

    public final VoucherEntry getConfig() {
        return config;
    }
}
