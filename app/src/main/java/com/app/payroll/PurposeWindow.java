/*
 * Keeps one modeless window for application purposes. getInstance(true) creates it, reload fills
 * the list from PayrollManager.getLoanTypeNames, and Save checks the typed name and sends a
 * CREATE_LOAN_TYPE message. Nothing is added to the list here; the list changes only when reload
 * runs again. Closing the window clears the shared instance, so the next getInstance(true) builds
 * a new one.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllowanceMessage;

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
 * The application purposes (loan types): lists those held and sends a new one to the server
 * (CREATE_LOAN_TYPE); the reply adds it to the held list and reloads this window.
 */
public final class PurposeWindow extends JDialog {

    /**
     * The single shared window; null when none is open, which getInstance(false) then returns.
     */
    private static PurposeWindow instance = null;

    private final DefaultListModel<String> names = new DefaultListModel<>();
    private final JTextField nameField = new JTextField(20);
    private String reportName;

    /** The open window; a new one only when create is true. */
    public static PurposeWindow getInstance(boolean create) {
        if (instance == null && create) {
            instance = new PurposeWindow();
        }
        return instance;
    }

    private PurposeWindow() {
        super(ClientDataCache.getInstance().getFrame(), "Application Purpose", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Purpose"));
        entry.add(nameField);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        entry.add(save);
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        entry.add(close);
        getContentPane().add(new JScrollPane(new JList<>(names)), BorderLayout.CENTER);
        getContentPane().add(entry, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs after dispose, whether from Close or the title bar, so getInstance does not
                // hand back a disposed window.
                instance = null;
            }
        });
        setSize(450, 350);
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
        reload(reportName);
    }

    /** Lists the purposes held now. */
    public void reload(String reportName) {
        this.reportName = reportName;
        names.clear();
        for (String name : PayrollManager.getLoanTypeNames()) {
            names.addElement(name);
        }
        // Clears the entry field too, so a reload after a save leaves it empty.
        nameField.setText("");
    }

    private void save() {
        String name = nameField.getText().trim();
        // Blank or all-space input is refused before any request is built.
        if (name.isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the purpose.");
            return;
        }
        // The duplicate check is exact and case-sensitive against the listed names, e.g. "Car" and
        // "car" both pass.
        if (names.contains(name)) {
            MessageDialogs.showWarning(this, "This purpose already exists.");
            return;
        }
        AllowanceMessage purpose = new AllowanceMessage();
        purpose.setName(name);
        purpose.setRequestType("CREATE_LOAN_TYPE");
        purpose.setModuleName("PAYROLL");
        // The window stays open and the field keeps its text until a reload.
        PayrollManager.getInstance().sendMessage(purpose);
    }
}
