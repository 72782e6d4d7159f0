package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, together with the held panel, to SchemeVoucherPanel.access$100.
 */
final class OwnerActionRelay1 implements ActionListener {

    private SchemeVoucherPanel owner;

    OwnerActionRelay1(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        SchemeVoucherPanel.access$100(owner, actionevent);
    }
}
