/*
 * Keeps the day lookup in step with the period combo: choosing "Week Day" loads week day names,
 * and any other choice loads month days.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.DayHelper;

final class PeriodComboListener implements ActionListener {

    private EnterPoolMoneyGroupDialog dialog;

    PeriodComboListener(EnterPoolMoneyGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        // The test is on the item text, so it must match the string in the dialog's combo model
        // exactly.
        if (dialog.periodCombo.getSelectedItem().toString().equals("Week Day")) {
            dialog.dayField.setItems(DayHelper.getInstance().getWeekDays());
        } else {
            dialog.dayField.setItems(DayHelper.getInstance().getMonthDays());
        }
    }
}
