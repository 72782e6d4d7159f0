/*
 * Lets the user assemble a named payroll scheme from allowance and deduction rows. Picking an item
 * group fills in its default amount and percentage. addAllowance checks the inputs and appends an
 * AllowanceDetail to the allowances vector, and the table redraws by calling back into getValueAt.
 * Each row is calculated either on Basic Salary or on an allowance already in the table; that
 * choice is stored as an index into allowanceNames, which refreshAllowanceList rebuilds after
 * every add or delete, and deleteSelected shifts those indices when a row goes. Submit numbers the
 * rows and hands one PayrollScheme to the controller; the keyboard shortcuts call the same add,
 * delete and close methods as the buttons.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AllowanceDetail;
import com.as.common.messages.AllowanceMaster;
import com.as.common.messages.PayrollScheme;
import com.as.interfaces.SchemeEventListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Dialog that builds a payroll scheme from allowance and deduction rows. The table reads every
 * cell from allowances through the ReportTableModel methods below. The text of addButton gates
 * editing: adding works only while it reads "Add", and deleting is refused while it reads
 * "Modify".
 */
public class AllowanceAllocationDialog extends javax.swing.JDialog implements ReportTableModel, SchemeEventListener {

    /**
     * Supplies the existing schemes for the duplicate-name check in addAllowance and receives the
     * finished scheme through createSalaryScheme.
     */
    PayrollManager controller = null;
    /**
     * Parses the amount and percentage text into the values stored on each new AllowanceDetail.
     */
    private ValueFormatter numberParser = null;
    /**
     * AllowanceDetail rows in table order; the table reads every cell from here, and a row's
     * position fixes the calculate-on index other rows use to point at it.
     */
    Vector allowances = null;
    private String reportTitle = null;
    /**
     * Calculate-on choices: index 0 is "Basic Salary" and index i is the name of table row i-1, so
     * an AllowanceDetail's calculateOn value is a position in this list.
     */
    private ArrayList allowanceNames = null;
    LookupField itemGroupField;

    public AllowanceAllocationDialog(PayrollManager controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        this.numberParser = ClientDataCache.getInstance().getDateUtils();
        initComponents();
        itemGroupField.setItems(AppCache2.getInstance().getItemGroups());
        itemGroupField.setFieldLength(40);
        // Runs before allowances is created, so the calculate-on list starts with only "Basic
        // Salary"; it must follow initComponents because it fills calculateOnField.
        refreshAllowanceList();

        allowances = new Vector();

        // From here on the table pulls column names, classes and cell values from this dialog's
        // ReportTableModel methods.
        allowanceTable.setDataSource((ReportTableModel) this);
        allowanceTable.setData(allowances);
        // Registers this dialog under the "SCHEME_CREATE" key so that scheme events reach it as a
        // SchemeEventListener.
        ClientDataCache.getInstance().registerListener("SCHEME_CREATE", (SchemeEventListener) this);
        reportTitle = "Allocate Allowance/Deduction";
       // Called last because it binds shortcuts onto buttons that initComponents creates.
       keymaping(); 
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        mainPanel = new javax.swing.JPanel();
        schemeLabel = new javax.swing.JLabel();
        closeButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        allowanceTable = new com.as.client.asui.common.DataTablePanel();
        detailsPanel = new javax.swing.JPanel();
        itemGroupLabel = new javax.swing.JLabel();
        itemGroupField = new com.as.client.asui.common.LookupField();
        discountPercentLabel = new javax.swing.JLabel();
        discountPercentField = new javax.swing.JTextField();
        discountAmountLabel = new javax.swing.JLabel();
        discountAmountField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        calculateOnLabel = new javax.swing.JLabel();
        calculateOnField = new com.as.client.asui.common.LookupField();
        deleteButton = new javax.swing.JButton();
        schemeNameField = new javax.swing.JTextField();

        okButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jButton1.text")); // NOI18N

        cancelButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jButton2.text")); // NOI18N

        // Closing the window from its frame disposes it directly, without the confirmation that
        // closeDialog asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        schemeLabel.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jLabel1.text")); // NOI18N

        closeButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnClose.text")); // NOI18N
        closeButton.setToolTipText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnClose.toolTipText")); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        detailsPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

        itemGroupLabel.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jLabel2.text")); // NOI18N

        itemGroupField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemGroupFieldActionPerformed(evt);
            }
        });

        discountPercentLabel.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jLabel3.text")); // NOI18N

        discountPercentField.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.txtDiscPer.text")); // NOI18N
        // Any key released in the percentage field resets the amount field, so a row is entered as
        // either a percentage or an amount.
        discountPercentField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                discountPercentFieldKeyReleased(evt);
            }
        });

        discountAmountLabel.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jLabel4.text")); // NOI18N

        discountAmountField.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.txtDiscAmount.text")); // NOI18N
        // The reverse of the percentage listener: typing an amount resets the percentage to
        // "0.00".
        discountAmountField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                discountAmountFieldKeyReleased(evt);
            }
        });

        addButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnAdd.text")); // NOI18N
        addButton.setToolTipText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnAdd.toolTipText")); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        calculateOnLabel.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.jLabel5.text")); // NOI18N

        javax.swing.GroupLayout detailsPanelLayout = new javax.swing.GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
            detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
            .addComponent(itemGroupLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(itemGroupField, javax.swing.GroupLayout.PREFERRED_SIZE, 167, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(detailsPanelLayout.createSequentialGroup()
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(discountPercentLabel)
            .addComponent(discountAmountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(calculateOnLabel))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(calculateOnField, javax.swing.GroupLayout.PREFERRED_SIZE, 167, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
            .addComponent(discountPercentField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
            .addComponent(discountAmountField, javax.swing.GroupLayout.Alignment.LEADING)))
            .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(addButton)
            .addGap(9, 9, 9)))
            .addContainerGap())
        );
        // Gives the item group and calculate-on lookups the same width so that they line up in the
        // details panel.
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {itemGroupField, calculateOnField});

        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(itemGroupLabel)
            .addComponent(itemGroupField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(discountAmountLabel)
            .addComponent(discountAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(12, 12, 12)
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(discountPercentLabel)
            .addComponent(discountPercentField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(calculateOnLabel)
            .addComponent(calculateOnField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(addButton)
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {itemGroupField, calculateOnField});

        deleteButton.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnDelete.text")); // NOI18N
        deleteButton.setToolTipText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.btnDelete.toolTipText")); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        schemeNameField.setText(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "CreateSchemeDialog.txtScheme.text")); // NOI18N

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
            .addComponent(schemeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(schemeNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 235, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(detailsPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGap(18, 18, 18)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addGroup(mainPanelLayout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(submitButton)
            .addGap(18, 18, 18)
            .addComponent(closeButton))
            .addComponent(allowanceTable, javax.swing.GroupLayout.PREFERRED_SIZE, 466, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
        );
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {closeButton, submitButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addGroup(mainPanelLayout.createSequentialGroup()
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
            .addComponent(schemeLabel)
            .addComponent(schemeNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(detailsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addComponent(allowanceTable, javax.swing.GroupLayout.PREFERRED_SIZE, 266, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
            .addComponent(deleteButton)
            .addComponent(submitButton)
            .addComponent(closeButton))
            .addGap(167, 167, 167))
        );
        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {closeButton, submitButton});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 315, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        mainPanel.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(AllowanceAllocationDialog.class, "AllocateAllowanceDialog.jPanel1.AccessibleContext.accessibleName")); // NOI18N

        // Sizes the dialog to the preferred sizes of the layout built above.
        pack();
    }// </editor-fold>

    private void discountAmountFieldKeyReleased(KeyEvent evt) {
        // Only user keystrokes reach this handler; setText calls made elsewhere do not fire key
        // events, so they leave the other field alone.
        discountPercentField.setText("0.00");
    }

    private void discountPercentFieldKeyReleased(KeyEvent evt) {
        discountAmountField.setText("0.00");
    }

    
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes the click event through, and its source is deleteButton, which deleteSelected
        // requires before it deletes anything.
        deleteSelected(evt);
    }

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
        addAllowance();
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        closeDialog();
    }

    // Fills the amount and percentage fields with the defaults of the chosen item group
    private void itemGroupFieldActionPerformed(java.awt.event.ActionEvent evt) {
        // Looks up the master record by the text shown in the lookup, then copies its default
        // amount and percentage into the two fields.
        AllowanceMaster allowanceMaster = PayrollUtils.getInstance().findByName(itemGroupField.getSelectedText());
        // Both fields are filled at once, and because this is not a keystroke neither one is reset
        // to zero.
        discountAmountField.setText(AdcNumberFormatter.getDefault().setAmount(allowanceMaster.getDefaultAmount()).toString());
        discountPercentField.setText(AdcNumberFormatter.getDefault().setAmount(allowanceMaster.getDefaultPercent()).toString());
    }

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank scheme name stops the submit before any row is touched; a name of spaces only is
        // not blank here.
        if (schemeNameField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Scheme Name Empty.");
            return;
        }
        Vector schemeAllowances = new Vector();
        // With no rows nothing is sent and no message is shown.
        if (!allowances.isEmpty()) {
            // each allowance is numbered by its position in the table
            for (int index = 0; index < allowances.size(); index++) {
                AllowanceDetail allowanceDetail = (AllowanceDetail) allowances.elementAt(index);
                // Numbering is 0-based, so the first row gets 0 although the S.No. column shows 1;
                // the AllowanceDetail objects held in allowances are the ones that get renumbered.
                allowanceDetail.setSerialNo(index);
                schemeAllowances.add(allowanceDetail);
            }
            PayrollScheme allowanceScheme = new PayrollScheme();
            allowanceScheme.setSchemeName(schemeNameField.getText());
            allowanceScheme.setAllowances(schemeAllowances);
            allowanceScheme.setModuleName("PAYROLL");
            // The dialog stays open after the scheme is handed over; nothing here clears the rows
            // or the name.
            controller.createSalaryScheme(allowanceScheme);
        }
    }

    // Ctrl+F1 adds, Ctrl+Y deletes and Ctrl+W closes while the dialog has focus
    private void keymaping(){
        KeyStroke addKeyStroke=  KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener addActionListener=(evt) -> {
            addAllowance();
        };
          // WHEN_IN_FOCUSED_WINDOW lets the shortcut fire from any component inside the dialog,
          // not only from the button itself.
          addButton.registerKeyboardAction(addActionListener, addKeyStroke, 
                  JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke deleteKeyStroke=  KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
          ActionListener deleteActionListener=(evt) -> {
              deleteButton.requestFocus();
              // The binding is registered on deleteButton, so the event it delivers carries that
              // button as its source and passes the source check in deleteSelected.
              deleteSelected(evt);             
          };
          deleteButton.registerKeyboardAction(deleteActionListener, deleteKeyStroke, 
                  JComponent.WHEN_IN_FOCUSED_WINDOW);
          
          KeyStroke closeKeyStroke=  KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
          ActionListener closeActionListener=(evt) -> {
              closeDialog();
          };
          closeButton.registerKeyboardAction(closeActionListener, closeKeyStroke, 
                  JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    final void deleteSelected(ActionEvent evt){
      // The text is trimmed here, while addAllowance compares the untrimmed text with "Add".
      if (addButton.getText().trim().equals("Modify")){
         MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please enter the modified values");
         return;
      }
        // Only events from deleteButton go ahead; an event from any other source returns without a
        // change or a message.
        if (evt.getSource() == deleteButton) {
            try {
                if (allowanceTable.getSelectedIndex() != -1) {
                    if (allowances != null && allowances.size() > 0) {
                        // The removed row's number in allowanceNames is one more than its table
                        // index, because index 0 there is Basic Salary.
                        int removedPosition = allowanceTable.getSelectedIndex() + 1;
                        // The int cast picks Vector.remove(int index) rather than remove(Object).
                        allowances.remove((int) allowanceTable.getSelectedIndex());
                        for (Object allowanceObj : allowances) {
                            AllowanceDetail remaining = (AllowanceDetail) allowanceObj;
                            // Rows calculated on the removed allowance fall back to Basic Salary
                            // (0), and rows pointing further down shift up by one. For rows A, B,
                            // C with C on B (2): deleting A gives removedPosition 1, so C becomes
                            // 1, which is B's new index; deleting B instead gives 2, so C becomes
                            // 0.
                            if (remaining.getCalculateOn() == removedPosition) {
                                remaining.setCalculateOn(0);
                            } else if (remaining.getCalculateOn() > removedPosition) {
                                remaining.setCalculateOn(remaining.getCalculateOn() - 1);
                            }
                        }
                    }
                    allowanceTable.setData(allowances);
                }
                // Rebuilds the calculate-on choices so that the deleted name disappears and the
                // indices match the shifted values set above.
                refreshAllowanceList();
            } catch (Exception ex) {
                // Any failure during the removal is printed and reported to the user, and the
                // dialog stays usable.
                ex.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation Cannot be performed");
            }
        }
    }
    final void addAllowance(){
      // Adding works only while the button text is exactly "Add"; any other text makes the whole
      // method do nothing.
      if (addButton.getText().equals("Add")) {
            
        if(itemGroupField.getSelectedText().isEmpty()) {
            MessageDialogs.showWarning(this, "Select valid value from Item Group");
            itemGroupField.requestFocus();
            return;
        }

        // Blank means both fields are empty after trimming; one filled field is enough to pass
        // this step.
        if(discountPercentField.getText().trim().length() == 0 &&
                discountAmountField.getText().trim().length() == 0 ) {
            MessageDialogs.showWarning(this, "Specify Discount in %age or amount");
            discountPercentField.requestFocus();
            return;
        }

        // Both values compared with zero, so "0.00" in each field, as the key listeners leave it,
        // is rejected and focus returns to the percentage field.
        if(ValueFormatter.toBigDecimal(discountPercentField.getText()).compareTo(BigDecimal.ZERO) == 0 &&
           ValueFormatter.toBigDecimal(discountAmountField.getText()).compareTo(BigDecimal.ZERO) == 0) {
            MessageDialogs.showWarning(this, "Please Specify Valid Percentage or amount");
            discountPercentField.setText("");
            discountPercentField.requestFocus();
            return;
        }

        AllowanceDetail allocateAllowance = new AllowanceDetail();
        // The item group's display text is turned into the allowance id that is stored, used by
        // the duplicate check and used by getValueAt for lookups.
        allocateAllowance.setAllowanceId(PayrollUtils.getInstance().getCodeId(itemGroupField.getSelectedText()));
        allocateAllowance.setAmount(numberParser.parseAmount(discountAmountField.getText().trim()));
        allocateAllowance.setPercentage(numberParser.parseAmount(discountPercentField.getText().trim()));
            // When the chosen calculate-on text matches no entry in allowanceNames, the value
            // stays 0, meaning Basic Salary; for the list ["Basic Salary", "A"], choosing "A"
            // stores 1.
            int calculatedOn = 0;
            String selectedItem = calculateOnField.getSelectedText();
            for (int ii = 0; ii < allowanceNames.size(); ii++) {
                String allowance = (String) allowanceNames.get(ii);
                if (selectedItem.equals(allowance)) {
                    calculatedOn = ii;
                    break;
                }
            }
            allocateAllowance.setCalculateOn(calculatedOn);


            // The scheme name is checked against the controller's existing schemes here when a row
            // is added, and submit does not repeat the check; a blank name skips the check.
            if (!schemeNameField.getText().trim().isEmpty() && controller.getAllowanceSchemes() != null
                    && !controller.getAllowanceSchemes().isEmpty()){


                 for(int index=0; index<controller.getAllowanceSchemes().size(); index++){
                    PayrollScheme scheme = (PayrollScheme) controller.getAllowanceSchemes().elementAt(index);
                    // Names are compared after trimming the field but exactly as each stored
                    // scheme holds them, with case significant.
                    if (scheme.getSchemeName().equals(schemeNameField.getText().trim())){

                MessageDialogs.showError(this, "this scheme is already exsist.\n please try different name");
                return;
             }
            }

            }



        // The same allowance id cannot appear twice in one scheme.
        if (allowances.stream().anyMatch((allowance) -> (((AllowanceDetail) allowance).getAllowanceId() == allocateAllowance.getAllowanceId()))) {
            MessageDialogs.showError(this, "This Allowance is alredy Allocated");
            return;
        }

        allowances.add(allocateAllowance);
        allowanceTable.setData(allowances);
        itemGroupField.requestFocus();

        // Adds the new allowance's name to the calculate-on choices, so later rows can be
        // calculated on it.
        refreshAllowanceList();

    }
    }  
    final void closeDialog(){
          // Only a result of 0 from the confirmation disposes the dialog; any other answer leaves
          // it open.
          int n = MessageDialogs.showConfirm(this, "Do You want to close this Form ", "Cancel");
        if (n == 0) {
            dispose();
        }
    }

    public final void onActivated() {
    }

    public boolean showTotalForColumn(int col) {
        // Only the serial-number column is marked for a total.
        if (col == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String[] getColumnNames() {
        // These six headers, getVisibleColumnCount, the class array in getcolumnClass and the
        // cases in getValueAt must stay in the same order and count.
        String[] columnNames = {"S.No.", "Allowances", "Name", "Calculate On", "Disc. %", "Disc. Amt."};
        return columnNames;
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 6;
    }

    public Class getcolumnClass(int columnno) {
        // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException from this array.
        Class [] clss = {SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class};
        return clss[columnno];
    }

    public Object getValueAt(int row, int column) {
        AllowanceDetail allowanceDetail = (AllowanceDetail) allowances.elementAt(row);
        switch (column) {
            case 0:
                // Displayed numbers are 1-based, unlike the 0-based serial numbers set on submit.
                return (row+1);
            case 1:
                // Each call looks the master record up again by the stored allowance id, for this
                // column and the next.
                if(PayrollUtils.getInstance().findRecord(allowanceDetail.getAllowanceId()).isAllowance())
                    return "Allowance";
                else
                    return "Deduction";
            case 2:
                return PayrollUtils.getInstance().findRecord(allowanceDetail.getAllowanceId()).getName();
            case 3:
                // Turns the stored calculate-on index back into a name via allowanceNames. With
                // ["Basic Salary", "A"], 1 shows "A"; an index past the end, or any index while
                // the list is empty, shows "Basic Salary".
                int z = allowanceDetail.getCalculateOn();

                for (int i = 0; i < allowanceNames.size(); i++) {
                    String allowance = (String) allowanceNames.get(i);
                    if (z == i) {
                        return allowance;

                    }
                }
                return "Basic Salary";
            case 4:
                BigDecimal allowance = allowanceDetail.getPercentage();
                // Percentage and amount are both shown through AdcNumberFormatter rather than as
                // raw BigDecimal values.
                return AdcNumberFormatter.getDefault().setAmount(allowance);
            case 5:
                return AdcNumberFormatter.getDefault().setAmount(allowanceDetail.getAmount());
            default:
                return "";
        }
    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }
    //For Setting Column Width;

    public void setTableAttributes() {
        // Sets the widths of the serial-number column, passing 40 for both width arguments.
        allowanceTable.setColumnWidth(0, 40, 40);
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object obj, int row, int column) {
    }

    public String getParentName() {
        // Returns the runtime class name of this dialog.
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
        //Do nothing
    }

    public final void resetInputs(){
        // Resets both value fields to "0.00" and clears the item group selection.
        discountAmountField.setText("0.00");
        discountPercentField.setText("0.00");
        itemGroupField.setSelectedText("");
        itemGroupField.requestFocus();
        // Empties the calculate-on names without rebuilding them, so until refreshAllowanceList
        // runs, every row shows "Basic Salary" and new rows get index 0.
        allowanceNames.clear();
    }

    private void refreshAllowanceList() {

        // The same list object is reused after the first call, so every holder of the reference
        // sees each rebuild.
        if (allowanceNames == null) {
            allowanceNames = new ArrayList();
        } else {
            allowanceNames.clear();
        }

        // Must be added first: calculateOn index 0 means Basic Salary throughout this class.
        allowanceNames.add("Basic Salary");

        if(allowances != null){
            // Names are appended in table order, so the name at index i belongs to table row i-1,
            // which deleteSelected's renumbering relies on.
            for(Object allowanceObj : allowances){
                AllowanceDetail allocatedAllowance = (AllowanceDetail) allowanceObj;
                allowanceNames.add(PayrollUtils.getInstance().findRecord(allocatedAllowance.getAllowanceId()).getName());
            }
        }

        // Pushes the rebuilt names to the calculate-on lookup.
        calculateOnField.setItems(allowanceNames);
    }

    /** An allowance was entered: the calculate-on choices are rebuilt from the allowances. */
    public final void refresh() {
        refreshAllowanceList();
    }

    public final void loadItemGroups() {
        // Reloads the item group choices from AppCache2, the same source the constructor uses.
        itemGroupField.setItems(AppCache2.getInstance().getItemGroups());
    }

  private javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel calculateOnLabel;
    private com.as.client.asui.common.LookupField calculateOnField;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel discountAmountLabel;
    private javax.swing.JLabel discountPercentLabel;
    private javax.swing.JPanel detailsPanel;
    private javax.swing.JLabel itemGroupLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JLabel schemeLabel;
    private javax.swing.JButton submitButton;
    private com.as.client.asui.common.DataTablePanel allowanceTable;
    /**
     * These three text fields are package-visible, while the other components are private.
     */
    javax.swing.JTextField discountAmountField;
    javax.swing.JTextField discountPercentField;
    javax.swing.JTextField schemeNameField;
    
}
