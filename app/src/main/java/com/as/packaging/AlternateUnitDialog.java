/*
 * Builds a dialog where the user picks an item, a type, a style and an alternate unit, enters two
 * quantities, and sees the existing packaging entries in a table. The dialog is also the table's
 * ReportTableModel: the table calls getColumnNames, getcolumnClass and getValueAt, which read the
 * shared rows Vector by index. Small listener classes keep a reference to the dialog and reach its
 * package-private fields directly, so making those fields private or renaming them breaks the
 * listeners. SaveActionListener and StyleChangeListener turn the combo's selected index into a
 * position in items, so the two must be filled in the same order.
 */
package com.as.packaging;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.Unit;
import com.as.common.messages.PackagingEntry;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Dialog for entering packaging entries that relate an item's quantity in its own unit to a
 * quantity in an alternate unit. It also serves as the ReportTableModel that supplies columns and values
 * to its own table.
 */
public class AlternateUnitDialog extends JDialog implements ReportTableModel {

    /**
     * Units from the client cache. Index i here must be the unit shown at index i of unitCombo,
     * because the listeners map a combo index back through this Vector.
     */
    Vector items;
    /**
     * Resolves an item id to its Item, both for the table's item-name column and for the item and
     * save listeners.
     */
    PackagingModule context;
    /**
     * Taken from the cache's getMenuState. It formats the type, style and quantity cells in
     * getValueAt and the default quantity in ItemChangeListener.
     */
    ValueFormatter formatter;
    /**
     * Packaging entries shown by the table. getValueAt casts each element to PackagingEntry, so
     * only such objects may be added. reloadRows clears and refills this same instance rather than
     * replacing it.
     */
    private Vector rows;
    LookupField itemPicker, styleSelector, typeSelector;
    JComboBox unitCombo;
    /**
     * Read-only field that shows the short name of the unit picked in unitCombo;
     * StyleChangeListener writes it.
     */
    JTextField itemCodeField;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel itemLabel;
    private JLabel typeLabel;
    private JLabel altUnitLabel;
    private JLabel altQtyLabel;
    private JLabel qtyLabel;
    private JLabel styleLabel;
    private JPanel formPanel;
    JLabel unitLabel;
    private DataTablePanel table;
    JTextField altQtyField;
    JTextField qtyField;

    /**
     * Creates the components, wires the listeners, lays out the form, and then loads items, types,
     * styles, units and existing entries. The client cache must already hold the frame, the units
     * list and the packaging entries.
     */
    public AlternateUnitDialog(PackagingModule context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
        formatter = ClientDataCache.getInstance().getMenuState();

        //Initialize Component
        formPanel = new JPanel();
        itemLabel = new JLabel();
        unitLabel = new JLabel();
        altUnitLabel = new JLabel();
        altQtyLabel = new JLabel();
        qtyLabel = new JLabel();
        qtyField = new JTextField();
        altQtyField = new JTextField();
        itemPicker = new LookupField();
        addButton = new JButton();
        deleteButton = new JButton();
        cancelButton = new JButton();
        itemCodeField = new JTextField();
        unitCombo = new JComboBox();
        table = new DataTablePanel();
        typeSelector = new LookupField();
        typeLabel = new JLabel();
        styleSelector = new LookupField();
        styleLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        itemLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel1.text")); // NOI18N

        unitLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.lblUnit.text")); // NOI18N

        altUnitLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel3.text")); // NOI18N

        altQtyLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel4.text")); // NOI18N

        qtyLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel5.text")); // NOI18N

        qtyField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        qtyField.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.txtIqty.text")); // NOI18N

        altQtyField.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.txtAltQty.text")); // NOI18N

        // Choosing an item updates the unit label and resets the quantity field to its default.
        itemPicker.addChangeListener(new ItemChangeListener(this));

        addButton.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.btnAdd.text")); // NOI18N
        // Add builds a PackagingEntry from the form and submits it. That listener never adds to
        // rows, so the table changes only when reloadRows runs again.
        addButton.addActionListener(new SaveActionListener(this));

        deleteButton.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteActionListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener(this));

        itemCodeField.setEditable(false);

        // Each selection change in the alternate-unit combo copies that unit's short name into
        // itemCodeField.
        unitCombo.addActionListener(new StyleChangeListener(this));

        typeSelector.addChangeListener(new TypeSelectionListener(this));

        typeLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel2.text")); // NOI18N

        styleSelector.addChangeListener(new StyleSelectionListener(this));

        styleLabel.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.jLabel6.text")); // NOI18N

        // Lays out, from top to bottom, the item row, the type and style row, the alternate-unit
        // row with Add, the table, and Delete and Cancel along the bottom. Widths are fixed
        // preferred sizes in pixels.
        GroupLayout jPanel1Layout = new GroupLayout(formPanel);
        formPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 585, GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(deleteButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cancelButton))))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                .addComponent(altUnitLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemCodeField, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(altQtyLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(altQtyField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(itemLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemPicker, GroupLayout.PREFERRED_SIZE, 418, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unitLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(qtyLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18))
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addComponent(typeLabel)
                .addGap(268, 268, 268)))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(styleLabel)
                .addGap(264, 264, 264))
                .addComponent(styleSelector, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9))))));
        // The vertical order matches those rows. Only the table stretches, from a preferred height
        // of 245 up to any spare space.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(itemLabel)
                .addComponent(itemPicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(unitLabel)
                .addComponent(qtyLabel)
                .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(typeLabel)
                .addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(styleLabel)
                .addComponent(styleSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(altUnitLabel)
                .addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(itemCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(altQtyLabel)
                .addComponent(altQtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(addButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(deleteButton))));

        // The content pane holds only formPanel at its preferred size, and any extra height stays
        // empty below it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                );

        // pack sizes the dialog from the layout's preferred sizes before any rows are loaded, so
        // the number of entries does not affect the window size.
        pack();

        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        // The table reads its column names, classes and values back through this ReportTableModel.
        table.setReport(this);
        // The table gets the same Vector that reloadRows later refills, so the table and
        // getValueAt always read one list.
        table.setRows(rows);


        //Load Items in Choice
        itemPicker.setItems(true, com.as.client.asui.common.CompletionUiManager.getInstance().getItems(0, true));

        //Load Types
        typeSelector.setChoices(com.as.client.asui.common.CompletionUiManager.getInstance().getTypes());

        //Load Styles
        styleSelector.setChoices(com.as.client.asui.common.CompletionUiManager.getInstance().getStyles());

        //Load Items in Combo Box
        loadItems();

        //Set Existing Packaging to Table
        reloadRows();
    }

    /**
     * Refills unitCombo from the cached units list in list order, which keeps each combo index
     * paired with the same index in items. When the cache returns null, items becomes null and the
     * combo keeps its old entries.
     */
    private void loadItems() {
        // items is assigned before the combo is filled. Adding the first entry to an empty combo
        // selects it and fires StyleChangeListener, which reads items at that index.
        items = ClientDataCache.getInstance().getUnitsList();
        if (items != null) {
            unitCombo.removeAllItems();
            for (int i = 0; i < items.size(); i++) {
                Unit unit = (Unit) items.elementAt(i);
                // The rename is made on the Unit object held in items, so later reads of that
                // object, such as the alternate unit taken in SaveActionListener, see the new name
                // too.
                if (unit.getId() == 21) {
                    unit.setName("Service");
                }
                unitCombo.addItem(unit.getDisplayName());
            }
        }
    }

    /**
     * Only the serial-number column, index 0, asks for a total; every other index, including
     * out-of-range ones, returns false.
     */
    @Override
    public boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {

        // There are eight headers, in the same order as the classes in getcolumnClass and the
        // cases in getValueAt. Changing one means changing those two and getVisibleColumnCount as
        // well.
        String[] columns = {"S.No.", "Item Name", "Type", "Style", "Unit", "Alt Unit", "Qty", "Alt Qty"};
        return columns;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 8;
    }

    /**
     * The index must be 0 to 7, or the array access throws ArrayIndexOutOfBoundsException. Column
     * 0 maps to the serial-number renderer class, and the two quantity columns map to BigDecimal.
     */
    @Override
    public Class getcolumnClass(int index) {
        Class<?>[] columnClass = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class,
            String.class, BigDecimal.class, BigDecimal.class};
        return columnClass[index];
    }

    /**
     * Turns one PackagingEntry into a cell, and rowIndex must lie within rows. An id of 0 means no
     * specific item or unit. For example, an entry saved when no item was found has item id 0 and
     * unit id 0. It shows "All", an empty unit, and a quantity formatted by AdcNumberFormatter
     * instead of by a conversion factor.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        PackagingEntry row = (PackagingEntry) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                // The serial number is one-based, so the first row (index 0) shows 1.
                return rowIndex + 1;
            case 1:
                if (row.getItemId() == 0) {
                    return "All";
                } else {
                    // A nonzero item id is expected to resolve through findPackageById, because
                    // getName is called on the result directly.
                    return context.findPackageById(row.getItemId()).getName();
                }
            case 2:
                return formatter.formatLong(row.getTypeId(), true);
            case 3:
                return formatter.formatLongText(row.getStyleId(), true);
            case 4:
                if (row.getUnitId() == 0) {
                    return "";
                } else {
                    // Unit ids are looked up in the cached unit map, and the value is cast to Unit
                    // before its display name is read.
                    return ((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getUnitId())).getDisplayName();
                }
            case 5:
                if (row.getAltUnitId() == 0) {
                    return "";
                } else {
                    return ((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getAltUnitId())).getDisplayName();
                }
            case 6:
                if (row.getUnitId() == 0) {
                    BigDecimal quantity = row.getQty();
                    return AdcNumberFormatter.getDefault().setAmount(quantity);
                } else {
                    // When a unit is set, formatQuantity formats the quantity with that unit's
                    // conversion factor; with unit id 0, the plain amount formatter above is used.
                    return formatter.formatQuantity(((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getUnitId())).getConversionFactor(), row.getQty());
                }
            case 7:
                if (row.getAltUnitId() == 0) {
                    BigDecimal quantity = row.getAltQty();
                    return AdcNumberFormatter.getDefault().setAmount(quantity);
                } else {
                    // The alternate quantity follows the same rule, keyed on the alternate unit
                    // id.
                    return formatter.formatQuantity(((Unit) ClientDataCache.getInstance().getUnitMap().get(row.getAltUnitId())).getConversionFactor(), row.getAltQty());
                }
            // Any column index above 7 shows an empty string.
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void setTableAttributes() {
        // Column 0 gets 45 for both width arguments, which keeps the serial-number column narrow.
        table.setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
        // The table's refresh discards the current rows and reloads every entry from the cache.
        reloadRows();
    }

    @Override
    public String getReportTitle() {
        return "Alternate Unit Relation";
    }

    @Override
    public void setValueAt(Object o, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
        
    }

    /**
     * Rebuilds rows from the cache's packaging entries. Clearing first means entries removed from
     * the cache disappear and nothing is listed twice. A null or empty list from the cache leaves
     * the table empty.
     */
    private void reloadRows() {
        
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        Vector itemRows = ClientDataCache.getInstance().getPackagingEntries();

        if (itemRows != null && !itemRows.isEmpty()) {
            rows.addAll(itemRows);
        }
        // The same Vector goes back to the table so that it picks up the new contents.
        table.setRows(rows);
        

    }

    /**
     * Clears the three pickers, selects the first alternate unit, enables every button and
     * restores both quantity fields to their bundle defaults. unitCombo must hold at least one
     * entry, because setSelectedIndex(0) on an empty combo throws IllegalArgumentException.
     */
    public final void resetForm() {

        //Reset Fields
        itemPicker.clearSelection();
        styleSelector.clearSelection();
        typeSelector.clearSelection();
        unitCombo.setSelectedIndex(0);

        //Enable/Disable Buttons
        addButton.setEnabled(true);
        cancelButton.setEnabled(true);
        deleteButton.setEnabled(true);

        qtyField.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.txtIqty.text"));
        altQtyField.setText(org.openide.util.NbBundle.getMessage(AlternateUnitDialog.class, "AlternateUnitRelation.txtAltQty.text"));
    }
}
