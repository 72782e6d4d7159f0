package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.BarcodeImportDialog;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale lines a purchase imports by invoice number (AttribRelRequest GET_SALE_DETAIL_FOR_BARCODE, key PUR):
 * ResponseDispatcher hands them to the Import dialog (Utility > Import Barcode's window), which shows them (needs a display).
 */
public class BarcodeImportReplyTest {

    @Test(timeout = 60000)
    public void theImportedLinesAreShown() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("GET_SALE_DETAIL_FOR_BARCODE");
        reply.setMsg_key("PUR");
        reply.setData(new Vector(Arrays.asList(new Vector(Arrays.asList("Ball Pen", 2)))));

        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        BarcodeImportDialog dialog = BarcodeImportDialog.getInstance(null);
        assertTrue(dialog.isVisible());
        assertEquals(1, dialog.getRows().size());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }
}
