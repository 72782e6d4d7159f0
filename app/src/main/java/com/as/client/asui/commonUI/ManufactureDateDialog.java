/*
 * Lists invoice lines as rows of item, batch and formatted manufacture date, and in edit mode
 * writes the dates typed in the last column back onto those same line objects. One lazily built
 * instance is reused: a caller sets the mode, loads lines with setData, then calls showDialog,
 * which blocks while the modal dialog is up. OK and Close only hide it, so the next caller gets
 * the same window.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.InvoiceLine;
import com.as.common.utils.AppHelper;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Manufacture dates of purchase lines (PurchaseTopComponent.setMfgData, action "PURMFGDATE"): one row
 * per line; in edit mode the dates typed in the Mfg Date column are set on the lines when OK is pressed.
 */
public final class ManufactureDateDialog extends JDialog {

    private static ManufactureDateDialog instance;

    /**
     * Editability is read from editMode on every call, so setEditMode takes effect on the next
     * edit; only the Mfg Date column (index 2) can ever be edited.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Item", "Batch", "Mfg Date"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return editMode && column == 2;
        }
    };
    private final JTable table;
    /**
     * Holds the caller's line objects in row order; apply pairs table row i with element i, so
     * rows and elements must stay in step.
     */
    private Vector<InvoiceLine> lines = new Vector<>();
    private boolean editMode;
    private String action;

    private ManufactureDateDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Manufacture Date", true);
        JButton okButton = new JButton("OK");
        JButton closeButton = new JButton("Close");
        okButton.addActionListener(e -> apply());
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(closeButton);
        table = new JTable(model);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(460, 260);
    }

    public static ManufactureDateDialog getInstance() {
        if (instance == null) {
            instance = new ManufactureDateDialog();
        }
        return instance;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Each element is cast to InvoiceLine, so any other type throws ClassCastException; a null
     * date shows as an empty cell.
     */
    public void setData(Vector data) {
        lines = new Vector<>();
        model.setRowCount(0);
        for (Object o : data) {
            InvoiceLine line = (InvoiceLine) o;
            lines.add(line);
            model.addRow(new Object[]{line.getItemName(), line.getBatchNumber(),
                line.getMfgDate() == null ? "" : ValueFormatter.formatDate((java.util.Date) line.getMfgDate())});
        }
    }

    public void showDialog() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private void apply() {
        // Commits a cell still being typed in, so its text is in the model before it is read.
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
        if (editMode) {
            for (int i = 0; i < lines.size(); i++) {
                Object text = model.getValueAt(i, 2);
                // A blank cell leaves that line's existing date as it was.
                if (text != null && !text.toString().trim().isEmpty()) {
                    lines.get(i).setMfgDate(ValueFormatter.toSqlDate(AppHelper.parseDate(text.toString().trim())));
                }
            }
        }
        setVisible(false);
    }
}
