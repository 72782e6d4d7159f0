package com.as.client.asui.common;

/**
 * Reminder report: the reminders due, as the server lists them.
 */
public final class ReminderReport extends ResponseRowsReport {

    public ReminderReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Reminder Report", "Date", "Reminder", "Remarks");
    }
}
