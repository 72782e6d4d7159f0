package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.common.InvoiceLine;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.VoucherResponse;
import com.as.finance.AppContext;
import com.as.interfaces.InvoiceEntry;
import com.as.report.ReportViewer;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * Data Input > Purchase, saved, Preview on its print question (needs a display): the purchase window asks for the
 * saved purchase as the purchase register's Print Voucher does (PrintReportRequest IBDP with the voucher id the save
 * was answered with), and the stand-in's answer, the kept purchase as a print request, opens in the report viewer
 * (the window printed its line table instead, "No print service found."), on one page with each line's item name, the
 * supplier, the invoice's number and date, its total and its tax, the Tax-1 and Tax-2 totals (it printed field names over
 * 11 pages, the names blank; the tax 0).
 */
public class PurchasePrintStandInTest {

    @Test(timeout = 60000)
    public void previewOfTheSavedPurchaseOpensTheViewer() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = ClientWire.wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo(); // the login's company, its purchase form the Purchase Voucher's panel
        ClientWire.set(branch, "name", "Acme Traders");
        branch.setTaxDetails(new TaxDetails());
        CompanyInfo settings = new CompanyInfo();
        ClientWire.set(settings, "purchaseLayout", 1);
        branch.setSettings(settings);
        cache.configure(branch);
        ClientWire.set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        LedgerAccount supplier = new LedgerAccount();
        supplier.setId(105L);
        supplier.setName("Kumar Supplies");
        cache.getAccountsById().put(105L, supplier);
        StockItem pen = new StockItem();
        pen.setId(2L);
        pen.setName("Pen");
        cache.getItemsById().put(2L, pen);
        StockItem ink = new StockItem();
        ink.setId(3L);
        ink.setName("Ink");
        cache.getItemsById().put(3L, ink);

        InvoiceLine line = new InvoiceLine(); // 10 Pens at 20 and 4 Inks at 30 from Kumar Supplies, as the purchase form submits them
        line.setItemId(2L);
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("20"));
        line.setAmount(new BigDecimal("200"));
        InvoiceLine line2 = new InvoiceLine();
        line2.setItemId(3L);
        line2.setQuantity(new BigDecimal("4"));
        line2.setRate(new BigDecimal("30"));
        line2.setAmount(new BigDecimal("120"));
        InvoiceDocument purchase = new InvoiceDocument();
        purchase.setModuleName("FIN");
        purchase.setVoucherKind(2);
        purchase.setPartyLedgerId(105L);
        purchase.setBookLedgerId(116L);
        purchase.setInvoiceNo("901");
        purchase.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        purchase.setLines(new Vector<>(java.util.List.of(line, line2)));
        purchase.setGrossAmount(new BigDecimal("320.00"));
        purchase.setTax1Total(new BigDecimal("57.60")); // GST 18% on both lines, and a Tax-2 of 2.40
        purchase.setTax2Total(new BigDecimal("2.40"));
        purchase.setInvoiceAmount(new BigDecimal("380.00"));
        long[] saved = new long[1];
        for (Message reply : server.answer(purchase)) {
            if (reply instanceof VoucherResponse) {
                saved[0] = ((VoucherResponse) reply).getVoucherId();
            }
        }

        out.reset();
        SwingUtilities.invokeLater(() -> { // Preview, as PurchaseTopComponent.purchaseEnteredSucessfullReceived answers YES
            InvoiceEntry form = (InvoiceEntry) ClientWire.get(PurchaseTopComponent.findInstance(), "controller");
            form.setPrintVoucherId(saved[0]);
            form.setPrintPreview(true);
            form.printVoucher();
        });
        SwingUtilities.invokeAndWait(() -> { });
        for (Message asked : ClientWire.sent(out)) {
            for (Message reply : server.answer(asked)) {
                SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));
            }
        }
        ReportViewer viewer = null;
        for (int i = 0; i < 100 && viewer == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                viewer = w instanceof ReportViewer && w.isVisible() ? (ReportViewer) w : viewer;
            }
        }
        assertNotNull("the purchase is previewed", viewer);
        assertEquals("Purchase Invoice # 901", viewer.getTitle());
        JasperPrint print = (JasperPrint) ClientWire.get(ClientWire.get(viewer, "reportPanel"), "jasperPrint");
        StringBuilder text = new StringBuilder(); // the print's texts, page by page
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                text.append(e instanceof JRPrintText ? ((JRPrintText) e).getFullText() + "|" : "");
            }
        }
        assertEquals(1, print.getPages().size());
        for (String shown : new String[] {"|Pen|", "|Ink|", "Kumar Supplies", "901", "15/12/2026", "Total|320|Tax|60|Grand Total|380"}) {
            assertTrue(shown + " in " + text, text.indexOf(shown) >= 0);
        }
        SwingUtilities.invokeAndWait(viewer::dispose);
    }
}
