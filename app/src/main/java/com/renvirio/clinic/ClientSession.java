package com.renvirio.clinic;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.PatientCache;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.DesignationResponse;
import com.as.common.messages.Disease;
import com.as.common.messages.Doctor;
import com.as.common.messages.Medicine;
import com.as.common.messages.Patient;
import com.as.interfaces.RequestListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Module handler of the CLINIC module: tags outgoing messages with the module name, keeps the
 * clinic masters the server sends and hands replies to the clinic's list windows.
 */
public final class ClientSession implements ModuleHandler {

    private static ClientSession instance;

    /** Windows waiting for a reply, by the id they registered under. */
    private final Hashtable<Integer, Object> listeners = new Hashtable<>();

    /** The open appointment register, which takes its replies through handleResponse. */
    private AppointmentRegisterController appointmentRegister;

    public static ClientSession getInstance() {
        if (instance == null) {
            instance = new ClientSession();
        }
        return instance;
    }

    public Hashtable<Integer, Object> getListeners() {
        return listeners;
    }

    /** The windows waiting for the answer to their request (= getListeners). */
    public Hashtable<Integer, Object> getRequestListeners() {
        return listeners;
    }

    /** The windows waiting for a reply (= getListeners). */
    public Hashtable<Integer, Object> getResponseListeners() {
        return listeners;
    }

    /** The ledger account with this id (a doctor's fee and own account), null when unknown. */
    public com.as.common.messages.LedgerAccount getAccount(long id) {
        return ClientDataCache.getInstance().getLedgerAccountsById().get(id);
    }

    /** The test catalogue entry with this name (the lab test dialog's item), null when none. */
    public com.as.common.messages.TestCatalogItem findTestItem(Object name) {
        return PatientCache.getInstance().findTestItem(name);
    }

    /** The test catalogue entry with this name (= findTestItem). */
    public com.as.common.messages.TestCatalogItem getTestByName(String name) {
        return findTestItem(name);
    }

    /** The clinic's dialog factory (this handler builds its dialogs). */
    public ClientSession getDialogFactory() {
        return this;
    }

    /** The selection dialog of ClinicDialog, centred by its caller. */
    public ClinicSelectionDialog createDialog(ClinicDialog owner) {
        return new ClinicSelectionDialog(owner);
    }

    /** Sends a message to the server; one with no module name is tagged "CLINIC". */
    public void send(Message m) {
        if (m.getModuleName() == null) {
            m.setModuleName("CLINIC");
        }
        ClientDataCache.getInstance().submitRequest(m);
    }

    public void sendMessage(Message m) {
        send(m);
    }

    public void sendRequest(Message m) {
        send(m);
    }

    /** The titled border of the clinic's panels. */
    public static Border createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title,
                TitledBorder.LEFT, TitledBorder.TOP, new Font("Tahoma", Font.BOLD, 12), new Color(0, 51, 153));
    }

    /** The body parts as a lookup list. */
    public static com.as.interfaces.AdjustmentListModel bodyPartItems() {
        return com.as.client.asui.common.CompletionUiManager.getInstance().bodyPartItems(com.as.client.asui.common.AppCache2.getInstance().getBodyParts());
    }

    public static Border createBorder(String title) {
        return createTitledBorder(title);
    }

    /**
     * Only "CLINIC" messages are taken. Master lists are stored in PatientCache and shown in their
     * list window; a failed reply is shown to the client that sent it.
     */
    @Override
    public boolean handleMessage(Message m) {
        if (m.getModuleName() == null || !m.getModuleName().equals("CLINIC")) {
            return false;
        }
        if (m instanceof DesignationResponse) {
            // the answer to a window's save goes to the window registered under its response id
            Object listener = listeners.get(m.getResponse_id());
            if (listener instanceof RequestListener) {
                if (m.getFailMessage() == null) {
                    ((RequestListener) listener).designationEnterSuccessfully((DesignationResponse) m);
                } else {
                    ((RequestListener) listener).designationEnterFailed((DesignationResponse) m);
                }
            } else {
                showFailure(m);
            }
            return true;
        }
        if (m instanceof AppointmentQuery) {
            AppointmentQuery query = (AppointmentQuery) m;
            String name = query.getQueryName() != null ? query.getQueryName() : query.getCommand();
            if (name == null) {
                name = "";
            }
            switch (name) {
                case "GET_DISEASES":
                    if (query.getList() != null) {
                        PatientCache.getInstance().getDiseases().clear();
                        for (Object o : query.getList()) {
                            Disease disease = (Disease) o;
                            PatientCache.getInstance().getDiseases().put(disease.getId(), disease);
                        }
                    }
                    showReport("Diseases", query);
                    break;
                case "NEW_DISEASE_REP":
                    showReport("New Diseases Report", query);
                    break;
                case "GET_MEDICINE":
                    if (query.getList() != null) {
                        for (Object o : query.getList()) {
                            Medicine medicine = (Medicine) o;
                            PatientCache.getInstance().getMedicineCache().forcePut(medicine.getId(), String.valueOf(medicine.getName()), medicine);
                        }
                    }
                    showReport("Medicines", query);
                    break;
                case "NEW_MEDI_REP":
                    showReport("New Medicine Report", query);
                    break;
                case "NEW_BODYPART_REP":
                    showReport("New Body Part Report", query);
                    break;
                case "GET_PATIENT_SERVICE":
                    // a patient's services and lab results (the appointment register's Service Report)
                    showReport("Lab Test Result Report", query);
                    break;
                case "GET_LAB_TEST_RESULT":
                    // the lab results of an item group over a period (ClinicDialog LAB_TEST_RESULT)
                    if (query.getOldName() != null) {
                        showReport("Lab Test Result Report", query);
                    } else {
                        showFailure(m);
                    }
                    break;
                case "APPOINTMENT_REP":
                    // the appointments of a period (ClinicDialog APPT_REP), read by the register's handleResponse
                    showReport("Appointment Register", query);
                    if (appointmentRegister != null) {
                        appointmentRegister.handleResponse(query);
                    }
                    break;
                case "APPOINTMENT_TIME":
                    // the doctor's free slots of the day, for the open appointment dialog
                    if (AppointmentDialog.instance != null && query.getList() != null) {
                        AppointmentDialog.instance.showAvailableSlots(query.getList());
                    }
                    break;
                default:
                    showFailure(m);
            }
            return true;
        }
        if (m instanceof AttribRelRequest) {
            // the lab's tests and Widal tests asked at login (ServerRequests) fill PatientCache's lists
            AttribRelRequest reply = (AttribRelRequest) m;
            Vector tests = "GET_ALL_LAB_TEST".equals(reply.getCommand()) ? PatientCache.getInstance().getLabTests()
                    : "GET_ALL_WIDAL_TEST".equals(reply.getCommand()) ? PatientCache.getInstance().getWidalTests() : null;
            if (tests != null && reply.getData() != null) {
                tests.clear();
                tests.addAll(reply.getData());
                return true;
            }
            if ("GET_CLINIC_SETTINGS".equals(reply.getCommand()) && reply.getData() != null) {
                // the clinic's doctors, which the Doctors List reloads after this request
                for (Object o : reply.getData()) {
                    if (o instanceof Patient) {
                        // the clinic's patients, which the appointment and diagnose pickers offer
                        Patient patient = (Patient) o;
                        PatientCache.getInstance().getPatients().forcePut(patient.getId(), patient.getName(), patient);
                        continue;
                    }
                    Doctor doctor = (Doctor) o;
                    PatientCache.getInstance().getDoctorCache().forcePut(doctor.getId(), doctor.getName(), doctor);
                }
                // an open Doctors List (its Refresh asks this) lists them again
                Object doctorsList = ClientDataCache.getInstance().getComponent("Doctors List");
                if (doctorsList instanceof AsuiReportPanelTopComponent) {
                    ((AsuiReportPanelTopComponent) doctorsList).setResponse(reply);
                }
                return true;
            }
        }
        // a new master's save answer (the Add forms' NEW_BODYPART, NEW_DISEASE, NEW_MEDI, NEW_DOCTOR) is kept
        // where its list reads it, so the list's Refresh shows it
        if (m.getFailMessage() == null && m instanceof com.as.common.messages.BodyPart
                && "NEW_BODYPART".equals(((com.as.common.messages.BodyPart) m).getMsgType())) {
            com.as.common.messages.BodyPart part = (com.as.common.messages.BodyPart) m;
            com.as.client.asui.common.AppCache2.getInstance().getBodyPartsById().put(part.getId(), part);
            com.as.client.asui.common.AppCache2.getInstance().getBodyPartsByName().put(part.getName(), part);
            return true;
        }
        // a body part or disease renamed or re-described (EditRouter's answer: the id and the changed text): the
        // record the Data Input lists read takes it (by name too, where the lists pick a body part by its name)
        if (m.getFailMessage() == null && m instanceof com.as.common.messages.BodyPart
                && ("RENAME_DIALOG".equals(((com.as.common.messages.BodyPart) m).getMsgType()) || "modifydesc".equals(((com.as.common.messages.BodyPart) m).getMsgType()))) {
            com.as.common.messages.BodyPart reply = (com.as.common.messages.BodyPart) m;
            com.as.common.messages.BodyPart part = com.as.client.asui.common.AppCache2.getInstance().getBodyPartsById().get(reply.getId());
            if (part != null && reply.getName() != null) {
                com.as.client.asui.common.AppCache2.getInstance().getBodyPartsByName().remove(part.getName());
                part.setName(reply.getName());
                com.as.client.asui.common.AppCache2.getInstance().getBodyPartsByName().put(part.getName(), part);
            }
            if (part != null && reply.getDescription() != null) {
                part.setDescription(reply.getDescription());
            }
            return true;
        }
        if (m.getFailMessage() == null && m instanceof Disease
                && ("RENAME_DISEASE".equals(((Disease) m).getMsgType()) || "MODIFY_DIESEASE_DESC".equals(((Disease) m).getMsgType()))) {
            Disease disease = PatientCache.getInstance().getDiseases().get(((Disease) m).getId());
            if (disease != null && ((Disease) m).getName() != null) {
                disease.setName(((Disease) m).getName());
            }
            if (disease != null && ((Disease) m).getDescription() != null) {
                disease.setDescription(((Disease) m).getDescription());
            }
            return true;
        }
        // the answer to the Lab Test Result Report's Print (PRINT_LAB_TEST_MULTI / _WIDAL_MULTI): its results printed
        if (m instanceof com.as.common.messages.LabTestMessage) {
            new com.as.clinic.ClinicRep.LabTestPrinter().printLabTests((com.as.common.messages.LabTestMessage) m);
            return true;
        }
        if (m.getFailMessage() == null && m instanceof Doctor && "NEW_DOCTOR".equals(m.getMsg_key())) {
            Doctor doctor = (Doctor) m;
            PatientCache.getInstance().getDoctorCache().forcePut(doctor.getId(), doctor.getName(), doctor);
            return true;
        }
        if (m.getFailMessage() == null && m instanceof Disease && "NEW_DISEASE".equals(((Disease) m).getMsgType())) {
            PatientCache.getInstance().getDiseases().put(((Disease) m).getId(), (Disease) m);
            return true;
        }
        if (m.getFailMessage() == null && m instanceof Medicine && "NEW_MEDI".equals(((Medicine) m).getMsgType())) {
            Medicine medicine = (Medicine) m;
            PatientCache.getInstance().getMedicineCache().forcePut(medicine.getId(), String.valueOf(medicine.getName()), medicine);
            return true;
        }
        // a replaced medicine's answer (ClinicDialog REPLACE_MEDI): it goes, the one chosen in its place stays
        if (m.getFailMessage() == null && m instanceof Medicine && "REPLACE_MEDI".equals(((Medicine) m).getMsgType())) {
            PatientCache.getInstance().getMedicineCache().removeById(((Medicine) m).getId());
            return true;
        }
        showFailure(m);
        return true;
    }

    private void showFailure(Message m) {
        if (m.isOriginalClient() && m.getFailMessage() != null) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), m.getFailMessage());
        }
    }

    /** Opens (or reuses) the list window of that name and hands it the reply. */
    private void showReport(String reportType, Message reply) {
        AsuiReportPanelTopComponent view = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(reportType);
        if (view == null) {
            view = new AsuiReportPanelTopComponent();
            view.setReportType(reportType);
        }
        view.setResponse(reply);
        view.open();
        view.requestActive();
    }

    @Override
    public Object invokeByName(String name, int type) {
        if (type == 488) {
            return PatientCache.getInstance().getMedicineCache().getByKey(name);
        }
        return null;
    }

    @Override
    public Object invokeById(Long id, int type) {
        if (type == 487) {
            return PatientCache.getInstance().getDiseases().get(id);
        }
        if (type == 488) {
            return PatientCache.getInstance().getMedicineCache().getById(id);
        }
        return null;
    }

    /** The clinic's list models, by the report name the menu and the replies open. */
    @Override
    public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        switch (reportName.trim()) {
            case "Diseases": {
                DiseaseReport report = new DiseaseReport(this, pane);
                report.updateData("");
                return report;
            }
            case "New Diseases Report": {
                DiseaseReport report = new DiseaseReport(this, pane);
                report.updateData("New_Diseases");
                return report;
            }
            case "Medicines": {
                MedicineReport report = new MedicineReport(this, pane);
                report.updateData("Medicine_Rep");
                return report;
            }
            case "Medicines Creation Report":
                // the medicine list's "Medicine Creation Report" choice (MedicineReport.onIndexChanged):
                // its rows come with the query the list hands the window
                return new MedicineReport(this, pane);
            case "New Medicine Report": {
                MedicineReport report = new MedicineReport(this, pane);
                report.updateData("New_Medicine");
                return report;
            }
            case "Body Part": {
                BodyPartReportPanel report = new BodyPartReportPanel(this, pane);
                report.loadBodyParts("");
                return report;
            }
            case "New Body Part Report": {
                BodyPartReportPanel report = new BodyPartReportPanel(this, pane);
                report.loadBodyParts("New_BodyPart");
                return report;
            }
            case "Doctors List":
                return new DoctorListReport(this, pane);
            case "Appointment Register":
                appointmentRegister = new AppointmentRegisterController(this, pane);
                return appointmentRegister;
            case "Lab Test Result Report":
                return new LabResultReportPanel(this, pane);
            default:
                return null;
        }
    }
}
