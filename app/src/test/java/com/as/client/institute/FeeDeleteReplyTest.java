/*
 * Builds a fee deletion reply with ids [2], module INS, command Fee_Delete and response id 749,
 * marked as coming back to the original client, and hands it to InstituteHandler on the event
 * thread. The test thread meanwhile waits for the message dialog the handler shows, checks its
 * text and disposes it.
 */
package com.as.client.institute;

import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.StudentOperationMessage;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Institute Reports > Fees Master Record, right-click Delete Fee (runs under a display): the fee deletion as
 * FeesMasterReport.deleteFee sends it (Fee_Delete as its command), answered with 749, is shown as deleted.
 */
public class FeeDeleteReplyTest {

    @Test(timeout = 60000)
    public void deletedFeeIsConfirmed() throws Exception {
        PrintTestSupport.wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        StudentOperationMessage reply = new StudentOperationMessage();
        Vector<Long> ids = new Vector<Long>();
        ids.add(2L);
        reply.setIds(ids);
        reply.setModuleName("INS");
        reply.setCommand("Fee_Delete");
        reply.setResponse_id(749);
        reply.setOriginalClient(true);

        // invokeLater, not invokeAndWait: the test thread must stay free to find and dispose the
        // message dialog the handler shows, instead of waiting for the handler to return.
        SwingUtilities.invokeLater(() -> InstituteHandler.getInstance().handleMessage(reply));
        JDialog shown = shownMessageDialog();
        assertNotNull(shown);
        // The option pane is the first component of the dialog's content pane, and its message is
        // compared word for word.
        assertEquals("Fee Deleted Successfully! Get a reposting done for proper working!",
                ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(shown::dispose);
        PrintTestSupport.disposeWindows();
    }
}
