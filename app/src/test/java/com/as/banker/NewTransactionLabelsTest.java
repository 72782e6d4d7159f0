package com.as.banker;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Banker > Data Input > New Transaction: each field is named by the label laid on its row
 * (NewTransactionDialog's layout: jLabel1 beside the date, jLabel14 beside the supplier; they read
 * "Supplier" and "Ledger" before). Runs under a display.
 */
public class NewTransactionLabelsTest {

    @Test(timeout = 30000)
    public void fieldsAreNamedByTheirRowLabels() throws Exception {
        String[] labels = new String[2];
        EventQueue.invokeAndWait(() -> {
            NewTransactionDialog dialog = BankerHandler.getInstance().getWindows().getAssignDialog(true);
            dialog.setMode("New_Transaction");
            labels[0] = labelBeside(dialog, dialog.transactionDate);
            labels[1] = labelBeside(dialog, dialog.supplierField);
            dialog.dispose();
        });
        assertEquals("Date", labels[0]);
        assertEquals("Supplier", labels[1]);
    }

    /** The text of the nearest label left of the field on its row. */
    public static String labelBeside(Container root, JComponent field) {
        java.awt.Rectangle f = SwingUtilities.convertRectangle(field.getParent(), field.getBounds(), root);
        JLabel best = null;
        int bestX = Integer.MIN_VALUE;
        java.util.Deque<Component> todo = new java.util.ArrayDeque<>(java.util.List.of(root.getComponents()));
        while (!todo.isEmpty()) {
            Component c = todo.pop();
            if (c instanceof Container) {
                todo.addAll(java.util.List.of(((Container) c).getComponents()));
            }
            if (c instanceof JLabel && c.isVisible()) {
                java.awt.Rectangle l = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), root);
                if (Math.abs(l.getCenterY() - f.getCenterY()) < 4 && l.x < f.x && l.x > bestX) {
                    best = (JLabel) c;
                    bestX = l.x;
                }
            }
        }
        return best == null ? null : best.getText();
    }
}
