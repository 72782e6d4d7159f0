package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ConsumptionChartPanel.submitButtonAction, together with the panel
 * it was built for.
 */
final class FirstActionForwarder implements ActionListener {
    private ConsumptionChartPanel panel;

    FirstActionForwarder(ConsumptionChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ConsumptionChartPanel.submitButtonAction(this.panel, evt);
    }
}
