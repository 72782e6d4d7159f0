/*
 * Shows one doctor's free slots for a day as formatted times in a modal, single-selection list.
 * setSlots stores the raw slots in PatientCache, then fills the list and a parallel vector of
 * minute values. choose reads the selected index from the list and passes the matching minutes to
 * AppointmentDialog. One instance is kept and reused, and closing the dialog only hides it.
 */
package com.renvirio.clinic;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.utils.DateTimeUtils;

/**
 * The free slots of a doctor's day (the APPOINTMENT_TIME reply). Choosing one (OK or a double
 * click) gives its time to the appointment dialog and closes the list.
 */
public final class SlotsDialog extends JDialog {

    /**
     * Created lazily by getInstance and not cleared here, so the list and its minutes stay between
     * showings.
     */
    private static SlotsDialog instance;

    private final JList<String> list = new JList<>();
    /**
     * Holds the minute values in the same order as the list rows, so a list index picks its slot's
     * minutes.
     */
    private final Vector<Integer> minutes = new Vector<>();

    private SlotsDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Available Slots", true);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double click chooses a slot; a single click just selects it.
                if (e.getClickCount() == 2) {
                    choose();
                }
            }
        });
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> choose());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Hiding rather than disposing keeps the shared instance usable.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        setSize(240, 360);
    }

    public static SlotsDialog getInstance() {
        if (instance == null) {
            instance = new SlotsDialog();
        }
        return instance;
    }

    /** Shows the doctor's free slots of the day (and keeps them for the slot check of the appointment). */
    public void setSlots(long doctorId, Date date, Vector slots) {
        PatientCache.getInstance().setSlots(doctorId, date, slots);
        // The minutes and the list are rebuilt from the same slots in one pass, which keeps their
        // indexes in step.
        minutes.clear();
        Vector<String> times = new Vector<>();
        for (Object slot : slots) {
            int time = PatientCache.slotMinutes(slot);
            minutes.add(time);
            times.add(DateTimeUtils.getInstance().formatTime(time));
        }
        list.setListData(times);
    }

    private void choose() {
        int index = list.getSelectedIndex();
        // With no selection (index -1), nothing happens and the dialog stays open.
        if (index >= 0) {
            setVisible(false);
            AppointmentDialog.getInstance().setSlotDuration(minutes.get(index));
        }
    }
}
