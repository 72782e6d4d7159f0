package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.SaleResponse;
import com.as.common.messages.SaleVoucher;
import com.as.finance.AppContext;

import java.awt.Window;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale invoice job through its own save path (needs a display): the window opens with the form's defaults;
 * after Submit the form waits with Submit off, and the server's answer to a saved sale (SaleResponse 55 with the
 * sale it kept) reaches the sale window through the finance context, which offers its print and clears the form.
 */
public class SaleInvoiceSaveTest {

    @Test(timeout = 60000)
    public void savedSaleIsConfirmedAndTheFormCleared() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored(); // the finance context, as its module starts

        SalesTopComponent[] window = new SalesTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = SalesTopComponent.findInstance();
            window[0].open();
        });
        SaleInvoicePanel6 form = (SaleInvoicePanel6) get(window[0], "panel");
        assertEquals("General", form.typeField.getText()); // the form's defaults on opening
        assertEquals("General", form.styleField.getText());
        SwingUtilities.invokeAndWait(() -> {
            window[0].setSalesEntered(true); // as Submit leaves it while the sale is out
            form.setSubmitEnabled(false);
        });

        SaleVoucher sale = new SaleVoucher(); // what the stand-in answers for the kept invoice
        set(sale, "invoiceNo", 1L);
        set(sale, "partyId", 103L);
        set(sale, "ledgerAccounts", new Vector());
        set(sale, "voucherItems", new Vector());
        Vector sales = new Vector();
        sales.add(sale);
        SaleResponse reply = new SaleResponse();
        set(reply, "sales", sales);
        set(reply, "response_id", 55);
        reply.setOriginalClient(true);
        reply.setModuleName("FIN");
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleResponse(reply));

        JDialog shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    shown = (JDialog) w;
                }
            }
        }
        assertNotNull("the answer is shown", shown);
        JOptionPane pane = (JOptionPane) shown.getContentPane().getComponent(0);
        assertTrue(String.valueOf(pane.getMessage()).contains("Sale entered successfully."));
        JButton no = com.as.report.PrintTestSupport.button(shown, "No");
        assertNotNull(no);
        SwingUtilities.invokeAndWait(no::doClick); // no print
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(window[0].isSalesEntered());
        assertTrue("Submit is on again", ((JButton) get(form, "submitButton")).isEnabled());
    }
}
