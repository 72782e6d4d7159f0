/*
 * Builds a dialog where the user picks an item, then adds, deletes and submits constituent rows
 * for it. All rows live in the shared rows vector. The listener classes change that vector through
 * package-visible fields and then push it to itemTable, while the dialog itself serves as the
 * table model and reads each StockEntry by row index. Choosing an item fires
 * ItemSelectionListener2, which reloads the rows and fills the constituent choices. Add, Delete,
 * Submit and Close each have a button listener, and there is a Ctrl keystroke for each one. The
 * dialog registers with its owner as a FormResetListener, so resetForm returns it to its start
 * state.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.common.StockEntry;
import com.as.interfaces.FormResetListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class AllocationDialog2 extends JDialog implements ReportTableModel, FormResetListener {

    /**
     * Supplies the parent frame, the formatter, product lookups by name and by id, the item list
     * and message sending, which the dialog and all its listeners use.
     */
    JewelMessageHandler owner;
    ValueFormatter amountFormatter;
    /**
     * Entries shown in itemTable in order; index i here is table row i, so getValueAt and the
     * delete listeners depend on every change being followed by setRows.
     */
    Vector rows;
    /**
     * Choices are set only once an item is picked, and never include that item's own name.
     */
    LookupField constituentField;
    LookupField itemField;
    /**
     * The add listeners read its text and build an entry only while it reads "Add".
     */
    JButton addButton;
    private JButton closeButton;
    JButton deleteButton;
    JButton submitButton;
    /**
     * Read by the add listeners into each new entry's flexible-rate flag.
     */
    JCheckBox flexibleCheckBox;
    private JLabel itemLabel;
    private JLabel constituentLabel;
    private JLabel descriptionLabel;
    private JLabel makeLabel;
    private JLabel makingLabel;
    private JLabel polishLabel;
    private JLabel rateLabel;
    private JPanel formPanel;
    /**
     * Displays rows through this dialog's table-model methods; its selected row index is used
     * directly as the index into rows when deleting.
     */
    DataTablePanel itemTable;
    JTextField descriptionField;
    /**
     * Parsed and rounded into the making amount of each added entry.
     */
    JTextField makingField;
    JTextField polishField;

    /**
     * The whole form is built here. Its order matters: rows exist and the model is attached before
     * the shortcuts are registered and the item choices are loaded.
     */
    public AllocationDialog2(JewelMessageHandler owner) {
        super(owner.getFrame());
        this.owner = owner;
        // Registers this dialog as a FormResetListener with the owner; resetForm below is what
        // then clears it.
        this.owner.addListener(this);

        amountFormatter = owner.getFormatter();

        formPanel = new JPanel();
        itemLabel = new JLabel();
        itemField = new LookupField();
        constituentLabel = new JLabel();
        constituentField = new LookupField();
        descriptionField = new JTextField();
        descriptionLabel = new JLabel();
        itemTable = new DataTablePanel();
        closeButton = new JButton();
        submitButton = new JButton();
        addButton = new JButton();
        deleteButton = new JButton();
        flexibleCheckBox = new JCheckBox();
        makeLabel = new JLabel();
        makingField = new JTextField();
        makingLabel = new JLabel();
        polishField = new JTextField();
        polishLabel = new JLabel();
        rateLabel = new JLabel();

        // Closing from the window frame disposes the dialog without the confirmation or clearForm
        // that the Close button and Ctrl+W perform.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // The title and label texts come from the NetBeans resource bundle by key, so wording
        // changes belong in the bundle, not here.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        itemLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel1.text")); // NOI18N

        // Picking an item reloads rows, the description and the constituent choices through
        // ItemSelectionListener2.
        itemField.addSelectionListener(new ItemSelectionListener2(this));

        constituentLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel2.text")); // NOI18N

        // Constituent selection fires a listener with no effect; the chosen constituent is read
        // only when Add runs.
        constituentField.addSelectionListener(new NoOpActionListener(this));

        descriptionField.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.txtDesc.text")); // NOI18N

        descriptionLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel3.text")); // NOI18N

        closeButton.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new CloseButtonListener(this));

        submitButton.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitButtonListener(this));

        addButton.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.btnAdd.text")); // NOI18N
        addButton.addActionListener(new AddButtonListener(this));

        deleteButton.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteButtonListener(this));

        flexibleCheckBox.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.chkFlexible.text")); // NOI18N

        makeLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel4.text")); // NOI18N

        makingField.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.txtMake.text")); // NOI18N

        makingLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel5.text")); // NOI18N

        polishField.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.txtPolish.text")); // NOI18N

        polishLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel6.text")); // NOI18N

        rateLabel.setText(NbBundle.getMessage(AllocationDialog2.class, "Jewl_AllocationDialog.jLabel7.text")); // NOI18N

        // Vertical order: item row, constituent and flexible row, then the polish, making, Add and
        // Delete row, then the table, then Submit and Close. The horizontal groups below line
        // these up in columns, with Submit and Close aligned to the right.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                .addComponent(makingLabel)
                .addComponent(descriptionLabel))
                .addGap(11, 11, 11)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(constituentField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                .addComponent(itemField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                .addGap(16, 16, 16)
                .addComponent(constituentLabel)
                .addGap(5, 5, 5))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(polishField, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(polishLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(makeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(makingField, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton))
                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addComponent(flexibleCheckBox))
                .addGap(35, 35, 35))
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 602, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap(456, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addGap(16, 16, 16))
                );
        // Linked sizes keep the making and polish fields the same width, and the two lookup fields
        // and the description field the same width.
        formPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{makingField, polishField});

        formPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{constituentField, itemField, descriptionField});

        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(itemLabel)
                .addComponent(itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(constituentLabel)
                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(descriptionLabel)
                .addComponent(constituentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(flexibleCheckBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(makingLabel)
                .addComponent(polishField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(polishLabel)
                .addComponent(makeLabel)
                .addComponent(makingField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(rateLabel)
                .addComponent(addButton)
                .addComponent(deleteButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(closeButton)
                .addComponent(submitButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        // The same pairs are also given equal heights.
        formPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{makingField, polishField});

        formPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{constituentField, itemField, descriptionField});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );

        // The first pack sizes the laid-out form; the model and the empty rows are attached after
        // it, and pack runs again.
        pack();
        // This vector becomes the one every listener changes; setTableModel(this) makes getValueAt
        // and the column methods below drive the table.
        rows = new Vector();
        itemTable.setTableModel(this);
        itemTable.setRows(rows);
        pack();
        setTitle("Allocation Dialog : www.ledgerapp.example");

        // Ctrl+A, Ctrl+Y, Ctrl+S and Ctrl+W fire add, delete, submit and close whenever the window
        // has focus; the add, delete and submit key listeners first move focus to their button.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK);
        AddKeyListener addListener = new AddKeyListener(this);
        addButton.registerKeyboardAction(addListener, key, JComponent.WHEN_IN_FOCUSED_WINDOW);


        KeyStroke deletekey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        DeleteKeyListener deleteListener = new DeleteKeyListener(this);
        deleteButton.registerKeyboardAction(deleteListener, deletekey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke submitkey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        SubmitKeyListener2 submitListener = new SubmitKeyListener2(this);
        submitButton.registerKeyboardAction(submitListener, submitkey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke Closekey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        CloseKeyListener2 CloseListener = new CloseKeyListener2(this);
        closeButton.registerKeyboardAction(CloseListener, Closekey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The GroupLayout sizes above are fixed by making the dialog non-resizable.
        setResizable(false);

        // Flexible rate starts checked; clearForm does not reset it, so a user's change survives a
        // reset.
        flexibleCheckBox.setSelected(true);

        // Item choices come from CompletionUiManager with arguments 0L and false, the same call
        // that clearForm repeats.
        itemField.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        // The description is read-only; ItemSelectionListener2 fills it from the chosen item's
        // record.
        descriptionField.setEditable(false);

        // Defaults of 100 and 10 replace the bundle texts set above; clearForm restores them,
        // while each add sets the fields to 0.00.
        makingField.setText("100");
        polishField.setText("10");
    }

    /**
     * Returns the form to its start state: empty description, making 100 and polish 10, no rows,
     * fresh item choices and no constituent choices. rows is cleared in place, so the listeners
     * and the table keep sharing the same vector.
     */
    final void clearForm() {
        descriptionField.setText("");
        makingField.setText("100");
        polishField.setText("10");
        rows.clear();
        itemTable.setRows(rows);
        itemField.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        constituentField.setItems((ArrayList) null);
    }

    /**
     * A total is requested only for column 0, the serial number column; every other index returns
     * false.
     */
    @Override
    public boolean showTotalForColumn(int colIndex) {

        if (colIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Six headers; the count matches getVisibleColumnCount, the class array in getcolumnClass and
     * cases 0 to 5 in getValueAt, so all four must change together.
     */
    public String[] getColumnNames() {
        String[] str;
        str = new String[]{"S.No", "Constituent", "Description", "Flexible Rate", "Making", "Polish"};
        return str;
    }

    /**
     * No cell is editable, which is why setValueAt below does nothing.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 6;
    }

    /**
     * Column 0 reports the serial-number renderer class rather than a value type. An index outside
     * 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int columnIndex) {
        Class[] cls;
        cls = new Class[]{SerialNumberCellRenderer.class,
                    String.class,
                    String.class,
                    Boolean.class,
                    BigDecimal.class,
                    BigDecimal.class};
        return cls[columnIndex];
    }

    /**
     * Reads the StockEntry at rowIndex from rows, so rowIndex must be below rows.size().
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

        StockEntry se = (StockEntry) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                // The serial number is derived from the position, not stored: rowIndex 2 shows 3.
                return rowIndex + 1;
            case 1:
                // The stored constituent id is turned into a name through the owner's lookup by
                // id.
                return owner.getProductById(se.getConstituentId()).getName();
            case 2:
                return se.getDescription();
            case 3:
                return se.isFlexibleRate();
            case 4:
                // Making and polish are shown rounded through ValueFormatter, as they were when
                // added.
                return ValueFormatter.roundAmount(se.getMaking());
            case 5:
                return ValueFormatter.roundAmount(se.getPolish());

            // Any column past 5 shows an empty string.
            default:
                return "";

        }
    }

    /**
     * Clicks need no handling here, because the delete listeners read the table's selected row
     * directly.
     */
    public void tableMouseClickedAction(MouseEvent me) {
    }

    /**
     * Only the serial number column's width is set.
     */
    public void setTableAttributes() {
        itemTable.setColumnWidths(0, 40, 40);
    }

    /**
     * Pushes rows into the table again; the listeners call setRows themselves after each change.
     */
    public void refreshTable() {
        itemTable.setRows(rows);
    }

    public void getAddBtnAction() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    /**
     * The dialog is identified by its runtime class name.
     */
    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    /**
     * Called through FormResetListener; it clears the form but leaves the dialog open.
     */
    public final void resetForm() {
        clearForm();
    }
}
