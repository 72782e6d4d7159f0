/*
 * Configures the shared ClientDataCache with a branch holding an empty CompanyInfo and initialises
 * its date formatter. It then opens PersonnelInfoDialog in PAYROLL_INFO mode with a null key on
 * the event thread. The showing PersonalInfoView is checked for its defaults: marital status
 * Married, default address None and the first radio selected. findButton searches the form's whole
 * component tree for visible Save and Close buttons. The form is disposed in finally, even when an
 * assertion fails.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.Test;

/** Opening a new personnel record shows the personnel form with its defaults and the controller's actions (runs under a display). */
public class PersonnelInfoDialogTest {

    @Test(timeout = 60000)
    public void newPersonnelOpensTheFormWithItsActions() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();

        final PersonalInfoView[] form = new PersonalInfoView[1];
        EventQueue.invokeAndWait(() -> {
            PersonnelInfoDialog.getInstance().open("PAYROLL_INFO", null);
            // If several PersonalInfoViews are showing, the last one listed is kept; if none is,
            // form[0] stays null and the first assertion fails.
            for (Window window : Window.getWindows()) {
                if (window instanceof PersonalInfoView && window.isShowing()) {
                    form[0] = (PersonalInfoView) window;
                }
            }
        });
        try {
            assertNotNull("personnel form shown", form[0]);
            assertEquals("Married", form[0].getMaritalStatusCombo().getSelectedValue());
            assertEquals("None", form[0].getDefaultAddressField().getText());
            assertTrue(form[0].getFirstRadio().isSelected());
            JButton save = findButton(form[0], "Save");
            assertNotNull("controller's Save action", save);
            assertTrue(save.isVisible());
            assertNotNull("controller's Close action", findButton(form[0], "Close"));
        } finally {
            // Disposal runs on the event thread and is skipped when no form was found.
            EventQueue.invokeAndWait(() -> {
                if (form[0] != null) {
                    form[0].dispose();
                }
            });
        }
    }

    /**
     * Depth-first search of the component tree that returns the first JButton whose text equals
     * the given one exactly and which is itself visible. A component's children are searched
     * before its next sibling. Only the button's own visibility is checked, not its parents'. A
     * JButton is also a Container, so a button with another text is searched into as well.
     */
    private static JButton findButton(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof JButton && text.equals(((JButton) component).getText()) && component.isVisible()) {
                return (JButton) component;
            }
            if (component instanceof Container) {
                JButton found = findButton((Container) component, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere below the container gives null.
        return null;
    }
}
