/*
 * Walks a vector of wage items one row at a time for a JasperReports fill: next advances the
 * iterator and keeps the row in current, and getFieldValue reads from that row, so next must
 * return true before any field is read.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.WagesItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Wage items of a voucher row for the wages sub-report: rate, quantity, per quantity and amount
 * (rate * quantity / per quantity, worked out by the statement printer).
 */
public final class ItemDataSource3 implements JRDataSource {

    private final VoucherDataSource owner;
    private final Iterator rows;
    private WagesItem current;

    public ItemDataSource3(VoucherDataSource owner, Vector items) {
        this.owner = owner;
        // The vector is read through a live iterator, so it must not change while the report
        // fills.
        this.rows = items.iterator();
    }

    @Override
    public Object getFieldValue(JRField field) {
        // Names match exactly, with no trimming; unknown names return null.
        switch (field.getName()) {
            case "rate":
                return current.getRate();
            case "quantity":
                return current.getQuantity();
            case "per_quantity":
                return current.getPerQuantity();
            case "amount":
                // Only amount is formatted; the other fields go out as raw values.
                return AdcNumberFormatter.getDefault().setAmount(current.getAmount());
            case "lot_id":
                return current.getLotId();
        }
        return null;
    }

    @Override
    public boolean next() {
        if (rows.hasNext()) {
            // Each element must be a WagesItem, or this cast throws ClassCastException.
            current = (WagesItem) rows.next();
            return true;
        }
        return false;
    }
}
