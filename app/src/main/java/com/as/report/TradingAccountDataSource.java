package com.as.report;

import com.as.common.JournalEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds the rows of a final account (manufacturing, trading, profit and loss: JournalEntry rows
 * pairing a debit side and a credit side) to the ProfitAndLoss layout, one per call to next().
 */
public final class TradingAccountDataSource implements JRDataSource {
    private Iterator iterator;
    private JournalEntry current;

    public TradingAccountDataSource(Vector rows) {
        this.iterator = rows.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "drdesc":
            case "name":
                return this.current.getDebitName();
            case "debit":
                return this.current.getDebitAmount();
            case "crdesc":
                return this.current.getCreditName();
            case "credit":
                return this.current.getCreditAmount();
            case "GroupName":
                return this.current.getGroupName();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (JournalEntry) this.iterator.next();
            return true;
        }
        return false;
    }
}
