/*
 * Keeps one agency form at a time in a static instance. getInstance creates it lazily, and close
 * or windowClosed clear it, so the next call builds a fresh dialog. applyMode sets the mode and
 * shows the form. For an edit, setAgency must come before applyMode, and open must not follow
 * setAgency, because open clears the stored agency. Submit sends the message through
 * FundMessageHandler and disables itself. setSubmitEnabled(true) or clearForm enables it again.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.fund.AgencyMessage;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.UiTextField;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Agency master form. One shared dialog; applyMode("CREATE_AGENCY") enters a new agency,
 * applyMode("MODIFY_AGENCY") edits the one given to setAgency. The type is chosen from the types
 * of the cached agencies or typed in.
 */
public final class AgencyDialog extends JDialog {

    /**
     * Set to null by close and by windowClosed, which makes the next getInstance build a new
     * dialog.
     */
    private static AgencyDialog instance;
    private String mode;
    private AgencyMessage agency;

    private JTextField nameField;
    private JComboBox typeCombo;
    private JButton submitButton;
    private JButton cancelButton;

    public static AgencyDialog getInstance() {
        if (instance == null) {
            instance = new AgencyDialog();
        }
        return instance;
    }

    /**
     * Built with the owner-only JDialog constructor, so the dialog is non-modal. applyMode's
     * setVisible returns at once and the caller carries on.
     */
    private AgencyDialog() {
        super(ClientDataCache.getInstance().getFrame());
        nameField = new UiTextField();
        typeCombo = new JComboBox();
        typeCombo.setEditable(true);
        submitButton = new JButton("Submit");
        cancelButton = new JButton("Cancel");

        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.setBorder(FundMessageHandler.createTitledBorder("Agency Details"));
        fields.add(new JLabel("Agency Name"));
        fields.add(nameField);
        fields.add(new JLabel("Type"));
        fields.add(typeCombo);
        JPanel buttons = new JPanel();
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);

        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> confirmClose());
        // windowClosed fires only after dispose. The title-bar close button just hides a JDialog
        // by default, so that path keeps the instance and whatever was typed.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        loadTypes();
        pack();
        // pack runs first so getSize returns the laid-out size that centerLocation centers.
        setLocation(ClientUtils.centerLocation(getSize()));
    }

    /** The distinct types of the cached agencies. */
    private void loadTypes() {
        typeCombo.removeAllItems();
        // Keeps the first occurrence of each non-empty type in cache order. For cached types "A",
        // "", "A", "B", the combo gets A, then B.
        for (Object row : AppCache.getInstance().getFundTypes().getAll()) {
            String type = StringUtils.toText(((AgencyMessage) row).getType());
            if (!type.isEmpty() && ((javax.swing.DefaultComboBoxModel) typeCombo.getModel()).getIndexOf(type) < 0) {
                typeCombo.addItem(type);
            }
        }
        // An empty selection leaves the editor blank instead of showing the first type added to
        // the list.
        typeCombo.setSelectedItem("");
    }

    /** Opens an empty form in the given mode. */
    public final void open(String mode) {
        // Clearing first drops any stored agency and reloads the types, so open always starts from
        // a blank form.
        clearForm();
        applyMode(mode);
    }

    /** The agency the next MODIFY_AGENCY submit updates. */
    public final void setAgency(AgencyMessage agency) {
        this.agency = agency;
        nameField.setText(agency.getAgencyName());
        typeCombo.setSelectedItem(StringUtils.toText(agency.getType()));
    }

    /** Sets the form's mode and shows it. */
    public final void applyMode(String mode) {
        this.mode = mode;
        if ("MODIFY_AGENCY".equals(mode)) {
            setTitle("Modify Agency");
            submitButton.setText("Modify");
        } else {
            setTitle("Create Agency");
            submitButton.setText("Submit");
        }
        setVisible(true);
    }

    /** Sends CREATE_AGENCY, or UPDATE_AGENCY in MODIFY_AGENCY mode. */
    final void submit() {
        if (!FieldValidator.create()
                .requireNotEmpty(nameField.getText(), "Agency Name Cannot be left Empty", nameField)
                .isValid()) {
            return;
        }
        // MODIFY_AGENCY mode with no stored agency falls back to a new message, which is sent as
        // CREATE_AGENCY.
        boolean modify = "MODIFY_AGENCY".equals(mode) && agency != null;
        AgencyMessage msg = modify ? (AgencyMessage) ClientUtils.cloneEntry(agency) : new AgencyMessage();
        msg.setAgencyName(nameField.getText().trim());
        // the type as typed: the editable combo takes its editor's text as its item only on Enter
        Object type = typeCombo.getEditor().getItem();
        // A null editor item becomes an empty type. Otherwise the text is trimmed, so " Govt " is
        // sent as "Govt".
        msg.setType(type == null ? "" : type.toString().trim());
        msg.setMsg_key(modify ? "UPDATE_AGENCY" : "CREATE_AGENCY");
        msg.setModuleName("FUND");
        FundMessageHandler.getInstance().sendMessage(msg);
        // Submit stays disabled until the reply enables it again.
        setSubmitEnabled(false);
    }

    final void confirmClose() {
        // close runs only when showConfirm returns 0. Any other result leaves the form open with
        // its contents.
        if (MessageDialogs.showConfirm(this, "Do you want to close this form", "Cancel") == 0) {
            close();
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public final void clearForm() {
        // The stored agency is reset here too, so a later submit in MODIFY_AGENCY mode sends
        // CREATE_AGENCY until setAgency is called again.
        agency = null;
        nameField.setText("");
        loadTypes();
        setSubmitEnabled(true);
    }

    public final void close() {
        // instance is cleared before dispose, so a later getInstance builds a new dialog. dispose
        // also fires windowClosed, which clears it once more to the same null.
        clearForm();
        instance = null;
        dispose();
    }
}
