/*
 * Serves VatReturnRow objects from a Vector to a JasperReports fill for the VAT 23 form. It maps
 * field names to the current row's registration number, customer name and state, and amount
 * columns. next moves through the rows, and getFieldValue reads whichever row next last returned;
 * unknown field names give null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.VatReturnRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class Vat23DataSource implements JRDataSource {

    private Iterator rowIterator;
    private Vat23Report parent;
    private VatReturnRow currentRow;

    @Override
    public Object getFieldValue(JRField jRField) {

        if (jRField.getName().equals("vrn_trn")) {
            return currentRow.getVatRegNo();
        } else if (jRField.getName().equals("customer_name")) {
            return currentRow.getCustomerName();
        } else if (jRField.getName().equals("customer_state")) {
            return currentRow.getCustomerState();
        } else if (jRField.getName().equals("tax_free")) {
            // Amount fields go through AdcNumberFormatter's setAmount again here, after
            // Vat23Report has already set each value through it while building the row.
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getTaxFree());

        } else if (jRField.getName().equals("exempted")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getExempted());
        } else if (jRField.getName().equals("taxable")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getTaxable());
        } else if (jRField.getName().equals("tax_rate")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getTaxRate());
        } else if (jRField.getName().equals("amount_tax")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getTaxAmount());
        } else if (jRField.getName().equals("against_formh")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getAgainstFormH());
        } else if (jRField.getName().equals("other_than_taxable_person")) {
            return AdcNumberFormatter.getDefault().setAmount(currentRow.getOtherThanTaxablePerson());
        }

        return null;
    }

    @Override
    public boolean next() {
        boolean available = rowIterator.hasNext();
        if (available) {
            // Rows must be VatReturnRow objects; any other element fails the cast.
            currentRow = (VatReturnRow) rowIterator.next();
        }
        return available;
    }

    /**
     * Iterates the given Vector in place, so rows must not be added or removed during a fill.
     */
    public Vat23DataSource(Vat23Report report, Vector rows) {
        this.parent = report;
        rowIterator = rows.listIterator();
    }
}
