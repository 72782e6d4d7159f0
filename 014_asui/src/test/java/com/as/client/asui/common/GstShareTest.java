package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** The e-way bill's GST shares (TaxCalculator.getTaxAmountByType with the TaxType codes). */
public class GstShareTest {

    @Test
    public void taxIsSplitIntoItsShares() {
        BigDecimal tax = new BigDecimal("18.05");
        // Intra-state (not exempt): CGST and SGST are each half, rounded half up.
        assertEquals(new BigDecimal("9.03"), TaxCalculator.getTaxAmountByType(tax, TaxType.CGST, false));
        assertEquals(new BigDecimal("9.03"), TaxCalculator.getTaxAmountByType(tax, TaxType.SGST, false));
        assertEquals(BigDecimal.ZERO, TaxCalculator.getTaxAmountByType(tax, TaxType.IGST, false));
        // Inter-state: the whole tax is IGST, no CGST share.
        assertEquals(0, TaxCalculator.getTaxAmountByType(tax, TaxType.IGST, true).compareTo(tax));
        assertEquals(BigDecimal.ZERO, TaxCalculator.getTaxAmountByType(tax, TaxType.CGST, true));
        // Cess is passed through as it is.
        assertEquals(tax, TaxCalculator.getTaxAmountByType(tax, TaxType.CESS, false));
    }
}
