/*
 * Drives Modify Description on the Item List for one item. The test types a new value into the
 * detail dialog and checks the MultiFlagRequest that is sent. It then plays back the server's
 * ResponseMessage2 carrying that value and checks the list after a refresh. The login and the list
 * come from the helpers of ItemListRenameTest and ItemListPopupTest; the item is Pen, and the
 * asserts expect its id to be 1.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.DetailInputDialog;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ResponseMessage2;
import com.as.report.PrintTestSupport;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List's Modify Description (needs a display): it sends the item's new CETSH No. (ChangeItemCETSH), and
 * the answer (ResponseMessage2 890 of the item, as the stand-in sends it) shows in the list's Description column (the
 * answer set a CETSH field nothing read).
 */
public class ItemListDescriptionTest {

    @Test(timeout = 60000)
    public void aModifiedDescriptionIsSentAndShownInTheList() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        AsuiReportPanelTopComponent report = ItemListPopupTest.openList(cache);
        try {
            // Capture starts after the list is open, so the request read back comes from the
            // dialog's Submit.
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            ItemListPopupTest.click(report, "Modify Description");
            DetailInputDialog dialog = PrintTestSupport.shownWindow(DetailInputDialog.class);
            assertNotNull(dialog);
            SwingUtilities.invokeAndWait(() -> {
                dialog.getNameField().setText("Blue ball pen");
                PrintTestSupport.button(dialog, "Submit").doClick();
            });
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            assertEquals("ChangeItemCETSH", get(sent, "action"));
            assertEquals(1L, sent.getItems().elementAt(0));

            // The answer echoes the sent value as its detail, so the list must end up showing
            // exactly what was typed.
            ResponseMessage2 changed = new ResponseMessage2();
            changed.setModuleName("FIN");
            set(changed, "messageCode", 890);
            set(changed, "id", 1L);
            set(changed, "detail", get(sent, "value"));
            changed.setOriginalClient(true);
            // invokeLater, not invokeAndWait: the handler shows a modal notice, which would block
            // an invokeAndWait call until it closed; shownMessageDialog waits for the notice
            // instead.
            SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(changed));
            JDialog shown = PrintTestSupport.shownMessageDialog();
            assertNotNull(shown);
            assertEquals("Item CETSH No. changed successfully.", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
            SwingUtilities.invokeAndWait(() -> shown.dispose());
            // The refresh makes the list read the item again; column 4 is where the test expects
            // the description.
            SwingUtilities.invokeAndWait(() -> ((ItemListReport) report.getTablePanel().getDataSource()).refreshTable());
            assertEquals("Blue ball pen", report.getTablePanel().getTable().getModel().getValueAt(0, 4));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }
}
