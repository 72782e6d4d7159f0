/*
 * job registers a BatchInfo of type "J" with one entry under its id in DataService.itemsById2 and
 * returns a ProcessLine that points at that id. The test puts lines for jobs 31 and 32, with items
 * 101 and 102, into a process. On the event thread it sets up the controller for
 * GENERATE_REQUIREMENT_SHEET and hands it the process. It then counts the dialog's item list: one
 * entry from each of the two jobs gives 2.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.commonUI.AttachDialog;
import com.as.common.EntryRecord;
import com.as.common.ProcessLine;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Generate Requirement Sheet for a process: the item list offers the entries of every job the
 * process's lines lead to (needs a display).
 */
public class AttachDialogControllerTest {

    /** A job of type "J" under this id with one entry of the item. */
    private static ProcessLine job(long id, long itemId) throws Exception {
        EntryRecord entry = new EntryRecord();
        entry.setItemId(itemId);
        Vector entries = new Vector();
        entries.add(entry);
        BatchInfo job = new BatchInfo();
        set(job, "typeCode", "J");
        job.setEntries(entries);
        // The ProcessLine carries only the job id, so the job must be in this map for the line to
        // lead to its entries.
        DataService.getInstance().itemsById2.put(id, job);
        ProcessLine line = new ProcessLine();
        set(line, "jobId", id);
        set(line, "mode", "J");
        // The line's mode matches the job's type code, "J".
        return line;
    }

    @Test(timeout = 60000)
    public void requirementSheetListsTheItemsOfEveryJob() throws Exception {
        company("Acme Garments", null);
        Vector lines = new Vector();
        lines.add(job(31L, 101L));
        lines.add(job(32L, 102L));
        ProcessRecord process = new ProcessRecord();
        set(process, "lines", lines);
        AttachDialogController[] controller = new AttachDialogController[1];

        SwingUtilities.invokeAndWait(() -> {
            // The controller is fetched and used inside invokeAndWait, so the dialog is built on
            // the event thread.
            controller[0] = AttachDialogController.getInstance();
            controller[0].setupDialog("GENERATE_REQUIREMENT_SHEET");
            controller[0].setJobSelection(process);
        });

        // The dialog is a private field of the controller and is read by reflection through get.
        assertEquals(2, ((AttachDialog) get(controller[0], "dialog")).getItemList().getItemCount());
    }
}
