/*
 * Runs a Swing dialog for booking a clinic appointment or editing one: it gathers patient, doctor,
 * date, time, type, vitals, notes, tests and a fee. submitForm validates these and sends one
 * Appointment message, CREATE_APPT or UPDATE_APPT. When the doctor has both ledger accounts and
 * the fee is positive, it also sends a VoucherMessage. One shared instance is reached through
 * getInstance and cleared whenever the dialog goes away. After loadAppointment the submit button
 * reads "Modify", and that text is the mode flag read by submitForm, isSlotChanged and
 * setSlotDuration. Sending disables submit until a RequestListener callback or a new patient
 * selection enables it again.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.clinic.ClinicRep.ClinicReportPrinter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.PatientCache;
import com.gst.common.messages.Config;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FeedbackManager;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.JournalEntry;
import com.as.common.TimeField;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BodyPartItem;
import com.as.common.messages.DesignationResponse;
import com.as.common.messages.Doctor;
import com.as.common.messages.FileUploadMessage;
import com.as.common.messages.Patient;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.DateTimeUtils;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.RequestListener;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.interfaces.UiFiles.TimeTextFormatter;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class AppointmentDialog extends JDialog implements RequestListener {

    /**
     * The one shared dialog. It is set back to null by windowClosing, by cancelForm and by
     * declining to print in designationEnterSuccessfully, so the next getInstance builds a fresh
     * dialog. resetForm does not touch it.
     */
    static AppointmentDialog instance;

    /**
     * Creates the dialog lazily. The constructor ends by making it visible, so only the first call
     * shows anything; later calls return the existing dialog without showing it again.
     */
    public static AppointmentDialog getInstance() {
        if (instance == null) {
            instance = new AppointmentDialog();
        }
        return instance;
    }

    /**
     * Session captured once at construction. Every outgoing message goes through its send, and
     * submitForm uses its getAccount to resolve the doctor's ledger accounts.
     */
    ClientSession app = ClientSession.getInstance();

    /**
     * Instance formatter taken from the cached menu state. It is used for parseAmount when
     * building the voucher and for formatDate in the SMS text and the cancelled-appointments list.
     * parseDecimal and orZero are called on the class itself instead.
     */
    private final ValueFormatter conversions = ClientDataCache.getInstance().getMenuState();
    /**
     * Deep copy taken in loadAppointment before any edits. isSlotChanged compares it with the
     * date and time fields to decide whether the date and time were changed.
     */
    private Appointment originalRequest;
    /**
     * The request being edited or last sent. loadAppointment sets it, submitForm reassigns it
     * after sending, and resetForm clears it. In Modify mode submitForm changes this object in
     * place, while originalRequest keeps the untouched copy. designationEnterSuccessfully prints
     * it, and setSlotDuration writes the time into it.
     */
    private Appointment currentRequest;
    /**
     * Body parts picked for symptoms, null until the symptoms dialog is first opened. A new
     * appointment carries them in its extra table under "BodyPart" only when the vector is
     * non-empty. The Modify path does not attach them.
     */
    Vector<BodyPartItem> bodyParts = null;
    /**
     * The symptoms dialog while it is open, otherwise null. Its windowClosed listener resets this
     * field, so clicking the symptoms button while the dialog is open does not create a second
     * one.
     */
    BodyPartsDialog bodyPartsDialog = null;

    /**
     * Doctor lookup whose selected item is cast to Doctor. submitForm, updateAppointmentTime and
     * showAvailableSlots read the doctor id from it.
     */
    LookupField doctorPicker;
    /**
     * Patient lookup whose selected item is cast to Patient. Choosing an entry triggers
     * patientPickerItemSelected.
     */
    LookupField patientPicker;
    private JButton cancelButton;
    private JButton prevReportsButton;
    /**
     * Besides submitting, the button's text is the edit-mode flag: "Modify" means currentRequest
     * is updated rather than a new Appointment being built.
     */
    JButton submitButton;
    private JButton symptomsButton;
    /**
     * When ticked, selecting a patient schedules feedback, and the box also decides whether the
     * doctor picker accepts input.
     */
    JCheckBox feedbackCheckBox;
    private JCheckBox smsCheckBox;
    /**
     * Saved to the "appointment_Bycall" setting as soon as it is toggled, and sent as the
     * request's byCall flag.
     */
    JCheckBox telephoneCheckBox;
    private JComboBox<String> typeComboBox;
    private JLabel nameLabel;
    private JLabel timeLabel;
    private JLabel sectionLabel;
    private JLabel dateLabel;
    private JLabel doctorLabel;
    private JLabel bpSeparatorLabel;
    private JPanel mainPanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private PlaceholderField amountField;
    /**
     * Appointment date. It feeds the back-date check, the slot query, the voucher date and the
     * upload message date.
     */
    DateField dateField;
    /**
     * Appointment time as text. It is read-only except while type index 1 is selected, and
     * submitForm splits it on ':' to get hour and minute.
     */
    TimeField timeField;
    private PlaceholderField bpSystolicField;
    private PlaceholderField bpDiastolicField;
    JEditorPane notesEditor;
    private PlaceholderField heartBeatField;
    private PlaceholderField heightField;
    private PlaceholderField pulseRateField;
    private PlaceholderField referredByField;
    private PlaceholderField sugarField;
    private PlaceholderField tempField;
    private PlaceholderField testSuggestedField;
    private PlaceholderField weightField;

    /**
     * Builds the widgets first, because every later step uses fields created in initComponents. It
     * then adds keyboard shortcuts, fills both pickers from PatientCache, registers with the
     * session, sets field limits and shows the dialog. The check boxes are set from stored
     * settings only after setVisible.
     */
    public AppointmentDialog() {
        // The dialog is owned by the frame kept in ClientDataCache.
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Appointment Dialog: www.medsuite.example");
        initComponents();
        // The time field starts highlighted; its focus handlers later turn the highlight on and
        // off.
        ColorPalette.highlight(timeField, true);
        // Ctrl+S is registered WHEN_IN_FOCUSED_WINDOW, so it works from any field in the dialog.
        // It moves focus to the submit button and then runs the same submitForm as a click.
        submitButton.registerKeyboardAction((ActionEvent e) -> {
            this.submitButton.requestFocusInWindow();
            submitForm();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through cancelForm, so the close confirmation is asked just as for the
        // Cancel button.
        cancelButton.registerKeyboardAction((ActionEvent e) -> {
            cancelForm();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The tests field gets its hint from AddressFormatter. This replaces the bundle
        // placeholder set in initComponents.
        testSuggestedField.setPlaceholder(AddressFormatter.getInstance().getSuggestedTestsHint());
        // Patient suggestions come from the cached patient list, and the drop-down shows up to 48
        // rows.
        patientPicker.setItems(CompletionUiManager.getInstance().patientItems(PatientCache.getInstance().getPatients(), false));
        patientPicker.setMaximumRows(48);
        // Doctor suggestions are built from the cached doctor list.
        doctorPicker.loadItems(false, CompletionUiManager.getInstance().toDoctorItems(PatientCache.getInstance().getDoctors()), true);
        // Registers this dialog with the session's listener table under key 1094, as the
        // RequestListener that receives designationEnterSuccessfully and designationEnterFailed.
        app.getListeners().put(1094, this);

        // Input caps: the temperature text is at most 6 characters, and the listed vitals get
        // upper limits. Height, amount and diastolic pressure get no cap here.
        tempField.setMaxLength(6);
        tempField.setMaxValue(200);
        bpSystolicField.setMaxValue(100);
        weightField.setMaxValue(200);
        pulseRateField.setMaxValue(100);
        heartBeatField.setMaxValue(200);
        sugarField.setMaxValue(100);

        // Default time shown until a reply or the type change sets another. It is read-only
        // because only type index 1 lets the user type a time.
        timeField.setText("09:00");
        timeField.setEditable(false);

        // Centres the dialog using the size that pack() computed in initComponents. This must come
        // after initComponents or the size would be zero.
        this.setLocation(ClientUtils.centerLocation(this.getSize()));
        setResizable(false);
        setVisible(true);
        // The SMS box uses the stored "Appointment_SMS" setting, falling back to the cache's SMS
        // flag. submitForm writes this setting back on each submit. The telephone box defaults to
        // false when "appointment_Bycall" is not stored.
        smsCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("Appointment_SMS", ClientDataCache.getInstance().isAppointmentSmsEnabled()));
        telephoneCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("appointment_Bycall", false));
        // Closing from the title bar skips cancelForm's confirmation. This listener still clears
        // the shared instance, while DISPOSE_ON_CLOSE disposes the window.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                instance = null;
            }
        });

    }

    /**
     * Creates every widget, fills texts and placeholders from the NbBundle resource keys, and
     * wires each listener to its handler method. It lays mainPanel out with GroupLayout and
     * finishes with pack(), which gives the dialog the size the constructor centres on.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        nameLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        dateField = new DateField();
        tempField = new PlaceholderField();
        timeLabel = new JLabel();
        timeField = new TimeField();
        scrollPane = new JScrollPane();
        notesEditor = new JEditorPane();
        heartBeatField = new PlaceholderField();
        weightField = new PlaceholderField();
        heightField = new PlaceholderField();
        sugarField = new PlaceholderField();
        pulseRateField = new PlaceholderField();
        amountField = new PlaceholderField();
        bpSystolicField = new PlaceholderField();
        patientPicker = new LookupField();
        referredByField = new PlaceholderField();
        separator = new JSeparator();
        sectionLabel = new JLabel();
        bpSeparatorLabel = new JLabel();
        bpDiastolicField = new PlaceholderField();
        dateLabel = new JLabel();
        doctorPicker = new LookupField();
        doctorLabel = new JLabel();
        smsCheckBox = new JCheckBox();
        typeComboBox = new JComboBox<>();
        feedbackCheckBox = new JCheckBox();
        telephoneCheckBox = new JCheckBox();
        testSuggestedField = new PlaceholderField();
        prevReportsButton = new JButton();
        symptomsButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Background colour of the dialog itself; mainPanel paints over most of it.
        setBackground(new Color(153, 204, 255));

        //======== mainPanel ========
        {
            // Titled border whose text comes from the bundle, in bold blue.
            mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));

            //---- nameLabel ----
            nameLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel1.text"));

            //---- submitButton ----
            submitButton.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.btnSubmit.text"));
            // Clicking the button and pressing Ctrl+S both end in submitForm.
            submitButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    submitButtonActionPerformed(e);
                }
            });

            //---- cancelButton ----
            cancelButton.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.btnCancel.text"));
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cancelButtonActionPerformed(e);
                }
            });

            //---- tempField ----
            tempField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtTemp.placeHolder"));
            // Temperature starts with a value from the bundle; resetForm later clears it to an
            // empty string.
            tempField.setValue(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtTemp.text_1"));

            //---- timeLabel ----
            timeLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel10.text"));

            //---- timeField ----
            timeField.addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent e) {
                    timeFieldFocusGained(e);
                }

                @Override
                public void focusLost(FocusEvent e) {
                    timeFieldFocusLost(e);
                }
            });

            //======== scrollPane ========
            {

                //---- notesEditor ----
                notesEditor.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtFir.border.title")));
                // "html" is not a registered content type, so the editor keeps its plain-text kit
                // and getText() in submitForm returns the notes as plain text.
                notesEditor.setContentType("html");
                notesEditor.setCursor(new Cursor(Cursor.TEXT_CURSOR));
                notesEditor.setMinimumSize(new Dimension(50, 14));
                notesEditor.setPreferredSize(new Dimension(50, 40));
                // Clicks on the notes editor go to txtFirMouseClicked, whose body is empty.
                notesEditor.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        txtFirMouseClicked(e);
                    }
                });
                // The notes editor sits in a scroll pane that the vertical layout holds at 102
                // pixels high.
                scrollPane.setViewportView(notesEditor);
                notesEditor.getAccessibleContext().setAccessibleDescription(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtFir.AccessibleContext.accessibleDescription"));
            }

            //---- heartBeatField ----
            heartBeatField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtHeartBeat.placeHolder"));

            //---- weightField ----
            weightField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtWeight.placeHolder"));

            //---- heightField ----
            heightField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtHeight.placeHolder"));

            //---- sugarField ----
            sugarField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtSugar.placeHolder"));

            //---- pulseRateField ----
            pulseRateField.setName("");
            pulseRateField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtPulseRate.placeHolder"));

            //---- amountField ----
            amountField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtAmount.placeHolder"));

            //---- bpSystolicField ----
            bpSystolicField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtBPFrom.placeHolder"));

            //---- patientPicker ----
            patientPicker.addSelectionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    patientPickerItemSelected(e);
                }
            });

            //---- referredByField ----
            referredByField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtRefBy.placeHolder"));

            //---- sectionLabel ----
            sectionLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
            sectionLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel13.text"));

            //---- bpSeparatorLabel ----
            bpSeparatorLabel.setFont(new Font("Tahoma", Font.BOLD, 24));
            bpSeparatorLabel.setHorizontalAlignment(SwingConstants.CENTER);
            bpSeparatorLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel2.text"));

            //---- bpDiastolicField ----
            bpDiastolicField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtBPTo.placeHolder"));

            //---- dateLabel ----
            dateLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel15.text"));

            //---- doctorPicker ----
            doctorPicker.addSelectionListener(new ActionListener() {
                // Doctor selection calls doctorPickerDidItemSelected, whose body is empty, so
                // picking a doctor does not refresh the time by itself.
                public void actionPerformed(ActionEvent e) {
                    doctorPickerDidItemSelected(e);
                }
            });

            //---- doctorLabel ----
            doctorLabel.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.jLabel16.text"));

            //---- smsCheckBox ----
            smsCheckBox.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.chkSms.text"));
            // The SMS box's handler is empty. Its state is only read and saved when the form is
            // submitted.
            smsCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    smsCheckBoxActionPerformed(e);
                }
            });

            //---- typeComboBox ----
            typeComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
                "OPD",
                "Medicine",
                "Service",
                "IPD"
            }));
            typeComboBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    typeComboBoxActionPerformed(e);
                }
            });

            //---- feedbackCheckBox ----
            feedbackCheckBox.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.chkFeedBack.text"));
            // Toggling feedback also enables or disables typing in the doctor picker.
            feedbackCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    feedbackCheckBoxActionPerformed(e);
                }
            });

            //---- telephoneCheckBox ----
            telephoneCheckBox.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.chkTelePhone.text"));
            // Saves the telephone choice as soon as it changes.
            telephoneCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    telephoneCheckBoxActionPerformed(e);
                }
            });

            //---- testSuggestedField ----
            testSuggestedField.setBackground(new Color(227, 227, 227));
            testSuggestedField.setPlaceholder(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.txtTestSuggested.placeHolder"));
            // Key presses in the tests field go to testSuggestedFieldKeyPressed, whose body is
            // empty.
            testSuggestedField.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    testSuggestedFieldKeyPressed(e);
                }
            });

            //---- prevReportsButton ----
            prevReportsButton.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.btnPrevReports.text"));
            // Despite the label key, this button uploads a file chosen by the user for the
            // selected patient.
            prevReportsButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    prevReportsButtonActionPerformed(e);
                }
            });

            //---- symptomsButton ----
            symptomsButton.setText(NbBundle.getMessage(AppointmentDialog.class, "Appointment_Dialog.btnSymptoms.text"));
            // Opens the body-parts dialog that supplies the symptoms list.
            symptomsButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    symptomsButtonActionPerformed(e);
                }
            });

            // Horizontal layout rows from top to bottom: patient and feedback; section label and
            // separator; doctor and telephone; date, time and type; temperature, weight, height
            // and amount; sugar, pressure, pulse and heartbeat; notes; referred-by, SMS and the
            // two buttons; tests, submit and cancel.
            GroupLayout jPanel1Layout = new GroupLayout(mainPanel);
            mainPanel.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(referredByField, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(smsCheckBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(symptomsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(prevReportsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(sectionLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(separator))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addGap(2, 2, 2)
                                                .addComponent(sugarField, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(tempField, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                                        .addComponent(weightField, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(heightField, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
                                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                                        .addComponent(bpSystolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(bpSeparatorLabel, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(4, 4, 4)
                                                        .addComponent(bpDiastolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(timeLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(timeField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                        .addComponent(pulseRateField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(heartBeatField, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(telephoneCheckBox)
                                                        .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(nameLabel)
                                            .addComponent(doctorLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                        .addGap(22, 22, 22)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(doctorPicker, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(patientPicker, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(feedbackCheckBox)))))
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(testSuggestedField, GroupLayout.PREFERRED_SIZE, 327, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(cancelButton)))
                        .addContainerGap())
            );
            // The vertical groups mirror those rows. Most rows are centre-aligned, and the
            // temperature row is baseline-aligned.
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(nameLabel)
                            .addComponent(patientPicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(feedbackCheckBox))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sectionLabel))
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(doctorLabel)
                            .addComponent(doctorPicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(telephoneCheckBox))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(timeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(timeLabel)
                            .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateLabel)
                            .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(tempField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(weightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(heightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(sugarField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pulseRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bpSystolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bpSeparatorLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bpDiastolicField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(heartBeatField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(referredByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(smsCheckBox)
                            .addComponent(prevReportsButton)
                            .addComponent(symptomsButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(testSuggestedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(submitButton)
                            .addComponent(cancelButton))
                        .addContainerGap())
            );
        }

        // The content pane holds only mainPanel at its preferred width. With setResizable(false)
        // in the constructor, the packed size is the final size.
        GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }

    /**
     * Goes through the confirmation in cancelForm rather than disposing directly.
     */
    private void cancelButtonActionPerformed(ActionEvent e) {
        cancelForm();

    }


    private void submitButtonActionPerformed(ActionEvent e) {

        submitForm();
    }

    /**
     * Focus highlight for the read-only or editable time field.
     */
    private void timeFieldFocusGained(FocusEvent e) {
        ColorPalette.highlight(timeField, true);
    }

    /**
     * Reformats whatever was typed when focus leaves. The text that submitForm later splits on ':'
     * and converts to minutes is therefore the formatted form.
     */
    private void timeFieldFocusLost(FocusEvent e) {
        ColorPalette.unhighlight(timeField, true);
        timeField.setText(TimeTextFormatter.format(timeField.getText()));
    }

    /**
     * Selecting any entry enables submit again, even after a send disabled it. A null selection
     * skips the cancelled-appointments query and feedback, but the time is still refreshed.
     */
    private void patientPickerItemSelected(ActionEvent e) {
        submitButton.setEnabled(true);
        Patient patient = (Patient) patientPicker.getSelectedItem();
        if (patient != null) {
            // ask the server for this patient's cancelled appointments
            AppointmentQuery query = new AppointmentQuery();
            query.setQueryType("APPOINTMENT_CANCEL");
            query.setReferenceId(patient.getId());
            query.setModuleName("CLINIC");
            app.send(query);
            // Feedback is scheduled only while the feedback box is ticked at the moment of
            // selection, with the patient id and the arguments true and 1.
            if (feedbackCheckBox.isSelected()) {
                FeedbackManager.getInstance().scheduleFeedback(patient.getId(), true, 1);
            }
        }
        // Refreshes the time for the current type and doctor, since a new patient does not change
        // the slot rules.
        updateAppointmentTime();
    }

    private void txtFirMouseClicked(MouseEvent e) {
    }

    private void smsCheckBoxActionPerformed(ActionEvent e) {
    }

    /**
     * Changing the type needs doctor text first. Without it a message is shown and the time is
     * left untouched, but the new type stays selected.
     */
    private void typeComboBoxActionPerformed(ActionEvent e) {
        if (doctorPicker.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(this, "Select A Doctor");
            return;
        }
        updateAppointmentTime();
    }

    /**
     * The doctor picker accepts typing only while feedback is ticked.
     */
    private void feedbackCheckBoxActionPerformed(ActionEvent e) {
        this.doctorPicker.setInputEnabled(feedbackCheckBox.isSelected());
    }

    /**
     * Unlike SMS, which is saved only on submit, the telephone choice is stored at once in the
     * table bundle.
     */
    private void telephoneCheckBoxActionPerformed(ActionEvent e) {
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), telephoneCheckBox.isSelected(), "appointment_Bycall");
    }

    /**
     * Requires a selected patient, then lets the user choose a file. A null from the chooser shows
     * an error. A chosen file is encoded; if encoding returns null, nothing is sent and no message
     * appears.
     */
    private void prevReportsButtonActionPerformed(ActionEvent e) {
        if (this.patientPicker.getSelectedItem() == null) {
            MessageDialogs.showMessage(null, "Select Patient First.");
            return;
        }
        Vector ids = new Vector();
        Patient patient = (Patient) this.patientPicker.getSelectedItem();
        // The patient id is sent twice, in the ids vector and as patientId.
        ids.add(Long.valueOf(patient.getId()));
        File file = AttachmentChooser.getInstance().chooseFile();
        if (file != null) {
            FileUploadMessage message = new FileUploadMessage();
            // Category 1333 is sent unchanged with each upload.
            message.setCategory(1333L);
            String content = ClientUtils.getInstance().encodeFile(file.getAbsolutePath(), true);
            if (content != null) {
                // The encoded file content travels in the message's oldName field, dated with the
                // dialog's appointment date, not today.
                message.setOldName(content);
                message.setDate(ClientUtils.toSqlDate(dateField.getDate()));
                message.setIds(ids);
                message.setPatientId(patient.getId());
                message.setCommand("PATIENT_FILE");
                message.setModuleName("CLINIC");
                app.send(message);
            }
        } else {
            MessageDialogs.showMessage(null, "Error in File.");
        }
    }

    private void symptomsButtonActionPerformed(ActionEvent e) {
        // A dialog is created only when none is open. On the first visit an empty vector is
        // assigned. Later visits pass the previously chosen parts so they appear selected.
        if (this.bodyPartsDialog == null) {
            this.bodyPartsDialog = new BodyPartsDialog(new BodyPartSelectionListener(this));
            if (this.bodyParts == null) {
                this.bodyParts = new Vector<>();
            } else {
                this.bodyPartsDialog.setSelectedParts(this.bodyParts);
            }
            // Clearing the field on close lets the next click create a new dialog; the chosen
            // parts stay in bodyParts.
            this.bodyPartsDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    bodyPartsDialog = null;
                }
            });
        }
    }

    /**
     * Clears both requests, every vital, the notes, the patient text, the tests, the body parts
     * and the time. Doctor, date, type and the check boxes are kept, so a following booking for
     * the same doctor and day only needs a new patient.
     */
    private void resetForm() {

        this.currentRequest = null;
        this.originalRequest = null;
        tempField.setValue("");
        amountField.setValue("");
        bpSystolicField.setValue("");
        bpDiastolicField.setValue("");
        notesEditor.setText("");
        heartBeatField.setValue("");
        heightField.setValue("");
        pulseRateField.setValue("");
        referredByField.setValue("");
        sugarField.setValue("");
        weightField.setValue("");
        this.patientPicker.setSelectedText("");
        testSuggestedField.setValue("");
        this.bodyParts = null;
        timeField.setText("09:00");
    }

    /**
     * Only a yes answer closes the dialog. The shared instance is cleared before dispose, so
     * getInstance will not return this disposed dialog; the fields are then reset.
     */
    final void cancelForm() {
        int result = MessageDialogs.confirm(this, "Do you want to Close this form. ", "Cancel");
        if (result == JOptionPane.YES_OPTION) {
            instance = null;
            this.dispose();
            resetForm();
        }
    }

    /**
     * Validates in a fixed order, and the first failure shows a message and returns with nothing
     * sent. It then builds or updates the request, rechecks the slot and sends it. Finally it
     * disables submit, remembers the request, saves the SMS setting and may send a fee voucher.
     */
    final void submitForm() {
        // The typed patient text must be non-blank and must also match a real picker item. Typed
        // text alone is rejected by the second check.
        if (patientPicker.getSelectedText().trim().equals("")) {
            MessageDialogs.showMessage(this, "Patient name cannot be left empty.");
            this.patientPicker.requestFocus();
            return;
        } else if (patientPicker.getSelectedItem() == null) {
            MessageDialogs.showMessage(this, "Select Patient First.");
            this.patientPicker.requestFocus();
            return;
        } else if (typeComboBox.getSelectedIndex() < 0) {
            MessageDialogs.showMessage(this, "Appointment Type Not Valid");
            return;
        } else if (typeComboBox.getSelectedIndex() != 1 && (timeField.getText().isEmpty() || timeField.getText().trim().length() == 0)) {
            MessageDialogs.showMessage(this, "Appointment Time Can not Empty");
            return;
        }
        // Assumes the time text has hour and minute around a colon. For "14:30" this gives hour 14
        // and minute 30.
        String[] times = timeField.getText().split(":");
        Date time = dateField.getDate();

        // The back-date check runs only when the date or time changed, so an existing appointment
        // in the past can still be edited. Date.getYear counts from 1900, hence the added 1900;
        // getMonth is zero-based like GregorianCalendar. compareTo gives -1 only when the slot is
        // strictly before now.
        if (typeComboBox.getSelectedIndex() != 1 && isSlotChanged()) {
            GregorianCalendar calendar = new GregorianCalendar(time.getYear() + 1900, time.getMonth(),
                    time.getDate(), Integer.valueOf(times[0]), Integer.valueOf(times[1]), 0);
            int dateResult = calendar.getTime().compareTo(new Date());
            if (dateResult == -1) {
                MessageDialogs.showMessage(this, "Back Date Entry Not Allowed");
                dateField.requestFocus();
                return;
            }
        }
        // Blood pressure must be given as both values or neither; one side alone is refused.
        if (bpSystolicField.getValue().trim().length() > 0 && (bpDiastolicField.getValue().isEmpty() || bpDiastolicField.getValue().trim().length() == 0)) {
            MessageDialogs.showMessage(this, "Bp Diastolic Can not Empty");
            return;
        } else if (bpDiastolicField.getValue().trim().length() > 0 && (bpSystolicField.getValue().isEmpty() || bpSystolicField.getValue().trim().length() == 0)) {
            MessageDialogs.showMessage(this, "Bp Systolic Can not Empty");
            return;
        } else if (this.doctorPicker.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(this, "Select A Doctor");
            return;
        } else if (doctorPicker.getSelectedItem() == null) {
            MessageDialogs.showMessage(null, "Please Select valid Doctor First");
            this.doctorPicker.requestFocus();
            return;
        }

        Appointment request;
        // Modify mutates currentRequest, which loadAppointment must have set, while
        // originalRequest keeps the loaded values. A new request gets the body parts only when at
        // least one was chosen.
        if (submitButton.getText().equals("Modify")) {
            request = this.currentRequest;
            request.setCommand("UPDATE_APPT");
        } else {
            request = new Appointment();
            request.setCommand("CREATE_APPT");
            if (this.bodyParts != null && this.bodyParts.size() > 0) {
                Hashtable extra = new Hashtable();
                extra.put("BodyPart", this.bodyParts);
                request.setExtra(extra);
            }
        }
        request.setModuleName("CLINIC");
        // The type is the combo index, 0 to 3, in the order of the combo model.
        request.setType(typeComboBox.getSelectedIndex());
        request.setPatientId(((Patient) patientPicker.getSelectedItem()).getId());
        request.setTemperature(ValueFormatter.parseDecimal(tempField.getValue()));
        request.setHeartBeat(ValueFormatter.parseDecimal(heartBeatField.getValue()));
        // Sugar, pulse and both pressure values go through longValue, so only whole numbers are
        // sent. Temperature, heartbeat, weight, height and amount keep their decimal form.
        request.setSugar(ValueFormatter.parseDecimal(sugarField.getValue()).longValue());
        request.setPulseRate(ValueFormatter.parseDecimal(pulseRateField.getValue()).longValue());
        request.setBpSystolic(ValueFormatter.parseDecimal(bpSystolicField.getValue()).longValue());
        request.setBpDiastolic(ValueFormatter.parseDecimal(bpDiastolicField.getValue()).longValue());
        request.setWeight(ValueFormatter.parseDecimal(weightField.getValue()));
        request.setHeight(ValueFormatter.parseDecimal(heightField.getValue()));
        request.setAmount(ValueFormatter.parseDecimal(amountField.getValue()));
        request.setNotes(notesEditor.getText());
        // Time is sent as minutes from DateTimeUtils.toMinutes. That is the same unit
        // isSlotChanged compares and setSlotDuration writes.
        request.setTime(DateTimeUtils.toMinutes(timeField.getText()));
        request.setDate(ClientUtils.toSqlDate(dateField.getDate()));
        request.setReferredBy(referredByField.getValue());
        request.setDoctorId(((Doctor) doctorPicker.getSelectedItem()).getId());
        // The SMS choice is sent as backgroundTask. designationEnterSuccessfully sends the text
        // message only when the response carries that flag.
        request.setBackgroundTask(smsCheckBox.isSelected());
        request.setByCall(telephoneCheckBox.isSelected());
        // Suggested tests are sent in the oldName field; an empty field is sent as "".
        request.setOldName(testSuggestedField.getValue().isEmpty() ? "" : testSuggestedField.getValue());
        // The cached slot check needs the date, doctor and minutes already on the request, so it
        // runs after they are set. As with the back-date check, Medicine and unchanged Modify
        // slots skip it.
        if (typeComboBox.getSelectedIndex() != 1 && isSlotChanged()) {
            if (!PatientCache.getInstance().isSlotValid(request.getDate(), request.getDoctorId(), request.getTime())) {
                MessageDialogs.showMessage(null, "Apointment Slot Invalid.");
                return;
            }
        }
        // From here the appointment is out. Submit stays disabled until a callback or a patient
        // selection enables it again. currentRequest becomes the sent request, which the success
        // callback prints.
        app.send(request);
        this.submitButton.setEnabled(false);
        this.currentRequest = request;
        // The SMS choice is stored on every submit and becomes the default for the next dialog.
        SettingsStore.getInstance().setTableBundleFlag("Appointment_SMS", smsCheckBox.isSelected());
        // The doctor is read again here for the fee voucher.
        Doctor doctor = (Doctor) doctorPicker.getSelectedItem();
        if (doctor == null) {
            MessageDialogs.showMessage(null, "Please Select valid Doctor First");
            this.doctorPicker.requestFocus();
            this.doctorPicker.textField.selectAll();
            return;
        }
        // A voucher is built only when the doctor has both a positive account id and a positive
        // fee account id and the amount parses to more than zero. For an amount of 500, one credit
        // entry of 500 goes against the fee account.
        if ((doctor.getAccountId() > 0) && (doctor.getFeeAccountId() > 0)
                && (conversions.parseAmount(amountField.getValue()).doubleValue() > 0)) {

            LedgerAccount appointmentAccount = app.getAccount(doctor.getFeeAccountId());
            LedgerAccount doctorAccount = app.getAccount(doctor.getAccountId());
            Vector entries = new Vector();
            JournalEntry accountingEntry = new JournalEntry();
            accountingEntry.setAccountName(appointmentAccount.getName());
            accountingEntry.setAmount(conversions.parseAmount(amountField.getValue()).abs());
            accountingEntry.setAccountCode(appointmentAccount.getCode());
            accountingEntry.setAccountType(BillCalculator.getInstance().getAccountType(appointmentAccount));
            accountingEntry.setEntryType("C");
            accountingEntry.setAccountCode(null);
            // The entry's head code is the patient id, unless the doctor's account is a cash
            // account, in which case the default head code from Config replaces it.
            accountingEntry.setHeadCode(((Patient) patientPicker.getSelectedItem()).getId());

            VoucherMessage voucher = new VoucherMessage();
            if (BillCalculator.getInstance().isCashAccount(doctorAccount.getCode())) {
                accountingEntry.setHeadCode(Config.getDefaultHeadCode());
            }

            entries.add(accountingEntry);

            // The voucher's oldName carries the parsed amount as text, and its date is the
            // appointment date.
            voucher.setOldName(conversions.parseAmount(amountField.getValue()).toString());
            voucher.setVoucherDate(ClientUtils.toSqlDate(dateField.getDate()));
            // Type "B" is used when the doctor's account group belongs to group 14 or 46; any
            // other group gives type "C".
            if (ClientDataCache.getInstance().getMenuState().belongsToGroup(doctorAccount.getGroupId(), 14L)
                    || ClientDataCache.getInstance().getMenuState().belongsToGroup(doctorAccount.getGroupId(), 46L)) {
                voucher.setVoucherType("B");
            } else {
                voucher.setVoucherType("C");
            }
            // The voucher is marked for automatic posting in the FIN module. It is sent right
            // after the appointment, without waiting for the appointment reply.
            voucher.setEntryKind("R");
            voucher.setAccountCode(doctorAccount.getCode());
            voucher.setAutoPost(true);
            voucher.setEntries(entries);
            voucher.setModuleName("FIN");

            app.send(voucher);
        }

    }

    /**
     * Returns false only in Modify mode when originalRequest exists and both its date and its
     * minutes equal the fields. For example, a loaded time of 600 minutes with the field still
     * showing that time and the same date gives false. New appointments, and Modify without an
     * original, always count as changed.
     */
    private boolean isSlotChanged() {
        if (submitButton.getText().equals("Modify")) {
            if (originalRequest != null) {
                if (!(originalRequest.getDate().compareTo(ClientUtils.toSqlDate(dateField.getDate())) == 0
                        && originalRequest.getTime() == DateTimeUtils.toMinutes(timeField.getText()))) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    private void testSuggestedFieldKeyPressed(KeyEvent e) {
    }

    /**
     * Type index 1 gets the current time and an editable field, with no server query. Any other
     * type makes the field read-only and, when a doctor is selected, asks for that doctor's times
     * on a one-day range where from and to are the same date. Without a doctor, nothing is sent
     * and the time stays as it was.
     */
    final void updateAppointmentTime() {
        if (typeComboBox.getSelectedIndex() == 1) {
            timeField.setText(DateTimeUtils.currentTime());
            timeField.setEditable(true);
            return;
        }
        timeField.setEditable(false);
        Doctor doctor = (Doctor) doctorPicker.getSelectedItem();
        if (doctor != null) {
            AppointmentQuery query = new AppointmentQuery();
            query.setQueryType("APPOINTMENT_TIME");
            query.setToDate(ClientUtils.toSqlDate(dateField.getDate()));
            query.setFromDate(ClientUtils.toSqlDate(dateField.getDate()));
            query.setReferenceId(doctor.getId());
            query.setModuleName("CLINIC");
            app.send(query);

        }
    }

    @Override
    public void designationEnterSuccessfully(DesignationResponse resp) {
        // Relies on the patient and doctor pickers still holding their selection when the reply
        // arrives, because the SMS branch reads from both.
        Patient p = (Patient) patientPicker.getSelectedItem();
        Doctor doc = (Doctor) doctorPicker.getSelectedItem();
        // The text message is sent only when the response asks for it. It combines patient name
        // and mobile, the formatted date with the time slot, the company name and the doctor name,
        // and is addressed by patient id.
        if (resp != null && resp.isBackgroundTask()) {
            long patientId = p.getId();
            String patientName = p.getName();
            String patientMobile = p.getMobile();
            String appointmentTime = conversions.formatDate(resp.getFy_from_date()) + " " + resp.getTimeSlot();
            String companyName = ClientDataCache.getInstance().getCompanyInfo().getName();
            String doctorName = doc.getName();
            ClientDataCache.getInstance().getCompanyInfo().getPhone();
            MessageSender.getInstance().send(patientId, MessageSender.getInstance().formatAppointmentMessage(patientName,
                    patientMobile, appointmentTime, companyName, doctorName));
        }
        // Printing uses currentRequest, so it must happen before resetForm clears that field.
        // Answering yes keeps the dialog open for the next booking. Any other answer clears the
        // shared instance and disposes the dialog.
        int returnValue = MessageDialogs.confirm(this, "Appointment Registered Successfully \n Do you want to Print. ", "Success..");
        if (returnValue == JOptionPane.YES_OPTION) {
            if (currentRequest != null) {
                ClinicReportPrinter appSlip = new ClinicReportPrinter(this.currentRequest);
                appSlip.printAppointment();
            } else {
                MessageDialogs.showMessage(this, "Error in getting Appointment Detail. \n Please re try from Appointment Report ");
            }

        } else {
            instance = null;
            this.dispose();
        }
        // In both cases the form is cleared, submit is enabled again and focus returns to the
        // patient picker.
        resetForm();
        submitButton.setEnabled(true);
        patientPicker.requestFocus();
    }

    /**
     * A failure only enables submit again. All fields and currentRequest stay as they were, so the
     * user can correct the form and resend.
     */
    @Override
    public void designationEnterFailed(DesignationResponse resp) {
        submitButton.setEnabled(true);
    }

    private void doctorPickerDidItemSelected(ActionEvent e) {

    }

    /**
     * Requires a selected doctor, whose id goes to the shared SlotsDialog together with the
     * dialog's date and the given slot vector. The slots dialog is then centred and shown.
     */
    public final void showAvailableSlots(Vector slots) {
        SlotsDialog slotsDialog = SlotsDialog.getInstance();
        slotsDialog.setSlots(((Doctor) doctorPicker.getSelectedItem()).getId(), dateField.getDate(), slots);
        slotsDialog.setLocation(ClientUtils.centerLocation(slotsDialog.getSize()));
        slotsDialog.setTitle("Available Slots Detail");
        slotsDialog.setVisible(true);
    }

    /**
     * Despite the name, the value is used as the appointment's time in minutes. In "Modify" mode
     * it is also written into currentRequest.
     */
    public final void setSlotDuration(int duration) {
        // originalRequest is not changed here, so in Modify mode isSlotChanged compares the new
        // minutes with the loaded ones and treats a moved slot as changed.
        timeField.setMinutes(duration);
        if (submitButton.getText().equals("Modify")) {
            currentRequest.setTime(duration);
        }
    }

    /**
     * An empty vector does nothing. Otherwise it builds an HTML question listing each cancelled
     * appointment, numbered from 1, as formatted date, raw time value in brackets and doctor name.
     * Any answer but yes clears the form, including the chosen patient.
     */
    public final void confirmCancelledAppointments(Vector<Appointment> appointments) {
        if (!appointments.isEmpty()) {
            StringBuilder builder = new StringBuilder("<html>Cancelled Appointments <br> ");
            for (int i = 0; i < appointments.size(); i++) {
                Appointment appointment = appointments.elementAt(i);
                builder.append(i + 1).append(" ").append(conversions.formatDate(appointment.getDate())).append(" (").append(appointment.getTime()).append(") ").append(PatientCache.getInstance().getDoctorName(appointment.getDoctorId())).append("<br>");
            }
            builder.append("Do you want to make the Appointment ? </html>");
            int status = MessageDialogs.ask(this, builder.toString(), "Confirm");
            if (status != JOptionPane.YES_OPTION) {
                this.resetForm();
            }
        }
    }

    /**
     * Switches the dialog into Modify mode for the given request. A deep copy is taken before any
     * field changes so isSlotChanged has the untouched values, then each field is filled from the
     * request. The time is written after the type selection, so a time set while the type changes
     * is replaced by the stored one.
     */
    public final void loadAppointment(Appointment request) {
        this.currentRequest = request;
        this.originalRequest = ClientUtils.deepCopy(request);
        submitButton.setText("Modify");
        typeComboBox.setSelectedIndex((int) request.getType());
        // Decimal values pass through orZero, so a missing value is shown as zero. The
        // whole-number values are turned into text and reparsed with parseDecimal.
        tempField.setValue(ValueFormatter.orZero(request.getTemperature()).toString());
        heartBeatField.setValue(ValueFormatter.orZero(request.getHeartBeat()).toString());
        sugarField.setValue(ValueFormatter.parseDecimal("" + request.getSugar()).toString());
        pulseRateField.setValue(ValueFormatter.parseDecimal("" + request.getPulseRate()).toString());
        bpSystolicField.setValue(ValueFormatter.parseDecimal("" + request.getBpSystolic()).toString());
        bpDiastolicField.setValue(ValueFormatter.parseDecimal("" + request.getBpDiastolic()).toString());
        weightField.setValue(ValueFormatter.orZero(request.getWeight()).toString());
        heightField.setValue(ValueFormatter.orZero(request.getHeight()).toString());
        amountField.setValue(ValueFormatter.orZero(request.getAmount()).toString());
        notesEditor.setText(request.getNotes());
        timeField.setText(DateTimeUtils.getInstance().formatTime(request.getTime()));
        java.sql.Date d = request.getDate();
        dateField.setDate(d);
        referredByField.setValue(request.getReferredBy());
        smsCheckBox.setSelected(request.isBackgroundTask());
        telephoneCheckBox.setSelected(request.isByCall());
        // The doctor is looked up in the cache by id, and the picker text is set as "code # name".
        // A doctor missing from the cache leaves the picker as it was.
        Doctor doc = PatientCache.getInstance().getDoctors().find(Long.valueOf(request.getDoctorId()));
        if (doc != null) {
            doctorPicker.setSelectedText(doc.getCode() + " # " + doc.getName());
        }

        // The patient is selected as an item rather than as text, so submitForm's selected-item
        // check passes. A patient missing from the cache leaves the picker unchanged.
        Patient pt = (Patient) PatientCache.getInstance().getPatients().find(Long.valueOf(request.getPatientId()));
        if (pt != null) {
            patientPicker.selectItem(pt);
        }

        // Both pickers accept typing only when the request's getRows() is 0; any other value locks
        // patient and doctor for this edit.
        doctorPicker.setInputEnabled(request.getRows() == 0);
        patientPicker.setInputEnabled(request.getRows() == 0);
    }

}
