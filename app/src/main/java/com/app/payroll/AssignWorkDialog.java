/*
 * Builds and shows a modeless dialog where choosing a department narrows the employee list. The
 * user also enters start and end dates with times, a latitude and longitude, a work title and
 * detail text. Submit checks the selections and the coordinate decimals, fills an
 * AssignWorkMessage, sends it through the payroll manager and then disables itself. One dialog
 * exists at a time: getInstance creates it, its constructor shows it, and disposing it clears the
 * static instance. loadAssignment fills the form from an existing message, so the next submit
 * updates that assignment instead of creating a new one.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MasterData;
import com.as.common.DataItem;
import com.as.common.messages.AssignWorkMessage;
import com.as.common.messages.AssignWorkRecord;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.GeoLocation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Single dialog for assigning work to an employee, with a start and end time and a location. It
 * sends ASSIGN_WORK, or UPDATE_ASSIGN_WORK once loadAssignment has supplied an existing message.
 */
public class AssignWorkDialog extends JDialog {

    /**
     * Sends the message and looks up departments and employees by code or id.
     */
    final PayrollManager manager;
    static AssignWorkDialog instance = null;
    /**
     * Used here to parse the coordinate texts into decimals and the hour and minute texts into
     * ints.
     */
    private final ValueFormatter dateUtils;
    /**
     * Null for a new assignment; loadAssignment sets it, which makes submit send the update key.
     */
    private AssignWorkMessage assignment;
    private final FieldValidator validator = new FieldValidator();

    /**
     * The window-closed listener sets instance back to null, so after the dialog closes the next
     * call builds a new one.
     */
    public static AssignWorkDialog getInstance() {
        if (instance == null) {
            // The constructor itself shows the dialog, so only the call that creates the instance
            // makes it appear; later calls just return it.
            instance = new AssignWorkDialog(PayrollManager.getInstance());
        }
        return instance;
    }

    /**
     * submit turns the button off after each send, and this turns it back on.
     */
    public void setSubmitEnabled(boolean status){
        submitButton.setEnabled(status);
    }
    /**
     * initComponents must run first, because every later step uses the components it creates. The
     * employee list starts with department id 0L, the same id the department listener falls back
     * to when no department matches. The start time defaults to the current HH:mm and the end time
     * to 23:59.
     */
    private AssignWorkDialog(PayrollManager manager) {
        super(ClientDataCache.getInstance().getFrame());
        this.manager = manager;
        this.dateUtils = ClientDataCache.getInstance().getDateUtils();
        initComponents();
        // Pre-filled with the employees for department id 0L, and replaced whenever a department
        // is chosen.
        employeeSelector.loadItems(PayrollCache.getInstance().getRecordsOf(MasterData.getInstance().getEmployees(0L, true)));
        // Choosing a name here fires LocalDepartmentSelectionChanged, which reloads the employee
        // list.
        departmentSelector.setItems(MasterData.getInstance().getDepartmentNames(false));
        setLocation(ClientUtils.centerInScreen(getSize()));
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        startTime.setText(df.format(new Date()));
        endTime.setText("23:59");
        setTitle("Assign Work Dialog");
        // The owner-only JDialog constructor makes the dialog modeless, so setVisible returns at
        // once and the key bindings and window listener below are still registered.
        setVisible(true);
        // Ctrl+S submits and Ctrl+W asks whether to close. Both work from any focused component in
        // the window.
        this.submitButton.registerKeyboardAction((ActionEvent e) -> {
            submit();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.cancelButton.registerKeyboardAction((ActionEvent e) -> {
            cancel();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        addWindowListener(new LocalWindowAdapter());
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        panel = new JPanel();
        startDateLabel = new JLabel();
        startDate = new DateField();
        departmentLabel = new JLabel();
        employeeLabel = new JLabel();
        endDateLabel = new JLabel();
        latitudeLabel = new JLabel();
        longitudeLabel = new JLabel();
        endDate = new DateField();
        departmentSelector = new LookupField();
        employeeSelector = new LookupField();
        workLabel = new JLabel();
        latitudeField = new JTextField();
        longitudeField = new JTextField();
        workField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        scrollPane = new JScrollPane();
        detailArea = new JTextArea();
        startTime = new com.as.common.TimeField();
        endTime = new com.as.common.TimeField();

        // Disposing on close fires windowClosed, which clears the singleton.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // The titles and labels below come from the resource bundle keyed by this class;
        // Mnemonics.setLocalizedText also takes the mnemonic key from the marked text.
        panel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 12), new Color(0, 51, 153))); // NOI18N

        Mnemonics.setLocalizedText(startDateLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(departmentLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel2.text")); // NOI18N

        Mnemonics.setLocalizedText(employeeLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel3.text")); // NOI18N

        Mnemonics.setLocalizedText(endDateLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel4.text")); // NOI18N

        Mnemonics.setLocalizedText(latitudeLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel5.text")); // NOI18N

        Mnemonics.setLocalizedText(longitudeLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel6.text")); // NOI18N

        // Department changes reload the employee list; the employee listener takes no action.
        departmentSelector.addChangeListener(new LocalDepartmentSelectionChanged());
        employeeSelector.addChangeListener(new LocalEmployeeSelection());

        Mnemonics.setLocalizedText(workLabel, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.jLabel7.text")); // NOI18N

        // Latitude, longitude and work start with the bundle's text for these keys, and submit
        // validates that text just as it does typed text.
        latitudeField.setText(NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.txtLatitude.text")); // NOI18N

        longitudeField.setText(NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.txtLongitude.text")); // NOI18N

        workField.setText(NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.txtWork.text")); // NOI18N

        Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new LocalSubmitAction());

        Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new LocalCloseAction());

        // Twenty columns and five rows set the preferred size of the detail area inside its scroll
        // pane.
        detailArea.setColumns(20);
        detailArea.setFont(new Font("Arial", 0, 12));
        detailArea.setRows(5);
        detailArea.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AssignWorkDialog.class, "AssignWorkDialog.txtWorkDetail.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 11), new Color(0, 0, 153))); // NOI18N
        scrollPane.setViewportView(detailArea);

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        // Labels form the left column, then an 18-pixel gap, then the inputs; each date picker has
        // a 43-pixel time field beside it. The buttons sit right-aligned above the detail area's
        // full width.
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(startDateLabel)
                                        .addComponent(endDateLabel)
                                        .addComponent(departmentLabel)
                                        .addComponent(employeeLabel)
                                        .addComponent(latitudeLabel)
                                        .addComponent(longitudeLabel)
                                        .addComponent(workLabel))
                                .addGap(18, 18, 18)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(endDate, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                                                        .addComponent(startDate, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE))
                                                .addGap(18, 18, 18)
                                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(startTime, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(endTime, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(departmentSelector, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 251, Short.MAX_VALUE)
                                                        .addComponent(employeeSelector, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(latitudeField, GroupLayout.Alignment.LEADING)
                                                        .addComponent(longitudeField, GroupLayout.Alignment.LEADING)
                                                        .addComponent(workField))
                                                .addGap(7, 7, 7)))
                                .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(panelLayout.createSequentialGroup()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(submitButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton))
                                        .addComponent(scrollPane))
                                .addContainerGap())
        );
        // The start and end date pickers are kept at the same width.
        panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{startDate, endDate});
        // The rows run from top to bottom: start, end, department, employee, latitude, longitude,
        // work, detail area, buttons. Only the detail area grows taller when the dialog is
        // resized.
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(startDateLabel)
                                        .addComponent(startDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(5, 5, 5)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(endDateLabel)
                                        .addComponent(endDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(departmentLabel)
                                        .addComponent(departmentSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(1, 1, 1)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(employeeLabel)
                                        .addComponent(employeeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(latitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(latitudeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(longitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(longitudeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(workField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(workLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton)))
        );

        // The content pane holds the single titled panel, at its preferred width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sets the preferred size before the constructor centres the dialog using getSize.
        pack();
    }

    /**
     * Checks the selections and the location, then sends the message. Every failed check shows a
     * warning and returns before anything is sent.
     */
    final void submit() {
        // Department is checked before employee, so only the first missing choice is reported.
        if (!FieldValidator.validateSelection(departmentSelector, "Department")) {
            return;
        }
        if (!FieldValidator.validateSelection(employeeSelector, "Employee")) {
            return;
        }

        // The location is checked only when both fields hold text. The digits after the point must
        // be 4 to 6 long. For example, "12.34567" has 5 digits and passes, while "12.345" has 3
        // and is refused.
        if(!latitudeField.getText().isEmpty() && !longitudeField.getText().isEmpty()){
            String[] spiltLatiude = latitudeField.getText().split("\\.");
            String[] spiltLongitude = longitudeField.getText().split("\\.");
                    
            // Text with no point yields an empty decimal part of length 0, which fails the check.
            // "12." does too, because split drops trailing empty strings. "-12.3456" gives "3456"
            // (length 4) and passes.
            String latitudeDecimal = (spiltLatiude.length == 1) ? "" : spiltLatiude[1];
            String longitudeDecimal = (spiltLongitude.length == 1) ? "" : spiltLongitude[1];
            
           if( (latitudeDecimal.length() < 4 ||  latitudeDecimal.length() > 6) || (longitudeDecimal.length() < 4 ||  longitudeDecimal.length() > 6))
           {
               MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter a valid location. \n Decimal Places between 4 - 6.");
               return;
           }                 
        }
    
        // The selected value can be null when the typed text matches no list entry.
        EmployeeRecord employee = (EmployeeRecord) employeeSelector.getSelectedValue();
        if (employee == null) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select valid Employee");
            // The lookup's text input gets focus so the user can retype the name.
            employeeSelector.inputField.requestFocus();
            return;
        }
        AssignWorkMessage message;
        // Reusing the loaded message keeps the fields it already carries, such as the assignment
        // id, and changes only the key and the values set below.
        if (this.assignment == null) {
            message = new AssignWorkMessage();
            message.setMsg_key("ASSIGN_WORK");
        } else {
            message = this.assignment;
            message.setMsg_key("UPDATE_ASSIGN_WORK");
        }
        // The employee id is taken from the selected display text, not from the EmployeeRecord
        // checked above.
        message.setEmployeeId(PayrollUtils.getInstance().getEmployeeId(employeeSelector.getSelectedText()));
        // Each timestamp joins the picker's date with the hour and minute from its time field
        // through getDateTime.
        message.setStartTime(ValueFormatter.toTimestamp(getDateTime(startTime, startDate)));
        message.setEndTime(ValueFormatter.toTimestamp(getDateTime(endTime, endDate)));
        message.setWork(workField.getText());
        message.setWorkDetail(detailArea.getText());
        GeoLocation location = new GeoLocation();
        // The coordinates are parsed from the same texts that were checked above.
        location.setLatitude(dateUtils.parseDecimal(latitudeField.getText()).doubleValue());
        location.setLongitude(dateUtils.parseDecimal(longitudeField.getText()).doubleValue());
        message.setLocation(location);
        // The same fixed command id is sent for both new and updated assignments.
        message.setCommandId(659L);
        manager.sendMessage(message);
        // Submit stays disabled after sending until setSubmitEnabled(true) is called.
        setSubmitEnabled(false);
    }

    /**
     * Combines the picker's date with the hour and minute from the time field. For example, a date
     * of 5 March and "09:30" give 5 March 09:30, keeping the seconds and milliseconds from the
     * picker's date. Any exception, such as text without a colon or a null date, returns the
     * picker's date unchanged.
     */
    private Date getDateTime(com.as.common.TimeField time, DateField date) {
        try {
            String[] timeArr = time.getText().split(":");
            Calendar calendar;
            calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone. A null date makes setTime throw,
            // which sends control to the catch block.
            calendar.setTime(date.getDate());
            // HOUR_OF_DAY takes 0 to 23, so the default "23:59" sets 23:59. Calendar is lenient by
            // default, so an hour of 25 rolls into the next day.
            calendar.set(Calendar.HOUR_OF_DAY,dateUtils.parseSignedInt(timeArr[0]));
            calendar.set(Calendar.MINUTE,dateUtils.parseSignedInt(timeArr[1]));
            return calendar.getTime();
        } catch (Exception e) {
            return date.getDate();
        }
    }

    /**
     * Closes only after the user confirms with Yes.
     */
    final void cancel() {
        // Any answer other than Yes, including closing the prompt, leaves the dialog open.
        int response = MessageDialogs.confirm(ClientDataCache.getInstance().getFrame(), "Do you want to Close this Dialog. ", "Cancel");
        if (response == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    /**
     * A null argument is ignored. The assignment's location must not be null. The department is
     * set before the employee, and an employee id of 0 or less leaves the department text empty.
     * The employee name is filled only when the employee map has the id. The submit button is
     * relabelled "Modify".
     */
    public void loadAssignment(final AssignWorkMessage assignment) {
        if(assignment == null){
            return ;
        }
        this.assignment = assignment;
        // Only the dates come from the message; the time fields keep the text they already hold,
        // and submit joins that text with these dates.
        startDate.setDate(assignment.getStartTime());
        endDate.setDate(assignment.getEndTime());
        // The double coordinates are shown as string concatenation prints them, for example
        // 12.3456.
        latitudeField.setText(assignment.getLocation().getLatitude() + "");
        longitudeField.setText(assignment.getLocation().getLongitude() + "");
        workField.setText(assignment.getWork());
        detailArea.setText(assignment.getWorkDetail());
        AssignWorkMessage workRecord = assignment;
        if (workRecord != null) {
            // The department text is the name of the department of the employee whose ledger
            // matches the message's employee id; it is empty when the id is 0 or less or no ledger
            // matches.
            departmentSelector.setSelectedText(workRecord.getEmployeeId()>0 && manager.getEmployeeByNumber(workRecord.getEmployeeId()) != null?manager.getDepartment(manager.getEmployeeByNumber(workRecord.getEmployeeId()).getDepartmentId()).getName():"");
            // the work names the employee by ledger id, the personnel records are filed by person id
            EmployeeLedgerRecord ledger = manager.getEmployeeByNumber(workRecord.getEmployeeId());
            EmployeeRecord employee = ledger == null ? null : PayrollCache.getInstance().getEmployeeRecords().get(ledger.getPersonId());
            if(employee !=null){
                employeeSelector.setSelectedText(employee.getName());
            }
            
        }

        // Only the label changes; the button still calls submit, which now sends
        // UPDATE_ASSIGN_WORK because assignment is set.
        submitButton.setText("Modify");
    }

    /**
     * Added in the constructor and run once the dialog has been disposed.
     */
    private final class LocalWindowAdapter extends WindowAdapter {
        @Override
        public void windowClosed(WindowEvent e) {
            // Clears the singleton so getInstance builds a new dialog after this one is disposed.
            instance = null;
        }
    }

    // reloads the employee list for the chosen department
    private final class LocalDepartmentSelectionChanged implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // A code that matches no department loads the list for id 0L. The employee text is
            // cleared because the earlier choice may not be in the new list.
            DataItem department = manager.getDepartmentByCode(departmentSelector.getSelectedText());
            employeeSelector.setItems(PayrollCache.getInstance().getRecordsOf(MasterData.getInstance().getEmployees(department == null ? 0L : department.getId(), true)));
            employeeSelector.setSelectedText("");
        }
    }

    private final class LocalEmployeeSelection implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
        }
    }

    /**
     * A button click runs the same submit as the Ctrl+S binding.
     */
    private final class LocalSubmitAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            submit();
        }
    }

    /**
     * A button click runs the same confirm-then-close as the Ctrl+W binding.
     */
    private final class LocalCloseAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            cancel();
        }
    }

    private javax.swing.JButton cancelButton;
    /**
     * Package-visible, unlike the other components, so code in this package can read or set the
     * department choice.
     */
    com.as.client.asui.common.LookupField departmentSelector;
    private javax.swing.JLabel departmentLabel;
    private javax.swing.JTextArea detailArea;
    private com.as.client.asui.common.DateField endDate;
    private javax.swing.JLabel endDateLabel;
    private com.as.common.TimeField endTime;
    /**
     * Package-visible like departmentSelector; submit reads both its selected record and its
     * display text.
     */
    com.as.client.asui.common.LookupField employeeSelector;
    private javax.swing.JLabel employeeLabel;
    private javax.swing.JTextField latitudeField;
    private javax.swing.JLabel latitudeLabel;
    private javax.swing.JTextField longitudeField;
    private javax.swing.JLabel longitudeLabel;
    private javax.swing.JPanel panel;
    private javax.swing.JScrollPane scrollPane;
    private com.as.client.asui.common.DateField startDate;
    private javax.swing.JLabel startDateLabel;
    private com.as.common.TimeField startTime;
    private javax.swing.JButton submitButton;
    private javax.swing.JLabel workLabel;
    private javax.swing.JTextField workField;

}
