package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On each focus gain, passes the event and owner panel to the panel's amountFieldFocusGained.
 */
final class OwnerFocusRelay0 extends FocusAdapter {

    private SchemeVoucherPanel owner;

    OwnerFocusRelay0(SchemeVoucherPanel schemeVoucherPanel) {
        this.owner = schemeVoucherPanel;
    }

    public final void focusGained(FocusEvent focusevent) {
        owner.amountFieldFocusGained(focusevent);
    }
}
