package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.LedgerInfoRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;

/**
 * Displays the member or apartment list report with context menu actions for
 * modify and bulk operations.
 */
public final class MemberListReport implements ReportTableModel {
    /**
     * The shared number settings are fetched once here, when the report is built.
     */
    private final ValueFormatter settings;
    private Vector rows;
    SocietyMessageHandler controller;
    AsuiReportPanelTopComponent panel;
    /**
     * Holds a reference back to this report and reads panel and controller only when a menu item
     * fires, so it can be created before the constructor assigns them.
     */
    private final ActionListener menuListener = new MemberMenuListener(this);

    /**
     * Constructor
     * 
     * @param controller SocietyMessageHandler instance
     * @param panel      The panel to attach
     */
    public MemberListReport(SocietyMessageHandler controller, AsuiReportPanelTopComponent panel) {
        this.controller = controller;
        settings = ClientDataCache.getInstance().getMenuState();
        this.panel = panel;
        // The panel must be assigned before reloadRows, which hands the rows to this panel's table
        // view.
        this.panel.getTableView().setDataSource(this);
        this.panel.setName(getReportTitle());
        reloadRows();
        // Popup menu actions for this table go to MemberMenuListener.
        ToolbarRegistry.getInstance().register(400, this.panel.getTableView().getPopupMenu(),
                this.menuListener);
    }

    /**
     * Number of visible columns.
     */
    public final int getVisibleColumnCount() {
        // Must equal the length of getColumnNames and getcolumnClass, which is 17 in both.
        return 17;
    }

    /**
     * Column name headers.
     */
    public final String[] getColumnNames() {
        // Columns 6, 7 and 11 change only their header with the mode; getValueAt fills them from
        // the same getters in both modes.
        return new String[] { "S.no", "Heading", "Addressing Name", "Occupancy", "Contact No", "Mobile No.",
                FeatureFlags.isMembershipMode() ? "Category" : "Tower",
                FeatureFlags.isMembershipMode() ? "Designation" : "Floor", "e-mail", "Type", "Billing address",
                FeatureFlags.isMembershipMode() ? "Firm Name" : "Intercom no.", "Op Bal", "C Bal", "Joining",
                "Responsible", "Block" };
    }

    /**
     * Returns column class type for table cell rendering.
     * 
     * @param col Column number
     * @return Class object representing column data type
     */
    @SuppressWarnings("rawtypes")
    public final Class getcolumnClass(int col) {
        // Index order must match the cases in getValueAt. A col outside 0..16 throws
        // ArrayIndexOutOfBoundsException.
        Class[] cl = { SerialNumberCellRenderer.class, String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, BigDecimal.class, BigDecimal.class,
                Date.class, String.class, Boolean.class };
        return cl[col];
    }

    /**
     * Gets value at specific cell.
     * 
     * @param row Row index
     * @param col Column index
     * @return Object value for the specified cell
     */
    public final Object getValueAt(int row, int col) {
        // A row outside the loaded list shows as an empty string instead of throwing.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        ChargeItem member = (ChargeItem) rows.elementAt(row);
        Object toReturn = null;
        switch (col) {
            case 0:
                // The serial number is 1-based, so row 0 shows 1.
                toReturn = Integer.valueOf(row + 1);
                break;
            case 1:
                // An id of zero or less means no bill, and the cell is blank. Unlike column 15, a
                // positive id is dereferenced directly, so it must resolve to a bill.
                if (member.getId() > 0) {
                    toReturn = this.controller.getBillById(member.getId()).getName();
                } else {
                    toReturn = "";
                }
                break;
            case 2:
                toReturn = member.getAddressingName();
                break;
            case 3:
                toReturn = DropdownOptions.getOccupancyName(member.getOccupancy());
                break;
            case 4:
                toReturn = member.getContactNo();
                break;
            case 5:
                toReturn = member.getMobileNo();
                break;
            case 6:
                if (member.getTowerId() > 0) {
                    toReturn = ClientDataCache.getInstance().findAccountGroupById(member.getTowerId()).getDisplayName();
                } else {
                    toReturn = "";
                }
                break;
            case 7:
                toReturn = member.getFloor();
                break;
            case 8:
                toReturn = member.getEmail();
                break;
            case 9:
                if (member.getTypeId() > 0) {
                    toReturn = this.controller.getAppartmentType(member.getTypeId()).getName();
                } else {
                    toReturn = "";
                }
                break;
            case 10:
                toReturn = member.getBillingAddress();
                break;
            case 11:
                toReturn = member.getIntercomNo();
                break;
            case 12:
                // Both balance columns go through the default formatter before display and are
                // totalled (see showTotalForColumn).
                BigDecimal amount = member.getOpeningBalance();
                toReturn = AdcNumberFormatter.getDefault().setAmount(amount);
                break;
            case 13:
                amount = member.getClosingBalance();
                toReturn = AdcNumberFormatter.getDefault().setAmount(amount);
                break;
            case 14:
                toReturn = member.getJoiningDate();
                break;
            case 15:
                if (member.getResponsibleId() > 0) {
                    // A positive responsible id with no matching bill also shows blank.
                    if (controller.getBillById(member.getResponsibleId()) != null) {
                        toReturn = this.controller.getBillById(member.getResponsibleId()).getName();
                    } else {
                        toReturn = "";
                    }
                } else {
                    toReturn = "";
                }
                break;
            case 16:
                // Boolean, matching the class declared for column 16.
                toReturn = member.isBlocked();
                break;
        }
        // A col with no case, beyond 16, returns null.
        return toReturn;
    }

    /**
     * On a double left click, requests the ledger details linked to the first
     * selected member.
     * 
     * @param e MouseEvent triggered by the click
     */
    public final void tableMouseClickedAction(MouseEvent e) {
        // Only a double click with the left button acts, and only while a row is selected. The
        // first selected row is used.
        if (e.getClickCount() == 2 && (e.getButton() == MouseEvent.BUTTON1) && !this.panel.getTableView().getSelectedRows().isEmpty()) {
            ChargeItem member = (ChargeItem) this.panel.getTableView().getSelectedRows().elementAt(0);
            // Looked up through the member's linked account id. The request is built from that
            // looked-up record, not from the member row, and nothing is sent when the lookup
            // returns null.
            ChargeItem charge = this.controller.getBillById(member.getLinkedAccountId());

            if (charge != null) {
                LedgerInfoRequest msg = new LedgerInfoRequest();
                msg.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
                msg.setUserName(ClientDataCache.getInstance().getCurrentUser().getUserName());
                msg.setAccountId(charge.getId());
                msg.setLinkedAccountId(charge.getLinkedAccountId());
                msg.setBillingAddress(charge.getBillingAddress());
                msg.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCompanyCode());
                msg.setRequestMode("A");
                ClientDataCache.getInstance().submitRequest(msg);
            }
        }
    }

    /**
     * Updates column width and other table attributes.
     */
    public final void setTableAttributes() {
        this.panel.getTableView().setColumnWidth(0, 45, 45);
        // Index 14 is the Joining column; keep it in step with the column order.
        this.panel.getTableView().setColumnRenderer(14, new DateCellRenderer());
    }

    /**
     * Refreshes table display after user interaction or external update.
     */
    public final void refreshTable() {
        reloadRows();
    }

    /**
     * Returns title for this report based on current mode.
     * 
     * @return Report title string
     */
    public final String getReportTitle() {
        return FeatureFlags.isMembershipMode() ? "Member List Report" : "Appartment List Report";
    }

    /**
     * Sets value at given cell (not implemented for read-only table).
     * 
     * @param aValue Value to set
     * @param row    Row index
     * @param col    Column index
     */
    public final void setValueAt(Object aValue, int row, int col) {
    }

    /**
     * Determines whether totals should appear at given column.
     * 
     * @param col Column number
     * @return true for the serial number and balance columns
     */
    public final boolean showTotalForColumn(int col) {
        // Totals cover the serial number and the opening and closing balance columns (12 and 13).
        if (col == 0 || col == 13 || col == 12) {
            return true;
        }
        return false;
    }

    /**
     * Returns the filter model.
     * 
     * @return null, this report has none
     */
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    /** Called when row count changes — ignored here. */
    public final void onIndexChanged(int count) {
    }

    /** Called when flag changes — ignored here. */
    public final void onToggle(Boolean flag) {
    }

    /** Called when table refreshed — ignored here. */
    public final void onRefresh() {
    }

    /** Returns parent class name for context reference. */
    public final String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Returns if cell editing allowed.
     * 
     * @param row Row index
     * @param column Column index
     * @return false because table is read-only
     */
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    /** Open add dialog to create member. */
    public final void getAddBtnAction() {
        GuildDialog dialog = this.controller.getHelper().getGuildDialog(true);
        // The controller is registered under "Soc_Controller" each time the dialog is opened.
        this.controller.addAppartmentListener("Soc_Controller", this.controller);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        // Clears any values left in the form so an add starts empty.
        dialog.resetForm();
        dialog.setVisible(true);
    }

    /** Reloads the members flagged "T" and refreshes table view. */
    private void reloadRows() {
        // The same Vector is kept and refilled, so getValueAt and the table view keep reading one
        // list across reloads.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        Vector<ChargeItem> charges = ClientDataCache.getInstance().getAppartments();

        // Only ledgers whose active flag equals "T" are listed. getActiveFlag() must not return
        // null, or equals throws.
        rows.addAll(charges.stream().filter(c -> c.getActiveFlag().equals("T")).collect(Collectors.toList()));

        this.panel.getTableView().setRows(rows);
    }

    /**
     * Table events are not handled here.
     * 
     * @param evt Event of interest
     */
    public final void onMessage(Message evt) {
    }
}
