package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.SaleInvoicePanel6;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.FinancialYear;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.SaleResponse;
import com.as.finance.AppContext;
import com.as.report.ReportViewer;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * A sale of an item taxed GST 18% to a party of the company's own state (needs a display). After the login (the
 * branch session with its settings, the company data with its group tax rows, its master lists), the sale window's
 * Tax-1 for Mehta & Sons and Notebook is the group tax row's GST 18%, 27.00 on 3 x 50.00; the sale goes out with its
 * tax and the state's tax ledger, and the stand-in charges the party the total with tax (800 + 177) and books the tax on
 * CGST and SGST, half each, the sale book taking the rest, so debits and credits agree. The sale went out with Tax-1 NA and 0.00 tax.
 * Yes to its print previews it with its whole amount in words (the invoice layout's field cut it after "RUPEES").
 */
public class SaleTaxStandInTest {

    @Test(timeout = 120000)
    public void saleToMehtaCarriesItsGstAndBooksItOnCgstAndSgst() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        SaleInvoicePanel6[] form = new SaleInvoicePanel6[1];
        onScreen(() -> { // Data Input > Sale: Sale Book, Mehta & Sons, 3 Notebook at 50.00 on Main Shelf, Add
            SalesTopComponent window = SalesTopComponent.findInstance();
            window.open();
            form[0] = (SaleInvoicePanel6) ClientWire.get(window, "panel");
            pick(form[0], "saleBookField", "Sale Book");
            pick(form[0], "ledgerField", "Mehta & Sons");
            pick(form[0], "itemField", "Notebook");
            pick(form[0], "shelfField", "Main Shelf");
            ((JTextField) ClientWire.get(form[0], "quantityField")).setText("3");
            ((JTextField) ClientWire.get(form[0], "rateField")).setText("50");
            ((JButton) ClientWire.get(form[0], "addButton")).doClick();
        });
        assertEquals("GST 18%", ((JComboBox) ClientWire.get(form[0], "tax1Box")).getSelectedItem());
        assertEquals("27.00", ((JTextField) ClientWire.get(form[0], "tax1AmountField")).getText());
        onScreen(() -> ((JButton) ClientWire.get(form[0], "submitButton")).doClick()); // Yes to the party's missing GST no.

        Invoice sale = null;
        for (Message m : ClientWire.sent(out)) {
            sale = m instanceof Invoice ? (Invoice) m : sale;
        }
        assertNotNull("the sale reaches the server", sale);
        assertEquals(0, new BigDecimal("27").compareTo(sale.getTaxAmount()));
        assertEquals(0, new BigDecimal("177").compareTo(sale.getInvoiceAmount()));
        Message saved = null;
        for (Message reply : server.answer(sale)) {
            if (reply instanceof LedgerAccount) { // each ledger of the sale as the ledger updated
                reply.setOriginalClient(false);
                SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));
            }
            saved = reply instanceof SaleResponse ? reply : saved;
        }
        assertEquals(0, new BigDecimal("977").compareTo(cache.getLedgerAccountsById().get(104L).getBalance())); // Mehta & Sons, 800 Dr
        assertEquals(0, new BigDecimal("-150").compareTo(cache.getLedgerAccountsById().get(115L).getBalance())); // Sale Book
        assertEquals(0, new BigDecimal("-13.5").compareTo(cache.getLedgerAccountsById().get(118L).getBalance())); // CGST
        assertEquals(0, new BigDecimal("-13.5").compareTo(cache.getLedgerAccountsById().get(119L).getBalance())); // SGST

        new com.lanriza.Installer().restored(); // the print service, as 039 starts
        Message answer = saved;
        onScreen(() -> AppContext.getInstance().handleMessage(answer)); // "Sale entered successfully", Yes to its print
        String words = null; // the print's amount in words, as filled (a text cut by its field ends short)
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                for (Object e : ((JasperPrint) ClientWire.get(ClientWire.get(w, "reportPanel"), "jasperPrint")).getPages().get(0).getElements()) {
                    words = e instanceof JRPrintText && ((JRPrintText) e).getFullText().contains("RUPEES") ? ((JRPrintText) e).getFullText() : words;
                }
            }
        }
        assertEquals("ONE HUNDRED SEVENTY SEVEN RUPEES ONLY", words);
    }

    /** What the client sent since the login. */
    static ByteArrayOutputStream out;

    /** The login as the client takes it: the branch session, the company data with its group tax rows, its master lists. */
    static StandInServer login() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        out = ClientWire.wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        for (Message m : server.answer(new LoginMessage("admin", "admin123", null, 0L, null))) {
            if (m instanceof BranchInfo) {
                cache.configure((BranchInfo) m); // the branch session and its company settings
            }
        }
        ClientWire.set(cache, "mode", "A");
        ClientWire.set(cache, "startDate", new java.util.Date()); // the login's day
        ClientWire.set(cache, "financialYear", new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), null, false));
        cache.setUserInfo(new com.as.common.messages.PendingRequest());
        cache.putPanel(Integer.valueOf(5001), com.as.finance.FinanceMenu.getInstance()); // as 004's Installer registers the finance branch
        cache.getMenuState().initDateFormat();
        ServiceRequest companyData = new ServiceRequest(); // what the login asks
        companyData.setRequestType(2005);
        Vector masters = new Vector();
        for (Message m : server.answer(companyData)) {
            if (m instanceof ClientUpdateResponse) { // taken in as FinanceMessageHandler2.handleClientUpdate does
                ClientUpdateResponse update = (ClientUpdateResponse) m;
                cache.loadLinesAndGroups(update);
                cache.setAccountItemGroupTaxesInfo(update.getAccountItemGroupTaxesInfo());
                cache.setCountryInfo(update.getCountryInfo()); // the countries the sale print names
                Vector options = new Vector();
                for (Object book : update.getBooks()) {
                    options.add(com.as.client.asui.common.RequestFactory.toDocumentOptions(book));
                }
                cache.addOrders(options);
                masters.addAll(update.getAccounts());
            } else if (m instanceof ResponseMessage2 && ((ResponseMessage2) m).getResponse_id() == 621) {
                masters.addAll(((ResponseMessage2) m).getDataList());
            }
        }
        cache.loadMasterData(masters); // the ledgers and the master lists (reply 621)
        new com.as.finance.Installer().restored();
        return server;
    }

    /** What the user does on a lookup field of the form: the name chosen from its list. */
    static void pick(SaleInvoicePanel6 form, String field, String name) {
        LookupField lookup = (LookupField) ClientWire.get(form, field);
        lookup.setSelectedText(name);
        for (Object l : (Vector) ClientWire.get(lookup, "selectionListeners")) {
            ((ActionListener) l).actionPerformed(new ActionEvent(lookup, ActionEvent.ACTION_PERFORMED, name));
        }
    }

    private static AbstractButton button(java.awt.Container c, String text) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            AbstractButton found = child instanceof java.awt.Container ? button((java.awt.Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user's steps on the event thread; a question on the way is answered Yes, any other message fails with its text. */
    static void onScreen(Runnable steps) throws Exception {
        boolean[] done = new boolean[1];
        SwingUtilities.invokeLater(() -> {
            steps.run();
            done[0] = true;
        });
        for (int i = 0; i < 300 && !done[0]; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    AbstractButton yes = button((JDialog) w, "Yes");
                    assertTrue(String.valueOf(pane.getMessage()), yes != null);
                    SwingUtilities.invokeLater(yes::doClick);
                }
            }
        }
        assertTrue(done[0]);
    }
}
