/*
 * Captures outgoing messages with PrintTestSupport.wire and seeds the cached caller contact list
 * with two contacts. It then builds ProfessionalsReport on a fresh view, selects the second row
 * and calls deleteProfessional directly, without going through the right-click menu. The captured
 * bytes are read back as a CallerContact and checked for its key and name.
 */
package com.app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.admin.CallerContact;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Coordinator > Professionals Information Report, a row's right-click Delete (needs a display): the
 * selected contact goes out as DELETE_PROF.
 */
public class ProfessionalsReportTest {

    @Test(timeout = 60000)
    public void deleteSendsTheSelectedContact() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        // Wiring comes before anything is sent, so the delete's message lands in this buffer.
        ByteArrayOutputStream out = PrintTestSupport.wire();
        // Clearing first leaves exactly the two contacts added here, so row 1 is the second one
        // added.
        ClientDataCache.getInstance().getCallerContacts().clear();
        ClientDataCache.getInstance().getCallerContacts().add(contact("Ravi Stores"));
        ClientDataCache.getInstance().getCallerContacts().add(contact("Mehta Traders"));
        SwingUtilities.invokeAndWait(() -> {
            AsuiReportPanelTopComponent view = new AsuiReportPanelTopComponent();
            ProfessionalsReport report = new ProfessionalsReport(CoordinatorMessageHandler.getInstance(), view);
            // Selects only the second row. The name sent is expected to match it, not the first
            // contact.
            view.getTable().getJTable().setRowSelectionInterval(1, 1);
            report.deleteProfessional();
        });
        CallerContact sent = PrintTestSupport.sent(out, CallerContact.class);
        assertNotNull(sent);
        assertEquals("DELETE_PROF", sent.getMsg_key());
        assertEquals("Mehta Traders", sent.getName());
    }

    /**
     * Builds a contact with only its name set.
     */
    private static CallerContact contact(String name) {
        CallerContact contact = new CallerContact();
        contact.setName(name);
        return contact;
    }
}
