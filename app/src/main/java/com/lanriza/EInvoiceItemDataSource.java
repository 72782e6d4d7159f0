/*
 * Supplies EInvoicePrinter's bill template with one row per e-invoice item. Amounts go through the
 * parent's ValueFormatter, and text fields pass straight through. The fill engine calls next() to
 * step the iterator and then getFieldValue for the current item; names not listed return null.
 */
package com.lanriza;

import com.as.common.gstMessages.EInvoiceItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class EInvoiceItemDataSource implements JRDataSource {

    private Iterator iterator;
    private EInvoiceItem currentItem;
    private EInvoicePrinter parent;

    public final Object getFieldValue(JRField jRField) {
        String fieldName = jRField.getName();
        switch (fieldName) {
            case "product":
                return currentItem.getPrdDesc();
            case "hsn":
                return currentItem.getHsnCd();
            case "qty":
                return parent.formatter.formatAmount(currentItem.getQty());
            case "unit":
                return currentItem.getUnit();
            case "discount":
                return parent.formatter.formatAmount(currentItem.getDiscount());
            case "unitPrice":
                return parent.formatter.formatAmount((currentItem.getUnitPrice()));
            case "taxable":
                return parent.formatter.formatAmount((currentItem.getAssAmt()));
            case "gst":
                // The GST column is the item's rate followed by a fixed suffix; no other item
                // value is used to build it.
                return currentItem.getGstRt() + "+0.00| 0.00+0";
            case "other":
                // Other charges are turned into a string first and then formatted through the text
                // variant of the formatter.
                return parent.formatter.formatAmountText(currentItem.getOthChrg() + "");
            case "total":
                return parent.formatter.formatAmount((currentItem.getTotAmt()));
            case "cgst":
                return parent.formatter.formatAmount(currentItem.getCgstAmt());
            case "igst":
                return parent.formatter.formatAmount(currentItem.getIgstAmt());
            case "roundoff":
                // Every row shows a formatted zero for round-off; the invoice-level round-off
                // reaches the template separately as a parameter set by EInvoicePrinter.
                return parent.formatter.formatAmountText("0");
        }
        return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            currentItem = (EInvoiceItem) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public EInvoiceItemDataSource(EInvoicePrinter parent, Vector voucherVector) {
        this.parent = parent;
        iterator = voucherVector.listIterator();
    }
}
