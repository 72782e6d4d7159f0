/*
 * Collects typed lab results for one AppointmentQuery and sends them back. setQuery puts the
 * query's items into rows and hands them to the table, which reads cells through getValueAt and
 * writes edits through setValueAt; only the result and remarks of each LabTestItem change. submit
 * sets the same rows back as the query's items, sets its command and module, submits it through
 * ClientDataCache and closes the dialog. setQuery is expected before submit: until then rows is
 * empty and submit only shows a message.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.as.common.LabTestItem;
import com.as.common.messages.AppointmentQuery;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

/**
 * The results of a multi-test item (the clinic's Widal test): one row per test of the query's
 * items, the result and its remarks typed in the table. Submit sends the query back as
 * ADD_LAB_TEST_RESULT with the typed rows (its ipd id, invoice id and patient stay as the caller set them).
 */
public final class ResultDialog extends JDialog implements ReportTableModel {

    private final DataTablePanel table = new DataTablePanel();
    private final JPanel formPanel = new JPanel(new BorderLayout());
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");
    private AppointmentQuery query;
    /**
     * The table's rows; they hold the same LabTestItem objects as the query's items, so a table
     * edit changes those objects in place.
     */
    private Vector<LabTestItem> rows = new Vector<LabTestItem>();

    public ResultDialog() {
        super(ClientDataCache.getInstance().getFrame());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Lab Test Result Dialog");
        table.getControlPanel().setVisible(false);
        table.setDataSource(this);
        formPanel.add(table, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(formPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(600, 350);
        setLocation(ClientUtils.centerLocation(getSize()));
    }

    /** The heading over the result table. */
    public void setHeading(String heading) {
        formPanel.setBorder(ClientDataCache.getInstance().titledBorder(heading));
    }

    /** The request the results belong to; its items (LabTestItem rows) fill the table. */
    public void setQuery(AppointmentQuery query) {
        this.query = query;
        // A fresh Vector, so a second setQuery drops the earlier rows; the query must not be null,
        // since getItems is called on it.
        rows = new Vector<LabTestItem>();
        if (query.getItems() != null) {
            for (Object item : query.getItems()) {
                // Each item is cast, so an item that is not a LabTestItem throws
                // ClassCastException here.
                rows.add((LabTestItem) item);
            }
        }
        table.setRows(rows);
    }

    public AppointmentQuery getQuery() {
        return query;
    }

    /** Sends the typed results; nothing is sent without rows. */
    void submit() {
        // Guards the case where setQuery was never called or the query had no items, so query is
        // not touched.
        if (rows.isEmpty()) {
            MessageDialogs.showMessage(this, "No data to Proceed.");
            return;
        }
        // The edited rows replace the item list read in setQuery, carrying the typed results and
        // remarks.
        query.setItems(rows);
        query.setCommand("ADD_LAB_TEST_RESULT");
        query.setModuleName("CLINIC");
        ClientDataCache.getInstance().submitRequest(query);
        // The dialog closes once the request is handed to ClientDataCache.
        dispose();
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Sr No.", "Test Name", "Result", "Result Remarks", "Min", "Max", "Unit"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 7;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Index 0 is the serial column; an index of 7 or more falls outside this array and throws.
        Class[] types = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class};
        return types[index];
    }

    @Override
    public Object getValueAt(int row, int col) {
        LabTestItem item = rows.elementAt(row);
        switch (col) {
            case 0:
                // Serial numbers count from 1: row 0 shows 1, row 4 shows 5.
                return row + 1;
            case 1:
                return item.getTestName();
            case 2:
                return item.getResult();
            case 3:
                return item.getResultRemarks();
            case 4:
                return item.getMinRange();
            case 5:
                return item.getMaxRange();
            case 6:
                return item.getUnit();
            default:
                return "";
        }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // A null edit leaves the item as it was.
        if (value == null) {
            return;
        }
        // Only the Result (2) and Result Remarks (3) columns are stored; edits to any other column
        // are ignored.
        if (col == 2) {
            rows.elementAt(row).setResult(value.toString());
        } else if (col == 3) {
            rows.elementAt(row).setResultRemarks(value.toString());
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Keeps editing to the two columns that setValueAt stores.
        return col == 2 || col == 3;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        return false;
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        // The serial number column gets 45 for both width values passed.
        table.setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }
}
