package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.common.messages.ResponseMessage;

import java.awt.EventQueue;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Purchase order submit (needs a display): the order's save answer, a ResponseMessage of status 393 for the client
 * that sent it, reaches the order window waiting for it (registered as a SalePurchaseListener on submit), which
 * confirms the order under its number: AppContext hands the reply to FinanceMessageHandler2, which hands it to the
 * context's responseReceived, whose 393 tells the windows registered there.
 */
public class PurchaseOrderCreatedTest {

    @Test(timeout = 60000)
    public void theOrderWindowConfirmsTheCreatedOrder() throws Exception {
        FinanceLogin.start();
        EventQueue.invokeAndWait(() -> PurchaseOrderTopComponent.findInstance().addSalePurchaseOrderListener());
        ResponseMessage saved = new ResponseMessage();
        saved.setModuleName("FIN");
        saved.setMsg_key("CREATE_SOP_ORDER");
        saved.setStatusCode(393);
        saved.setOrderNumber("1");
        set(saved, "originalClient", true);

        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        JDialog shown = shownMessageDialog();
        assertNotNull("the created order is confirmed", shown);
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Order created sucessfully against order number :1"));
        EventQueue.invokeAndWait(shown::dispose);
    }
}
