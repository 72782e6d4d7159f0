/*
 * Opens ApartmentMasterDialog in edit mode on a listed apartment type and checks what its submit
 * button sends. openOn routes outbound traffic to the stream from PrintTestSupport.wire, points
 * netbeans.user at a new temp directory and configures a branch, then builds the form on the event
 * thread. One test checks that the counts survive an unchanged modify. The other feeds the
 * server's refusal, dismisses its message dialog and resubmits, then feeds the acceptance, after
 * which the form must no longer be displayable.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ApartmentType;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Society > Apartment Type > Modify (needs a display): the form opened on a listed type sends that type
 * back with its own counts, and after the server refuses the change (933) the corrected form is sent as a
 * modify again and closes on the server's 932.
 */
public class ApartmentTypeModifyTest {

    /**
     * A one-element array, so the event-thread lambda in openOn can assign the form and the test
     * methods can read it afterwards.
     */
    private final ApartmentMasterDialog[] form = new ApartmentMasterDialog[1];

    /**
     * Every count and area is filled, and balconies 1 differs from rooms 3, so a dropped or
     * swapped field shows up in the sent type.
     */
    private static ApartmentType listedType() throws Exception {
        ApartmentType type = new ApartmentType();
        type.setModuleName("SOC");
        type.setId(21L);
        type.setName("2BHK");
        type.setFacing("East");
        type.setRooms(3);
        type.setBalconies(1);
        type.setToilets(2);
        type.setStudyRooms(0);
        type.setServantRooms(0);
        type.setSanctionedLoad(new BigDecimal("5"));
        type.setActualLoad(new BigDecimal("4"));
        type.setCoverArea(new BigDecimal("900"));
        type.setCarpetArea(new BigDecimal("800"));
        type.setSuperArea(new BigDecimal("1100"));
        return type;
    }

    /**
     * Carries no type data, only the module, the response id the form reacts to, and the
     * originalClient flag.
     */
    private static ApartmentType reply(int responseId) {
        ApartmentType reply = new ApartmentType();
        reply.setModuleName("SOC");
        reply.setResponse_id(responseId);
        reply.setOriginalClient(true);
        return reply;
    }

    /** Opens the form on the type; what it sends lands in the returned stream. */
    private java.io.ByteArrayOutputStream openOn(ApartmentType type) throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        java.io.ByteArrayOutputStream out = PrintTestSupport.wire();
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Society");
        ClientDataCache.getInstance().configure(branch);
        SwingUtilities.invokeAndWait(() -> {
            form[0] = new ApartmentMasterDialog(SocietyMessageHandler.getInstance());
            form[0].loadForEdit(type);
        });
        return out;
    }

    @After
    public void close() throws Exception {
        // Runs after each test, pass or fail, so neither the form's cache listener nor a leftover
        // window carries into the next test.
        ClientDataCache.getInstance().removeAppartmentTypeListener("appartment_master");
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void modifiedTypeKeepsItsBalconies() throws Exception {
        java.io.ByteArrayOutputStream out = openOn(listedType());

        SwingUtilities.invokeAndWait(() -> form[0].submitButton.doClick());

        ApartmentType sent = PrintTestSupport.sent(out, ApartmentType.class);
        assertEquals(3, sent.getRooms());
        assertEquals(1, sent.getBalconies());
    }

    @Test(timeout = 60000)
    public void refusedModifyIsSentAgainAsModify() throws Exception {
        java.io.ByteArrayOutputStream out = openOn(listedType());
        SwingUtilities.invokeAndWait(() -> form[0].submitButton.doClick());
        // The reply is queued rather than handled with invokeAndWait, because handling it shows a
        // message dialog; the test thread finds that dialog and dismisses it itself.
        SwingUtilities.invokeLater(() -> SocietyMessageHandler.getInstance().handleMessage(reply(933)));
        JDialog refused = PrintTestSupport.shownMessageDialog();
        assertNotNull(refused);
        SwingUtilities.invokeAndWait(refused::dispose);
        // Drops the first submission, so sent() can only find the resubmitted type.
        out.reset();

        SwingUtilities.invokeAndWait(() -> form[0].submitButton.doClick());
        ApartmentType again = PrintTestSupport.sent(out, ApartmentType.class);
        // After the refusal the retry must still be a modify of id 21, not a new type.
        assertEquals(Boolean.TRUE, PrintTestSupport.get(again, "modifyRequest"));
        assertEquals(21L, again.getId());

        SwingUtilities.invokeLater(() -> SocietyMessageHandler.getInstance().handleMessage(reply(932)));
        JDialog modified = PrintTestSupport.shownMessageDialog();
        assertNotNull(modified);
        SwingUtilities.invokeAndWait(modified::dispose);
        // An empty task flushes the event queue, so whatever the 932 handling queued has run
        // before displayability is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(form[0].isDisplayable());
    }
}
