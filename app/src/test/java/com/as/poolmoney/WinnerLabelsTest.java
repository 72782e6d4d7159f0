package com.as.poolmoney;

import static org.junit.Assert.assertEquals;

import com.as.banker.NewTransactionLabelsTest;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * Pool Money > Data Input > Meeting, Add Winners: the winner is picked in the field labelled Pickup Name
 * and the amount typed in the one labelled Amount (AddWinnerDialog's layout: jLabel2 on the name's row,
 * jLabel1 on the amount's; runs under a display).
 */
public class WinnerLabelsTest {

    @Test(timeout = 30000)
    public void winnerFieldsAreNamedByTheirRowLabels() throws Exception {
        String[] labels = new String[2];
        EventQueue.invokeAndWait(() -> {
            AddWinnerDialog dialog = new AddWinnerDialog();
            labels[0] = NewTransactionLabelsTest.labelBeside(dialog, dialog.pickupNameField);
            labels[1] = NewTransactionLabelsTest.labelBeside(dialog, dialog.amountField);
            dialog.dispose();
        });
        assertEquals("Pickup Name", labels[0]);
        assertEquals("Amount", labels[1]);
    }
}
