/*
 * Drives the report controller's assign-worker flow without a report window. A worker ledger is
 * filed in the cache, the controller is given one slip as its items and shown in ASSIGN_WORKER
 * mode, and the period selection dialog it holds gets the worker's name before submit. The bytes
 * written to the wired output are then decoded back into the repair slip that went out, which must
 * keep the slip's id and carry the worker's id.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.RepairSlip;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Reports > Repair Slip Report, a row's Assign Worker: the listed slip is the work order the dialog
 * edits, and OK sends that slip back with the worker picked (runs under a display).
 */
public class RepairSlipAssignWorkerTest {

    @Test(timeout = 60000)
    public void assignWorkerSendsTheSlipWithTheWorker() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        LedgerAccount worker = new LedgerAccount();
        PrintTestSupport.set(worker, "id", 120L);
        worker.setName("Ravi Kumar");
        cache.getLedgerAccountsById().put(120L, worker);
        // The worker is filed both by id and by name: the dialog field picks it by name, while the
        // sent slip is checked for id 120.
        cache.getLedgerAccountsByName().put("Ravi Kumar", worker);
        new Installer().restored();
        // Wiring the output before the submit captures everything the client sends from here on.
        ByteArrayOutputStream out = PrintTestSupport.wire();

        RepairSlip slip = new RepairSlip();
        PrintTestSupport.set(slip, "id", "2");
        slip.setCustomerId(103L);
        Vector rows = new Vector();
        rows.add(slip);
        EventQueue.invokeAndWait(() -> {
            try {
                JewelReportController controller = JewelReportController.getInstance();
                controller.setItems(rows);
                controller.show("ASSIGN_WORKER");
                // The controller's dialog field is read by reflection, as the test needs its
                // selection field.
                PeriodSelectionDialog dialog = (PeriodSelectionDialog) PrintTestSupport.get(controller, "dialog");
                dialog.getSelectionField().setSelectedText("Ravi Kumar");
                controller.submit();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        RepairSlip sent = PrintTestSupport.sent(out, RepairSlip.class);
        assertNotNull(sent);
        assertEquals("2", sent.getId());
        assertEquals(120L, sent.getWorkerId());
    }
}
