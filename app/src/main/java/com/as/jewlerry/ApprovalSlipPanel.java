/*
 * Builds an entry form for an approval slip. A titled inner panel holds header fields, a quantity,
 * rate and amount row, Add and Delete buttons, an item table, and Submit and Cancel buttons. The
 * panel is also the ReportTableModel for its own DataTablePanel. It supplies the headers, column
 * types, visible count, total flags, width and title, and the table's rows live in one Vector set
 * up at the end of the constructor. The constructor works in a fixed order: it creates the
 * components, sets the bundle texts and listeners, builds both layouts, fills the lookups, sets
 * default values and then attaches the model and data.
 */
package com.as.jewlerry;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.windows.TopComponent;

/**
 * Entry form for an approval slip. The panel also acts as the model of its own item table.
 */
public class ApprovalSlipPanel extends JPanel implements com.as.interfaces.UiFiles.ReportTableModel {
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JPanel detailsPanel;
    /**
     * Shown in the first field row, to the right of itemLabel, so whatever text the bundle gives
     * itemLabel names this field on screen.
     */
    private DateField dateField;
    /**
     * Placed to the right of dateLabel in the third row, so the bundle text for dateLabel is the
     * caption this lookup actually gets.
     */
    private LookupField itemCombo;
    private LookupField partyCombo;
    /**
     * Receives this panel as its model and the rows Vector as its data, but only on the
     * constructor's last two lines.
     */
    private DataTablePanel itemTable;
    private JLabel itemLabel;
    private JLabel amountLabel;
    private JButton submitButton;
    private JTextField amountField;
    private JLabel challanLabel;
    private JTextField challanField;
    private JTextField qtyField;
    private JLabel qtyLabel;
    private JLabel dateLabel;
    private JLabel partyLabel;
    private JTextField rateField;
    private JLabel rateLabel;
    /**
     * Gets its entries from CompletionUiManager.getItemList(0, false) once the layout is built,
     * while partyCombo gets the default list.
     */
    private LookupField stockCombo;
    private JLabel stockLabel;
    private JTextField slipNoField;
    private JLabel slipNoLabel;
    /**
     * A raw Vector assigned once in the constructor and never replaced, so the table and
     * refreshTable always work on the same instance.
     */
    private Vector rows;
    /** Creates the approval slip form. */
    public ApprovalSlipPanel(JewelMessageHandler owner, TopComponent comp,String message) {
       
        // All components are created before any layout code, because the GroupLayout groups refer
        // to each of them.
        detailsPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        dateField = new DateField();
        slipNoLabel = new javax.swing.JLabel();
        slipNoField = new javax.swing.JTextField();
        challanLabel = new javax.swing.JLabel();
        challanField = new javax.swing.JTextField();
        partyLabel = new javax.swing.JLabel();
        partyCombo = new LookupField();
        stockLabel = new javax.swing.JLabel();
        stockCombo = new LookupField();
        qtyLabel = new javax.swing.JLabel();
        dateLabel = new javax.swing.JLabel();
        itemCombo = new LookupField();
        qtyField = new javax.swing.JTextField();
        rateLabel = new javax.swing.JLabel();
        rateField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        // Created along with the other components, but it has no model until setModel(this) runs
        // near the end of the constructor.
        itemTable = new DataTablePanel();
        submitButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // The border title comes from the bundle, drawn in bold 14-point Tahoma in blue (RGB 51,
        // 51, 255).
        detailsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(51, 51, 255))); // NOI18N

        // The bundle keys keep the generated names (jLabel1, jLabel2 and so on), so the link from
        // a key to its label exists only in these setText calls.
        itemLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel1.text")); // NOI18N

        slipNoLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel2.text")); // NOI18N

        // The slip number field starts with whatever text the bundle holds under txtSlipNo, and
        // nothing later in the constructor replaces it.
        slipNoField.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.txtSlipNo.text")); // NOI18N

        challanLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel3.text")); // NOI18N

        // The key is spelled txtChallnNo, and a bundle entry has to match that spelling exactly or
        // the lookup fails.
        challanField.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.txtChallnNo.text")); // NOI18N

        partyLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel4.text")); // NOI18N

        stockLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel5.text")); // NOI18N

        qtyLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel6.text")); // NOI18N

        dateLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel7.text")); // NOI18N

        // The quantity and amount texts set here from the bundle are overwritten at the end of the
        // constructor.
        qtyField.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.txtQty.text")); // NOI18N

        rateLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel9.text")); // NOI18N

        // Unlike quantity and amount, the rate field keeps its bundle text as its starting value,
        // because it is not overwritten later.
        rateField.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.txtRate.text")); // NOI18N

        amountLabel.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.jLabel10.text")); // NOI18N

        amountField.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.txtAmount.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.btnSubmit.text")); // NOI18N
        // Each button gets its own listener, which holds a reference to this panel.
        submitButton.addActionListener(new SubmitListener5(this));

        addButton.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.btnAdd.text")); // NOI18N
        // Add and Delete share one row above the table, and Submit and Cancel share one row below
        // it, as set by the vertical group.
        addButton.addActionListener(new AddListener(this));

        deleteButton.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.btnDelete.text")); // NOI18N
        // Delete is placed after Add in the horizontal row, but it is listed first in the baseline
        // group; baseline order does not change the position.
        deleteButton.addActionListener(new DeleteListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(ApprovalSlipPanel.class, "ApprovalSlipPanel.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener2(this));

        // Labels and fields form two columns. itemLabel sits beside dateField and dateLabel beside
        // itemCombo, so the bundle text decides what each row is called. The item table is fixed
        // at 423 wide.
        GroupLayout jPanel1Layout = new GroupLayout(detailsPanel);
        // The layout is set on detailsPanel before any groups are defined, and every component
        // named in the groups must belong to that container.
        detailsPanel.setLayout(jPanel1Layout);
        // The main column is a parallel group built with resizable set to false, so it is as wide
        // as its widest child. The field grid, the table with Submit and Cancel right-aligned
        // under it, and the trailing Add and Delete row all share that width. The fixed sizes set
        // this width: challan 102, quantity 68, rate 52, slip number 131, party and item lookups
        // 152, amount 106 and table 423. The right edge has an 8-pixel inset for the button rows
        // and a 10-pixel outer gap.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(itemLabel)
                                    .addComponent(challanLabel)
                                    .addComponent(stockLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(challanField, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stockCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(qtyLabel)
                                .addGap(18, 18, 18)
                                .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rateLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(slipNoLabel)
                            .addComponent(partyLabel)
                            .addComponent(dateLabel)
                            .addComponent(amountLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(slipNoField, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                            .addComponent(partyCombo, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 423, GroupLayout.PREFERRED_SIZE))
                        .addGap(8, 8, 8))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addGap(8, 8, 8)))
                .addGap(10, 10, 10))
        );

        // Amount and slip number fields take one shared width, the larger of their preferred sizes
        // (106 and 131).
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {amountField, slipNoField});

        // The four buttons share one width so they line up in both button rows.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {addButton, cancelButton, deleteButton, submitButton});

        // Vertical order is four field rows, then Add/Delete, then the table, then Submit/Cancel.
        // Only the table grows, starting from 201 high.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(itemLabel)
                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(slipNoLabel)
                    .addComponent(slipNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(challanLabel)
                    .addComponent(challanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(partyLabel)
                    .addComponent(partyCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stockLabel)
                    .addComponent(stockCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateLabel)
                    .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(qtyLabel)
                    .addComponent(rateLabel)
                    .addComponent(amountLabel)
                    .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(addButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // The same four buttons also share one height.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {addButton, cancelButton, deleteButton, submitButton});

        // detailsPanel fills this whole panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        // The outer layout has one job, which is to put detailsPanel in this panel with room to
        // grow without limit in both directions.
        this.setLayout(layout);
        // detailsPanel uses DEFAULT_SIZE for both minimum and preferred width, so its own
        // GroupLayout decides those widths, and Short.MAX_VALUE lets it stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Works the same way vertically; the extra height then reaches the item table, because it
        // is the only child in the inner vertical group with a maximum of Short.MAX_VALUE.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The combos are filled only after the layout is built.
        partyCombo.setItems(CompletionUiManager.getInstance().getDefaultList());
        stockCombo.setItems(CompletionUiManager.getInstance().getItemList(0,false));
        // Quantity starts at three decimal places and amount at two.
        qtyField.setText("0.000");
        // These two literals replace the bundle values set earlier, so the bundle keys txtQty and
        // txtAmount have no effect on what is first shown.
        amountField.setText("0.00");
        
        // The row list starts empty and is the same Vector that refreshTable hands back to the
        // table.
        rows=new Vector();
         // The model is attached before the data, the same order WholeSaleReportModel uses when it
         // sets itself as the model in its constructor and sends data later in onMessage.
         itemTable.setModel(this);
        itemTable.setData(rows);
    }
    /**
     * There are six headers, but getVisibleColumnCount returns 3 and getcolumnClass covers only
     * indexes 0 to 3. A change to the column set has to keep all three methods in step.
     */
    public String[] getColumnNames(){
        return new String[]{"S.No","Item ","Quantity","Rate","Amount","Barcode"};
    }

    /**
     * Every cell is read-only whatever the row or column, which matches setValueAt ignoring what
     * it is given.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Only indexes 0 to 3 are covered; a higher index throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int columnIndex) {
        // Index 0 returns the SerialNumberCellRenderer class instead of a value type, the same
        // convention WholeSaleReportModel uses for its serial number column.
        return (new Class[]{
                    SerialNumberCellRenderer.class,
                    String.class,
                    BigDecimal.class,
                    BigDecimal.class
                })[columnIndex];
    }
    public int getVisibleColumnCount(){
        // A fixed count that does not depend on rows or on the six headers returned by
        // getColumnNames.
        return 3;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // Returns an empty string for every row and column, and the contents of rows are not read
        // here.
        return "";
    }

    /**
     * Clicks on the item table do nothing in this model.
     */
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    public void setTableAttributes() {
        // Fixes the serial number column at 40 for both width values.
        itemTable.setColumnWidth(0, 40, 40);
    }

    /**
     * Re-sends the same rows Vector, so the table shows whatever that Vector holds now.
     */
    public void refreshTable() {
        // Unlike WholeSaleReportModel.refreshTable, this sends no message to an owner. The refresh
        // is local and shows only what is already in rows.
        itemTable.setData(rows);
    }

    /**
     * Nothing runs here; the Add button's work goes through the AddListener attached in the
     * constructor instead.
     */
    public void getAddBtnAction() {
    }

    /**
     * Only column 0 gets a total.
     */
    public boolean showTotalForColumn(int columnIndex) {
        // Any index other than 0 returns false, including indexes outside the six headers and
        // negative ones.
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The title is fixed and does not depend on the rows.
     */
    public String getReportTitle() {
        return "Approval Slip";
    }

    /**
     * Edits are ignored; isCellEditable already returns false for every cell.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    public String getParentName() {
        // Returns the runtime class name; for this class that is
        // "com.as.jewlerry.ApprovalSlipPanel", and a subclass would report its own name.
        return this.getClass().getName();
    }


}
