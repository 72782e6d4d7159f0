package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.AttribRelRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MIS Reporting > Target Report (needs a display): the leaf opens the first commit's "Target_Report" dialog, whose
 * Submit reads the chosen target option as a FlagRequest and asks the targets of its type; an answer with rows
 * opens the "Target_Report" window.
 */
public class TargetReportLeafTest {

    @Test(timeout = 60000)
    public void targetsAskedByTheChosenOptionOpenTheReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Target Report");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the dialog is shown", dialog);
        assertEquals("Target Report", dialog.getTitle());
        SwingUtilities.invokeAndWait(() -> {
            dialog.getToDateField().setDate(new Date());
            dialog.getFirstCombo().setSelectedText("On Sale");
            dialog.getSecondCombo().setSelectedText("Accounts Target");
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("Target_Report", sent.getRequestType());
        assertEquals(1L, PrintTestSupport.get(sent, "targetType"));

        // the server's answer: one ledger's target row (an empty list shows "There is no data to show.")
        com.as.common.DataRecord row = new com.as.common.DataRecord();
        PrintTestSupport.set(row, "accountId", 103);
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("Target_Report");
        reply.setData(new Vector(java.util.Arrays.asList(row)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Target_Report");
        assertNotNull("the reply opens the target report", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());
        PrintTestSupport.disposeWindows();
    }
}
