/*
 * Edits a person's attribute entries in a modeless dialog. setAttributes loads a private copy into
 * the table, Add and Delete change that copy, and OK passes it to the listener's setAttributes
 * before closing. Closing through OK or Close also tells PersonnelWindowHost to drop its
 * reference, so the next getPersonnelSelector(true) builds a fresh window. The table model reads
 * the attributes field on every call, so replacing that field and firing a data change is enough
 * to refresh the view.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AttributeEntry;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * The other details of a person (attribute entries: a type number and its value) for the
 * personnel form; OK hands the edited list back (setAttributes).
 */
public final class PersonnelSelector extends JDialog {

    private PersonnelInfoDialog listener;
    private String mode;
    /**
     * Starts empty so the table can render before setAttributes runs; setAttributes replaces it,
     * and Add and Delete change it in place.
     */
    private Vector<AttributeEntry> attributes = new Vector<>();
    private final JTextField typeField = new JTextField(5);
    private final JTextField valueField = new JTextField(20);
    private final AbstractTableModel model = new AbstractTableModel() {
        @Override
        public int getRowCount() {
            return attributes.size();
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            return column == 0 ? "Type" : "Value";
        }

        @Override
        public Object getValueAt(int row, int column) {
            AttributeEntry entry = attributes.elementAt(row);
            // Column 0 shows the numeric type id and column 1 the text value.
            return column == 0 ? entry.getTypeId() : entry.getValue();
        }
    };
    private final JTable table = new JTable(model);

    PersonnelSelector() {
        super(ClientDataCache.getInstance().getFrame(), "Other Details", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Type"));
        entry.add(typeField);
        entry.add(new JLabel("Value"));
        entry.add(valueField);
        JButton add = new JButton("Add");
        add.addActionListener(e -> addEntry());
        entry.add(add);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton delete = new JButton("Delete");
        delete.addActionListener(e -> {
            // With nothing selected getSelectedRow gives -1, and Delete does nothing.
            if (table.getSelectedRow() >= 0) {
                attributes.remove(table.getSelectedRow());
                model.fireTableDataChanged();
            }
        });
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            if (listener != null) {
                // The listener gets the same vector this dialog edits; with no listener set, the
                // edits are dropped when the window closes.
                listener.setAttributes(attributes);
            }
            close();
        });
        JButton cancel = new JButton("Close");
        cancel.addActionListener(e -> close());
        buttons.add(delete);
        buttons.add(ok);
        buttons.add(cancel);
        JPanel south = new JPanel(new BorderLayout());
        south.add(entry, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(460, 320);
    }

    public void setListener(PersonnelInfoDialog listener) {
        this.listener = listener;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /** Edits a copy of the person's entries. */
    public void setAttributes(Vector<AttributeEntry> attributes) {
        // Copying keeps the caller's vector untouched until OK; null input starts an empty list.
        this.attributes = attributes == null ? new Vector<>() : new Vector<>(attributes);
        model.fireTableDataChanged();
    }

    private void addEntry() {
        long type;
        try {
            // The type must parse as a long after trimming, e.g. " 12 " gives 12; "abc" or an
            // empty field shows a warning and adds nothing.
            type = Long.parseLong(typeField.getText().trim());
        } catch (NumberFormatException ex) {
            MessageDialogs.showWarning(this, "Please enter the type as a number.");
            return;
        }
        AttributeEntry entry = new AttributeEntry();
        entry.setTypeId(type);
        entry.setValue(valueField.getText().trim());
        // Duplicate types are not checked, and an empty value is accepted.
        attributes.add(entry);
        model.fireTableDataChanged();
        typeField.setText("");
        valueField.setText("");
    }

    /** Closes the window; the host makes a new one next time. */
    public void close() {
        dispose();
        // The release lets the host build a new dialog on its next request instead of returning
        // this disposed one.
        PersonnelWindowHost.getInstance().releasePersonnelSelector(this);
    }
}
