/*
 * Supplies one row per lot, a SlipCriteria, to a job card report and derives per-unit averages
 * from each lot's amounts and quantities. The owning JobCardPrinter provides rounding, safe
 * division and account lookup, and its consumptionReport flag changes the lot label. Two fields
 * return nested sources, MaterialDataSource and JobDataSource, which receive the lot quantity.
 * Per-category figures are read from the row's extra map: a Hashtable under Amt and one under Qty,
 * each looked up by RM, CS or OT.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.StockTransaction;
import com.as.common.messages.SlipCriteria;
import com.as.common.utils.ImageUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class LotDataSource implements JRDataSource {

    private Iterator rows;
    private SlipCriteria row;
    private JobCardPrinter context;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "lotName":
                // In a consumption report the article number is appended directly after the lot
                // name, with no separator.
                return this.row.getLotName() + (this.context.consumptionReport ? this.row.getArtNo() : "");

            case "artNo":
                return this.row.getArtNo();

            case "img":
                return ImageUtil.load(this.row.getFlagMessage());

            case "qty":
                return this.context.rates.round(3, this.row.getQty());

            case "val":
                final AdcNumberFormatter numberFormat = AdcNumberFormatter.getDefault();
                // A unit value is computed only for a positive quantity. For example, material 120
                // plus job 30 over quantity 50 gives 150/50 = 3.0000, rounded up at four places
                // and then rounded to three. A zero or negative quantity returns zero without
                // dividing.
                if ((numberFormat.setAmount(this.row.getQty())).doubleValue() > 0) {
                    return this.context.rates.round(3, (ValueFormatter.orZero(this.row.getMaterialAmount())).add(ValueFormatter.orZero(this.row.getJobAmount())).divide(ValueFormatter.orZero(this.row.getQty()), 4, RoundingMode.CEILING));
                } else {
                    return BigDecimal.ZERO;
                }

            case "totalmaterial":
                // Average RM amount per unit of lot quantity. The stored amount is concatenated
                // with an empty string to make text, parsed by parseDecimal, and then divided
                // through safeDivide.
                final BigDecimal qtyAvg = this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Amt")).get("RM") + ""), ValueFormatter.orZero(this.row.getQty()));
                return AdcNumberFormatter.getDefault().setAmount(qtyAvg);

            case "cstotalmaterial":
                // Same per-unit average as above, taken from the CS entry of the Amt table.
                final BigDecimal csqtyAvg = this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Amt")).get("CS") + ""), ValueFormatter.orZero(this.row.getQty()));
                return AdcNumberFormatter.getDefault().setAmount(csqtyAvg);

            case "ottotalmaterial":
                // Same per-unit average, taken from the OT entry of the Amt table.
                final BigDecimal otqtyAvg = this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Amt")).get("OT") + ""), ValueFormatter.orZero(this.row.getQty()));
                return AdcNumberFormatter.getDefault().setAmount(otqtyAvg);

            case "mqAvg":
                // The same division on the Qty table gives material quantity per unit of lot,
                // rounded to three places. For example, 25 over a lot of 10 gives 2.500.
                return this.context.rates.round(3, this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Qty")).get("RM") + ""), ValueFormatter.orZero(this.row.getQty())));

            case "csmqAvg":
                return this.context.rates.round(3, this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Qty")).get("CS") + ""), ValueFormatter.orZero(this.row.getQty())));

            case "otmqAvg":
                return this.context.rates.round(3, this.context.rates.safeDivide(ValueFormatter.parseDecimal(((Hashtable) this.row.getExtra().get("Qty")).get("OT") + ""), ValueFormatter.orZero(this.row.getQty())));

            case "process":
                return this.row.getUserName();

            case "ledger":
                // The ledger name comes only from the account of the first material line. An empty
                // or null material list, an account id of zero or below, or an account the context
                // cannot find each give an empty string.
                if (this.row.getMaterials() != null && !this.row.getMaterials().isEmpty()) {
                    final StockTransaction lm = (StockTransaction) this.row.getMaterials().elementAt(0);
                    if (lm.getAccountId() > 0) {
                        if (this.context.context.getAccount(lm.getAccountId()) != null) {
                            return this.context.context.getAccount(lm.getAccountId()).getName();
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }

            case "totaljob":
                // Job cost per unit of lot quantity, passing the job amount and quantity straight
                // to safeDivide.
                final BigDecimal costLotQty = this.context.rates.safeDivide(this.row.getJobAmount(), this.row.getQty());
                return AdcNumberFormatter.getDefault().setAmount(costLotQty);

            case "material":
                // When the quantity is missing or not positive, one is passed instead, so the
                // nested source receives a positive lot quantity to work with.
                return new MaterialDataSource(this.context, this.row.getMaterials(), (ValueFormatter.orZero(this.row.getQty())).doubleValue() > 0 ? this.row.getQty() : BigDecimal.ONE);

            case "jobDataSource":
                // Job rows get the same lot-quantity fallback as the material rows above.
                return new JobDataSource(this.context, this.row.getJobs(), (ValueFormatter.orZero(this.row.getQty())).doubleValue() > 0 ? this.row.getQty() : BigDecimal.ONE);
        }

        return null;
    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.row = (SlipCriteria) this.rows.next();
        } else {
            return false;
        }
        return true;
    }

    public LotDataSource(final JobCardPrinter context, final Vector paramsVector) {
        this.context = context;
        this.rows = paramsVector.listIterator();
    }

}
