package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.ChallanResponse;
import com.daltavo.finance.ExChallanIssueTopComponent;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Stock issue submit (needs a display): the issue's save answer (a ChallanResponse of challan type A, status 168,
 * for the client that sent it) posts its items and reaches the open Stock Issue window, which confirms it.
 */
public class StockIssueSavedTest {

    @Test(timeout = 60000)
    public void theOpenStockIssueConfirmsTheSavedIssue() throws Exception {
        FinanceLogin.start();
        EventQueue.invokeAndWait(() -> ExChallanIssueTopComponent.findInstance().open());
        ChallanResponse saved = new ChallanResponse();
        saved.setModuleName("FIN");
        set(saved, "challanType", "A");
        set(saved, "statusCode", 168);
        set(saved, "originalClient", true);
        set(saved, "issueItems", new Vector());

        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        JDialog shown = shownMessageDialog();
        assertNotNull("the saved issue is confirmed", shown);
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Stock Issue saved successfully."));
        EventQueue.invokeAndWait(shown::dispose);
    }
}
