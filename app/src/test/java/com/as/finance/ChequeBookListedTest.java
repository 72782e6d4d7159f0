/*
 * Opens the Cheque Book List through its menu leaf, then feeds window 5001 two SAVE_CHEQUE_BOOK
 * replies and one DEFAULT_CHEQUE_BOOK reply built by the book helper. The list must hold one row
 * per id, with the book number in column 2 and the leaf count in column 5. After the completed
 * reply for id 1, it must still hold two rows, with column 6 of row 1 ticked.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.MqResponse;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports > Cheque Book List (needs a display): the leaf opens the first commit's cheque book list; two saved
 * books, answered each with its own id (SAVE_CHEQUE_BOOK), are both listed, and Completed's answer ticks its book.
 */
public class ChequeBookListedTest {

    /**
     * The id is set reflectively. The leaf count is the inclusive serial span: 100001 to 100025
     * gives 25 leaves, and 200001 to 200010 gives 10. The cast to int requires the span to fit an
     * int.
     */
    private static MqResponse book(long id, String bookNo, long from, long to) throws Exception {
        MqResponse book = new MqResponse();
        book.setModuleName("FIN");
        book.setMsg_key("SAVE_CHEQUE_BOOK");
        set(book, "id", id);
        book.setBookNo(bookNo);
        book.setSerialFrom(from);
        book.setSerialTo(to);
        book.setLeafCount((int) (to - from + 1));
        book.setSerialLength(6);
        return book;
    }

    @Test(timeout = 60000)
    public void twoSavedBooksAreListed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        MenuNode leaf = new MenuNode("Cheque Book List");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        AsuiReportPanelTopComponent list = (AsuiReportPanelTopComponent) cache.getComponent("Cheque Book List");
        assertNotNull("the leaf opens the list", list);

        MqResponse first = book(1, "CB-1", 100001, 100025);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(first));
        MqResponse second = book(2, "CB-2", 200001, 200010);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(second));
        assertEquals(2, list.getTable().getRows().size());
        assertEquals("CB-1", list.getTable().getDataSource().getValueAt(0, 2));
        assertEquals("CB-2", list.getTable().getDataSource().getValueAt(1, 2));
        assertEquals(25, list.getTable().getDataSource().getValueAt(0, 5));

        set(first, "completed", true); // Completed's answer: the book of that id, completed
        // The same object for id 1 is sent again with completed true and a new message key. The
        // row count must stay at 2, so an answer for an already listed id must not add a row.
        first.setMsg_key("DEFAULT_CHEQUE_BOOK");
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(first));
        assertEquals(2, list.getTable().getRows().size());
        // After the completed reply, the tick is expected in row 1, not row 0.
        assertEquals(Boolean.TRUE, list.getTable().getDataSource().getValueAt(1, 6));
        PrintTestSupport.disposeWindows();
    }
}
