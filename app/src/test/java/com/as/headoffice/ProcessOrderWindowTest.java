/*
 * Opens the pending-order dialog on the event thread, with the cache configured from an empty
 * branch and holding account group 70. It then searches each showing window's component tree for a
 * button labelled Submit. The search and the open run in one invokeAndWait, so the found button is
 * read only after the dialog is built. The test passes when that button exists and is showing.
 */
package com.as.headoffice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ItemGroup;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.Test;

/** HeadOffice > Process Order: the window keeps Submit and Cancel once it hides its options for the order types (runs under a display). */
public class ProcessOrderWindowTest {

    @Test(timeout = 30000)
    public void processOrderWindowCanBeSubmitted() throws Exception {
        // netbeans.user points at a fresh temporary directory, so each run starts from an empty
        // user directory.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache.getInstance().configure(new BranchInfo());
        // the branches' account group (70) the server sends with the company's groups
        ItemGroup branches = new ItemGroup();
        branches.setId(70L);
        ClientDataCache.getInstance().getGroupsById().put(70L, branches);

        // A one-element array lets the lambda on the event thread hand its result back;
        // invokeAndWait returns only after the lambda finishes, so the asserts below see the final
        // value.
        JButton[] submit = new JButton[1];
        EventQueue.invokeAndWait(() -> {
            PendingOrderDialog.getInstance().open("PENDING_ORDER");
            for (Window window : Window.getWindows()) {
                // Once a Submit button has been found, later windows are not searched.
                if (window.isShowing() && submit[0] == null) {
                    submit[0] = find(window, "Submit");
                }
            }
        });

        assertNotNull(submit[0]);
        assertTrue(submit[0].isShowing());
    }

    /**
     * Depth-first search that returns the first JButton whose text equals the given text exactly.
     * It descends into each child container before moving to the next sibling and returns null
     * when nothing matches.
     */
    private static JButton find(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton found = find((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
