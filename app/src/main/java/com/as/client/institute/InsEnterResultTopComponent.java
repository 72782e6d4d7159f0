/*
 * A single NetBeans window that lists students for result entry and sends their marks.
 * setTableData replaces the rows, then opens and activates the window; Submit wraps the current
 * rows in a ResultEntryMessage for the institute handler, and setResponse then empties the table.
 * The window is its own table model through ReportTableModel: column 0 is a serial number and the
 * other columns read properties of each row object.
 */
package com.as.client.institute;

import com.as.client.asui.common.DataTablePanel;
import com.as.common.messages.ResultEntryMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.openide.windows.TopComponent;

/**
 * The result entry window: the students of the selection (RESULT_DATA reply) with their marks;
 * Submit sends the marks as a ResultEntryMessage, and the reply (737) empties the table.
 */
public final class InsEnterResultTopComponent extends TopComponent implements ReportTableModel {

    private static InsEnterResultTopComponent instance;

    private final DataTablePanel table = new DataTablePanel();
    private final JButton submitButton = new JButton("Submit");
    /**
     * Shared by the table model and submit; it is replaced, not cleared, on each new data set or
     * reply.
     */
    private Vector rows = new Vector();

    private static final String[] COLUMNS = { "S.No", "Roll No", "Name", "Marks" };
    private static final String[] PROPERTIES = { "rollNo", "name", "marks" };

    private InsEnterResultTopComponent() {
        setName("Enter Result");
        setDisplayName("Enter Result");
        setLayout(new BorderLayout());
        table.setReport(this);
        add(table, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        buttons.add(submitButton);
        add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
    }

    public static synchronized InsEnterResultTopComponent findInstance() {
        if (instance == null) {
            instance = new InsEnterResultTopComponent();
        }
        return instance;
    }

    public final void setTableData(Vector data) {
        // Null data becomes an empty vector, so isEmpty and elementAt on rows stay valid.
        rows = data != null ? data : new Vector();
        table.setRows(rows);
        // Opened only when not open yet, then brought to the front either way.
        if (!isOpened()) {
            open();
        }
        requestActive();
    }

    /** The result was entered: the rows are cleared for the next selection. */
    public final void setResponse(ResultEntryMessage response) {
        // A fresh vector rather than clearing, so the vector handed to setEntries on submit is
        // left as it was.
        rows = new Vector();
        table.setRows(rows);
    }

    private void submit() {
        // An empty table sends nothing.
        if (rows.isEmpty()) {
            return;
        }
        ResultEntryMessage entry = new ResultEntryMessage();
        entry.setEntries(rows);
        entry.setModuleName("INS");
        InstituteHandler.getInstance().sendMessage(entry, false);
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public int getVisibleColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public Class getcolumnClass(int index) {
        // Column 0 reports the serial-number renderer class as its column class; every other
        // column is a plain Object.
        return index == 0 ? SerialNumberCellRenderer.class : Object.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 0) {
            // Serial numbers start at 1: row 0 shows 1, row 4 shows 5.
            return row + 1;
        }
        // Columns after 0 read PROPERTIES shifted by one, e.g. col 3 reads "marks"; a null
        // property shows as blank.
        Object value = InstituteReport.property(rows.elementAt(row), PROPERTIES[col - 1]);
        return value != null ? value : "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Nothing is editable here, and setValueAt ignores any write.
        return false;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        return false;
    }

    @Override
    public String getReportTitle() {
        return "Enter Result";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        // Keeps the serial column at a fixed 40 wide.
        table.setColumnWidth(0, 40, 40);
    }

    @Override
    public void refreshTable() {
        table.setRows(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public int getPersistenceType() {
        // Never persisted between sessions; the window is made again through findInstance.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "InsEnterResultTopComponent";
    }
}
