/*
 * Fills the medicine editor on the event thread, saves it, and reads the captured Medicine message
 * from the wire. It dispatches that message back as the server's answer with id 9, then reads the
 * first row of a fresh medicines list. The type typed as Tablet travels as the code 1 and is shown
 * again as Tablet.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Medicine;
import com.as.report.PrintTestSupport;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Clinic > Medicines > Add: the form sends the medicine with its form (Tablet), and the saved medicine's row shows it. */
public class MedicineSaveTest {

    @Test
    public void savedMedicineRowShowsItsForm() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        java.io.ByteArrayOutputStream out = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> {
            MedicineEditor form = MedicineEditor.getInstance();
            form.getField("Name").setText("Paracetamol");
            form.getField("Alias").setText("PCM");
            form.getField("Type").setText("Tablet");
            form.save();
            form.dispose();
        });
        Medicine saved = PrintTestSupport.sent(out, Medicine.class);
        // The form sends the type's code, not its text: Tablet goes out as "1".
        assertEquals("1", saved.getType());

        // The sent message is reused as the save answer, given the CLINIC module and an id so it
        // is dispatched like a reply.
        saved.setModuleName("CLINIC");
        saved.setId(9L);
        ClientDataCache.getInstance().dispatchMessage(saved);

        Object[] cells = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            MedicineReport list = new MedicineReport(ClientSession.getInstance(), new AsuiReportPanelTopComponent());
            list.updateData("Medicine_Rep");
            // In row 0, column 1 holds the type name and column 2 the medicine name.
            cells[0] = list.getValueAt(0, 1);
            cells[1] = list.getValueAt(0, 2);
        });
        assertEquals("Tablet", cells[0]);
        assertEquals("Paracetamol", cells[1]);
    }
}
