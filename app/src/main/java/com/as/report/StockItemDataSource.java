package com.as.report;

import com.as.common.messages.ReportItemRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds stock item rows to a report with name, minimum level, closing balance and unit.
 */
public final class StockItemDataSource implements JRDataSource {
    private Iterator iterator;
    private ReportItemRecord current;

    public StockItemDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("i_name")) {
            // Builds a new String from the item name, so the name must be non-null.
            return new String(this.current.getItemName());
        }
        if (field.getName().equals("min_level")) {
            return this.current.getMinLevel();
        }
        if (field.getName().equals("c_bal_qty")) {
            return this.current.getClosingBalanceQty();
        }
        if (field.getName().equals("symbol")) {
            return this.current.getUnitSymbol();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (ReportItemRecord)this.iterator.next();
            return true;
        }
        return false;
    }
}
