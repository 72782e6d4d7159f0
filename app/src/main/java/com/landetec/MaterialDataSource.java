/*
 * Lists the material transactions of one lot as rows of a nested job card subreport; LotDataSource
 * creates it along with the lot quantity. Names and quantities are formatted through the
 * JobCardPrinter's rates helper, and amounts through the default number formatter. The
 * consumptionReport flag decides whether return quantities appear beside the item name.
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

final class MaterialDataSource implements JRDataSource {

    private Iterator rows;
    private StockTransaction row;
    private BigDecimal lotQuantity;
    private JobCardPrinter context;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "itemName":
                String itemName = this.context.rates.getItemName(this.row.getItemId(), this.row.getTypeId(), this.row.getStyleId());
                if (!this.context.consumptionReport) {
                    // Outside a consumption report, a nonzero return quantity is appended after
                    // the name as the formatted return quantity inside "  ( " and " ) ". A zero or
                    // missing return adds nothing.
                    itemName = itemName + (ValueFormatter.orZero(this.row.getReturnQty()).doubleValue() != 0 ? ("  ( " + this.context.rates.formatQuantity(this.row.getItemId(), this.row.getReturnQty()) + " ) ") : "");
                }
                return itemName;
            case "qty":
                return this.context.rates.formatQuantity(this.row.getItemId(), this.row.getQty());

            case "rate":
                final BigDecimal rate = this.row.getRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);

            case "amt":
                // The amount is quantity times rate, with both first passed through setAmount and
                // the product normalised again. For example, 4 at 12.50 gives 50.
                final BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(this.row.getQty()).multiply(AdcNumberFormatter.getDefault().setAmount(this.row.getRate()));
                return AdcNumberFormatter.getDefault().setAmount(amt);

            case "retQty":
                return this.context.rates.formatQuantity(this.row.getItemId(), this.row.getReturnQty());

            case "totQty":
                // Total quantity adds the magnitudes of the issued and returned quantities. For
                // example, -6 issued and 2 returned gives 8.
                return this.context.rates.formatQuantity(this.row.getItemId(), (AdcNumberFormatter.getDefault().setAmount(this.row.getQty())).abs().add(AdcNumberFormatter.getDefault().setAmount(this.row.getReturnQty()).abs()));
            case "lot_qty":
                // Every material row of a lot shows the same lot quantity, the one given at
                // construction.
                return this.context.rates.formatQuantity(this.row.getItemId(), this.lotQuantity);

            case "group":
                return this.row.getGroup();
        }
        return null;
    }
    
    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.row = (StockTransaction) this.rows.next();
        }
        else {
            return false;
        }
        return true;
    }
    	
    
    public MaterialDataSource(final JobCardPrinter context, final Vector paramsVector, final BigDecimal _lotQty) {
        this.context = context;
        this.rows = paramsVector.listIterator();
        // _lotQty is the value LotDataSource chose: the lot's quantity, or one when that is not
        // positive.
        this.lotQuantity = _lotQty;
    }
}
