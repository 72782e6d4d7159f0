/*
 * Supplies the merged stock summary lines to JasperReports, one InvoiceLine per next call. It
 * reads showDetails from the owning StockSummaryReport to decide how the particular field is
 * built.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * DataSource for stock summary print
 *
 */
final class StockSummaryDataSource implements JRDataSource
{
    // Row iterator for summary rows
    private Iterator rowIterator;

    // To get current row
    private com.as.common.InvoiceLine currentRow;

    // reference to StockSummaryReport
    private StockSummaryReport summary;

    /**
     * C'tor
     */
    public StockSummaryDataSource(StockSummaryReport report, Vector ledgerRows)
    {
        this.summary = report;
        // The vector is raw, so next casts each element to InvoiceLine.
        this.rowIterator = ledgerRows.listIterator();
    }

    public final Object getFieldValue(JRField field)
    {
        // Only "particular" is matched ignoring case; the other names must match exactly. With
        // details on, particular "Shirt" and detail "Blue" give "Shirt {Blue}", and a null detail
        // adds nothing.
        if (field.getName().equalsIgnoreCase("particular"))
        {
            if (this.summary.showDetails)
            {
                return this.currentRow.getParticular()
                        + (this.currentRow.getDetail() == null
                        ? "" : " {" + this.currentRow.getDetail() + "}");
            }

            return this.currentRow.getParticular();

        }
        else if (field.getName().equals("balanceqty"))
        {
            // balanceqty and qty return the same quantity.
            return this.currentRow.getQty();
        }
        else if (field.getName().equals("pcs"))
        {
            return this.currentRow.getPieces();
        }
        else if (field.getName().equals("qty"))
        {
            return this.currentRow.getQty();
        }
        else if (field.getName().equals("iType"))
        {
            return this.currentRow.getItemType();
        }
        else if (field.getName().equals("Style"))
        {
            return this.currentRow.getStyleName();
        }

        // Unmatched field names return null.
        return null;
    }

    public final boolean next()
    {
        if (this.rowIterator.hasNext())
        {
            this.currentRow = (com.as.common.InvoiceLine) this.rowIterator
                    .next();

            return true;
        }

        return false;
    }
}
