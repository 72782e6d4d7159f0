/*
 * Passes the generated fee report's popup menu choices to the report by comparing each item's
 * action command with fixed label text.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Popup items (menu 194) of the generated fee report. */
final class VoucherActionListener implements ActionListener {

    private final GeneratedFeeReport owner;

    VoucherActionListener(GeneratedFeeReport owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Matching uses the exact label text; a command that matches none of the three labels is
        // ignored.
        if ("Fee Details".equals(command)) {
            owner.openFeeDetails();
        } else if ("Modify Fees".equals(command)) {
            owner.modifyFees();
        } else if ("Generate Receipt Voucher".equals(command)) {
            owner.generateReceiptVoucher();
        }
    }
}
