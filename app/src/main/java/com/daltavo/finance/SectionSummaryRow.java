package com.daltavo.finance;

import com.as.common.gstMessages.Gstr2SectionData;

import java.math.BigDecimal;

/**
 * One row of the GSTR-2 validation table: a return section as the GSTN filed it, the same section
 * summed from the program's own records, and the difference of their totals.
 */
final class SectionSummaryRow {

    Gstr2SectionData gstnData;
    private Gstr2SectionData adcData;
    private BigDecimal difference;

    SectionSummaryRow(Gstr2ValidationPanel panel) {
    }

    public Gstr2SectionData getGstnData() {
        return gstnData;
    }

    public void setGstnData(Gstr2SectionData gstnData) {
        this.gstnData = gstnData;
    }

    public Gstr2SectionData getAdcData() {
        return adcData;
    }

    public void setAdcData(Gstr2SectionData adcData) {
        this.adcData = adcData;
    }

    public BigDecimal getDifference() {
        return difference;
    }

    public void setDifference(BigDecimal difference) {
        this.difference = difference;
    }
}
