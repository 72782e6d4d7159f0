/*
 * Supplies bank reconciliation groups to a JasperReports fill, one group per next() call. Each
 * group's entries are exposed as a nested TransactionDataSource built with the same printer.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class BankRecDataSource implements JRDataSource {

    private Iterator rows;
    private com.as.common.messages.BankRecGroup row;
    private BankRecPrinter printer;

    @Override
    public Object getFieldValue(JRField jrf) {
        // Reads the group chosen by the last next(); the group is null before the first call.
        switch (jrf.getName()) {
            case "type":
                return row.getType();
            case "subdatasource":
                // A new nested source is built each time this field is requested.
                return new TransactionDataSource(printer, row.getEntries());
        }
        return null;
    }

    @Override
    public boolean next() {
        if (rows.hasNext()) {
            row = (com.as.common.messages.BankRecGroup) rows.next();
            return true;
        }
        return false;
    }

    public BankRecDataSource(BankRecPrinter summary, Vector bankrecconsole) {
        this.printer = summary;
        rows = bankrecconsole.listIterator();
    }
}
