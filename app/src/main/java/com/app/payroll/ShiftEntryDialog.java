/*
 * Collects a shift name and H:mm start and end times in a modeless dialog. It rejects blank names,
 * names already in the manager's shift map and unreadable times. Otherwise it sends one
 * ShiftRecord, with minute-of-day times and a duration, through the manager and closes. toMinutes
 * parses the times and is static, so it needs no dialog instance.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ShiftRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Entry of a new shift: its name and its start and end time (H:mm). The shift goes to the server
 * as a ShiftRecord whose start and end are minutes of the day; the reply (826 added, 824 failed)
 * is handled by PayrollManager.
 */
public final class ShiftEntryDialog extends JDialog {

    private final PayrollManager manager;
    private final JTextField nameField = new JTextField(15);
    private final JTextField startField = new JTextField(6);
    private final JTextField endField = new JTextField(6);

    /**
     * Modeless, so the owner frame stays usable while it is open; closing disposes it, as Save
     * does after sending.
     */
    ShiftEntryDialog(PayrollManager manager) {
        super(ClientDataCache.getInstance().getFrame(), "Shift Schedule", false);
        this.manager = manager;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
        fields.add(new JLabel("Shift Name"));
        fields.add(nameField);
        fields.add(new JLabel("Start Time (H:mm)"));
        fields.add(startField);
        fields.add(new JLabel("End Time (H:mm)"));
        fields.add(endField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(save);
        buttons.add(close);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(380, 170);
    }

    /** Minutes of the day of "H:mm", or -1 when the text is no time. */
    static long toMinutes(String text) {
        // Example: "7:30" gives 450, and "7" or "7:" gives 420 because split drops a trailing
        // empty part. "24:00" and "7:30:00" give -1, and "" or ":30" fail parseInt and also give
        // -1.
        String[] parts = text.trim().split(":");
        try {
            int hours = Integer.parseInt(parts[0].trim());
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            if (parts.length > 2 || hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
                return -1;
            }
            return hours * 60L + minutes;
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    private void save() {
        String name = nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the shift name.");
            return;
        }
        // The trimmed name is what gets looked up, so " Night " counts as Night.
        if (manager.getShiftsByName().containsKey(name)) {
            MessageDialogs.showWarning(this, "This shift already exists.");
            return;
        }
        long start = toMinutes(startField.getText());
        long end = toMinutes(endField.getText());
        if (start < 0 || end < 0) {
            MessageDialogs.showWarning(this, "Please enter the times as H:mm.");
            return;
        }
        ShiftRecord shift = new ShiftRecord();
        shift.setName(name);
        shift.setStartTime(start);
        shift.setEndTime(end);
        // a shift ending before it starts runs past midnight
        shift.setDurationMinutes(end >= start ? end - start : end + 1440 - start);
        shift.setModuleName("PAYROLL");
        // Dispose follows the send at once; the dialog never waits for the server's reply.
        manager.sendMessage(shift);
        dispose();
    }
}
