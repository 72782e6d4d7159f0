package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Personal details (persons or students) and patients.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class PersonImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public PersonImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    private boolean student;

    public final void setStudent(boolean student) {
        this.student = student;
    }

    public static String[] getPersonalHeaders() {
        return new String[]{"Name", "Father Name", "Gender", "Birth Date", "Address", "City", "Mobile", "Email Id"};
    }

    public static String[] getStudentHeaders() {
        return new String[]{"Name", "Father Name", "Gender", "Birth Date", "Class", "Roll No.", "Address", "City", "Mobile"};
    }

    public final void importPersonalDetails(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, student ? "IMPORT_STUDENTS" : "IMPORT_PERSONS", "Name");
    }

    public final void importPatients(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_PATIENTS", "Name");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Name", "Item", "Test Name");
    }
}
