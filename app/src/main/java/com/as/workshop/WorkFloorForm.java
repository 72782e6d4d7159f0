/*
 * Drives a work-floor creation view through a lazily created singleton. getInstance builds the
 * form, whose constructor gets a WorkFloorView from the application's view factory, then centres
 * and shows it. showWorkFloor reveals the input fields and, for the name "Work_Floor", loads the
 * module. saveWorkFloor validates the input and sends a WarehouseGroupMessage through
 * ApplicationContext. The result comes back through the listener callbacks, which act only when
 * isOriginalClient is true, except that a modify message always clears the form. closeForm drops
 * the singleton, so the next getInstance builds a fresh view.
 */
package com.as.workshop;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.WorkFloorView;
import com.as.common.messages.WarehouseGroupMessage;
import com.as.interfaces.WarehouseEventListener;
import com.as.interfaces.WorkFloorModifyListener;

public final class WorkFloorForm implements WarehouseEventListener, WorkFloorModifyListener {

    private ApplicationContext app;
    private WorkFloorView view;
    private String workFloorName;
    /**
     * Singleton instance
     */
    private static WorkFloorForm instance = null;

    public static WorkFloorForm getInstance() {
        if (instance == null) {
            instance = new WorkFloorForm(ApplicationContext.getInstance());
        }
        return instance;
    }

    private WorkFloorForm(ApplicationContext app) {
        this.app = app;
        // The view factory is given this form, which implements both listener interfaces.
        this.view = app.getViewFactory().createWorkFloorView(this);
        this.view.setLocation(ClientUtils.centerInScreen(view.getSize()));
        this.view.setVisible(true);
        view.setTitle("Work Floor Master: www.vendor.example");
    }

    public void showWorkFloor(String workFloor) {
        workFloorName = workFloor;
        view.getNameLabel().setVisible(true);
        view.getAliasLabel().setVisible(true);
        view.getDescriptionLabel().setVisible(true);
        view.getAddressLabel().setVisible(true);
        view.getCityLabel().setVisible(true);
        view.getContactLabel().setVisible(true);
        view.getEmailLabel().setVisible(true);
        view.getNameField().setVisible(true);
        view.getAliasField().setVisible(true);
        view.getDescriptionField().setVisible(true);
        view.getAddressField().setVisible(true);
        view.getCityField().setVisible(true);
        view.getContactField().setVisible(true);
        view.getEmailField().setVisible(true);
        // The fields are shown for any name, but the module is loaded and the view re-packed only
        // when the trimmed name equals "Work_Floor" exactly; a null workFloor throws
        // NullPointerException here.
        if (workFloor.trim().equals("Work_Floor")) {
            app.loadModule(workFloor, this);
            view.pack();
        }
    }

    public void saveWorkFloor() {
        FieldValidator fv = new FieldValidator();
        if (!fv.validate(view.getNameField(), "name", "Work Floor")) {
            return;
        }

        // Rejects the name "all" in any letter case and with surrounding spaces; for example " ALL
        // " trims and lowers to "all".
        if (view.getNameField().getText().trim().toLowerCase().equals("all")) {
            MessageDialogs.showWarning(view, "Please enter another name");
            return;
        }

        // name already used by a work floor (exact, lower or upper case)
        String name = view.getNameField().getText().trim();
        // Tests the trimmed name, its all-lowercase form and its all-uppercase form as keys. For
        // example "Bay One" tests "Bay One", "bay one" and "BAY ONE", so a stored key "bay One"
        // does not match. A null map skips the check.
        if (ApplicationContext.getClient().getWorkFloors() != null
                && (ApplicationContext.getClient().getWorkFloors().containsKey(name.trim())
                || ApplicationContext.getClient().getWorkFloors().containsKey(name.trim().toLowerCase())
                || ApplicationContext.getClient().getWorkFloors().containsKey(name.trim().toUpperCase()))) {
            MessageDialogs.showWarning(view, "Work Floor identity already exists");
            view.getNameField().requestFocus();
            return;
        }

        // name already used by a warehouse group (exact, lower or upper case)
        String groupName = view.getNameField().getText().trim();
        // Applies the same three-form lookup to the warehouse group names with the same warning,
        // so a name is refused if either map holds it.
        if (app.getWarehouseGroups() != null
                && (app.getWarehouseGroups().containsKey(groupName.trim())
                || app.getWarehouseGroups().containsKey(groupName.trim().toLowerCase())
                || app.getWarehouseGroups().containsKey(groupName.trim().toUpperCase()))) {
            MessageDialogs.showWarning(view, "Work Floor identity already exists");
            view.getNameField().requestFocus();
            return;
        }

        // Contact is optional and is checked as a phone number only when it is not blank, whereas
        // email is always passed to the validator.
        if (!view.getContactField().getText().trim().equals("")) {
            if (!fv.validate(view.getContactField(), "phone", "Contact")) {
                return;
            }
        }

        if (!fv.validate(view.getEmailField(), "email", "")) {
            return;
        }

        // The optional fields are read through FieldValidator.getFieldText, and the module name is
        // always "WORKSHOP".
        WarehouseGroupMessage msg = new WarehouseGroupMessage();
        msg.setGroupName(view.getNameField().getText().trim());
        msg.setDescription(FieldValidator.getFieldText(view.getDescriptionField()));
        msg.setAlias(FieldValidator.getFieldText(view.getAliasField()));
        msg.setContact(FieldValidator.getFieldText(view.getContactField()));
        msg.setEmail(FieldValidator.getFieldText(view.getEmailField()));
        msg.setAddress(FieldValidator.getFieldText(view.getAddressField()));
        msg.setCity(FieldValidator.getFieldText(view.getCityField()));
        msg.setModuleName("WORKSHOP");
        app.createWorkFloor(msg);
        // Input stays disabled until createWHGroupSucessfull or createWHGroupFailed reports the
        // outcome.
        view.setInputEnabled(false);
    }

    public void closeForm() {
        instance = null;
        // closeModule receives the name last passed to showWorkFloor, or null if showWorkFloor
        // never ran.
        ApplicationContext.getClient().closeModule(workFloorName);
    }

    @Override
    public void createWHGroupSucessfull(WarehouseGroupMessage msg) {
        if (msg.isOriginalClient()) {
            // A result of 1 clears the form for another entry; any other result disposes the view.
            int res = MessageDialogs.showConfirm(view, "Work Floor created sucessfully \n Do you want to close this form.", "Success");
            if (res == 1) {
                view.clearForm();
            } else {
                view.dispose();
            }
        }
    }

    @Override
    public void createWHGroupFailed(WarehouseGroupMessage msg) {
        if (msg.isOriginalClient()) {
            // Error code 0 re-enables the whole view through setEnabled. Code 240 shows the
            // duplicate message and re-enables input through setInputEnabled. Any other code shows
            // nothing, and input stays disabled from saveWorkFloor.
            if (msg.getErrorCode() == 0L) {
                MessageDialogs.showError(view, "Work Floor cannot be created");
                view.setEnabled(true);
            } else if (msg.getErrorCode() == 240L) {
                MessageDialogs.showError(view, "Duplicate Work Floor cannot be created");
                view.setInputEnabled(true);
            }
        }
    }

    @Override
    public void WarehouseModifySucessfully(WarehouseGroupMessage msg) {
        if (msg.isOriginalClient()) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getMainFrame(), "Work Floor Modify Successfully.");
        }
        // The form is cleared on every modify message, but only the originating client sees the
        // info dialog, which is parented to the main frame.
        view.clearForm();
    }
}
