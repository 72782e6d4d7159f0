package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tax Reporting's "GST Returns" and "GST Reverse" leaves (needs a display): GST Returns opens the report its menu
 * action opens (GST3B Report); GST Reverse opens the period dialog for the reverse-charge parties, whose OK asks
 * the reverse-tax report of the chosen party and period.
 */
public class TaxReportingLeavesTest {

    @Test(timeout = 60000)
    public void gstReturnsAndGstReverseOpenTheirReports() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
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
        PeriodSelectionDialog dialog = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof PeriodSelectionDialog && w.isVisible()) {
                dialog = (PeriodSelectionDialog) w;
            }
        }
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
        PrintTestSupport.disposeWindows();
    }
}
