package com.as.client.asui.common;

import java.util.Vector;

import net.sf.jasperreports.engine.JRField;

/**
 * Fills a tag sheet (TagSheet4X10.rep): one record per cell, each row being the label layout
 * stream printed in that cell, given for any field the sheet reads.
 */
final class ItemDataSource2 extends ItemDataSource {

    ItemDataSource2(BarcodePrinter printer, Vector layouts) {
        super(printer, layouts);
    }

    @Override
    public Object getFieldValue(JRField field) {
        return currentRow();
    }
}
