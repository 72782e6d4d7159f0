package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.GstConfigurationDialog;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.FlagRequest;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Admin > GST Configuration after a login: the GET_GST_CONFIG reply (a FlagRequest FIN of that key, the kept
 * GST portal login) reaches the finance context, and the dialog shows its user name and return type (needs a display).
 */
public class GstConfigReplyTest {

    @Test
    public void theKeptLoginFillsGstConfiguration() throws Exception {
        final ClientDataCache cache = FinanceLogin.start();
        final FlagRequest reply = new FlagRequest();
        reply.setModuleName("FIN");
        set(reply, "key", "GET_GST_CONFIG");
        reply.setUserName("acmegst");
        set(reply, "password", "gstpass1");
        set(reply, "rows", 1);

        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));

        final GstConfigurationDialog[] dialog = new GstConfigurationDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = GstConfigurationDialog.getInstance(cache));
        try {
            assertEquals("acmegst", ((JTextField) get(dialog[0], "userNameField")).getText());
            assertEquals("Monthly", ((LookupField) get(dialog[0], "returnTypeCombo")).getSelectedText());
        } finally {
            SwingUtilities.invokeAndWait(dialog[0]::dispose);
        }
    }
}
