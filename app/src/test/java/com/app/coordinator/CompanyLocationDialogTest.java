/*
 * Drives the shared config dialog on the event thread. It is first set up for FeedBackPeriod and
 * then reused for Modify_Comp_Location, and characters are typed into its second field as
 * KEY_TYPED events. The field's text is copied into a one-slot array inside invokeAndWait, because
 * the lambda cannot assign a local variable, and is checked after the event thread finishes.
 */
package com.app.coordinator;

import static org.junit.Assert.assertEquals;

import com.as.report.PrintTestSupport;

import java.awt.event.KeyEvent;
import java.nio.file.Files;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Coordinator > company list, Modify Location after a digits-only entry on the shared dialog (needs
 * a display): the longitude field still takes a decimal point.
 */
public class CompanyLocationDialogTest {

    @Test(timeout = 60000)
    public void longitudeTakesAPointAfterFeedbackPeriod() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        String[] typed = new String[1];
        // Both dialog setups and the typing have to run on the event dispatch thread, in this
        // order, for the earlier setup to affect the later one.
        SwingUtilities.invokeAndWait(() -> {
            ConfigDialogController controller = ConfigDialogController.getInstance();
            controller.setupDialog("FeedBackPeriod");
            controller.setupDialog("Modify_Comp_Location");
            JTextField longitude = CoordinatorMessageHandler.getInstance().getAttributeForm().getDialog(false).getSecondField();
            // Each character goes straight to the field as a KEY_TYPED event with VK_UNDEFINED,
            // the way typed text arrives. The '.' is the character whose acceptance is checked.
            for (char c : "77.12".toCharArray()) {
                longitude.dispatchEvent(new KeyEvent(longitude, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
            typed[0] = longitude.getText();
        });
        assertEquals("77.12", typed[0]);
        // Disposes the windows the setups left open.
        PrintTestSupport.disposeWindows();
    }
}
