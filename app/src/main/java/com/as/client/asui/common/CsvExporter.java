package com.as.client.asui.common;

import java.util.Vector;

/**
 * The GSTR-2 CSV export under the name 004 Gstr2ReportController uses ("Generate CSV"): it is
 * Gstr2Exporter's, which writes one CSV per return section of the rows it is given.
 */
public final class CsvExporter {

    private static CsvExporter instance;

    private CsvExporter() {
    }

    public static synchronized CsvExporter getInstance() {
        if (instance == null) {
            instance = new CsvExporter();
        }
        return instance;
    }

    /** = Gstr2Exporter.export. */
    public void export(Vector invoices) {
        Gstr2Exporter.getInstance().export(invoices);
    }
}
