/*
 * Turns an invoice into a JasperReports print, then shows it, saves it as a PDF and opens it, or
 * sends it to the default printer. exportInvoice and printInvoice take the options of the
 * invoice's book, force format 6 and call buildReport. buildReport converts each entry with
 * buildLine, pads the rows to whole pages and fills the selected report with the map from
 * buildParameters. It then appends any packing slip pages from buildPackingSlip. A separate path,
 * startPrint followed by completePrint or sendToPrinter, hands an invoice request to an
 * InvoicePrintHandler instead.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.InvoicePrintHandler;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportSelector;
import com.as.client.asui.common.RequestFactory;
import com.as.common.GroupInfo;
import com.as.common.InvoiceEntry;
import com.as.common.InvoiceItem;
import com.as.common.ItemMaster;
import com.as.common.StyleInfo;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.DocumentOptions;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;

public final class InvoicePrinter {

    /**
     * Set only by the invoice constructor; every report-building method reads its items, totals
     * and despatch details, so those methods need that constructor.
     */
    private InvoiceDocument invoice = null;
    /**
     * The request stored by startPrint when the format is not 96; sendToPrinter passes it to the
     * handler.
     */
    private com.as.common.messages.InvoiceRequest printJob;
    private ValueFormatter formatter;
    /**
     * Created in startPrint only when the chosen format is not 96, so completePrint and
     * sendToPrinter depend on a prior startPrint call that returned false.
     */
    private InvoicePrintHandler printer = null;
    /**
     * Labels for the two tax columns, worked out once in the invoice constructor and passed to the
     * report as Tax_1 and Tax_2.
     */
    private String tax1Label = null;
    private String tax2Label = null;
    /**
     * Obtained from ReportFacade.getInstance in the invoice constructor; the no-argument
     * constructor leaves it null.
     */
    private ReportFacade context;
    private boolean pending = false;

    /**
     * Leaves invoice, formatter and context unset, which suits the startPrint path but not the
     * export and print methods.
     */
    public InvoicePrinter() {
    }

    /**
     * Looks up the options for the request's print format id in the client data cache and clones
     * them. Format 96 is shown through SaleInvoicePrinter and returns true. Any other format,
     * including no options found, copies the key, old name and user name onto the request, builds
     * a handler with the posting and printer flags, stores the request and returns false.
     */
    public boolean startPrint(final InvoiceDocument message, final boolean readyForPosting, final boolean isPrinter) {
        boolean isPreview = true;
        InvoiceRequest invoiceRequest = RequestFactory.createRequest(message);
        DocumentOptions printOptions = com.as.client.asui.common.ClientDataCache.getInstance().getOrdersById().get(invoiceRequest.getPrintFormatId());
        if (printOptions != null) {
            printOptions = (DocumentOptions) printOptions.clone();
        }
        if (printOptions != null && printOptions.getFormat() == 96) {
            SaleInvoicePrinter cashLetter = new SaleInvoicePrinter(invoiceRequest);
            cashLetter.show();
        } else {
            invoiceRequest.setMsg_key(message.getMsg_key());
            // The despatch reference is copied only when the return flag is null or anything other
            // than "1"; a return keeps the reference RequestFactory set.
            if (message.getReturnFlag() == null || !message.getReturnFlag().equals("1")) {
                invoiceRequest.setReference(message.getDespatch().getReference());
            }

            invoiceRequest.setOldName(message.getOldName());
            invoiceRequest.setUserName(message.getUserName());

            printer = new InvoicePrintHandler(invoiceRequest);
            printer.setReadyForPosting(readyForPosting);
            printer.setPrinterMode(isPrinter);
            isPreview = false;
            printJob = invoiceRequest;
        }
        return isPreview;
    }

    /**
     * Requires a prior startPrint that returned false, since only that branch creates the handler.
     */
    public void completePrint() {
        this.printer.start();
    }

    /**
     * The parameter shadows the handler field, so the handler is reached through this.printer and
     * the options argument is passed along with the stored request.
     */
    public void sendToPrinter(DocumentOptions printer) {
        this.printer.print(printJob, printer);
    }

    /**
     * Context, invoice and amount formatter set here are what exportInvoice, printInvoice and the
     * builders rely on.
     */
    public InvoicePrinter(InvoiceDocument invoice) {
        this.context = ReportFacade.getInstance();
        this.invoice = invoice;

        formatter = context.session.getAmountFormatter();


        // Each tax label falls back to Tax-1 or Tax-2 unless the id is positive and the session
        // holds a rate for it. Example: a rate of 12.567 is floored to 12.56, giving the rate name
        // followed by " @ 12.56 %".
        Long taxLedger = invoice.getTax1Id();
        TaxRate2 rate = context.session.getDetailsById().get(taxLedger);
        tax1Label = "Tax-1";
        if (rate != null && taxLedger > 0) {
            tax1Label = rate.getName() + " @ " + rate.getRate().setScale(2, BigDecimal.ROUND_FLOOR) + " %";
        }

        taxLedger = invoice.getTax2Id();
        rate = context.session.getDetailsById().get(taxLedger);
        tax2Label = "Tax-2";
        if (rate != null && taxLedger > 0) {
            tax2Label = rate.getName() + " @ " + rate.getRate().setScale(2, BigDecimal.ROUND_FLOOR) + " %";
        }
    }

    /**
     * Options come from the session order whose book id matches the invoice; when several match
     * the last one wins, and with none a fresh DocumentOptions is used.
     */
    public void exportInvoice() {      
        DocumentOptions portrait = new DocumentOptions();
        if (context.session.getOrders() != null && context.session.getOrders().size() > 0) {
            for (int i = 0; i < context.session.getOrders().size(); i++) {
                DocumentOptions p = context.session.getOrders().elementAt(i);
                if (p.getBookId() == invoice.getBookId()) {
                    portrait = p;
                }
            }
        }
        // print with format 6 and no fixed page length, restored afterwards
        int pType = portrait.getFormat();
        int pLength = portrait.getPageLength();
        portrait.setFormat(6);
        portrait.setPageLength(0);
      JasperPrint jPrint = buildReport(portrait);
        // Preview mode opens the print in a ReportViewer built with the context's "V" checks;
        // otherwise the print becomes a PDF file.
        if (context.session.isPreviewMode()) {
            ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jPrint);
            viewer.setTitle("Purchase Invoice # " + invoice.getInvoiceNo());
            viewer.setVisible(true);
        } else {
        
            // PDF files go into a prints folder under the directory named by the netbeans.user
            // system property, created on first use.
            File dest = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            if (!dest.exists()) {
                dest.mkdir();
            }
           try {
                // The leading backslash is appended to the parent path as part of the file name.
                // An existing file that is still open makes the stream fail.
                File file = new File(dest.getAbsolutePath(), "\\Pur_" + invoice.getInvoiceNo() + ".pdf");
                java.io.OutputStream output = new FileOutputStream(file);
                try {
                    // The finally block closes the stream even when the export throws, before the
                    // error reaches the catch below.
                    JasperExportManager.exportReportToPdfStream(jPrint, output);
                } finally {
                    output.close();
                }
                // Opens the finished PDF with the desktop's default application; any failure here
                // or earlier shows an error dialog instead.
                java.awt.Desktop.getDesktop().open(file);
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(null, e.getMessage());
            }
         
        }
        // Restoring matters because portrait may be the very object held in the session orders;
        // without it that book's later prints would keep format 6 and page length 0.
        portrait.setFormat(pType);
        portrait.setPageLength(pLength);
    }

    /**
     * The invoice as exportInvoice builds it (its book's options, format 6, no fixed page length)
     * sent straight to the default printer, without the print dialog.
     */
    public void printInvoice() {
        // Unlike exportInvoice, the matching options are cloned before format and page length are
        // changed, so no restore step follows.
        DocumentOptions options = new DocumentOptions();
        for (DocumentOptions p : context.session.getOrders()) {
            if (p.getBookId() == invoice.getBookId()) {
                options = (DocumentOptions) p.clone();
            }
        }
        options.setFormat(6);
        options.setPageLength(0);
        try {
            JasperPrintManager.printReport(buildReport(options), false);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * Returns null when anything in the fill fails, after printing the stack trace and showing an
     * error dialog.
     */
    private JasperPrint buildReport(DocumentOptions printOptions) {
        Vector vector = new Vector();
        Iterator iter = invoice.getItems().iterator();
        while (iter.hasNext()) {
            InvoiceEntry l = (InvoiceEntry) iter.next();
            InvoiceItem line = buildLine(l, printOptions);
            // Quantity is rounded to zero decimals; the alt quantity is rounded again with
            // context.getDocumentCount for the item as the precision argument.
            BigDecimal quantity = formatter.round(0, line.getQuantity());
            line.setAltQuantity(formatter.round(context.getDocumentCount(line.getItemId()), line.getAltQuantity()));

            // When the comparison returns 1 the rounded quantity is kept; any other result prints
            // a quantity of one.
            int result = ValueFormatter.compare(quantity, null);
            BigDecimal total = (result == 1) ? quantity : BigDecimal.ONE;
            line.setQuantity(total);
            vector.add(line);
        }

        JasperPrint jPrint = null;
        try {
            String name = invoice.getInvoiceNo();
            // With internal numbering the printed number becomes "I - " plus the internal number,
            // and buildParameters uses this name for invoice_no.
            if (printOptions.isInternalNumbering()) {
                name = "I - " + invoice.getInternalNo();
            }
            JasperReport invoiceDetails = ReportSelector.selectReport(printOptions, printOptions.getFormat(), false);
            // rows per page for the selected print format
            int currInv = 0;

            // A format of zero or below falls to the else branch and uses 17 rows per page.
            if (printOptions != null && printOptions.getFormat() > 0) {
                if (printOptions.getFormat() == 44
                        || printOptions.getFormat() == 266
                        || printOptions.getFormat() == 247
                        || printOptions.getFormat() == 260
                        || printOptions.getFormat() == 166) {
                    currInv = 12;
                } else if (printOptions.getFormat() == 1) {
                    currInv = 23;
                } else if (printOptions.getFormat() == 12) {
                    currInv = 22;
                } else if (printOptions.getFormat() == 2) {
                    currInv = 22;
                } else if (printOptions.getFormat() == 6) {
                    currInv = 22;
                } else if (printOptions.getFormat() == 5) {
                    currInv = 22;
                } else if (printOptions.getFormat() == 4) {
                    currInv = 7;
                } else if (printOptions.getFormat() == 13) {
                    currInv = 4;
                } else if (printOptions.getFormat() == 9) {
                    currInv = 7;
                } 
                else if (printOptions.getFormat() == 15) {
                    currInv = 14;
                } else if (printOptions.getFormat() == 30) {
                    currInv = 19;
                } else if (printOptions.getFormat() == 7) {
                    currInv = 16;
                } else if (printOptions.getFormat() == 25) {
                    currInv = 25;
                } else if (printOptions.getFormat() == 14) {
                    currInv = 28;
                } else {
                    // Unlisted formats use 17 rows, but the formats in the list below take the
                    // whole line count, so every line lands on one page.
                    currInv = 17;
                    if (printOptions.getFormat() == 8
                            || printOptions.getFormat() == 18
                            || printOptions.getFormat() == 11
                            || printOptions.getFormat() == 19
                            || printOptions.getFormat() == 162
                            || printOptions.getFormat() == 257
                            || printOptions.getFormat() == 234
                            || printOptions.getFormat() == 16
                            || printOptions.getFormat() == 136
                            || printOptions.getFormat() == 17
                            || printOptions.getFormat() == 20
                            || printOptions.getFormat() == 21
                            || printOptions.getFormat() == 10) {
                        // For a non-empty invoice this makes the remainder 0 and totalPages 1, so
                        // no blank rows are added.
                        currInv = vector.size();
                    }
                }
           }
           else {
                currInv = 17;
            }

            // Example: with 30 lines and 17 rows per page, remainder 13 gives 2 pages, and 4 blank
            // rows are added. When the remainder is 0, no blank rows are added.
            int currRemainder = vector.size() % currInv;
            // Example: format 13 with 9 lines gives 4 rows per page, remainder 1, 3 pages, and 3
            // blank rows so the vector holds 12.
            int totalPages = vector.size() / currInv;
            if (currRemainder > 0) {
                totalPages += 1;
            }
            // pad with empty rows
            if (currRemainder == 0 && vector.size() > 0) {
                currRemainder = currInv;
            }
            while (currRemainder < currInv) {
                InvoiceItem line = new InvoiceItem();
                vector.add(line);
                currRemainder += 1;
            }
            HashMap params = buildParameters(printOptions, totalPages, name);
            com.as.report.InvoiceDataSource prtTable = new com.as.report.InvoiceDataSource(vector);
            jPrint = JasperFillManager.fillReport(invoiceDetails, params, prtTable);
            // The packing slip is filled from the same parameter map, and its pages are appended
            // after the invoice pages so one print holds both.
            JasperPrint annexure = buildPackingSlip(printOptions, params);

            if (annexure != null) {
                Iterator pages = annexure.getPages().iterator();
                while (pages.hasNext()) {
                    JRPrintPage page = (JRPrintPage) pages.next();
                    jPrint.addPage(page);
                }            
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
        return jPrint;
    }

        

    /**
     * Builds the named values the report reads; totalPages and the invoice number come from
     * buildReport, the rest from the session, the options and the invoice.
     */
    private HashMap buildParameters(DocumentOptions options, int tPages, String iNo) {
        BigDecimal value;
        HashMap params = new HashMap();
        // A shown logo replaces the company name and address; only one of the two goes into the
        // map.
        if (options.isLogoShown()) {
            params.put("logo", context.session.getLogo());
        } else {
            params.put("compname", context.session.getCompanyName());
            params.put("compaddress", context.session.getCompanyAddress());
        }
        params.put("comp_station", context.session.getCompany().getStation());
        // A null or blank station prints as a line of underscores instead.
        if (context.session.getCompany().getStation() == null || context.session.getCompany().getStation().trim().equals("")) {
            params.put("comp_station", "____________________");
        }
        params.put("Seprator", options.getSeparator());
        params.put("pageNumber", options.getPageNumber());
        params.put("printTime", formatter.formatPrintTime(options.getTimeFormat(), invoice.getDate(), invoice.getTime()));
        params.put("packs", options.getPacks());
        // The options' own notes are used when present; otherwise a fixed HTML list of terms is
        // printed.
        params.put("notes", options.getNotes() != null ? options.getNotes()
                : "<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li> <li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li><li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li> <li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");


        params.put("pterms", invoice.getDespatch().getPaymentTerms());
        params.put("vat_no", context.session.getCompany().getTaxDetails().getVatNo());
        params.put("cst_no", context.session.getCompany().getTaxDetails().getCstNo());

        params.put("totalPages", tPages);


        params.put("reg_office", context.session.getCompany().getRegisteredOffice());


        params.put("Tax_2", tax2Label);
        params.put("Tax_1", tax1Label);

            LedgerAccount acc = context.getParty(invoice.getPartyId());
            params.put("name", acc.getName());
            params.put("OrderNo", invoice.getOrderNo());
            params.put("address", acc.getAddress());
            params.put("destination", invoice.getDespatch().getDestination());

            params.put("despatch_mode", invoice.getDespatch().getDespatchMode());

            params.put("i_date", formatter.formatDate(invoice.getDate()));
            params.put("challan_no", invoice.getChallanNo());

            params.put("no_of_cases", invoice.getDespatch().getNoOfCases() != null ? invoice.getDespatch().getNoOfCases() : "");


            // With account heading on, the heading is the name of the party found by the invoice's
            // book id. Otherwise a return flag of "1" gives Sale Return and any other non-null
            // flag gives Material Reciept Note.
            if (options.isAccountHeading()) {
                params.put("invoice_heading", context.getParty(invoice.getBookId()).getName());
            } else {
                // A null return flag without account heading leaves invoice_heading out of the
                // map.
                if (invoice.getReturnFlag() != null) {
                    if (invoice.getReturnFlag().trim().equals("1")) {
                        params.put("invoice_heading", "Sale Return");
                    } else {
                        params.put("invoice_heading", "Material Reciept Note");
                    }
                }
            }
            params.put("invoice_no", iNo);

            // For formats 2, 6 and 23 challan_no is overwritten with the invoice number; export
            // and print always use format 6, so they always show it there.
            if (options.getFormat() == 2
                    || options.getFormat() == 6
                    || options.getFormat() == 23) {
                params.put("challan_no", iNo);
            }

            // Any exception from reading remarks leaves the key unset and the remaining parameters
            // are still filled.
            try {
                params.put("remarks", invoice.getRemarks());
            } catch (Exception exr) {
            }

            // Money totals pass through the default AdcNumberFormatter, the same one buildLine
            // uses for each line's amounts.
            value = invoice.getTotalAmount();
            params.put("total_amount", AdcNumberFormatter.getDefault().setAmount(value));
            value = invoice.getExciseAmount();
            params.put("excise_amount", AdcNumberFormatter.getDefault().setAmount(value));
            value = invoice.getTaxAmount();
            params.put("tax_amount", AdcNumberFormatter.getDefault().setAmount(value));
            value = invoice.getGrandTotal();
            params.put("grand_total", AdcNumberFormatter.getDefault().setAmount(value));
        params.put("gr_no", invoice.getDespatch().getGrNo());
            value = invoice.getDiscount();
            params.put("discount", AdcNumberFormatter.getDefault().setAmount(value));

        // Amt_word holds the grand total as returned by ValueFormatter.toWords.
        params.put("Amt_word", ValueFormatter.toWords(invoice.getGrandTotal(), false, null));
        return params;
    }

    /**
     * Builds the slip only when the options ask for more than one copy; otherwise returns null and
     * the invoice prints alone.
     */
    private JasperPrint buildPackingSlip(DocumentOptions options, HashMap params) {
        JasperPrint annexure = null;
        if (options.getCopies() > 1) {
            Vector vector = new Vector();
            Iterator iter = invoice.getItems().iterator();
            while (iter.hasNext()) {
                InvoiceEntry l = (InvoiceEntry) iter.next();
                InvoiceItem line = buildLine(l, options);
                line.setItemName(buildItemLabel(options, l.getItemId(), l.getStyleId(), l.getGroupId()));
                // Each slip line's alt quantity is the entry's quantity rounded with the item's
                // document count, and its quantity is fixed at one; code and unit come from the
                // bill summary.
                line.setAltQuantity(formatter.round(context.getDocumentCount(l.getItemId()), l.getQuantity()));
                line.setQuantity(BigDecimal.ONE);
                line.setItemCode(context.getBillSummary(l.getItemId()).getCode());
                line.setUnit(context.getBillSummary(l.getItemId()).getUnit());
                vector.add(line);
            }
            try {
                // Lines are ordered by sort key, with null keys first and the rest in natural
                // string order.
                Collections.sort(vector, java.util.Comparator.comparing(InvoiceItem::getSortKey, java.util.Comparator.nullsFirst(java.util.Comparator.<String>naturalOrder())));
                com.as.report.InvoiceDataSource bvDS = new com.as.report.InvoiceDataSource(vector);
                // The heading is written into the shared map after the invoice fill, so it changes
                // only the slip, and the map keeps Packing Slip afterwards.
                params.put("invoice_heading", "Packing Slip");
                JasperReport slip = null;
                // The quantity challan option picks the qtychallan report; otherwise the
                // InvoiceDetails report is loaded.
                if (!options.isQtyChallan()) {
                    slip = new ReportLoader().loadReportFromResource(options, "/com/as/report/objects/InvoiceDetails.rep");
                } else {
                    slip = new ReportLoader().loadReportFromResource(options, "/com/as/report/objects/qtychallan.rep");
                }
                annexure = JasperFillManager.fillReport(slip, params, bvDS);
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(context.session.getFrame(), "Error in compilation of printing of Annexure.");
            }
        }
        return annexure;
    }

    /**
     * Style and group names are looked up only for positive ids; otherwise an empty string goes to
     * itemLineText. The options decide the format and style of the text.
     */
    private String buildItemLabel(DocumentOptions options, long id, long style, long groupId) {
        String label = formatter.itemLineText(options.getItemNameFormat(), options.getItemNameStyle(), id, style > 0 ? ((StyleInfo) this.context.session.getStyles().get(Long.valueOf(style))).getName() : "", groupId > 0 ? context.session.getGroupsById().get(Long.valueOf(groupId)).getName() : "");
        return label;
    }

    /**
     * Unit and decimal places come from getVoucherInfo, the item code from getBillSummary, and
     * money values go through the default AdcNumberFormatter. The line total is amount plus tax
     * plus surcharge, summed before formatting, e.g. 100 + 12.50 + 1.25 = 113.75.
     */
    private InvoiceItem buildLine(InvoiceEntry li, DocumentOptions prnOpt) {
        com.as.common.messages.Item ledger = context.getBillSummary(li.getItemId());
        com.as.common.messages.Item item = context.getVoucherInfo(li.getItemId());
        InvoiceItem pli = new InvoiceItem();
        pli.setItemName(buildItemLabel(prnOpt, li.getItemId(), li.getStyleId(), li.getGroupId()));
        pli.setUnit(item.getUnitName());
        pli.setQuantity(formatter.round(item.getDecimals(), li.getQuantity()));
        BigDecimal value = li.getRate();
        pli.setRate(AdcNumberFormatter.getDefault().setAmount(value));
        value = li.getAmount();
        pli.setAmount(AdcNumberFormatter.getDefault().setAmount(value));
        value = li.getTaxAmount();
        pli.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(value));
        value = li.getSurcharge();
        pli.setSurcharge(AdcNumberFormatter.getDefault().setAmount(value));
        value = ((li.getAmount().add(li.getTaxAmount())).add(li.getSurcharge()));
        pli.setTotal(AdcNumberFormatter.getDefault().setAmount(value));

        pli.setItemId(li.getItemId());
        pli.setEntryType(li.getEntryType());
        pli.setRateWithTax(li.getRateWithTax());
        pli.setOtherTax(li.getOtherTax());
        value = li.getDiscount();
        pli.setDiscount(AdcNumberFormatter.getDefault().setAmount(value));
        pli.setVatRate(li.getVatRate());
        pli.setAltQuantity(formatter.round(item.getDecimals(), li.getAltQuantity()));
        pli.setDescription(li.getDescription());
        pli.setItemCode(ledger.getCode());
        return pli;
    }
}
