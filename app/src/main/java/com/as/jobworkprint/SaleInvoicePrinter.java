/*
 * Prints a sale invoice through the JW_invoice Jasper report. print() turns each invoice row into
 * a display row with a formatted description, quantity, rate, amount, combined tax and line total.
 * It pads the rows to whole pages of twelve and fills report parameters from the company profile,
 * the invoice, the buyer party and the account party. Call setPreview before print to get a
 * preview viewer; otherwise the client's useReportViewer setting chooses between a
 * permission-aware viewer and a PDF opened on the desktop.
 */
package com.as.jobworkprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceRow;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Party;
import com.as.common.messages.SaleInvoice;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SaleInvoicePrinter {

    private RecordRegistry registry = null;
    private SaleInvoice invoice = null;
    private boolean preview = false;
    private ValueFormatter numberFormatter;

    public SaleInvoicePrinter(SaleInvoice invoice) {
        this.registry = RecordRegistry.getInstance();
        this.numberFormatter = this.registry.client.getAmountFormatter();
        this.invoice = invoice;
    }

    public final void print() {
        // Collects new display rows built from the invoice rows.
        Vector lines = new Vector();

        Iterator i = this.invoice.getLines().iterator();
        while (i.hasNext()) {
            InvoiceRow slin = (InvoiceRow) i.next();
            InvoiceRow oline = new InvoiceRow();
            // Product info is found by the row's own product info id and supplies the unit used to
            // format the quantity.
            ProductInfo pi = RecordRegistry.getInstance().getItemInfo(slin.getProductInfoId());
            oline.setDescription(this.numberFormatter.describeItem(slin.getItemId(), slin.getSizeId(), slin.getExtraChargeId(), true, true));
            oline.setQuantityText(this.numberFormatter.formatQuantity((BigDecimal) slin.getQuantity(), com.as.client.asui.common.BillCalculator.findUnitById(pi.getUnitId())));
            oline.setPieces(slin.getPieces());
            oline.setAmount(AdcNumberFormatter.getDefault().setAmount(slin.getAmount()));
            oline.setRate(AdcNumberFormatter.getDefault().setAmount(slin.getRate()));
            // Line tax is the sum of the two tax amounts, each passed through the default
            // formatter's setAmount first.
            oline.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(slin.getTax1Amount()).add(AdcNumberFormatter.getDefault().setAmount(slin.getTax2Amount())));
            // The line total adds the amount and both taxes, and nullToZero counts a missing part
            // as zero; for example, amount 100, tax1 5 and tax2 null give 105.
            BigDecimal lineAmt = ValueFormatter.nullToZero(slin.getAmount()).add(ValueFormatter.nullToZero(slin.getTax1Amount())).add(ValueFormatter.nullToZero(slin.getTax2Amount()));
            oline.setTotal(AdcNumberFormatter.getDefault().setAmount(lineAmt));
            lines.add(oline);
        }
        try {
            this.registry.getParty(this.invoice.getAccountId());
            // A page holds twelve rows: 25 rows give 2 full pages with a remainder of 1, so 3
            // pages; an empty invoice still counts as one page.
            int ret = lines.size() % 12;
            int pages = lines.size() / 12;
            if (ret > 0 || lines.isEmpty()) {
                pages++;
            }
            // toprint is the same Vector as lines, so the blank rows are appended to lines itself;
            // with 25 rows, 11 blank InvoiceRows bring the count to 36, and an empty invoice gets
            // 12.
            Vector toprint = lines;
            // Fill up the last page with blank rows
            for (int x = lines.size(); x < pages * 12; x++) {
                InvoiceRow line = new InvoiceRow();
                toprint.add(line);
            }
            VectorDataSource dataSource = new VectorDataSource(toprint);
            ReportLoader rloader = new ReportLoader();
            JasperReport report = rloader.loadReport("/com/as/report/objects/JW_invoice.rep");

            Map params = new HashMap();
            params.put("compname", this.registry.client.getCompanyProfile().getName());
            params.put("compaddress", this.registry.client.getCompanyProfile().getAddress());
            params.put("comp_station", this.registry.client.getCompanyProfile().getStation());
            // A missing or whitespace-only station overrides the value put just above with a line
            // of underscores.
            if ((this.registry.client.getCompanyProfile().getStation() == null) || (this.registry.client.getCompanyProfile().getStation().trim().equals(""))) {
                params.put("comp_station", "____________________");
            }
            params.put("vat_no", this.registry.client.getCompanyProfile().getTaxInfo().getVatNo());
            params.put("cst_no", this.registry.client.getCompanyProfile().getTaxInfo().getCstNo());
            params.put("pterms", this.invoice.getPaymentTerms());
            // totalPages is the padded page count, not the number of real rows.
            params.put("totalPages", Integer.valueOf(pages));
            params.put("reg_office", this.registry.client.getCompanyProfile().getRegisteredOffice());

            // A tax id of zero or below keeps the generic label Tax-1 or Tax-2; the formatter
            // names a positive id.
            long tx1 = this.invoice.getTax1Id();
            String txv1 = "Tax-1";
            if (tx1 > 0L) {
                txv1 = this.numberFormatter.getTaxName(Long.valueOf(tx1));
            }
            long tx2 = this.invoice.getTax2Id();
            String txv2 = "Tax-2";
            if (tx2 > 0L) {
                txv2 = this.numberFormatter.getTaxName(Long.valueOf(tx2));
            }
            params.put("Tax_1", txv1);
            params.put("Tax_2", txv2);
            params.put("showQty", Boolean.valueOf(false));
            params.put("challan_no", this.invoice.getChallanNo());
            // The buyer supplies the name and address; the account party looked up below supplies
            // the invoice heading, the ITC flag and the party VAT number.
            Party buyer = this.registry.getParty(this.invoice.getBuyerId());

            params.put("name", buyer.getName());
            params.put("OrderNo", this.invoice.getOrderNo());
            params.put("address", buyer.getAddress());
            params.put("destination", this.invoice.getDestination());
            params.put("despatch_mode", this.invoice.getDespatchMode());
            params.put("i_date", this.invoice.getInvoiceDate());

            Party agentInfo = this.registry.getParty(this.invoice.getAccountId());
            params.put("invoice_heading", agentInfo.getInvoiceHeading());
            // If the heading is null, trim throws and the exception is swallowed here, so neither
            // itc_available nor remarks is set and the report is filled without them.
            try {
                params.put("itc_available", Boolean.valueOf(this.registry.client.isItcAvailable(agentInfo.getInvoiceHeading().trim())));
                params.put("remarks", this.invoice.getRemarks());
            } catch (Exception ignored) {
            }
            params.put("invoice_no", this.invoice.getInvoiceNo());
            params.put("partyvat", agentInfo.getTaxInfo().getVatNo());
            params.put("no_of_cases", this.invoice.getNoOfCases());
            params.put("gross_wt", AdcNumberFormatter.getDefault().setAmount(this.invoice.getGrossWeight()));
            params.put("total_amount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getTotalAmount()));
            params.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getExciseAmount()));
            params.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount()));
            params.put("grand_total", AdcNumberFormatter.getDefault().setAmount(this.invoice.getGrandTotal()));
            params.put("gr_no", this.invoice.getGrNo());
            params.put("discount", AdcNumberFormatter.getDefault().setAmount(this.invoice.getDiscount()));

            JasperPrint jasperPrint = JasperFillManager.fillReport(report, params, dataSource);

            // With preview set, a viewer opens at once; otherwise useReportViewer opens a titled
            // viewer whose two flags come from the cache's canView and canEdit for V, and if
            // neither applies the report is exported to PDF.
            if (this.preview) {
                new ReportViewer(jasperPrint, true);
            } else if (this.registry.client.useReportViewer()) {
                ReportViewer printframe = new ReportViewer(this.registry.isCodeValid("V"), this.registry.isNameValid("V"), jasperPrint);
                printframe.setTitle("Sale Invoice # " + this.invoice.getInvoiceNo());
                printframe.setVisible(true);
            } else {
                // The PDF goes to a prints folder under the netbeans.user system property; mkdir
                // creates only that last folder, and if it fails, opening the output stream throws
                // and is reported below.
                File reportDirectory = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!reportDirectory.exists()) {
                    reportDirectory.mkdir();
                }
                try {
                    File file = reportFile(reportDirectory, "\\Sale_" + this.invoice.getInvoiceNo() + ".pdf");
                    OutputStream output = new FileOutputStream(file);
                    // Closing in finally releases the stream on failure and makes sure the PDF is
                    // fully written before Desktop.open reads it.
                    try {
                        JasperExportManager.exportReportToPdfStream(jasperPrint, output);
                    } finally {
                        output.close();
                    }
                    Desktop.getDesktop().open(file);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MessageDialogs.showMessage(null, ex.getMessage());
                }
            }
        } catch (Exception e) {
            // Any failure while building parameters or loading, filling or showing the report is
            // printed and shown in a dialog with the exception's message.
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }

    /**
     * Takes effect only if called before print, which reads the flag when it picks the output.
     */
    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Resolves the name under the directory's absolute path and throws IOException unless its
     * canonical parent is exactly the directory's canonical form; a name that leads into a
     * subfolder or out of the folder, such as one with separators or .. in the invoice number, is
     * refused and ends up in the dialog.
     */
    private static File reportFile(File directory, String name) throws IOException {
        File file = new File(directory.getAbsolutePath(), name);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(directory.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
