/*
 * Fills a combo box with the names of the employee records from the payroll cache. For the chosen
 * record it shows the name, code, gender, dates, father's name, mobile and email as labelled lines
 * in a read-only text area, refreshed on each selection.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.EmployeeRecord;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Shows the personal details of the employee chosen from the personnel records held. */
public final class EmployeeDetailDialog extends JDialog {

    private final JComboBox<String> employeeCombo = new JComboBox<>();
    private final JTextArea detailArea = new JTextArea(12, 40);

    public EmployeeDetailDialog(PayrollManager manager) {
        super(ClientDataCache.getInstance().getFrame(), "Employee Details", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        for (EmployeeRecord record : PayrollCache.getInstance().getEmployeeRecords().getItems()) {
            employeeCombo.addItem(record.getName());
        }
        employeeCombo.addActionListener(e -> showSelected());
        detailArea.setEditable(false);
        getContentPane().add(employeeCombo, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(detailArea), BorderLayout.CENTER);
        pack();
        setLocationRelativeTo(getOwner());
        // The combo selects its first added name on its own, so this call shows the first record
        // at once, or clears the area when there are no records.
        showSelected();
    }

    private void showSelected() {
        int index = employeeCombo.getSelectedIndex();
        if (index < 0) {
            detailArea.setText("");
            return;
        }
        // The combo index is used as the position in the cache's record list, so this assumes the
        // list keeps the order and size it had when the combo was filled.
        EmployeeRecord record = PayrollCache.getInstance().getEmployeeRecords().getItems().elementAt(index);
        StringBuilder text = new StringBuilder();
        line(text, "Name", record.getName());
        line(text, "Code", record.getCode());
        line(text, "Gender", record.getGender());
        line(text, "Date of Birth", record.getBirthDate() == null ? null : ClientDataCache.getInstance().getDateUtils().formatDate(record.getBirthDate()));
        line(text, "Join Date", record.getJoinDate() == null ? null : ClientDataCache.getInstance().getDateUtils().formatDate(record.getJoinDate()));
        line(text, "Father's Name", record.getFatherName());
        line(text, "Mobile", record.getMobileNo());
        line(text, "Email", record.getEmail());
        detailArea.setText(text.toString());
    }

    private static void line(StringBuilder text, String label, Object value) {
        // A null value prints as an empty text after the label; for example, a missing email gives
        // "Email: ".
        text.append(label).append(": ").append(value == null ? "" : value).append('\n');
    }
}
