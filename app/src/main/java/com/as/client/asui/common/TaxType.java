package com.as.client.asui.common;

/**
 * The GST share a tax amount is asked for (TaxCalculator.getTaxAmountByType): IGST, CGST, SGST
 * or cess. Not the data class com.as.common.TaxType.
 */
public final class TaxType {

    public static final int IGST = 1;
    public static final int CGST = 2;
    public static final int SGST = 3;
    public static final int CESS = 4;

    private TaxType() {
    }
}
