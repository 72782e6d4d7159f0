/*
 * Pins ValueFormatter's amount-in-words output and its joining of an invoice number with a challan
 * number.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The amount in words and the invoice/challan number that InvoicePrintParamsBuilder prints
 * (Amt_word, invoice_no), with the Indian grouping.
 */
public class InvoiceAmountInWordsTest {

    @Test
    public void amountInWordsUsesLakhsAndPaise() {
        // 123456.50 is one lakh plus 23,456, with the 50 paise after "and". With the flag true,
        // "Rupees" comes first; 20000005 is two crore plus five. Null reads as zero.
        assertEquals("One Lakh Twenty Three Thousand Four Hundred Fifty Six Rupees and Fifty Paise Only",
                ValueFormatter.toWords(new BigDecimal("123456.50"), false, null));
        assertEquals("Rupees Two Crore Five Only",
                ValueFormatter.toWords(new BigDecimal("20000005"), true, null));
        assertEquals("Zero Rupees Only", ValueFormatter.toWords(null, false, null));
    }

    @Test
    public void challanNumberJoinsInvoiceNumberOnlyWhenPresent() {
        // The second number is joined after " / " only when it is present; both "" and 0L leave
        // the invoice number alone.
        assertEquals("INV-12 / 7", ValueFormatter.joinNumbers("INV-12", 7L, true));
        assertEquals("INV-12", ValueFormatter.joinNumbers("INV-12", "", true));
        assertEquals("INV-12", ValueFormatter.joinNumbers("INV-12", 0L, true));
    }
}
