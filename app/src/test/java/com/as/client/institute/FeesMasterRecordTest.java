package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeMonthMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute Reports > Fees Master Record (runs under a display): a class's fee generation, as the
 * Fee Generation form fills it (its period in months and its date), is listed with that period
 * and fee date.
 */
public class FeesMasterRecordTest {

    @Test(timeout = 60000)
    public void listsTheGeneratedPeriodAndDate() throws Exception {
        PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();
        Date day = new Date();
        FeeGenerationMessage fee = new FeeGenerationMessage();
        fee.setClassId(1L);
        fee.setFromMonth(4);
        fee.setPeriodMonths(3L);
        fee.setToMonth(6L);
        fee.setDate(day);
        FeeMonthMessage reply = new FeeMonthMessage();
        reply.setReportKey("Fee_Generation_Master");
        reply.setRecords(new Vector<Object>(java.util.List.of(fee)));

        final FeesMasterReport[] report = new FeesMasterReport[1];
        EventQueue.invokeAndWait(() -> {
            report[0] = new FeesMasterReport(handler, new AsuiReportPanelTopComponent());
            report[0].onMessage(reply);
        });
        assertEquals("Quarterly", report[0].getValueAt(0, 5));
        assertEquals(day, report[0].getValueAt(0, 6));
    }
}
