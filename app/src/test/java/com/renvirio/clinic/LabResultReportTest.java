/*
 * Feeds a GET_PATIENT_SERVICE reply for the CLINIC module straight into the client cache's
 * dispatcher, then checks the Lab Test Result Report window it opens. A test item with id 21 is
 * put into the patient cache's test item map first, matching the row's item id. The report is
 * closed in a finally block, so a failed assertion does not leave the window open.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.LabTestItem;
import com.as.common.messages.AppointmentQuery;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The answer to the register's Service Report opens the lab test result report with its rows. */
public class LabResultReportTest {

    /**
     * Writes a field on the target, bypassing access checks. getDeclaredField does not search
     * superclasses, so the name must be declared on the exact runtime class, or
     * NoSuchFieldException is thrown.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void patientServiceReplyListsTheLabResults() throws Exception {
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        com.as.common.messages.StockItem test = new com.as.common.messages.StockItem();
        test.setId(21L);
        PatientCache.getInstance().getTestItemMap().put(21L, test);
        LabTestItem row = new LabTestItem();
        row.setItemId(21L);
        set(row, "kotNo", 17);
        row.setResult("Hb:13.5");
        AppointmentQuery reply = new AppointmentQuery();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_PATIENT_SERVICE");
        reply.setItems(new Vector(java.util.Collections.singletonList(row)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Lab Test Result Report");
        assertNotNull(report);
        try {
            assertEquals(1, report.getTablePanel().getRows().size());
            // Column 2 shows the kot number with a KOT- prefix, so 17 becomes KOT-17. Column 7
            // holds the result text as sent.
            assertEquals("KOT-17", report.getTablePanel().getDataSource().getValueAt(0, 2));
            assertEquals("Hb:13.5", report.getTablePanel().getDataSource().getValueAt(0, 7));
        } finally {
            report.close();
        }
    }
}
