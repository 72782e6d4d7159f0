package com.as.client.asui.common;

import com.as.common.messages.PendingRequest;

import java.awt.GraphicsEnvironment;

import org.junit.Assume;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * CompanyDetailsDialog's print button: the registry builds a modal print dialog, and the
 * "COMP_PRINT" report code turns the sales-man settings form into the company print form; the
 * sales-man settings form loads a user's settings saved with no tour chart and no cash account.
 * Needs a display (Xvfb).
 */
public class CompanyPrintDialogTest {

    @Test
    public void printCodeSwitchesToCompanyPrintForm() {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        // the logged-in user, as the login reply sets it
        ClientDataCache.getInstance().setUserInfo(new PendingRequest());
        WindowRegistry registry = new WindowRegistry(ClientDataCache.getInstance());

        SalesManSettingsDialog dialog = registry.createPrintDialog(true);
        assertTrue(dialog.isModal());
        assertNotSame(dialog, registry.createPrintDialog(true));

        dialog.setReportCode("COMP_PRINT");
        assertEquals("Print Company Detail", dialog.getTitle());
        dialog.dispose();
    }

    @Test
    public void settingsSavedWithEmptyListsLoad() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        ClientDataCache.getInstance().setUserInfo(new PendingRequest());
        SalesManSettingsDialog dialog = new WindowRegistry(ClientDataCache.getInstance()).getSalesmanMasterWindow(true);
        PendingRequest stored = new PendingRequest();
        stored.setUserId(7L);
        stored.setTourCharts("");
        stored.setCashAccounts("");

        dialog.loadSettings(stored);
        assertEquals("", ((javax.swing.JTextField) com.as.report.PrintTestSupport.get(dialog, "tourChartField")).getText());
        dialog.dispose();
    }
}
