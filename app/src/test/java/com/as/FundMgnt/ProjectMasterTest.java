/*
 * Sends a new project through the project master and feeds the result back as the server's reply.
 * Output is captured by swapping in a new output stream on the connection the ConnectionManager
 * holds. The module 5029 window is asked for action 55, and the dialog's name and uid fields are
 * filled and submitted. The captured bytes are decoded into bundles, and the last one whose first
 * message is a ProjectInfo is taken and checked. It is then given id 9 and response id 1270 and
 * dispatched, and the project store must hold it.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.fund.ProjectInfo;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A project entered on the project master (tree action 55) goes to the server as CREATE_PROJECT,
 * and the server's success reply puts it in the project store (runs under a display).
 */
public class ProjectMasterTest {

    @Test(timeout = 60000)
    public void createdProjectIsSentAndKeptOnTheReply() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        // The stream is swapped in before configure and before the dialog opens, so the
        // CREATE_PROJECT write lands in out.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        cache.configure(branch);
        new Installer().restored();

        EventQueue.invokeAndWait(() -> {
            cache.getWindow(5029).invokeByName("", 55);
            ProjectDialog dialog = ProjectDialog.getInstance(FundMessageHandler.getInstance());
            field(dialog, "nameField").setText("Dam Repair");
            field(dialog, "uidField").setText("P-9");
            dialog.submit();
        });

        ProjectInfo sent = null;
        byte[] bytes = out.toByteArray();
        // decode gets the whole buffer and its length; if several bundles start with a ProjectInfo
        // the last one wins, and if none does, sent stays null and the assert fails.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof ProjectInfo) {
                sent = (ProjectInfo) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("FUND", sent.getModuleName());
        assertEquals("CREATE_PROJECT", sent.getMsg_key());
        assertEquals("Dam Repair", sent.getProjectName());
        assertEquals("P-9", sent.getUid());

        // the server's reply (to another client, so no message box) carries the new project's id
        sent.setProjectId(9L);
        sent.setResponse_id(1270);
        sent.setOriginalClient(false);
        // The effectively final copy lets the lambda below use the reply.
        final ProjectInfo reply = sent;
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));
        // assertSame shows the store keeps the dispatched object itself under id 9.
        assertSame(reply, AppCache.getInstance().getFundEntries().getById(9L));
        EventQueue.invokeAndWait(() -> ProjectDialog.getInstance(FundMessageHandler.getInstance()).close());
    }

    /**
     * Reads one of the dialog's private text fields by reflection and wraps lookup failures as
     * unchecked, so it can be called inside the lambda.
     */
    private static JTextField field(ProjectDialog dialog, String name) {
        try {
            Field f = ProjectDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            return (JTextField) f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The private channel field of the ConnectionManager instance is read reflectively, and
        // its Connection then gets the new stream as its output.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
