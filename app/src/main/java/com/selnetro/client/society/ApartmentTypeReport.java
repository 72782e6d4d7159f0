package com.selnetro.client.society;

import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.ApartmentType;
import com.as.interfaces.AppartmentTypeListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Displays and manages the apartment/property type catalogue.
 * 
 * <p>
 * This class manages a table view of apartment types (properties) with their
 * various characteristics such as area, rooms, toilets, and facing directions.
 * It supports add, modify and delete operations and listens to updates for
 * apartment master records.
 * </p>
 * 
 * @see AsuiReportPanelTopComponent
 * @see ReportTableModel
 * @see ApartmentTypeListener
 */
public final class ApartmentTypeReport implements ReportTableModel, AppartmentTypeListener {
    /**
     * Package-private because ApartmentTypeMenuListener indexes this list directly by the table's
     * selected row.
     */
    Vector rows;
    SocietyMessageHandler controller;
    AsuiReportPanelTopComponent panel;
    private ActionListener menuListener = new ApartmentTypeMenuListener(this);

    /**
     * Constructor
     * 
     * @param controller SocietyMessageHandler instance
     * @param panel The panel to attach
     */
    public ApartmentTypeReport(SocietyMessageHandler controller, AsuiReportPanelTopComponent panel) {
        this.controller = controller;
        this.panel = panel;
        this.panel.getTableView().setDataSource(this);
        this.panel.setName(getReportTitle());
        reloadRows();
        // Popup menu actions for this table go to ApartmentTypeMenuListener.
        ToolbarRegistry.getInstance().register(402, this.panel.getTableView().getPopupMenu(),
                this.menuListener);
        // Registers for apartment type updates under "appartment_master_D". Of the callbacks, only
        // onMemberRemoved acts.
        this.controller.addAppartmentTypeListener("appartment_master_D", this);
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

    /**
     * Table events are not handled here.
     * 
     * @param evt Event of interest
     */
    public final void onMessage(Message evt) {
    }

    /**
     * Returns number of visible columns.
     * 
     * @return columns to show
     */
    public final int getVisibleColumnCount() {
        // Must equal the length of getColumnNames and getcolumnClass, which is 13 in both.
        return 13;
    }

    /**
     * Returns column headers.
     */
    public final String[] getColumnNames() {
        String[] columns = { "S.no.", "Property Name", "Super Area",
                "Cover Area", "Carpet Area", "Sanctioned Load", "Actual Load",
                "No. of Rooms", "No. Of Balcony", "Study Rooms",
                "No. of Toilets", "Servant Rooms", "Facing" };

        return columns;
    }

    /**
     * Column data class definitions.
     */
    @SuppressWarnings({ "rawtypes" })
    public final Class getcolumnClass(int col) {
        // Area and load columns are BigDecimal and count columns are Integer. The order must match
        // the cases in getValueAt; a col beyond 12 throws ArrayIndexOutOfBoundsException.
        Class[] cl = { SerialNumberCellRenderer.class, String.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, Integer.class, Integer.class, Integer.class,
                Integer.class, Integer.class, String.class };
        return cl[col];
    }

    /**
     * Returns cell value.
     * 
     * @param row Row number
     * @param col Column number
     * @return cell value
     */
    public final Object getValueAt(int row, int col) {
        // A row outside the loaded list shows as an empty string.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        ApartmentType member = (ApartmentType) rows.elementAt(row);
        Object toReturn = null;
        switch (col) {
            case 0:
                // The serial number is 1-based, so row 0 shows 1.
                toReturn = Integer.valueOf(row + 1);
                break;
            case 1:
                toReturn = member.getName();
                break;
            case 2:
                toReturn = member.getSuperArea();
                break;
            case 3:
                toReturn = member.getCoverArea();
                break;
            case 4:
                toReturn = member.getCarpetArea();
                break;
            case 5:
                toReturn = member.getSanctionedLoad();
                break;
            case 6:
                toReturn = member.getActualLoad();
                break;
            case 7:
                toReturn = member.getRooms();
                break;
            case 8:
                toReturn = member.getBalconies();
                break;
            case 9:
                toReturn = member.getStudyRooms();
                break;
            case 10:
                toReturn = member.getToilets();
                break;
            case 11:
                toReturn = member.getServantRooms();
                break;
            case 12:
                // This is the last case. Any col without a case returns null.
                toReturn = member.getFacing();
        }
        return toReturn;
    }

    /**
     * Mouse click handler.
     * 
     * @param e Mouse event
     */
    public final void tableMouseClickedAction(MouseEvent e) {

    }

    /**
     * Sets table column widths.
     */
    public final void setTableAttributes() {
        this.panel.getTableView().setColumnWidth(0, 45, 45);
    }

    /**
     * Reloads table.
     */
    public final void refreshTable() {
        reloadRows();
    }

    /**
     * Panel title.
     */
    public final String getReportTitle() {
        // Gives "Membership Type List" or "Appartment Type List".
        String title = FeatureFlags.isMembershipMode() ? "Membership" : "Appartment";
        title += " Type List";
        return title;
    }

    /**
     * Values not editable via this action.
     */
    public final void setValueAt(Object aValue, int row, int col) {

    }

    /**
     * Totals are shown only for the serial number column.
     * 
     * @return boolean
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    /**
     * No filters.
     * 
     * @return ComboBoxModel
     */
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Parent name reference.
     */
    public final String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Returns false because table cells cannot be edited.
     * 
     * @param row Row index
     * @param column Column index
     * @return false since cells are non-editable
     */
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Opens dialog to add new apartment type / property.
     */
    public final void getAddBtnAction() {
        ApartmentMasterDialog dialog = this.controller.getHelper().getApartmentMasterDialog(true);
        // The controller is registered under "Soc_Controller" before the dialog is shown.
        this.controller.addAppartmentTypeListener("Soc_Controller", this.controller);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        // The dialog title is fixed and does not follow the membership mode, unlike
        // getReportTitle.
        dialog.setTitle("Appartment Type : www.vendor.example");
        dialog.setVisible(true);
    }

    /**
     * Reloads the rows from the controller's apartment types and hands them to
     * the table.
     */
    private void reloadRows() {
        // The same Vector is kept and refilled across reloads.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }
        // Copies the elements at this moment, so later changes to the controller's list are not
        // reflected in rows until the next reload.
        rows.addAll(this.controller.getAppartmentTypes());
        this.panel.getTableView().setRows(rows);
    }

    /**
     * Called after member added. Not implemented in this context.
     * 
     * @param apartmentType apartment type added
     */
    @Override
    public final void appartmentTypeEntered(ApartmentType apartmentType) {

    }

    /**
     * Called after member updated. Not implemented in this context.
     * 
     * @param apartmentType apartment type updated
     */
    @Override
    public final void appartmentTypeEntryFailed(ApartmentType apartmentType) {
    }

    /**
     * Called after member property changed. Not implemented in this context.
     * 
     * @param apartmentType apartment type that changed
     */
    @Override
    public final void appartmentTypeChanged(ApartmentType apartmentType) {
    }

    /**
     * Removes the apartment type with the same id from the controller's list.
     * 
     * @param apartmentType The apartment type to be removed from the list
     */
    @Override
    public final void appartmentTypeDeleted(ApartmentType apartmentType) {
        // Only the first entry with a matching id is removed. The loop breaks right after
        // removeElement, so the index shift does not matter. The rows and the table are then
        // reloaded.
        for (int i = 0; i < this.controller.getAppartmentTypes().size(); i++) {
            ApartmentType mst = (ApartmentType) this.controller
                    .getAppartmentTypes().elementAt(i);
            if (mst.getId() == apartmentType.getId()) {
                this.controller.getAppartmentTypes().removeElement(mst);
                break;
            }
        }
        reloadRows();
    }

    /**
     * Called after member status changed. Not implemented in this context.
     * 
     * @param apartmentType apartment type whose status changed
     */
    @Override
    public final void appartmentTypeNameExists(ApartmentType apartmentType) {

    }

    /**
     * Called when action performed on member. Not implemented in this context.
     * 
     * @param apartmentType apartment type for action
     */
    @Override
    public final void appartmentTypeChangeFailed(ApartmentType apartmentType) {

    }
}
