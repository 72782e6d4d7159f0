/*
 * Tests the edge input of ValueFormatter's helpers: text with spaces, null, blank or comma text,
 * signed fractions, a zero divisor, and a ledger key for a line with no category or style.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import com.as.report.PrintTestSupport;

public class ValueFormatterTest {

    @Test
    public void parseDecimalGivesZeroForBlankOrBadText() {
        // assertEquals uses BigDecimal.equals, which also compares scale, so the result must keep
        // both places of "12.50" once the spaces are trimmed.
        assertEquals(new BigDecimal("12.50"), ValueFormatter.parseDecimal(" 12.50 "));
        assertEquals(BigDecimal.ZERO, ValueFormatter.parseDecimal((String) null));
        // A comma is not taken as a decimal point, so "12,5" gives zero.
        assertEquals(BigDecimal.ZERO, ValueFormatter.parseDecimal("12,5"));
    }

    @Test
    public void parseSignedIntDropsPlusAndTruncates() {
        ValueFormatter formatter = new ValueFormatter();
        // Truncation goes toward zero: -3.7 gives -3, not the floor -4.
        assertEquals(7, formatter.parseSignedInt("+7.9"));
        assertEquals(-3, formatter.parseSignedInt("-3.7"));
        assertEquals(0, formatter.parseSignedInt("  "));
    }

    @Test
    public void safeDivideReturnsZeroForZeroDenominator() {
        ValueFormatter formatter = new ValueFormatter();
        assertEquals(BigDecimal.ZERO, formatter.safeDivide(BigDecimal.ONE, BigDecimal.ZERO));
        // 1 / 3 comes back with four decimal places, 0.3333.
        assertEquals(new BigDecimal("0.3333"), formatter.safeDivide(BigDecimal.ONE, new BigDecimal("3")));
    }

    @Test
    public void ledgerKeyOfALineWithNoCategoryOrStyle() throws Exception {
        // a print's merge key for a plain line (category and style id 0, which the cache does not hold)
        PrintTestSupport.company("Sharma Traders", null);
        // With category and style id 0 and the null arguments, the key comes out as the rate text
        // "5.00" alone.
        assertEquals("5.00", new ValueFormatter().ledgerKey(0, 0, 0, null, new BigDecimal("5.00"), null, null));
    }
}
