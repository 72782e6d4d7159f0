package com.lanriza;

import com.as.common.InvoiceLine;
import com.as.common.messages.Item;

import java.util.Vector;

/**
 * 004's item list "Print Rate List" (ItemListReport: the selected items). The print
 * engine's rate list is StockReportPrinter2's summary in the "Rate List" layout
 * (Rate_List_Report.rep), which reads invoice lines: each item becomes a line of the item, its
 * type text, its closing quantity and its MRP as the rate (the value column is the MRP amount, as
 * the list's "MRP Amt"). Like ItemListPrinter(boolean, Vector), the print is made when it is
 * created; item names are the item master's (the summary looks them up by item id).
 */
public final class RateListPrint {

    public RateListPrint(boolean resolveNames, Vector items) {
        Vector lines = new Vector();
        if (items != null) {
            for (Object row : items) {
                if (row instanceof Item) {
                    Item item = (Item) row;
                    InvoiceLine line = new InvoiceLine();
                    line.setItemId(item.getId());
                    line.setItemName(item.getName());
                    line.setTypeName(item.getType());
                    line.setQuantity(item.getClosingQty());
                    line.setActualQuantity(item.getClosingQty());
                    line.setRate(item.getMrp());
                    lines.add(line);
                } else if (row instanceof InvoiceLine) {
                    lines.add(row);
                }
            }
        }
        StockReportPrinter2 printer = new StockReportPrinter2(lines, "Rate List");
        printer.setTitle3("Rate List");
        printer.printSummary(true, false);
    }
}
