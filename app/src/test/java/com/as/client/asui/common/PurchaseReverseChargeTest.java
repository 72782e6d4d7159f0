/*
 * Drives the purchase window end to end on a real display. The shared client cache is seeded with
 * a branch, financial year, item type and style, ledgers, a book, a unit, two items and a tax
 * rate. The purchase form is then filled and submitted on the event thread while the test thread
 * polls the captured wire for the sent InvoiceDocument. A save reply is pushed through the finance
 * context, and the test clicks Finish on the print choice and checks that an EntriesMessage asking
 * CREATE_REVERSE_CHARGE_SALE for the supplier was written. The cache and finance context must be
 * ready, and the wire captured, before the window opens and submits.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.Currency;
import com.as.common.FinancialYear;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.TaxRate2;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetails;
import com.as.finance.AppContext;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A purchase from a supplier of tax type 8 through the purchase window's own path (needs a display): two items
 * added with the form's General type and style (id 0, as the login's lists hold them) pass the purchase check and
 * are sent; the server's save answer (reply 59) reaches the window through the finance context, which, after the
 * print choice, asks the reverse-charge sale of that purchase for the supplier.
 */
public class PurchaseReverseChargeTest {

    @Test(timeout = 90000)
    public void savedPurchaseOfAReverseChargeSupplierAsksItsReverseChargeSale() throws Exception {
        // The server address points at loopback and the user directory is a new temporary folder,
        // so each run starts from an empty user directory.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        CompanyInfo settings = new CompanyInfo();
        set(settings, "purchaseLayout", 1);
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(settings);
        cache.configure(branch);
        // An empty PendingRequest serves as the logged-in user.
        cache.setUserInfo(new PendingRequest());
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored(); // the finance context, as its module starts

        ClientUpdateResponse login = new ClientUpdateResponse(); // the login's item types and styles
        ItemCategory type = new ItemCategory();
        set(type, "id", 0L);
        set(type, "code", "General");
        set(type, "name", "General");
        ItemStyle style = new ItemStyle();
        set(style, "id", 0L);
        set(style, "code", "General");
        set(style, "name", "General");
        Vector types = new Vector();
        types.add(type);
        Vector styles = new Vector();
        styles.add(style);
        login.setCategories(types);
        login.setStyles(styles);
        cache.loadLinesAndGroups(login);
        LedgerAccount supplier = ledger(116L, "Verma Transport", 7L);
        TaxDetails tax = new TaxDetails();
        tax.setTaxType(8);
        supplier.setTaxDetails(tax);
        ledger(117L, "Purchase Book", 0L);
        DocumentOptions book = new DocumentOptions(); // the login's book configuration of the purchase book
        set(book, "id", 117L);
        Vector books = new Vector();
        books.add(book);
        cache.addOrders(books);
        Currency nos = new Currency(); // reply 621's unit and items
        set(nos, "id", 21L);
        set(nos, "name", "Nos");
        set(nos, "shortName", "Nos");
        // Both items refer to currencyId 21, the id given to the Nos unit just above, so the unit
        // is loaded in the same master-data call.
        Vector data = new Vector();
        data.add(nos);
        data.add(item(41L, "Pen"));
        data.add(item(42L, "Notebook"));
        cache.loadMasterData(data);
        TaxRate2 none = new TaxRate2(); // reply 621's tax rates: NA, no tax, which the tax combos show
        set(none, "id", 1L);
        set(none, "name", "NA");
        set(none, "shortName", "NA");
        Vector taxes = new Vector();
        taxes.add(none);
        cache.storeDetails(taxes);
        // Capture of outgoing messages starts here, before anything on the form can send.
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        PurchaseInvoicePanel5[] form = new PurchaseInvoicePanel5[1];
        // invokeLater rather than invokeAndWait keeps the test thread free to poll. A modal
        // refusal box raised inside these steps would otherwise block it until the timeout.
        SwingUtilities.invokeLater(() -> {
            try {
                PurchaseTopComponent window = PurchaseTopComponent.findInstance();
                window.open();
                PurchaseInvoicePanel5 panel = form[0] = panel(window);
                panel.dateField.setDate(new Date());
                panel.bookField.setSelectedText("Purchase Book");
                // setSelectedText alone does not run the field's handler, so the action handler is
                // called directly, as a user's choice would trigger it.
                panel.bookFieldActionPerformed(new ActionEvent(panel.bookField, ActionEvent.ACTION_PERFORMED, ""));
                panel.ledgerField.setSelectedText("Verma Transport");
                panel.ledgerFieldActionPerformed(new ActionEvent(panel.ledgerField, ActionEvent.ACTION_PERFORMED, ""));
                panel.invoiceNumberField.setText("501");
                // Each row is name, quantity and rate: Pen 10 at 20, then Notebook 5 at 30. Each
                // is looked up, given the shelf Store through reflection, and added, so the
                // invoice holds two lines in that order.
                for (String[] line : new String[][] {{"Pen", "10", "20"}, {"Notebook", "5", "30"}}) {
                    panel.itemField.setSelectedText(line[0]);
                    panel.itemFieldActionPerformed(new ActionEvent(panel.itemField, ActionEvent.ACTION_PERFORMED, line[0]));
                    ((LookupField) get(panel, "shelfField")).setSelectedText("Store");
                    panel.quantityField.setText(line[1]);
                    panel.rateField.setText(line[2]);
                    panel.addOrUpdateItem();
                }
                panel.submitInvoice();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        InvoiceDocument sent = null;
        // Polls up to 300 times at 100 ms, about 30 seconds. Each pass first fails at once if a
        // message box is showing, then looks for an InvoiceDocument on the wire.
        for (int i = 0; i < 300 && sent == null; i++) {
            Thread.sleep(100);
            assertEquals("no refusal", null, shownMessage());
            sent = PrintTestSupport.sent(wire, InvoiceDocument.class);
        }
        assertNotNull("the purchase passed the check and was sent", sent);
        assertEquals(2, sent.getLines().size());
        // Index 1 is Notebook, the second line added.
        assertEquals(0L, sent.getLines().get(1).getTypeId());

        ServerResponse reply = new ServerResponse(); // the stand-in's answer to a kept purchase
        set(reply, "response_id", 59);
        set(reply, "ledgerAccounts", new Vector());
        set(reply, "voucherItems", new Vector());
        // The reply carries response id 59 and empty ledger and voucher lists, is flagged
        // original-client with module FIN, and is given to AppContext on the event thread as an
        // incoming message would be.
        reply.setOriginalClient(true);
        reply.setModuleName("FIN");
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleResponse(reply));
        JButton finish = null;
        // Waits up to about 10 seconds. Every visible dialog is scanned on each pass, so if
        // several hold a Finish button, the last one scanned wins.
        for (int i = 0; i < 100 && finish == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    finish = PrintTestSupport.button((JDialog) w, "Finish"); // "Purchase entered successfully." print choice
                }
            }
        }
        assertNotNull("the save answer offers its print", finish);
        SwingUtilities.invokeAndWait(finish::doClick);
        // The empty task waits until events queued by the click have run, so the reverse-charge
        // request is on the wire before it is read.
        SwingUtilities.invokeAndWait(() -> { });
        EntriesMessage reverse = PrintTestSupport.sent(wire, EntriesMessage.class);
        assertNotNull(reverse);
        assertEquals("CREATE_REVERSE_CHARGE_SALE", get(reverse, "action"));
        // The request's data vector holds the purchase as its first element, and its party must be
        // the supplier's ledger 116.
        assertEquals(116L, ((InvoiceDocument) ((Vector) get(reverse, "data")).get(0)).getPartyLedgerId());
        // Windows are disposed so that later tests on the same display start without them.
        PrintTestSupport.disposeWindows();
    }

    /** The text of a message box on screen, or null. */
    private static String shownMessage() {
        // Returns the message of the first visible dialog whose content pane starts with a
        // JOptionPane. The component count check avoids getComponent(0) on an empty pane, and a
        // null message comes back as the text "null".
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponentCount() > 0
                    && ((JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                return String.valueOf(((javax.swing.JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
            }
        }
        return null;
    }

    /**
     * Builds a ledger of type L with agent 0 and blank tax details, and registers it in the
     * cache's by-id map, by-name map and record list, so lookups by either key find the same
     * object.
     */
    private static LedgerAccount ledger(long id, String name, long groupId) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        set(ledger, "id", id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        ledger.setType("L");
        set(ledger, "agentId", 0L);
        ledger.setTaxDetails(new TaxDetails());
        ClientDataCache.getInstance().getLedgerAccountsById().put(id, ledger);
        ClientDataCache.getInstance().getLedgerAccountsByName().put(name, ledger);
        ClientDataCache.getInstance().getAccountRecords().add(ledger);
        return ledger;
    }

    /**
     * Builds a stock item whose code equals its name and whose unit is id 21, the Nos unit loaded
     * beside it.
     */
    private static StockItem item(long id, String name) throws Exception {
        StockItem item = new StockItem();
        item.setId(id);
        item.setName(name);
        set(item, "code", name);
        set(item, "currencyId", 21L);
        return item;
    }

    /**
     * Returns the first PurchaseInvoicePanel5 found depth-first, or null when the tree holds none.
     */
    private static PurchaseInvoicePanel5 panel(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof PurchaseInvoicePanel5) {
                return (PurchaseInvoicePanel5) child;
            }
            if (child instanceof Container) {
                PurchaseInvoicePanel5 found = panel((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
