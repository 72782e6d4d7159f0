/*
 * A non-modal dialog with a read-only two-column table. Each setSystemInfo call replaces the rows
 * with the given hashtable's entries, copied into a TreeMap so they appear in key order.
 */
package com.app.coordinator;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the server's system information (SYSTEM_INFO reply): each property with its value, sorted
 * by property name.
 */
public final class SystemInfoDialog extends JDialog {

    /**
     * Cells can never be edited, so the table only displays the values.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[] {"Property", "Value"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    public SystemInfoDialog(CoordinatorMessageHandler handler) {
        super(handler.getFrame(), "System Info", false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        // Closing disposes the window instead of just hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(600, 400);
        setLocationRelativeTo(handler.getFrame());
    }

    public void setSystemInfo(Hashtable info) {
        // Empties the table first, so a repeated call replaces the rows rather than adding to
        // them.
        model.setRowCount(0);
        // The TreeMap orders the keys by their natural ordering, so they must be comparable with
        // each other; for example, "java.version" is listed before "os.name".
        for (Object entry : new TreeMap<Object, Object>(info).entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            model.addRow(new Object[] {e.getKey(), e.getValue()});
        }
    }
}
