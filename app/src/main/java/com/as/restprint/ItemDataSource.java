/*
 * Feeds sale items to a JasperReports fill. next advances an iterator over the given vector, and
 * getFieldValue maps each report field name to a getter of the current item. The engine must call
 * next before reading fields, since the current item starts null. The pRate field is stateful: it
 * compares the current rate with a remembered rate that starts at zero, and updates that rate when
 * it reports a change. v_date is formatted through the owner's formatter.
 */
package com.as.restprint;

import com.as.common.SaleItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemDataSource implements JRDataSource {

    private Iterator rows;
    private SaleItem current;
    /**
     * The rate last reported as changed by pRate; it starts at zero and is never null after
     * construction.
     */
    private BigDecimal lastRate;
    private SalePrintHelper owner;

    @Override
    public final Object getFieldValue(JRField field) {

        if (field.getName().equals("i_name")) {
            return this.current.getItemName();
        }else if (field.getName().equals("symbol")) {
            return this.current.getSymbol();
        }else if (field.getName().equals("packs")) {
            return this.current.getPacks();
        }else if (field.getName().equals("rate")) {
            return this.current.getRate();
        }else if (field.getName().equals("mrp")) {
            return this.current.getMrp();
        }else if (field.getName().equals("pRate")) {

            // Example: rates 10, 10, 12 give TRUE (0 to 10), FALSE, then TRUE. Reading pRate twice
            // for one row gives TRUE then FALSE, because the first read updates the rate. A null
            // current rate gives FALSE and keeps the remembered rate. compareTo ignores scale, so
            // 10.0 and 10.00 count as equal.
            if (this.lastRate != null && this.current.getRate() != null) {
                if (this.current.getRate().compareTo(this.lastRate) != 0) {
                    this.lastRate = this.current.getRate();
                    return Boolean.TRUE;
                }else {
                    return Boolean.FALSE;
                }
            }else {
                return Boolean.FALSE;
            }
        }else if (field.getName().equals("amount")) {
            return this.current.getAmount();
        }else if (field.getName().equals("aValue")) {
            return this.current.getAssessableValue();
        }else if (field.getName().equals("excise_amount")) {
            return this.current.getExciseAmount();
        }else if (field.getName().equals("tax_amount")) {
            return this.current.getTaxAmount();
        }else if (field.getName().equals("quotes")) {
            return this.current.getQuotes();
        }else if (field.getName().equals("qty")) {
            return this.current.getQty();
        }else if (field.getName().equals("remarks")) {
            return this.current.getRemarks();
        }else if (field.getName().equals("gName")) {
            return this.current.getGroupName();
        }else if (field.getName().equals("gRate")) {
            return this.current.getGroupRate();
        }else if (field.getName().equals("con_item")) {
            return this.current.getConItem();
        }else if (field.getName().equals("v_date")) {
            return this.owner.formatter.formatDate(this.current.getDate());
        }else if (field.getName().equals("v_no")) {
            // The voucher number field is always empty here.
            return "";
        }else {
            // Field names not listed above fill as null.
            return null;
        }


    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.current = (SaleItem) this.rows.next();
            return true;
        }else {
            return false;
        }

    }

    public ItemDataSource(SalePrintHelper owner, Vector rows) {
        this.owner = owner;
        // Starting from zero means a first item with rate zero reports no change, while any
        // nonzero first rate reports one.
        this.lastRate = new BigDecimal(0);
        // The iterator is taken now. Changing the vector afterwards makes a later next call fail,
        // since Vector's iterators are fail-fast.
        this.rows = rows.listIterator();

    }

}
