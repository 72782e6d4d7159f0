package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.ItemRecord;
import com.as.production.DataService;
import com.as.production.IssueSlipTopComponent;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The issue slip job's check: a line of an item the production list holds, issued from the Store,
 * with an empty issued quantity is refused with the form's message, and no line is added (needs a
 * display); a picked item's job rate is per 1 where none is held.
 */
public class IssueSlipEmptyQuantityTest {

    /** The company's production item Cotton Yarn, as the login's item list files it. */
    private static void cottonYarn() throws Exception {
        company("Acme Garments", null);
        ItemRecord item = new ItemRecord();
        item.setName("Cotton Yarn");
        set(item, "id", 7L);
        item.setModuleName("PRD");
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(item));
    }

    @Test
    public void emptyQuantityIsRefused() throws Exception {
        cottonYarn();

        IssueSlipPanel[] panel = new IssueSlipPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = IssueSlipTopComponent.findInstance().getPanel();
            panel[0].cmbDepartment.setText("Store");
            panel[0].cmbIssuedItem.setText("Cotton Yarn");
            panel[0].txtIssuedQty.setText("");
        });
        SwingUtilities.invokeLater(() -> IssueSlipPanel.addItemActionPerformed(panel[0],
                new ActionEvent(panel[0].btnAdd, ActionEvent.ACTION_PERFORMED, "Add")));

        JDialog shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    shown = (JDialog) w;
                }
            }
        }
        assertNotNull("the refusal is shown", shown);
        JOptionPane pane = (JOptionPane) shown.getContentPane().getComponent(0);
        assertTrue(String.valueOf(pane.getMessage()).contains("Quantity cannot left empty"));
        JDialog dialog = shown;
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertTrue("no line is added", panel[0].issuedItems == null || panel[0].issuedItems.isEmpty());
    }

    /**
     * The job rate looked up once the item is picked (IssueSlipPanel.loadJobRate): where the process holds no
     * job rate, the rate is 0 per 1 unit, so Add is not refused with "Rate Qty cannot be zero".
     */
    @Test
    public void pickedItemWithoutJobRateKeepsPerOne() throws Exception {
        cottonYarn();

        String[] per = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            IssueSlipPanel panel = IssueSlipTopComponent.findInstance().getPanel();
            panel.cmbIssuedItem.setText("Cotton Yarn");
            panel.loadJobRate();
            per[0] = panel.txtRateQty.getText();
            per[1] = panel.txtJobRate.getText();
        });
        assertEquals(0, BigDecimal.ONE.compareTo(new BigDecimal(per[0])));
        assertEquals(0, BigDecimal.ZERO.compareTo(new BigDecimal(per[1])));
    }
}
