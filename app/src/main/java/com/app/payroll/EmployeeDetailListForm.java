package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * A list of one employee's details (awards, trainings) edited for the employee master: rows are
 * added from the entry fields or deleted, and OK hands the list back to the master
 * (setChildList), which sends it with the employee. In "LOC_MODIFY" mode the master's own list is
 * edited; in "MODIFY" mode the list held for the employee's ledger.
 */
abstract class EmployeeDetailListForm extends JDialog {

    protected final EmployeeMasterDialog master;
    private final JTextField[] fields;
    private final String[] labels;
    private Vector rows = new Vector();
    private final AbstractTableModel model = new AbstractTableModel() {
        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return labels.length;
        }

        @Override
        public String getColumnName(int column) {
            return labels[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            return getCell(rows.elementAt(row), column);
        }
    };
    private final JTable table;

    EmployeeDetailListForm(EmployeeMasterDialog master, String title, String[] labels) {
        super(master, title, true);
        this.master = master;
        this.labels = labels;
        this.table = new JTable(model);
        this.fields = new JTextField[labels.length];
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel entry = new JPanel(new GridLayout(labels.length, 2, 5, 5));
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(15);
            entry.add(new JLabel(labels[i]));
            entry.add(fields[i]);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add");
        add.addActionListener(e -> addRow());
        JButton delete = new JButton("Delete");
        delete.addActionListener(e -> deleteRow());
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            master.setChildList(rows, getListId());
            dispose();
        });
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(add);
        buttons.add(delete);
        buttons.add(ok);
        buttons.add(close);
        JPanel south = new JPanel(new BorderLayout());
        south.add(entry, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(520, 380);
    }

    /** The id setChildList knows the list by. */
    abstract String getListId();

    /** The details held per ledger id. */
    abstract Hashtable<Long, Vector> getHeldLists();

    abstract Object getCell(Object row, int column);

    /** A row from the entry texts; null (after a message) when they are not valid. */
    abstract Object createRow(String[] values);

    /** Shows the list of the mode: the given list for "LOC_MODIFY", the one held for the ledger for "MODIFY". */
    public void open(long ledgerId, String mode, Vector list) {
        Vector source = "LOC_MODIFY".equals(mode) ? list : getHeldLists().get(ledgerId);
        rows = source == null ? new Vector() : new Vector(source);
        model.fireTableDataChanged();
        setLocationRelativeTo(master);
        setVisible(true);
    }

    private void addRow() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().trim();
        }
        if (values[0].isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the " + labels[0] + ".");
            return;
        }
        Object row = createRow(values);
        if (row != null) {
            rows.add(row);
            model.fireTableDataChanged();
            for (JTextField field : fields) {
                field.setText("");
            }
        }
    }

    private void deleteRow() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(this, "Please Select a row First.");
            return;
        }
        rows.remove(table.getSelectedRow());
        model.fireTableDataChanged();
    }

    /** A date typed as the session formats dates; null for an empty text. */
    java.util.Date parseDate(String text, String label) {
        if (text.isEmpty()) {
            return null;
        }
        java.util.Date date = ClientDataCache.getInstance().getDateUtils().parseDate(text);
        if (date == null) {
            MessageDialogs.showWarning(this, "Please enter a valid " + label + ".");
        }
        return date;
    }

    String formatDate(java.util.Date date) {
        return date == null ? "" : ClientDataCache.getInstance().getDateUtils().formatDate(date);
    }
}
