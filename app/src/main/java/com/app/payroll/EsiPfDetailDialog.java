package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Employee;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.EsiPfDetailMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The ESI insurance number and PF number of one employee. Save sends them to the server as an
 * EsiPfDetailMessage (a modification when the employee has them already); PayrollManager handles
 * the reply (994/995 created, 996/997 modified).
 */
public final class EsiPfDetailDialog extends JDialog {

    private final long employeeId;
    private final JTextField insuranceField = new JTextField(20);
    private final JTextField pfField = new JTextField(20);
    private Long detailId;
    private String mode;

    /** The dialog of an employee record (the employee master's). */
    public static EsiPfDetailDialog create(EmployeeRecord employee) {
        return new EsiPfDetailDialog(employee);
    }

    public EsiPfDetailDialog(EmployeeRecord employee) {
        this(employee.getEmployeeId(), employee.getName());
    }

    /** The dialog of a listed employee, filled with the details the session holds for it. */
    public EsiPfDetailDialog(Employee employee) {
        this(employee.getId() == null ? 0L : employee.getId(), employee.getName());
        Object held = employee.getEsiPfId() > 0 ? ClientDataCache.getInstance().getEsiPfDetails().get(employee.getEsiPfId()) : null;
        if (held instanceof EsiPfDetailMessage) {
            EsiPfDetailMessage detail = (EsiPfDetailMessage) held;
            detailId = detail.getId();
            insuranceField.setText(detail.getInsuranceNumber() == null ? "" : detail.getInsuranceNumber());
            pfField.setText(detail.getPfNumber() == null ? "" : detail.getPfNumber());
        }
    }

    private EsiPfDetailDialog(long employeeId, String name) {
        super(ClientDataCache.getInstance().getFrame(), "ESI. PF. Details : " + name, true);
        this.employeeId = employeeId;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.add(new JLabel("ESI Insurance No."));
        fields.add(insuranceField);
        fields.add(new JLabel("PF No."));
        fields.add(pfField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(save);
        buttons.add(close);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(420, 140);
    }

    /** The form the dialog serves (the employee master opens it as "ALLOCATE_DEP"). */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /** Fills the fields with details the caller holds. */
    public void setEsiPfDetails(EsiPfDetailMessage details) {
        if (details != null) {
            detailId = details.getId();
            insuranceField.setText(details.getInsuranceNumber() == null ? "" : details.getInsuranceNumber().toString());
            pfField.setText(details.getPfNumber() == null ? "" : details.getPfNumber().toString());
        }
    }

    private void save() {
        if (insuranceField.getText().trim().isEmpty() && pfField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the ESI or PF number.");
            return;
        }
        EsiPfDetailMessage detail = new EsiPfDetailMessage();
        detail.setId(detailId);
        detail.setModifyRequest(detailId != null);
        detail.setEmployeeId(employeeId);
        detail.setInsuranceNumber(insuranceField.getText().trim());
        detail.setPfNumber(pfField.getText().trim());
        detail.setModuleName("PAYROLL");
        PayrollManager.getInstance().sendMessage(detail);
        dispose();
    }
}
