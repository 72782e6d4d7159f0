/*
 * An ActionListener whose actionPerformed body is empty, so any action it receives causes nothing
 * here, although it keeps a panel reference.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerNoopActionListener implements ActionListener {

    private SchemeVoucherPanel owner;

    OwnerNoopActionListener(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
    }
}
