package com.lanriza;

import java.util.Vector;

/**
 * The print of a reorder report reply (004 ResponseDispatcher, "REORDER_REPORT_PRINT": the
 * reply's rows). The print engine's list of items with their reorder level, maximum level and
 * stock quantity is the stock list (StockListReport.print on stock_list.rep: name, group, unit,
 * reorder level, max level, quantity), so this hands the rows on to it; like the engine's other
 * list prints called by constructor (ItemListPrinter), the print is made when it is created.
 */
public final class ReorderReportPrint {

    public ReorderReportPrint(Vector rows) {
        new StockListReport().print(rows == null ? new Vector() : rows);
    }
}
