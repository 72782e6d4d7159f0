/*
 * A single shared Swing dialog collects a project's UID, name, description, controlling officer
 * and tenure, and sends them through the fund handler as a create or update message. getInstance
 * builds it on first need. setProject fills the form and switches it to update mode, while
 * clearForm returns it to create mode. submit checks the name, builds and sends the message, then
 * disables the button until setSubmitEnabled(true) or clearForm enables it again. close and the
 * windowClosed listener both clear the static instance, so the next getInstance builds a fresh
 * dialog.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.fund.OfficerMessage;
import com.as.common.messages.fund.ProjectInfo;
import com.as.interfaces.UiFiles.UiTextField;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Project master form. One shared dialog is reused through getInstance; it creates a project, or
 * modifies the one given to setProject, and sends it as a ProjectInfo message.
 */
public final class ProjectDialog extends JDialog {

    /**
     * Shared by all callers of getInstance; while it is non-null, that same dialog and its form
     * state are returned.
     */
    private static ProjectDialog instance;
    /**
     * Fixed at construction; later getInstance calls that pass another handler do not replace it.
     */
    private FundMessageHandler service;
    /** The project being modified; null while a new project is entered. */
    private ProjectInfo project;

    private JTextField uidField;
    private JTextField nameField;
    private JTextField descriptionField;
    private JComboBox officerCombo;
    private JTextField tenureField;
    private JButton submitButton;
    private JButton cancelButton;

    /**
     * Returns the existing dialog if there is one; the service is used only when a new dialog is
     * created.
     */
    public static ProjectDialog getInstance(FundMessageHandler service) {
        if (instance == null) {
            instance = new ProjectDialog(service);
        }
        return instance;
    }

    private ProjectDialog(FundMessageHandler service) {
        super(ClientDataCache.getInstance().getFrame());
        this.service = service;
        setTitle("Project Master");
        uidField = new UiTextField();
        nameField = new UiTextField();
        descriptionField = new UiTextField();
        officerCombo = new JComboBox();
        tenureField = new UiTextField();
        submitButton = new JButton("Submit");
        cancelButton = new JButton("Cancel");
        descriptionField.addActionListener(new ParentNoopActionListener(this));

        // Five rows of two columns; the label/field pairs below fill it row by row, so adding a
        // field also needs the row count raised.
        JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
        fields.setBorder(FundMessageHandler.createTitledBorder("Project Details"));
        fields.add(new JLabel("UID"));
        fields.add(uidField);
        fields.add(new JLabel("Project Name"));
        fields.add(nameField);
        fields.add(new JLabel("Description"));
        fields.add(descriptionField);
        fields.add(new JLabel("Controlling Officer"));
        fields.add(officerCombo);
        fields.add(new JLabel("Tenure"));
        fields.add(tenureField);
        JPanel buttons = new JPanel();
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);

        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> confirmClose());
        // windowClosed follows dispose, so clearing the instance here also covers any dispose that
        // does not go through close().
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        // Officers are loaded before pack so the combo's preferred width already reflects its
        // items.
        loadOfficers();
        pack();
        // Uses the size that pack just computed, so it must come after pack.
        setLocation(ClientUtils.centerLocation(getSize()));
    }

    /** The controlling officers of the officer cache, with an empty first choice. */
    private void loadOfficers() {
        // Rebuilt on every call, so officers added to the cache later appear the next time the
        // form is cleared; the first addItem also makes the empty entry the selection.
        officerCombo.removeAllItems();
        officerCombo.addItem("");
        for (Object name : AppCache2.getInstance().getOfficerCache().getNames()) {
            officerCombo.addItem(name);
        }
    }

    /** Fills the form with a project to modify; the next submit updates it. */
    public final void setProject(ProjectInfo project) {
        // clearForm sets project to null, so the project must be stored after it; in the reverse
        // order the next submit would create instead of update.
        clearForm();
        this.project = project;
        uidField.setText(project.getUid() == null ? "" : project.getUid().toString());
        nameField.setText(project.getProjectName());
        descriptionField.setText(project.getDescription() == null ? "" : project.getDescription().toString());
        // If the officer name is not among the combo's items, a non-editable JComboBox keeps its
        // current selection, which is the empty entry after clearForm.
        officerCombo.setSelectedItem(AppCache2.getInstance().getOfficerName(project.getControllingOfficerId()));
        tenureField.setText(project.getTenure() == null ? "" : project.getTenure().toString());
        submitButton.setText("Modify");
    }

    /** Sends CREATE_PROJECT, or UPDATE_PROJECT for the project given to setProject. */
    final void submit() {
        // Only the project name is required; on failure nothing is sent and the button stays
        // enabled.
        if (!FieldValidator.create()
                .requireNotEmpty(nameField.getText(), "Project Name Cannot be left Empty", nameField)
                .isValid()) {
            return;
        }
        // A modify starts from cloneEntry(project) and a create from an empty ProjectInfo; either
        // way the form then overwrites UID, name, description, officer and tenure.
        ProjectInfo msg = project == null ? new ProjectInfo() : (ProjectInfo) ClientUtils.cloneEntry(project);
        // Fields are trimmed and sent as empty strings when blank, never as null.
        msg.setUid(uidField.getText().trim());
        msg.setProjectName(nameField.getText().trim());
        msg.setDescription(descriptionField.getText().trim());
        // The selected name is looked up in the officer cache by key; when no officer is found the
        // message carries a null officer id.
        OfficerMessage officer = AppCache2.getInstance().getOfficerCache().getByKey((String) officerCombo.getSelectedItem());
        msg.setControllingOfficerId(officer == null ? null : officer.getId());
        msg.setTenure(tenureField.getText().trim());
        msg.setMsg_key(project == null ? "CREATE_PROJECT" : "UPDATE_PROJECT");
        msg.setModuleName("FUND");
        service.sendMessage(msg);
        // Submit stays disabled until the reply enables it again.
        setSubmitEnabled(false);
    }

    final void confirmClose() {
        // The form closes only when showConfirm returns 0; any other answer leaves it open with
        // its data.
        if (MessageDialogs.showConfirm(this, "Do you want to close this form", "Cancel") == 0) {
            close();
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /** Empties the fields; the next submit creates a new project. */
    public final void clearForm() {
        project = null;
        uidField.setText("");
        nameField.setText("");
        descriptionField.setText("");
        // Reloading also reselects the empty officer entry.
        loadOfficers();
        tenureField.setText("");
        submitButton.setText("Submit");
        setSubmitEnabled(true);
    }

    public final void close() {
        // Clearing first means a later getInstance never sees stale fields, even if the instance
        // were reused.
        clearForm();
        instance = null;
        dispose();
    }
}
