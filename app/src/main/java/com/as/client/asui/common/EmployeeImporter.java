package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Employees, their ESI details and attendance.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class EmployeeImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;
    private final String section;

    public EmployeeImporter(ImportFromExcelDialog dialog, String section) {
        this.dialog = dialog;
        this.section = section;
    }

    public static String[] getHeaders() {
        return new String[]{"Employee Code.", "Employee Name", "Department", "Designation", "Joining Date", "Mobile", "Address", "Basic Salary"};
    }

    public static String[] getEsiHeaders() {
        return new String[]{"Employee Code.", "ESI No.", "PF No.", "UAN"};
    }

    public final void importEmployees(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_EMPLOYEE", "Employee Code.", "Employee Name");
    }

    public final void importEsiDetails(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_ESI_DETAIL", "Employee Code.");
    }

    public final void importAttendance(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_ATTENDANCE", "Employee Code.", "Attendance Status");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Employee Code.");
    }
}
