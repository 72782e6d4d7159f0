/*
 * Adapts SaleLine items for a JasperReports sale layout. next() steps through the Vector and keeps
 * the current line, and getFieldValue returns its item name, quantity, rate, amount, discount or
 * remarks by exact field name. A read before the first successful next() has no line to use.
 */
package com.as.report;

import com.as.common.SaleLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class SaleItemDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The current sale line. It must be a SaleLine or the cast in next() throws.
     */
    private SaleLine current;

    public SaleItemDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_name")) {
            return this.current.getItemName();
        }
        if (field.getName().equals("qty")) {
            return this.current.getQty();
        }
        if (field.getName().equals("rate")) {
            return this.current.getRate();
        }
        if (field.getName().equals("amount")) {
            // The amount is taken from the line as stored, and the discount is offered as a
            // separate field.
            return this.current.getAmount();
        }
        if (field.getName().equals("discount")) {
            return this.current.getDiscount();
        }
        if (field.getName().equals("remarks")) {
            return this.current.getRemarks();
        }
        // Names not listed above give null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (SaleLine)this.iterator.next();
            return true;
        }
        return false;
    }
}
