/*
 * One dialog class serves several personnel and visitor forms. The main constructor takes a
 * PopupWindowHandler. It lays out a four-column grid of label/field pairs with sex and status
 * radio groups, a spouse panel, two image buttons and a Save/Documents/Cancel row wired to the
 * handler. Three more constructors adapt other owners onto that handler, then add their own rows,
 * hide buttons or add panels. Owners fill and read the form through getters, several of which
 * return the same component under different names. Field initializers all run before the main
 * constructor's body, so fields declared further down already exist when any constructor uses
 * them.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ImageButton;
import com.as.interfaces.PersonnelFormHandler;
import com.as.interfaces.PopupWindowHandler;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The personnel information form (fund personnel): its fields are read and filled by the handler
 * that owns it; Save, Documents and Cancel go to the handler's save, showFundSelector and
 * onCancel, and closing the window to its dispose2.
 */
public final class PersonalInfoView extends JDialog {

    /** A choice list of names: the items are given as a list, the selection is read as text. */
    public static final class OptionCombo extends JComboBox<String> {

        /**
         * Replaces every item. Each element is shown by its toString, and a null element becomes
         * an empty entry, so the combo ends with as many items as the list has.
         */
        public void setItems(List items) {
            removeAllItems();
            for (Object item : items) {
                addItem(item == null ? "" : item.toString());
            }
        }

        /** = setSelectedItem of the name. */
        public void setValue(String name) {
            // JComboBox keeps its current selection when a non-editable combo is given a name that
            // is not among its items.
            setSelectedItem(name);
        }

        /** The selected name, "" when none. */
        @Override
        public String getSelectedItem() {
            // Java allows this override to narrow the return type from Object to String, so
            // callers read text without a cast.
            Object item = super.getSelectedItem();
            return item == null ? "" : item.toString();
        }

        /** The combo itself, for the forms that highlight its text. */
        public final JComponent textField = this;

        /** 003 visitor form's names: setSelectedText/selectItem = setValue, getSelectedText = getSelectedItem. */
        public void setSelectedText(String name) {
            setValue(name);
        }

        /**
         * Null selects by empty text, the same text setItems gives to null entries.
         */
        public void selectItem(Object item) {
            setValue(item == null ? "" : item.toString());
        }

        public String getSelectedText() {
            return getSelectedItem();
        }

        /** 006 payroll form's names: editor = the combo, setSelectedValue/setText = setValue, getSelectedValue = getSelectedItem. */
        public final JComponent editor = this;

        /**
         * Only stored and reported through isRequired. Setting it changes nothing else in this
         * class.
         */
        private boolean required;

        /**
         * Null maps to empty text, as in selectItem.
         */
        public void setSelectedValue(Object name) {
            setValue(name == null ? "" : name.toString());
        }

        public void setText(String name) {
            setValue(name);
        }

        public String getSelectedValue() {
            return getSelectedItem();
        }

        /** Marks the choice as one the form needs. */
        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isRequired() {
            return required;
        }
    }

    /** A text field that shows any value (null as empty). */
    public static final class TextInput extends JTextField {

        public TextInput() {
            // Fifteen columns set the preferred width of every TextInput.
            super(15);
        }

        /**
         * This overloads setText rather than overriding it. A String argument still calls
         * JTextField's setText(String). Any other object, or a null typed as Object, comes here
         * and shows as its toString or as empty text.
         */
        public void setText(Object value) {
            super.setText(value == null ? "" : value.toString());
        }
    }

    /** A choice field whose selected value is its chosen text. */
    public static final class ChoiceField extends com.as.client.asui.common.LookupField {

        /**
         * Only a flag, as in OptionCombo. isRequired reports it back.
         */
        private boolean required;

        /** The chosen text ("" when none). */
        @Override
        public String getSelectedValue() {
            return getSelectedText();
        }

        /** Marks the choice as one the form needs. */
        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isRequired() {
            return required;
        }
    }

    /** A date field whose editor is also named field. */
    public static final class DateInput extends DateField {

        /**
         * Captures the DateField's inherited textField when this subclass initializes, which
         * happens after DateField's constructor has run.
         */
        public final JTextField field = textField;
    }

    /** The button that picks a person's image; the image name is the picked file's name. */
    public static final class ImageInput extends ImageButton {

        /**
         * A null path gives null. Otherwise the result is the last path segment: for example, a
         * path ending in photos/p1.jpg gives p1.jpg.
         */
        public String getImageName() {
            String path = getImagePath();
            return path == null ? null : new java.io.File(path).getName();
        }

        public void setImageEnabled(boolean enabled) {
            setImageLoaded(enabled);
        }
    }

    /**
     * Each secondary constructor passes in an adapter built from its own owner, so all button and
     * close wiring goes through this one handler.
     */
    private final PopupWindowHandler handler;
    /**
     * Only stored and returned. It is set by setMode or its alias setFormType.
     */
    private String mode;

    private final TextInput nameField = new TextInput();
    private final JTextField registrationNoField = new JTextField();
    /**
     * Hidden and never added to a panel. Owners keep a value here and read it back through
     * getOriginalRegistrationNoField.
     */
    private final JTextField originalRegistrationNoField = new JTextField();
    private final TextInput fatherNameField = new TextInput();
    private final TextInput relativeNameField = new TextInput();
    private final TextInput addressField = new TextInput();
    private final TextInput phoneField = new TextInput();
    private final JTextField emailField = new JTextField();
    private final JTextField bloodGroupField = new JTextField();
    private final JTextField qualificationField = new JTextField();
    private final JTextField disabilityField = new JTextField();
    private final TextInput annualIncomeField = new TextInput();
    private final JTextField salaryField = new JTextField();
    private final JTextField allowanceField = new JTextField();
    private final TextInput remarksField = new TextInput();
    private final TextInput extraDetailsField = new TextInput();
    private final DateInput birthDateChooser = new DateInput();
    private final DateInput joiningDateChooser = new DateInput();
    private final OptionCombo occupationCombo = new OptionCombo();
    private final OptionCombo fatherOccupationCombo = new OptionCombo();
    private final OptionCombo motherOccupationCombo = new OptionCombo();
    private final OptionCombo spouseOccupationCombo = new OptionCombo();
    private final OptionCombo quotaCombo = new OptionCombo();
    private final OptionCombo maritalStatusCombo = new OptionCombo();
    private final OptionCombo groupCombo = new OptionCombo();
    private final JRadioButton maleRadio = new JRadioButton("Male");
    private final JRadioButton femaleRadio = new JRadioButton("Female");
    private final JRadioButton defaultRadio = new JRadioButton("Default");
    private final JLabel relativeNameLabel = new JLabel("Spouse's Name");
    private final JLabel relativeOccupationLabel = new JLabel("Spouse's Occupation");
    private final JLabel uidLabel = new JLabel("UID");
    /**
     * With four columns, each grid row holds two label/field pairs. addRow adds two cells per
     * call, so labels stay in columns 0 and 2.
     */
    private final JPanel detailsPanel = new JPanel(new GridLayout(0, 4, 5, 5));
    /**
     * A two-by-two grid holding the spouse name and spouse occupation pairs, placed above the
     * image buttons.
     */
    private final JPanel relativePanel = new JPanel(new GridLayout(2, 2, 5, 5));
    private final ImageInput imageButton = new ImageInput();
    private final ImageInput parentImageButton = new ImageInput();
    private final JTextField contactField = new JTextField();
    private final JTextField mobileField = new JTextField();
    private final JTextField websiteField = new JTextField();
    private final JTextField pinField = new JTextField();
    private final JTextField referenceField = new JTextField();
    private final DateField anniversaryDateField = new DateField();
    private final OptionCombo qualificationCombo = new OptionCombo();
    /**
     * Starts selected, so a new form defaults to Active.
     */
    private final JRadioButton activeRadio = new JRadioButton("Active", true);
    private final JRadioButton inactiveRadio = new JRadioButton("Inactive");
    private final JLabel phoneLabel = new JLabel("Phone");
    private final JLabel emailLabel = new JLabel("Email");
    private final JLabel mobileLabel = new JLabel("Mobile");
    private final JLabel anniversaryLabel = new JLabel("Anniversary Date");
    private final JLabel websiteLabel = new JLabel("Website");
    private final JLabel faxLabel = new JLabel("Fax");
    private final JLabel designationLabel = new JLabel("Designation");
    private final JLabel pinLabel = new JLabel("Pin");
    private final JLabel referenceLabel = new JLabel("Reference");
    private final JLabel companyLabel = new JLabel("Company");
    private final JPanel photoPanel = new JPanel();
    private final JPanel occupationPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JButton saveButton = new JButton("Save");
    private final JButton documentsButton = new JButton("Documents");
    private final JButton cancelButton = new JButton("Cancel");
    /**
     * Holds Save, Documents and Cancel, then any addAction buttons. setBusy toggles every JButton
     * here, and the 006 form puts footerPanel at index 0.
     */
    private final JPanel actionPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    public PersonalInfoView(PopupWindowHandler handler) {
        // The owner frame comes from the shared session cache. No modality is set, so the dialog
        // is non-modal.
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // The group makes the three sex options exclusive, and none is selected at start.
        ButtonGroup sex = new ButtonGroup();
        sex.add(maleRadio);
        sex.add(femaleRadio);
        sex.add(defaultRadio);
        registrationNoField.setName("registrationNo");
        // Hidden, and never added to any panel by this constructor.
        originalRegistrationNoField.setVisible(false);

        // Each addRow appends a label and its field, so rows appear in call order, two pairs to a
        // grid row.
        addRow(uidLabel, registrationNoField);
        addRow(new JLabel("Name"), nameField);
        addRow(new JLabel("Father's Name"), fatherNameField);
        addRow(new JLabel("Father's Occupation"), fatherOccupationCombo);
        addRow(new JLabel("Mother's Occupation"), motherOccupationCombo);
        occupationPanel.add(new JLabel("Occupation"));
        occupationPanel.add(occupationCombo);
        // The occupation pair sits in its own two-column panel that fills one grid cell. The blank
        // panel after it fills the next cell. Without that blank cell, every later label would
        // shift into a field column.
        detailsPanel.add(occupationPanel);
        detailsPanel.add(new JPanel());
        addRow(new JLabel("Marital Status"), maritalStatusCombo);
        addRow(new JLabel("Quota"), quotaCombo);
        addRow(new JLabel("Group"), groupCombo);
        addRow(new JLabel("Date of Birth"), birthDateChooser);
        addRow(new JLabel("Date of Joining"), joiningDateChooser);
        addRow(new JLabel("Address"), addressField);
        addRow(new JLabel("Contact No."), contactField);
        addRow(phoneLabel, phoneField);
        addRow(mobileLabel, mobileField);
        addRow(emailLabel, emailField);
        addRow(websiteLabel, websiteField);
        addRow(pinLabel, pinField);
        addRow(referenceLabel, referenceField);
        addRow(anniversaryLabel, anniversaryDateField);
        // Qualification appears twice: this combo row, and the text field row added two calls
        // later. getQualificationCombo and getQualificationField return them separately.
        addRow(new JLabel("Qualification"), qualificationCombo);
        addRow(new JLabel("Blood Group"), bloodGroupField);
        addRow(new JLabel("Qualification"), qualificationField);
        addRow(new JLabel("Disability"), disabilityField);
        addRow(new JLabel("Annual Income"), annualIncomeField);
        addRow(new JLabel("Salary"), salaryField);
        addRow(new JLabel("Allowance"), allowanceField);
        addRow(new JLabel("Remarks"), remarksField);
        addRow(new JLabel("Other Details"), extraDetailsField);
        JPanel sexPanel = new JPanel();
        sexPanel.add(maleRadio);
        sexPanel.add(femaleRadio);
        sexPanel.add(defaultRadio);
        addRow(new JLabel("Sex"), sexPanel);
        // A separate group from sex, so choosing a status does not clear the sex choice.
        ButtonGroup status = new ButtonGroup();
        status.add(activeRadio);
        status.add(inactiveRadio);
        JPanel statusPanel = new JPanel();
        statusPanel.add(activeRadio);
        statusPanel.add(inactiveRadio);
        addRow(new JLabel("Status"), statusPanel);
        relativePanel.add(relativeNameLabel);
        relativePanel.add(relativeNameField);
        relativePanel.add(relativeOccupationLabel);
        relativePanel.add(spouseOccupationCombo);

        // Both image buttons share the photo panel, which sits between the spouse panel and the
        // buttons.
        JPanel images = photoPanel;
        images.add(imageButton);
        images.add(parentImageButton);
        JPanel buttons = actionPanel;
        buttons.add(saveButton);
        buttons.add(documentsButton);
        buttons.add(cancelButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(relativePanel, BorderLayout.NORTH);
        south.add(images, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(detailsPanel, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);

        // Save leaves the dialog open. Only Cancel and closing the window end it.
        saveButton.addActionListener(e -> handler.save());
        documentsButton.addActionListener(e -> handler.showFundSelector());
        // onCancel runs first, then dispose. Dispose fires windowClosed, so Cancel calls onCancel
        // and then dispose2, in that order.
        cancelButton.addActionListener(e -> {
            handler.onCancel();
            dispose();
        });
        // A title-bar close also disposes, which calls dispose2 but not onCancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                handler.dispose2();
            }
        });
        // Sizes the dialog to the layout built so far. The 003 and 006 constructors add more rows
        // and pack again.
        pack();
    }

    /** The personnel form of 042: Save saves, Cancel dismisses, closing the window ends the form. */
    public PersonalInfoView(final PersonnelFormHandler owner) {
        // Adapts the owner: Save goes to save, Cancel to onDismiss, and window closed to reset.
        // Cancel therefore calls onDismiss and then reset. Documents has no action and is hidden
        // below.
        this(new PopupWindowHandler() {
            @Override
            public void save() {
                owner.save();
            }

            @Override
            public void showFundSelector() {
            }

            @Override
            public void onCancel() {
                owner.onDismiss();
            }

            @Override
            public void dispose2() {
                owner.reset();
            }
        });
        // This form keeps no documents.
        documentsButton.setVisible(false);
    }

    /**
     * Adds a label and then its field to the four-column details grid. The field may be any
     * component, such as the panels of radio buttons.
     */
    private void addRow(JLabel label, java.awt.Component field) {
        detailsPanel.add(label);
        detailsPanel.add(field);
    }

    /** The form's use (FUND_INFO, MODIFY): the registration number kept for a modify is the original one. */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    /** = setMode. */
    public void setFormType(String mode) {
        setMode(mode);
    }

    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    /**
     * Reads the Other Details field, the same component that getNotesField and getNoteField
     * return.
     */
    public String getExtraDetails() {
        return extraDetailsField.getText();
    }

    public JTextField getNameField() { return nameField; }
    public JTextField getContactField() { return contactField; }
    public JTextField getMobileField() { return mobileField; }
    public JTextField getWebsiteField() { return websiteField; }
    public JTextField getPinField() { return pinField; }
    public JTextField getReferenceField() { return referenceField; }
    /**
     * Same component as getRegistrationNoField and getVisitorIdField.
     */
    public JTextField getUidField() { return registrationNoField; }
    /**
     * The spouse name field, also returned by getRelativeNameField typed as JTextField.
     */
    public TextInput getSpouseNameField() { return relativeNameField; }
    public JTextField getNotesField() { return extraDetailsField; }
    public DateField getDateOfBirthField() { return birthDateChooser; }
    public DateField getAnniversaryDateField() { return anniversaryDateField; }
    public OptionCombo getQualificationCombo() { return qualificationCombo; }
    public JRadioButton getActiveRadio() { return activeRadio; }
    public JRadioButton getInactiveRadio() { return inactiveRadio; }
    public JLabel getPhoneLabel() { return phoneLabel; }
    public JLabel getEmailLabel() { return emailLabel; }
    public JLabel getMobileLabel() { return mobileLabel; }
    public JLabel getAnniversaryLabel() { return anniversaryLabel; }
    public JLabel getWebsiteLabel() { return websiteLabel; }
    public JLabel getFaxLabel() { return faxLabel; }
    public JLabel getDesignationLabel() { return designationLabel; }
    public JLabel getPinLabel() { return pinLabel; }
    public JLabel getReferenceLabel() { return referenceLabel; }
    public JLabel getCompanyLabel() { return companyLabel; }
    public JLabel getSpouseNameLabel() { return relativeNameLabel; }
    public JLabel getSpouseOccupationLabel() { return relativeOccupationLabel; }
    public JPanel getPhotoPanel() { return photoPanel; }
    public JPanel getOccupationPanel() { return occupationPanel; }
    public JTextField getRegistrationNoField() { return registrationNoField; }
    public JTextField getOriginalRegistrationNoField() { return originalRegistrationNoField; }
    public TextInput getFatherNameField() { return fatherNameField; }
    public JTextField getRelativeNameField() { return relativeNameField; }
    public TextInput getAddressField() { return addressField; }
    public TextInput getPhoneField() { return phoneField; }
    public JTextField getEmailField() { return emailField; }
    public JTextField getBloodGroupField() { return bloodGroupField; }
    public JTextField getQualificationField() { return qualificationField; }
    public JTextField getDisabilityField() { return disabilityField; }
    public JTextField getAnnualIncomeField() { return annualIncomeField; }
    public JTextField getSalaryField() { return salaryField; }
    public JTextField getAllowanceField() { return allowanceField; }
    public JTextField getRemarksField() { return remarksField; }
    public DateField getBirthDateChooser() { return birthDateChooser; }
    public DateField getJoiningDateChooser() { return joiningDateChooser; }
    public OptionCombo getOccupationCombo() { return occupationCombo; }
    public OptionCombo getFatherOccupationCombo() { return fatherOccupationCombo; }
    public OptionCombo getMotherOccupationCombo() { return motherOccupationCombo; }
    public OptionCombo getSpouseOccupationCombo() { return spouseOccupationCombo; }
    public OptionCombo getQuotaCombo() { return quotaCombo; }
    public OptionCombo getMaritalStatusCombo() { return maritalStatusCombo; }
    public OptionCombo getGroupCombo() { return groupCombo; }
    public JRadioButton getMaleRadio() { return maleRadio; }
    public JRadioButton getFemaleRadio() { return femaleRadio; }
    public JRadioButton getDefaultRadio() { return defaultRadio; }
    public JLabel getRelativeNameLabel() { return relativeNameLabel; }
    public JLabel getRelativeOccupationLabel() { return relativeOccupationLabel; }
    public JLabel getUidLabel() { return uidLabel; }
    public JPanel getDetailsPanel() { return detailsPanel; }
    public JPanel getRelativePanel() { return relativePanel; }
    /**
     * Typed as ImageButton. getImageField returns the same button typed as ImageInput.
     */
    public ImageButton getImageButton() { return imageButton; }
    public ImageButton getParentImageButton() { return parentImageButton; }

    // ---- the visitor form of 003 (PersonalInfoDialog): its controller, visitor id, category,
    // addresses and employee rows ----

    private final OptionCombo categoryCombo = new OptionCombo();
    /**
     * Used by both the 003 and the 006 form. Each constructor path adds these labels to a single
     * panel only.
     */
    private final JLabel presentAddressLabel = new JLabel("Present Address");
    private final JLabel permanentAddressLabel = new JLabel("Permanent Address");
    /**
     * Text beside the present address. It is filled by showAddress (003) or setAddress (006), and
     * stays empty until one of them is called.
     */
    private final JLabel presentAddressText = new JLabel();
    private final JLabel permanentAddressText = new JLabel();
    /**
     * Two columns. Only the 003 constructor places it, at the top of the content pane.
     */
    private final JPanel employeePanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JLabel employeeCodeLabel = new JLabel("Employee Code");
    private final TextInput employeeCodeField = new TextInput();
    private final JTextField designationField = new JTextField(15);
    private final JLabel departmentLabel = new JLabel("Department");
    private final OptionCombo departmentCombo = new OptionCombo();
    private final JLabel joiningDateLabel = new JLabel("Joining Date");
    private final JLabel salaryLabel = new JLabel("Salary");
    private final JLabel bankAccountLabel = new JLabel("Bank Account");
    private final JTextField bankAccountField = new JTextField(15);
    private final JLabel shiftLabel = new JLabel("Shift");
    private final OptionCombo shiftCombo = new OptionCombo();
    /**
     * Starts ticked. It is separate from the Active/Inactive radio pair in the details grid.
     */
    private final javax.swing.JCheckBox activeCheckBox = new javax.swing.JCheckBox("Active", true);

    /**
     * The visitor form of 003: Save saves the visitor, the address buttons open the address
     * editor; showing, leaving and closing the window are reported to the controller. The
     * registration number row is the visitor id.
     */
    public PersonalInfoView(final com.as.interfaces.PersonalInfoController controller) {
        // Adapts the controller: Save goes to saveVisitor, and window closed to releaseInstance.
        // onCancel does nothing here, so Cancel only disposes, which still reaches
        // releaseInstance.
        this(new PopupWindowHandler() {
            @Override
            public void save() {
                controller.saveVisitor();
            }

            @Override
            public void showFundSelector() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void dispose2() {
                controller.releaseInstance();
            }
        });
        documentsButton.setVisible(false);
        // Same close operation as the main constructor: closing disposes the window and reaches
        // releaseInstance.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JButton presentAddressButton = new JButton("Present Address");
        JButton permanentAddressButton = new JButton("Permanent Address");
        // The address buttons call the controller's save methods. The text beside each button
        // changes only when showAddress is called.
        presentAddressButton.addActionListener(e -> controller.savePresentAddress());
        permanentAddressButton.addActionListener(e -> controller.savePermanentAddress());
        // These pairs follow the main rows, so they appear at the end of the details grid.
        addRow(new JLabel("Category"), categoryCombo);
        addRow(presentAddressLabel, presentAddressButton);
        // An empty label fills the label cell, putting the address text in the field column under
        // its button.
        addRow(new JLabel(), presentAddressText);
        addRow(permanentAddressLabel, permanentAddressButton);
        addRow(new JLabel(), permanentAddressText);
        employeePanel.add(employeeCodeLabel);
        employeePanel.add(employeeCodeField);
        employeePanel.add(designationLabel);
        employeePanel.add(designationField);
        employeePanel.add(departmentLabel);
        employeePanel.add(departmentCombo);
        employeePanel.add(bankAccountLabel);
        employeePanel.add(bankAccountField);
        employeePanel.add(shiftLabel);
        employeePanel.add(shiftCombo);
        employeePanel.add(activeCheckBox);
        // NORTH of the content pane is otherwise unused on this path. The main constructor filled
        // only CENTER and SOUTH.
        getContentPane().add(employeePanel, BorderLayout.NORTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                controller.onShow();
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                controller.onHide();
            }
        });
        pack();
    }

    /** Shows the address beside its button: key "PRESENT_ADDRESS" or "PERMANENT_ADDRESS". */
    public void showAddress(com.as.common.messages.Address address, String key) {
        // Formatting is left to DocumentPrintHelper. A key other than the two named leaves both
        // lines unchanged.
        String text = com.as.client.asui.common.DocumentPrintHelper.formatAddress(address);
        if ("PRESENT_ADDRESS".equals(key)) {
            presentAddressText.setText(text);
        } else if ("PERMANENT_ADDRESS".equals(key)) {
            permanentAddressText.setText(text);
        }
    }

    public java.util.Date getAnniversaryDate() {
        return anniversaryDateField.getDate();
    }

    // 003's names of the rows above
    public JLabel getVisitorIdLabel() { return uidLabel; }
    public JTextField getVisitorIdField() { return registrationNoField; }
    public DateField getAnniversaryDateChooser() { return anniversaryDateField; }
    public OptionCombo getMaritalStatusBox() { return maritalStatusCombo; }
    public OptionCombo getQualificationBox() { return qualificationCombo; }
    public OptionCombo getOccupationBox() { return occupationCombo; }
    public OptionCombo getFatherOccupationBox() { return fatherOccupationCombo; }
    public OptionCombo getSpouseOccupationBox() { return spouseOccupationCombo; }
    public OptionCombo getCategoryBox() { return categoryCombo; }
    public JLabel getPresentAddressLabel() { return presentAddressLabel; }
    public JLabel getPermanentAddressLabel() { return permanentAddressLabel; }
    public JPanel getEmployeePanel() { return employeePanel; }
    public JLabel getEmployeeCodeLabel() { return employeeCodeLabel; }
    public JTextField getEmployeeCodeField() { return employeeCodeField; }
    public JTextField getDesignationField() { return designationField; }
    public JLabel getDepartmentLabel() { return departmentLabel; }
    public OptionCombo getDepartmentBox() { return departmentCombo; }
    public JLabel getJoiningDateLabel() { return joiningDateLabel; }
    public JLabel getSalaryLabel() { return salaryLabel; }
    public JLabel getBankAccountLabel() { return bankAccountLabel; }
    public JTextField getBankAccountField() { return bankAccountField; }
    public JLabel getShiftLabel() { return shiftLabel; }
    public OptionCombo getShiftBox() { return shiftCombo; }
    public javax.swing.JCheckBox getActiveCheckBox() { return activeCheckBox; }

    // ---- the personnel form of 006 (PersonnelInfoDialog is its controller): its further rows,
    // the address lines and the actions the controller adds ----

    private final TextInput motherNameField = new TextInput();
    private final TextInput idField = new TextInput();
    private final TextInput admissionNoField = new TextInput();
    private final TextInput defaultAddressField = new TextInput();
    private final TextInput landmarkField = new TextInput();
    private final TextInput phone2Field = new TextInput();
    private final TextInput faxField = new TextInput();
    private final TextInput fax2Field = new TextInput();
    private final TextInput familyIncomeField = new TextInput();
    private final TextInput otherIncomeField = new TextInput();
    private final ChoiceField taxCombo = new ChoiceField();
    private final ChoiceField religionCombo = new ChoiceField();
    private final javax.swing.JCheckBox hasNotesCheck = new javax.swing.JCheckBox("Notes");
    private final javax.swing.JCheckBox hasAttachmentCheck = new javax.swing.JCheckBox("Attachment");
    private final javax.swing.JCheckBox permanentCheck = new javax.swing.JCheckBox("Permanent");
    private final JPanel primaryPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    private final JPanel footerPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    private final JPanel searchPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    private final JPanel addressPanel = new JPanel(new GridLayout(0, 2, 5, 2));
    /**
     * Held for the controller. The form neither shows it nor changes it except through
     * setSelectedDistrictId.
     */
    private long selectedDistrictId;
    /**
     * Mirrors the last value given to setBusy.
     */
    private boolean busy;

    /**
     * The personnel form of 006: its buttons are the actions the controller adds (addAction);
     * the present and permanent address lines are filled by setAddress.
     */
    public PersonalInfoView() {
        // All four handler methods do nothing. The three buttons are hidden below, and closing
        // only hides the window.
        this(new PopupWindowHandler() {
            @Override
            public void save() {
            }

            @Override
            public void showFundSelector() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void dispose2() {
            }
        });
        // Save, Documents and Cancel are the controller's actions here.
        saveButton.setVisible(false);
        documentsButton.setVisible(false);
        cancelButton.setVisible(false);
        // Hiding instead of disposing lets the controller show the same form again. Because the
        // window is never disposed, windowClosed and the empty dispose2 do not fire.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        // employeeCodeField and categoryCombo are the same components the 003 form uses. Only one
        // constructor path runs per instance, so each is added to a panel once.
        addRow(new JLabel("Employee Code"), employeeCodeField);
        addRow(new JLabel("Admission No."), admissionNoField);
        addRow(new JLabel("Id"), idField);
        addRow(new JLabel("Mother's Name"), motherNameField);
        addRow(new JLabel("Religion"), religionCombo);
        addRow(new JLabel("Category"), categoryCombo);
        addRow(new JLabel("Tax Type"), taxCombo);
        addRow(new JLabel("Phone 2"), phone2Field);
        addRow(new JLabel("Fax"), faxField);
        addRow(new JLabel("Fax 2"), fax2Field);
        addRow(new JLabel("Landmark"), landmarkField);
        addRow(new JLabel("Family Income"), familyIncomeField);
        addRow(new JLabel("Other Income"), otherIncomeField);
        addRow(new JLabel("Default Address"), defaultAddressField);
        JPanel checks = new JPanel();
        checks.add(hasNotesCheck);
        checks.add(hasAttachmentCheck);
        // A blank label keeps the check boxes in a field column.
        addRow(new JLabel(), checks);
        // Both address lines go in a two-column panel. The Permanent check box fills a fifth cell,
        // which starts a third row.
        addressPanel.add(presentAddressLabel);
        addressPanel.add(presentAddressText);
        addressPanel.add(permanentAddressLabel);
        addressPanel.add(permanentAddressText);
        addressPanel.add(permanentCheck);
        // Stacks the primary, search and address panels at the top. The first two start empty for
        // the controller to fill.
        JPanel north = new JPanel(new BorderLayout());
        north.add(primaryPanel, BorderLayout.NORTH);
        north.add(searchPanel, BorderLayout.CENTER);
        north.add(addressPanel, BorderLayout.SOUTH);
        getContentPane().add(north, BorderLayout.NORTH);
        // Index 0 puts the footer panel ahead of the hidden Save, Documents and Cancel and of any
        // actions added later.
        actionPanel.add(footerPanel, 0);
        pack();
    }

    /** A button of the form that runs the controller's action. */
    public void addAction(String label, Runnable action) {
        // Each call appends one more button after earlier ones. Being a JButton in the action
        // panel, it is enabled and disabled by setBusy.
        JButton button = new JButton(label);
        button.addActionListener(e -> action.run());
        actionPanel.add(button);
    }

    /** The title over the personal details. */
    public void setSectionTitle(String title) {
        // Replaces any border the details grid had before.
        detailsPanel.setBorder(new javax.swing.border.TitledBorder(title));
    }

    /** Shows an address (present or permanent by the mode) in its line. */
    public void setAddress(com.as.common.messages.AddressRecord address, String mode) {
        // A null address blanks the line. Otherwise the non-blank parts are joined with commas.
        // For example, house number 12, a blank street, a null mohala, ward 4 and the rest null
        // give 12, 4.
        String text = address == null ? "" : join(address.getHouseNo(), address.getStreet(), address.getMohala(), address.getWard(), address.getPhoneNo(), address.getMobileNo(), address.getEmail());
        // Any mode other than PERMANENT_ADDRESS, null included, writes the present address line.
        if ("PERMANENT_ADDRESS".equals(mode)) {
            permanentAddressText.setText(text);
        } else {
            presentAddressText.setText(text);
        }
    }

    /**
     * Skips null and whitespace-only parts and trims the rest, putting a comma and space before
     * every part but the first. If all parts are blank, the result is an empty string.
     */
    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null && !part.toString().trim().isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(part.toString().trim());
            }
        }
        return text.toString();
    }

    /** Busy true lets the user edit and save; false (while a save is on its way) blocks the actions. */
    public void setBusy(boolean busy) {
        this.busy = busy;
        // Sets every JButton directly in the action panel, hidden ones included, to the busy
        // value. footerPanel is a panel, not a button, so buttons inside it keep their state.
        for (java.awt.Component button : actionPanel.getComponents()) {
            if (button instanceof JButton) {
                button.setEnabled(busy);
            }
        }
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Ticks or clears the Permanent check box in the address panel.
     */
    public void setPermanentFlag(boolean permanent) {
        permanentCheck.setSelected(permanent);
    }

    public long getSelectedDistrictId() {
        return selectedDistrictId;
    }

    public void setSelectedDistrictId(long selectedDistrictId) {
        this.selectedDistrictId = selectedDistrictId;
    }

    // 006's names of the rows
    public TextInput getMotherNameField() { return motherNameField; }
    public TextInput getIdField() { return idField; }
    public TextInput getAdmissionNoField() { return admissionNoField; }
    public TextInput getDefaultAddressField() { return defaultAddressField; }
    public TextInput getLandmarkField() { return landmarkField; }
    public TextInput getPhone2Field() { return phone2Field; }
    public TextInput getFaxField() { return faxField; }
    public TextInput getFax2Field() { return fax2Field; }
    /**
     * Same field as getNotesField and getExtraDetails.
     */
    public TextInput getNoteField() { return extraDetailsField; }
    public TextInput getRemarkField() { return remarksField; }
    public TextInput getFamilyIncomeField() { return familyIncomeField; }
    public TextInput getOtherIncomeField() { return otherIncomeField; }
    public OptionCombo getSpouseOccupationField() { return spouseOccupationCombo; }
    public OptionCombo getFatherOccupationField() { return fatherOccupationCombo; }
    public OptionCombo getMotherOccupationField() { return motherOccupationCombo; }
    public OptionCombo getCategoryCombo() { return categoryCombo; }
    public ChoiceField getTaxCombo() { return taxCombo; }
    public ChoiceField getReligionCombo() { return religionCombo; }
    /**
     * Returns, typed as DateInput, the component that getBirthDateChooser and getDateOfBirthField
     * also return.
     */
    public DateInput getDobField() { return birthDateChooser; }
    public DateInput getJoinDateField() { return joiningDateChooser; }
    public ImageInput getImageField() { return imageButton; }
    public ImageInput getParentImageField() { return parentImageButton; }
    /**
     * Returns the Male option, the first one added to the sex group.
     */
    public JRadioButton getFirstRadio() { return maleRadio; }
    public javax.swing.JCheckBox getHasNotesCheck() { return hasNotesCheck; }
    public javax.swing.JCheckBox getHasAttachmentCheck() { return hasAttachmentCheck; }
    public JLabel getRelationLabel() { return relativeNameLabel; }
    public JLabel getOccupationLabel() { return relativeOccupationLabel; }
    public JLabel getPermanentLabel() { return permanentAddressLabel; }
    /**
     * The present address label, under the name the 006 form uses.
     */
    public JLabel getCommunicationLabel() { return presentAddressLabel; }
    public JPanel getPrimaryPanel() { return primaryPanel; }
    public JPanel getFooterPanel() { return footerPanel; }
    public JPanel getSearchPanel() { return searchPanel; }
    public JPanel getAddressPanel() { return addressPanel; }
    public JPanel getPersonalPanel() { return detailsPanel; }
}
