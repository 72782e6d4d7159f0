/*
 * Opens coordinator report views, finds their Add button by its label, and checks that clicking it
 * shows the matching entry dialog. The HSN test builds the view directly with a report type and an
 * empty CoordinatorMessage as its response. The job test instead passes a reply to the handler and
 * takes the view from the cache by title. Each test sets a temp netbeans.user and runs
 * Installer.restored first, and disposes what it opened.
 */
package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import org.junit.Test;

import static org.junit.Assert.*;

/** Add on the HSN rate list opens the HSN code entry. */
public class CoordinatorReportAddTest {

    @Test
    public void addOnHsnRateListOpensTheHsnEntry() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        SwingUtilities.invokeAndWait(() -> {
            AsuiReportPanelTopComponent view = new AsuiReportPanelTopComponent();
            // The report type string picks which list the view shows. The response given has no
            // data, so the table starts without rows.
            view.setReportType("HSN Rate Relation");
            view.setResponse(new com.as.common.messages.CoordinatorMessage());
            // If no button is labelled Add, the search returns null and doClick fails with a
            // NullPointerException.
            button(view.getTable(), "Add").doClick();
            HsnDialog dialog = HsnDialog.getInstance(CoordinatorMessageHandler.getInstance());
            assertTrue(dialog.isVisible());
            dialog.dispose();
        });
    }

    /** The job requirement list (its reply GET_JOB_REQUIRE_ALL with one requirement): the row shows its company and text; Add opens the job requirement entry. */
    @Test
    public void addOnJobRequirementListOpensTheRequirementEntry() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        com.as.common.messages.ServiceMessage reply = new com.as.common.messages.ServiceMessage();
        reply.setModuleName("CORD");
        reply.setAction("GET_JOB_REQUIRE_ALL");
        // The requirement travels as a SupportExecutive: its name is the company and its comment
        // the requirement text.
        com.as.common.messages.SupportExecutive requirement = new com.as.common.messages.SupportExecutive();
        requirement.setName("Sharma Stores");
        requirement.setComment("Accountant, 2 openings");
        reply.setData(new java.util.Vector<>(java.util.List.of(requirement)));
        SwingUtilities.invokeAndWait(() -> {
            // The reply goes straight to the handler on the event thread, bypassing the cache's
            // dispatch.
            CoordinatorMessageHandler.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) com.as.client.asui.common.ClientDataCache.getInstance().getComponent("Job Requirement Report");
            assertEquals("Sharma Stores", view.getTable().getDataSource().getValueAt(0, 1));
            assertEquals("Accountant, 2 openings", view.getTable().getDataSource().getValueAt(0, 2));
            button(view.getTable(), "Add").doClick();
            // The entry dialog is fetched with a null argument, and the one shown by the Add click
            // is expected to be visible.
            com.as.finance.JobRequireDialog dialog = com.as.finance.JobRequireDialog.getInstance(null);
            assertTrue(dialog.isVisible());
            dialog.dispose();
            view.close();
        });
    }

    /**
     * Depth-first search of the component tree. Each child is checked as a button first, then
     * searched as a container, and the first match is returned, or null when none has the label.
     * Calling equals on the wanted label means a button with null text does not throw.
     */
    private static JButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
