package com.as.client.asui.common;

import java.util.Vector;

/**
 * The company balance summary of a ledger (004 AccountStatement sends LED_COM_BAL_SMMRY, the finance
 * reply dispatcher shows the reply's rows here).
 */
public final class BalanceSummaryView extends ReplyRowsDialog {

    private final Vector data;

    public BalanceSummaryView(Vector data) {
        super("Balance Summary");
        this.data = data;
    }

    /**
     * Shows the rows under the report's title (the request's text); the headings of the account and
     * type columns go in the title line.
     */
    public void show(String title, String accountHeading, String typeHeading, boolean visible) {
        setTitle(title);
        host.setReportTitle(title + " (" + accountHeading + " / " + typeHeading + ")");
        setRows(data);
        setVisible(visible);
    }
}
