package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.common.messages.ServerResponse;

import java.awt.EventQueue;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Purchase return submit (needs a display): the return's save answer (ServerResponse 55 of entry type P for the
 * client that sent it) is confirmed under its number by the finance context, which then tells the Sales listeners,
 * where the purchase return window, registered on submit (setSalesEntered), confirms it and offers its print.
 */
public class PurchaseReturnEnteredTest {

    @Test(timeout = 60000)
    public void theReturnWindowConfirmsTheEnteredReturn() throws Exception {
        FinanceLogin.start();
        EventQueue.invokeAndWait(() -> PurchaseReturnTopComponent.findInstance().setSalesEntered(true));
        ServerResponse saved = FinanceLogin.saveAnswer(55);
        saved.setEntryType("P");
        set(saved, "invoiceNo", 1L);

        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        assertShown("Purchase return entered successfully under invoice No.:1");
        assertShown("Purchase return entered successfully.");
    }

    private static void assertShown(String expected) throws Exception {
        JDialog shown = shownMessageDialog();
        assertNotNull(expected, shown);
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains(expected));
        EventQueue.invokeAndWait(shown::dispose);
    }
}
