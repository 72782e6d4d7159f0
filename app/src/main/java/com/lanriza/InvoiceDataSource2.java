/*
 * Feeds invoice lines to a JasperReports report. The engine calls next() to step once through the
 * Vector given at construction, then calls getFieldValue for each field of the current line.
 * ValueFormatter.compare(quantity, null) decides each line's role. When it returns 1, the line
 * fills name, amt, invoice, ledger and gRate. Otherwise it fills v_type, v_amt, particulars and
 * chq. i_date is returned in both cases. Names, ledger labels and rates are looked up through the
 * shared ReportModel.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.InvoiceLine;
import com.as.common.messages.RateEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InvoiceDataSource2 implements JRDataSource {

    private ReportModel model;
    /**
     * Iterates a raw Vector, so each element must be an InvoiceLine for next() to assign it.
     */
    private Iterator<InvoiceLine> lineIterator;
    /**
     * Set by next() and read by getFieldValue, so it stays null until next() has first returned
     * true.
     */
    private InvoiceLine currentLine;

    public InvoiceDataSource2(final ReportModel model, final Vector lines) {
        this.model = model;
        this.lineIterator = lines.iterator();
    }

    @Override
    public final Object getFieldValue(final JRField field) {
        // Field names are trimmed before matching, so a report field named "name " still matches
        // here.
        if (field.getName().trim().equals("name")) {
            // Non-null particulars take priority. Otherwise the name is the display name of the
            // primary item of the bill summary found by the line's item id.
            if (ValueFormatter.compare(currentLine.getQuantity(), null) == 1) {
                if (currentLine.getParticulars() != null) {
                    return currentLine.getParticulars();
                } else {
                    return model.context.getPrimaryItem(model.context.getBillSummary(currentLine.getItemId()).getPrimaryItemId()).getDisplayName();
                }
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("amt")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) == 1) {
                // The amount is computed here rather than read from the line. For example,
                // quantity 3 at rate 12.50 gives 37.50, which the default number formatter then
                // formats.
                final BigDecimal amt = ValueFormatter.toDecimal(currentLine.getQuantity()).multiply(ValueFormatter.toDecimal(currentLine.getRate()));

                return AdcNumberFormatter.getDefault().setAmount(amt);
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("invoice")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) == 1) {
                // The invoice number and cheque number are combined into one label by
                // formatTwoPartLabel.
                return ValueFormatter.formatTwoPartLabel(currentLine.getInvoiceNo(),
                        currentLine.getChequeNo(), false);
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("i_date")) {
            return currentLine.getInvoiceDate();
        } else if (field.getName().trim().equals("ledger")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) == 1) {
                final StringBuilder ledgerName = new StringBuilder();

                // In summary mode the label is built from the account id, with the ledger id as
                // reference. Otherwise it uses the ledger id alone, with 0 as reference.
                if (model.summaryMode) {
                    ledgerName.append(model.amountHelper.partyLabelWithReference(currentLine.getAccountId(), null, currentLine.getLedgerId()));
                } else {
                    ledgerName.append(model.amountHelper.partyLabelWithReference(currentLine.getLedgerId(), null, 0));
                }

                // A non-blank remark is trimmed and appended in braces. For example, remark " cash
                // " adds " {cash}"; a null or blank remark adds nothing.
                ledgerName.append(currentLine.getRemark() != null && !currentLine.getRemark().trim().isEmpty() ? " {" + currentLine.getRemark().trim() + "}" : "");

                return ledgerName.toString();
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("gRate")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) == 1) {
                // The line's account id is passed as findRate's itemId, and its item id is passed
                // as billId.
                return this.findRate(currentLine.getAccountId(), currentLine.getItemId());
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("v_type")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) != 1) {
                return currentLine.getVoucherType();
            } else {
                return null;
            }

        } else if (field.getName().trim().equals("v_amt")) {

            if (ValueFormatter.compare(currentLine.getQuantity(), null) != 1) {
                final BigDecimal amt = currentLine.getVoucherAmount();

                return AdcNumberFormatter.getDefault().setAmount(amt);
            } else {
                // When compare returns 1, this field gives zero rather than null, unlike the other
                // fields that only the other role fills.
                return BigDecimal.ZERO;
            }
        } else if (field.getName().trim().equals("particulars")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) != 1) {
                return currentLine.getParticulars();
            } else {
                return null;
            }
        } else if (field.getName().trim().equals("chq")) {
            if (ValueFormatter.compare(currentLine.getQuantity(), null) != 1) {
                return currentLine.getChequeNo();
            } else {
                return null;
            }
        }

        // Any field name not matched above yields null.
        return null;
    }

    @Override
    public final boolean next() {
        if (lineIterator.hasNext()) {
            currentLine = lineIterator.next();
            return true;
        }
        return false;
    }

    /**
     * Finds the first rate entry among itemId's sub-items whose account id equals itemId and whose
     * primary item id matches that of billId's bill summary, and returns its formatted rate. A
     * billId of 0 or less, a null or empty list, or no match returns BigDecimal.ZERO.
     */
    private BigDecimal findRate(final long itemId, final long billId) {
        final Vector rateEntries = model.context.getSubItems(itemId);

        if (billId > 0) {
            final long srcId = model.context.getBillSummary(billId).getPrimaryItemId();
            if (rateEntries != null && rateEntries.size() > 0) {
                for (int k = 0; k < rateEntries.size(); k++) {
                    final RateEntry itemRate = (RateEntry) rateEntries.elementAt(k);

                    if ((itemId == itemRate.getAccountId()) && (itemRate.getPrimaryItemId() == srcId)) {
                        final BigDecimal rateDouble = itemRate.getRate();

                        return AdcNumberFormatter.getDefault().setAmount(rateDouble);
                    }
                }
            }
        }
        return BigDecimal.ZERO;
    }
}
