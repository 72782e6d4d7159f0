package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ResponseRowsReport;
import com.as.common.Message;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.LedgerAccount;

/**
 * GST Reverse Charges (ReportDialogFactory: "GST Reverse Charges"): the rows of the server's reply to this report's
 * request (Tax Reporting > GST Reverse: GET_REVERSE_TAX_REP, ResponseDispatcher), the reverse-charge purchases of the
 * parties and period asked, each shown by its party, invoice number, date, amount and voucher.
 */
public final class GstReverseChargesReport extends ResponseRowsReport {

    public GstReverseChargesReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "GST Reverse Charges", "Party", "Invoice No", "Date", "Amount", "Voucher");
    }

    @Override
    protected Object cell(Object row, int col) {
        if (!(row instanceof InvoiceDocument)) {
            return super.cell(row, col);
        }
        InvoiceDocument purchase = (InvoiceDocument) row;
        switch (col) {
            case 1:
                LedgerAccount party = context.getLedgerAccountsById().get(purchase.getPartyLedgerId());
                return party != null ? party.getName() : "";
            case 2:
                return purchase.getInvoiceNo();
            case 3:
                return purchase.getInvoiceDate();
            case 4:
                return purchase.getInvoiceAmount();
            default:
                return purchase.getVoucherId();
        }
    }

    /** The reply's rows, shown. */
    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        view.getTable().setRows(rows);
    }
}
