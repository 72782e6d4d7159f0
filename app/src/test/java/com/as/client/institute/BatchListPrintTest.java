/*
 * Sets up a user directory, a company named Test School and empty institute details, registers
 * student 9 as Asha Verma, and builds a batch row holding only that id and a roll number. On the
 * event thread the row is put into the list panel's table, selected and printed with the panel's
 * print button. The test then waits for a ReportViewer and looks for the student's name in the
 * page text, which can only come from the registry through the id. Windows are disposed after each
 * test.
 */
package com.as.client.institute;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.InstituteCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.InstituteInfo;
import com.as.common.messages.StudentBatch;
import com.as.report.PrintTestSupport;
import com.as.report.ReportViewer;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Print Selected on the student list prints the class list of the selected students (runs under a display). */
public class BatchListPrintTest {

    @After
    public void closeWindows() throws Exception {
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 90000)
    public void printSelectedPrintsTheSelectedStudent() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Test School", null);
        final InstituteHandler handler = InstituteHandler.getInstance();
        InstituteCache.getInstance().setInstituteDetails(new InstituteInfo());

        // the student, as the server's student reply leaves it with the module
        Admission student = new Admission();
        student.setId(9L);
        student.setName("Asha Verma");
        StudentRegistry.getInstance().getStudentsById().put(9L, student);
        final StudentBatch row = new StudentBatch();
        // The row holds no name; the one printed must come from the registry entry above.
        PrintTestSupport.set(row, "personId", 9L);
        PrintTestSupport.set(row, "rollNo", "7");

        EventQueue.invokeAndWait(() -> {
            try {
                BatchListPanel panel = new BatchListPanel(handler, null);
                DataTablePanel table = (DataTablePanel) PrintTestSupport.get(panel, "batchTable");
                Vector rows = new Vector();
                rows.add(row);
                table.setRows(rows);
                // Row 0 is selected because Print Selected prints the selected rows.
                table.getTable().setRowSelectionInterval(0, 0);
                ((JButton) PrintTestSupport.get(panel, "printButton")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // The viewer appears after the click has returned; if none turns up, the assertion reports
        // it.
        ReportViewer viewer = PrintTestSupport.waitForViewer();
        assertNotNull("no class list was shown", viewer);
        String text = PrintTestSupport.pageText(PrintTestSupport.findPrint(viewer));
        // The page text doubles as the assertion message, so a failure shows what was printed.
        assertTrue(text, text.contains("Asha Verma"));
    }
}
