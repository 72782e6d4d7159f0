/*
 * Serves VatReturnRow objects from a Vector to a JasperReports fill for the VAT 24 form, returning
 * the current row's values exactly as stored, with no reformatting. next advances the row and
 * getFieldValue reads it; unknown field names give null.
 */
package com.lanriza;

import com.as.common.VatReturnRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class Vat24DataSource implements JRDataSource {

    private Iterator rowIterator;
    private VatReturnRow currentRow;

    @Override
    public Object getFieldValue(JRField jRField) {

        if (jRField.getName().equals("vrn_trn")) {
            return currentRow.getVatRegNo();
        } else if (jRField.getName().equals("customer_name")) {
            return currentRow.getCustomerName();
        } else if (jRField.getName().equals("customer_station")) {
            return currentRow.getCustomerState();
        } else if (jRField.getName().equals("tax_free")) {
            return currentRow.getTaxFree();
        } else if (jRField.getName().equals("exempted")) {
            return currentRow.getExempted();
        } else if (jRField.getName().equals("taxable")) {
            return currentRow.getTaxable();
        } else if (jRField.getName().equals("tax_rate")) {
            return currentRow.getTaxRate();
        } else if (jRField.getName().equals("amount_tax")) {
            return currentRow.getTaxAmount();
        } else if (jRField.getName().equals("against_formh")) {
            return currentRow.getAgainstFormH();
        } else if (jRField.getName().equals("other_than_taxable_person")) {
            return currentRow.getOtherThanTaxablePerson();
        }

        return null;
    }

    @Override
    public boolean next() {
        boolean available = rowIterator.hasNext();
        if (available) {
            currentRow = (VatReturnRow) rowIterator.next();
        }
        return available;
    }

    /**
     * The report argument is not stored; only the row Vector is kept. It is iterated in place, so
     * rows must not be added or removed during a fill.
     */
    public Vat24DataSource(Vat24Report report, Vector rows) {
        rowIterator = rows.listIterator();
    }
}
