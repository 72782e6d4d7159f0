/*
 * Supplies a lot's job lines to a JasperReports sub-report. next() advances an iterator over the
 * given vector and keeps the current StockTransaction, and getFieldValue resolves each field name
 * against that row. Job names are looked up through the printer's context, and money figures pass
 * through the default AdcNumberFormatter. LotDataSource builds one of these per lot row and passes
 * a lot quantity that it replaces with 1 when the quantity is not positive.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.StockTransaction;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Row source for a lot's job lines; for jobs the return-quantity field holds the rate's per-unit
 * divisor.
 */
final class JobDataSource implements JRDataSource {

    private Iterator rows;
    private StockTransaction row;
    private BigDecimal lotQuantity;
    private JobCardPrinter context;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "job":
                // A zero item id means no job and prints blank.
                if (this.row.getItemId() > 0) {
                    return this.context.context.getJob((this.row.getItemId())).getName();
                } else {
                    return "";
                }

            case "jQty":
                final BigDecimal jQty = this.row.getQty();
                return AdcNumberFormatter.getDefault().setAmount(jQty);

            case "jrate":
                final BigDecimal jrate = this.row.getRate();
                return AdcNumberFormatter.getDefault().setAmount(jrate);

            case "jamt":
                final BigDecimal radQty = ValueFormatter.orZero(this.row.getQty());
                // Amount is quantity times rate over the per-unit divisor; e.g. quantity 10 at 50
                // per 100 gives 500 / 100 = 5. A null quantity counts as zero here but not in
                // "jQty".
                final BigDecimal jamt = radQty.multiply(AdcNumberFormatter.getDefault().setAmount(this.row.getRate()));
                // rounding mode 2 is ROUND_CEILING
                return AdcNumberFormatter.getDefault().setAmount(jamt).divide(AdcNumberFormatter.getDefault().setAmount(this.row.getReturnQty()), 2);

            case "rate":

                // Shows rate and its unit as "rate/unit", e.g. "50/100".
                return (AdcNumberFormatter.getDefault().setAmount(this.row.getRate()) + "/" + AdcNumberFormatter.getDefault().setAmount(this.row.getReturnQty()));

            case "lot_qty":
                // Every row prints the same lot quantity, the one fixed at construction.
                return this.context.rates.formatQuantity(this.row.getItemId(), this.lotQuantity);

            default:
                return null;
        }
    }

    @Override
    public final boolean next() {
        // getFieldValue reads the row stored here, so it is only valid after next() has returned
        // true.
        if (this.rows.hasNext()) {
            this.row = (StockTransaction) this.rows.next();
            
        } else {
            return false;
        }
        return true;
    }

    public JobDataSource(final JobCardPrinter context, final Vector paramsVector, final BigDecimal lotQty) {
        this.context = context;
        // The iterator walks the caller's vector directly, so the vector must not change while the
        // report fills.
        this.rows = paramsVector.listIterator();
        this.lotQuantity = lotQty;
    }

}
