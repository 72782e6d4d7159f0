/*
 * A Swing dialog, owned by the client's main frame, that edits one bar code configuration, copies
 * its fields into a BarCodeConfigMessage and sends it to the server as an add or a modify request.
 * The constructor fills each lookup field with its options and defaults, and binds Ctrl+S to
 * submit and Ctrl+W to confirmClose for the whole window. The message field is the shared state:
 * loadMessage stores a clone there, buildMessage writes the current fields into it (creating it if
 * absent), and submit and the advance dialog both use that object. setModifyMode renames the
 * submit button to "Modify", and that label is the flag buildMessage and loadMessage test to tell
 * edit from add. submit disables the button once a request is sent, and onSaveResponse enables it
 * again when the reply arrives.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.NumericValue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class BarCodeConfigDialog extends javax.swing.JDialog {

    /**
     * Shared client cache, used here for the owner frame, the user's access level, sending
     * requests and reaching the advance dialog through the main handler.
     */
    final ClientDataCache app = ClientDataCache.getInstance();
    /**
     * Formatter that loadMessage uses to turn the stored profit rate and quantity into display
     * text.
     */
    private final ValueFormatter vf = app.getMenuState();
    /**
     * The configuration being edited. It stays null until loadMessage, buildMessage or
     * advanceButtonActionPerformed sets it; an id above zero makes submit send a modify request
     * instead of an add.
     */
    BarCodeConfigMessage message;

    public BarCodeConfigDialog() {
        // The client frame becomes the owner, so the dialog is tied to the main window rather than
        // being free-standing.
        super(ClientDataCache.getInstance().getFrame());
        initComponents();
        this.setTitle("Bar Code Configuration");
        DropdownOptions.getInstance();
        ArrayList<String> barcodeTypes = new ArrayList<>();
        barcodeTypes.add("CODE 128");
        barcodeTypeField.setItems(barcodeTypes);
        // Print formats come from ItemLookupHelper and are narrowed through CompletionUiManager's
        // named source under the key "BARCODE"; the chosen name is mapped back to an id by
        // getFormatIdByName in buildMessage.
        printTypeField.setItems(CompletionUiManager.getInstance().getNamedSource(ItemLookupHelper.getInstance().getPrintFormats(), "BARCODE"));
        DropdownOptions.getInstance();
        // These texts must match what ItemLookupHelper.rateTypeCode maps and what
        // rateOptionFieldActionPerformed compares: only "MRP + Profit" and "Purchase + Profit"
        // unlock the profit field.
        ArrayList<String> rateOptions = new ArrayList<>();
        rateOptions.add("Actual Rate");
        rateOptions.add("MRP");
        rateOptions.add("MRP + Profit");
        rateOptions.add("Purchase + Profit");
        rateOptions.add("Batch Rate + Group Tax Relation");
        rateOptionField.setItems(rateOptions);
        paperSizeField.setItems(DropdownOptions.getInstance().getPaperSizeNames());
        applicableToField.setItems(DropdownOptions.getInstance().getModuleMenuNames());
        DropdownOptions.getInstance();
        // Quantity basis choices, turned into a code by batchCriteriaCode in buildMessage and back
        // into a name by batchCriteriaName in loadMessage.
        ArrayList<String> batchTypes = new ArrayList<>();
        batchTypes.add("User Defined");
        batchTypes.add("Batch Qty");
        batchTypes.add("Batch Balance Qty");
        qtyBasisField.setItems(batchTypes);
        // Defaults for a new configuration; "Default" must be one of the paper size names for the
        // selection to take effect.
        qtyBasisField.setSelectedText("User Defined");
        paperSizeField.setSelectedText("Default");
        barcodeTypeField.setSelectedText("CODE 128");
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work wherever focus sits inside the dialog. Focus
        // moves to the submit button first, so the field being edited loses focus, which for the
        // name field runs its file-name check.
        KeyStroke saveOption = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitAction = (ActionEvent e) -> {
            submitButton.requestFocus();
            submit();
        };
        submitButton.registerKeyboardAction(submitAction, saveOption, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W takes the same path as the Cancel button, asking for confirmation before the
        // dialog is disposed.
        KeyStroke closeOption = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelAction = (ActionEvent e) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(cancelAction, closeOption, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Copies every field into the message and returns it. An existing message is reused rather
     * than replaced, so its id and any values not shown in this form survive; when none exists a
     * new one is created and stored in this.message, so the returned object is always the same one
     * the field holds.
     */
    final BarCodeConfigMessage buildMessage() {
        BarCodeConfigMessage barcMsg;
        if (this.message == null) {
            barcMsg = new BarCodeConfigMessage();
            this.message = barcMsg;
        } else {
            barcMsg = this.message;
        }

        barcMsg.setName(nameField.getText());
        barcMsg.setBarcodeType(ItemLookupHelper.getInstance().barcodeTypeId(barcodeTypeField.getSelectedText()));
        barcMsg.setPrintFormatId(ItemLookupHelper.getInstance().getFormatIdByName(printTypeField.getSelectedText()));
        // With no custom print chosen the id is left untouched, so a reused message keeps whatever
        // custom print id it already had. A chosen name is trimmed and looked up in the custom
        // print cache to get the stored value.
        if (!customPrintField.getSelectedText().isEmpty()) {
            barcMsg.setCustomPrintId(AppCache.getInstance().getCustomPrintCache().lookup(customPrintField.getSelectedText().trim()).getValue());
        }
        // Quantity and, further down, profit rate go through ValueFormatter.parseDecimal on the
        // raw text; qtyField starts as "1" and profitField as "100" after reset.
        barcMsg.setQuantity(ValueFormatter.parseDecimal(qtyField.getText()));
        barcMsg.setIncludeItem(includeItemCheck.isSelected());
        barcMsg.setIncludeStyle(includeStyleCheck.isSelected());
        barcMsg.setIncludeType(includeTypeCheck.isSelected());
        barcMsg.setTrackingId(trackingIdCheck.isSelected());
        barcMsg.setRateType(ItemLookupHelper.getInstance().rateTypeCode(rateOptionField.getSelectedText()));
        // The sheet option is stored as the position of the chosen paper size name, and
        // loadMessage reverses it with getOptionByIndex.
        barcMsg.setSheetOption(ItemLookupHelper.getInstance().indexOfOption(paperSizeField.getSelectedText()));
        // In Modify mode the applicable-to code is left as loaded, matching setModifyMode making
        // that field read-only.
        if (!submitButton.getText().equals("Modify")) {
            barcMsg.setApplicableTo(ItemLookupHelper.getInstance().voucherTypeCode(applicableToField.getSelectedText()));
        }
        barcMsg.setQtyBasis(ItemLookupHelper.getInstance().batchCriteriaCode(qtyBasisField.getSelectedText()));
        barcMsg.setProfitRate(ValueFormatter.parseDecimal(profitField.getText()));
        barcMsg.setMrpInBarcode(mrpCheck.isSelected());
        return barcMsg;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panel = new javax.swing.JPanel();
        printTypeLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        barcodeTypeField = new LookupField();
        printTypeField = new LookupField();
        typeLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        rateOptionField = new LookupField();
        paperSizeField = new LookupField();
        rateOptionLabel = new javax.swing.JLabel();
        paperSizeLabel = new javax.swing.JLabel();
        profitField = new javax.swing.JTextField();
        profitLabel = new javax.swing.JLabel();
        applicableToLabel = new javax.swing.JLabel();
        applicableToField = new LookupField();
        advanceButton = new javax.swing.JButton();
        qtyLabel = new javax.swing.JLabel();
        qtyField = new javax.swing.JTextField();
        includeStyleCheck = new javax.swing.JCheckBox();
        includeTypeCheck = new javax.swing.JCheckBox();
        includeItemCheck = new javax.swing.JCheckBox();
        mrpCheck = new javax.swing.JCheckBox();
        trackingIdCheck = new javax.swing.JCheckBox();
        qtyBasisLabel = new javax.swing.JLabel();
        qtyBasisField = new LookupField();
        customPrintLabel = new javax.swing.JLabel();
        customPrintField = new LookupField();

        // Closing through the window frame disposes the dialog at once, without the confirmation
        // that Cancel and Ctrl+W ask for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Label and field texts below come from the class's NetBeans resource bundle, looked up by
        // key.
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        typeLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel1.text")); // NOI18N

        printTypeLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel2.text")); // NOI18N

        // Selection listeners chain focus through the form: bar code type moves to print type,
        // custom print moves to profit, and Enter in profit moves to Advance.
        barcodeTypeField.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barcodeTypeFieldActionPerformed(evt);
            }
        });

        printTypeField.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printTypeFieldActionPerformed(evt);
            }
        });

        nameLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel3.text")); // NOI18N

        nameField.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.txtConfigName.text")); // NOI18N
        // Name checks live in package-private methods of this class and are reached through small
        // adapter classes that forward the events.
        nameField.addFocusListener(new BarCodeNameFocusAdapter(this));
        nameField.addKeyListener(new BarCodeNameKeyAdapter(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.btnCancel.text")); // NOI18N
        // CancelActionListener calls back into confirmClose, so Cancel and Ctrl+W behave the same.
        cancelButton.addActionListener(new CancelActionListener(this));

        rateOptionField.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rateOptionFieldActionPerformed(evt);
            }
        });

        paperSizeField.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            }
        });

        rateOptionLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel4.text")); // NOI18N

        paperSizeLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel6.text")); // NOI18N

        profitField.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.txtRateProfit.text")); // NOI18N
        // Profit stays disabled until rateOptionFieldActionPerformed sees one of the two
        // profit-based rate options.
        profitField.setEnabled(false);
        profitField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                profitFieldActionPerformed(evt);
            }
        });

        profitLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel7.text")); // NOI18N

        applicableToLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel8.text")); // NOI18N

        advanceButton.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.btnAdvance.text")); // NOI18N
        advanceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                advanceButtonActionPerformed(evt);
            }
        });

        qtyLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel5.text")); // NOI18N

        qtyField.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.txtQty.text")); // NOI18N

        includeStyleCheck.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.chkInclStyle.text")); // NOI18N

        includeTypeCheck.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.chkInclType.text")); // NOI18N

        includeItemCheck.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.chkInclItem.text")); // NOI18N
        includeItemCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                includeItemCheckActionPerformed(evt);
            }
        });

        mrpCheck.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.chkMRPinBarcode.text")); // NOI18N
        mrpCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mrpCheckActionPerformed(evt);
            }
        });

        trackingIdCheck.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.chkTrackingId.text")); // NOI18N

        qtyBasisLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel10.text")); // NOI18N

        customPrintLabel.setText(org.openide.util.NbBundle.getMessage(BarCodeConfigDialog.class, "BarCodeConfigDialog.jLabel9.text")); // NOI18N

        customPrintField.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pritAT1ActionPerformed(evt);
            }
        });

        // The inner panel places labels in one column and their fields in a second, with check
        // boxes on the left and the Advance, Submit and Cancel buttons beside them below the
        // fields.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(includeItemCheck)
                                                        .addComponent(includeStyleCheck)
                                                        .addComponent(includeTypeCheck))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(panelLayout.createSequentialGroup()
                                                                .addComponent(advanceButton)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(submitButton)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(cancelButton))
                                                        .addComponent(trackingIdCheck)
                                                        .addComponent(mrpCheck))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(nameLabel)
                                                        .addComponent(typeLabel)
                                                        .addComponent(printTypeLabel)
                                                        .addComponent(paperSizeLabel)
                                                        .addComponent(rateOptionLabel)
                                                        .addComponent(applicableToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(qtyBasisLabel)
                                                        .addComponent(customPrintLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addGroup(panelLayout.createSequentialGroup()
                                                                .addComponent(qtyBasisField, javax.swing.GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(qtyLabel)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(applicableToField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(paperSizeField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(printTypeField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(panelLayout.createSequentialGroup()
                                                                .addComponent(rateOptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(profitField)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(profitLabel)
                                                                .addGap(6, 6, 6))
                                                        .addComponent(barcodeTypeField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(nameField, javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(customPrintField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGap(24, 24, 24)))));
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(panelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(nameLabel)
                                        .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(8, 8, 8)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(typeLabel)
                                        .addComponent(barcodeTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(printTypeLabel)
                                        .addComponent(printTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(customPrintLabel)
                                        .addComponent(customPrintField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(rateOptionLabel)
                                        .addComponent(rateOptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(profitField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(profitLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(paperSizeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(paperSizeLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(applicableToLabel)
                                        .addComponent(applicableToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addGap(3, 3, 3)
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(qtyLabel)))
                                        .addComponent(qtyBasisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(qtyBasisLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addComponent(includeItemCheck)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(includeTypeCheck))
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addComponent(trackingIdCheck)
                                                .addGap(0, 0, 0)
                                                .addComponent(mrpCheck)))
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(panelLayout.createSequentialGroup()
                                                .addComponent(includeStyleCheck)
                                                .addGap(30, 30, 30))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                                                .addGap(19, 19, 19)
                                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(cancelButton)
                                                        .addComponent(submitButton)
                                                        .addComponent(advanceButton))
                                                .addContainerGap()))));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred sizes of the layout just built.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, showing an
     * error and moving focus there. Quantity basis, custom print, quantity and profit are not
     * checked. When all pass, the message is built and sent, either as a modify request or as a
     * new addition.
     */
    final void submit() {
        if (nameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the Barcode Configuration name");
            nameField.requestFocus();
        } else if (barcodeTypeField.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the Barcode Configuration Type");
            barcodeTypeField.requestFocus();
        } else if (printTypeField.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the Barcode Configuration Print Type");
            printTypeField.requestFocus();
        } else if (rateOptionField.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the rate printing option");
            rateOptionField.requestFocus();
        } else if (paperSizeField.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the sheet printing option");
            paperSizeField.requestFocus();
        } else if (applicableToField.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the ApplicableTo Option");
            applicableToField.requestFocus();
        } else {
            // buildMessage stores the object in this.message, so barcMsg and message refer to the
            // same request from here on.
            BarCodeConfigMessage barcMsg = buildMessage();
            // An id above zero only arrives through loadMessage in Modify mode; in any other mode
            // loadMessage sets the id to 0, so editing a loaded configuration is sent as a new
            // ADD.
            if (message.getId() > 0) {
                message.setModuleName("FIN");
                message.setModifyRequest(true);
                // Only access level "A" may send a modify request; anyone else gets a notice,
                // nothing is sent and the submit button stays enabled.
                if (app.getAccessLevel().equals("A")) {
                    app.submitRequest(message);
                    // The button stays disabled until onSaveResponse enables it again, so a second
                    // click or Ctrl+S cannot send the same request twice while waiting.
                    setSubmitEnabled(false);
                } else {
                    MessageDialogs.showInfo(this, "Only Administrator can Modify");
                }
            } else {
                barcMsg.setRequestType("ADD");
                barcMsg.setModuleName("FIN");
                app.submitRequest(barcMsg);
                setSubmitEnabled(false);
                message = barcMsg;
            }
        }
    }

    /**
     * Disposes the dialog only when the confirmation returns 0, its first choice; any other
     * answer, including closing the confirmation, leaves the form open with its data.
     */
    final void confirmClose() {
        int opt;
        if ((opt = MessageDialogs.confirmWithStyle(app.getFrame(), "Do you want to close this form.", "Cancel")) == 0) {
            dispose();
        }
    }

    /**
     * Enter in the profit field moves focus to the Advance button, the last step in the focus
     * chain.
     */
    private void profitFieldActionPerformed(java.awt.event.ActionEvent evt) {
        advanceButton.requestFocus();
    }

    /**
     * When the name loses focus, the whole text is searched for any of \ / : * ? " < > |. For
     * example "Shelf/A" fails and focus is sent back to the name field, while "Shelf-A" passes.
     */
    void nameFieldFocusLost(java.awt.event.FocusEvent evt) {
        Pattern r = Pattern.compile("[\\\\/:*?\"<>|/]");
        Matcher m = r.matcher(nameField.getText());
        if (m.find()) {
            MessageDialogs.showError(null, "Unsupported FileName");
            nameField.requestFocus();
        }
    }

    /**
     * Drops a typed key when it is one of the same characters the focus-lost check rejects, so it
     * never reaches the field. Text that arrives without a typed key, such as a paste, is left to
     * the focus-lost check.
     */
    void nameFieldKeyTyped(java.awt.event.KeyEvent evt) {
        Matcher m = Pattern.compile("[\\\\/:*?\"<>|/]").matcher(Character.toString(evt.getKeyChar()));
        if (m.matches()) {
            evt.consume();
        }
    }

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        submit();
    }

    /**
     * Choosing a bar code type moves focus on to the print type.
     */
    private void barcodeTypeFieldActionPerformed(java.awt.event.ActionEvent evt) {
        printTypeField.requestFocus();
    }

    /**
     * Keeps the custom print field in step with the print type. For any other print type it is
     * locked and cleared, which makes buildMessage skip setting a custom print id.
     */
    private void printTypeFieldActionPerformed(java.awt.event.ActionEvent evt) {
        // only the "Custom Print" type offers a list of custom print formats
        if (!printTypeField.getSelectedText().isEmpty() && printTypeField.getSelectedText().equals("Custom Print")) {
            customPrintField.setItems(new ArrayList(AppCache.getInstance().getCustomPrintCache().getValues()));
            customPrintField.setEditable(true);
            return;
        }
        // The Custom Print branch above makes the field editable again and replaces its items.
        customPrintField.setEditable(false);
        customPrintField.setSelectedText("");
    }

    /**
     * Profit is editable only for "MRP + Profit" or "Purchase + Profit", compared ignoring case.
     * Any other choice puts back 100 and disables the field, so after picking "MRP" a typed 25 is
     * replaced and the message carries a profit rate of 100.
     */
    private void rateOptionFieldActionPerformed(java.awt.event.ActionEvent evt) {
        if (rateOptionField.getSelectedText() != null
                && (rateOptionField.getSelectedText().equalsIgnoreCase("MRP + Profit")
                || rateOptionField.getSelectedText().equalsIgnoreCase("Purchase + Profit"))) {
            profitField.setEnabled(true);
        } else {
            profitField.setText("100");
            profitField.setEnabled(false);
        }
    }

    /**
     * Builds the message from the current fields before opening the advance dialog, so that dialog
     * receives the same object this dialog keeps in message and later reuses in submit. The dialog
     * is centred on screen by its own size before it is shown.
     */
    private void advanceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        BarCodeAdvanceDialog advanceDialog = app.getMainHandler().getBarCodeAdvanceDialog(true);
        advanceDialog.setLocation(ClientUtils.centerInScreen(advanceDialog.getSize()));
        message = buildMessage();
        advanceDialog.setMessage(message);
        advanceDialog.setVisible(true);
    }

    private void includeItemCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void mrpCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Choosing a custom print moves focus to the profit field.
     */
    private void pritAT1ActionPerformed(java.awt.event.ActionEvent evt) {
        profitField.requestFocus();
    }
    
    /**
     * Fills the form from a stored configuration. It works on a clone, so buildMessage never
     * writes into the caller's object. Unless setModifyMode has already renamed the button, the id
     * is set to 0 and a later submit sends an ADD, so call setModifyMode first to edit in place.
     * Stored codes are turned back into display names through ItemLookupHelper; bar code type and
     * custom print are not set here and keep their current selections.
     */
    public final void loadMessage(BarCodeConfigMessage barcodeConfMsg) {
        message = (BarCodeConfigMessage) barcodeConfMsg.clone();

        if (!submitButton.getText().equals("Modify")) {
            message.setId(0L);
        }
        applicableToField.setSelectedText(ItemLookupHelper.getInstance().voucherTypeName(message.getApplicableTo()));
        paperSizeField.setSelectedText(ItemLookupHelper.getInstance().getOptionByIndex(message.getSheetOption()));
        includeItemCheck.setSelected(message.isIncludeItem());
        includeStyleCheck.setSelected(message.isIncludeStyle());
        includeTypeCheck.setSelected(message.isIncludeType());
        trackingIdCheck.setSelected(message.isTrackingId());
        // Profit and quantity are stored as numbers and pass through vf before being shown as
        // text.
        profitField.setText(vf.roundedAmount(message.getProfitRate()).toString());
        qtyField.setText(vf.scaleHalfUp(0, message.getQuantity()).toString());
        nameField.setText(message.getName());
        mrpCheck.setSelected(message.isMrpInBarcode());
        qtyBasisField.setSelectedText(ItemLookupHelper.getInstance().batchCriteriaName(message.getQtyBasis()));
        rateOptionField.setSelectedText(ItemLookupHelper.getInstance().rateTypeName(message.getRateType()));
        printTypeField.setSelectedText(ItemLookupHelper.getInstance().getFormatNameById(message.getPrintFormatId()));
    }
    
    /**
     * Clears the form for a new entry: lookups go empty, check boxes off, quantity back to "1" and
     * profit to "100". The applicable-to and custom print fields and the message itself are left
     * as they are, so a message still held keeps its id for the next buildMessage.
     */
    public final void reset(){
        printTypeField.setSelectedText("");
        barcodeTypeField.setSelectedText("");
        rateOptionField.setSelectedText("");
        qtyBasisField.setSelectedText("");
        paperSizeField.setSelectedText("");
        includeItemCheck.setSelected(false);
        mrpCheck.setSelected(false);
        includeStyleCheck.setSelected(false);
        includeTypeCheck.setSelected(false);
        trackingIdCheck.setSelected(false);
        qtyField.setText("1");
        profitField.setText("100");
        nameField.setText("");
    }
    
    /**
     * Only the submit button is affected; the Ctrl+S binding calls submit directly and does not
     * check whether the button is enabled.
     */
    public final void setSubmitEnabled(boolean setEnabled){
        submitButton.setEnabled(setEnabled);
    }

    /** The finance context's names: a stored configuration (template) into the fields = loadMessage. */
    public final void loadTemplate(BarCodeConfigMessage template) {
        loadMessage(template);
    }

    /** = setSubmitEnabled (the finance context enables the form again after a reply). */
    public final void setControlsEnabled(boolean enabled) {
        setSubmitEnabled(enabled);
    }

    /** = reset (after a saved configuration, as onSaveResponse does before closing). */
    public final void refresh() {
        reset();
    }
    
    /**
     * Locks the fields that identify a stored configuration and renames the submit button to
     * "Modify". That label is the mode flag read by buildMessage and loadMessage, so this must run
     * before loadMessage for the loaded id to be kept.
     */
    public final void setModifyMode(){
        nameField.setEditable(false);
        barcodeTypeField.setEditable(false);
        applicableToField.setEditable(false);
        qtyBasisField.setEditable(false);
        qtyField.setEnabled(false);
        submitButton.setText("Modify");
    }

    /**
     * Handles the server reply to a submit. Only response id 878 takes the success path, which
     * re-enables the button, clears the form and closes the dialog; any other id shows a failure
     * notice and re-enables the button, leaving the entered data in place for another try.
     */
    public final void onSaveResponse(BarCodeConfigMessage barcodMsg) {
        if (barcodMsg.getResponse_id() == 878) {
            MessageDialogs.showInfo(this, "BarCode Configuration Successfully Entered.");
            submitButton.setEnabled(true);
            reset();
            dispose();
        } else {
            MessageDialogs.showInfo(this, "BarCode Configuration entered failed.");
            submitButton.setEnabled(true);
        }

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton advanceButton;
    private LookupField applicableToField;
    private javax.swing.JLabel applicableToLabel;
    private LookupField barcodeTypeField;
    private javax.swing.JButton cancelButton;
    /**
     * Package-private, unlike most components here, so other classes in this package can reach
     * these fields directly.
     */
    LookupField customPrintField;
    private javax.swing.JLabel customPrintLabel;
    private javax.swing.JCheckBox includeItemCheck;
    private javax.swing.JCheckBox includeStyleCheck;
    private javax.swing.JCheckBox includeTypeCheck;
    private javax.swing.JCheckBox mrpCheck;
    javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JPanel panel;
    private LookupField paperSizeField;
    private javax.swing.JLabel paperSizeLabel;
    LookupField printTypeField;
    private javax.swing.JLabel printTypeLabel;
    javax.swing.JTextField profitField;
    private javax.swing.JLabel profitLabel;
    private LookupField qtyBasisField;
    private javax.swing.JLabel qtyBasisLabel;
    private javax.swing.JTextField qtyField;
    private javax.swing.JLabel qtyLabel;
    LookupField rateOptionField;
    private javax.swing.JLabel rateOptionLabel;
    private javax.swing.JButton submitButton;
    private javax.swing.JCheckBox trackingIdCheck;
    private javax.swing.JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
}
