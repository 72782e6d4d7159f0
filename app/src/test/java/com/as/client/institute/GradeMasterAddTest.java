/*
 * Drives the grade master dialog on the event thread: a scheme, grade "C" and the range 35 to 50
 * are filled in and Add is clicked, then the GradeMessage captured from the wired output must
 * carry grade "C" and scheme id 5. That same message is then stamped with response id 724 and fed
 * back through the handler as if the server had answered. The dialog's grades are scanned for the
 * "C" row, and its scheme name, its grade and the re-enabled Add button are checked. The scheme is
 * put into the shared cache before the dialog opens, so that choosing its name can resolve to id
 * 5.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.GradeMessage;
import com.as.common.messages.GradeScheme;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Institute > Masters > Grade Master (needs a display): a grade typed and added goes out as the form builds it, and the
 * server's answer 724 (the grade sent back) lists it in the open dialog under its scheme.
 */
public class GradeMasterAddTest {

    @Test(timeout = 30000)
    public void addedGradeIsSentAndListed() throws Exception {
        // Set before any client object is built, so whatever reads this property sees the loopback
        // address.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getMenuState().initDateFormat();
        GradeScheme scheme = new GradeScheme();
        scheme.setId(5L);
        scheme.setName("Senior Scheme");
        cache.getGradeSchemes().add(scheme);
        // Wired before the click, so the message Add writes lands in out, from which sent() later
        // pulls the GradeMessage.
        ByteArrayOutputStream out = PrintTestSupport.wire();

        InstituteHandler handler = InstituteHandler.getInstance();
        // invokeAndWait runs the Swing work on the event thread and blocks until it ends, so the
        // message is written before sent() reads it.
        EventQueue.invokeAndWait(() -> {
            GradeMasterDialog dialog = handler.getNavigator().getGradeMasterDialog(true);
            dialog.schemeComboBox.setSelectedText("Senior Scheme");
            dialog.gradeField.setText("C");
            dialog.fromField.setText("35");
            dialog.toField.setText("50");
            dialog.addButton.doClick();
        });
        GradeMessage sent = PrintTestSupport.sent(out, GradeMessage.class);
        assertNotNull(sent);
        assertEquals("C", sent.getGrade());
        assertEquals(5L, sent.getSchemeId());

        // the server keeps it and sends it back as created
        sent.setResponse_id(724);
        // Holds scheme name, grade and Add state, copied out of the event-thread block and
        // asserted afterwards; the lambda can only fill an effectively final holder.
        Object[] row = new Object[3];
        EventQueue.invokeAndWait(() -> {
            handler.handleMessage(sent);
            // Passes false here, so the checks rely on this call returning the dialog opened by
            // the first block.
            GradeMasterDialog dialog = handler.getNavigator().getGradeMasterDialog(false);
            try {
                // Reads the dialog's private grades vector reflectively for its row count; if
                // several rows hold "C", the last one wins, column 1 giving the scheme name and
                // column 2 the grade.
                for (int i = 0; i < ((java.util.Vector) PrintTestSupport.get(dialog, "grades")).size(); i++) {
                    if ("C".equals(dialog.getValueAt(i, 2))) {
                        row[0] = dialog.getValueAt(i, 1);
                        row[1] = dialog.getValueAt(i, 2);
                    }
                }
            } catch (Exception e) {
                // Runnable cannot throw the checked reflection exceptions, so they are wrapped;
                // invokeAndWait then rethrows them as an InvocationTargetException and the test
                // fails.
                throw new RuntimeException(e);
            }
            row[2] = dialog.addButton.isEnabled();
            dialog.dispose();
        });
        // If no row matched, row[0] is still null and this assertion fails.
        assertEquals("Senior Scheme", row[0]);
        assertEquals("C", row[1]);
        assertTrue((Boolean) row[2]);
    }
}
