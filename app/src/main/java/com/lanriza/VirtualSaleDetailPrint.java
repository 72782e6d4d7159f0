package com.lanriza;

import com.as.common.messages.CityWiseReportRequest;

/**
 * The sale register's "Book Wise Statement With Out Discount" (004 SaleInvoiceTable report 18):
 * the register sends the selected vouchers as a "B_Virtual_SD" request (party of the first row,
 * period, title as message key) and the finance dispatcher hands the server's answer here. It is
 * AccountStatementPrinter2's book wise statement of the answer's accounts (printVouchers: every
 * account's entries, "ONLY_FOR_DISC" layout Book_Wise_Stmt, the message key as title, the
 * answer's account type, B_Virtual ordering for "B_Virtual").
 */
public final class VirtualSaleDetailPrint {

    public void print(CityWiseReportRequest reply) {
        new AccountStatementPrinter2().printVouchers(reply);
    }
}
