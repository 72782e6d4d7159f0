package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Designation;
import com.as.common.messages.DesignationMessage;
import com.as.interfaces.DesignationListener;

/**
 * The designation master: a new designation's name is sent as a DesignationMessage for the module
 * set by setModule (PAYROLL when payroll is enabled, else FIN); below, the designations the client
 * holds (ClientDataCache.getDesignationList), listed again when a designation is entered.
 */
public class DesignationDialog extends JDialog implements DesignationListener {

    private final DefaultListModel<String> designations = new DefaultListModel<>();
    private final JTextField nameField = new JTextField(20);
    private String module;

    public DesignationDialog(Frame owner) {
        super(owner, false);
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Designation"));
        entry.add(nameField);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        nameField.addActionListener(e -> save());
        entry.add(save);
        getContentPane().add(entry, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JList<>(designations)), BorderLayout.CENTER);
        setSize(420, 320);
        ClientDataCache.getInstance().getDesignationListeners().put(this, this);
    }

    /** "PAYROLL" or "FIN": the module the designations are kept for; lists them. */
    public void setModule(String module) {
        this.module = module;
        listDesignations();
    }

    private void listDesignations() {
        designations.clear();
        for (Object row : ClientDataCache.getInstance().getDesignationList()) {
            designations.addElement(((Designation) row).getName());
        }
    }

    /** Sends the typed name as a new designation of the module. */
    void save() {
        String name = nameField.getText().trim();
        if (name.isEmpty()) {
            return;
        }
        DesignationMessage message = new DesignationMessage();
        message.setName(name);
        message.setModuleName(module);
        ClientDataCache.getInstance().sendRequest(message);
    }

    @Override
    public void designationEnterSuccessfully(Designation record) {
        nameField.setText("");
        listDesignations();
    }

    @Override
    public void designationEnterFailed(Designation record) {
        MessageDialogs.showError(this, record.getFailMessage());
    }
}
