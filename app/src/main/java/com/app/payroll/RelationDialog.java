/*
 * Keeps one modeless relatives window whose mode is set by setListener. With a listener, the combo
 * is disabled and edits go straight into the vector passed to show. Without one, a combo choice
 * sends a request and setRelations and setEmployeeId take the reply. The table model reads the
 * relations field live, so every method that replaces or changes it fires a data change. The
 * answering flag lets setEmployeeId select an employee in the combo without that selection sending
 * another request. Closing clears the shared instance.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Employee;
import com.as.common.messages.Relation;
import com.as.common.messages.ServerRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * The relatives of an employee (name, relation, remarks). As the relation master it has an
 * employee choice: choosing one asks the server for the employee's relatives (RELATIVES), and
 * Save sends the list (DEFINE_RELATION). Opened from the personnel form it edits that form's own
 * list, and Save only closes.
 */
public final class RelationDialog extends JDialog {

    /**
     * Package-visible so PersonnelWindowHost can read it without creating a window; null once the
     * window closes.
     */
    static RelationDialog instance = null;

    /**
     * Lined up with the combo shifted by one: combo index 0 is the blank entry, so employee i sits
     * at combo index i + 1.
     */
    private final Vector<Employee> employees = new Vector<>();
    private final JComboBox<String> employeeCombo = new JComboBox<>();
    private final JTextField nameField = new JTextField(15);
    private final JTextField relationField = new JTextField(10);
    private final JTextField remarksField = new JTextField(15);
    /**
     * Holds Relation objects; getValueAt casts each element, so anything else placed here would
     * throw ClassCastException when shown.
     */
    private Vector relations = new Vector();
    /**
     * Set by a combo choice or by setEmployeeId; Save without a listener refuses to send while it
     * is null.
     */
    private Long employeeId;
    private String mode;
    private PersonnelInfoDialog listener;
    /**
     * True only while setEmployeeId changes the combo, so the combo's listener knows not to send a
     * request.
     */
    private boolean answering;
    private final AbstractTableModel model = new AbstractTableModel() {
        private final String[] columns = {"Name", "Relation", "Remarks"};

        @Override
        public int getRowCount() {
            return relations.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            Relation relation = (Relation) relations.elementAt(row);
            switch (column) {
                case 0:
                    return relation.getName();
                case 1:
                    return relation.getRelationName();
                default:
                    // Any column past 1 shows the remarks; only three columns exist.
                    return relation.getRemarks();
            }
        }
    };
    private final JTable table = new JTable(model);

    /** The open relation window, made when none is open. */
    public static RelationDialog getInstance() {
        if (instance == null) {
            instance = new RelationDialog();
        }
        return instance;
    }

    private RelationDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Relatives", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The blank first entry means no employee is chosen; requestRelatives turns it into index
        // -1 and sends nothing.
        employeeCombo.addItem("");
        for (Employee employee : ClientDataCache.getInstance().getEmployees().getItems()) {
            employees.add(employee);
            employeeCombo.addItem(employee.getName());
        }
        // JComboBox fires this on programmatic selection too, which is why setEmployeeId raises
        // the answering flag around its own selection.
        employeeCombo.addActionListener(e -> requestRelatives());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Employee"));
        top.add(employeeCombo);
        JPanel entry = new JPanel(new GridLayout(2, 3, 5, 2));
        entry.add(new JLabel("Name"));
        entry.add(new JLabel("Relation"));
        entry.add(new JLabel("Remarks"));
        entry.add(nameField);
        entry.add(relationField);
        entry.add(remarksField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton("Add");
        add.addActionListener(e -> addRelation());
        JButton delete = new JButton("Delete");
        delete.addActionListener(e -> deleteRelation());
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(add);
        buttons.add(delete);
        buttons.add(save);
        buttons.add(close);
        JPanel south = new JPanel(new BorderLayout());
        south.add(entry, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        setSize(560, 400);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /** The personnel form whose list this window edits. */
    public void setListener(PersonnelInfoDialog listener) {
        this.listener = listener;
        // requestRelatives also ignores every choice while a listener is set, so the combo cannot
        // replace the form's list.
        employeeCombo.setEnabled(listener == null);
    }

    /** Edits the given list (the personnel form's own) in place. */
    public void show(Vector relations, Object quota) {
        // No copy is made: Add and Delete change the caller's vector directly, so the form holds
        // the edits even without Save.
        this.relations = relations;
        model.fireTableDataChanged();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /** The relatives the server sent for the chosen employee. */
    public void setRelations(Vector relations, Object quota) {
        // A copy, so edits before Save do not change the reply's vector; null gives an empty
        // table.
        this.relations = relations == null ? new Vector() : new Vector(relations);
        model.fireTableDataChanged();
    }

    /** The employee of the RELATIVES reply: selected in the list, the window shown with its relatives. */
    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
        for (int i = 0; i < employees.size(); i++) {
            // The loop does not stop at a match; an id absent from the list leaves the combo as it
            // was while employeeId still changes.
            if (employees.elementAt(i).getId().equals(employeeId)) {
                answering = true;
                // Plus one skips the blank entry; e.g. the third employee (i = 2) is combo index
                // 3.
                employeeCombo.setSelectedIndex(i + 1);
                answering = false;
            }
        }
        // Shown only when hidden, so a reply for an open window does not move it back to the
        // centre.
        if (!isVisible()) {
            setLocationRelativeTo(getOwner());
            setVisible(true);
        }
    }

    private void requestRelatives() {
        // Minus one maps the combo onto the employees vector: the blank entry gives -1.
        int index = employeeCombo.getSelectedIndex() - 1;
        // Form mode, a reply-driven selection and the blank entry all stop here before anything is
        // sent.
        if (listener != null || answering || index < 0) {
            return;
        }
        employeeId = employees.elementAt(index).getId();
        ServerRequest request = new ServerRequest();
        request.setRequestType("RELATIVES");
        request.setEmployeeId(employeeId);
        request.setModuleName("PAYROLL");
        PayrollManager.getInstance().sendMessage(request);
    }

    private void addRelation() {
        // Name and relation are required; remarks may be empty and duplicates are allowed.
        if (nameField.getText().trim().isEmpty() || relationField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the name and the relation.");
            return;
        }
        Relation relation = new Relation();
        relation.setName(nameField.getText().trim());
        relation.setRelationName(relationField.getText().trim());
        relation.setRemarks(remarksField.getText().trim());
        relations.add(relation);
        model.fireTableDataChanged();
        nameField.setText("");
        relationField.setText("");
        remarksField.setText("");
    }

    private void deleteRelation() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(this, "Please Select a row First.");
            return;
        }
        // The view row is used as the vector index; the table has no sorter set, so the two match.
        relations.remove(table.getSelectedRow());
        model.fireTableDataChanged();
    }

    private void save() {
        if (listener == null) {
            if (employeeId == null) {
                MessageDialogs.showWarning(this, "Please select the employee.");
                return;
            }
            ServerRequest request = new ServerRequest();
            request.setRequestType("DEFINE_RELATION");
            request.setEmployeeId(employeeId);
            // A copy is sent so later edits in the window do not change the vector handed to the
            // request.
            request.setRecords(new Vector(relations));
            request.setModuleName("PAYROLL");
            PayrollManager.getInstance().sendMessage(request);
        }
        // Save closes in both modes; with a listener, the edits stay in the form's vector.
        dispose();
    }
}
