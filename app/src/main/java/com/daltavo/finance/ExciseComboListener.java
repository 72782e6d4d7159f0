package com.daltavo.finance;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Excise tax (discount in tax mode 8) chosen in the book window (SalesBookDialog): the focus goes on to the next field of the form, in the window's focus order.
 */
final class ExciseComboListener implements ActionListener {

    private final SalesBookDialog owner;

    ExciseComboListener(SalesBookDialog owner) {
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
