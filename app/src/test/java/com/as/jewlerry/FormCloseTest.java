/*
 * Opens a jewellery form, clicks its Cancel or Close button through invokeLater, and answers the
 * question that appears. Using invokeLater leaves the test thread free to find the question with
 * shownMessageDialog and click Yes or No. An empty invokeAndWait afterwards lets the events from
 * that answer run before the form's state is checked.
 */
package com.as.jewlerry;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;

import javax.swing.JDialog;

import org.junit.Test;

/** Closing a jewellery form asks first: Yes closes it, No keeps it with what was entered (runs under a display). */
public class FormCloseTest {

    @Test(timeout = 60000)
    public void yesToApprovalSlipCancelClosesTheWindow() throws Exception {
        JewelTestCompany.logIn();
        MenuNode leaf = new MenuNode("Approval Slip");
        // The leaf carries the node and parent codes that the menu provider acts on to open the
        // Approval Slip form.
        leaf.setNodeCode(398);
        leaf.setParentCode(5007);
        EventQueue.invokeAndWait(() -> JewelleryMenuProvider.getInstance().onNodeAction(leaf));
        assertTrue(Jewel_ApprovelSlipTopComponent.findInstance().isOpened());

        EventQueue.invokeLater(button(Jewel_ApprovelSlipTopComponent.findInstance(), "Cancel")::doClick);
        JDialog ask = shownMessageDialog();
        EventQueue.invokeAndWait(button(ask, "Yes")::doClick);
        // Drains the events queued by the Yes click, so isOpened is read after the close has run.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(Jewel_ApprovelSlipTopComponent.findInstance().isOpened());
    }

    @Test(timeout = 60000)
    public void noToAllocationCloseKeepsTheEntry() throws Exception {
        JewelTestCompany.logIn();
        AllocationDialog2[] dialog = new AllocationDialog2[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = JewelMessageHandler.getInstance().getWindowFactory().getAllocationDialog2(true);
            // Text is entered first, so the No answer can be checked by the text still being
            // there.
            dialog[0].descriptionField.setText("Stone setting");
        });

        EventQueue.invokeLater(button(dialog[0], "Close")::doClick);
        JDialog ask = shownMessageDialog();
        EventQueue.invokeAndWait(button(ask, "No")::doClick);
        EventQueue.invokeAndWait(() -> { });
        assertEquals("Stone setting", dialog[0].descriptionField.getText());
        // The dialog kept open by No is disposed, so it does not stay around for later tests.
        EventQueue.invokeAndWait(dialog[0]::dispose);
    }
}
