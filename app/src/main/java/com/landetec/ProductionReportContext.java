/*
 * Turns work-order records from the shared ClientDataCache into printed slips with JasperReports
 * and shows them in a ReportViewer. Each path first settles the active SlipConfig from the
 * record's slip type. It then turns the record's issue and receipt lines into IssueLine print rows
 * and groups or pads them for the layout. Next it loads the report for the layout, fills the
 * header name fields, builds the parameter map, and fills the report once or once per copy. The
 * active config, formatter, headings list, header names and slip code are instance fields shared
 * by these steps, so the config must be chosen before rows are collected and fillHeaderFields must
 * run before buildReportParams. The batch entry points render each record and merge all pages into
 * one JasperPrint before showing it.
 */
package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.BillCalculator;
import com.as.common.DepartmentRef;
import com.as.common.AccountRecord;
import com.as.common.IssueLine;
import com.as.common.ReceiptLine;
import com.as.common.JobCardRow;
import com.as.common.OptionalData;
import com.as.common.SaleOrderLink;
import com.as.common.messages.RepHeadingRecord;
import com.as.common.messages.StockItemRecord;
import com.as.common.messages.Item;
import com.as.common.messages.FinishedGoodRecord;
import com.as.common.messages.SupplierRecord;
import com.as.common.messages.PrintBatch;
import com.as.common.messages.WorkOrderRecord;
import com.as.common.messages.MachineRecord;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.JobRecord;
import com.as.common.messages.SlipConfig;
import com.as.common.utils.StringUtils;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Each entry point leaves its config, headings and header names on the instance, and later calls
 * read them. One instance should therefore print one job at a time, and any header field that a
 * later call does not set keeps its earlier value.
 */
public class ProductionReportContext {

    /**
     * Holds the cache singleton that supplies the slip configs, headings, item map, accounts,
     * worker map and company data for every lookup here.
     */
    final ClientDataCache context = ClientDataCache.getInstance();
    /**
     * Set by fillHeaderFields and read by buildReportParams and printMultiLotChallan. A branch in
     * fillHeaderFields that sets nothing leaves the value from an earlier record.
     */
    private String toWorkerName, fromWorkerName, toJob, fromJob, toMachineName;
    /**
     * slipCode is set through setSlipCode and changes the item label style in collectItems, the
     * optional-data rule in appendOptionalData, and the report file in renderReceipt.
     */
    String processName, slipCode;
    /**
     * Holds the active slip configuration that row building, padding, report choice and parameters
     * all read. It is replaced by loadSelectedConfig, printSlip, selectConfigByCode, renderSlip
     * and printReceipts.
     */
    private SlipConfig config;
    /**
     * When true, the viewer is opened with its preview constructor and no window title is set.
     */
    private boolean previewMode = false;
    /**
     * Holds the menu-state formatter taken from the cache. Entry points refresh it before building
     * rows because item keys, names, dates and lots are formatted through it.
     */
    ValueFormatter numberFormatter;
    /**
     * Filled only by printSlip. buildReportParams puts its first heading into every parameter map,
     * and fillAndShowReport uses the later ones for the extra copies.
     */
    private Vector repHeadings = null;
    /**
     * Rebuilt on each groupAndPadItems call and maps a grouping key to the first row that had that
     * key.
     */
    private Hashtable<String, IssueLine> groupedItems =null;
    /**
     * Scans every slip config and keeps the last one whose type is "PR", because the loop does not
     * break. If none matches, the current config stays as it was.
     */
    public final void loadSelectedConfig()
    {
        this.numberFormatter = context.getMenuState();
        if (context.getSlipConfigs() != null && context.getSlipConfigs().size() > 0) {
            for (int r = 0; r < context.getSlipConfigs().size(); ++r) {
                SlipConfig tempConfigRecord = (SlipConfig) context.getSlipConfigs().elementAt(r);
                if (tempConfigRecord.getSlipType().equals("PR")) {
                    this.config = tempConfigRecord;
                }
            }
        }
    }
    
    
    /**
     * Selects a config for the record's slip type, gathers that config's headings, builds one
     * print row per issue line and per receipt line, groups and pads them, and hands them to
     * fillAndShowReport. Any exception is shown in an error dialog and nothing is printed.
     */
    public final void printSlip(WorkOrderRecord workOrderRecord) {
        this.numberFormatter = context.getMenuState();
        // Configs are scanned in cache order, so the order of the list decides which config wins
        // when several match.
        if (context.getSlipConfigs() != null && context.getSlipConfigs().size() > 0) {
            for (int r = 0; r < context.getSlipConfigs().size(); ++r) {
                SlipConfig tempConfigRecord = (SlipConfig) context.getSlipConfigs().elementAt(r);
                // A config of type "H" or "A" whose type equals the record's type is taken at once
                // and stops the scan.
                if ((tempConfigRecord.getSlipType().equals("H") || tempConfigRecord.getSlipType().equals("A"))
                        && tempConfigRecord.getSlipType().equals(workOrderRecord.getSlipType())) {
                    this.config = tempConfigRecord;
                    break;
                }
                // A record of type "L" takes the first config of type "A", even though the types
                // differ.
                if (tempConfigRecord.getSlipType().equals("A") && workOrderRecord.getSlipType().equals("L")) {
                    this.config = tempConfigRecord;
                    break;
                }
                // This branch does not break, so later configs overwrite earlier ones. For an "L"
                // record every config reaches it. With configs [PR, X, A] the choice ends on A;
                // with [PR, X] it ends on X.
                if (tempConfigRecord.getSlipType().equals("PR") || workOrderRecord.getSlipType().equals("L")) {
                    this.config = tempConfigRecord;
                } else if (workOrderRecord.getSlipType().equals("SR") && tempConfigRecord.getSlipType().equals("SR")) {
                    MessageDialogs.showMessage(null, "Printing for configuration 'SR' not handled");
                    return;
                }
            }
        }
        // Reset on every call, then filled with the headings whose config id equals the chosen
        // config's id, in cache order. Heading 0 goes to the first copy, heading 1 to the second,
        // and so on.
        this.repHeadings = new Vector();
        if (context.getHeadings() != null && context.getHeadings().size() > 0) {
            for (int r = 0; r < context.getHeadings().size(); ++r) {
                RepHeadingRecord repHeading = (RepHeadingRecord) context.getHeadings().elementAt(r);
                if (this.config.getId() != repHeading.getConfigId()) {
                    continue;
                }
                this.repHeadings.add(repHeading);
            }
        }
        try {
            // Collects issue rows first and receipt rows after them, before grouping and sorting
            // reorder them.
            Vector<IssueLine> detailsCollection = new Vector<>();
            Vector issueLineCollection = workOrderRecord.getIssueLines();
            Item stockItem = new Item();
            if (issueLineCollection != null) {
                for (int r = 0; r < issueLineCollection.size(); ++r) {
                    IssueLine tempIssueLine = (IssueLine) issueLineCollection.elementAt(r);
                    IssueLine issuLineobj = new IssueLine();
                    // Looks up the stock item so its group account can supply the unit name and
                    // decimal precision, and so layout 6 can copy the old name and article number.
                    stockItem = this.findItemById(tempIssueLine.getItemId());
                    // Builds the label from the config's label style and the attribute names that
                    // the config allows. The supplier note is then added after a space.
                    String itemNameAndQuants
                            = formatItemLabel(config, tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), 
                                    tempIssueLine.getSecondAttributeId());
                    String remarksbuilder = this.buildSupplierNote(tempIssueLine, workOrderRecord.getFromDepartmentId());
                    issuLineobj.setItemLabel(itemNameAndQuants + " " + remarksbuilder);
                    issuLineobj.setItemId(tempIssueLine.getItemId());
                    issuLineobj.setFirstAttributeId(tempIssueLine.getFirstAttributeId());
                    issuLineobj.setSecondAttributeId(tempIssueLine.getSecondAttributeId());
                    AccountRecord stockGroup;
                    // The unit name comes from the item's group account. The same account's
                    // precision sets how the quantity and weight below are formatted.
                    if ((stockGroup = this.findCostById(stockItem.getGroupId())) != null) {
                        issuLineobj.setUnitName(stockGroup.getName().trim());
                    }
                    // When ValueFormatter.compare ranks the alternate quantity above null (result
                    // 1), that quantity is printed instead of the main quantity.
                    if (ValueFormatter.compare(tempIssueLine.getAlternateQuantity(), null) == 1) {
                        issuLineobj.setQuantity(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getAlternateQuantity()));
                    } else {
                        issuLineobj.setQuantity(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getQuantity()));
                    }
                    BigDecimal itemAmt = tempIssueLine.getPieces();
                    // The pieces column normally shows the line's pieces. For layout 132 it is
                    // overwritten with the line's rate.
                    issuLineobj.setPiecesColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt));                    
                    if (this.config.getLayout()==132) {
                    BigDecimal itemAmount2=tempIssueLine.getRate();
                    issuLineobj.setPiecesColumn(AdcNumberFormatter.getDefault().setAmount(itemAmount2));
                    }
                    // The details column defaults to the weight formatted to the group precision.
                    // Non-blank remarks replace it, but only when the config shows remarks.
                    issuLineobj.setDetails(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getWeight()));
                    if (tempIssueLine.getRemarks() != null && tempIssueLine.getRemarks().trim().length() > 0 && this.config.isShowRemarks()) {
                        issuLineobj.setDetails(tempIssueLine.getRemarks());
                    }
                    // "I" marks rows built from issue lines. Receipt rows below get "O", so the
                    // report can tell the two apart.
                    issuLineobj.setLineType("I");
                    BigDecimal valueOfItem = tempIssueLine.getValue();
                    issuLineobj.setValueColumn(AdcNumberFormatter.getDefault().setAmount(valueOfItem));
                    issuLineobj.setInvoiceNo(tempIssueLine.getInvoiceNo());
                    // Every issue row counts as 1 here, while collectItems copies the source
                    // line's count instead.
                    issuLineobj.setCount(1);
                    issuLineobj.setRemarks(tempIssueLine.getRemarks());
                    issuLineobj.setJobName(tempIssueLine.getJobName());
                    // "L" records print the line's rate in the rate column, and every other slip
                    // type prints the issue rate.
                    if (workOrderRecord.getSlipType().equals("L")) {
                        BigDecimal itemAmt2 = tempIssueLine.getRate();
                        issuLineobj.setRateColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt2));
                    } else {
                        BigDecimal itemAmt2 = tempIssueLine.getIssueRate();
                        issuLineobj.setRateColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt2));
                    }
                    // Layout 6 adds the item's old name and article number. Layout 143 puts the
                    // full formatted item name into the old-name field instead.
                    if (this.config.getLayout() == 6) {
                        issuLineobj.setOldName(stockItem.getOldName());
                        issuLineobj.setArticleNo(stockItem.getArticleNo());
                    } else if (this.config.getLayout() == 143) {
                        String itemNameAndQuantity2 = this.numberFormatter.getItemName(tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                        issuLineobj.setOldName(itemNameAndQuantity2);
                    }
                    // This changes the record itself. buildReportParams later reads fromMachineId
                    // to print the from-machine name. When neither condition holds, the machine id
                    // of the last issue line is what remains.
                    if (workOrderRecord.getSlipType().equals("I") || workOrderRecord.getFromWorkerId() != 0) {
                        workOrderRecord.setFromMachineId(workOrderRecord.getFromWorkerId());
                    } else {
                        workOrderRecord.setFromMachineId(tempIssueLine.getMachineId());
                    }
                    // appendOptionalData may replace the row's details with the optional-item text
                    // before the row is stored.
                    detailsCollection.add((IssueLine) this.appendOptionalData(tempIssueLine, issuLineobj));
                }
            }
            Vector receiptCollection;
            // Receipt rows take their label and quantity straight from the receipt line without
            // formatting, and get no rate, value or details.
            if ((receiptCollection = workOrderRecord.getReceiptLines()) != null) {
                for (int itemCounter = 0; itemCounter < receiptCollection.size(); ++itemCounter) {
                    String itemNameAndQuants;
                    ReceiptLine tempReceiptLine = (ReceiptLine) receiptCollection.elementAt(itemCounter);
                    IssueLine issuLineobj = new IssueLine();
                    itemNameAndQuants = tempReceiptLine.getItemName();
                    issuLineobj.setItemLabel(itemNameAndQuants);
                    issuLineobj.setItemId(tempReceiptLine.getItemId());
                    issuLineobj.setQuantity(tempReceiptLine.getQuantity());
                    stockItem = (Item) context.getItemMap().get(tempReceiptLine.getItemId());
                    AccountRecord stockGroup;
                    if ((stockGroup = (AccountRecord) context.getAccounts().get(stockItem.getGroupId())) != null) {
                        issuLineobj.setUnitName(stockGroup.getName().trim());
                    }
                    issuLineobj.setFirstAttributeId(tempReceiptLine.getFirstAttributeId());
                    issuLineobj.setSecondAttributeId(tempReceiptLine.getSecondAttributeId());
                    issuLineobj.setLineType("O");
                    detailsCollection.add(issuLineobj);
                }
            }
            // Grouping merges equal items and padding adds blank rows. Both work on this same
            // vector in place.
            this.groupAndPadItems(detailsCollection, this.config);
            // With grouping on layout 97, rows are sorted again by label in case-sensitive order,
            // and rows with equal labels are ordered by remarks with null remarks first. Layout 97
            // gets no padding, so no blank rows take part in this sort.
            if(this.config.isGroupItems() && this.config.getLayout() == 97)
            {                
                Collections.sort(detailsCollection, Comparator.comparing(IssueLine::getItemLabel)
                        .thenComparing((Function<IssueLine, String>) IssueLine::getRemarks, Comparator.nullsFirst(Comparator.naturalOrder())));
            }  
            this.fillAndShowReport(detailsCollection, workOrderRecord);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }

    /**
     * Fills the first copy with the heading that buildReportParams took from repHeadings[0]. Each
     * extra copy is then filled with its own heading and its pages are added at the end. The
     * result is shown in a preview or a permission-checked viewer.
     */
    public final void fillAndShowReport(Vector detailsCollection, WorkOrderRecord workOrderRecord) throws JRException {
        // A data source can be read through only once, which is why each extra copy below gets a
        // new one over the same rows.
        ProductionDataSource issueLinePrintDataSource = new ProductionDataSource(this,detailsCollection);
        // fillHeaderFields must run before buildReportParams because the parameter map reads the
        // header name fields it sets.
        JasperReport mainReport = this.chooseReport(this.config);
        this.fillHeaderFields(workOrderRecord);
        HashMap slipParameters = this.buildReportParams(workOrderRecord);
        JasperPrint jasperPrint = JasperFillManager.fillReport(mainReport, slipParameters, (JRDataSource) issueLinePrintDataSource);
        // Extra copies are made only when the config asks for more than one. Slot 0 of the array
        // stays unused because copy 0 is the print already filled above.
        if (this.repHeadings != null && this.config.getCopies() > 1) {
            ProductionDataSource[] generalDataCollection = new ProductionDataSource[this.config.getCopies()];
            for (int r = 1; r < this.config.getCopies(); ++r) {
                generalDataCollection[r] = new ProductionDataSource(this,detailsCollection);
            }
            for (int r = 1; r < this.config.getCopies(); ++r) {
                // Copy r prints heading r when that many headings exist, and no heading otherwise.
                // For example, with 3 copies and headings [H0, H1], copy 1 shows H1 and copy 2
                // shows none.
                if (r < this.repHeadings.size()) {
                    RepHeadingRecord repHeadingRecord = (RepHeadingRecord) this.repHeadings.elementAt(r);
                    slipParameters.put("rep_heading", repHeadingRecord.getHeading());
                } else {
                    slipParameters.put("rep_heading", null);
                }
                // The report is loaded again for each copy, and the shared parameter map is filled
                // again with only rep_heading changed.
                JasperReport tempMainReport = this.chooseReport(this.config);
                // A failed copy is logged and gives null, so it is skipped without stopping the
                // other copies.
                JasperPrint slip = ProductionReportContext.fillReportSafely(tempMainReport, slipParameters, generalDataCollection[r]);
                if (slip != null && r > 0) {
                    for (JRPrintPage page : slip.getPages()) {
                        jasperPrint.addPage(page);
                    }
                }
            }
        }

        
        // The preview viewer is created but not made visible here. The other branch passes the
        // view and edit rights for "V" and shows the window.
        if (this.previewMode) {
            ReportViewer reportViewer = new ReportViewer(jasperPrint, true);
        } else {
            ReportViewer reportViewer = new ReportViewer(context.canView("V"),context.canEdit("V"), jasperPrint);
            // Slip types I, Q, A and L get a fixed window title, and any other type keeps the
            // viewer's default title.
            if (workOrderRecord.getSlipType().equals("I")) {
                reportViewer.setTitle("Print report of Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("Q")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("A")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("L")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            reportViewer.setVisible(true);
        }
    }

    /**
     * Prints rows that the caller has already built on the fixed multi-lot report, without any
     * config, grouping or padding. Only report errors are caught, and they are shown in a dialog.
     */
    public final void printMultiLotChallan(Vector productionDataCollection, WorkOrderRecord workOrderRecord) {
        try {
            ProductionDataSource issueLinePrintDataSource = new ProductionDataSource(this,productionDataCollection);
            ReportLoader reportLoader = new ReportLoader();
            JasperReport mainReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/multipleLotPrint.rep"));
            // This call is needed only for toWorkerName and processName, the two header fields
            // this short parameter map uses.
            this.fillHeaderFields(workOrderRecord);
            HashMap slipParameters = new HashMap();
            slipParameters.put("compName", context.getCompanyName());
            slipParameters.put("compaddress", context.getCompanyAddress());
            slipParameters.put("date", workOrderRecord.getDate());
            slipParameters.put("toWorkerName", this.toWorkerName);
            slipParameters.put("processName", this.processName);
            // The issue time is formatted with a fixed format argument, not the config's time
            // format.
            slipParameters.put("issue_time", context.getMenuState().formatTime(2, workOrderRecord.getDate(), 0));
            JasperPrint jasperPrint = JasperFillManager.fillReport(mainReport, slipParameters, (JRDataSource) issueLinePrintDataSource);
            ReportViewer reportViewer = new ReportViewer(context.canView("V"),context.canEdit("V"), jasperPrint);
            reportViewer.setTitle("Multi Lot Challan");
            reportViewer.setVisible(true);

        } catch (JRException ex) {
            System.out.println("" + ex);
            MessageDialogs.showError(null, ex.getMessage());
        }
    }

    /**
     * The two long arguments after the item id are the first and second attribute ids, as every
     * caller passes them. Each attribute name is included only when its config flag allows it.
     */
    private String formatItemLabel(SlipConfig slipConfig, long itemId, long quantity, long pcs) {
        String finalQuantity = context.getMenuState().buildItemLabel(slipConfig.getLabelStyle(), slipConfig.getLabelOptions(), itemId, ValueFormatter.getTypeName(quantity, slipConfig.isShowFirstAttribute()), ValueFormatter.getStyleName(pcs, slipConfig.isShowSecondAttribute()));
        return finalQuantity;
    }

    /**
     * Sets how many rows one page of the layout holds, merges rows with the same grouping key when
     * the config asks for it, and then pads the list to a whole number of pages.
     */
    private void groupAndPadItems(Vector detailsCollection, SlipConfig slipConfig) {
        int minItems = 0;
        groupedItems = new Hashtable<>();
        // Only layouts 132, 6, 170, 252, 97 and 142 reach the switch. For every other layout
        // minItems stays 0 and no padding is done.
        if ((slipConfig == null || slipConfig.getLayout() != 132) && slipConfig.getLayout() != 6 
                && slipConfig.getLayout()!=170
                && slipConfig.getLayout()!=252
                && slipConfig.getLayout()!=97
                && slipConfig.getLayout() !=142) {
        } else {
            switch (slipConfig.getLayout()) {
                case 132:
                    // Layout 132 pads to multiples of 14, layout 6 to 22, layouts 170 and 252 to
                    // 7, and layout 142 to 12. Layout 97 takes no padding.
                    minItems = 14;
                    break;
                case 6:
                    minItems = 22;
                    break;
                case 170:
                case 252:
                    minItems = 7;
                    break;
                case 97:
                    break;
                case 142:
                    minItems = 12;
                    break;
            }
        }
        if (slipConfig.isGroupItems()) {
            // Merge lines with the same item, attributes and remarks by adding up their quantities
            detailsCollection.stream().forEach((lineItem) -> {
                // Remarks become part of the key only when the config shows them. Otherwise lines
                // that differ only in remarks are merged.
                String cumulativeSubString = slipConfig.isShowRemarks() && ((IssueLine)lineItem).getRemarks()!=null ? ((IssueLine)lineItem).getRemarks().trim() : "";
                // The key holds the item, both attribute names and the remarks, but not the line
                // type, so an issue row and a receipt row with the same key are merged too.
                String key = this.numberFormatter.buildItemKey(((IssueLine) lineItem).getItemId(),ValueFormatter.getTypeName(((IssueLine)lineItem).getFirstAttributeId(), true), ValueFormatter.getStyleName(((IssueLine)lineItem).getSecondAttributeId(), true))+"#"+cumulativeSubString; 
                if (groupedItems.get(key) == null) {
                    // The first row with a key is kept as the group's row, and the quantities of
                    // later rows are added onto it. Lines A qty 2, A qty 3 and B qty 1 give A qty
                    // 5 and B qty 1.
                    groupedItems.put(key, (IssueLine) lineItem);
                } else {
                    IssueLine tempIssueLine;
                    tempIssueLine = groupedItems.get(key);
                    tempIssueLine.setQuantity(tempIssueLine.getQuantity().add(((IssueLine) lineItem).getQuantity()));
                }
            });
            // The vector is rebuilt from the Hashtable, whose order is not defined, so the sort
            // after it sets the final order.
            detailsCollection.clear();
            groupedItems.entrySet().forEach((groupedItem) -> {
                detailsCollection.add(groupedItem.getValue());
            });            
            // Sorts by item label ignoring case.
            detailsCollection.sort((item1, item2)->((IssueLine)item1).getItemLabel().compareToIgnoreCase(((IssueLine)item2).getItemLabel()));
        }
        
        // Pad with empty lines up to a multiple of the layout's rows per page
        if (minItems != 0) {
            // Counts the rows on the last, partly filled page. For layout 132 with 17 rows the
            // remainder is 3, so 11 blank rows are added to reach 28. A list that already fills
            // whole pages, or an empty list, gets no blank rows.
            int listSize = detailsCollection.size() % minItems;
            if (listSize > 0) {
                for (int r = listSize; r < minItems; ++r) {
                    detailsCollection.add(new IssueLine());
                }
            }
        }
    }

    /**
     * Resolves the record's ids into the display names that buildReportParams prints. Each name
     * falls back to an empty string or a fixed text when its id is 0, except toWorkerName.
     */
    private void fillHeaderFields(WorkOrderRecord workOrderRecord) {
        if (workOrderRecord.getFromJobId() > 0) {
            FinishedGoodRecord tempFinishedGoodRecord = this.findJobById(workOrderRecord.getFromJobId());
            this.fromJob = tempFinishedGoodRecord.getName();
        } else {
            this.fromJob = "";
        }
        // The to-worker name comes from the worker map. A type "N" record uses the supplier
        // account of its first issue line, and a type "I" record uses the from-worker's account
        // name. Any other case keeps the previous value.
        if (workOrderRecord.getToWorkerId() > 0) {
            JobRecord tempJobRecord = this.findLotById(workOrderRecord.getToWorkerId());
            this.toWorkerName = tempJobRecord.getName();
        } else if (workOrderRecord.getSlipType().equals("N")) {
            IssueLine issueLineRec = (IssueLine) workOrderRecord.getIssueLines().get(0);
            this.toWorkerName = AddressFormatter.getAccountName(issueLineRec.getSupplierId(),null);
        } else if (workOrderRecord.getSlipType().equals("I")) {
            this.toWorkerName = AddressFormatter.getAccountName(workOrderRecord.getFromWorkerId(),null);
        }
        if (workOrderRecord.getFromWorkerId() > 0) {
            JobRecord tempJobRecord;
            // A from-worker id that is not in the worker map is looked up as a supplier account.
            // If that also fails, "From Store" is printed.
            if ((tempJobRecord = this.findLotById(workOrderRecord.getFromWorkerId())) == null) {
                SupplierRecord tempSupplierRecord = (SupplierRecord) context.getAccounts().get(workOrderRecord.getFromWorkerId());
                this.fromWorkerName = tempSupplierRecord != null ? tempSupplierRecord.getName() : "From Store";
            } else {
                this.fromWorkerName = tempJobRecord.getName();
            }
        } else {
            this.fromWorkerName = "";
        }
        if (workOrderRecord.getToMachineId() > 0) {
            MachineRecord machineRec = this.findDeptById(workOrderRecord.getToMachineId());
            this.toMachineName = machineRec.getName();
        } else {
            this.toMachineName = "";
        }
        if (workOrderRecord.getToJobId() > 0) {
            FinishedGoodRecord tempFinishedGoodRecord = this.findJobById(workOrderRecord.getToJobId());
            this.toJob = tempFinishedGoodRecord.getName();
        } else {
            // When there is no target job, this fixed text is printed in its place.
            this.toJob = "Issued to finished stock";
        }
        if (workOrderRecord.getProcessId() > 0) {
            // The process id is printed as text, not as a looked-up name.
            this.processName = StringUtils.toText((Object) workOrderRecord.getProcessId());
        } else {
            this.processName = "";
        }
    }

    /**
     * Fills the report and returns null on a JRException after logging it, so the copy loop can
     * skip a failed copy.
     */
    private static JasperPrint fillReportSafely(JasperReport slip, HashMap slipParameters, JRDataSource issueLinePrintDataSource) {
        JasperPrint jasperPrint = null;
        try {
            jasperPrint = JasperFillManager.fillReport(slip, slipParameters, issueLinePrintDataSource);
        } catch (JRException ex) {
            Logger.getLogger(ProductionReportContext.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasperPrint;
    }

    /**
     * Fetches a DepartmentRef through invokeById with the fixed codes shown. The result is cast
     * without a null check, and buildReportParams calls this only for ids above 0.
     */
    private DepartmentRef findBusinessById(long depId) {
        DepartmentRef tempBuisiness = (DepartmentRef) context.invokeById(Long.valueOf(depId), 3, Integer.valueOf(5002));
        
        return tempBuisiness;
    }

    /**
     * Reads the worker map and returns null for an unknown id. Some callers check for null and
     * some use the result directly.
     */
    private JobRecord findLotById(long jobId) {
        JobRecord tempJobRecord = (JobRecord) context.getWorkersById().get(jobId);
            return tempJobRecord;
    }

    /**
     * Fetches a MachineRecord through invokeById in the same way as the department lookup.
     */
    private MachineRecord findDeptById(long macId) {
        MachineRecord tempMachineRec = (MachineRecord) context.invokeById(Long.valueOf(macId), 6, Integer.valueOf(5002));

        return tempMachineRec;
    }

    /**
     * Fetches a FinishedGoodRecord through invokeById. It is used for the from and to job names
     * and for the job name on layouts 170 and 252.
     */
    private FinishedGoodRecord findJobById(long finishedJobid) {

        FinishedGoodRecord tempIssueJob = (FinishedGoodRecord) context.invokeById(Long.valueOf(finishedJobid), 43, Integer.valueOf(5002));

        return tempIssueJob;
    }

    /**
     * Returns the quantity of the first job-card row whose item matches. It returns 0 when no card
     * is found or no row matches. buildReportParams passes the record's process id as the job-card
     * id.
     */
    private long getQuantityForItem(long jobcardId, long itemId) {
        JobCardRecord jobCardRecord = (JobCardRecord) context.invokeById(Long.valueOf(jobcardId), 56, Integer.valueOf(5002));
        if (jobCardRecord != null) {
            for (int r = 0; r < jobCardRecord.getRows().size(); ++r) {
                JobCardRow tempJobCardRow = (JobCardRow) jobCardRecord.getRows().elementAt(r);
                if (tempJobCardRow.getItemId() == itemId) {
                    return tempJobCardRow.getQuantity();
                }
            }
        }
        return 0l;
    }

    /**
     * Returns null for an item that is not in the item map.
     */
    private Item findItemById(long itemID) {

        Item tempItemRecord = (Item) context.getItemMap().get(itemID);
        return tempItemRecord;
    }

    /**
     * Looks up the account by id in the accounts map. The row builders use it for the item's group
     * account.
     */
    private AccountRecord findCostById(long costId) {
        AccountRecord tempAccountRecord = (AccountRecord) context.getAccounts().get(costId);
        return tempAccountRecord;
    }

    public final void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    /**
     * Returns an empty note unless the record has no from-department, a config is set and the
     * config shows supplier details.
     */
    private String buildSupplierNote(IssueLine tempIssueLine, long deptId) {
        String competeRemark = new String();
        if (deptId != 0) {
            return competeRemark;
        }
        if (config != null) {
            if (!config.isShowSupplierDetails()) {
                return competeRemark;
            }
        } else {
            return competeRemark;
        }
        if (tempIssueLine.getSourceType() != null) {
            // Purchased stock ("P") gives " { Supplier From- <name>  Inv No- <no>  Dtd- <date> }"
            // with a leading space. The supplier name is left blank when the supplier id is 0.
            if (tempIssueLine.getSourceType().equals("P")) {
                competeRemark = "Supplier From- ";
                competeRemark = competeRemark + (tempIssueLine.getSupplierId() > 0 ? ((SupplierRecord) context.getAccounts().get(Long.valueOf(tempIssueLine.getSupplierId()))).getName() : "");
                competeRemark = competeRemark + "  Inv No- ";
                competeRemark = competeRemark + tempIssueLine.getInvoiceNo();
                competeRemark = competeRemark + "  Dtd- ";
                competeRemark = competeRemark + context.getMenuState().formatDate(tempIssueLine.getInvoiceDate());
                competeRemark = " { " + competeRemark + " }";
            } else if (tempIssueLine.getSourceType().equals("O")) {
                // Opening stock ("O") gives a fixed note. Any other or null source type gives an
                // empty string.
                competeRemark = "{ From Opening Stock }";
            }
        }
        return competeRemark;
    }

    /**
     * Returns null unless both the value and the pieces are above zero. Any exception is printed
     * and also gives null.
     */
    String formatRate(IssueLine tempIssueLine) {
        String itemRate = null;
        try {
            if (ValueFormatter.nullToZero(tempIssueLine.getValue()).compareTo(BigDecimal.ZERO) == 1
                    && ValueFormatter.nullToZero(tempIssueLine.getPieces()).compareTo(BigDecimal.ZERO) == 1) {
                // With more than one piece, the text shows value over count: value 500 and pieces
                // 4 give "500 /4 Pcs". With 0 < pieces <= 1 the value is divided by the pieces to
                // 2 places: value 10 and pieces 0.5 give "20.00".
                if (tempIssueLine.getPieces().doubleValue() > 1d) {
                    itemRate = tempIssueLine.getValue() + " /" + context.getMenuState().formatQuantity(0, tempIssueLine.getPieces()) + " Pcs";
                } else {
                    BigDecimal groupValue = tempIssueLine.getValue().divide(tempIssueLine.getPieces(), 2, RoundingMode.HALF_UP);
                    itemRate = groupValue.toString();
                }
            }
        } catch (Exception ex) {
            System.out.println("" + ex);
        }
        return itemRate;
    }

    /**
     * Returns value × weight ÷ pieces, rounded half-up to 2 places. For example, value 10, weight
     * 3 and pieces 4 give 7.50. It returns zero when value or pieces is not positive, and also
     * when any exception occurs, such as a null weight.
     */
    BigDecimal computeValue(IssueLine issueLine) {
        try {
            if (ValueFormatter.nullToZero(issueLine.getValue()).compareTo(BigDecimal.ZERO) == 1
                    && ValueFormatter.nullToZero(issueLine.getPieces()).compareTo(BigDecimal.ZERO) == 1) {
                BigDecimal groupValue = issueLine.getValue().multiply(issueLine.getWeight()).divide(issueLine.getPieces(), 2, RoundingMode.HALF_UP);
                return groupValue;
            }
        } catch (Exception ex) {
            System.out.println("" + ex);
        }
        return BigDecimal.ZERO;
    }

    /**
     * Renders each record of the batch with its own slip-type config and merges the pages into one
     * print. The window title follows the first record's slip type.
     */
    public final void printBatch(PrintBatch printBatchObj) {
        this.numberFormatter = context.getMenuState();
        JasperPrint jasperPrint = null;
        // For the test print code, only the first record is rendered, using the first config
        // stored under the cache key "Test_PRD_CONFIG" instead of choosing one by slip type.
        if (StringUtils.equalsAny(printBatchObj.getPrintCode(), new String[]{"MULTI_ISSUE_SLIP_TEST"})) {
            jasperPrint = this.renderSlip((WorkOrderRecord) printBatchObj.getRecords().elementAt(0), (SlipConfig) ClientDataCache.getInstance().get("Test_PRD_CONFIG").firstElement());
        } else {
            for (int r = 0; r < printBatchObj.getRecords().size(); ++r) {
                // A record that renders to null is skipped, and the next one becomes the base
                // print.
                if (jasperPrint == null) {
                    jasperPrint = this.buildSlipPrint((WorkOrderRecord) printBatchObj.getRecords().elementAt(r));
                    continue;
                }
                JasperPrint tempSlip = this.buildSlipPrint((WorkOrderRecord) printBatchObj.getRecords().elementAt(r));
                if (tempSlip == null) {
                    continue;
                }
                int pageIndex = 0;
                for (JRPrintPage page : tempSlip.getPages()) {
                    // Each later record's pages are inserted at the front in their own order.
                    // Records R1 [a1, a2], R2 [b1] and R3 [c1] end as c1, b1, a1, a2.
                    jasperPrint.addPage(pageIndex++, page);
                }
            }
        }
        this.showPrintWindow(jasperPrint, (WorkOrderRecord) printBatchObj.getRecords().elementAt(0));
    }

    /**
     * Builds print rows in the same way as printSlip's loop, with these differences. slipCode can
     * switch the label style, layout 132 takes its pieces column from a rate, layout 87 can print
     * the record's remarks, and layouts 170 and 252 relabel rows. It returns null after showing an
     * error dialog if anything throws.
     */
    private Vector collectItems(WorkOrderRecord workOrderRecord, String typeOfSlip) {
        Vector<IssueLine> detailsCollection = null;
        try {
            detailsCollection = new Vector<>();
            Vector issueLineCollection = workOrderRecord.getIssueLines();
            Item stockItem = new Item();
            if (issueLineCollection != null) {
                for (int r = 0; r < issueLineCollection.size(); ++r) {
                    IssueLine tempIssueLine = (IssueLine) issueLineCollection.elementAt(r);
                    IssueLine issuLineobj = new IssueLine();
                    stockItem = this.findItemById(tempIssueLine.getItemId());
                    if (this.slipCode != null) {
                        // The two A5 multi-slip codes label items with the plain item name from
                        // the formatter, ignoring the config's label style. Every other code, or
                        // no code, uses formatItemLabel.
                        if (this.slipCode.trim().equals("MULTI_ISSUE_SLIP_A5") || this.slipCode.trim().equals("MULTI_RECEIPT_SLIP_A5")) {
                            String itemNameAndQuants = this.numberFormatter.getItemName(tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                            String remarksbuilder = this.buildSupplierNote(tempIssueLine, workOrderRecord.getFromDepartmentId());
                            issuLineobj.setItemLabel(itemNameAndQuants + " " + remarksbuilder);
                        } else {
                            String itemNameAndQuants = this.formatItemLabel(this.config, tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                            String remarksbuilder = this.buildSupplierNote(tempIssueLine, workOrderRecord.getFromDepartmentId());
                            issuLineobj.setItemLabel(itemNameAndQuants + " " + remarksbuilder);
                        }
                    } else {
                        String itemNameAndQuants = this.formatItemLabel(this.config, tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                        String remarksbuilder = this.buildSupplierNote(tempIssueLine, workOrderRecord.getFromDepartmentId());
                        issuLineobj.setItemLabel(itemNameAndQuants + " " + remarksbuilder);
                    }
                    issuLineobj.setItemId(tempIssueLine.getItemId());
                    issuLineobj.setFirstAttributeId(tempIssueLine.getFirstAttributeId());
                    issuLineobj.setSecondAttributeId(tempIssueLine.getSecondAttributeId());
                    AccountRecord stockGroup;
                    if ((stockGroup = this.findCostById(stockItem.getGroupId())) != null) {
                        issuLineobj.setUnitName(stockGroup.getName().trim());
                    }
                    if (ValueFormatter.compare(tempIssueLine.getAlternateQuantity(), null) == 1) {
                        issuLineobj.setQuantity(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getAlternateQuantity()));
                    } else {
                        issuLineobj.setQuantity(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getQuantity()));
                    }
                    // On layout 132 the pieces column shows the line's rate when it compares above
                    // null. Otherwise it shows the item's rate from BillCalculator for the same
                    // item and attributes.
                    if (this.config.getLayout() == 132) {
                        if (ValueFormatter.compare(tempIssueLine.getRate(), null) > 0) {
                            issuLineobj.setPiecesColumn(tempIssueLine.getRate());
                        } else {
                            BillCalculator stockCalc = BillCalculator.getInstance();
                            BigDecimal itemAmt = stockCalc.getRate(tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId(), false);
                            issuLineobj.setPiecesColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt));
                        }
                    } else {
                        BigDecimal itemAmt = tempIssueLine.getPieces();
                        issuLineobj.setPiecesColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt));
                    }  
                    issuLineobj.setDetails(context.getMenuState().formatQuantity(stockGroup.getPrecision(), tempIssueLine.getWeight()));
                    // When remarks are shown, non-blank line remarks replace the weight. On layout
                    // 87 the record's remarks then replace both, even when they are blank.
                    if (this.config.isShowRemarks()) {
                        if (tempIssueLine.getRemarks() != null && tempIssueLine.getRemarks().trim().length() > 0) {
                            issuLineobj.setDetails(tempIssueLine.getRemarks());
                        }
                        if (this.config.getLayout() == 87) {
                            issuLineobj.setDetails(workOrderRecord.getRemarks());
                        }
                    }
                    issuLineobj.setLineType("I");
                    BigDecimal valueOfItem = tempIssueLine.getValue();
                    issuLineobj.setValueColumn(AdcNumberFormatter.getDefault().setAmount(valueOfItem));
                    // The rate column holds the line's rate only for slip type "L". For a null or
                    // any other type it holds the issue rate.
                    if (typeOfSlip == null || !typeOfSlip.equals("L")) {
                        BigDecimal itemAmt2 = tempIssueLine.getIssueRate();
                        issuLineobj.setRateColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt2));
                    } else {
                        BigDecimal itemAmt2 = tempIssueLine.getRate();
                        issuLineobj.setRateColumn(AdcNumberFormatter.getDefault().setAmount(itemAmt2));
                    }
                    
                    issuLineobj.setInvoiceNo(tempIssueLine.getInvoiceNo());
                    // The source line's count is copied here, while printSlip always uses 1.
                    issuLineobj.setCount(tempIssueLine.getCount());
                    issuLineobj.setRemarks(tempIssueLine.getRemarks());
                    issuLineobj.setJobName(tempIssueLine.getJobName());
                    if (this.config.getLayout() == 6) {
                        issuLineobj.setOldName(stockItem.getOldName());
                        issuLineobj.setArticleNo(stockItem.getArticleNo());
                    } else if (this.config.getLayout() == 143) {
                        String itemNameAndQuantity2 = this.numberFormatter.getItemName(tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                        issuLineobj.setOldName(itemNameAndQuantity2);
                    }
                    // As in printSlip, this sets the record's fromMachineId, which
                    // buildReportParams reads for the from-machine name.
                    if (workOrderRecord.getSlipType().equals("I") || workOrderRecord.getFromWorkerId() != 0) {
                        workOrderRecord.setFromMachineId(workOrderRecord.getFromWorkerId());
                    } else {
                        workOrderRecord.setFromMachineId(tempIssueLine.getMachineId());
                    }
                    // Layouts 170 and 252 replace the label with one that has no supplier note.
                    // They take the article number from the record and, when there is a target
                    // job, take the job name from that job.
                    if (this.config.getLayout() == 170 
                            || this.config.getLayout()==252){
                        String itemNameAndQuants = this.formatItemLabel(this.config, tempIssueLine.getItemId(), tempIssueLine.getFirstAttributeId(), tempIssueLine.getSecondAttributeId());
                        issuLineobj.setItemLabel(itemNameAndQuants);
                        issuLineobj.setArticleNo(workOrderRecord.getArticleNo());                        
                        if(workOrderRecord.getToJobId()>0){
                        FinishedGoodRecord jobRecord=this.findJobById(workOrderRecord.getToJobId());
                        issuLineobj.setJobName(jobRecord.getName());
                        }
                    }
                    issuLineobj.setRate(tempIssueLine.getRate());
                    detailsCollection.add((IssueLine) this.appendOptionalData(tempIssueLine, issuLineobj));
                }
            }
            Vector receiptCollection;
            // Receipt rows are built in the same way as in printSlip: label, quantity and
            // attributes are copied and the line type is "O".
            if ((receiptCollection = workOrderRecord.getReceiptLines()) != null) {
                for (int itemCounter = 0; itemCounter < receiptCollection.size(); ++itemCounter) {
                    ReceiptLine tempReceiptLine = (ReceiptLine) receiptCollection.elementAt(itemCounter);
                    IssueLine issuLineobj = new IssueLine();
                    String itemNameAndQuants = tempReceiptLine.getItemName();
                    issuLineobj.setItemId(tempReceiptLine.getItemId());
                    issuLineobj.setItemLabel(itemNameAndQuants);
                    issuLineobj.setQuantity(tempReceiptLine.getQuantity());
                    stockItem = (Item) context.getItemMap().get(tempReceiptLine.getItemId());
                    AccountRecord stockGroup;
                    if ((stockGroup = (AccountRecord) context.getAccounts().get(stockItem.getGroupId())) != null) {
                        issuLineobj.setUnitName(stockGroup.getName().trim());
                    }
                    issuLineobj.setFirstAttributeId(tempReceiptLine.getFirstAttributeId());
                    issuLineobj.setSecondAttributeId(tempReceiptLine.getSecondAttributeId());
                    issuLineobj.setLineType("O");
                    detailsCollection.add(issuLineobj);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
            return null;
        }
        return detailsCollection;
    }

    /**
     * Replaces the row's details with text built from the issue line's optional items. It does so
     * only when the line has optional data and either the layout is 153 or slipCode is
     * MULTI_RECEIPT_SLIP_A5. Otherwise the row is returned unchanged.
     */
    private IssueLine appendOptionalData(IssueLine issueLine, IssueLine printDetal) {
        IssueLine tempIssuePrintDetail = printDetal;
        if (issueLine.getOptionalData() == null || this.config.getLayout() != 153
                && (slipCode == null || !slipCode.equals("MULTI_RECEIPT_SLIP_A5"))) {
            return tempIssuePrintDetail;
        }
        // Optional rows left in the session replace the line's own optional rows
        Vector stockViewData;
        if ((stockViewData = ClientDataCache.getInstance().get("optional_data")) != null && stockViewData.size() > 0) {
            issueLine.setOptionalData(stockViewData);
            // The cache entry is removed as soon as it is used, so only the first qualifying line
            // in a run takes the stored rows.
            ClientDataCache.getInstance().remove("optional_data");
        }
        // Each pass overwrites the details, so after the loop only the text for the last optional
        // row remains.
        for (int r = 0; r < issueLine.getOptionalData().size(); ++r) {
            OptionalData optional = (OptionalData) issueLine.getOptionalData().elementAt(r);
            Item tempStockItemRecord = (Item) context.getItemMap().get(optional.getItemId());
            AccountRecord tempAccountRecord = (AccountRecord) context.getAccounts().get(tempStockItemRecord.getGroupId());
            String optionalStr = "";

            // optionalStr is always empty here, so the text starts with the formatted label of the
            // optional item.
            String itemName = optionalStr + formatItemLabel(this.config, optional.getItemId(), optional.getFirstAttributeId(), optional.getSecondAttributeId());
            itemName = itemName + " ";
            // Adds the amount as formatted by AdcNumberFormatter, and then the item's unit name
            // after a space.
            itemName = itemName + AdcNumberFormatter.getDefault().setAmount(optional.getQuantity()).toString();
            itemName = itemName + " " + tempStockItemRecord.getUnitName();

            String finalNote = itemName;
            if (optional.getOldName() != null) {
                finalNote = finalNote + " " + optional.getOldName();
            }
            // The text is wrapped in html tags, with the line's remarks and "; " in front when
            // present. With remarks "Rush" the result reads "<html>Rush; <label> <amount>
            // <unit></html>".
            finalNote = finalNote + "</html>";
            String commentNote = "";
            if (issueLine.getRemarks() != null) {
                commentNote = commentNote + issueLine.getRemarks();
                commentNote = "<html>" + commentNote + "; ";
            } else {
                commentNote = commentNote + "<html>";
            }
            commentNote = commentNote + finalNote;
            tempIssuePrintDetail.setDetails(commentNote);
        }
        return tempIssuePrintDetail;
    }

    /**
     * Chooses the config for a slip code with rules close to printSlip's. Here a "PR" match also
     * stops the scan, and an "SR" match shows a message and stops. When nothing matches, the
     * previous config is returned.
     */
    public final SlipConfig selectConfigByCode(String slipCode) {
        for (int r = 0; r < context.getSlipConfigs().size(); ++r) {
            SlipConfig tempConfigRecord = (SlipConfig) context.getSlipConfigs().elementAt(r);
            // Configs are checked in cache order, so an earlier config can win through a later
            // rule. With configs [PR, H] and code "H", the PR config matches first and the scan
            // stops before H.
            if ((tempConfigRecord.getSlipType().equals("H") || tempConfigRecord.getSlipType().equals("A"))
                    && tempConfigRecord.getSlipType().equals(slipCode)) {
                this.config = tempConfigRecord;
                break;
            }
            if (tempConfigRecord.getSlipType().equals("A") && slipCode.equals("L")) {
                this.config = tempConfigRecord;
                break;
            }
            // When the code itself is "PR", the very first config is taken, whatever its type.
            if (tempConfigRecord.getSlipType().equals("PR") || slipCode.equals("PR")) {
                this.config = tempConfigRecord;
                break;
            }
            // For "SR" a message is shown, but the method still returns the current config, so
            // buildSlipPrint goes on and renders with it.
            if (slipCode.equals("SR") && tempConfigRecord.getSlipType().equals("SR")) {
                MessageDialogs.showMessage(null, "Printing for configuration 'SR' not handled");
                break;
            }
        }
        return this.config;
    }

    private JasperPrint buildSlipPrint(WorkOrderRecord workOrderRecord) {
        // This local variable hides the field of the same name, but selectConfigByCode has already
        // set the field to the same value.
        SlipConfig config = this.selectConfigByCode(workOrderRecord.getSlipType());
        return this.renderSlip(workOrderRecord, config);
    }

    /**
     * Renders one record with the given config and returns its print, or null if the rows could
     * not be built. Report errors are shown in a dialog, and whatever print exists at that point
     * is returned.
     */
    private JasperPrint renderSlip(WorkOrderRecord workOrderRecord, SlipConfig currentConfig) {
        JasperPrint jasperPrint = null;
        this.config = currentConfig;
        // Headings are matched here by report id and kept in this local list. They do not go into
        // the repHeadings field that printSlip fills by config id.
        Vector<RepHeadingRecord> repHeadings = new Vector<>();
        if (context.getHeadings() != null && context.getHeadings().size() > 0) {
            for (int r = 0; r < context.getHeadings().size(); ++r) {
                RepHeadingRecord repHeading = (RepHeadingRecord) context.getHeadings().elementAt(r);
                if (this.config.getReportId() != repHeading.getReportId()) {
                    continue;
                }
                repHeadings.add(repHeading);
            }
        }
        try {
            Vector<IssueLine> detailsCollection = this.collectItems(workOrderRecord, workOrderRecord.getSlipType());
            if (detailsCollection == null) {
                return null;
            }
            // Rows are grouped and padded, but unlike printSlip they get no second sort for layout
            // 97.
            this.groupAndPadItems(detailsCollection, this.config);
            ProductionDataSource issueLinePrintDataSource = new ProductionDataSource(this,detailsCollection);
            JasperReport mainReport = this.chooseReport(this.config);
            this.fillHeaderFields(workOrderRecord);
            // The map starts with rep_heading from repHeadings[0] when that field holds headings,
            // but each copy below overwrites it.
            HashMap slipParameters = this.buildReportParams(workOrderRecord);
            if (this.config.getCopies() > 0) {
                // Copy r gets heading r, or no heading when there are fewer headings than copies.
                // Each copy reads a new data source, the first becomes the base print and the rest
                // are added after it.
                for (int r = 0; r < this.config.getCopies(); ++r) {
                    JasperPrint tempSlip;
                    if (r < repHeadings.size()) {
                        RepHeadingRecord repHeadingRecord = (RepHeadingRecord) repHeadings.elementAt(r);
                        slipParameters.put("rep_heading", repHeadingRecord.getHeading());
                    } else {
                        slipParameters.put("rep_heading", null);
                    }
                    tempSlip = JasperFillManager.fillReport(mainReport, slipParameters, new ProductionDataSource(this,detailsCollection));
                    if (jasperPrint != null) {
                        for (JRPrintPage page : tempSlip.getPages()) {
                            jasperPrint.addPage(page);
                        }
                        continue;
                    }
                    jasperPrint = tempSlip;
                }
            } else {
                // A config with zero or fewer copies is filled once, keeping whatever rep_heading
                // the map already holds.
                jasperPrint = JasperFillManager.fillReport(mainReport, slipParameters, (JRDataSource) issueLinePrintDataSource);
            }
        } catch (JRException ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
        return jasperPrint;
    }

    /**
     * Loads the report resource for the config's layout, scaled by ReportLoader according to the
     * config. Layouts 2 and 199 and every layout not listed use IssueSlip.rep. A new loader and a
     * new report are made on each call.
     */
    private JasperReport chooseReport(SlipConfig config) {
        JasperReport mainReport;
        switch (config.getLayout()) {
            case 150: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/deliveryChallan_with_mult_Check.rep"));
                break;
            }
            case 63: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/ItemWiseIssueSlip.rep"));
                break;
            }
            case 170: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/GST_Issue_For.rep"));
                break;
            }
            case 202: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/PRD_POS_1.rep"));
                break;
            }
            case 200: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/ReceiptSlip.rep"));
                break;
            }
            case 153: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/delChln_with_mult_CheckWithConsumption.rep"));
                break;
            }
            case 33: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/SmallIssueSlip.rep"));
                break;
            }
            case 250: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlipArticalNo.rep"));
                break;
            }
            case 6: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/qtychallan.rep"));
                break;
            }
            case 142: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Gst_In_Out_detail_Qty.rep"));
                break;
            }
            case 121: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlipWithImage.rep"));
                break;
            }
            case 73: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/SwatchSlipFormat.rep"));
                break;
            }
            case 47: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/DeliverChallanNotes.rep"));
                break;
            }
            case 252: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/GST_Issue_For_Lot_Details.rep"));
                break;
            }
            case 1085: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/ItemWiseIssueSlipJob.rep"));
                break;
            }
            case 180: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/deliveryChallan_SaleOrder.rep"));
                break;
            }
            case 2: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlip.rep"));
                break;
            }
            case 39: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Dual_AmountIssueSlip.rep"));
                break;
            }
            case 76: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/TypeStyleChallan.rep"));
                break;
            }
            case 74: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/QtyColumnIssueSlip.rep"));
                break;
            }
            case 143: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Dual_Amt_Single_Side_Supp.rep"));
                break;
            }
            case 84: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Dual_AmountImage.rep"));
                break;
            }
            case 31: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlipSummry.rep"));
                break;
            }
            case 132: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Gst_In_Out_detail.rep"));
                break;
            }
            case 199: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlip.rep"));
                break;
            }
            case 87: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/multipleLotChallan.rep"));
                break;
            }
            case 85: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/AmountChallanSlip.rep"));
                break;
            }
            case 246: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/GST_Issue_For_Swatch.rep"));
                break;
            }
            case 78: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/DeliveryChallanTitle.rep"));
                break;
            }
            case 22: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/Dual_IssueSlip.rep"));
                break;
            }
            case 265: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlipWithPacks.rep"));
                break;
            }
            default: {
                ReportLoader reportLoader = new ReportLoader();
                mainReport = reportLoader.loadReportScaled(config, this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlip.rep"));
            }
        }
        return mainReport;
    }

    /**
     * Builds the full map of report parameters: company fields, department, worker and machine
     * names, party address and state, amount in words, optional delivery date, headings, times,
     * lot and tax numbers, and custom fields. It reads the header name fields, so fillHeaderFields
     * must run first.
     */
    private HashMap buildReportParams(WorkOrderRecord workOrderRecord) {
        HashMap slipParameters = new HashMap();
        DocumentPrintHelper.addCompanyFields(slipParameters);
        // A department id of 0 prints "Store". Any other id is resolved through findBusinessById.
        slipParameters.put("fromDepName", workOrderRecord.getFromDepartmentId() > 0 ? this.findBusinessById(workOrderRecord.getFromDepartmentId()).getName() : "Store");
        slipParameters.put("toDepName", workOrderRecord.getToDepartmentId() > 0 ? this.findBusinessById(workOrderRecord.getToDepartmentId()).getName() : "Store");
        slipParameters.put("toWorkerName", this.toWorkerName);
        // The from-worker name is printed only when there is a from-department. Layout 121 prints
        // "Store" instead of an empty string when there is none.
        slipParameters.put("fromWorkerName", workOrderRecord.getFromDepartmentId() > 0 ? this.fromWorkerName : "");
        if (config.getLayout() == 121) {
            slipParameters.put("fromWorkerName", workOrderRecord.getFromDepartmentId() > 0 ? this.fromWorkerName : "Store");
        }
        // The machine name is printed only when both a from-department and the fromMachineId set
        // during row building are above 0.
        slipParameters.put("fromMachineName", workOrderRecord.getFromDepartmentId() > 0 ? (workOrderRecord.getFromMachineId() > 0 ? this.findDeptById(workOrderRecord.getFromMachineId()).getName() : "") : "");
        slipParameters.put("isInitial", workOrderRecord.isInitial());
        // The address is the to-worker's party address from the cache, and it is empty when there
        // is no to-worker.
        String statName1 = workOrderRecord.getToWorkerId() > 0 ? context.getAddress(((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId(), true) : "";
        slipParameters.put("address", statName1);
        String statName2 = "";
        // The state code is printed only when the to-worker, the worker's party and the party's
        // state are all set. It reads as the state code, two spaces, then the state name, and is
        // empty otherwise.
        statName2 = workOrderRecord.getToWorkerId() > 0 ? ((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId() > 0 ? ((SupplierRecord) context.getAccounts().get(((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId())).getStateId() > 0 ? DocumentPrintHelper.getInstance().getStateCode(((SupplierRecord) context.getAccounts().get(((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId())).getStateId())+"  "+context.getState(((SupplierRecord) context.getAccounts().get(((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId())).getStateId()).getName() : "" : "" : "";
        slipParameters.put("Statecode", statName2);
        slipParameters.put("toJob", this.toJob);
        slipParameters.put("fromJob", this.fromJob);
        slipParameters.put("toMachineName", this.toMachineName);
        slipParameters.put("date", workOrderRecord.getDate());
        BigDecimal itemAmt = workOrderRecord.getGrossWeight();
        slipParameters.put("gross_Wt", AdcNumberFormatter.getDefault().setAmount(itemAmt));
        slipParameters.put("i_date", this.numberFormatter.formatDate(workOrderRecord.getDate()));
        slipParameters.put("PMarka", this.config.isPrintMarka());
        slipParameters.put("packs", this.config.getPacks());
        BigDecimal groupValue = BigDecimal.ZERO;
        // The amount in words adds quantity × rate over the issue lines with positive quantity,
        // counting a null rate as 0. Lines (2 × 50), (0 × 99) and (3 × null) give 100. The words
        // are then converted to upper case.
        if (workOrderRecord.getIssueLines() != null) {
            for (IssueLine line : (Vector<IssueLine>) workOrderRecord.getIssueLines()) {
                IssueLine tempIssueLine = line;
                if (ValueFormatter.nullToZero(tempIssueLine.getQuantity()).doubleValue() <= 0) {
                    continue;
                }
                groupValue = groupValue.add(ValueFormatter.nullToZero(tempIssueLine.getQuantity()).multiply(ValueFormatter.nullToZero(tempIssueLine.getRate())));
            }
        }
        slipParameters.put("Amt_word", ValueFormatter.amountInWords(groupValue, false, null).toUpperCase());
        slipParameters.put("challan", workOrderRecord.getChallanNo());
        BillCalculator stockCalc = BillCalculator.getInstance();
        stockCalc.addSignature(slipParameters, false);
        slipParameters.put("artNo", workOrderRecord.getArticleNo());
        if (this.config.isShowDeliveryDate()) {
            // Days needed = job card quantity divided by daily output, rounded up
            BigDecimal groupValue2 = ValueFormatter.toBigDecimal(getQuantityForItem(workOrderRecord.getProcessId(), workOrderRecord.getProductId()) + "").divide(ValueFormatter.toBigDecimal(context.getCompanyInfo().getDailyOutput()+""), RoundingMode.UP);
            slipParameters.put("deliveryDate", this.numberFormatter.formatDate(ValueFormatter.addDays(workOrderRecord.getDate(), ValueFormatter.nullToZero(groupValue2).longValue())));
        }
        slipParameters.put("logo", StringUtils.toText(workOrderRecord.getLogo()));
        slipParameters.put("batch_num", workOrderRecord.getBatchNo());
        slipParameters.put("remarks", workOrderRecord.getRemarks());
        slipParameters.put("lot_num", workOrderRecord.getLotNo());
        slipParameters.put("job_name", workOrderRecord.getToJobId());
        slipParameters.put("Seprator", this.config.getSeparator());
        slipParameters.put("cst_no", context.getCompanyInfo().getTaxInfo().getCstNo());
        // The stamp name is passed only when the config shows the stamp, and null otherwise.
        slipParameters.put("forStamp", this.config.isShowStamp() ? context.getCompanyInfo().getStampName().trim() : null);
        // Notes are chosen for the config and the to-worker's party, or party 0 when there is no
        // to-worker.
        slipParameters.put("notes", numberFormatter.getNotes(config,workOrderRecord.getToWorkerId() > 0 ? ((JobRecord) context.getWorkersById().get(workOrderRecord.getToWorkerId())).getPartyId() : 0));
        BillCalculator calculator = BillCalculator.getInstance();
        String contactNo = calculator.getContact();
        slipParameters.put("contact", contactNo);
        // Only printSlip fills this list. On the other paths, this keeps the heading printSlip
        // left from an earlier run or leaves rep_heading out.
        if (this.repHeadings != null && this.repHeadings.size() > 0) {
            RepHeadingRecord repHeadingRecord = (RepHeadingRecord) this.repHeadings.elementAt(0);
            slipParameters.put("rep_heading", repHeadingRecord.getHeading());
        }
        // A config with a heading id gets a heading built from that config. Otherwise the heading
        // follows the slip type, and types other than I, N, R, A, L and Q get no heading.
        if (this.config != null && this.config.getHeadingId() != 0) {
            slipParameters.put("heading", DocumentPrintHelper.buildHeading(this.config,null, false));
        } else {

            switch (workOrderRecord.getSlipType()) {
                case "I":
                    slipParameters.put("heading", "Issue Slip");
                    break;
                case "N":
                    slipParameters.put("heading", "Return Slip");
                    break;
                case "R":
                    slipParameters.put("heading", "Rejection Slip");
                    break;
                case "A":
                    slipParameters.put("heading", "Stock Issue");
                    break;
                case "L":
                    slipParameters.put("heading", "RECEIPT");
                    break;
                case "Q":
                    slipParameters.put("heading", "Quality Slip");
                    break;
            }
        }
        // The issue time uses the record's date and the print time uses the current time, both in
        // the config's time format.
        slipParameters.put("issue_time", context.getMenuState().formatTime(this.config.getTimeFormat(), workOrderRecord.getDate(), 0));
        Date holdTimeDate = new Date();
        slipParameters.put("print_time", context.getMenuState().formatTime(this.config.getTimeFormat(), holdTimeDate, 0));
        // The process name is blanked when the config hides the process.
        slipParameters.put("process", this.config.isHideProcess() ? "" : this.processName);
        // The lot number is formatted from the record's lot prefix, year, serial and article
        // number.
        String lotNumber = this.numberFormatter.formatLot(workOrderRecord.getLotPrefix(), workOrderRecord.getLotYear(), workOrderRecord.getLotSerial(), workOrderRecord.getArticleNo());
        slipParameters.put("lotNo", lotNumber);
        slipParameters.put("orderNo", workOrderRecord.getOrderNo());
        slipParameters.put("challan_no", workOrderRecord.getChallanNo());
        slipParameters.put("note", workOrderRecord.getRemarks());
        slipParameters.put("Comp_Gst_no", context.getCompanyInfo().getTaxInfo().getGstNo());
        // The party GST number comes from the to-worker's party account. It stays null when there
        // is no worker, no account or no GST number.
        JobRecord tempJobRecord = findLotById(workOrderRecord.getToWorkerId());
        SupplierRecord tempSupplier=null;
        String tempGst = null;
        if(tempJobRecord!=null){
            tempSupplier = (SupplierRecord) context.getAccounts().get(tempJobRecord.getPartyId());
            if(tempSupplier!=null)
            tempGst =tempSupplier.getTaxInfo().getGstNo()!=null? tempSupplier.getTaxInfo().getGstNo():null;
        }
        slipParameters.put("PartyGstNo",tempGst);
        slipParameters.put("conf_notes", this.config.getNotes()!=null ? this.config.getNotes():"");
        slipParameters.put("vat_no", context.getCompanyInfo().getTaxInfo().getVatNo());
        // Layout 180 with sale orders gets a sub data source over them. It also gets an image path
        // made from the preferences image folder, a backslash, and the image name of the first
        // sale order's item when that item is known.
        if (config.getLayout() == 180
                && workOrderRecord.getSaleOrders() != null && !workOrderRecord.getSaleOrders().isEmpty()) {
            slipParameters.put("saleOrder", new WorkOrderItemDataSource(this, workOrderRecord.getSaleOrders()));
            Item stkItm;
            if ((stkItm = (Item) ClientDataCache.getInstance().getItemMap().get(((SaleOrderLink) workOrderRecord.getSaleOrders().
                    elementAt(0)).getItemId())) != null) {
                slipParameters.put("order_img", ClientDataCache.getInstance().getPreferences().getImageFolder() + "\\" + stkItm.getImageName());
            }
        }
        DocumentPrintHelper.getInstance();
        // Adds the record's custom values for the custom fields the config defines.
        DocumentPrintHelper.addCustomParams(slipParameters, workOrderRecord.getCustomValues(), config.getCustomFields());
        return slipParameters;
    }

    /**
     * Shows the merged print for the batch paths. The viewer choice and titles match the end of
     * fillAndShowReport.
     */
    private void showPrintWindow(JasperPrint jasperPrint, WorkOrderRecord workOrderRecord) {
        if (this.previewMode) {
            ReportViewer reportViewer = new ReportViewer(jasperPrint, true);
        } else {
            ReportViewer reportViewer =  new ReportViewer(context.canView("V"),context.canEdit("V"), jasperPrint);
            if (workOrderRecord.getSlipType().equals("I")) {
                reportViewer.setTitle("Print report of Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("Q")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("A")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            if (workOrderRecord.getSlipType().equals("L")) {
                reportViewer.setTitle("Print report of Excise Issue Slip : www.print-suite.example");
            }
            reportViewer.setVisible(true);
        }
    }

    /**
     * Set this before collectItems or renderReceipt run, because it chooses the label style, the
     * report file and whether optional data is used.
     */
    public final void setSlipCode(String slipCode)
    {
        this.slipCode = slipCode;
    }
    /**
     * Loads the "PR" config only to keep its print-marka flag. It then prints every record with a
     * new config that is active, has layout 4 and otherwise keeps SlipConfig defaults. Pages are
     * merged in the same reverse record order as printBatch.
     */
    public final void printReceipts(PrintBatch printBatchObj)
    {
        this.loadSelectedConfig();
        boolean print=this.config.isPrintMarka();
        // The new config leaves other settings such as copies, remarks and grouping at the
        // defaults of a new SlipConfig, and these drive collectItems and buildReportParams.
        this.config = new SlipConfig();
       this.config.setActive(true);
       this.config.setPrintMarka(print);
        this.config.setLayout(4);
        JasperPrint jasperPrint = null;
        for (int r = 0; r < printBatchObj.getRecords().size(); ++r) {
            if (jasperPrint == null) {
                jasperPrint = this.renderReceipt((WorkOrderRecord) printBatchObj.getRecords().elementAt(r));
                continue;
            }
            JasperPrint tempSlip = this.renderReceipt((WorkOrderRecord) printBatchObj.getRecords().elementAt(r));
            if (tempSlip == null) {
                continue;
            }
            int pageIndex = 0;
            for (JRPrintPage page : tempSlip.getPages()) {
                jasperPrint.addPage(pageIndex++, page);
            }
        }
        showPrintWindow(jasperPrint, (WorkOrderRecord) printBatchObj.getRecords().elementAt(0));
    }
    /**
     * Renders one record with a single copy and no grouping or padding. The report file is chosen
     * by slipCode instead of the layout. Report errors are logged and give null.
     */
    private JasperPrint renderReceipt(WorkOrderRecord workOrderRecord) {
        JasperPrint jasperPrint = null;
        try {
            Vector<IssueLine> detailsCollection = this.collectItems(workOrderRecord, workOrderRecord.getSlipType());
            if (detailsCollection == null) {
                return null;
            }
            ProductionDataSource issueLinePrintDataSource = new ProductionDataSource(this,detailsCollection);
            JasperReport mainReport = null;
            // ReceiptSlip.rep is used for MULTI_RECEIPT_SLIP_A5 and IssueSlip.rep for
            // MULTI_ISSUE_SLIP_A5, both read without config scaling. Any other code leaves
            // mainReport null.
            if (slipCode != null) {
                if (slipCode.trim().equals("MULTI_RECEIPT_SLIP_A5")) {
                    ReportLoader reportLoader = new ReportLoader();
                    mainReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/ReceiptSlip.rep"));
                }
                else if(slipCode.trim().equals("MULTI_ISSUE_SLIP_A5")) {
                    ReportLoader reportLoader = new ReportLoader();
                    mainReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/IssueSlip.rep"));
                }
            }
            this.fillHeaderFields(workOrderRecord);
            HashMap slipParameters = this.buildReportParams(workOrderRecord);
            jasperPrint = JasperFillManager.fillReport(mainReport, slipParameters, (JRDataSource) issueLinePrintDataSource);
        } catch (JRException ex) {
            java.util.logging.Logger.getLogger(ProductionReportContext.class.getName()).log(Level.SEVERE, null,ex);
        }
        return jasperPrint;
    }
}
