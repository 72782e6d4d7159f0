/*
 * Forwards focus gained on the sales order's description field to SalesOrderPanel's static
 * handler, with the panel held from construction and the event.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Description field of the sales order gaining focus.
 */
final class DescriptionFocusListener extends FocusAdapter {

    private SalesOrderPanel panel;

    DescriptionFocusListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SalesOrderPanel.descriptionFocusGained(panel, e);
    }
}
