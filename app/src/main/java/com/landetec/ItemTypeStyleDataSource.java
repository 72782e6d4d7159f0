/*
 * JRDataSource for the item, type and style report. next() steps an iterator over the BatchRow
 * Vector given to the constructor, and getFieldValue() maps each trimmed field name to a getter on
 * the current row. It reads only the row itself, with no lookups through the report or the service
 * locator.
 */
package com.landetec;

import com.as.common.BatchRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemTypeStyleDataSource implements JRDataSource {
    private Iterator rows;

    public ItemTypeStyleDataSource(ItemTypeStyleReport report,Vector rows) {
        this.rows=rows.listIterator();
    }

    /**
     * Current row, set by next(); it is null before the first call.
     */
    private BatchRow row;

    /**
     * The "item" field is filled from getOldName(), and "i_date" hands back the row's date as is,
     * so the template does any date formatting.
     */
    public final Object getFieldValue(JRField fld)
    {
        if ((fld.getName()).trim().equals("artno"))
            return this.row.getArtNo();
        else if ((fld.getName()).trim().equals("batch"))
            return this.row.getBatch();
        else if ((fld.getName()).trim().equals("rolls"))
            return this.row.getRolls();
        else if ((fld.getName()).trim().equals("qty"))
            return this.row.getQty();
        else if ((fld.getName()).trim().equals("i_date"))
            return this.row.getDate();
        else if ((fld.getName()).trim().equals("Lot"))
            return this.row.getLot();
        else if ((fld.getName()).trim().equals("type"))
            return this.row.getType();
        else if ((fld.getName()).trim().equals("style"))
            return this.row.getStyle();
        else if ((fld.getName()).trim().equals("rate"))
            return this.row.getRate();
        else if ((fld.getName()).trim().equals("item"))
            return this.row.getOldName();
        else if ((fld.getName()).trim().equals("Balance"))
            return this.row.getBalance();
        else if ((fld.getName()).trim().equals("unit"))
            return this.row.getUnit();
        else if ((fld.getName()).trim().equals("outqty"))
            return this.row.getOutQty();
        else
            return null;
    }

    public final boolean next()
    {
        if (this.rows.hasNext())
        {
            this.row=(BatchRow)this.rows.next();
            return true;
        }
        return false;
    }
}
