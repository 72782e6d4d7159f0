/*
 * Builds a Swing form for entering a cash payment and a receipt against a cash ledger picked from
 * the cached cash ledgers, and turns its fields into voucher messages. The constructor lays out
 * the components, fills the account lookup and binds Ctrl+S and Ctrl+W to the submit and cancel
 * shortcut listeners. The listener classes in this package read the package-private fields
 * directly. The submit listeners validate those fields, call buildSupplierVoucher and
 * buildCustomerVoucher (each returns a Voucher or null) and send the result through controller.
 * The static enableSubmit reaches the dialog through BankerHandler rather than through an
 * instance.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LedgerMapper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache2;
import com.as.common.VoucherLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.Voucher;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class CashEntryDialog extends JDialog{
    /**
     * Used for ledger lookups (findByName, findById) in both voucher builders, and as the send
     * target of the submit listeners.
     */
    BankerHandler controller;
    /**
     * Set once in the constructor from ClientDataCache. The submit listeners call its isValidDate
     * before any other check.
     */
    ValueFormatter numbers;
    /** Creates new form CashEntryDialog */
    public CashEntryDialog(BankerHandler controller) {
        // The cached application frame becomes the owner of the dialog, so the dialog stays in
        // front of that frame.
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        numbers=ClientDataCache.getInstance().getMenuState();
        // This must run before the lines below. accountSelector, submitButton and cancelButton are
        // created inside initComponents and are null until then.
        initComponents();
        // Only the names of the cached cash ledgers are offered. The builders later map the chosen
        // name back to a ledger with controller.findByName.
        accountSelector.setItems(CompletionUiManager.getAccountNames(AppCache2.getInstance().getCashLedgers()));
        this.setTitle("Enter Documents: www.vendor.example");
        // Ctrl+S runs the same validation and send as a click on submit. WHEN_IN_FOCUSED_WINDOW
        // makes the binding fire whichever component of the dialog holds the focus.
        KeyStroke keyStroke=KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        SubmitShortcutListener submitShortcutListener=new SubmitShortcutListener(this);
        submitButton.registerKeyboardAction(submitShortcutListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through CancelShortcutListener, which asks for confirmation before it
        // disposes of the dialog.
        KeyStroke keyStroke1=KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        CancelShortcutListener cancelShortcutListener=new CancelShortcutListener(this);
        cancelButton.registerKeyboardAction(cancelShortcutListener, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created here first, then configured, then placed by the two
        // GroupLayouts below. Each field must exist before a linkSize call names it.
        entryPanel = new JPanel();
        accountLabel = new JLabel();
        accountSelector = new LookupField();
        chequeLabel = new JLabel();
        chequeNoField = new JTextField();
        headerLabel = new JLabel();
        supplierRateField = new JTextField();
        supplierAmountField = new JTextField();
        supplier1Label = new JLabel();
        customerRateField = new JTextField();
        customerAmountField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        // narrationField is declared as a JTextField, so AutoCompleteField must extend it. It
        // receives this dialog and the cached narration data.
        narrationField = new AutoCompleteField(this,ClientDataCache.getInstance().getNarrationData());
        narrationLabel = new JLabel();
        customerPromptLabel = new JLabel();
        dateLabel = new JLabel();
        dateField = new DateField();
        rateLabel = new JLabel();
        periodLabel = new JLabel();
        supplier3Label = new JLabel();
        supplierBoldLabel = new JLabel();
        customerBoldLabel = new JLabel();

        // The window's close button disposes of the dialog directly, with neither the confirmation
        // nor the field clearing done by the cancel shortcut.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // All visible texts come from the NbBundle resource keys of this class. A key missing from
        // the bundle makes getMessage throw while the dialog is being built.
        entryPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153))); // NOI18N

        accountLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel1.text")); // NOI18N

        chequeLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel2.text")); // NOI18N

        // This field is read-only, so its text is the bundle value or whatever code sets. After
        // the cancel shortcut blanks it, the cheque number check on submit rejects the empty text.
        chequeNoField.setEditable(false);
        chequeNoField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtCheque.text")); // NOI18N

        headerLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.label.text")); // NOI18N

        // This field is read-only, yet the submit listeners require its text to parse above zero.
        supplierRateField.setEditable(false);
        supplierRateField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtSupplier.text")); // NOI18N
        // A JTextField fires its action listeners when Enter is pressed inside it.
        supplierRateField.addActionListener(new SupplierFieldListener(this));
        supplierAmountField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtSupplier2.text")); // NOI18N


        supplier1Label.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.Supplier1.text")); // NOI18N


        // This field is read-only like the supplier rate, and the submit listeners check it the
        // same way.
        customerRateField.setEditable(false);
        customerRateField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtCustomer.text")); // NOI18N


        customerAmountField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtCustomer2.text")); // NOI18N

        submitButton.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.btnSubmit.text")); // NOI18N
        // The button's listener and the Ctrl+S binding each hold their own copy of the validation
        // and send steps, so a change to one must be repeated in the other.
        submitButton.addActionListener(new SubmitButtonListener(this));
        cancelButton.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener(this));
        narrationField.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.txtNarration.text")); // NOI18N
        // Pressing Enter in the narration field fires NarrationFieldListener.
        narrationField.addActionListener(new NarrationFieldListener(this));
        narrationLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel3.text")); // NOI18N

        customerPromptLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.customer.text")); // NOI18N

        dateLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel4.text")); // NOI18N


        rateLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel5.text")); // NOI18N

        periodLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.jLabel6.text")); // NOI18N

        supplier3Label.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.Supplier3.text")); // NOI18N

        // Style 1 is Font.BOLD, so both heading labels render in bold.
        supplierBoldLabel.setFont(new Font("Tahoma", 1, 11));					// NOI18N
        supplierBoldLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.labelSupplier1.text")); // NOI18N
        supplierBoldLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        customerBoldLabel.setFont(new Font("Tahoma", 1, 11));					// NOI18N
        customerBoldLabel.setText(NbBundle.getMessage(CashEntryDialog.class, "CashEntryDialog.labelcust.text")); // NOI18N
        customerBoldLabel.setHorizontalTextPosition(SwingConstants.CENTER);


        GroupLayout entryPanelLayout = new GroupLayout(entryPanel);
        entryPanel.setLayout(entryPanelLayout);
        // The leftmost column holds the labels. The next column holds the rate fields, the date
        // field and the bold customer label. Next come the period, account and cheque labels, and
        // then the cheque and amount fields. The account selector spans those last two columns.
        // The narration field spans the whole right side, with the buttons aligned right beneath
        // it and a 24 pixel gap at the edge.
        entryPanelLayout.setHorizontalGroup(
            entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(entryPanelLayout.createSequentialGroup()
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(headerLabel)
                    .addComponent(customerPromptLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                    .addComponent(narrationLabel)
                    .addComponent(supplier1Label)
                    .addComponent(rateLabel)
                    .addComponent(dateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(entryPanelLayout.createSequentialGroup()
                        .addComponent(supplierBoldLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 199, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, entryPanelLayout.createSequentialGroup()
                        .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(entryPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addComponent(narrationField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                            .addGroup(entryPanelLayout.createSequentialGroup()
                                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(customerRateField, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                                    .addComponent(supplierRateField, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(customerBoldLabel, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(entryPanelLayout.createSequentialGroup()
                                        .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(periodLabel)
                                            .addComponent(supplier3Label)
                                            .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(accountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(chequeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(chequeNoField, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                                            .addComponent(supplierAmountField, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                                            .addComponent(customerAmountField, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)))
                                    .addComponent(accountSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addGap(24, 24, 24)))
                .addContainerGap())
        );

        // The account lookup and the five entry fields share one width, the largest preferred
        // width among them.
        entryPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {accountSelector, chequeNoField, customerRateField, customerAmountField, supplierRateField, supplierAmountField});

        // Both buttons take the size of the wider one.
        entryPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, submitButton});

        // The rows from top to bottom are: date and account; cheque number; the heading beside the
        // bold supplier label; supplier rate and amount; the customer prompt beside the bold
        // customer label; customer rate and amount; narration; and the two buttons 18 pixels
        // below.
        entryPanelLayout.setVerticalGroup(
            entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(entryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateLabel)
                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accountSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(chequeLabel)
                    .addComponent(chequeNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(headerLabel)
                    .addComponent(supplierBoldLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(rateLabel)
                    .addComponent(supplierRateField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(periodLabel)
                    .addComponent(supplierAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(customerPromptLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerBoldLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(supplier1Label)
                    .addComponent(customerRateField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplier3Label)
                    .addComponent(customerAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(narrationLabel)
                    .addComponent(narrationField, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(entryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)))
        );

        // The six text fields share one height, in the same way the widths are linked above.
        entryPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {chequeNoField, customerRateField, customerAmountField, narrationField, supplierRateField, supplierAmountField});

        // The two buttons also share one height.
        entryPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, submitButton});

        // The entry panel is held at its preferred size in both directions, so it does not stretch
        // when the dialog is resized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(entryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(entryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog from the preferred sizes of the layouts, so it must come after
        // both layouts are set.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    /**
     * Builds the payment voucher, type "P", with one debit line for the supplier amount. It
     * returns null when the amount does not parse above zero, when the date cannot be parsed
     * (after an error dialog), or when any step throws, because the outer catch prints the stack
     * trace and returns null. Example: an amount of "250" passes the guard and becomes a debit of
     * 250.
     */
    final Voucher buildSupplierVoucher(){

        // Only a compare result of exactly 1 lets the method go on. An amount of "0" or "-5"
        // returns null before any lookup is made.
        if(ValueFormatter.compare(ValueFormatter.parseAmount(supplierAmountField.getText()),BigDecimal.ZERO)!=1){
            return null;
        }else{

            try{
                // no cheque is bound to this dialog
                TransactionMessage cheque=null;
                // This is null when no ledger has the selected name. The voucher's account id is
                // then left unset further down.
                LedgerAccount ledger=controller.findByName(accountSelector.getSelectedText());
                Vector voucherDetailMessages=new Vector();
                //Create Supplier Voucher Detail Message
                VoucherLine supplierVoucherLine=new VoucherLine();
                supplierVoucherLine.setDebitCredit("D");
                // new BigDecimal accepts only plain numeric text. Input such as "1,000" throws
                // NumberFormatException, which the outer catch turns into a null result.
                supplierVoucherLine.setAmount(new BigDecimal(supplierAmountField.getText()));

                // An empty narration is stored as null rather than as an empty string.
                if(narrationField.getText()!=null){
                    if(narrationField.getText().length()==0){
                        supplierVoucherLine.setNarration(null);
                    }else{
                        supplierVoucherLine.setNarration(narrationField.getText());
                    }

                }
                // The trimmed lookup text is stored, so leading and trailing spaces never reach
                // the line.
                supplierVoucherLine.setAccountName(accountSelector.getSelectedText().trim());
                supplierVoucherLine.setLedgerId(cheque.getSupplierId());
                supplierVoucherLine.setLineType("L");

                supplierVoucherLine.setReference(cheque.getId());
                LedgerMapper nt=LedgerMapper.getInstance();
                supplierVoucherLine.setReference(nt.toReference(controller.findById(cheque.getSupplierId())));
                voucherDetailMessages.add(supplierVoucherLine);



                //Create Supplier Voucher Message
                Voucher supplierVoucher=new Voucher();
                supplierVoucher.setLines(voucherDetailMessages);

                // When the date text cannot be parsed, an error is shown and null is returned
                // before the payment mode is chosen. The submit listeners then leave this voucher
                // out of the batch.
                try{
                    supplierVoucher.setDate(AppHelper.toSqlDate(AppHelper.parseDate(dateField.getDateText())));
                }catch(Exception ex){
                    MessageDialogs.showError(this, "Please enter the valid date");
                    return null;
                }
                LedgerAccount supplier=controller.findById(cheque.getSupplierId());

                // The payment mode depends on the group id of the supplier ledger: group 14 or 46
                // gives "B", and any other group gives "C".
                if(ValueFormatter.isSameId(supplier.getGroupId(),14L)||ValueFormatter.isSameId(supplier.getGroupId(),46L))
                    supplierVoucher.setPaymentMode("B");
                else
                    supplierVoucher.setPaymentMode("C");

                supplierVoucher.setVoucherType("P");
                if(ledger != null)
                    supplierVoucher.setAccountId(ledger.getId());

                // Only the payment voucher gets this origin. buildCustomerVoucher sets none.
                supplierVoucher.setOrigin("BR");
                return supplierVoucher;
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Builds the receipt voucher, type "R", with one credit line for the customer amount. It
     * returns null in the same cases as buildSupplierVoucher: a non-positive amount, an
     * unparseable date, or any exception caught by the outer catch.
     */
    final Voucher buildCustomerVoucher(){
        // This method carries on only when compare returns more than 0.
        if(ValueFormatter.compare(ValueFormatter.parseAmount(customerAmountField.getText()),BigDecimal.ZERO)<=0){
            return null;

        }else{
            try{
                // no cheque is bound to this dialog
                TransactionMessage cheque=null;
                //Create Customer Voucher Detail Line
                LedgerAccount ledger=controller.findByName(accountSelector.getSelectedText());
                Vector voucherDetailMessages=new Vector();

                VoucherLine customerVoucherLine=new VoucherLine();
                customerVoucherLine.setDebitCredit("C");
                // The same plain-number rule applies as for the supplier amount. Text that new
                // BigDecimal rejects ends in the outer catch and a null result.
                customerVoucherLine.setAmount(new BigDecimal(customerAmountField.getText()));
                if(narrationField.getText()!=null){
                    if(narrationField.getText().length()==0){
                        customerVoucherLine.setNarration(null);
                    }else{
                        customerVoucherLine.setNarration(narrationField.getText());
                    }
                }
                customerVoucherLine.setAccountName(accountSelector.getSelectedText().trim());
                customerVoucherLine.setLedgerId(cheque.getCustomerId());
                customerVoucherLine.setLineType("L");
                // The customer line stores the cheque id through setCustomerReference, and the
                // mapped ledger reference through setReference.
                customerVoucherLine.setCustomerReference(cheque.getId());
                LedgerMapper nt=LedgerMapper.getInstance();
                customerVoucherLine.setReference(nt.toReference(controller.findById(cheque.getCustomerId())));
                voucherDetailMessages.add(customerVoucherLine);
                //Create Customer Voucher Message
                Voucher customerVoucher=new Voucher();
                customerVoucher.setLines(voucherDetailMessages);
                try{
                    customerVoucher.setDate(AppHelper.toSqlDate(AppHelper.parseDate(dateField.getDateText())));
                }catch(Exception ex){
                    // Unlike the supplier builder, this method reports the bad date with
                    // showMessage rather than showError.
                    MessageDialogs.showMessage(this, "Please enter the valid date");
                    return null;
                }
                // The local named supplier holds the customer ledger here. The same rule applies:
                // group 14 or 46 gives "B", any other group gives "C".
                LedgerAccount supplier=controller.findById(cheque.getCustomerId());
                if(ValueFormatter.isSameId(supplier.getGroupId(),14L)||ValueFormatter.isSameId(supplier.getGroupId(),46L))
                    customerVoucher.setPaymentMode("B");
                else
                    customerVoucher.setPaymentMode("C");
                customerVoucher.setVoucherType("R");
                if(ledger != null)
                    customerVoucher.setAccountId(ledger.getId());
                return customerVoucher;
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }

        }

    }

    /** Re-enables the submit button of the module's cash entry dialog once the server answered. */
    static void enableSubmit() {
        // Because the method is static, it acts on the dialog that BankerHandler's windows report
        // as the main dialog, not on a particular instance.
        BankerHandler.getInstance().getWindows().getMainDialog().submitButton.setEnabled(true);
    }

    static void notImplemented(){
        // Every call throws, so callers never receive a return value.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel accountLabel;
    /**
     * The components declared without private are read and reset directly by the listener classes
     * in this package.
     */
    LookupField accountSelector;
    private JButton cancelButton;
    private JLabel chequeLabel;
    JTextField chequeNoField;
    JTextField customerAmountField;
    private JLabel customerBoldLabel;
    private JLabel customerPromptLabel;
    JTextField customerRateField;
    DateField dateField;
    private JLabel dateLabel;
    private JPanel entryPanel;
    private JLabel headerLabel;
    JTextField narrationField;
    private JLabel narrationLabel;
    private JLabel periodLabel;
    private JLabel rateLabel;
    JButton submitButton;
    private JLabel supplier1Label;
    JTextField supplierAmountField;
    private JLabel supplierBoldLabel;
    JTextField supplierRateField;
    private JLabel supplier3Label;
    // End of variables declaration//GEN-END:variables

}
