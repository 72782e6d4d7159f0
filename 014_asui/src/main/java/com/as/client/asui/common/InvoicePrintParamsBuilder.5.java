package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.SettingsStore;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class InvoicePrintParamsBuilder {

 private Vector items = null;
    private Hashtable<Long, Adjustment> itemCache = null;
    ValueFormatter calculator = null;
    private ClientDataCache context = null;
    private Invoice invoice = null;
    private Vector advances = null;
    private boolean directPrint = false;
    private boolean compactMode = false;
    private long currentEntityId;
    private BigDecimal grandTotal = BigDecimal.ZERO;
    private BigDecimal grossAmount = null;
    private BigDecimal advanceSum = null;
    private BigDecimal subtotal = null;
    private StringBuffer bodyText = null;
    private int pageHeight = 0;
    private DocumentOptions formatConfig;
    private String invoiceNo;
    private StringBuffer extraText;

    /**
     * Builds an HTML label with one line per adjustment on the invoice's first line item only. The
     * item's own cached adjustments are used, or the adjustments of its group when the item has
     * none.
     */
    private String buildItemLabel(boolean useFlag, boolean separatorOnly) {
        StringBuilder label = new StringBuilder("<html>");
        SaleItem lineItem = (SaleItem) invoice.getLineItems().firstElement();
        Vector itemAdjustments = new Vector();
      // The cached vectors are cloned, so the removals below do not change the shared cache. The
      // Breakdown objects inside the clone are still shared, so setFlagMessage changes the cached
      // entries too.
      itemAdjustments =   ClientUtils.cloneVector((Vector) AppCache2.getInstance().getVectorsByLong().get(Long.valueOf(lineItem.getItemId())));
        if (itemAdjustments == null || itemAdjustments.isEmpty()) {
            Item itemData = (Item) context.getItemsById().get(lineItem.getItemId());
          itemAdjustments=  ClientUtils.cloneVector((Vector) AppCache2.getInstance().getVectorsByKey().get(Long.valueOf(itemData.getGroupId())));
        }
        // lineAdjustments is the line item's own vector, not a copy. The addAll and sort below
        // therefore change the breakdowns stored on the invoice.
        Vector lineAdjustments = lineItem.getBreakdowns();
        Vector finalAdjustments = lineAdjustments;
        Iterator adjustmentIt = finalAdjustments.iterator();
        while (adjustmentIt.hasNext()) {
            Breakdown itemAdjustment = (Breakdown) adjustmentIt.next();
            Breakdown withDesc = (Breakdown) AppCache2.getInstance().getBreakdownsById().get(itemAdjustment.getId());
            itemAdjustment.setFlagMessage(((ChequeFieldMessage) AppCache2.getInstance().getChequeFieldsById().get(withDesc.getChequeFieldId())).getSortName());
            // Drops any cached adjustment whose cheque field already appears on the line. This
            // keeps each cheque field at most once after the merge, with the line's own entry
            // winning.
            Iterator itemAdjustmentIt = itemAdjustments.iterator();
            while (itemAdjustmentIt.hasNext()) {
                Breakdown tmpDeck = (Breakdown) itemAdjustmentIt.next();
                tmpDeck.setFlagMessage(((ChequeFieldMessage) AppCache2.getInstance().getChequeFieldsById().get(tmpDeck.getChequeFieldId())).getSortName());
                if (withDesc.getChequeFieldId() == tmpDeck.getChequeFieldId()) {
                    itemAdjustmentIt.remove();
                }
            }
        }
        lineAdjustments.addAll(itemAdjustments);
        // Sorts by the short cheque-field name set above, ignoring case, so the label order does
        // not depend on insertion order.
        lineAdjustments.sort((Comparator<Breakdown>) (left, right)
                -> {
            return calculator.compareTextIgnoreCase(left.getFlagMessage(), right.getFlagMessage());
        });
        if (!lineAdjustments.isEmpty()) {
            for (int i = 0; i < lineAdjustments.size(); i++) {
                Breakdown itemAdjustment = (Breakdown) lineAdjustments.elementAt(i);
                // In separator-only mode each adjustment contributes just ":<br>". This gives a
                // column of separators whose rows line up with a label column built with the same
                // list.
                if (separatorOnly) {
                    label.append(":<br>");
                } else {
                    if (useFlag) {
                        Breakdown itemAdjustmentWithDesc = (Breakdown) AppCache2.getInstance().getBreakdownsById().get(Long.valueOf(itemAdjustment.getId()));
                        // A cheque field id of zero or less yields an empty line rather than a
                        // lookup.
                        String name = itemAdjustmentWithDesc.getChequeFieldId() > 0 ? ((ChequeFieldMessage) AppCache2.getInstance().getChequeFieldsById().get(Long.valueOf(itemAdjustmentWithDesc.getChequeFieldId()))).getDisplayName() : "";
                        label.append(name).append("<br>");
                    } else {
                        label.append(itemAdjustment.getOldName() == null ? "" : itemAdjustment.getOldName()).append("<br>");
                    }
                }
            }
            // The closing tag is added only when there is at least one adjustment. With none, the
            // result is the bare "<html>".
            label.append("</html>");
        }
        return label.toString();
    }

    /**
     * Fills caption parameters for the report. The order matters: the export block overwrites
     * captions set by layout 3, and location labels then overwrite "lbltpt" again, so the last
     * matching block wins.
     */
    private void putLabels(HashMap params, DocumentOptions print) {
        // Under layout 3 a caption is only added when its value parameter is absent from params,
        // so values already supplied keep their own captions.
        if (context.getCompanyInfo().getPrintLayout() == 3) {
            if (params.get("despatch_mode") == null) {
                params.put("lbltpt", LabelBundle.getInstance().getLabel("Transport"));
            }
            if (params.get("destination") == null) {
                params.put("lbldstn", LabelBundle.getInstance().getLabel("Destination"));
            }
            if (params.get("gr_no") == null) {
                params.put("lblgrno", LabelBundle.getInstance().getLabel("Vehicle No"));
            }
            if (params.get("pterms") == null) {
                params.put("lblpterms", LabelBundle.getInstance().getLabel("Payment Terms"));
            }
            if (params.get("delivery_terms") == null) {
                params.put("lbldterms", LabelBundle.getInstance().getLabel("Delivery Terms"));
            }
            if (params.get("no_of_cases") == null) {
                params.put("lblcases", LabelBundle.getInstance().getLabel("No of Cases"));
            }
            if (params.get("gross_wt") == null) {
                params.put("lblgrosswt", LabelBundle.getInstance().getLabel("Gross Wt."));
            }
        }
        // These print formats take export-style captions and the export parameters below.
        if (print.getPrintFormat() == 35 || print.getPrintFormat() == 254 || print.getPrintFormat() == 258 || print.getPrintFormat() == 261 || print.getPrintFormat() == 240 || print.getPrintFormat() == 269 || print.getPrintFormat() == 137) {
            params.put("lblpterms", LabelBundle.getInstance().getExportLabel("Payment Terms"));
            params.put("lbltpt", LabelBundle.getInstance().getExportLabel("despatch_mode"));
            params.put("lblgrno", LabelBundle.getInstance().getExportLabel("Vehicle No"));
            BigDecimal exchangeAmt = BigDecimal.ZERO;
            // A positive exchange rate is printed as given. Zero, negative or missing rates fall
            // back to 1, so the report always gets a usable "exchange" value.
            if (ValueFormatter.compareAmounts(invoice.getExchangeRate(), BigDecimal.ZERO) == 1) {
                exchangeAmt = invoice.getExchangeRate();
                exchangeAmt = AdcNumberFormatter.getDefault().setAmount(exchangeAmt);
            } else {
                exchangeAmt = BigDecimal.ONE;
                exchangeAmt = AdcNumberFormatter.getDefault().setAmount(exchangeAmt);
            }
            params.put("exchange", exchangeAmt);
           
            // Without export info the cif, shipment, terms, salesperson, despatch and destination
            // parameters are not set at all, rather than being set to empty values.
            if (invoice.getExportInfo() != null) {
                params.put("cif", invoice.getExportInfo().getFlagMessage());
                params.put("shipment", invoice.getExportInfo().getFailMessage());
                params.put("pterms", invoice.getExportInfo().getPaymentTerms());
                params.put("SalePer", invoice.getExportInfo().getSalesPerson());
                params.put("despatch_mode", invoice.getExportInfo().getDespatchMode());
                params.put("finalDestination", invoice.getExportInfo().getMsg_key());
            }
            params.put("IEC", ClientDataCache.getInstance().getCompanyInfo().getExportDetails().getIecCode());
           
           
            params.put("placeOfRecp", ClientDataCache.getInstance().getCompanyInfo().getPlaceOfReceipt());
            params.put("comp_state", ClientDataCache.getInstance().getCompanyInfo().getState());
        }
        // This runs after the export block, so for export formats it replaces the "lbltpt" caption
        // set there with "Location".
        if (context.getCompanyInfo().usesLocationLabels()) {
            params.put("lblagent", "F.O.E.");
            params.put("lbltpt", "Location");
        }
        // Kind "P" prints as a debit note and "SR" or "1" as a credit note. Any other kind,
        // including null, prints as an invoice. showOrExport uses the same mapping for the window
        // title.
        if (invoice.getDocumentKind() != null && invoice.getDocumentKind().equals("P")) {
            params.put("lblinvoice_no", "Dr No.");
        } else if (invoice.getDocumentKind() != null && (invoice.getDocumentKind().equals("SR") || invoice.getDocumentKind().equals("1"))) {
            params.put("lblinvoice_no", "Cr No.");
        } else {
            params.put("lblinvoice_no", "Inv No.");
        }
    }

    /**
     * Shows or saves the filled report. Without direct print, it opens a viewer window when
     * printing by default, or otherwise writes a PDF under the "prints" folder of the
     * netbeans.user directory and opens it with the desktop handler.
     */
    private void showOrExport(JasperPrint reportData) {
        if (!directPrint) {
            if (context.isPrintDefault()) {
                String frameTitle;
                if (this.invoice.getDocumentKind() != null && this.invoice.getDocumentKind().equals("P")) {
                    frameTitle = "Purchase Return";
                } else if (this.invoice.getDocumentKind() != null && (this.invoice.getDocumentKind().equals("SR") || this.invoice.getDocumentKind().equals("1"))) {
                    frameTitle = "Sale Return";
                } else {
                    frameTitle = "Sale Invoice # " + this.invoice.getInvoiceNumber();
                }
                ReportViewer jasperPrint = new ReportViewer(context.canView("V"), context.canEdit("V"), reportData, formatConfig);
                jasperPrint.setTitle(frameTitle);
                jasperPrint.setVisible(true);
            } else {
                File printDir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!printDir.exists()) {
                    printDir.mkdir();
                }
                try {
                    // The file is named after the invoice number. Any failure to write or open it,
                    // including the PDF being locked by a viewer, is reported as "File already
                    // opened".
                    File file = new File(printDir.getAbsolutePath(), "\\Sale_" + invoiceNo + ".pdf");
                    OutputStream outputStream = new FileOutputStream(file);
                    JasperExportManager.exportReportToPdfStream(reportData, outputStream);
                    outputStream.close();
                    Desktop.getDesktop().open(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialogs.showError(null, "File already opened");
                }
            }
        } else {
            // In direct-print mode, output type 2 passes false to the viewer and every other case,
            // including no options, passes true.
            if (formatConfig == null || formatConfig.getOutputType() != 2) {
                new ReportViewer(reportData, true);
            } else {
                new ReportViewer(reportData, false);
            }
        }
    }

    /**
     * Groups the invoice's line items by item group name. Each list keeps the line order of the
     * invoice. Items whose group names are equal land in the same list.
     */
    private Hashtable<String, Vector> groupByCategory(Invoice invoice, DocumentOptions jasperData) {
        Vector lineItems = invoice.getLineItems();
        Hashtable dataTable = new Hashtable();
        Currency currentGrp = new Currency();
        Iterator lineIt = lineItems.iterator();
        while (lineIt.hasNext()) {
            SaleItem currentItem = (SaleItem) lineIt.next();
            Item itemDetail = (Item) context.getItemsById().get(currentItem.getItemId());
            ItemGroup style = (ItemGroup) context.getGroupsById3().get(itemDetail.getGroupId());
            String groupName = style.getName();
            // For these formats the printed quantity and rate are scaled by the item's percent,
            // and format 69 also rebuilds the display name and rate-type text. The line items are
            // changed in place.
            if (jasperData.getPrintFormat() == 68 || jasperData.getPrintFormat() == 69 || jasperData.getPrintFormat() == 101 || jasperData.getPrintFormat() == 161 || jasperData.getPrintFormat() == 233 || jasperData.getPrintFormat() == 104) {
                BigDecimal saleAmountVal = BigDecimal.ZERO;
                saleAmountVal = currentItem.getRate();
                currentItem.setPrintQuantity(calculator.percentAmount(itemDetail.getPercent(), currentItem.getQuantity()));
                saleAmountVal = calculator.percentAmount(itemDetail.getPercent(), saleAmountVal);
                currentItem.setPrintRate(saleAmountVal);
                if (jasperData.getPrintFormat() == 69) {
                    String itemNameDetail = this.formatCellValue(jasperData, currentItem.getItemId(), currentItem.getPrintRate(), currentItem.getPrintQuantity(), false, currentItem.getAmount(), null);
                    currentItem.setDisplayName(itemNameDetail);
                    itemNameDetail = calculator.rateTextByType(jasperData, Long.valueOf(currentItem.getRateTypeId()));
                    currentItem.setOldName(itemNameDetail);
                }
            }
            BigDecimal bidValue = BigDecimal.ZERO;
            bidValue = currentItem.getAmount();
            // Every item gets a formatted print amount whatever the format, because the report
            // reads the print amount rather than the raw amount.
            bidValue = AdcNumberFormatter.getDefault().setAmount(bidValue);
            currentItem.setPrintAmount(bidValue);
            if (dataTable.get(groupName) != null) {
                ((Vector) dataTable.get(groupName)).add(currentItem);
            } else {
                Vector v = new Vector();
                v.add(currentItem);
                dataTable.put(groupName, v);
            }
        }
        return dataTable;
    }

    public final void setDirectPrint(boolean directPrint) {
        this.directPrint = directPrint;
    }

    private boolean isCompactMode() {
        return this.compactMode;
    }

    public final void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /**
     * Fills a report for the current invoice, either as a challan or as an invoice. It returns
     * null when no challan format is set or when filling fails, after showing an error.
     */
    private JasperPrint buildReport(DocumentOptions printOptions, HashMap params, boolean isChallan) {
        // items is reset on every call because the fill helpers and addOldNames append to it, and
        // it becomes the report rows for several formats.
        items = new Vector();
        JasperReport reportInstance = null;
        JasperPrint reportOutput = null;
        params.put("invoice_heading", AppUtils.getDocumentTypeName(printOptions, (LedgerAccount) context.getSectionsById().get(Long.valueOf(this.invoice.getSectionId())), true));
        params.put("invoice_no", this.invoiceNo);
        // Party display 1 blanks the name and address.
        if (printOptions.getPartyDisplay() == 1) {
            params.put("name", "");
            params.put("address", "");
        }
        try {
            Vector rows;
            if (isChallan) {
                // A challan format of zero or less means no challan is printed.
                if (printOptions.getChallanFormat() <= 0) {
                    return null;
                }
                switch (printOptions.getChallanFormat()) {
                    case 2:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/qtychallan.rep");
                        break;
                    // Unknown challan formats fall back to the same quantity challan as format 2.
                    default:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/qtychallan.rep");
                        break;
                    case 3:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/InvoiceDetails.rep");
                        break;
                    case 5:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/PickingSlip.rep");
                        break;
                    case 6:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/Mrp_challan.rep");
                        break;
                    case 70:
                        reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/SmallInvoiceFloatDetails(Border)Packing slip.rep");
                        break;
                    case 242:
                    case 243:
                    case 244:
                        // The image formats choose a one-, two- or multi-image layout from setting
                        // 4.
                        switch (SettingsStore.getInstance().getIntSetting(4)) {
                            default:
                                reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/ItemImagePrint.rep");
                                break;
                            case 1:
                                reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/OneItemImagePrint.rep");
                                break;
                            case 2:
                                reportInstance = new ReportLoader().loadReport(printOptions, "/com/as/report/objects/TwoItemImagePrint.rep");
                                break;
                        }
                }
                if (printOptions.getChallanFormat() == 242 || printOptions.getChallanFormat() == 243 || printOptions.getChallanFormat() == 244) {
                    addOldNames(invoice, printOptions.getChallanFormat());
                    rows = items;
                } else {
                    if (printOptions.getChallanFormat() == 6 || printOptions.isGrouped()) {
                        this.fillGroupedLines(invoice, printOptions, true);
                    } else {
                        SaleItem saleItem;
                        Vector lineItems = invoice.getLineItems();
                        // The increment clause adds each item to items only after the loop body
                        // has prepared it.
                        for (Iterator lineIt = lineItems.iterator(); lineIt.hasNext(); items.add(saleItem)) {
                            saleItem = (SaleItem) lineIt.next();
                            ItemRate tmpRate = (ItemRate) context.getItemRatesById().get(saleItem.getRateId());
                            String itemName = this.formatCellValue(printOptions, saleItem.getItemId(), saleItem.getPrintRate(), saleItem.getPrintQuantity(), true, saleItem.getAmount(), tmpRate != null ? tmpRate.getName() : "");
                            saleItem.setDisplayName(itemName);
                            // The quantity is rounded to whole units. A rounded quantity that is
                            // not greater than zero prints as 1, so a line never shows a zero
                            // quantity.
                            BigDecimal qtyBD = this.calculator.scaleHalfUp(0, saleItem.getQuantity());
                            BigDecimal itemRateBD = this.calculator.scaleHalfUp(context.getItemStatus(saleItem.getItemId()), saleItem.getRate());
                            saleItem.setPrintRate(itemRateBD);
                            if (ValueFormatter.compareAmounts(qtyBD, null) != 1) {
                                qtyBD = BigDecimal.ONE;
                            }
                            saleItem.setPrintQuantity(qtyBD);
                            saleItem.setDescription(printOptions.isShowItemDescription() ? ((Item) context.getItemsById().get(saleItem.getItemId())).getDescription() : "");
                            saleItem.setUnitName(((Item) context.getItemsById().get(saleItem.getItemId())).getUnitName());
                            // Notes either gain the batch number, are kept as they are, or are
                            // cleared, depending on the two options.
                            if (printOptions.isAppendNotes()) {
                                saleItem.setPrintNotes((saleItem.getNotes() != null ? saleItem.getNotes() : "") + " " + saleItem.getBatchNo());
                            } else if (!printOptions.isKeepNotes()) {
                                saleItem.setPrintNotes((String) null);
                            }
                            BillCalculator sc = BillCalculator.getInstance();
                            sc.computeItemValue(saleItem, printOptions);
                        }
                    }
                    if (printOptions.getChallanFormat() == 5) {
                        rows = this.buildLines(8, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 3) {
                        rows = this.buildLines(8, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 2) {
                        rows = this.buildLines(6, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 70) {
                        rows = this.buildLines(70, false, printOptions);
                    } else if (printOptions.getChallanFormat() == 6 || printOptions.isGrouped()) {
                        rows = this.buildLines(37, false, printOptions);
                    } else {
                        rows = this.buildLines(6, false, printOptions);
                    }
                }
            } else {
                // The invoice path selects its report by a code adjusted from the invoice format.
                // It then builds fresh parameters from the rows, replacing the map passed in for
                // non-image formats.
                reportInstance = ReportSelector.selectReport(printOptions, this.adjustTypeCode(printOptions.getInvoiceFormat()), false);
                if (printOptions.getInvoiceFormat() == 242 || printOptions.getInvoiceFormat() == 243 || printOptions.getInvoiceFormat() == 244) {
                    addOldNames(invoice, printOptions.getInvoiceFormat());
                    rows = items;
                } else {
                    switch (printOptions.getInvoiceFormat()) {
                        default:
                            if (printOptions.isGrouped()) {
                                this.fillGroupedLines(invoice, printOptions, true);
                            } else {
                                this.buildRows(invoice, printOptions, true);
                                if (printOptions.isGroupedByName()) {
                                    this.groupByName(invoice, printOptions);
                                }
                            }
                            break;
                        case 125:
                        case 185:
                            this.groupByCode(invoice, printOptions);
                            break;
                        case 206:
                        case 241:
                            this.fillLines(invoice, printOptions, true);
                            break;
                        case 227:
                            this.groupByName(invoice, printOptions);
                            break;
                    }
                    // Only these formats are reordered by the sort-order comparator before the
                    // rows are built.
                    if (printOptions.getInvoiceFormat() == 19 || printOptions.getInvoiceFormat() == 234 || printOptions.getInvoiceFormat() == 162 || printOptions.getInvoiceFormat() == 257) {
                        Collections.sort(items, new SortOrderComparator(this));
                    }
                    rows = this.buildLines(printOptions.getInvoiceFormat(), printOptions.isGroupedByName(), printOptions);
                    params = this.buildReportParams(printOptions, null, this.pageHeight, rows.size(), true);
                }
                // Format 50 sorts the finished rows by name, then by id.
                if (printOptions.getInvoiceFormat() == 50) {
                    Collections.sort(rows, new NameThenIdComparator(this));
                }
            }
            ItemReportDataSource rdr = new ItemReportDataSource(rows);
            
            // Missing amounts count as zero. The sum is added to whatever grandTotal already
            // holds, which starts at zero. For example, subtotal 100, charge 5 and round-off -0.40
            // add 104.60.
            this.grandTotal = this.grandTotal.add(ValueFormatter.nonNullAmount(this.subtotal).add(ValueFormatter.nonNullAmount(this.grossAmount).add(ValueFormatter.nonNullAmount(this.advanceSum)).add(ValueFormatter.nonNullAmount(this.invoice.getChargeAmount()).add(ValueFormatter.nonNullAmount(this.invoice.getAdjustmentAmount())).add(ValueFormatter.nonNullAmount(this.invoice.getRoundOffAmount())))));
            params.put("Amt_word", ValueFormatter.formatAmountOptions(this.grandTotal, false, null).toUpperCase());
            // Document type 12 with format 197 prints no amount in words.
            if (printOptions.getDocumentType() == 12 && printOptions.getInvoiceFormat() == 197) {
                params.put("Amt_word", "");
            }
            // Format 107 forces the headings and, when the account is known, appends its balance
            // to the notes. The balance is skipped when it is zero or missing, or when the invoice
            // is marked yes.
            if (printOptions.getInvoiceFormat() == 107) {
                LedgerAccount account = (LedgerAccount) context.getSectionsById().get(Long.valueOf(invoice.getAccountId()));
                params.put("invoice_heading", "Invoice");
                params.put("rep_heading", "Customer Copy");
                if (account != null) {
                    String notes = params.get("notes") == null ? "<html>" : String.valueOf(params.get("notes"));
                    notes = notes + ((ValueFormatter.compareAmounts(account.getBalance(), null) != 0 && !isMarkedYes(invoice)) ? " <font size =\"3\"> <b> The balance payable including this invoice is " + calculator.formatDrCr(account.getBalance()) + "</font>" : "");
                    // Any existing closing tag is stripped and then added again once, so the notes
                    // stay a single HTML block.
                    params.put("notes", notes.replace("</html>", "") + "</html>");
                }
            }
            reportOutput = JasperFillManager.fillReport(reportInstance, params, rdr);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing of Annexure." + ex.getClass().getName());
        }
        return reportOutput;
    }

}
