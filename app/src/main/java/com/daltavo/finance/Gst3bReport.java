package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.messages.GroupBalanceRequest;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;

/**
 * GST3B Report (Reports > Tax Reports > GST > GST Returns, Tax Reporting > GST Returns): the outward supplies of the
 * month to date, the net sales credited to each sale book (a ledger of book type S) in the period, from the ledgers'
 * balances the group balance gives (ClosingBalanceReport, without openings) (ReportDialogFactory: "GST3B Report").
 */
public final class Gst3bReport extends ClosingBalanceReport {

    public Gst3bReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "GST3B Report", "Nature of Supplies", "Sale Book", "Total Taxable Value");
    }

    /** The month's movements: from its first day to the session's day. */
    @Override
    protected Message request() {
        GroupBalanceRequest request = (GroupBalanceRequest) super.request();
        if (request == null) {
            return null;
        }
        java.sql.Date today = context.getTodayDate();
        request.setFromDate(java.sql.Date.valueOf(today.toLocalDate().withDayOfMonth(1)));
        request.setToDate(today);
        return request;
    }

    @Override
    protected boolean withOpenings() {
        return false;
    }

    @Override
    protected boolean takes(LedgerAccount ledger) {
        return "S".equals(ledger.getBookType());
    }

    @Override
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector rows = new Vector();
        for (Map.Entry<LedgerAccount, BigDecimal> e : closings.entrySet()) {
            if (e.getValue().signum() != 0) {
                Vector row = new Vector();
                row.add("Outward taxable supplies (other than zero rated, nil rated and exempted)");
                row.add(e.getKey().getName());
                row.add(e.getValue().negate());
                rows.add(row);
            }
        }
        return rows;
    }
}
