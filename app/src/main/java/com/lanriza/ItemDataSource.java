/*
 * Supplies invoice lines to a JasperReports fill as rows with an item name, a signed quantity and
 * a measure unit. next() advances over the vector given at construction. getFieldValue reads the
 * current line and looks up item details through the printer's facade (context.context). Fields
 * must only be read after next() has returned true.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceLine;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemDataSource implements JRDataSource {

    private Iterator<InvoiceLine> iterator;
    private InvoiceLine currentEntry;
    private AccountStatementPrinter context;

    public ItemDataSource(AccountStatementPrinter context, Vector items) {

        this.context = context;
        this.iterator = items.iterator();
    }

    @Override
    public Object getFieldValue(JRField field) {
        Object value = null;
        switch (field.getName().trim()) {
            case "item":
                // Lines without a positive item id get empty text for both the item and measure
                // unit fields.
                if (currentEntry.getItemId() > 0) {
                    value = context.context.getBillSummary(currentEntry.getItemId()).getName();
                } else {
                    value = "";
                }

                break;
            case "qty":
                // Lines whose entry type reads "I" show their quantity negated, so a stored 5
                // prints as -5; every other type prints as stored.
                BigDecimal qty = StringUtils.toText(currentEntry.getEntryType()).equals("I") ? currentEntry.getQuantity().negate() : currentEntry.getQuantity();
                value = AdcNumberFormatter.getDefault().setAmount(qty);
                break;
            case "measureunit":
                if (currentEntry.getItemId() > 0) {
                    value = context.context.getBillSummary(currentEntry.getItemId()).getMeasureUnit();
                } else {
                    value = "";
                }

                break;
        }
        // Unknown field names yield null.
        return value;
    }

    public boolean next() {
        boolean next = false;
        if (iterator.hasNext()) {
            currentEntry = iterator.next();
            next = true;
        }
        return next;
    }
}
