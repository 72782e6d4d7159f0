/*
 * Singleton table model and message receiver that fills a TableDialog in one of two modes:
 * generated e-way bills read from maps, or machine-access entries with a check column. The mode
 * string picks the headers, column classes, editability and what the action button does. Rows
 * arrive through handleMessage, where a ResponseMessage replaces both rows and mode, or through
 * setRows followed by a ServerRequest. The dialog's table then calls back through the
 * ReportTableModel methods. In machine-access mode, submitSelection writes the checked names into
 * the session and sends it through the owning module handler.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.TableDialog;
import com.as.common.Message;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.utils.StringUtils;
import com.as.interfaces.MessageReceiver;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

public final class EwayBillListView
        implements ReportTableModel, MessageReceiver {
    private ModuleHandler owner;
    private TableDialog itemsView;
    /**
     * Holds LinkedHashMap rows in EWAY_GENERATED mode and FlagRequest rows in GET_MACH_ACCESS
     * mode; getValueAt casts according to the mode, so the rows and the mode must agree.
     */
    private Vector rows;
    /**
     * The column methods switch on this string directly, so it must be set by setMode or a
     * response before the table asks for columns; switching on a null String throws
     * NullPointerException.
     */
    private String mode;
    /**
     * The value that the next getAddBtnAction call writes into every row; it flips after each
     * call.
     */
    private boolean allSelected;
    private static EwayBillListView instance = null;

    /**
     * Creates the single instance on first call, attached to the module handler ClientDataCache
     * returns for window 5001; later calls return that object until clearInstance runs.
     */
    public static EwayBillListView getInstance() {
        if (instance == null) {
            instance = new EwayBillListView(ClientDataCache.getInstance().getWindow(5001));
        }
        return instance;
    }

    /**
     * The dialog is shown during construction; this is registered as its table handler once a mode
     * is set (setMode or a response), since the columns depend on the mode.
     */
    private EwayBillListView(ModuleHandler messageHandler) {
        new FieldValidator();
        this.owner = messageHandler;
        ModuleHandler handler = this.owner;
        ClientDataCache.getInstance().getMenuState();
        this.itemsView = new TableDialog(this);
        // The position is centred using the dialog's size at this point.
        this.itemsView.setLocation(ClientUtils.getCenteredLocation(this.itemsView.getSize()));
        this.itemsView.setVisible(true);
        // Starts true so that the first getAddBtnAction call selects every row.
        this.allSelected = true;
    }

    /**
     * Drops only the static reference, so the next getInstance builds a new view; the existing
     * dialog is not closed here.
     */
    public final void clearInstance() {
        instance = null;
    }

    /**
     * Nothing happens for a null or blank mode or for EWAY_GENERATED; GET_MACH_ACCESS gathers the
     * selected rows and submits the session.
     */
    public final void submitSelection() {
        FlagRequest request;
        String selection;
        if (this.mode != null && !this.mode.trim().isEmpty()) {
            switch (this.mode) {
                case "EWAY_GENERATED": {
                    break;
                }
                case "GET_MACH_ACCESS": {
                    // Selected machine names are joined with ';'
                    selection = "";
                    // For example, selected rows named A and C give "A;C;" with a trailing
                    // separator, and no selection gives an empty string.
                    Iterator iterator = this.rows.iterator();

                    while (iterator.hasNext()) {
                        request = (FlagRequest) iterator.next();
                        if (request.isSelected()) {
                            selection = selection + request.getName() + ";";
                        }
                    }

                    ModuleHandler handler = this.owner;
                    BranchInfo session = ClientDataCache.getInstance().getSession();
                    // The session object held by the cache is changed in place, marked as a modify
                    // request, then sent through the owner.
                    session.setMachineAccess(selection);
                    session.setModifyRequest(true);
                    this.owner.submitRequest(session);
                }
            }
        }

    }

    /**
     * Ignores a null or blank mode. Otherwise it registers this object as the table handler, then
     * for both known modes hides the date fields, add, print and export buttons, search and
     * filter, and relabels the action button; only EWAY_GENERATED sets a window title. An unknown
     * mode still becomes current but changes no controls.
     */
    public final void setMode(String mode) {
        if (mode != null && !mode.trim().isEmpty()) {
            this.mode = mode;
            this.itemsView.getTable().setHandler(this);
            switch (mode) {
                case "EWAY_GENERATED": {
                    this.itemsView.setTitle("E-Way Generated Bills");
                    this.itemsView.getFromDateField().setVisible(false);
                    this.itemsView.getToDateField().setVisible(false);
                    this.itemsView.getAddButton().setVisible(false);
                    this.itemsView.getPrintButton().setVisible(false);
                    this.itemsView.getExportButton().setVisible(false);
                    this.itemsView.getSearchField().setVisible(false);
                    this.itemsView.getFilterPanel().setVisible(false);
                    this.itemsView.getActionButton().setText("Cancel");
                    this.itemsView.setReportType(mode);
                    break;
                }
                case "GET_MACH_ACCESS": {
                    this.itemsView.getFromDateField().setVisible(false);
                    this.itemsView.getToDateField().setVisible(false);
                    this.itemsView.getAddButton().setVisible(false);
                    this.itemsView.getPrintButton().setVisible(false);
                    this.itemsView.getExportButton().setVisible(false);
                    this.itemsView.getSearchField().setVisible(false);
                    this.itemsView.getFilterPanel().setVisible(false);
                    this.itemsView.getActionButton().setText("Submit");
                    this.itemsView.setReportType(mode);
                }
            }
        }

    }

    /**
     * Only the serial-number column 0 is totalled, in both modes.
     */
    public final boolean showTotalForColumn(int column) {
        boolean ret = false;
        if (column == 0) {
            ret = true;
        }

        return ret;
    }

    /**
     * A mode other than the two known ones gets a single blank header.
     */
    public final String[] getColumnNames() {
        String[] columns = new String[]{""};
        switch (this.mode) {
            case "EWAY_GENERATED": {
                columns = new String[]{"S.No", "E Date", "GST No.", "EWAY No", "Bill No.", "Status", "Doc Date", "Del. Place", "Del. PinCode", "StateCode", "Valid Upto", "Extended Times", "Reject Status"};
                break;
            }
            case "GET_MACH_ACCESS": {
                columns = new String[]{"S.No", "Machine", "Count", "Select"};
            }
        }

        return columns;
    }

    public final void setRows(Vector v) {
        this.rows = v;
    }

    /**
     * Only the Select column 3 in machine-access mode is editable, and its edits go through
     * setValueAt.
     */
    public final boolean isCellEditable(int row, int column) {
        switch (this.mode) {
            case "GET_MACH_ACCESS": {
                return column == 3;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * These counts match the header arrays: 13 for e-way bills and 4 for machine access; any other
     * mode also reports 4.
     */
    public final int getVisibleColumnCount() {
        int ret = 4;
        switch (this.mode) {
            case "EWAY_GENERATED": {
                ret = 13;
                break;
            }
            case "GET_MACH_ACCESS": {
                ret = 4;
            }
        }

        return ret;
    }

    /**
     * The column must be below the mode's column count (13 or 4); for any other mode the array is
     * empty.
     */
    public final Class getcolumnClass(int column) {
        Class[] columns = new Class[0];
        switch (this.mode) {
            case "EWAY_GENERATED": {
                columns = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class};
                break;
            }
            case "GET_MACH_ACCESS": {
                columns = new Class[]{SerialNumberCellRenderer.class, String.class, Integer.class, Boolean.class};
            }
        }

        return columns[column];
    }

    /**
     * A row outside the list gives an empty string. An in-range row starts from null, which stays
     * the result for an unmatched column or unknown mode. Column 0 is the 1-based serial, so row 0
     * shows 1.
     */
    public final Object getValueAt(int row, int column) {
        Object ret = "";
        if (row >= 0 && row < this.rows.size()) {
            ret = null;
            switch (this.mode) {
                case "EWAY_GENERATED": {
                    // Each e-way row is a map keyed by field name, and every value is passed
                    // through StringUtils.toText before display.
                    LinkedHashMap map = (LinkedHashMap) this.rows.elementAt(row);
                    switch (column) {
                        case 0: {
                            ret = row + 1;
                            break;
                        }
                        case 1: {
                            ret = StringUtils.toText(map.get("ewbDate"));
                            break;
                        }
                        case 2: {
                            ret = StringUtils.toText(map.get("genGstin"));
                            break;
                        }
                        case 3: {
                            ret = StringUtils.toText(map.get("ewbNo"));
                            break;
                        }
                        case 4: {
                            ret = StringUtils.toText(map.get("docNo"));
                            break;
                        }
                        case 5: {
                            ret = StringUtils.toText(map.get("status"));
                            break;
                        }
                        case 6: {
                            ret = StringUtils.toText(map.get("docDate"));
                            break;
                        }
                        case 7: {
                            ret = StringUtils.toText(map.get("delPlace"));
                            break;
                        }
                        case 8: {
                            ret = StringUtils.toText(map.get("delPinCode"));
                            break;
                        }
                        case 9: {
                            ret = StringUtils.toText(map.get("delStateCode"));
                            break;
                        }
                        case 10: {
                            ret = StringUtils.toText(map.get("validUpto"));
                            break;
                        }
                        case 11: {
                            ret = StringUtils.toText(map.get("extendedTimes"));
                            break;
                        }
                        case 12: {
                            ret = StringUtils.toText(map.get("rejectStatus"));
                        }
                    }

                    return ret;
                }
                case "GET_MACH_ACCESS": {
                    // Machine-access rows supply the name, the count and the selected flag, which
                    // feeds the Boolean check column.
                    FlagRequest request = (FlagRequest) this.rows.elementAt(row);
                    switch (column) {
                        case 0: {
                            ret = row + 1;
                            break;
                        }
                        case 1: {
                            ret = request.getName();
                            break;
                        }
                        case 2: {
                            ret = request.getCount();
                            break;
                        }
                        case 3: {
                            ret = request.isSelected();
                        }
                    }

                    return ret;
                }
            }

            return ret;
        } else {
            return ret;
        }
    }

    public final void tableMouseClickedAction(MouseEvent event) {
    }

    public final void setTableAttributes() {
        this.itemsView.getTable().setColumnWidths(0, 45, 45);
    }

    /**
     * Refreshes the shared client cache only; it does not reload or redraw this table's rows.
     */
    public final void refreshTable() {
        ClientDataCache.getInstance();
        ClientDataCache.getInstance().refreshCache();
    }

    public final String getReportTitle() {
        return "";
    }

    /**
     * Ignores the passed value and inverts the row's selected flag; it casts to FlagRequest, so it
     * relies on only the machine-access check column being editable.
     */
    public final void setValueAt(Object value, int row, int column) {
        FlagRequest request = (FlagRequest) this.rows.get(row);
        request.setSelected(!request.isSelected());
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    // Toggles the selection of every row
    public final void getAddBtnAction() {
        // Every row gets the current allSelected value instead of being inverted one by one. From
        // the start, the first call writes true to all rows and the second writes false to all,
        // whatever each row held before.
        Iterator iterator = this.rows.iterator();

        while (iterator.hasNext()) {
            FlagRequest request = (FlagRequest) iterator.next();
            request.setSelected(this.allSelected);
        }

        this.allSelected = !this.allSelected;
        this.itemsView.getTable().refresh();
    }

    /**
     * A ResponseMessage replaces the rows with a new Vector of its data and takes its type text as
     * the mode. The handler is registered before the rows are passed in, and then the dialog is
     * shown centred. A ServerRequest only redisplays rows set earlier through setRows. Other
     * messages are ignored.
     */
    public final void handleMessage(Message message) {
        if (message instanceof ResponseMessage) {
            this.rows = new Vector();
            this.mode = ((ResponseMessage) message).getTypeText();
            this.itemsView.getTable().setHandler(this);
            this.rows.addAll(((ResponseMessage) message).getData());
            this.itemsView.getTable().setRows(this.rows);
            this.itemsView.getTable().setEnabled(true);
            this.itemsView.setLocation(ClientUtils.getCenteredLocation(this.itemsView.getSize()));
            this.itemsView.setVisible(true);
        } else if (message instanceof ServerRequest) {
            this.itemsView.getTable().setRows(this.rows);
            this.itemsView.getTable().setEnabled(true);
            this.itemsView.setLocation(ClientUtils.getCenteredLocation(this.itemsView.getSize()));
            this.itemsView.setVisible(true);
        }

    }

    /** = setMode (the finance context: "EWAY_GENERATED" for the e-way bill list reply). */
    public final void setType(String type) {
        setMode(type);
    }

    /** = setRows. */
    public final void setItems(Vector items) {
        setRows(items);
    }

    /** = handleMessage: the reply's request shows the rows set before. */
    public final void setResponse(ServerRequest request) {
        handleMessage(request);
    }
}
