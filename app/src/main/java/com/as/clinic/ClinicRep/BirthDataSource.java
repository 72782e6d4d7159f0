/*
 * Feeds a vector of Admission rows to the birth register report. The report engine calls next() to
 * move the iterator onto the next admission, then calls getFieldValue() once per field of that
 * row. Each field name maps to a value taken from the current admission or from the patient's
 * cached admission record. The iterator and current row are shared state, so getFieldValue only
 * works after next() has returned true. Date fields are formatted through the owner's helper.
 */
package com.as.clinic.ClinicRep;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies the rows of the birth register report.
 */
final class BirthDataSource implements JRDataSource {

    /**
     * Created once in the constructor and never reset, so a second fill of the same source sees no
     * rows.
     */
    private Iterator rows;
    /**
     * Null until next() first returns true, so an earlier getFieldValue call fails on
     * current.getPatientId().
     */
    private Admission current;

    /**
     * Used only to reach the owner's date helper for the ip_reg and btime fields.
     */
    private BirthRegisterReport owner;

    /**
     * The iterator runs over the caller's vector itself, so changing that vector during the fill
     * makes the iterator throw ConcurrentModificationException.
     */
    public BirthDataSource(BirthRegisterReport owner, Vector patients) {
        this.owner = owner;
        rows = patients.listIterator();
    }

    @Override
    public final boolean next() {
        // An empty vector returns false at once, giving a report with no detail rows.
        if (rows.hasNext()) {
            current = (Admission) rows.next();
            return true;
        }
        return false;
    }

    @Override
    public final Object getFieldValue(JRField field) {

        final Admission idx;
        // Looked up for every field; a missing admission record makes the row fail.
        idx = PatientCache.getInstance().getAdmissions().find(current.getPatientId());

        // Names not matched by any case fall through to the null at the end.
        switch (field.getName()) {
            case "name":
                return idx.getName();
            case "age":
                // Full years completed, so the age does not count a birthday still ahead this year.
                return AppHelper.yearsBetween(new Date(), idx.getDateOfBirth()) + "/" + idx.getGender().substring(0, 1);
            case "gender":
                // The row's own gender is used here, while age uses the cached record's gender; an
                // empty gender string throws StringIndexOutOfBoundsException.
                return current.getGender().substring(0, 1);
            case "address":
                return idx.getFullAddress();
            case "doa":
                // Printed with toString rather than the helper's format, and a null date throws.
                return current.getAdmissionDate().toString();
            case "dod":
                return current.getDischargeDate().toString();
            case "dob":
                return current.getDateOfBirth().toString();
            case "services":
                return current.getServices();
            case "ip_reg":
                final String idx1 = owner.helper.format(current.getRegistrationDate());
                // Formatting then parsing drops any part of the date the helper's format does not
                // keep.
                final Date op_date = owner.helper.parseDate(idx1);
                Date now = new Date();
                Long age = ValueFormatter.daysBetween(op_date, now);

                // 400 days gives "1 Years", 365 days gives "12 Months"; the division truncates.
                if (age > 365) {
                    return new BigDecimal(age / 365) + " Years";
                }
                // 45 days gives "1 Months" and 20 days gives "0 Months".
                return (age / 30) + " Months";

            case "sum_total_patients_ipd":
                return current.getRows();
            case "hb":
                BigDecimal selectedHb = current.getHb();
                // Returns the formatter object itself, whereas pwt converts the result to a
                // String.
                return AdcNumberFormatter.getDefault().setAmount(selectedHb);
            case "bwt":
                BigDecimal birthWeight = current.getBirthWeight();
                return AdcNumberFormatter.getDefault().setAmount(birthWeight);
            case "pwt":
                BigDecimal parentsWt = current.getParentWeight();
                return AdcNumberFormatter.getDefault().setAmount(parentsWt).toString();
            case "dept":
                return current.getDepartment();
            case "btime":
                return owner.helper.formatTime(current.getBirthTime());

        }
        // Reached only by unmatched field names.
        return null;
    }

}
