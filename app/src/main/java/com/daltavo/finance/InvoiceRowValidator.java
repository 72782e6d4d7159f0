package com.daltavo.finance;

import java.util.Vector;

/**
 * The check of GSTR-1 rows before they are uploaded or exported (004 Gstr1ReportModel): it is
 * GstReturnValidator's, validateRows = validateRowHsnCodes.
 */
interface InvoiceRowValidator {

    static GstReturnValidator getInstance() {
        return GstReturnValidator.getInstance();
    }

    static boolean validateRows(Vector rows) {
        return GstReturnValidator.validateRowHsnCodes(rows);
    }
}
