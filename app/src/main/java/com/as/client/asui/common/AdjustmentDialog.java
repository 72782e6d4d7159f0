/*
 * Puts a SalePurchaseAdjustmentPanel inside a dialog and forwards each setter call to that panel.
 * Several setter pairs are aliases that reach the same panel call, so callers that use other
 * panels' method names can drive this dialog without changes. The constructor creates the panel,
 * so every public method can be used once construction returns.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;

import javax.swing.GroupLayout;
import javax.swing.JDialog;

import com.as.common.Message;
import com.as.common.messages.EntriesMessage;
import com.as.interfaces.AdjustmentHost;

public final class AdjustmentDialog extends JDialog {

    private SalePurchaseAdjustmentPanel panel;

    public AdjustmentDialog(AdjustmentHost ifc) {
        // The dialog's parent is whatever frame the shared ClientDataCache singleton returns at
        // construction time.
        super(ClientDataCache.getInstance().getFrame());
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 300, Short.MAX_VALUE)
        );

        // The 400 by 300 placeholder layout is packed first. The panel then replaces it as the
        // content pane and is packed again, so the final size follows the panel's preferred size.
        pack();
        this.panel = new SalePurchaseAdjustmentPanel(this, ifc);
        this.setContentPane(panel);
        this.requestFocusInWindow(true);
        pack();
    }

    public final void setEditable(boolean value) {
        panel.setEditMode(value);
    }

    public final void setAdjustmentAmount(long amount) {
        panel.setSaleBookId(amount);
    }

    public final void setAdjustmentType(String type) {
        // Any type other than "sale", ignoring case, gets the purchase title; "SaleAdjust" gets it
        // too, because it is not equal to "sale". A null type throws NullPointerException here
        // before the panel sees it.
        if (type.equalsIgnoreCase("sale")) {
            setTitle("Sale Adjustment: www.bookkeeper.example");
        } else {
            setTitle("Purchase Adjustment: www.bookkeeper.example");
        }
        panel.setAdjustmentType(type);
    }

    public final void setInvoiceDetails(Message ref, String mode) {
        panel.editAdjustment(ref, mode);
    }

    public final BigDecimal getAdjustmentAmount() {
        // The returned amount is the result of the panel's updateInvoiceTotal call, so reading it
        // runs that method each time.
        return panel.updateInvoiceTotal();
    }

    public final void setResponse(EntriesMessage response) {
        panel.onSaleBookChanged(response);
    }

    /** Purchase panel's names: setModifyMode = setEditable, setVoucherType = setAdjustmentType, setBookId = setAdjustmentAmount (the book id). */
    public final void setModifyMode(boolean value) {
        setEditable(value);
    }

    public final void setVoucherType(String type) {
        setAdjustmentType(type);
    }

    /** SaleInvoicePanel6's name of setVoucherType ("SaleAdjust"). */
    public final void setMode(String type) {
        setAdjustmentType(type);
    }

    public final void setBookId(long bookId) {
        setAdjustmentAmount(bookId);
    }

    /** 003 bill's names: setEditMode = setEditable, setBook = setBookId. */
    public final void setEditMode(boolean value) {
        setEditable(value);
    }

    public final void setBook(long bookId) {
        setBookId(bookId);
    }
}
