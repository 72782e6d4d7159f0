/*
 * A Swing dialog that edits one employee's payroll settings and sends them to the payroll manager
 * as an employee request. `loadEmployee` fills it from the payroll and client caches, and
 * `showRecord` fills it from an existing request. Field handlers then keep the derived values in
 * step: the OT rate from salary and hours, the next increment from the join date, working hours
 * from the chosen shift, and the designation list from the department. `save` checks the fields in
 * a fixed order, fills a new or reused request, sends it and closes the dialog. The bank, award,
 * training and ESI/PF lists live in fields that other forms hand back through setters, and `save`
 * attaches them to the request as they stand.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.LookupManager;
import com.as.common.DepartmentRecord;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ActionRequest;
import com.as.common.messages.AwardDetail;
import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.DeptGroupCreatedMessage;
import com.as.common.messages.DesignationRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.LedgerRecord;
import com.as.common.messages.ShiftRecord;
import com.as.common.messages.TrainingDetail;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Besides the form itself, the dialog is a listener for department, component, job-worker and
 * designation events. The constructor registers it with the payroll manager under the key
 * "EmployeeMaster", so those callbacks reach it while it exists.
 */
public class EmployeeMasterDialog extends javax.swing.JDialog implements com.as.interfaces.DepartmentListener, com.as.interfaces.ComponentListener, com.as.interfaces.JobWorkerListener, com.as.interfaces.DesignationListener {

    /**
     * Shared payroll service. It resolves departments and shifts by code, name or id, lists shift
     * names, and `save` sends the finished request through it.
     */
    final PayrollManager payrollManager;
    /**
     * Taken from the client cache. Despite its name, it is used here only to turn the OT-rate and
     * basic-salary texts into decimals through `toDecimal`.
     */
    private final ValueFormatter dateUtils;
    /**
     * Set only by `loadEmployee`, and only when the cache holds a record for the id, so it keeps
     * the last found id. It is zero if none was ever found. `save` copies it onto every request.
     */
    private long employeeId;
    /**
     * The cached record of the employee being edited, or null. `save` copies the code, address,
     * phone and email from it because the form has no fields for them. It also gates the
     * ledger-change confirmation and the ESI/PF button.
     */
    EmployeeRecord employee;
    /**
     * Set by `showRecord` and cleared by `loadEmployee`. When set, `save` fills and sends this
     * same object marked as a modification instead of building a new request.
     */
    com.as.common.messages.EmployeeRequest employeeRequest;
    /**
     * ESI/PF details for the employee. They come from the cache in `loadEmployee` or from
     * `setJobDetail`, are shown in the ESI/PF dialog, and are passed unchanged to the request in
     * `save`.
     */
    com.as.common.messages.EsiPfDetailMessage jobDetail;
    /**
     * Training and award rows sent with the request. They are set through `setChildList`, and the
     * training rows also through `showRecord`. Either may still be null when `save` runs.
     */
    Vector<TrainingDetail> trainingList;
    Vector<AwardDetail> awardList;
    /**
     * Bank rows sent with the request and with the bank-detail action. `loadLedger` replaces them
     * only when the chosen ledger carries bank details; otherwise the previous list stays.
     */
    Vector<com.as.common.messages.BankDetail> bankList;

    public EmployeeMasterDialog(PayrollManager payrollManager) {
        // The owner is the application frame from the client cache, so the dialog stacks over the
        // main window.
        super(ClientDataCache.getInstance().getFrame());

        this.payrollManager = payrollManager;

        this.dateUtils = ClientDataCache.getInstance().getDateUtils();
        txtWorkingHrs = new JTextField();
        // `initComponents` creates every field, so any line that touches a field has to come after
        // this call.
        initComponents();
        // Replaces the placeholder items that `initComponents` puts in the working-status box.
        // `save` and `showRecord` match these exact strings, so renaming one changes the status
        // code sent or shown.
        cmbWorkingStatus.setModel(new DefaultComboBoxModel(new String[]{"In House", "Out House", "Out House(Salaried)", "Part Time", "Work From Home"}));
        cmbSalaryBasis.setItems(MasterData.getInstance().getSalaryBasisList(true));
        btnSubmit.setEnabled(true);
        // Attached after `initComponents`, so it lands on the numeric field created there, not on
        // the text field assigned just above it.
        txtWorkingHrs.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());
        // Registering under "EmployeeMaster" with both the client cache and the payroll manager
        // lets other parts of the client find this dialog and deliver listener callbacks to it.
        ClientDataCache.getInstance().registerDialog("EmployeeMaster", this);
        payrollManager.registerComponent("EmployeeMaster", this);
        payrollManager.addListener("EmployeeMaster", this);
        super.setTitle("Employee Master: www.ledgerhub.example");

        txtAllowedLeaves.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());

        cmbDesignation.setItems(MasterData.getInstance().getDesignationNames(false));
        cmbDesignation.setMasterType(39);
        cmbDepartment.setMasterType(32);
        cmbDepartment.setItems(MasterData.getInstance().getDepartmentNames(false));
        // Shift names come from the payroll manager, not from `MasterData`. `onShiftSelected` and
        // `save` resolve the chosen name back through the same manager.
        this.cmbShift.setItems(payrollManager.getShiftNames(false));

        cmbDesignation.setItems(MasterData.getInstance().getDesignationNames(false));
        // Starting the hours at "0" means a new record must either pick a shift or type hours,
        // because `save` refuses an empty shift with zero hours.
        txtWorkingHrs.setText("0");
        // Seeds the next-increment date one year after whatever date the join-date field starts
        // with.
        computeNextIncrement();
        // Marks basic salary as an amount field. The decimal key listener on the next line limits
        // what can be typed into it.
        com.as.interfaces.utilities.ColorPalette.setAmountField(txtBasicSalary, true);
        txtBasicSalary.addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getDecimalKeyListener(true));

        // The employee lookup offers the names `PayrollUtils` reports as unlinked. Picking one
        // runs `onEmployeeSelected`, which looks the name up again and loads that record.
        cmbEmployeeCode.setItems(PayrollUtils.getInstance().getUnlinkedNames());
        cmbEmployeeCode.setMasterType(58);

        // The ledger lookup's master type comes from the "Other Current Liabilities" account
        // group. `loadEmployee` fills the ledger list from the same group and `save` stamps its id
        // on the request, so all three lookups of that name must agree.
        cmbLedger.setMasterType(LookupManager.getInstance().getMasterType(ClientDataCache.getInstance().findAccountGroupByName("Other Current Liabilities").getId()));

        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        // Ctrl+S moves focus to Submit before saving, so the save runs with Submit focused, as it
        // does when the button is clicked.
        ActionListener actionListener = (ActionEvent actionEvent) -> {
            btnSubmit.requestFocus();
            save();
        };
        // `WHEN_IN_FOCUSED_WINDOW` makes the shortcut fire from any field in the dialog, not only
        // when the button has focus.
        btnSubmit.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        actionListener = (ActionEvent actionEvent) -> {
            // Ctrl+W asks before closing, the same path as the Cancel button.
            confirmClose();
        };
        btnCancel.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    final boolean validateWorkingHours() {
        // The text is parsed and cut to a whole number, so a fractional part never counts toward
        // the limit.
        long workingHours = ValueFormatter.parseNumber(txtWorkingHrs.getText()).longValue();

        // Up to 24 hours is accepted and 25 or more is refused. For example "24" passes and "25"
        // shows the error and selects the text for retyping. Callers stop on false; the focus
        // handler ignores the result and only shows the message.
        if (workingHours >= 25) {
            MessageDialogs.showError(this, "Please check Working Hours in Range of 24");
            txtWorkingHrs.selectAll();
            return false;
        }

        return true;
    }

    private void setSubmitEnabled(boolean enabled) {
        this.btnSubmit.setEnabled(enabled);
    }

    final void save() {

        // The hours check runs first, so a bad hours value is reported before any other field.
        if (!validateWorkingHours()) {
            return;
        }

        // Parsed again here because `validateWorkingHours` returns only a flag. Zero is allowed at
        // this point; the shift check further down decides whether zero is acceptable.
        final long workingHours = ValueFormatter.parseNumber(this.txtWorkingHrs.getText()).longValue();

        Date joinDate = this.dtJoinDate.getDate();
        Date nextIncrementDate = this.dtNextIncrement.getDate();

        // Only a next-increment date strictly before the join date is refused, so the same day
        // passes. Each failed check in `save` shows one message, focuses the offending field and
        // returns without sending anything.
        if (nextIncrementDate.compareTo(joinDate) < 0) {
            MessageDialogs.showError(this, "Please enter a valid data.\n Join date and Next increment date cannot be equal.");
            this.dtNextIncrement.dateField.requestFocus();
            return;
        } else if (this.dtRetirement.getDate().compareTo(joinDate) < 0) {
            MessageDialogs.showError(this, "Please enter a valid data.\n Retierment date must be greater than Joining Date");
            this.dtRetirement.dateField.requestFocus();
            return;
        }

        com.as.common.messages.EmployeeRequest request;

        // Reusing the request loaded by `showRecord` keeps any values this method does not
        // overwrite. Fields set before a later check fails stay set on that object.
        if (this.employeeRequest != null) {
            request = this.employeeRequest;
            request.setModifyRequest(true);
        } else {
            request = new com.as.common.messages.EmployeeRequest();
        }

        // This is the id from the last successful `loadEmployee`; `showRecord` does not change it.
        request.setEmployeeId(employeeId);

        // The ledger must be named before anything else is resolved. An empty lookup text stops
        // the save here.
        if (this.cmbLedger.getValue().isEmpty()) {
            MessageDialogs.showError(this, "Please Specify Employee Accounting Ledger.");
            this.cmbLedger.textField.requestFocus();

            return;
        }

        // An empty basic-salary text is caught here. A value of zero or less is caught further
        // down.
        if (this.txtBasicSalary.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please enter a Basic Salary.");
            this.txtBasicSalary.requestFocus();

            return;
        }

        // The name is the employee lookup's current text, taken as it stands without a check that
        // it is filled.
        request.setEmployeeName(this.cmbEmployeeCode.getValue());

        if (this.cmbSalaryBasis.getValue().isEmpty()) {
            MessageDialogs.showError(this, "Please select a Salay Basis.");
            this.cmbSalaryBasis.requestFocus();

            return;
        } else if (this.cmbDepartment.getValue().isEmpty() || payrollManager.getDepartmentByCode(this.cmbDepartment.getValue()) == null) {
            MessageDialogs.showError(this, "Please select a department.");
            this.cmbDepartment.requestFocus();

            return;
        } else {
            request.setDepartmentId(payrollManager.getDepartmentByCode(this.cmbDepartment.getValue()).getId());
        }

        // A designation is resolved by exact name in the client cache's name map. Text that
        // matches no entry is refused.
        if (this.cmbDesignation.getValue().isEmpty() || ClientDataCache.getInstance().getDesignationsByName().get(this.cmbDesignation.getValue()) == null) {
            MessageDialogs.showError(this, "Please select a designation.");
            this.cmbDesignation.requestFocus();

            return;
        } else {
            request.setDesignationId(ClientDataCache.getInstance().getDesignationsByName().get(this.cmbDesignation.getValue()).getId());
        }

        // A selected index below zero means nothing is selected in the working-status box.
        if (this.cmbWorkingStatus.getSelectedIndex() < 0) {
            MessageDialogs.showError(this, "Please select a working status.");
            this.cmbWorkingStatus.requestFocus();

            return;
        }

        // A parsed basic salary that `ValueFormatter.compare` ranks at or below the null reference
        // is refused as missing.
        if (ValueFormatter.compare(ValueFormatter.parseNumber(this.txtBasicSalary.getText()), null) <= 0) {
            MessageDialogs.showError(this, "Please enter basic salary.");
            this.txtBasicSalary.requestFocus();

            return;
        }

        // Status names map to codes, ignoring case: "In House" is 0, "Out House" is 1, "Out
        // House(Salaried)" is 3. Every other item, including "Part Time" and "Work From Home", is
        // sent as 2.
        if (this.cmbWorkingStatus.getSelectedItem().toString().equalsIgnoreCase("Out House")) {
            request.setWorkingStatus(1);
        } else if (this.cmbWorkingStatus.getSelectedItem().toString().equalsIgnoreCase("Out House(Salaried)")) {
            request.setWorkingStatus(3);
        } else if (this.cmbWorkingStatus.getSelectedItem().toString().equalsIgnoreCase("In House")) {
            request.setWorkingStatus(0);
        } else {
            request.setWorkingStatus(2);
        }

        // A shift or working hours are needed, not necessarily both. For example, no shift with
        // "0" hours is refused, and no shift with "8" hours passes with shift id 0.
        if (this.cmbShift.getValue().isEmpty() && workingHours == 0) {
            MessageDialogs.showError(this, "Please select a shift or enter working hrs.");
            this.txtWorkingHrs.requestFocus();

            return;
        }

        // A shift name the manager cannot resolve, including an empty one, is sent as shift id 0.
        // `showRecord` reads id 0 back as no shift.
        if (payrollManager.getShiftByName(this.cmbShift.getValue()) != null) {
            request.setShiftId(payrollManager.getShiftByName(this.cmbShift.getValue()).getId());
        } else {
            request.setShiftId(0L);
        }

        request.setWorkingHours(ValueFormatter.parseNumber(this.txtWorkingHrs.getText()).longValue());
        // Both lists go on as they stand, possibly null. They were filled by `setChildList`, and
        // the training list also by `showRecord`.
        request.setTrainingList(trainingList);
        request.setAwardList(awardList);

        // With no record selected in the ledger lookup, the ledger id and name are not set, so a
        // reused request keeps its earlier ledger.
        LedgerRecord ledger = (LedgerRecord) this.cmbLedger.getSelectedData();

        if (ledger != null) {
            // Confirmation is asked only when the loaded employee already had a ledger (a non-zero
            // id) and a different one is now chosen; with no employee loaded nothing is asked.
            if (this.employee != null && this.employee.getLedgerId() != 0 && (this.employee.getLedgerId() != ledger.getId())) {
                // Any answer other than OK aborts the whole save; nothing has been sent at this
                // point.
                int choice = MessageDialogs.askConfirmation(ClientDataCache.getInstance().getFrame(), "Accounting Ledger Changed. \n Do you want to continue ?", "Cancel");

                if (choice != JOptionPane.OK_OPTION) {
                    return;
                }

            }

            // The ledger name is the lookup's text, while the id comes from the selected record.
            request.setLedgerId(ledger.getId());
            request.setLedgerName(this.cmbLedger.getValue());
        }

        request.setJoinDate(this.dtJoinDate.getDate());
        // These values are copied only from a loaded employee record. Without one, a reused
        // request keeps its own code and contact details and a new request leaves them unset.
        if (this.employee != null) {
            request.setCode(this.employee.getCode());
        }
        request.setBasicSalary(ValueFormatter.parseNumber(this.txtBasicSalary.getText()));
        request.setNextIncrementDate(this.dtNextIncrement.getDate());
        if (this.employee != null) {
            request.setAddress(this.employee.getAddress());
            request.setPhone(this.employee.getPhone());
            request.setEmail(this.employee.getEmail());
        }
        // The salary-basis name is turned into its code through `MasterData`; `showRecord` does
        // the reverse with `getSalaryBasisName`.
        request.setSalaryBasis(MasterData.getInstance().getSalaryBasisCode(this.cmbSalaryBasis.getValue()));
        request.setOtRate(this.dateUtils.toDecimal(this.txtOtRate.getText()));
        request.setTaxable(this.chkTaxable.isSelected());
        request.setRemarks(this.txtRemarks.getText());
        // The ESI/PF details are attached as they are, possibly null when the cache had none for
        // this employee.
        request.setEsiPfDetails(this.jobDetail);
        request.setRetirementDate(this.dtRetirement.getDate());

        Long leaves;

        try {
            // `Long` parsing accepts only a whole number. Empty text or "1.5" throws
            // `NumberFormatException` and is refused, while "12" gives 12 leaves.
            leaves = new Long(this.txtAllowedLeaves.getText());
        } catch (NumberFormatException e) {
            MessageDialogs.showError(this, "Please enter some numeric value in allowed leaves.");
            this.txtAllowedLeaves.requestFocus();

            return;
        }

        request.setAllowedLeaves(leaves.longValue());
        // The account group is looked up again by name, the same group the constructor uses for
        // the ledger lookup's master type.
        request.setAccountGroupId(ClientDataCache.getInstance().findAccountGroupByName("Other Current Liabilities").getId());
        request.setBankList(this.bankList);

        // Salary is checked against the designation by `PayrollUtils`. A result of 1 keeps the
        // dialog open with Submit enabled and sends nothing. Any other result disables Submit,
        // sends the request through the payroll manager and closes the dialog.
        int validation = PayrollUtils.getInstance().validateSalary(this.cmbDesignation.getValue(), this.dateUtils.toDecimal(this.txtBasicSalary.getText()));

        if (validation == 1) {
            this.setSubmitEnabled(true);
        } else {
            this.setSubmitEnabled(false);
            payrollManager.sendMessage(request);

            this.dispose();
        }

    }

    final void confirmClose() {
        // Only the OK answer closes the dialog; any other answer leaves the form and its state
        // untouched.
        int result = MessageDialogs.confirm(ClientDataCache.getInstance().getFrame(), "Do you want to close this form.", "Cancel");

        if (result == JOptionPane.OK_OPTION) {
            this.dispose();
        }
    }

    final void updateOtRate() {
        // The OT rate is derived from the basic salary, the salary basis and the hours per day. It
        // is recomputed when the salary basis is chosen, the working status changes or the salary
        // field's focus handler runs.
        double basicSalary = ValueFormatter.parseNumber(this.txtBasicSalary.getText()).doubleValue();
        double hoursPerDay;

        try {
            hoursPerDay = ValueFormatter.parseNumber(this.txtWorkingHrs.getText()).doubleValue();
        } catch (Exception e) {
            // Falls back to 8 hours per day when parsing the working hours throws an
            // exception or gives zero.
            hoursPerDay = 8;
        }

        // Zero hours would divide by zero in the daily, monthly and yearly cases, so it falls back
        // to 8, the same default used when parsing throws.
        if (hoursPerDay == 0) {
            hoursPerDay = 8;
        }

        // A salary-basis value other than the four below leaves the OT rate field as it was.
        switch (this.cmbSalaryBasis.getValue()) {
            case "Hourly":
                // Hourly pay is already an hourly rate, so the basic salary itself becomes the OT
                // rate.
                this.txtOtRate.setText(dateUtils.toDecimal(String.valueOf(basicSalary)).toString());
                break;

            case "Daily":
                // A daily salary is spread over the day's hours. For example, 800 over 8 hours
                // gives 100.
                this.txtOtRate.setText(dateUtils.toDecimal(String.valueOf(basicSalary / hoursPerDay)).toString());
                break;

            case "Monthly":
                // A monthly salary is spread over 25 working days of the given hours. For example,
                // 20000 / (8 × 25) = 100.
                this.txtOtRate.setText(dateUtils.toDecimal(String.valueOf((basicSalary / (hoursPerDay * 25.0)))).toString());
                break;

            case "Yearly":
                // A yearly salary is spread over 12 months of 25 days. For example, 240000 / (8 ×
                // 25 × 12) = 100.
                this.txtOtRate.setText(dateUtils.toDecimal(String.valueOf((basicSalary / (hoursPerDay * 25.0 * 12)))).toString());
                break;
        }
    }

    final void computeNextIncrement() {
        // Next increment is one year after the join date, computed by `ClientUtils.addPeriod` with
        // period "Y". It runs at construction and whenever the join-date handler fires, replacing
        // any date typed by hand.
        Date nextYear = ClientUtils.addPeriod(this.dtJoinDate.getDate(), 1, "Y");

        // Overwrites the field, so a manually chosen next-increment date is lost whenever this
        // runs.
        this.dtNextIncrement.setDate(nextYear);
    }

    public final void loadEmployee(final long id) {

        // Clears the form before the lookup so a missing employee leaves blank fields rather than
        // the previous employee's values. The dates, salary basis, working status, OT rate,
        // remarks and taxable flag are not reset here.
        this.cmbDepartment.setValue("");
        this.cmbShift.setValue("");
        this.cmbDesignation.setValue("");
        this.txtAllowedLeaves.setText("");
        this.lblEmployeeName.setText("");
        this.cmbLedger.setValue("");
        this.cmbEmployeeCode.setValue("");
        this.txtWorkingHrs.setText("");
        this.txtBasicSalary.setText("0.00");
        // Dropping any request from `showRecord` makes the next save build a fresh request instead
        // of modifying the old one.
        employeeRequest = null;
        // The employee comes from the payroll cache by id and may be null. In that case
        // `employeeId` and the name fields keep their cleared or earlier values.
        employee = PayrollCache.getInstance().getPerson(Long.valueOf(id));

        if (employee != null) {
            employeeId = id;
            this.lblEmployeeName.setText(employee.getName());
            this.cmbEmployeeCode.setValue(employee.getName());
        }

        // The ledger choices are refreshed from the "Other Current Liabilities" group before
        // `loadLedger` sets the employee's ledger name. The list has to be current before the
        // value is chosen.
        this.cmbLedger.setItems(CompletionUiManager.getInstance().getLongListFor(ClientDataCache.getInstance().findAccountGroupByName("Other Current Liabilities").getId(), false));

        // A ledger id of zero or less means no ledger is linked, so the ledger field stays empty.
        if (employee != null && employee.getLedgerId() > 0) {
            this.loadLedger(employee.getLedgerId());
        }

        // The department, shift and designation lists are refreshed so that entries added since
        // the dialog opened can be chosen.
        this.cmbDepartment.setItems(MasterData.getInstance().getDepartmentNames(false));
        this.cmbShift.setItems(payrollManager.getShiftNames(false));
        this.cmbDesignation.setItems(MasterData.getInstance().getDesignationNames(false));

        // The ESI/PF details are read from the client cache by employee id. They replace whatever
        // `setJobDetail` or an earlier load left.
        this.jobDetail = (com.as.common.messages.EsiPfDetailMessage) ClientDataCache.getInstance().getEsiPfDetails().get(id);
        // Submit is re-enabled, since a previous save may have disabled it.
        setSubmitEnabled(true);
    }

    /** Loads the person chosen in the person selection window. */
    public final void applySelection(EmployeeRecord selection) {
        // A null selection is ignored. Otherwise the record's person id, not its own id, is what
        // gets loaded.
        if (selection != null) {
            loadEmployee(selection.getPersonId());
        }
    }

    final void loadLedger(long ledgerId) {

        // The ledger is resolved by id from the client cache. An unknown id changes nothing,
        // leaving both the ledger text and the bank list as they were.
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);

        if (ledger != null) {
            this.cmbLedger.setValue(ledger.getName());

            if (ledger.getBankDetails() != null) {
                // The ledger's bank details replace the dialog's list, so `save` and the
                // bank-detail action use the chosen ledger's banks.
                this.bankList = ledger.getBankDetails();

            }
        }
    }

    @Override
    public void job_worker_created_sucessfully(com.as.common.messages.EmployeeRequest jrequest) {
        // The reply to a sent request re-enables Submit whether creation succeeded or failed.
        this.setSubmitEnabled(true);
    }

    public void job_worker_created_failed(com.as.common.messages.EmployeeRequest jorder) {
        this.setSubmitEnabled(true);
    }

    public void designationEnterSuccessfully(com.as.common.messages.DesignationRecord de) {
        // A newly entered designation becomes selectable by reloading every designation name, not
        // the department-filtered list that `onDepartmentSelected` builds.
        this.cmbDesignation.setItems(MasterData.getInstance().getDesignationNames(false));
    }

    /**
     * A failed designation entry leaves the list as it was.
     */
    public void designationEnterFailed(com.as.common.messages.DesignationRecord de) {
    }

    @Override
    public void createDeptGroupSucessfull(DeptGroupCreatedMessage msg) {
        // A new department group makes the department list reload from `MasterData`.
        cmbDepartment.setItems(MasterData.getInstance().getDepartmentNames(false));
    }

    public void createDeptGroupFailed(DeptGroupCreatedMessage msg) {
    }

    public void DepartmentDeletedSucessfully(DeptDeletedMessage msg) {
    }

    /**
     * Fills the form from an existing request and keeps it so the next save modifies it. A null
     * request is stored but fills nothing.
     */
    public final void showRecord(com.as.common.messages.EmployeeRequest jobWork) {
        this.employeeRequest = jobWork;

        if (employeeRequest != null) {
            trainingList = employeeRequest.getTrainingList();

            // The ledger is loaded first so the bank list follows the request's ledger before the
            // other fields are set.
            this.loadLedger(jobWork.getLedgerId());
            // Department and designation names are resolved by id through the payroll manager and
            // the client cache's designation map.
            this.cmbDepartment.setValue(payrollManager.getDepartment(employeeRequest.getDepartmentId()).getName());
            this.cmbDesignation.setValue(((DesignationRecord) ClientDataCache.getInstance().getDesignations().get(employeeRequest.getDesignationId())).getName());
            // Shift id 0 means no shift and shows as an empty lookup; any other id is resolved to
            // its name.
            this.cmbShift.setValue(employeeRequest.getShiftId() > 0 ? payrollManager.getShiftById(employeeRequest.getShiftId()).getName() : "");
            this.txtWorkingHrs.setText(new StringBuilder().append(employeeRequest.getWorkingHours()).toString());
            // Amounts are shown through `AdcNumberFormatter` and parsed back by `ValueFormatter`
            // in `save`.
            this.txtBasicSalary.setText(AdcNumberFormatter.getDefault().setAmount(employeeRequest.getBasicSalary()).toString());
            this.cmbSalaryBasis.setValue(MasterData.getInstance().getSalaryBasisName(employeeRequest.getSalaryBasis()));
            this.dtJoinDate.setDate(employeeRequest.getJoinDate());
            this.txtOtRate.setText(AdcNumberFormatter.getDefault().setAmount(employeeRequest.getOtRate()).toString());
            this.txtAllowedLeaves.setText(new StringBuilder().append(employeeRequest.getAllowedLeaves()).toString());
            this.dtNextIncrement.setDate(employeeRequest.getNextIncrementDate());
            this.dtRetirement.setDate(employeeRequest.getRetirementDate());
            this.chkTaxable.setSelected(employeeRequest.isTaxable());

            // Reverses the codes from `save`: 0 shows "In House", 1 "Out House" and 3 "Out
            // House(Salaried)". Every other code, including 2, shows "Part Time".
            switch (employeeRequest.getWorkingStatus()) {
                case 1:
                    this.cmbWorkingStatus.setSelectedItem("Out House");
                    break;

                case 0:
                    this.cmbWorkingStatus.setSelectedItem("In House");
                    break;

                case 3:
                    this.cmbWorkingStatus.setSelectedItem("Out House(Salaried)");
                    break;

                default:
                    this.cmbWorkingStatus.setSelectedItem("Part Time");
                    break;
            }
        }
    }

    /**
     * Replaces the ESI/PF details that `save` will send and that the ESI/PF dialog will be opened
     * with.
     */
    public final void setJobDetail(com.as.common.messages.EsiPfDetailMessage jobDetail) {
        this.jobDetail = jobDetail;
    }

    /**
     * Replaces the bank list; the next `loadLedger` with bank details overwrites it again.
     */
    public final void setBankList(Vector<com.as.common.messages.BankDetail> bankList) {
        this.bankList = bankList;
    }

    /**
     * The id chooses which list the untyped vector replaces: "TRAINING_INFO" sets the training
     * rows and "AWARD_DET" sets the award rows. A null or any other id changes nothing.
     */
    public void setChildList(Vector list, String id) {

        if (id != null && id.equals("TRAINING_INFO")) {
            this.trainingList = list;
        } else if (id != null && id.equals("AWARD_DET")) {
            this.awardList = list;
        }
    }

    // Event handlers called by the listener classes attached in initComponents().
    static void onDepartmentSelected(EmployeeMasterDialog dialog, ActionEvent event) {
        // The department is resolved by code. When it matches, the designation field is cleared
        // and offered only the cached designations whose department id equals it, for example only
        // the two designations of that department rather than all of them. No match disables
        // designation input.
        DepartmentRecord department = dialog.payrollManager.getDepartmentByCode(dialog.cmbDepartment.getValue());

        if (department != null) {
            dialog.cmbDesignation.setValue("");
            MasterData.getInstance();
            long departmentId = department.getId();
            ArrayList<String> designationNames = new ArrayList<>();
            Vector designations = ClientDataCache.getInstance().getDesignationList();

            if (designations != null && !designations.isEmpty()) {
                for (int index = 0; index < designations.size(); index++) {
                    DesignationRecord designation = (DesignationRecord) designations.elementAt(index);

                    if (departmentId == designation.getDepartmentId()) {
                        designationNames.add(designation.getName());
                    }
                }
            }

            // An empty list is still applied when the department has no designations, so nothing
            // can be picked until another department is chosen.
            dialog.cmbDesignation.setItems(designationNames);
            dialog.cmbDesignation.setInputEnabled(true);
            return;
        }

        dialog.cmbDesignation.setInputEnabled(false);
    }

    static void onJoinDateFocus(EmployeeMasterDialog dialog, FocusEvent event) {
        // Focus on the join date recomputes the next-increment date from it.
        dialog.computeNextIncrement();
    }

    /** A retirement date before the join date is refused as save refuses it. */
    static void onRetirementDateFocus(EmployeeMasterDialog dialog, FocusEvent event) {
        // Both dates must be present before they are compared. The check only shows the message;
        // the date stays in the field and `save` checks it again.
        if (dialog.dtRetirement.getDate() != null && dialog.dtJoinDate.getDate() != null
                && dialog.dtRetirement.getDate().compareTo(dialog.dtJoinDate.getDate()) < 0) {
            MessageDialogs.showError(dialog, "Please enter a valid data.\n Retierment date must be greater than Joining Date");
        }
    }

    static void onWorkingStatusChanged(EmployeeMasterDialog dialog, ActionEvent event) {
        // A working-status change recomputes the OT rate, although the rate depends only on the
        // salary, the basis and the hours.
        dialog.updateOtRate();
    }

    static void onBasicSalaryFocus(EmployeeMasterDialog dialog, FocusEvent event) {
        // Focus on the basic salary recomputes the OT rate from the current salary text.
        dialog.updateOtRate();
    }

    static void onWorkingHoursFocus(EmployeeMasterDialog dialog, FocusEvent event) {
        // Focus on the working hours shows the range message. The boolean result is not used, so
        // focus is not held on the field.
        dialog.validateWorkingHours();
    }

    static void onShiftSelected(EmployeeMasterDialog dialog, ActionEvent event) {
        // A shift name that resolves sets the working hours from its duration. An unknown or empty
        // name leaves the hours as they are.
        ShiftRecord shift = dialog.payrollManager.getShiftByName(dialog.cmbShift.getValue());

        if (shift != null) {
            // Minutes become hours, rounded to a whole number. For example 450 minutes is 7.5
            // hours, which `Math.round` makes 8, and 480 minutes gives 8.
            double hours = shift.getDurationMinutes() / 60.0;
            dialog.txtWorkingHrs.setText(new StringBuilder().append(Math.round(hours)).toString());
            // Focus moves to the hours field so the filled value can be changed at once.
            dialog.txtWorkingHrs.requestFocus(true);
        }
    }

    static void onSubmit(EmployeeMasterDialog dialog, ActionEvent event) {
        // Runs the same save as Ctrl+S, except that focus is not moved first.
        dialog.save();
    }

    static void onCancel(EmployeeMasterDialog dialog, ActionEvent event) {
        // Runs the same confirmation as Ctrl+W.
        dialog.confirmClose();
    }

    static void onSalaryBasisSelected(EmployeeMasterDialog dialog, ActionEvent event) {
        // Choosing a salary basis changes the OT rate formula, so the rate is recomputed.
        dialog.updateOtRate();
    }

    static void onLedgerSelected(EmployeeMasterDialog dialog, ActionEvent event) {
        // A selected ledger record runs `loadLedger`, which also pulls that ledger's bank details
        // into the bank list.
        LedgerRecord ledger = (LedgerRecord) dialog.cmbLedger.getSelectedData();

        if (ledger != null) {
            dialog.loadLedger(ledger.getId());
        }
    }

    static void onEsiPfDetail(EmployeeMasterDialog dialog, ActionEvent event) {
        // The ESI/PF dialog opens only when an employee is loaded; otherwise the button does
        // nothing.
        if (dialog.employee != null) {
            EsiPfDetailDialog detailDialog = EsiPfDetailDialog.create(dialog.employee);
            // The dialog opens in the "ALLOCATE_DEP" mode with the current ESI/PF details, centred
            // on the screen by `ClientUtils`.
            detailDialog.setMode("ALLOCATE_DEP");
            detailDialog.setEsiPfDetails(dialog.jobDetail);
            detailDialog.setLocation(ClientUtils.centerOnScreen(detailDialog.getSize()));
            detailDialog.setVisible(true);
        }
    }

    static void onBankDetail(EmployeeMasterDialog dialog, ActionEvent event) {
        // The bank-detail request carries the current bank list and, when available, the
        // employee's ledger id, and is sent to the "FIN" module through the client cache.
        ActionRequest request = new ActionRequest();
        request.setAction("OPEN_BANK_DETAIL");
        request.setBankList(dialog.bankList);

        if (dialog.employee != null) {
            // The ledger id is added only when the loaded employee's ledger exists in the client
            // cache; otherwise the request goes without it.
            com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(dialog.employee.getLedgerId());

            if (ledger != null) {
                request.setLedgerId(ledger.getId());
            }
        }

        request.setModuleName("FIN");
        ClientDataCache.getInstance().sendRequest(request);
    }

    static void onAwardDetail(EmployeeMasterDialog dialog, ActionEvent event) {
        // Awards can be edited only for a request loaded by `showRecord`; otherwise the form is
        // created but not opened.
        AwardDetailForm form = AwardDetailForm.create(dialog);

        if (dialog.employeeRequest != null) {
            // With no ledger (id 0), the form works on the in-memory award list under
            // "LOC_MODIFY". With a ledger, it opens by ledger id under "MODIFY" without a list.
            if (dialog.employeeRequest.getLedgerId() == 0L) {
                form.open(0L, "LOC_MODIFY", dialog.awardList);
                return;
            }

            form.open(dialog.employeeRequest.getLedgerId(), "MODIFY", null);
        }
    }

    static void onTrainingDetail(EmployeeMasterDialog dialog, ActionEvent event) {
        // Training details follow the same rules as awards: nothing opens without a loaded
        // request, and ledger id 0 edits the in-memory list under "LOC_MODIFY".
        TrainingDetailForm form = TrainingDetailForm.create(dialog);

        if (dialog.employeeRequest != null) {
            if (dialog.employeeRequest.getLedgerId() == 0L) {
                form.open(0L, "LOC_MODIFY", dialog.trainingList);
                return;
            }

            form.open(dialog.employeeRequest.getLedgerId(), "MODIFY", null);
        }
    }

    static void onEmployeeSelected(EmployeeMasterDialog dialog, ActionEvent event) {
        // The typed employee name is looked up through `PayrollUtils`. A name that matches no
        // record leaves the form as it is.
        EmployeeRecord record = PayrollUtils.getInstance().findEntryByName(dialog.cmbEmployeeCode.getValue());

        if (record != null) {
            // Loads by the record's id, whereas `applySelection` loads by person id.
            dialog.loadEmployee(record.getId());
        }
    }

    /**
     * Builds every field and label, takes the texts from the NetBeans resource bundle keys,
     * attaches a handler object to each interactive field, and lays them out with `GroupLayout`.
     * The constructor relies on all fields existing once this returns.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        this.pnlEmployee = new JPanel();
        lblEmployeeCode = new JLabel();
        lblLedger = new JLabel();
        lblDepartment = new JLabel();
        cmbDepartment = new LookupField();
        lblDesignation = new JLabel();
        lblJoinDate = new JLabel();
        dtJoinDate = new DateField();
        lblWorkingStatus = new JLabel();
        cmbWorkingStatus = new JComboBox<>();
        lblBasicSalary = new JLabel();
        txtBasicSalary = new JTextField();
        lblWorkingHrs = new JLabel();
        txtWorkingHrs = new com.as.common.NumericField();
        lblSectionTitle = new JLabel();
        lblAllowedLeaves = new JLabel();
        txtAllowedLeaves = new JTextField();
        lblShift = new JLabel();
        cmbShift = new LookupField();
        sepTop = new JSeparator();
        cmbDesignation = new LookupField();
        lblNextIncrement = new JLabel();
        dtNextIncrement = new DateField();
        btnSubmit = new JButton();
        btnCancel = new JButton();
        cmbSalaryBasis = new LookupField();
        chkTaxable = new JCheckBox();
        lblOtRate = new JLabel();
        txtOtRate = new JTextField();
        lblSalaryBasis = new JLabel();
        sepBottom = new JSeparator();
        cmbLedger = new LookupField();
        lblRemarks = new JLabel();
        txtRemarks = new JTextField();
        btnEsiPf = new JButton();
        btnBank = new JButton();
        dtRetirement = new DateField();
        lblRetirement = new JLabel();
        btnAward = new JButton();
        btnTraining = new JButton();
        lblEmployeeName = new JLabel();
        cmbEmployeeCode = new LookupField();

        // The window's close button disposes the dialog directly, without the question that Cancel
        // and Ctrl+W ask.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The panel's titled border uses a bundle text, bold 14-point Tahoma and dark blue.
        this.pnlEmployee.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        lblEmployeeCode.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel1.text")); // NOI18N

        lblLedger.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel2.text")); // NOI18N

        lblDepartment.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.Department.text")); // NOI18N

        // A department selection handler goes on the department lookup; the designation list
        // depends on the chosen department.
        this.cmbDepartment.addSelectionListener(new DepartmentSelectionHandler(this));

        lblDesignation.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel3.text")); // NOI18N

        lblJoinDate.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel4.text")); // NOI18N

        // A join-date focus handler; the next-increment date is derived from the join date.
        this.dtJoinDate.addFocusListener(new JoinDateFocusHandler(this));

        lblWorkingStatus.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel5.text")); // NOI18N

        // Placeholder items only; the constructor swaps in the five real working-status names
        // right after this method returns.
        cmbWorkingStatus.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        this.cmbWorkingStatus.addActionListener(new WorkingStatusActionHandler(this));

        lblBasicSalary.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel6.text")); // NOI18N

        this.txtBasicSalary.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.txtbasicSalary.text")); // NOI18N

        // Basic salary gets an action handler and a focus handler; the OT rate depends on this
        // value.
        this.txtBasicSalary.addActionListener(new BasicSalaryActionHandler(this));
        this.txtBasicSalary.addFocusListener(new BasicSalaryFocusHandler(this));

        lblWorkingHrs.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel7.text")); // NOI18N

        // The starting text comes from the bundle. The constructor then sets it to "0".
        this.txtWorkingHrs.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.txtWorkingHrs.text")); // NOI18N

        // A focus handler on the hours field; the 24-hour range is checked from here.
        this.txtWorkingHrs.addFocusListener(new WorkingHoursFocusHandler(this));

        lblSectionTitle.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        lblSectionTitle.setForeground(new Color(0, 0, 153));
        lblSectionTitle.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel8.text")); // NOI18N

        lblAllowedLeaves.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel9.text")); // NOI18N

        txtAllowedLeaves.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.txtAllowedLeaves.text")); // NOI18N

        txtAllowedLeaves.addActionListener(new AllowedLeavesActionHandler(this));

        lblShift.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.Department1.text")); // NOI18N

        // A shift selection handler; choosing a shift can fill the working hours.
        this.cmbShift.addSelectionListener(new ShiftSelectionHandler(this));

        lblNextIncrement.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel10.text")); // NOI18N

        btnSubmit.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnSubmit.text")); // NOI18N

        // Submit and Cancel each get an action handler; the same save and close-confirmation logic
        // also sits behind Ctrl+S and Ctrl+W.
        this.btnSubmit.addActionListener(new SubmitActionHandler(this));

        btnCancel.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnCancel.text")); // NOI18N

        this.btnCancel.addActionListener(new CancelActionHandler(this));

        // A salary-basis selection handler; the basis chooses the OT-rate formula.
        this.cmbSalaryBasis.addSelectionListener(new SalaryBasisSelectionHandler(this));

        chkTaxable.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.chkTaxable.text")); // NOI18N

        this.chkTaxable.addActionListener(new TaxableActionHandler(this));

        lblOtRate.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel11.text")); // NOI18N

        this.txtOtRate.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.txtOTRate.text")); // NOI18N

        this.txtOtRate.addActionListener(new OtRateActionHandler(this));

        lblSalaryBasis.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel12.text")); // NOI18N

        // A ledger selection handler; a chosen ledger can replace the bank list.
        this.cmbLedger.addSelectionListener(new LedgerSelectionHandler(this));

        lblRemarks.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel13.text")); // NOI18N

        this.txtRemarks.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.txtRemarks.text")); // NOI18N

        btnEsiPf.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnEsiPfDetail.text")); // NOI18N

        // Buttons that open the ESI/PF, bank, award and training details each get their own action
        // handler.
        this.btnEsiPf.addActionListener(new EsiPfDetailActionHandler(this));

        this.btnBank.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnBankDetail.text")); // NOI18N

        this.btnBank.addActionListener(new BankDetailActionHandler(this));

        // A retirement-date focus handler; it compares the date with the join date.
        this.dtRetirement.addFocusListener(new RetirementDateFocusHandler(this));

        lblRetirement.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.jLabel14.text")); // NOI18N

        btnAward.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnAwardDet.text")); // NOI18N

        this.btnAward.addActionListener(new AwardDetailActionHandler(this));

        btnTraining.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.btnTrainingDet.text")); // NOI18N

        this.btnTraining.addActionListener(new TrainingDetailActionHandler(this));

        lblEmployeeName.setFont(new Font("Dialog", 1, 14)); // NOI18N
        lblEmployeeName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblEmployeeName.setText(org.openide.util.NbBundle.getMessage(EmployeeMasterDialog.class, "EmployeeMaster.lblEmpName.text")); // NOI18N

        // An employee selection handler; picking a name loads that employee into the form.
        this.cmbEmployeeCode.addSelectionListener(new EmployeeSelectionHandler(this));

        javax.swing.GroupLayout pnlEmployeeLayout = new javax.swing.GroupLayout(this.pnlEmployee);
        this.pnlEmployee.setLayout(pnlEmployeeLayout);
        // The horizontal layout places employee, department, shift, status and date fields in a
        // left column and ledger, designation, salary, hours and OT fields on the right. The
        // detail buttons and Submit/Cancel sit in rows below the separators.
        pnlEmployeeLayout.setHorizontalGroup(
                pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(sepBottom, javax.swing.GroupLayout.PREFERRED_SIZE, 491, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                .addComponent(lblRemarks)
                                                                                .addGap(41, 41, 41)
                                                                                .addComponent(txtRemarks, javax.swing.GroupLayout.PREFERRED_SIZE, 257, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                .addComponent(btnAward)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(btnTraining)))
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(btnSubmit)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(btnCancel))
                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                .addComponent(lblNextIncrement)
                                                                .addGap(59, 59, 59)
                                                                .addComponent(dtNextIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(btnBank)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(btnEsiPf))
                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(sepTop, javax.swing.GroupLayout.PREFERRED_SIZE, 463, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(lblSectionTitle))
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlEmployeeLayout.createSequentialGroup()
                                                                                        .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                                                .addComponent(lblDepartment)
                                                                                                .addComponent(lblShift)
                                                                                                .addComponent(lblWorkingStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                .addComponent(lblEmployeeCode, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                        .addGap(3, 3, 3))
                                                                                .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                        .addComponent(lblJoinDate)
                                                                                        .addGap(34, 34, 34)))
                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                .addComponent(lblRetirement)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                .addComponent(dtRetirement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(lblAllowedLeaves)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(txtAllowedLeaves, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                .addComponent(chkTaxable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGap(13, 13, 13))
                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                                        .addComponent(cmbWorkingStatus, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(cmbDepartment, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(cmbShift, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                        .addComponent(dtJoinDate, javax.swing.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                                                                                        .addComponent(cmbEmployeeCode, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                .addGap(7, 7, 7)
                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                                .addComponent(lblLedger)
                                                                                                                .addGap(14, 14, 14))
                                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                                .addComponent(lblDesignation, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                                .addGap(18, 18, 18)))
                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                        .addComponent(cmbDesignation, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                        .addComponent(cmbLedger, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlEmployeeLayout.createSequentialGroup()
                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                                .addGap(14, 14, 14)
                                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                                                        .addComponent(lblBasicSalary)
                                                                                                                        .addComponent(lblWorkingHrs)))
                                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                                .addGap(18, 18, 18)
                                                                                                                .addComponent(lblOtRate)))
                                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                                                                        .addComponent(txtWorkingHrs)
                                                                                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                        .addComponent(txtOtRate, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addComponent(txtBasicSalary, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                                                                        .addComponent(lblSalaryBasis)
                                                                                                                        .addComponent(cmbSalaryBasis, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)))))))))
                                                        .addComponent(lblEmployeeName, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                .addContainerGap())
        );

        // Linked sizes give the allowed-leaves and OT-rate fields one width, and the left-column
        // lookups and dates another shared width.
        pnlEmployeeLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{txtAllowedLeaves, txtOtRate});

        pnlEmployeeLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{cmbDepartment, cmbShift, cmbWorkingStatus, dtJoinDate, dtRetirement});

        // The vertical layout stacks the rows in the order the horizontal groups pair them: name
        // label, code and ledger, department and designation, shift and hours, status and salary,
        // dates, then the button rows.
        pnlEmployeeLayout.setVerticalGroup(
                pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                .addComponent(lblEmployeeName)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(lblEmployeeCode)
                                                        .addComponent(lblLedger)
                                                        .addComponent(cmbEmployeeCode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(lblDepartment)
                                                        .addComponent(cmbDepartment, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lblDesignation)))
                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                .addGap(2, 2, 2)
                                                .addComponent(cmbLedger, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cmbDesignation, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(lblShift)
                                        .addComponent(cmbShift, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblWorkingHrs)
                                        .addComponent(txtWorkingHrs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                .addComponent(lblWorkingStatus)
                                                .addComponent(cmbWorkingStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtBasicSalary, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(lblBasicSalary))
                                        .addComponent(cmbSalaryBasis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(lblJoinDate)
                                        .addComponent(dtJoinDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblOtRate)
                                        .addComponent(txtOtRate, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblSalaryBasis))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(lblRetirement)
                                        .addComponent(dtRetirement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblAllowedLeaves)
                                        .addComponent(txtAllowedLeaves)
                                        .addComponent(chkTaxable))
                                .addGap(0, 0, 0)
                                .addComponent(sepTop, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sepBottom, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(lblSectionTitle)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(lblNextIncrement)
                                        .addComponent(dtNextIncrement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(btnEsiPf)
                                        .addComponent(btnBank))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(lblRemarks)
                                        .addComponent(txtRemarks, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                .addGap(18, 18, 18)
                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                                        .addComponent(btnCancel)
                                                        .addComponent(btnSubmit)))
                                        .addGroup(pnlEmployeeLayout.createSequentialGroup()
                                                .addGap(7, 7, 7)
                                                .addGroup(pnlEmployeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(btnAward)
                                                        .addComponent(btnTraining))))
                                .addGap(0, 34, Short.MAX_VALUE))
        );

        // Vertical linking gives the lookups, the status box and the hours field one height, and
        // the leave and salary fields another.
        pnlEmployeeLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{cmbDepartment, cmbDesignation, cmbShift, cmbWorkingStatus, txtWorkingHrs});

        pnlEmployeeLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{txtAllowedLeaves, txtBasicSalary});

        // The content pane holds only the employee panel at its preferred size, with free space
        // taken by the gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(pnlEmployee, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(pnlEmployee, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Packing sizes the dialog to the panel's preferred size; any later change to the layout
        // groups needs to come before this call.
        this.pack();
    }

    // Variables declaration - do not modify
    private JButton btnAward;
    private JButton btnBank;
    private JButton btnCancel;
    private JButton btnEsiPf;
    private JButton btnSubmit;
    private JButton btnTraining;
    private JCheckBox chkTaxable;
    /**
     * Its text has to be exactly "Hourly", "Daily", "Monthly" or "Yearly" for `updateOtRate` to
     * change the OT rate.
     */
    private LookupField cmbSalaryBasis;
    /**
     * These lookup fields have package access, while most other fields are private.
     */
    LookupField cmbDepartment;
    LookupField cmbDesignation;
    LookupField cmbLedger;
    LookupField cmbEmployeeCode;
    LookupField cmbShift;
    /**
     * A raw combo box of strings. `save` turns the selected text into a status code, so its items
     * must match the names tested there.
     */
    private JComboBox cmbWorkingStatus;
    private JLabel lblDepartment;
    private JLabel lblShift;
    private JLabel lblEmployeeCode;
    private JLabel lblNextIncrement;
    private JLabel lblOtRate;
    private JLabel lblSalaryBasis;
    private JLabel lblRemarks;
    private JLabel lblRetirement;
    private JLabel lblLedger;
    private JLabel lblDesignation;
    private JLabel lblJoinDate;
    private JLabel lblWorkingStatus;
    private JLabel lblBasicSalary;
    private JLabel lblWorkingHrs;
    private JLabel lblSectionTitle;
    private JLabel lblAllowedLeaves;
    private JPanel pnlEmployee;
    private JSeparator sepTop;
    private JSeparator sepBottom;
    private JLabel lblEmployeeName;
    private JTextField txtAllowedLeaves;
    /**
     * The join date feeds the next-increment date and is the lower bound for both the
     * next-increment and retirement dates in `save`.
     */
    private DateField dtJoinDate;
    private DateField dtNextIncrement;
    private JTextField txtOtRate;
    /**
     * Assigned twice before use: the constructor's plain text field is replaced by the numeric
     * field created in `initComponents`.
     */
    JTextField txtWorkingHrs;
    private JTextField txtBasicSalary;
    private JTextField txtRemarks;
    private DateField dtRetirement;
    // End of variables declaration
}
