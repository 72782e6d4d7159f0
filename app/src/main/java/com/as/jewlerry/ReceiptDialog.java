/*
 * Builds the entry form and also serves as its own table model. The listener classes wired in
 * initComponents and in the constructor read and change its package-private fields, and entryTable
 * draws the shared entries vector through getColumnNames, getValueAt and the other model methods.
 * Every model method reads voucherType, so setVoucherType has to run before the table draws rows;
 * it picks one of two column layouts, titles and ledger lists. Editing an existing row takes two
 * steps: a double-click loads the row into the inputs and switches the add button to Modify, and
 * AddEntryListener leaves that mode when the row is saved.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.common.LedgerEntry;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

//Collects ledger entries for a cash advance or an adjustment and passes them
//to the sales window on submit.

public class ReceiptDialog extends javax.swing.JDialog implements ReportTableModel {
    
    /**
     * Source of the frame, formatter and party lookups; listeners reach it as dialog.owner.
     */
    JewelMessageHandler owner;
    private ValueFormatter amountHelper;
    
    /**
     * LedgerEntry rows in table order; index i is table row i. Shared by the add, delete and
     * submit listeners.
     */
    Vector entries;
    /**
     * Only the trimmed values "Cash As Advance" and "Adjustments" are recognized; any other value
     * gives no columns and leaves the form unchanged by setVoucherType.
     */
    String  voucherType;
    /**
     * Package-private so AddEntryListener can read the narration text used in its duplicate check.
     */
    com.as.interfaces.UiFiles.AutoCompleteField narration;
    
    /**
     * The narration field is created before initComponents because that method sets its text and
     * places it in the layout.
     */
    public ReceiptDialog(JewelMessageHandler owner) {
        super(owner.getFrame());
        this.owner = owner;
        this.amountHelper = owner.getFormatter();
        this.narration = new AutoCompleteField(CompletionUiManager.getInstance().getNarrationSource());
        initComponents();
        // Created after initComponents, so the listeners attached there find a non-null vector by
        // the time the user can act.
        entries = new Vector();
        amountField.setText("0.00");
        // The dialog supplies column names, values and totals for its own table.
        entryTable.setTableModel(this);
        this.pack();
        
         // Ctrl+S and Ctrl+W are registered WHEN_IN_FOCUSED_WINDOW, so they fire wherever focus
         // sits inside the dialog.
         KeyStroke saveKey = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK);
        ActionListener submitKeyListener = new SubmitKeyListener(this);
        submitButton.registerKeyboardAction(submitKeyListener, saveKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke closeKey = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK);
        ActionListener closeKeyListener = new CloseKeyListener(this);
        closeButton.registerKeyboardAction(closeKeyListener, closeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.setResizable(false);
            
          
        }
    /**
     * Works on a clone, so adding, deleting or clearing rows here leaves the caller's vector
     * itself untouched; Vector.clone is shallow, so the LedgerEntry objects are still shared.
     */
    public final void setEntries(Vector entries)
    {
        this.entries = (Vector)entries.clone();        
        entryTable.setData(this.entries);
        entryTable.updateTable();
    }

    /**
     * Each known type sets the title, the border, the table data and the ledger list, which comes
     * from the session's cash advance or adjustment group. For other types the form keeps what it
     * had.
     */
    public final void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
        if(voucherType.trim().equals("Cash As Advance")) {
            this.setTitle("Receipt Dialog : www.AccountsDeck.com");
            contentPanel.setBorder(JewelMessageHandler.createTitledBorder("Receipt Dialog"));
            entryTable.setData(this.entries);
            this.ledgerLabel.setText("Ledger A/C");
            this.ledgerField.setItems(CompletionUiManager.getInstance().getLongListFor(ClientDataCache.getInstance().getSessionInfo().getCashAdvanceGroup(), false));
        }
        
        if(voucherType.trim().equals("Adjustments")) {
            this.setTitle("Adjustment Dialog : www.AccountsDeck.com");
            contentPanel.setBorder(JewelMessageHandler.createTitledBorder("Adjustment Dialog"));
            entryTable.setData(this.entries);
            this.ledgerLabel.setText("Ledger A/C");
            // Adjustments never take a cheque number, so the field stays read-only for this type.
            chequeNoField.setEditable(false);
            this.ledgerField.setItems(CompletionUiManager.getInstance().getLongListFor(ClientDataCache.getInstance().getSessionInfo().getAdjustmentGroup(), false));
        }
        
    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">     
    private void initComponents() {
        // Builds the widgets, attaches the listener classes and lays out the form.
        contentPanel = new javax.swing.JPanel();
        ledgerLabel = new javax.swing.JLabel();
        ledgerField = new com.as.client.asui.common.LookupField();
        chequeNoLabel = new javax.swing.JLabel();
        chequeNoField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        narrationLabel = new javax.swing.JLabel();
        entryTable = new com.as.client.asui.common.DataTablePanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N
        contentPanel.setForeground(new java.awt.Color(0, 0, 153));

        ledgerLabel.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.jLabel1.text")); // NOI18N

        // Choosing a ledger triggers LedgerSelectListener, which can lock the cheque field.
        ledgerField.addSelectionListener(new LedgerSelectListener(this));
        ledgerField.addFocusListener(new EntryFocusListener(this));

        chequeNoLabel.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.jLabel2.text")); // NOI18N

        chequeNoField.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.txtChqNo.text")); // NOI18N
        chequeNoField.addFocusListener(new ChequeFocusListener(this));

        amountLabel.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.jLabel3.text")); // NOI18N

        amountField.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.txtAmount.text")); // NOI18N
        amountField.addFocusListener(new AmountFocusListener(this));

        narrationLabel.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.jLabel4.text")); // NOI18N

        narration.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.txtNarration.text")); // NOI18N

        addButton.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.btnAdd.text")); // NOI18N
        // The add button serves both Add and Modify; AddEntryListener checks the button's text to
        // tell the two modes apart.
        addButton.addActionListener(new AddEntryListener(this));

        deleteButton.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteEntryListener(this));

        closeButton.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new CloseListener(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(ReceiptDialog.class, "JEWL_RecieptDialog.btnSubmit.text")); // NOI18N
        // Clicking submit and pressing Ctrl+S use two listener classes that run the same submit
        // steps.
        submitButton.addActionListener(new SubmitListener(this));

        // Rows from top to bottom: ledger with cheque, amount with narration, add and delete, the
        // entry table, then submit and close.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(addButton)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(deleteButton))
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(ledgerLabel)
                        .addComponent(amountLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addComponent(ledgerField, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(chequeNoLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(chequeNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(contentPanelLayout.createSequentialGroup()
                            .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(31, 31, 31)
                            .addComponent(narrationLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(narration)))))
            .addComponent(entryTable, javax.swing.GroupLayout.PREFERRED_SIZE, 492, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap(352, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(chequeNoLabel)
                        .addComponent(chequeNoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(ledgerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ledgerLabel))
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(amountLabel)))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(narrationLabel)
                            .addComponent(narration, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(addButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(entryTable, javax.swing.GroupLayout.PREFERRED_SIZE, 157, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(submitButton))
                )
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>    
    /**
     * Clears the inputs and empties the entries vector in place, then redraws the empty table; it
     * is called after a submit and after a confirmed close.
     */
    final void resetForm()
    {
        ledgerField.setSelectedText("");
        amountField.setText("0.00");
        chequeNoField.setEnabled(true);
        chequeNoField.setText("");
        narration.setText("");
        entries.clear();
        entryTable.setData(this.entries);
        entryTable.updateTable();
    }
    /**
     * The totalled column is the Amount column of each layout: index 3 for Cash As Advance and
     * index 2 for Adjustments, matching getColumnNames.
     */
    public boolean showTotalForColumn(int columnIndex) 
    {
        if(voucherType.trim().equals("Cash As Advance")) {
            if(columnIndex == 3) return true;
            else return false;
        }
        
        if(voucherType.trim().equals("Adjustments")) {
            if(columnIndex == 2) return true;
            else return false;
        }
        return false;
    }

    /**
     * Cash As Advance adds a Cheque No. column ahead of Amount; any other type gets null.
     */
    public String[] getColumnNames() 
    {
        if(voucherType.trim().equals("Adjustments")) {
            String columnName[] = {"S.No","Ledger","Amount","Narration"};
            return columnName;
        }
        
        if(voucherType.trim().equals("Cash As Advance")) {
            String columnName[] = {"S.No","Ledger","Cheque No.","Amount","Narration"};           
            return columnName;
        }
        return null;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * These counts equal the lengths of the arrays in getColumnNames.
     */
    public int getVisibleColumnCount() {
        if(voucherType.trim().equals("Adjustments")) return 4;
        if(voucherType.trim().equals("Cash As Advance")) return 5;
        return 0;
    }

    /**
     * Both types index the same five-entry array, whose column 0 holds the serial number
     * renderer's class.
     */
    public Class getcolumnClass(int columnIndex) {
        
        if(voucherType.trim().equals("Adjustments")) {
        Class[] types = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,String.class, String.class, java.math.BigDecimal.class, String.class};
        return types[columnIndex];
        }
        
        if(voucherType.trim().equals("Cash As Advance")) {
        Class[] types = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,String.class, String.class, java.math.BigDecimal.class, String.class};
        return types[columnIndex];
        }
        
        return null;
        }

    /**
     * Column 0 shows a one-based serial, so row 0 displays 1. The amount column is formatted with
     * AdcNumberFormatter, a missing cheque number shows as an empty string, and any unhandled
     * column or type yields "".
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
    LedgerEntry item = (LedgerEntry)entries.elementAt(rowIndex);
     if(voucherType.trim().equals("Cash As Advance")) { 
      switch (columnIndex){
    
        case 0:
             return rowIndex + 1;
             
        case 1:
            return item.getLedgerName();

        case 2:
            if (item.getChequeNo() != null) {
                 return item.getChequeNo();
            }
            else {
                return "";
            }
      
        case 3:
        {
             BigDecimal amount = item.getAmount();
             return  AdcNumberFormatter.getDefault().setAmount(amount);
        }
            
        case 4:
            return item.getNarration();
        default:
            break;
            }
        } 
     if(voucherType.trim().equals("Adjustments")) { 
      switch (columnIndex){
    
        case 0:
             return rowIndex + 1;
             
        case 1:
            return item.getLedgerName();
             
        case 2:
        {
             BigDecimal amount = item.getAmount();
             return  AdcNumberFormatter.getDefault().setAmount(amount);
        }
            
        case 3:
            return item.getNarration();
        default:
            break;
             }
        } 
     
        return "";
    }
    
     /**
      * A double-click on a selected row loads that entry into the inputs and enters Modify mode.
      * The table is disabled so the selected index stays fixed until AddEntryListener removes that
      * row and re-enables the table.
      */
     public void tableMouseClickedAction(java.awt.event.MouseEvent evt) 
    {
        if(evt.getClickCount() == 2 && entryTable.getSelectedRow() >=0)
        {
            Vector details = new Vector();
            
            if(voucherType.trim().equals("Cash As Advance")) {
                LedgerEntry selectedEntry = (LedgerEntry)this.entries.elementAt(entryTable.getSelectedRow());
                amountField.setText(AdcNumberFormatter.getDefault().setAmount(selectedEntry.getAmount()).toString());
                ledgerField.setSelectedText((String) selectedEntry.getLedgerName());
                narration.setText(selectedEntry.getNarration());
                addButton.setText("Modify");                
                entryTable.getTable().setEnabled(false);
                // A row whose ledger is named Cash gets the cheque field disabled instead of
                // filled; AddEntryListener and resetForm enable it again.
                if(selectedEntry.getLedgerName().equals("Cash"))
                    chequeNoField.setEnabled(false);
                else
                    chequeNoField.setText(selectedEntry.getChequeNo());
            }
            
            if(voucherType.trim().equals("Adjustments")) {
                details = new Vector();
                LedgerEntry selectedEntry = (LedgerEntry)this.entries.elementAt(entryTable.getSelectedRow());
                amountField.setText(AdcNumberFormatter.getDefault().setAmount(selectedEntry.getAmount()).toString());
                ledgerField.setSelectedText((String) selectedEntry.getLedgerName());
                details.add(selectedEntry.getNarration());
                narration.setText(selectedEntry.getNarration());
                addButton.setText("Modify");                
                entryTable.getTable().setEnabled(false);
                }
            
            } 
        }
    
    /**
     * Sets column 0, the serial column, with 40 for both width arguments.
     */
    public void setTableAttributes() 
    {
         entryTable.setColumnWidth(0,40,40);                        
    }

    /**
     * Not used by this dialog; kept empty to satisfy ReportTableModel.
     */
    public void refreshTable() {
    }

    /**
     * Empty to match isCellEditable, which refuses every cell.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public void getAddBtnAction() {
    }
    public java.lang.String getReportTitle() 
    {
        return null;
    }
    /**
     * Returns the runtime class name, so a subclass would report its own name.
     */
    public String getParentName()
    {
        return this.getClass().getName();
    }
    
    // Variables declaration - do not modify
    javax.swing.JButton addButton;
    private javax.swing.JLabel amountLabel;
    /**
     * The input and control fields below are package-private so the listener classes can reach
     * them directly.
     */
    javax.swing.JTextField amountField;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel contentPanel;
    javax.swing.JTextField chequeNoField;
    private javax.swing.JLabel chequeNoLabel;
    private javax.swing.JButton deleteButton;
    /**
     * Its selected row index is how the Modify and Delete paths locate an entry in the entries
     * vector.
     */
    com.as.client.asui.common.DataTablePanel entryTable;
    com.as.client.asui.common.LookupField ledgerField;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JLabel narrationLabel;
    /**
     * Package-private so SubmitKeyListener can move focus to it.
     */
    javax.swing.JButton submitButton;
    // End of variables declaration              
}
