package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.CodeNameEntry;
import org.junit.Test;

/** DocumentPrintHelper prints the name of the GST rate entry held by AppCache2 for a code. */
public class GstRateLabelTest {

    @Test
    public void labelIsTheNameOfTheEntryWithTheCode() {
        AppCache2.getInstance().getGstRateEntries().add(new CodeNameEntry("GST 18%", "", 18));
        assertEquals("GST 18%", DocumentPrintHelper.getGstRateLabel(18));
        assertEquals("", DocumentPrintHelper.getGstRateLabel(7));
    }
}
