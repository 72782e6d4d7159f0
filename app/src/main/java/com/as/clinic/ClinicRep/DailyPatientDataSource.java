/*
 * Supplies JasperReports with one row per diagnosis record from a Vector. The filling engine calls
 * next() to advance the iterator and keep the record in current, then asks getFieldValue for each
 * field of that row. Values come from the record itself, from the parent report's date helper, or
 * from the shared patient cache looked up by the record's patient id. Field names are trimmed
 * before matching, so a padded name such as " date " still matches, and any unmatched name yields
 * null.
 */
package com.as.clinic.ClinicRep;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.messages.DiagnosisRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DailyPatientDataSource implements JRDataSource {

    private Iterator rowIterator;
    /**
     * Null until the first successful next(), so getFieldValue must only be called after next()
     * has returned true.
     */
    private DiagnosisRecord current;
    private DailyPatientReport parent;

    public DailyPatientDataSource(DailyPatientReport ext, Vector vecDiagAdddate) {
        parent = ext;
        rowIterator = vecDiagAdddate.listIterator();
    }

    public final Object getFieldValue(JRField field) {

        if (field.getName().trim().equals("feesAmt")) {
            java.math.BigDecimal amt = current.getVitals().getFees();
            return AdcNumberFormatter.getDefault().setAmount(amt);
        }
        if (field.getName().trim().equals("date")) {
            // The date is formatted through the dateHelper of the report passed to the
            // constructor.
            return parent.dateHelper.formatDate(current.getDate());
        }
        if (field.getName().trim().equals("name")) {
            Admission patient;
            // A patient missing from the cache gives null here, and the name field is then null.
            // DiagnoseDetailReport uses an empty Admission in that case instead.
            patient = PatientCache.getInstance().getAdmissions().find(current.getPatientId());
            return patient == null ? null : patient.getPatientName();
        }
        if (field.getName().trim().equals("mobileNo")) {
            Admission patient;
            patient = PatientCache.getInstance().getAdmissions().find(current.getPatientId());
            return patient == null ? null : patient.getMobileNo();
        }

        return null;
    }

    public final boolean next() {
        if (this.rowIterator.hasNext()) {
            this.current = (DiagnosisRecord) this.rowIterator.next();
            return true;
        } else {
            return false;
        }
    }
}
