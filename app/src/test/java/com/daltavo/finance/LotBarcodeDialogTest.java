package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.commonUI.InputDialog;
import com.as.common.messages.ItemRecord;

import java.awt.Window;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A challan reply's lot lines (all type L) open Generate Barcode for all of them, without the mixed-types error. */
public class LotBarcodeDialogTest {

    @Test(timeout = 60000)
    public void twoLotLinesAreOneType() throws Exception {
        company("Acme Traders", "INR");
        Vector rows = new Vector();
        for (int i = 0; i < 2; i++) {
            ItemRecord lot = new ItemRecord();
            lot.setType("L");
            rows.add(lot);
        }
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            EntryDialog entry = EntryDialog.getInstance();
            entry.configureForAction("Generate_Multiple_Barcode");
            entry.setItems(rows);
            done.countDown();
        });
        // the shared dialog and any message box are closed as they show, so the EDT goes on
        int[] errors = new int[1];
        while (!done.await(100, TimeUnit.MILLISECONDS)) {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isVisible() && w instanceof JDialog && "Error".equals(((JDialog) w).getTitle())) {
                        errors[0]++;
                        w.dispose();
                    } else if (w.isVisible() && w instanceof InputDialog) {
                        w.setVisible(false);
                    }
                }
            });
        }
        assertEquals(0, errors[0]);
        disposeWindows();
    }
}
