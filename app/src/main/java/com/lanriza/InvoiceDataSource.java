/*
 * Feeds TaxInvoiceRecord rows from a Vector to a JasperReports fill and maps each report field
 * name to a value from the current record. The fill calls next to step through the rows and then
 * getFieldValue for each field, so currentRecord is the state the two methods share. Several
 * fields also read from the GstReportPrinter held in source: its context for party names, its
 * label, GST percent and destination helpers, its f field for parsing amounts, and its reportType
 * for the "type" field.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.TaxInvoiceRecord;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InvoiceDataSource implements JRDataSource {

    /**
     * This is a live iterator over the Vector passed in. Adding or removing rows during a fill
     * makes the Vector's fail-fast iterator throw.
     */
    private Iterator rowIterator;
    /**
     * Null until the first successful next. getFieldValue dereferences it, so fields may be read
     * only after next has returned true.
     */
    private TaxInvoiceRecord currentRecord;
    private GstReportPrinter source;

    @Override
    public Object getFieldValue(JRField jRField) {
        // Field names match exactly and by case, so "Invoice_no" and "invoice_no" are two fields
        // with different values; any other name yields null.
        switch (jRField.getName()) {
            case "particulars":
                return source.buildPartyLabel(this.currentRecord.getBookId(), this.currentRecord.getInvoiceDate(), this.currentRecord.getPartyInvoiceNo());
            case "name":
                return source.context.getParty(currentRecord.getPartyId()).getName();
            case "book":
                // "book" and "bookName" give the same value: the name of the party looked up by
                // the record's book id.
                return source.context.getParty(currentRecord.getBookId()).getName();
            case "bookName":
                return source.context.getParty(currentRecord.getBookId()).getName();
            case "Amt":
                return TaxCalculator.getSignedAmount(currentRecord.getTaxableAmount(), currentRecord.canDebug());
            case "cgstsgst":
                // Gives an empty string instead of a number when the record has no debit flag.
                // Otherwise it gives the cgst after setAmount, passed through getSignedAmount with
                // that flag. "TaxableAmt" follows the same rule for the taxable amount.
                return (currentRecord.getDebitFlag() != null) ? TaxCalculator.getSignedAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getCgst()), currentRecord.getDebitFlag()) : "";
            case "gst":
                return String.valueOf(source.getGstPercent(currentRecord, false, true));
            case "gstPer":
                return source.getGstPercent(currentRecord, false, true);
            case "igst":
                BigDecimal igst = TaxCalculator.getSignedAmount(currentRecord.getIgst(), currentRecord.canDebug());
                return igst;
            case "cgst":
                BigDecimal cgst1 = TaxCalculator.getSignedAmount(currentRecord.getCgst(), currentRecord.canDebug());
                return cgst1;
            case "sgst":
                BigDecimal sgst = TaxCalculator.getSignedAmount(currentRecord.getSgst(), currentRecord.canDebug());
                return sgst;
            case "cess":
                BigDecimal cess = TaxCalculator.getSignedAmount(currentRecord.getCess(), currentRecord.canDebug());
                return cess;
            case "Group":
                return currentRecord.getFailMessage();
            case "version":
                return currentRecord.getUserName();
            case "excise_amount":
                // Always the string form of zero as given by ValueFormatter.toAmount, whatever the
                // record holds.
                return ValueFormatter.toAmount(new Double(0.0).toString());
            // "tax_amount" yields the record's sgst and "total_amount" yields its cess, both
            // without signing.
            case "tax_amount":
                return currentRecord.getSgst();
            case "total_amount":
                return currentRecord.getCess();
            case "i_date":
                return AppHelper.formatDate(currentRecord.getInvoiceDate());
            case "Invoice_no":
                return currentRecord.getInvoiceNo();
            case "invoice_no":
                return (this.currentRecord.getPartyInvoiceNo() != null) ? this.currentRecord.getPartyInvoiceNo() : "";
            case "TaxableAmt":
                return (currentRecord.getDebitFlag() != null) ? TaxCalculator.getSignedAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getTaxableAmount()), currentRecord.getDebitFlag()) : "";
            case "typ_ver":
                return currentRecord.getTypeVersion();
            case "grand_total":
                // Adds four parts, each passed through getSignedAmount with the debit flag: the
                // taxable amount, cgst, sgst and the user name parsed by source.f.parseAmount. If
                // signing leaves parts of 1000, 90, 90 and 18 unchanged, the result is 1198.
                BigDecimal tmp = TaxCalculator.getSignedAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getTaxableAmount()), currentRecord.getDebitFlag());
                tmp = tmp.add(TaxCalculator.getSignedAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getCgst()), currentRecord.getDebitFlag()));
                tmp = tmp.add(TaxCalculator.getSignedAmount(AdcNumberFormatter.getDefault().setAmount(currentRecord.getSgst()), currentRecord.getDebitFlag()));
                tmp = tmp.add(TaxCalculator.getSignedAmount(source.f.parseAmount(currentRecord.getUserName()), currentRecord.getDebitFlag()));
                return tmp;
            case "afterTax1":
                return currentRecord.getCess();
            case "type":
                // With reportType 1 the fail message is parsed to a number and returned as a long;
                // any other report type gets the text as it is.
                if (this.source.reportType == 1) {
                    return ValueFormatter.parse(this.currentRecord.getFailMessage()).longValue();
                } else {
                    return this.currentRecord.getFailMessage();
                }
            case "OuterGroup":
                // Fail messages "Sale" and "SR" group under "Sale"; every other value falls under
                // "Purchase".
                if (StringUtils.equalsAny(this.currentRecord.getFailMessage(), new String[]{"Sale", "SR"})) {
                    return "Sale";
                } else {
                    return "Purchase";
                }
            case "destination":
                return source.getDestination(this.currentRecord.getPartyId());
        }

        return null;
    }

    @Override
    public boolean next() {
        // Returns false at the end of the rows and leaves currentRecord on the last row.
        boolean available = rowIterator.hasNext();
        if (available) {
            currentRecord = (TaxInvoiceRecord) rowIterator.next();
        }
        return available;
    }

    /**
     * Keeps source for field lookups. Rows must hold only TaxInvoiceRecord objects, because next
     * casts each element.
     */
    public InvoiceDataSource(GstReportPrinter source, Vector rows) {
        this.source = source;
        rowIterator = rows.listIterator();
    }
}
