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

        public void setItems(List items) {
            removeAllItems();
            for (Object item : items) {
                addItem(item == null ? "" : item.toString());
            }
        }

        /** = setSelectedItem of the name. */
        public void setValue(String name) {
            setSelectedItem(name);
        }

        /** The selected name, "" when none. */
        @Override
        public String getSelectedItem() {
            Object item = super.getSelectedItem();
            return item == null ? "" : item.toString();
        }

        /** The combo itself, for the forms that highlight its text. */
        public final JComponent textField = this;

        /** 003 visitor form's names: setSelectedText/selectItem = setValue, getSelectedText = getSelectedItem. */
        public void setSelectedText(String name) {
            setValue(name);
        }

        public void selectItem(Object item) {
            setValue(item == null ? "" : item.toString());
        }

        public String getSelectedText() {
            return getSelectedItem();
        }
    }

    private final PopupWindowHandler handler;
    private String mode;

    private final JTextField nameField = new JTextField(20);
    private final JTextField registrationNoField = new JTextField();
    private final JTextField originalRegistrationNoField = new JTextField();
    private final JTextField fatherNameField = new JTextField();
    private final JTextField relativeNameField = new JTextField();
    private final JTextField addressField = new JTextField();
    private final JTextField phoneField = new JTextField();
    private final JTextField emailField = new JTextField();
    private final JTextField bloodGroupField = new JTextField();
    private final JTextField qualificationField = new JTextField();
    private final JTextField disabilityField = new JTextField();
    private final JTextField annualIncomeField = new JTextField();
    private final JTextField salaryField = new JTextField();
    private final JTextField allowanceField = new JTextField();
    private final JTextField remarksField = new JTextField();
    private final JTextField extraDetailsField = new JTextField();
    private final DateField birthDateChooser = new DateField();
    private final DateField joiningDateChooser = new DateField();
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
    private final JPanel detailsPanel = new JPanel(new GridLayout(0, 4, 5, 5));
    private final JPanel relativePanel = new JPanel(new GridLayout(2, 2, 5, 5));
    private final ImageButton imageButton = new ImageButton();
    private final ImageButton parentImageButton = new ImageButton();
    private final JTextField contactField = new JTextField();
    private final JTextField mobileField = new JTextField();
    private final JTextField websiteField = new JTextField();
    private final JTextField pinField = new JTextField();
    private final JTextField referenceField = new JTextField();
    private final DateField anniversaryDateField = new DateField();
    private final OptionCombo qualificationCombo = new OptionCombo();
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

    public PersonalInfoView(PopupWindowHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        ButtonGroup sex = new ButtonGroup();
        sex.add(maleRadio);
        sex.add(femaleRadio);
        sex.add(defaultRadio);
        registrationNoField.setName("registrationNo");
        originalRegistrationNoField.setVisible(false);

        addRow(uidLabel, registrationNoField);
        addRow(new JLabel("Name"), nameField);
        addRow(new JLabel("Father's Name"), fatherNameField);
        addRow(new JLabel("Father's Occupation"), fatherOccupationCombo);
        addRow(new JLabel("Mother's Occupation"), motherOccupationCombo);
        occupationPanel.add(new JLabel("Occupation"));
        occupationPanel.add(occupationCombo);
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

        JPanel images = photoPanel;
        images.add(imageButton);
        images.add(parentImageButton);
        JPanel buttons = new JPanel();
        buttons.add(saveButton);
        buttons.add(documentsButton);
        buttons.add(cancelButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(relativePanel, BorderLayout.NORTH);
        south.add(images, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(detailsPanel, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);

        saveButton.addActionListener(e -> handler.save());
        documentsButton.addActionListener(e -> handler.showFundSelector());
        cancelButton.addActionListener(e -> {
            handler.onCancel();
            dispose();
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                handler.dispose2();
            }
        });
        pack();
    }

    /** The personnel form of 042: Save saves, Cancel dismisses, closing the window ends the form. */
    public PersonalInfoView(final PersonnelFormHandler owner) {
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

    public String getExtraDetails() {
        return extraDetailsField.getText();
    }

    public JTextField getNameField() { return nameField; }
    public JTextField getContactField() { return contactField; }
    public JTextField getMobileField() { return mobileField; }
    public JTextField getWebsiteField() { return websiteField; }
    public JTextField getPinField() { return pinField; }
    public JTextField getReferenceField() { return referenceField; }
    public JTextField getUidField() { return registrationNoField; }
    public JTextField getSpouseNameField() { return relativeNameField; }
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
    public JTextField getFatherNameField() { return fatherNameField; }
    public JTextField getRelativeNameField() { return relativeNameField; }
    public JTextField getAddressField() { return addressField; }
    public JTextField getPhoneField() { return phoneField; }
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
    public ImageButton getImageButton() { return imageButton; }
    public ImageButton getParentImageButton() { return parentImageButton; }

    // ---- the visitor form of 003 (PersonalInfoDialog): its controller, visitor id, category,
    // addresses and employee rows ----

    private final OptionCombo categoryCombo = new OptionCombo();
    private final JLabel presentAddressLabel = new JLabel("Present Address");
    private final JLabel permanentAddressLabel = new JLabel("Permanent Address");
    private final JLabel presentAddressText = new JLabel();
    private final JLabel permanentAddressText = new JLabel();
    private final JPanel employeePanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JLabel employeeCodeLabel = new JLabel("Employee Code");
    private final JTextField employeeCodeField = new JTextField(15);
    private final JTextField designationField = new JTextField(15);
    private final JLabel departmentLabel = new JLabel("Department");
    private final OptionCombo departmentCombo = new OptionCombo();
    private final JLabel joiningDateLabel = new JLabel("Joining Date");
    private final JLabel salaryLabel = new JLabel("Salary");
    private final JLabel bankAccountLabel = new JLabel("Bank Account");
    private final JTextField bankAccountField = new JTextField(15);
    private final JLabel shiftLabel = new JLabel("Shift");
    private final OptionCombo shiftCombo = new OptionCombo();
    private final javax.swing.JCheckBox activeCheckBox = new javax.swing.JCheckBox("Active", true);

    /**
     * The visitor form of 003: Save saves the visitor, the address buttons open the address
     * editor; showing, leaving and closing the window are reported to the controller. The
     * registration number row is the visitor id.
     */
    public PersonalInfoView(final com.as.interfaces.PersonalInfoController controller) {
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
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JButton presentAddressButton = new JButton("Present Address");
        JButton permanentAddressButton = new JButton("Permanent Address");
        presentAddressButton.addActionListener(e -> controller.savePresentAddress());
        permanentAddressButton.addActionListener(e -> controller.savePermanentAddress());
        addRow(new JLabel("Category"), categoryCombo);
        addRow(presentAddressLabel, presentAddressButton);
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
}
