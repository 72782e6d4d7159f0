/*
 * Adapts a Vector of VoucherRecord objects into a JasperReports data source, one record per next()
 * call in list order. getFieldValue() switches on the field name and fills gaps. A missing name or
 * narration becomes a single space, and a missing debit or credit becomes zero. The narration
 * falls back to the alternate narration before using the space.
 */
package com.as.report;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import com.as.common.VoucherRecord;

public final class VoucherDataSource
        implements JRDataSource {

    private Iterator rows;
    /**
     * Record set by the last successful next(). It is null until then, so fields may be read only
     * after next() has returned true.
     */
    private VoucherRecord currentVoucher;

    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "v_type":
                return currentVoucher.getVoucherType();
            case "vou_no":
                return currentVoucher.getVoucherNo();
            case "v_date":
                return currentVoucher.getVoucherDate();
            case "name":
                // Text fields get a single space instead of null when the record has no value.
                if (currentVoucher.getName() != null) {
                    return currentVoucher.getName();
                } else {
                    return " ";
                }
            case "debit":
                if (currentVoucher.getDebit() != null) {
                    return currentVoucher.getDebit();
                } else {
                    // BigDecimal.ZERO keeps the amount columns numeric when the record has no
                    // debit.
                    return BigDecimal.ZERO;
                }
            case "credit":
                if (currentVoucher.getCredit() != null) {
                    return currentVoucher.getCredit();
                } else {
                    return BigDecimal.ZERO;
                }
            case "narration":
                if (currentVoucher.getNarration() != null) {
                    return currentVoucher.getNarration();
                } else if (currentVoucher.getAlternateNarration() != null) {
                    return currentVoucher.getAlternateNarration();
                } else {
                    return " ";
                }
        }
        // Names not handled by the switch yield null.
        return null;
    }

    public final boolean next() {
        if (rows.hasNext()) {
            currentVoucher = (VoucherRecord) rows.next();
            return true;
        } else {
            return false;
        }
    }

    public VoucherDataSource(Vector items) {
        rows = items.listIterator();
    }
}
