/*
 * Walks the tax calendar round trip in three stages that share one wired output and one
 * ReportRequest. First, an empty GET_TAX_CALENDAR list opens the report, its add action opens
 * TaxCalendarDialog, and the dialog's private fields are filled through reflection and saved.
 * Next, the CompanyDetail read back from the output gets response 81 and is handed to the handler,
 * which is expected to show a confirmation. Last, the same request, now holding the sent entry,
 * refills the report.
 */
package com.app.coordinator;

import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.TaxCalendarDialog;
import com.as.common.admin.CompanyDetail;
import com.as.common.admin.TaxCalendarEntry;
import com.as.common.messages.ReportRequest;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Coordinator > Service Reports > Tax Calendar (needs a display): Add, an entry typed and saved goes out as the
 * CompanyDetail ADD_TAX_CALENDAR carrying it; the answer 81 says it is added, and the report's list reply shows it.
 */
public class TaxCalendarAddTest {

    @Test(timeout = 60000)
    public void addedEntryIsSentConfirmedAndListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ReportRequest list = new ReportRequest();
        list.setModuleName("CORD");
        list.setAction("GET_TAX_CALENDAR");
        // An empty list still opens the report window, giving the add action a view to start from.
        list.setDataList(new Vector());
        SwingUtilities.invokeAndWait(() -> {
            CoordinatorMessageHandler.getInstance().handleMessage(list);
            AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Tax Calendar Report");
            // The returned value is not used; only what the call does to the dialog matters.
            view.getTable().getDataSource().getAddBtnAction();
            TaxCalendarDialog dialog = TaxCalendarDialog.getInstance();
            // The reflective get throws checked exceptions that a Runnable lambda cannot throw, so
            // they are rethrown wrapped in RuntimeException.
            try {
                ((JTextField) get(dialog, "companyField")).setText("1");
                ((JTextField) get(dialog, "returnTypeField")).setText("GSTR-1");
                ((JTextField) get(dialog, "returnPeriodField")).setText("Monthly");
                ((DateField) get(dialog, "lastDateField")).setDate(java.sql.Date.valueOf("2027-01-11"));
                ((JTextField) get(dialog, "mobile1Field")).setText("9800000001");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            PrintTestSupport.button(dialog.getContentPane(), "Save").doClick();
        });
        // Read after invokeAndWait returns, so the Save click has already written its message.
        CompanyDetail sent = PrintTestSupport.sent(out, CompanyDetail.class);
        assertNotNull(sent);
        assertEquals("ADD_TAX_CALENDAR", sent.getMsg_key());
        TaxCalendarEntry entry = sent.getTaxCalendarEntry();
        assertEquals("GSTR-1", entry.getReturnType());
        // The text "1" typed into the company field is expected to arrive as the long id 1.
        assertEquals(1L, entry.getCompanyId());

        // the server keeps the entry and answers 81
        sent.setResponse_id(81);
        // Response 81 and the original-client mark together make the message the reply the handler
        // answers with its confirmation.
        sent.setOriginalClient(true);
        // Queued with invokeLater rather than invokeAndWait. If the handler's dialog is modal,
        // invokeAndWait would not return until it closed, while shownMessageDialog has to find it
        // open from the test thread.
        SwingUtilities.invokeLater(() -> CoordinatorMessageHandler.getInstance().handleMessage(sent));
        JDialog added = PrintTestSupport.shownMessageDialog();
        assertNotNull(added);
        // The option pane is expected as the dialog's first content component, and its message
        // must contain the confirmation text.
        assertTrue(String.valueOf(((JOptionPane) added.getContentPane().getComponent(0)).getMessage()).contains("Tax added Successfully."));
        SwingUtilities.invokeAndWait(added::dispose);

        // the list asked again holds it
        Vector held = new Vector();
        held.add(entry);
        // Reuses the first request with the entry that was sent, standing in for the list the
        // server would send back.
        list.setDataList(held);
        Object[] row = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            CoordinatorMessageHandler.getInstance().handleMessage(list);
            AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Tax Calendar Report");
            // Columns 2 and 3 are expected to show the return type and return period typed in the
            // dialog.
            row[0] = view.getTable().getDataSource().getValueAt(0, 2);
            row[1] = view.getTable().getDataSource().getValueAt(0, 3);
            view.close();
        });
        assertEquals("GSTR-1", row[0]);
        assertEquals("Monthly", row[1]);
    }
}
