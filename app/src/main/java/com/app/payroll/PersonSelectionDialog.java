package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.EmployeeRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Chooses a person from the personnel records. OK hands the choice to the employee master through
 * the payroll module's action 394, which reads it with getSelection and closes this window.
 */
public final class PersonSelectionDialog extends JDialog {

    private static PersonSelectionDialog instance = null;

    private final JList<String> list = new JList<>();

    /** A new window for a request; with none, the open window (null when none is open). */
    public static PersonSelectionDialog getInstance(Message request) {
        if (request != null) {
            if (instance != null) {
                instance.dispose();
            }
            instance = new PersonSelectionDialog();
            instance.setVisible(true);
        }
        return instance;
    }

    private PersonSelectionDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Select Person", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        java.util.Vector<String> names = new java.util.Vector<>();
        for (EmployeeRecord record : PayrollCache.getInstance().getEmployeeRecords().getItems()) {
            names.add(record.getName());
        }
        list.setListData(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> PayrollManager.getInstance().invokeById(null, 394));
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(ok);
        buttons.add(close);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                if (instance == PersonSelectionDialog.this) {
                    instance = null;
                }
            }
        });
        setSize(320, 400);
        setLocationRelativeTo(getOwner());
    }

    /** The chosen personnel record; null when none is chosen. */
    public EmployeeRecord getSelection() {
        int index = list.getSelectedIndex();
        return index < 0 ? null : PayrollCache.getInstance().getEmployeeRecords().getItems().elementAt(index);
    }
}
