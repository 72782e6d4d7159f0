/*
 * Prints the birth register for one admission through printBirthRegister and checks the viewer
 * text for the title, the branch name and the patient's row. The admission holds only the patient
 * id and the birth's own values. Name and address are set only on the patient put into
 * PatientCache, so finding them in the row shows the register fetched that record by id. Branch,
 * cache and number settings come first so the header and the two-decimal values can be formatted.
 */
package com.as.clinic.ClinicRep;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.TaxDetails;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The birth register: the clinic heads it, and each admission prints with the patient's name, address and the birth's values. */
public class BirthRegisterReportTest {

    @Test
    public void birthRegisterPrintsAdmissions() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "City Clinic");
        branch.setMachineAccess("Y");
        branch.setTaxDetails(new TaxDetails());
        set(branch, "taxInfo", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getFormatter().initDateFormat();
        AdcNumberFormatter.setNoOfDecPlaces(2);
        // the patient's record, which the register looks up by the admission's patient id
        Admission patient = new Admission();
        set(patient, "patientId", 21L);
        set(patient, "name", "Baby of Asha");
        set(patient, "fullAddress", "12 Lake Road");
        set(patient, "gender", "Female");
        set(patient, "dateOfBirth", java.sql.Date.valueOf("2026-03-02"));
        PatientCache.getInstance().getAdmissions().put(21L, "Baby of Asha", patient);
        Admission birth = new Admission();
        set(birth, "patientId", 21L);
        set(birth, "gender", "Female");
        set(birth, "admissionDate", java.sql.Date.valueOf("2026-03-01"));
        set(birth, "dischargeDate", java.sql.Date.valueOf("2026-03-04"));
        set(birth, "dateOfBirth", java.sql.Date.valueOf("2026-03-02"));
        set(birth, "registrationDate", java.sql.Date.valueOf("2026-03-01"));
        set(birth, "birthWeight", new BigDecimal("3.2"));
        set(birth, "parentWeight", new BigDecimal("61"));
        set(birth, "hb", new BigDecimal("14.5"));
        set(birth, "services", "Normal Delivery");
        Vector rows = new Vector();
        rows.add(birth);

        // The second argument is the register's type, which the title prints in braces, as checked
        // below.
        new BirthRegisterReport().printBirthRegister(rows, "IPD");

        String text = viewerText();
        assertTrue(text.toString(), text.toString().contains(" Birth Register {IPD}|"));
        assertTrue(text.toString(), text.toString().contains("City Clinic|"));
        // Female prints as the single letter F, right after the name.
        assertTrue(text.toString(), text.toString().contains("Baby of Asha|F|"));
        assertTrue(text.toString(), text.toString().contains("|12 Lake Road|"));
        // Admission, discharge and birth dates print in that order, in year-month-day form.
        assertTrue(text.toString(), text.toString().contains("2026-03-01|2026-03-04|2026-03-02|"));
        // Values given as 3.2, 61 and 14.5 print with the two decimal places set above: 3.20,
        // 61.00 and 14.50.
        assertTrue(text.toString(), text.toString().contains("3.20|61.00|14.50|Normal Delivery|"));
    }
}
