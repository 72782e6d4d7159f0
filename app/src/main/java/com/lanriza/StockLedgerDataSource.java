/*
 * Feeds stock ledger rows to a JasperReports fill one row at a time. next advances an iterator
 * over the given vector and keeps the current entry. getFieldValue maps a field name to a value
 * from that entry, using the owning printer's facade and formatter for item names, group names and
 * unit-converted quantities. The entry type "I", "O" or "B" decides both the sign of Qty and the
 * qtyType label.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StockLedgerDataSource implements JRDataSource
{
    /**
     * Set only by next. getFieldValue reads it, so it must not be called before next has returned
     * true.
     */
    private com.as.common.messages.StockLedgerEntry currentRow;

    // Row iterator for ledger rows
    private Iterator<com.as.common.messages.StockLedgerEntry> rowIterator;

    // reference to StockBalancePrinter
    private StockBalancePrinter report;

    // C'tor
    public StockLedgerDataSource(StockBalancePrinter report, Vector ledgerRows)
    {
        this.report = report;
        // The vector is raw, and its elements are used as StockLedgerEntry through the typed
        // iterator.
        this.rowIterator = ledgerRows.iterator();
    }

    @Override
    public final Object getFieldValue(JRField field)
    {
        // Field names are trimmed before comparison. Any unknown name, or a Qty or qtyType field
        // whose entry type is not I, O or B, returns null.
        if (field.getName().trim().equals("item"))
        {
            return this.report.context.session.getFormatter().getItemName(this.currentRow.getItemId(), 0, 0);
        }
        else if (field.getName().trim().equals("itemGroup"))
        {
            return this.report.context.getPrimaryItem(this.currentRow.getPrimaryItemId()).getGroupName();
        }
        else if (field.getName().trim().equals("Qty"))
        {
            if (this.currentRow.getEntryType().trim()
                    .equals("I"))
            {
                // Inward quantities are negated, outward ones forced positive, and balances passed
                // unchanged. For example, inward 5 prints as -5 and outward -3 prints as 3.
                return this.report.context.session.getFormatter().convertQuantity(
                        this.currentRow.getItemId(), this.currentRow.getInwardQty()).negate();
            }
            else if (this.currentRow.getEntryType().trim()
                    .equals("O"))
            {
                return this.report.context.session.getFormatter().convertQuantity(
                        this.currentRow.getItemId(), this.currentRow.getOutwardQty()).abs();
            }
            else if (this.currentRow.getEntryType().trim()
                    .equals("B"))
            {
                return this.report.context.session.getFormatter().convertQuantity(
                        this.currentRow.getItemId(), this.currentRow.getBalanceQty());
            }
        }
        else if (field.getName().trim().equals("qtyType"))
        {
            if (this.currentRow.getEntryType().trim().equals("I"))
            {
                return "In";
            }
            else if (this.currentRow.getEntryType().trim().equals("O"))
            {
                return "Out";
            }
            else if (this.currentRow.getEntryType().trim().equals("B"))
            {
                // A negative balance, e.g. -2, is labelled "C/Bal(-)". Zero or above is labelled
                // "C/Bal(+)".
                if (com.as.client.asui.common.ValueFormatter.compare(this.currentRow.getBalanceQty(),
                        java.math.BigDecimal.ZERO) < 0)
                {
                    return "C/Bal(-)";
                }
                else
                {
                    return "C/Bal(+)";
                }
            }
        }

        return null;
    }

    @Override
    public final boolean next()
    {
        // When the rows run out this returns false and currentRow keeps the last entry.
        if (this.rowIterator.hasNext())
        {
            this.currentRow = rowIterator.next();

            return true;
        }

        return false;
    }
}
