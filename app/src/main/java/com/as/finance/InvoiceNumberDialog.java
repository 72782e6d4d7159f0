package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JDialog;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.daltavo.finance.BookConfigPanel;

/**
 * The book configuration window (DialogFactory.getSearchWindow): it hosts the BookConfigPanel of a
 * book's input form (numbering range, print format, print options). The panel's print preview asks
 * the server for a sample (VOU_PRINT, CHALLAN_PREVIEW, P_Config); the finance context hands the
 * reply back here, and the panel prints it with the form's current values. The context closes the
 * window when the configuration was saved (reply 307).
 */
public class InvoiceNumberDialog extends JDialog {

    private final BookConfigPanel panel;

    public InvoiceNumberDialog(Frame owner) {
        super(owner, false);
        panel = new BookConfigPanel(this, AppContext.getInstance());
        getContentPane().add(panel, BorderLayout.CENTER);
        pack();
    }

    /** The configuration form this window holds. */
    public final BookConfigPanel getPanel() {
        return panel;
    }

    /** The ledger names the panel's "Ledger List" field offers. */
    public final Vector<Object> getLedgerNames() {
        return new Vector<Object>(AppCache2.getInstance().getLedgerNames(false));
    }

    /** Shows the window in the middle of the screen (the panel's "Copy To"). */
    public final void showDialog() {
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    /** Closes the window (the context, once the configuration was saved). */
    public final void close() {
        setVisible(false);
        dispose();
    }

    /** The preview reply of a purchase configuration (P_Config): printed with the form's values. */
    public final void loadResponse(Message reply) {
        panel.printMessage(reply);
    }

    /** The preview reply of a challan configuration (CHALLAN_PREVIEW). */
    public final void setMessage(Message reply) {
        panel.printMessage(reply);
    }

    /** The preview reply of a voucher configuration (VOU_PRINT). */
    public final void setVoucher(Message voucher) {
        panel.printMessage(voucher);
    }
}
