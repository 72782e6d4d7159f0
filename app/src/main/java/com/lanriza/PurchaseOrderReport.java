package com.lanriza;

import com.as.common.messages.ItemRecord;

import java.util.Collections;
import java.util.Vector;

/**
 * 004's purchase order list "Table Two Column Report" (PurchaseOrderTableModel: the pending
 * order lines as ItemRecord rows, grouped by party): the print engine's two-column item type-style
 * report (StockReportPrinter2.printTwoColumnReport(1), "ITS Two Column Report") on the lines as
 * stock records (item, type, style, ordered quantity, rate). Grouped by party = the lines ordered
 * by their party (account id).
 */
public final class PurchaseOrderReport {

    private final Vector rows;
    private final String reportType;
    private String title;
    private boolean groupByParty;

    public PurchaseOrderReport(Vector rows, String reportType) {
        this.rows = rows == null ? new Vector() : rows;
        this.reportType = reportType;
        this.title = reportType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setGroupByParty(boolean groupByParty) {
        this.groupByParty = groupByParty;
    }

    public final void display() {
        Vector lines = new Vector(rows);
        if (groupByParty) {
            Collections.sort(lines, (a, b) -> Integer.compare(
                    a instanceof ItemRecord ? ((ItemRecord) a).getAccountId() : 0,
                    b instanceof ItemRecord ? ((ItemRecord) b).getAccountId() : 0));
        }
        StockReportPrinter2 printer = new StockReportPrinter2(PurchaseOrderSimpleReport.toStockRecords(lines), reportType);
        printer.setTitle3(title);
        printer.printTwoColumnReport(1);
    }
}
