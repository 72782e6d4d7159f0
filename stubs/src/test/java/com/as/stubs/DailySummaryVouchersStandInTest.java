package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.TdsEntry;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.VoucherMessage;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * Data Input > Journal saved, then Utility > Daily Information (ReportDialogController "DSR"): the Daily Summary lists
 * the held journal voucher, credited by its total.
 */
public class DailySummaryVouchersStandInTest {

    @Test(timeout = 60000)
    public void dailySummaryListsTheSavedJournal() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        java.sql.Date day = java.sql.Date.valueOf("2026-12-15");
        VoucherMessage journal = new VoucherMessage(); // as JournalVoucherPanel's Submit sends it
        journal.setModuleName("FIN");
        journal.setVoucherType("J");
        journal.setDate(day);
        journal.setOldName("500");
        journal.setItems(new Vector());
        server.answer(journal);

        ResponseMessage asked = new ResponseMessage();
        asked.setModuleName("FIN");
        asked.setReportName("DailySummaryReport");
        asked.setFromDate(day);
        asked.setToDate(day);
        Vector rows = ((ResponseMessage) server.answer(asked).get(0)).getRows();
        assertEquals(1, rows.size());
        assertEquals("J", ((TdsEntry) rows.get(0)).getVoucherType());
    }
}
