package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.TaxDetails;
import com.as.report.PrintTestSupport;

import java.util.HashMap;

import org.junit.Test;

/**
 * The company's GSTIN and PAN as Admin > Company Details > Tax Details sets them (gstin, pan) reach the company
 * fields every print takes (DocumentPrintHelper.addCompanyFields: the GST number and the address's PAN line).
 */
public class CompanyTaxNumbersPrintTest {

    @Test
    public void thePrintsShowTheGstinAndPanTheFormSets() throws Exception {
        PrintTestSupport.company("Acme Traders", null);
        TaxDetails details = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails();
        details.setGstin("27AAACA1234A1Z5");
        details.setPan("AAACA1234A");

        HashMap fields = new HashMap();
        DocumentPrintHelper.addCompanyFields(fields);
        assertEquals("27AAACA1234A1Z5", fields.get("Comp_Gst_no"));
        assertTrue(String.valueOf(fields.get("compaddress")).contains("Pan No: AAACA1234A"));
    }
}
