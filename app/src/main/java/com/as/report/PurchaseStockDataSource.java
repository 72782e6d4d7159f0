/*
 * Streams StockMovement records into a JasperReports purchase and stock layout. next() advances
 * over the Vector and holds the current movement, and getFieldValue returns its date, bill number,
 * party name, purchase and sale quantities, balance amount, rate and remarks. Missing text fields
 * are turned into empty strings. Fields may be read only after next() has returned true.
 */
package com.as.report;

import com.as.common.StockMovement;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class PurchaseStockDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The movement last returned by next(). Elements that are not StockMovement fail the cast.
     */
    private StockMovement current;

    public PurchaseStockDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_date")) {
            return this.current.getDate();
        }
        if (field.getName().equals("pbill_no")) {
            return this.current.getBillNo();
        }
        if (field.getName().equals("name")) {
            if (this.current.getName() == null) {
                // A null name becomes "", so the text field never receives null.
                return "";
            }
            return this.current.getName();
        }
        if (field.getName().equals("purqty")) {
            // Purchase and sale quantities are separate fields, so one row can show either.
            return this.current.getPurchaseQty();
        }
        if (field.getName().equals("saleqty")) {
            return this.current.getSaleQty();
        }
        if (field.getName().equals("balamt")) {
            // A new BigDecimal is built from the balance amount on every read, so this field's
            // value is always a BigDecimal.
            return new BigDecimal(this.current.getBalanceAmount());
        }
        if (field.getName().equals("rate")) {
            return this.current.getRate();
        }
        if (field.getName().equals("remarks")) {
            if (this.current.getRemarks() == null) {
                // Null remarks print as an empty string, just as a null name does.
                return "";
            }
            return this.current.getRemarks();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (StockMovement)this.iterator.next();
            return true;
        }
        return false;
    }
}
