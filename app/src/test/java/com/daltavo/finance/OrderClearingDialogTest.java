/*
 * Drives the purchase-order clearing path on the Swing event thread. A single order row with a
 * balance quantity of 5 is passed to the shared EntryDialog in PCBalance mode, and the InputDialog
 * it raises is read back. nextShown polls for whichever InputDialog is showing. The test hides
 * each dialog it finds, so the next poll can only find a later one. A latch marks when open has
 * returned, and the field is read once more after that.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownWindow;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.InputDialog;
import com.as.common.OrderItem;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Clear Balance on one purchase order row opens the order clearing dialog with the row's balance as the quantity. */
public class OrderClearingDialogTest {

    /**
     * Polls up to 100 times with a 100 ms pause, so it waits about ten seconds at most and returns
     * null if no InputDialog showed. Each lookup runs through invokeAndWait, so window state is
     * read on the event thread.
     */
    private static InputDialog nextShown() throws Exception {
        InputDialog[] shown = new InputDialog[1];
        for (int i = 0; i < 100 && shown[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> shown[0] = shownWindow(InputDialog.class));
        }
        return shown[0];
    }

    @Test(timeout = 60000)
    public void oneRowOffersItsBalanceQuantity() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        LedgerAccount supplier = new LedgerAccount();
        supplier.setId(104L);
        supplier.setName("Mehta & Sons");
        cache.getLedgerAccountsById().put(104L, supplier);
        OrderItem row = new OrderItem();
        set(row, "accountId", 104);
        row.setBalanceQty(new BigDecimal("5"));
        Vector rows = new Vector();
        rows.add(row);

        CountDownLatch opened = new CountDownLatch(1);
        EntryDialog[] entry = new EntryDialog[1];
        // Posted with invokeLater, not invokeAndWait, so this thread stays free to find and hide
        // the dialogs that open shows; the latch counts down only after open has returned.
        SwingUtilities.invokeLater(() -> {
            entry[0] = EntryDialog.getInstance();
            entry[0].setMode("PCBalance");
            entry[0].open(rows);
            opened.countDown();
        });
        // the shared dialog shows once as it is made, then for the rows
        InputDialog made = nextShown();
        // Hiding the first showing means the next poll can only find the dialog shown for the
        // rows.
        SwingUtilities.invokeAndWait(() -> made.setVisible(false));
        InputDialog dialog = nextShown();
        String[] shown = new String[2];
        SwingUtilities.invokeAndWait(() -> {
            shown[0] = dialog.getFieldLabel().getText();
            shown[1] = dialog.getTextField().getText();
            dialog.setVisible(false);
        });
        opened.await(30, TimeUnit.SECONDS);
        assertEquals("Quantity", shown[0]);
        // The row's balance of 5 is shown with two decimals, as "5.00".
        assertEquals("5.00", shown[1]);
        // Read again after the dialog was hidden and open returned, so the field still holds the
        // quantity once the dialog is gone.
        assertEquals("5.00", dialog.getTextField().getText());
        disposeWindows();
    }
}
