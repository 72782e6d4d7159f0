/*
 * An ActionListener that keeps a SchemeVoucherPanel reference, but its empty actionPerformed makes
 * every received action do nothing here.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerNoopActionListener2 implements ActionListener {

    private SchemeVoucherPanel owner;

    OwnerNoopActionListener2(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
    }
}
