/*
 * Drives the singleton manufacture date dialog on the event thread. A one-line purchase is loaded
 * in edit mode, a date is typed into the open cell editor of column 2 without being committed, and
 * OK is clicked. The date is then read back off the line on the test thread. The recursive find
 * helper walks the content pane to reach the table and the OK button, so the test does not depend
 * on the dialog's layout.
 */
package com.as.client.asui.commonUI;

import com.as.common.InvoiceLine;
import com.as.common.utils.AppHelper;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A purchase line's manufacture date (PurchaseTopComponent.setMfgData in edit mode): the date typed
 * into the Mfg Date cell is set on the line when OK is pressed, though the cell is still being
 * edited (runs under a display).
 */
public class ManufactureDateDialogTest {

    @Test(timeout = 60000)
    public void dateStillBeingTypedIsSetOnTheLineAtOk() throws Exception {
        final InvoiceLine line = new InvoiceLine();
        line.setItemName("Syrup");
        line.setBatchNumber("B1");
        // The expected text is the epoch formatted with the application's own date format, so the
        // final comparison holds whatever pattern that format uses.
        final String typed = AppHelper.getDateFormat().format(new java.util.Date(0L));
        EventQueue.invokeAndWait(() -> {
            ManufactureDateDialog dialog = ManufactureDateDialog.getInstance();
            Vector data = new Vector();
            data.add(line);
            dialog.setEditMode(true);
            dialog.setData(data);
            dialog.setAction("PURMFGDATE");
            JTable table = find(dialog.getContentPane(), JTable.class, null);
            // editCellAt returning true means a cell editor is live; the text set next stays in
            // that editor, uncommitted, which is the state OK has to handle.
            assertTrue(table.editCellAt(0, 2));
            ((JTextField) table.getEditorComponent()).setText(typed);
            find(dialog.getContentPane(), JButton.class, "OK").doClick();
        });
        assertNotNull(line.getMfgDate());
        assertEquals(typed, AppHelper.getDateFormat().format(line.getMfgDate()));
    }

    private static <T extends Component> T find(Container parent, Class<T> type, String text) {
        for (Component c : parent.getComponents()) {
            // The text check casts to JButton, so a non-null text only makes sense when looking
            // for buttons; with null the first component of the type in depth-first order is
            // returned.
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing below parent matches; the caller would then fail on the null.
        return null;
    }
}
