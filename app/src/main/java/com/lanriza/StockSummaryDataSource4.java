/*
 * Serves InvoiceLine items from a Vector to a JasperReports fill, one item per next call. It maps
 * five field names to the current item's invoice number, formatted date, amount text, bill symbol
 * and quantity. Date formatting and bill lookups go through the owning StockSummaryReport2.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StockSummaryDataSource4 implements JRDataSource {

    private Iterator rowIterator;
    private InvoiceLine currentItem;
    private StockSummaryReport2 parent;

    @Override
    public Object getFieldValue(JRField jRField) {
        if (jRField.getName().equals("invoiceno")) {
            return currentItem.getInvoiceNo();
        } else if (jRField.getName().equals("Date")) {
            return parent.formatter.formatDate(currentItem.getDate());
        } else if (jRField.getName().equals("Amount")) {
            return AdcNumberFormatter.getDefault().setAmount(currentItem.getAmount()).toString();
        } else if (jRField.getName().equals("sym")) {
            // A bill id of zero or below means no bill, so the symbol is an empty string and no
            // lookup is made.
            String name = (currentItem.getBillId() > 0) ? (String) parent.context.getBillSummary((long) currentItem.getBillId()).getSymbol() : "";
            return name;
        } else if (jRField.getName().equals("qty")) {
            return currentItem.getQuantity();
        }
        return null;
    }

    @Override
    public boolean next() {
        // Returns false once the items run out; currentItem keeps the last item.
        boolean available = rowIterator.hasNext();
        if (available) {
            currentItem = (InvoiceLine) rowIterator.next();
        }
        return available;
    }

    public StockSummaryDataSource4(StockSummaryReport2 report, Vector items) {
        this.parent = report;
        rowIterator = items.listIterator();
    }
}
