package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllowanceMessage;
import com.as.common.messages.ChargeRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Entry of the payroll allowances: lists the allowances held and sends a new one to the server
 * (ALLOWANCES). The controls stay off until the reply: a created allowance is added to the list,
 * a failure turns the controls back on.
 */
public final class AllowanceEntryDialog extends JDialog {

    private static AllowanceEntryDialog instance = null;

    private final DefaultListModel<String> names = new DefaultListModel<>();
    private final JTextField nameField = new JTextField(20);
    private final JButton saveButton = new JButton("Save");
    private String moduleName = "PAYROLL";

    /** The allowance window, made when none is open. */
    public static AllowanceEntryDialog getInstance() {
        if (instance == null) {
            instance = new AllowanceEntryDialog();
        }
        return instance;
    }

    private AllowanceEntryDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Allowances", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        if (ClientDataCache.getInstance().getCharges() != null) {
            for (Object charge : ClientDataCache.getInstance().getCharges()) {
                names.addElement(((ChargeRecord) charge).getName());
            }
        }
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Allowance"));
        entry.add(nameField);
        saveButton.addActionListener(e -> save());
        entry.add(saveButton);
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        entry.add(close);
        getContentPane().add(new JScrollPane(new JList<>(names)), BorderLayout.CENTER);
        getContentPane().add(entry, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        setSize(450, 350);
    }

    /** The module the allowances are sent to. */
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setControlsEnabled(boolean enabled) {
        nameField.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    /** Lists the allowance the server created and clears the entry for the next. */
    public void addAllowance(AllowanceMessage allowance) {
        names.addElement(allowance.getName());
        nameField.setText("");
        setControlsEnabled(true);
    }

    private void save() {
        String name = nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the allowance.");
            return;
        }
        if (names.contains(name)) {
            MessageDialogs.showWarning(this, "This allowance already exists.");
            return;
        }
        AllowanceMessage allowance = new AllowanceMessage();
        allowance.setName(name);
        allowance.setRequestType("ALLOWANCES");
        allowance.setModuleName(moduleName);
        setControlsEnabled(false);
        PayrollManager.getInstance().sendMessage(allowance);
    }
}
