package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.production.IssueSlipTopComponent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The issue slip's print rate per unit: Enter in the field (IssueSlipPanel.access$3500, the relay
 * the first commit's ActionForwarder calls) moves on, and the field's focus loss takes the rate and
 * clears the percentage, the two excluding each other (needs a display).
 */
public class PrintRatePerUnitEnterTest {

    @Test
    public void enterMovesOnAndTakesTheRate() throws Exception {
        company("Acme Garments", null);
        IssueSlipPanel[] panel = new IssueSlipPanel[1];
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = IssueSlipTopComponent.findInstance().getPanel();
            frame.add(panel[0]);
            frame.pack();
            frame.setVisible(true);
            frame.toFront();
            panel[0].txtPrintRatePercent.setText("10");
            panel[0].txtPrintRatePerUnit.setText("2.5");
            panel[0].txtPrintRatePerUnit.requestFocus();
        });
        for (int i = 0; i < 50 && !panel[0].txtPrintRatePerUnit.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        assertTrue("the rate per unit has the focus", panel[0].txtPrintRatePerUnit.isFocusOwner());

        SwingUtilities.invokeAndWait(() -> panel[0].txtPrintRatePerUnit.postActionEvent());
        for (int i = 0; i < 50 && panel[0].txtPrintRatePerUnit.isFocusOwner(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> { });
        try {
            assertFalse("Enter moved the focus on", panel[0].txtPrintRatePerUnit.isFocusOwner());
            assertEquals("2.5", panel[0].txtPrintRatePerUnit.getText());
            assertEquals("0.00", panel[0].txtPrintRatePercent.getText());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
