package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Qualification;
import com.as.common.messages.QualificationMessage;

/**
 * The qualification master form the finance tree opens on a qualification (action 59,
 * "UPDATE_QUALIFICATION"): the name of the qualification, sent as a QualificationMessage with the
 * mode as its key to the coordinator module (CORD), whose handler answers ADD_QUALIFICATION /
 * UPDATE_QUALIFICATION with 1178 (done) or 1179 (failed).
 */
public final class QualificationDialog extends JDialog {

    private final AppContext context;
    private final JTextField nameField = new JTextField(24);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");
    private Qualification qualification;
    private String mode = "ADD_QUALIFICATION";

    /** A new form (one per opening). */
    public static QualificationDialog create(AppContext context) {
        return new QualificationDialog(context);
    }

    private QualificationDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Qualification", true);
        this.context = context;
        JPanel fields = new JPanel(new GridLayout(1, 2, 6, 4));
        fields.setBorder(ClientDataCache.createTitledBorder("Qualification"));
        fields.add(new JLabel("Name"));
        fields.add(nameField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    /** The qualification to change; its name fills the form (null leaves the form empty). */
    public final void setQualification(Qualification qualification) {
        this.qualification = qualification;
        nameField.setText(qualification == null || qualification.getName() == null ? "" : qualification.getName());
    }

    /** ADD_QUALIFICATION or UPDATE_QUALIFICATION: the key the form's request is sent with. */
    public final void setMode(String mode) {
        this.mode = mode;
        setTitle("UPDATE_QUALIFICATION".equals(mode) ? "Qualification Modification" : "Qualification Master");
    }

    private void submit() {
        String name = nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showError(this, "Please enter qualification name");
            nameField.requestFocus();
            return;
        }
        QualificationMessage request = new QualificationMessage();
        if (qualification != null) {
            request.setId(Long.valueOf(qualification.getId()));
        }
        request.setName(name);
        request.setMsg_key(mode);
        request.setModuleName("CORD");
        ClientDataCache.getInstance().submitRequest(request);
        dispose();
    }
}
