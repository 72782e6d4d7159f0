/*
 * Table model for a BarcodePrintConfigPanel's print-field list. Construction fills the panel's
 * templateItems with one FlagRequest per entry of ClientBootstrap.getPrintFields(), then attaches
 * itself and those rows to itemListPanel. The table shows each field's value and a print flag.
 * Editing the flag writes it back to the item, refreshes the list and enables the apply button.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientBootstrap;
import com.as.common.messages.FlagRequest;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.MouseEvent;
import java.util.Vector;

final class InitialDataLoader implements ReportTableModel {

    private BarcodePrintConfigPanel form;

    /**
     * The handler and rows are attached only once the loop has passed the last print field, so the
     * list is complete before the table receives it.
     */
    private InitialDataLoader(BarcodePrintConfigPanel form) {
        this.form = form;
        this.form.templateItems = new Vector<>();
        FlagRequest flagRequest;
        int index = 0;
        while (true) {
            ClientBootstrap.getInstance();
            if (index >= ClientBootstrap.getPrintFields().size()) {
                form.itemListPanel.setHandler(this);
                form.itemListPanel.setRows(this.form.templateItems);
                return;
            }
            flagRequest = new FlagRequest();
            ClientBootstrap.getInstance();
            flagRequest.setValue((String) ClientBootstrap.getPrintFields().get(index));
            form.templateItems.add(flagRequest);
            ++index;
        }
    }

    public final boolean showTotalForColumn(int colNo) {
        return false;
    }

    public final String[] getColumnNames() {
        String[] colName = new String[]{"Value", "Print"};
        return colName;
    }

    public final boolean isCellEditable(int row, int col) {
        // Only the Print column (index 1) can be edited.
        return col == 1;
    }

    public final int getVisibleColumnCount() {
        return 2;
    }

    public final Class getcolumnClass(int columnIndex) {
        Class[] classType = new Class[]{String.class, Boolean.class};
        return classType[columnIndex];
    }

    public final Object getValueAt(int row, int col) {
        // The row indexes templateItems directly, without a range check.
        FlagRequest item = (FlagRequest) this.form.templateItems.elementAt(row);
        switch (col) {
            case 0:
                return item.getValue();
            case 1:
                return item.getPrint();
            default:
                return "";
        }
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void setTableAttributes() {
    }

    public final void refreshTable() {
    }

    public final String getReportTitle() {
        return "";
    }

    public final void setValueAt(Object value, int row, int col) {
        if (col == 1) {
            FlagRequest item;
            // The flag is written only for a non-null item. The refresh and apply-button enable
            // below run for any column.
            if ((item = (FlagRequest) this.form.templateItems.elementAt(row)) != null) {
                item.setPrint((Boolean) value);
            }
        }

        this.form.itemListPanel.refresh();
        this.form.applyButton.setEnabled(true);
    }

    public final String getParentName() {
        return "";
    }

    public final void getAddBtnAction() {
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    InitialDataLoader(BarcodePrintConfigPanel form, byte marker) {
        this(form);
    }
}
