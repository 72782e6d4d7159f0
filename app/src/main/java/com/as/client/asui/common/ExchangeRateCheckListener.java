/*
 * Action listener that keeps the dashboard component given at construction and forwards each
 * action event, unchanged, to its exchangeRateCheckBoxActionPerformed, adding no logic of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of ExchangeRateCheckListener to DashBoardWindowTopComponent.exchangeRateCheckBoxActionPerformed.
 */
final class ExchangeRateCheckListener implements ActionListener {

    private final DashBoardWindowTopComponent owner;

    ExchangeRateCheckListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.exchangeRateCheckBoxActionPerformed(event);
    }
}
