/*
 * The window keeps a vector of Medication objects and rebuilds a four-column table from it on
 * every change. Add, Remove and update each refresh the table and pass the same vector to the
 * handler, which is the owner's only view of edits. rows runs in parallel to the table model: the
 * item at index i is shown in table row i, which is how clicks and Remove find their BodyPartItem.
 * Body part and medicine names are looked up in AppCache2 and PatientCache at each refresh.
 */
package com.renvirio.clinic;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.BodyPart;
import com.as.common.messages.BodyPartItem;
import com.as.common.messages.Medication;
import com.as.common.messages.Medicine;
import com.as.interfaces.WindowCallback;

/**
 * The patient's medications on the diagnose screen: one row per body part of each medication with
 * its medicine. Add asks the body parts of a new medication (named by the description field);
 * a double click on a row picks its medicine (ClinicDialog "Medicine" mode, which calls update);
 * Remove drops the row's body part. Every change is handed to the handler.
 */
public final class MedicationWindow extends JDialog {

    /**
     * Each call to create replaces this, and getInstance returns it.
     */
    private static MedicationWindow instance;

    private final Consumer<Vector> handler;
    private Vector medications = new Vector();
    private final Vector<BodyPartItem> rows = new Vector<>();
    /**
     * Cells cannot be edited, so a double click reaches the mouse listener instead of starting an
     * edit.
     */
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Medication", "Body Part", "Medicine", "Remark"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final JTextField descriptionField = new JTextField(20);

    private MedicationWindow(final Consumer<Vector> handler) {
        super(ClientDataCache.getInstance().getFrame(), "Medication", false);
        this.handler = handler;
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // No row sorter is set, so the selected view row indexes rows directly. The item
                // is handed to ClinicDialog before configure sets the "Medicine" mode.
                if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) {
                    ClinicDialog dialog = ClinicDialog.getInstance();
                    dialog.setMessage(rows.get(table.getSelectedRow()));
                    dialog.configure("Medicine");
                }
            }
        });
        JButton addButton = new JButton("Add");
        addButton.addActionListener(e -> addMedication());
        JButton removeButton = new JButton("Remove");
        removeButton.addActionListener(e -> removeRow());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new JLabel("Description"));
        buttons.add(descriptionField);
        buttons.add(addButton);
        buttons.add(removeButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(640, 400);
        // The window is 640 by 400 and centered using its size.
        setLocation(ClientUtils.centerLocation(getSize()));
    }

    /** Opens a new medication window whose changes go to the handler. */
    public static MedicationWindow create(final Consumer<Vector> handler) {
        instance = new MedicationWindow(handler);
        instance.setVisible(true);
        return instance;
    }

    /** The open medication window. */
    public static MedicationWindow getInstance(final WindowCallback callback) {
        return instance;
    }

    /** Shows (and from now on edits) these medications. */
    public void setMedications(final Vector medications) {
        // The given vector is kept, not copied, so later Add and Remove change the caller's vector
        // in place.
        this.medications = medications;
        refresh();
    }

    /** A row's item was changed (its medicine chosen): shows and hands on the medications. */
    public void update(final BodyPartItem item) {
        // The item itself is not read here; refresh reads every item's current medicine id again.
        refresh();
        handler.accept(medications);
    }

    private void addMedication() {
        // The dialog's callback gets the chosen items. An empty choice adds nothing and keeps the
        // typed description.
        new BodyPartsDialog(items -> {
            if (!items.isEmpty()) {
                Medication medication = new Medication();
                medication.setDescription(descriptionField.getText().trim());
                medication.setItems(items);
                // The handler receives the whole list, not just the new medication.
                medications.add(medication);
                descriptionField.setText("");
                refresh();
                handler.accept(medications);
            }
        });
    }

    private void removeRow() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        BodyPartItem item = rows.get(row);
        // Walking backwards lets remove(i) work without skipping the next medication. The item is
        // removed from every medication that holds it, and a medication left with no items is
        // dropped. For example, with A{p1, p2} and B{p3}, removing p3's row drops B and leaves two
        // rows.
        for (int i = medications.size() - 1; i >= 0; i--) {
            Medication medication = (Medication) medications.get(i);
            if (medication.getItems() != null && medication.getItems().remove(item) && medication.getItems().isEmpty()) {
                medications.remove(i);
            }
        }
        refresh();
        handler.accept(medications);
    }

    /**
     * The table and rows are cleared together so their indexes stay aligned.
     */
    private void refresh() {
        model.setRowCount(0);
        rows.clear();
        for (Object o : medications) {
            Medication medication = (Medication) o;
            // A medication with null items adds no rows.
            if (medication.getItems() == null) {
                continue;
            }
            for (Object i : medication.getItems()) {
                BodyPartItem item = (BodyPartItem) i;
                BodyPart part = AppCache2.getInstance().getBodyPartsById().get(item.getBodyPartId());
                Medicine medicine = PatientCache.getInstance().getMedicineCache().getById(item.getMedicineId());
                // An unknown body part or medicine id shows as an empty cell.
                model.addRow(new Object[]{medication.getDescription(), part == null ? "" : part.getName(),
                    medicine == null ? "" : medicine.getName(), item.getRemark()});
                rows.add(item);
            }
        }
    }
}
