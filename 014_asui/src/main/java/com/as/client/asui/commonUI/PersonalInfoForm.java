package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ImageButton;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.PersonalInfoController;

/**
 * Visitor/personnel details form of 003 PersonalInfoDialog: personal, family, contact and employee
 * rows, the two addresses and the photos. Save and the address buttons call the controller; showing,
 * hiding and closing are reported to it.
 */
public final class PersonalInfoForm extends JDialog {

    private final PersonalInfoController controller;
    private final JPanel detailsPanel = new JPanel(new BorderLayout());
    private final JLabel visitorIdLabel = new JLabel("Visitor Id");
    private final JTextField visitorIdField = new JTextField(15);
    private final JTextField nameField = new JTextField(20);
    private final JRadioButton maleRadio = new JRadioButton("Male", true);
    private final JRadioButton femaleRadio = new JRadioButton("Female");
    private final DateField birthDateChooser = new DateField();
    private final LookupField maritalStatusBox = new LookupField();
    private final JLabel anniversaryLabel = new JLabel("Anniversary");
    private final DateField anniversaryDateChooser = new DateField();
    private final LookupField categoryBox = new LookupField();
    private final LookupField qualificationBox = new LookupField();
    private final LookupField occupationBox = new LookupField();
    private final JTextField fatherNameField = new JTextField(20);
    private final LookupField fatherOccupationBox = new LookupField();
    private final JLabel spouseNameLabel = new JLabel("Spouse Name");
    private final JTextField spouseNameField = new JTextField(20);
    private final JLabel spouseOccupationLabel = new JLabel("Spouse Occupation");
    private final LookupField spouseOccupationBox = new LookupField();
    private final JTextField phoneField = new JTextField(15);
    private final JTextField mobileField = new JTextField(15);
    private final JTextField emailField = new JTextField(20);
    private final JLabel pinLabel = new JLabel("PIN");
    private final JTextField pinField = new JTextField(10);
    private final JTextField remarksField = new JTextField(20);
    private final JLabel presentAddressLabel = new JLabel("Present Address");
    private final JLabel permanentAddressLabel = new JLabel("Permanent Address");
    private final JButton presentAddressButton = new JButton("Present Address");
    private final JButton permanentAddressButton = new JButton("Permanent Address");
    private final JPanel employeePanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JLabel employeeCodeLabel = new JLabel("Employee Code");
    private final JTextField employeeCodeField = new JTextField(15);
    private final JLabel designationLabel = new JLabel("Designation");
    private final JTextField designationField = new JTextField(15);
    private final JLabel departmentLabel = new JLabel("Department");
    private final LookupField departmentBox = new LookupField();
    private final JLabel joiningDateLabel = new JLabel("Joining Date");
    private final DateField joiningDateChooser = new DateField();
    private final JLabel salaryLabel = new JLabel("Salary");
    private final JTextField salaryField = new JTextField(15);
    private final JLabel bankAccountLabel = new JLabel("Bank Account");
    private final JTextField bankAccountField = new JTextField(15);
    private final JLabel shiftLabel = new JLabel("Shift");
    private final LookupField shiftBox = new LookupField();
    private final JCheckBox activeCheckBox = new JCheckBox("Active", true);
    private final ImageButton imageButton = new ImageButton();
    private final ImageButton parentImageButton = new ImageButton();
    private final JLabel presentAddressText = new JLabel();
    private final JLabel permanentAddressText = new JLabel();
    private String formType;
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public PersonalInfoForm(PersonalInfoController controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ButtonGroup gender = new ButtonGroup();
        gender.add(maleRadio);
        gender.add(femaleRadio);
        JPanel genderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        genderPanel.add(maleRadio);
        genderPanel.add(femaleRadio);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        addRow(fields, visitorIdLabel, visitorIdField);
        addRow(fields, new JLabel("Name"), nameField);
        addRow(fields, new JLabel("Gender"), genderPanel);
        addRow(fields, new JLabel("Date of Birth"), birthDateChooser);
        addRow(fields, new JLabel("Marital Status"), maritalStatusBox);
        addRow(fields, anniversaryLabel, anniversaryDateChooser);
        addRow(fields, new JLabel("Category"), categoryBox);
        addRow(fields, new JLabel("Qualification"), qualificationBox);
        addRow(fields, new JLabel("Occupation"), occupationBox);
        addRow(fields, new JLabel("Father Name"), fatherNameField);
        addRow(fields, new JLabel("Father Occupation"), fatherOccupationBox);
        addRow(fields, spouseNameLabel, spouseNameField);
        addRow(fields, spouseOccupationLabel, spouseOccupationBox);
        addRow(fields, new JLabel("Phone"), phoneField);
        addRow(fields, new JLabel("Mobile"), mobileField);
        addRow(fields, new JLabel("Email"), emailField);
        addRow(fields, pinLabel, pinField);
        addRow(fields, new JLabel("Remarks"), remarksField);
        addRow(fields, presentAddressLabel, presentAddressButton);
        addRow(fields, new JLabel(), presentAddressText);
        addRow(fields, permanentAddressLabel, permanentAddressButton);
        addRow(fields, new JLabel(), permanentAddressText);
        addRow(employeePanel, employeeCodeLabel, employeeCodeField);
        addRow(employeePanel, designationLabel, designationField);
        addRow(employeePanel, departmentLabel, departmentBox);
        addRow(employeePanel, joiningDateLabel, joiningDateChooser);
        addRow(employeePanel, salaryLabel, salaryField);
        addRow(employeePanel, bankAccountLabel, bankAccountField);
        addRow(employeePanel, shiftLabel, shiftBox);
        employeePanel.add(activeCheckBox);
        JPanel photos = new JPanel(new GridLayout(0, 1, 5, 5));
        photos.add(imageButton);
        photos.add(parentImageButton);
        JPanel center = new JPanel(new BorderLayout());
        center.add(fields, BorderLayout.CENTER);
        center.add(employeePanel, BorderLayout.SOUTH);
        detailsPanel.add(center, BorderLayout.CENTER);
        detailsPanel.add(photos, BorderLayout.EAST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        detailsPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(detailsPanel);
        saveButton.addActionListener(e -> this.controller.saveVisitor());
        presentAddressButton.addActionListener(e -> this.controller.savePresentAddress());
        permanentAddressButton.addActionListener(e -> this.controller.savePermanentAddress());
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                PersonalInfoForm.this.controller.onShow();
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
                PersonalInfoForm.this.controller.onHide();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                PersonalInfoForm.this.controller.releaseInstance();
            }
        });
        pack();
    }

    private static void addRow(JPanel panel, Component label, Component field) {
        panel.add(label);
        panel.add(field);
    }

    /** The kind of form the controller opened (e.g. "PERSONAL_INFO"). */
    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getFormType() {
        return formType;
    }

    /** Shows the address under its button: key "PRESENT_ADDRESS" or "PERMANENT_ADDRESS". */
    public void showAddress(com.as.common.messages.Address address, String key) {
        String text = com.as.client.asui.common.DocumentPrintHelper.formatAddress(address);
        if ("PRESENT_ADDRESS".equals(key)) {
            presentAddressText.setText(text);
        } else if ("PERMANENT_ADDRESS".equals(key)) {
            permanentAddressText.setText(text);
        }
    }

    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    /** The anniversary date as chosen (null when empty). */
    public Date getAnniversaryDate() {
        return anniversaryDateChooser.getDate();
    }

    public JPanel getDetailsPanel() { return detailsPanel; }
    public JLabel getVisitorIdLabel() { return visitorIdLabel; }
    public JTextField getVisitorIdField() { return visitorIdField; }
    public JTextField getNameField() { return nameField; }
    public JRadioButton getMaleRadio() { return maleRadio; }
    public JRadioButton getFemaleRadio() { return femaleRadio; }
    public DateField getBirthDateChooser() { return birthDateChooser; }
    public LookupField getMaritalStatusBox() { return maritalStatusBox; }
    public JLabel getAnniversaryLabel() { return anniversaryLabel; }
    public DateField getAnniversaryDateChooser() { return anniversaryDateChooser; }
    public LookupField getCategoryBox() { return categoryBox; }
    public LookupField getQualificationBox() { return qualificationBox; }
    public LookupField getOccupationBox() { return occupationBox; }
    public JTextField getFatherNameField() { return fatherNameField; }
    public LookupField getFatherOccupationBox() { return fatherOccupationBox; }
    public JLabel getSpouseNameLabel() { return spouseNameLabel; }
    public JTextField getSpouseNameField() { return spouseNameField; }
    public JLabel getSpouseOccupationLabel() { return spouseOccupationLabel; }
    public LookupField getSpouseOccupationBox() { return spouseOccupationBox; }
    public JTextField getPhoneField() { return phoneField; }
    public JTextField getMobileField() { return mobileField; }
    public JTextField getEmailField() { return emailField; }
    public JLabel getPinLabel() { return pinLabel; }
    public JTextField getPinField() { return pinField; }
    public JTextField getRemarksField() { return remarksField; }
    public JLabel getPresentAddressLabel() { return presentAddressLabel; }
    public JLabel getPermanentAddressLabel() { return permanentAddressLabel; }
    public JPanel getEmployeePanel() { return employeePanel; }
    public JLabel getEmployeeCodeLabel() { return employeeCodeLabel; }
    public JTextField getEmployeeCodeField() { return employeeCodeField; }
    public JLabel getDesignationLabel() { return designationLabel; }
    public JTextField getDesignationField() { return designationField; }
    public JLabel getDepartmentLabel() { return departmentLabel; }
    public LookupField getDepartmentBox() { return departmentBox; }
    public JLabel getJoiningDateLabel() { return joiningDateLabel; }
    public DateField getJoiningDateChooser() { return joiningDateChooser; }
    public JLabel getSalaryLabel() { return salaryLabel; }
    public JTextField getSalaryField() { return salaryField; }
    public JLabel getBankAccountLabel() { return bankAccountLabel; }
    public JTextField getBankAccountField() { return bankAccountField; }
    public JLabel getShiftLabel() { return shiftLabel; }
    public LookupField getShiftBox() { return shiftBox; }
    public JCheckBox getActiveCheckBox() { return activeCheckBox; }
    public ImageButton getImageButton() { return imageButton; }
    public ImageButton getParentImageButton() { return parentImageButton; }
}
