/*
 * Feeds issue slip rows to a JasperReports fill. The engine calls next() to step through the
 * vector of IssueSlipItem objects, then calls getFieldValue for each field of the current row.
 * Item, tax type and style ids become names through the printer's AppContext and session caches.
 * The "Access" field reads back the marker that IssueSlipPrinter writes into each row's old name.
 * The printer's context must be set before the fill starts, because field lookups go through it.
 */
package com.as.warehouseprint;

import com.as.common.StyleRecord;
import com.as.common.TaxType;
import com.as.common.IssueSlipItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class IssueSlipDataSource implements JRDataSource {

    /**
     * Walks the caller's vector once, in order; there is no reset, so each fill needs a new data
     * source.
     */
    private Iterator iterator;
    /**
     * Null until the first next() call, so the engine must advance before asking for fields.
     */
    private IssueSlipItem currentRow;
    private IssueSlipPrinter printer;

    public final Object getFieldValue(JRField field) {
        Object value = null;
        if (field.getName().equals("item")) {
            // An id of zero or less means no item and prints as an empty string instead of being
            // looked up.
            if (currentRow.getItemId() > 0) {
                value = printer.context.findItem(currentRow.getItemId()).getName();
            } else {
                value = "";
            }
        } else if (field.getName().equals("qty")) {
            value = currentRow.getQuantity();
        } else if (field.getName().equals("type")) {
            // A non-positive type id prints "General", and so does a non-positive style id below.
            if (currentRow.getTypeId() > 0) {
                value = ((TaxType) printer.context.session.getTypesById().get(currentRow.getTypeId())).getName();
            } else {
                value = "General";
            }
        } else if (field.getName().equals("style")) {
            if (currentRow.getStyleId() > 0) {
                value = ((StyleRecord) printer.context.session.getStyles().get(currentRow.getStyleId())).getName();
            } else {
                value = "General";
            }
        } else if (field.getName().equals("Access")) {
            // Gives the report a boolean: true only for rows marked by printIssueSlip, and false
            // when the old name is null.
            if (currentRow.getOldName() != null) {
                value = currentRow.getOldName().equals("Access");
            } else {
                value = false;
            }
        }
        // Field names not matched above, including names that differ only in case, return null.
        return value;
    }

    @Override
    public final boolean next() {
        if (iterator.hasNext()) {
            currentRow = (IssueSlipItem) iterator.next();
            return true;
        }
        return false;
    }

    public IssueSlipDataSource(IssueSlipPrinter printer, Vector ids) {
        this.printer = printer;
        iterator = ids.listIterator();
    }
}
