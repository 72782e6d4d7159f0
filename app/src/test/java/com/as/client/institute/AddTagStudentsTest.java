package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.StudentBatch;
import com.as.common.messages.StudentOperationMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Batch List, right-click Add Tag (runs under a display): the list names the dialog's mode before its students
 * (BatchListPanel), and the tag saved goes for the selected students (it went for none on a first use).
 */
public class AddTagStudentsTest {

    @Test(timeout = 60000)
    public void tagGoesForTheSelectedStudents() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        StudentBatch row = new StudentBatch();
        PrintTestSupport.set(row, "personId", 22L);
        Vector rows = new Vector();
        rows.add(row);

        // as BatchListPanel's Add Tag item calls it
        EventQueue.invokeLater(() -> {
            StudentActionDialog dialog = StudentActionDialog.getInstance();
            dialog.setMode("AddTag");
            dialog.setStudents(rows);
        });
        saveShownDialog("Prefect");

        StudentOperationMessage sent = PrintTestSupport.sent(out, StudentOperationMessage.class);
        assertNotNull("no tag was sent", sent);
        assertEquals("AddTag", sent.getOperation());
        assertEquals(Arrays.asList(22L), PrintTestSupport.get(sent, "ids"));
    }

    /** Waits for the StudentActionDialog the menu action shows, types the text and clicks Save. */
    static void saveShownDialog(String text) throws Exception {
        StudentActionDialog shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            shown = PrintTestSupport.shownWindow(StudentActionDialog.class);
        }
        assertNotNull("the dialog was not shown", shown);
        StudentActionDialog dialog = shown;
        EventQueue.invokeAndWait(() -> {
            try {
                ((JTextArea) PrintTestSupport.get(dialog, "textArea")).setText(text);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            PrintTestSupport.button(dialog.getContentPane(), "Save").doClick();
        });
    }
}
