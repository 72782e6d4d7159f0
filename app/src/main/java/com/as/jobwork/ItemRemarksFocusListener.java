package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Item remarks field of the sales order gaining focus.
 */
final class ItemRemarksFocusListener extends FocusAdapter {

    private SalesOrderPanel panel;

    ItemRemarksFocusListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SalesOrderPanel.itemRemarksFocusGained(panel, e);
    }
}
