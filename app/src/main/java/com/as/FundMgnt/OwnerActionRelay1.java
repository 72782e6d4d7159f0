package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, together with the held panel, to the panel's schemeSelectorActionPerformed.
 */
final class OwnerActionRelay1 implements ActionListener {

    private SchemeVoucherPanel owner;

    OwnerActionRelay1(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        owner.schemeSelectorActionPerformed(actionevent);
    }
}
