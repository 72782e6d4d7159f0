package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the weekday items of CompanyDetailsDialog's weekly-off popup: a click ticks the day
 * and closes the popup, so the popup is shown again until the Apply entry hides it.
 */
final class WeeklyOffItemListener implements ActionListener {

    private final CompanyDetailsDialog owner;

    WeeklyOffItemListener(CompanyDetailsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (owner.weeklyOffMenu != null) {
            owner.weeklyOffMenu.setVisible(true);
        }
    }
}
