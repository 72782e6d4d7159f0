/*
 * Walks the Controls menu's create and modify forms from end to end. A test logs in with a fixed
 * financial year and opens the form through its SystemAction. It fills fields reached by
 * reflection, presses Save or Add and decodes the sent record from the wire. The create tests then
 * turn that same object into the server's answer by setting its id and code fields and pass it to
 * answered, which waits for the confirmation and closes it. Their checks read what other forms
 * draw from: AppCache2's party and item lists, the Item List, and the Payment form's narration
 * field. Forms are found by class, so one left open by an earlier test could be picked up, which
 * the modify test guards against.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.shownWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.StockItem;
import com.as.finance.action.CreateAccounts;
import com.as.finance.action.CreateItem;
import com.as.report.PrintTestSupport;

import java.awt.Window;
import java.io.ByteArrayOutputStream;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Account and Controls > Create Item, Save (needs a display): the form sends the new ledger (type L
 * under the chosen group) / item (its group as account key, its unit); the server's answer, the kept record (ledger
 * status 7, item response 28), is confirmed, and the Sale form's party list (AppCache2.getDebtorCreditors) / item
 * list (AppCache2.getHsnValidItems) offers it; the item goes with its input type, so the Item List lists it. Controls >
 * Narrations, Add: the text goes as a ResponseMessage2 of type 24; the answer (code 24, its id) is confirmed, the
 * narration master lists it and the Payment form's narration field offers it.
 */
public class MasterCreatedTest {

    /**
     * Sundry Debtors is held twice under the same id 11, as an AccountGroup and through group, and
     * the sent ledger's group id must match it.
     */
    @Test(timeout = 60000)
    public void theCreatedLedgerIsOfferedBySale() throws Exception {
        ClientDataCache cache = login();
        AccountGroup debtors = new AccountGroup();
        set(debtors, "id", 11L);
        set(debtors, "name", "Sundry Debtors");
        cache.getAccountGroups().add(debtors);
        group(cache, 11L, "Sundry Debtors");
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        JDialog form = open(CreateAccounts.class, LedgerAccountDialog.class);
        save(form, "Gupta Traders", "groupField", "Sundry Debtors");
        LedgerAccount sent = PrintTestSupport.sent(wire, LedgerAccount.class);
        assertNotNull("the ledger is sent", sent);
        assertEquals("L", sent.getType());
        assertEquals(11L, sent.getGroupId());

        set(sent, "id", 401L);
        set(sent, "status", 7);
        set(sent, "accountType", "L");
        set(sent, "fy_from_date", java.sql.Date.valueOf("2026-12-15"));
        // The sent ledger itself becomes the answer: id 401, status 7, account type L and a
        // from-date inside the login's year, with originalClient true.
        sent.setOriginalClient(true);
        answered(cache, sent);
        // The ledger is looked for by name with anyMatch over getDebtorCreditors.
        assertTrue("the Sale form offers the ledger", AppCache2.getInstance().getDebtorCreditors().stream()
                .anyMatch(a -> "Gupta Traders".equals(a.getName())));
    }

    @Test(timeout = 60000)
    public void theCreatedItemIsOfferedBySale() throws Exception {
        ClientDataCache cache = login();
        group(cache, 1L, "Stationery");
        // Unit Nos, id 1, goes into both the units list and the unit map, and the typed Nos must
        // come out as unit id 1 in the sent item.
        com.as.common.Currency nos = new com.as.common.Currency();
        set(nos, "id", 1L);
        set(nos, "name", "Nos");
        cache.getUnitsList().add(nos);
        cache.getUnitMap().put(1L, nos);
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        JDialog form = open(CreateItem.class, ItemFormWindow.class);
        SwingUtilities.invokeAndWait(() -> {
            // Reflective field access throws checked exceptions, which a Runnable cannot, so they
            // are rethrown wrapped in IllegalStateException.
            try {
                ((JTextField) get(form, "unitField")).setText("Nos");
                ((JTextField) get(form, "rateField")).setText("25");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        save(form, "Marker", "groupField", "Stationery");
        StockItem sent = PrintTestSupport.sent(wire, StockItem.class);
        assertNotNull("the item is sent", sent);
        // The group travels by name, Stationery, as the account key, not by its id.
        assertEquals("Stationery", sent.getAccountKey());
        assertEquals(1L, sent.getUnitId());

        set(sent, "id", 12L);
        set(sent, "responseCode", 28);
        // The answer gets response code 28 and type id 1, the unit's id, as the login's items
        // carry it.
        sent.setTypeId(1);
        sent.setOriginalClient(true);
        answered(cache, sent);
        assertTrue("the Sale form offers the item", AppCache2.getInstance().getHsnValidItems().stream()
                .anyMatch(i -> "Marker".equals(i.getName())));
        // Column 3 of row 0 is read, the item-name column, as in the other Item List tests.
        com.as.client.asui.common.AsuiReportPanelTopComponent list = ItemListPopupTest.openList(cache);
        assertEquals("the Item List lists it", "Marker", list.getTablePanel().getDataSource().getValueAt(0, 3));
        SwingUtilities.invokeAndWait(list::close);
    }

    /** Item List, Modify of a held item, Save: the item goes back under its id with its rate and opening stock. */
    @Test(timeout = 60000)
    public void theModifiedItemKeepsItsRateAndOpeningQuantity() throws Exception {
        // The item is held only in getItemsByCode under Notebook, and openItemByName must find it
        // there by that name.
        ClientDataCache cache = login();
        group(cache, 1L, "Stationery");
        com.as.common.Currency nos = new com.as.common.Currency();
        set(nos, "id", 1L);
        set(nos, "name", "Nos");
        cache.getUnitsList().add(nos);
        StockItem held = new StockItem(); // as the login's items hold it
        held.setId(31L);
        held.setName("Notebook");
        held.setGroupName("Stationery");
        held.setUnitName("Nos");
        held.setRate(new java.math.BigDecimal("50"));
        held.setOpeningQty(new java.math.BigDecimal("20"));
        held.setRateType("Auto");
        cache.getItemsByCode().put("Notebook", held);
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        SwingUtilities.invokeAndWait(() -> {
            // a form still locked by an earlier create is closed first
            ItemFormWindow left = shownWindow(ItemFormWindow.class);
            if (left != null) {
                left.dispose();
            }
        });

        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().openItemByName("Notebook"));
        ItemFormWindow form = shownWindow(ItemFormWindow.class);
        // Save is posted with invokeLater; the empty invokeAndWait that follows returns only after
        // the click has run, so the wire then holds the request.
        SwingUtilities.invokeLater(() -> PrintTestSupport.button(form.getContentPane(), "Save").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        StockItem sent = PrintTestSupport.sent(wire, StockItem.class);
        // The form is disposed before the assertions, so a failure leaves no ItemFormWindow for a
        // later test's shownWindow lookup.
        SwingUtilities.invokeAndWait(form::dispose);
        assertNotNull("the item is sent", sent);
        assertEquals(31L, sent.getId());
        // toPlainString pins the exact digits: 50 and 20 as held, with no added scale.
        assertEquals("50", sent.getRate().toPlainString());
        assertEquals("20", sent.getOpeningQuantity().toPlainString());
    }

    @Test(timeout = 60000)
    public void theAddedNarrationIsListed() throws Exception {
        ClientDataCache cache = login();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        // The narration form opens through NarrationMasterAction in the same way as the create
        // forms.
        NarrationDialog form = open(com.as.finance.action.NarrationMasterAction.class, NarrationDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) get(form, "textField")).setText("Being goods sold");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            PrintTestSupport.button(form.getContentPane(), "Add").doClick();
        });
        com.as.common.messages.ResponseMessage2 sent = PrintTestSupport.sent(wire, com.as.common.messages.ResponseMessage2.class);
        assertNotNull("the narration is sent", sent);
        assertEquals("Being goods sold", sent.getMessage());

        set(sent, "messageCode", 24);
        set(sent, "id", 5L);
        // Message code 24 and id 5 set on the sent ResponseMessage2 make it the answer.
        sent.setOriginalClient(true);
        answered(cache, sent);
        // loadNarrations is called so the list is refilled after the answer, before element 0 is
        // read.
        SwingUtilities.invokeAndWait(form::loadNarrations);
        javax.swing.JList list = (javax.swing.JList) get(form, "list");
        assertEquals("the narration master lists it", "Being goods sold", list.getModel().getElementAt(0));
        SwingUtilities.invokeAndWait(() -> {
            try {
                // A new PaymentPanel is built on the event thread with an empty TopComponent;
                // typing into its toNarrationField must yield a value.
                com.as.interfaces.UiFiles.AutoCompleteField narration = (com.as.interfaces.UiFiles.AutoCompleteField)
                        get(new PaymentPanel(AppContext.getInstance(), new org.openide.windows.TopComponent()), "toNarrationField");
                narration.setText("Being goods sold");
                assertNotNull("the Payment form's narration field offers it", narration.getValue());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * The ledger answer's from-date is chosen to fall inside this year.
     */
    private static ClientDataCache login() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        FinancialYear year = new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"),
                java.sql.Date.valueOf("2027-03-31"), null, false);
        set(cache, "financialYear", year);
        return cache;
    }

    /** The group as the login's group tree holds it. */
    private static void group(ClientDataCache cache, long id, String name) throws Exception {
        // The same ItemBalance goes into the id map, the name map and the list, so a lookup by id,
        // by name or over the list finds it.
        ItemBalance group = new ItemBalance();
        group.setId(id);
        group.setName(name);
        cache.getGroupsById().put(id, group);
        cache.getGroupsByName().put(name, group);
        cache.getGroups().add(group);
    }

    /** The Controls menu entry's form, opened as the menu opens it. */
    private static <T extends Window> T open(Class<? extends org.openide.util.actions.CallableSystemAction> action, Class<T> type)
            throws Exception {
        // performAction is posted with invokeLater so the test thread can poll while the event
        // thread opens the form, every 100 ms up to 50 times, about 5 seconds.
        SwingUtilities.invokeLater(() -> SystemAction.get(action).performAction());
        for (int i = 0; i < 50 && shownWindow(type) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull("the form is open", shownWindow(type));
        return shownWindow(type);
    }

    /** Types the name and the group and presses Save. */
    private static void save(JDialog form, String name, String groupField, String group) throws Exception {
        // Both fields are set and Save is pressed in one event-thread task, so the send has run
        // when the call returns.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) get(form, "nameField")).setText(name);
                ((JTextField) get(form, groupField)).setText(group);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            PrintTestSupport.button(form.getContentPane(), "Save").doClick();
        });
    }

    /** The server's answer handed to the finance context; its confirmation is shown and closed. */
    private static void answered(ClientDataCache cache, com.as.common.Message reply) throws Exception {
        // handleMessage is posted rather than waited on, so the test thread can find and dispose
        // the confirmation dialog the handling shows.
        SwingUtilities.invokeLater(() -> cache.getWindow(5001).handleMessage(reply));
        JDialog shown = shownMessageDialog();
        assertNotNull("the created record is confirmed", shown);
        SwingUtilities.invokeAndWait(shown::dispose);
    }
}
