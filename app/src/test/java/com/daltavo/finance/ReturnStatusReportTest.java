package com.daltavo.finance;

import static org.junit.Assert.assertEquals;

import com.as.report.PrintTestSupport;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.admin.AdminResponse;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ReturnFilingRecord;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Vector;

import org.junit.Test;

/**
 * Returns status, quarterly: a due return is named by its tax group and form (GST 1, form 3 = GSTR3B), only
 * quarter-end periods are listed, the filed return of the same type and period gives its ARN, and the
 * GSTR-3B due day moves by the quarterly 2 days plus the company's GSTR-3B days (TaxCalculator).
 */
public class ReturnStatusReportTest {

    private static AdminResponse due(long group, long form, String period, String lastDate) throws Exception {
        AdminResponse row = new AdminResponse();
        PrintTestSupport.set(row, "C", group);
        PrintTestSupport.set(row, "d", form);
        row.setReturnPeriod(period);
        row.setLastDate(Date.valueOf(lastDate));
        return row;
    }

    @Test
    public void dueReturnsAreNamedAndMatchedToTheFiledOnes() throws Exception {
        System.setProperty("java.awt.headless", "true");
        ClientDataCache.getInstance().configure(new BranchInfo());
        AppCache2.getInstance().getGstConfig().setRows(2);

        Vector dueReturns = new Vector();
        dueReturns.add(due(1, 3, "062026", "2026-07-20"));
        dueReturns.add(due(1, 1, "052026", "2026-06-11"));   // not a quarter's end: left out
        dueReturns.add(due(1, 5, "062026", "2026-07-20"));   // no such return type: left out
        ReturnFilingRecord filed = new ReturnFilingRecord();
        PrintTestSupport.set(filed, "returnType", "GSTR3B");
        PrintTestSupport.set(filed, "returnPeriod", "062026");
        PrintTestSupport.set(filed, "h", "AA290626123456X");
        PrintTestSupport.set(filed, "q", Date.valueOf("2026-07-22"));
        PrintTestSupport.set(filed, "status", "Filed");
        Vector filedReturns = new Vector();
        filedReturns.add(filed);
        AttribRelRequest reply = new AttribRelRequest();
        PrintTestSupport.set(reply, "dueReturns", dueReturns);
        PrintTestSupport.set(reply, "filedReturns", filedReturns);

        AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        ReturnStatusReport report = new ReturnStatusReport(null, panel);
        report.loadReturns(reply);

        assertEquals("Returns Status Report: Quaterly", report.getReportTitle());
        assertEquals(1, panel.getTable().getRows().size());
        assertEquals("GST", report.getValueAt(0, 1));
        assertEquals("GSTR3B", report.getValueAt(0, 2));
        assertEquals("062026", report.getValueAt(0, 3));
        int days = 2 + TaxCalculator.getInstance().getReturnFrequency();
        assertEquals(LocalDate.of(2026, 7, 20).plusDays(days).toString(), report.getValueAt(0, 4).toString());
        assertEquals("AA290626123456X", report.getValueAt(0, 7));
        assertEquals("Filed", report.getValueAt(0, 10));
        assertEquals(1, filed.getMatchFlag());
    }
}
