/*
 * Supplies the rows, columns, cell values, colours, report printing, popup menu actions and flag
 * requests for one batch-slip table inside an AsuiReportPanelTopComponent. The constructor
 * registers this object with the panel's table view as its table, flag and report handler, and
 * wires the popup menu to menuListener. applyFilter must run before the table is usable: it stores
 * the filter values, builds the title and loads the SlipEntry rows that getValueAt, getCellColor
 * and the print actions read. refreshTable resends the stored filter to the DataService. Most
 * print and change actions work on the selected rows, and some fall back to every row when nothing
 * is selected.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MenuRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.BatchBean;
import com.as.common.CostSheet;
import com.as.common.PrintBean;
import com.as.common.SlipEntry;
import com.as.common.StickerBean;
import com.as.common.messages.ColorLegend;
import com.as.common.messages.FlagFolder;
import com.as.common.messages.FlagMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.PrintSettings;
import com.as.interfaces.FlagHandler;
import com.as.interfaces.ReportHandler;
import com.as.interfaces.UiFiles.PictureViewer;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.ReportCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.landetec.BatchPrinter;
import com.landetec.DailyReportPrinter;
import com.landetec.BatchMaterialPrinter;
import com.as.services.StickerPrinter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

import org.openide.util.Exceptions;

/**
 * Table handler for batch slip rows: it supplies columns, cell values and colours, report
 * printing, popup menu actions and flag requests for the table in the given AsuiReportPanelTopComponent.
 */
public final class BatchSlipPanel implements ReportTableModel, FlagHandler, ReportHandler {

    /**
     * Back-end service used for every name lookup (workers, items, processes, jobs, departments)
     * and for dispatching request messages; getValueAt calls it per cell, so each lookup runs
     * again on every repaint.
     */
    DataService server = null;
    private AsuiReportPanelTopComponent panel = null;
    /**
     * Item name resolver from ClientDataCache, fetched once in the constructor and reused for item
     * names, quantities, lot numbers and date text.
     */
    final ValueFormatter formatter;
    private String title;
    /**
     * Rows the table displays, built by loadRows from the filter result. Row indexes in getValueAt
     * and in the "Batch" menu action index into this vector. It stays null until the first
     * applyFilter with a non-null list.
     */
    private Vector rows;
    /**
     * The list last passed to loadRows. Its entries are the same SlipEntry objects as in rows,
     * with department ids and pay quantity written into them.
     */
    private Vector sourceRows;
    /**
     * Together with the fields below, these hold the filter last received in applyFilter;
     * refreshTable copies them into a new request, and printReport reads slipCode to decide
     * whether to swap worker columns.
     */
    private String batchIds;
    private long fromId;
    private long toId;
    private String slipCode;
    private Date toDate;
    private Date fromDate;

    /**
     * Binds this handler to the panel: the table view gets this object as its table, flag and
     * report handler, the button panel is hidden, and the popup menu is built and registered.
     */
    public BatchSlipPanel(DataService server, final AsuiReportPanelTopComponent panel) {
        this.server = server;
        this.panel = panel;
        formatter = ClientDataCache.getInstance().getItemNameResolver();
        this.panel.getTableView().setTableHandler(this);
        this.panel.getTableView().setFlagHandler((FlagHandler) this);
        this.panel.getTableView().setReportHandler((ReportHandler) this);
        this.panel.getButtonPanel().setVisible(false);
        title = "";
        this.panel.getTableView().setPopupEnabled(true);
        // The popup menu is registered under menu id 154 with menuListener. That field is declared
        // lower down, but Java runs instance field initializers before the constructor body, so
        // the listener is already set at this point.
        MenuRegistry.getInstance().addMenu(154,
                this.panel.getTableView().createPopupMenu(true),
                menuListener);
        // These three change actions are registered as restricted items on the same popup menu,
        // separately from the other menu entries that menuListener handles.
        MenuRegistry.getInstance().addRestrictedItem("Change Job Rate",
                this.panel.getTableView().getPopupMenu());
        MenuRegistry.getInstance().addRestrictedItem("Change Rate Quantity",
                this.panel.getTableView().getPopupMenu());
        MenuRegistry.getInstance().addRestrictedItem("Change Pay For Quantity",
                this.panel.getTableView().getPopupMenu());
    }

    /**
     * Totals are shown only for column 0 (serial number), 13 (Qty) and 27 (Pay Qty); every other
     * column returns false.
     */
    @Override
    public final boolean showTotalForColumn(int col) {
        if (col == 0 || col == 13 || col == 27) {
            return true;
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        // Twenty-eight column names in model order. The case numbers in getValueAt, the classes in
        // getcolumnClass and the column checks in getCellColor and setTableAttributes all rely on
        // this order.
        return new String[]{"S.No", "*", "Date", "Lot No.", "Art No", "Notes",
            "From Worker", "Job Rate", "Rate Qty", "Item", "Item Desc.", "Type",
            "Style", "Qty", "Remarks", "Slip Type", "To Worker", "Process",
            "Job", "Shift Qty", "Item Comment", "Challan No",
            "Gross Wt.", "Item Group", "User Name", "User Machine", "From Department",
            "Pay Qty"};

    }

    @Override
    public final boolean isCellEditable(int rw, int col) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // Access level "A" sees all 28 columns. Any other level sees only the first 24, which
        // hides User Name, User Machine, From Department and Pay Qty (model columns 24 to 27).
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            return 28;
        } else {
            return 24;
        }
    }

    @Override
    public final Class getcolumnClass(int col) {
        // One class per model column, in the same order as getColumnNames. Any col outside 0 to 27
        // throws ArrayIndexOutOfBoundsException.
        Class[] classes = new Class[]{SerialNumberCellRenderer.class, String.class, Date.class, String.class, String.class,
            String.class, String.class, BigDecimal.class, BigDecimal.class, String.class,
            String.class, String.class, String.class, BigDecimal.class, String.class,
            String.class, String.class, String.class, String.class, BigDecimal.class,
            String.class, String.class, BigDecimal.class, String.class, String.class,
            Long.class, BigDecimal.class, BigDecimal.class};
        return classes[col];
    }

    @Override
    public final Object getValueAt(int row, int col) {

        // A row index outside rows gives an empty string instead of an exception. For example,
        // with 5 rows, row 5 returns "".
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        SlipEntry sm = (SlipEntry) rows.elementAt(row);
        switch (col) {

            case 0:
                // The serial number is the 1-based row position, so row 0 shows 1. It does not
                // come from the entry.
                return row + 1;

            case 1:
                return sm.getPicture();

            case 2:
                return sm.getDate();

            case 3:
                // The lot number is built from the entry's lot key, serial and sequence through
                // the resolver held by ClientDataCache.
                return ClientDataCache.getInstance().getItemNameResolver().getLotNo(sm.getLotKey(),
                        sm.getLotSerial(), sm.getLotSequence(), null);

            case 4:
                return sm.getArtNo();

            case 5:
                return sm.getNotes();
            case 6:
                // The worker name is looked up only for entries with a positive item id; other
                // rows show an empty cell. "Store" is passed as the third argument of the lookup.
                if (sm.getItemId() > 0) {
                    return server.getWorkerName(sm.getFromWorkerId(), sm.getFromWorkerType(), "Store");
                }
                return "";

            case 7:
                BigDecimal val = sm.getJobRate();
                // Job rate and rate quantity are returned as text from the shared
                // AdcNumberFormatter, not as the BigDecimal that getcolumnClass declares.
                return AdcNumberFormatter.getDefault().setAmount(val);

            case 8:
                BigDecimal val1 = sm.getRateQty();
                return AdcNumberFormatter.getDefault().setAmount(val1);

            case 9:
                return formatter.getItemName(sm.getItemId(), 0L, 0L);

            case 10:
                return server.getItem(sm.getItemId()).getDescription();
            case 11:
                return ValueFormatter.getTypeName(sm.getTypeId(), true);

            case 12:
                return ValueFormatter.getStyleName(sm.getStyleId(), true);

            case 13:
                // The quantity appears only on rows that carry a date, and it is converted to a
                // String. Rows without a date show an empty cell.
                if (sm.getDate() != null) {
                    return formatter.getItemQty(sm.getItemId(),
                            sm.getQty()).toString();
                } else {
                    return "";
                }
            case 14:
                return sm.getRemarks();

            case 15:
                if (sm.getSlipType() == null) {
                    return "";
                } else {
                    // The one-letter slip type maps to its display name. A null code or any letter
                    // outside I, C, T, Q, O, N and S shows an empty cell.
                    switch (sm.getSlipType()) {
                        case "I":
                            return "Issue";
                        case "C":
                            return "Conversion";
                        case "T":
                            return "Transfer";
                        case "Q":
                            return "Quality";
                        case "O":
                            return "WorkOrder";
                        case "N":
                            return "Return";
                        case "S":
                            return "Shift";
                    }
                    return "";
                }
            case 16:
                if (sm.getItemId() > 0) {
                    return server.getWorkerName(sm.getToWorkerId(), sm.getToWorkerType(),
                            "Store");
                }
                return "";
            case 17:
                if (sm.getProcessId() > 0) {
                    return server.getProcess(sm.getProcessId()).getName();
                }
                return "";
            case 18:
                // A positive job id shows that job's name. Zero or a negative id shows "Store".
                if (sm.getJobId() > 0) {
                    return server.getJob(sm.getJobId()).getName();
                }
                return "Store";
            case 19:
                // A shift quantity returned by getShiftQty goes through ValueFormatter.toDecimal
                // before it is formatted for the item.
                return formatter.getItemQty(sm.getItemId(),
                        ValueFormatter.toDecimal(sm.getShiftQty()));
            case 20:
                if (sm.getItemId() > 0) {
                    return ValueFormatter.getItemComment(sm.getItemId());
                }
                return "";

            case 21:
                return sm.getChallanNo();
            case 22:
                BigDecimal value = sm.getGrossWeight();
                return AdcNumberFormatter.getDefault().setAmount(value);

            case 23:
                if (sm.getItemId() > 0) {
                    // The group name takes two lookups: the item gives the group id, and the group
                    // gives the name.
                    return server.getItemGroup(server.getItem(sm.getItemId()).getGroupId()).getName();
                }
                return "";
            case 24:
                if (sm.getUserId() > 0) {
                    return ValueFormatter.getUserName(sm.getUserId());
                }
                return "";
            case 25:
                return sm.getUser_machine();
            case 26:
                if (sm.getFromDepartmentId() > 0) {
                    return server.getDepartment(sm.getFromDepartmentId()).getName();
                }
                return "Store";

            case 27:
                // Pay quantity is not read from the server. loadRows sets it as the item quantity
                // plus the shift quantity.
                return sm.getPayQty().getDisplayValue();
            default:
                return "";
        }

    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {
        // A click on a cell whose model column is 1 (the "*" picture column) opens the first
        // selected entry's picture. The view index is converted first, so this still works after
        // columns are reordered. The first condition needs the selected view column to be above 0.
        if (panel.getTableView().getTable().getSelectedColumn() > 0) {
            if (panel.getTableView().getTable().convertColumnIndexToModel(panel.getTableView().getTable().getSelectedColumn()) == 1) {
                PictureViewer.show(((SlipEntry) panel.getTableView().getSelectedItems().elementAt(0)).getPicture());
            }
        }
    }

    @Override
    public final void setTableAttributes() {
        // Custom renderers for the picture, date, job rate and quantity columns. Both
        // AmountCellRenderers receive this handler.
        panel.getTableView().setColumnRenderer(1, new ReportCellRenderer());
        panel.getTableView().setColumnRenderer(2, new DateCellRenderer());
        panel.getTableView().setColumnRenderer(7, new AmountCellRenderer(this));
        panel.getTableView().setColumnRenderer(13, new AmountCellRenderer(this));
    }

    @Override
    public final void refreshTable() {
        // Builds a new JobCardMessage2 from the filter stored by applyFilter, under module "PRD",
        // dispatches it, and then asks the panel to refresh.
        JobCardMessage2 rec = new JobCardMessage2();
        rec.setBatchIds(batchIds);
        rec.setFromId(fromId);
        rec.setToId(toId);
        rec.setModuleName("PRD");
        rec.setSlipCode(slipCode);
        rec.setFromDate(DateFormatter.toSqlDate(fromDate));
        rec.setToDate(DateFormatter.toSqlDate(toDate));
        server.dispatchMessage(rec);
        panel.refresh();
    }

    @Override
    public final String getReportTitle() {
        return title;
    }

    @Override
    public final void printReport(int reportType) {
        // Report types 0 to 6 and 11 build PrintBeans for DailyReportPrinter, or for printSummary
        // when the type is 11. Types 7 to 10 go to BatchMaterialPrinter in the else branch below.
        if (reportType == 11 || reportType < 7) {
            try {
                Vector checked = new Vector();
                Vector rowData = new Vector();
                // With any selection, only the selected rows are printed, taken by view index from
                // the table view's items. With no selection, every item is used.
                if (panel.getTableView().getTable().getSelectedRowCount() > 0) {
                    int[] selectedRows = panel.getTableView().getTable().getSelectedRows();
                    for (int i = 0; i < selectedRows.length; i++) {
                        checked.add(panel.getTableView().getItems().elementAt(selectedRows[i]));
                    }
                } else {
                    checked = panel.getTableView().getItems();
                }
                for (int i = 0; i < checked.size(); i++) {
                    SlipEntry sm = (SlipEntry) checked.elementAt(i);
                    PrintBean bean = new PrintBean();
                    // Entries without a positive item id are skipped entirely in this branch, so
                    // they add no bean.
                    if (sm.getItemId() > 0) {
                        bean.setLotNo(formatter.getLotNo(sm.getLotKey(),
                                sm.getLotSerial(), sm.getLotSequence(), null));
                        // The detail level of the item name depends on the report type. Type 3
                        // shows the item alone, type 4 adds the type, and every other type also
                        // adds the style.
                        if (reportType == 3) {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    0L, 0L, true, true));
                        } else if (reportType == 4) {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    sm.getTypeId(), 0L, true, true));
                        } else {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    sm.getTypeId(), sm.getStyleId(), true, true));
                        }
                        if (sm.getNotes() != null && sm.getNotes().trim().length() > 0) {
                            bean.setNotes(sm.getNotes().trim());
                        }
                        // For slip code "IR" the worker columns are swapped: the entry's
                        // from-worker is printed as the to-worker and its to-worker as the
                        // from-worker.
                        if (slipCode.trim().equals("IR")) {
                            bean.setToWorker(server.getWorkerPrintName(sm.getFromWorkerId(),
                                    sm.getFromWorkerType(),
                                    "Store"));
                            bean.setFromWorker(server.getWorkerPrintName(sm.getToWorkerId(),
                                    sm.getToWorkerType(),
                                    "Store"));
                        } else {
                            bean.setFromWorker(server.getWorkerPrintName(sm.getFromWorkerId(),
                                    sm.getFromWorkerType(),
                                    "Store"));
                            bean.setToWorker(server.getWorkerPrintName(sm.getToWorkerId(),
                                    sm.getToWorkerType(),
                                    "Store"));
                        }
                        bean.setArtNo(sm.getArtNo());
                        bean.setDate(sm.getDate());
                        bean.setSlipType(sm.getSlipType());
                        bean.setLotSerial(sm.getLotSerial());
                        // Types 0 to 2 print the unit-formatted quantity as the value. Type 1 also
                        // replaces the to-worker text with the date label plus the code of the
                        // type-8 record found for the from-worker id.
                        if (reportType == 0 || reportType == 1 || reportType == 2) {
                            if (reportType == 1) {
                                OrderSlipMessage order = (OrderSlipMessage) server.getRecord(sm.getFromWorkerId(), 8);
                                if (order != null) {
                                    bean.setToWorker(formatter.formatDateLabel(bean.getDate()) + " " + order.getCode());
                                } else {
                                    bean.setToWorker(formatter.formatDateLabel(bean.getDate()) + " ");
                                }
                            }
                            bean.setValue(formatter.formatQuantity(server.getItemUnit(sm.getItemId()),
                                    sm.getQty()));
                        } else {
                            // For the remaining types in this branch (3 to 6 and 11), the value is
                            // the formatted job rate and the quantity is stored separately.
                            BigDecimal val = sm.getJobRate();
                            bean.setValue(AdcNumberFormatter.getDefault().setAmount(val));
                            bean.setQuantity(formatter.formatQuantity(server.getItemUnit(sm.getItemId()), sm.getQty()));
                        }
                        // The department comes from the type-8 record fetched for the entry's
                        // from-worker id. When no record comes back, "Store" is used.
                        OrderSlipMessage orderFromSlip = (OrderSlipMessage) server.getRecord(sm.getFromWorkerId(), 8);
                        if (orderFromSlip != null) {
                            bean.setDepartment(server.getDepartment(orderFromSlip.getDepartmentId()).getName());
                        } else {
                            bean.setDepartment("Store");
                        }
                        rowData.addElement(bean);
                    }
                }
                // Type 11 ("Date Wise Lot Consolidation") merges beans before printing. Every
                // other type in this branch prints the beans one per row.
                if (reportType == 11) {
                    printSummary(reportType, rowData);
                } else {
                    DailyReportPrinter printer = new DailyReportPrinter();
                    printer.print(reportType, rowData);
                }
            } catch (Exception e) {
                // Any exception while building or printing is logged and its message is shown in a
                // dialog, and the report is abandoned.
                Exceptions.printStackTrace(e);
                MessageDialogs.showMessage(null, e.getMessage());
            }
        } else {
            // This else branch is reached only for types 7 to 10, so the check always holds here.
            if (reportType >= 6) {

                Vector checked = new Vector();
                Vector rowData = new Vector();
                if (panel.getTableView().getTable().getSelectedRowCount() > 0) {
                    int[] selectedRows = panel.getTableView().getTable().getSelectedRows();
                    for (int i = 0; i < selectedRows.length; i++) {
                        checked.add(panel.getTableView().getItems().elementAt(selectedRows[i]));
                    }
                } else {
                    checked = panel.getTableView().getItems();
                }
                for (int i = 0; i < checked.size(); i++) {
                    SlipEntry sm = (SlipEntry) checked.elementAt(i);
                    PrintBean bean = new PrintBean();
                    // Unlike the first branch, a bean is added even for an entry without a
                    // positive item id. Such a bean goes to the printer with none of these fields
                    // set.
                    if (sm.getItemId() > 0) {
                        bean.setLotNo(formatter.getLotNo(sm.getLotKey(),
                                sm.getLotSerial(), sm.getLotSequence(), null));
                        if (reportType == 7) {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    0L, 0L, true, true));
                        } else if (reportType == 8) {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    sm.getTypeId(), 0L, true, true));
                        } else {
                            bean.setItemName(formatter.getItemDisplayName(sm.getItemId(),
                                    sm.getTypeId(), sm.getStyleId(), true, true));
                        }
                        if (sm.getNotes() != null && sm.getNotes().trim().length() > 0) {
                            bean.setNotes(sm.getNotes().trim());
                        }
                        // Only the to-worker is printed for these material summaries. Value and
                        // quantity both carry the unit-formatted quantity.
                        bean.setToWorker(server.getWorkerPrintName(sm.getToWorkerId(),
                                sm.getToWorkerType(),
                                "Store"));
                        bean.setArtNo(sm.getArtNo());
                        bean.setDate(sm.getDate());
                        bean.setSlipType(sm.getSlipType());
                        bean.setValue(formatter.formatQuantity(server.getItemUnit(sm.getItemId()),
                                sm.getQty()));
                        bean.setQuantity(formatter.formatQuantity(server.getItemUnit(sm.getItemId()), sm.getQty()));
                        // For types 7 to 9 the department column repeats the item name, so the
                        // printer groups by item. Type 10 uses the from-department name, or
                        // "Finished Store" when there is none.
                        if (reportType != 10) {
                            bean.setDepartment(bean.getItemName());
                        } else {
                            if (sm.getFromDepartmentId() > 0) {
                                bean.setDepartment(server.getDepartment(sm.getFromDepartmentId()).getName());
                            } else {
                                bean.setDepartment("Finished Store");
                            }
                        }
                    }
                    rowData.addElement(bean);
                }
                BatchMaterialPrinter p = new BatchMaterialPrinter(null, title);
                // Shifts the report type to 0 to 3 for BatchMaterialPrinter. For example, type 9
                // ("Summary on Style") becomes 2.
                p.print(true, reportType - 7, rowData);
            }
        }
    }

    @Override
    public final ComboBoxModel getReportTypes() {
        // Twelve names in list order. They line up with printReport's cases: 3 to 5 and 7 to 9
        // change the item-name detail, 10 is the department summary and 11 is printSummary.
        String[] strings = new String[]{"Print Summary", "Detail wise summary", "Vertical Summary", "On Item", "On Type", "On Style", "On Department", "Summary on Item",
            "Summary on Type", "Summary on Style", "Summary on Department", "Date Wise Lot Consolidation"};

        return (new DefaultComboBoxModel(strings));
    }

    /**
     * Merges the beans from printReport into one bean per group, adding up their quantities, then
     * sorts the groups and prints them with DailyReportPrinter.
     */
    private void printSummary(int reportType, Vector v) {
        Vector printVector = new Vector();
        Hashtable table = new Hashtable();
        for (PrintBean bean : (Vector<PrintBean>) v) {
            // The group key joins date, art number, from-worker and group key with ";". A null
            // part appears as the text "null", so two nulls still match.
            String code = bean.getDate() + ";"
                    + bean.getArtNo()
                    + ";" + bean.getFromWorker() + ";" + bean.getGroupKey();
            PrintBean printBean = (PrintBean) table.get(code);
            // A repeated key adds the bean's quantity to the first bean seen. For example,
            // quantities 5 and 3 under the same key print as one line with 8. The text fields keep
            // the values of the first bean in the group.
            if (printBean != null) {
                printBean.setQuantity(printBean.getQuantity().add(bean.getQuantity()));
            } else {
                printBean = new PrintBean();
                printBean.setItemName(bean.getItemName());
                printBean.setLotNo(bean.getLotNo());
                printBean.setLotSerial(bean.getLotSerial());
                printBean.setArtNo(bean.getArtNo());
                printBean.setFromWorker(bean.getFromWorker());
                printBean.setToWorker(bean.getToWorker());
                printBean.setDate(bean.getDate());
                printBean.setItemGroup(bean.getItemGroup());
                printBean.setSlipType(bean.getSlipType());
                printBean.setSlipNo(bean.getSlipNo());
                printBean.setValue(bean.getValue());
                printBean.setDepartment(bean.getDepartment());
                printBean.setNotes(bean.getNotes());
                printBean.setRemarks(bean.getRemarks());
                printBean.setQuantity(bean.getQuantity());
                table.put(code, printBean);
            }

        }
        // Hashtable order is not defined, so the collected beans are sorted with
        // PrintBeanComparator before printing.
        for (Enumeration en = table.elements(); en.hasMoreElements();) {
            printVector.add(en.nextElement());
        }
        Collections.sort(printVector, new PrintBeanComparator(this));
        DailyReportPrinter printer = new DailyReportPrinter();
        printer.print(reportType, printVector);
    }

    @Override
    public final void applyFilter(Message message) {
        // The message must be a JobCardMessage2, otherwise the cast throws. Its filter fields are
        // kept so that refreshTable and printReport can use them later.
        JobCardMessage2 msg = (JobCardMessage2) message;
        toDate = msg.getToDate();
        fromDate = msg.getFromDate();
        slipCode = msg.getSlipCode();
        batchIds = msg.getBatchIds();
        fromId = msg.getFromId();
        toId = msg.getToId();
        String type = "Issue";
        // The slip code is trimmed and mapped to a title word. Unknown codes keep the default
        // "Issue". A null slip code throws here.
        if (msg.getSlipCode().trim().equals("IR")) {
            type = "Issue";
        } else if (msg.getSlipCode().trim().equals("RTR")) {
            type = "Return";
        } else if (msg.getSlipCode().trim().equals("TR")) {
            type = "Transfer";
        } else if (msg.getSlipCode().trim().equals("SS")) {
            type = "Shift";
        } else if (msg.getSlipCode().trim().equals("QR")) {
            type = "Quality Slip";
        } else if (msg.getSlipCode().trim().equals("DR")) {
            type = "Daily Register";
        } else if (msg.getSlipCode().trim().equals("RR")) {
            type = "Reciept";
        } else if (msg.getSlipCode().trim().equals("CR")) {
            type = "Conversion Slip";
        }

        // A single batch id (no comma) is named in the title. Several ids give a generic title.
        // For example, "B7" gives "<type> details of B7 from : <from> to <to>", while "B7,B9"
        // leaves the ids out.
        if (batchIds.split(",").length == 1) {
            title = type + " details of " + batchIds + " from : "
                    + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        } else {
            title = type + " details  from : "
                    + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        }
        panel.setBorder(DataService.titledBorder(title));
        panel.getReportPanel().setName(title);
        // The rows are loaded before the data is handed to the table. If msg.getRows() is null,
        // loadRows keeps the previous rows, so the table is reset to the old data under the new
        // title.
        loadRows(msg.getRows());
        panel.getTableView().setData(rows);
    }

    @Override
    public final void onBooleanChanged(Boolean bln) {
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final Color getCellColor(int row, int col) {
        // The colour is chosen from the model column, so the result does not change when columns
        // are reordered. Any column or row that matches no rule is white.
        SlipEntry sm = (SlipEntry) panel.getTableView().getItems().elementAt(row);
        int column = panel.getTableView().getTable().convertColumnIndexToModel(col);
        // The job rate cell uses the palette's cleared colour when the entry's status is "C".
        if (column == 7) {
            if (sm.getStatus() != null
                    && sm.getStatus().equals("C")) {
                DateFormatter.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getClearedColor();
            }
        } else if (column == 13) {
            // The quantity cell turns yellow when ValueFormatter.compare of the shift quantity
            // against zero returns 1.
            int rc = ValueFormatter.compare(ValueFormatter.toDecimal(sm.getShiftQty()), BigDecimal.ZERO);
            if (rc == 1) {
                DateFormatter.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;
            }
        }
        return Color.white;
    }

    @Override
    public final Vector getToolTipForColor() {
        // Legend entries for the colours that getCellColor uses, keyed by the same model columns 7
        // and 13.
        Vector v = new Vector();
        DateFormatter.getInstance();
        DateFormatter.getInstance();
        ColorPalette.getInstance();
        v.add(new ColorLegend(7, DateFormatter.toColorCode(ColorPalette.getClearedColor()), "Cleared Batches"));
        DateFormatter.getInstance();
        DateFormatter.getInstance();
        ColorPalette.getInstance();
        v.add(new ColorLegend(13, DateFormatter.toColorCode(Color.YELLOW), "Include Shift Qty"));
        return v;
    }

    @Override
    public final void setValueAt(Object o, int row, int column) {
    }

    /**
     * Rebuilds rows from the filter result. It fills in department ids and pay quantity on each
     * entry and drops null entries.
     */
    private void loadRows(Vector list) {
        // A null list leaves both rows and sourceRows unchanged rather than clearing the table.
        if (list == null) {
            return;
        }
        sourceRows = list;
        rows = new Vector();
        if (sourceRows == null) {
            return;
        }

        OrderSlipMessage msg;
        try {

            for (Object obj : sourceRows) {
                SlipEntry sm = (SlipEntry) obj;
                if (sm != null) {
                    // The from-department and to-department ids are copied from the worker
                    // records. When findWorker returns null, the entry keeps its existing
                    // department id.
                    msg = server.findWorker(sm.getFromWorkerId());
                    if (msg != null) {
                        sm.setFromDepartmentId(msg.getDepartmentId());
                    }
                    msg = server.findWorker(sm.getToWorkerId());
                    if (msg != null) {
                        sm.setToDepartmentId(msg.getDepartmentId());
                    }
                    // Pay quantity is the item's formatted quantity plus the shift quantity. For
                    // example, 10 plus a shift of 2 gives 12, which getValueAt shows in column 27.
                    sm.setPayQty(formatter.getItemQty(sm.getItemId(),
                            sm.getQty()).add(ValueFormatter.toDecimal(sm.getShiftQty())));
                    rows.add(sm);
                }

            }
            // If a lookup throws partway through, the stack trace is printed and rows keeps only
            // the entries added before the failure.
            panel.getTableView().setData(rows);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final String getParentName() {
        return getClass().getName();
    }

    @Override
    public final void onDataReady() {
    }
    /**
     * Popup menu dispatcher. It compares the clicked item's text without regard to case, and both
     * "Print" and "Slip" run printMultiIssueSlip.
     */
    private final ActionListener menuListener = (ActionEvent arg0) -> {
        if (arg0.getSource() instanceof JMenuItem) {
            JMenuItem menuItem = (JMenuItem) arg0.getSource();
            if (menuItem.getText().equalsIgnoreCase("Print")) {
                printMultiIssueSlip();
            } else if (menuItem.getText().equalsIgnoreCase("Change Job Rate")) {
                changeJobRate(true);
            } else if (menuItem.getText().equalsIgnoreCase("Change Rate Quantity")) {
                // Keeps only selected issue ("I") or quality ("Q") slips whose status is not "C".
                // The remarks dialog then opens in "CQ" mode on those rows.
                try {
                    boolean isInequalCriteria = false;
                    Vector selectedBatches = new Vector();
                    for (int rw = 0; rw < panel.getTableView().getSelectedItems().size(); rw++) {
                        SlipEntry relieveBean = (SlipEntry) panel.getTableView().getSelectedItems().elementAt(rw);
                        if ((relieveBean.getSlipType().equals("I")
                                || relieveBean.getSlipType().equals("Q")) && !relieveBean.getStatus().equals("C")) {
                            selectedBatches.add(relieveBean);
                            isInequalCriteria = true;
                        }
                    }
                    if (isInequalCriteria) {
                        MessageDialogs.showMessage(panel, "Change will be effective only for Issue slip & Quality slip.\n Total effective rows will be " + selectedBatches.size());
                    }
                    // isInequalCriteria becomes true as soon as one row qualifies, so the count
                    // message appears whenever at least one row is eligible. With none eligible,
                    // the cleared-batch message is shown and nothing opens.
                    if (selectedBatches.size() <= 0 || isInequalCriteria == false) {
                        MessageDialogs.showMessage(panel, "Cannot change rate for already clear batches");
                        return;
                    }
                    ChangeRemarksDialog dialog = ChangeRemarksDialog.getInstance();
                    dialog.setRows(selectedBatches);
                    dialog.open("CQ");
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                    MessageDialogs.showMessage(panel, e.getMessage());
                }
            } else if (menuItem.getText().equalsIgnoreCase("Slip")) {
                printMultiIssueSlip();
            } else if (menuItem.getText().equalsIgnoreCase("Batch")) {
                try {
                    // Single batch print for the selected row, taken by index from rows. Rows
                    // without a date are ignored, and any exception is silently dropped.
                    int selectedrow = panel.getTableView().getSelectedRow();
                    SlipEntry relieveBean = (SlipEntry) rows.elementAt(selectedrow);
                    if (relieveBean.getDate() == null) {
                        return;
                    }
                    PrintRequest message = new PrintRequest();
                    message.setSlipId(relieveBean.getSlipId());
                    message.setSlipType(relieveBean.getSlipType());
                    message.setModuleName("PRD");
                    message.setReportName("BATCH");
                    message.setPrintRequest(true);
                    server.dispatchMessage(message);
                } catch (Exception e) {
                }
            } else if (menuItem.getText().equalsIgnoreCase("Multiple Batch")) {
                printMultipleBatches();
            } else if (menuItem.getText().equalsIgnoreCase("Consolidate Multiple Batch")) {
                consolidateBatches();
            } else if (menuItem.getText().equalsIgnoreCase("Print Issue Slip")) {
                printSlipsA5(false);
            } else if (menuItem.getText().equalsIgnoreCase("Print Receipt Slip")) {
                printSlipsA5(true);
            } else if (menuItem.getText().equalsIgnoreCase("Sticker")) {
                printStickers();
            } else if (menuItem.getText().equalsIgnoreCase("Change Job Rate Un-Flagged")) {
                changeJobRate(false);
            } else if (menuItem.getText().equalsIgnoreCase("Change Pay For Quantity")) {
                changePayForQuantity();
            }

        }
    };

    /**
     * Sends one MULTI_ISSUE_SLIP print request covering the distinct slip ids of the selected
     * rows. If the selection is empty, the message carries an empty list.
     */
    private void printMultiIssueSlip() {
        try {
            Vector vec = panel.getTableView().getSelectedItems();
            PrintRequest printRequest = null;
            Vector printRequestVec = new Vector();
            for (int i = 0; i < vec.size(); i++) {
                boolean contains = false;
                SlipEntry relieveBean = (SlipEntry) vec.elementAt(i);
                printRequest = new PrintRequest();
                // A row whose slip id already appears among the collected requests is skipped. For
                // example, selected rows with slip ids 4, 4 and 9 produce two requests.
                if (printRequestVec.size() > 0) {
                    for (int j = 0; j < printRequestVec.size(); j++) {
                        PrintRequest req = (PrintRequest) printRequestVec.elementAt(j);
                        if (req.getSlipId() == relieveBean.getSlipId()) {
                            contains = true;
                            break;
                        }
                    }
                }
                // A row without a date still adds a request, but that request has no slip id or
                // slip type set.
                if (relieveBean.getDate() != null) {
                    printRequest.setSlipId(relieveBean.getSlipId());
                    printRequest.setSlipType(relieveBean.getSlipType());
                }

                if (!contains) {
                    printRequestVec.add(printRequest);
                }
            }
            LotMessage lm = new LotMessage();
            lm.setPrintRequests(printRequestVec);
            lm.setModuleName("PRD");
            lm.setPrintRequest(true);
            lm.setReportName("MULTI_ISSUE_SLIP");
            server.dispatchMessage(lm);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the remarks dialog in "CJR" mode for the selected issue or quality slips that are not
     * cleared. When value is false (the "Un-Flagged" menu item), any flagged row stops the whole
     * action.
     */
    private void changeJobRate(boolean value) {
        try {
            Vector selectedBatches = new Vector();
            boolean isInequalCriteria = false;
            for (int rw = 0; rw < panel.getTableView().getSelectedItems().size(); rw++) {
                SlipEntry relieveBean = (SlipEntry) panel.getTableView().getSelectedItems().elementAt(rw);
                // The warning gives the row's 1-based position within the selection. For example,
                // if the third selected row has a flag id above 0, it reports row no. 3 and
                // nothing changes.
                if (relieveBean.getFlag_id() > 0 && !value) {
                    MessageDialogs.showWarning(panel, "Flagged Entry Cannot Modify at row no. " + (rw + 1));
                    return;
                }
                // Only "I" and "Q" slips with a status other than "C" are collected. A null slip
                // type or status throws, and the exception message is then shown.
                if ((relieveBean.getSlipType().equals("I")
                        || relieveBean.getSlipType().equals("Q")) && !relieveBean.getStatus().equals("C")) {
                    selectedBatches.add(relieveBean);
                    isInequalCriteria = true;
                }
            }
            if (isInequalCriteria) {
                MessageDialogs.showMessage(panel, "Change will be effective only for Issue slip & Quality slip.\n Total effective rows will be " + selectedBatches.size());
            }
            if (selectedBatches.size() <= 0 || isInequalCriteria == false) {
                MessageDialogs.showMessage(panel, "Cannot change rate for already clear batches.");
                return;
            }
            ChangeRemarksDialog dialog = ChangeRemarksDialog.getInstance();
            dialog.setRows(selectedBatches);
            dialog.open("CJR");

        } catch (Exception e) {
            Exceptions.printStackTrace(e);
            MessageDialogs.showMessage(panel, e.getMessage());
        }
    }
    /**
     * Validates every selected row before the "CPFQ" dialog opens. The first row that fails shows
     * a message and cancels the whole action, so the dialog never opens for a partial selection.
     */
    private void changePayForQuantity() {
        try {
            Vector selectedBatches = new Vector();
            for (int i = 0; i < panel.getTableView().getSelectedItems().size(); i++) {
                SlipEntry relieveBean = (SlipEntry) panel.getTableView().getSelectedItems().elementAt(i);
                // Transfer ("T") and shift ("S") slips have their own rejection message.
                if(relieveBean.getSlipType().equals("T") || relieveBean.getSlipType().equals("S")){
                    MessageDialogs.showMessage(panel, "Cannot change pay quantity for Transfer/Shift type.");
                    return;
                }
                // Issue and quality slips qualify only when their status is not "C" and they have
                // a positive from-department id. Any other slip type is rejected.
                if (relieveBean.getSlipType().equals("I")
                        || relieveBean.getSlipType().equals("Q")) {
                    
                    if(relieveBean.getStatus().equals("C")){
                        MessageDialogs.showMessage(panel, "Cannot change pay for Quantity for already clear batches.");
                        return;
                    }
                    
                    selectedBatches.add(relieveBean);
                    if (relieveBean.getFromDepartmentId() > 0) {
                        server.getDepartment(relieveBean.getFromDepartmentId()).getName();
                        
                    } else {
                        MessageDialogs.showMessage(panel, "Cannot change pay for Quantity.");
                        return;
                    }
                } else {
                    MessageDialogs.showMessage(panel, "Cannot change pay for Quantity for already clear batches.");
                    return;
                }
            }
            // The dialog opens only when at least one row was collected, so an empty selection
            // does nothing. Exceptions are silently dropped.
            if (selectedBatches.size() > 0) {
                ChangeRemarksDialog dialog = ChangeRemarksDialog.getInstance();
                dialog.setRows(selectedBatches);
                dialog.open("CPFQ");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prints one batch line per selected row through BatchPrinter's "Multi_batch" report, with the
     * header taken from the first row. Every row must share the same date and from/to workers.
     */
    private void printMultipleBatches() {
        Vector batchBeans = new Vector();
        ListMessage listMessage = new ListMessage();
        try {
            Vector vector = panel.getTableView().getSelectedItems();
            if (vector.size() <= 0) {
                MessageDialogs.showMessage(panel, "No data to print.");
                return;
            }
            long fromId = 0;
            long toId = 0;
            Date date = null;
            for (int i = 0; i < vector.size(); i++) {
                SlipEntry bean = (SlipEntry) vector.elementAt(i);

                if (bean != null) {
                    server.loadJob(bean.getJobId());
                    if (i == 0) {
                        // A worker takes part in the comparison only when its department id is
                        // positive, and counts as 0 otherwise. For example, a first row with
                        // from-worker 12 in department 3 gives fromId 12, and a later row with the
                        // same worker but department 0 gives 0 and is rejected.
                        fromId = bean.getFromDepartmentId() > 0 ? bean.getFromWorkerId() : 0;
                        toId = bean.getToDepartmentId() > 0 ? bean.getToWorkerId() : 0;
                        date = bean.getDate();
                        listMessage.setDate(bean.getDate());
                        listMessage.setToWorkerId(bean.getToWorkerId());
                        listMessage.setToDepartmentId(bean.getToDepartmentId());
                        listMessage.setFromWorkerId(bean.getFromWorkerId());
                        listMessage.setFromDepartmentId(bean.getFromDepartmentId());
                        listMessage.setProcessId(bean.getProcessId());
                        listMessage.setSlipType("I");

                    } else {
                        long from = bean.getFromDepartmentId() > 0 ? bean.getFromWorkerId() : 0;
                        long to = bean.getToDepartmentId() > 0 ? bean.getToWorkerId() : 0;
                        // Any mismatch shows a warning and prints nothing, even if earlier rows
                        // were valid. A null date on a later row throws in compareTo and is caught
                        // below.
                        if (from != fromId || to != toId || date.compareTo(bean.getDate()) != 0) {
                            MessageDialogs.showWarning(panel, "Check Date , From/To worker.");
                            return;
                        }
                    }
                    BatchBean batchBean = new BatchBean();
                    ItemRecord record = server.getItem(bean.getItemId());
                    // The cost sheet comes from the server by the item's category, and its trimmed
                    // name is set only when one is found.
                    CostSheet cs = server.getCostSheet(record.getCategoryId());
                    if (cs != null) {
                        batchBean.setCostSheet(cs.getName().trim());
                    }
                    batchBean.setItemName(formatter.getItemName(bean.getItemId(), bean.getTypeId(), bean.getStyleId()));
                    batchBean.setQuantity(formatter.getItemQty(bean.getItemId(), bean.getQty()));
                    batchBean.setTypeId(bean.getTypeId());
                    batchBean.setSlipType("I");
                    batchBean.setSis_id(bean.getProcessId());
                    batchBean.setRemarks(bean.getRemarks());
                    batchBean.setProcess(server.getProcess(bean.getProcessId()).getName());
                    StringBuilder sb = new StringBuilder();
                    // The lot label is HTML holding three lines: the process name (empty when the
                    // process id is not positive), the lot number, and the notes when present.
                    sb.append("<html>").append(bean.getProcessId() > 0 ? server.getProcess(bean.getProcessId()).getName() : "").append(" <br>");
                    sb.append(ClientDataCache.getInstance().getItemNameResolver().getLotNo(bean.getLotKey(),
                            bean.getLotSerial(), bean.getLotSequence(), null)).append("<br>");
                    sb.append(bean.getNotes() != null ? " " + bean.getNotes() : "").append("</html>");
                    batchBean.setLotNo(sb.toString());
                    batchBean.setCount(1);
                    batchBeans.add(batchBean);
                }
            }
            if (batchBeans.size() > 0) {
                BatchPrinter printer = new BatchPrinter();
                printer.setReportName("Multi_batch");
                printer.printBatches(batchBeans, listMessage);
            } else {
                MessageDialogs.showMessage(panel, "No data to process.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the selected slips as A5 print requests, removing repeated slip ids and leaving rows
     * without a date empty, in the same way as printMultiIssueSlip.
     */
    private void printSlipsA5(boolean isConsolidated) {
        try {
            Vector vec = panel.getTableView().getSelectedItems();
            PrintRequest printRequest = null;
            Vector printRequestVec = new Vector();
            for (int i = 0; i < vec.size(); i++) {
                boolean contains = false;
                SlipEntry relieveBean = (SlipEntry) vec.elementAt(i);
                printRequest = new PrintRequest();
                if (printRequestVec.size() > 0) {
                    for (int j = 0; j < printRequestVec.size(); j++) {
                        PrintRequest req = (PrintRequest) printRequestVec.elementAt(j);
                        if (req.getSlipId() == relieveBean.getSlipId()) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (relieveBean.getDate() != null) {
                    printRequest.setSlipId(relieveBean.getSlipId());
                    printRequest.setSlipType(relieveBean.getSlipType());
                }

                if (!contains) {
                    printRequestVec.add(printRequest);
                }
            }
            LotMessage lm = new LotMessage();
            lm.setPrintRequests(printRequestVec);
            lm.setModuleName("PRD");
            lm.setPrintRequest(true);
            // The consolidated (receipt) variant uses report MULTI_ISSUE_SLIP_CONS and also sets
            // the message key MULTI_RECEIPT_SLIP_A5. The issue variant sets only the report name.
            if (isConsolidated) {
                lm.setReportName("MULTI_ISSUE_SLIP_CONS");
                lm.setMsg_key("MULTI_RECEIPT_SLIP_A5");
            } else {
                lm.setReportName("MULTI_ISSUE_SLIP_A5");
            }
            server.dispatchMessage(lm);
        } catch (Exception e) {
        }
    }

    /**
     * Merges the selected rows into one line per item, type, style, lot and notes, adding up
     * quantity and count, and prints them with BatchPrinter.printConsolidated.
     */
    private void consolidateBatches() {
        Vector rowDatas = new Vector();
        PrintSettings pageBean = null;
        ClientDataCache cc = ClientDataCache.getInstance();
        // Picks the slip configuration whose code is "PR". If several match, the last one wins.
        // Without one, type and style names are built with the false flag.
        if (cc.getSlipConfigs() != null && cc.getSlipConfigs().size() > 0) {
            for (int i = 0; i < cc.getSlipConfigs().size(); i++) {
                PrintSettings bean = (PrintSettings) cc.getSlipConfigs().elementAt(i);
                if (bean.getCode().equals("PR")) {
                    pageBean = bean;
                }
            }
        }
        ListMessage listMessage = new ListMessage();
        Hashtable hashtable = new Hashtable();
        Vector vector = panel.getTableView().getSelectedItems();
        for (int i = 0; i < vector.size(); i++) {

            SlipEntry bean = (SlipEntry) vector.elementAt(i);
            BatchBean batchBean = new BatchBean();
            server.loadJob(bean.getJobId());
            // Header fields come from the first selected row only, and later rows are not checked
            // against it. An empty selection leaves the header unset and ends with "No data to
            // process."
            if (i == 0) {
                listMessage.setDate(bean.getDate());
                listMessage.setToWorkerId(bean.getToWorkerId());
                listMessage.setToDepartmentId(bean.getToDepartmentId());
                listMessage.setFromWorkerId(bean.getFromWorkerId());
                listMessage.setFromDepartmentId(bean.getFromDepartmentId());
                listMessage.setJobId(bean.getJobId());
                listMessage.setSlipType("I");
            }
            // Rows whose quantity compares equal to null through ValueFormatter.compare are left
            // out of the merge.
            if (ValueFormatter.compare(bean.getQty(), null) != 0) {

                // The merge key joins item, type, style, lot sequence, lot serial and notes with
                // "#". For example, item 5, type 2, style 1, sequence 3, serial 7 and null notes
                // give "5#2#1#3#7#null".
                String data = bean.getItemId() + "#" + bean.getTypeId() + "#"
                        + bean.getStyleId() + "#" + bean.getLotSequence() + "#" + bean.getLotSerial()
                        + "#" + bean.getNotes();
                BatchBean tempBean = (BatchBean) hashtable.get(data);
                if (tempBean != null) {
                    // A repeated key adds the quantity and raises the count. For example, two rows
                    // with quantities 10 and 4 become one line with 14 and count 2, while the
                    // remarks and challan number of the first row are kept.
                    tempBean.setQuantity(tempBean.getQuantity().add(bean.getQty()));
                    tempBean.setCount(tempBean.getCount() + 1);
                } else {
                    tempBean = new BatchBean();
                    tempBean.setItemId(bean.getItemId());
                    tempBean.setTypeId(bean.getTypeId());
                    tempBean.setQuantity(bean.getQty());
                    tempBean.setStyleId(bean.getStyleId());
                    tempBean.setLotSequence(bean.getLotSequence());
                    tempBean.setLotSerial(bean.getLotSerial());
                    tempBean.setLotNo(ClientDataCache.getInstance().getItemNameResolver().getLotNo(bean.getLotKey(),
                            bean.getLotSerial(), bean.getLotSequence(), null));
                    tempBean.setUserName(bean.getChallanNo());
                    String d = "";
                    // The item name text takes the form "name [ type style ] [Lot No.] lot", and
                    // the lot part is added only when a lot number exists.
                    d = d + formatter.buildItemName(bean.getItemId(), null, null);
                    d = d + " [ ";
                    if (pageBean != null && pageBean.isTypeNameShown()) {
                        d = d + ValueFormatter.getTypeName(bean.getTypeId(), true);
                    } else {
                        d = d + ValueFormatter.getTypeName(bean.getTypeId(), false);
                    }

                    d = d + " ";
                    if (pageBean != null && pageBean.isStyleNameShown()) {
                        d = d + ValueFormatter.getStyleName(bean.getStyleId(), true);
                    } else {
                        d = d + ValueFormatter.getStyleName(bean.getStyleId(), false);
                    }
                    d = d + " ] " + (tempBean.getLotNo() != null ? "[Lot No.] " + tempBean.getLotNo() : "");
                    tempBean.setItemName(d);
                    tempBean.setRemarks(bean.getRemarks());
                    ItemRecord record = server.getItem(tempBean.getItemId());
                    long categoryId = record.getCategoryId();
                    // This path looks up the cost sheet in ClientDataCache by category id, while
                    // printMultipleBatches asks the server for it.
                    CostSheet cs = (CostSheet) ClientDataCache.getInstance().getCostSheets().get(categoryId);
                    if (cs != null) {
                        tempBean.setCostSheet(cs.getName().trim());
                    }
                    tempBean.setCount(1);
                    tempBean.setProcess(server.getProcess(bean.getProcessId()).getName());
                    hashtable.put(data, tempBean);
                }

            }
        }
        try {
            if (hashtable.size() > 0) {
                Vector vec = new Vector();
                Iterator iter = hashtable.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    vec.add(entry.getValue());
                }
                // Collections.sort is stable, so after the second sort, lines that tie under
                // BatchBeanOrderComparator keep the order set by BatchBeanComparator.
                Collections.sort(vec, new BatchBeanComparator(this));
                Collections.sort(vec, new BatchBeanOrderComparator(this));
                listMessage.setBatches(vec);
                listMessage.setSlipType("I");

                BatchPrinter batch = new BatchPrinter();
                // prepare is called before printConsolidated on a new printer. Exceptions from
                // either call are only printed.
                batch.prepare();
                batch.printConsolidated(vec, listMessage);

            } else {
                MessageDialogs.showMessage(panel, "No data to process.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints one sticker per selected row through the shared StickerPrinter under module "PRD",
     * after checking that a row is selected.
     */
    private void printStickers() {
        if (panel.getTableView().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        } else {
            Vector selectedRows = panel.getTableView().getSelectedItems();
            Vector beans = new Vector();

            for (Object obj : selectedRows) {
                SlipEntry cashBean = (SlipEntry) obj;
                StickerBean bean = new StickerBean();
                bean.setDate(cashBean.getDate());
                bean.setLotNo(ClientDataCache.getInstance().getItemNameResolver().getLotNo(cashBean.getLotKey(), cashBean.getLotSerial(), cashBean.getLotSequence(), null));
                // The worker is the to-worker, and it is filled only for entries with a positive
                // item id, as in getValueAt.
                bean.setWorker(cashBean.getItemId() > 0 ? server.getWorkerName(cashBean.getToWorkerId(), cashBean.getToWorkerType(), "Store") : "");
                bean.setArtNo(cashBean.getArtNo());
                bean.setNotes(cashBean.getNotes());
                bean.setRemarks(cashBean.getRemarks());
                bean.setQuantity(cashBean.getQty());
                bean.setItemName(formatter.buildItemName(cashBean.getItemId(), ValueFormatter.getTypeName(cashBean.getTypeId(), true), ValueFormatter.getStyleName(cashBean.getStyleId(), true)));
                beans.add(bean);
            }
            if (!beans.isEmpty()) {
                StickerPrinter sticker = StickerPrinter.getInstance();
                sticker.setStickers(beans);
                sticker.print("PRD");
            }
        }
    }

    /**
     * Sends a type-2 FlagMessage that assigns the chosen flag and folder to the entry ids of the
     * selected rows, under module "FIN".
     */
    @Override
    public final void performAction(FlagFolder folderBean) {
        if (panel.getTableView().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                    "Please select a row first.");
            return;
        }
        // After the selection check, a null folder does nothing at all.
        if (folderBean != null) {
            Vector selectedRows = new Vector();
            Vector tableRows = panel.getTableView().getSelectedItems();

            FlagMessage flagBean = new FlagMessage();
            flagBean.setFlag_id(folderBean.getFlagId());
            flagBean.setType(2);
            for (int i = 0; i < tableRows.size(); i++) {
                SlipEntry bn = (SlipEntry) tableRows.elementAt(i);
                selectedRows.add(bn.getEntryId());
            }
            flagBean.setEntryIds(selectedRows);
            flagBean.setFolderId(folderBean.getFolderId());
            flagBean.setModuleName("FIN");
            server.dispatchMessage(flagBean);
        }
    }

    /**
     * Sends a type-2 FlagMessage asking to delete flags for the selected entry ids. It sets no
     * flag or folder id, only the deletion request.
     */
    @Override
    public final void removeFlag() {
        if (panel.getTableView().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                    "Please select a row first.");
            return;
        }
        Vector selectedRows = new Vector();
        Vector tableRows = panel.getTableView().getSelectedItems();

        FlagMessage flagBean = new FlagMessage();
        flagBean.setType(2);
        for (int i = 0; i < tableRows.size(); i++) {
            SlipEntry bn = (SlipEntry) tableRows.elementAt(i);
            selectedRows.add(bn.getEntryId());
        }
        flagBean.setEntryIds(selectedRows);
        flagBean.setModuleName("FIN");
        flagBean.setDeletionRequest(true);
        server.dispatchMessage(flagBean);
    }
}
