package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ImageButton;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.AddressRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The personnel information form (006 PersonnelInfoDialog is its controller): the person's name,
 * parents, spouse, occupations, marital status, quota, category, tax type, birth and join date,
 * contacts, incomes, images and the two addresses. Its buttons are the actions the controller
 * adds (addAction).
 */
public final class PersonnelInfoForm extends JDialog {

    /** A text field that shows any value (null as empty). */
    public static final class TextInput extends JTextField {

        public TextInput() {
            super(15);
        }

        public void setText(Object value) {
            super.setText(value == null ? "" : value.toString());
        }
    }

    /** A choice field whose selected value is its chosen text. */
    public static final class ChoiceField extends LookupField {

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

        public final JTextField field = textField;
    }

    /** The button that picks a person's image; the image name is the picked file's name. */
    public static final class ImageInput extends ImageButton {

        public String getImageName() {
            String path = getImagePath();
            return path == null ? null : new java.io.File(path).getName();
        }

        public void setImageEnabled(boolean enabled) {
            setImageLoaded(enabled);
        }
    }

    private final TextInput nameField = new TextInput();
    private final TextInput fatherNameField = new TextInput();
    private final TextInput motherNameField = new TextInput();
    private final TextInput spouseNameField = new TextInput();
    private final TextInput idField = new TextInput();
    private final TextInput employeeCodeField = new TextInput();
    private final TextInput admissionNoField = new TextInput();
    private final TextInput addressField = new TextInput();
    private final TextInput defaultAddressField = new TextInput();
    private final TextInput landmarkField = new TextInput();
    private final TextInput phoneField = new TextInput();
    private final TextInput phone2Field = new TextInput();
    private final TextInput faxField = new TextInput();
    private final TextInput fax2Field = new TextInput();
    private final TextInput noteField = new TextInput();
    private final TextInput remarkField = new TextInput();
    private final TextInput annualIncomeField = new TextInput();
    private final TextInput familyIncomeField = new TextInput();
    private final TextInput otherIncomeField = new TextInput();
    private final TextInput presentAddressText = new TextInput();
    private final TextInput permanentAddressText = new TextInput();
    private final ChoiceField spouseOccupationField = new ChoiceField();
    private final ChoiceField fatherOccupationField = new ChoiceField();
    private final ChoiceField motherOccupationField = new ChoiceField();
    private final ChoiceField maritalStatusCombo = new ChoiceField();
    private final ChoiceField taxCombo = new ChoiceField();
    private final ChoiceField quotaCombo = new ChoiceField();
    private final ChoiceField religionCombo = new ChoiceField();
    private final ChoiceField categoryCombo = new ChoiceField();
    private final DateInput dobField = new DateInput();
    private final DateInput joinDateField = new DateInput();
    private final ImageInput imageField = new ImageInput();
    private final ImageInput parentImageField = new ImageInput();
    private final JRadioButton maleRadio = new JRadioButton("Male");
    private final JRadioButton femaleRadio = new JRadioButton("Female");
    private final JRadioButton firstRadio = maleRadio;
    private final JCheckBox hasNotesCheck = new JCheckBox("Notes");
    private final JCheckBox hasAttachmentCheck = new JCheckBox("Attachment");
    private final JCheckBox permanentCheck = new JCheckBox("Permanent");
    private final JLabel relationLabel = new JLabel("Spouse's Name");
    private final JLabel occupationLabel = new JLabel("Spouse's Occupation");
    private final JLabel permanentLabel = new JLabel("Permanent Address");
    private final JLabel communicationLabel = new JLabel("Communication Address");
    private final JPanel primaryPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel footerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel addressPanel = new JPanel(new GridLayout(0, 2, 5, 2));
    private final JPanel personalPanel = new JPanel(new GridLayout(0, 4, 5, 2));
    private final JPanel actionPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private long selectedDistrictId;
    private boolean busy;

    public PersonnelInfoForm() {
        super(ClientDataCache.getInstance().getFrame(), false);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        ButtonGroup gender = new ButtonGroup();
        gender.add(maleRadio);
        gender.add(femaleRadio);
        row("Employee Code", employeeCodeField, "Registration No.", admissionNoField);
        row("Name", nameField, "Id", idField);
        row("Father's Name", fatherNameField, "Father's Occupation", fatherOccupationField);
        row("Mother's Name", motherNameField, "Mother's Occupation", motherOccupationField);
        personalPanel.add(relationLabel);
        personalPanel.add(spouseNameField);
        personalPanel.add(occupationLabel);
        personalPanel.add(spouseOccupationField);
        row("Marital Status", maritalStatusCombo, "Religion", religionCombo);
        row("Quota", quotaCombo, "Category", categoryCombo);
        row("Tax Type", taxCombo, "Date of Birth", dobField);
        row("Join Date", joinDateField, "Phone", phoneField);
        row("Phone 2", phone2Field, "Fax", faxField);
        row("Fax 2", fax2Field, "Landmark", landmarkField);
        row("Annual Income", annualIncomeField, "Family Income", familyIncomeField);
        row("Other Income", otherIncomeField, "Default Address", defaultAddressField);
        row("Address", addressField, "Note", noteField);
        row("Remarks", remarkField, "Image", imageField);
        personalPanel.add(new JLabel("Parent Image"));
        personalPanel.add(parentImageField);
        JPanel gender2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        gender2.add(maleRadio);
        gender2.add(femaleRadio);
        gender2.add(hasNotesCheck);
        gender2.add(hasAttachmentCheck);
        personalPanel.add(gender2);
        presentAddressText.setEditable(false);
        permanentAddressText.setEditable(false);
        addressPanel.add(communicationLabel);
        addressPanel.add(presentAddressText);
        addressPanel.add(permanentLabel);
        addressPanel.add(permanentAddressText);
        addressPanel.add(permanentCheck);
        JPanel center = new JPanel(new BorderLayout());
        center.add(searchPanel, BorderLayout.NORTH);
        center.add(new JScrollPane(personalPanel), BorderLayout.CENTER);
        center.add(addressPanel, BorderLayout.SOUTH);
        JPanel south = new JPanel(new BorderLayout());
        south.add(footerPanel, BorderLayout.NORTH);
        south.add(actionPanel, BorderLayout.SOUTH);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(primaryPanel, BorderLayout.NORTH);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    private void row(String label1, JComponent field1, String label2, JComponent field2) {
        personalPanel.add(new JLabel(label1));
        personalPanel.add(field1);
        personalPanel.add(new JLabel(label2));
        personalPanel.add(field2);
    }

    /** A button of the form that runs the controller's action. */
    public void addAction(String label, Runnable action) {
        JButton button = new JButton(label);
        button.addActionListener(e -> action.run());
        actionPanel.add(button);
    }

    /** The title over the personal details. */
    public void setSectionTitle(String title) {
        personalPanel.setBorder(new TitledBorder(title));
    }

    /** Shows an address (present or permanent by the mode) in its line. */
    public void setAddress(AddressRecord address, String mode) {
        String text = address == null ? "" : join(address.getHouseNo(), address.getStreet(), address.getMohala(), address.getWard(), address.getPhoneNo(), address.getMobileNo(), address.getEmail());
        if ("PERMANENT_ADDRESS".equals(mode)) {
            permanentAddressText.setText(text);
        } else {
            presentAddressText.setText(text);
        }
    }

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
        for (java.awt.Component button : actionPanel.getComponents()) {
            button.setEnabled(busy);
        }
    }

    public boolean isBusy() {
        return busy;
    }

    public void setPermanentFlag(boolean permanent) {
        permanentCheck.setSelected(permanent);
    }

    public long getSelectedDistrictId() {
        return selectedDistrictId;
    }

    public void setSelectedDistrictId(long selectedDistrictId) {
        this.selectedDistrictId = selectedDistrictId;
    }

    public TextInput getNameField() { return nameField; }
    public TextInput getFatherNameField() { return fatherNameField; }
    public TextInput getMotherNameField() { return motherNameField; }
    public TextInput getSpouseNameField() { return spouseNameField; }
    public TextInput getIdField() { return idField; }
    public TextInput getEmployeeCodeField() { return employeeCodeField; }
    public TextInput getAdmissionNoField() { return admissionNoField; }
    public TextInput getAddressField() { return addressField; }
    public TextInput getDefaultAddressField() { return defaultAddressField; }
    public TextInput getLandmarkField() { return landmarkField; }
    public TextInput getPhoneField() { return phoneField; }
    public TextInput getPhone2Field() { return phone2Field; }
    public TextInput getFaxField() { return faxField; }
    public TextInput getFax2Field() { return fax2Field; }
    public TextInput getNoteField() { return noteField; }
    public TextInput getRemarkField() { return remarkField; }
    public TextInput getAnnualIncomeField() { return annualIncomeField; }
    public TextInput getFamilyIncomeField() { return familyIncomeField; }
    public TextInput getOtherIncomeField() { return otherIncomeField; }
    public ChoiceField getSpouseOccupationField() { return spouseOccupationField; }
    public ChoiceField getFatherOccupationField() { return fatherOccupationField; }
    public ChoiceField getMotherOccupationField() { return motherOccupationField; }
    public ChoiceField getMaritalStatusCombo() { return maritalStatusCombo; }
    public ChoiceField getTaxCombo() { return taxCombo; }
    public ChoiceField getQuotaCombo() { return quotaCombo; }
    public ChoiceField getReligionCombo() { return religionCombo; }
    public ChoiceField getCategoryCombo() { return categoryCombo; }
    public DateInput getDobField() { return dobField; }
    public DateInput getJoinDateField() { return joinDateField; }
    public ImageInput getImageField() { return imageField; }
    public ImageInput getParentImageField() { return parentImageField; }
    public JRadioButton getMaleRadio() { return maleRadio; }
    public JRadioButton getFemaleRadio() { return femaleRadio; }
    public JRadioButton getFirstRadio() { return firstRadio; }
    public JCheckBox getHasNotesCheck() { return hasNotesCheck; }
    public JCheckBox getHasAttachmentCheck() { return hasAttachmentCheck; }
    public JLabel getRelationLabel() { return relationLabel; }
    public JLabel getOccupationLabel() { return occupationLabel; }
    public JLabel getPermanentLabel() { return permanentLabel; }
    public JLabel getCommunicationLabel() { return communicationLabel; }
    public JPanel getPrimaryPanel() { return primaryPanel; }
    public JPanel getFooterPanel() { return footerPanel; }
    public JPanel getSearchPanel() { return searchPanel; }
    public JPanel getAddressPanel() { return addressPanel; }
    public JPanel getPersonalPanel() { return personalPanel; }
}
