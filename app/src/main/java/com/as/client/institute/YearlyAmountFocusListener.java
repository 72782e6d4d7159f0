package com.as.client.institute;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Leaving the monthly amount field: the yearly amount follows from it. */
final class YearlyAmountFocusListener extends FocusAdapter {

    private final ChargesDialog2 owner;

    YearlyAmountFocusListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.monthlyAmountFieldFocusLost(e);
    }
}
