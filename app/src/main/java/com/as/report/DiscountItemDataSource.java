/*
 * Supplies ImageItem lines to a JasperReports discount layout. next() advances over the Vector and
 * stores the line, and getFieldValue returns the item's name, quantity, MRP, discount, rate,
 * amount or discount type by field name. Fields must only be read after next() has returned true.
 */
package com.as.report;

import com.as.common.ImageItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DiscountItemDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The row last returned by next(). It is null until then.
     */
    private ImageItem current;

    public DiscountItemDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        // A line with a null item name answers null for every field, including quantity and
        // amounts. Such an element therefore prints as a blank row instead of a partial one.
        if (this.current.getItemName() == null) {
            return null;
        }
        if (field.getName().equals("i_name")) {
            return this.current.getItemName();
        }
        if (field.getName().equals("qty")) {
            return this.current.getQty();
        }
        if (field.getName().equals("mrp")) {
            return this.current.getMrp();
        }
        if (field.getName().equals("discount")) {
            return this.current.getDiscount();
        }
        if (field.getName().equals("rate")) {
            return this.current.getRate();
        }
        if (field.getName().equals("amount")) {
            return this.current.getAmount();
        }
        if (field.getName().equals("discType")) {
            // The discount type is returned alongside the discount value, so the template can
            // decide how to show it.
            return this.current.getDiscountType();
        }
        // Unmatched field names give null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (ImageItem)this.iterator.next();
            return true;
        }
        return false;
    }
}
