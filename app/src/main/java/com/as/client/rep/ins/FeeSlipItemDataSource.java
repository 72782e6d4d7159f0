/*
 * Supplies the item lines of one fee slip to a JasperReports fill, one FeeCharge per row, with
 * each amount passed through the default AdcNumberFormatter. next() must succeed before
 * getFieldValue reads the current item.
 */
package com.as.client.rep.ins;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.FeeCharge;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class FeeSlipItemDataSource implements JRDataSource {

    private FeeSlipReport report;
    private Iterator<FeeCharge> iterator;
    private FeeCharge item;

    public FeeSlipItemDataSource(FeeSlipReport report, Vector collection) {
        this.report = report;
        iterator = collection.iterator();
    }

    public final Object getFieldValue(JRField jrf) {
        // Field names are trimmed before matching. A null particulars becomes an empty string, so
        // the padding rows FeeSlipReport adds print blank.
        if(jrf.getName().trim().equals("Particulars"))
        {
            if(item.getParticulars()!=null) {
                return item.getParticulars();
            } else {
                return "";
            }
        }
        else if(jrf.getName().trim().equals("amount"))
        {
            BigDecimal bd=item.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(bd);
        }


       // Unmatched field names get null.
       return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            item = iterator.next();
            return true;
        }

        return false;
    }
}
