package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The user account form (a user created or modified): login, names, contacts, status and the role,
 * department, branch, company and group ids. WindowRegistry.getUserEditDialog holds the open one; when the
 * server confirms the user reply (9, mode/action "M" = modified, else created) the finance context copies
 * these fields into the cached user sessions, then switches the form out of modify mode, enables its
 * actions again and closes it; a refused reply only enables the actions again.
 */
public final class UserEditDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JTextField loginNameField = new JTextField(20);
    private final JTextField loginIdField = new JTextField(20);
    private final JPasswordField passwordField = new JPasswordField(20);
    private final JTextField userNameField = new JTextField(20);
    private final JTextField fullNameField = new JTextField(20);
    private final JTextField designationField = new JTextField(20);
    private final JTextField emailField = new JTextField(20);
    private final JTextField phoneField = new JTextField(20);
    private final JTextField mobileField = new JTextField(20);
    private final JTextField statusField = new JTextField(20);
    private final JTextField roleField = new JTextField("0", 20);
    private final JTextField departmentField = new JTextField("0", 20);
    private final JTextField branchField = new JTextField("0", 20);
    private final JTextField companyField = new JTextField("0", 20);
    private final JTextField groupField = new JTextField("0", 20);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");

    private long userId;
    private String editMode = "";
    private boolean modifyMode;

    public UserEditDialog(ClientDataCache app, boolean modal) {
        super(app.getFrame(), "User", modal);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        addField(fields, "Login Name", loginNameField);
        addField(fields, "Login Id", loginIdField);
        addField(fields, "Password", passwordField);
        addField(fields, "User Name", userNameField);
        addField(fields, "Full Name", fullNameField);
        addField(fields, "Designation", designationField);
        addField(fields, "Email", emailField);
        addField(fields, "Phone", phoneField);
        addField(fields, "Mobile", mobileField);
        addField(fields, "Status", statusField);
        addField(fields, "Role", roleField);
        addField(fields, "Department", departmentField);
        addField(fields, "Branch", branchField);
        addField(fields, "Company", companyField);
        addField(fields, "Group", groupField);
        JPanel buttons = new JPanel();
        buttons.add(submitButton);
        buttons.add(cancelButton);
        cancelButton.addActionListener(e -> dispose());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private static void addField(JPanel panel, String label, JTextField field) {
        panel.add(new JLabel(label));
        panel.add(field);
    }

    public long getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginNameField.getText().trim();
    }

    public String getLoginId() {
        return loginIdField.getText().trim();
    }

    public String getPassword() {
        return new String(passwordField.getPassword());
    }

    public String getUserName() {
        return userNameField.getText().trim();
    }

    public String getFullName() {
        return fullNameField.getText().trim();
    }

    public String getDesignation() {
        return designationField.getText().trim();
    }

    public String getEmail() {
        return emailField.getText().trim();
    }

    public String getPhone() {
        return phoneField.getText().trim();
    }

    public String getMobile() {
        return mobileField.getText().trim();
    }

    public String getUserStatus() {
        return statusField.getText().trim();
    }

    /** The edit mode ("UserTryToChangeOwnInfo" when users change their own details: role, department, branch, company and group then stay). */
    public String getEditMode() {
        return editMode;
    }

    /** = getEditMode. */
    public String getChangeMode() {
        return editMode;
    }

    /** The role id as typed (the caller parses it). */
    public String getRoleText() {
        return roleField.getText().trim();
    }

    public String getRoleIdText() {
        return getRoleText();
    }

    public String getDepartmentText() {
        return departmentField.getText().trim();
    }

    public String getBranchText() {
        return branchField.getText().trim();
    }

    public String getBranchIdText() {
        return getBranchText();
    }

    public String getCompanyText() {
        return companyField.getText().trim();
    }

    public String getCompanyIdText() {
        return getCompanyText();
    }

    public String getGroupIdText() {
        return groupField.getText().trim();
    }

    public void setModifyMode(boolean modify) {
        modifyMode = modify;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /** Enables the form's actions (submit and cancel) again after a reply. */
    public void setActionsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }
}
