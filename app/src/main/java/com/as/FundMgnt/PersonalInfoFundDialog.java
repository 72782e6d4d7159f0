/*
 * Runs a personnel information form through one shared controller. It fills a PersonalInfoView
 * with defaults or with a cached record, loads occupation and quota choice lists from the client
 * cache, checks the entered values and sends the record through the fund message handler. open
 * must run before save, because open sets the mode and, in MODIFY mode, the held record that save
 * edits. The result callbacks then either close the form or clear it. The held record, the mode
 * and the document vector are shared by open, save, the callbacks and the document chooser, and
 * every cache registration and window call uses the key "personal_info_fund".
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MaritalStatusMapper;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.GroupMessage;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.ReferenceMessage;
import com.as.common.messages.SpouseOccupationMessage;
import com.as.common.messages.QuotaMessage;
import com.as.interfaces.DocumentSelectionListener;
import com.as.interfaces.OccupationListener;
import com.as.interfaces.PersonnelListener;
import com.as.interfaces.QuotaListener;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.ReflectHelper;
import com.as.client.asui.commonUI.DocumentDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ToolTipManager;

/**
 * Singleton controller for the personnel information form: fills the form
 * for new or modified records, validates the input and submits the record.
 */
public final class PersonalInfoFundDialog implements OccupationListener, PersonnelListener, QuotaListener, DocumentSelectionListener {

    /**
     * Created on the first getInstance call and set back to null by dispose2, so the next
     * getInstance builds a new controller and takes a new window from the helper.
     */
    private static PersonalInfoFundDialog instance = null;
    /**
     * Handler that supplies the window helper in the constructor and carries the finished record
     * out in save.
     */
    private FundMessageHandler app;
    private PersonalInfoView dialog;
    /**
     * Record being edited. It is taken from the personnel cache in MODIFY mode, stays null for a
     * new entry until save creates one, and clearForm drops it again.
     */
    private ReferenceMessage currentRecord = null;
    /**
     * Amount parser taken from the client cache when the controller is constructed.
     */
    private ValueFormatter numberFormatter;
    /**
     * Mode passed to open, or "FUND_INFO" when that was null. Only the trimmed value "MODIFY"
     * changes behaviour in open, loadLookups and the failure callbacks.
     */
    private String mode;
    /**
     * Documents given through setDocuments. They are null until that call, go to the document
     * chooser and are stored on the record by save.
     */
    private Vector documents;

    public static PersonalInfoFundDialog getInstance() {
        if (instance == null) {
            instance = new PersonalInfoFundDialog(FundMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * The window comes from the handler's helper for this controller and is centred on its size at
     * construction time, before open packs it.
     */
    private PersonalInfoFundDialog(FundMessageHandler appHandler) {
        this.app = appHandler;
        numberFormatter = ClientDataCache.getInstance().getAmountParser();
        dialog = app.getHelper().getFirstWindow(this);
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
    }

    /**
     * The view is always put in FUND_INFO mode, whatever mode is passed. The passed mode only
     * decides whether fields are filled from a cached record.
     */
    public final void open(String mode, String icno) {
        this.mode = mode;
        if (this.mode == null) {
            this.mode = "FUND_INFO";
        }
        
        dialog.setMode("FUND_INFO");
        dialog.getParentImageButton().setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        dialog.getParentImageButton().setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
        dialog.getImageButton().setToolTipText("Set Image");
        dialog.getParentImageButton().setToolTipText("Set Parent Image");
        
        // Name and registration number are highlighted because save refuses to go on while either
        // is blank.
        ColorPalette.highlight(dialog.getNameField(), true);
        ColorPalette.highlight(dialog.getRegistrationNoField(), true);
        
        // Default field settings
        dialog.getQuotaCombo().setEditable(true);
        dialog.getBirthDateChooser().setEditable(true);
        dialog.getJoiningDateChooser().setEditable(true);
        dialog.getRelativePanel().setVisible(true);
        dialog.getRelativeNameLabel().setVisible(true);
        dialog.getDisabilityField().setText("None");
        dialog.getUidLabel().setText("UID");
        dialog.setTitle("Personnel Info : www.ledgerworks.example");
        dialog.getDetailsPanel().setBorder(FundMessageHandler.createTitledBorder("Personnel Information Details"));
        dialog.getDefaultRadio().setSelected(true);
        // The view is shown before its combos are filled, so the item lists and selections below
        // are set on a window that is already visible.
        dialog.setVisible(true);
        
        // Defaults for a new entry: Married, the spouse occupation label and spouse occupation
        // "Not Applicable". The MODIFY branch replaces these from the record.
        dialog.getMaritalStatusCombo().setItems(DropdownOptions.getMaritalStatusOptions());
        dialog.getMaritalStatusCombo().setSelectedItem("Married");
        dialog.getRelativeOccupationLabel().setText("Spouse's Occupation");
        dialog.getSpouseOccupationCombo().setItems(AppCache2.getInstance().getSpouseOccupationNames());
        dialog.getSpouseOccupationCombo().setSelectedItem("Not Applicable");
        
        // Populate form details if in Modification scenario
        if (this.mode.trim().equals("MODIFY")) {
            currentRecord = AppCache2.getInstance().getPersonnelCache().get((Object) icno);
            // The record is marked as a modify request before any field is read, so the message
            // save sends later keeps that flag.
            currentRecord.setModifyRequest(true);
            
            dialog.getNameField().setText(currentRecord.getName());
            dialog.getFatherNameField().setText(currentRecord.getFatherName());
            dialog.getRelativeNameField().setText(currentRecord.getRelativeName());
            
            // getOccupationName gives "Business" for ids of zero or below, so a record with no
            // occupation shows that choice.
            dialog.getOccupationCombo().setValue(getOccupationName(currentRecord.getOccupationId()));
            // The spouse occupation id goes straight to the spouse occupation cache with no zero
            // guard, so the record's id must be present there.
            dialog.getSpouseOccupationCombo().setSelectedItem(getSpouseOccupationName(currentRecord.getSpouseOccupationId()));
            dialog.getAddressField().setText(currentRecord.getAddress());
            dialog.getBloodGroupField().setText(currentRecord.getBloodGroup());
            dialog.getPhoneField().setText(currentRecord.getPhone());
            // Salary and allowance amounts are formatted with the default number formatter before
            // they are put into the text fields.
            dialog.getSalaryField().setText(AdcNumberFormatter.getDefault().setAmount(currentRecord.getSalary()).toString());
            dialog.getAllowanceField().setText(AdcNumberFormatter.getDefault().setAmount(currentRecord.getAllowance()).toString());
            
            // The marital list is reset to Married for now. The record's real status is selected
            // further down from its code through MaritalStatusMapper.
            dialog.getMaritalStatusCombo().setItems(DropdownOptions.getMaritalStatusOptions());
            dialog.getMaritalStatusCombo().setSelectedItem("Married");
            
            // For each occupation combo, a positive id is looked up by name and any other id
            // selects "Business".
            if (currentRecord.getFatherOccupationId() > 0) {
                dialog.getFatherOccupationCombo().setValue(getOccupationName(currentRecord.getFatherOccupationId()));
            } else {
                dialog.getFatherOccupationCombo().setSelectedItem("Business");
            }
            
            // Marital status code 1 switches the relative labels to the mother, for example
            // "Mother's Name" and "Mother's Occupation". Every other code uses the spouse labels.
            if (currentRecord.getMaritalStatus() == 1) {
                dialog.getRelativeNameLabel().setText("Mother's Name");
            } else {
                dialog.getRelativeNameLabel().setText("Spouse's Name");
            }
            
            if (currentRecord.getOccupationId() > 0) {
                dialog.getOccupationCombo().setValue(getOccupationName(currentRecord.getOccupationId()));
            } else {
                dialog.getOccupationCombo().setSelectedItem("Business");
            }
            
            if (currentRecord.getMaritalStatus() == 1) {
                dialog.getRelativeOccupationLabel().setText("Mother's Occupation");
            } else {
                dialog.getRelativeOccupationLabel().setText("Spouse's Occupation");
            }
            
            if (currentRecord.getMotherOccupationId() > 0) {
                dialog.getMotherOccupationCombo().setValue(getOccupationName(currentRecord.getMotherOccupationId()));
            } else {
                dialog.getMotherOccupationCombo().setSelectedItem("Business");
            }
            
            // A positive quota id is resolved to its name through the client cache. Zero or a
            // negative id selects "Gen".
            if (currentRecord.getQuotaId() > 0) {
                dialog.getQuotaCombo().setSelectedItem(ClientDataCache.getInstance().getQuota(currentRecord.getQuotaId()).getName());
            } else {
                dialog.getQuotaCombo().setSelectedItem("Gen");
            }
            
            dialog.getBirthDateChooser().setDate(currentRecord.getBirthDate());
            dialog.getRegistrationNoField().setText(currentRecord.getRegistrationNo());
            dialog.getEmailField().setText(currentRecord.getEmail());
            dialog.getQualificationField().setText(currentRecord.getQualification());
            // Extra details go from the view into the record here, the reverse direction of the
            // fields above.
            currentRecord.setExtraDetails(dialog.getExtraDetails());
            
            if (currentRecord.isMale()) {
                dialog.getMaleRadio().setSelected(true);
            } else {
                dialog.getFemaleRadio().setSelected(true);
            }
            
            dialog.getMaritalStatusCombo().setSelectedItem(MaritalStatusMapper.getInstance().getName(currentRecord.getMaritalStatus()));
            
            // The group name stays empty for a group id of zero or below, which selects the empty
            // entry. A positive id is looked up in the group map with a Long key.
            String grpDesc = "";
            if (currentRecord.getGroupId() > 0) {
                grpDesc = ((GroupMessage) ClientDataCache.getInstance().getGroupMap().get(Long.valueOf(currentRecord.getGroupId()))).getName();
            }
            dialog.getGroupCombo().setSelectedItem(grpDesc);
            dialog.getRemarksField().setText(currentRecord.getRemarks());
            
            // loadLookups rebuilds every occupation and quota list and, in MODIFY mode, selects
            // the record's values again. It runs again after this branch, so the selections are
            // set once more on the final lists.
            loadLookups();
            
            // A null image path is stored as "N.A.". A real path is kept and shown as the button's
            // tooltip. setInitialDelay on the shared ToolTipManager applies to every tooltip in
            // the application, not only this button.
            if (currentRecord.getImagePath() == null) {
                currentRecord.setImagePath("N.A.");
            } else {
                currentRecord.setImagePath(currentRecord.getImagePath());
                dialog.getImageButton().setToolTipText(currentRecord.getImagePath());
                ToolTipManager.sharedInstance().registerComponent(dialog.getImageButton());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
            
            if (currentRecord.getParentImagePath() == null) {
                currentRecord.setParentImagePath("N.A.");
            } else {
                currentRecord.setParentImagePath(currentRecord.getParentImagePath());
                dialog.getParentImageButton().setToolTipText(currentRecord.getParentImagePath());
                ToolTipManager.sharedInstance().registerComponent(dialog.getParentImageButton());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
            // A loaded record can be saved at once.
            dialog.setSaveEnabled(true);
        }
        
        // Runs in both modes, so a new entry also gets its lists and default selections here.
        loadLookups();
        dialog.pack();
        // The three registrations share the key that dispose2 and the callbacks use to close,
        // refresh or update this window.
        ClientDataCache.getInstance().registerQuotaListener("personal_info_fund", (QuotaListener) this);
        ClientDataCache.getInstance().registerPersonnelListener("personal_info_fund", (PersonnelListener) this);
        ClientDataCache.getInstance().registerOccupationListener("personal_info_fund", (OccupationListener) this);
    }

    /**
     * Ids of zero or below give "Business" without touching the cache. A positive id must exist in
     * the occupation cache.
     */
    private static String getOccupationName(long occupationId) {
        String occName = "Business";
        if (occupationId > 0) {
            occName = ClientDataCache.getInstance().getOccupation(occupationId).getName();
        }
        return occName;
    }

    /**
     * There is no guard for zero or a missing id; the id must be present in the spouse occupation
     * cache.
     */
    private static String getSpouseOccupationName(long occupationId) {
        return AppCache2.getInstance().getSpouseOccupationCache().get(occupationId).getName();
    }

    /**
     * Does nothing when the cache has no occupation list, so in that case the quota combo and all
     * selections are also left as they were.
     */
    private void loadLookups() {
        if (ClientDataCache.getInstance().getOccupations() != null) {
            Vector<OccupationMessage> masterOccList;
            // Occupation names are collected in the cache's vector order and become the item order
            // of each occupation combo.
            List occListText = (masterOccList = ClientDataCache.getInstance().getOccupations()).stream()
                .map(OccupationMessage::getName)
                .collect(Collectors.toList());
            // The three occupation combos share one list
            ArrayList occupationNames = new ArrayList(occListText);

            dialog.getOccupationCombo().setItems(occupationNames);
            dialog.getFatherOccupationCombo().setItems(occupationNames);
            dialog.getMotherOccupationCombo().setItems(occupationNames);
            
            // Stays null when the cache has no quota list, which gives the quota combo an empty
            // list.
            List quotaCategories = null;
            if (ClientDataCache.getInstance().getQuotas() != null) {
                Vector quotaVector;
                // The quota vector is streamed as QuotaMessage values through
                // ReflectHelper.filterInstances, then mapped to names.
                quotaCategories = ReflectHelper.filterInstances((quotaVector = ClientDataCache.getInstance().getQuotas()), QuotaMessage.class)
                    .map(QuotaMessage::getName)
                    .collect(Collectors.toList());
            }
            // Each call replaces the quota items and selects "Gen" before any mode-specific
            // selection.
            dialog.getQuotaCombo().setItems(quotaCategories == null ? new ArrayList() : new ArrayList(quotaCategories));
            dialog.getQuotaCombo().setSelectedItem("Gen");
            
            // In MODIFY mode the held record must be set, because its ids are read again. Every
            // other mode resets all four occupation combos to their defaults, which also discards
            // choices the user made before a list refresh.
            if (mode != null && mode.trim().equals("MODIFY")) {
                dialog.getOccupationCombo().setSelectedItem(getOccupationName(currentRecord.getOccupationId()));
                dialog.getMotherOccupationCombo().setSelectedItem(getOccupationName(currentRecord.getMotherOccupationId()));
                dialog.getFatherOccupationCombo().setSelectedItem(getOccupationName(currentRecord.getFatherOccupationId()));
                dialog.getSpouseOccupationCombo().setSelectedItem(getSpouseOccupationName(currentRecord.getSpouseOccupationId()));
                
                long quotaId = currentRecord.getQuotaId();
                // Uses the same rule as open: a positive quota id gives its cached name, otherwise
                // "Gen".
                dialog.getQuotaCombo().setSelectedItem(quotaId > 0 ? ClientDataCache.getInstance().getQuota(quotaId).getName() : "Gen");
            } else {
                dialog.getOccupationCombo().setSelectedItem("Business");
                dialog.getFatherOccupationCombo().setSelectedItem("Business");
                dialog.getMotherOccupationCombo().setSelectedItem("Business");
                dialog.getSpouseOccupationCombo().setSelectedItem("Not Applicable");
            }
        }
    }

    /**
     * Runs its checks in a fixed order. Each failure shows a warning, focuses the field, turns
     * save back on and returns before the record is touched. After all checks pass it builds and
     * sends the record and leaves save off until a result callback turns it back on.
     */
    public final void save() {
        // Name is required
        if (dialog.getNameField().getText().trim().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please enter name.");
            dialog.getNameField().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Marital status is required
        if (dialog.getMaritalStatusCombo().getSelectedItem().trim().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please enter Marital Status.");
            dialog.getMaritalStatusCombo().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Admission number is required
        if (dialog.getRegistrationNoField().getText().trim().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please enter admission no .");
            dialog.getRegistrationNoField().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Reject names from the master data list
        if (AppCache2.getInstance().getReservedNames().contains(dialog.getNameField().getText())) {
            MessageDialogs.showWarning(dialog, "Please enter another name");
            dialog.getNameField().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Annual income must be numeric
        if (dialog.getAnnualIncomeField().getText().length() != 0) {
            try {
                Long.parseLong(dialog.getAnnualIncomeField().getText().trim());
            } catch (Exception e) {
                dialog.getAnnualIncomeField().setText("");
                MessageDialogs.showWarning(dialog, "Enter numeric values for annual income");
                dialog.getAnnualIncomeField().requestFocus();
                dialog.getAnnualIncomeField().selectAll();
                dialog.setSaveEnabled(true);
                return;
            }
        }
        
        // Dates must lie before the current date
        if (dialog.getBirthDateChooser().getDate().compareTo(ClientDataCache.getInstance().getCurrentDate()) >= 0) {
            MessageDialogs.showWarning(dialog, "Please enter valid date of birth");
            dialog.getBirthDateChooser().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        if (dialog.getJoiningDateChooser().getDate().compareTo(ClientDataCache.getInstance().getCurrentDate()) >= 0) {
            MessageDialogs.showWarning(dialog, "Please enter valid date of joining");
            dialog.getJoiningDateChooser().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Occupation and quota selections are required
        if (dialog.getFatherOccupationCombo().getSelectedItem() == null || dialog.getFatherOccupationCombo().getSelectedItem().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please select Father's Occupation");
            dialog.getFatherOccupationCombo().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        if (dialog.getMotherOccupationCombo().getSelectedItem() == null || dialog.getMotherOccupationCombo().getSelectedItem().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please select Mother's Occupation");
            dialog.getMotherOccupationCombo().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        if (dialog.getQuotaCombo().getSelectedItem() == null || dialog.getQuotaCombo().getSelectedItem().length() == 0) {
            MessageDialogs.showWarning(dialog, "Please select Quota Information");
            dialog.getQuotaCombo().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Age check
        Date dob = dialog.getBirthDateChooser().getDate();
        boolean age18Method;
        GregorianCalendar eighteenthYear;
        (eighteenthYear = new GregorianCalendar()).setTime(new Date());
        
        if (dialog.getOccupationCombo().getSelectedItem().equals("Student")) {
            eighteenthYear.add(Calendar.MONTH, -30); // 30 months for students
        } else {
            eighteenthYear.add(Calendar.MONTH, -216); // 18 years otherwise
        }
        
        // True when the cutoff is later than the birth date, meaning the person is old enough. For
        // example, a non-student born 17 years ago has a birth date after the 18-year cutoff and
        // gets false. A birth date exactly on the cutoff also gives false.
        age18Method = eighteenthYear.getTime().compareTo(dob) > 0;
        
        // Inverts the flag, so from here true means the person is too young.
        if (age18Method) {
            age18Method = false;
        } else {
            age18Method = true;
        }
        
        if (age18Method) {
            // Answer 0 continues the save. Any other answer returns focus to the birth date and
            // stops.
            int choice = MessageDialogs.confirm(dialog, "The Age of candidate is less than 18 years .Do You want to Continue ", "cancel");
            if (choice != 0) {
                dialog.getBirthDateChooser().requestFocus();
                dialog.setSaveEnabled(true);
                return;
            }
        }
        
        // A new record is created only here, after every check has passed, so a failed check on a
        // new entry never leaves a half-built record behind.
        if (this.currentRecord == null) {
            this.currentRecord = new ReferenceMessage();
        }
        
        // The registration number must not belong to another record
        String regId = dialog.getRegistrationNoField().getText().trim();
        // The number is taken as in use when the personnel cache holds an entry for the trimmed
        // registration text.
        boolean is_reg_id_exist = regId != null && AppCache2.getInstance().getPersonnelCache().get((Object) regId) != null;
        
        // A number that is already in use is accepted only when the view's original-number field
        // matches the held record's number, which lets a record keep its own number. Otherwise the
        // alert names the record that holds the number.
        if (is_reg_id_exist && !dialog.getOriginalRegistrationNoField().getText().equals(this.currentRecord.getRegistrationNo())) {
            MessageDialogs.showAlert(dialog,
                " This Registration No. is allocated To " +
                AppCache2.getInstance().getPersonnelCache().get((Object) dialog.getRegistrationNoField().getText().trim()).getName() +
                "\nSo Please try Another Number.");
            dialog.getRegistrationNoField().requestFocus();
            dialog.setSaveEnabled(true);
            return;
        }
        
        // Copy the form values into the record
        this.currentRecord.setName(dialog.getNameField().getText().trim());
        this.currentRecord.setFatherName(dialog.getFatherNameField().getText().trim());
        this.currentRecord.setRelativeName(dialog.getRelativeNameField().getText().trim());
        
        // Father, mother and quota ids are set only when the selected name resolves in the cache.
        // Otherwise the record keeps the id it already had.
        if (ClientDataCache.getInstance().findOccupation(dialog.getFatherOccupationCombo().getSelectedItem()) != null) {
            this.currentRecord.setFatherOccupationId(ClientDataCache.getInstance().findOccupation(dialog.getFatherOccupationCombo().getSelectedItem()).getId());
        }
        if (ClientDataCache.getInstance().findOccupation(dialog.getMotherOccupationCombo().getSelectedItem()) != null) {
            this.currentRecord.setMotherOccupationId(ClientDataCache.getInstance().findOccupation(dialog.getMotherOccupationCombo().getSelectedItem()).getId());
        }
        if (ClientDataCache.getInstance().findQuota(dialog.getQuotaCombo().getSelectedItem()) != null) {
            this.currentRecord.setQuotaId(ClientDataCache.getInstance().findQuota(dialog.getQuotaCombo().getSelectedItem()).getId());
        }
        
        this.currentRecord.setAddress(dialog.getAddressField().getText().trim());
        // Both dates are converted with AppHelper.toSqlDate before they are stored.
        this.currentRecord.setBirthDate(AppHelper.toSqlDate(dialog.getBirthDateChooser().getDate()));
        // The registration number is stored as typed, while the check above used the trimmed text.
        this.currentRecord.setRegistrationNo(dialog.getRegistrationNoField().getText());
        this.currentRecord.setPhone(dialog.getPhoneField().getText());
        this.currentRecord.setEmail(dialog.getEmailField().getText());
        // Annual income and salary go through the cache's amount parser; the allowance goes
        // through the static ValueFormatter.parse.
        this.currentRecord.setAnnualIncome(ClientDataCache.getInstance().getAmountParser().parse(dialog.getAnnualIncomeField().getText().trim()));
        this.currentRecord.setSalary(ClientDataCache.getInstance().getAmountParser().parse(dialog.getSalaryField().getText().trim()));
        this.currentRecord.setAllowance(ValueFormatter.parse(dialog.getAllowanceField().getText().trim()));
        // A blank disability is stored as "None". Any other text is stored without trimming.
        this.currentRecord.setDisability(dialog.getDisabilityField().getText().trim().length() == 0 ? "None" : dialog.getDisabilityField().getText());
        this.currentRecord.setQualification(dialog.getQualificationField().getText().trim());
        this.currentRecord.setExtraDetails(dialog.getExtraDetails());
        this.currentRecord.setMale(dialog.getMaleRadio().isSelected());
        this.currentRecord.setBloodGroup(dialog.getBloodGroupField().getText());
        // Maps the selected name back to a code, the reverse of the getName call that open uses.
        this.currentRecord.setMaritalStatus(MaritalStatusMapper.getInstance().getCode(dialog.getMaritalStatusCombo().getSelectedItem()));
        this.currentRecord.setRemarks(dialog.getRemarksField().getText());
        this.currentRecord.setJoiningDate(AppHelper.toSqlDate(dialog.getJoiningDateChooser().getDate()));
        // The attachment is cleared and the documents from setDocuments are attached, which may be
        // null if that was never called.
        this.currentRecord.setAttachment(null);
        this.currentRecord.setDocuments(documents);
        // The spouse occupation is looked up by its selected name, so that name must be present in
        // the spouse occupation cache.
        this.currentRecord.setSpouseOccupationId(AppCache2.getInstance().getSpouseOccupationCache().get((Object) dialog.getSpouseOccupationCombo().getSelectedItem()).getId());
        // This overwrites the quota id set a few lines above when the selected quota name resolves
        // through findQuota.
        if (ClientDataCache.getInstance().findQuota(dialog.getQuotaCombo().getSelectedItem()) != null) {
            this.currentRecord.setQuotaId(ClientDataCache.getInstance().findQuota(dialog.getQuotaCombo().getSelectedItem()).getId());
        }
        
        // Image paths
        if (dialog.getImageButton().getImage() == null && currentRecord.getImagePath() == null) {
            currentRecord.setImagePath("N.A.");
        } else if (dialog.getImageButton().getImage() == null) {
            currentRecord.setImagePath(currentRecord.getImagePath());
        } else {
            currentRecord.setImagePath(dialog.getImageButton().getImagePath());
        }
        
        if (dialog.getParentImageButton().getImage() == null && currentRecord.getParentImagePath() == null) {
            currentRecord.setParentImagePath("N.A.");
        } else if (dialog.getParentImageButton().getImage() == null) {
            currentRecord.setParentImagePath(currentRecord.getParentImagePath());
        } else {
            currentRecord.setParentImagePath(dialog.getParentImageButton().getImagePath());
        }
        
        // The module name is set just before sending, and save stays off until onSaveSuccess,
        // onSaveFailure or onDuplicateEntry turns it back on.
        this.currentRecord.setModuleName("PAYROLL");
        app.sendMessage(this.currentRecord);
        dialog.setSaveEnabled(false);
    }

    /**
     * Closes the window by its key, closes the document chooser if one exists and drops the shared
     * instance, so getInstance builds a new controller next time.
     */
    public final void dispose2() {
        ClientDataCache.getInstance().closeWindow("personal_info_fund");
        closeFundSelector();
        instance = null;
    }

    @Override
    public final void onFundListChanged(OccupationMessage fund) {
        loadLookups();
        ClientDataCache.getInstance().refreshWindow("personal_info_fund");
    }

    @Override
    public final void onFundListIgnored(OccupationMessage fund) { }

    @Override
    public final void onSaveSuccess(ReferenceMessage param) {
        if (param.isOriginalClient()) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Detail Entered Successfully.");
        }
        
        ClientDataCache.getInstance().closeWindow("personal_info_fund");
        dialog.setSaveEnabled(true);
        closeFundSelector();
        dialog.dispose();
        clearForm();
    }

    @Override
    public final void onSaveFailure(ReferenceMessage param) {
        if (param.isOriginalClient()) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Detail Entered failed \n ", param.getFailMessage()));
        }
        
        ClientDataCache.getInstance().updateWindow("personal_info_fund");
        dialog.setSaveEnabled(true);
        // Outside MODIFY mode the form and held record are also cleared after a failure, so a
        // retry starts from a blank form.
        if (mode == null || !mode.trim().equals("MODIFY")) {
            clearForm();
        }
    }

    @Override
    public final void onDuplicateEntry(ReferenceMessage param) {
        if (param.isOriginalClient()) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplicate Entry failed");
        }
        
        dialog.setSaveEnabled(true);
        // Outside MODIFY mode a duplicate clears the form as well, without refreshing the window.
        if (mode == null || !mode.trim().equals("MODIFY")) {
            clearForm();
        }
    }

    @Override
    public final void refreshOccupations() {
        if (ClientDataCache.getInstance().getQuotas() != null) {
            Vector<QuotaMessage> qCats;
            List displayNames = (qCats = ClientDataCache.getInstance().getQuotas()).stream()
                .map(QuotaMessage::getName)
                .collect(Collectors.toList());
                
            dialog.getQuotaCombo().setItems(new ArrayList(displayNames));
            dialog.getQuotaCombo().setSelectedItem("Gen");
        }
        ClientDataCache.getInstance().updateWindow("personal_info_fund");
    }

    @Override
    public final void onSelectionCleared() { }

    @Override
    public final void onSelectionChanged() { }

    /**
     * Clears the text fields, group, dates (set to today) and both images, and drops the held
     * record so the next save creates a new one. Registration number, phone, email, relative name
     * and the occupation and quota combos keep their values.
     */
    private void clearForm() {
        dialog.getFatherNameField().setText("");
        dialog.getNameField().setText("");
        dialog.getAddressField().setText("");
        dialog.getRemarksField().setText("");
        dialog.getQualificationField().setText("");
        dialog.getDisabilityField().setText("");
        dialog.getAnnualIncomeField().setText("");
        dialog.getSalaryField().setText("");
        dialog.getAllowanceField().setText("");
        dialog.getGroupCombo().setSelectedItem("");
        dialog.getBirthDateChooser().selectDate(new Date());
        dialog.getJoiningDateChooser().selectDate(new Date());
        dialog.getImageButton().setToolTipText(null);
        dialog.getImageButton().setImageLoaded(false);
        dialog.getParentImageButton().setToolTipText(null);
        dialog.getParentImageButton().setImageLoaded(false);
        this.currentRecord = null;
    }

    /**
     * The factory is asked with true here, while closeFundSelector asks with false and accepts
     * null. This controller is registered as the listener and receives the current mode and
     * documents.
     */
    public final void showFundSelector() {
        DocumentDialog cp = ClientDataCache.getInstance().getDialogFactory().getDocumentDialog(true);
        cp.setListener(this);
        cp.setMode(this.mode);
        cp.setDocuments(this.documents);
        cp.setLocation(ClientUtils.centerLocation(cp.getSize()));
        cp.setVisible(true);
    }

    /**
     * Closes the document dialog only when the factory returns one.
     */
    private static void closeFundSelector() {
        DocumentDialog cp;
        if ((cp = ClientDataCache.getInstance().getDialogFactory().getDocumentDialog(false)) != null) {
            cp.close();
        }
    }

    public final void onCancel() { }

    /**
     * Stores what ClientUtils.cloneVector returns for the given vector. showFundSelector later
     * passes it to the document dialog, and save attaches it to the record.
     */
    public final void setDocuments(Vector documents) {
        this.documents = ClientUtils.cloneVector(documents);
    }
}
