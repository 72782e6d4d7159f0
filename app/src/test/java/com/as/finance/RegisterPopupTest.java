package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.commonUI.ModifyValueDialog;
import com.as.common.PurchaseEntry;
import com.as.common.VoucherTracker;
import com.as.common.messages.AcceptRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.report.PrintTestSupport;
import com.daltavo.finance.FinanceMessageHandler2;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The registers' popups (needs a display). Modify Challan Number: the number typed goes out as a FlagRequest of the
 * selected row's voucher id (BulkModifyController reads the selection as Long ids: it threw ClassCastException on the
 * rows' int ids), and the server's answer 118 of that request type is shown as modified. Acceptance: the server's
 * AcceptRequest answer reaches the register, which marks the row accepted. The purchase register likewise (its
 * AcceptanceRequest PAccept answer), and its Delivery Mode: the despatch dialog sends the TransportGrRequest, whose answer
 * 362 changes the row. The sale register's Delivery Mode: its rows are the SaleEntry the dialog reads, and the answer
 * (the request back, 362) the DeliveryModeResponse the register reads.
 */
public class RegisterPopupTest {

    /** A register reply of the report type with its one row under the rows' property name. */
    private static ItemRateResponse register(String reportType, String rowsName, Object row) throws Exception {
        ItemRateResponse register = new ItemRateResponse();
        register.setReportType(reportType);
        set(register, rowsName, new Vector(java.util.List.of(row)));
        return register;
    }

    /** A sale register row of the voucher id, its number as text (what the acceptance SMS step parses). */
    private static VoucherTracker sale(int voucherId) throws Exception {
        VoucherTracker row = new VoucherTracker();
        set(row, "voucherId", voucherId);
        set(row, "voucherKind", "S");
        set(row, "idText", String.valueOf(voucherId));
        set(row, "gstDetails", new com.as.common.messages.OtherDetails());
        set(row, "amount", new BigDecimal("250"));
        return row;
    }

    /** A purchase register row of the entry id, voucher type P. */
    private static PurchaseEntry purchase(int entryId) throws Exception {
        PurchaseEntry purchase = new PurchaseEntry();
        set(purchase, "entryId", entryId);
        set(purchase, "voucherType", "P");
        set(purchase, "invoiceDate", java.sql.Date.valueOf("2026-12-14"));
        purchase.setTotalAmount(new BigDecimal("200"));
        return purchase;
    }

    /** The register window of the reply shown, its first row picked, its popup item clicked: the wire it wrote to. */
    private static java.io.ByteArrayOutputStream click(ItemRateResponse register, String window, String item) throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        SwingUtilities.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(register));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent(window);
        java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();
        SwingUtilities.invokeAndWait(() -> {
            report.getTable().getJTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem(item, report.getTable().getPopupMenu())).doClick();
        });
        return wire;
    }

    /** Modify Challan Number on the register's first row, "CH-5", OK: what was sent. */
    private static FlagRequest modifyChallan(ItemRateResponse register, String window) throws Exception {
        java.io.ByteArrayOutputStream wire = click(register, window, "Modify Challan Number");
        ModifyValueDialog dialog = PrintTestSupport.shownWindow(ModifyValueDialog.class);
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(() -> {
            dialog.getValueField().setText("CH-5");
            PrintTestSupport.button(dialog, "OK").doClick();
        });
        return PrintTestSupport.sent(wire, FlagRequest.class);
    }

    /** Delivery Mode on the register's first row: the despatch dialog, a transporter and GR no, No Date, Submit: what was sent. */
    private static com.as.common.messages.TransportGrRequest deliveryMode(ItemRateResponse register, String window, String name, String number) throws Exception {
        java.io.ByteArrayOutputStream wire = click(register, window, "Delivery Mode");
        com.as.client.asui.commonUI.DetailInputDialog dialog = PrintTestSupport.shownWindow(com.as.client.asui.commonUI.DetailInputDialog.class);
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(() -> {
            dialog.getNameField().setText(name);
            dialog.getNumberField().setText(number);
            dialog.getNoDateCheckBox().setSelected(true);
            PrintTestSupport.button(dialog, "Submit").doClick();
        });
        return PrintTestSupport.sent(wire, com.as.common.messages.TransportGrRequest.class);
    }

    /** The stand-in's answer (the request back to its sender) handed to the finance context: the message it shows. */
    private static Object answer(com.as.common.Message sent) throws Exception {
        sent.setOriginalClient(true);
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(sent));
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        return ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage();
    }

    @Test(timeout = 60000)
    public void theSaleRegisterSendsTheChallanNumberAndShowsTheAnswer() throws Exception {
        FlagRequest sent = modifyChallan(register("SD", "dataList", sale(7)), "Sale Detail Report");
        assertNotNull(sent);
        assertEquals(7L, sent.getId());
        assertEquals("CH-5", sent.getValue());
        // answered with 118: AppContext.handleMessage(FlagRequest) tests its request type
        sent.setResponse_id(118);
        assertEquals("Challan Number Modified Successfully", answer(sent));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theSaleRegisterTakesTheAcceptanceAnswer() throws Exception {
        VoucherTracker row = sale(9);
        AcceptRequest sent = PrintTestSupport.sent(click(register("SD", "dataList", row), "Sale Detail Report", "Acceptance"), AcceptRequest.class);
        assertNotNull(sent);
        assertEquals(9L, sent.getVoucherIds().get(0));
        // the finance context hands the answer to the register, which reads its ids as Long
        assertEquals("Data updated successfully", answer(sent));
        assertTrue(row.isAccepted());
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterSendsTheChallanNumber() throws Exception {
        PurchaseEntry purchase = purchase(3);
        FlagRequest sent = modifyChallan(register("PD", "entries", purchase), "Purchase Detail Report");
        assertNotNull(sent);
        assertEquals(3L, sent.getId());
        assertEquals("MODIFY_PUR_CHALLAN_NO", sent.getType());
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterChangesTheDeliveryMode() throws Exception {
        PurchaseEntry purchase = purchase(4);
        set(purchase, "id", 4L);
        set(purchase, "ledgerId", 104L);
        com.as.common.messages.LedgerAccount party = new com.as.common.messages.LedgerAccount();
        party.setName("Kumar Supplies");
        ClientDataCache.getInstance().getLedgerAccountsById().put(104L, party);
        // Delivery Mode on the row: the despatch dialog, a transporter and GR no, Submit
        com.as.common.messages.TransportGrRequest sent = deliveryMode(register("PD", "entries", purchase), "Purchase Detail Report", "Fast Roadways", "GR-7");
        assertNotNull(sent);
        assertEquals("DMode_Pur", PrintTestSupport.get(sent, "requestType"));
        assertEquals(4L, PrintTestSupport.get(sent, "voucherId"));
        // the stand-in's answer: the request back with 362, the purchase's entry id and the transporter as dispatch mode
        set(sent, "entryId", 4);
        set(sent, "dispatchMode", "Fast Roadways");
        sent.setResponse_id(362);
        assertEquals("Delivery Mode Changed Successfully", answer(sent));
        // the row is changed once the message is closed (PurchaseRegisterModel.onMessage)
        PrintTestSupport.disposeWindows();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("Fast Roadways", purchase.getDispatchMode());
        assertEquals("GR-7", purchase.getGrNumber());
    }

    @Test(timeout = 60000)
    public void theSaleRegisterChangesTheDeliveryMode() throws Exception {
        // the row as the despatch dialog reads it (a SaleEntry: its id and party), of the company's sale book
        VoucherTracker row = sale(8);
        set(row, "id", 8L);
        set(row, "ledgerId", 103);
        row.setBookId(115L);
        com.as.common.VoucherEntry book = new com.as.common.VoucherEntry();
        book.setBookId(115L);
        ClientDataCache.getInstance().getBookList().add(book);
        com.as.common.messages.LedgerAccount party = new com.as.common.messages.LedgerAccount();
        party.setName("Sharma Stores");
        set(party, "mobile", "9822012345");
        ClientDataCache.getInstance().getLedgerAccountsById().put(103L, party);
        // Delivery Mode on the row (it threw ClassCastException at ScreenNavigator.populateFromItems), a transporter and GR no, Submit
        com.as.common.messages.TransportGrRequest sent = deliveryMode(register("SD", "dataList", row), "Sale Detail Report", "Verma Transport", "GR-11");
        assertNotNull(sent);
        assertEquals("DMode_SINGLE", PrintTestSupport.get(sent, "requestType"));
        assertEquals(8L, PrintTestSupport.get(sent, "voucherId"));
        // the stand-in's answer: the request back with 362, the GR no as docket no; the register reads it as a DeliveryModeResponse
        set(sent, "docketNo", "GR-11");
        sent.setResponse_id(362);
        assertTrue(String.valueOf(answer(sent)).startsWith("Delivery Mode Changed Successfully"));
        PrintTestSupport.disposeWindows();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("GR-11", row.getGrNo());
    }

    /** Change Recieving Date on the register's first row, the day given, OK: what was sent. */
    private static com.as.common.messages.MultiFlagRequest changeReceivingDate(ItemRateResponse register, String window, String day) throws Exception {
        java.io.ByteArrayOutputStream wire = click(register, window, "Change Recieving Date");
        ModifyValueDialog dialog = PrintTestSupport.shownWindow(ModifyValueDialog.class);
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(() -> {
            dialog.getDateField().setDate(java.sql.Date.valueOf(day));
            PrintTestSupport.button(dialog, "OK").doClick();
        });
        return PrintTestSupport.sent(wire, com.as.common.messages.MultiFlagRequest.class);
    }

    @Test(timeout = 60000)
    public void theSaleRegisterChangesTheReceivingDate() throws Exception {
        VoucherTracker row = sale(6);
        set(row, "id", 6L);
        // the sale rows read as SaleEntry (it threw ClassCastException at BulkModifyController.collectReceivingIds)
        com.as.common.messages.MultiFlagRequest sent = changeReceivingDate(register("SD", "dataList", row), "Sale Detail Report", "2026-12-16");
        assertNotNull(sent);
        assertEquals("S", PrintTestSupport.get(sent, "valueText"));
        assertEquals(6L, sent.getItems().get(0));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterTakesAReceivingDateAfterTheInvoice() throws Exception {
        PurchaseEntry purchase = purchase(2);
        set(purchase, "id", 2L);
        // received the day after the invoice date (2026-12-14): sent, not refused as before the invoice
        com.as.common.messages.MultiFlagRequest sent = changeReceivingDate(register("PD", "entries", purchase), "Purchase Detail Report", "2026-12-16");
        assertNotNull(sent);
        assertEquals("P", PrintTestSupport.get(sent, "valueText"));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theSaleRegisterSendsTheCreditDaysTypedWithASpace() throws Exception {
        java.io.ByteArrayOutputStream wire = click(register("SD", "dataList", sale(12)), "Sale Detail Report", "Modify Credit Days");
        ModifyValueDialog dialog = PrintTestSupport.shownWindow(ModifyValueDialog.class);
        assertNotNull(dialog);
        // "30 ", OK: the days are sent without the space
        SwingUtilities.invokeAndWait(() -> {
            dialog.getValueField().setText("30 ");
            PrintTestSupport.button(dialog, "OK").doClick();
        });
        com.as.common.messages.MultiFlagRequest sent = PrintTestSupport.sent(wire, com.as.common.messages.MultiFlagRequest.class);
        assertNotNull(sent);
        assertEquals(30L, PrintTestSupport.get(sent, "longValue"));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterTakesTheAcceptanceAnswer() throws Exception {
        PurchaseEntry purchase = purchase(5);
        com.as.common.messages.AcceptanceRequest sent = PrintTestSupport.sent(click(register("PD", "entries", purchase), "Purchase Detail Report", "Acceptance"), com.as.common.messages.AcceptanceRequest.class);
        assertNotNull(sent);
        assertEquals("PAccept", sent.getRequestType());
        // the finance context hands the answer to the purchase register, which marks the row of its entry id
        assertEquals("Data updated successfully", answer(sent));
        assertTrue(purchase.isAccepted());
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theSaleRegisterShowsTheSaleWithConsumption() throws Exception {
        // Update Sale Rate With Rate Relation asks the sale's details with consumption
        com.as.common.messages.InvoiceListRequest sent = PrintTestSupport.sent(click(register("SD", "dataList", sale(10)), "Sale Detail Report", "Update Sale Rate With Rate Relation"), com.as.common.messages.InvoiceListRequest.class);
        assertNotNull(sent);
        assertEquals("SBDetailsWithConsumption", PrintTestSupport.get(sent, "reportType"));
        // the stand-in's answer, a ReportResponse of that type with the sale's line: the finance context opens its window
        com.as.common.messages.ReportResponse answer = new com.as.common.messages.ReportResponse();
        answer.setModuleName("FIN");
        answer.setReportType("SBDetailsWithConsumption");
        com.as.common.StockRecord line = new com.as.common.StockRecord();
        line.setItemName("Pen");
        line.setQuantity(new BigDecimal("10"));
        set(answer, "masterData", new Vector(java.util.List.of(line)));
        // the main window, as the finance part's Installer hands it on at start (showReport sizes the window by it)
        ClientDataCache.getInstance().setMainFrame(new javax.swing.JFrame());
        SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(answer));
        com.as.client.asui.common.AsuiDialog shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            shown = PrintTestSupport.shownWindow(com.as.client.asui.common.AsuiDialog.class);
        }
        assertNotNull(shown);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, shown.getHost().getTable().getJTable().getRowCount());
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theSaleRegisterAsksTheSalesPersonUnderItsTitle() throws Exception {
        java.io.ByteArrayOutputStream[] wire = new java.io.ByteArrayOutputStream[1];
        ClientDataCache cache = FinanceLogin.start();
        ItemRateResponse register = register("SD", "dataList", sale(11));
        SwingUtilities.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(register));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Sale Detail Report");
        wire[0] = PrintTestSupport.wire();
        SwingUtilities.invokeLater(() -> {
            report.getTable().getJTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Sale Person", report.getTable().getPopupMenu())).doClick();
        });
        // the prompt: titled Modify Sales Person, its field empty (it started with the title as text)
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        assertEquals("Modify Sales Person", shown.getTitle());
        JOptionPane pane = (JOptionPane) shown.getContentPane().getComponent(0);
        assertEquals(null, pane.getInitialSelectionValue());
        SwingUtilities.invokeAndWait(() -> {
            pane.setInputValue("Ramesh");
            pane.setValue(JOptionPane.OK_OPTION);
        });
        Thread.sleep(500);
        com.as.common.messages.DataRequest sent = PrintTestSupport.sent(wire[0], com.as.common.messages.DataRequest.class);
        assertNotNull(sent);
        assertEquals("Ramesh", PrintTestSupport.get(sent, "name"));
        PrintTestSupport.disposeWindows();
    }
}
