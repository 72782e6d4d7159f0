package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import java.util.Vector;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Delivery data and invoices; the server answers an invoice import with the rows it could not take.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class InvoiceImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public InvoiceImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getDeliveryHeaders() {
        return new String[]{"Invoice No.", "Delivery Date", "Transport", "Vehicle No.", "LR No."};
    }

    public static String[] getInvoiceHeaders() {
        return new String[]{"Invoice No.", "Date", "Account Name", "Item Name", "Quantity", "Rate", "Amount"};
    }

    public final void importDeliveryData(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_DELIVERY_DATA", "Invoice No.");
    }

    public final void importInvoiceData(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_INVOICE_DATA", "Invoice No.", "Account Name", "Item Name");
    }

    /** The reply's rows are the ones not imported: they are listed, else the import is confirmed. */
    public final void processResponse(Vector data) {
        if (data == null || data.isEmpty()) {
            MessageDialogs.showInfo(dialog, "Invoices imported.");
            return;
        }
        StringBuilder text = new StringBuilder("Not imported:");
        for (Object row : data) {
            text.append('\n').append(row);
        }
        MessageDialogs.showError(dialog, text.toString());
        dialog.enableSubmit();
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Invoice No.", "Account Name", "Item Name");
    }
}
