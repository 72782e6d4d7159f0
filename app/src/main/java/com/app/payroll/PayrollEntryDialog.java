/*
 * Collects a date and a text value through one shared ValueEntryDialog and turns them into a
 * payroll message for the currently selected items. getInstance creates the single instance
 * lazily, and its constructor builds the dialog from the manager's actions and shows it. The
 * caller then sets the mode with configure, which relabels, shows or hides fields and repacks, and
 * passes the selection with setItems. submit branches on that mode, validates the input, sends one
 * message through PayrollManager.sendMessage and closes the dialog. reset drops the static
 * reference so the next getInstance builds a fresh dialog.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ValueEntryDialog;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AttendanceReport;
import com.as.common.messages.Employee;
import com.as.common.messages.HolidayMessage;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.SalaryEntry;
import com.as.interfaces.EntryDialogHandler;

import java.math.BigDecimal;
import java.util.Vector;

public final class PayrollEntryDialog implements EntryDialogHandler {

    /**
     * Lazily created single instance; reset sets it back to null so the following getInstance call
     * builds and shows a new dialog.
     */
    private static PayrollEntryDialog instance = null;
    private final PayrollManager payroll;
    private ValueEntryDialog dialog = null;
    private Vector selectedItems;
    /**
     * Mode string set by configure; submit compares its trimmed value against the same literals
     * and sends nothing when it is null or matches none of them.
     */
    private String entryType;
    private final ValueFormatter appContext;

    /**
     * The first call also makes the dialog visible, because the constructor shows it; later calls
     * return the same object until reset.
     */
    public static PayrollEntryDialog getInstance() {
        if (instance == null) {
            instance = new PayrollEntryDialog(PayrollManager.getInstance());
        }

        return instance;
    }

    /**
     * This handler is passed to createEntryDialog, and the dialog is centred from its current size
     * and shown before any mode has been configured.
     */
    private PayrollEntryDialog(PayrollManager controller) {
        this.payroll = controller;
        this.appContext = ClientDataCache.getInstance().getDateUtils();
        this.dialog = this.payroll.getActions().createEntryDialog(this);
        this.dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        this.dialog.setVisible(true);
    }

    @Override
    public void configure(String type) {
        // Each call first restores the default layout (all labels and fields visible, checkbox
        // hidden, labels "Date" and "Value") so settings from an earlier mode do not carry over;
        // the matching branch below then overrides them.
        this.entryType = type;
        this.dialog.getDateLabel().setVisible(true);
        this.dialog.getValueLabel().setVisible(true);
        this.dialog.getDateChooser().setVisible(true);
        this.dialog.getValueField().setVisible(true);
        this.dialog.getOptionCheckBox().setVisible(false);
        this.dialog.getDateLabel().setText("Date");
        this.dialog.getValueLabel().setText("Value");
        this.dialog.getDateChooser().dateEditor.requestFocus();
        // Every branch ends with setSize to the content panel followed by pack, so the window fits
        // whichever fields remain visible; an unrecognised type keeps the default layout.
        if (type.trim().equals("COMPANY_HOLIDAYS")) {
            this.dialog.getValueLabel().setText("Description");
            this.dialog.setTitle("Public Holidays :www.vendor-site.example");
            this.dialog.setHeading("Public Holidays");
            // The checkbox appears only in this mode, and submit reads it as the holiday's
            // permanent flag.
            this.dialog.getOptionCheckBox().setVisible(true);
            this.dialog.getOptionCheckBox().setText("Permanent Holiday");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("SALARY_SUBMIT")) {
            this.dialog.getValueLabel().setText("Remarks");
            this.dialog.setTitle("Salary Submit:www.vendor-site.example");
            this.dialog.setHeading("Salary dialog");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("rejoin")) {
            this.dialog.getValueLabel().setText("Remarks");
            this.dialog.getDateLabel().setText("Re-Join");
            this.dialog.setTitle("Re-Join Entry : www.vendor-site.example");
            this.dialog.setHeading("Re-Join Entry dialog");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("empLeft")) {
            this.dialog.getDateLabel().setText("Left Date");
            this.dialog.getValueLabel().setText("Remarks");
            this.dialog.setTitle("Employee Left :www.vendor-site.example");
            this.dialog.setHeading("Employee Left dialog");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("MODIFY_RETIREMENT_DATE")) {
            this.dialog.getDateLabel().setText("Retirement Date");
            // Only a date is collected in this mode; submit never reads the value field here.
            this.dialog.getValueLabel().setVisible(false);
            this.dialog.getValueField().setVisible(false);
            this.dialog.setTitle("Modify Retirement Date :www.vendor-site.example");
            this.dialog.setHeading("Modify Retirement Date dialog");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("MARK_ABSENT") || type.trim().equals("MARK_PRESENT")) {
            this.dialog.getDateLabel().setVisible(false);
            this.dialog.getDateChooser().setVisible(false);
            this.dialog.getValueLabel().setVisible(true);
            this.dialog.getValueField().setVisible(true);
            this.dialog.setTitle("www.vendor-site.example");
            if (type.trim().equals("MARK_ABSENT")) {
                this.dialog.getValueLabel().setText("Reason");
                this.dialog.setHeading("Specify Reason");
            } else if (type.trim().equals("MARK_PRESENT")) {
                this.dialog.getValueLabel().setText("Remark");
                this.dialog.setHeading("Specify Remark");
            }
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("MODIFY_REASON")) {
            this.dialog.getDateLabel().setVisible(false);
            this.dialog.getDateChooser().setVisible(false);
            this.dialog.getValueLabel().setVisible(true);
            this.dialog.getValueField().setVisible(true);
            this.dialog.setTitle("www.vendor-site.example");
            this.dialog.getValueLabel().setText("Reason");
            this.dialog.setHeading("Specify Reason");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        } else if (type.trim().equals("MODIFY_DED_MINS")) {
            this.dialog.getDateLabel().setVisible(false);
            this.dialog.getDateChooser().setVisible(false);
            this.dialog.getValueLabel().setVisible(true);
            this.dialog.getValueField().setVisible(true);
            this.dialog.setTitle("www.vendor-site.example");
            this.dialog.getValueLabel().setText("Mins");
            this.dialog.setHeading("Deduction Mins");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
    }

    @Override
    public void submit() {
        // On a validation failure a branch returns before sending, leaving the dialog open for
        // correction; on success it sends one message and closes the dialog.
        if (entryType != null && entryType.trim().equals("COMPANY_HOLIDAYS")) {
            // Trimming means a description of only spaces is rejected; the chosen date is not
            // checked.
            if (dialog.getValueField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(dialog, "Please enter Description.");
                dialog.getValueField().requestFocus();
                return;
            }
            HolidayMessage holiday = new HolidayMessage();
            holiday.setDescription(dialog.getValueField().getText());
            holiday.setPermanent(dialog.getOptionCheckBox().isSelected());
            holiday.setFy_from_date(ClientUtils.convertDate(dialog.getDateChooser().getDate()));
            holiday.setHolidayType(entryType);
            holiday.setModuleName("PAYROLL");
            payroll.sendMessage(holiday);
            dialog.closeDialog();
        } else if (entryType != null && entryType.trim().equals("SALARY_SUBMIT")) {
            // With a null or empty selection nothing is sent and the dialog stays open without any
            // message.
            if (selectedItems != null && !selectedItems.isEmpty()) {
                ReportRequestMessage reportRequest = new ReportRequestMessage();
                // The ledger account is looked up under the exact key "Salary"; its id becomes the
                // account of the salary request.
                LedgerAccount salaryAccount = ClientDataCache.getInstance().getAccountMap().get("Salary");
                if (salaryAccount == null) {
                    MessageDialogs.showError(dialog,
                            "Please Create Salary Account First");
                    return;
                }
                // Vector.clone copies only the list, so these SalaryEntry objects are the caller's
                // own and keep the employee code written here.
                for (int itemIndex = 0; itemIndex < selectedItems.size(); itemIndex++) {
                    SalaryEntry item = (SalaryEntry) selectedItems.elementAt(itemIndex);
                    Employee employee = ClientDataCache.getInstance().getEmployees().findById(item.getEmployeeId());
                    item.setEmployeeCode(employee.getEmployeeCode());
                }
                reportRequest.setDate(dialog.getDateChooser().getDate());
                reportRequest.setRemarks(dialog.getValueField().getText());
                reportRequest.setAccountId(salaryAccount.getAccountId());
                reportRequest.setRequestType("SALARY_INFO");
                reportRequest.setItems(selectedItems);
                reportRequest.setModuleName("PAYROLL");
                payroll.sendMessage(reportRequest);
                dialog.closeDialog();
            }
        } else if (entryType != null && (entryType.trim().equals("rejoin")
                || entryType.trim().equals("empLeft"))) {
            // Only the first selected item is used, and it must be an Employee.
            Employee employee = (Employee) selectedItems.elementAt(0);
            // edit a copy of the selected employee
            employee = ClientUtils.deepCopy(employee);
            employee.setStatusChangeDate(dialog.getDateChooser().getDate());
            employee.setRemarks(dialog.getValueField().getText());
            // The message key tells the receiver which status change this is: LEAVE_EMP for
            // empLeft, REJOIN_EMP for rejoin.
            if (entryType.trim().equals("empLeft")) {
                employee.setMsg_key("LEAVE_EMP");
            } else {
                employee.setMsg_key("REJOIN_EMP");
            }
            employee.setModuleName("PAYROLL");
            payroll.sendMessage(employee);
            dialog.closeDialog();
        } else if (entryType != null && entryType.trim().equals("MODIFY_RETIREMENT_DATE")) {
            Employee employee = (Employee) selectedItems.elementAt(0);
            // Same copy-then-edit pattern as above, changing only the retirement date and the
            // message key.
            employee = ClientUtils.deepCopy(employee);
            employee.setRetirementDate(dialog.getDateChooser().getDate());
            employee.setMsg_key("UPDATE_RETIRE_DATE");
            employee.setModuleName("PAYROLL");
            payroll.sendMessage(employee);
            dialog.closeDialog();
        } else if (entryType != null && (entryType.trim().equals("MARK_ABSENT")
                || entryType.trim().equals("MARK_PRESENT"))) {
            // A reason is required only for MARK_ABSENT, so MARK_PRESENT may send an empty remark;
            // isEmpty is used without trim, so a reason of only spaces passes.
            if (dialog.getValueField().getText().isEmpty()
                    && entryType.trim().equals("MARK_ABSENT")) {
                MessageDialogs.showError(dialog, "Please specify a reason.");
                dialog.getValueField().requestFocus();
                return;
            }
            AttendanceReport ar = new AttendanceReport();
            ar.setModuleName("PAYROLL");
            ar.setRequestType(entryType);
            ar.setReason(dialog.getValueField().getText());
            // The whole selection is sent as the items, and the mode string itself becomes the
            // request type.
            ar.setItems(selectedItems);
            payroll.sendMessage(ar);
            dialog.closeDialog();
        } else if (entryType != null
                && entryType.trim().equals("MODIFY_REASON")) {
            if (dialog.getValueField().getText().isEmpty()
                    && entryType.trim().equals("MODIFY_REASON")) {
                MessageDialogs.showError(dialog, "Please specify a reason.");
                dialog.getValueField().requestFocus();
                return;
            }
            AttendanceReport ar = new AttendanceReport();
            ar.setModuleName("PAYROLL");
            ar.setRequestType(entryType);
            ar.setReason(dialog.getValueField().getText());
            ar.setItems(selectedItems);
            payroll.sendMessage(ar);
            dialog.closeDialog();
        } else if (entryType != null
                && entryType.trim().equals("MODIFY_DED_MINS")) {
            // Empty text is rejected before parsing; otherwise the value from
            // ValueFormatter.parseDecimal replaces the zero default and is sent as the deduction
            // minutes.
            BigDecimal deductionMins = BigDecimal.ZERO;
            if (dialog.getValueField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Deduction Mins");
                dialog.getValueField().requestFocus();
                return;
            }
            deductionMins = ValueFormatter.parseDecimal(dialog.getValueField().getText());
            AttendanceReport ar = new AttendanceReport();
            ar.setModuleName("PAYROLL");
            ar.setRequestType(entryType);
            ar.setDeductionMinutes(deductionMins);
            ar.setItems(selectedItems);
            payroll.sendMessage(ar);
            dialog.closeDialog();
        }
    }

    @Override
    public void reset() {
        // Only the static reference is cleared; this instance's fields and dialog are left as they
        // are.
        instance = null;
    }

    @Override
    public void setItems(Vector items) {
        // The list is copied, so later adds or removals on the caller's vector do not change what
        // submit sends, while edits to the elements themselves are shared.
        selectedItems = (Vector) items.clone();
    }

}
