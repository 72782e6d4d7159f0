package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import javax.swing.SwingUtilities;
import org.junit.Test;

import static org.junit.Assert.*;

/** Add on the ESI PF report opens the employee master (its join date still empty). */
public class EsiPfReportAddTest {

    @Test
    public void addOpensTheEmployeeMaster() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        // the company's account group the master binds its ledger lookup to
        com.as.common.messages.AccountGroup liabilities = new com.as.common.messages.AccountGroup();
        liabilities.setId(7L);
        liabilities.setName("Other Current Liabilities");
        com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups().add(liabilities);
        SwingUtilities.invokeAndWait(() -> {
            EsiPfDetailedReport report = new EsiPfDetailedReport(PayrollManager.getInstance(), new AsuiReportPanelTopComponent());
            report.getAddBtnAction();
            EmployeeMasterDialog master = PayrollManager.getInstance().getActions().getEmployeeMasterDialog(false);
            assertNotNull(master);
            assertTrue(master.isVisible());
            master.dispose();
        });
    }
}
