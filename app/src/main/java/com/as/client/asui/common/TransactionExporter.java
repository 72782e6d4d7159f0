/*
 * The caller sets the server reply with setResponse, then calls exportSales or exportPurchases,
 * which pass a sheet name to export. Export checks that there are rows and asks for a target file.
 * It then turns the rows into a header line plus value lines with toTable and hands that table to
 * ExcelExporter. Failures are shown to the user, not thrown.
 */
package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Writes the sales (EXPORT_SALE) or purchases (EXPORT_PUR) of the reply to the selected vouchers into
 * an Excel file the user picks: one column per readable property of the rows, one line per row.
 */
public final class TransactionExporter {

    private final ClientDataCache session;
    private String command;
    /**
     * Without a response, or with one holding no data, the export only shows "No Data to Export".
     */
    private AttribRelRequest response;

    public TransactionExporter(ClientDataCache session) {
        this.session = session;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setResponse(AttribRelRequest response) {
        this.response = response;
    }

    public void exportSales() {
        export("Sales");
    }

    public void exportPurchases() {
        export("Purchases");
    }

    private void export(String sheetName) {
        Vector rows = response != null ? response.getData() : null;
        if (rows == null || rows.isEmpty()) {
            MessageDialogs.showInfo(session.getFrame(), "No Data to Export");
            return;
        }
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Excel (*.xlsx)", "xlsx"));
        // The sheet name also gives the suggested file, for example "Sales.xlsx".
        chooser.setSelectedFile(new File(sheetName + ".xlsx"));
        if (chooser.showSaveDialog(session.getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = chooser.getSelectedFile().getAbsolutePath();
        // The check ignores case, so "report.XLSX" is kept as it is, while "report" becomes
        // "report.xlsx".
        if (!path.toLowerCase().endsWith(".xlsx")) {
            path += ".xlsx";
        }
        // Any exception from building the table or writing the file ends up in the error message.
        try {
            ExcelExporter exporter = new ExcelExporter(toTable(rows));
            exporter.setReportType(sheetName);
            exporter.setFilePath(path);
            exporter.setIncludeColumns(true);
            exporter.export();
            MessageDialogs.showInfo(session.getFrame(), "Exported to " + path);
        } catch (Exception e) {
            MessageDialogs.showError(session.getFrame(), "Export failed " + e.getMessage());
        }
    }

    /** The column names (of the first row's plain properties), then one Vector of values a row. */
    static Vector toTable(Vector rows) throws Exception {
        Vector table = new Vector();
        // The first row's type decides the layout for every row.
        Object first = rows.firstElement();
        if (first instanceof Vector) {
            // Rows that are already Vectors are copied as they are, under an empty header.
            table.add(new Vector());
            table.addAll(rows);
            return table;
        }
        List<PropertyDescriptor> columns = new ArrayList<>();
        Vector names = new Vector();
        // Giving Object.class as the stop class leaves out the getClass property.
        for (PropertyDescriptor p : Introspector.getBeanInfo(first.getClass(), Object.class).getPropertyDescriptors()) {
            Class t = p.getPropertyType();
            // Only primitive, number, text and date properties become columns. For example, a
            // double amount is kept, while a list property is dropped.
            if (p.getReadMethod() != null && t != null && (t.isPrimitive() || Number.class.isAssignableFrom(t)
                    || CharSequence.class.isAssignableFrom(t) || java.util.Date.class.isAssignableFrom(t))) {
                columns.add(p);
                names.add(p.getName());
            }
        }
        table.add(names);
        for (Object row : rows) {
            Vector values = new Vector();
            for (PropertyDescriptor p : columns) {
                // A later row of another class makes invoke throw, and export reports that as
                // "Export failed".
                values.add(p.getReadMethod().invoke(row));
            }
            table.add(values);
        }
        return table;
    }
}
