package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * UnAdjusted Voucher: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "UnAdjusted Voucher").
 */
public final class UnAdjustedVoucherReport extends ReplyRowsReport {

    public UnAdjustedVoucherReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "UnAdjusted Voucher");
    }

    /** Asked in its period dialog, ReportDialogController "UAV": account, voucher type, period; its reply (InvoiceInfoResponse 330, R_Adv) AppContext shows in this open window. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("UAV");
    }

    /** The reply's vouchers (InvoiceInfoResponse: its invoices, a field with no getter) as this report's rows. */
    @Override
    public void onMessage(com.as.common.Message message) {
        if (message instanceof com.as.common.messages.InvoiceInfoResponse) {
            com.as.common.messages.AttribRelRequest rows = new com.as.common.messages.AttribRelRequest();
            rows.setData(((com.as.common.messages.InvoiceInfoResponse) message).invoices);
            message = rows;
        }
        super.onMessage(message);
    }
}
