/*
 * Runs the worker entry form through a single shared controller. getInstance builds the view and
 * registers the controller under the "Worker" key for form, client and creation events. saveWorker
 * validates the fields before sending a new WorkerMessage. The server's reply comes back through
 * job_worker_created_sucessfully or job_worker_created_failed, and each acts only on messages
 * marked as from this client and re-enables the save button that saveWorker disabled. release
 * unregisters the same three listeners and clears the singleton, and only then can getInstance
 * make a fresh controller.
 */
package com.restaurant;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.commonUI.WorkerEntryView;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.StockItem;
import com.as.common.messages.WorkerMessage;
import com.as.interfaces.ClientEventListener;
import com.as.interfaces.StockListener;
import com.as.interfaces.WorkerCreationListener;
import com.as.interfaces.WorkerFormListener;

import java.awt.event.ItemEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

public final class WorkerEntryController implements WorkerFormListener, WorkerCreationListener, StockListener, ClientEventListener {
    private static WorkerEntryController instance = null;

    private RestaurantMessageHandler app;
    private WorkerEntryView view;
    /**
     * Set to "I" at construction and after each successful create. saveWorker writes it into the
     * message, then overwrites the type with the code of the item map entry keyed 82.
     */
    private String workerTypeCode;
    private FieldValidator validator;
    /**
     * Client settings object that turns the opening balance text into a decimal amount.
     */
    private ValueFormatter amountParser;

    public static WorkerEntryController getInstance() {
        if (instance == null) {
            instance = new WorkerEntryController(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * The view is created with this controller as its listener and shown before any listener is
     * registered. The same instance is added three times under one key, once per interface, which
     * is why release removes all three.
     */
    private WorkerEntryController(RestaurantMessageHandler app) {
        this.workerTypeCode = "I";
        this.validator = new FieldValidator();
        this.app = app;
        this.amountParser = app.getClientSettings();
        this.view = app.getDialogFactory().createWorkerView(this);
        this.view.setLocation(com.as.client.asui.common.ClientUtils.centerInScreen(this.view.getSize()));
        this.view.setVisible(true);

        app.addListener("Worker", (WorkerFormListener) this);
        app.addListener("Worker", (ClientEventListener) this);
        app.addListener("Worker", (WorkerCreationListener) this);
    }

    /**
     * Only "Stewards" changes anything. Title and border follow whichever broker flag is set, with
     * steward checked first; if neither is set the text stays unchanged, but the window is still
     * resized and packed.
     */
    public final void applyRoleTitle(String typeId) {
        if (typeId.trim().equals("Stewards")) {
            if (this.app.getMessageBroker().isSteward()) {
                this.view.setTitle("Steward Master : ledgerhub.example");
                this.view.contentPanel().setBorder(RestaurantMessageHandler.createHeaderBorder("Steward Master"));
            } else if (this.app.getMessageBroker().isTherapist()) {
                this.view.setTitle("Therapist Master : ledgerhub.example");
                this.view.contentPanel().setBorder(RestaurantMessageHandler.createHeaderBorder("Therapist Master"));
            }
            this.view.setSize(this.view.contentPanel().getSize());
            this.view.pack();
            return;
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: name, the reserved name
     * "all" in any letter case, email, a duplicate name in the staff list, then a contact
     * requirement. Only when all pass is the message built, the save button disabled and the
     * request sent.
     */
    public final void saveWorker() {
        if (!this.validator.validateField(this.view.nameField(), "name", "Job Worker")) {
            return;
        }
        if (this.view.nameField().getText().trim().toLowerCase().equals("all")) {
            MessageDialogs.showError(this.view, "Please enter another name");
            return;
        }
        if (!this.validator.validateField(this.view.emailField(), "email", "")) {
            return;
        }
        JTextField textField = this.view.nameField();
        // Stays true while no staff entry has the same name, and the loop sets it false on the
        // first match. Both sides are trimmed but compared case-sensitively, so " Asha" matches
        // "Asha" while "asha" does not.
        boolean empty = true;
        if (textField.getText().length() != 0) {
            String newWorker = textField.getText().trim();
            Vector staffList;
            // A null staff list skips the duplicate check entirely.
            if ((staffList = this.app.getStaffList()) != null) {
                Iterator iterator = staffList.iterator();
                WorkerMessage worker;
                while (iterator.hasNext()) {
                    if ((worker = (WorkerMessage) iterator.next()).getName().trim().equals(newWorker)) {
                        empty = false;
                        MessageDialogs.showError(this.view, "Worker Name already exists");
                        textField.requestFocus();
                        break;
                    }
                }
            }
        }
        if (!empty) {
            return;
        }
        // Blocks only when both phone and email are blank, so either one alone is enough; with
        // both blank, the phone field gets focus.
        if (this.view.phoneField().getText().length() == 0 && this.view.emailField().getText().length() == 0) {
            if (this.view.phoneField().getText().length() == 0) {
                MessageDialogs.showError(this.view, "Please enter a valid Contact number");
                this.view.phoneField().requestFocus();
                this.view.phoneField().selectAll();
                return;
            }
            MessageDialogs.showError(this.view, "Please enter a valid Contact number");
            this.view.emailField().requestFocus();
            this.view.emailField().selectAll();
            return;
        }
        WorkerMessage submittedWorker;
        (submittedWorker = new WorkerMessage()).setName(FieldValidator.getTrimmedText(this.view.nameField()));
        submittedWorker.setId(-1L);
        submittedWorker.setAddress(FieldValidator.getTrimmedText(this.view.addressField()));
        submittedWorker.setCity(FieldValidator.getTrimmedText(this.view.cityField()));
        submittedWorker.setState(FieldValidator.getTrimmedText(this.view.stateField()));
        submittedWorker.setPostal(FieldValidator.getTrimmedText(this.view.postalField()));
        submittedWorker.setPhone(FieldValidator.getTrimmedText(this.view.phoneField()));
        submittedWorker.setEmail(FieldValidator.getTrimmedText(this.view.emailField()));
        // The tax group id is read as a Long from the tax rate field.
        submittedWorker.setTaxGroupId(FieldValidator.getLong(this.view.taxRateField()).longValue());
        submittedWorker.setType(this.workerTypeCode);
        submittedWorker.setNotes(FieldValidator.readText(this.view.notesField()));
        submittedWorker.setSubItems((Vector) null);
        String balanceSummary;
        // An empty balance field gives 0.00. A non-empty one must not start with a minus sign and
        // must parse as a double. The sign comes from the balance type box instead: Debit stores
        // the absolute value and anything else the negation, so 250 entered as credit is saved as
        // -250.
        if (this.view.openingBalanceField().getText().trim().length() != 0) {
            balanceSummary = "Please enter a valid value for Opening Balance";
            try {
                if (this.view.openingBalanceField().getText().startsWith("-")) {
                    MessageDialogs.showError(this.view, balanceSummary);
                    this.view.openingBalanceField().selectAll();
                    this.view.openingBalanceField().requestFocus();
                    return;
                }
                // The parsed value is discarded; the call only rejects non-numeric text before the
                // amount parser sees it.
                Double.parseDouble(this.view.openingBalanceField().getText());
            } catch (Exception ex) {
                MessageDialogs.showError(this.view, balanceSummary);
                return;
            }
            if (this.view.balanceTypeBox().getSelectedItem().equals("Debit")) {
                submittedWorker.setOpeningBalance(this.amountParser.parse(this.view.openingBalanceField().getText()).abs());
            } else {
                submittedWorker.setOpeningBalance(this.amountParser.parse(this.view.openingBalanceField().getText().trim()).negate());
            }
        } else {
            submittedWorker.setOpeningBalance(this.amountParser.parse("0.00"));
        }
        submittedWorker.setType(((com.as.common.messages.Item) com.as.client.asui.common.ClientDataCache.getInstance().getItemMap().get(82L)).getCode());
        submittedWorker.setModuleName("PRD");
        submittedWorker.setCreatedBy("CBoy");
        // Save stays disabled until one of the creation reply handlers re-enables it, which blocks
        // a second submit while the request is pending.
        this.setSaveEnabled(false);
        this.app.sendRequest(submittedWorker);
    }

    /**
     * Removal mirrors the constructor's three registrations; the view is left as it is.
     */
    public final void release() {
        this.app.removeListener("Worker", (WorkerFormListener) this);
        this.app.removeListener("Worker", (ClientEventListener) this);
        this.app.removeListener("Worker", (WorkerCreationListener) this);
        instance = null;
    }

    public final void onItemStateChanged(ItemEvent e) {
    }

    public final void onItemSelectionChanged(ItemEvent e) {
    }

    private void setSaveEnabled(boolean enabled) {
        this.view.saveButton().setEnabled(enabled);
    }

    /**
     * Resets each entry field, the type code and the active radio, puts 8 back in the tax rate
     * field, re-enables save, confirms to the user and then clears the form through the view.
     * Replies for other clients are ignored, so their input is left untouched here.
     */
    public final void job_worker_created_sucessfully(WorkerMessage message) {
        if (message.isOriginalClient()) {
            this.view.nameField().setText("");
            this.view.addressField().setText("");
            this.view.cityField().setText("");
            this.view.stateField().setText("");
            this.view.postalField().setText("");
            this.view.phoneField().setText("");
            this.view.emailField().setText("");
            this.workerTypeCode = "I";
            this.view.activeRadio().setSelected(true);
            this.view.notesField().setText("");
            this.view.taxRateField().setText("8");
            this.setSaveEnabled(true);
            MessageDialogs.showInfo(this.view, "Worker created sucessfully ");
            this.view.clearForm();
        }
    }

    public final void job_worker_created_failed(WorkerMessage message) {
        String responseMessage;
        if (message.isOriginalClient()) {
            // Response id 157 is reported as a duplicate, and any other id gives a general failure
            // message. Either way save is enabled again, so the user can correct the form and
            // retry.
            switch (message.getResponse_id()) {
                case 157:
                    responseMessage = "Duplicate worker cannot be created";
                    break;
                default:
                    responseMessage = "Worker cannot be created";
            }

            MessageDialogs.showWarning(this.view, responseMessage);
            this.setSaveEnabled(true);
        }
    }

    public final void itemUpdateList(StockItem item) {
    }

    public final void clientdeleteupdatereceived(CommandEvent command) {
    }

    public final void reload() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
