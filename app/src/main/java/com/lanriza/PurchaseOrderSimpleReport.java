package com.lanriza;

import com.as.common.AccountEntry;
import com.as.common.InvoiceLine;
import com.as.common.StockRecord;
import com.as.common.messages.ItemRecord;

import java.util.Vector;

/**
 * The item type-style summaries of 004's lists through the print engine's stock summary
 * print StockReportPrinter2 (whose shape, rows and report type, this has):
 * <ul>
 * <li>the purchase order list (PurchaseOrderTableModel "Type-Style Summary" / "Type Summary": its
 * pending order lines as ItemRecord rows): display(typeSummary, false) =
 * StockReportPrinter2.printSummary(style, type), on the rows as invoice lines (item, type, style,
 * ordered quantity, rate, party);</li>
 * <li>the item type-style list (ItemTypeStyleTableModel, its AccountEntry rows): print() =
 * printStockSummary, print(mode) = printTwoColumnReport(mode), printSummary() =
 * printGroupWiseTotal, printCompact() = printItemWiseTotal, on the rows as stock records (item,
 * type, style, closing quantity "C/Qty", rate and amount as the list shows them).</li>
 * </ul>
 */
public final class PurchaseOrderSimpleReport {

    private final Vector rows;
    private final String reportType;
    private String title;

    public PurchaseOrderSimpleReport(Vector rows, String reportType) {
        this.rows = rows == null ? new Vector() : rows;
        this.reportType = reportType;
        this.title = reportType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void display(boolean style, boolean type) {
        StockReportPrinter2 printer = new StockReportPrinter2(toInvoiceLines(rows), reportType);
        printer.setTitle3(title);
        printer.printSummary(style, type);
    }

    public final void print() {
        stockPrinter().printStockSummary();
    }

    public final void print(int mode) {
        stockPrinter().printTwoColumnReport(mode);
    }

    public final void printSummary() {
        stockPrinter().printGroupWiseTotal();
    }

    public final void printCompact() {
        stockPrinter().printItemWiseTotal();
    }

    private StockReportPrinter2 stockPrinter() {
        StockReportPrinter2 printer = new StockReportPrinter2(toStockRecords(rows), reportType);
        printer.setTitle3(title);
        return printer;
    }

    /** Order lines as the summary's invoice lines; rows already of that kind are kept. */
    static Vector toInvoiceLines(Vector rows) {
        Vector lines = new Vector();
        for (Object row : rows) {
            if (row instanceof ItemRecord) {
                ItemRecord record = (ItemRecord) row;
                InvoiceLine line = new InvoiceLine();
                line.setItemId(record.getItemId());
                line.setTypeId(record.getTypeId());
                line.setStyleId(record.getStyleId());
                line.setQuantity(record.getQuantity());
                line.setActualQuantity(record.getQuantity());
                line.setRate(record.getRate());
                line.setAccountId(record.getAccountId());
                lines.add(line);
            } else if (row instanceof InvoiceLine) {
                lines.add(row);
            }
        }
        return lines;
    }

    /** List rows as the stock prints' records; rows already of that kind are kept. */
    static Vector toStockRecords(Vector rows) {
        Vector records = new Vector();
        for (Object row : rows) {
            if (row instanceof AccountEntry) {
                AccountEntry entry = (AccountEntry) row;
                StockRecord record = new StockRecord();
                record.setItemId(entry.getItemId());
                record.setTypeId(entry.getTypeId());
                record.setStyleId(entry.getStyleId());
                record.setQty(entry.getClosingQty());
                record.setQuantity(entry.getClosingQty());
                record.setRate(entry.getRate());
                record.setValue(entry.getRate());
                record.setAmount(entry.getAmount());
                records.add(record);
            } else if (row instanceof ItemRecord) {
                ItemRecord item = (ItemRecord) row;
                StockRecord record = new StockRecord();
                record.setItemId(item.getItemId());
                record.setTypeId(item.getTypeId());
                record.setStyleId(item.getStyleId());
                record.setQty(item.getQuantity());
                record.setQuantity(item.getQuantity());
                record.setRate(item.getRate());
                record.setValue(item.getRate());
                if (item.getRate() != null && item.getQuantity() != null) {
                    record.setAmount(item.getRate().multiply(item.getQuantity()));
                }
                records.add(record);
            } else if (row instanceof StockRecord) {
                records.add(row);
            }
        }
        return records;
    }
}
