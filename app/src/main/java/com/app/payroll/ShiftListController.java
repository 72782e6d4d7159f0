/*
 * Shows the payroll manager's shifts in a report table and handles that table's popup-menu
 * commands and clicks. The constructor registers this object as the table source, fills the rows
 * vector from payroll.getShifts and hooks menuListener into the popup menu through
 * ToolbarRegistry. The table panel then calls getValueAt for each cell, which also checks
 * PayrollCache for the shift's schedules; refreshTable refills the same vector. Menu commands and
 * clicks resolve the selected row to a ShiftMessage to request a break relation, send a deletion,
 * open the time-deduction window or build a schedule tooltip.
 */
package com.app.payroll;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Message;
import com.as.common.messages.ShiftBreakEntry;
import com.as.common.messages.ShiftMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.TimeCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JTable;

public final class ShiftListController implements ReportTableModel {

    private final PayrollManager payroll;
    private final AsuiReportPanelTopComponent listView;
    private Vector rows;

    /**
     * Commands are chosen by trimmed menu text compared without regard to case, so the menu labels
     * must match these strings; each command requires a selected row and otherwise shows an error.
     */
    private final ActionListener menuListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (!(e.getSource() instanceof JMenuItem)) return;
            JMenuItem menu = (JMenuItem) e.getSource();
            if (menu.getText().trim().equalsIgnoreCase("Add Break")) {
                if (listView.getTablePanel().getSelectedRow() >= 0) {
                    // The selected shift's id is wrapped in a one-element vector and handed to
                    // BreakRelationRequester with the BREAK_RELATION request type.
                    Vector _sglIds = new Vector();
                    _sglIds.add(((ShiftMessage) rows.elementAt(listView.getTablePanel().getSelectedRow())).getShiftId());
                    if (!_sglIds.isEmpty()) {
                        BreakRelationRequester instance = BreakRelationRequester.getInstance();
                        instance.setRequestType("BREAK_RELATION");
                        instance.setItems(_sglIds);
                    }
                } else MessageDialogs.showError(listView, "Please Select a row First.");
            } else if (menu.getText().trim().equalsIgnoreCase("Delete Shift")) {
                if (listView.getTablePanel().getSelectedRow() >= 0) {
                    ShiftMessage entryItem = (ShiftMessage) rows.elementAt(listView.getTablePanel().getSelectedRow());
                    // The row's own ShiftMessage is flagged for deletion and sent; this code does
                    // not remove it from rows, so the table changes only after a reload.
                    entryItem.setDeletionRequest(true);
                    entryItem.setModuleName("PAYROLL");
                    payroll.sendMessage(entryItem);
                } else {
                    MessageDialogs.showError(listView, "Please Select a row First.");
                }
            } else if (menu.getText().trim().equalsIgnoreCase("Show Schedule")) {
                if (listView.getTablePanel().getSelectedRow() < 0) {
                    MessageDialogs.showError(listView, "Please Select a row First.");
                    return;
                }
                // A null schedule vector from PayrollCache means there is nothing to show;
                // otherwise the time-deduction window opens in MODIFY_TIME_DEDUCTION mode with
                // this shift loaded.
                ShiftMessage entryItem = (ShiftMessage) listView.getTablePanel().getSelectedItems().get(0);
                Vector<ShiftMessage> scheduleItems = PayrollCache.getInstance().getSchedules(entryItem.getShiftId());
                if (scheduleItems == null) {
                    MessageDialogs.showError(listView, "No data to show.");
                    return;
                }
                TimeDeductionWindow window = TimeDeductionWindow.getInstance("MODIFY_TIME_DEDUCTION");
                window.loadSchedule(entryItem);
                window.setVisible(true);
            }
        }
    };

    public ShiftListController(PayrollManager payroll,
            AsuiReportPanelTopComponent listView) {
        this.payroll = payroll;
        this.listView = listView;
        // The vector exists before reloadRows, so reloadRows clears and refills this same object
        // instead of replacing it, and the table keeps one list for its lifetime.
        this.rows = new Vector();
        this.listView.getTablePanel().setTableSource(this);
        this.reloadRows();
        this.listView.getTablePanel().setRows(this.rows);
        this.listView.getActionButton().setVisible(false);
        // attach the shift menu entries to the table's popup menu
        ToolbarRegistry.getInstance().register(386,
                listView.getTablePanel().getPopupMenu(), menuListener);
    }

    @Override
    public void onDataLoaded(Message bean) {

    }

    /**
     * Array positions match getColumnNames, so an index of 10 or more throws
     * ArrayIndexOutOfBoundsException; column 9 is Boolean to match the printRequest flag returned
     * by getValueAt.
     */
    @Override
    public Class getcolumnClass(int column) {
        Class[] values = new Class[]{
            SerialNumberCellRenderer.class,
            String.class,
            Long.class,
            Long.class,
            Long.class,
            Long.class,
            Long.class,
            String.class,
            String.class,
            Boolean.class
        };
        return values[column];
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{
            "S.no.",
            "Shift Name",
            "Shift Duration(Minute)",
            "Shift Start From",
            "Shift Start To",
            "Shift End From",
            "Shift End To",
            "Remarks",
            "Breaks",
            "Deduction Data"
        };
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the ten names and ten classes defined above.
        return 10;
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the serial-number column asks for a total.
        if (column == 0) {
            return true;
        }
        return false;
    }

    /**
     * Each call looks up the shift's schedules and stores the result on the row, so column 9 shows
     * true exactly when PayrollCache returns a non-null schedule vector; column 0 is one-based, so
     * row 0 shows 1.
     */
    @Override
    public Object getValueAt(int row, int column) {
        ShiftMessage entryItem = (ShiftMessage) rows.elementAt(row);
        Vector scheduleItems = PayrollCache.getInstance().getSchedules(entryItem.getShiftId());
        entryItem.setPrintRequest(scheduleItems != null);
        switch (column) {
            case 0:
                return (row + 1);
            case 1:
                return entryItem.getShiftName();
            case 2:
                return entryItem.getDuration();
            case 3:
                return entryItem.getStartFrom();
            case 4:
                return entryItem.getStartTo();
            case 5:
                return entryItem.getEndFrom();
            case 6:
                return entryItem.getEndTo();
            case 7:
                return entryItem.getRemarks();
            case 8:
                // Breaks with an id above 0 map to their name through payroll.getBreakName and the
                // others to an empty string; the list's toString without brackets gives, for
                // example, "Lunch, Tea" for two named breaks.
                Vector breaks = entryItem.getBreaks();
                if (breaks == null) return "";
                List breaksList = (List) breaks.stream().map((entry) -> {
                    ShiftBreakEntry breakEntry = (ShiftBreakEntry) entry;
                    return breakEntry.getBreakId() > 0L ? payroll.getBreakName(breakEntry.getBreakId()) : "";
                }).collect(Collectors.toList());
                return breaksList.toString().replace("[", "").replace("]", "");
            case 9:
                return entryItem.isPrintRequest();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
        // Only a single left click with a row selected updates the tooltip, which is set on the
        // whole table, so it stays the same for every cell until the next such click.
        int selectedRow = listView.getTablePanel().getSelectedRow();
        if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1) {
            if (selectedRow >= 0) {
                JTable table = listView.getTablePanel().getTable();
                String toolTip = "";
                ShiftMessage entryItem = (ShiftMessage) listView.getTablePanel().getSelectedItems().elementAt(0);
                Vector<ShiftMessage> scheduleItems = PayrollCache.getInstance().getSchedules(entryItem.getShiftId());
                if (scheduleItems != null && scheduleItems.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Each schedule adds one line "startFrom - endFrom = duration"; the newlines
                    // later become <br> inside a bold HTML tooltip.
                    scheduleItems.forEach((ShiftMessage scheduleItem) -> {
                        String item = scheduleItem.getStartFrom()
                        + " - " + scheduleItem.getEndFrom()
                        + " = " + scheduleItem.getDuration() + "\n";
                        builder.append(item);
                    });
                    toolTip = builder.toString();
                }
                // With no schedules the text stays empty, which clears any earlier tooltip.
                toolTip = (toolTip == null || toolTip.isEmpty())
                        ? ""
                        : (("<html>")
                        + ("<b>" + toolTip.replaceAll("\n", "<br>") + "</b>"))
                        + ("</html>");
                table.setToolTipText(toolTip);
            }
        }
    }

    @Override
    public void onToggle(Boolean state) {
    }

    @Override
    public void setTableAttributes() {
        // Column 0 gets a fixed width of 45, and the four start/end time columns (3 to 6) are
        // drawn with TimeCellRenderer.
        listView.getTablePanel().setColumnWidth(0, 45, 45);
        listView.getTablePanel().setColumnRenderer(3, new TimeCellRenderer());
        listView.getTablePanel().setColumnRenderer(4, new TimeCellRenderer());
        listView.getTablePanel().setColumnRenderer(5, new TimeCellRenderer());
        listView.getTablePanel().setColumnRenderer(6, new TimeCellRenderer());
    }

    @Override
    public void onRowSelected(int rowIndex) {
    }

    @Override
    public ComboBoxModel getFilterModel() {
        return null;
    }

    @Override
    public void refreshTable() {
        reloadRows();
    }

    @Override
    public void onWindowClosed() {
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public String getReportTitle() {
        return "Shift Schedule List";
    }

    @Override
    public void getAddBtnAction() {
        // The shift dialog comes from the manager's actions and is centred from its own size
        // before being shown.
        ShiftEntryDialog dialog = payroll.getActions().createShiftDialog(true);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * The same vector is cleared and refilled from payroll.getShifts, then passed to the table
     * panel again so it shows the new contents; addAll requires getShifts to return a non-null
     * collection.
     */
    private void reloadRows() {
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }
        rows.addAll(payroll.getShifts());
        listView.getTablePanel().setRows(rows);
    }

}
