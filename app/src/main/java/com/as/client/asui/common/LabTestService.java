package com.as.client.asui.common;

import com.as.common.messages.AppointmentQuery;

/**
 * The diagnose screen's lab requests: a patient's lab results (GET_LAB_TEST_RESULT) and the tests
 * of an appointment (GET_APPOINTMENT_TESTS), sent to the clinic module.
 */
public final class LabTestService {

    private static LabTestService instance;

    public static LabTestService getInstance() {
        if (instance == null) {
            instance = new LabTestService();
        }
        return instance;
    }

    /**
     * Asks for the patient's lab results up to today, of the last days when days is above 0 (0 =
     * all); forceReload asks again for results already held.
     */
    public void loadLabHistory(long patientId, boolean forceReload, int days) {
        AppointmentQuery query = new AppointmentQuery();
        query.setRequestType("GET_LAB_TEST_RESULT");
        query.setPatientId(patientId);
        query.setForceReload(forceReload);
        java.util.Date today = ClientDataCache.getInstance().getCurrentDate();
        query.setToDate(ClientUtils.toSqlDate(today));
        if (days > 0) {
            query.setFromDate(ClientUtils.toSqlDate(ClientUtils.addToDate(today, -days, "D")));
        }
        query.setModuleName("CLINIC");
        ClientDataCache.getInstance().submitRequest(query);
    }

    /** Asks for the lab tests booked with the appointment. */
    public void loadAppointmentTests(long appointmentId) {
        AppointmentQuery query = new AppointmentQuery();
        query.setRequestType("GET_APPOINTMENT_TESTS");
        query.setAppointmentId(appointmentId);
        query.setModuleName("CLINIC");
        ClientDataCache.getInstance().submitRequest(query);
    }
}
