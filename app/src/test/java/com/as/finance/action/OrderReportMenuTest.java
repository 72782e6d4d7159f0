package com.as.finance.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.commonUI.ReportDialog;
import com.as.report.PrintTestSupport;

import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/** Reports > Order Report (needs a display) asks the order report's period as the explorer's leaf does (OrderReportLeafTest goes on from there). */
public class OrderReportMenuTest {

    @Test(timeout = 60000)
    public void theMenuEntryAsksThePeriod() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new com.as.finance.Installer().restored();
        SwingUtilities.invokeAndWait(() -> SystemAction.get(OrderReportAction.class).performAction());
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Order Report", dialog.getTitle());
        PrintTestSupport.disposeWindows();
    }
}
