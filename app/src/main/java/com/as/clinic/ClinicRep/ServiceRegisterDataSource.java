/*
 * Feeds ClinicEntry rows from the owner's filtered and sorted vector to the service register
 * report. next() advances the iterator and getFieldValue maps each field name to a value. Most
 * values are looked up by patient, consultant or service ids through AddressFormatter,
 * DropdownOptions and PatientCache. Fields read the owner's helper, isServiceRegister and
 * patients, so the owner must have built patients before the fill starts. Unmatched names give
 * null.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.ClinicEntry;
import com.as.common.messages.Admission;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Supplies the rows of the service register report.
 */
public final class ServiceRegisterDataSource implements JRDataSource {

    /**
     * Takes one pass only; nothing here restarts it for a second fill.
     */
    private Iterator rows;
    /**
     * Null until next() first returns true; every field reads it.
     */
    private ClinicEntry current;

    /**
     * Provides the date helper, the register flag and the patients vector for the row count.
     */
    private ServiceRegisterReport owner;

    /**
     * Iterates the owner's patient vector, so total_patients_ipd is the number of rows shown.
     */
    public ServiceRegisterDataSource(ServiceRegisterReport owner, Vector patients) {
        this.owner = owner;
        // The iterator runs over the owner's vector, so changing that vector mid-fill throws
        // ConcurrentModificationException.
        rows = patients.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {

        switch (field.getName()) {
            case "op_num":
                return AddressFormatter.getInstance().getRegistrationNo(current.getPatientId(), null);
            case "ip_reg":
                // Patient type name and registration number joined by one space.
                return DropdownOptions.getPatientTypeName(current.getRegistrationType()) + " " + current.getRegistrationNo();
            case "name":
                return AddressFormatter.getInstance().getPatientName(current.getPatientId(), null);
            // Gender comes first and is not cut to one letter, followed by full years of age.
            case "age":
                // The patient must have an admission record; a failed lookup throws while filling.
                return PatientCache.getInstance().getAdmissions().find(current.getPatientId()).getGender() + "/" + AppHelper.yearsBetween(new Date(), PatientCache.getInstance().getAdmissions().find(current.getPatientId()).getDateOfBirth());
            case "address":
                // Only the first address line is given, and a null address is passed through as
                // null.
                return PatientCache.getInstance().getAdmissions().find(current.getPatientId()).getAddress();
            case "doa":
                // Both branches format the admission date the same way.
                if (owner.isServiceRegister) {
                    return owner.helper.format(current.getAdmissionDate());
                } else {
                    return owner.helper.format(current.getAdmissionDate());
                }
            case "tokenNo":
                return current.getTokenNo();
            case "services":
                return AddressFormatter.getInstance().getServiceNames(current.getServiceIds(), null);
            case "labTest":
                // Fields left blank for this report.
                return "";
            case "dept":
                // The department text is derived from the consultant id.
                return AddressFormatter.formatClinicSettings(current.getConsultantId(), null);
            case "bed":
                return "";
            case "cons":
                return AddressFormatter.getInstance().getConsultantName(current.getConsultantId(), null);
            case "amt":
                BigDecimal amount = current.getAmount();
                // Returns the formatter object itself, not a String.
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case "total_patients_ipd":
                // The same count, the number of entries the owner kept, is returned on every row.
                return owner.patients.size();
            case "GROUP":
                // The service group the owner stored on the entry before sorting.
                return current.getGroup();

        }

        // Unmatched field names yield null.
        return null;

    }

    @Override
    public final boolean next() {

        if (rows.hasNext()) {
            // A non-ClinicEntry element throws ClassCastException here.
            current = (ClinicEntry) rows.next();
            return true;
        }
        return false;
    }

}
