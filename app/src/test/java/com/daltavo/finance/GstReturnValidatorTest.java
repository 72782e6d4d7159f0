/*
 * Checks that the GSTR-1 validator accepts a list holding one b2b invoice with a recipient GSTIN
 * and refuses a list that also holds one with a blank GSTIN.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.as.common.messages.GstrInvoice;
import com.as.common.messages.GstrInvoiceDetails;

import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** A GSTR-1 return's b2b invoices need the recipient's GSTIN (ctin): one without it is refused with an error. */
public class GstReturnValidatorTest {

    /**
     * With AWT headless, the error dialog cannot be shown and a HeadlessException is thrown
     * instead, which the test catches as its proof of refusal.
     */
    @BeforeClass
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Builds a b2b invoice for place of supply 29 with the given recipient GSTIN.
     */
    private static GstrInvoice b2b(String ctin) throws Exception {
        GstrInvoiceDetails details = new GstrInvoiceDetails();
        set(details, "placeOfSupply", "29");
        GstrInvoice invoice = new GstrInvoice();
        set(invoice, "oldName", "b2b");
        set(invoice, "ctin", ctin);
        set(invoice, "invoiceDetails", details);
        return invoice;
    }

    @Test
    public void b2bInvoiceWithoutGstinIsRefused() throws Exception {
        assertTrue(GstReturnValidator.getInstance().validateInvoices(new Vector(Arrays.asList(b2b("29ABCDE1234F1Z5")))));
        try {
            GstReturnValidator.getInstance().validateInvoices(new Vector(Arrays.asList(b2b("29ABCDE1234F1Z5"), b2b(""))));
            fail("a b2b invoice without the recipient's GSTIN must be refused");
        } catch (HeadlessException shown) {
            // The stack trace must pass through MessageDialogs.showError, so the exception came
            // from the error dialog and not from elsewhere.
            assertTrue(Arrays.toString(shown.getStackTrace()).contains("MessageDialogs.showError"));
        }
    }
}
