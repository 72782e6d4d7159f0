package com.as.client.asui.common;

import java.util.Hashtable;
import java.util.Vector;

import com.app.lib.collections.BiKeyMap;
import com.as.common.messages.Admission;
import com.as.common.messages.BodyPart;
import com.as.common.messages.DepartmentItem;
import com.as.common.messages.DoctorSettings;
import com.as.common.messages.Disease;
import com.as.common.messages.Doctor;
import com.as.common.messages.Medicine;
import com.as.common.messages.Patient;
import com.as.common.messages.StdItem;
import com.as.common.messages.ItemGroup;
import com.as.common.RecordEntry;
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
    private final Vector labTests = new Vector();
    private final Vector widalTests = new Vector();
    private final Vector departments = new Vector();
    private final Vector<DepartmentItem> departmentItems = new Vector<>();
    private final Hashtable requestReadings = new Hashtable();
    private boolean showDate;
    private final BiKeyMap<Long, String, Patient> patients = new BiKeyMap<>();
    private final Hashtable<Integer, StdItem> groups = new Hashtable<>();
    private final Vector<RecordEntry> results = new Vector<>();
    private final Hashtable<Long, com.as.common.messages.Protocol> protocols = new Hashtable<>();
    private final Hashtable<Integer, String> temperaments = new Hashtable<>();
    private final Hashtable<Integer, String> appointmentTypes = new Hashtable<>();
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

    /** The lab tests of the lab's items (their definitions: unit, normal range). */
    public Vector getLabTests() {
        return labTests;
    }

    /** The Widal tests (LabTestItem rows: the Widal item's antigens), asked at login (GET_ALL_WIDAL_TEST). */
    public Vector getWidalTests() {
        return widalTests;
    }

    /** The lab's test catalogue by item id: the company's items (the first commit's LabResultReportPanel reads
     * the catalogue as the item map, ClientDataCache.getItemMap; an Item is a TestCatalogItem). */
    public Hashtable<Long, com.as.common.messages.TestCatalogItem> getTestItemMap() {
        return ClientDataCache.getInstance().getItemMap();
    }

    /** The catalogue entry with this name, null when none. */
    public com.as.common.messages.TestCatalogItem findTestItem(Object name) {
        for (com.as.common.messages.TestCatalogItem item : getTestItemMap().values()) {
            if (item.getName() != null && item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /** The lab test definition with this name under the item, null when none. */
    public com.as.common.LabTestItem findTest(String testName, long itemId) {
        for (Object o : labTests) {
            if (!(o instanceof com.as.common.LabTestItem)) {
                continue;
            }
            com.as.common.LabTestItem test = (com.as.common.LabTestItem) o;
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

    /** The clinic's patients by id and name. */
    public BiKeyMap<Long, String, Patient> getPatients() {
        return patients;
    }

    /** The medicines (= getMedicineCache's values). */
    public Vector<Medicine> getMedicines() {
        return medicines.getAll();
    }

    /** The medicines by id and name (= getMedicineCache). */
    public BiKeyMap<Long, String, Medicine> getMedicineMap() {
        return medicines;
    }

    /** The diseases (problems) as a list. */
    public Vector<Disease> getProblems() {
        return new Vector<>(diseases.values());
    }

    /** The diseases (problems) by id (= getDiseases). */
    public Hashtable<Long, Disease> getProblemsById() {
        return diseases;
    }

    /** The diseases (problems) by name. */
    public Hashtable<String, Disease> getProblemsByName() {
        Hashtable<String, Disease> byName = new Hashtable<>();
        for (Disease disease : diseases.values()) {
            if (disease.getName() != null) {
                byName.put(disease.getName(), disease);
            }
        }
        return byName;
    }

    /** Body parts by id and by name (AppCache2's tables). */
    public Hashtable<Long, BodyPart> getBodyPartsById() {
        return AppCache2.getInstance().getBodyPartsById();
    }

    public Hashtable<String, BodyPart> getBodyPartsByName() {
        return AppCache2.getInstance().getBodyPartsByName();
    }

    /** The body-part groups a body part can be moved to, by id. */
    public Hashtable<Integer, StdItem> getGroups() {
        return groups;
    }

    /** The body-part group with this name, null when none. */
    public StdItem getGroup(String name) {
        for (StdItem group : groups.values()) {
            if (group.getName() != null && group.getName().toString().equals(name)) {
                return group;
            }
        }
        return null;
    }

    /** The lab's item groups by trade name (one name may cover several item groups): AppCache2's groups of the company's items by their category. */
    public Hashtable<String, Vector<ItemGroup>> getLabItemGroups() {
        return AppCache2.getInstance().groupItemsByKey();
    }

    /** The lab results kept on this client. */
    public Vector<RecordEntry> getResults() {
        return results;
    }

    /** The symptom protocols by id. */
    public Hashtable<Long, com.as.common.messages.Protocol> getProtocols() {
        return protocols;
    }

    /** The clinic's temperaments by code (clinic settings). */
    public Hashtable<Integer, String> getTemperaments() {
        return temperaments;
    }

    /** The temperament's name, "" for an unknown code. */
    public String getTemperament(int code) {
        String name = temperaments.get(code);
        return name == null ? "" : name;
    }

    /** The clinic's appointment types by code (clinic settings). */
    public Hashtable<Integer, String> getAppointmentTypes() {
        return appointmentTypes;
    }

    /** The appointment type's name, "" for an unknown code. */
    public String getAppointmentType(int code) {
        String name = appointmentTypes.get(code);
        return name == null ? "" : name;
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

    /** The doctors, in the cache's order (a list that also finds a doctor by id). */
    public DoctorList getDoctors() {
        return new DoctorList(doctors.getAll());
    }

    /** The doctors as a list; get(Long)/find(id) look a doctor up by its id (number or text), null when none. */
    public static final class DoctorList extends Vector<Doctor> {

        DoctorList(Vector<Doctor> all) {
            super(all);
        }

        public Doctor get(Long id) {
            return find(id);
        }

        public Doctor find(Object id) {
            for (Doctor doctor : this) {
                if (id != null && String.valueOf(doctor.getId()).equals(id.toString().trim())) {
                    return doctor;
                }
            }
            return null;
        }
    }

    /** The clinic's sub departments (their services hang under them by parent id). */
    private final Vector<ServiceItem> subDepartments = new Vector<>();
    /** Per temperament code, the remedy (medicine id) a diagnose of that temperament should carry. */
    private final Hashtable<Integer, Long> temperamentRemedies = new Hashtable<>();

    public Vector<ServiceItem> getSubDepartments() {
        return subDepartments;
    }

    /** The services as a list (the service report's services). */
    public Vector<ServiceItem> getServiceList() {
        return new Vector<>(services.values());
    }

    /** The department (IPD departments) with this name, null when none. */
    public ServiceItem findDepartment(String name) {
        return findByName(departments, name);
    }

    public ServiceItem findSubDepartment(String name) {
        return findByName(subDepartments, name);
    }

    public ServiceItem findService(String name) {
        return findByName(services.values(), name);
    }

    public ServiceItem findDepartmentById(long id) {
        return findById(departments, id);
    }

    public ServiceItem findSubDepartmentById(long id) {
        return findById(subDepartments, id);
    }

    public ServiceItem findServiceById(long id) {
        return services.get(id);
    }

    private static ServiceItem findByName(java.util.Collection items, String name) {
        for (Object o : items) {
            if (o instanceof ServiceItem && ((ServiceItem) o).getName() != null && ((ServiceItem) o).getName().equals(name)) {
                return (ServiceItem) o;
            }
        }
        return null;
    }

    private static ServiceItem findById(java.util.Collection items, long id) {
        for (Object o : items) {
            if (o instanceof ServiceItem && ((ServiceItem) o).getId() == id) {
                return (ServiceItem) o;
            }
        }
        return null;
    }

    /** The names of the lab's catalogue tests (the suggestions of the "test suggested" field). */
    public Vector<String> getTestSuggestions() {
        Vector<String> names = new Vector<>();
        for (com.as.common.messages.TestCatalogItem item : getTestItemMap().values()) {
            if (item.getName() != null && !names.contains(item.getName())) {
                names.add(item.getName());
            }
        }
        java.util.Collections.sort(names);
        return names;
    }

    /** The gender code's name (= getCodeLabel). */
    public String getGenderLabel(Object gender) {
        return getCodeLabel(gender);
    }

    /** The patient's registration number, or the id as text when the patient is not held. */
    public String formatPatientId(Long patientId) {
        Patient patient = patients.find(patientId);
        return patient == null || patient.getRegNo() == null ? String.valueOf(patientId) : patient.getRegNo();
    }

    /** A field of the patient with this id: "Name" or "Admiss_no" (registration number); "" when not held. */
    public static String getPatientField(long patientId, String field) {
        Patient patient = getInstance().patients.find(Long.valueOf(patientId));
        if (patient == null) {
            return "";
        }
        String value = "Name".equals(field) ? patient.getName() : "Admiss_no".equals(field) ? patient.getRegNo() : null;
        return value == null ? "" : value;
    }

    public Hashtable<Integer, Long> getTemperamentRemedies() {
        return temperamentRemedies;
    }

    /** The remedy (medicine id) of the temperament, 0 when it has none. */
    public long getTemperamentRemedyId(int temperamentCode) {
        Long remedy = temperamentRemedies.get(temperamentCode);
        return remedy == null ? 0L : remedy;
    }

    /** Asks the server to register the appointment's guest (name, mobile) as a patient (ADD_AS_PATIENT). */
    public void addAsPatient(com.as.common.messages.Appointment appointment) {
        appointment.setCommand("ADD_AS_PATIENT");
        appointment.setModuleName("CLINIC");
        ClientDataCache.getInstance().submitRequest(appointment);
    }

    /** The id of the doctor with this name, 0 when there is none. */
    public int getDoctorId(Object name) {
        for (Doctor doctor : doctors.getAll()) {
            if (doctor.getName() != null && doctor.getName().equals(name)) {
                return (int) doctor.getId();
            }
        }
        return 0;
    }

    /** Whether the clinic's patient with this id is male (gender "M"); false for an unknown patient. */
    public boolean isMale(long patientId) {
        Patient patient = patients.find(Long.valueOf(patientId));
        return patient != null && "M".equals(String.valueOf(patient.getGender()));
    }

    /** The appointment's remarks as the service's notes ("" for none). */
    public String getNotes(Object remarks) {
        return remarks == null ? "" : remarks.toString();
    }

    /** The sale books a service is billed in (AppCache2's sale ledgers). */
    public Vector getBooks() {
        Vector books = AppCache2.getInstance().getSaleAccounts();
        return books == null ? new Vector() : books;
    }

    /** The first sale book's id (the book the service dialog starts with), 0 when there is none. */
    public long getDefaultBookId() {
        Vector books = getBooks();
        return books.isEmpty() ? 0L : ((com.as.common.messages.LedgerAccount) books.firstElement()).getId();
    }

    /** The customers a credit service sale in the book can go to: the debtor and creditor ledgers. */
    public Vector getCustomers(String bookName) {
        return AppCache2.getInstance().getDebtorCreditors();
    }

    /** The free appointment slots the server sent, per doctor id and day (yyyy-MM-dd), as minutes of the day. */
    private final Hashtable<String, Vector<Integer>> slots = new Hashtable<>();

    /** Keeps a doctor's free slots of a day (each slot as minutes of the day, a number, or H:mm text). */
    public void setSlots(long doctorId, java.util.Date date, Vector slotList) {
        Vector<Integer> minutes = new Vector<>();
        for (Object slot : slotList) {
            minutes.add(slotMinutes(slot));
        }
        slots.put(slotKey(String.valueOf(doctorId), date), minutes);
    }

    /** Whether the time (minutes of the day) is one of the doctor's free slots of that day the server sent. */
    public boolean isSlotValid(java.util.Date date, long doctorId, int time) {
        Vector<Integer> free = slots.get(slotKey(String.valueOf(doctorId), date));
        return free != null && free.contains(time);
    }

    /** A slot as minutes of the day: a number as it is, an appointment slot its time, text as H:mm. */
    public static int slotMinutes(Object slot) {
        if (slot instanceof com.as.common.messages.Appointment) {
            return ((com.as.common.messages.Appointment) slot).getTime();
        }
        return slot instanceof Number ? ((Number) slot).intValue() : com.as.common.utils.DateTimeUtils.toMinutes(String.valueOf(slot));
    }

    private static String slotKey(String doctorId, java.util.Date date) {
        return String.valueOf(doctorId).trim() + "/" + (date == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(date));
    }

    /** The doctor of that id, null when not loaded. */
    public Doctor getDoctor(long doctorId) {
        return getDoctors().find(doctorId);
    }

    /** The clinic the user works in: the logged-in user's branch (ClinicHelper names a clinic by its branch). */
    public long getClinicId() {
        return ClientDataCache.getInstance().getCurrentUser2().getBranchId();
    }

    /** The doctor's name, "" for an unknown doctor id. */
    public String getDoctorName(Object doctorId) {
        Doctor doctor = getDoctors().find(doctorId);
        return doctor == null || doctor.getName() == null ? "" : doctor.getName();
    }

    /**
     * The medications as label text: from the given one on, each medication's description and its
     * body parts with their medicines; one medication a line (the separator, or an HTML line break).
     */
    public String formatMedications(Vector medications, int from, String separator) {
        StringBuilder text = new StringBuilder("<html>");
        for (int i = from; i < medications.size(); i++) {
            com.as.common.messages.Medication medication = (com.as.common.messages.Medication) medications.get(i);
            if (i > from) {
                text.append(separator == null ? "<br>" : separator);
            }
            text.append(medication.getDescription() == null ? "" : medication.getDescription()).append(" : ");
            if (medication.getItems() != null) {
                for (int j = 0; j < medication.getItems().size(); j++) {
                    com.as.common.messages.BodyPartItem item = (com.as.common.messages.BodyPartItem) medication.getItems().get(j);
                    Medicine medicine = medicines.getById(item.getMedicineId());
                    text.append(j > 0 ? ", " : "").append(bodyPartName(item.getBodyPartId()))
                            .append(medicine == null ? "" : " - " + medicine.getName());
                }
            }
        }
        return text.append("</html>").toString();
    }

    /** The symptoms (body part items) as label text: each body part's name with its remark. */
    public String formatSymptoms(Vector symptoms) {
        StringBuilder text = new StringBuilder("<html>");
        for (int i = 0; i < symptoms.size(); i++) {
            com.as.common.messages.BodyPartItem item = (com.as.common.messages.BodyPartItem) symptoms.get(i);
            text.append(i > 0 ? ", " : "").append(bodyPartName(item.getBodyPartId()));
            if (item.getRemark() != null && !item.getRemark().isEmpty()) {
                text.append(" (").append(item.getRemark()).append(")");
            }
        }
        return text.append("</html>").toString();
    }

    private String bodyPartName(long bodyPartId) {
        BodyPart part = getBodyPartsById().get(bodyPartId);
        return part == null ? "" : part.getName();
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
