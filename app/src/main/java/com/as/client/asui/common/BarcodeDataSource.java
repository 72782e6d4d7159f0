package com.as.client.asui.common;

import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Fills an exported barcode layout (BarcodeReportManager.exportBarcode) from the manager's rows:
 * one record per row, a row given as a map supplies its values by field name; with no rows one
 * empty record, so the layout is printed once.
 */
final class BarcodeDataSource implements JRDataSource {

    private final Vector rows;
    private int index = -1;

    BarcodeDataSource(BarcodeReportManager owner) {
        rows = owner.getRows();
    }

    @Override
    public boolean next() {
        index++;
        return rows == null || rows.isEmpty() ? index == 0 : index < rows.size();
    }

    @Override
    public Object getFieldValue(JRField field) {
        if (rows == null || index >= rows.size() || !(rows.elementAt(index) instanceof Map)) {
            return null;
        }
        return ((Map) rows.elementAt(index)).get(field.getName());
    }
}
