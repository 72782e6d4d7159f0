/*
 * Checks how cash and bank book replies reach the shared "CashBook" window through
 * FinanceMessageHandler2. The running balance starts from the opening amount, adds each row's in
 * amount and subtracts its out amount. A second reply for another book does not add buttons again.
 * Modify on a selected row asks the server for its voucher. Each test calls login first, because
 * the handler needs the session it sets up.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.report.PrintTestSupport;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.DataRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.VoucherRequest;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/** The cash book's reply (CBRes) opens the CashBook window; its rows show the balance running on from the opening. */
public class CashBookReportTest {

    /**
     * Builds a book row with a voucher number and exact in and out amounts. Both amounts are
     * given, so the balance arithmetic never meets a null.
     */
    private static DataRecord row(int voucherNo, String in, String out) throws Exception {
        DataRecord r = new DataRecord();
        PrintTestSupport.set(r, "voucherNo", voucherNo);
        r.setInAmount(new BigDecimal(in));
        r.setOutAmount(new BigDecimal(out));
        return r;
    }

    private static void login() throws Exception {
        // Gives each test a fresh temporary platform user directory.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // the company session the login leaves: its settings (date format) and the user's access level
        BranchInfo branch = new BranchInfo();
        PrintTestSupport.set(branch, "settings", new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        PrintTestSupport.set(ClientDataCache.getInstance(), "mode", "A");
        ClientDataCache.getInstance().getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
    }

    @Test
    public void theReplyFillsTheCashBookWithItsRunningBalance() throws Exception {
        login();
        Vector entries = new Vector();
        entries.add(row(1, "200", "0"));
        entries.add(row(2, "0", "50"));
        ItemRateResponse reply = new ItemRateResponse();
        // responseType, openingBalance and entries are written reflectively on the reply.
        PrintTestSupport.set(reply, "responseType", "CBRes");
        PrintTestSupport.set(reply, "openingBalance", new BigDecimal("1000"));
        PrintTestSupport.set(reply, "entries", entries);
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));

        FinanceMessageHandler2.getInstance().handleReportResponse(reply);

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("CashBook");
        CashBookReport book = (CashBookReport) window.getTable().getDataSource();
        assertEquals(2, window.getTable().getRows().size());
        // Column 8 holds the running balance: 1000 opening plus 200 in is 1200.
        assertEquals(0, new BigDecimal("1200").compareTo((BigDecimal) book.getValueAt(0, 8)));
        // The next row carries the balance on: 1200 less 50 out is 1150.
        assertEquals(0, new BigDecimal("1150").compareTo((BigDecimal) book.getValueAt(1, 8)));
    }

    /** Books > Cash Book, then Bank Book: the one CashBook window shows the book's buttons once. */
    @Test
    public void theBankBookAfterTheCashBookHasOneSetOfButtons() throws Exception {
        login();
        // The cash book reply and then the bank book reply, both empty, are sent to the same
        // window.
        for (String type : new String[]{"CBRes", "BBRes"}) {
            ItemRateResponse reply = new ItemRateResponse();
            PrintTestSupport.set(reply, "responseType", type);
            PrintTestSupport.set(reply, "entries", new Vector());
            reply.setFromDate(java.sql.Date.valueOf("2026-12-14"));
            reply.setToDate(java.sql.Date.valueOf("2026-12-14"));
            FinanceMessageHandler2.getInstance().handleReportResponse(reply);
        }

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("CashBook");
        // Counts toolbar buttons labelled "Modify". If each reply added its own buttons, the count
        // here would be 2.
        int modify = 0;
        for (java.awt.Component c : window.getTable().getToolbar().getComponents()) {
            if (c instanceof javax.swing.JButton && "Modify".equals(((javax.swing.JButton) c).getText())) {
                modify++;
            }
        }
        assertEquals(1, modify);
    }

    /** Modify on a book row whose voucher carries no type asks for that voucher by its invoice id. */
    @Test
    public void modifyOfARowWithoutVoucherTypeAsksForItsVoucher() throws Exception {
        login();
        // Captures what the client writes, so the outgoing request can be read back.
        java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
        DataRecord row = row(7, "300", "0");
        row.setDate(java.sql.Date.valueOf("2026-12-05"));
        // The row has an invoice id, "9", and no voucher type.
        PrintTestSupport.set(row, "invoiceId", "9");
        Vector entries = new Vector();
        entries.add(row);
        ItemRateResponse reply = new ItemRateResponse();
        PrintTestSupport.set(reply, "responseType", "CBRes");
        PrintTestSupport.set(reply, "openingBalance", new BigDecimal("1000"));
        PrintTestSupport.set(reply, "entries", entries);
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));
        FinanceMessageHandler2.getInstance().handleReportResponse(reply);

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("CashBook");
        // modifySelectedEntry works on the table's selection, so row 0 is selected first.
        window.getTable().getTable().setRowSelectionInterval(0, 0);
        CashBookReport.modifySelectedEntry((CashBookReport) window.getTable().getDataSource());

        // Reads back the VoucherRequest found in the captured output. It is null if none was
        // written.
        VoucherRequest sent = PrintTestSupport.sent(wire, VoucherRequest.class);
        assertNotNull("the voucher is asked for", sent);
        assertEquals("9", PrintTestSupport.get(sent, "voucherId"));
    }
}
