package com.lanriza;

import java.util.Map;
import java.util.Vector;

/**
 * The material account print of a "CBDetails" reply asked for the material account (004
 * AppContext, message key "FOR_MATERIAL_AC"): the reply's master rows (inward lines) and detail
 * rows (outward lines) printed together in one item-wise in/out list, which is what the print
 * engine's StockReportPrinter.printCombinedReport does (inward quantity for lines marked inward,
 * outward quantity for the others). The title is the reply's "RTitle" parameter when it has one.
 */
public final class MaterialAccountReport {

    private final String type;

    public MaterialAccountReport(String type) {
        this.type = type;
    }

    public final void show(Vector master, Vector detail, Map parameters) {
        Object title = parameters == null ? null : parameters.get("RTitle");
        new StockReportPrinter(type).printCombinedReport(
                master == null ? new Vector() : master,
                detail == null ? new Vector() : detail,
                title == null ? "Material Account" : title.toString());
    }
}
