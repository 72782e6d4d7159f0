/*
 * Drives the challan form on the Swing event thread: it picks items, adds lines, and saves through
 * the form's own save method. It then checks the outgoing ChallanMessage and the listener that
 * AppContext holds under "Challan". Both tests set up the same session: a temporary user
 * directory, empty company settings, mode "A", a financial year covering today, the date format
 * and the Installer. shownMessage reads and closes the modal dialog that save or the reply raises.
 * The first test ends by passing a ResponseMessage2 with code 68 to the context. That shows a
 * success message, removes the listener and empties the form's items. The second test saves with
 * an unknown ledger, which shows a prompt and registers no listener.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.common.FinancialYear;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChallanMessage;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.finance.AppContext;

import java.awt.Window;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The challan job through its own save path (needs a display): two items are picked (the unit shown) and added to the form for a debtor and
 * Submit builds the challan and waits for its reply; the server's answer to a saved challan (ResponseMessage2 68)
 * reaches the window through the finance context, which says so and clears the form.
 */
public class ChallanSaveTest {

    /**
     * Every item uses unit id 21, which the unit map below names "Nos".
     */
    private static StockItem item(long id, String name) {
        StockItem item = new StockItem();
        item.setName(name);
        item.setId(id);
        item.setUnitId(21L);
        return item;
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds, for a visible JDialog. Each pass checks
     * the open windows on the event thread. It reads the message of the JOptionPane, assumed to be
     * the dialog's first content component, and disposes the dialog so the modal call that opened
     * it returns. The method returns null if no dialog appears.
     */
    private static String shownMessage() throws Exception {
        String[] text = new String[1];
        for (int i = 0; i < 100 && text[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (text[0] == null && w instanceof JDialog && w.isVisible()) {
                        text[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
                }
            });
        }
        return text[0];
    }

    @Test(timeout = 60000)
    public void challanWithTwoItemsIsSentAndItsReplyClearsTheForm() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored(); // the finance context, as its module starts
        LedgerAccount party = new LedgerAccount();
        party.setName("Sharma Stores");
        set(party, "id", 103L);
        // The party is cached by name for the Issued-to search and by id 103 for the saved ledger
        // id.
        cache.getLedgerAccountsByName().put(party.getName(), party);
        cache.getLedgerAccountsById().put(103L, party);
        cache.getItemsById().put(1L, item(1, "Notebook"));
        cache.getItemsById().put(2L, item(2, "Pen"));
        com.as.common.Currency nos = new com.as.common.Currency(); // the items' unit, as reply 621 holds it
        nos.setName("Nos");
        cache.getUnitMap().put(21L, nos);

        ChallanTopComponent[] window = new ChallanTopComponent[1];
        ChallanEntryPanel[] form = new ChallanEntryPanel[1];
        // The form is found and filled on the event thread. Checked exceptions inside the lambda
        // are rethrown as IllegalStateException, so they fail the test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                window[0] = ChallanTopComponent.findInstance();
                ChallanEntryPanel panel = form[0] = (ChallanEntryPanel) get(window[0], "view");
                ((DateField) get(panel, "dateFieldHolder")).setDate(new Date());
                panel.issuedToSearch.setSelectedText("Sharma Stores");
                for (String[] line : new String[][] {{"Notebook", "5", "20"}, {"Pen", "10", "10"}}) {
                    panel.itemSearch.setSelectedText(line[0]);
                    // Firing the item action is what sets the unit label. Setting the search text
                    // alone does not.
                    ChallanEntryPanel.itemActionPerformed(panel, new java.awt.event.ActionEvent(panel.itemSearch, 0, "")); // the item pick
                    assertEquals("Nos", panel.unitLabel.getText());
                    panel.quantityField.setText(line[1]);
                    panel.rateField.setText(line[2]);
                    panel.pcsField.setText("1");
                    // Each pass adds one line: Notebook 5 at 20, then Pen 10 at 10, which gives
                    // two items.
                    panel.addOrModifyItem();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // This save opens no dialog, so invokeAndWait can block until it is finished.
        SwingUtilities.invokeAndWait(() -> form[0].save());

        ChallanMessage sent = form[0].getChallan();
        assertEquals(2, sent.getItems().size());
        assertEquals(103L, sent.getLedgerId());
        // The listener registered under "Challan" is how the reply will find this window.
        assertTrue("the window waits for the reply", AppContext.getInstance().getChallanListeners().containsKey("Challan"));

        ResponseMessage2 reply = new ResponseMessage2(); // the stand-in's answer to a kept challan
        set(reply, "messageCode", 68);
        reply.setOriginalClient(true);
        reply.setModuleName("FIN");
        // invokeLater is used because the handler opens a modal dialog. invokeAndWait would block
        // until shownMessage closes it.
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleResponse(reply));
        String shown = shownMessage();
        assertNotNull("the reply is shown", shown);
        assertTrue(shown, shown.contains("Challan entered successfully."));
        // An empty task on the event thread runs only after the work queued behind the dialog, so
        // the asserts below see the finished state.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(AppContext.getInstance().getChallanListeners().containsKey("Challan"));
        assertTrue("the form is cleared", ((java.util.Vector) get(form[0], "challanItems")).isEmpty());
    }

    /** Submit with an Issued-to name that matches no ledger asks for the ledger and sends nothing. */
    @Test(timeout = 60000)
    public void challanForAnUnknownLedgerAsksForTheLedger() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        // No ledger is cached under "Unknown Party", so save cannot resolve the Issued-to name.
        cache.getItemsById().put(1L, item(1, "Notebook"));

        ChallanEntryPanel[] form = new ChallanEntryPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                ChallanEntryPanel panel = form[0] = (ChallanEntryPanel) get(ChallanTopComponent.findInstance(), "view");
                ((DateField) get(panel, "dateFieldHolder")).setDate(new Date());
                panel.issuedToSearch.setSelectedText("Unknown Party");
                panel.itemSearch.setSelectedText("Notebook");
                panel.quantityField.setText("5");
                panel.rateField.setText("20");
                panel.pcsField.setText("1");
                // The item is added without firing the item action, so the unit label is never
                // filled.
                panel.addOrModifyItem();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // save shows a modal prompt here, so it is queued with invokeLater and shownMessage closes
        // it.
        SwingUtilities.invokeLater(() -> form[0].save());

        String shown = shownMessage();
        // The form is cleared right after the dialog closes, before any assertion can fail.
        SwingUtilities.invokeAndWait(() -> form[0].clearForm());
        assertNotNull("the form asks for the ledger", shown);
        assertTrue(shown, shown.contains("Please select Ledger First"));
        // The missing listener shows that save stopped before waiting on any reply.
        assertFalse(AppContext.getInstance().getChallanListeners().containsKey("Challan"));
    }
}
