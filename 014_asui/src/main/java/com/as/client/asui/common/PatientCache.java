package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;

import com.app.lib.collections.BiKeyMap;
import com.as.common.messages.Admission;
import com.as.common.LabTestResult;
import com.as.common.messages.BodyPart;
import com.as.common.messages.DepartmentItem;
import com.as.common.messages.DoctorSettings;
import com.as.common.messages.Disease;
import com.as.common.messages.Doctor;
import com.as.common.messages.Medicine;
import com.as.common.messages.ServiceItem;

/**
 * The clinic module's masters as the client holds them: diseases, medicines and doctors by id
 * (and name), body parts through AppCache2. The clinic handler fills them from the server's
 * replies; the clinic's lists and dialogs read them.
 */
public final class PatientCache {

    private static PatientCache instance;

    private final Hashtable<Long, Disease> diseases = new Hashtable<>();
    private final BiKeyMap<Long, String, Medicine> medicines = new BiKeyMap<>();
    private final BiKeyMap<Long, String, Doctor> doctors = new BiKeyMap<>();
    private final Hashtable<Long, ServiceItem> bodyGroups = new Hashtable<>();
    private final BiKeyMap<Long, String, Admission> admissions = new BiKeyMap<>();
    private final BiKeyMap<Long, String, DoctorSettings> doctorSettings = new BiKeyMap<>();
    private final Hashtable<Long, ServiceItem> services = new Hashtable<>();
    private final Vector<LabTestResult> labTests = new Vector<>();
    private final Vector departments = new Vector();
    private final Vector<DepartmentItem> departmentItems = new Vector<>();
    private final Hashtable requestReadings = new Hashtable();
    private boolean showDate;
    private final Hashtable<Integer, com.as.common.messages.LabStaff> labStaff = new Hashtable<>();
    private final Hashtable<Integer, com.as.common.messages.Reporter> reporters = new Hashtable<>();
    private final Hashtable<Long, ServiceItem> bodySystems = new Hashtable<>();

    public static PatientCache getInstance() {
        if (instance == null) {
            instance = new PatientCache();
        }
        return instance;
    }

    public static PatientCache getDefault() {
        return getInstance();
    }

    /** The patient's record (admission data), null when not loaded. */
    public Admission getPatient(Object patientId) {
        return patientId == null ? null : admissions.find(patientId);
    }

    /** Diseases by id. */
    public Hashtable<Long, Disease> getDiseases() {
        return diseases;
    }

    /** Body parts by id (AppCache2's table). */
    public Hashtable<Long, BodyPart> getBodyParts() {
        return AppCache2.getInstance().getBodyPartsById();
    }

    /** Medicines by id and name. */
    public BiKeyMap<Long, String, Medicine> getMedicineCache() {
        return medicines;
    }

    /** Doctors by id and name. */
    public BiKeyMap<Long, String, Doctor> getDoctorCache() {
        return doctors;
    }

    /** The patients' records (admission data) by patient id and name, as the clinic prints look them up. */
    public BiKeyMap<Long, String, Admission> getAdmissions() {
        return admissions;
    }

    /** The doctors' print settings (timings, clinic contact) by doctor id. */
    public BiKeyMap<Long, String, DoctorSettings> getDoctorSettings() {
        return doctorSettings;
    }

    /** The clinic's services (and service groups, their parents) by id. */
    public Hashtable<Long, ServiceItem> getServices() {
        return services;
    }

    /** The lab test definitions (unit, normal range) of the lab's items. */
    public Vector<LabTestResult> getLabTests() {
        return labTests;
    }

    /** The lab test definition with this name under the item, null when none. */
    public LabTestResult findTest(String testName, long itemId) {
        for (LabTestResult test : labTests) {
            if (test.getItemId() == itemId && test.getTestName() != null && test.getTestName().equals(testName)) {
                return test;
            }
        }
        return null;
    }

    /** The IPD departments (GET_IPD_DATA). */
    public Vector getDepartments() {
        return departments;
    }

    /** The IPD department readings (vitals/charts) asked for in the IPD file. */
    public Vector<DepartmentItem> getDepartmentItems() {
        return departmentItems;
    }

    /** Per department id, the requested readings by date. */
    public Hashtable getRequestReadings() {
        return requestReadings;
    }

    /** The lab's staff (who report results) by id. */
    public Hashtable<Integer, com.as.common.messages.LabStaff> getLabStaff() {
        return labStaff;
    }

    /** The outside reporters of lab results by id. */
    public Hashtable<Integer, com.as.common.messages.Reporter> getReporters() {
        return reporters;
    }

    /** Whether lab results print their test date (the clinic's lab setting). */
    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /** The label of a code the clinic prints: a gender code ("M"/"F") as its name, any other code as its text. */
    public String getCodeLabel(Object code) {
        if (code instanceof String && (code.equals("M") || code.equals("F"))) {
            return AppCache.genderName((String) code);
        }
        return code == null ? "" : code.toString();
    }

    /** Day names of the doctors' timings, 1 = Sunday .. 7 = Saturday ("" for any other code). */
    public String getDayName(int day) {
        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        return day >= 1 && day <= 7 ? days[day - 1] : "";
    }

    /** Body-part groups by id. */
    public Hashtable<Long, ServiceItem> getBodyGroups() {
        return bodyGroups;
    }

    public ServiceItem getBodyGroup(long id) {
        return bodyGroups.get(id);
    }

    /** Body systems by id. */
    public Hashtable<Long, ServiceItem> getBodySystems() {
        return bodySystems;
    }

    public ServiceItem getBodySystem(long id) {
        return bodySystems.get(id);
    }

    /** The doctors, in the cache's order. */
    public Vector<Doctor> getDoctors() {
        return doctors.getAll();
    }

    /** Approving new masters (body parts) is the administrator's right, as for diseases and medicines. */
    public boolean hasApprovalRights() {
        return isSuperUser();
    }

    /** True for an administrator (access level "A"), who may approve, rename and replace masters. */
    public boolean isSuperUser() {
        return "A".equals(ClientDataCache.getInstance().getAccessLevel());
    }
}
