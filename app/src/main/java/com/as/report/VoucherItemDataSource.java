/*
 * Supplies InvoiceItem lines to a JasperReports item register. next() steps through the Vector and
 * keeps the line, and getFieldValue returns its fields by name. When a line is marked as a return,
 * its quantity, packs, amount, total tax and total amount are flipped in sign, so returns subtract
 * in report totals. Fields are valid only after next() has returned true.
 */
package com.as.report;

import com.as.common.InvoiceItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class VoucherItemDataSource implements JRDataSource {
    private Iterator iterator;
    /**
     * The line from the last successful next(). It is null before that.
     */
    private InvoiceItem current;

    public VoucherItemDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "i_date": {
                return this.current.getDate();
            }
            case "invoice_no": {
                return this.current.getInvoiceNo();
            }
            case "ac_name": {
                return this.current.getAccountName();
            }
            case "itemname": {
                return this.current.getItemName();
            }
            case "unit": {
                return this.current.getUnit();
            }
            case "qty": {
                // isReturn() is unboxed, so it must not be null for any of the sign-flipped
                // fields. For a returned line with quantity 5, the report gets -5.
                if (this.current.isReturn().booleanValue()) {
                    return this.current.getQty().negate();
                }
                return this.current.getQty();
            }
            case "rate": {
                // The rate is always made non-negative, so a stored -50 or 50 both print as 50,
                // even on returns.
                return this.current.getRate().abs();
            }
            case "packs": {
                // The same return rule applies to packs: 3 packs on a return give -3.
                return this.current.isReturn() != false ? -this.current.getPacks() : this.current.getPacks();
            }
            case "amount": {
                if (this.current.isReturn().booleanValue()) {
                    return this.current.getAmount().negate();
                }
                return this.current.getAmount();
            }
            case "contactName": {
                // The "contactName" field is answered from getOldName().
                return this.current.getOldName();
            }
            case "remarks": {
                return this.current.getRemarks();
            }
            case "total_tax": {
                if (this.current.isReturn().booleanValue()) {
                    return this.current.getTotalTax().negate();
                }
                return this.current.getTotalTax();
            }
            case "total_amount": {
                if (this.current.isReturn().booleanValue()) {
                    // A return with a total of 250 prints -250. This matches the amount and tax
                    // fields, so column sums net returns off.
                    return this.current.getTotalAmount().negate();
                }
                return this.current.getTotalAmount();
            }
        }
        // Names without a case return null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (InvoiceItem)this.iterator.next();
            return true;
        }
        return false;
    }
}
