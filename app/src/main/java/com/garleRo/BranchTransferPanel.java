/*
 * Keeps the item lines twice, in the same order: `lines` holds the TransferItem objects sent to
 * the server, and `lineModel` holds the rows shown in the table. Add fills both, and resetFields
 * clears both. The constructor builds and wires the components, fills the branch and item lookups
 * from ClientDataCache, then clears the slip. Focus-lost handlers check branch names as the user
 * leaves each field. Submit checks everything again by looking the names up, so it does not rely
 * on those earlier checks.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.TransferItem;
import com.as.common.messages.Item;
import com.as.common.messages.TransferSlip;
import com.as.common.messages.TransferSlipRequest;
import com.as.common.messages.WarehouseMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Branch transfer slip entry: from and to branch, document number and date, reference number and
 * date, and the item lines. Submit sends the slip as a TransferSlipRequest through the branch
 * module; each field's Enter moves on to the next one.
 */
public final class BranchTransferPanel extends JPanel {

    /**
     * Used only by the Close button to close the containing window.
     */
    private final BranchTransferTopComponent owner;
    final LookupField fromBranchCS = new LookupField();
    final LookupField toBranchCS = new LookupField();
    final JTextField docNoCS = new JTextField(12);
    final DateField docDateCS = new DateField();
    final JTextField refNoCS = new JTextField(12);
    final DateField refDateCS = new DateField();
    final LookupField itemCS = new LookupField();
    final JTextField quantityField = new JTextField(8);
    final JTextField remarksField = new JTextField(20);
    private final JButton addButton = new JButton("Add");
    private final JButton submitButton = new JButton("Submit");
    private final JButton closeButton = new JButton("Close");
    /**
     * Cells are read-only, so the table can't drift from `lines`; rows change only through addLine
     * and resetFields.
     */
    private final DefaultTableModel lineModel = new DefaultTableModel(new Object[] {"Item", "Quantity"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    /**
     * The lines of the slip being built; submit copies this list into the slip.
     */
    private final Vector<TransferItem> lines = new Vector<TransferItem>();

    /**
     * initComponents must run first, because the reload and reset calls fill components it creates
     * and wires. resetFields(false) then leaves both dates at today and every entry control
     * enabled.
     */
    public BranchTransferPanel(BranchTransferTopComponent owner) {
        this.owner = owner;
        initComponents();
        reloadBranches();
        reloadItems();
        resetFields(false);
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        JPanel header = new JPanel(new GridLayout(0, 4, 5, 5));
        header.add(new JLabel("From Branch"));
        header.add(fromBranchCS);
        header.add(new JLabel("To Branch"));
        header.add(toBranchCS);
        header.add(new JLabel("Doc No."));
        header.add(docNoCS);
        header.add(new JLabel("Doc Date"));
        header.add(docDateCS);
        header.add(new JLabel("Ref No."));
        header.add(refNoCS);
        header.add(new JLabel("Ref Date"));
        header.add(refDateCS);
        header.add(new JLabel("Item"));
        header.add(itemCS);
        header.add(new JLabel("Quantity"));
        header.add(quantityField);
        header.add(new JLabel("Remarks"));
        header.add(remarksField);
        header.add(new JLabel());
        header.add(addButton);
        add(header, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(lineModel)), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        add(buttons, BorderLayout.SOUTH);

        // Each field gets its own listener object that holds this panel.
        fromBranchCS.addActionListener(new PrimaryActionListener(this));
        fromBranchCS.addFocusListener(new PrimaryFocusListener(this));
        toBranchCS.addActionListener(new SecondaryActionListener(this));
        toBranchCS.addFocusListener(new SecondaryFocusListener(this));
        docNoCS.addActionListener(new TertiaryActionListener(this));
        docNoCS.addFocusListener(new TertiaryFocusListener(this));
        docDateCS.textField.addActionListener(new QuaternaryActionListener(this));
        docDateCS.textField.addFocusListener(new QuaternaryFocusListener(this));
        refNoCS.addActionListener(new SenaryActionListener(this));
        refNoCS.addFocusListener(new FifthFocusListener(this));
        refDateCS.textField.addActionListener(new QuinaryActionListener(this));
        itemCS.addActionListener(new IdleActionListenerA(this));
        quantityField.addActionListener(new IdleActionListenerB(this));
        remarksField.addActionListener(new NoOpActionListener(this));
        // Add and Close share one listener class, so the action command is what lets handleAction
        // tell them apart; Submit has its own listener.
        addButton.setActionCommand("Add");
        addButton.addActionListener(new DelegatingActionListener(this));
        closeButton.setActionCommand("Close");
        closeButton.addActionListener(new DelegatingActionListener(this));
        submitButton.addActionListener(new BranchTransferActionListener(this));
    }

    /** Submit button: checks the slip and sends it. */
    static void handleSubmit(BranchTransferPanel panel, ActionEvent e) {
        panel.submit();
    }

    /** Add and Close buttons, by action command. */
    static void handleAction(BranchTransferPanel panel, ActionEvent e) {
        // Any other command is ignored.
        if ("Add".equals(e.getActionCommand())) {
            panel.addLine();
        } else if ("Close".equals(e.getActionCommand())) {
            panel.owner.close();
        }
    }

    /**
     * Enter only moves focus; the branch name is checked when the field loses focus.
     */
    void fromBranchCS(ActionEvent evt) {
        toBranchCS.requestFocus();
    }

    void fromBranchCSFocusGained(FocusEvent evt) {
        fromBranchCS.selectAll();
    }

    /**
     * An unknown name is cleared with a warning, and an empty name is left alone.
     */
    void fromBranchCSFocusLost(FocusEvent evt) {
        checkBranch(fromBranchCS);
    }

    void toBranchCSActionPerformed(ActionEvent evt) {
        docNoCS.requestFocus();
    }

    void totbranchCSFocusGained(FocusEvent evt) {
        toBranchCS.selectAll();
    }

    void toBranchCSFocusLost(FocusEvent evt) {
        // Compares trimmed text without case, so "Main" against " main" counts as the same branch
        // and clears the To field. The From field is not rechecked here.
        if (checkBranch(toBranchCS) && toBranchCS.getText().trim().equalsIgnoreCase(fromBranchCS.getText().trim())
                && !toBranchCS.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "From and To branch cannot be same");
            toBranchCS.setText("");
        }
    }

    void docNoCSActionPerformed(ActionEvent evt) {
        docDateCS.requestFocus();
    }

    void docNoCSFocusGained(FocusEvent evt) {
        docNoCS.selectAll();
    }

    void docDateCSActionPerformed(ActionEvent evt) {
        refNoCS.requestFocus();
    }

    void docDateCSFocusGained(FocusEvent evt) {
        docDateCS.textField.selectAll();
    }

    void docDateCSFocusLost(FocusEvent evt) {
        // A null date, such as a cleared field, falls back to today so the slip always has a
        // document date.
        if (docDateCS.getDate() == null) {
            docDateCS.setDate(new Date());
        }
    }

    void refNoCSActionPerformed(ActionEvent evt) {
        refDateCS.requestFocus();
    }

    void refNoCSFocusGained(FocusEvent evt) {
        refNoCS.selectAll();
    }

    void refNoCSFocusLost(FocusEvent evt) {
        // Trimming here means the reference number is stored without surrounding spaces even
        // before submit trims it again.
        refNoCS.setText(refNoCS.getText().trim());
    }

    void refDateCSActionPerformed(ActionEvent evt) {
        itemCS.requestFocus();
    }

    /** Branch names are the branches' warehouses. */
    private void reloadBranches() {
        // Branch names are the warehouse names, sorted. The To field gets its own copy of the
        // list, so the two lookups do not share one list object.
        ArrayList<String> names = new ArrayList<String>();
        for (Object o : ClientDataCache.getInstance().getWarehouseList()) {
            names.add(((WarehouseMessage) o).getWarehouseName());
        }
        Collections.sort(names);
        fromBranchCS.setItems(names);
        toBranchCS.setItems(new ArrayList<String>(names));
    }

    /** Reloads the item names after an item changes. */
    public void reloadItems() {
        // The item names offered are the keys of the by-code map, which is the same map and key
        // that addLine looks the typed text up in.
        ArrayList<String> names = new ArrayList<String>(ClientDataCache.getInstance().getItemsByCode().keySet());
        Collections.sort(names);
        itemCS.setItems(names);
    }

    /** Locks the item entry (a client tax master change). */
    public void lockItemFields() {
        // Only the item entry and Add are disabled; Submit stays usable for lines already added.
        // resetFields turns these controls back on.
        itemCS.setEnabled(false);
        quantityField.setEnabled(false);
        addButton.setEnabled(false);
    }

    /** Clears the slip; keepBranches keeps the two branch fields. */
    public void resetFields(boolean keepBranches) {
        if (!keepBranches) {
            fromBranchCS.setText("");
            toBranchCS.setText("");
        }
        // Document fields and lines are cleared whether or not the branches are kept.
        docNoCS.setText("");
        refNoCS.setText("");
        docDateCS.setDate(new Date());
        refDateCS.setDate(new Date());
        itemCS.setText("");
        quantityField.setText("");
        remarksField.setText("");
        itemCS.setEnabled(true);
        quantityField.setEnabled(true);
        addButton.setEnabled(true);
        // Undoes the disabling done in submit.
        submitButton.setEnabled(true);
        // Both the list and the table rows are cleared together so they stay in step.
        lines.clear();
        lineModel.setRowCount(0);
    }

    /**
     * Returns false without a message for an empty field. For an unknown name it warns, clears the
     * field and returns false. It returns true only when the name matches a warehouse.
     */
    private boolean checkBranch(LookupField field) {
        String name = field.getText().trim();
        if (name.isEmpty()) {
            return false;
        }
        if (findBranch(name) == null) {
            MessageDialogs.showWarning(this, "Branch not found: " + name);
            field.setText("");
            return false;
        }
        return true;
    }

    /**
     * Linear, case-insensitive search that returns the first matching warehouse, or null if none
     * matches.
     */
    private WarehouseMessage findBranch(String name) {
        for (Object o : ClientDataCache.getInstance().getWarehouseList()) {
            WarehouseMessage w = (WarehouseMessage) o;
            if (name.equalsIgnoreCase(w.getWarehouseName())) {
                return w;
            }
        }
        return null;
    }

    private void addLine() {
        // The trimmed text must equal a key of the by-code map. Anything else, including empty
        // text, gives null and a warning.
        Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCS.getText().trim());
        if (item == null) {
            MessageDialogs.showWarning(this, "Select an item");
            itemCS.requestFocus();
            return;
        }
        BigDecimal quantity;
        // Text that does not parse, including an empty field, becomes zero, so it gets the same
        // warning as zero or a negative number. For example, "abc" becomes 0 and is rejected, "-2"
        // is rejected, and "1.5" is accepted.
        try {
            quantity = new BigDecimal(quantityField.getText().trim());
        } catch (NumberFormatException e) {
            quantity = BigDecimal.ZERO;
        }
        if (quantity.signum() <= 0) {
            MessageDialogs.showWarning(this, "Enter the quantity");
            quantityField.requestFocus();
            return;
        }
        TransferItem line = new TransferItem();
        line.setItemId(item.getId());
        line.setQuantity(quantity);
        lines.add(line);
        // The table row shows the item's name, while the line stores the item's id. The item and
        // quantity fields are then cleared so the next line can be typed.
        lineModel.addRow(new Object[] {item.getName(), quantity});
        itemCS.setText("");
        quantityField.setText("");
        itemCS.requestFocus();
    }

    private void submit() {
        // The checks run in order (both branches found, branches different, at least one line),
        // and each failure warns, moves focus and returns before anything is sent.
        WarehouseMessage from = findBranch(fromBranchCS.getText().trim());
        WarehouseMessage to = findBranch(toBranchCS.getText().trim());
        if (from == null || to == null) {
            MessageDialogs.showWarning(this, "Select both branches");
            fromBranchCS.requestFocus();
            return;
        }
        // Compares ids rather than names. Because findBranch matches without case, names differing
        // only in case resolve to the same warehouse and are caught here.
        if (from.getWarehouseId() == to.getWarehouseId()) {
            MessageDialogs.showWarning(this, "From and To branch cannot be same");
            toBranchCS.requestFocus();
            return;
        }
        if (lines.isEmpty()) {
            MessageDialogs.showWarning(this, "Add at least one item");
            itemCS.requestFocus();
            return;
        }
        TransferSlip slip = new TransferSlip();
        slip.setFromShelfId(from.getWarehouseId());
        slip.setToShelfId(to.getWarehouseId());
        // Document and reference numbers may be empty; nothing here requires them.
        slip.setSlipNo(docNoCS.getText().trim());
        slip.setSlipDate(docDateCS.getDate());
        slip.setGrNo(refNoCS.getText().trim());
        // The list is copied so that resetFields clearing `lines` below does not empty the slip's
        // own item list.
        slip.setItems(new Vector<TransferItem>(lines));
        Vector<TransferSlip> slips = new Vector<TransferSlip>();
        slips.add(slip);
        TransferSlipRequest request = new TransferSlipRequest();
        request.setSlips(slips);
        submitButton.setEnabled(false);
        BranchMessageHandler.getInstance().sendMessage(request);
        // Keeps both branches for the next slip, clears the rest, and turns Submit back on.
        resetFields(true);
    }
}
