/*
 * Collects card payments against one sale invoice as one-line receipt vouchers. On submit it sends
 * them, together with a cash receipt for whatever the cards leave unpaid. The Vector entries is
 * the shared state: the add and delete handlers change it, getTotalEntryAmount and validateBalance
 * sum it against the invoice amount, and the table-model methods read it row by row to fill
 * entryTable. setInvoice must run before adding or submitting, since neither goes ahead without an
 * invoice. Sent vouchers are answered through clientvouchercreatedrecieved, which closes the
 * dialog and clears the singleton held in instance.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.VoucherFactory;
import com.as.client.asui.common.VoucherValidator;
import com.as.common.Message;
import com.as.common.InvoiceLine2;
import com.as.common.TaxLine;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.ResponseListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class CardSettlementDialog extends JDialog implements ReportTableModel, ResponseListener {

	/**
	 * Single shared dialog returned by getInstance. The cancel handler, the add handler's error
	 * paths and the voucher-response callback set it to null before disposing, so the next
	 * getInstance builds a new, empty dialog.
	 */
	static CardSettlementDialog instance;
	ClientDataCache context;

	/**
	 * The parent frame and the stored context both come from ClientDataCache.getInstance(); the
	 * argument is read only for its access level. initComponents must run first, since every later
	 * step uses the components it creates.
	 */
	private CardSettlementDialog(ClientDataCache appContext) {
		super(ClientDataCache.getInstance().getFrame());
		this.context = ClientDataCache.getInstance();
		this.setTitle("Card Settlement Dialog: www.cardapp.example");
		initComponents();
		// The card account lookup offers the ids from getLinkedIds, while the add handler resolves
		// the chosen text through getLedgerAccountsByName.
		cardAccountField.setItems(AppCache2.getInstance().getLinkedIds());
		// Ctrl+S and Ctrl+W are bound with WHEN_IN_FOCUSED_WINDOW, so they fire whenever focus is
		// anywhere in this dialog's window, not only when the buttons have focus.
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener actionListener = new SubmitKeyAction(this);
		submitButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		actionListener = new CancelKeyAction(this);
		cancelButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// The list is created before the table is bound, so that setRows and getValueAt never see
		// a null entries list.
		entries = new Vector();
		entryTable.setDataSource(this);
		entryTable.setRows(entries);
		// accountNames is the ValueFormatter that compares approval ids, parses the typed amount
		// and labels accounts in the table.
		accountNames = context.getMenuState();
		// The cash account lookup offers only the ledgers from getCashBankAccounts.
		accountField.setItems(CompletionUiManager.getInstance().getLedgerSource(AppCache2.getInstance().getCashBankAccounts()));
		addWindowListener(new WindowCloseListener(this));
		// With access level "A" the user picks the ledger for the cash receipt. At any other level
		// the field is read-only and preset to the name of element 0 of getCardLedgers.
		if(appContext.getAccessLevel().equals("A")) {
			accountField.setVisible(true);
			accountLabel.setVisible(true);
		} else {
			accountField.setEditable(false);
			accountLabel.setEnabled(false);
			accountField.setSelectedText(AppCache2.getInstance().getCardLedgers().elementAt(0).getName());
		}
	}

	/**
	 * Creates the dialog on the first call only; later calls return the existing dialog and ignore
	 * their argument.
	 */
	public static CardSettlementDialog getInstance(ClientDataCache context) {
		if (instance == null) {
			instance = new CardSettlementDialog(context);
		}
		return instance;
	}

	/**
	 * The invoice is cleared first. Passing anything other than an InvoiceLine2 therefore leaves
	 * the dialog with no invoice, and the border and balance label keep their old text.
	 */
	public final void setInvoice(Message adjustment) {
		this.invoice = null;
		if (adjustment instanceof InvoiceLine2) {
			this.invoice = (InvoiceLine2) adjustment;
			detailsPanel.setBorder(ClientDataCache.createTitledBorder("Cards Adjustment for Invoice No- " + invoice.getInvoiceNo() + " for Amt.- " + AdcNumberFormatter.getDefault().setAmount(invoice.getAmount())));
			validateBalance();
		}
	}

	InvoiceLine2 invoice = null;
	Vector entries;

	/**
	 * The balance is the invoice amount minus all entry amounts. With an invoice of 1000.00 and
	 * entries of 300.00 and 500.00, the label shows 200.00 paid in cash. Entries totalling 1200.00
	 * give -200.00, which shows an error, leaves the label as it was and returns false. Without an
	 * invoice the label shows zero.
	 */
	final boolean validateBalance() {
		if (this.invoice != null) {
			BigDecimal balance = invoice.getAmount().subtract(getTotalEntryAmount());
			if (balance.doubleValue() < 0) {
				MessageDialogs.showError(this, "Excess amount entered.");
				return false;
			}
			balanceLabel.setText("Balance Paid in cash: " + AdcNumberFormatter.getDefault().setAmount(balance).toString());
		} else {
			balanceLabel.setText(" Balance Paid in cash: 0.00 ");
		}
		return true;
	}

	final BigDecimal getTotalEntryAmount() {
		BigDecimal totalAmount = BigDecimal.ZERO;
		if (entries != null) {
			for (Iterator it = entries.iterator(); it.hasNext();) {
				JournalVoucher ent = (JournalVoucher) it.next();
				totalAmount = totalAmount.add(((TaxLine) ent.getLines().elementAt(0)).getAmount());
			}
		}
		return totalAmount;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is built before any listener or layout refers to it; the visible texts
        // come from this class's NbBundle resource keys.
        this.detailsPanel = new JPanel();
        this.cardAccountLabel = new JLabel();
        this.cardAccountField = new LookupField();
        this.cardNoLabel = new JLabel();
        this.cardNoField = new JTextField();
        this.customerNameLabel = new JLabel();
        this.customerNameField = new JTextField();
        this.approvalIdLabel = new JLabel();
		this.approvalIdField = new JTextField();
        this.amountLabel = new JLabel();
        this.amountField = new JTextField();
        this.addButton = new JButton();
        this.deleteButton = new JButton();
        this.entryTable = new DataTablePanel();
        this.submitButton = new JButton();
        this.cancelButton = new JButton();
        this.balanceLabel = new JLabel();
        this.accountLabel = new JLabel();
        this.accountField = new LookupField();

        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The border title uses the bundle text in bold 14-point Tahoma and dark blue; setInvoice
        // later replaces this border with one naming the invoice.
        this.detailsPanel.setBorder(
        		BorderFactory.createTitledBorder(
        				null,
        				NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jPanel1.border.title"),
        				TitledBorder.DEFAULT_JUSTIFICATION,
        				TitledBorder.DEFAULT_POSITION,
        				new Font("Tahoma", 1, 14),
        				new Color(0, 0, 102)));
        this.cardAccountLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel1.text"));
        // The card account lookup and, further down, the cash account lookup each get a selection
        // listener built with this dialog.
        this.cardAccountField.addSelectionListener(new CardAccountListener(this));

        this.cardNoLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel2.text"));

        this.cardNoField.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.txtCardNo.text"));

        this.customerNameLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel3.text"));

        this.customerNameField.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.txtCustomerName.text"));

        this.approvalIdLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel4.text"));

        this.approvalIdField.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.txtApprovId.text"));

        this.amountLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel5.text"));

        this.amountField.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.txtAmount.text"));

        this.addButton.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.btnAdd.text"));
        // Each button gets a listener object constructed with this dialog.
        this.addButton.addActionListener(new AddActionListener(this));

        this.deleteButton.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.btnDelete.text"));
        this.deleteButton.addActionListener(new DeleteActionListener(this));

        // The inner panel puts card account and customer name in the left column, the card number
        // and approval id labels in the middle and their fields on the right. Amount and the add
        // and delete buttons share the last row.
        GroupLayout layout = new GroupLayout(this.detailsPanel);
        this.detailsPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addComponent(this.cardAccountLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(this.cardAccountField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGap(53, 53, 53)
                            )
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                            .addGroup(layout.createSequentialGroup()
                            	.addComponent(this.amountLabel)
                                .addGap(36, 36, 36)
                                .addComponent(this.amountField)
                                )
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                            		.addComponent(this.customerNameLabel)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(this.customerNameField, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE)
                                    )
                            )
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        )
                    )
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                		.addComponent(this.cardNoLabel)
                		.addComponent(this.approvalIdLabel)
                		)
                .addGap(18, 18, 18)
				.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
						.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
								.addComponent(this.addButton)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
						.addComponent(cardNoField, GroupLayout.DEFAULT_SIZE, 291, 	Short.MAX_VALUE).addComponent(approvalIdField))
				.addContainerGap()
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            		.addComponent(this.cardNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            		.addComponent(this.cardNoLabel))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            		.addComponent(this.approvalIdLabel)
                                    .addComponent(this.approvalIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            )
                    .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            		.addComponent(this.cardAccountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            		.addComponent(this.cardAccountLabel))
                            .addGap(18, 18, 18)
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            		.addComponent(this.customerNameLabel)
                                    .addComponent(this.customerNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            )
                    )
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(this.amountLabel)
								.addComponent(this.amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGroup(layout.createParallelGroup(Alignment.BASELINE)
								.addComponent(this.deleteButton)
								.addComponent(this.addButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            )
        );

        this.entryTable.setPreferredSize(new Dimension(6020, 100));

        this.submitButton.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.btnSubmit.text"));
        this.submitButton.addActionListener(new SubmitActionListener(this));

        this.cancelButton.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.btnCancel.text"));
        this.cancelButton.addActionListener(new CancelActionListener(this));

        this.balanceLabel.setFont(new Font("Tahoma", 1, 11));
        this.balanceLabel.setForeground(new Color(102, 0, 0));
        this.balanceLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.balanceLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.lblBalance.text")); // NOI18N

        this.accountLabel.setText(NbBundle.getMessage(CardSettlementDialog.class, "CardSettlementDialog.jLabel6.text")); // NOI18N

        this.accountField.addSelectionListener(new AccountListener(this));

        // The content pane stacks three parts: the details panel, the entry table, and a bottom
        // row holding the cash account field, the balance label and the submit and cancel buttons.
        GroupLayout layout2 = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout2);
        layout2.setHorizontalGroup(
            layout2.createParallelGroup(Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
            	.addGroup(layout2
            			.createParallelGroup(Alignment.LEADING)
        				.addGroup(layout2
        						.createSequentialGroup()
        						.addGap(4, 4, 4)
        						.addComponent(this.accountLabel)
        						.addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(this.accountField, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.balanceLabel, GroupLayout.PREFERRED_SIZE, 342, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(this.submitButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(this.cancelButton)
                                )
                    .addComponent(this.detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout2.createSequentialGroup()
                    	.addContainerGap()
                    	.addComponent(this.entryTable, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    	)
            	)
        	.addContainerGap()
           )
        );
        // The vertical order is the details panel, then the table at a fixed height of 176, then
        // the bottom row aligned on the baselines of the buttons and balance label.
        layout2.setVerticalGroup(
            layout2.createParallelGroup(Alignment.LEADING)
            .addGroup(layout2.createSequentialGroup()
                .addComponent(this.detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(this.entryTable, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout2.createParallelGroup(Alignment.BASELINE)
                        .addComponent(this.submitButton)
                        .addComponent(this.balanceLabel)
                        .addComponent(this.cancelButton))
                    .addComponent(this.accountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.accountLabel)
                )
                .addContainerGap()
            )
        );

        // pack sizes the dialog to the preferred sizes worked out by both layouts.
        this.pack();
    }

    // Posts the cash balance receipt (if any) and every card entry, then locks the submit button.
    void submitButtonActionPerformed(ActionEvent evt) {
        // Submitting before setInvoice receives an InvoiceLine2 is refused with an error.
        if (invoice == null) {
            MessageDialogs.showError(this, "Sale Invoice Data not found. /n Reselect the invoice to proceed.");
            return;
        }
        // The balance is recomputed from the current entries. With an invoice of 1000.00 and card
        // entries of 600.00 it is 400.00, which goes out as a cash receipt.
        BigDecimal balance = invoice.getAmount().subtract(getTotalEntryAmount());
        if (balance.doubleValue() < 0.0) {
            MessageDialogs.showError(this, "Excess amount entered.");
            return;
        }
        if (balance.doubleValue() > 0.0) {
            // With no card ledgers, only access level "A" can continue, because other levels take
            // the receipt ledger from element 0 of getCardLedgers below.
            if (AppCache2.getInstance().getCardLedgers().isEmpty() && !context.getAccessLevel().equals("A")) {
                MessageDialogs.showError(null, "Card Ledger not defined for this user. /n Reselect the invoice to proceed.");
                return;
            }
            // Tells the user how much will be taken in cash before the receipt is built.
            MessageDialogs.showError(this, "Balance amount: " + AdcNumberFormatter.getDefault().setAmount(balance) + " will be received in cash.");
            Vector lines = new Vector();
            // The cash line carries the invoice's party, date and number but no card details or
            // approval id, unlike the card lines built by the add handler.
            lines.add(VoucherFactory.createLine(invoice.getPartyId(), balance, invoice.getInvoiceDate(), "S", invoice.getInvoiceNo(), null, null, "C"));
            selectedLedger = context.getLedgerAccountsByName().get(accountField.getSelectedText());
            // Only access level "A" needs a ledger resolved from the account field; other levels
            // use the first card ledger below.
            if (selectedLedger == null && context.getAccessLevel().equals("A")) {
                MessageDialogs.showError(this, "Account Can not be Empty");
                return;
            }
            invoice.getPartyId();
            // A receipt voucher of type "R", dated with the context date, is posted on the chosen
            // ledger for access level "A" and on the first card ledger otherwise.
            JournalVoucher cashVoucher = VoucherFactory.createVoucher(context.getAccessLevel().equals("A") ? selectedLedger.getId()
                    : AppCache2.getInstance().getCardLedgers().elementAt(0).getId(), context.getDate(), "R", lines);
            cashVoucher.setModuleName("FIN");
            // A cash voucher that fails VoucherValidator is not sent, and no message is shown.
            if (VoucherValidator.validate(cashVoucher)) {
                // The listener is registered under "CCard_Receipt" before sending, so that the
                // server's answer reaches clientvouchercreatedrecieved.
                ClientDataCache.getInstance().registerListener((Object) "CCard_Receipt", (ResponseListener) this);
                cashVoucher.setDraft(false);
                context.sendVoucher(cashVoucher);
            }
        }
        // Each card entry is sent the same way; entries that fail validation are skipped with no
        // message.
        for (JournalVoucher voucher : (Vector<JournalVoucher>) entries) {
            voucher.setModuleName("FIN");
            if (VoucherValidator.validate(voucher)) {
                ClientDataCache.getInstance().registerListener((Object) "CCard_Receipt", (ResponseListener) this);
                voucher.setDraft(false);
                context.sendVoucher(voucher);
            }
        }
        // Disabling submit stops the same vouchers from being sent again while the dialog waits
        // for the response that closes it.
        submitButton.setEnabled(false);
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        int option = MessageDialogs.confirmWithStyle((Component) this, (Object) "Do you want to Close this form. ", "Cancel");
        // Only option 0 from the confirmation closes the dialog; clearing the singleton makes a
        // later getInstance start empty.
        if (option == 0) {
            instance = null;
            this.dispose();
        }
    }

    void cardAccountFieldActionPerformed(ActionEvent evt) {
        context.getLedgerAccountsById().get(cardAccountField.getSelectedText());
    }

    /**
     * Checks the typed card payment and appends it to entries as a one-line receipt voucher on the
     * chosen card ledger.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        String approvalId = approvalIdField.getText();
        boolean unique = true;
        // The approval id must differ, by accountNames.compareText, from that of every existing
        // entry. The first match shows an error, and nothing is added.
        if (entries != null && approvalId != null) {
            for (Iterator it = entries.iterator(); it.hasNext();) {
                JournalVoucher ent = (JournalVoucher) it.next();
                if (accountNames.compareText(approvalId, ((TaxLine) ent.getLines().elementAt(0)).getApprovalId()) == 0) {
                    MessageDialogs.showError(null, "Duplicate Approval Id.");
                    unique = false;
                    break;
                }
            }
        }
        if (unique) {
            // The card details are the customer name followed directly by the card number, with no
            // separator, so "AB" and "1234" become "AB1234".
            StringBuilder cardDetails = new StringBuilder();
            cardDetails.append(customerNameField.getText());
            cardDetails.append(cardNoField.getText());
            // An empty cash account blocks adding only for access level "A", the same rule submit
            // applies.
            if (accountField.getSelectedText().isEmpty() && context.getAccessLevel().equals("A")) {
                MessageDialogs.showError(this, "Account Can not be Empty");
                accountField.selectAll();
                accountField.requestFocus();
                return;
            }
            // selectedLedger is refreshed here, but the card voucher below is posted on
            // cardLedger.
            selectedLedger = context.getLedgerAccountsByName().get(accountField.getSelectedText());
            // The card account text is looked up by name; an unknown name shows an error and
            // closes the dialog.
            LedgerAccount cardLedger = context.getLedgerAccountsByName().get(cardAccountField.getSelectedText());
            if (cardLedger != null) {
                if (invoice != null) {
                    BigDecimal amount = accountNames.parseDecimal(amountField.getText());
                    // A zero or negative amount is rejected.
                    if (amount.doubleValue() <= 0.0) {
                        MessageDialogs.showError(this, "Zero or negative amount entered.");
                        return;
                    }
                    // compareTo returning 1 means the new total would exceed the invoice; reaching
                    // it exactly is allowed. With an invoice of 1000.00 and 700.00 already
                    // entered, 300.00 is accepted and 300.01 is rejected.
                    if (amount.add(getTotalEntryAmount()).compareTo(invoice.getAmount()) == 1) {
                        MessageDialogs.showError(this, "Excess amount entered.");
                        return;
                    }
                    Vector lines = new Vector();
                    // Besides the party, amount, invoice date and number, the line holds the card
                    // details and approval id that the table shows in columns 2 and 3.
                    lines.add(VoucherFactory.createLine(invoice.getPartyId(), amount, invoice.getInvoiceDate(), "S", invoice.getInvoiceNo(),
                            cardDetails.toString(), approvalIdField.getText(), "C"));
                    invoice.getPartyId();
                    // One voucher is created per card payment: type "R", on the card ledger, dated
                    // with the context date.
                    JournalVoucher voucher = VoucherFactory.createVoucher(cardLedger.getId(), context.getDate(), "R", lines);
                    // A voucher rejected by VoucherValidator is dropped with no message.
                    if (VoucherValidator.validate(voucher)) {
                        entries.add(voucher);
                    }
                } else {
                    // The singleton is cleared with the dispose, so getInstance later builds a
                    // fresh dialog.
                    MessageDialogs.showError(null, "Sale Invoice Data not found. /n Reselect the invoice to proceed.");
                    instance = null;
                    this.dispose();
                }
            } else {
                MessageDialogs.showError(null, "Card Account not defined properly. /n Reselect the Card Account to proceed.");
                instance = null;
                this.dispose();
            }
            // The table and balance are refreshed on every path past the duplicate check,
            // including after the dialog has been disposed.
            entryTable.setRows(entries);
            validateBalance();
        }
    }

    void deleteButtonActionPerformed(ActionEvent evt) {
        try {
            // The selected table row index is used directly as the index into entries, because the
            // table rows are the entries in order.
            int row = entryTable.getSelectedRow();
            if (row != -1) {
                if (entries != null && entries.size() > 0) {
                    entries.remove(row);
                }
                entryTable.setRows(entries);
            }
            // The balance is recomputed even when no row was selected.
            validateBalance();
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(this, "The Delete operation cannot be performed");
        }
    }

    // <editor-fold>
    // Variables declaration - do not modify
    private JButton addButton;
    JButton cancelButton;

    private JButton deleteButton;
    JButton submitButton;
    private JLabel cardAccountLabel;
    private JLabel cardNoLabel;
    private JLabel customerNameLabel;
    private JLabel approvalIdLabel;
    private JLabel amountLabel;
    private JLabel accountLabel;
    private JPanel detailsPanel;
    private JLabel balanceLabel;
    /**
     * The table uses this dialog as its data source, and its rows are the entries vector.
     */
    DataTablePanel entryTable;

    JTextField amountField;
    JTextField approvalIdField;
    JTextField cardNoField;
    JTextField customerNameField;
    // End of variables declaration//GEN-END:variables
    ValueFormatter accountNames;
    /**
     * Holds the last ledger resolved by name from accountField; both the add and submit handlers
     * set it, and submit posts the cash receipt on it for access level "A".
     */
    LedgerAccount selectedLedger;
    /**
     * The cash account lookup, read-only below access level "A".
     */
    LookupField accountField;

    /**
     * The card ledger lookup; its text names the ledger that each new card voucher is posted on.
     */
    LookupField cardAccountField;

    /**
     * Only a response marked as coming from this client shows success, drops the "CCard_Receipt"
     * listeners and closes the dialog. This happens on the first such response, whichever sent
     * voucher it answers.
     */
    public void clientvouchercreatedrecieved(VoucherResponse recvVoucher) {
        if (recvVoucher.isOriginalClient()) {
            MessageDialogs.showSuccess(null, "Voucher entered sucess.");
            ClientDataCache.getInstance().removeListenersFor("CCard_Receipt");
            instance = null;
            this.dispose();
        }
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the serial and amount columns, 0 and 4, are totalled.
        switch (column) {
            case 0:
            case 4:
                return true;
            default:
                return false;

        }
    }

    @Override
    public String[] getColumnNames() {
        // The column order matches the cases in getValueAt and the classes in getcolumnClass.
        return new String[]{"S/no", "Account", "Card Details", "Approval Id", "Amount"};
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the five column names.
        return 5;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Column 0 is typed as the serial-number renderer class. An index above 4 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class}[columnIndex];
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Rows outside entries, and unknown columns, give an empty string.
        if (row < entries.size() && row >= 0) {
            JournalVoucher vch = (JournalVoucher) entries.elementAt(row);
            switch (col) {
                case 0:
                    // Serial numbers start at 1, so row 0 shows 1.
                    return row + 1;
                case 1:
                    // The account column labels the voucher's account id, which for card entries
                    // is the card ledger id.
                    return accountNames.partyLabelWithText(vch.getAccountId(), (String) null);
                case 2:
                    return ((TaxLine) vch.getLines().elementAt(0)).getCardDetails();
                case 3:
                    return ((TaxLine) vch.getLines().elementAt(0)).getApprovalId();
                case 4:
                    return ((TaxLine) vch.getLines().elementAt(0)).getAmount();
                default:
                    return "";
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }
	// </editor-fold> 

}
