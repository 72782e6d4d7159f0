/*
 * Adapts a Vector of InvoiceItem objects into a JasperReports data source, one item per next()
 * call in list order. getFieldValue() maps each report field name to a getter on the current item
 * and reshapes some values on the way. Blank remarks become null. For return items, quantity,
 * amount, total tax and total amount are negated, while the rate is kept non-negative.
 */
package com.as.report;

import com.as.common.InvoiceItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InvoiceDataSource
        implements JRDataSource {

    private Iterator rows;
    /**
     * Item set by the last successful next(). Fields must not be read before next() has returned
     * true once.
     */
    private InvoiceItem currentItem;

    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_date")) {
            return currentItem.getInvoiceDate();
        } else if (field.getName().equals("invoice_no")) {
            return currentItem.getInvoiceNo();
        } else if (field.getName().equals("item_name")) {
            return currentItem.getItemName();
        } else if (field.getName().equals("i_name")) {
            return currentItem.getItemName();
        } else if (field.getName().equals("remarks")) {
            // Remarks made only of whitespace count as absent, so the report sees null rather than
            // something like "   ".
            if (currentItem.getRemarks() != null && currentItem.getRemarks().trim().length() > 0) {
                return currentItem.getRemarks();
            } else {
                return null;
            }
        } else if (field.getName().equals("acname")) {
            return currentItem.getAccountName();
        } else if (field.getName().equals("gst")) {
            return currentItem.getGst();
        } else if (field.getName().equals("i_dt")) {
            return currentItem.getInvoiceDt();
        } else if (field.getName().equals("unit")) {
            return currentItem.getUnit();
        } else if (field.getName().equals("qty")) {
            if (currentItem.isReturn()) {
                // Return rows flip the sign: a returned quantity of 5 is reported as -5, and the
                // amount and tax branches below behave the same way.
                return currentItem.getQty().negate();
            }
            return currentItem.getQty();
        } else if (field.getName().equals("amount")) {
            if (currentItem.isReturn()) {
                return currentItem.getAmount().negate();
            }
            return currentItem.getAmount();
        } else if (field.getName().equals("rate")) {
            // abs() makes the rate positive for both sales and returns; for example, -12.50 is
            // shown as 12.50.
            return currentItem.getRate().abs();
        } else if (field.getName().equals("total_tax")) {
            if (currentItem.isReturn()) {
                return currentItem.getTotalTax().negate();
            }

            return currentItem.getTotalTax();
        } else if (field.getName().equals("total_amount")) {
            if (currentItem.isReturn()) {
                return currentItem.getTotalAmount().negate();
            }
            return currentItem.getTotalAmount();
        } else if (field.getName().equals("return")) {
            // Exposes the return flag itself, so the report can tell which rows carry negated
            // values.
            return currentItem.isReturn();
        } else if (field.getName().equals("hsn_code")) {
            return currentItem.getHsnCode();
        } else if (field.getName().equals("destination")) {
            return currentItem.getDestination();
        } else if (field.getName().equals("bookName")) {
            return currentItem.getBookName();
        } else if (field.getName().equals("TaxableAmt")) {
            // TaxableAmt reads the same total amount as total_amount but is not negated for
            // returns.
            return currentItem.getTotalAmount();
        } else if (field.getName().equals("cgstsgst")) {
            return currentItem.getCgstSgst();
        } else if (field.getName().equals("igst")) {
            return currentItem.getIgst();
        } else if (field.getName().equals("grand_total")) {
            return currentItem.getGrandTotal();
        } else if (field.getName().equals("discount")) {
            return currentItem.getDiscount();
        } else if (field.getName().equals("qty")) {
            return currentItem.getQty();
        } else if (field.getName().equals("ItemGrp")) {
            // ItemGrp is served from getUserName().
            return currentItem.getUserName();
        }

        // Any unmatched field name yields null.
        return null;
    }

    public final boolean next() {
        if (rows.hasNext()) {
            currentItem = (InvoiceItem) rows.next();
            return true;
        } else {
            return false;
        }
    }

    public InvoiceDataSource(Vector items) {
        rows = items.listIterator();
    }
}
