/*
 * Backs a report table of worker production entries and builds consolidated reports from the rows
 * a user selects. loadParameters reads a CostSheetMessage's dates, department and worker into a
 * title, then setRows normalises its entries into the rows vector shown by the table. getValueAt
 * turns each ProductionEntry into 23 column values, resolving names through the DataService and
 * formatter. runAction either merges selected rows into ConsolidatedLine objects for a
 * WorkerWiseDetailReport, or groups them with getSession and sends them to
 * manager.requestConsolidation. onDataLoaded regroups reloaded entries, and the flag methods send
 * selected entry ids to submitFlags. Actions 0, 1 and 5 read currentMessage, so loadParameters
 * must have stored a CostSheetMessage first.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.CostSheetMessage;
import com.as.interfaces.UiFiles.LotTableListener;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.landetec.WorkerWiseDetailReport;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Acts as the table model, flag handler and cell colour provider for one panel table, so every
 * table callback lands on this one instance and shares its rows and currentMessage.
 */
public final class ProductionConsolidateTable implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.FlagActionHandler, com.as.interfaces.CellColorProvider {

    /**
     * Used for name lookups (store, department, worker, process, job, machine) and as the target
     * of reload, consolidation and flag requests.
     */
    private DataService manager = null;
    private final AsuiReportPanelTopComponent panel;
    /**
     * Taken from the shared ClientDataCache; formats dates and resolves item names and lot
     * descriptions.
     */
    final ValueFormatter formatter;
    private String reportTitle;
    private String departmentName = null;
    private String workerName = null;
    /**
     * Copied from the loaded message for the title only; the report actions read the dates from
     * currentMessage instead.
     */
    private Date fromDate, toDate;
    /**
     * Zero means all departments or all workers; departmentId is also forwarded in every
     * consolidation request.
     */
    private long departmentId, workerId;
    /**
     * The vector handed to the table; getValueAt indexes it by row number, so it must stay the
     * same list that was passed to setData.
     */
    private Vector rows;
    /**
     * The raw entry vector last passed to setRows.
     */
    private Vector loadedRows = null;
    /**
     * The last message accepted by loadParameters; refreshTable reuses it to reload, and
     * onDataLoaded reads its entries.
     */
    private CostSheetMessage currentMessage;

    /**
     * Shows the panel's action button with the label Consolidate, and registers this object with
     * the table as listener, flag handler and colour provider.
     */
    public ProductionConsolidateTable(DataService manager, AsuiReportPanelTopComponent panel) {
        this.manager = manager;
        this.panel = panel;
        formatter = ClientDataCache.getInstance().getItemNameResolver();
        this.panel.getActionButton().setVisible(true);
        this.panel.getActionButton().setText("Consolidate");
        this.panel.getTable().setTableListener(this);
        this.panel.getTable().setFlagHandler((com.as.interfaces.FlagActionHandler) this);
        this.panel.getTable().setColorProvider((com.as.interfaces.CellColorProvider) this);

    }

    @Override
    public void onInitialized() {
    }

    /**
     * The position of each label is the actionID that runAction switches on: 0 worker detail, 1
     * type style detail, 2 ITS, 3 IT, 4 DLITS, 5 on lot, 6 ITR. Reordering the labels without also
     * reordering the switch would run the wrong action.
     */
    @Override
    public ComboBoxModel getActionModel() {
        return new DefaultComboBoxModel<>(new String[]{"Worker production Detail", "Type Style Detail", "Item Type Style Remark Wise Consolidate", "Item Type Wise Consolidate", "Item Type Style Remark  Date Lot Wise Consolidate", "On Lot", "Item Type Style Wise Consolidate"});
    }

    /**
     * Any message that isn't a CostSheetMessage is ignored and leaves the table as it was. An id
     * of zero stands for all departments or all workers; any other id is resolved to a name
     * through manager. With department 0 and worker 0 the title reads "Worker Production details
     * of All Department for All Workers from : ..." followed by the two formatted dates.
     */
    @Override
    public void loadParameters(Message bm1) {
        if (bm1 instanceof CostSheetMessage) {
            CostSheetMessage message = (CostSheetMessage) bm1;
            this.fromDate = message.getFromDate();
            this.toDate = message.getToDate();
            this.departmentId = message.getDepartmentId();
            this.workerId = message.getWorkerId();
            if (this.departmentId == 0) {
                this.departmentName = "All";
            } else {
                this.departmentName = manager.getBtById2(departmentId).getDepartmentName();
            }
            if (this.workerId == 0) {
                this.workerName = "All Workers";
            } else {
                this.workerName = manager.getMessageById2(workerId).getFullName();
            }
            reportTitle = "Worker Production details of " + this.departmentName + " Department for " + this.workerName + " from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);

            // The title is shown as the panel's titled border.
            panel.setBorder(DataService.titledBorder(reportTitle));
            setRows(message.getEntries());
            currentMessage = message;
        }
    }

    /**
     * Builds a new rows vector from every non-null ProductionEntry and normalises each one in
     * place. The source and reference id branches write back the value already held. The store is
     * looked up by name and machine id, a null lot name becomes empty, and null production and pay
     * quantities become zero. An entry whose cast or lookup throws is left out of rows, and a null
     * vector gives an empty table.
     */
    private void setRows(Vector rows) {
        this.loadedRows = rows;
        this.rows = new Vector();
        if (loadedRows != null) {
            for (Object object : loadedRows) {
                try {
                    com.as.common.ProductionEntry row = (com.as.common.ProductionEntry) object;
                    if (row != null) {
                        com.as.common.ProductionEntry row1 = row;
                        new com.as.common.ProductionEntry();
                        // The entry is updated in place.
                        com.as.common.ProductionEntry maping = row1;
                        if (row1.getSourceId() == 0) {
                            maping.setSourceId(0L);
                        } else {
                            maping.setSourceId(row1.getSourceId());
                        }
                        if (row1.getReferenceId() == 0) {
                            maping.setReferenceId(0L);
                        } else {
                            maping.setReferenceId(row1.getReferenceId());
                        }
                        maping.setStore(manager.lookupStore(row1.getName(), row1.getMachineId(), "Store"));
                        row1.setLotName(row1.getLotName() == null ? "" : row1.getLotName());
                        maping.setProductionQty(ValueFormatter.zeroIfNull(row1.getProductionQty()));
                        maping.setPayQty(ValueFormatter.zeroIfNull(row1.getPayQty()));
                        this.rows.add(maping);
                    }
                } catch (Exception e) {
                }
            }
        }
        // The table receives this very vector, so later calls to getValueAt read the normalised
        // entries.
        panel.getTable().setData(this.rows);
    }

    /**
     * Every case works only on the table's selected rows, and an actionID outside 0 to 6 does
     * nothing.
     */
    @Override
    public void runAction(int actionID) {
        switch (actionID) {
            case 0:
                Vector vector = panel.getTable().getSelectedValues();
                Hashtable hashtable = new Hashtable();
                CostSheetMessage costSheetMessage = new CostSheetMessage();
                costSheetMessage.setFromDate(currentMessage.getFromDate());
                costSheetMessage.setToDate(currentMessage.getToDate());
                Vector finalVector = new Vector();
                for (Object object : vector) {
                    com.as.common.ProductionEntry row = (com.as.common.ProductionEntry) object;
                    // Selected rows that share name, lot number, rate qty, job rate and process
                    // merge into one line, and the first row seen with that key supplies the
                    // line's other fields. For example, two such rows with pay qty 5 and 7 give
                    // one line with pay qty 12.
                    String key = row.getName() + "#" + row.getLotNo() + "#" + row.getRateQty() + "#" + row.getJobRate() + "#" + row.getProcessId();
                    if (hashtable.get(key) != null) {
                        com.as.common.messages.ConsolidatedLine maping = (com.as.common.messages.ConsolidatedLine) hashtable.get(key);
                        // The line's date is replaced whenever it is earlier than the row's, so
                        // the line ends up with the latest date in its group.
                        if (maping.getDate().compareTo(row.getDate()) == -1) {
                            maping.setDate(row.getDate());
                        }
                        maping.setPayQty(ValueFormatter.zeroIfNull(maping.getPayQty()).add(row.getPayQty()));
                    } else {
                        com.as.common.messages.ConsolidatedLine maping = new com.as.common.messages.ConsolidatedLine();
                        maping.setDate(row.getDate());
                        maping.setName(row.getName());
                        maping.setLotNo(row.getLotNo());
                        maping.setLotName(row.getLotName());
                        maping.setProcessId(row.getProcessId());
                        maping.setJobRate(row.getJobRate());
                        maping.setRateQty(row.getRateQty());
                        maping.setPayQty(row.getPayQty());
                        maping.setArtNo(row.getArtNo());
                        hashtable.put(key, maping);
                    }
                }
                // Hashtable gives its values in no set order, so the lines are sorted by date
                // below before the report is built.
                Enumeration enumaretor = hashtable.elements();
                while (enumaretor.hasMoreElements()) {
                    finalVector.add(enumaretor.nextElement());
                }
                Collections.sort(finalVector, new Comparator<com.as.common.messages.ConsolidatedLine>() {
                    @Override
                    public int compare(com.as.common.messages.ConsolidatedLine lhs, com.as.common.messages.ConsolidatedLine rhs) {
                        return lhs.getDate().compareTo(rhs.getDate());
                    }
                });
                costSheetMessage.setEntries(finalVector);
                // Uses the same report type as printDetailReport, but this path keys without item,
                // type, style or job and sets no title.
                costSheetMessage.setReportType("DWPW_ALL");
                new WorkerWiseDetailReport(costSheetMessage);
                break;
            case 1:
                printDetailReport();
                break;
            case 2:
                // Each consolidation case sends the department id, the getSession groups for one
                // key type, a report type name, module PRD and the current title in oldName to
                // manager.requestConsolidation.
                CostSheetMessage costSheetMessage1 = new CostSheetMessage();
                costSheetMessage1.setDepartmentId(departmentId);
                // ITS groups keep remarks in their key, so rows whose remarks differ stay apart.
                costSheetMessage1.setEntries(getSession("ITS"));
                costSheetMessage1.setReportType("ITSRemarks_Wise_Consolidate");
                costSheetMessage1.setModuleName("PRD");
                costSheetMessage1.setOldName(reportTitle);
                manager.requestConsolidation(costSheetMessage1);

                break;
            case 3:
                CostSheetMessage costSheetMessage2 = new CostSheetMessage();
                costSheetMessage2.setDepartmentId(departmentId);
                // IT groups leave style and remarks out of the key, so all styles of an item type
                // merge.
                costSheetMessage2.setEntries(getSession("IT"));
                costSheetMessage2.setReportType("ITWise_Consolidate");
                costSheetMessage2.setModuleName("PRD");
                costSheetMessage2.setOldName(reportTitle);
                manager.requestConsolidation(costSheetMessage2);

                break;
            case 4:
                CostSheetMessage costSheetMessage3 = new CostSheetMessage();
                costSheetMessage3.setDepartmentId(departmentId);
                // DLITS groups add the date and lot number to the ITS key, giving one line per day
                // and lot.
                costSheetMessage3.setEntries(getSession("DLITS"));
                costSheetMessage3.setReportType("DLITSWise_Consolidate");
                costSheetMessage3.setModuleName("PRD");
                costSheetMessage3.setOldName(reportTitle);
                manager.requestConsolidation(costSheetMessage3);

                break;
            case 5:
                printLotWise();
                break;

            case 6:
                CostSheetMessage costSheetMessage4 = new CostSheetMessage();
                costSheetMessage4.setDepartmentId(departmentId);
                // ITR groups drop remarks from the key and clear them on each row.
                costSheetMessage4.setEntries(getSession("ITR"));
                costSheetMessage4.setReportType("ITStyle_Wise_Consolidate");
                costSheetMessage4.setModuleName("PRD");
                costSheetMessage4.setOldName(reportTitle);
                manager.requestConsolidation(costSheetMessage4);
                break;

        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Totals are shown only for Sr. (0), Production (13), Pay Qty (14) and Amount (15).
     */
    @Override
    public boolean showTotalForColumn(int columnName) {
        switch (columnName) {
            case 0:
            case 13:
            case 14:
            case 15:
                return true;
        }
        return false;
    }

    @Override
    public void setTableAttributes() {
        // Column 1 holds the entry date and is drawn by DateCellRenderer.
        panel.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    /**
     * The 23 names must keep the same order as the classes in getcolumnClass and the cases in
     * getValueAt. Type and Style are passed through Translator.label.
     */
    @Override
    public String[] getColumnNames() {
        String[] columnNames = new String[]{"Sr.", "Date", "Lot No.", "Batch No.", "Lot Name", "Art No.", "Notes", "Worker", "Item",
            Translator.label("Type"), Translator.label("Style"), "Job Rate", "Rate Qty", "Production", "Pay Qty", "Amount", "Remarks", "Process", "Job", "Machine", "From Notes", "Challan No.", "Bal Qty"};
        return columnNames;
    }

    @Override
    public boolean isCellEditable(int rowNumber, int columnNumber) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 22;
    }

    /**
     * Clears the stored entries and asks manager to load the same report again. It does nothing
     * before loadParameters has stored a message.
     */
    @Override
    public void refreshTable() {
        if (currentMessage != null) {
            currentMessage.setEntries((Vector) null);
            manager.loadReport(currentMessage);
        }
    }

    /**
     * The array is rebuilt on each call, and an index above 22 throws
     * ArrayIndexOutOfBoundsException. Column 0 reports SerialNumberCellRenderer as its class.
     */
    @Override
    public Class getcolumnClass(int columnNumber) {
        return new Class[]{SerialNumberCellRenderer.class, Date.class, Long.class, Long.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class
        }[columnNumber];
    }

    /**
     * On success, rows is rebuilt from currentMessage's entries. Entries whose resolved item name,
     * art no, lot name, date, lot no, batch no and remarks all match are merged into the first
     * such entry by summing production and pay qty, with null taken as zero. For example, two
     * matching entries with pay qty 3 and null give one row with pay qty 3. On failure,
     * refreshTable asks for a reload.
     */
    @Override
    public void onDataLoaded(Boolean result) {
        if (result) {
            CostSheetMessage message = currentMessage;
            if (this.rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // With no entries the method returns before setData, leaving rows empty.
            if (message.getEntries() == null || message.getEntries().isEmpty()) {
                return;
            }
            com.as.common.ProductionEntry row = null;
            Hashtable hashtable = new Hashtable();
            for (int counter = 0; counter < message.getEntries().size(); counter++) {
                StringBuilder key = new StringBuilder();
                row = (com.as.common.ProductionEntry) message.getEntries().elementAt(counter);
                // The key uses the item name resolved from item, type and style ids, so entries
                // with different ids but the same resolved name merge.
                key.append(formatter.getItemName(row.getItemId(), row.getItemTypeId(), row.getItemStyleId()));
                key.append("#");
                key.append(row.getArtNo());
                key.append("#");
                key.append(row.getLotName());
                key.append("#");
                key.append(row.getDate());
                key.append("#");
                key.append(row.getLotNo());
                key.append("#");
                key.append(row.getBatchNo());
                key.append("#");
                key.append(row.getRemarks());

                com.as.common.ProductionEntry existing;
                if ((existing = (com.as.common.ProductionEntry) hashtable.get(key.toString().trim())) != null) {
                    // Merging writes into an entry object taken from the message, so the message's
                    // own entries carry the sums afterwards.
                    existing.setProductionQty(ValueFormatter.zeroIfNull(existing.getProductionQty()).add(ValueFormatter.zeroIfNull(row.getProductionQty())));
                    existing.setPayQty(ValueFormatter.zeroIfNull(existing.getPayQty()).add(ValueFormatter.zeroIfNull(row.getPayQty())));
                } else {
                    hashtable.put(key.toString().trim(), row);
                }
            }
            // Hashtable gives its values in no set order, so the rebuilt rows follow neither the
            // message's order nor any sort.
            Enumeration enumeration = hashtable.elements();
            while (enumeration.hasMoreElements()) {
                row = (com.as.common.ProductionEntry) enumeration.nextElement();
                rows.add(row);
            }
            this.panel.getTable().setData(rows);
        } else {
            refreshTable();
        }
    }

    @Override
    public void setValueAt(Object value, int rowNumber, int columnNumber) {
    }

    /**
     * A row index outside rows, or a column past 22, gives an empty string. Column 0 is a 1-based
     * serial number.
     */
    @Override
    public Object getValueAt(int valueNumber, int columnNumber) {
        if (valueNumber >= 0 && valueNumber < rows.size()) {
            com.as.common.ProductionEntry row = (com.as.common.ProductionEntry) rows.elementAt(valueNumber);
            switch (columnNumber) {
                case 0:
                    return valueNumber + 1;
                case 1:
                    return row.getDate();
                case 2:
                    // A lot or batch number of zero or below shows as 0.
                    return (row.getLotNo() > 0) ? row.getLotNo() : 0L;
                case 3:
                    return (row.getBatchNo() > 0) ? row.getBatchNo() : 0L;
                case 4:
                    return row.getLotName();
                case 5:
                    return row.getArtNo();
                case 6:
                    return row.getNotes();
                case 7:
                    return row.getWorkerName();
                case 8:
                    // The Item column resolves the name from the item id alone, with type and
                    // style passed as zero; columns 9 and 10 show them separately.
                    return formatter.getItemName(row.getItemId(), 0L, 0L);
                case 9:
                    return ValueFormatter.getItemTypeName(row.getItemTypeId(), true);
                case 10:
                    return ValueFormatter.getItemStyleName(row.getItemStyleId(), true);
                case 11:
                    // Job rate and rate qty are passed through AdcNumberFormatter's setAmount
                    // before display.
                    return AdcNumberFormatter.getDefault().setAmount(row.getJobRate());
                case 12:
                    return AdcNumberFormatter.getDefault().setAmount(row.getRateQty());
                case 13:
                    return row.getProductionQty();
                case 14:
                    return row.getPayQty();
                case 15:
                    // Amount is job rate × pay qty ÷ rate qty. The int 2 is BigDecimal's
                    // ROUND_CEILING mode, and the result keeps the dividend's scale. For example,
                    // 12.50 × 40 = 500.00, and ÷ 10 gives 50.00. A null pay qty gives zero, and so
                    // does a null or zero rate qty.
                    return AdcNumberFormatter.getDefault().setAmount((ValueFormatter.compare(row.getPayQty(), null) == 0 || row.getRateQty() == null || row.getRateQty().signum() == 0) ? BigDecimal.ZERO : ValueFormatter.zeroIfNull(row.getJobRate()).multiply(ValueFormatter.zeroIfNull(row.getPayQty())).divide(row.getRateQty(), 2));
                case 16:
                    return row.getRemarks();
                case 17:
                    // Process, job and machine names are looked up through manager on every call,
                    // and only for positive ids; an id of zero or below shows an empty string.
                    if (row.getProcessId() > 0) {
                        return (manager.getMessageById(row.getProcessId())).getProcessName();
                    }
                    return "";
                case 18:
                    if (row.getJobId() > 0) {
                        return (manager.findDepartmentById(row.getJobId())).getJobName();
                    }
                    return "";
                case 19:
                    if (row.getMachineId() > 0) {
                        return (manager.getUpdateById(row.getMachineId())).getMachineName();
                    }
                    return "";
                case 20:
                    return row.getFromNotes();
                case 21:
                    return row.getChallanNo();
                case 22:
                    return row.getBalanceQty();
                default:
                    return "";
            }
        }
        return "";
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    /**
     * Merges the selected rows into ConsolidatedLine objects by summing pay qty, sorts them, and
     * passes them with the current title and date range to WorkerWiseDetailReport. Because the
     * date is part of the key, each line covers one day for one name, lot, batch, rate, category,
     * item, type, style and job.
     */
    private void printDetailReport() {
        Vector vector = panel.getTable().getSelectedValues();
        Hashtable hashtable = new Hashtable();
        CostSheetMessage costSheetMessage = new CostSheetMessage();
        costSheetMessage.setOldName(reportTitle);
        costSheetMessage.setFromDate(currentMessage.getFromDate());
        costSheetMessage.setToDate(currentMessage.getToDate());
        Vector finalVector = new Vector();
        for (Object object : vector) {
            com.as.common.ProductionEntry row = (com.as.common.ProductionEntry) object;
            // Rows whose pay qty compares equal to zero are left out of the report.
            if (ValueFormatter.compare(row.getPayQty(), BigDecimal.ZERO) != 0) {
                String key = row.getName() + "#" + row.getLotNo() + "#" + row.getBatchNo() + "#" + row.getRateQty() + "#" + row.getJobRate() + "#" + row.getDate() + "#" + row.getCategory() + "#" + row.getItemId() + "#" + row.getItemTypeId() + "#" + row.getItemStyleId() + "#" + row.getJobId();
                if (hashtable.get(key) != null) {
                    com.as.common.messages.ConsolidatedLine maping = (com.as.common.messages.ConsolidatedLine) hashtable.get(key);
                    if (maping.getDate().compareTo(row.getDate()) == -1) {
                        maping.setDate(row.getDate());
                    }
                    maping.setPayQty(ValueFormatter.zeroIfNull(maping.getPayQty()).add(row.getPayQty()));
                } else {
                    com.as.common.messages.ConsolidatedLine maping = new com.as.common.messages.ConsolidatedLine();
                    maping.setDate(row.getDate());
                    maping.setName(row.getName());
                    // The lot name field holds the display date, two spaces, then the lot
                    // description built from lot name, number, batch and art no.
                    maping.setLotName(formatter.formatDisplayDate(row.getDate()) + "  " + formatter.getLotDescription(row.getLotName(), row.getLotNo(), row.getBatchNo(), row.getArtNo()));
                    maping.setJobId(row.getJobId());
                    // The job name is stored in oldName and is empty for job id 0.
                    maping.setOldName((maping.getJobId() > 0) ? (manager.findDepartmentById(maping.getJobId())).getJobName() : "");
                    maping.setProcessId(row.getProcessId());
                    maping.setJobRate(row.getJobRate());
                    maping.setItemId(row.getItemId());
                    maping.setRateQty(row.getRateQty());
                    maping.setPayQty(row.getPayQty());
                    maping.setArtNo(row.getArtNo());
                    maping.setItemTypeId(row.getItemTypeId());
                    maping.setItemStyleId(row.getItemStyleId());
                    hashtable.put(key, maping);
                }
            }
        }
        Enumeration enumaretor = hashtable.elements();
        while (enumaretor.hasMoreElements()) {
            finalVector.add(enumaretor.nextElement());
        }
        // Sort by job name, then by date.
        Collections.sort(finalVector, new Comparator<com.as.common.messages.ConsolidatedLine>() {
            @Override
            public int compare(com.as.common.messages.ConsolidatedLine lhs, com.as.common.messages.ConsolidatedLine rhs) {
                // A null line or job id 0 sorts as an empty name, so it comes before named jobs.
                // Names are compared after lower-casing, and they are looked up again through
                // manager on each comparison.
                String orderNumber1 = (lhs == null || lhs.getJobId() == 0) ? "" : (manager.findDepartmentById(Long.valueOf(lhs.getJobId()))).getJobName();
                String orderNumber2 = (rhs == null || rhs.getJobId() == 0) ? "" : (manager.findDepartmentById(Long.valueOf(rhs.getJobId()))).getJobName();
                int result = orderNumber1.toLowerCase().compareTo(orderNumber2.toLowerCase());

                if (result == 0) {
                    return lhs.getDate().compareTo(rhs.getDate());
                }
                return result;
            }
        });
        costSheetMessage.setEntries(finalVector);
        costSheetMessage.setReportType("DWPW_ALL");
        new WorkerWiseDetailReport(costSheetMessage);
    }

    /**
     * No cell gets its own colour; this and getToolTipForColor both return null.
     */
    @Override
    public Color getCellColor(int rowNumber, int columnNumber) {
        return null;
    }

    @Override
    public Vector getToolTipForColor() {
        return null;
    }

    /**
     * At least one row must be selected, or a warning is shown and nothing is sent. With a
     * non-null flag, a FlagsMessage of type 2 and module FIN carries the flag's id and name and
     * the ids of all selected entries to manager.submitFlags. A null flag does nothing after the
     * selection check.
     */
    @Override
    public void performAction(com.as.common.messages.FlagInfo flag) {
        if (panel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        if (flag != null) {
            Vector rowIds = new Vector();
            Vector vector = panel.getTable().getSelectedValues();
            com.as.common.messages.FlagsMessage flagsMessage = new com.as.common.messages.FlagsMessage();
            flagsMessage.setFlag_id(flag.getId());
            flagsMessage.setType(2);
            for (int counter = 0; counter < vector.size(); counter++) {
                rowIds.add(((com.as.common.ProductionEntry) vector.elementAt(counter)).getId());
            }
            flagsMessage.setIds(rowIds);
            flagsMessage.setFlagName(flag.getFlagName());
            flagsMessage.setModuleName("FIN");
            this.manager.submitFlags(flagsMessage);
        }
    }

    /**
     * Uses the same selection check, type, module and id list as performAction, but sets no flag
     * id or name and marks the message as a deletion request.
     */
    @Override
    public void removeFlag() {
        if (panel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        Vector rowIds = new Vector();
        Vector vector = panel.getTable().getSelectedValues();
        com.as.common.messages.FlagsMessage flagsMessage = new com.as.common.messages.FlagsMessage();
        flagsMessage.setType(2);
        for (int counter = 0; counter < vector.size(); counter++) {
            rowIds.add(((com.as.common.ProductionEntry) vector.elementAt(counter)).getId());
        }
        flagsMessage.setIds(rowIds);
        flagsMessage.setModuleName("FIN");
        flagsMessage.setDeletionRequest(true);
        this.manager.submitFlags(flagsMessage);
    }

    /**
     * Groups the vector that DateFormatter.copyRows returns for the selected rows, using a key
     * chosen by type, and returns one entry per key. The first entry per key becomes the group and
     * is updated in place. For example, job rate 12.50, pay qty 40 and rate qty 10 give amount
     * 50.00. A second row with pay qty 20 adds 25.00, which leaves pay qty 60 and amount 75.00.
     */
    private Vector getSession(String type) {
        Vector rows = DateFormatter.copyRows(panel.getTable().getSelectedValues());

        Map<String, com.as.common.ProductionEntry> map = new HashMap();

        rows.forEach((Consumer<com.as.common.ProductionEntry>) (row) -> {
            String key = null;
            if (type.equals("ITS")) {
                key = row.getName() + "#" + row.getCode() + "#" + row.getCategory() + "#" + row.getProcessId() + "#" + row.getItemId() + "#" + row.getItemTypeId() + "#" + row.getItemStyleId() + "#" + row.getRemarks() + "#" + row.getJobRate() + "#" + row.getRateQty();
            } else if (type.equals("ITR")) {
                key = row.getName() + "#" + row.getCode() + "#" + row.getCategory() + "#" + row.getProcessId() + "#" + row.getItemId() + "#" + row.getItemTypeId() + "#" + row.getItemStyleId() + "#" + row.getJobRate() + "#" + row.getRateQty();
                row.setRemarks((String) null);
            } else if (type.equals("DLITS")) {
                key = row.getName() + "#" + row.getCode() + "#" + row.getCategory() + "#" + row.getProcessId() + "#" + row.getItemId() + "#" + row.getItemTypeId() + "#" + row.getItemStyleId() + "#" + row.getRemarks() + "#" + row.getJobRate() + "#" + row.getRateQty() + "#" + row.getDate() + "#" + row.getLotNo();
            } else {
                // Any type other than ITS, ITR or DLITS, such as IT, leaves style and remarks out
                // of the key.
                key = row.getName() + "#" + row.getCode() + "#" + row.getCategory() + "#" + row.getProcessId() + "#" + row.getItemId() + "#" + row.getItemTypeId() + "#" + row.getJobRate() + "#" + row.getRateQty();
            }

            if (map.get(key) != null) {
                com.as.common.ProductionEntry maping = map.get(key);
                // Pay and production quantities are summed after each side passes through
                // AdcNumberFormatter's setAmount.
                maping.setPayQty(AdcNumberFormatter.getDefault().setAmount(maping.getPayQty()).add(AdcNumberFormatter.getDefault().setAmount(row.getPayQty())));
                maping.setProductionQty(AdcNumberFormatter.getDefault().setAmount(maping.getProductionQty()).add(AdcNumberFormatter.getDefault().setAmount(row.getProductionQty())));
                // Each row's amount is computed and rounded on its own before being added, with
                // the same divide mode as the Amount column. A rate qty that compares at or below
                // zero adds nothing.
                maping.setAmount(ValueFormatter.zeroIfNull(maping.getAmount()).add((ValueFormatter.compare(row.getRateQty(), BigDecimal.ZERO) <= 0) ? BigDecimal.ZERO : ValueFormatter.zeroIfNull(row.getJobRate()).multiply(ValueFormatter.zeroIfNull(row.getPayQty())).divide(ValueFormatter.zeroIfNull(row.getRateQty()), 2)));
                map.put(key, maping);
            } else {
                if (ValueFormatter.compare(row.getRateQty(), BigDecimal.ZERO) <= 0) {
                    row.setAmount(BigDecimal.ZERO);
                } else {
                    row.setAmount(ValueFormatter.zeroIfNull(row.getJobRate()).multiply(ValueFormatter.zeroIfNull(row.getPayQty())).divide(ValueFormatter.zeroIfNull(row.getRateQty()), 2));
                }
                map.put(key, row);
            }
        });

        // HashMap values come in no set order, so the consolidation request gets its groups
        // unsorted.
        return new Vector(map.values());
    }

    /**
     * Builds one ConsolidatedLine per selected row, with no merging, and puts the worker name in
     * oldName. The amount is computed the same way as the Amount column. The lines are then sorted
     * and sent to WorkerWiseDetailReport as a LOT_WISE report with the current date range.
     */
    private void printLotWise() {
        Vector vector = panel.getTable().getSelectedValues();
        Vector finalVector = new Vector();
        for (Object object : vector) {
            com.as.common.ProductionEntry row = (com.as.common.ProductionEntry) object;
            com.as.common.messages.ConsolidatedLine maping = new com.as.common.messages.ConsolidatedLine();
            maping.setName(row.getName());
            maping.setItemId(row.getItemId());
            maping.setDate(row.getDate());
            maping.setItemStyleId(row.getItemStyleId());
            maping.setItemTypeId(row.getItemTypeId());
            maping.setOldName(row.getWorkerName());
            maping.setLotNo(row.getLotNo());
            maping.setLotName(row.getLotName());
            maping.setJobRate(row.getJobRate());
            maping.setPayQty(row.getPayQty());
            maping.setRateQty(row.getRateQty());
            maping.setAmount((ValueFormatter.compare(row.getPayQty(), null) == 0 || row.getRateQty() == null || row.getRateQty().signum() == 0) ? BigDecimal.ZERO : ValueFormatter.zeroIfNull(row.getJobRate()).multiply(ValueFormatter.zeroIfNull(row.getPayQty())).divide(row.getRateQty(), 2));
            finalVector.add(maping);
        }

        Collections.sort(finalVector, new Comparator<com.as.common.messages.ConsolidatedLine>() {
            @Override
            public int compare(com.as.common.messages.ConsolidatedLine lhs, com.as.common.messages.ConsolidatedLine rhs) {
                // The order is lot number first, then lot name, worker name and name, with each
                // text compared after lower-casing.
                int result = Integer.compare(lhs.getLotNo(), rhs.getLotNo());
                if (result == 0) {
                    result = lhs.getLotName().toLowerCase().compareTo(rhs.getLotName().toLowerCase());
                }
                if (result == 0) {
                    // String.valueOf turns a null worker name into the text "null", so it sorts
                    // among the names rather than throwing.
                    result = String.valueOf(lhs.getOldName()).toLowerCase().compareTo(String.valueOf(rhs.getOldName()).toLowerCase());
                }
                if (result == 0) {
                    result = lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
                }
                return result;
            }
        });
        CostSheetMessage costSheetMessage = new CostSheetMessage();
        costSheetMessage.setFromDate(currentMessage.getFromDate());
        costSheetMessage.setToDate(currentMessage.getToDate());
        costSheetMessage.setEntries(finalVector);
        costSheetMessage.setReportType("LOT_WISE");
        new WorkerWiseDetailReport(costSheetMessage);
    }

}
