/*
 * Drives one shared personal-information form used to create or modify visitor records. configure
 * must run first: it sets the mode, lays out the form, fills it from a cached Visitor in MODIFY
 * mode, registers under "Personal" for visitor replies and shows the form. saveVisitor checks the
 * fields in a fixed order, copies them into visitorRecord and sends it through the handler. The
 * reply callbacks report the result and, on success, clear and close the form. Address edits go
 * out through AddressService and return through onAddressReceived, which fills the two address
 * fields that saveVisitor later writes into the record.
 */
package com.restaurant;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.Address;
import com.as.common.messages.Category;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.Qualification;
import com.as.common.messages.Visitor;
import com.as.interfaces.AddressListener;
import com.as.interfaces.DialogLifecycle;
import com.as.interfaces.PersonalInfoController;
import com.as.interfaces.VisitorListener;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.AddressService;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

public final class PersonalInfoDialog implements PersonalInfoController, DialogLifecycle, VisitorListener, AddressListener {
    /**
     * One shared form for the application; releaseInstance sets this back to null so the next
     * getInstance builds a new one.
     */
    private static PersonalInfoDialog instance = null;
    private final RestaurantMessageHandler owner;
    private final PersonalInfoView dialog;
    /**
     * Visitor being edited. null means the next save builds a new Visitor; MODIFY mode loads an
     * existing one from the visitor cache.
     */
    private Visitor visitorRecord = null;
    /**
     * Mode passed to configure; populateLists and saveVisitor read it to choose defaults and how
     * the request is sent.
     */
    private String mode;
    /**
     * Parent names supplied through setParentNames and written into the record on save.
     */
    private Vector parentNames;
    /**
     * Both addresses come from the loaded record or from onAddressReceived; clearForm sets them
     * back to null.
     */
    private Address presentAddress = null;
    private Address permanentAddress = null;

    /**
     * The first call builds the form with the handler's instance; later calls return that same
     * object until releaseInstance clears it.
     */
    public static PersonalInfoDialog getInstance() {
        if (instance == null) {
            instance = new PersonalInfoDialog(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    private PersonalInfoDialog(RestaurantMessageHandler handler) {
        this.owner = handler;
        // The handler's dialog factory builds the view with this object as its controller; the
        // view is centred once, using its size at construction.
        this.dialog = this.owner.getDialogFactory().createPersonalInfoForm(this);
        this.dialog.setLocation(ClientUtils.centerInScreen(this.dialog.getSize()));
    }

    @Override
    public final void configure(String mode, String value) {
        this.mode = mode;
        // No mode falls back to PERSONAL_INFO.
        if (this.mode == null) {
            this.mode = "PERSONAL_INFO";
        }
        // Any mode other than these five, compared after trimming, returns without laying out or
        // showing the form.
        if (!this.mode.trim().equals("PERSONAL_INFO") && !this.mode.trim().equals("MODIFY") && !this.mode.trim().equals("New")
                && !this.mode.trim().equals("Visitor") && !this.mode.trim().equals("ASSOC")) {
            return;
        }
        // The form type is PERSONAL_INFO in every accepted mode; the calls below hide the employee
        // fields and show the visitor and pin fields.
        this.dialog.setFormType("PERSONAL_INFO");
        this.dialog.getParentImageButton().setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        this.dialog.getParentImageButton().setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
        this.dialog.getImageButton().setToolTipText("Set Image");
        this.dialog.getParentImageButton().setToolTipText("Set Parent Image");
        this.dialog.getDepartmentBox().setVisible(false);
        this.dialog.getDepartmentLabel().setVisible(false);
        this.dialog.getDesignationField().setVisible(false);
        this.dialog.getEmployeeCodeField().setVisible(false);
        this.dialog.getJoiningDateChooser().setVisible(false);
        this.dialog.getShiftBox().setVisible(false);
        this.dialog.getAnniversaryLabel().setVisible(true);
        this.dialog.getAnniversaryLabel().setText("Anvy Date");
        this.dialog.getDesignationLabel().setVisible(false);
        this.dialog.getEmployeeCodeLabel().setVisible(false);
        this.dialog.getJoiningDateLabel().setVisible(false);
        this.dialog.getPinLabel().setVisible(true);
        this.dialog.getPinLabel().setText("Pin No.");
        this.dialog.getPinField().setVisible(true);
        this.dialog.getSalaryLabel().setVisible(false);
        this.dialog.getShiftLabel().setVisible(false);
        this.dialog.getBankAccountField().setVisible(false);
        this.dialog.getVisitorIdField().setVisible(true);
        this.dialog.getSalaryField().setVisible(false);
        this.dialog.getBankAccountLabel().setVisible(false);
        this.dialog.getEmployeePanel().setVisible(false);
        this.dialog.getVisitorIdLabel().setText("Vistor Id");
        ColorPalette.highlight(this.dialog.getNameField(), true);
        ColorPalette.highlight(this.dialog.getBirthDateChooser().editor, true);
        ColorPalette.highlight(this.dialog.getMaritalStatusBox().textField, true);
        this.dialog.getMaritalStatusBox().setSelectedText("Single");
        this.dialog.getSpouseNameLabel().setText("Mother's Name");
        this.dialog.getBirthDateChooser().setEditable(true);
        this.dialog.getAnniversaryDateChooser().setVisible(true);
        if (this.mode.equals("MODIFY")) {
            this.dialog.getVisitorIdField().setText(value);
        } else {
            // a record loaded by an earlier MODIFY is not saved over: the other modes save a new Visitor
            this.visitorRecord = null;
            // show the ledger code of the highest visitor serial number
            JTextField idField = this.dialog.getVisitorIdField();
            // Finds the largest visitor serial number in the cache. Serials 3, 7 and 5 give 7, and
            // the field then shows the code of ledger account 7. An empty cache leaves 0 and an
            // empty field.
            long maxId = 0L;
            for (int i = 0; i < AppCache2.getInstance().getVisitorCache().getVisitors().size(); ++i) {
                Visitor visitor = (Visitor) AppCache2.getInstance().getVisitorCache().getVisitors().elementAt(i);
                // Only a strictly larger serial replaces the current maximum.
                if (maxId >= visitor.getSerialNo()) {
                    continue;
                }
                maxId = visitor.getSerialNo();
            }
            String text;
            idField.setText(text = maxId <= 0L ? "" : com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(maxId)).getCode());
        }
        // This replaces the "Single" chosen above. In MODIFY the stored status replaces it again
        // further down.
        this.dialog.getMaritalStatusBox().setSelectedText("Married");
        this.dialog.getSpouseOccupationLabel().setText("Spouse's Occupation");
        this.dialog.getMaritalStatusBox().setItems(DropdownOptions.getMaritalStatusOptions());
        this.dialog.setTitle("Personnel Info : www.softwarevendor.example");
        this.dialog.getDetailsPanel().setBorder(RestaurantMessageHandler.createHeaderBorder("Personnel Information Details"));
        this.dialog.getActiveCheckBox().setSelected(true);
        // Qualification choices come from the cached names, with "Not Applicable" preselected.
        this.dialog.getQualificationBox().setItems(AppCache2.getInstance().getQualifications().getNames());
        this.dialog.getQualificationBox().setSelectedText("Not Applicable");
        if (this.mode.trim().equals("MODIFY")) {
            // The value argument is the cache key of the visitor to edit. The record is flagged as
            // a modify request as soon as it is loaded.
            Visitor visitor = (Visitor) AppCache2.getInstance().getVisitorCache().get((Object) value);
            PersonalInfoDialog self = this;
            self.visitorRecord = visitor;
            self.visitorRecord.setModifyRequest(true);
            self.dialog.getNameField().setText(self.visitorRecord.getName());
            self.dialog.getFatherNameField().setText(self.visitorRecord.getFatherName());
            self.dialog.getMobileField().setText(self.visitorRecord.getMobile());
            self.dialog.getOccupationBox().selectItem(PersonalInfoDialog.getGroupName(self.visitorRecord.getOccupationId()));
            self.dialog.getQualificationBox().setSelectedText(PersonalInfoDialog.getOccupationName(self.visitorRecord.getQualificationId()));
            self.dialog.getSpouseNameField().setText(self.visitorRecord.getSpouseName());
            self.dialog.getRemarksField().setText(self.visitorRecord.getRemarks());
            self.dialog.getMaritalStatusBox().setItems(DropdownOptions.getMaritalStatusOptions());
            self.dialog.getMaritalStatusBox().setSelectedText("Married");
            // An id of zero or less has no stored occupation, so "Business" is shown instead.
            if (self.visitorRecord.getFatherOccupationId() > 0L) {
                self.dialog.getFatherOccupationBox().selectItem(PersonalInfoDialog.getGroupName(self.visitorRecord.getFatherOccupationId()));
            } else {
                self.dialog.getFatherOccupationBox().setSelectedText("Business");
            }
            // Marital status code 1 relabels the spouse fields as the mother's; any other code
            // keeps the spouse labels.
            if (self.visitorRecord.getMaritalStatus() == 1) {
                self.dialog.getSpouseNameLabel().setText("Mother's Name");
            } else {
                self.dialog.getSpouseNameLabel().setText("Spouse's Name");
            }
            if (self.visitorRecord.getOccupationId() > 0L) {
                self.dialog.getOccupationBox().selectItem(PersonalInfoDialog.getGroupName(self.visitorRecord.getOccupationId()));
            } else {
                self.dialog.getOccupationBox().setSelectedText("Business");
            }
            if (self.visitorRecord.getMaritalStatus() == 1) {
                self.dialog.getSpouseOccupationLabel().setText("Mother's Occupation");
            } else {
                self.dialog.getSpouseOccupationLabel().setText("Spouse's Occupation");
            }
            if (self.visitorRecord.getSpouseOccupationId() > 0L) {
                self.dialog.getSpouseOccupationBox().selectItem(PersonalInfoDialog.getGroupName(self.visitorRecord.getSpouseOccupationId()));
            } else {
                self.dialog.getSpouseOccupationBox().setSelectedText("Business");
            }
            self.dialog.getBirthDateChooser().setValue(self.visitorRecord.getBirthDate());
            self.dialog.getVisitorIdField().setText(self.visitorRecord.getVisitorId());
            self.dialog.getPinField().setText(self.visitorRecord.getPinNo());
            self.dialog.getPhoneField().setText(self.visitorRecord.getPhone());
            self.dialog.getAnniversaryDateChooser().setValue(self.visitorRecord.getAnniversary());
            if (self.visitorRecord.isMale()) {
                self.dialog.getMaleRadio().setSelected(true);
            } else {
                self.dialog.getFemaleRadio().setSelected(true);
            }
            self.dialog.getMaritalStatusBox().setSelectedText(DropdownOptions.getMaritalStatusName(self.visitorRecord.getMaritalStatus()));
            // A positive category id shows its name from the category map; otherwise the box is
            // blank.
            self.dialog.getCategoryBox()
                .setSelectedText(self.visitorRecord.getCategoryId() > 0L
                ? AppCache2.getInstance().getCategoryMap().get(self.visitorRecord.getCategoryId()).getName() : "");
            self.dialog.getEmailField().setText(self.visitorRecord.getEmail());
            // The lists are filled here and again after this branch; in MODIFY both passes select
            // the record's occupations and qualification.
            self.populateLists();
            // A missing image path is stored as "N.A." on the record. An existing path becomes the
            // button tooltip, and the shared ToolTipManager's initial delay is set to zero, which
            // affects every component it manages.
            if (self.visitorRecord.getImagePath() == null) {
                self.visitorRecord.setImagePath("N.A.");
            } else {
                self.visitorRecord.setImagePath(self.visitorRecord.getImagePath());
                self.dialog.getImageButton().setToolTipText(self.visitorRecord.getImagePath());
                ToolTipManager.sharedInstance().registerComponent(self.dialog.getImageButton());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
            if (self.visitorRecord.getParentImagePath() == null) {
                self.visitorRecord.setParentImagePath("N.A.");
            } else {
                self.visitorRecord.setParentImagePath(self.visitorRecord.getParentImagePath());
                self.dialog.getParentImageButton().setToolTipText(self.visitorRecord.getParentImagePath());
                ToolTipManager.sharedInstance().registerComponent(self.dialog.getParentImageButton());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
            // The record's addresses become the working addresses, so saving without editing them
            // writes the same objects back.
            self.presentAddress = self.visitorRecord.getPresentAddress();
            self.permanentAddress = self.visitorRecord.getPermanentAddress();
            self.dialog.showAddress(self.presentAddress, "PRESENT_ADDRESS");
            self.dialog.showAddress(self.permanentAddress, "PERMANENT_ADDRESS");
        }
        this.populateLists();
        // Registered under "Personal" so that visitor replies reach the callbacks below.
        this.owner.addListener("Personal", this);
        this.dialog.setSaveEnabled(true);
        this.dialog.setVisible(true);
        this.dialog.pack();
    }

    /**
     * Runs only when the occupation cache is present. The same list of names feeds all three
     * occupation boxes. In MODIFY the record's values are selected, which needs visitorRecord
     * already loaded by configure; other modes get "Business" and "Not Applicable".
     */
    private void populateLists() {
        if (ClientDataCache.getInstance().getOccupations() != null) {
            Vector vector = ClientDataCache.getInstance().getOccupations();
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int i = 0; vector.size() > i; ++i) {
                arrayList.add(((OccupationMessage) vector.elementAt(i)).getOccupationName());
            }
            this.dialog.getOccupationBox().setItems(arrayList);
            this.dialog.getFatherOccupationBox().setItems(arrayList);
            this.dialog.getSpouseOccupationBox().setItems(arrayList);
            if (this.mode != null && this.mode.trim().equals("MODIFY")) {
                this.dialog.getOccupationBox().setSelectedText(PersonalInfoDialog.getGroupName(this.visitorRecord.getOccupationId()));
                this.dialog.getSpouseOccupationBox().setSelectedText(PersonalInfoDialog.getGroupName(this.visitorRecord.getSpouseOccupationId()));
                this.dialog.getFatherOccupationBox().setSelectedText(PersonalInfoDialog.getGroupName(this.visitorRecord.getFatherOccupationId()));
                this.dialog.getQualificationBox().setSelectedText(PersonalInfoDialog.getOccupationName(this.visitorRecord.getQualificationId()));
                return;
            }
            this.dialog.getOccupationBox().setSelectedText("Business");
            this.dialog.getFatherOccupationBox().setSelectedText("Business");
            this.dialog.getSpouseOccupationBox().setSelectedText("Business");
            this.dialog.getQualificationBox().setSelectedText("Not Applicable");
        }
    }

    /**
     * Each failed check shows a warning, focuses the field, turns the save button back on and
     * returns without sending. Only a full pass sends the record.
     */
    public final void saveVisitor() {
        if (this.dialog.getNameField().getText().trim().length() == 0) {
            MessageDialogs.showWarning(this.dialog, "Please enter name.");
            this.dialog.getNameField().requestFocus();
            this.dialog.setSaveEnabled(true);
            return;
        }
        // A birth date on or after the client's working date is rejected.
        if (this.dialog.getBirthDateChooser().getDate().compareTo(com.as.client.asui.common.ClientDataCache.getInstance().getWorkingDate()) >= 0) {
            MessageDialogs.showWarning(this.dialog, "Please enter valid date of birth");
            this.dialog.getBirthDateChooser().requestFocus();
            this.dialog.setSaveEnabled(true);
            return;
        }
        if (this.dialog.getFatherOccupationBox().getSelectedText() == null || this.dialog.getFatherOccupationBox().getSelectedText().length() == 0) {
            MessageDialogs.showWarning(this.dialog, "Please select Father's Occupation");
            this.dialog.getFatherOccupationBox().requestFocus();
            this.dialog.setSaveEnabled(true);
            return;
        }
        if (this.dialog.getMaritalStatusBox().getSelectedText().isEmpty()) {
            MessageDialogs.showWarning(this.dialog, "Please Specify Marital Status");
            this.dialog.getMaritalStatusBox().requestFocus();
            this.dialog.setSaveEnabled(true);
            return;
        }
        Date date = this.dialog.getBirthDateChooser().getDate();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        if (this.dialog.getOccupationBox().getSelectedText().equals("Student")) {
            // Field 2 is Calendar.MONTH. The cut-off is today minus 30 months for a student and
            // minus 216 months (18 years) otherwise; a non-student born 17 years ago falls after
            // the cut-off and triggers the question.
            calendar.add(2, -30);
        } else {
            calendar.add(2, -216);
        }
        // born after the cut-off date: ask before saving an under-age candidate
        boolean isAgeValid = calendar.getTime().compareTo(date) <= 0 ? false : true;
        if (!isAgeValid) {
            int answer = MessageDialogs.showConfirm(this.dialog, "The Age of candidate is less than 18 years .Do You want to Continue ", "cancel");
            // Only answer 0 continues; any other answer returns to the birth date.
            if (answer != 0) {
                this.dialog.getBirthDateChooser().requestFocus();
                this.dialog.setSaveEnabled(true);
                return;
            }
        }
        // A qualification is required only in PERSONAL_INFO mode.
        if (this.mode != null && this.mode.trim().equals("PERSONAL_INFO") && (this.dialog.getQualificationBox().getSelectedText() == null || this.dialog.getQualificationBox().getSelectedText().isEmpty())) {
            MessageDialogs.showWarning(this.dialog, "Please select Valid Qualification");
            this.dialog.getQualificationBox().requestFocus();
            this.dialog.setSaveEnabled(true);
            return;
        }
        // MODIFY reuses the loaded record; the other modes find it null, because configure or
        // clearForm set it so, and build a new Visitor.
        if (this.visitorRecord == null) {
            this.visitorRecord = new Visitor();
        }
        this.visitorRecord.setName(this.dialog.getNameField().getText().trim());
        this.visitorRecord.setFatherName(this.dialog.getFatherNameField().getText().trim());
        this.visitorRecord.setSpouseName(this.dialog.getSpouseNameField().getText().trim());
        this.visitorRecord.setMobile(this.dialog.getMobileField().getText().trim());
        this.visitorRecord.setBirthDate(ClientUtils.asSqlDate(this.dialog.getBirthDateChooser().getDate()));
        this.visitorRecord.setVisitorId(this.dialog.getVisitorIdField().getText());
        this.visitorRecord.setPinNo(this.dialog.getPinField().getText());
        // Fixed values: status 1 and the "Sundry Creditors" ledger group, looked up by name in the
        // client data cache.
        this.visitorRecord.setStatus(1L);
        this.visitorRecord.setJoiningDate(ClientUtils.asSqlDate(this.dialog.getJoiningDateChooser().getDate()));
        this.visitorRecord.setLedgerGroupId(com.as.client.asui.common.ClientDataCache.getInstance().findGroup("Sundry Creditors").getId());
        this.visitorRecord.setPhone(this.dialog.getPhoneField().getText().trim());
        this.visitorRecord.setAnniversaryDate(this.dialog.getAnniversaryDate());
        this.visitorRecord.setMale(this.dialog.getMaleRadio().isSelected());
        this.visitorRecord.setMaritalStatus(DropdownOptions.getMaritalStatusCode(this.dialog.getMaritalStatusBox().getSelectedText()));
        this.visitorRecord.setEmail(this.dialog.getEmailField().getText());
        // Documents are set to null on every save.
        this.visitorRecord.setDocuments((Vector) null);
        this.visitorRecord.setParentNames(this.parentNames);
        this.visitorRecord.setPresentAddress(this.presentAddress);
        // With no permanent address entered, an empty one marked permanent is created. The present
        // address is sent as it is, even when null.
        if (this.permanentAddress == null) {
            this.permanentAddress = new Address();
            this.permanentAddress.setPermanent(true);
        }
        this.visitorRecord.setPermanentAddress(this.permanentAddress);
        this.visitorRecord.setRemarks(this.dialog.getRemarksField().getText());
        // Each selected text is resolved to its id through the caches.
        this.visitorRecord.setQualificationId(AppCache2.getInstance().getQualificationCache().get((Object) this.dialog.getQualificationBox().getSelectedText()).getId());
        this.visitorRecord.setSpouseOccupationId(ClientDataCache.getInstance().findOccupation(this.dialog.getSpouseOccupationBox().getSelectedText()).getId());
        this.visitorRecord.setOccupationId(ClientDataCache.getInstance().findOccupation(this.dialog.getOccupationBox().getSelectedText()).getId());
        this.visitorRecord.setFatherOccupationId(ClientDataCache.getInstance().findOccupation(this.dialog.getFatherOccupationBox().getSelectedText()).getId());
        // No new image and no stored path gives "N.A.". No new image keeps the stored path. A
        // loaded image replaces it with the button's path. The parent image follows the same rule.
        if (this.dialog.getImageButton().getImage() == null && this.visitorRecord.getImagePath() == null) {
            this.visitorRecord.setImagePath("N.A.");
        } else if (this.dialog.getImageButton().getImage() == null) {
            this.visitorRecord.setImagePath(this.visitorRecord.getImagePath());
        } else {
            this.visitorRecord.setImagePath(this.dialog.getImageButton().getImagePath());
        }
        if (this.dialog.getParentImageButton().getImage() == null && this.visitorRecord.getParentImagePath() == null) {
            this.visitorRecord.setParentImagePath("N.A.");
        } else if (this.dialog.getParentImageButton().getImage() == null) {
            this.visitorRecord.setParentImagePath(this.visitorRecord.getParentImagePath());
        } else {
            this.visitorRecord.setParentImagePath(this.dialog.getParentImageButton().getImagePath());
        }
        if (this.mode != null && this.mode.trim().equals("MODIFY")) {
            this.visitorRecord.setModifyRequest(true);
        } else {
            // ASSOC sends the record flagged as a duplicate request and returns while the save
            // button stays enabled.
            if (this.mode != null && this.mode.trim().equals("ASSOC")) {
                this.visitorRecord.setModuleName("HOTEL");
                this.visitorRecord.setDuplicateRequest(true);
                this.owner.sendRequest(this.visitorRecord);
                return;
            }
            if (this.mode != null && this.mode.trim().equals("New")) {
                // New mode tags the request with the CHECK_IN message key before the common send
                // below.
                this.visitorRecord.setMsg_key("CHECK_IN");
            }
        }
        this.visitorRecord.setModuleName("HOTEL");
        this.owner.sendRequest(this.visitorRecord);
        // Disabled until a reply callback turns it back on, so a second click cannot resend the
        // same record meanwhile.
        this.dialog.setSaveEnabled(false);
    }

    @Override
    public final void releaseInstance() {
        // Only the shared reference is dropped; the current form is neither cleared nor disposed
        // here.
        instance = null;
    }

    /**
     * Resets the fields and drops the record and both addresses, so the next save starts a new
     * Visitor.
     */
    private void clearForm() {
        this.dialog.getFatherNameField().setText("");
        this.dialog.getNameField().setText("");
        this.dialog.getSpouseNameField().setText("");
        this.dialog.getEmailField().setText("");
        this.dialog.getPhoneField().setText("");
        this.dialog.getBankAccountField().setText("");
        this.dialog.getEmployeeCodeField().setText("");
        this.dialog.getDesignationField().setText("");
        this.dialog.getSalaryField().setText("");
        this.dialog.getCategoryBox().setSelectedText("");
        this.dialog.getBirthDateChooser().setDate(new Date());
        this.dialog.getJoiningDateChooser().setDate(new Date());
        this.dialog.getRemarksField().setText("");
        this.dialog.getQualificationBox().setSelectedText("");
        this.dialog.getImageButton().setToolTipText(null);
        this.dialog.getImageButton().setImageLoaded(false);
        this.dialog.getParentImageButton().setToolTipText(null);
        this.dialog.getParentImageButton().setImageLoaded(false);
        this.visitorRecord = null;
        this.permanentAddress = null;
        this.presentAddress = null;
        this.dialog.getPresentAddressLabel().setText("Communication Address");
        this.dialog.getPermanentAddressLabel().setText("Permanent Address");
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void setParentNames(Vector vector) {
        // Stores the vector returned by ClientUtils.cloneVector for the next save.
        this.parentNames = ClientUtils.cloneVector(vector);
    }

    @Override
    public final void visitorCreatedSuccessfully(Visitor record) {
        // Code 563 means creation succeeded. Only the client that sent the request reacts.
        if (record.isOriginalClient() && record.getResponse_id() == 563) {
            MessageDialogs.showInfo(this.owner.getParentFrame(), "Visitor created successfully");
            this.dialog.setSaveEnabled(true);
            this.clearForm();
            this.dialog.dispose();
        }
    }

    @Override
    public final void visitorModifiedSuccessfully(Visitor record) {
        // Same pattern as creation: only the originating client, and only the response id checked
        // here, shows the message, clears and closes the form.
        if (record.isOriginalClient() && record.getResponse_id() == 772) {
            MessageDialogs.showInfo(this.owner.getParentFrame(), "Visitor Modified successfully");
            this.dialog.setSaveEnabled(true);
            this.clearForm();
            this.dialog.dispose();
        }
    }

    @Override
    public final void visitorCreatedFailed(Visitor record) {
        // On a matching failure the server's message is shown, or a default one; the form stays
        // open with save enabled so the user can correct and retry.
        if (record.isOriginalClient() && record.getResponse_id() == 562) {
            String message = record.getFailMessage() != null ? record.getFailMessage() : "Visitor Failed";
            MessageDialogs.showError(this.owner.getParentFrame(), message);
            this.dialog.setSaveEnabled(true);
        }
    }

    @Override
    public final void visitorModifiedFailed(Visitor record) {
        // Same as creation failure, for modify replies with the response id checked here.
        if (record.isOriginalClient() && record.getResponse_id() == 771) {
            String message = record.getFailMessage() != null ? record.getFailMessage() : "Visitor Modified Failed";
            MessageDialogs.showError(this.owner.getParentFrame(), message);
            this.dialog.setSaveEnabled(true);
        }
    }

    @Override
    public final void onVisitorReply(Visitor record) {
    }

    @Override
    public final void onVisitorEvent(Visitor record) {
    }

    @Override
    public final void onVisitorNotice(Visitor record) {
    }

    /**
     * Resolves an occupation id to its name; an id of zero or less maps to "Business", the same
     * default the form uses.
     */
    private static String getGroupName(long id) {
        if (id > 0L) {
            return ClientDataCache.getInstance().getOccupation(id).getOccupationName();
        }
        return "Business";
    }

    private static String getOccupationName(long id) {
        // Qualification name is looked up by id in the qualification cache.
        return AppCache2.getInstance().getQualificationCache().get(Long.valueOf(id)).getName();
    }

    /**
     * The current present address goes to the address editor with this object as listener; the
     * edited result returns through onAddressReceived under the same key.
     */
    public final void savePresentAddress() {
        AddressService manager;
        (manager = AddressService.getInstance(this)).editAddress("PRESENT_ADDRESS", this.presentAddress);
    }

    /**
     * Same as the present address, under the PERMANENT_ADDRESS key.
     */
    public final void savePermanentAddress() {
        AddressService manager;
        (manager = AddressService.getInstance(this)).editAddress("PERMANENT_ADDRESS", this.permanentAddress);
    }

    @Override
    public final void onAddressReceived(Vector vector, String key) {
        // A null key is ignored, and so is any key other than the two address keys.
        if (key == null) {
            return;
        }
        switch (key) {
            case "PRESENT_ADDRESS": {
                // The first element of the vector is taken as the address and shown in its slot.
                this.presentAddress = (Address) vector.elementAt(0);
                this.dialog.showAddress(this.presentAddress, key);
                break;
            }
            case "PERMANENT_ADDRESS": {
                this.permanentAddress = (Address) vector.elementAt(0);
                this.dialog.showAddress(this.permanentAddress, key);
                break;
            }
        }
    }
}
