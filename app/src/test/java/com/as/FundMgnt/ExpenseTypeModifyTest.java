/*
 * Seeds two expense types in AppCache and opens the Expense Type dialog on the event thread. It
 * starts Modify on row 0, edits the type field, then moves the selection to row 1 before saving.
 * The message captured from the wire must carry row 0's id and the new name, so the save uses the
 * type Modify was opened on, not the current selection.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Fund Management > Expense Type Master, right-click Modify on one type, a click on another row, then
 * Modify: the type chosen for modify goes out as UPDATE_EXPENSE_TYPE (runs under a display).
 */
public class ExpenseTypeModifyTest {

    @Test(timeout = 60000)
    public void modifyUpdatesTheTypeItWasOpenedOn() throws Exception {
        FundLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        // Ids 1 and 2 are set through type, which fills the id and name fields reflectively and
        // the shown name through setExpenseType.
        AppCache.getInstance().getExpenseTypes().addEntry(1L, "Travel", type(1L, "Travel"));
        AppCache.getInstance().getExpenseTypes().addEntry(2L, "Fuel", type(2L, "Fuel"));
        long[] chosen = new long[1];
        EventQueue.invokeAndWait(() -> {
            ExpenseTypeDialog dialog = ExpenseTypeDialog.getInstance(FundMessageHandler.getInstance());
            try {
                DataTablePanel table = (DataTablePanel) PrintTestSupport.get(dialog, "table");
                table.getJTable().setRowSelectionInterval(0, 0);
                // The id is read from the table's own row 0 rather than assumed to be 1, because
                // the table decides its own row order.
                chosen[0] = ((ExpenseTypeMessage) table.getRows().elementAt(0)).getId();
                ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify", table.getPopupMenu())).doClick();
                ((JTextField) PrintTestSupport.get(dialog, "typeField")).setText("Renamed");
                // Moving the selection to row 1 after Modify is the case under test: the save must
                // still use the id recorded in chosen.
                table.getJTable().setRowSelectionInterval(1, 1);
                dialog.save();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // dispose runs in finally, so the dialog ends even when a reflective lookup
                // throws.
                dialog.dispose();
            }
        });
        ExpenseTypeMessage sent = PrintTestSupport.sent(wire, ExpenseTypeMessage.class);
        assertNotNull(sent);
        assertEquals("UPDATE_EXPENSE_TYPE", sent.getMsg_key());
        assertEquals(chosen[0], sent.getId());
        assertEquals("Renamed", sent.getExpenseType());
    }

    /**
     * Builds an expense type whose id and names are set reflectively, since the message is filled
     * here the way a server reply would be.
     */
    private static ExpenseTypeMessage type(long id, String name) throws Exception {
        ExpenseTypeMessage type = new ExpenseTypeMessage();
        PrintTestSupport.set(type, "expenseTypeId", id);
        PrintTestSupport.set(type, "expenseTypeName", name);
        type.setExpenseType(name);
        return type;
    }
}
