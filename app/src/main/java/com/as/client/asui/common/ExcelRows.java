package com.as.client.asui.common;

import com.as.common.messages.MessageRequest;
import java.util.Hashtable;
import java.util.Vector;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The row loop the Excel importers share (as AccountExcelImporter reads its sheets): row 0 is the
 * header, the rows between the dialog's start and end index are read, and each row becomes a
 * Hashtable of header text to cell text (blank cells left out). The rows go to the server as one
 * MessageRequest naming the procedure, through ClientDataCache.
 */
final class ExcelRows {

    private ExcelRows() {
    }

    /**
     * Reads the rows; a row without one of the required columns stops the import with a message
     * naming the row, and null is returned so nothing is sent.
     */
    static Vector<Hashtable<String, String>> read(ImportFromExcelDialog dialog, Sheet sheet, String... required) {
        Vector<Hashtable<String, String>> rows = new Vector<>();
        Row headerRow = sheet.getRow(0);
        for (int rowIdx = dialog.getStartRowIndex(); rowIdx < dialog.getEndRowIndex(); ++rowIdx) {
            Row row = sheet.getRow(rowIdx);
            if (rowIdx <= 0 || row == null) continue;
            Hashtable<String, String> values = new Hashtable<>();
            for (int cellIdx = 0; cellIdx < row.getLastCellNum(); ++cellIdx) {
                String value = dialog.getCellString(row, cellIdx, false);
                String header = dialog.getCellString(headerRow, cellIdx, false);
                if (value == null || value.trim().isEmpty() || header == null || header.isEmpty()) continue;
                values.put(header, value.trim());
            }
            if (values.isEmpty()) continue;
            for (String column : required) {
                if (!values.containsKey(column)) {
                    MessageDialogs.showError(dialog, "Please check column for " + column + " at row " + (rowIdx + 1));
                    dialog.enableSubmit();
                    return null;
                }
            }
            rows.add(values);
        }
        return rows;
    }

    /** Sends the rows to the server procedure and keeps the workbook as AccountExcelImporter does. */
    static void send(ImportFromExcelDialog dialog, String procedure, Vector rows) {
        if (rows == null) return;
        MessageRequest request = new MessageRequest();
        request.setProcedure(procedure);
        request.setData(rows);
        ClientDataCache.getInstance().submitRequest(request);
        dialog.saveWorkbook();
    }

    /** Reads and sends in one step. */
    static void importSheet(ImportFromExcelDialog dialog, Sheet sheet, String procedure, String... required) {
        send(dialog, procedure, read(dialog, sheet, required));
    }

    /** True when the column is one of the key columns (compared ignoring case). */
    static boolean isKey(String colName, String... keys) {
        for (String key : keys) {
            if (key.equalsIgnoreCase(colName)) return true;
        }
        return false;
    }
}
