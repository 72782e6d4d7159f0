package com.as.client.institute;

import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.StudentBatch;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Batch List, right-click Change Roll Number (runs under a display): the new roll number goes as a modify of the
 * row's allocation, which InstituteHandler answers (581: confirmed, the student's promotion takes it); it went as
 * an operation no branch of the handler reads.
 */
public class ChangeRollNumberTest {

    @Test(timeout = 60000)
    public void theNewRollNumberIsConfirmed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        PrintTestSupport.set(InstituteHandler.getInstance(), "promotionsById", new java.util.Hashtable()); // the login's allocations
        StudentBatch row = new StudentBatch();
        PrintTestSupport.set(row, "personId", 22L);
        PrintTestSupport.set(row, "classId", 1);
        PrintTestSupport.set(row, "sectionId", 1L);
        PrintTestSupport.set(row, "yearId", 1L);
        Vector rows = new Vector();
        rows.add(row);

        // as BatchListPanel's Change Roll Number item calls it
        EventQueue.invokeLater(() -> {
            StudentActionDialog dialog = StudentActionDialog.getInstance();
            dialog.setStudents(rows);
            dialog.setMode("CHANGE_ROLL_NUMBER");
        });
        AddTagStudentsTest.saveShownDialog("7");

        PromotionMessage sent = PrintTestSupport.sent(out, PromotionMessage.class);
        assertNotNull("no roll number was sent", sent);
        sent.setResponse_id(581);
        sent.setOriginalClient(true);
        EventQueue.invokeLater(() -> InstituteHandler.getInstance().handleMessage(sent));
        JDialog confirmed = shownMessageDialog();
        assertNotNull("the change was not confirmed", confirmed);
        assertEquals("Modification  done successfully!", ((JOptionPane) confirmed.getContentPane().getComponent(0)).getMessage());
        EventQueue.invokeAndWait(confirmed::dispose);
        EventQueue.invokeAndWait(() -> { }); // the handler's event goes on after its dialog
        assertEquals("7", InstituteHandler.getInstance().getPromotionByStudentId(22L).getRollNo());
        PrintTestSupport.disposeWindows();
    }
}
