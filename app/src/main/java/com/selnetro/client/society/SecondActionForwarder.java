package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to ConsumptionChartPanel.cancelButtonAction, together with the panel
 * it was built for.
 */
final class SecondActionForwarder implements ActionListener {
    private ConsumptionChartPanel panel;

    SecondActionForwarder(ConsumptionChartPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ConsumptionChartPanel.cancelButtonAction(this.panel, evt);
    }
}
