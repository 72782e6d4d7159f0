/*
 * Supplies rows of the multiple bills report from a flat list of invoice items, one row per item
 * in list order. next moves to the next item, and getFieldValue maps each field name to a value of
 * the current item. Names, dates and quantities are resolved through the owning printer's session
 * facade. The mode string, matched ignoring case, decides which of product, source and target
 * names fill col_name and row_name.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds the item rows of the multiple bills report. The print mode decides
 * which names fill the column and row labels.
 */
final class SaleLineDataSource implements JRDataSource {

    private Iterator rowIterator;
    private InvoiceItem currentLine;
    private String mode;
    private MultiSalePrinter owner;

    @Override
    public final Object getFieldValue(JRField jrf) {

        // TS / SI / ST select which names go to the column and row labels
        if (jrf.getName().equals("col_name")) {

            // Column labels: SI gives product, ST gives source, TS gives target; a null or other
            // mode gives product, the same as SI.
            if (mode != null && mode.equalsIgnoreCase("SI")) {
                return owner.context.getBillSummary(currentLine.getProductId()).getName();
            } else if (mode != null && mode.equalsIgnoreCase("ST")) {
                return owner.context.session.getFormatter().sourceName(currentLine.getSourceId(), true);
            } else if (mode != null && mode.equalsIgnoreCase("TS")) {
                return owner.context.session.getFormatter().targetName(currentLine.getTargetId(), true);
            } else {
                return owner.context.getBillSummary(currentLine.getProductId()).getName();
            }

        } else if (jrf.getName().equals("row_name")) {

            // Row labels: SI and ST both give the target name, only TS gives the source, and any
            // other or null mode gives the target.
            if (mode != null && (mode.equalsIgnoreCase("SI")
                    || mode.equalsIgnoreCase("ST"))) {
                return owner.context.session.getFormatter().targetName(currentLine.getTargetId(), true);
            } else if (mode != null && mode.equalsIgnoreCase("TS")) {
                return owner.context.session.getFormatter().sourceName(currentLine.getSourceId(), true);
            } else {
                return owner.context.session.getFormatter().targetName(currentLine.getTargetId(), true);
            }

        } else if (jrf.getName().equals("i_no")) {
            return currentLine.getInvoiceNo();
        } else if (jrf.getName().equals("i_date")) {
            return owner.context.session.getFormatter().formatDate(currentLine.getInvoiceDate());
        } else if (jrf.getName().equals("key")) {

            // Joins invoice number, formatted date and source name with " # ", for example "15 #
            // date # source".
            return currentLine.getInvoiceNo() + " # " + owner.context.session.getFormatter().formatDate(currentLine.getInvoiceDate()) + " # " + owner.context.session.getFormatter().sourceName(currentLine.getSourceId(), true);

        } else if (jrf.getName().equals("t_remarks")) {
            return currentLine.getTranRemarks();
        } else if (jrf.getName().equals("m_remarks")) {

            // Puts the transaction remarks in brackets after the line remarks: "R" and "T" give "R
            // [T]", and a null or empty part is left out, so both missing give "".
            String mrks = "";
            mrks += (currentLine.getRemarks() != null && !currentLine.getRemarks().isEmpty() ? currentLine.getRemarks() : "");
            mrks += (currentLine.getTranRemarks() != null && !currentLine.getTranRemarks().isEmpty() ? " [" + currentLine.getTranRemarks() + "]" : "");
            return mrks;

        } else if (jrf.getName().equals("qty")) {

            // The quantity is converted per product through the formatter before it is returned.
            return owner.context.session.getFormatter().toQuantity(currentLine.getProductId(), currentLine.getQty());

        } else if (jrf.getName().equals("rate")) {

            BigDecimal rate = currentLine.getRate();
            return AdcNumberFormatter.getDefault().setAmount(rate);

        } else if (jrf.getName().equals("amount")) {

            // Amount is the converted quantity times the rate after setAmount, and the product
            // passes through setAmount again; quantity 2 and rate 10 give setAmount(2 ×
            // setAmount(10)).
            BigDecimal amount = owner.context.session.getFormatter().toQuantity(currentLine.getProductId(), currentLine.getQty());
            BigDecimal rate = currentLine.getRate();

            amount = amount.multiply(AdcNumberFormatter.getDefault().setAmount(rate));

            return AdcNumberFormatter.getDefault().setAmount(amount);

        }
        // Field names that match no branch give null.
        return null;
    }

    @Override
    public final boolean next() {
        if (rowIterator.hasNext()) {
            currentLine = (InvoiceItem) rowIterator.next();
            return true;
        }
        return false;
    }

    /**
     * mode may be null, which selects the default labels; the iterator is taken here, so rows
     * follow the list's order.
     */
    public SaleLineDataSource(MultiSalePrinter aThis, Vector lines, String mode) {
        this.owner = aThis;
        this.mode = mode;
        this.rowIterator = lines.listIterator();
    }
}
