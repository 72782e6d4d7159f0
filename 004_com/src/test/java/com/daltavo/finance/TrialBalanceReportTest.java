package com.daltavo.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.LedgerBalance;
import com.as.common.messages.AttribRelRequest;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** A report window the factory builds without columns of its own shows the rows of the reply it is handed, one column per field of a row. */
public class TrialBalanceReportTest {

    @Test
    public void fillsFromTheReplyRows() {
        LedgerBalance cash = new LedgerBalance();
        cash.setDebit(new BigDecimal("120.50"));
        LedgerBalance bank = new LedgerBalance();
        bank.setCredit(new BigDecimal("80"));
        Vector rows = new Vector();
        rows.add(cash);
        rows.add(bank);
        AttribRelRequest reply = new AttribRelRequest();
        reply.setData(rows);

        AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        TrialBalanceReport report = new TrialBalanceReport(null, panel);
        report.onMessage(reply);

        assertEquals(2, panel.getTable().getRows().size());
        List<String> columns = Arrays.asList(report.getColumnNames());
        assertEquals("S.No", columns.get(0));
        assertTrue(columns.contains("Debit") && columns.contains("Credit"));
        assertEquals(2, report.getValueAt(1, 0));
        assertEquals(new BigDecimal("120.50"), report.getValueAt(0, columns.indexOf("Debit")));
        assertEquals(new BigDecimal("80"), report.getValueAt(1, columns.indexOf("Credit")));
    }
}
