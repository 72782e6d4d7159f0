/*
 * Drives the Store issue slip through its batch lookup. An ItemRecord reply registers Cotton Yarn,
 * and the issue slip panel is shown in a real frame with Store chosen and the item typed.
 * requestStoreBatches is called, and then an AlertMessage whose batchInfo holds one batch is
 * handed to IssueSlipTopComponent.handleGetIssueSlipInfo. Typing "Yarn" into Batch No. should then
 * show a JList entry that starts with the batch's remarks and reference; lists searches every open
 * window for it.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertTrue;

import com.as.common.BatchRecord;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.ItemRecord;
import com.as.production.DataService;
import com.as.production.IssueSlipTopComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The issue slip from the Store: once an item is picked (the batch field waits for its batches)
 * and the "BatchNosForStore" reply has set them, typing in Batch No. lists the matching batches
 * (needs a display).
 */
public class IssueSlipStoreBatchListTest {

    @Test
    public void typedBatchNoListsTheRepliedBatches() throws Exception {
        company("Acme Garments", null);
        ItemRecord item = new ItemRecord();
        item.setName("Cotton Yarn");
        set(item, "id", 7L);
        item.setModuleName("PRD");
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(item));

        IssueSlipPanel[] panel = new IssueSlipPanel[1];
        // The panel goes into a visible frame because the focus request and the suggestion list
        // below need showing components, and lists skips any JList that is not showing.
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = IssueSlipTopComponent.findInstance().getPanel();
            frame.add(panel[0]);
            frame.pack();
            frame.setVisible(true);
            panel[0].cmbDepartment.setText("Store");
            // The department handler is called directly with an ActionEvent whose source is
            // cmbDepartment, as a user's pick would raise. It is called before the item is typed
            // and the batches are requested.
            IssueSlipPanel.departmentActionPerformed(panel[0], new ActionEvent(panel[0].cmbDepartment, ActionEvent.ACTION_PERFORMED, "Store"));
            panel[0].cmbIssuedItem.setText("Cotton Yarn");
            panel[0].requestStoreBatches();
        });
        BatchRecord batch = new BatchRecord();
        set(batch, "batchNo", "1");
        set(batch, "remarks", "Yarn purchase");
        set(batch, "reference", "PUR-1");
        set(batch, "balance", new BigDecimal("500"));
        set(batch, "rate", new BigDecimal("180"));
        set(batch, "locationId", 0L);
        Vector batches = new Vector();
        batches.add(batch);
        AlertMessage reply = new AlertMessage();
        set(reply, "batchInfo", batches);
        // The reply is handled and the field is typed in one event-thread task, so the batches are
        // set before "Yarn" is matched. "Yarn" matches the remarks "Yarn purchase", not the batch
        // number "1".
        SwingUtilities.invokeAndWait(() -> {
            IssueSlipTopComponent.findInstance().handleGetIssueSlipInfo(reply);
            panel[0].cmbBatchNo.requestFocusInWindow();
            panel[0].cmbBatchNo.setText("Yarn");
        });
        // The list may appear through later event-thread work, so the test waits 300 ms before
        // searching.
        Thread.sleep(300);
        boolean[] listed = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                // |= keeps listed true once any window shows the entry. The expected text is the
                // remarks followed by the reference in parentheses, and only that prefix is
                // compared.
                listed[0] |= lists(w, "Yarn purchase (PUR-1)");
            }
            // The frame is disposed before the assertion runs, so a failed check still leaves no
            // frame open.
            frame.dispose();
        });
        assertTrue("the typed batch no lists the item's batches", listed[0]);
    }

    /**
     * Returns true if c or any descendant is a showing JList with an element whose String.valueOf
     * starts with text. A null element becomes "null" there instead of throwing.
     */
    private static boolean lists(Component c, String text) {
        if (c instanceof JList && c.isShowing()) {
            JList list = (JList) c;
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (String.valueOf(list.getModel().getElementAt(i)).startsWith(text)) {
                    return true;
                }
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (lists(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
