/*
 * Drives two entries of the Item List popup against a login holding one item, id 1, named Pen.
 * Each test opens the list with ItemListPopupTest.openList and starts capturing outgoing messages
 * with PrintTestSupport.wire. It then clicks the entry, fills in the window the click shows and
 * decodes the sent MultiFlagRequest from the captured bytes. The rate test also hands the finance
 * context an answer and checks the confirmation and the item's new purchase rate. Both tests close
 * the report and dispose leftover windows in finally, so later tests do not find them.
 */
package com.as.finance;

import static com.as.finance.ItemListPopupTest.click;
import static com.as.finance.ItemListPopupTest.openList;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.MasterFormView;
import com.as.common.AccountEntry;
import com.as.common.Currency;
import com.as.common.messages.ItemRate;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.StockItem;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List's popup (needs a display; the list and its popup opened as ItemListPopupTest does): Modify Unit
 * offers the login's units (it threw ClassCastException at ActionDialog.buildUnitList, Currency rows read as ItemGroup)
 * and sends the chosen one; Change Pur Rate offers the item's base rate row (read as ItemRate, then as AccountEntry) and
 * the stand-in's answer sets the item's purchase rate.
 */
public class ItemListUnitRateTest {

    /**
     * A second unit, Kg with id 22, is added next to the login's Nos (id 21), so the sent id shows
     * the chosen unit rather than the item's own.
     */
    @Test(timeout = 60000)
    public void modifyUnitSendsTheChosenUnitOfTheLogin() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        Currency kg = new Currency();
        set(kg, "id", 22L);
        set(kg, "name", "Kg");
        // loadMasterData takes a mixed Vector; here it holds only the new Currency row, so the
        // dialog's unit list can offer Kg as well as Nos.
        cache.loadMasterData(new Vector(java.util.List.of(kg)));
        AsuiReportPanelTopComponent report = openList(cache);
        try {
            // The capture starts before the click, so the request sent by the dialog's OK lands in
            // this stream for PrintTestSupport.sent to decode.
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            click(report, "Modify Unit");
            com.as.client.asui.commonUI.ActionDialog dialog = PrintTestSupport.shownWindow(com.as.client.asui.commonUI.ActionDialog.class);
            assertNotNull(dialog);
            // Selecting Kg and pressing OK run in one event-thread task, so the send has run by
            // the time the wire is read.
            SwingUtilities.invokeAndWait(() -> {
                dialog.getCombo().setSelectedText("Kg");
                PrintTestSupport.button(dialog, "OK").doClick();
            });
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            // Expected: flagType 877, targetId the chosen unit's id 22, and ids holding the listed
            // item's id 1 as element 0.
            assertEquals(877, get(sent, "flagType"));
            assertEquals(22L, get(sent, "targetId"));
            assertEquals(1L, ((Vector) get(sent, "ids")).elementAt(0));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    /**
     * The item's rates Vector gets one ItemRate of 10 for item 1, the base rate row the Change Pur
     * Rate form reads.
     */
    @Test(timeout = 60000)
    public void changePurRateSendsTheBaseRateAndTheAnswerSetsThePurchaseRate() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        ItemRate base = new ItemRate();
        base.setItemId(1L);
        base.setRate(new BigDecimal("10"));
        StockItem pen = (StockItem) cache.getItemsById().get(1L);
        set(pen, "rates", new Vector(java.util.List.of(base)));
        AsuiReportPanelTopComponent report = openList(cache);
        try {
            java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
            click(report, "Change Pur Rate");
            MasterFormView view = PrintTestSupport.shownWindow(MasterFormView.class);
            assertNotNull(view);
            SwingUtilities.invokeAndWait(() -> {
                // The name field takes the new rate 8 and the amount field 15; the row check below
                // shows that 8 is what goes out as the rate.
                view.getNameField().setText("8");
                view.getAmountField().setText("15");
                view.getSubmitButton().doClick();
            });
            MultiFlagRequest sent = PrintTestSupport.sent(wire, MultiFlagRequest.class);
            assertNotNull(sent);
            assertEquals("CHANGE_PUR_RATE", get(sent, "action"));
            // compareTo is used because BigDecimal.equals also compares scale, so 8 and 8.00 would
            // differ.
            AccountEntry row = (AccountEntry) sent.getRows().elementAt(0);
            assertEquals(1L, row.getItemId());
            assertEquals(0, new BigDecimal("8").compareTo(row.getRate()));

            // the stand-in's answer for the row (replies.json, CHANGE_PUR_RATE)
            AccountEntry answer = new AccountEntry();
            // The answer is module FIN, action CHANGE_PUR_RATE, response id 769 and originalClient
            // true, with the purchase rate taken from the sent row, so 8.
            answer.setModuleName("FIN");
            set(answer, "action", "CHANGE_PUR_RATE");
            answer.setResponse_id(769);
            answer.setOriginalClient(true);
            answer.setItemId(1L);
            answer.setPurchaseRate(row.getRate());
            // Posted with invokeLater so the test thread stays free to find the message dialog the
            // handling shows.
            SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(answer));
            JDialog shown = PrintTestSupport.shownMessageDialog();
            assertNotNull(shown);
            assertEquals("New Rate Entered Successfully.", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
            // An empty invokeAndWait returns only after the events queued ahead of it have run, so
            // the purchase rate is read after the handling.
            SwingUtilities.invokeAndWait(() -> { });
            // The StockItem held in the cache, the same object the rates were set on, now has
            // purchase rate 8.
            assertEquals(0, new BigDecimal("8").compareTo(pen.getPurchaseRate()));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }
}
