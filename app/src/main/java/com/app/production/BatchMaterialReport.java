/*
 * Backs the production batch report table. setReportData receives a CostSheetMessage, resolves
 * worker and source names, and rounds quantities on the response's own records. It then fills
 * rows, builds reportTitle and registers the popup menu. getValueAt, getColumnNames and
 * getCellColor turn those rows into the visible columns and the process-delay colors. User actions
 * work only on the table's current selection: popup entries, flag actions and the report combo.
 * They either send a message through DataService or hand new or grouped records to printers and
 * report windows. setReportData must run before anything that reads reportRequest, such as
 * getColumnNames, getVisibleColumnCount, refreshTable or the title-building prints. It is also the
 * only place that sets rows for the first time.
 */
package com.app.production;

import com.as.production.*;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BarcodePrinter;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LabelResolver;
import com.as.client.asui.common.MenuRegistry;
import com.as.common.Message;
import com.as.common.messages.BatchInfo;
import com.as.common.LotRecord;
import com.as.common.AccountRecord;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.IssueSlipMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessFlag;
import com.as.common.messages.ProcessRecord;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.UiFiles.LotTableListener;
import com.as.interfaces.UiFiles.ImageDisplayDialog;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.IconCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.landetec.DeliveryChallanReport;
import com.landetec.SummaryPrinter;
import com.landetec.PieChartPrinter;
import com.landetec.BatchMaterialPrinter;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * One instance serves one report panel. It keeps three pieces of state that later calls depend on:
 * the last response, the rows shown, and the current title. Several methods mutate records the
 * response itself holds instead of copying them.
 */
public final class BatchMaterialReport
implements ReportTableModel,
FlagActionHandler,
CellColorProvider {
    /**
     * All lookups go through this service, and so does every outgoing request. The lookups cover
     * worker and source names, departments, processes, items, accounts and lot balances.
     */
    private DataService  dataService;
    /**
     * The panel whose table this object backs. Selections, the popup menu, the Consolidate toggle
     * and the title are all read from or written to it.
     */
    private AsuiReportPanelTopComponent   reportPanel;
    /**
     * The rows handed to the table, which getValueAt reads by index. setReportData replaces this
     * vector with a new one. loadRows(true) clears it and refills the same vector.
     */
    private       Vector       rows;
    /**
     * The last response passed to setReportData. Its request type chooses the column layout and
     * decides whether refreshTable resends it. Its dates and department feed the titles and the
     * pie-chart captions. It is null until the first response arrives.
     */
    private       CostSheetMessage reportRequest;
    /**
     * The rows exactly as the last response carried them. setReportData walks this vector to build
     * rows.
     */
    private       Vector       sourceRows                     = null;
    /**
     * Used as the print and panel title until setReportData builds one from the request. A
     * Delivery Challan print can also replace it.
     */
    private       String       reportTitle                    = "Batch Material Report";
    /**
     * Taken from the client cache's item name resolver. It formats item and lot names, rounds
     * quantities, formats dates and compares text for sorting.
     */
    private final ValueFormatter formatter;
    // Handles the entries of the table's popup menu.
    private final ActionListener menuListener = event -> {
        // Only events raised by menu items are handled. A branch is picked by the item's text,
        // compared without regard to case. Text that matches no branch does nothing.
        if (event.getSource() instanceof JMenuItem) {
            JMenuItem source = (JMenuItem) event.getSource();
            if (source.getText().equalsIgnoreCase("Change Remarks")) {
                // Remarks are edited for every selected row, and ids and records are passed in the
                // same order.
                Vector selectedLots = this.reportPanel.getTable().getSelectedRows();
                // The ids and the records are set before open is called, so the editor already
                // holds this selection when its window opens.
                RemarksEditor remarksEditor = RemarksEditor.getInstance();
                Vector lotIds = new Vector();
                Vector lots = new Vector();
                for (int i = 0; i < selectedLots.size(); i++) {
                    LotRecord lot = (LotRecord) selectedLots.elementAt(i);
                    // This is the record's getId value. The job-card requests below use getLotId
                    // instead.
                    lotIds.add(Long.valueOf(lot.getId()));
                    lots.add(lot);
                }
                remarksEditor.setLotIds(lotIds);
                remarksEditor.setLots(lots);
                remarksEditor.open("TRemarks");
                return;
            }
            // The "Marge Batch" entry hands over to mergeBatch, which does its own checks on how
            // many rows are selected and whether they match.
            if (source.getText().equalsIgnoreCase("Marge Batch")) {
                mergeBatch();
                return;
            }
            if (source.getText().equalsIgnoreCase("Print Job Card")) {
                // getSelectedRow below 0 means nothing is selected. Otherwise only the first
                // selected record is used, so a selection of several rows still produces one job
                // card.
                if (this.reportPanel.getTable().getSelectedRow() >= 0) {
                    LotRecord lot = (LotRecord) this.reportPanel.getTable().getSelectedRows().elementAt(0);
                    JobCardMessage2 jobCardMessage = new JobCardMessage2();
                    jobCardMessage.setLotId(lot.getLotId());
                    jobCardMessage.setBatchNo(lot.getBatchNo());
                    jobCardMessage.setArtNo(lot.getArtNo());
                    jobCardMessage.setStartDate(lot.getStartDate());
                    // The LJC request carries lot id, batch no, art no and start date. The
                    // LJC_DETAIL requests sent by the other job-card entries carry only the lot id
                    // and flags.
                    jobCardMessage.setRequestType("LJC");
                    this.dataService.dispatchMessage(jobCardMessage);
                    return;
                }
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first");
            } else if (!source.getText().equalsIgnoreCase("Print Job Card Detaill")) {
                if (source.getText().equalsIgnoreCase("Track Report")) {
                    printJobCard(true);
                    return;
                }
                if (source.getText().equalsIgnoreCase("Print")) {
                    printJobCard(false);
                    return;
                }
                if (source.getText().equalsIgnoreCase("Issue")) {
                    // The selection is checked before anything else, so the permission check below
                    // runs only when at least one row is selected.
                    if (this.reportPanel.getTable().getSelectedRow() >= 0) {
                        LotRecord lot = (LotRecord) this.reportPanel.getTable().getSelectedRows().elementAt(0);
                        // Issuing needs a lot held by a worker (id above 0). It also needs user
                        // type "A" or permission 82.
                        if (lot != null && lot.getWorkerId() > 0L) {
                            if (!ClientDataCache.getInstance().getAccessLevel().equals("A")
                                    && !ClientDataCache.getInstance().getPermissions().containsKey(82)) {
                                MessageDialogs.showMessage(this.reportPanel, "Please Contact Your Adminstrator");
                                return;
                            }
                            // Process type "Q" sends a quality slip. "J" sends a BR_DETAIL request
                            // carrying a clone of the lot, so the table row itself is not sent.
                            // Other process types send nothing.
                            if (lot.getProcessType().equals("Q")) {
                                IssueSlipMessage issueSlip = new IssueSlipMessage();
                                // The entry number is turned into text and trimmed before it is
                                // placed on the slip.
                                issueSlip.setEntryNo(new StringBuilder().append(lot.getEntryNo()).toString().trim());
                                issueSlip.setRequestType("QualitySlipD");
                                issueSlip.setReference(lot.getReferenceNo());
                                issueSlip.setLotNo(lot.getLotNo());
                                issueSlip.setBatchNo(lot.getBatchNo());
                                issueSlip.setLotName(lot.getLotName());
                                issueSlip.setArtNo(lot.getArtNo());
                                issueSlip.setReference(lot.getRemarks());
                                issueSlip.setJobReference(lot.getJobReference());
                                issueSlip.setModuleName("PRD");
                                this.dataService.dispatchMessage(issueSlip);
                                return;
                            }
                            if (lot.getProcessType().equals("J")) {
                                LotRecord lotCopy = (LotRecord) lot.clone();
                                Vector lots = new Vector();
                                CostSheetMessage detailRequest = new CostSheetMessage();
                                lots.add(lotCopy);
                                detailRequest.setRequestType("BR_DETAIL");
                                detailRequest.setRows(lots);
                                this.dataService.dispatchMessage(detailRequest);
                            }
                        }
                        // A lot without a worker, or one whose process type is neither Q nor J,
                        // ends here with no message and nothing sent.
                        return;
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                } else if (source.getText().equalsIgnoreCase("Job Card Detail(Done)")) {
                    if (this.reportPanel.getTable().getSelectedRow() >= 0) {
                        LotRecord lot = (LotRecord) this.reportPanel.getTable().getSelectedRows().elementAt(0);
                        JobCardMessage2 jobCardMessage = new JobCardMessage2();
                        jobCardMessage.setLotId(lot.getLotId());
                        // Unlike "Track Report" and "Print", this entry always sends duplicate off
                        // and marks the request as a background task.
                        jobCardMessage.setDuplicateRequest(false);
                        jobCardMessage.setBackgroundTask(true);
                        jobCardMessage.setRequestType("LJC_DETAIL");
                        this.dataService.dispatchMessage(jobCardMessage);
                        return;
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                } else if (source.getText().equalsIgnoreCase("Print Barcode")) {
                    // Barcodes are built for the whole selection, not only the first row.
                    printBarcode();
                }
            }
        }
    };

    /**
     * This object serves the table as its listener, flag handler and color provider, so the table
     * calls back into it for clicks, flags and cell colors.
     */
    public BatchMaterialReport(DataService dataService, AsuiReportPanelTopComponent reportTablePanel) {
        this.dataService = dataService;
        reportPanel      = reportTablePanel;
        this.formatter = ClientDataCache.getInstance().getItemNameResolver();
        reportPanel.getTable().setTableListener(this);
        reportPanel.getTable().setFlagHandler((FlagActionHandler)this);
        // The toggle is made visible and labelled here. setReportData reads its state each time a
        // response arrives, so a change takes effect on the next response, not at once.
        reportPanel.getConsolidateToggle().setVisible(true);
        reportPanel.getConsolidateToggle().setText("Consolidate");
        // Setting this object as color provider makes the table call getCellColor for each cell it
        // paints.
        reportPanel.getTable().setColorProvider((CellColorProvider)this);
    }

    /**
     * Merging needs at least two selected rows. It opens when any row after the first matches the
     * first on lot id, trimmed worker name and process. For example, with three rows where only
     * the second matches, the merge window still opens.
     */
    private void mergeBatch() {
        Vector selectedLots = reportPanel.getTable().getSelectedRows();
        if (selectedLots.size() < 2) {
            MessageDialogs.showMessage(reportPanel, "Please Select minimum two rows.");
            return;
        }
        long   lotNo = 0L;
        String workerName = null;
        int sameLot = 0;
        ProcessRecord mProc = null;
        int index = 0;
        while (index < selectedLots.size()) {
            LotRecord lot = (LotRecord)selectedLots.elementAt(index);
            if (index == 0) {
                lotNo = lot.getLotId();
                workerName = lot.getWorkerName();
                // The first row's process is looked up once. Later rows are compared against it by
                // process id only.
                mProc = this.dataService.getMessageById(lot.getProcessId());
            } else if (lot.getLotId() == lotNo && lot.getWorkerName().trim().equals(workerName) && lot.getProcessId() == mProc.getId()) {
                sameLot = 1;
            }
            ++index;
        }
        if (sameLot != 0) {
            // The merge window is opened first, and only then given the whole selection, including
            // any rows that did not match the first.
            MergeBatchReport mergeBatchReport = MergeBatchReport.getInstance();
            mergeBatchReport.open("Merge_Batch");
            mergeBatchReport.setRows(selectedLots);
            return;
        }
        // This message also appears when no later row matches on process, even though the text
        // names only the lot number and worker.
        MessageDialogs.showTitledMessage(this.reportPanel, "Lot No. or Worker name is not same for Merge Batch", "Error");
    }

    /**
     * The "Track Report" entry passes true as the duplicate flag and "Print" passes false. Both
     * send LJC_DETAIL for the first selected row only.
     */
    private void printJobCard(boolean duplicate) {
        JobCardMessage2 jobCardMessage;
        if (reportPanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        LotRecord lotDeliveryChallan = (LotRecord)reportPanel.getTable().getSelectedRows().elementAt(0);
        (jobCardMessage = new JobCardMessage2()).setLotId(lotDeliveryChallan.getLotId());
        jobCardMessage.setDuplicateRequest(duplicate);
        jobCardMessage.setRequestType("LJC_DETAIL");
        this.dataService.dispatchMessage(jobCardMessage);
    }

    /**
     * Each selected lot is added to a new BarcodePrinter in selection order.
     */
    private void printBarcode() {
        Vector lot_records = reportPanel.getTable().getSelectedRows();
        BarcodePrinter barcodePrinter = new BarcodePrinter();
        int n_lots = 0;
        // With an empty selection the printer is created and no lots are added to it.
        while (n_lots < lot_records.size()) {
            barcodePrinter.addLot((LotRecord)lot_records.elementAt(n_lots));
            ++n_lots;
        }
    }

    /**
     * Builds a new print record for each selected row, so the table's own records stay unchanged.
     * It then sorts and prints according to reportType. isCost_center is passed only to
     * printSummary. An exception from any lookup or printer is caught and its message is shown in
     * a dialog with no parent.
     */
    private void buildReport(boolean isCost_center, int reportType) {
        Vector pc = new Vector();
        Vector selectedLots = reportPanel.getTable().getSelectedRows();
        try {
            for (int index = 0; index < selectedLots.size(); ++index) {
                LotRecord lot = (LotRecord)selectedLots.elementAt(index);
                LotRecord reportLot = new LotRecord();
                reportLot.setProcessId(lot.getProcessId());
                // Selected rows without an item (id 0 or less) are left out of every printed
                // report.
                if (lot.getItemId() <= 0L) continue;
                // The old name is the lot number, followed by the lot name in brackets when one
                // exists. Lot 42 named "Shirt" gives "42 [ Shirt ]".
                reportLot.setOldName(String.valueOf(lot.getLotNo()) + (lot.getLotName() != null ? " [ " + lot.getLotName() + " ]" : ""));
                reportLot.setLotName(this.formatter.formatLotName(lot.getLotName(), Long.valueOf(lot.getLotNo()), Long.valueOf(lot.getBatchNo()), null));
                reportLot.setLotNo(lot.getLotNo());
                // Type 0 names the item only, type 1 adds the type, and any other value adds type
                // and style. Summary types 2 and 3, and 11, 15 and 17, therefore all get the full
                // item/type/style name.
                switch (reportType) {
                    case 0:
                        reportLot.setItemName(formatter.formatItemName(lot.getItemId(), 0L, 0L, true, true));
                        break;
                    case 1:
                        reportLot.setItemName(formatter.formatItemName(lot.getItemId(), lot.getTypeId(), 0L, true, true));
                        break;
                    default:
                        reportLot.setItemName(formatter.formatItemName(lot.getItemId(), lot.getTypeId(), lot.getStyleId(), true, true));
                        break;
                }
                if (lot.getRemarks() != null && lot.getRemarks().trim().length() > 0) {
                    reportLot.setRemarks(lot.getRemarks().trim());
                }
                // Workers are resolved with "Store" as the third argument to resolveName. The
                // source lookup further down passes an empty string.
                reportLot.setWorkerName(this.dataService.resolveName(lot.getWorkerId(), lot.getWorkerType(), "Store"));
                reportLot.setArtNo(lot.getArtNo());
                reportLot.setDate(lot.getDate());
                reportLot.setStatus(lot.getStatus());
                // Both quantities are rounded with the value getLotBalance returns for the item,
                // fetched separately for each call.
                reportLot.setBalanceQty(formatter.roundQuantity(this.dataService.getLotBalance(lot.getItemId()), lot.getBalanceQty()));
                reportLot.setQtyIn(formatter.roundQuantity(this.dataService.getLotBalance(lot.getItemId()), lot.getQtyIn()));
                // A department id of 0 or less prints as "Finished Store" here. The consolidated
                // builder leaves the name unset in that case and relabels worker-less rows
                // "Store".
                if (lot.getDepartmentId() > 0L) {
                    reportLot.setDepartmentName(this.dataService.getDepartmentById(lot.getDepartmentId()).getName());
                } else {
                    reportLot.setDepartmentName("Finished Store");
                }
                // These are the same source-kind rules as in setReportData, but applied to a new
                // record. An unrecognised kind therefore leaves the source name unset rather than
                // keeping an older value.
                if (lot.getSourceKind() != null) {
                    switch (lot.getSourceKind().trim()) {
                        case "P": {
                            AccountRecord batch_rec;
                            if ((batch_rec = (AccountRecord)ClientDataCache.getInstance().getAccounts().get(lot.getSourceId())) != null) {
                                reportLot.setSourceName("{ Store } " + batch_rec.getName());
                                break;
                            }
                            reportLot.setSourceName("Store");
                            break;
                        }
                        case "R": {
                            OrderSlipMessage orderSlipMessage;
                            if ((orderSlipMessage = this.dataService.getMessageById2(lot.getSourceId())) != null) {
                                reportLot.setSourceName("{ Store } " + orderSlipMessage.getName());
                                break;
                            }
                            reportLot.setSourceName("Store");
                            break;
                        }
                        case "O":
                            reportLot.setSourceName("Opening Stocks");
                            break;
                        case "S":
                            reportLot.setSourceName("Warehouse Stocks");
                            break;
                        default:
                            break;
                    }
                } else {
                    reportLot.setSourceName(this.dataService.resolveName(lot.getSourceId(), lot.getSourceType(), ""));
                }
                pc.addElement(reportLot);
            }
            // Collections.sort is stable, so sorting by lot no first and then by worker id groups
            // the rows by worker while keeping lot-no order within each worker.
            if (reportType == 17) {
                // This replaces reportTitle for every later print until setReportData builds the
                // title again.
                reportTitle = "Delivery Challan";
                Collections.sort(pc, (o, o2) -> Long.valueOf(((LotRecord)o).getLotNo()).compareTo(Long.valueOf(((LotRecord)o2).getLotNo())));
                Collections.sort(pc, (o, o2) -> Long.valueOf(((LotRecord)o).getWorkerId()).compareTo(Long.valueOf(((LotRecord)o2).getWorkerId())));
                // The challan printer gets the current request and the title, which has just been
                // set to "Delivery Challan", and then returns, so the printer below is never built
                // for type 17.
                DeliveryChallanReport challanPrint = new DeliveryChallanReport(this.reportRequest, this.reportTitle);
                challanPrint.print(reportType, pc);
                return;
            }
            // The remaining types share one printer, built with the request and the current title.
            BatchMaterialPrinter reportPrint = new BatchMaterialPrinter(this.reportRequest, this.reportTitle);
            switch (reportType) {
                case 11: {
                    // "On Lot" prints in ascending lot-number order.
                    Collections.sort(pc, (o, o2) -> Long.valueOf(((LotRecord)o).getLotNo()).compareTo(Long.valueOf(((LotRecord)o2).getLotNo())));
                    reportPrint.printLotReport(reportType, pc);
                    return;
                }
                case 15: {
                    // The "On Department on Remarks" print is ordered by process type, and by
                    // remarks within the same process type.
                    Collections.sort(pc, (o, o2) -> {
                        LotRecord first = (LotRecord)o;
                        LotRecord second = (LotRecord)o2;
                        if (formatter.compareText(first.getProcessType(), second.getProcessType()) == 0) {
                            return this.formatter.compareText(first.getRemarks(), second.getRemarks());
                        }
                        return this.formatter.compareText(first.getProcessType(), second.getProcessType());
                    });
                    reportPrint.printSummary(isCost_center, reportType, pc);
                    return;
                }
            }
            // Types 0 to 7 arrive here and print with no sorting, in the order the rows were
            // selected.
            reportPrint.printSummary(isCost_center, reportType, pc);
        }
        catch (Exception exception) {
            MessageDialogs.showMessage(null, exception.getMessage());
        }
    }

    /**
     * Groups the selected rows into new records and prints them. The grouping key is date, item,
     * lot no and batch no. showReport calls this method only for type 12.
     */
    private void buildConsolidatedReport(boolean detailed, int reportType) {
        Vector vector = new Vector();
        Vector pc = reportPanel.getTable().getSelectedRows();
        // Maps each grouping key to the record that collects that group's quantities.
        Hashtable hashtable= new Hashtable();
        try {
            for (int index = 0; index < pc.size(); ++index) {
                LotRecord lot = (LotRecord)pc.elementAt(index);
                // Rows are grouped by date, item, lot no and batch no, so the same lot issued to
                // several workers on one day becomes one line.
                String key = lot.getDate() + "#" + lot.getItemId() + "#" + lot.getLotNo() + "#" + lot.getBatchNo();
                LotRecord groupedLot;
                if ((groupedLot = (LotRecord)hashtable.get(key)) != null) {
                    // A repeated key adds QtyIn and BalanceQty into the row already in the group.
                    groupedLot.setQtyIn(groupedLot.getQtyIn().add(lot.getQtyIn()));
                    groupedLot.setBalanceQty(groupedLot.getBalanceQty().add(lot.getBalanceQty()));
                    groupedLot.setReturnQty(ValueFormatter.toDecimal(lot.getReturnQty()));
                } else {
                    groupedLot = new LotRecord();
                    groupedLot.setItemName(formatter.formatItemName(lot.getItemId(), 0L, 0L, true, true));
                    groupedLot.setArtNo(lot.getArtNo());
                    groupedLot.setDate(lot.getDate());
                    groupedLot.setStatus(lot.getStatus());
                    // Rounding is applied only when a group is created. Quantities from later rows
                    // with the same key are added as they arrive.
                    groupedLot.setBalanceQty(formatter.roundQuantity(this.dataService.getLotBalance(lot.getItemId()), lot.getBalanceQty()));
                    groupedLot.setQtyIn(formatter.roundQuantity(this.dataService.getLotBalance(lot.getItemId()), lot.getQtyIn()));
                    if (lot.getRemarks() != null && lot.getRemarks().trim().length() > 0) {
                        groupedLot.setRemarks(lot.getRemarks().trim());
                    }
                    groupedLot.setWorkerName(this.dataService.resolveName(lot.getWorkerId(), lot.getWorkerType(), "Store"));
                    groupedLot.setSourceName(this.dataService.resolveName(lot.getSourceId(), lot.getSourceType(), ""));
                    groupedLot.setLotName(this.formatter.formatLotName(lot.getLotName(), Long.valueOf(lot.getLotNo()), Long.valueOf(lot.getBatchNo()), null));
                    if (lot.getDepartmentId() > 0L) {
                        // The lot's own department is set first. The two checks below may replace
                        // it.
                        groupedLot.setDepartmentName(this.dataService.getDepartmentById(lot.getDepartmentId()).getName());
                    }
                    // Worker id 0 is labelled "Store". With both a worker and a department, the
                    // name comes from the department on the worker's order slip, which replaces
                    // the lot's own department.
                    if (lot.getWorkerId() == 0L) {
                        groupedLot.setDepartmentName("Store");
                    }
                    if (lot.getWorkerId() > 0L && lot.getDepartmentId() > 0L) {
                        // The worker id is boxed to Long to look up the worker's order slip in the
                        // client cache.
                        groupedLot.setDepartmentName(this.dataService.getDepartmentById(((OrderSlipMessage)ClientDataCache.getInstance().getOrderSlipsById().get(Long.valueOf(lot.getWorkerId()))).getDepartmentId()).getName());
                    }
                    groupedLot.setSourceName(this.dataService.resolveName(lot.getSourceId(), lot.getSourceType(), ""));
                    // For a new group, the return field holds QtyIn minus balance minus return.
                    // QtyIn 10, balance 3 and return 2 give 5.
                    groupedLot.setReturnQty(ValueFormatter.toDecimal(lot.getQtyIn()).subtract(ValueFormatter.toDecimal(lot.getBalanceQty()))
                            .subtract(ValueFormatter.toDecimal(lot.getReturnQty())));
                }
                // For a repeated key this stores the same grouped object again, so the table keeps
                // exactly one record per key.
                hashtable.put(key, groupedLot);
            }
            // Groups are collected in Hashtable enumeration order, which need not follow the
            // selection order.
            Enumeration enumeration = hashtable.elements();
            while (enumeration.hasMoreElements()) {
                vector.add(enumeration.nextElement());
            }
            BatchMaterialPrinter reportPrint = new BatchMaterialPrinter(this.reportRequest, this.reportTitle);
            // Only "On Worker" (12) is sorted with ReportSorter and printed as a worker report.
            // Every other type goes to printSummary with the cost-center flag on.
            if (reportType == 12) {
                // Sorting is delegated to ReportSorter, which is given this report.
                Collections.sort(vector, new ReportSorter(this));
                reportPrint.printWorkerReport(reportType, vector);
                return;
            }
            reportPrint.printSummary(true, reportType, vector);
        }
        catch (Exception exception) {
            // Unlike buildReport, this method also prints the stack trace before showing the
            // message.
            exception.printStackTrace();
            MessageDialogs.showMessage(null, exception.getMessage());
        }
    }

    /**
     * Entry 18 calls this with byJob false and sends CONS_ON_WORKER_LOT. Entry 19 calls it with
     * true and sends CONS_ON_WORKER_LOT_JOB. Both consolidate the selection through
     * DateFormatter.consolidate and target the "Consolidate on Lot No" panel.
     */
    private void showConsolidateReport(boolean byJob) {
        CostSheetMessage saleRegisterList;
        Vector vector;
        // Nothing opens when consolidation yields no rows. An open "Consolidate on Lot No" window
        // is reused and given the new response instead of creating a second one.
        if ((vector = DateFormatter.consolidate(reportPanel.getTable().getSelectedRows())).size() > 0) {
            saleRegisterList = new CostSheetMessage();
            saleRegisterList.setRows(vector);
            if (byJob) {
                saleRegisterList.setRequestType("CONS_ON_WORKER_LOT_JOB");
            } else {
                saleRegisterList.setRequestType("CONS_ON_WORKER_LOT");
            }
            // The panel is looked up in the client cache by its report type name.
            AsuiReportPanelTopComponent asuiReportPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Consolidate on Lot No");
            if (asuiReportPanel == null) {
                asuiReportPanel = new AsuiReportPanelTopComponent();
                asuiReportPanel.setReportType("Consolidate on Lot No");
            }
            // The response is set only after the panel is open and active.
            asuiReportPanel.open();
            asuiReportPanel.requestActive();
            asuiReportPanel.setResponse(saleRegisterList);
            asuiReportPanel.setVisible(true);
        }
    }

    /**
     * n is the position of the chosen entry in reportTypeModel. Every branch works on the current
     * selection, not on all rows.
     */
    @Override
    public final void showReport(int n) {
        // The cases follow the positions in reportTypeModel. Entries 0-3 are the "Summary on ..."
        // reports, printed with the cost-center flag on. Entries 4-7 reuse the same builders with
        // the flag off and type n-4, so "On Style" (6) becomes buildReport(false, 2).
        switch (n) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: {
                if (n <= 3) {
                    this.buildReport(true, n);
                } else {
                    this.buildReport(false, n - 4);
                }
                return;
            }
            // "Group Department Summary" leaves the switch and is printed by
            // DepartmentSummaryPrint after it.
            case 8: {
                break;
            }
            case 9: {
                // The caption is built from reportRequest's from and to dates, formatted by
                // formatter.
                PieChartPrinter pie = new PieChartPrinter();
                pie.showDepartmentChart(reportPanel.getTable().getSelectedRows(), " Pie Chart for Departments from : " + this.formatter.formatDate(this.reportRequest.getFromDate()) + " to " + this.formatter.formatDate(this.reportRequest.getToDate()));
                return;
            }
            case 10: {
                PieChartPrinter pie = new PieChartPrinter();
                pie.showWorkerChart(reportPanel.getTable().getSelectedRows(), " Pie Chart for Workers from : " + this.formatter.formatDate(this.reportRequest.getFromDate()) + " to " + this.formatter.formatDate(this.reportRequest.getToDate()));
                return;
            }
            case 11: {
                // "On Lot" is printed with the cost-center flag on and sorted by lot number inside
                // buildReport.
                this.buildReport(true, n);
                return;
            }
            case 12: {
                // "On Worker" is the only entry handled by the grouping builder.
                this.buildConsolidatedReport(true, n);
                return;
            }
            case 13: {
                CostSheetMessage saleRegisterList;
                Vector vector;
                // The selection is sent as it is, not consolidated and with no request type, to
                // the "Production Work In Progress" panel. An open panel is reused. An empty
                // selection does nothing.
                if ((vector = reportPanel.getTable().getSelectedRows()).size() > 0) {
                    saleRegisterList = new CostSheetMessage();
                    saleRegisterList.setRows(vector);
                    AsuiReportPanelTopComponent asuiReportPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Production Work In Progress");
                    if (asuiReportPanel == null) {
                        asuiReportPanel = new AsuiReportPanelTopComponent();
                        asuiReportPanel.setReportType("Production Work In Progress");
                    }
                    asuiReportPanel.open();
                    asuiReportPanel.requestActive();
                    asuiReportPanel.setResponse(saleRegisterList);
                    asuiReportPanel.setVisible(true);
                }
                return;
            }
            case 14: {
                CostSheetMessage saleRegisterList;
                Vector vector;
                // "Consolidate on Lot No." consolidates the selection and sends it as CONS_ON_LOT
                // to the same panel that entries 18 and 19 use.
                if ((vector = DateFormatter.consolidate(reportPanel.getTable().getSelectedRows())).size() > 0) {
                    saleRegisterList = new CostSheetMessage();
                    saleRegisterList.setRows(vector);
                    saleRegisterList.setRequestType("CONS_ON_LOT");
                    AsuiReportPanelTopComponent asuiReportPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Consolidate on Lot No");
                    if (asuiReportPanel == null) {
                        asuiReportPanel = new AsuiReportPanelTopComponent();
                        asuiReportPanel.setReportType("Consolidate on Lot No");
                    }
                    asuiReportPanel.open();
                    asuiReportPanel.requestActive();
                    asuiReportPanel.setResponse(saleRegisterList);
                    asuiReportPanel.setVisible(true);
                }
                return;
            }
            case 15: {
                // "On Department on Remarks" runs with the cost-center flag off and is sorted
                // inside buildReport.
                this.buildReport(false, n);
                return;
            }
            case 16: {
                Vector vector;
                // This is the only consolidate entry that warns on an empty selection. It opens
                // the consolidate window before giving it the rows.
                if ((vector = reportPanel.getTable().getSelectedRows()).size() > 0) {
                    Vector consolidated = DateFormatter.consolidate(vector);
                    ConsolidateReportWindow consolidateReportWindow = ConsolidateReportWindow.getInstance();
                    consolidateReportWindow.open("Consolidate Report");
                    consolidateReportWindow.setRows(consolidated);
                    return;
                }
                MessageDialogs.showMessage(this.reportPanel, "No data found.");
                return;
            }
            case 17: {
                // "Consolidate Delivery Slip" goes through buildReport as type 17, which prints a
                // delivery challan.
                this.buildReport(true, n);
                return;
            }
            case 18: {
                this.showConsolidateReport(false);
                return;
            }
            case 19: {
                this.showConsolidateReport(true);
                return;
            }
            default: {
                // An index outside 0 to 19 does nothing.
                return;
            }
        }
        // Only case 8 reaches this point. The summary printer receives the selected table records
        // themselves, not new print records.
        SummaryPrinter departmentSummary = new SummaryPrinter(reportPanel.getTable().getSelectedRows());
        departmentSummary.print();
    }

    @Override
    public final void loadRows(Boolean reload) {
        // reload is unboxed here, so a null argument throws a NullPointerException.
        if (reload.booleanValue()) {
            CostSheetMessage costSheetMessage = this.reportRequest;
            LotRecord lot;
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }
            // With no rows in the request, this returns after clearing rows and before setRows is
            // called.
            if (costSheetMessage.getRows() == null || costSheetMessage.getRows().isEmpty()) {
                return;
            }
            Hashtable hashtable;
            LotRecord groupedLot;
            hashtable = new Hashtable();
            // Rows that agree on item/type/style name, art no, lot name, date, lot no, batch no
            // and remarks are merged into one row. The first record seen is kept, and later
            // matches add their QtyIn, BalanceQty and ReturnQty into it, so the request's own
            // records change. For example, two matching records with QtyIn 10 and 4 leave one row
            // with QtyIn 14.
            for (int i = 0; i < costSheetMessage.getRows().size(); ++i) {
                StringBuffer stringBuffer = new StringBuffer();
                lot = (LotRecord)costSheetMessage.getRows().elementAt(i);
                // The key uses getItemName with item, type and style, not the formatItemName used
                // by the print builders.
                stringBuffer.append(this.formatter.getItemName(lot.getItemId(), lot.getTypeId(), lot.getStyleId()));
                stringBuffer.append("#");
                stringBuffer.append(lot.getArtNo());
                stringBuffer.append("#");
                stringBuffer.append(lot.getLotName());
                stringBuffer.append("#");
                stringBuffer.append(lot.getDate());
                stringBuffer.append("#");
                stringBuffer.append(lot.getLotNo());
                stringBuffer.append("#");
                stringBuffer.append(lot.getBatchNo());
                stringBuffer.append("#");
                stringBuffer.append(lot.getRemarks());
                // The key is trimmed both when it is looked up and when it is stored, so matching
                // is consistent. Trimming only removes spaces at the ends of the key.
                if ((groupedLot = (LotRecord)hashtable.get(stringBuffer.toString().trim())) != null) {
                    groupedLot.setQtyIn(ValueFormatter.toDecimal(groupedLot.getQtyIn()).add(ValueFormatter.toDecimal(lot.getQtyIn())));
                    groupedLot.setBalanceQty(ValueFormatter.toDecimal(groupedLot.getBalanceQty()).add(ValueFormatter.toDecimal(lot.getBalanceQty())));
                    groupedLot.setReturnQty(ValueFormatter.toDecimal(groupedLot.getReturnQty()).add(ValueFormatter.toDecimal(lot.getReturnQty())));
                    continue;
                }
                hashtable.put(stringBuffer.toString().trim(), lot);
            }
            // Rows come out in Hashtable enumeration order, not in the order the server sent them.
            Enumeration enumeration = hashtable.elements();
            while (enumeration.hasMoreElements()) {
                lot = (LotRecord)enumeration.nextElement();
                this.rows.add(lot);
            }
            // The table is given the same rows vector, now holding only the grouped records.
            this.reportPanel.getTable().setRows(this.rows);
            return;
        }
        // A refresh without reload asks the server again through refreshTable, which never resends
        // LJC_ORDER_LOT requests.
        this.refreshTable();
    }

    /**
     * Reset has no effect on this report.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final ComboBoxModel reportTypeModel() {
        // The positions 0 to 19 in this list are the values of n that showReport switches on.
        // Reordering or inserting entries here changes which report each one runs. A new model is
        // built on every call.
        DefaultComboBoxModel  defaultComboBoxModel = new DefaultComboBoxModel(new String[]{"Summary on Item", "Summary on Type", "Summary on Style", "Summary on Department", "On Item", "On Type", "On Style", "On Department", "Group Department Summary", "Pie Chart(Dept.)", "Pie Chart(Worker)", "On Lot", "On Worker", "Production Work In Progress", "Consolidate on Lot No.", "On Department on Remarks",
            "Item Type Style Remarks Consolidate Report", "Consolidate Delivery Slip", "Consolidate on Worker Lot No.", "Consolidate on Worker Lot Job"});
        return defaultComboBoxModel;
    }

    @Override
    public final void setReportData(Message baseMessage) {
        if (baseMessage instanceof CostSheetMessage) {
            this.reportRequest = (CostSheetMessage)baseMessage;
            this.sourceRows = this.reportRequest.getRows();
            BatchMaterialReport report = this;
            boolean selected = report.reportPanel.getConsolidateToggle().isSelected();
            // A new vector is used each time, so the table gets a fresh list even when the
            // response has no rows.
            report.rows = new Vector();
            // A response with a null row list leaves the table empty but still registers the menu
            // and builds the title.
            if (report.sourceRows != null) {
                try {
                    for (LotRecord sourceLot : (Vector<LotRecord>)report.sourceRows) {
                        // With "Consolidate" selected only lots with a positive balance are shown.
                        if (selected && ValueFormatter.compareDecimals(sourceLot.getBalanceQty(), null) != 1) continue;
                        new LotRecord();
                        // lot is the same object as sourceLot, so every setter below changes the
                        // records held in reportRequest's rows rather than a copy.
                        LotRecord lot = sourceLot;
                        // One balance lookup per item serves both roundQuantity calls, so QtyIn
                        // and BalanceQty are rounded the same way.
                        int lotBalance = report.dataService.getLotBalance(sourceLot.getItemId());
                        if (sourceLot.getLotId() == 0L) {
                            lot.setLotId(0L);
                        } else {
                            lot.setLotId(sourceLot.getLotId());
                        }
                        lot.setWorkerId(sourceLot.getWorkerId());
                        // The stored worker name is replaced with the resolved name, using "Store"
                        // as the third argument to resolveName.
                        lot.setWorkerName(report.dataService.resolveName(sourceLot.getWorkerId(), sourceLot.getWorkerType(), "Store"));
                        lot.setQtyIn(report.formatter.roundQuantity(lotBalance, sourceLot.getQtyIn()));
                        lot.setBalanceQty(report.formatter.roundQuantity(lotBalance, sourceLot.getBalanceQty()));
                        // Flag id and lot name are copied onto the same record, so their values do
                        // not change.
                        lot.setFlag_id(sourceLot.getFlag_id());
                        lot.setLotName(sourceLot.getLotName());
                        lot.setSourceId(sourceLot.getSourceId());
                        // Every row shown by this report gets link id -1, whatever the source
                        // record held.
                        lot.setLinkId(-1L);
                        // A source kind takes precedence over the generic name lookup. "P" names
                        // an account and "R" names an order slip, and both fall back to "Store"
                        // when the lookup finds nothing. "O" and "S" get fixed labels, and any
                        // other kind leaves the source name as it was.
                        if (sourceLot.getSourceKind() != null) {
                            if (sourceLot.getSourceKind().trim().equals("P")) {
                                AccountRecord batch_rec;
                                if ((batch_rec = (AccountRecord)ClientDataCache.getInstance().getAccounts().get(sourceLot.getSourceId())) != null) {
                                    lot.setSourceName("{ Store } " + batch_rec.getName());
                                } else {
                                    lot.setSourceName("Store");
                                }
                            } else if (sourceLot.getSourceKind().trim().equals("R")) {
                                OrderSlipMessage orderSlipMessage;
                                if ((orderSlipMessage = report.dataService.getMessageById2(sourceLot.getSourceId())) != null) {
                                    lot.setSourceName("{ Store } " + orderSlipMessage.getName());
                                } else {
                                    lot.setSourceName("Store");
                                }
                            } else if (sourceLot.getSourceKind().trim().equals("O")) {
                                lot.setSourceName("Opening Stocks");
                            } else if (sourceLot.getSourceKind().trim().equals("S")) {
                                lot.setSourceName("Warehouse Stocks");
                            }
                        } else {
                            lot.setSourceName(report.dataService.resolveName(sourceLot.getSourceId(), sourceLot.getSourceType(), ""));
                        }
                        report.rows.add(lot);
                    }
                }
                catch (Exception exception) {
                    // An exception ends the loop. Rows added before it still reach the table, and
                    // the title is still built.
                    exception.printStackTrace();
                }
            }
            report.reportPanel.getTable().setRows(report.rows);
            // Menu 132 is registered again on every new response, each time with this report's
            // popup and listener.
            MenuRegistry.getInstance().register(132, report.reportPanel.getTable().getPopupMenu(), report.menuListener);
            // The title is built from the request's date range and department, and department id 0
            // means all departments. It is also the title that the printouts and pie charts
            // receive later.
            if (report.reportRequest.getRequestType().equals("WMR")) {
                if (report.reportRequest.getDepartmentId() == 0L) {
                    report.reportTitle = "Workerwise Lot details of All Departments from : " + report.formatter.formatDate(report.reportRequest.getFromDate()) + " to " + report.formatter.formatDate(report.reportRequest.getToDate());
                } else {
                    BatchInfo department;
                    department = report.dataService.getDepartmentById(report.reportRequest.getDepartmentId());
                    report.reportTitle = "Workerwise Lot details of " + department.getName() + " Department from : " + report.formatter.formatDate(report.reportRequest.getFromDate()) + " to " + report.formatter.formatDate(report.reportRequest.getToDate());
                }
                // Only WMR responses rename the panel's title component. Other request types leave
                // it unchanged.
                report.reportPanel.getTitleComponent().setName("Worker Material Report");
            } else if (report.reportRequest.getDepartmentId() == 0L) {
                report.reportTitle = "Batchwise Lot details of All Departments from : " + report.formatter.formatDate(report.reportRequest.getFromDate()) + " to " + report.formatter.formatDate(report.reportRequest.getToDate());
            } else {
                BatchInfo department;
                department = report.dataService.getDepartmentById(report.reportRequest.getDepartmentId());
                report.reportTitle = "Batchwise Lot details of " + department.getName() + " Department from : " + report.formatter.formatDate(report.reportRequest.getFromDate()) + " to " + report.formatter.formatDate(report.reportRequest.getToDate());
            }
            // The panel shows the same title that the printers and the challan later receive.
            report.reportPanel.setTitle(report.reportTitle);
        }
    }

    @Override
    public final boolean showTotalForColumn(int column) {
        // Totals are shown for S.No (0), Qty In, Consumed, Return and Balance Qty (9 to 12), and
        // Challan No (28).
        switch (column) {
            case 0: 
            case 9: 
            case 10: 
            case 11: 
            case 12: 
            case 28: {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // No cell can be edited, and setValueAt does nothing, so the table cannot change any
        // record.
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // The count depends on the request type. LJC_ORDER_LOT responses show the extra order
        // columns that getColumnNames adds after Image.
        if (this.reportRequest.getRequestType().equals("LJC_ORDER_LOT")) {
            return 35;
        }
        return 31;
    }

    @Override
    public final Class getcolumnClass(int column) {
        // The array is rebuilt on every call and indexed directly. Date is used for columns 1 and
        // 17, and BigDecimal for the quantity columns 9 to 12.
        Class[] array = new Class[]{SerialNumberCellRenderer.class, Date.class, Long.class, Long.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class, Date.class, Long.class, BigDecimal.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return array[column];
    }

    @Override
    public final String[] getColumnNames() {
        // The Type and Style headers are resolved through LabelResolver on each call, so the
        // labels follow its current values.
        if (this.reportRequest.getRequestType().equals("LJC_ORDER_LOT")) {
            String[] array = new String[]{"S.No", "Date", "Lot No.", "Batch No.", "Lot Name", "Master Remarks", "Art No.", "Worker", "Item", "Qty In", "Consumed", "Return", "Balance Qty", "Remarks", "Process", "From Worker", "Department", "Start Dt.", "Age", "Batch Age", "Job", "Bal %", "Item Desc.", LabelResolver.getInstance().getLabel("Type"), LabelResolver.getInstance().getLabel("Style"), "Item Comment", "Comment", "Manager Name", "Challan No", "Gross Wt.", "Image", "Order No", "Account", "Order Qty", "Send", "Bal Qty"};
            return array;
        }
        String[] array = new String[]{"S.No", "Date", "Lot No.", "Batch No.", "Lot Name", "Master Remarks", "Art No.", "Worker", "Item", "Qty In", "Consumed", "Return", "Balance Qty", "Remarks", "Process", "From Worker", "Department", "Start Dt.", "Age", "Batch Age", "Job", "Bal %", "Item Desc.", LabelResolver.getInstance().getLabel("Type"), LabelResolver.getInstance().getLabel("Style"), "Item Comment", "Comment", "Manager Name", "Challan No", "Gross Wt.", "Image"};
        return array;
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // A row index outside the rows vector returns an empty string instead of throwing.
        if (row >= 0 && row < this.rows.size()) {
            LotRecord lot = (LotRecord)this.rows.elementAt(row);
            switch (column) {
                case 0: {
                    // The serial number is 1-based: row 0 shows 1.
                    return row + 1;
                }
                case 1: {
                    return lot.getDate();
                }
                case 2: {
                    // A lot number or batch number of 0 or less is shown as 0.
                    if (lot.getLotNo() > 0L) {
                        return lot.getLotNo();
                    }
                    return 0L;
                }
                case 3: {
                    if (lot.getBatchNo() > 0L) {
                        return lot.getBatchNo();
                    }
                    return 0L;
                }
                case 4: {
                    if (lot.getLotName() == null) {
                        return "";
                    }
                    return lot.getLotName();
                }
                case 5: {
                    return lot.getMasterRemarks();
                }
                case 6: {
                    if (lot.getArtNo() == null) {
                        return "";
                    }
                    return lot.getArtNo().trim();
                }
                case 7: {
                    return lot.getWorkerName();
                }
                case 8: {
                    // The item column shows the item name without type or style, which appear in
                    // columns 23 and 24.
                    return this.formatter.getItemName(lot.getItemId(), 0L, 0L);
                }
                case 9: {
                    return ValueFormatter.toDecimal(lot.getQtyIn());
                }
                case 10: {
                    // Consumed is derived as QtyIn minus balance minus return. QtyIn 50, balance
                    // 20 and return 5 give 25.
                    return ValueFormatter.toDecimal(lot.getQtyIn()).subtract(ValueFormatter.toDecimal(lot.getBalanceQty())).subtract(ValueFormatter.toDecimal(lot.getReturnQty()));
                }
                case 11: {
                    return ValueFormatter.toDecimal(lot.getReturnQty());
                }
                case 12: {
                    return ValueFormatter.toDecimal(lot.getBalanceQty());
                }
                case 13: {
                    return lot.getRemarks();
                }
                case 14: {
                    if (lot.getProcessId() > 0L) {
                        // The process name needs a positive process id. Otherwise the cell is
                        // empty.
                        return this.dataService.getMessageById(lot.getProcessId()).getName();
                    }
                    return "";
                }
                case 15: {
                    if (lot.getFromWorker() != null) {
                        return lot.getFromWorker();
                    }
                    return "";
                }
                case 16: {
                    // Lots in status "A" or without a worker show "Store". Otherwise the
                    // department comes from the worker's order slip.
                    if (lot.getStatus().equals("A") || lot.getWorkerId() == 0L) {
                        return "Store";
                    }
                    // The worker id is boxed to Long to fetch the worker's order slip, and the
                    // department name comes from that slip's department id.
                    return this.dataService.getDepartmentById(((OrderSlipMessage)ClientDataCache.getInstance().getOrderSlipsById().get(Long.valueOf(lot.getWorkerId()))).getDepartmentId()).getName();
                }
                case 17: {
                    return lot.getStartDate();
                }
                case 18: {
                    // Age counts days from the lot's start date to now, and Batch Age counts from
                    // the lot date.
                    return ValueFormatter.daysBetween(lot.getStartDate(), new java.util.Date());
                }
                case 19: {
                    return ValueFormatter.daysBetween(lot.getDate(), new java.util.Date());
                }
                case 20: {
                    if (lot.getJobId() > 0L) {
                        // A positive job id is looked up through lookupDepartmentById. A job id of
                        // 0 or less shows "Store".
                        return this.dataService.lookupDepartmentById(lot.getJobId()).getName();
                    }
                    return "Store";
                }
                case 21: {
                    // Balance percentage is rounded half-up to 2 places. Balance 25 of QtyIn 200
                    // gives 12.50, and a QtyIn of zero shows 100.
                    if (lot.getQtyIn().doubleValue() != 0.0) {
                        return ValueFormatter.toDecimal(lot.getBalanceQty()).multiply(new BigDecimal(100)).divide(ValueFormatter.toDecimal(lot.getQtyIn()), 2, RoundingMode.HALF_UP);
                    }
                    return new BigDecimal(100);
                }
                case 22: {
                    if (lot.getItemId() > 0L) {
                        // The item description is looked up only for a positive item id.
                        return this.dataService.getItemById(lot.getItemId()).getDescription();
                    }
                    return "";
                }
                case 23: {
                    return ValueFormatter.getTypeName(lot.getTypeId(), true);
                }
                case 24: {
                    return ValueFormatter.getStyleName(lot.getStyleId(), true);
                }
                case 25: {
                    if (lot.getItemId() > 0L) {
                        return ValueFormatter.getItemComment(lot.getItemId());
                    }
                    return "";
                }
                case 26: {
                    return ValueFormatter.getComment(lot.getItemId(), lot.getTypeId(), lot.getStyleId());
                }
                case 27: {
                    if (lot.getWorkerId() > 0L) {
                        // The manager name comes from the department on the worker's order slip. A
                        // missing slip or a department id of 0 or less gives an empty cell.
                        OrderSlipMessage orderSlipRecord = (OrderSlipMessage)ClientDataCache.getInstance().getOrderSlipsById().get(lot.getWorkerId());
                        if (orderSlipRecord != null && orderSlipRecord.getDepartmentId() > 0L) {
                            BatchInfo dept = this.dataService.getDepartmentById(orderSlipRecord.getDepartmentId());
                            return dept.getManagerName();
                        }
                    }
                    return "";
                }
                case 28: {
                    return lot.getChallanNo();
                }
                case 29: {
                    BigDecimal bigDecimal = lot.getGrossWeight();
                    // Gross weight is formatted by the default AdcNumberFormatter.
                    return AdcNumberFormatter.getDefault().setAmount(bigDecimal);
                }
                case 30: {
                    // The Image column holds the lot's old name, which the click handler opens as
                    // a picture.
                    return lot.getOldName();
                }
                case 31: {
                    return lot.getOrderNo();
                }
                case 32: {
                    if (lot.getAccountId() > 0L) {
                        return this.dataService.getAccountById(lot.getAccountId()).getName();
                    }
                    return "";
                }
                case 33: {
                    // The order columns format quantities per item. Column 34 shows order minus
                    // sent quantity, so an order of 100 with 40 sent gives 60.
                    return this.formatter.formatQuantity(lot.getItemId(), lot.getOrderQty());
                }
                case 34: {
                    return this.formatter.formatQuantity(lot.getItemId(), ValueFormatter.toDecimal(lot.getOrderQty()).subtract(ValueFormatter.toDecimal(lot.getSentQty())));
                }
                case 35: {
                    return this.formatter.formatQuantity(lot.getItemId(), lot.getSentQty());
                }
            }
            // A column with no case returns an empty string.
            return "";
        }
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
        // The selected view column is converted to its model index so the image column (30) is
        // still recognised after columns are dragged. The picture opened is the lot's old name.
        if (reportPanel.getTable().getInnerTable().getSelectedColumn() > 0 && reportPanel.getTable().getInnerTable().convertColumnIndexToModel(reportPanel.getTable().getInnerTable().getSelectedColumn()) == 30 && reportPanel.getTable().getSelectedRow() >= 0) {
            LotRecord lot = (LotRecord)reportPanel.getTable().getSelectedRows().elementAt(0);
            ImageDisplayDialog.showImage(lot.getOldName());
        }
        // On a single left click the popup menu is refreshed and the tooltip shows where the first
        // selected lot was issued from. If nothing is selected, the lookup fails and the click is
        // ignored.
        if (mouseEvent.getClickCount() == 1 && mouseEvent.getButton() == 1) {
            // The registry refreshes the popup menu before the tooltip is set. This runs even when
            // the lookup below fails.
            MenuRegistry menuRegistry = MenuRegistry.getInstance();
            menuRegistry.update(reportPanel.getTable().getPopupMenu());
            try {
                LotRecord lot;
                lot = (LotRecord)reportPanel.getTable().getSelectedRows().get(0);
                if (lot.getIssuedFrom() != null) {
                    reportPanel.getTable().setToolTipText("<html>   This lot was issued from <b>" + lot.getIssuedFrom() + "  </b></html>");
                } else {
                    reportPanel.getTable().setToolTipText("From batch not available.");
                }
                return;
            }
            catch (Exception exception) {
                return;
            }
        }
    }

    @Override
    public final void setTableAttributes() {
        // Renderers are set by model column index: Date for 1, the icon renderer for the Image
        // column 30, and an AmountCellRenderer given this object for column 17.
        reportPanel.getTable().setColumnRenderer(1, new DateCellRenderer());
        reportPanel.getTable().setColumnRenderer(16, new DateCellRenderer());
        reportPanel.getTable().setColumnRenderer(17, new AmountCellRenderer(this));
        reportPanel.getTable().setColumnRenderer(30, new IconCellRenderer());
    }

    @Override
    public final void refreshTable() {
        // LJC_ORDER_LOT reports are never re-requested from here, and a request without a type is
        // not sent either.
        if (this.reportRequest.getRequestType() != null && !this.reportRequest.getRequestType().equals("LJC_ORDER_LOT")) {
            this.dataService.dispatchMessage(this.reportRequest);
        }
    }

    @Override
    public final String getReportTitle() {
        // This returns the title built by setReportData, or "Delivery Challan" after a challan
        // print.
        return this.reportTitle;
    }

    @Override
    public final void setValueAt(Object newPrice, int row, int columnIndex) {
    }

    @Override
    public final String getParentName() {
        // Returns the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final Color getCellColor(int row, int column) {
        // The row is read from the table's own rows. A lot whose process allows N days is colored
        // delayed once its age since the start date exceeds N: with 5 allowed days, age 6 is
        // delayed and age 5 is on time. Lots without a process or allowed days stay white.
        LotRecord lot = (LotRecord)reportPanel.getTable().getRows().elementAt(row);
        if (lot.getProcessId() > 0L) {
            // The process is looked up again on every call, so each painted cell of a row with a
            // process costs one lookup.
            ProcessRecord messageById = this.dataService.getMessageById(lot.getProcessId());
            long allowedDays = messageById.getAllowedDays();
            if (allowedDays > 0L) {
                long age = ValueFormatter.daysBetween(lot.getStartDate(), new java.util.Date());
                if (allowedDays < age) {
                    DateFormatter.getInstance();
                    ColorPalette.getInstance();
                    // A delayed lot returns the palette's delayed color. getToolTipForColor lists
                    // the same color in its legend.
                    return ColorPalette.getDelayedColor();
                }
                DateFormatter.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getOnTimeColor();
            }
        }
        // White is also returned for a process whose allowed days are 0 or less.
        return Color.white;
    }

    @Override
    public final Vector getToolTipForColor() {
        // Each legend entry pairs column 17 with a color code converted by
        // DateFormatter.toColorCode.
        Vector legend = new Vector();
        DateFormatter.getInstance();
        DateFormatter.getInstance();
        ColorPalette.getInstance();
        // Both legend entries refer to column 17, the start-date column whose renderer uses these
        // colors.
        legend.add(new ColorLegendEntry(17, DateFormatter.toColorCode(ColorPalette.getDelayedColor()), "Lot Delayed as per process define<br> days(Birth DAte)"));
        DateFormatter.getInstance();
        DateFormatter.getInstance();
        ColorPalette.getInstance();
        legend.add(new ColorLegendEntry(17, DateFormatter.toColorCode(ColorPalette.getOnTimeColor()), "Lot Within permissicible process define days"));
        return  legend;
    }

    @Override
    public final void performAction(ProcessFlag processFlagRecord) {
        if (reportPanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        // A null flag record does nothing once the selection check has passed.
        if (processFlagRecord != null) {
            Vector lotIds = new Vector();
            Vector  lots = reportPanel.getTable().getSelectedRows();
            FlagRequest flagRequest = new FlagRequest();
            flagRequest.setFlag_id(processFlagRecord.getFlagId());
            flagRequest.setFlagType(2);
            for (int i = 0; i < lots.size(); ++i) {
                LotRecord lot;
                // Lots with an id of 0 or less are not flagged.
                if ((lot = (LotRecord)lots.elementAt(i)).getId() <= 0L) continue;
                lotIds.add(lot.getId());
            }
            flagRequest.setLotIds(lotIds);
            // The flag value and id come from the chosen ProcessFlag. Type 2 and module "FIN" are
            // fixed.
            flagRequest.setFlagValue(processFlagRecord.getFlagValue());
            flagRequest.setModuleName("FIN");
            // The request is sent even when every selected id was skipped, in which case it
            // carries an empty id list.
            this.dataService.dispatchMessage(flagRequest);
        }
    }

    @Override
    public final void removeFlag() {
        if (reportPanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        Vector lotIds = new Vector();
        Vector lots = reportPanel.getTable().getSelectedRows();
        FlagRequest flagRequest = new FlagRequest();
        // No flag id is set on a removal. The request carries only the type, the lot ids, the
        // module and the deletion marker.
        flagRequest.setFlagType(2);
        // Removing a flag sends the ids of every selected lot, with no check on the id.
        for (int i = 0; i < lots.size(); ++i) {
            lotIds.add(((LotRecord)lots.elementAt(i)).getId());
        }
        flagRequest.setLotIds(lotIds);
        flagRequest.setModuleName("FIN");
        flagRequest.setDeletionRequest(true);
        // One request covers the whole selection.
        this.dataService.dispatchMessage(flagRequest);
    }
}
