/*
 * Shows a table under a filter row of two dates and a search field, with Print, Export and Submit
 * buttons. The search field's Enter key finds the next matching row. Print hands the table to
 * Swing's printing. Export copies the visible headers and cells into an ExcelExporter, together
 * with the report type set through setReportType. Submit calls handler.submitSelection and then
 * disposes, and disposal fires windowClosed, which calls handler.clearInstance.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ExcelExporter;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.MessageReceiver;

/**
 * A modeless list dialog (004 EwayBillListView): a filter row (period dates and a search field), the
 * table, and Print, Export and an action button. The action button asks the handler to submit its
 * selection and closes the dialog; closing the window lets the handler drop its instance. The
 * handler sets itself as the table's source.
 */
public final class TableDialog extends JDialog {

    private final MessageReceiver handler;
    private final DataTablePanel table = new DataTablePanel();
    private final JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final DateField fromDateField = new DateField();
    private final DateField toDateField = new DateField();
    private final JTextField searchField = new JTextField(15);
    private final JButton printButton = new JButton("Print");
    private final JButton exportButton = new JButton("Export");
    private final JButton actionButton = new JButton("Submit");
    private String reportType;

    public TableDialog(MessageReceiver handler) {
        // The false argument makes the dialog modeless, so showing it does not block the caller or
        // the owner frame.
        super(ClientDataCache.getInstance().getFrame(), false);
        this.handler = handler;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        filterPanel.add(new JLabel("From"));
        filterPanel.add(fromDateField);
        filterPanel.add(new JLabel("To"));
        filterPanel.add(toDateField);
        filterPanel.add(new JLabel("Search"));
        filterPanel.add(searchField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(printButton);
        buttons.add(exportButton);
        buttons.add(actionButton);
        getContentPane().add(filterPanel, BorderLayout.NORTH);
        getContentPane().add(table, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // A JTextField fires an action on Enter, and search starts after the selected row, so
        // pressing Enter again steps to the next match.
        searchField.addActionListener(e -> search(searchField.getText()));
        printButton.addActionListener(e -> print());
        exportButton.addActionListener(e -> export());
        actionButton.addActionListener(e -> {
            // The selection is submitted while the table still exists; dispose follows and,
            // through windowClosed, clears the handler's instance.
            this.handler.submitSelection();
            dispose();
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                TableDialog.this.handler.clearInstance();
            }
        });
        // A fixed 900 by 500 size is set instead of pack, so the dialog's size does not follow the
        // table's preferred size.
        setSize(900, 500);
    }

    public DataTablePanel getTable() { return table; }
    public JPanel getFilterPanel() { return filterPanel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JTextField getSearchField() { return searchField; }
    /**
     * The add button belongs to the DataTablePanel, not to this dialog's button row.
     */
    public JButton getAddButton() { return table.getAddButton(); }
    public JButton getPrintButton() { return printButton; }
    public JButton getExportButton() { return exportButton; }
    public JButton getActionButton() { return actionButton; }

    /** The list shown (the handler's mode); it also names the exported sheet. */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }

    /** Selects the first row (from the current one on) whose cells contain the text, ignoring case. */
    private void search(String text) {
        JTable t = table.getJTable();
        String key = text.trim().toLowerCase();
        // A key of only spaces trims to empty and returns with the selection unchanged.
        if (key.isEmpty()) {
            return;
        }
        // getSelectedRow is -1 with no selection, so the scan starts at row 0; with row 3 selected
        // it starts at row 4. It never wraps, so once the last match is passed, further searches
        // change nothing.
        for (int r = Math.max(t.getSelectedRow() + 1, 0); r < t.getRowCount(); r++) {
            for (int c = 0; c < t.getColumnCount(); c++) {
                Object v = t.getValueAt(r, c);
                if (v != null && v.toString().toLowerCase().contains(key)) {
                    t.setRowSelectionInterval(r, r);
                    // This brings the matched cell into view within an enclosing scroll pane.
                    t.scrollRectToVisible(t.getCellRect(r, c, true));
                    return;
                }
            }
        }
    }

    private void print() {
        try {
            // JTable.print opens the print dialog; its boolean result is not used, and only a
            // PrinterException is shown to the user.
            table.getJTable().print();
        } catch (PrinterException ex) {
            MessageDialogs.showError(this, ex.getMessage());
        }
    }

    /** Writes the shown columns and rows to an Excel file the user picks. */
    private void export() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling or closing the chooser returns before any data is built.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        JTable t = table.getJTable();
        Vector data = new Vector();
        Vector header = new Vector();
        for (int c = 0; c < t.getColumnCount(); c++) {
            header.add(t.getColumnName(c));
        }
        // The header row goes in first, so a table of 5 rows and 3 columns yields 6 vectors of 3
        // values each.
        data.add(header);
        for (int r = 0; r < t.getRowCount(); r++) {
            Vector row = new Vector();
            for (int c = 0; c < t.getColumnCount(); c++) {
                row.add(t.getValueAt(r, c));
            }
            data.add(row);
        }
        ExcelExporter exporter = new ExcelExporter(data);
        exporter.setReportType(reportType);
        exporter.setIncludeColumns(true);
        exporter.setFilePath(chooser.getSelectedFile().getAbsolutePath());
        try {
            exporter.export();
        } catch (Exception ex) {
            MessageDialogs.showError(this, ex.getMessage());
        }
    }
}
