/*
 * Table model for the tower list report. It fills its rows from the account groups in
 * ClientDataCache whose group type is "T" and pushes them into the report panel's table. It also
 * attaches a RenameActionListener to the table's popup menu under code 401. Rows are rebuilt only
 * at construction and in refreshTable.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AccountGroup;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;

final class TowerListModel implements ReportTableModel {

    /**
     * Package-private so that RenameActionListener can read the selected group by row index; it
     * holds only AccountGroup elements.
     */
    Vector rows;
    SocietyMessageHandler controller;
    AsuiReportPanelTopComponent table;
    private ActionListener renameListener;

    public TowerListModel(final SocietyMessageHandler cntrlr, final AsuiReportPanelTopComponent table) {
        // The listener is created before the fields are set. It only stores this model and reads
        // the fields later, when a menu item fires.
        this.renameListener = new RenameActionListener(this);

        this.controller = cntrlr;
        ClientDataCache.getInstance();
        (this.table = table).getTable().setDataSource(this);

        this.reloadRows();
        ToolbarRegistry.getInstance().register(401, this.table.getTable().getPopupMenu(), this.renameListener);
    }

    public final void applyOption(final int val) {
    }

    public final void applyFlag(final Boolean val) {
    }

    public final void onReset() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    public final void onMessage(final Message e) {
    }

    public final boolean showTotalForColumn(final int column_index) {
        // Only the first column, the serial number, is marked for a total.
        return column_index == 0;
    }

    public final String[] getColumnNames() {
        return new String[] {"S.no.", "Tower Name", "Parent Name"};
    }

    public final boolean isCellEditable(final int row_index, final int column_index) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 3;
    }

    public final Class getcolumnClass(final int column_index) {
        // The array has three entries, so a column index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[] {SerialNumberCellRenderer.class, String.class, String.class}[column_index];
    }

    public final Object getValueAt(final int row_index, final int column_index) {
        // A row outside the vector gives an empty string, while a valid row with an unknown column
        // gives null. Column 0 is 1-based, so row 0 shows 1; column 2 always shows the text Tower.
        if (row_index >= 0 && row_index < this.rows.size()) {
            final AccountGroup ggp = (AccountGroup) this.rows.elementAt(row_index);
            switch (column_index) {
                case 0:
                    return row_index + 1;
                case 1:
                    return ggp.getName();
                case 2:
                    return "Tower";
                default:
                    return null;
            }
        }
        return "";
    }

    public final void tableMouseClickedAction(final MouseEvent evt) {
    }

    public final void setTableAttributes() {
        this.table.getTable().setColumnWidth(0, 45, 45);
    }

    public final void refreshTable() {
        this.reloadRows();
    }

    public final String getReportTitle() {
        return ClientSettings.isAssociationMode() ? "Member Category Report" : "Tower List Report";
    }

    public final void setValueAt(final Object newValue, final int row_index, final int col_index) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Puts the GroupMasterDialog singleton into Tower_Group mode with parent Tower; it does not
     * show the dialog.
     */
    public final void getAddBtnAction() {
        final GroupMasterDialog createTCBcdDialog = GroupMasterDialog.getInstance();
        createTCBcdDialog.setMode("Tower_Group");
        createTCBcdDialog.setParentName("Tower");
    }

    // keeps only the groups of type "T" (towers)
    private void reloadRows() {
        // The same Vector is cleared and refilled rather than replaced, so the table, which was
        // given this vector earlier, sees the new contents.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }
        final Enumeration groups = ClientDataCache.getInstance().getAccountGroups().elements();
        while (groups.hasMoreElements()) {
            final AccountGroup ab = (AccountGroup) groups.nextElement();
            // Groups with a null type are skipped by the null check before equals is called.
            if (ab.getGroupType() != null && ab.getGroupType().equals("T")) {
                this.rows.add(ab);
            }
        }
        this.table.getTable().setRows(this.rows);
    }
}
