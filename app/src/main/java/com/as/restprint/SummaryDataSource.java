/*
 * Feeds summary rows to the report fill in vector order, and next must run before each row's
 * fields are read. GroupName is not stored on the row. The row's name finds an item in the by-name
 * item table, and that item's group id finds the item group whose name is returned.
 */
package com.as.restprint;

import com.as.common.StockSummaryRow;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Item;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class SummaryDataSource implements JRDataSource {

    private Iterator rows;
    private StockSummaryRow current;
    private StockSummaryPrinter report;

   

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("name")) {
            return this.current.getName();
        }else  if (field.getName().equals("GroupName")) {
            // A row name with no matching item, or a group id missing from the group table, throws
            // here during the fill; the printer catches it and reports the report as failed.
            return this.report.app.getItemTable().get(this.report.app.getItemsDetail().get(this.current.getName()).getGroupId()).getName();
        }else  if (field.getName().equals("qty")) {
            return this.current.getQty();
        }else  if (field.getName().equals("iType")) {
            return this.current.getItemType();
        }else  {
            // Field names not listed above fill as null.
            return null;
        }
    }
    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            this.current = (StockSummaryRow) this.rows.next();
            return true;
        }else {
            return false;
        }

    }

    public SummaryDataSource( StockSummaryPrinter report, Vector rows) {
        this.report = report;
        // The iterator is taken now, over the vector the printer has already rewritten.
        this.rows = rows.listIterator();
    }

}
