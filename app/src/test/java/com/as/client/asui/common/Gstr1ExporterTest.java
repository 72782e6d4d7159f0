/*
 * Checks that the GSTR-1 HSN merge folds return lines of one item and tax rate into a single
 * summary row. returnLine builds each line through reflection and public setters. The test merges
 * two such lines and checks the row count, the negated totals and the combined tax.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.common.InvoiceRecord;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The GSTR-1 HSN summary (Gstr1Exporter.mergeHsnRows), which every GSTR-1 export writes. */
public class Gstr1ExporterTest {

    /**
     * Every line built here has the same item 7 and tax rate 3, so any two of them belong in one
     * summary row; only quantity, taxable value and tax differ.
     */
    private static InvoiceRecord returnLine(String quantity, String taxable, String tax) throws Exception {
        InvoiceRecord line = new InvoiceRecord();
        set(line, "entryType", "P");
        set(line, "itemId", 7);
        set(line, "taxRateId", 3);
        line.setQuantity(new BigDecimal(quantity));
        line.setTaxableValue(new BigDecimal(taxable));
        line.setTaxAmount(new BigDecimal(tax));
        return line;
    }

    @Test
    public void twoReturnLinesOfOneHsnAreSummedNegativeWithTheirWholeTax() throws Exception {
        company("Acme Traders", null);
        Vector lines = new Vector();
        lines.add(returnLine("2", "100.00", "10.01"));
        lines.add(returnLine("3", "200.00", "10.01"));

        Vector merged = Gstr1Exporter.getInstance().mergeHsnRows(lines);

        assertEquals(1, merged.size());
        InvoiceRecord summary = (InvoiceRecord) merged.get(0);
        // Quantities 2 + 3 = 5 and taxable values 100.00 + 200.00 = 300.00 come back negated.
        // BigDecimal.equals also compares scale, so the summary must carry two decimals.
        assertEquals(new BigDecimal("-5.00"), summary.getQuantity());
        assertEquals(new BigDecimal("-300.00"), summary.getTaxableValue());
        // An intra-state line's tax is split into central and state tax that add up to it.
        assertEquals(new BigDecimal("20.02"), summary.getCentralTax().add(summary.getStateTax()));
    }
}
