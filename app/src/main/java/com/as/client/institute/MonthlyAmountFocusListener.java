package com.as.client.institute;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Leaving the yearly amount field: the monthly amount follows from it. */
final class MonthlyAmountFocusListener extends FocusAdapter {

    private final ChargesDialog2 owner;

    MonthlyAmountFocusListener(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.yearlyAmountFieldFocusLost(e);
    }
}
