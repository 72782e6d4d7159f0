/*
 * Prints the appointment list through BillingReport.showReport and checks the viewer text for a
 * visit's token, its doctor and the patient's gender. The branch, cache mode, date format and
 * decimal places are set first. The patient then goes into PatientCache under the id the row
 * carries. Gender is set only on that cached patient, so finding it in the print shows the report
 * reached the patient through the row's person id.
 */
package com.as.clinic.ClinicRep;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.messages.Appointment;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.TaxDetails;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The appointment list: a row of the appointment register (a billed visit) prints with its token, doctor and fee. */
public class BillingReportTest {

    @Test
    public void appointmentListPrintsBilledVisits() throws Exception {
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
        // The decimal places are set through a static call on AdcNumberFormatter, not on an object
        // this test owns.
        AdcNumberFormatter.setNoOfDecPlaces(2);
        Admission patient = new Admission();
        set(patient, "patientId", 21L);
        set(patient, "name", "Asha");
        set(patient, "gender", "Female");
        set(patient, "dateOfBirth", java.sql.Date.valueOf("1990-03-02"));
        set(patient, "registrationDate", java.sql.Date.valueOf("2026-03-01"));
        // Keyed by the same id, 21, that the row's DiagnoseInfo names as its person id.
        PatientCache.getInstance().getAdmissions().put(21L, "Asha", patient);
        // a row as the appointment register builds it for its list print
        Appointment appointment = new Appointment();
        appointment.setOldName("Dr Rao");
        appointment.setAmount(new BigDecimal("250"));
        DiagnoseInfo info = new DiagnoseInfo();
        info.setPersonId(21L);
        info.setDate(java.sql.Date.valueOf("2026-03-05"));
        // The sis id is what the list prints as the token: 7 here appears as 'OP - 7'.
        info.setSis_id(7);
        info.setFailMessage("250.00");
        info.setAppointment(appointment);
        Vector rows = new Vector();
        rows.add(info);

        // The period label and the two dates cover the same span; in this call the later date
        // comes before the earlier one.
        new BillingReport().showReport(rows, false, false, false, "01/03/2026 TO 05/03/2026", false,
                java.sql.Date.valueOf("2026-03-05"), java.sql.Date.valueOf("2026-03-01"));

        String text = viewerText();
        assertTrue(text.toString(), text.toString().contains("OP - 7|"));
        assertTrue(text.toString(), text.toString().contains("Dr Rao|"));
        assertTrue(text.toString(), text.toString().contains("Female|"));
    }
}
