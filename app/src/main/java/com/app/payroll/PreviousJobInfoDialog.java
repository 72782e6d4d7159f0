/*
 * Collects a person's previous jobs through a form and shows them in a read-only eight-column
 * table, with the dialog serving as the table's own data provider over the previousJobs Vector.
 * setMode should run first, because it fills the designation and status choices and its value
 * decides how saving and deleting work. In NEW_PERSON mode, saveRecord and the Delete handler edit
 * the local list, and each add hands the whole list to PersonnelInfoDialog. In any other mode they
 * build messages for PayrollManager instead, and a saved job needs personRecord, set by setRecord
 * or loadRecords, for its person id. In those modes the list itself changes only through
 * loadRecords, updatePreviousJob and setJobList. getValueAt reads rows from previousJobs by index.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MasterData;
import com.as.common.Message;
import com.as.common.messages.IdListRequest;
import com.as.common.messages.PreviousJobInfo;
import com.as.common.messages.ServerRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * This dialog enters and lists a person's earlier jobs. It either collects them locally for a
 * person not yet saved (NEW_PERSON) or sends each one through PayrollManager for an existing
 * person.
 */
public final class PreviousJobInfoDialog extends JDialog implements ReportTableModel {

	/**
	 * Receives every message built here outside NEW_PERSON mode: the job records from saveRecord
	 * and the id-list delete requests from deleteButtonActionPerformed.
	 */
	private final PayrollManager callback;
	/**
	 * The session's formatter, used when the record is built; the salary check before that uses
	 * ValueFormatter's static methods, so the checked value and the stored value come from
	 * separate parses of the same text.
	 */
	private final ValueFormatter converter;
	/**
	 * The rows shown in the table, in display order; getValueAt reads them by index, and each
	 * change in this class is followed by a recordTable.setRows call. In NEW_PERSON mode it can be
	 * the very Vector a caller passed to setJobList.
	 */
	Vector previousJobs;	
	/**
	 * The person whose jobs are listed, set by setRecord or loadRecords; saveRecord copies its
	 * person id onto each job sent outside NEW_PERSON mode.
	 */
	private ServerRequest personRecord;
	/**
	 * Compared as an exact string: only NEW_PERSON selects local handling in saveRecord,
	 * deleteButtonActionPerformed and setJobList, and any other value, including null, takes the
	 * server path.
	 */
	String mode;
	private JButton addButton;
	private JButton addressButton;
	/** The previous employer's address as edited through the Address button. */
	com.as.common.messages.Address employerAddress;
	private JButton cancelButton;
	private JButton deleteButton;
	private LookupField combCadre;
	private LookupField combClass;
	/**
	 * Its selected text, not an id, is stored as the job's designation; setMode fills it with
	 * MasterData's designation names.
	 */
	private LookupField combDesignation;
	private LookupField combEmployeeType;
	private LookupField combGrading;
	private LookupField combInitialDesignation;
	private LookupField combService;
	private LookupField combSourceOfAppointment;
	/**
	 * Offers only Leave and Terminate once setMode has run; the chosen text is turned into a
	 * reason code when the record is built.
	 */
	private LookupField combStatus;
	private LookupField combSubDesignation;
	private LookupField combModeOfRecruitment;
	/**
	 * Compared with endDate in saveRecord, where the start must be strictly earlier than the end
	 * for the save to go ahead.
	 */
	private DateField startDate;
	private DateField endDate;
	/**
	 * Copied onto the record as is, with no check against the job's start or end date.
	 */
	private DateField seniorityDate;
	private JLabel modeOfRecruitmentLabel;
	private JLabel videOrderNumberLabel;
	private JLabel initialDesignationLabel;
	private JLabel subDesignationLabel;
	private JLabel employeeTypeLabel;
	private JLabel cadreLabel;
	private JLabel serviceLabel;
	private JLabel gradingLabel;
	private JLabel appointingAuthorityLabel;
	private JLabel sourceOfAppointmentLabel;
	private JLabel seniorityYearLabel;
	private JLabel numberLabel;
	private JLabel divisionLabel;
	private JLabel classLabel;
	private JLabel designationLabel;
	private JLabel startingDateLabel;
	private JLabel endingDateLabel;
	private JLabel salaryLabel;
	private JLabel jobStatusLabel;
	private JLabel reasonOfLivingLabel;
	private JLabel employerNameLabel;	
	private JPanel mainPanel;
	private JScrollPane reasonScrollPane;
	private JTextField designationTextField;
	/**
	 * Displays previousJobs through this dialog's ReportTableModel methods; delete reads the
	 * selected row objects from it and setJobList reads its current rows.
	 */
	DataTablePanel recordTable;
	private JTextArea reasonTextArea;
        private JTextField appointmentAuthorityField;
        private JTextField divisionField;
        private JTextField employerNameField;
        private JTextField numberField;
        /**
         * Must parse to an amount that compareAmounts ranks above null, or saveRecord stops with
         * focus here.
         */
        private JTextField salaryField;
        private JTextField videOrderNumberField;

    /**
     * The owner is the session's main frame. The date utilities come from the same session, so
     * amount parsing follows the client settings.
     */
    public PreviousJobInfoDialog(final PayrollManager callback) {
        // The session's main frame becomes the owner, so this dialog is tied to that window rather
        // than standing alone.
        super(ClientDataCache.getInstance().getFrame());
        this.callback = callback;
        // Taken once and kept for the dialog's lifetime; the salary conversion in saveRecord is
        // its only use here.
        this.converter = ClientDataCache.getInstance().getDateUtils();
        // Must run before the key bindings and table set-up below, since they call methods on the
        // buttons, fields and table that initComponents creates.
        initComponents();
        // Ctrl+S saves from anywhere in the window. Focus moves to Add first so that a field still
        // being edited loses focus before its value is read.
        final KeyStroke saveKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
        final ActionListener saveListener = event -> {
            addButton.requestFocus();
            saveRecord();
        };
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire whichever child has focus, not only when
        // Add has focus.
        addButton.registerKeyboardAction(saveListener, saveKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W asks for confirmation before closing, the same as the Cancel button.
        final KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        final ActionListener cancelListener = event -> confirmClose();
        cancelButton.registerKeyboardAction(cancelListener, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        setTitle("Previous job Info : www.payroll-suite.example");
        // Starts empty; saveRecord trims this text, so an untouched reason is stored as an empty
        // string.
        reasonTextArea.setText("");
        // previousJobs is still null here because no field initializer sets it. The table needs a
        // non-null list before setRecords.
        if (previousJobs == null) {
            previousJobs = new Vector();
        }
        // The dialog is its own table data provider. Column names, types and cell values come from
        // the overrides below.
        recordTable.setDataProvider(this);
        // Starts the table on the empty list; later additions and removals in this class are each
        // followed by another setRows call.
        recordTable.setRows(previousJobs);
        // Delete stays hidden until setJobList runs in NEW_PERSON mode.
        deleteButton.setVisible(false);
        // Start and end dates can only be chosen through the picker, not typed.
        startDate.setEditable(false);
        endDate.setEditable(false);
    }

    /**
     * Creates every control, gives each its label text and component name, attaches listeners to
     * the four buttons and lays the form out with GroupLayout; it runs once, from the constructor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All controls are created before any layout group is built, because the groups below
        // refer to each of them.
        mainPanel = new JPanel();
        employerNameLabel = new JLabel();
        employerNameField = new JTextField();
        designationLabel = new JLabel();
        designationTextField = new JTextField();
        combDesignation = new LookupField();
        startDate = new DateField();
        endDate = new DateField();
        startingDateLabel = new JLabel();
        endingDateLabel = new JLabel();
        salaryLabel = new JLabel();
        salaryField = new JTextField();
        jobStatusLabel = new JLabel();
        reasonOfLivingLabel = new JLabel();
        reasonScrollPane = new JScrollPane();
        reasonTextArea = new JTextArea();
        combStatus = new LookupField();
        recordTable = new DataTablePanel();
        addButton = new JButton();
        deleteButton = new JButton();
        cancelButton = new JButton();
        modeOfRecruitmentLabel = new JLabel();
        combModeOfRecruitment = new LookupField();
        classLabel = new JLabel();
        combClass = new LookupField();
        videOrderNumberLabel = new JLabel();
        videOrderNumberField = new JTextField();
        initialDesignationLabel = new JLabel();
        combInitialDesignation = new LookupField();
        subDesignationLabel = new JLabel();
        combSubDesignation = new LookupField();
        combEmployeeType = new LookupField();
        employeeTypeLabel = new JLabel();
        cadreLabel = new JLabel();
        combCadre = new LookupField();
        serviceLabel = new JLabel();
        combService = new LookupField();
        gradingLabel = new JLabel();
        combGrading = new LookupField();
        appointingAuthorityLabel = new JLabel();
        appointmentAuthorityField = new JTextField();
        sourceOfAppointmentLabel = new JLabel();
        combSourceOfAppointment = new LookupField();
        seniorityYearLabel = new JLabel();
        numberLabel = new JLabel();
        numberField = new JTextField();
        divisionLabel = new JLabel();
        divisionField = new JTextField();
        addressButton = new JButton();
        seniorityDate = new DateField();

        // Closing through the window frame disposes at once, without the confirmation that Cancel
        // and Ctrl+W show.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        mainPanel.setName("jPanel1"); // NOI18N

        employerNameLabel.setText("Employer Name");
        employerNameLabel.setName("jLabel2"); // NOI18N

        employerNameField.setName("txtEmployerName"); // NOI18N

        designationLabel.setText("Designation ");
        designationLabel.setName("jLabel3"); // NOI18N

        designationTextField.setText("jTextField2");
        designationTextField.setName("jTextField2"); // NOI18N

        combDesignation.setName("combDesignation"); // NOI18N

        startDate.setName("dateControl1"); // NOI18N

        endDate.setName("dateControl2"); // NOI18N

        startingDateLabel.setText("Starting Date");
        startingDateLabel.setName("jLabel4"); // NOI18N

        endingDateLabel.setText("Ending Date");
        endingDateLabel.setName("jLabel5"); // NOI18N

        salaryLabel.setText("Salary");
        salaryLabel.setName("jLabel6"); // NOI18N

        salaryField.setName("txtSalary"); // NOI18N

        jobStatusLabel.setText("Job Status");
        jobStatusLabel.setName("jLabel7"); // NOI18N

        reasonOfLivingLabel.setText("Reason Of Living");
        reasonOfLivingLabel.setName("jLabel8"); // NOI18N

        reasonScrollPane.setName("jScrollPane1"); // NOI18N

        // Twenty columns by five rows only sets the area's preferred size; the layout below fixes
        // the scroll pane at 77 pixels high.
        reasonTextArea.setColumns(20);
        reasonTextArea.setRows(5);
        reasonTextArea.setName("textReasonOfLeaving"); // NOI18N
        reasonScrollPane.setViewportView(reasonTextArea);

        combStatus.setName("combStatus"); // NOI18N

        recordTable.setName("smInputTable1"); // NOI18N

        addButton.setText("Add");
        addButton.setName("btnAdd"); // NOI18N
        addButton.addActionListener(new AddActionListener(this));

        deleteButton.setText("Delete");
        deleteButton.setName("btnDelete"); // NOI18N
        deleteButton.addActionListener(new DeleteActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.setName("btnCancel"); // NOI18N
        cancelButton.addActionListener(new CancelActionListener(this));

        modeOfRecruitmentLabel.setText("Mode of Recruitment");
        modeOfRecruitmentLabel.setName("jLabel1"); // NOI18N

        combModeOfRecruitment.setName("combmodeofRecuritment"); // NOI18N

        classLabel.setText("Class");
        classLabel.setName("jLabel9"); // NOI18N

        combClass.setName("combClass"); // NOI18N

        videOrderNumberLabel.setText("Vide Order Number");
        videOrderNumberLabel.setName("jLabel10"); // NOI18N

        videOrderNumberField.setName("txtVideOrderNo"); // NOI18N

        initialDesignationLabel.setText("Initial Designation");
        initialDesignationLabel.setName("jLabel11"); // NOI18N

        combInitialDesignation.setName("combInitialDesignation"); // NOI18N

        subDesignationLabel.setText("Sub Designation");
        subDesignationLabel.setName("jLabel12"); // NOI18N

        combSubDesignation.setName("combSubDesignation"); // NOI18N

        combEmployeeType.setName("combEmployeeType"); // NOI18N

        employeeTypeLabel.setText("Employee Type");
        employeeTypeLabel.setName("jLabel13"); // NOI18N

        cadreLabel.setText("Cadre");
        cadreLabel.setName("jLabel14"); // NOI18N

        combCadre.setName("combCadre"); // NOI18N

        serviceLabel.setText("Service");
        serviceLabel.setName("jLabel15"); // NOI18N

        combService.setName("combService"); // NOI18N

        gradingLabel.setText("Grading");
        gradingLabel.setName("jLabel16"); // NOI18N

        combGrading.setName("combGrading"); // NOI18N

        appointingAuthorityLabel.setText("Appointing Authority");
        appointingAuthorityLabel.setName("jLabel17"); // NOI18N

        appointmentAuthorityField.setName("txtAppointmentAuthority"); // NOI18N

        sourceOfAppointmentLabel.setText("Source of Appointment");
        sourceOfAppointmentLabel.setName("jLabel18"); // NOI18N

        combSourceOfAppointment.setName("combSourceofApp"); // NOI18N

        seniorityYearLabel.setText("Saniority Year");
        seniorityYearLabel.setName("jLabel19"); // NOI18N

        numberLabel.setText("Number");
        numberLabel.setName("jLabel20"); // NOI18N

        numberField.setName("txtNumber"); // NOI18N

        divisionLabel.setText("Divison");
        divisionLabel.setName("jLabel21"); // NOI18N

        divisionField.setName("txtDivision"); // NOI18N

        addressButton.setText("Address");
        addressButton.setName("btnAddress"); // NOI18N
        addressButton.addActionListener(new AddressActionListener(this));

        seniorityDate.setName("dateSanioirtyYear"); // NOI18N

        // The horizontal layout holds the form rows, then the reason area beside the Add button,
        // and below them the table, which may stretch to the dialog's full width.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                    .addComponent(addressButton)
                                    .addGap(109, 109, 109)
                                    .addComponent(deleteButton)
                                    .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                    .addComponent(cancelButton))
                                .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                            .addComponent(employeeTypeLabel)
                                            .addGap(173, 173, 173))
                                        .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addComponent(serviceLabel)
                                                    .addGap(35, 35, 35))
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addComponent(sourceOfAppointmentLabel)
                                                    .addPreferredGap(ComponentPlacement.RELATED))
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(divisionLabel)
                                                        .addComponent(numberLabel))
                                                    .addGap(32, 32, 32)))
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(combSourceOfAppointment, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combService, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(numberField, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(divisionField, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))))
                                    .addGap(5, 5, 5))
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addGap(10, 10, 10)
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(gradingLabel)
                                                .addComponent(cadreLabel)))
                                        .addComponent(employerNameLabel)
                                        .addComponent(startingDateLabel)
                                        .addComponent(salaryLabel)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(videOrderNumberLabel)
                                                .addComponent(subDesignationLabel)
                                                .addComponent(appointingAuthorityLabel, Alignment.TRAILING))
                                            .addGap(18, 18, 18)
                                            .addComponent(videOrderNumberField, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                                            .addGap(130, 130, 130)
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(combInitialDesignation, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combEmployeeType, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(modeOfRecruitmentLabel)
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addGap(110, 110, 110)
                                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                        .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                                .addComponent(startDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                                                .addComponent(endingDateLabel))
                                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                    .addComponent(salaryField)
                                                                    .addComponent(combModeOfRecruitment, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                                                                .addGap(48, 48, 48)
                                                                .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                    .addComponent(classLabel)
                                                                    .addComponent(jobStatusLabel)))
                                                            .addComponent(initialDesignationLabel))
                                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                                            .addComponent(employerNameField, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(41, 41, 41)
                                                            .addComponent(designationLabel))))
                                                .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(mainPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                            .addComponent(combGrading, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                                                            .addComponent(combCadre, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                                                            .addComponent(combSubDesignation, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
                                                        .addComponent(appointmentAuthorityField, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(seniorityDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                                    .addGap(99, 99, 99)))
                                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(combStatus, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(combClass, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addGap(26, 26, 26)
                                                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(combDesignation, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(endDate, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))))))
                                    .addGap(0, 9, Short.MAX_VALUE))))
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(14, 14, 14)
                            .addComponent(reasonOfLivingLabel)
                            .addGap(18, 18, 18)
                            .addComponent(reasonScrollPane, GroupLayout.PREFERRED_SIZE, 361, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(addButton, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)))
                    .addGap(10, 10, 10))
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(seniorityYearLabel)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(recordTable, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );

        // Top to bottom: employer and designation, dates, salary and status, recruitment and
        // class, order number and initial designation, sub designation and employee type, cadre
        // and service, grading and source, number and authority, seniority and division, the
        // reason row with Add, the 221-pixel table, then Address, Delete and Cancel.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(employerNameLabel)
                        .addComponent(employerNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(designationLabel)
                        .addComponent(combDesignation, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGap(10, 10, 10)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(startingDateLabel)
                        .addComponent(startDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endingDateLabel)
                        .addComponent(endDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(salaryLabel)
                        .addComponent(salaryField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jobStatusLabel)
                        .addComponent(combStatus, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(modeOfRecruitmentLabel)
                        .addComponent(combModeOfRecruitment, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(classLabel)
                        .addComponent(combClass, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(videOrderNumberLabel)
                        .addComponent(videOrderNumberField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(initialDesignationLabel)
                        .addComponent(combInitialDesignation, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(subDesignationLabel)
                        .addComponent(combSubDesignation, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(employeeTypeLabel)
                        .addComponent(combEmployeeType, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(cadreLabel)
                        .addComponent(combCadre, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(serviceLabel)
                        .addComponent(combService, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(15, 15, 15)
                            .addComponent(gradingLabel))
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(9, 9, 9)
                            .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(combSourceOfAppointment, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sourceOfAppointmentLabel)
                                .addComponent(combGrading, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(numberField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(numberLabel)
                        .addComponent(appointmentAuthorityField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(appointingAuthorityLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.CENTER)
                        .addComponent(seniorityYearLabel)
                        .addComponent(seniorityDate, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(divisionLabel)
                        .addComponent(divisionField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(addButton)
                        .addComponent(reasonScrollPane, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addComponent(reasonOfLivingLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(recordTable, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(deleteButton)
                        .addComponent(addressButton))
                    .addContainerGap())
        );

        // Add and Delete are kept the same height even though they sit in different rows.
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {addButton, deleteButton});

        // The content pane holds only mainPanel, which may widen with the dialog but is held at
        // its preferred height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the preferred layout, including the fixed 221-pixel table
        // height.
        pack();
    }                        

    /**
     * Checks run in order and stop at the first failure, focusing that field. Nothing is built or
     * sent unless all of them pass.
     */
    final void saveRecord() {
        // Whitespace-only employer names count as empty. The saved name is trimmed as well.
        if (employerNameField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Select a Employer Name.");
            employerNameField.requestFocus();
            return;
        }
        // Trimmed in the same way as the employer name, so a selection of only spaces counts as
        // missing.
        if (combDesignation.getSelectedText().trim().length() == 0) {
            MessageDialogs.showMessage(this, "Please Select a Designation.");
            combDesignation.requestFocus();
            return;
        }
        // The parsed salary is ranked against null by compareAmounts, and any result of 0 or below
        // stops the save with focus on the salary field.
        if (ValueFormatter.compareAmounts(ValueFormatter.parseAmount(salaryField.getText()), null) <= 0) {
            MessageDialogs.showMessage(this, "Please enter basic salary.");
            salaryField.requestFocus();
            return;
        }
        // Identical start and end dates are refused before any record is built.
        if (startDate.getDate().compareTo(endDate.getDate()) == 0) {
            MessageDialogs.showMessage(this, "Starting date and Ending Date can't same");
            endDate.requestFocus();
            return;
        }
        // A start later than the end makes compareTo return 1, so the record is refused; only a
        // start strictly earlier than the end gets past both date checks.
        if (startDate.getDate().compareTo(endDate.getDate()) == 1) {
            MessageDialogs.showMessage(this, "Please enter a valid Ending date");
            endDate.requestFocus();
            return;
        }
        // The status text is not trimmed here, unlike the employer and designation checks.
        if (combStatus.getSelectedText().length() == 0) {
            MessageDialogs.showMessage(this, "Please Enter a Job Status.");
            combStatus.requestFocus();
            return;
        }
        // Only the fields set below are filled in on the record. The id is left to whatever
        // PreviousJobInfo gives by default.
        final PreviousJobInfo record = new PreviousJobInfo();
        record.setEmployerName(employerNameField.getText().trim());
        record.setDesignation(combDesignation.getSelectedText());
        // The salary text is parsed again through the session converter; the amount checked above
        // is not reused.
        record.setSalary( converter.toAmount(salaryField.getText()));
        // Both dates are stored as the fields return them, after the checks above have put them in
        // order.
        record.setStartDate(startDate.getDate());
        record.setEndDate(endDate.getDate());
        // The status shown in the combo is stored as a reason code. getValueAt turns it back into
        // text for column 6.
        record.setJobStatus( PayrollUtils.getInstance().parseReasonCode(combStatus.getSelectedText()));        
        // The reason is optional; no check requires it, so blank input is saved as an empty
        // string.
        record.setReasonOfLeaving(reasonTextArea.getText().trim());
        // Each lookup id is always sent as 0, whatever the matching combo shows.
        record.setModeOfRecruitmentId(0L);
        record.setClassId(0L);
        record.setInitialDesignationId(0L);
        record.setSubDesignationId(0L);
        record.setEmployeeTypeId(0L);
        record.setCadreId(0L);
        record.setServiceId(0L);
        record.setGradingId(0L);
        record.setSourceOfAppointmentId(0L);
        // These text fields are stored untrimmed, unlike the employer name and reason.
        record.setVideOrderNumber(videOrderNumberField.getText());
        record.setAppointingAuthority(appointmentAuthorityField.getText());
        record.setSeniorityDate(seniorityDate.getDate());
        record.setNumber(numberField.getText());
        record.setDivision(divisionField.getText());
        // Holds null unless something has assigned it, since the field has no initializer.
        record.setEmployerAddress(employerAddress);
        // In NEW_PERSON mode the person has no server id yet. The job is kept locally and handed
        // to PersonnelInfoDialog, and this dialog closes after each add.
        if (mode != null && mode.equals("NEW_PERSON")) {
            // PersonnelInfoDialog receives the whole list on every add, not just the new job.
            final PersonnelInfoDialog personnelInfoDialog = PersonnelInfoDialog.getInstance();
            // The record goes into the list before the hand-over, so the list passed on already
            // contains it.
            previousJobs.add(record);
            personnelInfoDialog.setPreviousJobs(previousJobs);
            this.dispose();
        } else {
            // In other modes personRecord must already be set through setRecord or loadRecords.
            // Otherwise getPersonId is called on null.
            record.setPersonId(personRecord.getPersonId());
            // No row is added to the table here; in this mode the table changes only when
            // loadRecords, updatePreviousJob or setJobList is called.
            callback.sendMessage(record);
        }
    }

    /**
     * Closes only when the user answers OK. Any other answer leaves the dialog and its data
     * untouched.
     */
    final void confirmClose() {
        // The confirmation is shown over the session frame rather than over this dialog.
        final int choice;
        // Only JOptionPane.OK_OPTION disposes; cancelling or closing the confirmation keeps the
        // form and its entered values.
        if ((choice = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), "Do you want to Close this form. ", "Cancel")) == JOptionPane.OK_OPTION) {
            dispose();
        }
    }

    /**
     * Add button handler; the event object is not used, and all checks happen in saveRecord.
     */
    void addButtonActionPerformed(final ActionEvent event) {
        saveRecord();
    }

    /**
     * Removes selected jobs, locally in NEW_PERSON mode or through a delete request otherwise;
     * with nothing selected the index is below 0, and it only shows a message.
     */
    void deleteButtonActionPerformed(final ActionEvent event) {
        if (recordTable.getSelectedIndex() < 0) {
            MessageDialogs.showMessage(this, "Please select a row first.");
            return;
        }
        // In NEW_PERSON mode only the first selected row is removed, and only from the local list.
        if (mode != null && mode.equals("NEW_PERSON")) {
            if (!previousJobs.isEmpty()) {
                // Vector.remove(Object) drops the first element equal to the selected record;
                // nothing is sent to the server in this mode.
                previousJobs.remove(recordTable.getSelectedRecords().elementAt(0));
            }
            // The dialog stays open after a local delete, unlike after a local add.
            recordTable.setRows(previousJobs);
            return;
        }
        // In other modes the ids of every selected row are collected. An empty id list falls
        // through to the "No Data" message.
        final Vector ids = new Vector();
        final Vector selectedJobs = recordTable.getSelectedRecords();
        for (final Iterator iterator = selectedJobs.iterator(); iterator.hasNext();) {
            final PreviousJobInfo job = (PreviousJobInfo) iterator.next();
            // Ids are gathered in selection order, and the rows stay in previousJobs until
            // setJobList is later given these ids.
            ids.add(job.getId());
        }
        if (!ids.isEmpty()) {
            // One request carries all the selected ids, marked with the delete action and the
            // PAYROLL module name.
            final IdListRequest request = new IdListRequest();
            request.setIds(ids);
            request.setAction("DEL_PREVIOUS_JOB_INFO");
            request.setModuleName("PAYROLL");
            callback.sendMessage(request);
            return;
        }
        // Reached only when the selected records yield no ids, for example when getSelectedRecords
        // comes back empty despite a selected index.
        MessageDialogs.showMessage(this, "No Data");
    }

    /**
     * Cancel takes the same confirmation path as Ctrl+W.
     */
    void cancelButtonActionPerformed(final ActionEvent event) {
        confirmClose();
    }

    /**
     * The mode must be set before saving or deleting, since both branch on it. A null mode takes
     * the server path.
     */
    public final void setMode(final String mode) {
        // Stored before the combos are filled, so a mode outside the two values below is still
        // recorded and used by save and delete.
        this.mode = mode;
        // Designation and status choices are filled only for these two modes. Otherwise both
        // combos stay empty and saveRecord fails at the designation check.
        if (mode != null && (mode.equals("Previous_Job") || mode.equals("NEW_PERSON"))) {
            combDesignation.setItems(MasterData.getInstance().getDesignationNames(false));
            MasterData.getInstance();
            // A new list is built on each call, so the status combo offers only these two entries.
            final ArrayList statusList = new ArrayList();
            // These two strings must match what PayrollUtils.parseReasonCode accepts.
            statusList.add("Leave");
            statusList.add("Terminate");
            combStatus.setItems(statusList);
        }
    }

    /**
     * Only a ServerRequest is accepted. Any other message type is ignored and leaves the current
     * list as it was.
     */
    public final void setRecord(final Message message) {
        if (message instanceof ServerRequest) {
            // loadRecords below assigns personRecord again to the same message before rebuilding
            // the list.
            personRecord = (ServerRequest) message;
            this.loadRecords(message);
        }
    }

    @Override
    public final boolean showTotalForColumn(final int column) {
        // Column 0, the serial number column, is the only one that reports true.
        if (column == 0) {
            return true;
        }
        return false;
    }

    /**
     * Eight names, one for each case in getValueAt and each entry in getcolumnClass; column 1
     * shows the employer name.
     */
    @Override
    public final String[] getColumnNames() {
        final String[] columnNames;
        return columnNames = new String[]{"S.No", "Employee Name", "Designation", "Starting Date",
            "Ending Date", "Salary", "Job Status", "Reason of Living"};
    }

    /**
     * Every cell reports read-only, and setValueAt below does nothing to match.
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Must stay equal to the eight entries returned by getColumnNames and getcolumnClass.
     */
    @Override
    public final int getVisibleColumnCount() {
        return 8;
    }

    /**
     * Indexes 0 to 7 only. Any other column throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Class getcolumnClass(int column) {
        final Class[] classes;
        // Column 0 reports the serial number renderer class rather than a data type; columns 3 and
        // 4 are Date, and column 5, the salary, is BigDecimal.
        return (classes = new Class[]{SerialNumberCellRenderer.class,
            String.class, String.class, Date.class, Date.class, BigDecimal.class,
            String.class, String.class}) [column];
    }

    /**
     * Rows outside the list and unknown columns show an empty string rather than throwing.
     */
    @Override
    public final Object getValueAt(int row, int column) {
        // A row must lie from 0 to size minus one, so a request for row 3 of a three-row list
        // returns an empty string.
        if (row >= 0 && row < previousJobs.size()) {
            final PreviousJobInfo job = (PreviousJobInfo) previousJobs.elementAt(row);
            switch (column) {
                case 0:
                    // Serial numbers start at 1, so row 0 shows 1 and row 4 shows 5.
                    return (row + 1);
                case 1:
                    return job.getEmployerName();
                case 2:
                    return job.getDesignation();
                case 3:
                    return job.getStartDate();
                case 4:
                    return job.getEndDate();
                case 5:
                    return job.getSalary();
                case 6:
                    // Shows the text form of the stored status code, through the same PayrollUtils
                    // instance that produced the code on save.
                    return PayrollUtils.getInstance().formatReasonCode(job.getJobStatus());
                case 7:
                    return job.getReasonOfLeaving();
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Clicks on the table are ignored.
     */
    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public final void setTableAttributes() {
        // The serial number column is fixed at 45 pixels, given as both the minimum and maximum
        // width.
        recordTable.setColumnWidth(0, 45, 45);
    }

    /**
     * Left empty; the table is refreshed through the setRows calls elsewhere in this class.
     */
    @Override
    public final void refreshTable() {
    }

    @Override
    public final String getReportTitle() {
        // Fixed title handed to the table panel for this list.
        return "Payroll Previous Job Info";
    }

    /**
     * Left empty, since isCellEditable reports every cell read-only.
     */
    @Override
    public final void setValueAt(Object value, int row, int column) {
    }

    @Override
    public final String getParentName() {
        // Gives the dialog's fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }

    /**
     * Clears the existing list in place rather than replacing it. A caller holding the same
     * Vector, such as one passed to setJobList, sees the reload.
     */
    public final void loadRecords(final Message message) {
        if (previousJobs == null) {
            previousJobs = new Vector();
        } else {
            previousJobs.clear();
        }
        // Any message that is neither type still leaves the list cleared, and no setRows call
        // follows.
        if (message instanceof ServerRequest) {
            personRecord = (ServerRequest) message;
            // A ServerRequest replaces the whole list with that person's jobs. A single
            // PreviousJobInfo is added as the only row, since the list was just cleared.
            previousJobs.addAll(personRecord.getPreviousJobs());
            recordTable.setRows(previousJobs);
        } else if (message instanceof PreviousJobInfo) {
            previousJobs.add((PreviousJobInfo) message);
            recordTable.setRows(previousJobs);
        }
    }

    /** A saved job came back: it replaces the listed job of its id, or is added to the list. */
    public final void updatePreviousJob(final com.as.common.messages.PreviousJobMessage message) {
        // Only a PreviousJobInfo is applied; any other message leaves the list and table
        // unchanged.
        if (message instanceof PreviousJobInfo) {
            final PreviousJobInfo saved = (PreviousJobInfo) message;
            // Linear search by id, where the first match is replaced in place so its row keeps its
            // position; with ids 4, 7 and 9 listed, a saved job with id 7 replaces row 1, which
            // keeps serial number 2.
            for (int i = 0; i < previousJobs.size(); i++) {
                if (((PreviousJobInfo) previousJobs.elementAt(i)).getId() == saved.getId()) {
                    previousJobs.set(i, saved);
                    recordTable.setRows(previousJobs);
                    return;
                }
            }
            // No id matched, so the job is appended; in a three-row list it becomes row 3 with
            // serial number 4.
            previousJobs.add(saved);
            recordTable.setRows(previousJobs);
        }
    }

    /**
     * In NEW_PERSON mode, jobs is the job list itself and replaces previousJobs by reference. In
     * other modes, jobs is a list of Long ids whose rows are removed from previousJobs.
     */
    public final void setJobList(final Vector jobs) {
        if (mode != null && mode.equals("NEW_PERSON")) {
            // The caller's Vector becomes this dialog's list. Later adds and deletes here also
            // change the caller's Vector.
            this.previousJobs = jobs;
            // A null argument still leaves an empty, usable list rather than a null one.
            if (this.previousJobs == null) {
                this.previousJobs = new Vector();
            }
            // Delete is shown only here. The constructor hides it, so in other modes it stays
            // hidden unless shown elsewhere.
            deleteButton.setVisible(true);
        } else {
            // jobs holds the ids of the records to drop from the list
            final Vector rows = recordTable.getRows();
            // Rows are read from the table but removed from previousJobs. This keeps the loop
            // index stable while elements are dropped.
            for (int i = 0; i < rows.size(); i++) {
                final PreviousJobInfo job = (PreviousJobInfo) rows.elementAt(i);
                // Each row is checked against every id; a repeated id does no harm, because
                // removeElement does nothing once the job is gone.
                for (int j = 0; j < jobs.size(); j++) {
                    final Long id = (Long) jobs.elementAt(j);
                    if (job.getId() == id) {
                        // removeElement drops the first element equal to this row object, and
                        // previousJobs is the list that is changed.
                        this.previousJobs.removeElement(job);
                    }
                }
            }
        }
        // The table is reset in both branches, so it always shows the list as it stands after the
        // change.
        recordTable.setRows(this.previousJobs);
    }
}
