/*
 * Swing dialog for billing fees on a student admission: the user picks student, class, academic
 * year and billing period, loads that student's charges into an editable table, and submits one
 * fee generation request with an optional receipt. Picking year, student or class sends a
 * FeeMonthLedger request, and its FeeMonthMessage reply sets the start month. The charges button
 * sends GetChargesForPerson, and its ChargesMessage reply fills the rows through applyCharges;
 * picking a cheque book sends a keyed request, and its ChequeMessage reply fills cheque-number
 * suggestions. All three replies arrive through handleMessage. The dialog is also the table's
 * model, so each accepted cell edit adjusts that row's total and computeTotals rewrites the amount
 * field.
 */
package com.as.client.institute;

import com.as.common.utils.AppHelper;
import com.as.client.asui.common.InstituteCache;
import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ChequeBookManager;
import com.as.client.asui.common.ServerRequests;
import com.as.client.asui.common.AppCache2;
import com.as.interfaces.utilities.ColorPalette;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.Translator;
import com.as.common.messages.SessionInfo;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.ReceiptLine;
import com.as.common.messages.AccountMessage;
import com.as.common.messages.Admission;
import com.as.common.messages.ChargeApplicabilityMessage;
import com.as.common.messages.ChargesMessage;
import com.as.common.messages.ChequeIssueMessage;
import com.as.common.messages.ChequeBook;
import com.as.common.messages.ChequeMessage;
import com.as.common.messages.ChequeReceiptMessage;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.FeeParameterMessage;
import com.as.common.messages.LegendEntry;
import com.as.interfaces.ActionTarget;
import com.as.interfaces.StudentSelectionListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.CellColorProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * The dialog is its own table model, student-selection listener, action target and cell colour
 * provider for chargesTable, so the table callbacks further down read and write the charges Vector
 * directly.
 */
public class NewAdmissionDialog extends javax.swing.JDialog
		implements ReportTableModel, StudentSelectionListener, ActionTarget, CellColorProvider {

	/**
	 * Supplies class, academic year, account and fee element lookups by name or id; the dialog
	 * registers itself with it under New_Admission in the constructor.
	 */
	final InstituteHandler controller;
	/**
	 * Rows of FeeParameterMessage shown in chargesTable, one per charge. applyCharges and cancel
	 * clear and refill this same Vector in place, and it is handed to the table again after each
	 * change.
	 */
	Vector charges;
	/**
	 * Set by setAction; the From month, frequency and charge-reply handlers do nothing unless its
	 * trimmed value is New_Admission.
	 */
	String action;
	/**
	 * Parses, compares and null-guards amounts, with orZero turning a missing value into zero;
	 * taken from getMenuState of the client data cache.
	 */
	private ValueFormatter amountParser;

	/**
	 * First billed month, 1 to 12 with January as 1. It starts at the current month and is changed
	 * by a FeeMonthMessage reply or a From month selection; updateToMonth derives the To month
	 * from it.
	 */
	Integer startMonth = 1;
	/**
	 * Last charges reply, kept so a frequency change can rebuild the rows with applyCharges;
	 * computeTotals reads its class and student ids for every row it returns.
	 */
	ChargesMessage chargeResponse;
	/**
	 * Copied from the last FeeMonthMessage. When true, the From month is unlocked and starts at
	 * January, the server's yearly amounts are kept in applyCharges, and the flag is sent with the
	 * fee generation request.
	 */
	private boolean deletionRequest = false;
	/**
	 * Cheque numbers for the chosen cheque book; only the first entry is read, its key becoming
	 * the receipt's cheque id and its value the number suggestions. Reset to null whenever the
	 * account or cheque book changes.
	 */
	HashMap<Long, Vector> chequeRecords = null;
	/**
	 * Sums written by computeTotals: monthly parts times the month count go to classTotal and
	 * personTotal, yearly parts to classAmount and personAmount, user-defined amounts to
	 * userDefinedTotal, and grandTotal adds all five. generateVoucher copies all six into the
	 * request.
	 */
	private BigDecimal classTotal = BigDecimal.ZERO, classAmount = BigDecimal.ZERO, personTotal = BigDecimal.ZERO,
			personAmount = BigDecimal.ZERO, userDefinedTotal = BigDecimal.ZERO, grandTotal = BigDecimal.ZERO;

	/**
	 * Registers with the controller, styles the entry fields, binds the keyboard shortcuts and
	 * seeds startMonth; the student, year, class and account selectors stay empty until setAction
	 * fills them.
	 */
	public NewAdmissionDialog(InstituteHandler controller) {
		super(ClientDataCache.getInstance().getFrame());
		this.controller = controller;
		this.amountParser = ClientDataCache.getInstance().getMenuState();
		// Created before initComponents, so the account-name suggestion field survives the null
		// check there instead of being replaced by a plain text field.
		this.narrationField = new AutoCompleteField(new Vector<Object>(ClientDataCache.getInstance().getAccounts().values()));
		initComponents();
		// From here on the table asks the dialog for columns, values, colours and edits through
		// the ReportTableModel and CellColorProvider methods below.
		chargesTable.setDataProvider(this);
		chargesTable.setActionTarget(this);

		controller.addDialog("New_Admission", this);
		// Class, student, year and account selectors and the amount field all get the palette's
		// field styling.
		ColorPalette.configureField(classSelector.textField, true);
		ColorPalette.configureField(studentSelector.textField, true);
		ColorPalette.configureField(yearSelector.textField, true);
		ColorPalette.configureField(accountSelector.textField, true);
		ColorPalette.configureField(amountField, true);

		// Ctrl+S submits the form, Ctrl+W closes it
		KeyStroke saveStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		// Both shortcuts are bound WHEN_IN_FOCUSED_WINDOW, so they fire whichever control in the
		// dialog has focus; each moves focus to its button and then runs the same method as that
		// button's click.
		ActionListener saveListener = e -> {
			submitButton.requestFocusInWindow();
			generateVoucher();
		};
		submitButton.registerKeyboardAction(saveListener, saveStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke cancelStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		ActionListener cancelListener = e -> {
			cancelButton.requestFocusInWindow();
			cancel();
		};
		cancelButton.registerKeyboardAction(cancelListener, cancelStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		classSelector.setWidth(22);
		studentSelector.setWidth(27);
		yearSelector.setWidth(28);
		accountSelector.setWidth(15);

		// Date.getMonth is zero-based, so adding 1 gives 1 to 12; a date in March gives startMonth
		// 3.
		startMonth = dateChooser.getDate().getMonth() + 1;

		// Starts with an empty row list so the table has data before any charges arrive.
		charges = new Vector();
		chargesTable.setData(charges);
	}

	/**
	 * Only New_Admission does anything: it titles the border, loads the student list for the
	 * signed-in user, fills year, class and account choices from the controller and cache, and
	 * sizes the dialog with pack. Any other value is stored but leaves the form unfilled, and the
	 * handlers that check it then ignore their events.
	 */
	public final void setAction(String action) {
		this.action = action;
		if (this.action.trim().equals("New_Admission")) {
			if (charges == null) {
				charges = new Vector();
			}

			mainPanel.setBorder(controller.getBorder("New Admission"));
			studentSelector.reload(true, SessionInfo.getInstance().getUserId(), true);
			yearSelector.setItems(controller.getAcademicYearNames());
			classSelector.setItems(controller.getClassNames());
			accountSelector.setItems(
					AppCache2.getInstance().getDefaultAccounts());
			setTitle("New Admission:www.ledgerhub.example");
			chargesTable.setData(charges);
			chargesTable.setVisible(true);
			pack();

		}
	}

	/**
	 * Receives server replies. FeeMonthMessage and ChargesMessage handling end with return; a
	 * ChequeMessage is used only when its ref type matches the keyed request sent by
	 * chequeSelectorActionPerformed and an account is selected. Any other message type passes
	 * through with no effect.
	 */
	public final void handleMessage(Message msg) {
		if (msg instanceof FeeMonthMessage) {
			FeeMonthMessage message = (FeeMonthMessage) msg;
			if (action == null || !action.trim().equals("New_Admission")) {
				return;
			}
			// A month index of -1 falls back to the zero-based month of the chosen date; either
			// way 1 is added, so index 3 gives startMonth 4 and the From combo is set to index 3,
			// Apr. The modulo keeps that index within 0 to 11.
			this.startMonth = (message.getMonthIndex() == -1 ? this.dateChooser.getDate().getMonth()
					: message.getMonthIndex()) + 1;
			this.deletionRequest = message.isDeletionRequest();
			// Outside a deletion the From combo shows the start month but stays locked; for a
			// deletion it is reset to Jan and unlocked so the user chooses the month.
			if (!message.isDeletionRequest()) {
				fromMonth.setSelectedIndex((this.startMonth - 1) % 12);
			} else {
				fromMonth.setSelectedIndex(0);
			}
			fromMonth.setEnabled(this.deletionRequest);
			// Recomputes the To month from the new start month and the current frequency.
			updateToMonth();
			return;
		}
		if (msg instanceof ChargesMessage) {
			// The reply replaces the rows; see applyCharges for the totals it computes.
			applyCharges((ChargesMessage) msg);
			return;
		}
		if (msg instanceof ChequeMessage) {
			ChequeMessage message = (ChequeMessage) msg;
			if (!message.getRefType().equals("CHQ_ISSUE_REC_ADMSN")) {
				return;
			}
			// The cheque map is built against the selected account, so without one the reply is
			// dropped.
			if (accountSelector.getSelectedItem() == null) {
				return;
			}
			// The reply's issue id is passed as the last argument; the first map entry's value
			// becomes the suggestions in the cheque-number field.
			chequeRecords = ChequeBookManager.getInstance().getChequeIssueMap(message.getChequeList(),
					controller.getAccount(accountSelector.getValue()), false, message.getIssueId());
			if (chequeRecords != null) {
				((AutoCompleteField) chequeNoField)
						.setSuggestions(chequeRecords.entrySet().iterator().next().getValue());
			}
		}

	}

	/**
	 * Appends one row for each fee element of group type 4, so every row added here gets type User
	 * Defined. Kind 1 puts the element amount in the class monthly field, any other kind in the
	 * class yearly field. All their totals start at zero, so computeTotals skips these rows until
	 * an amount is entered in column 7.
	 */
	private void loadUserDefinedCharges() {
		Vector elements = InstituteCache.getInstance().getFeeElementList();
		for (int i = 0; i < elements.size(); i++) {
			FeeElementMessage element = (FeeElementMessage) elements.elementAt(i);
			if (element.getGroupType() != 4L) {
				continue;
			}
			FeeParameterMessage param = new FeeParameterMessage();
			param.setFeeElementId(element.getId());
			param.setType(element.getGroupType() == 4L ? "User Defined" : "Person");
			if (element.getKind() == 1L) {
				param.setClassMonthly(element.getAmount());
				param.setClassYearly(BigDecimal.ZERO);
			} else {
				param.setClassYearly(element.getAmount());
				param.setClassMonthly(BigDecimal.ZERO);
			}
			param.setMonthlyAmount(BigDecimal.ZERO);
			param.setYearlyAmount(BigDecimal.ZERO);
			param.setTotal(BigDecimal.ZERO);
			param.setUserDefinedAmount(BigDecimal.ZERO);
			charges.add(param);
		}

	}

	/**
	 * Rebuilds the rows from a charges reply. A null reply returns before being stored, which is
	 * what a frequency change does before any reply has arrived. The reply is stored even when
	 * action is not New_Admission, but the rows are then left alone.
	 */
	private void applyCharges(ChargesMessage chargesMessage) {
		if (chargesMessage == null) {
			return;
		}
		this.chargeResponse = chargesMessage;
		if (this.action == null || !this.action.trim().equals("New_Admission")) {
			return;
		}
		if (charges == null) {
			charges = new Vector();
		} else {
			charges.clear();
		}
		for (int i = 0; i < chargesMessage.getCharges().size(); i++) {
			FeeParameterMessage chargeParam = (FeeParameterMessage) chargesMessage.getCharges().elementAt(i);
			// Outside a deletion the Amt(Y) value is zeroed, and a zero Amt(Y) also makes
			// setValueAt ignore edits to column 5 of that row.
			if (deletionRequest) {
				chargeParam.setYearlyAmount(chargeParam.getYearlyAmount());
			} else {
				chargeParam.setYearlyAmount(BigDecimal.ZERO);

			}
			chargeParam.setMonthlyAmount(chargeParam.getMonthlyAmount());
			// The user-defined part of each server row is always reset to zero, so the total below
			// rests on the class amounts alone.
			chargeParam.setUserDefinedAmount(BigDecimal.ZERO);
			// Total is classYearly plus classMonthly times the month count. Example: yearly 1000,
			// monthly 200 and Quarterly (3 months) give 1000 + 200 × 3 = 1600.
			BigDecimal total = amountParser.orZero(chargeParam.getClassYearly()).add(
					amountParser.orZero(chargeParam.getClassMonthly()).multiply(
							amountParser.parseAmount(getMonthCount() + "")))
					.add(amountParser.orZero(chargeParam.getUserDefinedAmount()));
			chargeParam.setTotal(AdcNumberFormatter.getDefault().setAmount(total));
			charges.add(chargeParam);
		}
		// User-defined rows are appended after the server rows, freshly built with zero amounts,
		// so values typed into column 7 are lost whenever the rows are rebuilt.
		loadUserDefinedCharges();
		chargesTable.setData(charges);
		// Once charges are loaded the student, class and year fields and the three period combos
		// are locked, which also fixes the month count used by later edits and totals.
		studentSelector.setEditable(false);
		classSelector.setEditable(false);
		yearSelector.setEditable(false);
		fromMonth.setEnabled(false);
		frequency.setEnabled(false);
		toMonth.setEnabled(false);
		// Passing true also writes the new grand total into amountField.
		computeTotals(true);
	}

	

	/**
	 * Sets the To month from startMonth and the frequency. The offsets are 1, 2, 5 and 11 for
	 * indexes 1 to 4, and 0 otherwise. The month number is ((startMonth - 1 + offset) % 12) + 1. For
	 * example, startMonth 11 with offset 5 gives (10 + 5) % 12 + 1 = 4.
	 */
	final void updateToMonth() {
		if (this.action == null || !this.action.trim().equals("New_Admission")) {
			return;
		}
		int increment = 0;
		switch (frequency.getSelectedIndex()) {
		case 1:
			increment = 1;
			break;

		case 2:
			increment = 2;
			break;

		case 3:
			increment = 5;
			break;

		case 4:
			increment = 11;
			break;
		default:
			break;

		}

		int toMonth = (startMonth - 1 + increment) % 12;
		this.toMonth.setSelectedIndex(toMonth);
		// Only the Custom entry, whose label "Custom " matches after trim, unlocks the To combo;
		// its index 5 gets offset 0, so To starts equal to From.
		this.toMonth.setEnabled(frequency.getSelectedItem().toString().trim().equals("Custom"));

	}

	/**
	 * Resets the six totals and rebuilds them from the rows, returning one
	 * ChargeApplicabilityMessage per row with a non-zero total. The type code starts as the
	 * element's charge code and is replaced by C, P or V for Class, Person and User Defined rows;
	 * a row of any other type keeps the charge code and adds nothing to the totals. updateTotal
	 * decides whether amountField is overwritten.
	 */
	private Vector computeTotals(boolean updateTotal) {
		Vector vector = new Vector();
		classTotal = BigDecimal.ZERO;
		this.classAmount = BigDecimal.ZERO;
		personTotal = BigDecimal.ZERO;
		personAmount = BigDecimal.ZERO;
		userDefinedTotal = BigDecimal.ZERO;
		grandTotal = BigDecimal.ZERO;
		for (int i = 0; charges != null && i < charges.size(); i++) {
			FeeParameterMessage param = (FeeParameterMessage) charges.elementAt(i);
			FeeElementMessage element = controller.getFeeElement(param.getFeeElementId());
			// Zero-total rows, including untouched user-defined rows, are left out of both the
			// totals and the returned list.
			if (amountParser.compare(param.getTotal(), BigDecimal.ZERO) == 0) {
				continue;
			}

			ChargeApplicabilityMessage applicability = new ChargeApplicabilityMessage();
			applicability.setClassId(chargeResponse.getClassId());
			applicability.setChargeId(param.getFeeElementId());
			applicability.setType(element.getChargeCode());
			applicability.setStudentId(chargeResponse.getStudentId());
			applicability.setMonthlyAmount(param.getClassMonthly());
			applicability.setYearlyAmount(param.getClassYearly());
			applicability.setUserDefinedAmount(param.getUserDefinedAmount());
			// Class and Person rows count only their class monthly and yearly amounts, User
			// Defined rows only their user-defined amount. With 3 months, a Class row of 200
			// monthly and 1000 yearly adds 600 to classTotal and 1000 to classAmount.
			if (param.getType().trim().equals("Class")) {
				classTotal = classTotal.add(amountParser.orZero(param.getClassMonthly())
						.multiply(amountParser.parseAmount(getMonthCount() + "")));
				this.classAmount = this.classAmount.add(amountParser.orZero(param.getClassYearly()));
				applicability.setType("C");
			} else if (param.getType().trim().equals("Person")) {
				personTotal = personTotal.add(amountParser.orZero(param.getClassMonthly())
						.multiply(amountParser.parseAmount(getMonthCount() + "")));
				personAmount = personAmount.add(amountParser.orZero(param.getClassYearly()));
				applicability.setType("P");
			} else if (param.getType().trim().equals("User Defined")) {
				userDefinedTotal = userDefinedTotal.add(amountParser.orZero(param.getUserDefinedAmount()));
				applicability.setType("V");
			}
			vector.add(applicability);
		}

		// Adding a User Defined row of 150 to the row above gives 600 + 1000 + 150 = 1750.
		this.grandTotal = classTotal.add(classAmount).add(personTotal).add(personAmount).add(userDefinedTotal);
		if (updateTotal) {
			amountField.setText(AdcNumberFormatter.getDefault().setAmount(grandTotal).toString());
		}
		return vector;

	}

	/**
	 * Validates, asks for confirmation, then builds and submits one FeeGenerationMessage and
	 * closes the dialog. Totals are recomputed with false so an amount typed into amountField is
	 * kept: the receipt line uses the typed amount while the request carries the computed totals.
	 * Checks run in order: rows present, account chosen, amount above zero, user confirms.
	 */
	final void generateVoucher() {
		Vector vector = this.computeTotals(false);
		if (vector.isEmpty()) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No data to Process.");
			return;
		}
		if (accountSelector.getValue().isEmpty()) {
			MessageDialogs.showMessage(this, "Please select account.");
			accountSelector.requestFocus();
			return;
		}
		// An empty or unparsable amount is caught here only if parseAmount turns it into zero or
		// less.
		if (this.amountParser.parseAmount(amountField.getText()).compareTo(BigDecimal.ZERO) <= 0) {
			MessageDialogs.showMessage(this, "Please enter amount.");
			amountField.requestFocus();
			return;
		}
		int result = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),
				(Object) "Do you want to generate voucher ?", "Warning");
		if (result != JOptionPane.YES_OPTION) {
			return;
		}

		FeeGenerationMessage feeGeneration = new FeeGenerationMessage();
		feeGeneration.setCharges(vector);
		feeGeneration.setStartMonth(this.startMonth);
		// Class and academic year ids are looked up by the text in their selectors.
		feeGeneration.setClassId(this.controller.getClassByName(classSelector.getValue()).getId());
		feeGeneration.setAcademicYearId(this.controller.getAcademicYearByName(yearSelector.getValue()).getId());
		// The lookup is refreshed before the student's selector text is turned into an id.
		InstituteLookup.refresh();
		feeGeneration.setStudentId(InstituteLookup.getStudentId(studentSelector.getValue()));
		feeGeneration.setDeletionRequest(deletionRequest);
		feeGeneration.setDate(AppHelper.formatDate(dateChooser.getDate()));

		// The frequency sent uses the same month counts as getMonthCount: 1, 2, 3, 6 and 12, or
		// for Custom the inclusive From to To span.
		switch (frequency.getSelectedIndex()) {
		case 0:
			feeGeneration.setFrequency(1L);
			feeGeneration.setToMonth(feeGeneration.getFromMonth());
			break;

		case 1:
			feeGeneration.setFrequency(2L);
			feeGeneration.setToMonth(feeGeneration.getFromMonth() - 1 + 2);
			break;
		case 2:
			feeGeneration.setFrequency(3L);
			feeGeneration.setToMonth(feeGeneration.getFromMonth() - 1 + 3);
			break;
		case 3:
			feeGeneration.setFrequency(6L);
			feeGeneration.setToMonth(feeGeneration.getFromMonth() - 1 + 6);
			break;
		case 4:
			feeGeneration.setFrequency(12L);
			feeGeneration.setToMonth(feeGeneration.getFromMonth() - 1 + 12);
			break;
		case 5:
			int months = toMonth.getSelectedIndex() - fromMonth.getSelectedIndex() + 1;
			feeGeneration.setFrequency(months);
			feeGeneration.setToMonth(feeGeneration.getFromMonth() - 1 + months);
			break;

		default:
			break;
		}
		// After the switch, the To month is taken from getMonthBase of the request and the start
		// month from its getFromMonth.
		feeGeneration.setToMonth(feeGeneration.getMonthBase());
		feeGeneration.setStartMonth(feeGeneration.getFromMonth());

		// The totals are those just recomputed at the top of this method, not the ones shown when
		// the amount was typed.
		feeGeneration.setClassTotal(classTotal);
		feeGeneration.setClassAmount(classAmount);
		feeGeneration.setPersonTotal(personTotal);
		feeGeneration.setPersonAmount(personAmount);
		feeGeneration.setUserDefinedTotal(userDefinedTotal);
		feeGeneration.setGrandTotal(grandTotal);
		
		ChequeReceiptMessage chequeReceipt = null;
		AccountMessage account = controller.getAccount(accountSelector.getValue());
		Admission student = (Admission) studentSelector.getSelectedItem();
		if (student == null) {
			// the voucher is still sent, without a receipt
			MessageDialogs.showMessage(this, "Student Selection Error.");
		} else {
			// A single receipt line credits the student's ledger (kind C) with the typed amount
			// and the narration text; an empty cheque field sends a null cheque number.
			Vector receiptLines = new Vector();
			ReceiptLine line = new ReceiptLine();
			line.setAmount(amountParser.toAmount(amountField.getText()));
			line.setReference("");
			line.setSequence(0);
			line.setCleared(false);
			line.setPersonId(student.getId());
			if (chequeNoField.getText().trim().length() != 0) {
				line.setChequeNo(chequeNoField.getText());
			} else {
				line.setChequeNo(null);
			}
			ClientUtils.getInstance();
			line.setAccountId(student.getLedgerId());
			line.setKind("C");
			line.setNarration(narrationField.getText());
			receiptLines.add(line);
			chequeReceipt = new ChequeReceiptMessage();
			chequeReceipt.setAccountId(account.getId());

			// Account types 14 and 46 give cheque type B, all others C; the prompt below says
			// Receipt for C and Cheque for B.
			if (amountParser.equalsId(account.getAccountType(), 14L)
					|| amountParser.equalsId(account.getAccountType(), 46L)) {
				chequeReceipt.setChequeType("B");
			} else {
				chequeReceipt.setChequeType("C");
			}
			// Set only once a ChequeMessage reply has filled chequeRecords; otherwise the receipt
			// has no cheque id.
			if (chequeRecords != null) {
				chequeReceipt.setChequeId(chequeRecords.entrySet().iterator().next().getKey());
			}

			// When the account has a cheque book and the receipt's cheque number is 0, the user is
			// asked whether to continue. No drops the receipt, yet the fee request is still
			// submitted with a null cheque; Yes completes the receipt as the other branch does.
			if (ChequeBookManager.getInstance().hasChequeBook(account.getId(), false)
					&& chequeReceipt.getChequeNo() == 0) {
				result = MessageDialogs.confirm((Component) null,
						(Object) ((chequeReceipt.getChequeType().equals("C") ? "Receipt" : "Cheque")
								+ " Number not selected.  \n Do you want to continue "),
						"Close");
				if (result != JOptionPane.YES_OPTION) {
					chequeReceipt = null;
				} else {
					chequeReceipt.setDate(AppHelper.formatDate(dateChooser.getDate()));
					chequeReceipt.setVoucherType("R");
					chequeReceipt.setLines(receiptLines);
				}
			} else {
				chequeReceipt.setDate(AppHelper.formatDate(dateChooser.getDate()));
				chequeReceipt.setVoucherType("R");
				chequeReceipt.setLines(receiptLines);
			}
		}
		
		
		// The request is submitted and the dialog disposed without waiting for a reply.
		feeGeneration.setCheque(chequeReceipt);
		feeGeneration.setRefType("LED_FEE");
		feeGeneration.setModuleName("INS");
		ClientDataCache.getInstance().submitRequest(feeGeneration);
		this.dispose();
	}

	/**
	 * After Yes, empties the rows, clears the deletion flag, removes the New_Admission entry from
	 * the client data cache and disposes the dialog; No leaves everything as it is.
	 */
	final void cancel() {
		int result = MessageDialogs.confirm((Component) this, (Object) "Do you want to close this form", "Cancel");
		if (result == JOptionPane.YES_OPTION) {
			if (charges != null) {
				charges.clear();
			}
			deletionRequest = false;
			chargesTable.setData(charges);
			ClientDataCache.getInstance().removeDialog("New_Admission");
			this.dispose();
		}
	}

	@Override
	public boolean showTotalForColumn(int columnNumber) {
		// Totals are shown for the serial column and every amount column, 3 to 8.
		return (columnNumber == 0 || columnNumber == 3 || columnNumber == 4 || columnNumber == 5 || columnNumber == 6
				|| columnNumber == 7 || columnNumber == 8);
	}

	@Override
	public String[] getColumnNames() {
		// Columns 3 and 4 show the row's yearly and monthly amounts, 5 and 6 the class yearly and
		// monthly amounts, 7 the user-defined amount and 8 the total; only 5 to 7 take edits.
		String[] names = new String[] { "S.No", "Charge", Translator.getInstance().getLabel("Type"), "Amt(Y)",
				"Amt(M)", "Amt(Y)", "Amt(M)", "Amt(V)", "Total" };
		return names;
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		// The row plays no part here; setValueAt applies the per-row checks.
		return (col == 5 || col == 6 || col == 7);
	}

	@Override
	public int getVisibleColumnCount() {
		// Matches the nine entries of getColumnNames and getcolumnClass.
		return 9;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Class getcolumnClass(int columnNumber) {
		// Indexes a nine-entry array, so a column outside 0 to 8 throws
		// ArrayIndexOutOfBoundsException.
		Class[] colClasses = new Class[] { SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class };
		return colClasses[columnNumber];

	}

	@Override
	public Object getValueAt(int rowNumber, int columnNumber) {
		// Column 0 is the one-based row number, column 1 the fee element's name from the
		// controller, and every amount column goes through the default number formatter. A column
		// outside 0 to 8 returns null.
		FeeParameterMessage param = (FeeParameterMessage) charges.elementAt(rowNumber);
		switch (columnNumber) {
		case 0:
			return (rowNumber + 1);
		case 1:
			return controller.getFeeElement(param.getFeeElementId()).getName();
		case 2:
			return param.getType();
		case 3: {
			BigDecimal amount2 = param.getYearlyAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		case 4: {
			BigDecimal amount2 = param.getMonthlyAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		case 5: {
			BigDecimal amount2 = param.getClassYearly();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		case 6: {
			BigDecimal amount2 = param.getClassMonthly();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		case 7: {
			BigDecimal amount2 = param.getUserDefinedAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		case 8: {
			BigDecimal amount2 = param.getTotal();
			return AdcNumberFormatter.getDefault().setAmount(amount2);
		}
		}

		return null;
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {

	}

	@Override
	public void setTableAttributes() {
		// Fixes the serial column at 45 pixels and gives the three editable columns an
		// AmountCellRenderer backed by this dialog, whose getCellColor marks them.
		chargesTable.setColumnWidth(0, 45, 45);
		chargesTable.setColumnRenderer(5, new AmountCellRenderer(this));
		chargesTable.setColumnRenderer(6, new AmountCellRenderer(this));
		chargesTable.setColumnRenderer(7, new AmountCellRenderer(this));
	}

	@Override
	public void refreshTable() {
		chargesTable.setData(charges);
	}

	@Override
	public String getReportTitle() {
		return "";
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		// Applies an edit to one of the three editable columns: the row total is adjusted by the
		// difference between old and new value, the new value stored, and all totals recomputed
		// into amountField. Values are parsed from their string form, and edits to elements that
		// are not editable are ignored.
		FeeParameterMessage param = null;
		if (col == 5) {
			param = (FeeParameterMessage) charges.elementAt(row);
			// A column 5 edit is ignored when the row's Amt(Y) in column 3 is zero, which is the
			// case outside a deletion, and for group type 4 elements.
			if (amountParser.compare(param.getYearlyAmount(), BigDecimal.ZERO) == 0) {
				return;
			}
			FeeElementMessage element = controller.getFeeElement(param.getFeeElementId());
			if (!element.isEditable()) {
				return;
			}
			if (controller.getFeeElement(param.getFeeElementId()).getGroupType() == 4L) {
				return;
			}
			// Old yearly out, new yearly in: a total of 1600 with yearly 1000 raised to 1200
			// becomes 1600 - 1000 + 1200 = 1800.
			param.setTotal(param.getTotal().subtract(amountParser.orZero(param.getClassYearly()))
					.add(amountParser.parseAmount(value.toString())));
			param.setClassYearly(amountParser.parseAmount(value.toString()));
			computeTotals(true);
		} else if (col == 6) {
			param = (FeeParameterMessage) charges.elementAt(row);
			// A column 6 edit needs a non-zero Amt(M) in column 4.
			if (amountParser.compare(param.getMonthlyAmount(), BigDecimal.ZERO) == 0) {
				return;
			}
			FeeElementMessage element = controller.getFeeElement(param.getFeeElementId());
			if (!element.isEditable()) {
				return;
			}
			if (controller.getFeeElement(param.getFeeElementId()).getGroupType() == 4L) {
				return;
			}
			// Monthly changes scale by the month count: with 3 months, 200 raised to 250 turns a
			// total of 1600 into 1600 - 600 + 750 = 1750.
			BigDecimal months = amountParser.parseAmount(getMonthCount() + "");
			param.setTotal(param.getTotal().subtract(amountParser.orZero(param.getClassMonthly()).multiply(months))
					.add(amountParser.parseAmount(value.toString()).multiply(months)));

			param.setClassMonthly(amountParser.parseAmount(value.toString()));
			computeTotals(true);

		} else if (col == 7) {
			param = (FeeParameterMessage) charges.elementAt(row);

			FeeElementMessage element = controller.getFeeElement(param.getFeeElementId());
			if (!element.isEditable()) {
				return;
			}
			// Column 7 is the reverse case: only group type 4 elements accept it.
			if (controller.getFeeElement(param.getFeeElementId()).getGroupType() != 4L) {
				return;
			}
			// Raising the user-defined amount from 0 to 150 lifts a zero total to 150, which
			// brings the row into computeTotals.
			param.setTotal(param.getTotal().subtract(amountParser.orZero(param.getUserDefinedAmount()))
					.add(amountParser.parseAmount(value.toString())));
			param.setUserDefinedAmount(amountParser.parseAmount(value.toString()));
			computeTotals(true);

		}

	}

	@Override
	public String getParentName() {
		return this.getClass().getName();
	}

	@Override
	public void getAddBtnAction() {

	}

	@Override
	public final void onStudentSelected(Admission admission) {
		// Reloads the student list for the signed-in user and then shows the chosen student's
		// name.
		studentSelector.reload(false, SessionInfo.getInstance().getUserId(), true);
		studentSelector.setValue(admission.getName());

	}

	@Override
	public final void onStudentCleared(Admission student) {

	}

	public final void onStudentChanged(Admission student) {

	}

	/**
	 * Needs year, student and class, checked in that order; the first empty one gets focus and
	 * nothing is sent. The FeeMonthLedger request is answered by a FeeMonthMessage handled in
	 * handleMessage, with class and academic year ids looked up by selector text.
	 */
	final void requestFeeLedger() {
		if (yearSelector.getValue().isEmpty()) {
			yearSelector.textField.requestFocus();
			return;
		}
		if (studentSelector.getValue().isEmpty()) {
			studentSelector.textField.requestFocus();
			return;
		}
		if (classSelector.getValue().isEmpty()) {
			classSelector.textField.requestFocus();
			return;
		}

		Admission item = (Admission) this.studentSelector.getSelectedItem();
		if (item == null) {
			MessageDialogs.showMessage(this, "Student Selection Error.");
			return;
		}
		FeeMonthMessage request = new FeeMonthMessage();
		request.setClassId(this.controller.getClassByName(classSelector.getValue()).getId());
		request.setStudentId(item.getId());
		request.setAcademicYearId(this.controller.getAcademicYearByName(yearSelector.getValue()).getId());
		request.setRefType("FeeMonthLedger");
		request.setModuleName("INS");
		ClientDataCache.getInstance().submitRequest(request);

	}

	/**
	 * Months covered by one bill for the selected frequency. For Custom it is the inclusive From
	 * to To span: Mar (index 2) to Jun (index 5) gives 5 + 1 - 2 = 4. With no selection, index -1,
	 * the result is 0.
	 */
	private int getMonthCount() {
		switch (frequency.getSelectedIndex()) {
		case 0:
			return 1;

		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 6;
		case 4:
			return 12;
		case 5:
			return (toMonth.getSelectedIndex() + 1 - fromMonth.getSelectedIndex());
		default:
			return 0;
		}
	}

	@Override
	public Color getCellColor(int rowNumber, int columnNumber) {
		// Editable columns get the palette's variable-amount colour and all others white; the row
		// does not matter.
		if (isCellEditable(rowNumber, columnNumber)) {
			ClientUtils.getInstance();
			ColorPalette.initialize();
			return ColorPalette.getVariableColor();
		}
		return Color.WHITE;
	}

	@Override
	public Vector getToolTipForColor() {
		Vector vector = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.initialize();
		// A single legend entry pairs the variable-amount colour, as hex, with its label.
		vector.add(new LegendEntry(7, ClientUtils.toHex(ColorPalette.getVariableColor()), "Variable Amount"));
		return vector;
	}

	/**
	 * Builds and lays out the components. Each combo's model is set before its listener is added,
	 * so loading the month and frequency lists fires no handler.
	 */
	private void initComponents() {

		mainPanel = new javax.swing.JPanel();
		classLabel = new javax.swing.JLabel();
		classSelector = new com.as.client.asui.common.AutoCompleteField();
		fromLabel = new javax.swing.JLabel();
		dateChooser = new com.as.client.asui.common.DateField();
		// the voucher date starts at today (the constructor reads its month)
		dateChooser.setDate(new java.util.Date());
		fromMonth = new javax.swing.JComboBox<>();
		studentSelector = new com.as.client.asui.common.AutoCompleteField();
		toLabel = new javax.swing.JLabel();
		periodLabel = new javax.swing.JLabel();
		frequencyLabel = new javax.swing.JLabel();
		studentLabel = new javax.swing.JLabel();
		frequency = new javax.swing.JComboBox<>();
		chargesTable = new com.as.client.asui.common.DataTablePanel();
		cancelButton = new javax.swing.JButton();
		submitButton = new javax.swing.JButton();
		yearLabel = new javax.swing.JLabel();
		yearSelector = new com.as.client.asui.common.AutoCompleteField();
		chargesButton = new javax.swing.JButton();
		accountSelector = new com.as.client.asui.common.AutoCompleteField();
		amountField = new javax.swing.JTextField();
		accountLabel = new javax.swing.JLabel();
		amountLabel = new javax.swing.JLabel();
		narrationLabel = new javax.swing.JLabel();
		// Kept when the constructor already created the account suggestion field.
		if (narrationField == null) {
			narrationField = new javax.swing.JTextField();
		}
		toMonth = new javax.swing.JComboBox<>();
		chequeSelector = new com.as.client.asui.common.AutoCompleteField();
		chequeLabel = new javax.swing.JLabel();
		// The cheque-number field is the suggestion-field type, so cheque replies can later fill
		// its list.
		chequeNoField = new AutoCompleteField(new Vector());

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jPanel1.border.title"),
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));

		classLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel6.text"));

		classSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				classSelectorActionPerformed(evt);
			}
		});

		fromLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel3.text"));

		// A month's index is its number minus 1, the convention used with startMonth throughout.
		fromMonth.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Jan", "Feb", "Mar", "Apr", "May",
				"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" }));
		fromMonth.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fromMonthActionPerformed(evt);
			}
		});

		studentSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				studentSelectorActionPerformed(evt);
			}
		});

		toLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel5.text"));

		periodLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel4.text"));

		frequencyLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel2.text"));

		studentLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.Student.text"));

		// Indexes 0 to 5 map to 1, 2, 3, 6, 12 months and Custom in getMonthCount, updateToMonth
		// and generateVoucher; the Custom label has a trailing space that each check trims away.
		frequency.setModel(new javax.swing.DefaultComboBoxModel<>(
				new String[] { "Monthly", "Bi-Monthly", "Quarterly", "Half Yearly", "Yearly", "Custom " }));
		frequency.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				frequencyActionPerformed(evt);
			}
		});

		chargesTable.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));

		cancelButton.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnCancel.text"));
		cancelButton
				.setToolTipText(org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnCancel.toolTipText"));
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		submitButton.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnSubmit.text"));
		submitButton.setToolTipText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnSubmit.toolTipText"));
		submitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				submitButtonActionPerformed(evt);
			}
		});

		yearLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel1.text"));

		yearSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				yearSelectorActionPerformed(evt);
			}
		});

		chargesButton.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnCharges.text"));
		chargesButton.setToolTipText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.btnCharges.toolTipText"));
		chargesButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chargesButtonActionPerformed(evt);
			}
		});

		accountSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				accountSelectorActionPerformed(evt);
			}
		});

		amountField.setText(org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.txtAmount.text"));

		accountLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel7.text"));

		amountLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel8.text"));

		narrationLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel9.text"));

		narrationField
				.setText(org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.txtNarration.text"));
		narrationField.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				narrationFieldActionPerformed(evt);
			}
		});

		toMonth.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" }));
		toMonth.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				toMonthActionPerformed(evt);
			}
		});

		chequeSelector.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chequeSelectorActionPerformed(evt);
			}
		});

		chequeLabel.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.jLabel10.text_1"));

		chequeNoField.setText(
				org.openide.util.NbBundle.getMessage(NewAdmissionDialog.class, "NewAdmissionDialog.txtChequeNo.text"));

		// The table spans the full width above the account, amount, cheque, narration and button
		// rows; the student, year and period rows sit above it.
		javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						mainPanelLayout.createSequentialGroup().addContainerGap()
								.addGroup(mainPanelLayout
										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(chargesTable, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
										.addGroup(mainPanelLayout.createSequentialGroup()
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(studentLabel).addComponent(yearLabel)
														.addComponent(periodLabel))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
														.addGroup(mainPanelLayout.createSequentialGroup()
																.addComponent(frequency, javax.swing.GroupLayout.PREFERRED_SIZE, 93,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(18, 18, 18).addComponent(frequencyLabel)
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(fromMonth, 0, 80,
																		Short.MAX_VALUE))
														.addComponent(studentSelector, javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(yearSelector, javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(classLabel)
														.addGroup(mainPanelLayout.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
																.addComponent(toLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 12,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addComponent(fromLabel)))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(classSelector, javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addGroup(mainPanelLayout.createSequentialGroup()
																.addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addGap(0, 0, Short.MAX_VALUE))
														.addGroup(mainPanelLayout.createSequentialGroup()
																.addComponent(toMonth, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addGap(18, 18, 18).addComponent(chargesButton,
																		javax.swing.GroupLayout.PREFERRED_SIZE, 107,
																		javax.swing.GroupLayout.PREFERRED_SIZE))))
										.addGroup(mainPanelLayout.createSequentialGroup()
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
														.addGroup(mainPanelLayout.createSequentialGroup().addComponent(amountLabel)
																.addGap(18, 18, 18).addComponent(amountField))
														.addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout
																.createSequentialGroup().addComponent(accountLabel).addGap(18, 18, 18)
																.addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 142,
																		javax.swing.GroupLayout.PREFERRED_SIZE)))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(mainPanelLayout.createSequentialGroup()
																.addComponent(narrationLabel)
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(narrationField))
														.addGroup(mainPanelLayout.createSequentialGroup()
																.addComponent(chequeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 42,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(chequeSelector, javax.swing.GroupLayout.DEFAULT_SIZE, 279,
																		Short.MAX_VALUE)))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(mainPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
														.addGroup(mainPanelLayout.createSequentialGroup().addComponent(submitButton)
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(cancelButton))
														.addComponent(chequeNoField))))
								.addContainerGap()));
		mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new java.awt.Component[] { cancelButton, submitButton });

		mainPanelLayout.setVerticalGroup(mainPanelLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(studentLabel)
								.addComponent(studentSelector, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(classLabel)
								.addComponent(classSelector, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(yearLabel)
								.addComponent(yearSelector, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(fromLabel)
								.addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(periodLabel)
								.addComponent(frequency, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(frequencyLabel)
								.addComponent(fromMonth, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(toLabel)
								.addComponent(toMonth, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(chargesButton))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(chargesTable, javax.swing.GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(accountLabel)
								.addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(chequeLabel)
								.addComponent(chequeSelector, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(chequeNoField, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
										.addComponent(submitButton).addComponent(cancelButton).addComponent(amountLabel)
										.addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(narrationLabel)
										.addComponent(narrationField, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))));
		mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new java.awt.Component[] { cancelButton, submitButton });

		// The year, student and frequency controls share one height.
		mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new java.awt.Component[] { yearSelector, studentSelector, frequency });

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
								.addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));

		pack();
	}

	/**
	 * Class, student and year selections each call requestFeeLedger, which sends only once all
	 * three are filled.
	 */
	private void classSelectorActionPerformed(java.awt.event.ActionEvent evt) {
		requestFeeLedger();
	}

	/**
	 * For New_Admission, takes the chosen From month as startMonth and recomputes To from it.
	 */
	private void fromMonthActionPerformed(java.awt.event.ActionEvent evt) {
		if (action.trim().equals("New_Admission")) {
			// a custom period must not end before it starts
			if (frequency.getSelectedItem().toString().trim().equals("Custom")
					&& fromMonth.getSelectedIndex() > toMonth.getSelectedIndex()) {
				MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "To Month is Less than from Month");
				// From Oct (9) with To Mar (2) moves To to Nov (10); From Dec (11) is capped at
				// index 11.
				toMonth.setSelectedIndex(Math.min(fromMonth.getSelectedIndex() + 1, 11));
			}
			this.startMonth = fromMonth.getSelectedIndex() + 1;
			updateToMonth();
		}

	}

	private void studentSelectorActionPerformed(java.awt.event.ActionEvent evt) {
		requestFeeLedger();
	}

	/**
	 * Recomputes To, then rebuilds the rows from the stored charges reply so totals follow the new
	 * month count; before any reply applyCharges does nothing. User-defined amounts return to zero
	 * in the rebuild.
	 */
	private void frequencyActionPerformed(java.awt.event.ActionEvent evt) {
		if (action.trim().equals("New_Admission")) {
			updateToMonth();
			applyCharges(chargeResponse);
			chargesTable.setData(charges);
		}
	}

	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
		cancel();

	}

	private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
		generateVoucher();

	}

	private void yearSelectorActionPerformed(java.awt.event.ActionEvent evt) {
		requestFeeLedger();
	}

	/**
	 * Checks student, class and year, with a message for the first one missing, then asks for the
	 * student's charges; the ChargesMessage reply fills the table through handleMessage. Only
	 * class and student ids are sent.
	 */
	private void chargesButtonActionPerformed(java.awt.event.ActionEvent evt) {
		if (studentSelector.getValue().isEmpty()) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Student.");
			studentSelector.textField.requestFocus();
			return;
		}
		if (classSelector.getValue().isEmpty()) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Class.");
			classSelector.textField.requestFocus();
			return;
		}
		if (yearSelector.getValue().isEmpty()) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Academic Year.");
			yearSelector.textField.requestFocus();
			return;
		}
		Admission student = (Admission) studentSelector.getSelectedItem();
		if (student == null) {
			MessageDialogs.showMessage(this, "Student Selection Error.");
			return;
		}
		ChargesMessage request = new ChargesMessage();
		request.setRefType("GetChargesForPerson");
		request.setClassId(this.controller.getClassByName(classSelector.getValue()).getId());
		request.setStudentId(student.getId());
		request.setModuleName("INS");
		ClientDataCache.getInstance().submitRequest(request);
	}

	/**
	 * Drops the cheque book and numbers tied to the previous account, then lists the cheque books
	 * of the newly chosen one.
	 */
	private void accountSelectorActionPerformed(java.awt.event.ActionEvent evt) {
		chequeRecords = null;
		chequeSelector.setItems((ArrayList) null);
		((AutoCompleteField) chequeNoField).setSuggestions(new Vector());
		AccountMessage account = controller.getAccount(accountSelector.getValue());
		ChequeBookManager.getInstance();
		chequeSelector.setItems(ChequeBookManager.getChequeBooks(true, account));
	}

	private void narrationFieldActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void toMonthActionPerformed(java.awt.event.ActionEvent evt) {
		// This check runs only for the Custom frequency. An earlier To month is moved one past the
		// From month.
		if (frequency.getSelectedItem().toString().trim().equals("Custom")
				&& fromMonth.getSelectedIndex() > toMonth.getSelectedIndex()) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "To Month is Less than from Month");
			toMonth.setSelectedIndex(Math.min(fromMonth.getSelectedIndex() + 1, 11));
		}

	}

	/**
	 * Resets the cheque numbers and, when the chosen name matches a cheque book, sends a keyed
	 * request with its id and returns; a name that matches none leaves the field with no
	 * suggestions.
	 */
	private void chequeSelectorActionPerformed(java.awt.event.ActionEvent evt) {
		chequeRecords = null;
		((AutoCompleteField) chequeNoField).setSuggestions(new Vector());
		ChequeBookManager.getInstance();
		ChequeBook chequeIssue = ChequeBookManager.findChequeBook(chequeSelector.getValue());
		if (chequeIssue != null) {
			// the cheque numbers arrive later as a ChequeMessage
			if (chequeRecords == null) {
				ServerRequests.getInstance();
				ServerRequests.sendKeyedRequest(chequeIssue.getId(), "CHQ_ISSUE_REC_ADMSN");
				return;
			}
			if (chequeRecords != null) {
				Vector value = (Vector) chequeRecords.entrySet().iterator().next().getValue();
				if (charges != null) {
					for (ReceiptLine line : (Vector<ReceiptLine>) charges) {
						if (line.getChequeNo() != null) {
							value.remove(line.getChequeNo());
						}
					}
				}
				((AutoCompleteField) chequeNoField).setSuggestions(value);
				chequeNoField.setText(value.firstElement().toString());
			}
		}
	}

	com.as.client.asui.common.AutoCompleteField accountSelector;
	private javax.swing.JLabel accountLabel;
	private javax.swing.JTextField amountField;
	private javax.swing.JLabel amountLabel;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton chargesButton;
	com.as.client.asui.common.DataTablePanel chargesTable;
	private javax.swing.JLabel chequeLabel;
	/**
	 * Declared as JTextField but built as the suggestion-field type, which is cast back whenever
	 * suggestions are set.
	 */
	javax.swing.JTextField chequeNoField;
	com.as.client.asui.common.AutoCompleteField chequeSelector;
	private javax.swing.JLabel classLabel;
	com.as.client.asui.common.AutoCompleteField classSelector;
	private com.as.client.asui.common.DateField dateChooser;
	private javax.swing.JLabel fromLabel;
	javax.swing.JComboBox<String> fromMonth;
	javax.swing.JComboBox<String> frequency;
	private javax.swing.JLabel frequencyLabel;
	private javax.swing.JPanel mainPanel;
	/**
	 * Assigned in the constructor before initComponents runs.
	 */
	private javax.swing.JTextField narrationField;
	private javax.swing.JLabel narrationLabel;
	private javax.swing.JLabel periodLabel;
	private javax.swing.JButton submitButton;
	private javax.swing.JLabel studentLabel;
	com.as.client.asui.common.AutoCompleteField studentSelector;
	private javax.swing.JLabel toLabel;
	javax.swing.JComboBox<String> toMonth;
	private javax.swing.JLabel yearLabel;
	com.as.client.asui.common.AutoCompleteField yearSelector;


	/** The charges set for the person (GetChargesForPerson reply), = handleMessage. */
	public final void setCharges(ChargesMessage charges) {
		// A null argument matches none of the instanceof checks and is ignored.
		handleMessage(charges);
	}
}
