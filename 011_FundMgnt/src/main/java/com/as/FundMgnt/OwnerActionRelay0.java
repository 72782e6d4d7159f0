package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, together with the held panel, to SchemeVoucherPanel.access$000.
 */
final class OwnerActionRelay0 implements ActionListener {

    private SchemeVoucherPanel owner;

    OwnerActionRelay0(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        SchemeVoucherPanel.access$000(owner, actionevent);
    }
}
