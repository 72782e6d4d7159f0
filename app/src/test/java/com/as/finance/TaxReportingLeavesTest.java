package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tax Reporting's "GST Returns" and "GST Reverse" leaves (needs a display): GST Returns opens the report its menu
 * action opens (GST3B Report); GST Reverse opens the period dialog for the reverse-charge parties, whose OK asks
 * the reverse-tax report of the chosen party and period; the answer (the party's reverse-charge purchases) opens
 * "GST Reverse Charges" with them.
 */
public class TaxReportingLeavesTest {

    @Test(timeout = 60000)
    public void gstReturnsAndGstReverseOpenTheirReports() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount party = new LedgerAccount(); // a party under the reverse-charge mechanism, as the login lists it
        set(party, "id", 116L);
        party.setName("Verma Transport");
        TaxDetails tax = new TaxDetails();
        tax.setTaxType(8);
        party.setTaxDetails(tax);
        cache.getLedgerAccountsById().put(116L, party);
        cache.getLedgerAccountsByName().put(party.getName(), party);
        cache.getAccountRecords().add(party);
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode returns = new MenuNode("GST Returns");
        returns.setNodeCode(530);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(returns));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("GST3B Report");
        assertNotNull(report);
        assertTrue(report.isOpened());

        MenuNode reverse = new MenuNode("GST Reverse");
        reverse.setNodeCode(318);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(reverse));
        PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("GST Reverse", dialog.getTitle());
        PeriodSelectionDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            shown.getToDateField().setDate(new Date());
            shown.getSelectionCombo().setSelectedText("Verma Transport");
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("GET_REVERSE_TAX_REP", sent.getReportType());
        assertEquals(116L, sent.getItems().get(0));

        // the server's answer: the party's reverse-charge purchases in the period, under the report type as command
        InvoiceDocument purchase = new InvoiceDocument();
        purchase.setPartyLedgerId(116L);
        purchase.setInvoiceNo("501");
        purchase.setInvoiceDate(new java.sql.Date(sent.getToDate().getTime()));
        purchase.setInvoiceAmount(new BigDecimal("350"));
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand(sent.getReportType());
        reply.setData(new Vector(Arrays.asList(purchase)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent charges = (AsuiReportPanelTopComponent) cache.getComponent("GST Reverse Charges");
        assertNotNull("the reply opens GST Reverse Charges", charges);
        assertTrue(charges.isOpened());
        assertEquals(1, charges.getTable().getRows().size());
        assertEquals("Verma Transport", charges.getTable().getDataSource().getValueAt(0, 1));
        assertEquals("501", charges.getTable().getDataSource().getValueAt(0, 2));
        PrintTestSupport.disposeWindows();
    }
}
