package com.as.client.asui.common;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The test fill of a rebuilt barcode layout (BarcodeReportManager.compileAndSaveReport): one empty
 * record, so the summary band holding the laid-out elements is printed once; its text fields are
 * blank when null.
 */
final class ReportDataSource implements JRDataSource {

    private boolean done;

    ReportDataSource(BarcodeReportManager owner) {
    }

    @Override
    public boolean next() {
        boolean first = !done;
        done = true;
        return first;
    }

    @Override
    public Object getFieldValue(JRField field) {
        return null;
    }
}
