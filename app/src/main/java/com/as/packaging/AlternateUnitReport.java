/*
 * Loads the registry's packaging entries into one vector that backs a report table, and turns each
 * entry into eight display columns by resolving its item, type, style and unit ids through the
 * module and the registry. The constructor makes this object the table's model, hides the panel,
 * then fills the rows. Both refreshTable and onMessage rerun the same load, and the Add action
 * opens the packaging dialog from the module's factory.
 */
package com.as.packaging;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.ModuleDescriptor;
import com.as.common.Unit;
import com.as.common.messages.PackagingEntry;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Read-only report of all packaging entries shown in a ReportContext table. Its Add action opens
 * the alternate unit dialog.
 */
public final class AlternateUnitReport implements ReportTableModel {

    /**
     * Supplies item names through findPackageById in getValueAt and the dialog factory in
     * getAddBtnAction.
     */
    private PackagingModule context = null;
    private AsuiReportPanelTopComponent tablePanel = null;
    private ValueFormatter formatter;
    private String reportTitle = "Item Alternate Unit Relation";
    /**
     * Created once by the first loadRows call and then cleared and refilled in place, so the table
     * always holds this same vector.
     */
    private Vector rows;

    public AlternateUnitReport(PackagingModule context, AsuiReportPanelTopComponent tablePanel) {
        new ActionCommandListener(this);
        this.context = context;
        this.tablePanel = tablePanel;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        // The table is pointed at this model before loadRows runs, so it can use these column
        // definitions when the rows arrive.
        this.tablePanel.getTable().setReport(this);
        this.tablePanel.getPanel().setVisible(false);
        loadRows();
    }

    /**
     * Same refill-in-place logic as the dialog's reloadRows, reading the same registry entries.
     */
    private void loadRows() {
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        Vector itemRows = ClientDataCache.getInstance().getPackagingEntries();

        if (itemRows != null && !itemRows.isEmpty()) {
            rows.addAll(itemRows);
        }
        // The same vector is handed over again after each refill so the table picks up the new
        // contents.
        tablePanel.getTable().setRows(rows);
    }

    @Override
    public final boolean showTotalForColumn(int col) {
       // Columns 0, 4 and 5 are flagged for totals, whereas the dialog flags only column 0.
       if (col == 0 || col == 4 || col == 5) {
            return true;
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {

        String[] columns = {"S.No.", "Item Name", "Type", "Style", "Unit", "Alt Unit", "Qty", "Alt Qty"};
        return columns;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        return 8;
    }

    /**
     * The index must be 0 to 7. Any other value throws ArrayIndexOutOfBoundsException. Column 0 is
     * typed as the serial-number renderer class and the two quantity columns as BigDecimal.
     */
    @Override
    public final Class getcolumnClass(int index) {
        Class<?>[] columnClass = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
            String.class, BigDecimal.class, BigDecimal.class};
        return columnClass[index];
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        // rowIndex must fall within rows. The serial number in column 0 is one-based, so row 0
        // shows 1.
        PackagingEntry row = (PackagingEntry) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                // Item id 0 shows as "All" and unit id 0 blank, as in the dialog; an unresolved
                // item, type or style shows an empty name.
                return context.findPackageById(row.getItemId()) == null ? (row.getItemId() == 0 ? "All" : "")
                        : context.findPackageById(row.getItemId()).getName();
            case 2:
                // Type and style ids are looked up by id in the registry maps. A missing entry
                // shows as an empty string, not an exception.
                return ClientDataCache.getInstance().getTypesById().get(row.getTypeId()) == null ? ""
                        : ((ItemType) ClientDataCache.getInstance().getTypesById().get(row.getTypeId())).getName();
            case 3:
                return ClientDataCache.getInstance().getStylesById().get(row.getStyleId()) == null ? ""
                        : ClientDataCache.getInstance().getStylesById().get(row.getStyleId()).getName();
            case 4:
                return row.getUnitId() == 0 ? "" : ((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getUnitId())).getDisplayName();
            case 5:
                // The alternate unit id is looked up with no zero check, so it must be present in
                // the registry's unit map.
                return ((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getAltUnitId())).getDisplayName();
            case 6:
                 // With unit id 0 there is no conversion factor, so the raw quantity goes through
                 // the default formatter. Otherwise the quantity is formatted with that unit's
                 // conversion factor.
                 return row.getUnitId() == 0 ? AdcNumberFormatter.getDefault().setAmount(row.getQty()) : formatter.formatQuantity(((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getUnitId())).getConversionFactor(), row.getQty());
            case 7:
                 // The alternate quantity is always formatted with the alternate unit's conversion
                 // factor, so that unit must resolve here too.
                 return formatter.formatQuantity(((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getAltUnitId())).getConversionFactor(), row.getAltQty());
    }
    // A column index outside 0 to 7 returns an empty string.
    return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public final void setTableAttributes() {
        tablePanel.getTable().setColumnWidth(0, 45, 45);
    }

    /**
     * Same full reload that onMessage performs.
     */
    @Override
    public final void refreshTable() {
        loadRows();
    }

    @Override
    public final String getReportTitle() {
        return reportTitle;
    }

    /**
     * No-op. This report reacts only to data messages and refresh requests.
     */
    @Override
    public final void onIndexChanged(int rows) {
    }

    /**
     * Returns null, so this report provides no combo box model.
     */
    @Override
    public final ComboBoxModel getComboBoxModel(){
        return null;
    }

    /**
     * Any data change reloads every row from the registry.
     */
    @Override
    public final void onMessage(com.as.common.Message data) {

        loadRows();
    }

    @Override
    public final void onToggle(Boolean is) {
    }

    @Override
    public final void setValueAt(Object o, int rowIndex, int columnIndex) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final String getParentName() {
        return this.getClass().getName();
    }
    
    @Override
    public final void getAddBtnAction() {
        // Returns the cached dialog while one is open, so repeated clicks re-centre and show the
        // same instance.
        AlternateUnitDialog altUnitDialog = context.getFactory().getDialog(true);
        // Centring uses the size set by pack() in the dialog constructor.
        altUnitDialog.setLocation(ClientUtils.centerInScreen(altUnitDialog.getSize()));
        altUnitDialog.setTitle("Alternate Unit Rellation Dilaog : www.vendor.example");
        altUnitDialog.setVisible(true);
    }
}
