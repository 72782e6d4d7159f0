package com.daltavo.finance;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

import com.as.client.asui.common.ClientDataCache;

/**
 * The multiple commission window of a sale (the sale register's "Multiple Commission"). Its form is
 * not in the program; it holds what the register calls on it before showing it: the voucher, the
 * heading (invoice number and amount) and the invoice amount.
 */
public final class MultipleCommissionDialog extends JDialog {

    private final JLabel headingLabel = new JLabel();
    private int voucherId;
    private BigDecimal amount;

    public MultipleCommissionDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Multiple Commission", true);
        headingLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(headingLabel, BorderLayout.NORTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** The sale voucher whose commission is split. */
    public final void setVoucherId(long voucherId) {
        this.voucherId = (int) voucherId;
    }

    public final int getVoucherId() {
        return voucherId;
    }

    /** The heading shown at the top of the window. */
    public final void setHeading(String heading) {
        headingLabel.setText(heading);
        pack();
    }

    /** The invoice amount the commission is worked on. */
    public final void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public final BigDecimal getAmount() {
        return amount;
    }
}
