/*
 * Feeds a list of production records to a JasperReports fill, one record per row. next steps
 * through the list, and getFieldValue maps each report field name to a value of the current
 * record. Dates are formatted through the owning printer's formatter, and the balance goes through
 * the default number formatter.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ProductionRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DespatchDataSource implements JRDataSource {

    private final Iterator rows;

    private ProductionRecord despatch;
    private DespatchSlipPrinter printer;

    @Override
    public final Object getFieldValue(final JRField field) {
        switch (field.getName()) {
            case "date":
                return this.printer.formatter.formatDate(this.despatch.getDate());

            case "lot_name":
                return this.despatch.getLotName();

            case "worker":
                return this.despatch.getWorker();

            case "balance":
                return AdcNumberFormatter.getDefault().setAmount(this.despatch.getBalance());

            case "art_No":
                return this.despatch.getArtNo();

            case "packs":
                return this.despatch.getPacks();

        }
        // Any field name not matched above yields null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.rows.hasNext()) {
            // despatch is set only here, so getFieldValue may run only after next has returned
            // true.
            this.despatch = (ProductionRecord) this.rows.next();
        } else {
            return false;
        }
        return true;
    }

    public DespatchDataSource(final DespatchSlipPrinter printer, final Vector paramsVector) {
        this.printer = printer;
        // The iterator walks the caller's vector directly, so the vector must not be changed while
        // the report is filled.
        this.rows = paramsVector.listIterator();
    }
}
