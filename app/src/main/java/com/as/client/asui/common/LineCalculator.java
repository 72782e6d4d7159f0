package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.OrderLine;
import com.as.common.messages.Guest;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Recalculates the lines of a restaurant bill (003 BillGenerationDialog) and shows the bill's
 * totals in its fields.
 */
public final class LineCalculator {

    private static LineCalculator instance;

    public static LineCalculator getInstance() {
        if (instance == null) {
            instance = new LineCalculator();
        }
        return instance;
    }

    /**
     * Recomputes each line with the scheme (TaxCalculator.calculate): amount = charges, total =
     * amount + Tax-1 + Tax-2 + cess. A tax id above 0 replaces the Tax-1 / Tax-2 of every line
     * first (0 keeps the lines' own). The fields get the sums, the grand total being total +
     * adjustment + discount/round-off; the guest's lines carry no amounts of their own. Returns the
     * lines, as the bill table shows them.
     */
    public Vector calculate(Vector lines, long schemeId, int tax1Id, int tax2Id, Guest guest,
            JTextField tax1Field, JTextField tax2Field, JTextField amountField, JTextField totalField,
            JTextField discountField, JTextField grandTotalField, JTextField adjustField, JTextField roundOffField) {
        Vector rows = lines == null ? new Vector() : lines;
        BigDecimal tax1Total = BigDecimal.ZERO;
        BigDecimal tax2Total = BigDecimal.ZERO;
        BigDecimal amountTotal = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        for (Object row : rows) {
            OrderLine line = (OrderLine) row;
            if (tax1Id > 0) {
                line.setTax1Id(tax1Id);
            }
            if (tax2Id > 0) {
                line.setTax2Id(tax2Id);
            }
            TaxCalculator.getInstance().calculate(line, schemeId);
            BigDecimal amount = ValueFormatter.orZero(line.getCharges());
            line.setAmount(amount);
            BigDecimal lineTotal = amount.add(ValueFormatter.orZero(line.getTax1Amount()))
                    .add(ValueFormatter.orZero(line.getTax2Amount())).add(ValueFormatter.orZero(line.getCessAmount()));
            line.setTotal(lineTotal);
            tax1Total = tax1Total.add(ValueFormatter.orZero(line.getTax1Amount()));
            tax2Total = tax2Total.add(ValueFormatter.orZero(line.getTax2Amount())).add(ValueFormatter.orZero(line.getCessAmount()));
            amountTotal = amountTotal.add(amount);
            total = total.add(lineTotal);
        }
        tax1Field.setText(AdcNumberFormatter.getDefault().setAmount(tax1Total).toString());
        tax2Field.setText(AdcNumberFormatter.getDefault().setAmount(tax2Total).toString());
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(amountTotal).toString());
        totalField.setText(AdcNumberFormatter.getDefault().setAmount(total).toString());
        BigDecimal grandTotal = total.add(ValueFormatter.parse(adjustField.getText())).add(ValueFormatter.parse(roundOffField.getText()));
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(grandTotal).toString());
        return rows;
    }
}
