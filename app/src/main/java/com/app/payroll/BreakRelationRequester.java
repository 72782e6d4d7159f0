/*
 * A non-modal dialog lists the payroll manager's break times in a combo box. On Add it sends one
 * ShiftBreakRecord per stored shift id through PayrollManager, then disposes itself. Callers get
 * it from getInstance, which also shows it, and set the request type and shift ids before Add is
 * pressed. Unless setItems is called, the shift id vector is empty and Add sends nothing. One
 * instance is kept statically and cleared when the window closes, so the next getInstance builds a
 * new dialog with a freshly loaded break list.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BreakTime;
import com.as.common.messages.ShiftBreakRecord;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Adds a break to shifts: the break is chosen from the payroll's break times, and one
 * ShiftBreakRecord per shift goes to the server under the request type (BREAK_RELATION); the
 * replies (869 added, 870 failed, 871 duplicate) are handled by PayrollManager.
 */
public final class BreakRelationRequester extends JDialog {

    private static BreakRelationRequester instance = null;

    /**
     * Holds the breaks in the same order as the combo's names, so the combo's selected index picks
     * the matching break id in send.
     */
    private final Vector<BreakTime> breaks = new Vector<>();
    private final JComboBox<String> breakCombo = new JComboBox<>();
    private String requestType;
    private Vector shiftIds = new Vector();

    /** The break choice window, shown. */
    public static BreakRelationRequester getInstance() {
        if (instance == null) {
            instance = new BreakRelationRequester();
        }
        // An existing dialog is shown again rather than rebuilt, so its breaks are those loaded
        // when it was first created.
        instance.setVisible(true);
        return instance;
    }

    private BreakRelationRequester() {
        super(ClientDataCache.getInstance().getFrame(), "Add Break", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        for (BreakTime breakTime : PayrollManager.getInstance().getBreakTimes()) {
            breaks.add(breakTime);
            breakCombo.addItem(breakTime.getName());
        }
        JPanel choice = new JPanel(new FlowLayout(FlowLayout.LEFT));
        choice.add(new JLabel("Break"));
        choice.add(breakCombo);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add");
        add.addActionListener(e -> send());
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(add);
        buttons.add(close);
        getContentPane().add(choice, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                // Clearing the static reference lets getInstance build a new dialog after dispose.
                // Add, Close and the window's close box all end in dispose.
                instance = null;
            }
        });
        pack();
        setLocationRelativeTo(getOwner());
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /** The ids of the shifts the break is added to. */
    public void setItems(Vector shiftIds) {
        this.shiftIds = shiftIds;
    }

    private void send() {
        int index = breakCombo.getSelectedIndex();
        // A negative index means no break is selected, for example when there are no break times;
        // the dialog then stays open.
        if (index < 0) {
            MessageDialogs.showWarning(this, "Please select a break.");
            return;
        }
        for (Object shiftId : shiftIds) {
            ShiftBreakRecord record = new ShiftBreakRecord();
            record.setShiftId(shiftId);
            // Every record in one Add carries the same break id and request type; only the shift
            // id differs.
            record.setBreakId(breaks.elementAt(index).getId());
            record.setMsg_key(requestType);
            record.setModuleName("PAYROLL");
            PayrollManager.getInstance().sendMessage(record);
        }
        dispose();
    }
}
