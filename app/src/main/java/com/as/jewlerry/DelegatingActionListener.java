/*
 * Forwards every action event to changeTranRate on the held AllocationItemReport without reading
 * the event, so the report decides the outcome.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {

    private AllocationItemReport handler;

    DelegatingActionListener(AllocationItemReport handler) {
        this.handler = handler;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        handler.changeTranRate();
    }
}
