package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.common.messages.ServerResponse;

import java.awt.EventQueue;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Service invoice submit (needs a display): the invoice's save answer (ServerResponse 443 of msg key PUR for the
 * client that sent it) reaches the service invoice window, which confirms the voucher under its number and asks
 * for its print.
 */
public class ServiceInvoiceCreatedTest {

    @Test(timeout = 60000)
    public void theServiceInvoiceWindowConfirmsTheVoucher() throws Exception {
        FinanceLogin.start();
        EventQueue.invokeAndWait(JournalInvoiceTopComponent::findInstance);
        ServerResponse saved = FinanceLogin.saveAnswer(443);
        saved.setMsg_key("PUR");
        set(saved, "voucherNumber", 1L);

        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        JDialog shown = shownMessageDialog();
        assertNotNull("the created voucher is confirmed", shown);
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Voucher no : 1 entered successfully"));
        EventQueue.invokeAndWait(shown::dispose);
    }
}
