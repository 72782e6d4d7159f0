/*
 * Saves a sales query through QueryEntryDialog and checks the QueryMessage written to the captured
 * stream: its key and module. The same message, with a response id set and marked for this client,
 * goes back through CrmMessageHandler, and the test checks the modal confirmation. Finally a
 * GET_SALE_QUERY event holding that query is given to a new report, which must list it in one row.
 */
package com.as.crm;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.QueryMessage;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * CRM > Data Input > Sales Query: a query saved goes to the server as ADD_SALE_QUERY, its answer (1304) is confirmed,
 * and the Sale Query Report lists the kept query from the GET_SALE_QUERY answer (runs under a display).
 */
public class SaleQuerySavedTest {

    @Test(timeout = 30000)
    public void savedQueryIsConfirmedAndListed() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        com.as.client.asui.common.ClientDataCache.getInstance().configure(branch);
        new Installer().restored(); // the CRM's reports are made by its handler
        EventQueue.invokeAndWait(() -> {
            QueryEntryDialog dialog = QueryEntryDialog.getInstance();
            // Opening with ADD_SALE_QUERY puts the dialog in add mode, the key expected on the
            // message below.
            dialog.open("ADD_SALE_QUERY");
            try {
                ((JTextField) get(dialog, "forField")).setText("Sharma Stores");
                ((JTextArea) get(dialog, "queryArea")).setText("Rate for 100 notebooks");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Submitted inside invokeAndWait, so the save path must not show a modal dialog or the
            // call would not return.
            dialog.submit();
        });
        QueryMessage query = sent(out, QueryMessage.class);
        assertNotNull(query);
        assertEquals("ADD_SALE_QUERY", query.getMsg_key());
        assertEquals("CRM", query.getModuleName());

        // the server keeps it and answers with the request and 1304
        set(query, "response_id", 1304);
        // Marks the answer as meant for the client that sent the request.
        query.setOriginalClient(true);
        // invokeLater, since the confirmation is modal and would block an invokeAndWait call.
        EventQueue.invokeLater(() -> CrmMessageHandler.getInstance().handleMessage(query));
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved query is confirmed", shown);
        assertEquals("Sale Query Submited Successfully", String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).trim());
        EventQueue.invokeAndWait(shown::dispose);

        CrmEvent list = new CrmEvent(); // the report's answer: the kept queries
        list.setModuleName("CRM");
        list.setRequestType("GET_SALE_QUERY");
        // The very message that was sent is listed back, so the report shows the texts typed into
        // the dialog.
        list.setDataList(new Vector<>(java.util.Collections.singletonList(query)));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
            report.setReportType("Sale Query Report");
            report.setResponse(list);
            // One query gives one row; column 1 holds the query area's text and column 2 the "for"
            // field's text.
            assertEquals(1, report.getTable().getRows().size());
            assertEquals("Rate for 100 notebooks", report.getTable().getDataSource().getValueAt(0, 1));
            assertEquals("Sharma Stores", report.getTable().getDataSource().getValueAt(0, 2));
        });
    }
}
