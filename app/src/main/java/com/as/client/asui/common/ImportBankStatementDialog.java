/*
 * Shows bank statement rows read from an Excel sheet, lets the user assign ledger accounts to
 * them, and turns the flagged rows into receipt and payment vouchers. loadFromSheet fills
 * statementRows through the ImportFromExcelDialog reader, and the table reads and edits those rows
 * through this dialog's ReportTableModel methods. The verify action sends the rows that have an
 * account and caches the full list. mergeSavedStatement then pairs a returned request's entries
 * with that cached list, and getCellColor highlights the matched rows. Submit needs a bank ledger
 * chosen in the first lookup field, and it posts one voucher per flagged row whose date the
 * formatter allows.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.NbBundle;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.VoucherEntry;
import com.as.common.admin.BankStatementEntry;
import com.as.common.messages.ColorTooltip;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.Editable;
import com.as.interfaces.ExcelImportHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

public class ImportBankStatementDialog extends javax.swing.JDialog implements ReportTableModel, ExcelImportHandler, Editable {
	ValueFormatter formatter;
	/**
	 * Supplies the start and end row indexes and the typed cell values for loadFromSheet; it is
	 * also the owner of the no-selection message.
	 */
	private ImportFromExcelDialog rowReader;
	ClientDataCache app;
	/**
	 * BankStatementEntry rows shown in the table; loadFromSheet and mergeSavedStatement replace it
	 * with a new vector and then hand that vector to the table.
	 */
	Vector statementRows;
	private boolean useAlternateList = false;
	/**
	 * The dialog that the Set Account popup action opens the action dialog for; it is set through
	 * setParentDialog.
	 */
	private ImportBankStatementDialog parentDialog;

	public ImportBankStatementDialog(ImportFromExcelDialog rowReader, boolean b) {
		super(ClientDataCache.getInstance().getFrame());
		this.rowReader = rowReader;
		app = ClientDataCache.getInstance();
		formatter = app.getMenuState();
		statementRows = new Vector<>();
		useAlternateList = false;
		initComponents();
		// The table pulls column names, classes and cell values through this dialog's
		// ReportTableModel methods.
		this.statementTable.setDataSource((ReportTableModel) this);
		// Starts the table on the empty vector; loadFromSheet or mergeSavedStatement supplies the
		// real rows later.
		this.statementTable.setRows(statementRows);
		if (useAlternateList) {
			this.chequeTablePanel.setListModel(CompletionUiManager.getInstance()
					.createListModel(AppCache2.getInstance().getCashLedgers(), false));
		} else {
			this.chequeTablePanel.setListModel(CompletionUiManager.getInstance()
					.createListModel(AppCache2.getInstance().getCashBankLedgersMapped(), false));
		}
		// The second lookup field offers the filtered ledgers; picking one shows its balance, and
		// setAccountButton copies it to every row.
		this.accountTablePanel
				.setListModel(CompletionUiManager.getInstance().createListModel(AppCache2.getInstance().getFilteredLedgers(), false));
		this.setTitle("Imported Bank Statement Data Dialog \\www.ledgerapp.example");
		// Hooks menuActionListener to the table's popup menu, which is how the Set Account item
		// reaches this dialog.
		ToolbarRegistry.getInstance().register(721, this.statementTable.getPopupMenu(), this.menuActionListener);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		statementTable = new DataTablePanel();
		cancelButton = new JButton();
		submitButton = new JButton();
		chequeTablePanel = new LookupField();
		headerLabel = new JLabel();
		verifyButton = new JButton();
		setAccountButton = new JButton();
		accountTablePanel = new LookupField();
		modeInfoLabel = new JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		cancelButton.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		submitButton.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				submitButtonActionPerformed(evt);
			}
		});

		chequeTablePanel.setSelectionAction(new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chequeTablePanelItemAction(evt);
			}
		});

		headerLabel.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.jLabel1.text")); // NOI18N

		verifyButton.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.btnVerifyEntries.text")); // NOI18N
		verifyButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				verifyButtonActionPerformed(evt);
			}
		});

		setAccountButton.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.btnSetAccount.text")); // NOI18N
		setAccountButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setAccountButtonActionPerformed(evt);
			}
		});

		accountTablePanel.setSelectionAction(new AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				accountTablePanelItemAction(evt);
			}
		});

		modeInfoLabel.setBackground(new java.awt.Color(255, 255, 204));
		modeInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
		modeInfoLabel.setText(NbBundle.getMessage(ImportBankStatementDialog.class, "ImportBankStatement.lblModeInfo.text")); // NOI18N
		modeInfoLabel.setOpaque(true);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(headerLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(chequeTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(verifyButton)
						.addGap(61, 61, 61)
						.addComponent(accountTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(modeInfoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(setAccountButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(submitButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cancelButton)
						.addGap(21, 21, 21))
					.addGroup(layout.createSequentialGroup()
						.addComponent(statementTable, javax.swing.GroupLayout.DEFAULT_SIZE, 862, Short.MAX_VALUE)
						.addContainerGap()))));
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(statementTable, javax.swing.GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
				.addGap(5, 5, 5)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
					.addComponent(submitButton)
					.addComponent(cancelButton)
					.addComponent(headerLabel)
					.addComponent(chequeTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(verifyButton)
					.addComponent(setAccountButton)
					.addComponent(accountTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addComponent(modeInfoLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);

		pack();
	}// </editor-fold>

	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	// Creates one voucher per flagged row; receipts are sent before payments
	private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Separate lists let receipts and payments each be sorted by date on their own.
		Vector payments = new Vector<>();
		Vector receipts = new Vector<>();
		// Without a selected bank ledger nothing is built or sent, but the button is still
		// disabled at the end.
		LedgerAccount bankLedger = (LedgerAccount) chequeTablePanel.getSelectedObject();
		// Restores the cache and the formatter if app was cleared, because the loop below reads
		// both.
		if (app == null) {
			app = ClientDataCache.getInstance();
			formatter = app.getMenuState();
		}
		if (bankLedger != null) {
			for (BankStatementEntry entry : (Vector<BankStatementEntry>) statementRows) {
				// A row becomes a voucher only if its account id is above 0 and its flag column is
				// ticked; loadFromSheet, setAccountButton and mergeSavedStatement are what set
				// that flag.
				if (entry.getAccountId() > 0L && entry.isDuplicateRequest()) {
					VoucherMessage voucher = new VoucherMessage();
					BigDecimal amount = entry.getAmount();
					// The voucher's old-name field carries the amount as formatted text.
					voucher.setOldName(AdcNumberFormatter.getDefault().setAmount(amount).toString());
					voucher.setVoucherDate(AppHelper.toSqlDate(entry.getDate()));
					// Payment mode is B when the bank ledger falls in group 14 or 46, and C
					// otherwise.
					if (!ValueFormatter.isInGroup(bankLedger.getGroupId(), 14L)
							&& !ValueFormatter.isInGroup(bankLedger.getGroupId(), 46L)) {
						voucher.setPaymentMode("C");
					} else {
						voucher.setPaymentMode("B");
					}
					voucher.setBankLedgerId(bankLedger.getId());
					VoucherEntry voucherEntry = new VoucherEntry();
					// A row whose date the formatter rejects is skipped and no voucher is queued
					// for it.
					if (formatter.isDateAllowed(entry.getDate())) {
						// The row's account id must be present in the cache's id map, because the
						// ledger's name and type are read from the entry found there.
						LedgerAccount ledger = app.getLedgerAccountsById().get(entry.getAccountId());
						voucherEntry.setLedgerName(ledger.getName());
						voucherEntry.setLedgerId(entry.getAccountId());
						voucherEntry.setChequeNo(entry.getChequeNo());
						voucherEntry.setAmount(ValueFormatter.toAmountValue(entry.getAmount()));
						voucherEntry.setNarration(entry.getNarration());
						voucherEntry.setReferenceId(0L);
						voucherEntry.setRemarks("");
						voucherEntry.setChecked(false);
						LedgerHelper.getInstance();
						voucherEntry.setLedgerType(LedgerHelper.getLedgerType(ledger));
						// A payment debits the account and a receipt credits it; each voucher
						// holds only this one entry, and a row of any other type queues nothing.
						if (entry.getType().equals("P")) {
							voucher.setVoucherType("P");
							voucherEntry.setDrCr("D");
							Vector entries = new Vector<>();
							entries.add(voucherEntry);
							voucher.setEntries(entries);
							payments.add(voucher);
							continue;
						}
						if (entry.getType().equals("R")) {
							voucher.setVoucherType("R");
							voucherEntry.setDrCr("C");
							Vector entries = new Vector<>();
							entries.add(voucherEntry);
							voucher.setEntries(entries);
							receipts.add(voucher);
						}
					}
				}
			}
			// Each list is ordered by AppHelper.compareDates on the voucher dates and then sent
			// one request per voucher.
			receipts.sort(new ReceiptVoucherComparator(this));
			for (VoucherMessage voucher : (Vector<VoucherMessage>) receipts) {
				app.sendRequest(voucher);
			}
			payments.sort(new PaymentVoucherComparator(this));
			for (VoucherMessage voucher : (Vector<VoucherMessage>) payments) {
				app.sendRequest(voucher);
			}
		}
		// Stays disabled until accountTablePanelItemAction enables it again.
		submitButton.setEnabled(false);
	}

	private void chequeTablePanelItemAction(java.awt.event.ActionEvent evt) {
		LedgerAccount ledger;
		if ((ledger = (LedgerAccount) chequeTablePanel.getSelectedObject()) != null) {
			// A restricted ledger clears the field, which leaves submit with no bank ledger.
			if (LedgerHelper.isRestricted(ledger.getId())) {
				chequeTablePanel.setSelectedText("");
				return;
			}
			// Replaces the typed text with the name the cache returns for it.
			chequeTablePanel.setText(app.lookupLedgerName(chequeTablePanel.getText()));
		}
	}

	private void verifyButtonActionPerformed(java.awt.event.ActionEvent evt) {
		Vector rows = statementTable.getRows();
		Vector accountRows = new Vector<>();
		for (BankStatementEntry entry : (Vector<BankStatementEntry>) rows) {
			// Only rows that have an account are sent; the full list, including unassigned rows,
			// is cached below.
			if (entry.getAccountId() > 0L) {
				accountRows.add(entry);
			}
		}
		SmsRequest request = new SmsRequest();
		request.setEntries(accountRows);
		request.setRequestType("VBSI");
		// mergeSavedStatement reads this same key and matches the returned entries against these
		// cached rows.
		ReportCache.getInstance().put("VSBI", statementRows);
		app.sendRequest(request);
		// The dialog closes straight after sending and does not wait for any answer.
		dispose();
	}

	private void setAccountButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// Nothing changes unless an account is picked in the second lookup field.
		if (accountTablePanel.getSelectedObject() != null) {
			LedgerAccount ledger = (LedgerAccount) accountTablePanel.getSelectedObject();
			for (Iterator iterator = statementTable.getRows().iterator(); iterator.hasNext();) {
				BankStatementEntry entry = (BankStatementEntry) iterator.next();
				// Every row gets this account and is flagged, which overwrites any account matched
				// from the sheet.
				entry.setAccountId(ledger.getId());
				entry.setDuplicateRequest(true);
			}
			// Redraws the table so the Account and flag columns show the new values.
			statementTable.refresh();
		}
	}

	private void accountTablePanelItemAction(java.awt.event.ActionEvent evt) {
		// Submit is enabled before the restriction check runs, so even a rejected pick enables it.
		submitButton.setEnabled(true);
		LedgerAccount ledger;
		if ((ledger = (LedgerAccount) accountTablePanel.getSelectedObject()) != null) {
			if (LedgerHelper.isRestricted(ledger.getId())) {
				accountTablePanel.setSelectedText("");
				return;
			}
			accountTablePanel.setText(app.lookupLedgerName(accountTablePanel.getText()));
			BigDecimal balance = ledger.getBalance();
			// The label shows the formatted balance, a space, and then the balance side; the side
			// is left out when it is null.
			modeInfoLabel.setText(new StringBuilder()
					.append(formatter.formatAmount(AdcNumberFormatter.getDefault().setAmount(balance))).append(" ")
					.append(ledger.getBalanceSide() == null ? "" : ledger.getBalanceSide()).toString());
		}
	}

	public final void loadFromSheet(final Sheet sheet) {
		final Vector<BankStatementEntry> vsbrows = new Vector<BankStatementEntry>();
		ClientDataCache.getInstance();
		// The end index is exclusive, and sheet row 0 is always skipped by the check below, even
		// when the start index is 0.
		for (int crow = rowReader.getStartRowIndex(); crow < rowReader.getEndRowIndex(); ++crow) {
			if (crow > 0) {
				final Row excelRow = sheet.getRow(crow);
				if (excelRow != null) {
					final BankStatementEntry csr = new BankStatementEntry();
					// Columns 0 to 5 are date, narration, cheque number, withdrawal, deposit and
					// account name, in the same order getDefaultColumnNames lists them.
					csr.setDate(ValueFormatter.toSqlDate(rowReader.getCellDate(excelRow, 0)));
					csr.setNarration(rowReader.getCellString(excelRow, 1, false));
					csr.setChequeNo(rowReader.getCellString(excelRow, 2, false));
					final BigDecimal withdrawal = rowReader.getCellDecimal(excelRow, 3, true);
					final BigDecimal deposit = rowReader.getCellDecimal(excelRow, 4, true);
					// A positive withdrawal makes the row a payment of that amount; otherwise it
					// is a receipt of the deposit. For example, withdrawal 0 with deposit 500
					// gives R 500, and withdrawal 200 gives P 200 whatever the deposit holds.
					if (withdrawal.doubleValue() > 0) {
						csr.setAmount(withdrawal);
						csr.setType("P");
					} else {
						csr.setAmount(deposit);
						csr.setType("R");
					}
					final Hashtable ledgeraccountsMap = app.getLedgerAccountsByName();
					LedgerAccount ledger = null;
					// The account name must exactly match a key in the by-name map; a match sets
					// the account id and ticks the flag, while an unmatched row is left without an
					// account id.
					if ((ledger = (LedgerAccount) ledgeraccountsMap.get(rowReader.getCellString(excelRow, 5, false))) != null) {
						csr.setAccountId(ledger.getId());
						csr.setDuplicateRequest(true);
					}
					// Rows without an account are still added, so the user can assign one later
					// with setAccountButton.
					vsbrows.add(csr);
				}
			}
		}
		// Replaces the list as a whole and gives the table the same vector that getValueAt reads.
		statementRows = vsbrows;
		statementTable.setRows(statementRows);
	}

	public static String[] getDefaultColumnNames() {
		String[] columns;
		columns = new String[] { "Date", "Narration", "Chq No", "Withdrawal", "Deposit", "Account" };
		return columns;
	}

	@Override
	public final boolean isColumnHeader(final String date, final String narration) {
		// Only the date cell decides whether a row is a header: it is one when that cell equals
		// any of the six sheet column names.
		return StringUtils.equalsAny(date,
				new String[] { "Date", "Narration", "Chq No", "Withdrawal", "Deposit", "Account" });
	}

	@Override
	public boolean showTotalForColumn(int colIndex) {
		// Totals are shown for the serial column and for the withdrawal and deposit columns.
		return colIndex == 0 || colIndex == 4 || colIndex == 5;
	}

	@Override
	public String[] getColumnNames() {
		String[] columns;
		// Eight table columns: the sheet's six, plus a leading serial number and a trailing flag
		// column.
		columns = new String[] { "S.No.", "Date", "Narration", "Chq No", "Withdrawal", "Deposit", "Account", "#" };
		return columns;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only the narration and the flag column can be edited, which are the same two columns
		// setValueAt handles.
		return columnIndex == 2 || columnIndex == 7;
	}

	@Override
	public int getVisibleColumnCount() {
		return 8;
	}

	@Override
	public Class getcolumnClass(int columnIndex) {
		Class[] types;
		types = new Class[] { SerialNumberCellRenderer.class, Date.class, String.class, String.class, BigDecimal.class,
				BigDecimal.class, String.class, Boolean.class };
		return types[columnIndex];
	}

	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		BankStatementEntry csr = (BankStatementEntry) statementRows.elementAt(rowIndex);
		switch (columnIndex) {
		case 0:
			// The serial number is the 1-based position, so row 0 shows 1.
			return rowIndex + 1;
		case 1:
			return csr.getDate();
		case 2:
			return csr.getNarration();
		case 3:
			return csr.getChequeNo();
		case 4:
			// The withdrawal column shows the amount only for a P row and the deposit column only
			// for an R row, so such a row fills one of the two.
			if (csr.getType().equals("P")) {
				return csr.getAmount();
			}
			return "";
		case 5:
			if (csr.getType().equals("R")) {
				return csr.getAmount();
			}
			return "";
		case 6:
			AddressFormatter.getInstance();
			// The Account column is the name AddressFormatter gives for the account id, with empty
			// text as the default.
			return AddressFormatter.getNameOrDefault(csr.getAccountId(), "");
		case 7:
			return csr.isDuplicateRequest();
		default:
			return "";
		}
	}

	@Override
	public void tableMouseClickedAction(final MouseEvent mouseEvent) {
	}

	@Override
	public void setTableAttributes() {
		statementTable.setColumnRenderer(1, new AmountCellRenderer(this));
		// Attaches the narration editor to column 2, the column isCellEditable allows for text.
		statementTable.setColumnEditor(2, new TextCellEditor(this));
	}

	@Override
	public void refreshTable() {
	}

	@Override
	public String getReportTitle() {
		return "Imported Data";
	}

	@Override
	public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
		// Converts the view index to the model index, so a moved column still reaches the right
		// field.
		final int modelColumn = statementTable.getTable().convertColumnIndexToModel(columnIndex);
		if (modelColumn == 2) {
			BankStatementEntry csr = (BankStatementEntry) statementRows.elementAt(rowIndex);
			csr.setNarration(aValue != null ? String.valueOf(aValue) : null);
		} else if (modelColumn == 7) {
			BankStatementEntry csr = (BankStatementEntry) statementRows.elementAt(rowIndex);
			// The flag is toggled rather than set from aValue, so each edit flips it once.
			csr.setDuplicateRequest(!csr.isDuplicateRequest());
		}
	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
	}

	DataTablePanel statementTable;

	private JButton cancelButton;

	/**
	 * The first lookup field picks the bank or cash ledger that the vouchers are posted against.
	 */
	LookupField chequeTablePanel;

	private JLabel headerLabel;

	public final void mergeSavedStatement(final SmsRequest smsRequest) {
		// Starts a fresh list; the result holds every cached row in its cached order.
		statementRows = new Vector<BankStatementEntry>();

		// Holds the rows the verify action cached under the same key.
		final Vector vsbi = ReportCache.getInstance().get("VSBI");
		final Vector vsbr = smsRequest.getEntries();
		for (final BankStatementEntry csr : (Vector<BankStatementEntry>) vsbi) {
			for (final BankStatementEntry vsr : (Vector<BankStatementEntry>) vsbr) {
				// A pair needs equal account id, date, amount and type; BigDecimal equals also
				// compares scale, so 100.0 and 100.00 do not match.
				if (csr.getAccountId() == vsr.getAccountId() && csr.getDate().equals(vsr.getDate())
						&& csr.getAmount().equals(vsr.getAmount()) && csr.getType().equals(vsr.getType())) {
					csr.setMatchedEntryId(vsr.getMatchedEntryId());
					// A matched entry id of 0 keeps the row flagged for posting; any other id
					// clears the flag and, through getCellColor, highlights the row's date.
					csr.setDuplicateRequest(vsr.getMatchedEntryId() == 0);
					// Removing the used entry stops it from pairing with a second cached row, and
					// the break leaves the inner loop before its iterator is used again after the
					// removal.
					vsbr.remove(vsr);
					break;
				}
			}
			// Unmatched cached rows are kept with the account and flag they already had.
			statementRows.add(csr);
		}
		statementTable.setRows(statementRows);
	}

	public Color getCellColor(final int rowIndex, final int columnIndex) {
		BankStatementEntry csr = (BankStatementEntry) statementTable.getRows().elementAt(rowIndex);
		final int modelColumn = statementTable.getTable().convertColumnIndexToModel(columnIndex);
		// Only the Date column is coloured, and only for rows whose matched entry id is above 0;
		// every other cell is white.
		if (modelColumn == 1 && csr.getMatchedEntryId() > 0) {
			ClientUtils.getInstance();
			ColorPalette.getInstance();
			return ColorPalette.getHighlightColor();
		}
		return Color.white;
	}

	@Override
	public Vector getToolTipForColor() {
		final Vector tips = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		// Legend entry that pairs the highlight colour, as hex text, with the meaning getCellColor
		// gives it.
		tips.add(new ColorTooltip(1,
				ClientUtils.toHex(ColorPalette.getHighlightColor()),
				"Account entry for same amount exists on this Date"));
		return tips;
	}

	public final void setParentDialog(final ImportBankStatementDialog parentDialog) {
		this.parentDialog = parentDialog;
	}

	/**
	 * Does what setAccountButton does, but with the ledger passed in: every table row gets its id
	 * and the flag, and then the table redraws.
	 */
	public final void applyVoucherToAll(final LedgerAccount ledger) {
		Vector<BankStatementEntry> rows;
		(rows = statementTable.getRows()).forEach(entry -> {
			entry.setAccountId(ledger.getId());
			entry.setDuplicateRequest(true);
		});
		statementTable.refresh();
	}

	private final ActionListener menuActionListener = (ActionEvent event) -> {
        // Reacts only to a popup menu item whose trimmed command is Set Account, in any case.
        if (event.getSource() instanceof JMenuItem && event.getActionCommand() != null && event.getActionCommand().trim().equalsIgnoreCase("Set Account")) {
            final ImportBankStatementDialog importBankStatementDialog = this;
            final DataTablePanel statementTable = importBankStatementDialog.statementTable;
            // At least one row must be selected; otherwise an info message is shown and nothing
            // opens.
            if (statementTable.getSelectedRow() < 0) {
                MessageDialogs.showInfo(importBankStatementDialog.rowReader, "Please select Atleast one row");
                return;
            }
            final ActionDialogController sharedInstance = ActionDialogController.getInstance();
            // Sets the context that tells the shared action dialog which screen it serves, before
            // the dialog is shown for parentDialog.
            sharedInstance.setContext("IMPORT_BANK_STATEMENT");
            sharedInstance.showFor(importBankStatementDialog.parentDialog);
        }
    };

    private JButton verifyButton;

    LookupField accountTablePanel;

    private JButton setAccountButton;

    JButton submitButton;

    JLabel modeInfoLabel;

	/** Posting order of the receipts: by voucher date. */
	static final class ReceiptVoucherComparator implements java.util.Comparator<VoucherMessage> {

		ReceiptVoucherComparator(ImportBankStatementDialog dialog) {
		}

		@Override
		public int compare(VoucherMessage first, VoucherMessage second) {
			return AppHelper.compareDates(first.getVoucherDate(), second.getVoucherDate());
		}
	}

	/** Posting order of the payments: by voucher date. */
	static final class PaymentVoucherComparator implements java.util.Comparator<VoucherMessage> {

		PaymentVoucherComparator(ImportBankStatementDialog dialog) {
		}

		@Override
		public int compare(VoucherMessage first, VoucherMessage second) {
			return AppHelper.compareDates(first.getVoucherDate(), second.getVoucherDate());
		}
	}
}
