package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ConfigResponse;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Admin > E Way Bill Configuration, Submit (needs a display): the server's confirmation (a ConfigResponse of result
 * 1252) reaches the finance context, which confirms it and keeps the login the dialog shows when it is opened again.
 */
public class EwayBillConfigSavedTest {

    @Test(timeout = 60000)
    public void theConfirmedLoginIsKept() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ConfigResponse saved = new ConfigResponse();
        saved.setModuleName("FIN");
        set(saved, "resultCode", 1252);
        set(saved, "userName", "acme_eway");
        saved.setOriginalClient(true);
        SwingUtilities.invokeLater(() -> cache.getWindow(5001).handleMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull("the save is confirmed", shown);
        SwingUtilities.invokeAndWait(shown::dispose);
        SwingUtilities.invokeAndWait(() -> { }); // the handler goes on once its message is closed
        assertEquals("acme_eway", AppCache2.getInstance().getEwayBillConfig().getUserName());
    }
}
