/*
 * Builds a read-only report of the controller's items, with one row per distinct item id, and lets
 * the user open a rate-change dialog for the selected rows. The constructor makes this object the
 * table panel's data source, fills the rows through loadRows and adds a popup menu entry;
 * refreshTable later runs loadRows again. loadRows collapses the controller's stock entries by
 * item id, resolves each id to an ItemRecord and keeps those whose type id is not 21. The row
 * vector therefore holds ItemRecord objects, and both getValueAt and changeTranRate cast to that
 * type. The column names, classes and visible count all describe the same six columns.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.StockEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRecord;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/*
 * Report model listing each distinct item of the controller's item list,
 * leaving out items of type 21
 */
public final class AllocationItemReport implements com.as.interfaces.UiFiles.ReportTableModel {

    private JewelMessageHandler controller;
    private String reportTitle;
    /**
     * Table rows, each an ItemRecord. Created on the first loadRows, then cleared and refilled in
     * place, so the panel keeps one vector reference.
     */
    private Vector rows = null;
    private AsuiReportPanelTopComponent grid;
    private ValueFormatter numberParser;
    /**
     * Maps each item id to the last stock entry seen with it. Rebuilt on every load and used only
     * to drop duplicate ids.
     */
    private Hashtable<Long, StockEntry> rowsById = null;
    private JMenuItem changeRateItem;

    public AllocationItemReport(JewelMessageHandler controller, AsuiReportPanelTopComponent grid) {
        this.controller = controller;
        this.grid = grid;
        // rows is still null at this first setRows call. loadRows below creates and fills the
        // vector and hands it to the panel again.
        this.grid.getTablePanel().setDataSource(this);
        this.grid.getTablePanel().setRows(this.rows);
        numberParser = controller.getFormatter();
        reportTitle = "Allocation Item List Report";
        loadRows();
        this.grid.getTablePanel().setEditable(false);
        this.changeRateItem = new JMenuItem();

        this.changeRateItem.setText("Change Tran Rate");
        // The menu item's action goes to a listener that wraps this report.
        this.changeRateItem.addActionListener(new DelegatingActionListener(this));

        this.grid.getTablePanel().getPopupMenu().add(this.changeRateItem);

    }

    /**
     * Works only when at least one row is selected. The selected entries are copied into a new
     * vector, cast to ItemRecord as loadRows stores them, and given to the shared TranRateDialog
     * instance before it opens. With no selection, it shows a message instead.
     */
    public final void changeTranRate() {
        if (this.grid.getTablePanel().getSelectedRow() >= 0) {
            Vector totalitems = new Vector();
            Vector vec = this.grid.getTablePanel().getSelectedEntries();
            for (int i = 0; i < vec.size(); i++) {
                totalitems.add((ItemRecord) vec.elementAt(i));
            }
            if (totalitems.size() > 0) {

                TranRateDialog trate = TranRateDialog.getInstance();
                trate.setItems(totalitems);
                trate.showRenameDialog("ITranChange");
            }
        } else {
            MessageDialogs.showInfo(grid, "Please select a row first");
        }

    }

    /**
     * Rebuilds the rows from the controller's item list. Example: stock entries with ids 5, 7, 5
     * produce two rows, unless one of those products has type id 21. In that case only the other
     * remains.
     */
    private void loadRows() {
        Vector itemVec = this.controller.getItemList();
        if (this.rowsById == null) {
            this.rowsById = new Hashtable<Long, StockEntry>();
        } else {
            this.rowsById.clear();
        }
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }

        /*
         * Collapse duplicate item ids, then skip items of type 21
         */
        for (int i = 0; i < itemVec.size(); i++) {
            StockEntry stk = (StockEntry) itemVec.elementAt(i);
            // put overwrites, so for a duplicate id the later stock entry replaces the earlier
            // one.
            this.rowsById.put(stk.getItemId(), stk);
        }
        // Hashtable enumeration order is unspecified, so the rows do not keep the controller
        // list's order.
        Enumeration<StockEntry> enums = this.rowsById.elements();
        while (enums.hasMoreElements()) {
            StockEntry stk = enums.nextElement();
            // Each row holds the product record looked up by id, not the stock entry itself.
            ItemRecord item = this.controller.getProductById(stk.getItemId());
            if (item.getTypeId() != 21L) {
                this.rows.add(item);
            }
        }
        this.grid.getTablePanel().setRows(this.rows);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(Message message) {
    }

    /**
     * Only the serial-number column asks for a total.
     */
    @Override
    public final boolean showTotalForColumn(int int1) {
        if (int1 == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String[] getColumnNames() {
        String[] columns = {"S.No", "Group", "Item Name", "Cetsh No.", "Unit", "Item Rate"};
        return columns;
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final void onToggle(Boolean editable) {
    }

    @Override
    public final int getVisibleColumnCount() {
        return 6;
    }

    public final Class getcolumnClass(int int1) {
        // Column 0 reports a renderer class rather than a value type. An index past 5 throws
        // ArrayIndexOutOfBoundsException.
        Class[] clsssArray = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, BigDecimal.class};
        return clsssArray[int1];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // Returns an empty string for a row outside the current list.
        if (row < 0 || row >= this.rows.size()) {
            return "";
        }
        ItemRecord item = (ItemRecord) rows.elementAt(row);
        switch (column) {
            case 0:
                // The serial number is 1-based: row 0 shows 1.
                return row + 1;
            case 1:
                long grpId = item.getGroupId();
                // The group name comes from the controller's group map, keyed by the row's group
                // id.
                ItemGroup tran = controller.getGroupsById().get(grpId);
                return tran.getName();
            case 2:
                // The name is read again from the controller by id. An id of 0 or less shows
                // blank.
                if (item.getItemId() > 0L) {
                    return this.controller.getProductById(item.getItemId()).getItemName();
                } else {
                    return "";
                }
            case 3:
                if (item.getCetshNo() != null) {
                    return item.getCetshNo();
                } else {
                    return "";
                }
            case 4:
                if (item.getUnit() > 0L) {
                    // Unit ids above 0 are turned into names through the shared client data cache;
                    // other ids show blank.
                    return ClientDataCache.getInstance().getUnitName(item.getUnit());
                } else {
                    return "";
                }
            case 5:
                BigDecimal amount = item.getRate();
                return AdcNumberFormatter.getDefault().setAmount(amount);
        }
        return null;
    }

    @Override
    public final void setValueAt(Object object, int int1, int int2) {
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public final void onIndexChanged(int tab) {
    }

    @Override
    public final void setTableAttributes() {
        // Sets the serial-number column's width to 45 through the panel's setColumnWidth.
        grid.getTablePanel().setColumnWidth(0, 45, 45);
    }

    @Override
    public final void refreshTable() {
        // Reloads from the controller's current item list, reusing the same row vector.
        loadRows();
    }

    @Override
    public final String getReportTitle() {
        return reportTitle;
    }

    @Override
    public final String getParentName() {
        // Returns the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }
}
