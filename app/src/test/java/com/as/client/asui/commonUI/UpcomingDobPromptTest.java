package com.as.client.asui.commonUI;

import com.as.report.PrintTestSupport;
import java.awt.EventQueue;
import java.nio.file.Files;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Restaurant > Reports > Upcoming Anvy/DOB (RestaurantTreeProvider: ActionDialogController.getInstance().open("UPCADOB")):
 * the controller shows its dialog when it is made and the action is set after it, so the dialog must not block
 * there; the prompt then asks for the number of days (runs under a display).
 */
public class UpcomingDobPromptTest {

    @Test(timeout = 60000)
    public void theDaysPromptIsSetUpAfterTheDialogIsShown() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        final ActionDialogController[] controller = new ActionDialogController[1];
        EventQueue.invokeAndWait(() -> {
            controller[0] = ActionDialogController.getInstance();
            controller[0].open("UPCADOB");
        });
        final ActionDialog dialog = (ActionDialog) PrintTestSupport.get(controller[0], "dialog");
        try {
            assertTrue(dialog.isVisible());
            assertEquals("No of Days", dialog.getValueLabel().getText());
        } finally {
            EventQueue.invokeAndWait(dialog::dispose);
        }
    }
}
