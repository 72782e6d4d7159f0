/*
 * Two tests share one setup, savedSale. It builds a client state with an open financial year, four
 * named ledgers, sale book print options and one item, then fills the agency sale panel held by
 * the sale window and submits it. The request read back from the captured output is changed into a
 * saved answer (sale number 1, no vouchers, response id 55, original client set) and handed to the
 * agency module. The print question that appears is returned, and each test presses one of its
 * buttons: Finish must clear the form and turn Submit back on, and Preview must open the report
 * viewer.
 */
package com.as.agency;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Agency > Sale: a submitted agency sale, answered as saved (the sale back with 55 and its sale number), is confirmed
 * by the sale window through the sale book's print options, and the form is cleared (runs under a display).
 */
public class AgencySaleSavedTest {

    @Test(timeout = 60000)
    public void savedSaleIsConfirmedAndTheFormCleared() throws Exception {
        // The one-element array lets savedSale hand back the panel it reads inside its lambda.
        AgencySalePanel[] panel = new AgencySalePanel[1];
        JDialog shown = savedSale(panel);
        // The dialog's first content component is the JOptionPane; its message is checked, and the
        // same text serves as the assertion message so a failure shows what was displayed.
        Object text = ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage();
        assertTrue(String.valueOf(text), String.valueOf(text).contains("Agency Sale Entered Successfully."));
        // Finish is clicked on the event thread; the empty task after it returns only once the
        // work that click queued earlier has run.
        EventQueue.invokeAndWait(button(shown, "Finish")::doClick);
        EventQueue.invokeAndWait(() -> { });
        assertTrue("the form is cleared", panel[0].cmbCustomer.getSelectedText().isEmpty());
        // btnSubmit is private, so it is read reflectively before its enabled state is checked.
        assertTrue("Submit is on again", ((javax.swing.JButton) com.as.report.PrintTestSupport.get(panel[0], "btnSubmit")).isEnabled());
    }

    /** Preview on the saved sale's print question opens the sale's print in the report viewer (no printer asked). */
    @Test(timeout = 60000)
    public void previewOfTheSavedSaleOpensTheViewer() throws Exception {
        // The panel is not checked here, so a fresh array is passed.
        JDialog shown = savedSale(new AgencySalePanel[1]);
        EventQueue.invokeAndWait(button(shown, "Preview")::doClick);
        assertNotNull("the sale is previewed", com.as.report.PrintTestSupport.waitForViewer());
        // The windows left open by the preview are disposed once the viewer has been found.
        com.as.report.PrintTestSupport.disposeWindows();
    }

    /** Submits a sale, answers it as saved and returns the print question the sale window shows. */
    private static JDialog savedSale(AgencySalePanel[] panel) throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        // day is a long, 86,400,000 ms; 30 * day is 2,592,000,000, above the int limit of
        // 2,147,483,647, so the L in 24L keeps the sums below correct. The year runs from 30 days
        // before now to 30 days after, and startDate is one day ahead.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        set(cache, "financialYear", new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false));
        set(cache, "startDate", new java.util.Date(now + day));
        // The dd/MM/yyyy format is set before the menu state's date format is initialised from it.
        com.as.common.utils.AppHelper.setDateFormat(new java.text.SimpleDateFormat("dd/MM/yyyy"));
        cache.getMenuState().initDateFormat();
        cache.getDetailsById();
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Stores");
        ledger(cache, 43L, "Sale Book");
        ledger(cache, 44L, "Purchase Book");
        DocumentOptions saleBook = new DocumentOptions(); // the sale book's print options (mode 0: ask)
        set(saleBook, "id", 43L);
        // The options are filed under 43, the id of the Sale Book ledger, which is the sale book
        // picked on the panel.
        cache.getOrdersById().put(43L, saleBook);
        Item item = new Item();
        set(item, "id", 7L);
        item.setName("Widget");
        cache.getItemsById().put(7L, item);
        cache.getItemsByCode().put("Widget", item);
        cache.getItems().add(item);

        EventQueue.invokeAndWait(() -> {
            try {
                // The shared window from findInstance is used, and its private agencyPanel is read
                // reflectively, so the reply handled later reaches this same panel.
                AgencySaleTopComponent window = AgencySaleTopComponent.findInstance();
                Field field = AgencySaleTopComponent.class.getDeclaredField("agencyPanel");
                field.setAccessible(true);
                panel[0] = (AgencySalePanel) field.get(window);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // The form is cleared and given its default dates before any field is filled.
            panel[0].clearForm();
            panel[0].setDefaultDates();
            panel[0].cmbSaleBook.setSelectedText("Sale Book");
            panel[0].cmbPurchaseBook.setSelectedText("Purchase Book");
            panel[0].cmbCustomer.setSelectedText("Beta Stores");
            panel[0].cmbSupplier.setSelectedText("Alpha Traders");
            panel[0].cmbItem.setSelectedText("Widget");
            panel[0].qtyField.setText("5");
            panel[0].amountField.setText("1000");
            panel[0].submitSale();
        });
        // The request that was sent is itself reused as the reply and changed in place.
        AgencySaleMessage reply = sent(out, AgencySaleMessage.class);
        assertNotNull(reply);

        // the server keeps it and answers with the sale, its number and 55
        set(reply.getSale(), "saleNumber", 1L);
        set(reply, "vouchers", new Vector());
        set(reply, "response_id", 55);
        reply.setOriginalClient(true);
        // invokeLater, not invokeAndWait: handling the reply shows a modal dialog, so a blocking
        // call would not return until the dialog closed.
        EventQueue.invokeLater(() -> AgencyModule.getInstance().handleMessage(reply));

        // The dialog is looked for from the test thread while it is still open on the event
        // thread.
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved sale is confirmed", shown);
        return shown;
    }

    /**
     * Each ledger is filed by id and by name; the panel's book, customer and supplier fields are
     * set by name, and the request carries the ids.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
