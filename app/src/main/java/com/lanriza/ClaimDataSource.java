/*
 * Feeds a JasperReports fill with ClaimVoucher rows from a Vector for ClaimReportPrinter, using
 * the parent's formatter for item text and quantities. next() advances the iterator and
 * getFieldValue reads the current voucher; unknown field names yield null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.ClaimVoucher;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ClaimDataSource implements JRDataSource {

    private Iterator iterator;
    private ClaimVoucher currentItem;
    private ClaimReportPrinter parent;

    public final Object getFieldValue(JRField jRField) {
        String fieldName = jRField.getName();
        switch (fieldName) {
            case "item":
                // The item text joins the item code, the name resolved from the item id and the
                // item detail's description; null is passed for the description when there is no
                // detail.
                return parent.formatter.buildNarration(currentItem.getItemCode(), parent.formatter.getItemName(currentItem.getItemId(), 0L, 0L), currentItem.getItemDetail() == null ? null : currentItem.getItemDetail().getDescription());
            case "remarks":
                return currentItem.getRemarks();
            case "qty":
                // Quantity formatting takes the item id along with the quantity.
                return parent.formatter.formatQuantity(currentItem.getItemId(), currentItem.getQuantity());
            case "rate":
                return AdcNumberFormatter.getDefault().setAmount(currentItem.getRate());
            case "amount":
                return AdcNumberFormatter.getDefault().setAmount(currentItem.getAmount());
        }
        return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            currentItem = (ClaimVoucher) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public ClaimDataSource(ClaimReportPrinter aThis, Vector purchaseChallan) {
        parent = aThis;
        iterator = purchaseChallan.listIterator();
    }
}
