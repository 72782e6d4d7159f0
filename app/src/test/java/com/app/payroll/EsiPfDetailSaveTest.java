package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.EsiPfDetailMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Employee master, ESI. PF. Details: the details the employee already has are filled in, and Save
 * sends them back as their modification, not as new details (runs under a display).
 */
public class EsiPfDetailSaveTest {

    @Test(timeout = 30000)
    public void heldDetailsAreSavedAsTheirModification() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        EsiPfDetailMessage held = new EsiPfDetailMessage();
        held.setId(5L);
        held.setInsuranceNumber("ESI-41");
        EmployeeRecord employee = new EmployeeRecord();
        employee.setName("Anil Patil");

        EventQueue.invokeAndWait(() -> {
            EsiPfDetailDialog dialog = EsiPfDetailDialog.create(employee);
            dialog.setEsiPfDetails(held);
            PrintTestSupport.button(dialog, "Save").doClick();
        });

        EsiPfDetailMessage sent = PrintTestSupport.sent(out, EsiPfDetailMessage.class);
        assertTrue("sent as a modification", sent.isModifyRequest());
        assertEquals(Long.valueOf(5L), sent.getId());
    }
}
