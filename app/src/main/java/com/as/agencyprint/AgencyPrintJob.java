/*
 * Builds a filled JasperReports print from an AgencySaleMessage and then shows or prints it. print
 * calls fill, which puts the header values into a parameter map and builds an ordered list of row
 * maps. fill then loads the compiled template through ReportLoader and fills it from a
 * map-collection data source. row turns ledger ids into names through the client's cached ledger
 * map. Any exception along this path is caught in print and shown in an error dialog.
 */
package com.as.agencyprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PurchaseMessage;
import com.as.common.messages.SaleMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Prints an agency sale voucher: one row for the sale to the customer and one for each purchase
 * from the supplier, under the company name and the sale number. With preview the print opens in
 * the report viewer, otherwise it goes straight to the printer.
 */
public final class AgencyPrintJob {

    /** The voucher template, compiled from AgencySale.jrxml. */
    static final String TEMPLATE = "/com/as/agencyprint/objects/AgencySale.rep";

    private final AgencySaleMessage message;
    /**
     * Defaults to true, so the viewer is used unless setPreview(false) is called first.
     */
    private boolean preview = true;

    public AgencyPrintJob(AgencySaleMessage message) {
        this.message = message;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /** The parameters and rows of the voucher, filled into the template. */
    JasperPrint fill() throws Exception {
        SaleMessage sale = message.getSale();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("company", ClientDataCache.getInstance().getCompanyInfo().getCompanyName());
        parameters.put("saleNo", String.valueOf(sale.getSaleNumber()));
        // A missing invoice date prints as an empty string; otherwise it uses the menu state's
        // date format.
        parameters.put("date", sale.getInvoiceDate() == null ? "" : ClientDataCache.getInstance().getMenuState().formatDate(sale.getInvoiceDate()));
        List<Map<String, ?>> rows = new ArrayList<>();
        // The sale row is added first, so it always heads the voucher; its invoice number is
        // turned into text, and null becomes empty.
        rows.add(row("Sale", sale.getBookId(), sale.getCustomerId(), sale.getInvoiceNo() == null ? "" : sale.getInvoiceNo().toString(),
                sale.getTaxableAmount(), sale.getTax1Amount(), sale.getTax2Amount(), sale.getTotal()));
        // With a null purchase list the voucher holds only the sale row. Each element is cast to
        // PurchaseMessage, and any other type throws, which print reports.
        if (message.getPurchases() != null) {
            for (Object o : message.getPurchases()) {
                PurchaseMessage purchase = (PurchaseMessage) o;
                rows.add(row("Purchase", purchase.getBookId(), purchase.getSupplierId(), purchase.getInvoiceNo(),
                        purchase.getTaxableAmount(), purchase.getTax1Amount(), purchase.getTax2Amount(), purchase.getTotal()));
            }
        }
        // The template is loaded again on every fill.
        JasperReport report = new ReportLoader().loadReport(TEMPLATE);
        // Rows reach the template in list order: the sale row, then the purchases in the order
        // they were received.
        return JasperFillManager.fillReport(report, parameters, new JRMapCollectionDataSource(new ArrayList<Map<String, ?>>(rows)));
    }

    /**
     * The map keys are the field names the template reads, so renaming one here breaks that
     * column.
     */
    private static Map<String, ?> row(String type, Object bookId, Object partyId, String invoiceNo, Object taxable, Object tax1, Object tax2, Object total) {
        Map<String, Object> row = new HashMap<>();
        row.put("type", type);
        row.put("book", ledgerName(bookId));
        row.put("party", ledgerName(partyId));
        row.put("invoiceNo", invoiceNo == null ? "" : invoiceNo);
        // Amounts go in unchanged as objects and are formatted by the template.
        row.put("taxable", taxable);
        row.put("tax1", tax1);
        row.put("tax2", tax2);
        row.put("total", total);
        return row;
    }

    /**
     * The id's text is parsed as a Long, so an Integer 42 looks up 42L. A null id or one not in
     * the cache gives an empty name, and non-numeric text throws NumberFormatException.
     */
    private static String ledgerName(Object id) {
        LedgerAccount ledger = id == null ? null : ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(id.toString()));
        return ledger == null ? "" : ledger.getName();
    }

    public void print() {
        try {
            JasperPrint print = fill();
            if (preview) {
                ReportViewer viewer = new ReportViewer(print);
                viewer.setTitle("Agency Sale");
                viewer.setVisible(true);
            } else {
                // false means the print goes to the printer without a print dialog.
                JasperPrintManager.printReport(print, false);
            }
        } catch (Exception e) {
            // Covers failures in template loading, filling, viewing and printing alike, showing
            // the exception's message.
            e.printStackTrace();
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), e.getMessage());
        }
    }
}
