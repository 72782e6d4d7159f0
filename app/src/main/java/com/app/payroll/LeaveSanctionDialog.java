/*
 * Swing dialog that enters leave for one employee at a time and also lists leave records, acting
 * as its own table model. setFormType picks the mode: "LEAVE_APPLICATION" shows the entry panel
 * and hides the approved-by field, "LEAVE_DETAIL" hides the entry panel and adds Approve and
 * Cancel popup items that send requests through the controller, and any other value shows
 * approved-by and the buttons. onSanction checks the employee, the span and the start date, then
 * sends one LeaveBatch holding one LeaveRecord per day through the controller. The from date, to
 * date and days field are kept in step by updateDayCount and updateToDate. leaveRecords is the
 * Vector behind the table, and setRecords and onDelete change it and push it back to the table.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MasterData;
import com.as.common.Department;
import com.as.common.messages.EmployeeDetail;
import com.as.common.messages.IdListRequest;
import com.as.common.messages.LeaveBatch;
import com.as.common.messages.LeaveRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Implements ReportTableModel so that leaveTable reads its column names, types and cell values
 * back from this dialog.
 */
@SuppressWarnings("serial")
public final class LeaveSanctionDialog extends JDialog implements ReportTableModel {

    /**
     * Backing list for the table; the same instance is passed to leaveTable.setData. getValueAt
     * casts each element to LeaveRecord, so only LeaveRecord objects may be stored here.
     */
    private Vector leaveRecords;
    /**
     * Created only when setFormType receives "LEAVE_DETAIL", and null in every other mode.
     */
    private JMenuItem approveMenuItem;
    private JMenuItem cancelMenuItem;
    /**
     * Used to send messages, build titled borders and resolve employees and departments.
     */
    final PayrollManager controller;
    /**
     * Formats dates inside warning messages and parses the typed day count in onSanction.
     */
    final ValueFormatter dateHelper;
    /**
     * Stays null until setFormType runs. It drives the visible column count and whether onSanction
     * requires the approved-by field.
     */
    String formType;
    /**
     * Working date carried between loop passes in onSanction; each day's record date is derived
     * from the previous pass's value.
     */
    Date currentLeaveDate;

    public LeaveSanctionDialog(PayrollManager controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        this.dateHelper = ClientDataCache.getInstance().getDateUtils();
        // Must run before setTableModel, because leaveTable is only created inside initComponents.
        initComponents();
        this.leaveTable.setTableModel(this);

        // Gives the table an empty list before any records arrive, so getValueAt always has a
        // Vector to read from.
        if (leaveRecords == null) {
            leaveRecords = new Vector();
            this.leaveTable.setData(leaveRecords);
        }

        ActionListener submitAction;
        // Ctrl+S only moves focus to the submit button and does not press it.
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut work from any field in the dialog.
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        submitAction = (ActionEvent e) -> {
            submitButton.requestFocus();
        };

        submitButton.registerKeyboardAction(submitAction, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        ActionListener cancelAction;
        // Ctrl+W goes through the same yes/no confirmation as the Cancel button.
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        cancelAction = (ActionEvent e) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(cancelAction, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Hidden until setFormType makes it visible for the chosen mode.
        submitButton.setVisible(false);
        departmentCombo.setItems(MasterData.getInstance().getDepartmentNames(false));
        // Fills the employee lookup with the records PayrollCache returns for the employee list
        // from MasterData.
        employeeCombo.loadItems(PayrollCache.getInstance().getRecordsOf(MasterData.getInstance().getEmployees(0L, false)));
        leaveTypeCombo.setItems(DropdownOptions.getLeaveTypeNames());
        // updateToDate later calls Integer.parseInt on this field's text, so the numeric key
        // listener limits what can be typed here.
        numberOfDaysField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
        this.setTitle("Sanction Leaves : www.payrollsuite.example");
        // Fills the days field from the initial from and to dates, so the field is not empty when
        // the dialog first opens.
        updateDayCount();
    }

    /**
     * Disposes only when the user answers YES; NO or closing the prompt leaves the dialog open.
     */
    final void confirmClose() {
        int choice = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to Close this form. ", "Cancel");
        if (choice == JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    /**
     * Only the serial-number column is flagged for a total.
     */
    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String[] getColumnNames() {
        // Nine names in the same order as getcolumnClass and getValueAt; getVisibleColumnCount
        // decides how many are shown.
        String[] columns = {"S.no", "Date", "Dept. name", "Employee Name", "Approved By", "Leave Type", "Remarks", "Approved", "Status"};
        return columns;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Shows 9 columns only while formType is "LEAVE_DETAIL" and the title is exactly "UPCOMING
     * LEAVES REPORT", 8 for other LEAVE_DETAIL cases, and 7 otherwise. setFormType replaces that
     * title, so the 9-column case applies only while the caller's title is still in place.
     */
    @Override
    public final int getVisibleColumnCount() {
        if (formType != null && formType.equals("LEAVE_DETAIL") && getTitle().equals("UPCOMING LEAVES REPORT")) {
            return 9;
        } else if (formType != null && formType.equals("LEAVE_DETAIL")) {
            return 8;
        } else {
            return 7;
        }
    }

    @Override
    public final Class getcolumnClass(int col) {
        // Valid indexes are 0 to 8; any larger col throws ArrayIndexOutOfBoundsException. Index 0
        // reports the serial-number renderer class.
        Class[] coltypes = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class};
        return coltypes[col];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        // elementAt throws if row is outside leaveRecords, and the cast fails for anything that is
        // not a LeaveRecord.
        LeaveRecord record = (LeaveRecord) leaveRecords.elementAt(row);
        switch (col) {

            case 0:
                // One-based serial number: row 0 shows 1 and row 4 shows 5.
                return row + 1;
            case 1:
                return record.getDate();
            case 2:
                // Value comes from PayrollUtils.getEmployeeName for the record's employee id.
                return PayrollUtils.getInstance().getEmployeeName(record.getEmployeeId());
            case 3:
                // Ids of zero or below give an empty cell. Otherwise the name is found by mapping
                // the employee id through controller.getEmployee to a person id, then looking that
                // person id up in PayrollCache's employee records.
                if (record.getEmployeeId() > 0) {
                    EmployeeRecord rowEmployee = PayrollCache.getInstance().getEmployeeRecords().get(controller.getEmployee(record.getEmployeeId()).getPersonId());
                    return rowEmployee.getName();
                } else {
                    return "";
                }
            case 4:
                return record.getApprovedBy();
            case 5:
                return DropdownOptions.getAttendanceStatusName(record.getLeaveTypeId());
            case 6:
                return record.getRemarks();
            case 7:
                // The check box is ticked only when getRows() returns exactly 1.
                return record.getRows() == 1;
            case 8:
                return record.getStatus();
            default:
                return "";
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent Event) {
    }

    /**
     * Sets widths only for column 0; the other columns keep the table's own sizing.
     */
    @Override
    public final void setTableAttributes() {
        leaveTable.setColumnWidths(0, 45, 45);
    }

    @Override
    public final void refreshTable() {
    }

    @Override
    public final String getReportTitle() {
        return "";
    }

    @Override
    public final void setValueAt(Object value, int row, int col) {

    }

    @Override
    public final String getParentName() {
        // The fully qualified class name serves as the parent identifier passed to the table
        // framework.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }

    /**
     * Counts both end dates: the field shows daysBetween plus one. If daysBetween gives 2 for the
     * 1st to the 3rd, the field shows 3, and equal dates show 1.
     */
    final void updateDayCount() {
        Long numberOfDays, days;
        numberOfDays = ValueFormatter.daysBetween(fromDate.getDate(), toDate.getDate());
        days = numberOfDays + 1;
        numberOfDaysField.setText(days.toString());
    }

    final void updateToDate() {
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, which is why
        // both callers first check that the text is not empty.
        int days = Integer.parseInt(numberOfDaysField.getText().trim());
        // Zero or a negative count leaves toDate unchanged. Otherwise toDate becomes fromDate plus
        // the typed count in "D" units, so typing 3 passes 3 to addToDate.
        if (days > 0) {
            toDate.setDate(DateField.addToDate(fromDate.getDate(), days, "D"));
        }
    }

    /**
     * Copies the date through a GregorianCalendar so each LeaveRecord gets its own Date instance
     * for the same moment. A null argument throws NullPointerException from setTime.
     */
    private static Date cloneDate(Date dateToClone) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(dateToClone);
        return gregorianCalendar.getTime();
    }

    /**
     * Reuses the existing Vector when there is one, so the reference the table holds stays valid.
     * A null records argument makes addAll throw NullPointerException.
     */
    public final void setRecords(Vector records) {
        if (leaveRecords == null) {
            leaveRecords = new Vector();
        } else {
            leaveRecords.clear();
        }
        leaveRecords.addAll(records);
        leaveTable.setData(leaveRecords);
    }

    /**
     * Affects only Add and Submit; Delete stays enabled. onSanction calls this with false after
     * sending a batch.
     */
    public final void setButtonsEnabled(boolean isAllowed) {
        addButton.setEnabled(isAllowed);
        submitButton.setEnabled(isAllowed);
    }

    /**
     * This method is responsible for setting the form type
     */
    public final void setFormType(String formType) {
        this.formType = formType;

        // Any change of mode empties the current rows before the layout is switched.
        if (leaveRecords == null) {
            leaveRecords = new Vector();
        } else {
            leaveRecords.clear();
        }
        if (formType != null && formType.equals("LEAVE_APPLICATION")) {
            this.approvedByLabel.setVisible(false);
            approvedByField.setVisible(false);

            submitButton.setVisible(true);
            cancelButton.setVisible(true);
            this.setTitle("Leave Application : www.Payrollsuite.example");
            sanctionPanel.setBorder(controller.createTitledBorder(this.getTitle()));
            detailPanel.setVisible(true);
        } else if (formType != null && formType.equals("LEAVE_DETAIL")) {
            leaveTable.enablePopupMenu();
            approveMenuItem = new javax.swing.JMenuItem("Approve");
            // Approve collects the ids of every selected row, tags them with the current user's id
            // and the action name, and sends them as one IdListRequest. The table is not changed
            // here.
            approveMenuItem.addActionListener((ActionEvent e) -> {
                Vector<LeaveRecord> records = leaveTable.getSelectedRecords();
                Vector<Long> ids = new Vector<Long>(records.stream().map(r -> r.getId()).collect(Collectors.toList()));
                IdListRequest serverMsg = new IdListRequest();

                serverMsg.setIds(ids);
                serverMsg.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
                serverMsg.setAction("PAY_LEAVE_APPROVE");
                controller.sendMessage(serverMsg);
            });
            cancelMenuItem = new javax.swing.JMenuItem("Cancel");
            // Cancel acts only on the first selected row: it marks that record for deletion and
            // sends the record itself. If nothing is selected, elementAt(0) throws.
            cancelMenuItem.addActionListener((ActionEvent e) -> {
                Vector records = leaveTable.getSelectedRecords();
                LeaveRecord record = (LeaveRecord) records.elementAt(0);
                record.setDeletionRequest(true);
                controller.sendMessage(record);
            });

            leaveTable.getPopupMenu().add(approveMenuItem);
            leaveTable.getPopupMenu().add(cancelMenuItem);
            detailPanel.setVisible(false);
            submitButton.setVisible(false);
            cancelButton.setVisible(false);
            // Compares against the title the caller set before calling setFormType, then replaces
            // it with the display title.
            if (this.getTitle().equals("UPCOMING LEAVES REPORT")) {
                this.setTitle("Upcoming Leaves Report : www.Payrollsuite.example");
            } else {
                this.setTitle("Leave Details : www.Payrollsuite.example");
            }
            sanctionPanel.setBorder(controller.createTitledBorder(this.getTitle()));
        } else {
            this.approvedByLabel.setVisible(true);
            approvedByField.setVisible(true);

            submitButton.setVisible(true);
            cancelButton.setVisible(true);
        }
        // Re-packs because fields, panels and buttons were shown or hidden above.
        pack();
    }

    /**
     * Disposes immediately, without the confirmation that onCloseRequested asks for.
     */
    static void onWindowClosing(LeaveSanctionDialog dialog, WindowEvent event) {
        dialog.dispose();
    }

    static void onCloseRequested(LeaveSanctionDialog dialog, ActionEvent event) {
        dialog.confirmClose();
    }

    static void onSanction(LeaveSanctionDialog dialog, ActionEvent event) {
        // Approved-by is required only when formType is set and is not "LEAVE_APPLICATION".
        if (dialog.formType != null && !dialog.formType.equals("LEAVE_APPLICATION") && dialog.approvedByField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(dialog, "Please enter a Approved By.");
            dialog.approvedByField.requestFocus();
            return;
        }
        EmployeeRecord employee = (EmployeeRecord) dialog.employeeCombo.getSelectedItem();
        PayrollManager.getInstance();
        EmployeeDetail detail = PayrollCache.getInstance().getEmployeeDetail(employee);
        // Both checks must pass: the lookup must show text and PayrollCache must hold a detail for
        // the selected record. Otherwise control drops to the "Please Select A Employee" message
        // at the end.
        if (dialog.employeeCombo.getSelectedText().length() != 0 && detail != null) {
            // The warning uses daysBetween, not the inclusive count in the field, so it appears
            // only when that result is 31 or more. Only a NO answer stops the submission; YES or
            // closing the prompt continues.
            if (dialog.numberOfDaysField.getText() != null && !dialog.numberOfDaysField.getText().isEmpty()
                    && ValueFormatter.daysBetween(dialog.fromDate.getDate(), dialog.toDate.getDate()) > 30L) {
                if (MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                        (Object) "Leaves not allowed more than 30 days \n Do you want to continue", "Leave") == JOptionPane.NO_OPTION) {
                    return;
                }
            }
            // leaves may not start before the session's working date
            if (AppHelper.compareDates(dialog.fromDate.getDate(), ClientDataCache.getInstance().getWorkingDate()) == -1) {
                Frame mainFrame = ClientDataCache.getInstance().getFrame();
                MessageDialogs.showMessage(mainFrame,
                        "Back Date Leave. \n Apply After " + dialog.dateHelper.formatDate(ClientDataCache.getInstance().getWorkingDate()));
                return;
            }
            // Same test against the employee's joining date; starting on the joining day itself
            // passes.
            if (AppHelper.compareDates(dialog.fromDate.getDate(), detail.getJoiningDate()) == -1) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Apply Leave After " + dialog.dateHelper.formatDate(detail.getJoiningDate()));
                return;
            }
            LeaveBatch batch = new LeaveBatch();
            Vector leaves = new Vector();
            // The number of records comes from the typed days field, not from the two dates. A
            // count of zero or below skips the loop, so the batch is sent with an empty list.
            int dayCount = dialog.dateHelper.parseSignedInt(dialog.numberOfDaysField.getText());
            // one leave record per day, starting at the from date
            for (int i = 1; i <= dayCount; i++) {
                LeaveRecord leave = new LeaveRecord();
                // The entry timestamp takes its day from the date control and its clock time from
                // now; a control day plus a current time of 14:05:09 becomes that day at 14:05:09.
                Date entryDate = dialog.leaveDateControl.getDate();
                Date now = new Date();
                entryDate.setHours(now.getHours());
                entryDate.setMinutes(now.getMinutes());
                entryDate.setSeconds(now.getSeconds());
                leave.setEntryDate(new Timestamp(entryDate.getTime()));
                leave.setApprovedBy(dialog.approvedByField.getText());
                // The employee id is resolved again from the lookup's displayed text on each pass.
                leave.setEmployeeId(PayrollUtils.getInstance().getEmployeeId(dialog.employeeCombo.getSelectedText()));
                leave.setRemarks(dialog.remarksField.getText().trim());
                leave.setLeaveTypeId(DropdownOptions.getAttendanceStatusCode(dialog.leaveTypeCombo.getSelectedText()));
                // The first record takes the from date, and each later one adds one "D" step to
                // the previous record's date, so a from date of the 10th with 3 days gives the
                // 10th, 11th and 12th.
                if (i == 1) {
                    dialog.currentLeaveDate = cloneDate(dialog.fromDate.getDate());
                } else {
                    dialog.currentLeaveDate = cloneDate(ClientUtils.addToDate(dialog.currentLeaveDate, 1, "D"));
                }
                // Each record carries the same form id as the batch set below.
                leave.setFormId(655L);
                leave.setLeaveDate(dialog.currentLeaveDate);
                leaves.add(leave);
            }
            batch.setLeaves(leaves);
            batch.setFormId(655L);
            batch.setModuleName("PAYROLL");
            batch.setAction("DEFINE_SANCTION_LEAVES");
            dialog.controller.sendMessage(batch);
            // Disables Add and Submit after sending, so the same entry cannot be sent again until
            // setButtonsEnabled(true) is called. The table is not filled from the batch here.
            dialog.setButtonsEnabled(false);
            // Returns so that a successful send does not fall through to the employee-selection
            // message.
            return;
        }
        MessageDialogs.showMessage(dialog, "Please Select A Employee");
        dialog.employeeCombo.requestFocus();
    }

    static void onDelete(LeaveSanctionDialog dialog, ActionEvent event) {
        // Removes the rows only from the local list and sends nothing to the controller. removeAll
        // drops every element equal to a selected one.
        Vector selected = dialog.leaveTable.getSelectedRecords();
        if (selected == null || selected.isEmpty()) {
            MessageDialogs.showMessage(dialog, "Please Select a row First.");
            return;
        }
        dialog.leaveRecords.removeAll(selected);
        dialog.leaveTable.setData(dialog.leaveRecords);
    }

    static void onFromDateFocus(LeaveSanctionDialog dialog, FocusEvent event) {
        // Recalculates the inclusive day count whenever focus moves on the from date.
        dialog.updateDayCount();
    }

    static void onToDateFocus(LeaveSanctionDialog dialog, FocusEvent event) {
        dialog.updateDayCount();
    }

    static void onToDateKey(LeaveSanctionDialog dialog, KeyEvent event) {
        // Updates the count on each key event in the to-date field, so typing a date refreshes the
        // days field right away.
        dialog.updateDayCount();
    }

    static void onDaysFocus(LeaveSanctionDialog dialog, FocusEvent event) {
        // Skips updateToDate on empty text so Integer.parseInt never sees "". Focus then moves to
        // the leave type lookup in either case.
        if (!dialog.numberOfDaysField.getText().isEmpty()) {
            dialog.updateToDate();
        }
        dialog.leaveTypeCombo.requestFocus();
    }

    static void onDaysAction(LeaveSanctionDialog dialog, ActionEvent event) {
        // Enter in the days field moves the to date without moving focus.
        if (dialog.numberOfDaysField.getText() != null && !dialog.numberOfDaysField.getText().isEmpty()) {
            dialog.updateToDate();
        }
    }

    static void onEmployeeSelected(LeaveSanctionDialog dialog, ActionEvent event) {
        EmployeeRecord employee;
        EmployeeDetail detail;
        // select the department of the chosen employee
        if ((employee = (EmployeeRecord) dialog.employeeCombo.getSelectedItem()) != null && employee.getEmployeeId() > 0L
                && (detail = PayrollCache.getInstance().getEmployeeDetail(employee)) != null) {
            // Selects the employee's department by its name in the department lookup; only
            // employees with an id above zero and a cached detail get this update.
            Department department = PayrollManager.getInstance().getDepartment(detail.getDepartmentId());
            dialog.departmentCombo.setSelectedText(department.getName());
        }
    }

    static void onDepartmentSelected(LeaveSanctionDialog dialog, ActionEvent event) {
        // Passes both lookups and false to PayrollUtils.setDisplayedAmount each time a department
        // is selected.
        PayrollUtils.getInstance().setDisplayedAmount(dialog.departmentCombo, dialog.employeeCombo, false);
    }

    /**
     * Package-private so the static on* handlers, which receive the dialog as an argument, can
     * read these controls.
     */
    LookupField departmentCombo;
    LookupField employeeCombo;
    LookupField leaveTypeCombo;
    DateField leaveDateControl;
    DateField fromDate;
    DateField toDate;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel remarksLabel;
    private JLabel leaveTypeLabel;
    private JLabel dateLabel;
    private JLabel approvedByLabel;
    private JLabel durationLabel;
    private JLabel employeeLabel;
    private JLabel departmentLabel;
    private JLabel toLabel;
    private JLabel daysLabel;
    private JLabel fromLabel;
    private JButton submitButton;
    private JPanel sanctionPanel;
    private JPanel detailPanel;
    private DataTablePanel leaveTable;
    JTextField approvedByField;
    JTextField numberOfDaysField;
    JTextField remarksField;

    /**
     * Creates every control, names it, sets up the focus chain and attaches listener objects that
     * are each given this dialog. It then lays out the detail panel, the sanction panel and the
     * content pane with GroupLayout.
     */
    private void initComponents() {
        sanctionPanel = new JPanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        leaveTable = new DataTablePanel();
        detailPanel = new JPanel();
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        addButton = new JButton();
        deleteButton = new JButton();
        leaveTypeCombo = new LookupField();
        leaveTypeLabel = new JLabel();
        durationLabel = new JLabel();
        fromLabel = new JLabel();
        fromDate = new DateField();
        toLabel = new JLabel();
        toDate = new DateField();
        daysLabel = new JLabel();
        numberOfDaysField = new JTextField();
        employeeLabel = new JLabel();
        employeeCombo = new LookupField();
        departmentCombo = new LookupField();
        departmentLabel = new JLabel();
        leaveDateControl = new DateField();
        dateLabel = new JLabel();
        approvedByField = new JTextField();
        approvedByLabel = new JLabel();

        // Closing from the window frame disposes the dialog; the window listener added below is
        // also given this dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N
        addWindowListener(new LeaveSanctionWindowAdapter(this));

        sanctionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sanction Leaves ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma 12", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
        sanctionPanel.setName("jPanel1"); // NOI18N

        submitButton.setText("Submit");
        submitButton.setName("btnSubmit"); // NOI18N
        submitButton.addActionListener(new LeaveSanctionSubmitListener(this));

        cancelButton.setText("Cancel");
        cancelButton.setName("btnCancel"); // NOI18N
        cancelButton.addActionListener(new LeaveSanctionCancelListener(this));

        leaveTable.setName("smInputTable1"); // NOI18N

        detailPanel.setName("jPanel2"); // NOI18N

        remarksLabel.setText("Remarks");
        remarksLabel.setName("jLabel1"); // NOI18N

        remarksField.setName("txtRemarks"); // NOI18N
        // The explicit focus chain runs leave date, department, employee, approved by, from date,
        // to date, days, leave type, remarks, Add, then back to the leave date.
        remarksField.setNextFocusableComponent(addButton);

        addButton.setText("Add");
        addButton.setName("btnAdd"); // NOI18N
        addButton.setNextFocusableComponent(leaveDateControl);
        addButton.addActionListener(new LeaveSanctionAddListener(this));

        deleteButton.setText("Delete");
        deleteButton.setName("btnDelete"); // NOI18N
        deleteButton.addActionListener(new LeaveSanctionDeleteListener(this));

        leaveTypeCombo.setName("combType"); // NOI18N
        leaveTypeCombo.setNextFocusableComponent(remarksField);

        leaveTypeLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        leaveTypeLabel.setText("Leave Type");
        leaveTypeLabel.setName("jLabel10"); // NOI18N

        durationLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        durationLabel.setText("Leave Duration");
        durationLabel.setName("jLabel4"); // NOI18N

        fromLabel.setText("From");
        fromLabel.setName("jLabel9"); // NOI18N

        fromDate.setName("dateLeaveFrom"); // NOI18N
        fromDate.setNextFocusableComponent(toDate);
        fromDate.addFocusListener(new LeaveSanctionFromDateFocusListener(this));

        toLabel.setText("To");
        toLabel.setName("jLabel7"); // NOI18N

        toDate.setName("dateLeaveTo"); // NOI18N
        toDate.setNextFocusableComponent(numberOfDaysField);
        toDate.addFocusListener(new LeaveSanctionToDateFocusListener(this));
        toDate.addKeyListener(new LeaveSanctionToDateKeyListener(this));

        daysLabel.setText("Days");
        daysLabel.setName("jLabel8"); // NOI18N

        numberOfDaysField.setName("txtNumberOfDays"); // NOI18N
        numberOfDaysField.setNextFocusableComponent(leaveTypeCombo);
        numberOfDaysField.addFocusListener(new LeaveSanctionDaysFocusListener(this));
        numberOfDaysField.addActionListener(new LeaveSanctionDaysActionListener(this));

        employeeLabel.setText("Employee");
        employeeLabel.setName("jLabel5"); // NOI18N

        employeeCombo.setName("combEmployee"); // NOI18N
        employeeCombo.setNextFocusableComponent(approvedByField);
        employeeCombo.addSelectionListener(new LeaveSanctionEmployeeListener(this));

        departmentCombo.setName("combDep"); // NOI18N
        departmentCombo.setNextFocusableComponent(employeeCombo);
        departmentCombo.addSelectionListener(new LeaveSanctionDepartmentListener(this));

        departmentLabel.setText("Department");
        departmentLabel.setName("jLabel6"); // NOI18N

        leaveDateControl.setName("dateControl"); // NOI18N
        leaveDateControl.setNextFocusableComponent(departmentCombo);

        dateLabel.setText("Date");
        dateLabel.setName("jLabel2"); // NOI18N

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addComponent(fromLabel)
                        .addGap(31, 31, 31)
                        .addComponent(fromDate, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(toLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toDate, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(daysLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(numberOfDaysField, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE))
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addComponent(remarksLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 284, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(deleteButton))
                    .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(departmentLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(departmentCombo, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(employeeLabel))
                            .addGroup(detailPanelLayout.createSequentialGroup()
                                .addComponent(dateLabel)
                                .addGap(8, 8, 8)
                                .addComponent(leaveDateControl, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                                .addGap(50, 50, 50)
                                .addComponent(leaveTypeLabel)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(leaveTypeCombo, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                            .addComponent(employeeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addGap(0, 3, Short.MAX_VALUE))
        );
        // Makes Add and Delete the same width; the calls below also make them the same height and
        // the two date fields the same height.
        detailPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {addButton, deleteButton});

        detailPanelLayout.setVerticalGroup(
            detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dateLabel)
                        .addComponent(leaveDateControl, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(leaveTypeLabel, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                    .addComponent(leaveTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(departmentLabel)
                    .addComponent(departmentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(employeeLabel)
                    .addComponent(employeeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(durationLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fromLabel)
                    .addComponent(fromDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toLabel)
                    .addComponent(toDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysLabel)
                    .addComponent(numberOfDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        detailPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {addButton, deleteButton});

        detailPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {fromDate, toDate});

        approvedByField.setName("txtApprovedBy"); // NOI18N
        approvedByField.setNextFocusableComponent(fromDate);

        approvedByLabel.setText("Approved By");
        approvedByLabel.setName("jLabel3"); // NOI18N

        // The detail panel sits at the top, the table fills the middle and grows from a default
        // height of 256, and the approved-by field shares the bottom row with Submit and Cancel.
        GroupLayout sanctionPanelLayout = new GroupLayout(sanctionPanel);
        sanctionPanel.setLayout(sanctionPanelLayout);
        sanctionPanelLayout.setHorizontalGroup(
            sanctionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sanctionPanelLayout.createSequentialGroup()
                .addGroup(sanctionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(sanctionPanelLayout.createSequentialGroup()
                        .addComponent(approvedByLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(approvedByField, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(sanctionPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(leaveTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        sanctionPanelLayout.setVerticalGroup(
            sanctionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sanctionPanelLayout.createSequentialGroup()
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(leaveTable, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sanctionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(sanctionPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(submitButton)
                        .addComponent(cancelButton)
                        .addComponent(approvedByLabel))
                    .addComponent(approvedByField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sanctionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sanctionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred layout; setFormType packs again after it changes what
        // is visible.
        pack();
    }
}
