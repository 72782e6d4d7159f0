/*
 * Feeds invoice summary rows to a JasperReports fill: next moves through the vector's list
 * iterator, and getFieldValue maps each report field name to a value of the current row. The
 * owning ItemGroupPrinter's reportType decides how xValues and xValDesc are built, and its context
 * supplies item and party lookups.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceSummaryRow;
import com.as.common.messages.AccountLedger;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ItemGroupDataSource implements JRDataSource {

    private Iterator iterator;
    private InvoiceSummaryRow current;
    private ItemGroupPrinter owner;

    /**
     * The iterator is taken once, so one data source serves one fill; next must run before the
     * first getFieldValue, since current starts null.
     */
    public ItemGroupDataSource(ItemGroupPrinter owner, Vector vector) {
        this.owner = owner;
        iterator = vector.listIterator();
    }

    public Object getFieldValue(JRField field) {
        if (field.getName().equals("xValues")) {
            // For InvoiceWiseItmGrp with aliases shown, the party's alias is appended after a
            // space, e.g. ABC with alias A1 gives "ABC A1"; a blank alias leaves a trailing space
            // that trim removes.
            if (owner.reportType.trim().equals("InvoiceWiseItmGrp")) {
                String value = ((InvoiceSummaryRow) current).getXValue();
                if (value != null && (value.length() > 0)) {
                    // optionally append the alias
                    value = value + ((owner.context.session.getSettings().isAliasShown()) ? " "
                            + ((owner.context.getPartyByName(value).getAlias() != null && owner.context.getPartyByName(value).getAlias().trim().length() > 0) ? owner.context.getPartyByName(value).getAlias() : "") : "");

                } else {
                    value = "";
                }
                return value.trim();
            } else {
                return ((InvoiceSummaryRow) current).getXValue();
            }

        } else if (field.getName().equals("xValDesc")) {
            // Only these three report types get a description, read from the session item map by
            // the row's xValue; others print an empty string.
            if (owner.reportType.trim().equals("ClubbedSaleValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("ClubbedPurValueSingleTaxMonthly")
                    || owner.reportType.trim().equals("Item")) {
                return ((com.as.common.messages.Item) owner.context.session.getItemMap().get(current.getXValue())).getDescription();
            } else {
                return "";
            }
        } else if (field.getName().equals("yValues")) {

            return ((InvoiceSummaryRow) current).getYValue();
        } else if (field.getName().equals("qty")) {
            return ((InvoiceSummaryRow) current).getQuantity();
        } else if (field.getName().equals("amount")) {
            BigDecimal value = ((InvoiceSummaryRow) current).getAmount();
            return AdcNumberFormatter.getDefault().setAmount(value);
        } else if (field.getName().equals("date")) {
            return ((InvoiceSummaryRow) current).getDate();
        } else if (field.getName().equals("invNo")) {
            return ((InvoiceSummaryRow) current).getInvoiceNo();
        }

        // Any other field name yields null.
        return null;
    }

    public boolean next() {
        if (iterator.hasNext()) {
            current = (InvoiceSummaryRow) iterator.next();
            return true;
        }
        return false;

    }
}
