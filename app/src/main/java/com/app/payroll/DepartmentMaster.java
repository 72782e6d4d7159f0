/*
 * Drives a department entry dialog. A lazily created shared controller builds and shows the dialog
 * through the payroll manager. In modify mode it fills the fields from a loaded department item.
 * On save it validates the input and sends a department message to the manager, registering itself
 * as the "DepMaster" listener just before sending. The success callback removes that listener and
 * resets or closes the dialog. open must run with "Modify_Dep" before loadDepartment for the
 * fields to be filled, and loadDepartment sets the modifying flag that save reads and then clears.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.EmailValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.DataItem;
import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.DeptGroupCreatedMessage;
import com.as.interfaces.DepartmentListener;

import javax.swing.JOptionPane;

public final class DepartmentMaster implements com.as.interfaces.DepartmentFormHandler, DepartmentListener {

    private final PayrollManager manager;
    private final com.as.client.asui.commonUI.DepartmentDialog dialog;
    /**
     * Set by open; only the value "Modify_Dep" makes loadDepartment copy the item into the fields.
     */
    private String mode;
    private String errorMessage = "";
    /**
     * True from loadDepartment until a save reaches the send step; it decides whether the message
     * goes out as a modify carrying departmentId.
     */
    private boolean modifying;
    private final ValueFormatter session;

    private DataItem department = null;
    /**
     * Id of the loaded department, sent with a modify and compared against the department found by
     * code so a clash with another record is refused.
     */
    private long departmentId = 0;
    private final FieldValidator validator = new FieldValidator();
    private static DepartmentMaster instance = null;

    /**
     * The first call also creates and shows the dialog; later calls reuse the same controller
     * until clearInstance sets the field back to null.
     */
    public static DepartmentMaster getInstance() {
        if (instance == null) {
            instance = new DepartmentMaster(PayrollManager.getInstance());
        }
        return instance;
    }

    /**
     * The dialog is created with this controller as its handler, then centred using its current
     * size before being shown.
     */
    private DepartmentMaster(PayrollManager manager) {
        this.manager = manager;
        this.session = ClientDataCache.getInstance().getDateUtils();
        dialog = manager.getActions().createDepartmentDialog(this);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * The item must be non-null because its id is read at once; modifying is set even when mode is
     * not "Modify_Dep", so a later save sends a modify for this id though no fields were filled.
     */
    public final void loadDepartment(final DataItem department, boolean comeFromDepartmentMonitor) {
        this.department = department;
        departmentId = this.department.getId();
        modifying = true;
        if (mode != null && mode.equals("Modify_Dep")) {
            dialog.getNameField().setText(this.department.getName());
            dialog.getBasicPerDayField().setText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(this.department.getBasicPerDay())).toString());
            dialog.getHraPerDayField().setText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(this.department.getHraPerDay())).toString());
            // Latitude is shown by plain string concatenation, while the other amounts pass
            // through the default number formatter.
            dialog.getLatitudeField().setText(department.getLatitude() + "");
            dialog.getLongitudeField().setText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(this.department.getLongitude())).toString());
            dialog.getRadiusField().setText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(this.department.getRadius())).toString());
            dialog.getOffDayCombo().setSelectedItem(this.department.getOffDay());
            dialog.getShiftHoursCombo().setSelectedItem(this.department.getShiftHours());
            dialog.getAddressField().setText(this.department.getAddress());
            dialog.getContactsField().setText(this.department.getContacts());
            dialog.getEmailField().setText(this.department.getEmail());
        }
    }

    /**
     * Visibility is set before pack, so the dialog ends up at its packed size rather than the main
     * panel's size set just above.
     */
    public final void open(String modeType) {
        mode = modeType;
        if (mode != null) {
            if (mode.equals("PAYROLL_DEP")) {
            }
        }
        dialog.setSize(dialog.getMainPanel().getSize());
        dialog.setTitle("Department Master : www.payroll-suite.example");
        dialog.getMainPanel().setBorder(PayrollManager.createTitledBorder("Department Master"));
        dialog.setVisible(true);
        dialog.pack();
    }

    /**
     * Checks run in order and each failure shows a message and returns before anything is sent or
     * any state changes.
     */
    public final void save() {
        if (!validator.checkRequired(dialog.getNameField(), "name", "Department")) {
            return; 
        }
        // The name "all" is refused after trimming and ignoring case, so " All " is rejected too.
        if(dialog.getNameField().getText().trim().toLowerCase().equals("all")){
            MessageDialogs.showError(dialog, "Please enter another name");
            return;
        }
        // The local name map is checked for new departments and for renames, so a modify can keep
        // its own name.
        if (!modifying || !dialog.getNameField().getText().trim().equalsIgnoreCase(department.getName())) {
            String name = dialog.getNameField().getText().trim();
            // the name is looked up as typed, in upper case and in lower case
            boolean exists = ClientDataCache.getInstance().getDepartmentsByName() != null
                    && (ClientDataCache.getInstance().getDepartmentsByName().containsKey(name.trim())
                    || ClientDataCache.getInstance().getDepartmentsByName().containsKey(name.trim().toUpperCase())
                    || ClientDataCache.getInstance().getDepartmentsByName().containsKey(name.trim().toLowerCase()));
            // With a cached key "SALES", typing "Sales" is caught through its upper-case form; a
            // null name map skips this check entirely.
            if (exists) {
                errorMessage = "Department name already exists";
                MessageDialogs.showError(dialog, errorMessage);
                dialog.getNameField().requestFocus();
                return;
            }
        }
        // Runs on every save, including a modify that keeps its own name, using the trimmed name.
        boolean departmentidexists = ClientDataCache.getInstance().isDepartmentIdentityTaken(dialog.getNameField().getText().trim());
        if (departmentidexists) {
            errorMessage = "Department Identity already exists";
            MessageDialogs.showError(dialog, errorMessage);
            dialog.getNameField().requestFocus();
            return;
        }
        // Email is checked only when the field is non-empty; the length is taken untrimmed, so a
        // field of spaces still goes to the validator.
        if( dialog.getEmailField().getText().length() != 0){
        EmailValidator.getInstance();
        boolean validEmail = EmailValidator.isValidEmail(dialog.getEmailField());
        if (!validEmail) {
            MessageDialogs.showWarning(dialog, "Enter valid email address");
            dialog.getEmailField().requestFocus();
            dialog.getEmailField().selectAll();
            return;
        }
        }
        DeptGroupCreatedMessage msg = new DeptGroupCreatedMessage();
        msg.setName(dialog.getNameField().getText().trim());
        msg.setBasicPerDay(FieldValidator.toBigDecimal(dialog.getBasicPerDayField())); //Basic Per Day
        msg.setHraPerDay(FieldValidator.toBigDecimal(dialog.getHraPerDayField())); //Hra Per Day

        msg.setLatitude(FieldValidator.parseNumber(dialog.getLatitudeField())); //latitude
        msg.setLongitude(FieldValidator.toBigDecimal(dialog.getLongitudeField()));// Longitude
        msg.setRadius(FieldValidator.toBigDecimal(dialog.getRadiusField())); // radius

        // Assumes each combo item prints as an integer; a non-numeric item makes parseInt throw
        // and nothing is sent.
        msg.setOffDay(Integer.parseInt(dialog.getOffDayCombo().getSelectedItem().toString())); //Offday
        msg.setShiftHours(Integer.parseInt(dialog.getShiftHoursCombo().getSelectedItem().toString()));//Shift Hours
        msg.setAddress(FieldValidator.trimmedText(dialog.getAddressField())); //Address

        msg.setContacts(FieldValidator.trimmedText(dialog.getContactsField())); //Contacts
        msg.setEmail(FieldValidator.trimmedText(dialog.getEmailField())); //Email

        msg.setMessageType(135);
        msg.setModuleName("PRD");
        if (modifying) {
            msg.setAction("M");
            msg.setModifyRequest(true);
            // On a modify, a department found under the message's code with a different id is
            // refused with the duplicate-name error.
            DataItem departments = manager.getDepartmentByCode(msg.getDepartmentCode());
            if (departments != null)
            {
                if (departments.getId() != departmentId) {
                    errorMessage = "Department name already exists";
                    MessageDialogs.showError(dialog, errorMessage);
                    dialog.getNameField().requestFocus();
                    return;
                }
            }
            msg.setDepartmentId(departmentId);
        }
        // This replaces the "PRD" module name set earlier, so the sent message carries "PAYROLL".
        msg.setModuleName("PAYROLL");
        // The listener is registered before sending so the reply callback reaches this controller.
        manager.addListener("DepMaster", this);
        manager.sendMessage(msg);
        // Save stays disabled until the dialog is reset; clearing modifying makes any later save
        // count as a new department unless loadDepartment runs again.
        dialog.setSaveEnabled(false);
        modifying = false;
    }

    /**
     * The current dialog is left as it is; the next getInstance builds a new controller and a new
     * dialog.
     */
    public final void clearInstance() {
        instance = null;
    }

    /**
     * Acts only when isOriginalClient is true, removing the listener first; a modify reply shows a
     * notice, resets and closes, while a create reply with entry type 137 resets the form and
     * closes only if the user does not answer yes; other entry types leave the dialog unchanged
     * with save still disabled.
     */
    @Override
    public void createDeptGroupSucessfull(DeptGroupCreatedMessage object) {
        if (object.isOriginalClient()) {
            manager.removeListener("DepMaster");
            if (object.isModifyRequest())
            {
                MessageDialogs.showInfo(dialog, "Department Modify sucessfully.");
                dialog.resetForm();
                dialog.dispose();
            } else {
                if (object.getEntryType() == 137) {
                    int response = 0;
                    response = MessageDialogs.confirm(dialog, "Department created sucessfully.\n Do you want to continue.", "Success");
                    if (response != JOptionPane.YES_OPTION) {
                        dialog.resetForm();
                        dialog.dispose();
                    } else {
                        dialog.resetForm();
                    }
                }
            }
        }
    }

    @Override
    public void createDeptGroupFailed(DeptGroupCreatedMessage object) {
    }

    @Override
    public void DepartmentDeletedSucessfully(DeptDeletedMessage deptDeletedMessage) {
    }
}
