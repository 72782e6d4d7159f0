/*
 * Provides a Swing form that builds a list of challan line entries and sends them to the host
 * handler as one JewelChallanMessage. The mode string passed to the constructor sets the border
 * title, whether the challan number can be typed, and whether the submitted transaction is type
 * "A" (issue) or "B". The constructor asks the host for a process list. loadProcesses fills the
 * Purpose combo and keeps the records so that submit can turn the chosen name back into an id.
 * Picking an entry in challanNoCombo sends an ErpRequest. sendRequest hands the reply to
 * TaxCalculator with itemCombo and itemCache, and picking a batch from itemCombo fills quantity,
 * rate and amount. Add appends or updates a ChallanEntry in items, and the panel itself serves as
 * the table model over that same Vector.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JewelChallanMessage;
import com.as.common.messages.ProcessRecord;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.windows.TopComponent;

/**
 * Implements ReportTableModel so that itemTable reads its columns, headers and values back from
 * this panel. Those methods all index into items.
 */
public final class ChallanIssuePanel extends javax.swing.JPanel
        implements com.as.interfaces.UiFiles.ReportTableModel {

    /**
     * Shared handler. It supplies the number formatter, the frame, the product, party and stock
     * lookups, and the sendMessage channel that every outgoing request uses.
     */
    JewelMessageHandler host;
    ValueFormatter numberUtil;
    TopComponent topComponent;
    /**
     * Line entries shown in itemTable and submitted as the message entries. Table callbacks, add,
     * delete and clear all work on this one Vector.
     */
    Vector items;
    DateField datePicker;
    /**
     * One of "Issue", "Jewl_Issue", "Rest_Issue", "Receipt" or "Jewl_Receipt" for the branches
     * below. It is trimmed before each comparison.
     */
    String mode;
    /**
     * Process records from the last loadProcesses call. The field stays null until that call, and
     * submit scans it to map the selected process name to its id.
     */
    Vector responseItems = null;
    /**
     * Batch records keyed by the exact text shown in itemCombo. The batch listener and the Add
     * validation look up the selected text here.
     */
    Hashtable<String, com.as.common.BatchRecord> itemCache = new Hashtable<>();
    LookupField processCombo;
    LookupField itemCombo;
    JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    JButton submitButton;
    LookupField challanNoCombo;
    private JLabel dateLabel;
    private JLabel purposeLabel;
    private JLabel rateLabel;
    private JLabel quantityLabel;
    private JLabel amountLabel;
    private JLabel issuedToLabel;
    private JLabel remarksLabel;
    private JLabel batchLabel;
    private JLabel itemNameLabel;
    private JLabel challanNoLabel;
    private JPanel formPanel;
    JTextField remarksField;
    private JLabel unitsLabel;
    LookupField partyCombo;
    DataTablePanel itemTable;
    private JTextField challanNoField;
    JTextField amountField;
    JTextField quantityField;
    JTextField rateField;

    /** Creates new form ChallanIssuePanel */
    public ChallanIssuePanel(
            com.as.jewlerry.JewelMessageHandler host,
            TopComponent topComponent, String mode) {

        // The mode and the handler must be stored before anything else, because the formatter and
        // date picker below are taken from host and the mode checks that follow read this.mode.
        this.mode = mode;
        this.topComponent = topComponent;
        this.host = host;
        this.numberUtil = host.getFormatter();
        // datePicker has to exist before initComponents, which places it in the group layout. A
        // null component there would fail when the layout is built.
        this.datePicker = new DateField(this.host.getFrame());
        this.datePicker.setEditable(true);

        initComponents();

        // initComponents always sets the "Excise Challan Issue" border, so these branches only
        // replace it. A mode that matches none of them keeps that default title.
        if (this.mode.trim().equals("Issue")) {
            formPanel.setBorder(JewelMessageHandler.createTitledBorder("Excise Challan Issue"));
        } else if (this.mode.trim().equals("Receipt")) {
            formPanel.setBorder(JewelMessageHandler.createTitledBorder("Excise Challan Receipt"));
        } else if (this.mode.trim().equals("Jewl_Issue")) {
            formPanel.setBorder(JewelMessageHandler.createTitledBorder("Repair Issue"));
        } else if (this.mode.trim().equals("Jewl_Receipt")) {
            formPanel.setBorder(JewelMessageHandler.createTitledBorder("Repair Receipt"));
        } else if (this.mode.trim().equals("Rest_Issue")) {
            formPanel.setBorder(JewelMessageHandler.createTitledBorder("Store Issue"));
        }

        // The three issue modes make the challan number read-only. Receipt modes let the user type
        // it and relabel the party row as "From".
        if (this.mode.trim().equals("Issue") || this.mode.trim().equals("Jewl_Issue") || this.mode.trim().equals("Rest_Issue")) {
            challanNoField.setEditable(false);
        } else {
            issuedToLabel.setText("From");
            challanNoField.setEditable(true);

        }
        partyCombo.setItems(CompletionUiManager.getInstance().getDefaultList());
        challanNoCombo.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        quantityField.setText("0.000");
        rateField.setText("0.00");
        amountField.setText("0.00");
        // The Vector is created before setTableModel and setRows, because the table may call
        // getValueAt and related methods against items as soon as it is bound.
        items = new Vector();
        itemTable.setTableModel(this);
        itemTable.setRows(items);
        // request the list of processes
        AllocationSummaryRequest request = new AllocationSummaryRequest();
        request.setRequestKey("Jewl_ExPrs");
        request.setModuleName("JEWEL");
        host.sendMessage(request);
    }

    /**
     * Combo entries are added in the same order as the response records, and the full records are
     * kept in responseItems for the id lookup in submit.
     */
    public final void loadProcesses(AllocationSummaryRequest response) {
        ArrayList processList = new ArrayList();
        responseItems = response.getRecords();
        for (int i = 0; i < response.getRecords().size(); i++) {
            processList.add(((ProcessRecord) response.getRecords().elementAt(i)).getName());
        }
        this.processCombo.setItems(processList);
    }

    /**
     * Returns the form to its start state. The Vector is cleared in place rather than replaced, so
     * the table still points at the same object when refreshed.
     */
    public final void clearForm() {
        quantityField.setText("0.000");
        rateField.setText("0.00");
        amountField.setText("0.00");
        challanNoCombo.setSelectedText("");
        partyCombo.setSelectedText("");
        processCombo.setSelectedText("");
        itemCombo.setSelectedText("");
        if (items != null) {
            items.clear();
        }
        // Repeats the constructor's editability rule, so a receipt form can type the challan
        // number again after a reset.
        if (mode.trim().equals("Issue") || mode.trim().equals("Jewl_Issue") || mode.trim().equals("Rest_Issue")) {
            challanNoField.setEditable(false);
        } else {
            challanNoField.setEditable(true);
        }
        challanNoField.setText("");
        itemTable.refresh();
        // Undoes the disabling done in submit, so a cleared form can be sent again.
        submitButton.setEnabled(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        ButtonGroup buttonGroup = new ButtonGroup();
        formPanel = new JPanel();
        dateLabel = new JLabel();
        issuedToLabel = new JLabel();
        itemNameLabel = new JLabel();
        purposeLabel = new JLabel();
        rateLabel = new JLabel();
        rateField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        quantityLabel = new JLabel();
        unitsLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        quantityField = new JTextField();
        remarksLabel = new JLabel();
        batchLabel = new JLabel();
        itemTable = new DataTablePanel();
        addButton = new JButton();
        processCombo = new LookupField();
        itemCombo = new LookupField();
        challanNoCombo = new LookupField();
        remarksField = new JTextField();
        partyCombo = new LookupField();
        challanNoLabel = new JLabel();
        challanNoField = new JTextField();

        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Excise Challan Issue", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        formPanel.setForeground(new Color(204, 204, 204));

        dateLabel.setText("Date");

        issuedToLabel.setDisplayedMnemonic('U');
        issuedToLabel.setText("Issued to");

        itemNameLabel.setDisplayedMnemonic('N');
        itemNameLabel.setText("Item Name");

        purposeLabel.setDisplayedMnemonic('Y');
        purposeLabel.setText("Purpose");

        rateLabel.setDisplayedMnemonic('R');
        rateLabel.setLabelFor(rateField);
        rateLabel.setText("Rate");

        rateField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Focus gain selects the whole rate text for overtyping. Focus loss recomputes the amount
        // from quantity and rate.
        rateField.addFocusListener(new FocusAdapter() {

            public final void focusGained(FocusEvent evt) {
                rateFieldFocusGained(evt);
            }

            public final void focusLost(FocusEvent evt) {
                rateFieldFocusLost(evt);
            }
        });

        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity ");

        unitsLabel.setText("Units");

        amountLabel.setDisplayedMnemonic('M');
        amountLabel.setLabelFor(amountField);
        amountLabel.setText("Amount");

        amountField.setHorizontalAlignment(SwingConstants.TRAILING);

        quantityField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Same selection and recompute pairing as the rate field. Leaving either field updates
        // amountField.
        quantityField.addFocusListener(new FocusAdapter() {

            public final void focusGained(FocusEvent evt) {
                quantityFieldFocusGained(evt);
            }

            public final void focusLost(FocusEvent evt) {
                quantityFieldFocusLost(evt);
            }
        });

        remarksLabel.setText("Remarks");

        batchLabel.setText("Batch");

        addButton.setText("Add");
        addButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        // Selection listeners drive the lookup chain: a challan entry triggers a batch request,
        // and a batch selection fills the numeric fields.
        itemCombo.addSelectionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                itemComboActionPerformed(evt);
            }
        });

        challanNoCombo.addSelectionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                challanNoComboActionPerformed(evt);
            }
        });

        challanNoLabel.setText("Challan No.");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 584, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(quantityLabel)
                .addComponent(itemNameLabel)
                .addComponent(dateLabel)
                .addComponent(issuedToLabel)
                .addComponent(remarksLabel))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(datePicker, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(unitsLabel))
                .addComponent(challanNoCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(partyCombo, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(purposeLabel)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(rateLabel)
                .addComponent(batchLabel))
                .addComponent(challanNoLabel))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(challanNoField, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(deleteButton))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36)
                .addComponent(amountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(amountField, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE))
                .addComponent(itemCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(processCombo, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE))))
                .addComponent(remarksField))))
                .addContainerGap())
                );
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(datePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(challanNoLabel)
                .addComponent(challanNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(dateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(issuedToLabel)
                .addComponent(partyCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemNameLabel)
                .addComponent(challanNoCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(quantityLabel)
                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(unitsLabel)))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(purposeLabel)
                .addComponent(processCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(batchLabel)
                .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(rateLabel)
                .addComponent(amountLabel)
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(remarksLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(deleteButton)
                .addComponent(addButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(submitButton))
                .addContainerGap())
                );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
    }// </editor-fold>//GEN-END:initComponents

    private void rateFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_rateFieldFocusGained
        rateField.selectAll();
    }//GEN-LAST:event_rateFieldFocusGained

    private void deleteButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed

        // getSelectedRow is negative when nothing is selected. Otherwise it indexes items
        // directly, because table rows follow Vector order one to one.
        if (itemTable.getSelectedRow() >= 0) {
            items.remove(itemTable.getSelectedRow());
            // Rows are set again after removal so the table's row count matches the shortened
            // Vector before refresh.
            itemTable.setRows(items);
            itemTable.refresh();
        } else {
            MessageDialogs.showMessage(this.getParent(), "Please Select a Row First");
        }
    }//GEN-LAST:event_deleteButtonActionPerformed
    /**
     * Validates the process and the entries, packs them with fixed zero ids into one
     * JewelChallanMessage, sends it, and disables Submit. The button comes back only through
     * clearForm or Add.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed

        long process = 0L;
        if (processCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showError(this, "Process not defined.");
            return;
        }
        // The loop does not break, so if two processes share a name the last match supplies the
        // id. A name with no match leaves process at 0.
        for (int i = 0; i < responseItems.size(); i++) {
            ProcessRecord process1 = (ProcessRecord) responseItems.elementAt(i);
            if (process1.getName().equals(processCombo.getSelectedText())) {
                process = process1.getId();
            }
        }
        // With no entries, focus returns to challanNoCombo and its text is selected, so the user
        // can pick an item straight away.
        if (items == null || items.size() == 0) {
            MessageDialogs.showError(topComponent, "There is no issued items against this challan");
            challanNoCombo.requestFocus();
            challanNoCombo.textField.selectAll();
            return;
        }
        JewelChallanMessage jewlMessage = new JewelChallanMessage();
        jewlMessage.setVoucherId(0L);
        jewlMessage.setVoucherNo(0L);
        jewlMessage.setOrderId(0L);
        jewlMessage.setBranchId(0L);
        jewlMessage.setProcessId(process);
        jewlMessage.setEmployeeId(0L);
        jewlMessage.setDepartmentId(0L);
        // The party id comes from a lookup on the typed party name.
        jewlMessage.setPartyId(host.getPartyByName(partyCombo.getSelectedText()).getPartyId());
        jewlMessage.setLocationId(0L);
        // The items Vector itself is passed to setEntries.
        jewlMessage.setEntries(items);
        jewlMessage.setCounterId(0L);
        jewlMessage.setSalesmanId(0L);
        jewlMessage.setCustomerId(0L);
        jewlMessage.setNarration((String) null);
        jewlMessage.setCustomerName(null);
        jewlMessage.setReferenceNo(null);
        // Issue modes send type "A" with the issue flag finally set to true. Every other mode
        // sends type "B" and does not touch the issue flag.
        if (mode.trim().equals("Issue") || mode.trim().equals("Jewl_Issue") || mode.trim().equals("Rest_Issue")) {
            jewlMessage.setIssue(false);
            jewlMessage.setTransactionType("A");
            jewlMessage.setIssue(true);
        } else {
            jewlMessage.setTransactionType("B");
        }
        jewlMessage.setModuleCode("J");
        jewlMessage.setFinancialYearId(0L);
        // selected date combined with the current time of day
        Calendar smalladcdate = Calendar.getInstance();
        Date date = datePicker.getDate();
        // Date.getYear counts years from 1900, hence the addition. getMonth is zero-based like
        // GregorianCalendar's month argument, so it passes unchanged.
        int year = date.getYear() + 1900;
        int month = date.getMonth();
        int day = date.getDate();
        int hours = smalladcdate.getTime().getHours();
        int minutes = smalladcdate.getTime().getMinutes();
        int sec = smalladcdate.getTime().getSeconds();
        // Only the time of day comes from the clock. For example, a picked day with a clock
        // reading of 14:05:30 gives that day at 14:05:30.
        GregorianCalendar gcal = new GregorianCalendar(year, month, day, hours, minutes, sec);
        jewlMessage.setTransactionDate(gcal.getTime());
        // Disabled before sending so a second click cannot post the same entries twice while the
        // first message is in flight.
        submitButton.setEnabled(false);
        jewlMessage.setModuleName("JEWEL");
        host.sendMessage(jewlMessage);
    }//GEN-LAST:event_submitButtonActionPerformed

    private void quantityFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_quantityFieldFocusLost
        this.recalculateAmount();
    }//GEN-LAST:event_quantityFieldFocusLost

    private void quantityFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_quantityFieldFocusGained
        quantityField.selectAll();
    }//GEN-LAST:event_quantityFieldFocusGained

    private void rateFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_rateFieldFocusLost

        recalculateAmount();
    }//GEN-LAST:event_rateFieldFocusLost

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed

        // Only a yes answer clears and closes. Any other answer leaves the form and its entries
        // untouched.
        int i = MessageDialogs.showConfirm(topComponent, "Do you want to close this Form ", "cancel");
        if (i == JOptionPane.YES_OPTION) {
            clearForm();
            topComponent.close();
        } else {
            return;
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    // fills quantity, remarks, rate and amount from the selected batch
    private void itemComboActionPerformed(ActionEvent evt) {
        // The key is the batch text currently shown. The record's quantity, remarks and rate
        // overwrite whatever the user had typed.
        com.as.common.BatchRecord batchRecord = itemCache.get(itemCombo.getSelectedText());
        // The quantity is rounded through numberUtil.round. Its first argument comes from
        // host.getStockStatus for the product chosen in challanNoCombo, which is the slot that
        // addButton fills from getBalanceStatus.
        quantityField.setText("" + numberUtil.round(
                host.getStockStatus(host.getProductByName(challanNoCombo.getSelectedText()).getProductId()),
                batchRecord.getQuantity()));
        // Null remarks become an empty string, and non-null remarks are trimmed.
        remarksField.setText(batchRecord.getRemarks() != null ? batchRecord.getRemarks().trim() : "");
        rateField.setText("" + AdcNumberFormatter.getDefault().setAmount(batchRecord.getRate()));
        // The amount is computed from the field texts just written, so it uses the rounded
        // quantity and the formatted rate rather than the raw record values.
        amountField.setText("" + AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(
                quantityField.getText()).multiply(ValueFormatter.toDecimal(rateField.getText()))));
    }

    private void challanNoComboActionPerformed(final ActionEvent evt) {//GEN-FIRST:event_challanNoComboActionPerformed

        ErpRequest challanRequest = new ErpRequest();
        // The combo's selected text is resolved to a product through host.getProductByName, and
        // that product id is what the request carries.
        challanRequest.setProductId(host.getProductByName(this.challanNoCombo.getSelectedText()).getProductId());
        challanRequest.setRequestKey("Jewl_ExChallan");
        // The picker date goes with the request, so batches are asked for as of the form's date.
        challanRequest.setDate(ValueFormatter.convertDate(datePicker.getDate()));
        challanRequest.setModuleName("FIN");
        host.sendMessage(challanRequest);
        // Clears the batch list right away, so batches from the previously chosen entry cannot be
        // picked while the new reply is pending.
        itemCombo.setItems((ArrayList) null);

    }//GEN-LAST:event_challanNoComboActionPerformed

    /**
     * Validates quantity, amount and batch. It then either appends a new ChallanEntry or updates
     * the selected one, depending on the Add button's current label.
     */
    private void addButtonActionPerformed(ActionEvent evt) {

        // Quantity is ZERO check
        if (ValueFormatter.compare(ValueFormatter.toDecimal(quantityField.getText()), null) == 0) {
            MessageDialogs.showError(topComponent, "Quantity is zero\n Entry cannot be added");
            return;
        }
        // Amount is ZERO check
        if (ValueFormatter.compare(ValueFormatter.toDecimal(amountField.getText()), null) == 0) {
            MessageDialogs.showError(topComponent, "Amount is zero\n Entry cannot be added");
            return;
        }
        // An empty batch text is allowed and leaves the batch fields of the entry unset. A
        // non-empty text must match a key in itemCache exactly.
        if (itemCombo.getSelectedText().trim().length() != 0
                && itemCache.get(itemCombo.getSelectedText()) == null) {
            MessageDialogs.showError(topComponent, "Batch not found\n Entry cannot be added");
            return;
        }
        if (items == null) {
            items = new Vector();
        }
        com.as.common.ChallanEntry entry = null;
        // The label picks the path. "Add" creates a new entry, and any other label edits the entry
        // at the selected table row in place.
        if (addButton.getText().trim().equals("Add")) {
            entry = new com.as.common.ChallanEntry();
        } else {
            entry = (com.as.common.ChallanEntry) items.elementAt(itemTable.getSelectedRow());
        }
        ItemRecord challanRecord = host.getProductByName(this.challanNoCombo.getSelectedText());
        // The precision value used to round the quantity below comes from the product's unit id.
        int stockPoint = host.getBalanceStatus(challanRecord.getUnitId());
        entry.setItemCode(challanRecord.getItemCode());
        entry.setRemarks(remarksField.getText());
        entry.setDiscount(BigDecimal.ZERO);
        entry.setConversionFactor(BigDecimal.ONE);
        entry.setEntryType("O");
        entry.setOrderId(0L);
        entry.setOrderLineId(0L);
        if (itemCombo.getSelectedText().trim().length() != 0) {
            com.as.common.BatchRecord productRecord = itemCache.get(itemCombo.getSelectedText());
            entry.setBatchId(productRecord.getBatchId());
            entry.setBatchNo(productRecord.getBatchNo());
        }
        // The quantity text is parsed and rounded with the unit-based value from getBalanceStatus.
        entry.setQuantity(numberUtil.round(stockPoint, ValueFormatter.toDecimal(quantityField.getText())));
        entry.setTaxAmount(BigDecimal.ZERO);
        entry.setIssueId(0L);
        entry.setReceiptId(0L);
        entry.setProductId(challanRecord.getProductId());

        entry.setSelected(false);
        // New entries are appended and the rows are reset. An edited entry already lives in the
        // Vector, so a refresh is enough, and the label then goes back to "Add".
        if (addButton.getText().trim().equals("Add")) {
            items.add(entry);
            itemTable.setRows(items);
        } else {
            itemTable.refresh();
            addButton.setText("Add");
        }
        itemTable.setEnabled(true);
        // Re-enables Submit, which a previous submit may have disabled.
        submitButton.setEnabled(true);

    }

    /**
     * Only column 0 (serial) and column 2 (quantity) report totals.
     */
    public final boolean showTotalForColumn(int column) {
        if (column == 0 || column == 2) {
            return true;
        }
        return false;
    }

    public final String[] getColumnNames() {
        // Three headers, matching getVisibleColumnCount and the three cases handled in getValueAt.
        String[] columnNames = {"#", "Item Name", "Quantity"};
        return columnNames;
    }

    /**
     * All cells are read-only. This agrees with setValueAt doing nothing.
     */
    public final boolean isCellEditable(int cellrow, int cellcol) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 3;
    }

    /**
     * The types array is longer than the three visible columns. Column 0 uses SerialNumberCellRenderer, and
     * any index past the array throws.
     */
    public final Class getcolumnClass(int column) {
        Class[] types = new Class[]{
            SerialNumberCellRenderer.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class
        };
        return types[column];
    }

    public final String getReportTitle() {
        return "";
    }

    /**
     * Reads the entry at the row index from items, so row and Vector position must stay aligned.
     * Columns past 2 yield null.
     */
    public final Object getValueAt(int row, int column) {
        com.as.common.ChallanEntry entry =
                (com.as.common.ChallanEntry) items.elementAt(row);
        switch (column) {
            case 0:
                // Serial numbers are one-based: row 0 shows 1 and row 4 shows 5.
                return row + 1;
            case 1:
                return entry.getItemName();
            case 2:
                return entry.getQuantity();
            default:
                return null;
        }
    }

    public final void tableMouseClickedAction(MouseEvent evt) {
    }

    public final void setValueAt(Object value, int row, int coll) {
    }

    public final void setTableAttributes() {
        // Fixes the serial column at 40 for both width arguments, keeping it narrow whatever the
        // table's total width.
        itemTable.setColumnWidth(0, 40, 40);
    }

    public final void refreshTable() {
    }

    public final String getParentName() {
        // Returns the runtime class name of this panel.
        return this.getClass().getName();
    }

    /**
     * Passes the incoming ErpRequest to TaxCalculator.fillSelectBox together with itemCache and
     * itemCombo. Those are the same cache and combo that the batch listener and the Add check
     * read.
     */
    public final void sendRequest(ErpRequest erpMessage) {
        TaxCalculator.getInstance().fillSelectBox(erpMessage,
                0L, null, itemCache, itemCombo, false);
    }

    /**
     * Negative entries are turned positive before the amount is computed. For example, a quantity
     * of -3 and a rate of 10 become 3 and 10, giving an amount of 30. The rate is parsed with
     * numberUtil while the quantity uses ValueFormatter.
     */
    final void recalculateAmount() {
        // Each field is rewritten with its absolute value before the product is taken, so the
        // amount always uses the cleaned texts.
        quantityField.setText("" + ValueFormatter.toDecimal(quantityField.getText()).abs());
        rateField.setText("" + numberUtil.parseAmount(rateField.getText()).abs());
        // The multiplication parses the rate again from its rewritten text with ValueFormatter,
        // not with the numberUtil parse used one line above.
        amountField.setText("" +
                (AdcNumberFormatter.getDefault()).setAmount(ValueFormatter.toDecimal(
                quantityField.getText()).multiply(ValueFormatter.toDecimal(rateField.getText()))));
    }

    public final void getAddBtnAction() {
    }
}
