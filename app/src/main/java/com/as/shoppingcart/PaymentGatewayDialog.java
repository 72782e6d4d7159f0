/*
 * Shows the payment gateways from the client cache in a table, with a form and a context menu to
 * add, modify, delete, activate and deactivate them. The dialog is its own table data provider:
 * getValueAt reads gatewayList by row, so table row indexes and list indexes line up, and every
 * action on the selected row relies on that. Actions do not add or remove rows themselves. They
 * send a message through the CartMessageHandler, and the table shows new values only after
 * reloadGateways rebuilds the list from the cache. One instance is kept in a static field:
 * getInstance creates it and DialogCloseListener clears it.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.SuggestionField;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.cart.PaymentGatewayMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Implementing ReportTableModel lets DataTablePanel ask this dialog for column names, column
 * classes, cell values and refreshes.
 */
public class PaymentGatewayDialog extends javax.swing.JDialog implements ReportTableModel {

    /**
     * This handler sends every request from the dialog and its listeners, and it resolves account
     * ids to accounts for display. It is set once by the constructor.
     */
    CartMessageHandler service = null;
    /**
     * getInstance fills this field and DialogCloseListener resets it to null on windowClosed, so
     * at most one live dialog is reached through it.
     */
    public static PaymentGatewayDialog instance;
    /**
     * Raw Vector of PaymentGatewayMessage objects in table order. reloadGateways swaps it for a
     * new Vector.
     */
    Vector gatewayList = null;
    /**
     * This is the live row picked through the Modify menu item. AddActionListener reads it only
     * while the add button says Modify, and copies it before writing form values into it.
     */
    PaymentGatewayMessage selectedGateway = null;

    /**
     * Holds account names from the cached account records. On add, the chosen name is looked up in
     * the cache's ledger accounts by name.
     */
    SuggestionField accountField;

    SuggestionField typeCombo;
    /**
     * Its text, Add or Modify, is the mode that AddActionListener reads.
     */
    JButton addButton;
    JButton deleteButton;
    private javax.swing.JLabel firstLabel;

    private javax.swing.JLabel secondLabel;
    private javax.swing.JLabel thirdLabel;
    private javax.swing.JLabel fourthLabel;
    private javax.swing.JLabel fifthLabel;
    private javax.swing.JLabel sixthLabel;
    private javax.swing.JLabel seventhLabel;
    private javax.swing.JPanel formPanel;
    javax.swing.JTextField descField;
    /**
     * Gets the listener from getNumericKeyListener in the constructor. On add it must also match
     * the company mobile pattern.
     */
    javax.swing.JTextField mobileField;
    javax.swing.JTextField qrCodeField;
    javax.swing.JTextField urlField;
    javax.swing.JTextField keyField;

    /**
     * A selected index below zero means no row is selected. Otherwise the index is used directly
     * as a gatewayList index.
     */
    DataTablePanel table;

    /**
     * Private, so getInstance is the only way to create the dialog. initComponents must run first
     * because every later step uses the fields it creates.
     */
    private PaymentGatewayDialog(CartMessageHandler service) {
        super(ClientDataCache.getInstance().getFrame());
        this.service = service;
        ClientDataCache.getInstance();
        
        initComponents();
        // The suggestions are the names of the account records cached at construction time.
        // Accounts added later do not show up in this dialog.
        accountField.setItems(CompletionUiManager.getAccountNames(ClientDataCache.getInstance().getAccountRecords()));
        
        // Paytm is the only gateway type offered
        ClientUtils.getInstance();
        ArrayList gatewayTypes = new ArrayList();
        gatewayTypes.add("Paytm");
        typeCombo.setItems(gatewayTypes);
        mobileField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());

        this.setTitle("Payment Gateway Dialog");
        // setRows first receives this empty list. reloadGateways then builds another list from the
        // cache and hands that one to the table as well.
        gatewayList = new Vector();
        table.setDataProvider(this);
        table.setRows(gatewayList);
        reloadGateways();
        // Registered after the table is filled. Closing the window ends up clearing the shared
        // instance through this listener.
        this.addWindowListener(new DialogCloseListener(this));
        
        // Modify only copies the selected row into the form and puts the add button into Modify
        // mode. Nothing is sent until the add button is clicked.
        JMenuItem modifyGateway =new JMenuItem("Modify");
        modifyGateway.addActionListener((ActionEvent)->{
            // Without this check, elementAt would be called with a negative index when no row is
            // selected.
            if(table.getSelectedRowIndex()<0){
                MessageDialogs.showMessage(this,"Please select a row first");
                return;
            }
            // The row object itself is kept here, so the later clone in AddActionListener starts
            // from the values the table shows.
            selectedGateway =  (PaymentGatewayMessage)gatewayList.elementAt(table.getSelectedRowIndex());
            descField.setText(selectedGateway.getDescription());
            mobileField.setText(selectedGateway.getMobileNumber());
            qrCodeField.setText(selectedGateway.getQrCode());
            keyField.setText(selectedGateway.getKey());
            urlField.setText(selectedGateway.getUrl());
            // An account id of zero or below means the gateway has no account, so the field is
            // cleared instead of being looked up.
            if (selectedGateway.getAccountId() > 0) {

                accountField.selectValue(this.service.findAccount(selectedGateway.getAccountId()).getName());
            } else {
                accountField.selectValue("");
            }
            // The stored numeric type is turned back into a display name through ClientUtils, so
            // the type field shows a name and not a code.
            typeCombo.selectValue(ClientUtils.getInstance().getGatewayTypeName(selectedGateway.getGatewayType()));
            addButton.setText("Modify");
        });
        
        // Active and the deactivate item both call setGatewayActive, which differs only in the
        // message key it sends.
        JMenuItem active =new JMenuItem("Active");
        active.addActionListener((ActionEvent)->{
            setGatewayActive(true);
        });
        JMenuItem deactive =new JMenuItem("Deative");
        deactive.addActionListener((ActionEvent)->{
            setGatewayActive(false);
        });
        table.getContextMenu().add(modifyGateway);
        table.getContextMenu().add(active);
        table.getContextMenu().add(deactive);
    }
    /**
     * Sends the selected row with key SET_ACTIVE_GATEWAY when x is true and SET_INACTIVE_GATEWAY
     * when it is false. The key is written onto the row object held in gatewayList before the
     * send. The Active column changes only after the list is reloaded.
     */
    private void setGatewayActive(boolean x) {
        if (table.getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(this, "Please select a row first");
            return;
        }
        PaymentGatewayMessage activeGW = (PaymentGatewayMessage)gatewayList.elementAt(table.getSelectedRowIndex());
            if(x) {
                activeGW.setMsg_key("SET_ACTIVE_GATEWAY");
            } else {
                activeGW.setMsg_key("SET_INACTIVE_GATEWAY");
            }

            service.sendMessage(activeGW);
            
    }

    /**
     * Builds the dialog on the first call only. The service argument is ignored on later calls,
     * which return the existing dialog with the handler it was built with.
     */
    public static PaymentGatewayDialog getInstance(CartMessageHandler service) {
        if (instance == null) {
            instance = new PaymentGatewayDialog(service);
        }
        return instance;
    }
    
    /**
     * Only the add button is toggled. Delete and the context menu items stay usable.
     */
    public final void setAddEnabled(boolean x) {
        addButton.setEnabled(x);
    }

    /** The handler's name of setAddEnabled (re-enables the form after a reply). */
    public final void setControlsEnabled(boolean x) {
        setAddEnabled(x);
    }
    
    /**
     * Empties every input and returns to Add mode. selectedGateway keeps its value, but
     * AddActionListener does not read it again while the button says Add.
     */
    public final void clearForm() {  
        descField.setText("");
        mobileField.setText("");
        qrCodeField.setText("");
        keyField.setText("");
        accountField.selectValue("");
        typeCombo.selectValue("");
        urlField.setText("");
        addButton.setText("Add");
    }

    /**
     * Only the serial-number column, index 0, asks the table panel for a total.
     */
    @Override
    public boolean showTotalForColumn(int colIndex) {
        if (colIndex == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Sr.", "Type", "Account", "Key", "QR Code", "URL", "Mobile", "Desc", "Active"};
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * This count must match the nine names from getColumnNames and the nine classes from
     * getcolumnClass. Otherwise columns and values would not line up.
     */
    @Override
    public int getVisibleColumnCount() {
        return 9;
    }

    /**
     * Column 0 reports SerialNumberCellRenderer as its class and column 8 reports Boolean, to
     * match isActive in getValueAt. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Class getcolumnClass(int c) {
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class}[c];
    }

    /**
     * row must be a valid gatewayList index. Column 0 is a 1-based serial taken from the row
     * position, so row 0 shows 1 and row 4 shows 5, and the numbers follow the list order.
     */
    @Override
    public Object getValueAt(int row, int col) {
        PaymentGatewayMessage selectedRow = (PaymentGatewayMessage) gatewayList.elementAt(row);

        switch (col) {
            case 0:
                return row + 1;
            case 1:
                return ClientUtils.getInstance().getGatewayTypeName(selectedRow.getGatewayType());
            case 2:
                // A positive account id is shown as the account's name through the handler's
                // findAccount. Zero or below shows an empty cell.
                if (selectedRow.getAccountId() > 0) {
                    return service.findAccount(selectedRow.getAccountId()).getName();
                }
                return "";
                
            case 3:
                return selectedRow.getKey();
                
            case 4:
                return selectedRow.getQrCode();
            case 5:
                return selectedRow.getUrl();
            case 6:
                return selectedRow.getMobileNumber();
            case 7:
                return selectedRow.getDescription();
            case 8:
                return selectedRow.isActive();
                
            default:
                return "";
        }
    }

    /**
     * This and the table-attribute, title, parent-name, cell-write and add-button callbacks do
     * nothing or return blanks. Cells are never editable, so setValueAt is never needed.
     */
    @Override
    public void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public void setTableAttributes() {
    }

    /**
     * A refresh from the table panel rebuilds the rows from the cache, the same as after a server
     * reply.
     */
    @Override
    public void refreshTable() {
        reloadGateways();
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object o, int row, int col) {
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {        
    }
    
    /**
     * Builds the rows from the current values of the cache's payment gateway map, in that map's
     * iteration order, and passes the new list to the table. A row index taken before the reload
     * refers to the new order afterwards.
     */
    public final void reloadGateways() {
        if (gatewayList != null) {
            gatewayList = new Vector();
        } else {
            gatewayList.clear();
        }
        gatewayList.addAll(ClientDataCache.getInstance().getPaymentGateways().values());
        table.setRows(gatewayList);
    }

    /**
     * Creates and lays out every control. The label texts, button texts and starting field texts
     * come from this class's NbBundle resources, and the add and delete buttons get their
     * listeners here.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        this.formPanel = new javax.swing.JPanel();
        this.firstLabel = new javax.swing.JLabel();
        this.typeCombo = new SuggestionField();
        this.secondLabel = new javax.swing.JLabel();
        this.accountField = new SuggestionField();
        this.descField = new javax.swing.JTextField();
        this.thirdLabel = new javax.swing.JLabel();
        this.fourthLabel = new javax.swing.JLabel();
        this.keyField = new javax.swing.JTextField();
        this.fifthLabel = new javax.swing.JLabel();
        this.urlField = new javax.swing.JTextField();
        this.sixthLabel = new javax.swing.JLabel();
        this.mobileField = new javax.swing.JTextField();
        this.addButton = new javax.swing.JButton();
        this.deleteButton = new javax.swing.JButton();
        this.seventhLabel = new javax.swing.JLabel();
        this.qrCodeField = new javax.swing.JTextField();
        this.table = new DataTablePanel();

        // DISPOSE_ON_CLOSE is what makes windowClosed fire, which lets DialogCloseListener clear
        // the shared instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 204))); // NOI18N

        firstLabel.setDisplayedMnemonic('B');
        firstLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(firstLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook.text")); // NOI18N

        // Both suggestion fields get selection listeners that do nothing, so choosing a value only
        // changes the field.
        typeCombo.addSelectionListener(new EmptyActionListener2(this));

        secondLabel.setDisplayedMnemonic('B');
        secondLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(secondLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook1.text")); // NOI18N

        accountField.addSelectionListener(new PlaceholderActionListener(this));

        descField.setText(org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.txtDesc.text")); // NOI18N

        thirdLabel.setDisplayedMnemonic('B');
        thirdLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(thirdLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook2.text")); // NOI18N

        fourthLabel.setDisplayedMnemonic('B');
        fourthLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(fourthLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook3.text")); // NOI18N

        keyField.setText(org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.txtkey.text")); // NOI18N

        fifthLabel.setDisplayedMnemonic('B');
        fifthLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(fifthLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook4.text")); // NOI18N

        urlField.setText(org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.txtURL.text")); // NOI18N

        sixthLabel.setDisplayedMnemonic('B');
        sixthLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(sixthLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook5.text")); // NOI18N

        mobileField.setText(org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.txtMobileNo.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(addButton, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.btnAdd.text")); // NOI18N
        // The same listener handles both Add and Modify, telling them apart by the button's text.
        addButton.addActionListener(new AddActionListener(this));
        
        org.openide.awt.Mnemonics.setLocalizedText(deleteButton, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteActionListener(this));
        
        seventhLabel.setDisplayedMnemonic('B');
        seventhLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        org.openide.awt.Mnemonics.setLocalizedText(seventhLabel, org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.jLBook6.text")); // NOI18N

        qrCodeField.setText(org.openide.util.NbBundle.getMessage(PaymentGatewayDialog.class, "PaymentGatewayDialog.txtQRCode.text")); // NOI18N

        table.setPreferredSize(new java.awt.Dimension(6020, 100));

        // Rows from top to bottom: type and account, then description, then key and QR code, then
        // URL and mobile, then the right-aligned buttons, with the table below them taking the
        // remaining height.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(thirdLabel)
                                    .addComponent(firstLabel))
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 188, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(secondLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                                        .addComponent(accountField, javax.swing.GroupLayout.PREFERRED_SIZE, 213, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addGap(13, 13, 13)
                                        .addComponent(descField))))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(fourthLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(fifthLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(keyField, javax.swing.GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                                    .addComponent(urlField))
                                .addGap(18, 18, 18)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(seventhLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(sixthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(qrCodeField, javax.swing.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                                    .addComponent(mobileField))))
                        .addContainerGap())))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(firstLabel)
                    .addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondLabel)
                    .addComponent(accountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(thirdLabel)
                    .addComponent(descField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fourthLabel)
                    .addComponent(keyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(seventhLabel)
                    .addComponent(qrCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fifthLabel)
                    .addComponent(urlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sixthLabel)
                    .addComponent(mobileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // pack sizes the dialog from the preferred sizes set in the layout groups above.
        pack();
    }
}
