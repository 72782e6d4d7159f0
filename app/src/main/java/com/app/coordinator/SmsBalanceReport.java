package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * SMS Balance Report: the SMS credits left per company, as the server lists them.
 */
public final class SmsBalanceReport extends CoordinatorReport {

    public SmsBalanceReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "SMS Balance Report", "Company", "SMS Balance");
    }
}
