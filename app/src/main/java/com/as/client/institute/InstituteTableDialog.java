/*
 * Lists rows in a modeless dialog owned by the client frame, and acts as the table's own model:
 * the DataTablePanel gets the dialog as its report and reads column names and cell values from the
 * methods below. The rows live in one Vector that setRows replaces and pushes to the table. Save
 * calls save(), which does nothing unless a subclass overrides it, and Close disposes the dialog.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * An institute dialog that lists rows (one column per row property, column 0 the serial number)
 * with Save and Close buttons; Save sends what the dialog builds from its rows.
 */
abstract class InstituteTableDialog extends JDialog implements ReportTableModel {

    protected final InstituteHandler handler;
    protected final DataTablePanel table = new DataTablePanel();
    protected final JButton saveButton = new JButton("Save");
    protected final JButton closeButton = new JButton("Close");
    protected final JPanel buttonPanel = new JPanel();
    protected Vector rows = new Vector();

    private final String[] columns;
    private final String[] properties;

    InstituteTableDialog(InstituteHandler handler, String title, String[] columns, String[] properties) {
        // The false makes the dialog modeless, so the main frame stays usable while it is open.
        super(ClientDataCache.getInstance().getFrame(), title, false);
        this.handler = handler;
        this.columns = columns;
        this.properties = properties;
        // The dialog is given to the table as its ReportTableModel, so the overrides below supply
        // the table's columns and cells.
        table.setReport(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(table, BorderLayout.CENTER);
        buttonPanel.add(saveButton);
        buttonPanel.add(closeButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> save());
        closeButton.addActionListener(e -> dispose());
        setSize(600, 400);
    }

    /** Shows these rows. */
    public void setRows(Vector list) {
        // A null list becomes an empty Vector, so getValueAt and refreshTable never work on null.
        rows = list != null ? list : new Vector();
        table.setRows(rows);
    }

    /** Builds the request from the rows and sends it; dialogs that only show rows send nothing. */
    protected void save() {
    }

    @Override
    public String[] getColumnNames() {
        return columns;
    }

    @Override
    public int getVisibleColumnCount() {
        return columns.length;
    }

    @Override
    public Class getcolumnClass(int index) {
        return index == 0 ? SerialNumberCellRenderer.class : Object.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 0) {
            // Serial numbers start at 1: row 0 shows 1, row 4 shows 5.
            return row + 1;
        }
        // Column n reads property n-1 because column 0 is the serial number; with properties
        // {"name"}, column 1 calls getName() and, if that gives null, isName().
        Object value = InstituteReport.property(rows.elementAt(row), properties[col - 1]);
        // A null property, or a getter the row lacks (call returns null), shows as an empty cell.
        return value != null ? value : "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        return false;
    }

    @Override
    public String getReportTitle() {
        // The report title is the dialog title, so a subclass that calls setTitle also changes
        // what the table reports.
        return getTitle();
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        table.setColumnWidth(0, 40, 40);
    }

    @Override
    public void refreshTable() {
        // Only pushes the rows already held back to the table; nothing is sent to the server,
        // unlike InstituteReport.refreshTable.
        table.setRows(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }
}
