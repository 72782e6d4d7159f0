/*
 * Runs the clinic's diagnose screen. It lists appointments for the chosen doctor and fills a form
 * of vitals, department, service, symptoms and medication from the appointment the user picks. It
 * then checks that form and sends it as a CREATE_DIAGNOSE request through the ClientSession
 * singleton. Server replies come back through public methods such as loadAppointments,
 * loadDiagnose and setPatientId; each sets the working appointment in the field patient and then
 * calls populateFields. The panel is also the data source of its own table, so the appointments
 * vector, getColumnNames, getcolumnClass and getValueAt must stay in step. The medications and
 * symptoms vectors are shared with the medication and symptom windows, and submit stays off after
 * a send until setSubmitEnabled(true) is called.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.LabTestService;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.commonUI.ImageCaptureDialog;

import com.as.common.TimeField;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AppointmentRequest;
import com.as.common.messages.BodyPartItem;
import com.as.common.messages.DesignationResponse;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.Doctor;
import com.as.common.messages.Medication;
import com.as.common.messages.Patient;
import com.as.common.messages.ServiceItem;
import com.as.common.utils.StringUtils;
import com.as.common.utils.AppHelper;
import com.as.common.utils.DateTimeUtils;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.DesignationListener;
import com.as.interfaces.RequestListener;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.LabTestListener;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.interfaces.UiFiles.TimeTextFormatter;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.ReflectHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.windows.TopComponent;

/**
 * Diagnose screen: the appointment list on the right, the patient's vitals, symptoms and
 * medication on the left, and a submit that sends a CREATE_DIAGNOSE request. It also serves as the
 * data source of its own appointment table and listens for request code 48.
 */
public class  DiagnoseAppointmentPanel extends javax.swing.JPanel implements LabTestListener,RequestListener,DesignationListener {
        /**
         * The window that hosts this panel. It is the parent of most confirm and warning dialogs
         * here, and closeForm closes it after a yes. closeForm checks it for null first; the other
         * dialog calls pass it as it is.
         */
        final  TopComponent  topComponent=DiagnoseTopComponent.getDefault();
        /**
         * The session singleton every request in this class is sent through. The constructor also
         * puts this panel into its request and response listener maps under code 48.
         */
        final ClientSession client=ClientSession.getInstance();

        /**
         * The shared formatter used for dates, for rounding to two places and for turning field
         * text into ints with toInt. It is read once, when the panel is built.
         */
        private final ValueFormatter formatter= ClientDataCache.getInstance().getMenuState();
        /**
         * The open medication window, if any. symptomsScrollMouseClicked creates it only while
         * this is null, and a close listener sets it back to null, so at most one is open from
         * this panel.
         */
        MedicationWindow medicationWindow=null;
        /**
         * The open symptoms window, if any, kept on the same one-at-a-time rule as
         * medicationWindow: bodyPartsScrollMouseClicked creates it only while this is null, and
         * the window's close listener resets it.
         */
        SymptomsWindow symptomsWindow=null;
        /**
         * The medication list of the diagnose being edited. It is null until the medication window
         * is first opened or a diagnose reply supplies one. The medication window is handed this
         * same vector, and clearForm empties it in place rather than replacing it. saveDiagnose
         * needs it to be non-empty unless the referred-to-IPD box is ticked.
         */
        Vector medications=null;
        /**
         * The bare name of the last attached file, sent as the diagnose attachment. Only
         * attachDocButtonActionPerformed changes it, and clearForm leaves it as it is.
         */
        String attachedFileName="";
        /**
         * The symptom list of the diagnose being edited. It is replaced by refreshSideData (new
         * empty vector), setSymptoms and showDiagnoseDetails, and cleared in place by clearForm.
         * It goes into the DiagnoseInfo as it stands when saving.
         */
        Vector symptoms=null;
        /**
         * The rows behind the appointment table; getValueAt indexes straight into it. refreshTable
         * swaps in an empty vector at once, and loadAppointments swaps in the filtered, sorted
         * reply.
         */
        private Vector appointments=null;
        /**
         * Created in the constructor rather than in initComponents. Because it is final, every
         * later update changes its text instead of replacing the label.
         */
        final JLabel medicationLabel;
        /**
         * Same rule as medicationLabel: one label for the panel's life, and its text is set by
         * showDiagnoseDetails, setSymptoms and refreshSideData.
         */
        final JLabel symptomLabel;
        /**
         * The appointment the form is working on; despite its name it is an Appointment, not a
         * Patient. Null means no patient is chosen, and an id of 0 means a diagnose without an
         * appointment.
         */
        Appointment patient;
        /**
         * Handles the table's popup menu. Commands are matched after trim and without case, so
         * each label here must match the menu text apart from case and surrounding spaces.
         */
        private final ActionListener actionHandler = ev -> {
                // Only menu items with a command are handled; any other source is ignored.
                if (!(ev.getSource() instanceof JMenuItem) || ev.getActionCommand() == null) {
                        return;
                }
                // Each branch compares the trimmed command without case and returns once it has
                // handled the event, so one event runs at most one branch. The last branch,
                // Patient History, simply ends instead of returning.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Cancel Appointment")) {
                     int i ;
                        // Confirm returns 0 for yes. Any other value skips the request entirely,
                        // and nothing in the table changes on the client side.
                        if ((i = MessageDialogs.confirm(
                        topComponent,
                        "Do You Want to Cancel the Selected Data",
                        "Delete"
                )) == 0) {
                                Appointment appointment;
                                // Every selected row is cancelled in one request, not just the
                                // first one.
                                final Vector appointments = this.appointmentTable.getSelectedRows();
                                // Ids are gathered in selection order. If the selection vector is
                                // empty, the loop adds nothing and the request goes out with an
                                // empty id list.
                                final Vector<Long> ids = new Vector<>();
                                for (int k = 0; k < appointments.size(); k++) {
                                        appointment = (Appointment) appointments.elementAt(k);
                                        ids.add(appointment.getId());
                                }
                                final AppointmentRequest request;
                                (request = new AppointmentRequest()).setModuleName("CLINIC");
                                // The module is set in the statement that creates the request,
                                // then the command, then the ids. deleteAppointment builds its
                                // request the same way with DELETE_APPOINTMENT.
                                request.setCommand("CANCEL_APPOINTMENT");
                                request.setIds(ids);
                                client.send(request);
                        }
                        return;
                }
                // Lab Test and Provide Service both open the same service dialog.
                // openServiceDialog does its own empty-selection check, so no check is needed
                // here.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Lab Test")) {
                        openServiceDialog();
                        return;
                }
                // The command text is compared exactly as spelled here, apart from case and
                // spaces, so the menu label must use the same spelling.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Attach Daignose")) {
                        // getSelectedRow returns a negative value when nothing is selected. That
                        // is the only guard before elementAt(0) is read below.
                        if (this.appointmentTable.getSelectedRow()< 0) {
                              MessageDialogs.showMessage(
                                    ClientDataCache.getInstance().getFrame(),
                                    "Please select at least One row"
                            );
                                return;
                        }
                        // Only the first selected row is used, even when several are selected.
                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        // The query carries both ids of the first selected row: the patient id and
                        // the appointment id.
                        final AppointmentQuery query = new AppointmentQuery();
                        query.setCommand("DAIGNOSE_WITHOUT_APPOINTMENT");
                        query.setPatientId(appointment.getPatientId());
                        query.setId(appointment.getId());
                        client.send(query);
                        return;
                }

                if (ev.getActionCommand().trim().equalsIgnoreCase("Provide Service")) {
                        openServiceDialog();
                        return;
                }

                // Builds the same GET_PATIENT_SERVICE query as labTestHistoryLabelMouseClicked,
                // but for the selected row's patient rather than the patient chosen in the form.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Service Report")) {

                        if (this.appointmentTable.getSelectedRow() < 0) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                                return;
                        }
                        final Appointment patient = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        final AppointmentQuery query = new AppointmentQuery();
                        // The service report covers the current financial year only.
                        query.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
                        query.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
                        // The cached service list is sent with the query along with the date
                        // range.
                        query.setServiceList(PatientCache.getInstance().getServiceList());
                        query.setCommand("GET_PATIENT_SERVICE");
                        // The id sent is the patient id, not the appointment id, so the report
                        // covers all of that patient's services in the year.
                        query.setId(patient.getPatientId());
                        client.send(query);
                        return;
                }
                if (ev.getActionCommand().trim().equalsIgnoreCase("Print")) {
                        Appointment appointment;
                        // Takes the first selected row; no selection or a null element stops the print.
                        if (this.appointmentTable.getSelectedRows().isEmpty() || (appointment = (Appointment) this.appointmentTable.getSelectedRows().firstElement()) == null) {
                                return;
                        }

                        // The printer is built for this one appointment, and printAppointment
                        // prints its slip. Other selected rows are ignored.
                        com.as.clinic.ClinicRep.ClinicReportPrinter appointmentSlip = new com.as.clinic.ClinicRep.ClinicReportPrinter(appointment);

                        appointmentSlip.printAppointment();
                        return;
                }

                // Delete has its own confirm inside deleteAppointment, so this branch only
                // delegates.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Delete")) {
                        deleteAppointment();
                        return;
                }
                // Hands the first selected appointment to the patient cache to register it as a
                // patient. No confirm is asked.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Add As Patient")) {
                        if (this.appointmentTable.getSelectedRow() < 0) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                                return;
                        }
                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        PatientCache.getInstance().addAsPatient(appointment);
                        return;
                }
                // Modify opens the shared appointment dialog only for rows that are neither
                // cancelled nor already diagnosed.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Modify")) {
                        if (this.appointmentTable.getSelectedRow() < 0) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                                return;
                        }
                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        // Appointments with status "C", or those that already have a diagnose (id
                        // > 0), cannot be edited.
                        if (!(StringUtils.equalsAny(appointment.getStatus(), new String[]{"C", }))&&appointment.getDiagnoseId()<=0) {
                                // AppointmentDialog is used as a singleton; loadAppointment fills
                                // it with the chosen row.
                                final AppointmentDialog dialog;
                                (dialog = AppointmentDialog.getInstance()).loadAppointment(appointment);
                        } else {
                                // The message names the reason: "Complete" when a diagnose exists,
                                // otherwise "Cancel".
                                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), (appointment.getDiagnoseId()>0?"Complete":"Cancel ") + " Appointment Cannot be Modify");
                        }
                        return;
                }
                // Sends an SMS about the first selected appointment. The patient and doctor are
                // looked up in the patient cache by the row's ids.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Send SMS")) {

                        if (this.appointmentTable.getSelectedRow() < 0) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                                return;
                        }
                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        // Both lookups must succeed. The name, contact and doctor name are read
                        // from the results straight away with no null check.
                        final Patient patient = (Patient) PatientCache.getInstance().getPatients().find(Long.valueOf(appointment.getPatientId()));
                        final Doctor doctor = PatientCache.getInstance().getDoctors().find(Long.valueOf(appointment.getDoctorId()));
                        MessageSender.getInstance();
                        final long patientId = appointment.getPatientId();
                        MessageSender.getInstance();
                        final String name = patient.getName();
                        final String contact = patient.getContact();
                        // Example of the shape: the formatted appointment date, then " @ ", then
                        // the time. The stored time is turned into text and back into an int by
                        // formatter.toInt before DateTimeUtils formats it.
                        final String date = formatter.formatDate(appointment.getAppointmentDate()) + " @ " + DateTimeUtils.getInstance().formatTime(formatter.toInt(appointment.getAppointmentTime() + ""));
                        final String owner = ClientDataCache.getInstance().getCompanyProfile().getCompanyName();
                        final String doc = doctor.getName();
                        ClientDataCache.getInstance().getCompanyProfile().getSmsSenderId();
                        // The message is keyed by patient id and built from the patient's name and
                        // contact, the formatted date and time, the company name and the doctor's
                        // name.
                        MessageSender.sendSms(patientId, MessageSender.buildAppointmentMessage(name, contact, date, owner, doc));
                        return;
                }
                // Referring a patient to IPD needs a selected row and a yes from the confirm
                // dialog.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Referred to IPD")) {
                        if (this.appointmentTable.getSelectedRow()< 0) {
                                MessageDialogs.showMessage(
                                        ClientDataCache.getInstance().getFrame(),
                                        "Please select at least One row"
                                );
                                return;
                        } else {
                              int assentTest ;
                                // Confirm returns 0 for yes; only then is the first selected
                                // appointment sent with REFERRED_TO_IPD.
                                if ((assentTest = MessageDialogs.confirm(
                                        ClientDataCache.getInstance().getFrame(),
                                        "Do you want to Referred to IPD ?", "confirmation"
                                )) == 0) {
                                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                                        appointment.setCommand("REFERRED_TO_IPD");
                                        client.send(appointment);
                                }
                        }
                        return;
                }
                // Patient History sends a PERSON_HISTORY query with the first selected row's
                // patient id; the reply is handled outside this panel.
                if (ev.getActionCommand().trim().equalsIgnoreCase("Patient History")) {
                        if (this.appointmentTable.getSelectedRow() < 0) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                                return;
                        }
                        final Appointment appointment = (Appointment) this.appointmentTable.getSelectedRows().elementAt(0);
                        final AppointmentQuery query = new AppointmentQuery();
                        // The command is set before the module and the id. Unlike the CLINIC
                        // requests above, the module here is FIN.
                        query.setCommand("PERSON_HISTORY");
                        // The history query goes to the "FIN" module, unlike the other queries
                        // here, which use "CLINIC".
                        query.setModuleName("FIN");
                        query.setId(appointment.getPatientId());
                        client.send(query);
                }
        };
        /**
         * The doctor chooser. Its selection filters the appointment list in refreshTable and
         * loadAppointments, and supplies the doctor for a new diagnose.
         */
        LookupField doctorField;
        private JButton attachDocButton;
        private JButton cancelButton;
        JButton refreshAppointmentButton;
        private JButton submitButton;
        JCheckBox appointmentCheckBox;
        private JCheckBox autoCheckBox;
        private JCheckBox referredIpdCheckBox;
        private JCheckBox showAllPendingCheckBox;
        /**
         * The patient chooser. It is tied to request code 48 in the constructor, and its selection
         * goes through patientFieldActionPerformed to setPatientId.
         */
        LookupField patientField;
        LookupField departmentField;
        LookupField subDepartmentField;
        /**
         * Its items are narrowed by subDepartmentFieldActionPerformed to the services under the
         * chosen sub department.
         */
        LookupField serviceField;
        LookupField temperamentField;
        private JLabel historyLabel;
        private JLabel labTestHistoryLabel;
        private JLabel patientLabel;
        private JLabel bpSeparatorLabel;
        private JLabel remarksLabel;
        private JLabel dateLabel;
        private JLabel pulseLabel;
        private JPanel mainPanel;
        private JPanel footerPanel;
        private JPanel vitalsPanel;
        private JPanel servicePanel;
        JScrollPane bodyPartsScroll;
        JScrollPane symptomsScroll;
        private JScrollPane suggestionScroll;
        private JLabel imageLabel;
        private JLabel patientInfoLabel;
        /**
         * The appointment table. Its rows come from the appointments vector through this panel's
         * data source methods, and its popup menu commands go to actionHandler.
         */
        private DataTablePanel appointmentTable;
        /**
         * The fee. populateFields sets it from the appointment and disables it whenever a patient
         * is loaded. saveDiagnose rejects a negative value.
         */
        private PlaceholderField amountField;
        /**
         * The appointment time. saveDiagnose reads it only when the appointment checkbox is
         * ticked; populateFields shows the stored minutes or the current time.
         */
        TimeField timeField;
        PlaceholderField bpSystolicField;
        PlaceholderField bpDiastolicField;
        /**
         * The number of days to the next appointment. setDefaultDate adds 1 to it to compute the
         * next date, and saveDiagnose sends it as the diagnose days.
         */
        private PlaceholderField daysField;
        private DateField diagnoseDateField;
        /**
         * The next appointment date. It is sent in every diagnose after ClientUtils.normalizeDate,
         * and saveDiagnose checks it against now only when the appointment checkbox is ticked.
         */
        DateField appointmentDateField;
        PlaceholderField heightField;
        private PlaceholderField labRefField;
        /**
         * Shows the attached file name. It is set to not editable in initComponents, so only
         * attachDocButtonActionPerformed changes its text.
         */
        JTextField pathField;
        PlaceholderField pulseField;
        PlaceholderField refByField;
        PlaceholderField sugarField;
        private JTextPane suggestionPane;
        PlaceholderField tempField;
        PlaceholderField testSuggestedField;
        PlaceholderField weightField;

     /**
      * Order matters: initComponents creates every field used below, and keystrokes needs the
      * submit and cancel buttons.
      */
     public DiagnoseAppointmentPanel() {

          initComponents();
              keystrokes();

        // The two labels cannot be made in initComponents because they are final fields. They must
        // exist before the setViewportView calls and before showDiagnoseDetails below.
        medicationLabel=new JLabel();
        symptomLabel=new JLabel();

        // The two labels are swapped on purpose to match the scroll panes: bodyPartsScroll shows
        // the symptoms and symptomsScroll shows the medication. showDiagnoseDetails keeps the same
        // pairing.
        bodyPartsScroll.setViewportView(symptomLabel);
        symptomsScroll.setViewportView(medicationLabel);

        // The numeric key listener limits typing in the days field. saveDiagnose still checks for
        // a leading minus sign.
        daysField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
        // The default of 15 days must be set before setDefaultDate below, which reads it.
        daysField.setValue("15");
        // Suggestions for the suggested-test field come from the patient cache once, at build
        // time.
        testSuggestedField.setSuggestions(PatientCache.getInstance().getTestSuggestions());
        // Restores the appointment checkbox state saved by appointmentCheckBoxActionPerformed.
        appointmentCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("Diagnose_Panel_Appointment",false));
        // The table reads its columns, column classes and cell values from this panel's methods,
        // such as getColumnNames, getcolumnClass and getValueAt.
        appointmentTable.setDataSource(this);
        // The temperature accepts at most 6 characters and a value up to 200; the other vitals
        // below get a maximum value only.
        tempField.setMaxLength(6);
        tempField.setMaxValue(200);
        // Only the systolic field gets a maximum here; the diastolic field is given no maximum.
        bpSystolicField.setMaxValue(100);

        // Weight is capped at 200, and pulse and sugar at 100 in the next lines. Any range checks
        // beyond these caps are left to PlaceholderField.
        weightField.setMaxValue(200);
        pulseField.setMaxValue(100);
        sugarField.setMaxValue(100);
        // Hidden from the start, so the user cannot tick it. saveDiagnose then takes the branch
        // that requires at least one medication.
        referredIpdCheckBox.setVisible(false);
        // All three service choosers are filled from the cache here. The department and sub
        // department handlers narrow the last two later.
        departmentField.setItems(CompletionUiManager.getInstance().toServiceItems(PatientCache.getInstance().getDepartments()));
        subDepartmentField.setItems(CompletionUiManager.getInstance().toServiceItems(PatientCache.getInstance().getSubDepartments()));
        serviceField.setItems(CompletionUiManager.getInstance().toServiceItems(PatientCache.getInstance().getServices()));
        // Assumes at least one department; firstElement throws on an empty list.
        departmentField.setSelectedName(((ServiceItem) PatientCache.getInstance().getDepartments().firstElement()).getName());
        // This 7-day date is overwritten by setDefaultDate at the end of the constructor, which
        // uses the days field (15 + 1 = 16 days from today).
        appointmentDateField.setDate(ClientUtils.addToDate(ClientDataCache.getInstance().getCurrentDate(), 7,"D"));


        // Both labels work as icon buttons. historyLabel reloads side data and labTestHistoryLabel
        // asks for the patient's services.
        historyLabel.setIcon(IconFactory.getHistoryIcon());
        labTestHistoryLabel.setIcon(IconFactory.getLabTestIcon());
          historyLabel.setToolTipText("Patient History");
          labTestHistoryLabel.setToolTipText("Patient Lab Test History");
        // The starting size of the image area; images loaded later are scaled to 158 x 120 before
        // they are shown.
        imageLabel.setSize(158, 100);
          // The patient list is converted into completion items; patientAdded rebuilds it the same
          // way after a patient is added.
          patientField.setItems(CompletionUiManager.getInstance().toPatientItems(ClientDataCache.getInstance().getPatientList(),false));
        // Request code 48 links the patient selector to the request and response listeners
        // registered just below; the three must use the same code.
        patientField.setRequestCode(48);
          // The temperament chooser starts on the first entry of the temperament list.
          // populateFields and patientFieldActionPerformed later set it by name.
          temperamentField.setItems(DropdownOptions.getInstance().getTemperaments());
        temperamentField.setSelectedName(DropdownOptions.getInstance().getTemperaments().get(0).toString());
          client.getRequestListeners().put(48,this);
        client.getResponseListeners().put(48,this);
        // The doctor chooser is filled once here. Its selection drives refreshTable through
        // doctorFieldActionPerformed.
        doctorField.loadItems(false,CompletionUiManager.getInstance().toDoctorItems(PatientCache.getInstance().getDoctors()),true);
        // Puts the "Click here to add ..." prompts into the symptom and medication labels.
        showDiagnoseDetails(null);
             setDefaultDate();
        // Registers the table with actionHandler under key 486, which is how the popup menu
        // commands defined above reach this panel.
        ToolbarRegistry.getInstance().register(486,appointmentTable.getTable(),actionHandler);


    }
        /**
         * Deletes every selected row in one request after a yes (0) from the confirm dialog.
         */
        private void deleteAppointment() {
                int i ;
                if ((i = MessageDialogs.confirm(
                        topComponent,
                        "Do You Want to delete the Selected Data",
                        "Delete"
                )) == 0) {
                        Appointment appointment;
                        // All selected rows are read once, and their ids go into one request, as
                        // in the cancel branch of actionHandler.
                        final Vector appointments = appointmentTable.getSelectedRows();
                        final Vector<Long> ids = new Vector<>();
                        for (int k = 0; k < appointments.size(); k++) {
                                appointment = (Appointment) appointments.elementAt(k);
                                ids.add(appointment.getId());
                        }
                        final AppointmentRequest request;
                        (request = new AppointmentRequest()).setModuleName("CLINIC");
                        // The request is sent without waiting for a reply; any table refresh after
                        // the delete has to come from outside this method.
                        request.setCommand("DELETE_APPOINTMENT");
                        request.setIds(ids);
                        client.send(request);
                }
        }
        /**
         * Opens the service dialog for the first selected appointment. Lab Test and Provide
         * Service both come here.
         */
        private void openServiceDialog() {
                if (appointmentTable.getSelectedRow()< 0) {
                        MessageDialogs.showMessage(
                                ClientDataCache.getInstance().getFrame(),
                                "Please select at least One row"
                        );
                        return;
                }
                // The selection was checked just above, so elementAt(0) has a row to read.
                // ProvideServiceDialog is a singleton, and setAppointment hands it the row.
                final Appointment appointment = (Appointment) appointmentTable.getSelectedRows().elementAt(0);
                final ProvideServiceDialog dialog;
                (dialog = ProvideServiceDialog.getInstance()).setAppointment(appointment);
        }

        /**
         * Submit is switched off by saveDiagnose after sending; this is how it is switched back
         * on.
         */
        public final void setSubmitEnabled(final boolean bool) {
        submitButton.setEnabled(bool);
    }
        /**
         * Checks the form in a fixed order and stops at the first failure. If all checks pass, it
         * fills the appointment and a DiagnoseInfo and sends CREATE_DIAGNOSE.
         */
        final void saveDiagnose() {
          // The null check comes first because every later step reads or writes the working
          // appointment.
          if(patient==null){
              MessageDialogs.showWarning(this, "Please enter a Valid Patient Data");
              patientField.requestFocus();
              return;
          }
           // compareTo returns -1 when the next appointment date is earlier than now. This is only
           // checked when the appointment checkbox is on.
           if(appointmentCheckBox.isSelected()&&appointmentDateField.getDate().compareTo(new Date())==-1){
              MessageDialogs.showWarning(this, "Please enter a Valid Date");
              appointmentDateField.requestFocus();
              return;
          }
          if(referredIpdCheckBox.isSelected()){
                 int i ;
                 // Confirm returns 1 for no, which stops the save. Referred-to-IPD patients may be
                 // saved without medication; all others need at least one.
                 if((i=MessageDialogs.confirm(this, "Do You Want to continue without Medication ?", "Confirmation"))==1){
                    return;
              }
          }else{
            if(medications==null||medications.isEmpty()) {
                 MessageDialogs.showWarning(topComponent, "Enter Medication for the Patient");
                return;
            }
          }

          // Blood pressure must be entered as both values or neither. These two checks reject a
          // blank systolic or diastolic half.
          if(bpSystolicField.getValue().trim().length()>0&&(bpDiastolicField.getValue().isEmpty()||bpDiastolicField.getValue().trim().length()==0)){
            MessageDialogs.showWarning(this, "Bp Diastolic Can not Empty");
            return;
          }
          if(bpDiastolicField.getValue().trim().length()>0&&(bpSystolicField.getValue().isEmpty()||bpSystolicField.getValue().trim().length()==0)){
            MessageDialogs.showWarning(this, "Bp Systolic Can not Empty");
            return;
          }
          // A days value starting with "-" is rejected. A blank or null value passes this check.
          if(daysField.getValue()!=null&&daysField.getValue().startsWith("-")){
                MessageDialogs.showWarning(this, "Please Check Days");
                daysField.requestFocus();
                return ;
           }
            // compare returns -1 for a negative amount. Zero is accepted.
            if(ValueFormatter.compare(ValueFormatter.toBigDecimal(amountField.getValue()), BigDecimal.ZERO)==-1){
                MessageDialogs.showWarning(this, "Please Enter Valid Amount");
                amountField.getValue();
                return;
            }
           // The doctor comes from the chooser, not from the appointment; it is needed both for
           // the ids below and for syncPatientFromAppointment.
           Doctor doctor;

          if((doctor=(Doctor) doctorField.getSelectedItem()) ==null){
                MessageDialogs.showWarning(this, "Please Enter Valid Doctor Information");
               return;
           }
            // The selected doctor and patient only fill the ids when they are still 0; an id
            // loaded with the appointment is kept.
            if(patient.getDoctorId()==0){
                patient.setDoctorId(doctor.getId());
            }
        // A valid patient must also be selected in the chooser, even when the working appointment
        // already carries a patient id.
        Patient patientProfile;
        if((patientProfile=(Patient) patientField.getSelectedItem())==null){
              MessageDialogs.showWarning(topComponent,"Patient Data not Valid to proceed.");
              return;
        }
          if(patient.getPatientId()==0){
              patient.setPatientId(patientProfile.getId());
          }

        // The DiagnoseInfo gets the patient id before syncPatientFromAppointment runs. That is
        // safe because the sync only switches to an appointment with the same patient id.
        final DiagnoseInfo diagnoseInfo=new DiagnoseInfo();
        diagnoseInfo.setSymptoms(symptoms);
        diagnoseInfo.setMedications(medications);
          diagnoseInfo.setPatientId(patient.getPatientId());
        // The next appointment date is sent on every diagnose, even when the appointment checkbox
        // is off; only the time and the with-appointment flag depend on the box.
        diagnoseInfo.setNextAppointmentDate(ClientUtils.normalizeDate(appointmentDateField.getDate()));
        diagnoseInfo.setTestSuggested(testSuggestedField.getValue());
        diagnoseInfo.setLabReference(labRefField.getValue());
        // The attachment is the name kept from the last choice, or an empty string when none was
        // made.
        diagnoseInfo.setAttachment(attachedFileName);
        diagnoseInfo.setSuggestion(suggestionPane.getText());
        diagnoseInfo.setDoctorId(doctor.getId());
         // Runs before the check below, so a pending row for the same patient and doctor gives the
         // diagnose an appointment id and the prompt is skipped.
         syncPatientFromAppointment();
          int i;
        // Asks only when there is no appointment id and the table has rows. Any answer other than
        // yes (0) cancels the save.
        if(patient.getId()==0&&!appointmentTable.getRows().isEmpty()&&(i=MessageDialogs.confirm(topComponent, "No Appointment set for this diagnose. \n Do You Want to continue without Appointment ?", "Confirmation"))!=0){
              return;
        }
        // These setters write onto whichever appointment syncPatientFromAppointment left in
        // patient, which may be a row of the table rather than the one first loaded.
        patient.setTemperature(ValueFormatter.toBigDecimal(tempField.getValue()));
        patient.setTemperamentId(BigDecimal.valueOf(DropdownOptions.getInstance().getTemperamentId(temperamentField.getSelectedName())));
        // Sugar, pulse and both blood pressure values are stored as whole numbers; longValue drops
        // any fraction, so 98.6 becomes 98.
        patient.setSugar(ValueFormatter.toBigDecimal(sugarField.getValue()).longValue());
        patient.setPulseRate(ValueFormatter.toBigDecimal(pulseField.getValue()).longValue());
        patient.setBpSystolic(ValueFormatter.toBigDecimal(bpSystolicField.getValue()).longValue());
        patient.setBpDiastolic(ValueFormatter.toBigDecimal(bpDiastolicField.getValue()).longValue());
        patient.setWeight(ValueFormatter.toBigDecimal(weightField.getValue()));
        patient.setHeight(ValueFormatter.toBigDecimal(heightField.getValue()));
        patient.setAmount(ValueFormatter.toBigDecimal(amountField.getValue()));
        patient.setReferredBy(refByField.getValue());
        // A blank selection stores 0. Otherwise the name is looked up, and the id of the matching
        // entry is stored.
        patient.setDepartmentId(departmentField.getSelectedName().trim().isEmpty()?0L:PatientCache.getInstance().findDepartment(departmentField.getSelectedName()).getId());
        patient.setSubDepartmentId(subDepartmentField.getSelectedName().trim().isEmpty()?0L:PatientCache.getInstance().findSubDepartment(subDepartmentField.getSelectedName()).getId());
        patient.setServiceId(serviceField.getSelectedName().trim().isEmpty()?0L:PatientCache.getInstance().findService(serviceField.getSelectedName()).getId());
        if(appointmentCheckBox.isSelected()){
            // The appointment time is only taken from the time field when the appointment checkbox
            // is on.
            patient.setAppointmentTime(DateTimeUtils.parseTime(timeField.getText()));
            diagnoseInfo.setWithAppointment(true);
        }else{
            diagnoseInfo.setWithAppointment(false);
        }
        // The appointment is attached before checkRemedyAdded runs, but nothing is sent if the
        // remedy check returns false.
        diagnoseInfo.setAppointment(patient);

        // Runs after the whole appointment is built; if the user declines here, nothing is sent.
        if(!checkRemedyAdded()){
            return;
        }


        // The days value is converted with formatter.toInt only now, after every check has passed.
        diagnoseInfo.setDays(formatter.toInt(daysField.getValue()));
        diagnoseInfo.setCommand("CREATE_DIAGNOSE");
           client.send(diagnoseInfo);
           // Submit stays off until setSubmitEnabled(true) is called, so the same diagnose cannot
           // be sent twice from the form.
           setSubmitEnabled(false);
    }
        // Uses the pending appointment of the same patient and doctor, if there is one
        private void syncPatientFromAppointment() {
                // Reads the doctor chooser on its own; saveDiagnose has already checked that it is
                // set.
                final Doctor doctor = (Doctor) doctorField.getSelectedItem();
                if (patient != null && patient.getId() == 0 && doctor != null) {
                        // There is no break, so the last matching row wins. For example, with two
                        // pending rows for the same patient and doctor, the one lower in the table
                        // becomes the working appointment.
                        for (final Appointment appointment : (Vector<Appointment>) (Vector) appointmentTable.getRows()) {
                                if (appointment.getPatientId() == patient.getPatientId() && appointment.getDoctorId() == doctor.getId()) {
                                        patient = appointment;
                                }
                        }
                }
        }
        /**
         * Unticks "show all pending" before closing, so the next open starts from today's
         * appointments.
         */
        final  void closeForm(){
           int i;
            // The dialog is asked only when a host window exists. With no window, nothing happens
            // and the checkbox keeps its state.
            if(topComponent!=null&&(i=MessageDialogs.confirm(topComponent, "Do you want to close this Form ", "cancel"))==0){
                showAllPendingCheckBox.setSelected(false);
                topComponent.close();
            }
        }
    /**
     * Reads the image from the configured image directory joined with a backslash, and shows it
     * scaled to 158 x 120. A read error is printed, and the previous icon is left as it was.
     */
    public  final  void loadImage(final String imageName){
        // The image directory comes from the settings; a blank one stops with a warning before any
        // file is read.
        final  String path = ClientDataCache.getInstance().getSettings().getImagePath();
        BufferedImage bufferedImage = null;
        try {
            if(path==null||path.trim().length()<=0){
                MessageDialogs.showWarning(topComponent , "Please Select image path Directory from Master Settings");
                return;
            }
            // The path is built by joining the directory and the image name with a backslash.
            bufferedImage= ImageIO.read(new File(path+"\\"+imageName));

        } catch (final IOException e) {
            e.printStackTrace();
        }
        // A null image, from a read error or a file ImageIO cannot decode, leaves the label
        // unchanged.
        if(bufferedImage!=null) {
            final ImageIcon imgIcon = new ImageIcon(bufferedImage);

            imageLabel.setIcon(IconFactory.scaleIcon(imgIcon, 158, 120));
        }
    }
           /**
            * Always clears the symptoms. Lab history is loaded only when the auto checkbox is on,
            * and appointment tests only when there is an appointment id.
            */
           final  void refreshSideData(boolean isRefreshed,final  boolean isLoadedClinicService){
               // A new vector replaces the old one rather than clearing it, so a symptoms window
               // holding the old vector no longer shares it with the panel.
               symptoms=new Vector<>();
               symptomLabel.setText("");
             // Loads run only for a working appointment with a real patient id above 0; otherwise
             // only the symptoms are reset.
             if(patient!=null&&patient.getPatientId()>0) {
                        if (autoCheckBox.isSelected()) {
                            // A value of 0 is passed as the history range when clinic services
                            // were already loaded; otherwise the configured number of lab history
                            // days is used.
                            LabTestService.getInstance().loadLabHistory(patient.getPatientId(),isRefreshed,isLoadedClinicService?0:ClientDataCache.getInstance().getSettings().getLabHistoryDays());
                        }
                        // An appointment id of 0 means a diagnose without an appointment, so there
                        // are no appointment tests to load.
                        if(patient.getId()>0){
                            LabTestService.getInstance().loadAppointmentTests(patient.getId());
                        }

                }
                }
    /**
     * Resets the form to an empty state. The shared vectors are cleared in place, and the patient
     * is set to null before populateFields, so populateFields takes the empty branch.
     */
    public   final void clearForm(){
        // The days go back to 15, but the next appointment date is not recomputed here;
        // setDefaultDate runs again when the days field loses focus.
        labRefField.setValue("");
        daysField.setValue("15");
        testSuggestedField.setValue("");
        suggestionPane.setText("");
       // Clearing the chooser's name does not clear the working appointment; that is done two
       // lines below.
       patientField.setSelectedName("");
        patientInfoLabel.setText("Patient Detail");
        patient =null;
        // The vectors are cleared in place, so the open windows that share them see the empty
        // lists too.
        if(symptoms!=null)
            symptoms.clear();
        if(medications!=null)
            medications.clear();
        if(appointments!=null)
            appointments.clear();
        showDiagnoseDetails(null);
        populateFields(true);
  }


    /**
     * Only the serial number column (0) is totalled.
     */
    public boolean showTotalForColumn(int columnNumber) {
        if(columnNumber==0) {
            return true;
        }
        return  false;
       }

    /**
     * The eight names here, the eight classes in getcolumnClass and the eight cases in getValueAt
     * must stay in the same order.
     */
    public String[] getColumnNames() {
        return  new String[]{"S/No.", "Token No", "P. Name", "Appt Time", "Appt Date", "Reg No", "Amount", "Tele"};
    }

    /**
     * No cell is editable, so setValueAt below is never used to write data back.
     */
    public boolean isCellEditable(int row, int col) {
              return false;

    }

    /**
     * Must equal the number of names in getColumnNames.
     */
    public int getVisibleColumnCount() {
        return  8;
    }

    /**
     * Indexed by column; the column number must stay below 8, matching getColumnNames and
     * getVisibleColumnCount.
     */
    public Class getcolumnClass(int column) {
        return  new Class[]{SerialNumberCellRenderer.class,
                Long.class, String.class, Long.class, Date.class, String.class, BigDecimal.class,
                Boolean.class}[column];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
               // rowIndex indexes straight into appointments, so the table must be given that same
               // vector through setData.
               final Appointment a=(Appointment) appointments.elementAt(rowIndex);
        switch (columnIndex) {
                       case 0:
                           // The serial number starts at 1: row index 0 shows 1.
                           return rowIndex+1;
                       case 1:
                           return a.getTokenNo();
                       case 2:
                           PatientCache.getInstance();
                           // The name is looked up in the patient cache by patient id rather than
                           // stored on the appointment; loadAppointments keeps only rows whose
                           // patient is in the cache.
                           return PatientCache.getPatientField(a.getPatientId(), "Name");
                       case 3:
                           // The stored time is boxed as a Long and formatted for display, so
                           // column 3 shows text although its declared class is Long.
                           return ValueFormatter.formatTime(Long.valueOf(a.getAppointmentTime()));
                       case 4:
                           return a.getAppointmentDate();
                       case 5:
                           PatientCache.getInstance();
                           // The Reg No column shows the patient field "Admiss_no", read from the
                           // cache like the name.
                           return PatientCache.getPatientField(a.getPatientId(), "Admiss_no");
                       case 6:
                           return a.getAmount();
                       case 7:
                           return a.getTele();
                   }
                // Reached only for a column index above 7.
                return null;
    }

    /**
     * Only a double click loads the row; the first selected row becomes the working appointment.
     */
    public void tableMouseClickedAction(final MouseEvent evt) {
        if(evt.getClickCount()==2 && appointmentTable.getSelectedRow() >= 0) {
            // The selected row becomes the working appointment itself, so later edits in
            // saveDiagnose write onto that row's object.
            patient = (Appointment) appointmentTable.getSelectedRows().elementAt(0);
            populateFields(true);
              // Stores the patient id under "Appitment_Diagnose"; loadAppointments removes this
              // key.
              ClientDataCache.getInstance().put("Appitment_Diagnose",patient.getPatientId());
            refreshSideData(true,false);
        }
    }

    public void setTableAttributes() {
           // Column 4 holds Date values from getValueAt, so it gets the date renderer.
           appointmentTable.setColumnRenderer(4,new DateCellRenderer());

    }
        /**
         * Clears the table at once, then asks for appointments. The reply comes back through
         * loadAppointments.
         */
        public void refreshTable() {
                // A new empty vector is used at once, so the table shows no rows while the query
                // is in flight.
                this.appointments = new Vector<>();
                appointmentTable.setData(this.appointments);
                AppointmentQuery query;
                (query = new AppointmentQuery()).setCommand("APPOINTMENT_DIAGNOSE");
                query.setModuleName("CLINIC");
                final Doctor d;
                // Without a selected doctor, no id is set, and the query covers all doctors.
                if ((d = (Doctor) doctorField.getSelectedItem()) != null) {
                        query.setId(d.getId());
                }
                if (showAllPendingCheckBox.isSelected()) {
                        // "Show all pending" widens the range from the start of the financial year
                        // up to today; otherwise only today is asked for.
                        query.setFromDate(ValueFormatter.toDate(ClientDataCache.getInstance().getFinancialYearStart()));
                } else {
                        query.setFromDate(ClientDataCache.getInstance().getCurrentDate());
                }
                // The range ends today in both modes. For example, with show all pending off, from
                // and to are both the current date.
                query.setToDate(ClientDataCache.getInstance().getCurrentDate());
                client.send(query);
        }
        /**
         * Title used for reports of this table.
         */
        public String getReportTitle() {
        return  "Patient Diagnose ";
    }

    /**
     * Left empty because isCellEditable returns false for every cell.
     */
    public void setValueAt(final Object value, final int row, final int column) {
    }
    /**
     * The class name identifies this panel as the table's parent.
     */
    public String getParentName() {
        return  this.getClass().getName();
    }
   /**
    * Left empty; this panel has no add action.
    */
   public void  getAddBtnAction(){

   }

    /**
     * Fills the form from the working appointment. isUpdateAll=false leaves the vitals,
     * temperament, department and diagnose date as they are, but the amount, image and time are
     * always refreshed.
     */
    private void populateFields(final  boolean isUpdateAll) {
        // The amount falls back to 0.00; it is overwritten below when there is a patient.
        this.amountField.setValue("0.00");
        // With no working appointment, the else branch blanks the vitals instead.
        if (this.patient!= null) {
            final Patient patientProfile;
            // The patient is looked up in the cache by the appointment's patient id. If it is not
            // found, the chooser, the image via loadImage and the info label are left untouched.
            if ((patientProfile=(Patient) PatientCache.getInstance().getPatients().find(Long.valueOf(patient.getPatientId())))!= null) {
                this.patientField.setSelectedItem(patientProfile);
                // The detail text shows the patient id as formatted by the cache.
                this.patientField.setDetailText(PatientCache.getInstance().formatPatientId(Long.valueOf(patientProfile.getId())));
                if (patientProfile.getImageName()!= null && !patientProfile.getImageName().trim().isEmpty()) {
                    this.loadImage(patientProfile.getImageName());
                }
                // The age is the difference in calendar years only: someone born in December of
                // last year shows as 1 yr in January.
                this.patientInfoLabel.setText(patientProfile.getName()+"   [ "+ PatientCache.getInstance().getGenderLabel(patientProfile.getGender())+"- "+((new Date().getYear())-(patientProfile.getDateOfBirth().getYear()))+" yrs ] ");
            }
            final Doctor doctor;
            // The doctor is only taken from the appointment when the selector is empty; a doctor
            // chosen by the user is kept.
            if ((doctor= (Doctor) doctorField.getSelectedItem()) == null) {
                Doctor doctor2;
                if ((doctor2=PatientCache.getInstance().getDoctors().find(Long.valueOf(this.patient.getDoctorId()))) != null) {
                    this.doctorField.setSelectedName(doctor2.getCode()+" # " +doctor2.getName());
                }
            }
            if (isUpdateAll) {
                // Temperature and weight are rounded to 2 places before being shown.
                this.tempField.setValue(this.formatter.round(2, this.patient.getTemperature()).toString());
                this.bpSystolicField.setValue(String.valueOf(this.patient.getBpSystolic()));
                this.bpDiastolicField.setValue(String.valueOf(this.patient.getBpDiastolic()));
                // The suggested test is kept in the appointment's oldName.
                // testSuggestedFieldFocusLost compares the field against this same value.
                this.testSuggestedField.setValue(this.patient.getOldName());
                // Height goes through AdcNumberFormatter.setAmount before display, unlike weight,
                // which uses the formatter's round.
                this.heightField.setValue(String.valueOf(AdcNumberFormatter.getDefault().setAmount(this.patient.getHeight())));
                this.pulseField.setValue(String.valueOf(this.patient.getPulseRate()));
                    this.refByField.setValue(this.patient.getReferredBy());
                this.sugarField.setValue(String.valueOf(this.patient.getSugar()));
                this.weightField.setValue(this.formatter.round(2, this.patient.getWeight()).toString());

                // The department, sub department and service are set only when a temperament id is
                // present.
                if(this.patient.getTemperamentId()!=null) {
                    this.temperamentField.setSelectedName(DropdownOptions.getInstance().getTemperamentName(this.formatter.toInt(this.patient.getTemperamentId().toString())));
                    // A department id of 0 shows "N.A", while a sub department or service id of 0
                    // shows an empty name.
                    this.departmentField.setSelectedName((this.patient.getDepartmentId() > 0 ? PatientCache.getInstance().findDepartmentById(this.patient.getDepartmentId()).getName() : "N.A"));
                    this.subDepartmentField.setSelectedName((this.patient.getSubDepartmentId() > 0 ? PatientCache.getInstance().findSubDepartmentById(this.patient.getSubDepartmentId()).getName() : ""));
                    this.serviceField.setSelectedName((this.patient.getServiceId() > 0 ? PatientCache.getInstance().findServiceById(this.patient.getServiceId()).getName() : ""));
                }
                // The diagnose date shows the appointment date, and is only refreshed when
                // isUpdateAll is true.
                this.diagnoseDateField.showDate(this.patient.getAppointmentDate());
            }
            this.amountField.setValue(this.formatter.round(2,this.patient.getAmount()).toString());
            // The amount cannot be edited once a patient is loaded.
            this.amountField.setEnabled(false);
            // The image is read a second time here even if loadImage already set it; this result
            // decides the final icon and text.
            BufferedImage bufferedImage = null;
            try {
                final String path;
                if ((path=ClientDataCache.getInstance().getSettings().getImagePath()) != null && !path.isEmpty()) {
                    // If the patient is not in the cache, the lookup is null; the exception is
                    // caught below, printed, and the label falls back to its "add image" text.
                    final String val = ((Patient) PatientCache.getInstance().getPatients().find(Long.valueOf(this.patient.getPatientId()))).getImageName();
                    bufferedImage = ImageIO.read(new File(path+"\\"+val));
                }
            }
            catch (final Exception ex) {
                    ex.printStackTrace();
            }
            // A null image, from a blank path, an error or a file ImageIO cannot read, clears the
            // icon and shows the prompt.
            if (bufferedImage != null) {
                final ImageIcon imgIcon = new ImageIcon(bufferedImage);
                imageLabel.setIcon(IconFactory.scaleIcon(imgIcon, 158, 120));
                imageLabel.setText("");
            }
            else {
                this.imageLabel.setIcon(null);
                this.imageLabel.setText("Click here to add Patient Image");
            }
            // A stored time above 0 is given to the time field as minutes; 0 or less means no time
            // is stored.
            if (this.patient.getAppointmentTime()> 0) {
                this.timeField.setMinutes(this.patient.getAppointmentTime());
            }
            else {
                // Without a stored time, the current time is shown.
                this.timeField.setText(DateTimeUtils.currentTime());
            }
              // Shows any alert attached to the appointment each time the form is filled.
              if (this.patient.getAlertMessage() != null) {
                  MessageDialogs.showMessage(topComponent, this.patient.getAlertMessage());
              }
        }
        else {
            // Only the vitals, temperament and amount are reset here; the department, service,
            // doctor and patient choosers keep their values.
            tempField.setValue("");
            this.amountField.setValue("0.00");
            this.bpSystolicField.setValue("");
            this.bpDiastolicField.setValue("");
            // "N.A" is the temperament name used for no temperament, the same value
            // patientFieldActionPerformed sets.
            this.temperamentField.setSelectedName("N.A");
            heightField.setValue("");
            pulseField.setValue("");
                refByField.setValue("");
            sugarField.setValue("");
            weightField.setValue("");
        }
    }
    /**
     * Handles the appointment list reply. Rows are kept only for the selected doctor (or for all
     * doctors when none is selected) and only for patients in the patient cache.
     */
    public final void loadAppointments(final AppointmentQuery query) {
        // The border title shows the time the reply was handled, not the time of the query.
        this.mainPanel.setBorder(ClientSession.createTitledBorder("Diagnose Panel for " + this.formatter.formatDateTime(new Date())));
        final Doctor doctor = (Doctor) this.doctorField.getSelectedItem();
        // Rows go through two filters, then two sorts. Stream sorting is stable, so the second
        // sort decides the order and token order breaks ties. For example, tokens 3 and 1 on the
        // same date show as 1, 3, while an earlier date comes first whatever its token.
        this.appointments =  new Vector<>((Collection) ReflectHelper.filterInstances(query.getData(), Appointment.class).filter(d -> {
                if (doctor != null && doctor.getId() != d.getDoctorId()) {
                    return  false;
                }
                return  true;
            }).filter(d -> {
                if (PatientCache.getInstance().getPatients().find(Long.valueOf(d.getPatientId())) != null) {
                    return  true;
                }
                return  false;
            }).sorted(Comparator.comparingLong(d -> d.getTokenNo())).sorted((d, d2) -> AppHelper.compareDates(d.getAppointmentDate(), d2.getAppointmentDate())).collect(Collectors.toList()));
        // The table is given the same vector that getValueAt reads.
        this.appointmentTable.setData(this.appointments);
        // For a patient-specific reply, any row of that patient and doctor becomes the working
        // appointment. Without a selected doctor, any row is accepted.
        if (query.isForPatient()&& this.appointments!= null &&!this.appointments.isEmpty()) {
            // When nothing matches, findAny gives null, and setPatientId then starts a new
            // appointment.
            this.patient = ReflectHelper.filterInstances(this.appointments, Appointment.class).filter(d -> {
                if (doctor != null && (doctor.getId() != d.getDoctorId() || query.getPatientId() != d.getPatientId())) {
                    return  false;
                }
                return  true;

            }).findAny().orElse(null);
            // setPatientId keeps the found row only if its patient id equals the query's patient.
            // Without a doctor, a row of another patient is replaced by a new appointment.
            this.setPatientId(query.getPatientId());
            // Removes the key stored by tableMouseClickedAction once a patient-specific reply has
            // been handled.
            ClientDataCache.getInstance().remove("Appitment_Diagnose");
        }
        // Re-enables the refresh button that refreshAppointmentButtonActionPerformed disabled.
        refreshAppointmentButton.setEnabled(true);
    }
        /**
         * Keeps the current appointment when it is for the same patient; a different patient
         * starts a new, empty appointment.
         */
        public final void setPatientId(final long patientId) {
                // For example, choosing patient 12 while patient 7's appointment is loaded drops
                // that appointment, and its id, token and vitals go with it.
                if (this.patient == null || this.patient.getPatientId() != patientId) {
                        this.patient = new Appointment();
                }
                // The id is set even when the appointment is kept, which changes nothing in that
                // case.
                this.patient.setPatientId(patientId);
                populateFields(false);
        }
        /**
         * A reply without an appointment still yields one, carrying the doctor and patient ids
         * from the diagnose.
         */
        public final void loadDiagnose(final DiagnoseInfo info) {
                // The appointment from the reply replaces the working one, whatever was loaded
                // before.
                this.patient = info.getAppointment();
                if (this.patient == null) {
                        this.patient = new Appointment();
                }
                // The doctor and patient ids from the diagnose overwrite those on the appointment,
                // even when it came with its own.
                this.patient.setDoctorId(info.getDoctorId());
                this.patient.setPatientId(info.getPatientId());
                populateFields(false);
                // Runs after populateFields so that the medication and symptom labels reflect the
                // diagnose rather than the earlier prompts.
                showDiagnoseDetails(info);
                // Removes the "Diagnose_Detail" key from the cache once the diagnose has been
                // shown.
                ClientDataCache.getInstance().remove("Diagnose_Detail");
        }

        public final void showDiagnoseDetails(final DiagnoseInfo diagnoseInfo) {
        // The prompts are set first, so a null diagnose, or null lists in it, leave the prompts
        // showing.
        medicationLabel.setText("Click here to add Medication");
        symptomLabel.setText("Click here to add Symptoms");
        if(diagnoseInfo!=null){
            // The medications are replaced when none are held or the reply has 0 rows; otherwise
            // they are appended to the current list.
            if(medications==null||diagnoseInfo.getRows()==0){
                // When replaced, the panel takes the reply's vector itself, which may be null.
                medications= diagnoseInfo.getMedications();
            }else {
                if(diagnoseInfo.getMedications()!=null)
                    medications.addAll(diagnoseInfo.getMedications());
            }

            if(medications!=null){
                medicationLabel.setText(PatientCache.getInstance().formatMedications(medications,0,null));
            }
            // The symptoms are always replaced by the reply's list, even a null one, unlike
            // medications, which may be appended.
            symptoms= diagnoseInfo.getSymptoms();
            if(symptoms !=null){
                symptomLabel.setText(PatientCache.getInstance().formatSymptoms(symptoms));
            }

        }
        // The viewports are set again so the panes show the updated labels.
        bodyPartsScroll.setViewportView(symptomLabel);
        symptomsScroll.setViewportView(medicationLabel);
    }

    public final void setSymptoms(final Vector symptoms) {
        // The given vector is kept by reference. A null list leaves the label text as it was.
        this.symptoms =symptoms;
        if(this.symptoms!=null){
            symptomLabel.setText(PatientCache.getInstance().formatSymptoms(this.symptoms));
        }
        bodyPartsScroll.setViewportView(symptomLabel);
    }
       /**
        * Designation replies need no handling here.
        */
       @Override
         public  void designationEnterSuccessfully(DesignationResponse response) {

      }

    /**
     * Example: days 15 gives a date 16 days from today; a blank days field is read by toInt.
     */
    final void setDefaultDate() {
        int days=formatter.toInt(daysField.getValue())+1;
         appointmentDateField.setDate(DateField.addToDate(new Date(),days,"D"));
    }



    /**
     * A failed designation needs no handling here either.
     */
    @Override
    public void designationEnterFailed(DesignationResponse response) {

    }
        /**
         * Returns true when the selected temperament has no remedy (id <= 0) or any item of any
         * medication uses that remedy. Otherwise the user is asked, and a no (1) returns false.
         */
        private boolean checkRemedyAdded() {
                // The chosen temperament name is turned into its id, then into the id of its
                // remedy through the patient cache.
                final long tempId = PatientCache.getInstance().getTemperamentRemedyId(DropdownOptions.getInstance().getTemperamentId(temperamentField.getSelectedName()));
                if (tempId > 0) {
                        // Iterates the medications directly, so they must be non-null when a
                        // temperament remedy is configured.
                        final Iterator<Medication> iterator = medications.iterator();
                        while(iterator.hasNext()) {
                                // Each medication holds items, and each item names a remedy id.
                                // The first item whose remedy equals the temperament remedy ends
                                // the search with true.
                                final Iterator<BodyPartItem> iterator2 = iterator.next().getItems().iterator();
                                while(iterator2.hasNext()) {
                                        final BodyPartItem item = iterator2.next();
                                        if (item.getRemedyId() == tempId) {
                                                return true;
                                        }
                                }
                        }
                        int i ;
                        // Only a no (1) blocks the save; any other answer lets saveDiagnose go on.
                        if ((i = MessageDialogs.confirm(topComponent, "Tempramental Remedy not Added. \n Do you want to continue. ", "cancel")) == 1) {
                                return false;
                        }
                }
                return true;
        }

    /**
     * Reloads the patient list, then restarts the form on the previously selected patient, if
     * there was one.
     */
    @Override
    public final void patientAdded(final Patient patient) {
        // A null patient changes nothing. The added patient itself is only used as a trigger for
        // the reload.
        if (patient != null) {
            final Patient selected = (Patient) this.patientField.getSelectedItem();
            // The chooser's items are rebuilt from the cached patient list, so a newly added
            // patient becomes selectable.
            this.patientField.setItems(CompletionUiManager.getInstance().toPatientItems(ClientDataCache.getInstance().getPatientList(),false));
            if (selected!= null) {
                // A fresh appointment replaces the working one, so any loaded appointment id is
                // dropped, and the form reloads for the patient chosen before the reload.
                this.patient= new Appointment();
                this.patient.setPatientId(selected.getId());
                this.populateFields(false);
            }
        }
    }

    /**
     * Left empty; updates to a patient do not refresh this form.
     */
    public final void patientUpdated(Patient patientProfile) {
        }

     /**
      * Ctrl+S saves and Ctrl+W closes while the window has focus. Focus first moves to the submit
      * button so that pending focus-lost handlers run before the action.
      */
     void keystrokes(){
         // Ctrl+S is bound on the submit button for the whole focused window, so it works from any
         // field of the form.
         KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK);
         ActionListener saveListener = e -> {
                    submitButton.requestFocusInWindow();
                    saveDiagnose();
        };
        // The key runs saveDiagnose directly, not through a button click.
        submitButton.registerKeyboardAction(saveListener, keystroke, WHEN_IN_FOCUSED_WINDOW);
         KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,
                InputEvent.CTRL_MASK);
         // Ctrl+W asks the same close question as the cancel button, through closeForm.
         ActionListener actionListener = ev-> {
        submitButton.requestFocusInWindow();
         closeForm();
          };

        cancelButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Builds every component and its listeners, then lays out four groups: the footer, the vitals
     * panel, the service panel and the main panel. Must run before any other code touches the
     * fields.
     */
    private void initComponents() {

                mainPanel = new javax.swing.JPanel();
                footerPanel = new javax.swing.JPanel();
                remarksLabel = new javax.swing.JLabel();
                attachDocButton = new javax.swing.JButton();
                dateLabel = new javax.swing.JLabel();
                appointmentDateField = new DateField();
                submitButton = new javax.swing.JButton();
                cancelButton = new javax.swing.JButton();
                pathField = new javax.swing.JTextField();
                amountField = new PlaceholderField();
                appointmentCheckBox = new javax.swing.JCheckBox();
                refByField = new PlaceholderField();
                labRefField = new PlaceholderField();
                testSuggestedField = new PlaceholderField();
                daysField = new PlaceholderField();
                timeField = new TimeField();
                referredIpdCheckBox = new javax.swing.JCheckBox();
                bodyPartsScroll = new javax.swing.JScrollPane();
                symptomsScroll = new javax.swing.JScrollPane();
                vitalsPanel = new javax.swing.JPanel();
                tempField = new PlaceholderField();
                pulseLabel = new javax.swing.JLabel();
                weightField = new PlaceholderField();
                heightField = new PlaceholderField();
                sugarField = new PlaceholderField();
                pulseField = new PlaceholderField();
                bpSystolicField = new PlaceholderField();
                bpSeparatorLabel = new javax.swing.JLabel();
                bpDiastolicField = new PlaceholderField();
                patientInfoLabel = new javax.swing.JLabel();
                historyLabel = new javax.swing.JLabel();
                imageLabel = new javax.swing.JLabel();
                patientField = new LookupField();
                patientLabel = new javax.swing.JLabel();
                temperamentField = new LookupField();
                servicePanel = new javax.swing.JPanel();
                departmentField = new LookupField();
                subDepartmentField = new LookupField();
                serviceField = new LookupField();
                autoCheckBox = new javax.swing.JCheckBox();
                labTestHistoryLabel = new javax.swing.JLabel();
                diagnoseDateField = new DateField();
                suggestionScroll = new javax.swing.JScrollPane();
                suggestionPane = new javax.swing.JTextPane();
                doctorField = new LookupField();
                refreshAppointmentButton = new javax.swing.JButton();
                appointmentTable = new DataTablePanel();
                showAllPendingCheckBox = new javax.swing.JCheckBox();

                // The main panel's titled border starts with a bundle text; loadAppointments later
                // replaces it with a title that carries the date and time.
                mainPanel.setBackground(new java.awt.Color(227, 227, 227));
            mainPanel.setBorder(javax.swing.BorderFactory
                    .createTitledBorder(null, org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                    "Diagnose_Panel.jPanel1.border.title"),
                    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                    javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14),
                            new java.awt.Color(0, 0, 153)));

                footerPanel.setBackground(new java.awt.Color(255, 255, 234));
                footerPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

                remarksLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.jLabel6.text")); // NOI18N

                attachDocButton.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.btnAttachDoc.text")); // NOI18N
                // The attach button opens the file chooser through attachDocButtonActionPerformed.
                attachDocButton.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                attachDocButtonActionPerformed(evt);
                        }
                });

                dateLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.jLabel7.text")); // NOI18N

                submitButton.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.btnSubmit.text")); // NOI18N
                submitButton.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                submitButtonActionPerformed(evt);
                        }
                });

                cancelButton.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.btnCancel.text")); // NOI18N
                cancelButton.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                cancelButtonActionPerformed(evt);
                        }
                });

                // Not editable, so its text only changes when a file is attached.
                pathField.setEditable(false);
                pathField.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtPath.text")); // NOI18N

                amountField.setBackground(new java.awt.Color(227, 227, 227));
                amountField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtAmount.placeHolder")); // NOI18N

                appointmentCheckBox.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.chkAppointment.text")); // NOI18N
                appointmentCheckBox.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                appointmentCheckBoxActionPerformed(evt);
                        }
                });

                refByField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtRefBy.placeHolder")); // NOI18N
                // Gaining focus selects the whole referred-by text, like the vitals fields.
                refByField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                refByFieldFocusGained(evt);
                        }
                });

                labRefField.setBackground(new java.awt.Color(227, 227, 227));
                labRefField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtLabRef.placeHolder")); // NOI18N

                testSuggestedField.setBackground(new java.awt.Color(227, 227, 227));
                testSuggestedField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtTestSuggested.placeHolder")); // NOI18N
                // Leaving the suggested-test field may send UPDATE_APPT_TEST, after a confirm, for
                // a stored appointment.
                testSuggestedField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusLost(java.awt.event.FocusEvent evt) {
                                testSuggestedFieldFocusLost(evt);
                        }
                });
                testSuggestedField.addKeyListener(new java.awt.event.KeyAdapter() {
                });

                daysField.setBackground(new java.awt.Color(227, 227, 227));
                daysField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtDays.placeHolder")); // NOI18N
                // Leaving the days field recomputes the next appointment date through
                // setDefaultDate.
                daysField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusLost(java.awt.event.FocusEvent evt) {
                                daysFieldFocusLost(evt);
                        }
                });

                // Focus highlights the time field; losing focus removes the highlight and
                // reformats the typed text.
                timeField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                timeFieldFocusGained(evt);
                        }

                        @Override
                        public void focusLost(java.awt.event.FocusEvent evt) {
                                timeFieldFocusLost(evt);
                        }
                });

                referredIpdCheckBox.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.chkRefrredIPD.text_1")); // NOI18N
                referredIpdCheckBox.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                        }
                });

                // The footer has three rows: suggested test, lab reference and days; then referred
                // by, amount, remarks label, path and attach button; then the date, time, IPD box,
                // appointment box, submit and cancel.
                GroupLayout footerPanelLayout = new GroupLayout(footerPanel);
                footerPanel.setLayout(footerPanelLayout);
                footerPanelLayout.setHorizontalGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(footerPanelLayout.createSequentialGroup()
                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                                .addComponent(refByField, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(remarksLabel, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                                .addContainerGap()
                                                                .addComponent(dateLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(appointmentDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(timeField, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(referredIpdCheckBox, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 0, Short.MAX_VALUE)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                                .addComponent(appointmentCheckBox)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(submitButton)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(cancelButton))
                                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                                .addComponent(pathField)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(attachDocButton, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(footerPanelLayout.createSequentialGroup()
                                                .addComponent(testSuggestedField, GroupLayout.PREFERRED_SIZE, 327, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(labRefField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(daysField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap()));
                // The vertical group places the same three rows centred, matching the horizontal
                // layout above.
                footerPanelLayout.setVerticalGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(footerPanelLayout.createSequentialGroup()
                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(daysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(labRefField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(testSuggestedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, 0)
                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(refByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(attachDocButton)
                                        .addComponent(remarksLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(footerPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton)
                                        .addComponent(appointmentCheckBox)
                                        .addComponent(appointmentDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dateLabel)
                                        .addComponent(referredIpdCheckBox))
                                .addContainerGap()));

                // Despite its name this pane shows the symptom label, and a double click on it
                // opens the symptoms window.
                bodyPartsScroll.setBackground(new java.awt.Color(153, 204, 255));
                bodyPartsScroll.setBorder(javax.swing.BorderFactory
                        .createTitledBorder(null, org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.jScrlbodyParteffected.border.title"),
                                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12),
                                new java.awt.Color(0, 0, 153)));
            // Only the pane's own clicks reach this listener; clicks that land on the label inside
            // the viewport go to that label instead.
            bodyPartsScroll.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                bodyPartsScrollMouseClicked(evt);
                        }
                });

                symptomsScroll.setBackground(new java.awt.Color(204, 255, 204));
                symptomsScroll.setBorder(javax.swing.BorderFactory
                        .createTitledBorder(null, org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.jScrlcurrentsymptoms.border.title"),
                                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12),
                                new java.awt.Color(0, 0, 153)));
                // This pane shows the medication label, and a double click opens the medication
                // window.
                symptomsScroll.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                symptomsScrollMouseClicked(evt);
                        }
                });

                vitalsPanel.setBackground(new java.awt.Color(255, 255, 234));
                vitalsPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

                tempField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtTemp.placeHolder")); // NOI18N
                tempField.setValue(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtTemp.text")); // NOI18N
                // Each vitals field selects all its text on focus, so typing replaces the old
                // value.
                tempField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                tempFieldFocusGained(evt);
                        }
                });

                pulseLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.jLabel8.text_1")); // NOI18N

                weightField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtWeight.placeHolder")); // NOI18N
                weightField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                weightFieldFocusGained(evt);
                        }
                });

                heightField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtHeight.placeHolder")); // NOI18N
                heightField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                heightFieldFocusGained(evt);
                        }
                });

                sugarField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtSugar.placeHolder")); // NOI18N
                sugarField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                sugarFieldFocusGained(evt);
                        }
                });

                pulseField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtPulseRate.placeHolder")); // NOI18N
                pulseField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                pulseFieldFocusGained(evt);
                        }
                });

                bpSystolicField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtBPFrom.placeHolder")); // NOI18N
                bpSystolicField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                bpSystolicFieldFocusGained(evt);
                        }
                });

                // A large centred label between the two blood pressure fields.
                bpSeparatorLabel.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
                bpSeparatorLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                bpSeparatorLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.jLabel2.text")); // NOI18N

                bpDiastolicField.setPlaceholder(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.txtBPTo.placeHolder")); // NOI18N
                bpDiastolicField.addFocusListener(new java.awt.event.FocusAdapter() {
                        @Override
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                bpDiastolicFieldFocusGained(evt);
                        }
                });

                // The info label shows "Patient Detail" until populateFields writes the name,
                // gender and age.
                patientInfoLabel.setBackground(new java.awt.Color(255, 204, 204));
                patientInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
                patientInfoLabel.setForeground(new java.awt.Color(153, 0, 0));
                patientInfoLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                patientInfoLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.lblName.text")); // NOI18N
                patientInfoLabel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
                patientInfoLabel.setOpaque(true);

                historyLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.history.text")); // NOI18N
                // A click runs refreshSideData(false, true), which passes 0 as the lab history
                // range.
                historyLabel.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                historyLabelMouseClicked(evt);
                        }
                });

                imageLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.lblImage.text")); // NOI18N
                imageLabel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "",
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13), new java.awt.Color(255,
                                0, 51)));
                // A click opens the image capture dialog, but only once a working appointment
                // exists.
                imageLabel.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                imageLabelMouseClicked(evt);
                        }
                });

                // Selecting a patient loads the form for that patient and refreshes the side data.
                patientField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                patientFieldActionPerformed(evt);
                        }
                });

                patientLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.jLabel18.text")); // NOI18N

                // Selecting a temperament does nothing at once; saveDiagnose and checkRemedyAdded
                // read the name when needed.
                temperamentField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                        }
                });

                servicePanel.setBackground(new java.awt.Color(255, 229, 229));
                servicePanel.setBorder(javax.swing.BorderFactory
                        .createTitledBorder(null, org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.jPanel4.border.title"),
                                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13),
                                new java.awt.Color(0, 0, 153)));

                // Selecting a department rebuilds the sub department choices.
                departmentField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                departmentFieldActionPerformed(evt);
                        }
                });

                subDepartmentField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                subDepartmentFieldActionPerformed(evt);
                        }
                });

            // Selecting a service needs no action; saveDiagnose reads its name.
            serviceField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                        }
                });

                // Department on top and, 13 pixels below, sub department and service side by side.
                GroupLayout servicePanelLayout = new GroupLayout(servicePanel);
                servicePanel.setLayout(servicePanelLayout);
                servicePanelLayout.setHorizontalGroup(servicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(servicePanelLayout.createSequentialGroup()
                                .addGroup(servicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(departmentField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(servicePanelLayout.createSequentialGroup()
                                                .addComponent(subDepartmentField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(serviceField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGap(0, 0, 0)));
                servicePanelLayout.setVerticalGroup(servicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(servicePanelLayout.createSequentialGroup()
                                .addComponent(departmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(13, 13, 13)
                                .addGroup(servicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(subDepartmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(serviceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));

                // Ticked by default, so refreshSideData loads lab history unless the user unticks
                // it.
                autoCheckBox.setSelected(true);
                autoCheckBox.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.chkAuto.text")); // NOI18N
                autoCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
                autoCheckBox.setVerticalAlignment(javax.swing.SwingConstants.TOP);
                autoCheckBox.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
                autoCheckBox.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                        }
                });

                labTestHistoryLabel.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.historyLabTest.text")); // NOI18N
                // A click asks for the chosen patient's services over the financial year.
                labTestHistoryLabel.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(java.awt.event.MouseEvent evt) {
                                labTestHistoryLabelMouseClicked(evt);
                        }
                });

                // The left side holds the patient chooser over the temperature, blood pressure and
                // height and weight columns; the right side holds the date, image, history icons,
                // pulse, temperament and service panel.
                GroupLayout vitalsPanelLayout = new GroupLayout(vitalsPanel);
                vitalsPanel.setLayout(vitalsPanelLayout);
                vitalsPanelLayout.setHorizontalGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(tempField, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                                .addComponent(bpSystolicField, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(bpSeparatorLabel, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(heightField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))
                                                .addGap(14, 14, 14)
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(weightField, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(sugarField, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(bpDiastolicField, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)))
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addComponent(patientLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(patientField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                                .addGap(11, 11, 11)
                                                                .addComponent(diagnoseDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(imageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(servicePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                                .addComponent(labTestHistoryLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(pulseField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(pulseLabel)
                                                                .addGap(6, 6, 6)
                                                                .addComponent(temperamentField, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(historyLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addComponent(patientInfoLabel, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(autoCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

                // The six vitals fields are linked to one shared width.
                vitalsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { bpSystolicField, bpDiastolicField, heightField, sugarField, tempField,
                        weightField });

                // Vertical placement of the vitals panel; the image label is fixed at 103 pixels
                // high.
                vitalsPanelLayout.setVerticalGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(patientInfoLabel)
                                                        .addComponent(patientField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(patientLabel)
                                                        .addComponent(autoCheckBox))
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                                        .addComponent(labTestHistoryLabel, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(pulseField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(pulseLabel)
                                                                        .addComponent(temperamentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(historyLabel, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(servicePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                                .addGap(1, 1, 1)
                                                                .addComponent(diagnoseDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(vitalsPanelLayout.createSequentialGroup()
                                                .addGap(29, 29, 29)
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(tempField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(sugarField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(bpSystolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(bpSeparatorLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(bpDiastolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(vitalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(weightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(heightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)));

                // Accessible names for five vitals fields come from the bundle.
                tempField.getAccessibleContext()
                        .setAccessibleName(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtTemp.AccessibleContext.accessibleName")); // NOI18N
                weightField.getAccessibleContext()
                        .setAccessibleName(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtWeight.AccessibleContext.accessibleName")); // NOI18N
                heightField.getAccessibleContext()
                        .setAccessibleName(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtHeight.AccessibleContext.accessibleName")); // NOI18N
                bpSystolicField.getAccessibleContext()
                        .setAccessibleName(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtBPFrom.AccessibleContext.accessibleName")); // NOI18N
                bpDiastolicField.getAccessibleContext()
                        .setAccessibleName(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtBPTo.AccessibleContext.accessibleName")); // NOI18N

                // The suggestion pane sits in a scroll pane; its text is sent as the diagnose
                // suggestion.
                suggestionPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                        org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                                "Diagnose_Panel.txtSuggestion.border.title"),
                        javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                        javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 14), new java.awt.Color(0, 0, 153)));
                suggestionScroll.setViewportView(suggestionPane);

                // Choosing a doctor updates the working appointment and reloads the appointment
                // list.
                doctorField.addSelectionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                doctorFieldActionPerformed(evt);
                        }
                });

                refreshAppointmentButton.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.btnRefreshAppointmentData.text")); // NOI18N
                // The refresh button stays disabled until loadAppointments handles the reply.
                refreshAppointmentButton.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                refreshAppointmentButtonActionPerformed(evt);
                        }
                });

                // The very wide preferred width, together with the minimum width of 0 in the
                // layout, lets the table take whatever width is left.
                appointmentTable.setPreferredSize(new java.awt.Dimension(6020, 100));

                showAllPendingCheckBox.setText(org.openide.util.NbBundle.getMessage(DiagnoseAppointmentPanel.class,
                        "Diagnose_Panel.chkShowAllPending.text_1")); // NOI18N

                // The form columns sit on the left; the doctor chooser, show-all box, refresh
                // button and table sit on the right.
                GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
                mainPanel.setLayout(mainPanelLayout);
                mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(suggestionScroll, GroupLayout.Alignment.LEADING)
                                        .addComponent(vitalsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(bodyPartsScroll, GroupLayout.PREFERRED_SIZE, 396, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(symptomsScroll, GroupLayout.PREFERRED_SIZE, 394, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(footerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(11, 11, 11)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(doctorField, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(showAllPendingCheckBox)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(refreshAppointmentButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(appointmentTable, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))));
                // On the right, the table fills the height below the controls; on the left, the
                // vitals, the two list panes, the suggestion and the footer stack downward.
                mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(refreshAppointmentButton)
                                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(showAllPendingCheckBox)
                                                                .addComponent(doctorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(appointmentTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(vitalsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(5, 5, 5)
                                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(bodyPartsScroll)
                                                        .addComponent(symptomsScroll, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(suggestionScroll, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(footerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addGap(1, 1, 1)));

                // The main panel fills this panel in both directions.
                GroupLayout layout = new GroupLayout(this);
                this.setLayout(layout);
                layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
                layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        }

        /**
         * Rebuilds the sub department choices for the chosen department.
         */
        private void departmentFieldActionPerformed(final ActionEvent evt) {
                // The handler reads the name shown in the chooser, then looks up its department.
                final String department = departmentField.getSelectedName();
                final CompletionUiManager provider = CompletionUiManager.getInstance();
                final PatientCache service = PatientCache.getInstance();
                // The department is found by name in the cache, and its id picks the sub
                // department range below.
                final long departmentId = PatientCache.getInstance().findDepartment(department).getId();
                final Vector items = new Vector<>();
                // department 1 offers sub departments up to 3, the others those from 4 on
                for (final ServiceItem item : service.getSubDepartments()) {
                        // Department 1 gets sub departments with ids below 4, and every other
                        // department those with ids above 3; for example, id 2 goes only to
                        // department 1.
                        if (departmentId == 1L ? item.getId() < 4L : item.getId() > 3L) {
                                items.add(item);
                        }
                }
                // Replaces the sub department choices; the service choices are not changed until a
                // sub department is picked.
                subDepartmentField.setItems(provider.toServiceItems(items));
        }

        /**
         * Services are offered only when their parent id equals the chosen sub department's id.
         */
        private void subDepartmentFieldActionPerformed(final ActionEvent evt) {
                // Same name-to-id approach as the department handler.
                final String subDepartment = subDepartmentField.getSelectedName();
                final CompletionUiManager provider = CompletionUiManager.getInstance();
                final PatientCache service = PatientCache.getInstance();
                final long subDepartmentId = PatientCache.getInstance().findSubDepartment(subDepartment).getId();
                final Vector items = new Vector<>();
                // Scans every cached service, keeping those whose parent is the chosen sub
                // department.
                for (final ServiceItem item : service.getServices().values()) {
                        if (item.getParentId() == subDepartmentId) {
                                items.add(item);
                        }
                }
                // Replaces the service choices with the filtered list.
                serviceField.setItems(provider.toServiceItems(items));
        }

        private void imageLabelMouseClicked(final MouseEvent evt) {
                // A working appointment is needed first, since the image belongs to a patient.
                if (this.patient == null) {
                        MessageDialogs.showWarning(this, "Please Select Patient First");
                        this.patientField.requestFocus();
                        return;
                }
                // The capture dialog gets a handler that refers back to this panel.
                ImageCaptureDialog.open(new PatientImageHandler(this));
        }

        /**
         * Disabled until loadAppointments handles the reply, so one query is in flight at a time.
         */
        private void refreshAppointmentButtonActionPerformed(final ActionEvent evt) {
            // The query is sent first and the button disabled after; loadAppointments turns it
            // back on.
            refreshTable();
            refreshAppointmentButton.setEnabled(false);
        }

        private void submitButtonActionPerformed(final ActionEvent evt) {
                this.saveDiagnose();
        }

        private void cancelButtonActionPerformed(final ActionEvent evt) {
                this.closeForm();
        }

        private void patientFieldActionPerformed(final ActionEvent evt) {
                final Patient patientProfile;
                // A cleared chooser gives null and changes nothing.
                if ((patientProfile = (Patient) this.patientField.getSelectedItem()) != null) {
                        // Picking a patient resets the temperament to "N.A" before the patient's
                        // data is loaded.
                        this.temperamentField.setSelectedName("N.A");
                        // Loads the patient through setPatientId, which keeps the current
                        // appointment only for the same patient.
                        this.setPatientId(patientProfile.getId());
                        // Loads lab history, if the auto box is ticked, with the configured range,
                        // and appointment tests when there is an appointment id.
                        this.refreshSideData(true, false);
                }
        }

        private void doctorFieldActionPerformed(final ActionEvent evt) {
                final Doctor doctor;
                // Choosing a doctor moves the current appointment to that doctor, then reloads the
                // list for that doctor.
                if (this.patient != null && (doctor = (Doctor) this.doctorField.getSelectedItem()) != null) {
                        // The doctor id on the working appointment is overwritten, even when the
                        // appointment came with another doctor.
                        this.patient.setDoctorId(doctor.getId());
                }
                // The list is reloaded even when no patient is loaded or no doctor is chosen.
                this.refreshTable();
        }

        private void tempFieldFocusGained(final FocusEvent evt) {
                // Selects all text so a new value replaces the old one.
                this.tempField.selectAllText();
        }

        private void heightFieldFocusGained(final FocusEvent evt) {
                this.heightField.selectAllText();
        }

        private void sugarFieldFocusGained(final FocusEvent evt) {
                this.sugarField.selectAllText();
        }

        private void pulseFieldFocusGained(final FocusEvent evt) {
                this.pulseField.selectAllText();
        }

        private void weightFieldFocusGained(final FocusEvent evt) {
                this.weightField.selectAllText();
        }

        private void bpSystolicFieldFocusGained(final FocusEvent evt) {
                this.bpSystolicField.selectAllText();
        }

        private void bpDiastolicFieldFocusGained(final FocusEvent evt) {
                this.bpDiastolicField.selectAllText();
        }

        private void labTestHistoryLabelMouseClicked(final MouseEvent evt) {
                final Patient p;
                if ((p = (Patient) this.patientField.getSelectedItem()) != null) {
                        // Runs only when a patient is chosen in the chooser; otherwise a click
                        // does nothing.
                        final AppointmentQuery query;
                        (query = new AppointmentQuery()).setFromDate(ValueFormatter.toDate(ClientDataCache.getInstance().getFinancialYearStart()));
                        // The range runs from the financial year start to the year's end, the same
                        // span as the Service Report command.
                        query.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
                        query.setServiceList(PatientCache.getInstance().getServiceList());
                        query.setCommand("GET_PATIENT_SERVICE");
                        // The id sent is the chooser's patient id.
                        query.setId(p.getId());
                        this.client.send(query);
                }
        }

        /**
         * Leaving the days field recomputes the next appointment date.
         */
        private void daysFieldFocusLost(final FocusEvent evt) {
                this.setDefaultDate();
        }

        private void appointmentCheckBoxActionPerformed(final ActionEvent evt) {
                // Unticking disables the next appointment date field, and ticking enables it
                // again.
                if (!appointmentCheckBox.isSelected()) {
                        appointmentDateField.setDateEnabled(false);
                } else {
                        appointmentDateField.setDateEnabled(true);
                }
                // Saved so that the constructor restores the choice next time.
                SettingsStore.getInstance().setTableBundleFlag("Diagnose_Panel_Appointment", appointmentCheckBox.isSelected());
        }

        private void historyLabelMouseClicked(final MouseEvent evt) {
                // Passing true as the second argument makes refreshSideData use a history range of
                // 0.
                this.refreshSideData(false, true);
        }

    private void testSuggestedFieldFocusLost(FocusEvent evt) {
        int i;
        // Asks only for a stored appointment (id > 0) whose suggested test (kept in oldName)
        // differs from the field, ignoring case.
        if (this.patient != null && this.patient.getId() > 0L
                && !StringUtils.toText(this.patient.getOldName()).equalsIgnoreCase(this.testSuggestedField.getValue())
                && (i = MessageDialogs.confirm(this.topComponent,
                " Do you want Test Suggestion update , Do you want to Update Appointment ", "cancel")) == 0) {
            final Appointment appointment;
            (appointment = ClientUtils.deepCopy(this.patient)).setOldName(this.testSuggestedField.getValue());
            // The change is sent on a deep copy, so the working appointment keeps its old value,
            // and leaving the field again with the same text asks again.
            appointment.setCommand("UPDATE_APPT_TEST");
            this.client.send(appointment);
        }
    }

        private void bodyPartsScrollMouseClicked(final MouseEvent evt) {
                // Only a double click opens the window.
                if (evt.getClickCount() == 2) {
                        // Only one symptoms window exists at a time; the close listener clears it
                        // so a later double click opens a new one.
                        if (this.symptomsWindow == null) {
                                this.symptomsWindow = new SymptomsWindow(new SymptomsSelectionHandler(this));
                                // When no symptoms are held, a new empty vector is stored on the
                                // panel, and the window is not handed a list here.
                                if (this.symptoms == null) {
                                        this.symptoms = new Vector<>();
                                } else {
                                        this.symptomsWindow.setSymptoms(this.symptoms);
                                }
                                // Clearing the field on close lets a later double click open a new
                                // window.
                                this.symptomsWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                                        @Override
                                        public void windowClosed(java.awt.event.WindowEvent e) {
                                                symptomsWindow = null;
                                        }
                                });
                        }
                }
        }

        private void symptomsScrollMouseClicked(final MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                        // Opens the medication window only if none is open.
                        if (this.medicationWindow == null) {
                                this.medicationWindow = MedicationWindow.create(new MedicationSelectionHandler(this));
                                // The close listener frees the slot for a new window.
                                this.medicationWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                                        @Override
                                        public void windowClosed(java.awt.event.WindowEvent e) {
                                                medicationWindow = null;
                                        }
                                });
                                // The panel's own vector is handed to the window, created first
                                // when missing, so the window and the panel refer to the same
                                // list.
                                if (this.medications == null) {
                                        this.medications = new Vector<>();
                                }
                                // The window is given the panel's own vector, so additions made in
                                // the window show up in saveDiagnose.
                                this.medicationWindow.setMedications(this.medications);
                        }
                }
        }

        private void refByFieldFocusGained(final FocusEvent evt) {
                this.refByField.selectAllText();
        }

        private void timeFieldFocusGained(final FocusEvent evt) {
                // Highlights the time field while it has focus.
                ColorPalette.highlight(this.timeField, true);
        }

        private void timeFieldFocusLost(final FocusEvent evt) {
                ColorPalette.removeHighlight(this.timeField, true);
                // Reformats the typed text when leaving, so saveDiagnose parses the formatted
                // time.
                this.timeField.setText(TimeTextFormatter.format(this.timeField.getText()));
        }

        private void attachDocButtonActionPerformed(final ActionEvent evt) {
                final File file;
                // Only a regular file changes the name. The path field is then set to the current
                // name, which may be the previous one or blank.
                if ((file = AttachmentChooser.getInstance().chooseFile()).isFile()) {
                        // Only the bare name is kept, not the folder.
                        this.attachedFileName = file.getName();
                        // Prints the chosen name to standard output.
                        System.out.println(this.attachedFileName);
                }
                // Runs whether or not a file was chosen, so the path field shows the name in use.
                this.pathField.setText(this.attachedFileName);
        }

}
