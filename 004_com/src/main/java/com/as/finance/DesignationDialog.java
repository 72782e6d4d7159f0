package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Designation;

/**
 * The designation master: the designations the client holds (ClientDataCache.getDesignationList),
 * opened for the payroll module when payroll is enabled, else for finance (setModule).
 */
public class DesignationDialog extends JDialog {

    private final DefaultListModel<String> designations = new DefaultListModel<>();
    private String module;

    public DesignationDialog(Frame owner) {
        super(owner, false);
        getContentPane().add(new JScrollPane(new JList<>(designations)), BorderLayout.CENTER);
        setSize(320, 300);
    }

    /** "PAYROLL" or "FIN": the module the designations are kept for; lists them. */
    public void setModule(String module) {
        this.module = module;
        designations.clear();
        for (Object row : ClientDataCache.getInstance().getDesignationList()) {
            designations.addElement(((Designation) row).getName());
        }
    }
}
