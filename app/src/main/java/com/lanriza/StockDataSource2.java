/*
 * Supplies stock summary rows to a JasperReports fill, one row per next call, while getFieldValue
 * turns field names into values from that row. The owning StockSummaryPrinter2's reportType
 * decides whether xValues is an item name from the session item map, the raw value, or a party
 * name with its alias. The owner's context supplies those lookups.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.StockSummaryRow;
import com.as.common.messages.AccountLedger;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StockDataSource2 implements JRDataSource {

    private Iterator iterator;
    private StockSummaryRow current;
    private StockSummaryPrinter2 owner;

    /**
     * The iterator is taken once, so one data source serves one fill; next must run before the
     * first getFieldValue, since current starts null.
     */
    public StockDataSource2(StockSummaryPrinter2 owner, Vector vector) {
        this.owner = owner;
        iterator = vector.listIterator();
    }

    public Object getFieldValue(JRField field) {
        if (field.getName().equals("xValues")) {
            // Item-based report types print the item's name, looked up by xValue in the session
            // item map.
            if (owner.reportType.trim().equals("ClubbedSaleValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("ClubbedPurValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("Item")) {
                return ((com.as.common.messages.Item) owner.context.session.getItemMap().get(current.getXValue())).getName();
            } else if (owner.reportType.trim().equals("ClubbedSaleValueSingleTaxMonthlyGroup")
                    || owner.reportType.trim().equals("ClubbedPurValueSingleTaxMonthlyGroup")) {
                return ((StockSummaryRow) current).getXValue();
            } else if (owner.reportType.trim().equals("Accounts")) {
                String value = ((StockSummaryRow) current).getXValue();
                if (value != null && (value.length() > 0)) {
                    // optionally append the alias
                    value = value + ((owner.context.session.getSettings().isAliasShown()) ? " "
                            + ((owner.context.getPartyByName(value).getAlias() != null && owner.context.getPartyByName(value).getAlias().trim().length() > 0) ? owner.context.getPartyByName(value).getAlias() : "") : "");

                } else {
                    value = "";
                }
                return value.trim();
            }
            // Any other report type also gets the raw xValue.
            return ((StockSummaryRow) current).getXValue();
        } else if (field.getName().equals("xValDesc")) {
            if (owner.reportType.trim().equals("ClubbedSaleValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("ClubbedPurValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("Item")) {
                return ((com.as.common.messages.Item) owner.context.session.getItemMap().get(current.getXValue())).getDescription();
            } else {
                return "";
            }
        } else if (field.getName().equals("yValues")) {

            return ((StockSummaryRow) current).getYValue();
        } else if (field.getName().equals("qty")) {
            return ((StockSummaryRow) current).getQuantity();
        } else if (field.getName().equals("amount")) {
            BigDecimal value = ((StockSummaryRow) current).getAmount();
            return AdcNumberFormatter.getDefault().setAmount(value);
        } else {
            return null;
        }
    }

    public boolean next() {
        if (iterator.hasNext()) {
            current = (StockSummaryRow) iterator.next();
            return true;
        }
        return false;

    }
}
