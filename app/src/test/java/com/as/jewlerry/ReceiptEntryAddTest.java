package com.as.jewlerry;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerEntry;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/** Jewellery receipt dialog, Add: the first entry of an empty list gets the account type of its ledger, as later ones do (runs under a display). */
public class ReceiptEntryAddTest {

    @Test(timeout = 60000)
    public void firstEntryGetsItsAccountType() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        JewelTestCompany.addCustomer(cache);
        LedgerEntry[] added = new LedgerEntry[1];
        EventQueue.invokeAndWait(() -> {
            // The table asks for its columns while the dialog is built, before the type is set.
            ReceiptDialog dialog = new ReceiptDialog(JewelMessageHandler.getInstance()) {
                @Override
                public int getVisibleColumnCount() {
                    return voucherType == null ? 0 : super.getVisibleColumnCount();
                }
            };
            dialog.voucherType = "Cash As Advance";
            dialog.ledgerField.setSelectedText("Sharma Stores");
            dialog.amountField.setText("500");
            dialog.narration.setText("Advance");
            new AddEntryListener(dialog).actionPerformed(null);
            added[0] = (LedgerEntry) dialog.entries.elementAt(0);
            dialog.dispose();
        });
        assertEquals("B", PrintTestSupport.get(added[0], "accountType"));
    }
}
