/*
 * Supplies ItemLine rows to a JasperReports item and tax layout. next() steps through the Vector
 * and keeps the current line, and getFieldValue returns its name, quantity, rate, amount, remarks,
 * HSN code or unit symbol by exact field name. A field must not be read before next() has returned
 * true.
 */
package com.as.report;

import com.as.common.ItemLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemTaxDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The line from the latest successful next(). Every element must be an ItemLine.
     */
    private ItemLine current;

    public ItemTaxDataSource(Vector dataRecords) {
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
            return this.current.getAmount();
        }
        if (field.getName().equals("remarks")) {
            return this.current.getRemarks();
        }
        if (field.getName().equals("hsn_code")) {
            // The HSN code and unit symbol come from the line itself, with no lookup here.
            return this.current.getHsnCode();
        }
        if (field.getName().equals("symbol")) {
            return this.current.getUnitSymbol();
        }
        // Any other field name gives null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (ItemLine)this.iterator.next();
            return true;
        }
        return false;
    }
}
