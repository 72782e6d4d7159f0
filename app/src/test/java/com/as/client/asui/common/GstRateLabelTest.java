/*
 * Checks two parts of DocumentPrintHelper. The first is the label looked up by code among
 * AppCache2's GST rate entries. The second is the breakup text for a rate tax with one component,
 * written through both the instance method and the static formatted method.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.CodeNameEntry;
import com.as.common.TaxRate2;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.TaxComponent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

/** DocumentPrintHelper prints the name of the GST rate entry held by AppCache2 for a code. */
public class GstRateLabelTest {

    @Test
    public void labelIsTheNameOfTheEntryWithTheCode() {
        // An entry with code 18 is added to the shared list; code 7 has no entry, so its label is
        // an empty string.
        AppCache2.getInstance().getGstRateEntries().add(new CodeNameEntry("GST 18%", "", 18));
        assertEquals("GST 18%", DocumentPrintHelper.getGstRateLabel(18));
        assertEquals("", DocumentPrintHelper.getGstRateLabel(7));
    }

    @Test
    public void aRateTaxPrintsItsRateAndItsComponentRows() throws Exception {
        com.as.report.PrintTestSupport.company("Acme Traders", null);
        TaxRate2 vat = new TaxRate2();
        vat.setId(901L);
        vat.setName("VAT");
        vat.setRate(new BigDecimal("5"));
        // Tax 901, a 5% VAT, goes into the cache's details map, and its one component, a 10%
        // Surcharge, goes into the component map under the same id.
        ClientDataCache.getInstance().getDetailsById().put(901L, vat);
        TaxComponent surcharge = new TaxComponent();
        surcharge.setName("Surcharge");
        surcharge.setRate(new BigDecimal("10"));
        ClientDataCache.getInstance().getTaxComponentsByTax().put(901L, new Vector(Arrays.asList(surcharge)));

        StringBuffer labels = new StringBuffer(), values = new StringBuffer();
        // Worked numbers: 1000 taxable at a rate of 5 is expected to read "on 1000.00 @ 5.00%",
        // both values at two decimals; the two calls take nearly the same arguments, with one more
        // BigDecimal for the instance method.
        DocumentPrintHelper.getInstance().appendTaxBreakup(901L, new BigDecimal("50"), new BigDecimal("1000"), new DocumentOptions(),
                labels, values, new BigDecimal("1000"), new BigDecimal("1000"), 0L, true, BigDecimal.ONE, 0L, BigDecimal.ONE, 0L);
        StringBuffer labels2 = new StringBuffer(), values2 = new StringBuffer();
        DocumentPrintHelper.appendTaxBreakupFormatted(901L, new BigDecimal("50"), new BigDecimal("1000"), new DocumentOptions(),
                labels2, values2, new BigDecimal("1000"), new BigDecimal("1000"), 0L, true, BigDecimal.ONE, 0L, 0L);
        assertTrue(labels.toString(), labels.toString().contains("on 1000.00 @ 5.00%"));
        assertTrue(labels2.toString(), labels2.toString().contains("on 1000.00 @ 5.00%"));
        // Only the formatted variant's labels are checked for the component's name.
        assertTrue(labels2.toString(), labels2.toString().contains("Surcharge"));
    }
}
