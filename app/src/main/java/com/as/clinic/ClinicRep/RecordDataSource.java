/*
 * A JasperReports data source for the death register report: it walks a list of admissions one row
 * at a time and answers each named field for the current row. Personal details come from the
 * registration record looked up in the patient cache, and stay details come from the admission
 * itself.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.utils.AppHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class RecordDataSource implements JRDataSource {

    /**
     * Built once from the list passed to the constructor, so the rows can be read in a single
     * forward pass only.
     */
    private Iterator rows;
    /**
     * Starts null and is set only by next, so getFieldValue must come after next has returned
     * true.
     */
    private Admission current;
    /**
     * Used only for its helper, which formats the time field.
     */
    private DeathRegisterReport report;

    public RecordDataSource(DeathRegisterReport report, Vector list) {
        this.report = report;
        rows = list.listIterator();
    }

    @Override
    public final boolean next() {
        if (rows.hasNext()) {
            current = (Admission) rows.next();
            return true;
        }
        // Returning false tells JasperReports that no rows are left.
        return false;
    }

    @Override
    public final Object getFieldValue(JRField field) {
        // The registration record behind the current row supplies the personal details
        Admission curent_adm = PatientCache.getInstance().getAdmissions().lookup(current.getRegistrationKey());
        // Any field name not listed here falls through to null.
        switch (field.getName()) {
            case "name":
                return curent_adm.getName();
            case "age":
                // Age is the count of full years completed: a record of December 1990 read in
                // March 2024 gives 33.
                return AppHelper.yearsBetween(new Date(), curent_adm.getRecordDate()) + "/" + curent_adm.getSex().substring(0, 1);
            case "address":
                // A missing address part becomes empty text, so the separating space always stays:
                // a null second line gives "12 Main St ".
                return (curent_adm.getAddress1() == null ? "" : curent_adm.getAddress1()) + " "
                        + (curent_adm.getAddress2() == null ? "" : curent_adm.getAddress2());
            case "services":
                return current.getServices();
            case "doa":
                return current.getAdmissionDate().toString();
            case "dod":
                return current.getRecordDate().toString();
            case "btime":
                // The timestamp is boxed as a Long before it goes to formatTime.
                return report.helper.formatTime(Long.valueOf(current.getTimestamp()));
            case "ip_reg":
                return curent_adm.getIpRegNumber();
            case "dept":
                return current.getDepartment();
            case "status":
                return current.getStatus();
        }
        return null;
    }
}
