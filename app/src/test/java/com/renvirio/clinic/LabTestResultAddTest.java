package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.LabTestItem;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.ItemBalance;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Clinic > Lab Test Result (runs under a display): the server's lab result rows of a company's lab item are listed (the
 * test catalogue the rows are read against is the company's items); a row's Add Test Result opens the item's tests,
 * and Submit sends the typed result (ADD_LAB_TEST_RESULT, keyed by the row's request id).
 */
public class LabTestResultAddTest {

    @Test(timeout = 60000)
    public void aResultIsAddedToAListedRow() throws Exception {
        // the lab group and a lab item
        ItemBalance pathology = new ItemBalance();
        PrintTestSupport.set(pathology, "id", 4L);
        PrintTestSupport.set(pathology, "name", "Pathology");
        PrintTestSupport.set(pathology, "category", "Lab Tests");
        PrintTestSupport.set(pathology, "displayName", "Pathology");
        ClientDataCache cache = LabTestResultTradeNameTest.clinicCompany(pathology, LabTestResultTradeNameTest.item(201L, "Haemoglobin", 4L));
        // the lab's test of that item, as GET_ALL_LAB_TEST brings it at login
        LabTestItem hb = new LabTestItem();
        hb.setItemId(201L);
        hb.setTestName("Hb");
        hb.setUnit("g/dL");
        PatientCache.getInstance().getLabTests().clear();
        PatientCache.getInstance().getLabTests().add(hb);
        ByteArrayOutputStream out = PrintTestSupport.wire();

        // the server's answer to the Lab Test Result period: one pending row of that item
        LabTestItem row = new LabTestItem();
        row.setItemId(201L);
        PrintTestSupport.set(row, "kotNo", 5);
        PrintTestSupport.set(row, "requestId", 9L);
        PrintTestSupport.set(row, "displayName", "Haemoglobin");
        AppointmentQuery reply = new AppointmentQuery();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_LAB_TEST_RESULT");
        reply.setOldName("Lab Tests");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));
        reply.setItems(new Vector(java.util.Collections.singletonList(row)));
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Lab Test Result Report");
        assertNotNull(report);
        try {
            assertEquals(1, report.getTablePanel().getRows().size());
            assertEquals("KOT-5", report.getTablePanel().getDataSource().getValueAt(0, 2));
            assertEquals("Pathology", report.getTablePanel().getDataSource().getValueAt(0, 8)); // Item Group: the item's group
            EventQueue.invokeAndWait(() -> {
                report.getTablePanel().getTable().setRowSelectionInterval(0, 0);
                for (Component c : report.getTablePanel().getPopupMenu().getComponents()) {
                    if (c instanceof JMenuItem && "Add Test Result".equals(((JMenuItem) c).getText())) {
                        ((JMenuItem) c).doClick();
                    }
                }
                LabTestDialog dialog = LabTestDialog.getInstance("TEST_RESULT");
                assertEquals(7, dialog.tablePanel.getTable().getColumnCount()); // the result columns: Result, Result Remarks, Test Name ...
                assertEquals(1, dialog.tablePanel.getRows().size());
                dialog.setValueAt("13.5", 0, 1);
                dialog.submit();
            });
            assertEquals("Lab Test Result  Haemoglobin", PrintTestSupport.get(LabTestDialog.getInstance("TEST_RESULT"), "title"));
            AppointmentQuery sent = PrintTestSupport.sent(out, AppointmentQuery.class);
            assertNotNull(sent);
            assertEquals("ADD_LAB_TEST_RESULT", sent.getCommand());
            assertEquals(9L, PrintTestSupport.get(sent, "id"));
            assertEquals("13.5", ((LabTestItem) sent.getItems().get(0)).getResult());
        } finally {
            EventQueue.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }
}
