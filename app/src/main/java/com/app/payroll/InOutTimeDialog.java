/*
 * Swing dialog that collects a date, department, employee, and in and out times with remarks, then
 * sends them through the host PayrollManager. configureForMode picks a mode, resets which rows are
 * shown and sets the title and border. In the two MODIFY modes it also pre-fills the form from the
 * punch record passed earlier to setPunchRecord. submitButtonActionPerformed reads the action
 * stored by configureForMode. For the plain modes it builds a new AttendanceEntry; for the modify
 * modes it updates and resends the existing punch record. configureForMode must therefore run
 * before the dialog is submitted.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TimeField;
import com.as.common.messages.AttendanceEntry;
import com.as.common.messages.EmployeeProfile;
import com.as.common.messages.EmployeeRecord;
import com.as.common.utils.AppHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Dialog to enter or modify the in and out times of an employee.
 */
public final class InOutTimeDialog extends JDialog {

   /**
    * Owner of the employee lookups used here and of sendMessage, which is the dialog's only way to
    * pass a finished entry or record on.
    */
   PayrollManager host;

   /**
    * The dialog is parented to the frame held in ClientDataCache, and all components and key
    * bindings are built here before any mode is chosen.
    */
   public InOutTimeDialog(final PayrollManager host) {
      super(ClientDataCache.getInstance().getFrame());
      this.host = host;
      ClientDataCache.getInstance().getDateUtils();
      initComponents();
   }

   /**
    * Shows or hides the fields and sets the title for the given mode.
    */
   public final void configureForMode(String mode) {
      // Kept for submitButtonActionPerformed, which branches on the same strings to decide between
      // a new entry and a modified record.
      this.action = mode;
      // Every control is first made visible, enabled and selectable, because a previous call may
      // have hidden rows or locked the combos. Without this reset, reusing the dialog in another
      // mode would keep the old layout.
      cancelButton.setVisible(true);
      this.submitButton.setVisible(true);

      this.cancelButton.setEnabled(true);
      this.submitButton.setEnabled(true);
      this.departmentCombo.setSelectionEnabled(true);
      this.employeeCombo.setSelectionEnabled(true);
      this.departmentCombo.setVisible(true);
      this.employeeCombo.setVisible(true);
      this.dateLabel.setVisible(true);
      this.departmentLabel.setVisible(true);
      this.employeeLabel.setVisible(true);
      this.inTimeRemarksLabel.setVisible(true);
      this.outTimeRemarksLabel.setVisible(true);
      this.separator.setVisible(true);
      this.hiddenField.setVisible(true);
      this.inTimeLabel.setVisible(true);
      this.outTimeLabel.setVisible(true);
      this.dateField.setVisible(true);
      this.inTimeField.setVisible(true);
      this.inTimeRemarksField.setVisible(true);
      this.outTimeField.setVisible(true);
      this.outTimeRemarksField.setVisible(true);

      // Both lookup lists are reloaded from MasterData on every call, so any earlier selection is
      // replaced before a modify mode selects its own items.
      this.departmentCombo.setItems
            (MasterData.getInstance().getDepartmentNames(false));
      employeeCombo.loadItems
            (MasterData.getInstance().getEmployees(0L, false));

      // The modify modes are matched case-sensitively, while OUT_TIME below is matched with
      // equalsIgnoreCase.
      if (mode.equals("MODIFY_PUNCH_IN") || mode.equals("MODIFY_PUNCH_OUT"))
      {
         // 24-hour pattern, so a stored time of 2:05 PM shows as "14:05", the form
         // AppHelper.toTimestamp later reads back from the field text.
         DateFormat formatter = new SimpleDateFormat("HH:mm");
         // With no punch record set, nothing is pre-filled and the combos stay selectable, even in
         // a modify mode.
         if (punchRecord != null)
         {
            // empName stays empty unless the id is positive and the host's employee has a positive
            // record id; in that case an empty string is selected and shown in the border title.
            String empName = "";
            long empId = punchRecord.getEmployeeId();
            if (empId > 0)
            {
               if (host.getEmployee(empId).getRecordId() > 0)
               {
                  Long recordId = host.getEmployee(empId).getRecordId();
                  EmployeeRecord emp = PayrollCache.getInstance().getPerson(recordId);
                  empName = emp.getName();
               }
            }
            // The department combo is selected by the text PayrollUtils returns for the record's
            // employee id.
            departmentCombo.selectItem
                  (PayrollUtils.getInstance().getEmployeeName(punchRecord.getEmployeeId()));
            // Both combos are locked so that a modified record keeps the employee it was loaded
            // with.
            departmentCombo.setSelectionEnabled(false);
            employeeCombo.selectItem(empName);
            employeeCombo.setSelectionEnabled(false);

            this.setTitle("Modify In and Out Time Dialog : www.payrollsuite.example");
            timePanel.setBorder
                  (PayrollManager.createTitledBorder
                        ("Modify In and Out Time: " + empName));
            // The date comes from the in time only, and both times are later rebuilt on this date
            // on submit.
            this.dateField
                  .setSelectedDate(punchRecord.getInTime());
            // When no in timestamp exists, the stored minute count is shown instead, formatted by
            // ValueFormatter.formatMinutes.
            if (punchRecord.getInTime() != null)
            {
               this.inTimeField
                     .setText(formatter.format(punchRecord.getInTime()));
            }
            else
            {
               ClientDataCache.getInstance().getDateUtils();
               this.inTimeField
                     .setText(ValueFormatter
                           .formatMinutes(punchRecord.getInMinutes()));
            }
            // The out time is filled the same way: from the timestamp if present, otherwise from
            // the stored out minutes.
            if (punchRecord.getOutTime() != null)
            {
               this.outTimeField
                     .setText(formatter.format(punchRecord.getOutTime()));
            }
            else
            {
               ClientDataCache.getInstance().getDateUtils();
               this.outTimeField
                     .setText(ValueFormatter
                           .formatMinutes(punchRecord.getOutMinutes()));
            }
         }
      }
      else
         if (mode.equals("IN_TIME"))
         {
            this.setTitle("In Time Dialog : www.payrollsuite.example");
            this.outTimeLabel.setVisible(false);
            this.outTimeRemarksLabel.setVisible(false);
            this.timePanel.setBorder
                  (PayrollManager.createTitledBorder
                        ("In Time Dialog"));
            this.outTimeField.setVisible(false);
            this.outTimeRemarksField.setVisible(false);
            this.separator.setVisible(false);
         }
         else
            if (mode.equalsIgnoreCase("OUT_TIME"))
            {
               this.setTitle("Out Time Dialog : www.payrollsuite.example");
               this.timePanel.setBorder
                     (PayrollManager.createTitledBorder
                           ("Out Time Dialog"));
               this.inTimeLabel.setVisible(false);
               this.inTimeRemarksLabel.setVisible(false);
               this.inTimeField.setVisible(false);
               this.inTimeRemarksField.setVisible(false);
               this.separator.setVisible(false);
            }
            else
            {
               // Any other mode string, including an unknown one, shows every row and is treated
               // on submit as a combined in-and-out entry.
               this.setTitle("In and Out Time Dialog : www.payrollsuite.example");
               this.timePanel.setBorder
                     (PayrollManager.createTitledBorder
                           ("In and Out Time Dialog"));
            }
   }

   /**
    * Must be called before configureForMode for the modify modes to pre-fill anything. On submit
    * the same object is changed in place and sent back.
    */
   public final void setPunchRecord
         (com.as.common.messages.payroll.PunchRecord punchRecord)
   {
      this.punchRecord = punchRecord;
   }

   /** This method is called from within the constructor to
    * initialize the form.
    */
   private void initComponents()
   {

      hiddenField = new JTextField();
      timePanel = new JPanel();
      dateLabel = new JLabel();
      departmentLabel = new JLabel();
      inTimeRemarksLabel = new JLabel();
      inTimeRemarksField = new JTextField();
      submitButton = new JButton();
      cancelButton = new JButton();
      departmentCombo = new LookupField();
      employeeLabel = new JLabel();
      employeeCombo = new LookupField();
      dateField = new DateField();
      inTimeLabel = new JLabel();
      inTimeField = new TimeField();
      separator = new JSeparator();
      outTimeLabel = new JLabel();
      outTimeField = new TimeField();
      outTimeRemarksLabel = new JLabel();
      outTimeRemarksField = new JTextField();

      hiddenField.setText("jTextField2");
      hiddenField.setName("jTextField2"); // NOI18N

      // Closing the window disposes it, which matches what the cancel confirmation and a modify
      // submit do.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setName("Form"); // NOI18N

      // Default border and title; configureForMode replaces the border for each mode.
      timePanel.setBorder(BorderFactory.createTitledBorder(null, "In and Out Time Dialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
      timePanel.setName("jPanel2"); // NOI18N

      dateLabel.setText("Date ");
      dateLabel.setName("jLabel1"); // NOI18N

      departmentLabel.setText("Department");
      departmentLabel.setName("jLabel2"); // NOI18N

      inTimeRemarksLabel.setText("In Time Remarks");
      inTimeRemarksLabel.setName("jLabel5"); // NOI18N

      inTimeRemarksField.setName("txtInTimeRemarks"); // NOI18N

      submitButton.setText("Submit");
      submitButton.setName("btnSubmit"); // NOI18N
      // Button clicks are delegated to listener objects that receive this dialog.
      submitButton.addActionListener(new SubmitButtonListener(this));

      cancelButton.setText("Cancel");
      cancelButton.setName("btnCancel"); // NOI18N
      cancelButton.addActionListener(new CancelButtonListener(this));

      departmentCombo.setName("combDepartment"); // NOI18N

      employeeLabel.setText("Employee");
      employeeLabel.setName("jLabel3"); // NOI18N

      employeeCombo.setName("combEmployee"); // NOI18N

      dateField.setName("txtFDt"); // NOI18N

      inTimeLabel.setText("In Time");
      inTimeLabel.setName("lbltime"); // NOI18N

      inTimeField.setName("txtInTime"); // NOI18N

      separator.setName("jSeparator1"); // NOI18N

      outTimeLabel.setText("Out Time");
      outTimeLabel.setName("lbltime1"); // NOI18N

      outTimeField.setName("txtOutTime"); // NOI18N

      outTimeRemarksLabel.setText("Out Time Remarks");
      outTimeRemarksLabel.setName("jLabel6"); // NOI18N

      outTimeRemarksField.setName("txtOutTimeRemarks"); // NOI18N

      GroupLayout timePanelLayout = new GroupLayout(timePanel);
      timePanel.setLayout(timePanelLayout);
      // Horizontally the panel has four columns: left labels, the department and time inputs,
      // right labels, and the employee and remark inputs. The separator spans the full width, the
      // buttons sit right-aligned after a 329-pixel leading gap, and the date field has its own
      // row indented 61 pixels.
      timePanelLayout.setHorizontalGroup(
         timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(timePanelLayout.createSequentialGroup()
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(timePanelLayout.createSequentialGroup()
                  .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(dateLabel)
                     .addComponent(departmentLabel)
                     .addComponent(inTimeLabel)
                     .addComponent(outTimeLabel))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(departmentCombo, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                     .addComponent(inTimeField, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                     .addComponent(outTimeField, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(outTimeRemarksLabel)
                     .addComponent(inTimeRemarksLabel)
                     .addComponent(employeeLabel))
                  .addGap(13, 13, 13)
                  .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addComponent(employeeCombo, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                     .addComponent(inTimeRemarksField, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                     .addComponent(outTimeRemarksField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
                  .addGap(1, 1, 1))
               .addComponent(separator, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
               .addGroup(GroupLayout.Alignment.TRAILING, timePanelLayout.createSequentialGroup()
                  .addContainerGap(329, GroupLayout.PREFERRED_SIZE)
                  .addComponent(submitButton)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(cancelButton)
                  .addGap(2, 2, 2))
				.addGroup(timePanelLayout.createSequentialGroup()
					.addGap(61, 61, 61)
					.addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 278, Short.MAX_VALUE)))
            .addContainerGap())
      );

      // Keeps the in- and out-time fields the same width, even though they are sized differently
      // in the horizontal group.
      timePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {inTimeField, outTimeField});

      // Vertically the rows are date, department with employee, in time with remarks, separator,
      // out time with remarks, then the buttons, each row centred.
      timePanelLayout.setVerticalGroup(
         timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(timePanelLayout.createSequentialGroup()
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
               .addComponent(dateLabel)
               .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
               .addComponent(departmentLabel)
               .addComponent(departmentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(employeeLabel)
               .addComponent(employeeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
               .addComponent(inTimeLabel)
               .addComponent(inTimeRemarksLabel)
               .addComponent(inTimeRemarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(inTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(3, 3, 3)
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
               .addComponent(outTimeLabel)
               .addComponent(outTimeRemarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(outTimeRemarksLabel)
               .addComponent(outTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(submitButton)
               .addComponent(cancelButton))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );

      // The content pane holds only the titled panel at its preferred size.
      GroupLayout layout = new GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      );

      // Sizes the window once from the full layout; configureForMode later hides rows without
      // calling pack again.
      pack();

      // Register Actions
      // CTRL + S to "Save"
      KeyStroke saveStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
      // Ctrl+S triggers the submit action whenever focus is anywhere inside this dialog, because
      // of WHEN_IN_FOCUSED_WINDOW.
      SubmitKeyAction saveAction = new SubmitKeyAction(this);
      submitButton.registerKeyboardAction(saveAction, saveStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
      // CTRL + W to cancel
      KeyStroke closeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
      // Ctrl+W is bound the same way to the cancel action, which still asks for confirmation.
      CancelKeyAction closeAction = new CancelKeyAction(this);
      cancelButton.registerKeyboardAction(closeAction, closeStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
   }

   /**
    * Validates the input and sends either a new attendance entry or the modified punch record.
    */
   void submitButtonActionPerformed(ActionEvent event)
   {
      new FieldValidator();
      // Short-circuit: the employee selection is checked only once the department selection
      // passes.
      if (FieldValidator.validateSelection(departmentCombo, "Department")
            && FieldValidator.validateSelection(employeeCombo, "Employee"))
      {
         // The in-time text must be non-empty whenever the in-time field is shown.
         if (inTimeField.isVisible() && inTimeField.getText().isEmpty())
         {
            MessageDialogs.showMessage(this, "Please enter " + inTimeLabel.getText());
            return;
         }
         // Every mode except the two modify modes creates a fresh AttendanceEntry instead of
         // touching punchRecord.
         if (!action.equals("MODIFY_PUNCH_IN") && !action.equals("MODIFY_PUNCH_OUT"))
         {
            AttendanceEntry entry = new AttendanceEntry();
            // The employee is read from the combo's selected value, cast to EmployeeRecord, and
            // the profile is resolved by its id. That profile supplies both the employee id and
            // the department id of the entry.
            EmployeeProfile profile = host.getEmployeeProfile
                  (((EmployeeRecord) employeeCombo.getSelectedValue()).getId());
            entry.setEmployeeId(profile.getEmployeeId());
            if (action != null && action.equalsIgnoreCase("IN_TIME"))
            {
               // In-only mode sets only the in fields, so the out fields keep whatever
               // AttendanceEntry starts with.
               entry.setInMinutes(inTimeField.getMinutes());
               entry.setInRemarks(inTimeRemarksField.getText());
            }
            else
               if (action != null && action.equalsIgnoreCase("OUT_TIME"))
               {
                  entry.setOutMinutes(outTimeField.getMinutes());
                  entry.setOutRemarks(outTimeRemarksField.getText());
               }
               else
               {
                  entry.setInMinutes(inTimeField.getMinutes());
                  entry.setInRemarks(inTimeRemarksField.getText());
                  entry.setOutMinutes(outTimeField.getMinutes());
                  entry.setOutRemarks(outTimeRemarksField.getText());
               }
            // an out time before the in time belongs to the next day
            if (entry.getOutMinutes() > 0L && entry.getOutMinutes() < entry.getInMinutes())
            {
               entry.setOutMinutes(entry.getOutMinutes() + 1440L);
            }
            // The department id comes from the employee's profile, not from the department combo,
            // so the combo only gates validation here.
            entry.setDepartmentId(profile.getDepartmentId());
            entry.setDate(dateField.getSelectedDate());
            entry.setAction(action);
            entry.setModuleName("PAYROLL");
            // The new-entry path leaves the dialog open; only the submit button is disabled below.
            host.sendMessage(entry);
         }
         else
         {
            AppHelper.getInstance();
            // The in timestamp is built from the chosen date and the in-field text. It is computed
            // in both modify modes but applied only for MODIFY_PUNCH_IN.
            Timestamp inTime = AppHelper.toTimestamp(dateField.getSelectedDate(), inTimeField.getText());
            // Each modify mode replaces just one timestamp on the record, and no next-day rollover
            // is applied here, unlike the new-entry path.
            if (action.equals("MODIFY_PUNCH_OUT"))
            {
               AppHelper.getInstance();
               Timestamp outTime = AppHelper.toTimestamp(dateField.getSelectedDate(), outTimeField.getText());
               punchRecord.setOutTime(outTime);
            }
            else
            {
               punchRecord.setInTime(inTime);
            }
            // The action string travels with the record as its message key, telling the receiver
            // which time was changed.
            punchRecord.setMsg_key(action);
            host.sendMessage(punchRecord);
            // Only the modify path closes the dialog after sending.
            dispose();
         }
         // Disabling submit after sending stops a second send from the same dialog. A later
         // configureForMode call re-enables it.
         submitButton.setEnabled(false);
      }
   }

   /**
    * Asks for confirmation and closes the dialog.
    */
   void cancelButtonActionPerformed(ActionEvent event)
   {
      // The dialog closes only when the confirmation returns 0, the first option; any other value
      // leaves it open with its input intact.
      int choice = MessageDialogs.showConfirm((Component) this, (Object) "Do you want to Close this form. ", "Cancel");
      if (choice == 0)
      {
         dispose();
      }
   }

   TimeField inTimeField;
   TimeField outTimeField;
   /**
    * Mode string set by configureForMode and read on submit; it is also sent as the entry action
    * or the record's message key.
    */
   String action;
   /**
    * Record being modified in the MODIFY modes; unused by the new-entry path.
    */
   com.as.common.messages.payroll.PunchRecord punchRecord;
   private JButton cancelButton;
   JButton submitButton;
   LookupField departmentCombo;
   LookupField employeeCombo;
   private JLabel dateLabel;
   private JLabel departmentLabel;
   private JLabel employeeLabel;
   private JLabel inTimeRemarksLabel;
   private JLabel outTimeRemarksLabel;
   private JPanel timePanel;
   private JSeparator separator;
   private JTextField hiddenField;
   JLabel inTimeLabel;
   JTextField outTimeRemarksField;
   private JLabel outTimeLabel;
   DateField dateField;
   JTextField inTimeRemarksField;

}
