/*
 * Composes customer-facing text messages for invoices, returns, orders, vouchers, due dates,
 * meetings and appointments. Party names, mobile numbers, document options and company settings
 * all come from the ClientDataCache singleton, and formatting goes through the ValueFormatter
 * returned by its getMenuState. Each public send method looks up the DocumentOptions for the
 * document's type id and picks a builder by its documentType code. It gathers recipients from the
 * account, party and contact mobiles, and the private builders assemble the strings. Several
 * builders merge lines with the same description, label and rate, and quotation mode replaces
 * money amounts with values divided by 1000.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds no state apart from the lazily created instance, so every method reads current data from
 * ClientDataCache on each call.
 */
public final class NotificationMessages {
	private static NotificationMessages instance;

	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static NotificationMessages getInstance() {
		if (instance == null) {
			instance = new NotificationMessages();
		}
		return instance;
	}

	// Builds a created/modified/deleted notice for the contacts subscribed to the type and status
	public final void notifyItemStatus(final String item, final int type, final String status) {
		// The pending items vector is treated as holding ContactPerson objects; the cast in the
		// loop below depends on that.
		final Vector members = ClientDataCache.getInstance().getPendingItems();

		final Vector records = new Vector();

		for (final com.as.common.messages.ContactPerson person : (java.util.Vector<com.as.common.messages.ContactPerson>) members) {
			final com.as.common.messages.ContactPerson member = person;
			// A member is collected only if it has a non-empty mobile and the flag map that
			// FeatureFlags.flagsFor returns for its type code and the status has a non-null entry
			// under the report type. Callers pass statuses E, M, D, SE, SM and SD.
			if (member.getMobile() != null && (!member.getMobile().isEmpty()) && FeatureFlags.flagsFor(member.getTypeCode(), status).get(type) != null) {
				records.add(member.getMobile());
			}
		}

		// Nothing is composed when the text is blank or no member qualified, so an empty pending
		// list ends the method here.
		if (item != null && item.trim().length() > 0 && records.size() > 0) {
			ClientDataCache.getInstance();
			ReportMenuBuilder.getInstance();
			final String title = ReportMenuBuilder.getReportName(type);
			// equalsIgnoreCase compares the whole status string, so only "D" or "d" gives Deleted
			// and only "M" or "m" gives Modified; every other status, two-letter codes included,
			// gives Created.
			final String prefix = (status.equalsIgnoreCase("D") ? "Deleted " : (status.equalsIgnoreCase("M") ? "Modified " : "Created "));
			// The report title is inserted only when the text does not already start with it. For
			// example, with title "Receipt" and item "No 5" the notice is "Created Receipt No 5",
			// while item "Receipt No 5" gives the same text without a doubled title.
			final String notice = (item.startsWith(title) ? (prefix + item) : (prefix + title + " " + item));
		}
	}

	/**
	 * A blank name gives the "Invoice ... has been generated" wording; otherwise the name is the
	 * "dispatched through" target. Callers pass the joined address lines as the name. The result
	 * is "Dear " plus the member and a text that begins with its own space. For example, with
	 * member "Ravi", 3 items, units 10 and name "Road" it ends "for 3 items, total quantity:10 ...
	 * have been dispatched through Road.".
	 */
	public final String buildDispatchMessage(final String member, final String prefixSuffix, final long items, final BigDecimal units, final String name, final String amount, final String date, final int type) {
		String text = "";
		// A null result for the no-amount types drops the whole " of amount ..." clause from both
		// wordings.
		final String shownAmount = selectAmountForType(amount, type);
		if (name == null || name.trim().length() <= 0) {
			text = (" Your Invoice [" + prefixSuffix + "] dated " + date + " for " + items + " items, Total Qty:" + units + (shownAmount != null ? (" of amount " + shownAmount) : "") + " has been generated.");
		} else {
			text = (" Your goods against invoice [" + prefixSuffix + "] dated " + date + " for " + items + " items, total quantity:" + units + (shownAmount != null ? (" of amount " + shownAmount) : "") + " have been dispatched through " + name + ".");
		}
		return "Dear " + member + text;
	}

	/**
	 * With a blank name this delegates to buildInvoiceItemsMessage with the amount already
	 * filtered by type; that builder prints the amount it receives without filtering it again.
	 */
	private String buildDispatchItemsMessage(final String prefixAndSuffix, final String name, final String amount, final String date, final Vector items, final int type) {
		Hashtable cache = null;
		if (name == null || name.trim().length() <= 0) {
			return buildInvoiceItemsMessage(prefixAndSuffix, selectAmountForType(amount, type), date, items, type);
		} else {
			cache = new Hashtable();
		}
		final String shownAmount = selectAmountForType(amount, type);
		// Keyed by object identity, so summed quantities are stored beside the caller's SaleItem
		// objects without calling any setter on them, and two items that compare equal still get
		// separate entries.
		final java.util.IdentityHashMap<com.as.common.SaleItem, BigDecimal> merged = new java.util.IdentityHashMap<>();

		final StringBuffer sb = new StringBuffer();
		com.as.common.SaleItem item = null;
		BigDecimal rate = null;

		final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

		// lines with the same item, label and rate are merged by adding their quantities
		for (int i = 0; i < items.size(); i++) {
			item = (com.as.common.SaleItem) items.elementAt(i);
			// The merge key is the item description, an underscore, the label part (a single space
			// when there is no label, " (label) " otherwise), another underscore, and the rate
			// passed through the default number formatter. Lines differing only in rate stay
			// separate.
			if (cache.containsKey(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
					+ AdcNumberFormatter.getDefault().setAmount(item.getRate()))) {
				// rate holds the formatted quantity of the current line, not a price; it is the
				// addend for the running total.
				rate = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
				// Quantities of matching lines are added up and kept apart from the caller's item
				// objects, and the later line replaces the earlier one in the cache.
				// For example, two lines of qty 2 and qty 3 at the same rate end as one entry
				// showing 5.
				final com.as.common.SaleItem previous = (com.as.common.SaleItem) cache.get(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
						+ AdcNumberFormatter.getDefault().setAmount(item.getRate()));
				// getOrDefault on the previous item carries a running total through three or more
				// matching lines. For quantities 2, 3 and 4, the second line stores 3 + 2 = 5
				// under itself, and the third stores 4 + 5 = 9 because the previous item now has a
				// merged entry.
				merged.put(item, rate.add(merged.getOrDefault(previous, previous.getQuantity())));
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			} else {
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			}
		}
		// Hashtable.elements returns entries in hash order, not invoice order, so the listed items
		// can appear in a different order from the lines.
		Enumeration e = cache.elements();
		int index = 0;

		while (e.hasMoreElements()) {
			item = (com.as.common.SaleItem) e.nextElement();

			// Each entry is the description, the label part, the merged quantity (or the item's
			// own quantity when it never merged) and, except for types 15 and 16, " @ " and the
			// formatted rate. A leading space comes before the first entry and ", " before each
			// later one.
			sb.append(((index == 0) ? " " : ", ") + formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + merged.getOrDefault(item, item.getQuantity()) + ((type == 15 || type == 16) ? "" : (" @ " + AdcNumberFormatter.getDefault().setAmount(item.getRate()))) + " , ");
			index++;

		}
		// The amount clause appears only when the filtered amount is non-null; the item list sits
		// between "containing" and the dispatch name.
		return " Your goods against invoice [" + prefixAndSuffix + "] dated " + date + (shownAmount == null ? "" : (" of amount " + shownAmount)) + " containing " + sb + " have been dispatched through " + name + ".";
	}

	// These document types carry no amount in their messages
	private static String selectAmountForType(final String amount, final int type) {
		// Types 7, 8, 9, 10, 11, 15 and 16 yield null. Any other code, including 0 from
		// sendDispatchNotice, returns the amount unchanged.
		if (type == 7 || type == 10 || type == 11 || type == 15 || type == 16 || type == 9 || type == 8) {
			return null;
		} else {
			return amount;
		}
	}

	/**
	 * Uses the same merge-by-key and identity-map totals as the dispatch builder, but ends with
	 * "has been generated" and no transport name. A null amount drops the amount clause.
	 */
	private String buildInvoiceItemsMessage(final String prefixAndSuffix, final String amount, final String date, final Vector items, final int type) {
		Hashtable cache = new Hashtable();
		final java.util.IdentityHashMap<com.as.common.SaleItem, BigDecimal> merged = new java.util.IdentityHashMap<>();

		final StringBuffer sb = new StringBuffer();
		com.as.common.SaleItem item = null;
		BigDecimal rate = null;

		final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

		for (int i = 0; i < items.size(); i++) {
			item = (com.as.common.SaleItem) items.elementAt(i);
			if (cache.containsKey(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
					+ AdcNumberFormatter.getDefault().setAmount(item.getRate()))) {
				// The current line's quantity, formatted, is added to the previous item's running
				// or own quantity; the later item then takes the key in the cache.
				rate = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
				final com.as.common.SaleItem previous = (com.as.common.SaleItem) cache.get(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
						+ AdcNumberFormatter.getDefault().setAmount(item.getRate()));
				merged.put(item, rate.add(merged.getOrDefault(previous, previous.getQuantity())));
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			} else {
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			}
		}
		Enumeration e = cache.elements();
		int index = 0;

		while (e.hasMoreElements()) {
			item = (com.as.common.SaleItem) e.nextElement();

			sb.append(((index == 0) ? " " : ", ") + formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + merged.getOrDefault(item, item.getQuantity())
					+ ((type == 15 || type == 16) ? "" : (" @ " + AdcNumberFormatter.getDefault().setAmount(item.getRate()))) + " , ");
			index++;
		}
		// The wording starts with a space because callers prepend "Dear" and the addressee; in the
		// dispatch path this text is returned as it is.
		return " The invoice [" + prefixAndSuffix + "] dated " + date + (amount == null ? "" : (" of amount " + amount)) + " containing " + sb + " has been generated.";
	}

	/**
	 * In quotation mode the amount is parsed and divided by 1000 to three places with HALF_UP, so
	 * "2500" becomes 2.500 and the cheque number is not used. Otherwise both values are printed as
	 * given.
	 */
	public final String buildSumReceivedMessage(final String chequeNo, final String amount) {
		if (ClientDataCache.getInstance().getCompanyInfo().isQuotationMode()) {
			ClientDataCache.getInstance();
			return "Recieved a material query of  " + ValueFormatter.parseDecimal(amount).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP) + " Quotations will be send soon. Thanks.";
		}
		return "Recieved a sum of Rs.- " + amount + " vide Chq No- " + chequeNo + ". It will be our honour to serve you again.";
	}

	/**
	 * In quotation mode, "12345" is shown as 12.345 (divided by 1000, three places, HALF_UP);
	 * otherwise the amount appears as a payment that is ready to collect.
	 */
	public final String buildQuotationMessage(final String amount) {
		if (ClientDataCache.getInstance().getCompanyInfo().isQuotationMode()) {
			ClientDataCache.getInstance();
			return "Quotation for your material query of  " + ValueFormatter.parseDecimal(amount).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP) + " has been sent. Looking forward for your Order. Thanks.";
		}
		return "Your payment of Rs.- " + amount + " is ready. Please make an arrangement to collect it.";
	}

	//! due date message
	public final String buildDueDateMessage(final String docValue, final String customer, final String docNumber, final Date dueDate) {
		// docValue and docNumber are inserted as given, so any currency or number formatting must
		// be applied by the caller.
		String tm = "Dear " + customer + " your Invoice No.- " + docNumber + " for Rs. " + docValue;
		// A non-negative AppHelper.compareDates result against the current time picks the "is due
		// on" wording with the date formatted by formatDateTimeMode; a negative result picks "is
		// overdue.".
		if (AppHelper.compareDates(dueDate, new Date()) >= 0) {
			tm += " is due on " + ClientDataCache.getInstance().getMenuState().formatDateTimeMode(dueDate);
		} else {
			tm += " is overdue.";
		}
		tm += " Please arrange remittance for the same. Ignore if already paid. Thanks and Regards";
		return tm;
	}

	//! due balance message
	public final String buildOverdueBalanceMessage(final String balance, final String overdue, final String customer) {
		// Balance and overdue are inserted verbatim, and the customer name is wrapped in braces.
		final String tm = "Dear customer {" + customer + "} your account balance is Rs. " + balance + " and Rs. " + overdue + " is overdue. Please arrange remittance for the same.";
		return tm;
	}

	//! due balance message with bank details
	public final String buildOverdueRtgsMessage(final String balance, final String overdue, final com.as.common.messages.BranchInfo branch, final com.as.common.messages.BankAccount ba, final String customer) {
		// The literal %0D sequences separate the branch name, account number, IFSC code and phone;
		// they stay as text and are not turned into line breaks here. branch and ba must both be
		// non-null.
		final String m = "Dear customer {" + customer + "} your account balance is Rs. " + balance + " and Rs. " + overdue + " is overdue. Please arrange remittance for the same through RTGS/Cheque in favour of %0D " + branch.getName() + " %0D A/c No.:" + ba.getAccountNumber()
				+ " %0D IFSC: " + ba.getIfscCode() + " %0D Phone: " + branch.getPhone();
		return m;
	}

	//! appointment message
	public static String buildAppointmentMessage(final String name, final String title, final String appointmentDate, final String day, final String doctorName) {
		// Static, so it needs no instance. Real newline characters split the lines, and the date
		// follows "for" while the day follows "at".
		return "Dear  " + name + " ( " + title + " ) \n your Appointment is scheduled " + " for \n" + appointmentDate
				+ " \n for Dr. " + doctorName + " \nat " + day + ".\n Please reach 15 mins before time.  \n";
	}

	/**
	 * Short dispatch form with no counts or amounts; sendEntryMessage uses it for document types
	 * 11 and 14, passing the joined address lines as sectionName.
	 */
	private String buildDispatchedMessage(final String prefixSuffix, final String partyName, final String sectionName) {
		final String retValue = "Dear " + partyName + ". Your goods have been dispatched vide Inv No- " + prefixSuffix + " through " + sectionName + ". Committed to serve you better.";
		return retValue;
	}

	/** Tells the agent (its ledger's mobile) of an agency sale entered in its name: sale number and amount. */
	public final void notifyAgent(final com.as.common.messages.LedgerAccount agent, final long saleNo, final BigDecimal amount) {
		// Returns silently when the agent is null, messaging is disabled, or the mobile is null or
		// blank after trimming.
		if (agent == null || !ClientDataCache.getInstance().isMessagingEnabled()
				|| agent.getMobile() == null || agent.getMobile().trim().isEmpty()) {
			return;
		}
		final Vector numbers = new Vector();
		// The trimmed mobile is the only recipient, and the agent's id goes to sendSmsMessage with
		// the text.
		numbers.add(agent.getMobile().trim());
		ClientDataCache.getInstance().sendSmsMessage("Dear " + agent.getName() + ". The agency sale No- " + saleNo + " of Rs. "
				+ ValueFormatter.amountToString(amount) + " has been entered in your name.", numbers, agent.getId());
	}

	public final String buildInvoiceGeneratedMessage(final String invoiceNo, final String partyName) {
		// Both values are inserted as given; invoiceNo is padded with spaces inside the brackets.
		return "Dear " + partyName + ". The invoice [ " + invoiceNo + " ] for your goods have been generated. Dispatch information will follow. Assuring you best of our services.";
	}

	public final String buildBatchPendingMessage(final String account, final String batchCode, final BigDecimal totalPendingQty, final String dueSince) {
		// totalPendingQty prints through BigDecimal.toString, so its scale shows as stored; for
		// example, a scale-2 twelve appears as 12.50.
		return "Dear " + account + " Your Batch [" + batchCode + "] dated " + dueSince + " with Qty: " + totalPendingQty + " is pending with you. Make an early arrangement to clear this batch.";
	}

	/**
	 * Merges lines the same way as the sale-item builders but stores the sum with setQuantity on
	 * the later OrderItem. After the call, the caller's items for merged keys carry the combined
	 * quantities.
	 */
	private String buildOrderRegisteredMessage(final String partyName, final String docNumber, final String documentDate, final Vector items) {
		final Hashtable cache = new Hashtable();
		final StringBuffer sb = new StringBuffer();
		com.as.common.OrderItem item = null;
		BigDecimal rate = null;

		final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

		for (int i = 0; i < items.size(); i++) {
			item = (com.as.common.OrderItem) items.elementAt(i);
			if (cache.containsKey(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
					+ AdcNumberFormatter.getDefault().setAmount(item.getRate()))) {
				rate = AdcNumberFormatter.getDefault().setAmount(item.getQuantity());
				// For two lines of the same item, label and rate with quantities 2 and 3, the
				// second OrderItem's quantity is set to 5 and it replaces the first in the cache.
				item.setQuantity(rate.add(((com.as.common.OrderItem) cache.get(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_"
						+ AdcNumberFormatter.getDefault().setAmount(item.getRate()))).getQuantity()));
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			} else {
				cache.put(formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + "_" + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "_" + AdcNumberFormatter.getDefault().setAmount(item.getRate()), item);
			}
		}
		Enumeration e = cache.elements();
		int index = 0;

		while (e.hasMoreElements()) {
			item = (com.as.common.OrderItem) e.nextElement();

			// Entries are separated by a bare comma, each shows "- quantity @ rate", and each ends
			// with the literal " %0D " text.
			sb.append(((index == 0) ? " " : ",") + formatter.itemDescription(item.getItemId(), item.getCategoryId(), item.getSubcategoryId()) + ((item.getLabel() == null || item.getLabel().isEmpty()) ? " " : (" (" + item.getLabel() + ") ")) + "- "
					+ item.getQuantity() + " @ " + AdcNumberFormatter.getDefault().setAmount(item.getRate()) + " %0D ");
			index++;
		}

		// The literal "%0D" also comes before the item list, so the first entry follows it.
		final String retValue = "Dear " + partyName + " The Order [" + docNumber + "] dated " + documentDate + " containing %0D " + sb + " has been registered.";
		return retValue;
	}

	/**
	 * tranTypeCode is used as the addressee; voucher callers pass the line's account code there
	 * and the line name as chequeNo.
	 */
	private String buildPaymentMessage(final String chequeNo, final String tranTypeCode, final String amount, final String tranDate) {
		String txt = null;
		if (ClientDataCache.getInstance().getCompanyInfo().isQuotationMode()) {
			ClientDataCache.getInstance();
			// In quotation mode the amount is divided by 1000 to three places with HALF_UP, and
			// the cheque number is dropped.
			txt = "Dear " + tranTypeCode + " the quotes for the order of " + ValueFormatter.parseDecimal(amount).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP) + " at Date.- " + tranDate + " has been sent. Please confirm to execute";
		} else {
			// The cheque clause is added only when chequeNo is non-null and non-empty.
			txt = "Dear " + tranTypeCode + " a Payment of Rs.- " + amount + ((chequeNo == null || chequeNo.isEmpty()) ? "" : (" vide Chq No- " + chequeNo)) + " at Date.- " + tranDate + " has been processed.";
		}
		return txt;
	}

	// Builds an account statement of the given bills for the account
	public final void sendAccountStatement(final long accountId, final Vector<com.as.common.BillDetail> details) {
		// The account must be in the by-id ledger map; otherwise an error dialog is shown and
		// nothing more happens.
		final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
		final com.as.common.messages.LedgerAccount sec = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);

		if (sec == null) {
			MessageDialogs.showError(null, "Error in getting Account Information.");
			return;
		}

		final StringBuffer message = new StringBuffer("");

		String dueDate;
		String amtTxt;
		String partyName;
		String auth;
		String mm;
		String str;
		String totalDue;
		String tmp = "";
		for (final com.as.common.BillDetail fd : details) {
			// The " \n " separator goes in only once the buffer holds more than one character, so
			// the first bill has no leading break.
			if (message.length() > 1) {
				message.append(" \n ");
			}

			dueDate = formatter.formatDate(fd.getDate());
			partyName = sec.getName();
			amtTxt = ValueFormatter.amountToString(fd.getAmount());
			mm = formatter.formatDate(fd.getDueDate());
			// totalDue is the account's current balance, so every bill block repeats the same
			// total rather than a per-bill figure.
			totalDue = ValueFormatter.amountToString(sec.getBalance());
			auth = "Dear Member, ";
			str = fd.getBillNo() + "";
			tmp = "Detail of Your A/c " + partyName + "\n B/No- " + str + " Dtd.- ";

			// Each block reads "Dear Member, Detail of Your A/c name", then the bill number and
			// bill date, the bill amount as Cur.Chg, the total due, and the bill's due date.
			message.append(auth + tmp + dueDate + " \n Cur.Chg: Rs.- " + amtTxt + " \n TotalDue: Rs.- " + totalDue + " \n DueDate: " + mm);
		}

		final Vector accountCodes = new Vector();
		// Recipients are the mobile numbers that the formatter returns for the account id.
		accountCodes.addAll(formatter.mobileNumbersFor(accountId));

		if (accountCodes.size() > 0) {

			final String textMsg = message.toString();

			if (textMsg.length() > 0) {
				message.append(" \n ");
				message.toString().length();
			}
		}
	}

	// Invoice message with items for the invoice's document type
	public final void sendInvoiceMessage(final com.as.common.messages.InvoiceDocument invoice, final String msg, final int loginBranch) {
		// Nothing happens when messaging is disabled.
		if (ClientDataCache.getInstance().isMessagingEnabled()) {
			// The type id must be present in getOrdersById, because the returned options are
			// dereferenced without a null check.
			final com.as.common.messages.DocumentOptions order = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(invoice.getTypeId());
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			// A non-null reference is appended in brackets, for example "INV-1 [PO7] ".
			final String message = msg + ((invoice.getReference() == null) ? "" : (" [" + invoice.getReference() + "] "));
			// Types 2, 5, 7 and 9 get the summary dispatch text, types 3 and 12 get the itemized
			// text, and every other type gets no message.
			if (order.getDocumentType() == 2 || order.getDocumentType() == 7 || order.getDocumentType() == 5 || order.getDocumentType() == 9) {
				final Vector mobileNumbers = new Vector();
				// Recipients come from allMobileNumbers with argument 5, not from the invoice's
				// own account.
				mobileNumbers.addAll(formatter.allMobileNumbers(5));
				if (mobileNumbers.size() > 0) {
					BigDecimal amount = BigDecimal.ZERO;
					for (final com.as.common.InvoiceLine il : (java.util.Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
						// The per-line amounts, passed through amountForItemId, are summed and
						// handed to the builder as its units, so they appear after "Total Qty" or
						// "total quantity".
						amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getAmount()));
					}
					// The two address lines, joined by joinNonNull, serve as the dispatch name;
					// when that join is blank the builder switches to the "generated" wording.
					final String items = buildDispatchMessage(ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId()), message + getAccountSuffix(invoice.getPartyId()), invoice.getLines().size(), amount,
							ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()), formatter.formatDate(invoice.getDate()), order.getDocumentType());
					items.trim().length();
				}
			} else if (order.getDocumentType() == 3 || order.getDocumentType() == 12) {
				final Vector mobileNumbers = new Vector();
				mobileNumbers.addAll(formatter.allMobileNumbers(5));
				if (mobileNumbers.size() > 0) {
					// Itemized path: the invoice lines go to buildDispatchItemsMessage, which
					// merges repeated lines and omits the amount for no-amount types.
					final String items = buildDispatchItemsMessage(message + getAccountSuffix(invoice.getPartyId()), ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()),
							formatter.formatDate(invoice.getDate()), invoice.getLines(), order.getDocumentType());
					items.trim().length();
				}
			}
		}
	}

	public final void sendSaleReturnMessage(final com.as.common.messages.InvoiceDocument invoice, final long loginBranch) {
		if (ClientDataCache.getInstance().isMessagingEnabled()) {
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			// The prefix combines the document type and the login branch through
			// formatCodeAndValue, followed by any bracketed reference.
			final String message = ValueFormatter.formatCodeAndValue(invoice.getTypeId(), loginBranch) + ((invoice.getReference() == null) ? "" : (" [" + invoice.getReference() + "] "));

			if (ClientDataCache.getInstance().isMessagingEnabled()) {
				final ValueFormatter returnFormatter = ClientDataCache.getInstance().getMenuState();
				// The notice is reported as report type 7 with status D, M or E, chosen by the
				// invoice's deletion or modify flags, with deletion checked first.
				final String notice = "Sale Return \n" + returnFormatter.partyTitleName(invoice.getAccountId()) + getAccountSuffix(invoice.getPartyId()) + " for INR " + ValueFormatter.amountToString(invoice.getTotal()) + " has been generated on " + returnFormatter.formatDate(invoice.getDate());
				if (invoice.isDeletionRequest() == true) {
					notifyItemStatus(notice, 7, "D");
				} else if (invoice.isModifyRequest() == true) {
					notifyItemStatus(notice, 7, "M");
				} else {
					notifyItemStatus(notice, 7, "E");
				}
			}

			// The same lookup precondition applies here: the type id must map to DocumentOptions.
			final com.as.common.messages.DocumentOptions order = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(invoice.getTypeId());

			if (order.getDocumentType() == 2 || order.getDocumentType() == 7 || order.getDocumentType() == 5 || order.getDocumentType() == 9) {

				final Vector mobileNumbers = new Vector();
				// Recipients are the account's mobiles plus the party mobile when it is non-empty.
				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers.addElement(mob1);
				}
				if (mobileNumbers.size() > 0) {
					BigDecimal amount = BigDecimal.ZERO;
					for (final com.as.common.InvoiceLine il : (java.util.Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
						amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getAmount()));
					}
					final String partyName = ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId());
					final String prefixSuffix = message + getAccountSuffix(invoice.getPartyId());
					final long itemCount = invoice.getLines().size();
					final String address = ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2());
					final String total = ValueFormatter.amountToString(invoice.getTotal());
					final String date = formatter.formatDate(invoice.getDate());
					final String shownAmount = selectAmountForType(total, order.getDocumentType());
					// Follows the dispatched form of buildDispatchMessage with "returned through",
					// using the joined address, the summed per-line amounts as quantity and the
					// type-filtered total.
					final String items = "Dear " + partyName + " Your goods against invoice [" + prefixSuffix + "] dated " + date + " for " + itemCount + " items, total quantity:" + amount
							+ (shownAmount != null ? (" of amount " + shownAmount) : "") + " have been returned through " + address + ".";
					items.trim().length();
				}
			} else if (order.getDocumentType() == 3 || order.getDocumentType() == 12) {

				final Vector mobileNumbers = new Vector();
				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers.addElement(mob1);
				}
				if (mobileNumbers.size() > 0) {
					final String items = buildDispatchItemsMessage(message + getAccountSuffix(invoice.getPartyId()), ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()),
							formatter.formatDate(invoice.getDate()), invoice.getLines(), order.getDocumentType()).replace(" have been dispatched through ", " have been returned through ");
					items.trim().length();
				}
			}
		}
	}

	// Order invoice message with items for the invoice's document type
	public final void sendOrderInvoiceMessage(final com.as.common.messages.Invoice invoice, final long loginBranch, final int saveMode) {
		// Only save modes 3 and 82 produce messages, and only when messaging is enabled.
		if ((saveMode == 3 || saveMode == 82) && ClientDataCache.getInstance().isMessagingEnabled()) {
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			// The prefix is built by formatTwoPartLabel from the code-and-branch label and the
			// reference, instead of appending the bracketed reference directly.
			final String prefix = ValueFormatter.formatTwoPartLabel(ValueFormatter.formatCodeAndValue(invoice.getTypeId(), loginBranch), invoice.getReference(), false);
			final com.as.common.messages.DocumentOptions order = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(invoice.getTypeId());
			final Vector mobileNumbers = new Vector();
			// Type 18 qualifies only on save mode 3 for a request that is not a modify request;
			// types 2, 5, 7 and 9 qualify in either save mode.
			if ((order.getDocumentType() == 18 && saveMode == 3 && !invoice.isModifyRequest()) || order.getDocumentType() == 2 || order.getDocumentType() == 7
					|| order.getDocumentType() == 5 || order.getDocumentType() == 9) {

				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				// Recipients here come from validMobileNumbers for the account and contact, plus
				// the party mobile.
				mobileNumbers.addAll(ValueFormatter.validMobileNumbers(invoice.getAccountId(), invoice.getContactId()));

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers.addElement(mob1);
				}
				if (mobileNumbers.size() > 0) {
					BigDecimal amount = BigDecimal.ZERO;
					for (final com.as.common.SaleItem il : (java.util.Vector<com.as.common.SaleItem>) invoice.getItems()) {
						// Unlike the invoice-line paths, amountForItemId is given each item's
						// quantity, and the sum is shown as total quantity.
						amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getQuantity()));
					}
					final String items = buildDispatchMessage(ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId()), prefix + getAccountSuffix(invoice.getPartyId()), invoice.getItems().size(), amount,
							ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()), formatter.formatDate(invoice.getDate()), order.getDocumentType());
					items.trim().length();
				}
			} else if (order.getDocumentType() == 3 || order.getDocumentType() == 15 || (saveMode == 82 && order.getDocumentType() == 16) || order.getDocumentType() == 12) {

				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers.addElement(mob1);
				}
				if (mobileNumbers.size() > 0) {
					final String items = buildDispatchItemsMessage(prefix + getAccountSuffix(invoice.getPartyId()), ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()),
							formatter.formatDate(invoice.getDate()), invoice.getItems(), order.getDocumentType());
					items.trim().length();
				}
			} else if (order.getDocumentType() == 13) {
				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				final Vector mobileNumbers1 = new Vector();
				com.as.common.messages.ContactPerson contact = null;
				contact = AppCache2.getInstance().findContactPersonById(invoice.getContactId());

				String mm = null;
				// The assignment inside the condition stores the contact's mobile, which is added
				// only when it is non-blank after trimming.
				if (contact != null && (mm = contact.getMobile()) != null && mm.trim().length() > 0) {
					mobileNumbers1.addElement(mm);
				}

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers1.addElement(mob1);
				}
				if (mobileNumbers1.size() > 0) {
					final String msg = "Dear " + (contact != null ? contact.getName() : "Customer") + ", Thank you for shopping with us. Looking forward to serve you again.";
					msg.trim().length();
				}
			}
		}
	}

	/**
	 * E-mail / SMS of a saved document to the party contact (PurchaseTopComponent: type 5 = purchase).
	 * The callers show nothing of the channel (no mail/SMS sender for these exists in the client): left empty.
	 */
	public final void notifyByEmail(final com.as.common.messages.InvoiceDocument invoice, final Object contact, final int type) {
	}

	public final void notifyBySms(final com.as.common.messages.InvoiceDocument invoice, final Object contact, final int type) {
	}

	// Message for a received invoice
	public final void sendInvoiceReceivedMessage(final com.as.common.messages.InvoiceDocument invoice, final String msg, final int loginBranch) {
		// Only types 2, 5, 7 and 9 produce a received message, and recipients are only the
		// account's mobiles.
		if (ClientDataCache.getInstance().isMessagingEnabled()) {
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			final String message = msg + ((invoice.getReference() == null) ? "" : (" [" + invoice.getReference() + "] "));
			final com.as.common.messages.DocumentOptions order = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(invoice.getTypeId());

			if (order.getDocumentType() == 2 || order.getDocumentType() == 7 || order.getDocumentType() == 5 || order.getDocumentType() == 9) {
				final Vector mobileNumbers = new Vector();
				mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));
				if (mobileNumbers.size() > 0) {
					BigDecimal amount = BigDecimal.ZERO;
					for (final com.as.common.InvoiceLine il : (java.util.Vector<com.as.common.InvoiceLine>) invoice.getLines()) {
						amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getAmount()));
					}
					final String partyName = ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId());
					final String prefixSuffix = message + getAccountSuffix(invoice.getPartyId());
					final long itemCount = invoice.getLines().size();
					ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2());
					final String total = ValueFormatter.amountToString(invoice.getTotal());
					final String date = formatter.formatDate(invoice.getDate());
					final String shownAmount = selectAmountForType(total, order.getDocumentType());
					// Matches the blank-name form of buildDispatchMessage but ends with "has been
					// Received.".
					final String items = "Dear " + partyName + " Your Invoice [" + prefixSuffix + "] dated " + date + " for " + itemCount + " items, Total Qty:" + amount
							+ (shownAmount != null ? (" of amount " + shownAmount) : "") + " has been Received.";
					items.trim().length();
				}
			}
		}
	}

	// Dispatch notice with items for the subscribed contacts
	public final void sendDispatchNotice(final com.as.common.messages.Invoice invoice, final long loginBranch, final int saveMode) {
		// Unlike the party paths, this text goes to notifyItemStatus for the subscribed contacts
		// instead of to the invoice's own numbers.
		if (ClientDataCache.getInstance().isMessagingEnabled()) {
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			BigDecimal amount = BigDecimal.ZERO;
			final String prefix = ValueFormatter.formatCodeAndValue(invoice.getTypeId(), loginBranch) + ((invoice.getReference() == null) ? "" : (" [" + invoice.getReference() + "] "));
			for (final com.as.common.SaleItem il : (java.util.Vector<com.as.common.SaleItem>) invoice.getItems()) {
				amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getQuantity()));
			}

			// Type 0 is passed, which is outside the no-amount list, so the total amount is always
			// included.
			final String items = buildDispatchMessage(ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId()), prefix + getAccountSuffix(invoice.getPartyId()), invoice.getItems().size(), amount,
					ValueFormatter.joinNonNull(invoice.getAddress().getLine1(), invoice.getAddress().getLine2()), ValueFormatter.amountToString(invoice.getTotal()), formatter.formatDate(invoice.getDate()), 0);

			// Report type 5 with status SD, SM or SE; notifyItemStatus labels all three as Created
			// because it matches only the exact D and M codes.
			if (invoice.isDeletionRequest() == true) {
				notifyItemStatus(items, 5, "SD");
			} else if (invoice.isModifyRequest() == true) {
				notifyItemStatus(items, 5, "SM");
			} else {
				notifyItemStatus(items, 5, "SE");
			}
		}
	}

	/**
	 * Returns " { name }" only when the company settings show branch names and the code is
	 * positive; any positive code must then be in the by-id ledger map.
	 */
	public static String getAccountSuffix(final long code) {
		if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isShowBranchName()) {
			if (code > 0) {
				return " { " + ClientDataCache.getInstance().getLedgerAccountsById().get(code).getName() + " }";
			}
		}
		return "";
	}

	public final void sendEntryMessages(final Vector<com.as.common.InvoiceLine2> cachedList, final int mode) {
		// Sends one entry at a time in list order; any exception from one entry stops the rest.
		for (final com.as.common.InvoiceLine2 entryData : cachedList) {
			sendEntryMessage(entryData, mode);
		}
	}

	public final void sendEntryMessage(final com.as.common.InvoiceLine2 rs, final int mode) {
		final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
		// getIdText must parse as a long, and this runs before the messaging check, so a
		// non-numeric id throws even when messaging is disabled.
		final String prefix = ValueFormatter.formatCodeAndValue(rs.getTypeId(), Long.parseLong(rs.getIdText())) + ((rs.getReference() == null) ? "" : (" [" + rs.getReference() + "] "));
		// Only modes 83, 4 and 82 proceed.
		if (ClientDataCache.getInstance().isMessagingEnabled() && (mode == 83 || mode == 4 || mode == 82)) {
			final com.as.common.messages.DocumentOptions order = (com.as.common.messages.DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(rs.getTypeId());
			String items = null;
			final Vector mobileNumbers = new Vector();
			final String mob1 = formatter.partyMobileNumber(rs.getPartyId());
			mobileNumbers.addAll(formatter.mobileNumbersFor(rs.getAccountId()));
			if (mob1 != null && (!mob1.isEmpty())) {
				mobileNumbers.addElement(mob1);
			}
			// Mode 83 builds for every type, mode 4 only for types 6 and 10, and mode 82 only for
			// types 4, 5, 8, 9, 11 and 14. Any other combination leaves items null.
			if (mode == 83 || (mode == 4 && (order.getDocumentType() == 6 || order.getDocumentType() == 10)) || (mode == 82 && (order.getDocumentType() == 4 || order.getDocumentType() == 5
					|| order.getDocumentType() == 8 || order.getDocumentType() == 11 || order.getDocumentType() == 14 || order.getDocumentType() == 9))) {

				switch (order.getDocumentType()) {
					case 11:
						// Types 11 and 14 use the short dispatched form, with the joined address
						// lines as the section name.
						items = buildDispatchedMessage(prefix + getAccountSuffix(rs.getPartyId()), ClientDataCache.getInstance().getMenuState().partyTitleName(rs.getAccountId()), ValueFormatter.joinNonNull(rs.getLine1(), rs.getLine2()));
						break;
					case 14:
						items = buildDispatchedMessage(prefix + getAccountSuffix(rs.getPartyId()), ClientDataCache.getInstance().getMenuState().partyTitleName(rs.getAccountId()), ValueFormatter.joinNonNull(rs.getLine1(), rs.getLine2()));
						BillCalculator.getInstance();
						// Type 14 also adds the values returned by BillCalculator.collectNames to
						// the recipients.
						mobileNumbers.addAll(BillCalculator.collectNames());
						break;
					default:
						// The default form formats units with scaleText(3, unit) and the date with
						// formatDateTimeMode, unlike the invoice paths, which use formatDate.
						items = buildDispatchMessage(ClientDataCache.getInstance().getMenuState().partyTitleName(rs.getAccountId()), prefix + getAccountSuffix(rs.getPartyId()), rs.getItemCount(),
								formatter.scaleText(3, rs.getUnit()), ValueFormatter.joinNonNull(rs.getLine1(), rs.getLine2()), ValueFormatter.amountToString(rs.getTotal()),
								formatter.formatDateTimeMode((Date) rs.getDate()), order.getDocumentType());
						break;
				}
			}
			if (items != null && items.trim().length() > 0) {
				mobileNumbers.size();
			}
		}
	}

	// Order registration message with items
	public final void sendOrderRegisteredMessage(final com.as.common.messages.Invoice invoice) {
		// The document options always come from the entry stored under key -1, whatever the
		// invoice's type; that entry must exist.
		final com.as.common.messages.DocumentOptions order = ClientDataCache.getInstance().ordersById.get(Long.valueOf(-1L));
		if (order.getDocumentType() != 2 && order.getDocumentType() != 7) {
			// Type 3 takes the itemized order text; the messaging flag is checked only in the
			// branch for types 2 and 7.
			if (order.getDocumentType() == 3) {
				final Vector mobileNumbers = new Vector();
				final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
				final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
				mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));

				if (mob1 != null && (!mob1.isEmpty())) {
					mobileNumbers.addElement(mob1);
				}
				if (mobileNumbers.size() > 0) {
					final String partyName = ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId());
					// The account suffix is appended to the document number when branch names are
					// shown.
					final String docNumber = invoice.getDocNumber() + getAccountSuffix(invoice.getPartyId());
					invoice.getAddress().getLine1();
					final String items = buildOrderRegisteredMessage(partyName, docNumber, formatter.formatDate(invoice.getDate()),
							invoice.getItems());
					items.trim().length();
				}
			}
		} else if (ClientDataCache.getInstance().isMessagingEnabled()) {
			final Vector mobileNumbers = new Vector();
			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
			final String mob1 = formatter.partyMobileNumber(invoice.getPartyId());
			mobileNumbers.addAll(formatter.mobileNumbersFor(invoice.getAccountId()));
			if (mob1 != null && (!mob1.isEmpty())) {
				mobileNumbers.addElement(mob1);
			}
			BigDecimal amount = BigDecimal.ZERO;
			BigDecimal itemTotal = BigDecimal.ZERO;
			for (final com.as.common.OrderItem il : (java.util.Vector<com.as.common.OrderItem>) invoice.getItems()) {
				amount = amount.add(formatter.amountForItemId(il.getItemId(), il.getQuantity()));
				final BigDecimal lineTotal = il.getQuantity().multiply(il.getRate());
				itemTotal = itemTotal.add(AdcNumberFormatter.getDefault().setAmount(lineTotal));
			}
			final String partyName = ClientDataCache.getInstance().getMenuState().partyTitleName(invoice.getAccountId());
			final String docNumber = invoice.getDocNumber();
			final long itemCount = invoice.getItems().size();
			// Type 7 is on the no-amount list, so only type 2 shows the "for Rs" clause.
			final String shownAmount = selectAmountForType(ValueFormatter.amountToString(itemTotal), order.getDocumentType());
			final String date = formatter.formatDate(invoice.getDate());
			final String items = "Dear " + partyName + ", your order reference [" + docNumber + "] has been registered on " + date + " for " + itemCount
					+ " items, total quantity:" + amount + (shownAmount != null ? (" for Rs " + shownAmount) : "") + ". Thank you.";

			if (items.trim().length() > 0) {
				mobileNumbers.size();
			}
		}
	}

	// Notices for each line of a payment or receipt voucher
	public final void sendBatchDispatchMessages(final com.as.common.messages.JournalVoucher voucher, final int mode) {
		// A null voucher is ignored.
		if (voucher == null) {
			return;
		}

		final ClientDataCache parent = ClientDataCache.getInstance();
		final ValueFormatter formatter = parent.getMenuState();
		// Mode 92 builds receipt texts and mode 97 builds payment texts; any other mode does
		// nothing.
		if (mode == 92) {
			com.as.common.messages.DocumentOptions order = null;
			if (parent.getOrders() != null && parent.getOrders().size() > 0) {
				final java.util.Vector orders1 = parent.getOrders();
				com.as.common.messages.DocumentOptions oo = null;
				for (int i = 0; i < orders1.size(); i++) {
					oo = (com.as.common.messages.DocumentOptions) orders1.elementAt(i);
					// The first option with code "R" is used, and its type 19 turns on the
					// closing-balance clause.
					if (oo.getCode().equals("R")) {
						order = oo;
						break;
					}
				}
			}
			final Vector<com.as.common.TaxLine> details = voucher.getTaxLines();

			if (details != null && (!details.isEmpty())) {
				final boolean bp = order == null ? false : (order.getDocumentType() == 19 ? true : false);

				details.stream().map(item -> {
					final com.as.common.TaxLine o = item;
					final String auth = o.getName();
					final String partyName = o.getAccountCode();
					final String amtTxt = AdcNumberFormatter.getDefault().setAmount((o.getAmount())).toString();
					final String mm1 = formatter.formatDate(voucher.getDate());
					// When the balance clause is on, the line's account code must be a key in the
					// by-name ledger map.
					final String totalBal = bp ? formatter.formatDrCr(ClientDataCache.getInstance().getLedgerAccountsByName().get(partyName).getBalance()) : "";
					if (ClientDataCache.getInstance().getCompanyInfo().isQuotationMode()) {
						ClientDataCache.getInstance();
						// In quotation mode the amount is divided by 1000 to three places, and the
						// text speaks of an order received.
						return "Dear " + partyName + " your order of " + ValueFormatter.parseDecimal(amtTxt).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP) + " has been received  on Date.- " + mm1
								+ " Quotations will follow soon.";
					}
					return "Dear " + partyName + " your receipt has been generated for INR " + amtTxt + ((auth == null || auth.isEmpty()) ? "" : (" vide Chq No- " + auth)) + " Dtd " + mm1 + (bp ? (" C bal " + totalBal) : "");
				}).forEachOrdered(message -> {
					// forEachOrdered keeps the voucher line order, and each text goes to
					// notifyItemStatus as report 2, status E.
					this.notifyItemStatus(message, 2, "E");
				});
			}

		} else if (mode == 97) {
			final Vector<com.as.common.TaxLine> details = voucher.getTaxLines();

			if (details != null && (!details.isEmpty())) {
				details.stream().map(item -> {
					final com.as.common.TaxLine o = item;
					final String auth = o.getName();
					final String partyName = o.getAccountCode();
					final String amtTxt = AdcNumberFormatter.getDefault().setAmount((o.getAmount())).toString();
					final String mm1 = formatter.formatDate(voucher.getDate());

					// The line name is passed as the cheque number and the account code as the
					// addressee; each text goes out as report 1, status E.
					return buildPaymentMessage(auth, partyName, amtTxt, mm1);
				}).forEachOrdered(message -> {
					this.notifyItemStatus(message, 1, "E");
				});
			}
		}
	}

	// Receipt or quotation notices for each line of the voucher
	public final void sendBatchPaymentMessages(final com.as.common.messages.JournalVoucher voucher, final int mode) {
		com.as.common.messages.DocumentOptions order = null;
		final long accountId = voucher.getAccountId();
		// The voucher's account must exist in the by-id map, because its group id is read without
		// a null check.
		final com.as.common.messages.LedgerAccount sec = ClientDataCache.getInstance().getLedgerAccountsById().get(accountId);

		// Options are looked up by the account's group id first; if none is found, the first
		// option with code "R" is used.
		order = ClientDataCache.getInstance().ordersById.get(sec.getGroupId());
		if (order == null && ClientDataCache.getInstance().getOrders() != null && ClientDataCache.getInstance().getOrders().size() > 0) {
			final java.util.Vector orders1 = ClientDataCache.getInstance().getOrders();
			com.as.common.messages.DocumentOptions oo = null;
			for (int i = 0; i < orders1.size(); i++) {
				oo = (com.as.common.messages.DocumentOptions) orders1.elementAt(i);
				if (oo.getCode().equals("R")) {
					order = oo;
					break;
				}
			}
		}

		// Messages are sent only when messaging is enabled, options were found and their type is
		// not 1.
		if (ClientDataCache.getInstance().isMessagingEnabled() && order != null && order.getDocumentType() != 1) {

			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

			final Vector details = voucher.getTaxLines();
			final boolean bp = order.getDocumentType() == 19 ? true : false;
			if (details != null && (!details.isEmpty())) {
				for (final com.as.common.TaxLine td : (java.util.Vector<com.as.common.TaxLine>) details) {
					final Vector accountCodes = new Vector();
					final com.as.common.messages.LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(td.getAccountCode());
					// Each line's account code must be a key in the by-name ledger map; its
					// balance is formatted with formatDrCr.
					final String outStanding = ClientDataCache.getInstance().getMenuState().formatDrCr(account.getBalance());
					accountCodes.addAll(formatter.mobileNumbersFor(td.getPartyId()));

					long channel;
					String text;
					if (ClientDataCache.getInstance().getCompanyInfo().isQuotationMode()) {
						// Quotation mode uses the material-query template, with the amount divided
						// by 1000 to three places; otherwise the payment-receipt template gets the
						// line name, code, amount, date, balance flag and outstanding balance.
						channel = ReceiptMessageTemplates.MATERIAL_QUERY_TEMPLATE_ID;
						text = ReceiptMessageTemplates.buildMaterialQueryMessage(td.getAccountCode(), ValueFormatter.formatAmount(td.getAmount()).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP).toString(), formatter.formatDate(voucher.getDate()));
					} else {
						channel = ReceiptMessageTemplates.PAYMENT_RECEIPT_TEMPLATE_ID;
						text = ReceiptMessageTemplates.buildPaymentReceiptMessage(td.getName(), td.getAccountCode(), AdcNumberFormatter.getDefault().setAmount(td.getAmount()).toString(), formatter.formatDate(voucher.getDate()), bp, outStanding);
					}
					if (text.trim().length() > 0) {
						if (accountCodes.size() > 0) {
							// A message is sent only when the text is non-blank, there is at least
							// one recipient and the template id is positive.
							if (channel > 0) {
								ClientDataCache.getInstance().sendToRecipients(text, accountCodes, channel);
							}
						}
					}
				}
			}
		}
	}

	// Payment notices for each line of the voucher
	public final void sendOrderReceivedMessages(final com.as.common.messages.JournalVoucher voucher) {
		// The loop has no break, so when several options carry code "P", the last one's type is
		// used.
		final com.as.common.messages.DocumentOptions order = new com.as.common.messages.DocumentOptions();
		if (ClientDataCache.getInstance().getOrders() != null && ClientDataCache.getInstance().getOrders().size() > 0) {
			final java.util.Vector orders1 = ClientDataCache.getInstance().getOrders();
			com.as.common.messages.DocumentOptions oo = null;
			for (int i = 0; i < orders1.size(); i++) {
				oo = (com.as.common.messages.DocumentOptions) orders1.elementAt(i);
				if (oo.getCode().equals("P")) {
					order.setDocumentType(oo.getDocumentType());
				}
			}
		}

		if (ClientDataCache.getInstance().isMessagingEnabled() && order.getDocumentType() != 0 && order.getDocumentType() != 1) {

			final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();

			String message = null;
			com.as.common.TaxLine o = null;

			Vector details = null;

			// Only types 4, 5, 6, 8, 9, 10 and 11 proceed, and the tax lines are assigned inside
			// the condition.
			if ((order.getDocumentType() == 6 || (order.getDocumentType() == 10 || (order.getDocumentType() == 4 || order.getDocumentType() == 5 || order.getDocumentType() == 8 || order.getDocumentType() == 11 || order.getDocumentType() == 9)))
					&& (details = voucher.getTaxLines()) != null && (!details.isEmpty())) {
				for (int i = 0; i < details.size(); i++) {
					final Vector accountCodes = new Vector();
					o = (com.as.common.TaxLine) details.elementAt(i);
					final String auth = o.getName();
					final String partyName = o.getAccountCode();
					final String amtTxt = AdcNumberFormatter.getDefault().setAmount((o.getAmount())).toString();
					final String mm1 = formatter.formatDate(voucher.getDate());
					message = buildPaymentMessage(auth, partyName, amtTxt, mm1);

					// Recipients are the mobiles for each line's party id, collected separately
					// for each line.
					accountCodes.addAll(formatter.mobileNumbersFor(o.getPartyId()));

					if (message.trim().length() > 0) {
						if (accountCodes.size() > 0) {
							ClientDataCache.getInstance();
						}
					}
				}
			}
		}
	}

	// Send message to individual member
	public static void sendMessageToMember(final long id, final String message) {
		if (ClientDataCache.getInstance().isMessagingEnabled()) {
			// The member is looked up by id, and its numbers come from mobileNumbersOfRecord with
			// argument -1.
			final com.as.common.messages.ContactPerson member = AppCache2.getInstance().getContactPersonCollection().findById(id);
			final Vector accountCodes = ClientDataCache.getInstance().getMenuState().mobileNumbersOfRecord(member, -1);

			if (message.trim().length() > 0) {
				if (accountCodes.size() > 0) {
					// The text goes out with a fixed channel id, but only when it is non-blank and
					// there is at least one number.
					ClientDataCache.getInstance().sendToRecipients(message, accountCodes, 1507165813463623921L);
				}
			}
		}
	}

	// Sends a meeting target or schedule notice to the members of the given item rate ids
	public final void sendMeetingMessage(final com.as.common.messages.MeetingInfo meeting, final String[] mobileNumbers, final int year, final boolean performanceMode) {
		String message = null;
		// Each entry of mobileNumbers is used as an id, not as a phone number: it is trimmed,
		// parsed as a decimal, passed through setAmount and turned into a long. For example, " 42
		// " becomes key 42 in getRatesById.
		if (ClientDataCache.getInstance().isMessagingEnabled() && mobileNumbers.length > 0) {
			final Vector accountCodes = new Vector();
			for (final String cuId : mobileNumbers) {
				final Hashtable it = ClientDataCache.getInstance().getRatesById();
				ClientDataCache.getInstance().getMenuState();
				// Every key must map to an ItemRate, because its item id is read without a null
				// check.
				final com.as.common.messages.ItemRate ir = (com.as.common.messages.ItemRate) it.get(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cuId.trim())).longValue());
				// Each member's numbers are added one by one to the recipient list.
				accountCodes.addAll(ClientDataCache.getInstance().getMenuState().mobileNumbersFor(ir.getItemId()));
			}
			if (performanceMode) {
				// The target is the budget divided by (entries × 100) to two places with HALF_UP;
				// for example, 600000 over three entries gives 2000.00. The message then shows
				// that value divided by 1000 to three places.
				final BigDecimal pTarget = meeting.getBudget().divide(BigDecimal.valueOf(mobileNumbers.length * 100), 2, RoundingMode.HALF_UP);
				ClientDataCache.getInstance();
				message = "Dear Members, as per budget fixed in (" + year + ") meeting, per member order generation target is " + ValueFormatter.formatAmount(pTarget).divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP)
						+ "\n  Your commitment is  the key to the GOAL ACHIEVEMENT \n";
			} else {
				// A new formatter is created on each call; the date shows as, for example,
				// 05-Mar-2024 style day-month-year, and the start and punctuality times are
				// formatted from their ids by formatTimeAmPm.
				final java.text.SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
				message = "Dear Members, the next meeting is planned on: " + dateFormat.format(meeting.getDate()) + " " + ClientDataCache.getInstance().getMenuState().formatTimeAmPm(meeting.getStartTimeId()) + " \n  at  " + meeting.getVenue()
						+ "\n  Punctuality Time : " + ClientDataCache.getInstance().getMenuState().formatTimeAmPm(meeting.getPunctualityTimeId());
			}
			if (message.trim().length() > 0) {
				if (accountCodes.size() > 0) {
					// Both message forms go out with channel id 1, and only when there is at least
					// one recipient.
					ClientDataCache.getInstance().sendToRecipients(message, accountCodes, 1L);
				}
			}
		}
	}
}
