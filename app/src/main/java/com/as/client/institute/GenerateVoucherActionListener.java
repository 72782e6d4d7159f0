package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Generate Financial Voucher" popup item of the fees master report. */
final class GenerateVoucherActionListener implements ActionListener {

    private final FeesMasterReport owner;

    GenerateVoucherActionListener(FeesMasterReport owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.generateVoucher();
    }
}
