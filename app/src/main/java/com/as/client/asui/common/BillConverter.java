package com.as.client.asui.common;

import com.as.common.BillEntry;
import com.as.common.messages.Appointment;
import com.as.common.messages.PatientDetail;
import com.as.common.messages.Visit;

import java.util.Date;

/**
 * Turns a billed visit (BillEntry, e.g. a row of the appointment list) into the PatientDetail row
 * the clinic billing report prints.
 */
public final class BillConverter {

    private BillConverter() {
    }

    /**
     * The entry's date is the visit date (the report reads it as the discharge date of OPD rows);
     * an entry without a date is taken as admitted on the first day of the range and discharged
     * on its last day. The formatted amount travels on in failMessage; the doctor goes in
     * departmentId, where the clinic reports look up the consultant.
     */
    public static PatientDetail toPatientDetail(BillEntry entry, Date toDate, Date fromDate) {
        PatientDetail pd = new PatientDetail();
        pd.setPatientId(entry.getPersonId());
        pd.setAdmissionDate(entry.getDate() != null ? entry.getDate() : fromDate);
        pd.setDischargeDate(entry.getDate() != null ? entry.getDate() : toDate);
        pd.setFy_from_date(entry.getFy_from_date());
        pd.setSis_id(entry.getSis_id());
        pd.setFailMessage(entry.getFailMessage());
        pd.setDepartmentId(entry.getDoctorId());
        pd.setVisit(toVisit(entry.getAppointment()));
        return pd;
    }

    /** The visit of an appointment: doctor name (oldName), department, fee, date, time in minutes, row kind. */
    public static Visit toVisit(Appointment appointment) {
        Visit visit = new Visit();
        if (appointment != null) {
            visit.setOldName(appointment.getOldName());
            visit.setAmount(appointment.getAmount());
            visit.setDate(appointment.getAppointmentDate());
            visit.setTime(appointment.getAppointmentTime());
            visit.setRows(appointment.getRows());
            visit.setTelephonic(appointment.isTelephonic());
            visit.setDepartment(appointment.getDepartment());
        }
        return visit;
    }
}
