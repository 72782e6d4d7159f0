package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On each focus gain, passes the event and owner panel to SchemeVoucherPanel.access$400.
 */
final class OwnerFocusRelay0 extends FocusAdapter {

    private SchemeVoucherPanel owner;

    OwnerFocusRelay0(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void focusGained(FocusEvent focusevent) {
        SchemeVoucherPanel.access$400(owner, focusevent);
    }
}
