/*
 * Drives the personnel information form. open() resets the shared view and then either fills it
 * from a cached employee record (MODIFY) or shows the next free code. validateAndSave() checks the
 * inputs in a fixed order, copies them into the record and sends it through the manager. The
 * record callbacks then report the outcome, and clear or dispose the form. One lazily created
 * instance holds the view and the working state: relations, attributes, dependents, previous jobs
 * and both addresses, which the child dialogs write back through the setters and
 * onAddressSelected.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientCatalog;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupCatalog;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.AddressRecord;
import com.as.common.messages.AttributeEntry;
import com.as.common.messages.CategoryRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.LookupRecord;
import com.as.common.messages.OccupationItem;
import com.as.common.messages.QuotaItem;
import com.as.interfaces.BreakListener;
import com.as.interfaces.DetailListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.QualificationListener;
import com.as.interfaces.RecordListener;
import com.as.interfaces.SettingListener;
import com.as.interfaces.utilities.FieldUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.ToolTipManager;

/**
 * Controller for the personnel information form: fills it from an employee record,
 * validates the input and sends the record.
 */
public final class PersonnelInfoDialog implements QualificationListener, BreakListener, LedgerListener,
        SettingListener, DetailListener, RecordListener {

    /**
     * Lazily created by getInstance(); release() sets it back to null, so the next getInstance()
     * builds a new controller and a new form.
     */
    private static PersonnelInfoDialog instance = null;

    private final PayrollManager app;
    private final PersonalInfoView view;

    /**
     * The record being edited or built. It is set by open() in MODIFY mode, or created by
     * validateAndSave() when still null. clearForm() resets it to null, so the save after a
     * successful or duplicate entry starts from a new EmployeeRecord.
     */
    private EmployeeRecord personRecord = null;
    private final ValueFormatter helper;

    /**
     * Only "MODIFY" changes behaviour: open() and refreshOccupationLists() then read their
     * selections from personRecord. A null passed to open() becomes "PAYROLL_INFO".
     */
    private String mode;
    private Vector relations;
    /**
     * Created on demand by showSelector() or replaced by setAttributes(); any entry with type id 9
     * mirrors the landmark field text.
     */
    private Vector<AttributeEntry> attributes;
    private Vector dependents = null;
    private Vector previousJobs = null;
    private AddressRecord presentAddress = null;
    private AddressRecord permanentAddress = null;

    /**
     * Creates the controller, and with it the form, on the first call; later calls return the same
     * object until release() clears it.
     */
    public static PersonnelInfoDialog getInstance() {
        if (instance == null) {
            instance = new PersonnelInfoDialog(PayrollManager.getInstance());
        }
        return instance;
    }

    /**
     * The form is built by the manager's action set with this controller passed in, then centred
     * using the size the form has at that moment.
     */
    private PersonnelInfoDialog(PayrollManager appInstance) {
        this.app = appInstance;
        this.helper = ClientDataCache.getInstance().getDateUtils();
        this.view = appInstance.getActions().createForm(this);
        this.view.setLocation(ClientUtils.centerPoint(view.getSize()));
    }

    /**
     * Every call restores the fixed labels, icons, editability and default selections first, so a
     * reused form starts from the same state. The MODIFY branch then overwrites fields from the
     * record. The listeners are registered at the end of each call.
     */
    public final void open(String mode, String idValue) {
        this.mode = mode;
        if (this.mode == null) {
            this.mode = "PAYROLL_INFO";
        }

        view.getPrimaryPanel().setVisible(false);
        view.getFooterPanel().setVisible(false);
        view.getPermanentLabel().setText("Permanent Address");
        view.getCommunicationLabel().setText("Communication Address");
        view.setSectionTitle("PAYROLL_INFO");
        view.getParentImageField().setIconPath("/com/as/client/asui/icons/DoubleImage.png");
        view.getParentImageField().setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
        view.getImageField().setToolTipText("Set Image");
        view.getParentImageField().setToolTipText("Set Parent Image");

        FieldUtils.setFieldEnabled(view.getNameField(), true);
        FieldUtils.setFieldEnabled(view.getSpouseOccupationField().editor, true);
        FieldUtils.setFieldEnabled(view.getDobField().field, true);
        FieldUtils.setFieldEnabled(view.getFatherNameField(), true);
        FieldUtils.setFieldEnabled(view.getMotherNameField(), true);
        FieldUtils.setFieldEnabled(view.getFatherOccupationField().editor, true);
        FieldUtils.setFieldEnabled(view.getMotherOccupationField().editor, true);
        FieldUtils.setFieldEnabled(view.getAdmissionNoField(), true);
        FieldUtils.setFieldEnabled(view.getMaritalStatusCombo().editor, true);
        view.getQuotaCombo().setRequired(true);

        view.getDobField().setEditable(true);
        view.getJoinDateField().setEditable(true);
        view.getSearchPanel().setVisible(true);
        view.getRelationLabel().setVisible(true);
        view.getDefaultAddressField().setText("None");
        view.getAddressPanel().setVisible(true);
        view.getReligionCombo().setVisible(true);

        view.setTitle("Personnel Info : www.vendor.example");
        view.getPersonalPanel().setBorder(PayrollManager.createTitledBorder("Personnel Information Details"));

        view.getFirstRadio().setSelected(true);
        view.setVisible(true);
        view.getMaritalStatusCombo().setItems(ClientCatalog.getInstance().getMaritalStatuses());
        view.getMaritalStatusCombo().setSelectedValue("Married");
        view.getOccupationLabel().setText("Spouse's Occupation");

        view.getTaxCombo().setItems(LookupCatalog.getInstance().filterByKey(ClientDataCache.getInstance().getLookups().getDefaultKey()));
        view.getTaxCombo().setSelectedIndex(59);
        view.getTaxCombo().setSelectedValue("Not Applicable");

        // In MODIFY mode idValue is looked up as a code in the cached employee records. The result
        // is used without a null check, so the code must exist in the cache.
        if (this.mode.trim().equals("MODIFY")) {
            EmployeeRecord editRecord = PayrollCache.getInstance().getEmployeeRecords().getByCode(idValue);
            this.personRecord = editRecord;
            // The flag is set on the same object that validateAndSave() later fills and sends, so
            // the edit travels as a modify request.
            this.personRecord.setModifyRequest(true);

            view.getNameField().setText(personRecord.getName());
            view.getFatherNameField().setText(personRecord.getFatherName());
            view.getIdField().setText(personRecord.getIdValue());

            view.getSpouseOccupationField().setText(getOccupationName(personRecord.getSpouseOccupationId()));
            view.getTaxCombo().setSelectedValue(getLookupName(personRecord.getTaxId()));
            view.getMotherNameField().setText(personRecord.getMotherName());
            view.getSpouseNameField().setText(personRecord.getSpouseName());
            view.getAddressField().setText(personRecord.getAddress());

            // Stored income amounts are shown through the default number formatter rather than as
            // raw numbers.
            view.getFamilyIncomeField().setText(AdcNumberFormatter.getDefault().setAmount(personRecord.getFamilyIncome()).toString());
            view.getOtherIncomeField().setText(AdcNumberFormatter.getDefault().setAmount(personRecord.getOtherIncome()).toString());

            view.getMaritalStatusCombo().setItems(ClientCatalog.getInstance().getMaritalStatuses());
            view.getMaritalStatusCombo().setSelectedValue("Married");
            permanentAddress = editRecord.getPermanentAddress();
            presentAddress = editRecord.getPresentAddress();

            // An occupation id of zero or less means none is set; the field then shows "Business",
            // the same default that getOccupationName() returns.
            if (personRecord.getFatherOccupationId() > 0L) {
                view.getFatherOccupationField().setText(getOccupationName(personRecord.getFatherOccupationId()));
            } else {
                view.getFatherOccupationField().setSelectedValue("Business");
            }

            // Marital status id 1 relabels the relation field as the mother's name; every other id
            // keeps the spouse wording. The occupation label below follows the same rule.
            if (personRecord.getMaritalStatusId() == 1) {
                view.getRelationLabel().setText("Mother's Name");
            } else {
                view.getRelationLabel().setText("Spouse's Name");
            }

            if (personRecord.getSpouseOccupationId() > 0L) {
                view.getSpouseOccupationField().setText(getOccupationName(personRecord.getSpouseOccupationId()));
            } else {
                view.getSpouseOccupationField().setSelectedValue("Business");
            }

            if (personRecord.getMaritalStatusId() == 1) {
                view.getOccupationLabel().setText("Mother's Occupation");
            } else {
                view.getOccupationLabel().setText("Spouse's Occupation");
            }

            if (personRecord.getMotherOccupationId() > 0L) {
                view.getMotherOccupationField().setText(getOccupationName(personRecord.getMotherOccupationId()));
            } else {
                view.getMotherOccupationField().setSelectedValue("Business");
            }

            // A quota id above zero is resolved to its name through the cache; otherwise "Gen" is
            // selected, the same default that refreshCategoryList() uses.
            if (personRecord.getQuotaId() > 0L) {
                view.getQuotaCombo().setSelectedValue(ClientDataCache.getInstance().getQuota(personRecord.getQuotaId()).getQuotaName());
            } else {
                view.getQuotaCombo().setSelectedValue("Gen");
            }

            view.getDobField().setSelectedDate(personRecord.getDob());
            view.getAdmissionNoField().setText(personRecord.getAdmissionNo());
            view.getLandmarkField().setText(personRecord.getLandmark());
            view.getPhoneField().setText(personRecord.getPhone());
            view.getReligionCombo().setSelectedValue(personRecord.getReligion());
            view.getPhone2Field().setText(personRecord.getPhone2());
            view.getFaxField().setText(personRecord.getFax());
            view.getFax2Field().setText(personRecord.getFax2());
            view.getNoteField().setText(personRecord.getNote());
            view.getHasNotesCheck().setSelected(personRecord.hasNotes());
            view.getHasAttachmentCheck().setSelected(personRecord.hasAttachment());
            view.setPermanentFlag(personRecord.isPermanentFlag());

            if (personRecord.isMale()) {
                view.getMaleRadio().setSelected(true);
            } else {
                view.getFemaleRadio().setSelected(true);
            }

            view.getMaritalStatusCombo().setSelectedValue(DropdownOptions.getMaritalStatusName(personRecord.getMaritalStatusId()));
            // Category names come from the cached category map, keyed by a Long id. An id of zero
            // or less selects the empty value.
            view.getCategoryCombo().setSelectedValue(personRecord.getCategoryId() > 0L
                    ? ((CategoryRecord) ClientDataCache.getInstance().getCategories().get(Long.valueOf(personRecord.getCategoryId()))).getCategoryName()
                    : "");
            view.getRemarkField().setText(personRecord.getRemark());

            // refreshOccupationLists() runs here and again after the branch; in MODIFY mode both
            // calls reselect the record's occupations, tax and quota.
            refreshOccupationLists();

            // A missing image name is stored as "N.A.", so the record always holds a name after
            // opening. A present name is shown as a tooltip that appears with no delay; the parent
            // image below follows the same rule.
            if (personRecord.getImageName() == null) {
                personRecord.setImageName("N.A.");
            } else {
                personRecord.setImageName(personRecord.getImageName());
                view.getImageField().setToolTipText(personRecord.getImageName());
                ToolTipManager.sharedInstance().registerComponent(view.getImageField());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }

            if (personRecord.getParentImageName() == null) {
                personRecord.setParentImageName("N.A.");
            } else {
                personRecord.setParentImageName(personRecord.getParentImageName());
                view.getParentImageField().setToolTipText(personRecord.getParentImageName());
                ToolTipManager.sharedInstance().registerComponent(view.getParentImageField());
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }

            // Dependents and relations are taken straight from the record. They stay as those
            // vectors until setDependents() or setRelations() replaces them, and they are written
            // back on save.
            dependents = personRecord.getDependents();
            relations = editRecord.getRelations();
            editRecord.getEducationList();
            presentAddress = editRecord.getPresentAddress();
            permanentAddress = editRecord.getPermanentAddress();

            view.setAddress(presentAddress, "PRESENT_ADDRESS");
            view.setAddress(permanentAddress, "PERMANENT_ADDRESS");
            view.setBusy(true);
        } else {
            // New entries only get the manager's next id in the code field; personRecord stays
            // null until validateAndSave() creates it.
            view.getEmployeeCodeField().setText(app.getNextId());
        }

        refreshOccupationLists();
        view.pack();

        // These registrations, like the rest of open(), run on every call, not just the first.
        app.registerSettingListener("payroll_Detail", this);
        app.registerLedgerListener("payroll_Detail", this);
        app.registerBreakListener("payroll_Detail", this);
        app.addListener("Qualification_detail", this);
    }

    /**
     * Ids above zero are resolved to a name through the cached occupations; 0 or a negative id
     * gives "Business". For example, getOccupationName(0) returns "Business" without touching the
     * cache.
     */
    private static String getOccupationName(long occupationId) {
        if (occupationId > 0L) {
            return ClientDataCache.getInstance().getOccupation(Long.valueOf(occupationId)).getOccupationName();
        }
        return "Business";
    }

    /**
     * The id must be present in the cached lookups, because the result of get() is dereferenced
     * directly.
     */
    private static String getLookupName(long id) {
        return ClientDataCache.getInstance().getLookups().get(Long.valueOf(id)).getLookupName();
    }

    /**
     * The quota list is refreshed first, whatever happens next. The occupation combos are only
     * filled and reselected when the cache has an occupation vector; with none cached, the method
     * stops after the quota refresh.
     */
    private void refreshOccupationLists() {
        refreshCategoryList();
        if (ClientDataCache.getInstance().getOccupations() != null) {
            Vector occupations = ClientDataCache.getInstance().getOccupations();
            // Each element is cast to OccupationMessage, so the cached vector must hold only that
            // type, or the stream throws ClassCastException.
            ArrayList occupationNames = new ArrayList<>((Collection) occupations.stream()
                    .map(occupation -> ((com.as.common.messages.OccupationMessage) occupation).getOccupationName())
                    .collect(Collectors.toList()));

            view.getSpouseOccupationField().setItems(occupationNames);
            view.getFatherOccupationField().setItems(occupationNames);
            view.getMotherOccupationField().setItems(occupationNames);
            // "Gen" is selected as the default here; in MODIFY mode the branch below replaces it
            // with the record's quota.
            view.getQuotaCombo().setSelectedValue("Gen");

            // mode is null until open() has run, hence the null check before trim().
            if (mode != null && mode.trim().equals("MODIFY")) {
                view.getSpouseOccupationField().setSelectedValue(getOccupationName(personRecord.getSpouseOccupationId()));
                view.getMotherOccupationField().setSelectedValue(getOccupationName(personRecord.getMotherOccupationId()));
                view.getFatherOccupationField().setSelectedValue(getOccupationName(personRecord.getFatherOccupationId()));
                view.getTaxCombo().setSelectedValue(getLookupName(personRecord.getTaxId()));
                view.getQuotaCombo().setSelectedValue(personRecord.getQuotaId() > 0L
                        ? ClientDataCache.getInstance().getQuota(personRecord.getQuotaId()).getQuotaName()
                        : "Gen");
                return;
            }
            view.getSpouseOccupationField().setSelectedValue("Business");
            view.getFatherOccupationField().setSelectedValue("Business");
            view.getMotherOccupationField().setSelectedValue("Business");
            view.getTaxCombo().setSelectedValue("Not Applicable");
        }
    }

    /**
     * The checks run in a fixed order. Each failure shows a message, focuses the offending field,
     * sets the view busy flag to true and returns. The record is filled and sent only when every
     * check passes.
     */
    public final void validateAndSave() {
        if (view.getNameField().getText().trim().length() == 0) {
            MessageDialogs.showInfo(view, "Please enter name.");
            view.getNameField().requestFocus();
            view.setBusy(true);
            return;
        } else if (view.getMaritalStatusCombo().getSelectedValue().trim().length() == 0) {
            MessageDialogs.showInfo(view, "Please enter Marital Status.");
            view.getMaritalStatusCombo().requestFocus();
            view.setBusy(true);
            return;
        } else if (view.getAdmissionNoField().getText().trim().length() == 0) {
            MessageDialogs.showInfo(view, "Please enter admission no .");
            view.getAdmissionNoField().requestFocus();
            view.setBusy(true);
            return;
        }

        // The name must not already appear in the catalogue's name list, unless it is the name of
        // the record being edited. The comparison uses the trimmed text, like the empty check above.
        if (ClientCatalog.getInstance().getNames().contains(view.getNameField().getText().trim())
                && !(this.personRecord != null && view.getNameField().getText().trim().equals(this.personRecord.getName()))) {
            // The empty-name and marital-status checks above have already passed, so this test
            // only sees non-blank names.
            MessageDialogs.showInfo(view, "Please enter another name");
            view.getNameField().requestFocus();
            view.setBusy(true);
            return;
        }

        // An empty annual income is accepted. Otherwise the trimmed text must parse as a long:
        // "12,000" fails, clears the field and stops the save, while "12000" passes.
        if (view.getAnnualIncomeField().getText().length() != 0) {
            try {
                Long.parseLong(view.getAnnualIncomeField().getText().trim());
            } catch (NumberFormatException exc) {
                view.getAnnualIncomeField().setText("");
                MessageDialogs.showInfo(view, "Enter numeric values for annual income");
                view.getAnnualIncomeField().requestFocus();
                view.getAnnualIncomeField().selectAll();
                view.setBusy(true);
                return;
            }
        }

        Date birthDate = view.getDobField().getDate();
        // The date of birth must be strictly earlier than the cache's minimum birth date; an equal
        // or later date is rejected.
        if (birthDate.compareTo(ClientDataCache.getInstance().getMinBirthDate()) >= 0) {
            MessageDialogs.showInfo(view, "Please enter valid date of birth");
            view.getDobField().requestFocus();
            view.setBusy(true);
            return;
        } else if (view.getFatherOccupationField().getSelectedValue() != null
                && view.getFatherOccupationField().getSelectedValue().length() != 0) {
            if (view.getMotherOccupationField().getSelectedValue() != null
                    && view.getMotherOccupationField().getSelectedValue().length() != 0) {
                if (view.getQuotaCombo().getSelectedValue() != null
                        && view.getQuotaCombo().getSelectedValue().length() != 0) {
                    // This is reached only when the father's occupation, mother's occupation and
                    // quota all have a non-empty selection; their failure messages sit in the else
                    // branches at the end of the method.
                    if (view.getFatherNameField().getText().trim().length() == 0) {
                        MessageDialogs.showInfo(view, "Please enter Father's Name");
                        view.getFatherNameField().requestFocus();
                        view.setBusy(true);
                        return;
                    } else if (view.getMotherNameField().getText().trim().length() == 0) {
                        MessageDialogs.showInfo(view, "Please enter Mother's Name");
                        view.getMotherNameField().requestFocus();
                        view.setBusy(true);
                        return;
                    }

                    // The age cutoff is today moved back by a number of months. The "Student" test
                    // reads the spouse occupation combo.
                    Date dateCheck = view.getDobField().getDate();
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime(new Date());

                    // Minimum age: 30 months for students, 18 years otherwise
                    if (!view.getSpouseOccupationField().getSelectedValue().equals("Student")) {
                        // Field 2 is Calendar.MONTH, and 216 months is 18 years. Someone born 17
                        // years ago falls after this cutoff, so they count as underage.
                        calendar.add(2, -216);
                    } else {
                        calendar.add(2, -30);
                    }

                    // A birth date on or after the cutoff counts as underage. The prompt text
                    // mentions 18 years even on the 30-month path.
                    boolean isUnderage = calendar.getTime().compareTo(dateCheck) <= 0;
                    if (isUnderage) {
                        int choice = MessageDialogs.confirm(view, "The Age of candidate is less than 18 years .Do You want to Continue ", "cancel");
                        // Only choice 0, the first option, continues; any other answer returns to
                        // the date of birth field.
                        if (choice != 0) {
                            view.getDobField().requestFocus();
                            view.setBusy(true);
                            return;
                        }
                    }

                    // The record is created only after every check above has passed, so a failed
                    // attempt at a new entry leaves personRecord null.
                    if (this.personRecord == null) {
                        this.personRecord = new EmployeeRecord();
                    }

                    PayrollUtils.getInstance();
                    // The save is refused when isValidName returns true for the trimmed number and
                    // the untrimmed text differs from the record's own number. The holder's name
                    // is then read from the cache, so a record must exist for that number.
                    if (PayrollUtils.isValidName(view.getAdmissionNoField().getText().trim())
                            && !view.getAdmissionNoField().getText().equals(this.personRecord.getAdmissionNo())) {
                        MessageDialogs.showWarning(view, " This Registration No. is allocated To " + PayrollCache.getInstance().getEmployeeRecords().getByCode(view.getAdmissionNoField().getText().trim()).getName() + "\nSo Please try Another Number.");
                        view.getAdmissionNoField().requestFocus();
                        view.setBusy(true);
                        return;
                    }

                    this.personRecord.setName(view.getNameField().getText().trim());
                    this.personRecord.setReligion(view.getReligionCombo().getSelectedValue().trim());
                    this.personRecord.setFatherName(view.getFatherNameField().getText().trim());
                    this.personRecord.setIdValue(view.getIdField().getText().trim());

                    // An occupation id is only overwritten when the selected name resolves in the
                    // cache; otherwise the record keeps the id it already had. The mother and
                    // quota blocks below behave the same way.
                    if (ClientDataCache.getInstance().findOccupationByName(view.getFatherOccupationField().getSelectedValue()) != null) {
                        this.personRecord.setFatherOccupationId(
                                ClientDataCache.getInstance().findOccupationByName(view.getFatherOccupationField().getSelectedValue()).getId());
                    }

                    if (ClientDataCache.getInstance().findOccupationByName(view.getMotherOccupationField().getSelectedValue()) != null) {
                        this.personRecord.setMotherOccupationId(
                                ClientDataCache.getInstance().findOccupationByName(view.getMotherOccupationField().getSelectedValue()).getId());
                    }

                    if (ClientDataCache.getInstance().findQuotaByName(view.getQuotaCombo().getSelectedValue()) != null) {
                        this.personRecord.setQuotaId(
                                ClientDataCache.getInstance().findQuotaByName(view.getQuotaCombo().getSelectedValue()).getId());
                    }

                    this.personRecord.setMotherName(view.getMotherNameField().getText().trim());
                    this.personRecord.setDob(ClientUtils.toDateOnly(view.getDobField().getDate()));
                    this.personRecord.setAdmissionNo(view.getAdmissionNoField().getText());
                    this.personRecord.setAddress(view.getAddressField().getText());
                    this.personRecord.setLandmark(view.getLandmarkField().getText());
                    // The annual and family amounts are parsed through the cached date utilities
                    // instance, and other income through the static ValueFormatter.parseAmount.
                    this.personRecord.setAnnualIncome(ClientDataCache.getInstance().getDateUtils().parseAmount(view.getAnnualIncomeField().getText().trim()));
                    this.personRecord.setFamilyIncome(ClientDataCache.getInstance().getDateUtils().parseAmount(view.getFamilyIncomeField().getText().trim()));
                    this.personRecord.setOtherIncome(ValueFormatter.parseAmount(view.getOtherIncomeField().getText().trim()));
                    // A blank default address is stored as "None", matching the text that open()
                    // puts in the field.
                    this.personRecord.setDefaultAddress(view.getDefaultAddressField().getText().trim().isEmpty() ? "None" : view.getDefaultAddressField().getText());
                    this.personRecord.setPhone(view.getPhoneField().getText().trim());
                    this.personRecord.setSelectedDistrictId(view.getSelectedDistrictId());
                    this.personRecord.setSelectedDistrictId(view.getSelectedDistrictId());

                    this.personRecord.setMale(view.getMaleRadio().isSelected());
                    this.personRecord.setSpouseName(view.getSpouseNameField().getText());
                    this.personRecord.setMaritalStatusId(DropdownOptions.getMaritalStatusCode(view.getMaritalStatusCombo().getSelectedValue()));
                    this.personRecord.setRemark(view.getRemarkField().getText());
                    this.personRecord.setJoinDate(ClientUtils.toDateOnly(view.getJoinDateField().getDate()));
                    // relations may still be null for a new entry whose relation dialog was never
                    // opened; it is stored as it is.
                    this.personRecord.setRelations(relations);
                    if (attributes != null) {
                        this.personRecord.setAttributes(attributes);
                    }

                    // Tax is resolved by the selected display value, so that value must be a key
                    // in the cached lookups.
                    this.personRecord.setTaxId(
                            ClientDataCache.getInstance().getLookups()
                                    .get(view.getTaxCombo().getSelectedValue()).getLookupId());
                    // This assignment has no null guard, so the selected quota name must resolve
                    // in the cache; the earlier check only ensures it is non-empty.
                    this.personRecord.setQuotaId(ClientDataCache.getInstance().findQuotaByName(view.getQuotaCombo().getSelectedValue()).getId());

                    this.personRecord.setDependents(dependents);
                    if (previousJobs != null) {
                        this.personRecord.setPreviousJobs(previousJobs);
                    }
                    this.personRecord.setPresentAddress(presentAddress);
                    this.personRecord.setPermanentAddress(permanentAddress);

                    // Keep the stored image names when no new image was chosen
                    if (view.getImageField().getImage() == null && this.personRecord.getImageName() == null) {
                        this.personRecord.setImageName("N.A.");
                    } else if (view.getImageField().getImage() == null) {
                        this.personRecord.setImageName(this.personRecord.getImageName());
                    } else {
                        this.personRecord.setImageName(view.getImageField().getImageName());
                    }

                    // The parent image follows the same three cases as the main image: "N.A." when
                    // neither is set, the stored name when no new image is chosen, and otherwise
                    // the new image's name.
                    if (view.getParentImageField().getImage() == null && this.personRecord.getParentImageName() == null) {
                        this.personRecord.setParentImageName("N.A.");
                    } else if (view.getParentImageField().getImage() == null) {
                        this.personRecord.setParentImageName(this.personRecord.getParentImageName());
                    } else {
                        this.personRecord.setParentImageName(view.getParentImageField().getImageName());
                    }

                    // The pin code, city id and state id are reset to 0 on every save, whatever
                    // the record held before.
                    this.personRecord.setPinCode(0L);
                    this.personRecord.setCityId(0L);
                    this.personRecord.setStateId(0L);
                    this.personRecord.setPhone2(view.getPhone2Field().getText());
                    this.personRecord.setFax2(view.getFax2Field().getText());
                    this.personRecord.setFax(view.getFaxField().getText());
                    this.personRecord.setNote(view.getNoteField().getText());
                    this.personRecord.setHasNotes(view.getHasNotesCheck().isSelected());
                    this.personRecord.setHasAttachment(view.getHasAttachmentCheck().isSelected());
                    this.personRecord.setModuleName("PAYROLL");

                    // The record goes out through the manager; the success, failure and duplicate
                    // callbacks below act on the record that comes back.
                    app.sendMessage(this.personRecord);
                    // Busy is set to false only on this path; every validation exit sets it to
                    // true.
                    view.setBusy(false);
                } else {
                    MessageDialogs.showInfo(view, "Please select Quota Information");
                    view.getQuotaCombo().requestFocus();
                    view.setBusy(true);
                    return;
                }
            } else {
                MessageDialogs.showInfo(view, "Please select Mother's Occupation");
                view.getMotherOccupationField().requestFocus();
                view.setBusy(true);
                return;
            }
        } else {
            MessageDialogs.showInfo(view, "Please select Father's Occupation");
            view.getFatherOccupationField().requestFocus();
            view.setBusy(true);
        }
    }

    /**
     * Removes this controller from the data cache's listeners, closes any open selector, empties
     * the relations vector in place and drops the singleton, so the next getInstance() builds a
     * fresh form.
     */
    public final void release() {
        app.registerSettingListener("payroll_Detail", this);
        app.registerLedgerListener("payroll_Detail", this);
        app.registerBreakListener("payroll_Detail", this);
        ClientDataCache.getInstance().removeListener(this);

        closeSelector();
        clearRelations();
        instance = null;
    }

    /**
     * After an occupation change, all occupation and quota lists are rebuilt, and the cache is
     * told under the "personal_Detail" key.
     */
    public final void onPersonalDetailEvent(OccupationItem ledgerEvent) {
        refreshOccupationLists();
        ClientDataCache.getInstance().notifyPersonalDetail("personal_Detail");
    }

    public final void onPersonalDetailCancel(OccupationItem ledgerEvent) {
    }

    @Override
    public final void onSaveSuccess(EmployeeRecord record) {
        if (record.isOriginalClient()) {
            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Detail Entered Successfully.");
        }
        ClientDataCache.getInstance().markRefreshed("payroll_Detail");
        view.setBusy(true);
        closeSelector();
        clearRelations();
        ((JDialog) view).dispose();
        clearForm();
    }

    @Override
    public final void onSaveFailure(EmployeeRecord record) {
        if (record.isOriginalClient()) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Detail Entered failed \n" + (record.getFailMessage() != null ? record.getFailMessage() : ""));
        }
        ClientDataCache.getInstance().clearPending("payroll_Detail");
        view.setBusy(true);
    }

    @Override
    public final void onDuplicateEntry(EmployeeRecord record) {
        // A duplicate clears the form and the record but does not dispose the dialog, so the next
        // save starts from a new EmployeeRecord.
        if (record.isOriginalClient()) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplicate Entry failed");
        }
        view.setBusy(true);
        clearForm();
    }

    /**
     * Fills the quota combo, not the category combo, with cached quota names and selects "Gen". It
     * does nothing when no quota vector is cached.
     */
    private void refreshCategoryList() {
        if (ClientDataCache.getInstance().getQuotas() != null) {
            Vector quotas = ClientDataCache.getInstance().getQuotas();
            // Each cached element is cast to QuotaMessage to read its name.
            ArrayList quotasList = new ArrayList<>((Collection) quotas.stream()
                    .map(quota -> ((com.as.common.messages.QuotaMessage) quota).getQuotaName())
                    .collect(Collectors.toList()));

            view.getQuotaCombo().setItems(quotasList);
            view.getQuotaCombo().setSelectedValue("Gen");
        }
    }

    /**
     * Rebuilds the quota list and clears the pending "payroll_Detail" state.
     */
    public final void reload() {
        refreshCategoryList();
        ClientDataCache.getInstance().clearPending("payroll_Detail");
    }

    public final void onShown() {
    }

    public final void onHidden() {
    }

    /**
     * Text fields and the category and religion combos are emptied, both dates are set to today
     * and both image fields are disabled. The record and both addresses are dropped. Relations,
     * attributes, dependents and previous jobs are left as they are.
     */
    private void clearForm() {
        view.getFatherNameField().setText("");
        view.getNameField().setText("");
        view.getMotherNameField().setText("");
        view.getRemarkField().setText("");
        view.getPhoneField().setText("");
        view.getDefaultAddressField().setText("");
        view.getAnnualIncomeField().setText("");
        view.getFamilyIncomeField().setText("");
        view.getOtherIncomeField().setText("");
        view.getCategoryCombo().setSelectedValue("");
        view.getReligionCombo().setSelectedValue("");
        view.getDobField().setDate(new Date());
        view.getJoinDateField().setDate(new Date());
        view.getImageField().setToolTipText(null);
        view.getImageField().setImageEnabled(false);
        view.getParentImageField().setToolTipText(null);
        view.getParentImageField().setImageEnabled(false);
        personRecord = null;
        permanentAddress = null;
        presentAddress = null;
    }

    // Stores the landmark text as the attribute entry of type 9
    private void syncRemarkEntry() {
        // attributes must be non-null here; showSelector() creates it first. With no entries, a
        // type-9 entry is added only for a non-empty landmark. Otherwise the first type-9 entry
        // takes the text, and if there is none nothing is added. For example, a list holding only
        // a type-3 entry leaves the landmark unsaved.
        if (attributes.isEmpty() && view.getLandmarkField().getText() != null && !view.getLandmarkField().getText().isEmpty()) {
            AttributeEntry remarkItem = new AttributeEntry();
            remarkItem.setTypeId(9L);
            remarkItem.setValue(view.getLandmarkField().getText());
            attributes.add(remarkItem);
            return;
        }
        for (AttributeEntry item : attributes) {
            if (item.getTypeId() == 9L) {
                item.setValue(view.getLandmarkField().getText());
                return;
            }
        }
    }

    /**
     * The landmark text is pushed into the attributes before the selector is shown, so the
     * selector starts from the current field value.
     */
    public final void showSelector() {
        if (attributes == null) {
            attributes = new Vector<>();
        }

        if (view.getLandmarkField().getText() != null) {
            if (!attributes.isEmpty()) {
                // The return inside the lambda ends only that element's action, and forEach goes
                // on. Each type-9 entry whose value differs triggers a sync, and each sync writes
                // to the first type-9 entry.
                attributes.stream().forEach((item) -> {
                    if (item.getTypeId() == 9L && !item.getValue().equals(view.getLandmarkField().getText())) {
                        syncRemarkEntry();
                        return;
                    }
                });
            } else {
                syncRemarkEntry();
            }
        }

        // Passing true lets the host supply a selector; closeSelector() passes false and handles a
        // null result.
        PersonnelSelector selection = PersonnelWindowHost.getInstance().getPersonnelSelector(true);
        selection.setListener(this);
        selection.setMode(mode);
        selection.setAttributes(attributes);
        selection.setLocation(ClientUtils.centerPoint(selection.getSize()));
        selection.setVisible(true);
    }

    private static void closeSelector() {
        PersonnelSelector selection = PersonnelWindowHost.getInstance().getPersonnelSelector(false);
        if (selection != null) {
            selection.close();
        }
    }

    /**
     * Clears the vector in place rather than replacing it, so any other holder of the same vector
     * also sees it emptied.
     */
    private void clearRelations() {
        if (relations != null) {
            relations.clear();
        }
    }

    /**
     * A null relations vector is replaced with an empty one before the dialog gets it, together
     * with the currently selected quota.
     */
    public final void openRelationDialog() {
        RelationDialog relationForm = RelationDialog.getInstance();
        relationForm.setListener(this);
        if (relations == null) {
            relations = new Vector<>();
        }
        relationForm.show(relations, view.getQuotaCombo().getSelectedValue());
        relationForm.setMode("Relation");
    }

    public final void setRelations(Vector relations) {
        // The relation dialog's result is stored as the list returned by ClientUtils.copyList.
        this.relations = ClientUtils.copyList(relations);
    }

    /**
     * The landmark is set from every type-9 entry, so the last one wins. An empty list clears the
     * landmark; a non-empty list without a type-9 entry leaves it unchanged.
     */
    public final void setAttributes(Vector attributes) {
        this.attributes = ClientUtils.copyList(attributes);
        this.attributes.stream().forEach((item) -> {
            if (item.getTypeId() == 9L) {
                view.getLandmarkField().setText(item.getValue());
            }
        });

        if (this.attributes.isEmpty()) {
            view.getLandmarkField().setText("");
        }
    }

    public final void setTaxesInfo() {
        // Replaces the tax combo items with the catalogue's tax types.
        view.getTaxCombo().setItems(ClientCatalog.getInstance().getTaxTypes());
    }

    /** The previous jobs entered for a new person (PreviousJobInfoDialog in NEW_PERSON mode); saved with the person. */
    public final void setPreviousJobs(Vector jobs) {
        this.previousJobs = ClientUtils.copyList(jobs);
    }

    public final void setDependents(Vector deps) {
        // Unlike the other setters, the vector is stored as passed, without going through
        // ClientUtils.copyList.
        this.dependents = deps;
    }

    /**
     * The previous-job dialog is requested with true; if none is returned nothing opens. It
     * receives the current previousJobs, which may be null, and reports back through
     * setPreviousJobs().
     */
    public final void openNewPerson() {
        PreviousJobInfoDialog jobInfoForm = app.getActions().getPreviousJobInfoDialog(true);
        if (jobInfoForm != null) {
            jobInfoForm.setMode("NEW_PERSON");
            jobInfoForm.setJobList(previousJobs);
            jobInfoForm.setLocation(ClientUtils.centerPoint(jobInfoForm.getSize()));
            jobInfoForm.setVisible(true);
        }
    }

    /**
     * The selector opens on the current present address; the chosen value returns through
     * onAddressSelected() with the same mode key.
     */
    public final void openPresentAddress() {
        AddressSelector addressDialog = AddressSelector.getInstance(this);
        addressDialog.open("PRESENT_ADDRESS", presentAddress);
    }

    public final void openPermanentAddress() {
        AddressSelector addressDialog = AddressSelector.getInstance(this);
        addressDialog.open("PERMANENT_ADDRESS", permanentAddress);
    }

    /**
     * Only the first element is used, so an address selection must hold at least one element, or
     * elementAt(0) throws. "PER_EDU" reads that element but stores nothing, and a null mode is
     * ignored.
     */
    public final void onAddressSelected(Vector selection, String targetMode) {
        if (targetMode != null) {
            switch (targetMode) {
                case "PRESENT_ADDRESS":
                    presentAddress = (AddressRecord) selection.elementAt(0);
                    view.setAddress(presentAddress, targetMode);
                    break;
                case "PERMANENT_ADDRESS":
                    permanentAddress = (AddressRecord) selection.elementAt(0);
                    view.setAddress(permanentAddress, targetMode);
                    break;
                case "PER_EDU":
                    selection.elementAt(0);
                    break;
                default:
                    break;
            }
        }
    }

    public final void openEducation() {
        // The education window gets this controller and the "PER_EDU" mode, the same key that
        // onAddressSelected() accepts.
        EducationWindow educationForm = app.getActions().getEducationWindow(true, this);
        educationForm.setLocation(ClientUtils.centerPoint(educationForm.getSize()));
        educationForm.setMode("PER_EDU");
        educationForm.setVisible(true);
    }
}
