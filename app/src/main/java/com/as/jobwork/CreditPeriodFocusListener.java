/*
 * Passes focus gained and focus lost on the credit period field to the static SalesOrderPanel
 * methods, handing over the held panel and the event.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Credit period field of the sales order.
 */
final class CreditPeriodFocusListener extends FocusAdapter {

    private SalesOrderPanel panel;

    CreditPeriodFocusListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SalesOrderPanel.creditPeriodFocusGained(panel, e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        SalesOrderPanel.creditPeriodFocusLost(panel, e);
    }
}
