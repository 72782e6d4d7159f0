/*
 * A JasperReports data source over TaxEntry rows for the invoice transaction report. next advances
 * the iterator, and getFieldValue trims the field name and maps it to the current entry. Monetary
 * fields are passed through the default AdcNumberFormatter, and dates and tax names go through the
 * parent report's formatter. Party and agent names are resolved through the parent's session.
 * Unrecognised names return null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.TaxEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

@SuppressWarnings("unchecked")
public final class InvoiceTranDataSource implements JRDataSource {
    private TaxEntry current;
    private Iterator iterator;
    private InvoiceTranDetailReport parent;

    public InvoiceTranDataSource(InvoiceTranDetailReport report, Vector rows) {
        parent = report;
        iterator = rows.iterator();
    }

    public final Object getFieldValue(JRField field) {
        String name = field.getName();
        // The field name is trimmed before every comparison, so padded names in the template still
        // match.
        if (name.trim().equals("date"))
            return parent.formatter.formatDate(current.getDate());
        else if (name.trim().equals("invoiceNo"))
            return current.getInvoiceNo() + (current.getPartyId() > 0 ? " # " + parent.session.getParty(current.getPartyId()).getName() : "");
        else if (name.trim().equals("taxName")) {
            // A tax id of zero or below is shown as "No-Tax" instead of being looked up.
            if (current.getTaxId() > 0)
                return parent.formatter.getTaxName(Long.valueOf(current.getTaxId()));
            else
                return "No-Tax";

        } else if (name.trim().equals("amount")) {
            BigDecimal amount = (BigDecimal) current.getAmount();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(amount);
        } else if (name.trim().equals("payment")) {
            // Payment is used without a cast, unlike the other amounts, but it goes through the
            // same formatter.
            BigDecimal payment = current.getPayment();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(payment);
        } else if (name.trim().equals("tax1")) {
            BigDecimal tax1 = (BigDecimal) current.getTaxAmount();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(tax1);
        } else if (name.trim().equals("taxes")) {
            BigDecimal tax2 = (BigDecimal) current.getTaxes();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(tax2);
        } else if (name.trim().equals("adjustment")) {
            BigDecimal adjustment = (BigDecimal) current.getAdjustment();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(adjustment);
        } else if (name.trim().equals("balance")) {
            BigDecimal balance = (BigDecimal) current.getBalance();
            AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();
            return formatter.setAmount(balance);
        } else if (name.trim().equals("agent"))
            return current.getAgentId() > 0 ? parent.session.getParty(current.getAgentId()).getName() : "";
        else
            return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            // Jasper calls next before the first field read, so current is set whenever
            // getFieldValue runs.
            current = (TaxEntry) iterator.next();
            return true;
        } else
            return false;
    }
}
