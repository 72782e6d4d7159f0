package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ReferenceMessage;
import com.as.common.messages.SchemeMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A scheme entered on the project scheme master names one of the fund personnel as its controlling
 * officer; it goes to the server as CREATE_SCHEME and the server's 1274 puts it in the scheme store
 * the Project Schemes Report lists (runs under a display).
 */
public class ProjectSchemeMasterTest {

    @Test(timeout = 60000)
    public void schemeWithPersonnelOfficerIsSentAndKept() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        cache.configure(branch);
        new Installer().restored();
        // a type-A user, as after the login reply
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "A");
        // one of the fund personnel, as the server's FundSyncMessage files it (its id is the server's)
        ReferenceMessage personnel = new ReferenceMessage();
        Field id = ReferenceMessage.class.getDeclaredField("id");
        id.setAccessible(true);
        id.setLong(personnel, 3L);
        personnel.setName("R. Deshmukh");
        AppCache2.getInstance().getPersonalInfoStore().updateEntry(3L, "P003", personnel);

        EventQueue.invokeAndWait(() -> {
            ProjectSchemesDialog dialog = ProjectSchemesDialog.getInstance(FundMessageHandler.getInstance());
            ((JTextField) field(dialog, "schemeNameField")).setText("Canal Scheme");
            ((LookupField) field(dialog, "officerField")).setSelectedText("R. Deshmukh");
            dialog.save();
        });

        SchemeMessage sent = PrintTestSupport.sent(out, SchemeMessage.class);
        assertNotNull(sent);
        assertEquals("CREATE_SCHEME", sent.getMsg_key());
        assertEquals("Canal Scheme", sent.getSchemeName());
        assertEquals(3L, sent.getOfficerId());

        // the server's reply (to another client, so no message box) carries the new scheme's id
        sent.setSchemeId(4L);
        sent.setResponse_id(1274);
        sent.setOriginalClient(false);
        final SchemeMessage reply = sent;
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));
        assertSame(reply, AppCache.getInstance().getFundSchemes().getById(4L));
        EventQueue.invokeAndWait(() -> ProjectSchemesDialog.getInstance(FundMessageHandler.getInstance()).close());
    }

    private static Object field(ProjectSchemesDialog dialog, String name) {
        try {
            Field f = ProjectSchemesDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
