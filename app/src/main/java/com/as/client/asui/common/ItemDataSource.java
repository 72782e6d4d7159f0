package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Fills a multi-label barcode sheet (MultiBarcode*.rep with the label layout as its "rep"
 * subreport): one record per row, a row being one label (a BarcodeItem, PurchaseLine or GrnLine,
 * repeated once per copy). Field values are the label values BarcodePrinter builds for the row,
 * by field name; the field "params" gives all of them as a map.
 */
class ItemDataSource implements JRDataSource {

    private final BarcodePrinter printer;
    private final Vector rows;
    private int index = -1;
    private HashMap fields;

    ItemDataSource(BarcodePrinter printer, Vector rows) {
        this.printer = printer;
        this.rows = rows == null ? new Vector() : rows;
    }

    @Override
    public boolean next() {
        index++;
        fields = null;
        return index < rows.size();
    }

    /** The row being filled. */
    final Object currentRow() {
        return rows.elementAt(index);
    }

    /** The values of the current row, built once per row. */
    HashMap currentFields() {
        if (fields == null) {
            fields = printer.labelFields(currentRow());
        }
        return fields;
    }

    @Override
    public Object getFieldValue(JRField field) {
        HashMap values = currentFields();
        return "params".equals(field.getName()) ? values : values.get(field.getName());
    }
}
