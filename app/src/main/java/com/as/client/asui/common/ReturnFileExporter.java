package com.as.client.asui.common;

import java.util.Vector;

/**
 * Writes GSTR-1 rows to files (004 Gstr1ReportModel: "Generate CSV", "Generate Excel", "Generate
 * Excel with Total Invoice"): Gstr1Exporter does it, export = exportRecords.
 */
public interface ReturnFileExporter {

    static ReturnFileExporter getInstance() {
        return Gstr1Exporter.getInstance();
    }

    void export(Vector rows, boolean isxls, boolean isCsv);
}
