package com.daltavo.finance;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tax-1 chosen in the book window (SalesBookDialog): the focus goes on to the next field of the form (Tax-2), in the window's focus order.
 */
final class Tax1ComboListener implements ActionListener {

    private final SalesBookDialog owner;

    Tax1ComboListener(SalesBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Component next = owner.getFocusTraversalPolicy().getComponentAfter(owner, (Component) event.getSource());
        if (next != null) {
            next.requestFocusInWindow();
        }
    }
}
