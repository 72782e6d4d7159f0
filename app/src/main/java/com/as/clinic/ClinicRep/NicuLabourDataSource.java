/*
 * Feeds the NICU or labour register one Admission per row. The owner's isNicu flag decides, field
 * by field, whether a value comes from the row itself or from the admission found in PatientCache
 * by the row's patient id. next must run before getFieldValue, because every field reads current.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.utils.AppHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies the rows of the NICU and labour reports.
 */
public final class NicuLabourDataSource implements JRDataSource {

    private Iterator rows;
    private Admission current;

    /**
     * Read for its isNicu flag on each field request.
     */
    private NicuLabourReport owner;

    public NicuLabourDataSource(NicuLabourReport owner, Vector patients) {
        this.owner = owner;
        rows = patients.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        
        final Admission idx;
        // Looked up again on every field request, including fields that use only current.
        idx = PatientCache.getInstance().getAdmissions().find(current.getPatientId());
        
        switch (field.getName()) {
            case "ip_reg":
                // The NICU register leaves the IP registration column empty.
                if (owner.isNicu) {
                    return null;
                }
                return "IP - "+current.getRegistrationNo()+"";
            case "dept":
                return "OP - "+current.getRegistrationNo()+"";
            case "name":
                return idx.getName();
            case "age":
                if (owner.isNicu) {
                    // NICU age is the number of days from the row's birth date to now.
                    return Long.toString(ValueFormatter.daysBetween(current.getDateOfBirth(), new Date())) + " days";
                }else{
                    // Labour age is the count of full years completed: born in December 1990
                    // and printed in January 2024 gives 33.
                    return AppHelper.yearsBetween(new Date(), idx.getDateOfBirth())+"/"+idx.getGender().substring(0, 1);
                }
            case "gender":
                // Only the first letter is printed; an empty gender string throws
                // StringIndexOutOfBoundsException.
                return current.getGender().substring(0, 1);
            case "address":
                if (owner.isNicu) {
                    return current.getContactAddress();
                }
                // Null address parts become empty and are joined by a space, so "A" and null give
                // "A ".
                return (idx.getAddress() == null ? "" : idx.getAddress()) + " " + (idx.getAddressLine2() == null ? "" : idx.getAddressLine2());
            case "doa":
                return current.getAdmissionDate().toString();
            case "dod":
                return current.getDischargeDate().toString();
            case "services":
                if(owner.isNicu){
                    // In the NICU register, the services column shows the discharge date.
                    return current.getDischargeDate().toString();
                }
                return current.getServices();
            case "sum_total_patients_ipd":
                return current.getRows();
                
        }

        return null;

    }

    @Override
    public final boolean next() {

        if (rows.hasNext()) {
            current = (Admission) rows.next();
            return true;
        }
        return false;
    }

}
