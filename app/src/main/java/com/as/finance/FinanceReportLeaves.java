package com.as.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.SaleReportRequest;
import com.as.common.messages.TransactionReportRequest;

/**
 * Finance report leaves (FinanceMenu.onNodeAction) that ask with the request the code sends for their data:
 * Invoice Transactions and Over Adjusted Bills are FinanceReportView's transaction report (its refresh's
 * TransactionReportRequest, IT / ITOA: FinanceReportView titles ITOA "Over Adjusted Bills"), Vouchers Summary the
 * day book's request (D, DayBookAction) and Un-Flagged Entries its D_UNFLAG (DayBookController titles that reply "Un
 * Flagged Entries Report"), Sale Detail Report(Selection) the sale register's (SaleReportRequest SD,
 * SaleInvoiceTable.refreshTable) and No Adjustment Report its SD_NO_ADJ (SaleInvoiceTable titles that reply "No
 * Adjustment Report"), each for the financial year to date; Bank Reconciliation ReportDialogController2's "B";
 * Returns Status the GSTN status of the year (ReturnStatusFetcher, as ReturnStatusReport's Get Status); Show Reminders
 * ReportDialogController's "Show_Reminder"; and leaves whose report window ReportDialogFactory builds under another
 * name (the window's refresh asks).
 */
public final class FinanceReportLeaves {

    private FinanceReportLeaves() {
    }

    /** Opens or asks for the leaf's report; false where the leaf is none of these. */
    static boolean open(String name) {
        ClientDataCache context = ClientDataCache.getInstance();
        if (name.equals("Invoice Transactions") || name.equals("Over Adjusted Bills")) {
            TransactionReportRequest request = new TransactionReportRequest();
            request.setReportType(name.startsWith("Over") ? "ITOA" : "IT");
            request.setFromDate(context.getFinancialYearStart());
            request.setToDate(context.getTodayDate());
            request.setLedgerId(0);
            request.setLedgerType("S");
            request.setSale(true);
            context.submitRequest(request);
            return true;
        }
        if (name.equals("Vouchers Summary") || name.equals("Un-Flagged Entries")) {
            AttribRelRequest request = new AttribRelRequest();
            request.setFromDate(context.getFinancialYearStart());
            request.setToDate(context.getTodayDate());
            request.setRegisterType(context.getRegister().getRegisterType());
            request.setRequestType(name.startsWith("Un") ? "D_UNFLAG" : "D");
            request.setVoucherFilter("");
            context.submitRequest(request);
            return true;
        }
        if (name.equals("Sale Detail Report(Selection)") || name.equals("No Adjustment Report")) {
            SaleReportRequest request = saleDetailRequest();
            if (name.startsWith("No")) {
                request.setReportType("SD_NO_ADJ");
            }
            context.submitRequest(request);
            return true;
        }
        if (name.equals("Bank Reconciliation")) {
            com.daltavo.finance.ReportDialogController2.getInstance().configureDialog("B");
            return true;
        }
        if (name.equals("Returns Status")) {
            java.util.Calendar start = java.util.Calendar.getInstance();
            start.setTime(context.getFinancialYearStart());
            int year = start.get(java.util.Calendar.YEAR);
            com.as.client.asui.common.ReturnStatusFetcher.getInstance().fetchStatus(year + "-" + (year + 1) % 100);
            return true;
        }
        if (name.equals("Show Reminders")) {
            com.daltavo.finance.ReportDialogController.getInstance().showReport("Show_Reminder");
            return true;
        }
        String window = name.equals("ABC Analysis") ? "ABC Analysis Report" : name.equals("FMS Analysis") ? "FMS Analysis Report"
                : name.equals("Interest Calculation") ? "Interest Calculation Report"
                : name.equals("Current Stock List (Taxation)") ? "Current Stock Report"
                : name.equals("TDS Generation") ? "TDS Generation Report" : name.equals("TCS Generation") ? "TCS Generation Report"
                : name.equals("ESI Generation") ? "ESI Generation Report" : name.equals("PF Generation") ? "PF Generation Report" : null;
        if (window == null) {
            return false;
        }
        AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) context.getComponent(window);
        if (comp == null) {
            comp = new AsuiReportPanelTopComponent();
            comp.setReportType(window);
        }
        comp.open();
        comp.requestActive();
        return true;
    }

    /**
     * The request of a report whose reply ResponseDispatcher routes by command (OQR, SAAR, ABCA, FMSA): an
     * AttribRelRequest FIN of that request type, for the financial year to date where the report covers a period.
     */
    public static AttribRelRequest commandRequest(String command, boolean yearToDate) {
        AttribRelRequest request = new AttribRelRequest();
        request.setRequestType(command);
        request.setModuleName("FIN");
        if (yearToDate) {
            request.setFromDate(ClientDataCache.getInstance().getFinancialYearStart());
            request.setToDate(ClientDataCache.getInstance().getTodayDate());
        }
        return request;
    }

    /** The sale register's request for the sales of the financial year to date (SaleInvoiceTable.refreshTable's SD). */
    public static SaleReportRequest saleDetailRequest() {
        SaleReportRequest request = new SaleReportRequest();
        request.setFromDate(ClientDataCache.getInstance().getFinancialYearStart());
        request.setToDate(ClientDataCache.getInstance().getTodayDate());
        request.setReportType("SD");
        return request;
    }
}
