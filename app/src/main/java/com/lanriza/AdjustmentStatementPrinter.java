/*
 * Turns ledger entries and their invoice lines into statement rows, allocates pending receipts
 * against those rows, sums the totals into report parameters and fills a JasperReports template
 * shown in a ReportViewer. The request paths printFromRequest and printSaleAdjustments attach
 * BillAdjustment records to ledger entries. buildAndPrint then converts the entries into
 * InvoiceLine objects, maps a numeric code to printKey, and calls setSourceData, loadStatement and
 * print in that order. The fields printKey, onSales, consolidated, rows, groupedRows and
 * reportParams are state shared by every stage, so printKey must be set before loadStatement runs.
 * loadInterestStatement fills rows directly and then prints.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.MessageRow;
import com.as.common.messages.RateEntry;
import com.as.common.messages.StatementData;
import com.as.common.messages.TaxDetail;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.app.lib.utility.ReflectHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Consumer;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Keeps mutable state between calls, so an instance builds one statement at a time. reportParams
 * is never cleared, so a key from an earlier print stays until a later print overwrites it.
 */
public final class AdjustmentStatementPrinter {
	/**
	 * Taken once from ReportFacade.getInstance() in the constructor. It supplies the session
	 * settings and the account, ledger and group lookups used while building rows.
	 */
	final ReportFacade context;
	/**
	 * Set by loadStatement. Its lines are the input rows, and its fy_from_date is the reference
	 * date for every day count and due-days calculation.
	 */
	private StatementData statement;
	/**
	 * Receipt lines that are consumed from the front during allocation. Elements are removed from
	 * this very vector, so the caller's vector shrinks as receipts are used up.
	 */
	private Vector pendingCharges;
	/**
	 * The session's amount formatter. It is used here for item names, tax and interest amounts,
	 * commission text and parsing amount strings.
	 */
	final ValueFormatter calculator;
	/* Grouped by invoice date, invoice no, account and item */
	private Hashtable<String, MessageRow> groupedRows = null;
	/**
	 * Output rows handed to the report data source. Each load rebuilds this list, and
	 * allocateAmount both reads its last element and appends to it.
	 */
	private Vector rows = null;
	/**
	 * Collects totals, titles and company details for the report fill. It is shared across loads
	 * and prints.
	 */
	private HashMap reportParams = null;
	/**
	 * Sent to the report unchanged as the "Unconciled" parameter.
	 */
	private BigDecimal unreconciledAmount = null;
	/**
	 * Chooses between the two advance-row labels, chooses how descriptions are built, selects the
	 * loadStatement branch and is passed as the "onSales" parameter.
	 */
	private boolean onSales = true;
	/**
	 * Built in setSourceData from the pending charges and passed to the report as "payInfo".
	 */
	private String paymentInfo;
	/**
	 * When a consolidated print has a non-empty reportTitle, it replaces the "title" parameter.
	 * For the interest statement it is passed as "RTitle" instead.
	 */
	private String reportTitle;
	/**
	 * Selects the row-building branches and the report template. A null value takes the default
	 * path in every check.
	 */
	String printKey;
	/**
	 * When true, print merges rows by group key and picks the consolidated templates.
	 * addAdvanceRow also gives advance rows an invoice date and a group key.
	 */
	boolean consolidated;
	/**
	 * The answer to the group-discount dialog, asked only for sale_Adj_Print_GR. While it is
	 * false, the interest of that print is forced to zero.
	 */
	private boolean groupDiscountConfirmed;

	public AdjustmentStatementPrinter() {
		super();
		// The session must already be available here, because the formatter is read from it on the
		// next line.
		context = ReportFacade.getInstance();
		calculator = context.session.getAmountFormatter();
		reportParams = new HashMap();
	}

	/**
	 * Must run before loadStatement, because both allocation loops call pendingCharges.size() and
	 * would fail on a null vector.
	 */
	public final void setSourceData(Vector pendingCharges, BigDecimal unreconciledAmount, boolean isConsolidated) {
		this.pendingCharges = pendingCharges;
		this.unreconciledAmount = unreconciledAmount;
		consolidated = isConsolidated;
		// The payment summary is computed once from the pending charges as they are when this is
		// called, before allocation removes any of them.
		paymentInfo = BillCalculator.getInstance().buildPaymentInfo(this.pendingCharges, BigDecimal.ZERO, false);
	}

	/**
	 * Fills rows and the total parameters from statementData. The statement object is mutated when
	 * its financial-year start is missing.
	 */
	public final void loadStatement(final StatementData statementData, boolean onSales) {
		statement = statementData;
		// With no start date, today's truncated date becomes the reference for every day count
		// that follows.
		if (statement.getFy_from_date() == null) {
			statement.setFy_from_date(ValueFormatter.truncateDate(new Date()));
		}
		this.onSales = onSales;
		// This amounts to onSales or printKey == null. Only a non-sales load that has a printKey
		// reaches groupStatementRows. For example, a purchase load with printKey "Agency_Led_Wise"
		// is grouped, while a purchase load with no key uses buildStatementRows.
		if (onSales || (!onSales && printKey == null)) {
			buildStatementRows();
		} else {
			groupStatementRows();
		}
	}

	/**
	 * Groups statement lines by date, invoice, account and item, with no receipt number in the
	 * key. It then totals the groups, sorts them, allocates pending receipts and appends advance
	 * rows.
	 */
	private void groupStatementRows() {
		// The map is reused across loads, so clearing it keeps groups from an earlier statement
		// out of this one.
		if (groupedRows == null) {
			groupedRows = new Hashtable();
		} else {
			groupedRows.clear();
		}
		for (int k = 0; k < statement.getLines().size(); k++) {
			final InvoiceLine il = (InvoiceLine) statement.getLines().elementAt(k);
			// The parts are joined with "{". A line of invoice INV7 for account 15 and item 3
			// gives a key of the form date{INV7{15{3. Lines that share all four parts merge into
			// one row.
			String key = il.getInvoiceDate() + "{" +// invoice date
					il.getInvoiceNo() + "{" +// invoice no
					il.getAccountId() + "{" +// acct code
					il.getItemId();// item
			if (groupedRows.get(key) == null) {
				MessageRow row = new MessageRow();
				row.setInvoiceDate(il.getInvoiceDate());
				row.setInvoiceNo(il.getInvoiceNo());
				row.setGroupKey(key);// group by key
				row.setAccountId(il.getAccountId());// acct code
				// The agency keys put the bare item name in the description, the unit text and
				// reference in failMessage, and the original line description in oldName.
				// addAdvanceRow and allocateAmount also use oldName for Agency_Led_Wise.
				if (printKey != null && (printKey.equals("Agency_overDue_Group_Wise") || printKey.equals("Agency_Led_Wise"))) {
					row.setDescription(calculator.getItemName(0L, null, il.getItemId()));
					String failMessage = "";
					failMessage += (il.getUnitText() != null && !il.getUnitText().trim().isEmpty()) ? " {" + il.getUnitText().trim() + "}" : "";
					failMessage += (il.getReferenceNo() != null) ? il.getReferenceNo() : "";
					row.setFailMessage(failMessage);
					row.setOldName(il.getDescription());
				} else {
					String description = "";
					description += calculator.getItemName(il.getCatalogId(), null, il.getItemId()) + ((il.getUnitText() != null && !il.getUnitText().trim().isEmpty()) ? " {" + il.getUnitText().trim() + "}" : "") + ((il.getReferenceNo() != null) ? il.getReferenceNo() : "");
					row.setDescription(description);
				}
				row.setCreditDays(il.getCreditDays());
				// The credit days go through a string into an Integer, and the due date is the
				// invoice date plus that many days.
				row.setDueDate(ClientUtils.addToDate(il.getInvoiceDate(), new Integer(il.getCreditDays() + "").intValue(), "D"));
				row.setDueDays(ValueFormatter.daysBetween(row.getDueDate(), statement.getFy_from_date()));
				row.setGrossAmount(il.getQuantity().multiply(il.getRate()));// total amt
				// The deduction is the sum of tax, additional tax, other charges and extra
				// charges, with each null counted as zero.
				row.setDeduction(ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax())).add(ValueFormatter.nullToZero(il.getOtherCharges())).add(ValueFormatter.nullToZero(il.getExtraCharges())));
				row.setRateText(AdcNumberFormatter.getDefault().setAmount(il.getTaxDetail().getTaxRate()) + "");
				final BigDecimal intrstAmt;
				// Entry type 11 takes the net tax amount of its tax detail. Every other type looks
				// up a rate-based amount through calcItemInterest.
				if (il.getEntryTypeId() != 11) {
					intrstAmt = calcItemInterest(il.getAccountId(), il.getLedgerId(), il.getItemId(), ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())), il.getQuantity(), row);
				} else {
					intrstAmt = calculator.calcNetTaxAmount(il.getTaxDetail(), il.getQuantity().multiply(il.getRate()));
				}
				// When compareAmounts(intrstAmt, null) is positive, the value is moved into
				// dueAmount and gross and net are zeroed. Otherwise qty × rate becomes the net
				// amount. For example, qty 10 at rate 100 with interest 40 gives due 1000, net 0
				// and interest 40.
				if (ValueFormatter.compareAmounts(intrstAmt, null) > 0) {
					row.setInterest(intrstAmt);// intrst
					row.setDueAmount(row.getGrossAmount());// due amt
					row.setGrossAmount(BigDecimal.ZERO);// total amt
					row.setNetAmount(BigDecimal.ZERO);
				} else {
					row.setNetAmount(il.getQuantity().multiply(il.getRate()));// net amt
					row.setInterest(BigDecimal.ZERO);// intrst
					row.setDueAmount(BigDecimal.ZERO);
				}
				// Balance is net + due + deduction − interest. Continuing the example, with
				// deduction 50 it comes to 1000 + 50 − 40 = 1010.
				row.setBalance(row.getNetAmount().add(row.getDueAmount()).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(row.getInterest()));
				groupedRows.put(key, row);
			} else {
				// A repeated key adds into the existing row. The rate text is replaced by the
				// latest line's rate.
				MessageRow row = groupedRows.get(key);
				row.setGrossAmount(row.getGrossAmount().add(il.getQuantity().multiply(il.getRate())));
				row.setDeduction(row.getDeduction().add(ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax())).add(ValueFormatter.nullToZero(il.getOtherCharges())).add(ValueFormatter.nullToZero(il.getExtraCharges()))));
				row.setRateText(AdcNumberFormatter.getDefault().setAmount(il.getTaxDetail().getTaxRate()) + "");
				final BigDecimal intrstAmt;
				if (il.getEntryTypeId() != 11) {
					intrstAmt = calcItemInterest(il.getAccountId(), il.getLedgerId(), il.getItemId(), il.getQuantity().multiply(il.getRate()), il.getQuantity(), row);
				} else {
					intrstAmt = calculator.calcNetTaxAmount(il.getTaxDetail(), il.getQuantity().multiply(il.getRate()));
				}
				// A merging line adds its value to dueAmount or to netAmount according to its own
				// interest. So one row can hold both a due part and a net part.
				if (ValueFormatter.compareAmounts(intrstAmt, null) > 0) {
					row.setInterest(row.getInterest().add(intrstAmt));
					row.setDueAmount(row.getDueAmount().add(il.getQuantity().multiply(il.getRate())));
				} else {
					row.setNetAmount(row.getNetAmount().add(il.getQuantity().multiply(il.getRate())));
				}
				// Balance is net + due + deduction - interest. For example, net 0, due 1000,
				// deduction 50 and interest 40 give 1010. It is recomputed each time a line merges
				// into an existing row.
				row.setBalance(row.getNetAmount().add(row.getDueAmount()).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(row.getInterest()));
			}
		}
		if (rows == null) {
			rows = new Vector();
		} else {
			rows.clear();
		}
		// These running totals feed the report parameters: net, due, interest, deductions and
		// balance summed over all grouped rows.
		BigDecimal mTotalAmt = BigDecimal.ZERO;
		BigDecimal mIntrestAmt = BigDecimal.ZERO;
		BigDecimal mDiscountsetAmount = BigDecimal.ZERO;
		BigDecimal mOthersTotal = BigDecimal.ZERO;
		BigDecimal mNettamt = BigDecimal.ZERO;
		Vector itemList = new Vector();
		MessageRow cr;
		// Hashtable enumeration order is unspecified, which is why the list is sorted afterwards.
		for (Enumeration e = groupedRows.elements(); e.hasMoreElements();) {
			cr = (MessageRow) e.nextElement();
			mTotalAmt = mTotalAmt.add(cr.getNetAmount());
			mIntrestAmt = mIntrestAmt.add(cr.getDueAmount());
			mDiscountsetAmount = mDiscountsetAmount.add(cr.getInterest());
			mOthersTotal = mOthersTotal.add(cr.getDeduction());
			mNettamt = mNettamt.add(ValueFormatter.nullToZero(cr.getBalance()));
			// Rows whose oldName is "J" or "G" also add creditAmount − interestAmount to the
			// others total.
			if (StringUtils.equalsAny(cr.getOldName(), new String[] { "J", "G" })) {
				mOthersTotal = mOthersTotal.add(AdcNumberFormatter.getDefault().setAmount(cr.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(cr.getInterestAmount())));
			}
			itemList.add(cr);
		}
		reportParams.put("nettotal", AdcNumberFormatter.getDefault().setAmount(mTotalAmt));
		reportParams.put("lesstotal", AdcNumberFormatter.getDefault().setAmount(mIntrestAmt));
		reportParams.put("discamt", AdcNumberFormatter.getDefault().setAmount(mDiscountsetAmount));
		reportParams.put("otherstotal", AdcNumberFormatter.getDefault().setAmount(mOthersTotal));
		reportParams.put("Unconciled", AdcNumberFormatter.getDefault().setAmount(unreconciledAmount));
		reportParams.put("netamounttotal", AdcNumberFormatter.getDefault().setAmount(mNettamt));
		// The Balance parameter is nettotal + lesstotal + otherstotal − discamt. For example, 500
		// + 1000 + 50 − 40 gives 1010.
		reportParams
				.put("Balance",
						AdcNumberFormatter
								.getDefault()
								.setAmount(ValueFormatter.nullToZero(mTotalAmt).add(ValueFormatter.nullToZero(mIntrestAmt)).add(ValueFormatter.nullToZero(mOthersTotal)).subtract(ValueFormatter.nullToZero(mDiscountsetAmount))));
		// Sorting is skipped for zero or one row. Allocation below walks the rows in this sorted
		// order, so the order decides which dues absorb receipts first.
		if (itemList.size() > 1) {
			Collections.sort(itemList, new EntryComparator3(this));
		}
		MessageRow due;
		InvoiceLine excess = null;
		// Each row starts with its balance outstanding. Its clone is added to rows before any
		// allocation, so the allocation rows follow it and allocateAmount's lastElement is never
		// missing.
		for (int k = 0; k < itemList.size(); k++) {
			due = (MessageRow) itemList.elementAt(k);
			due.setOutstanding(due.getBalance());
			// The days column counts from the row's due date to the financial-year start.
			due.setDays(ValueFormatter.daysBetween(due.getDueDate(), statement.getFy_from_date()));
			rows.add(due.clone());
			// allocate pending receipts against this row; an excess carries over to the next row
			BigDecimal remaining;
			if (excess != null) {
				// due itself is passed, so the outstanding left by one receipt carries to the next.
				// rows keeps the clone added above.
				remaining = allocateAmount(due, excess);
				// A remainder above zero stays as the carried excess for the next row. A remainder
				// of zero ends the carry.
				if (ValueFormatter.compareAmounts(remaining, BigDecimal.ZERO) == 1) {
					excess.setBalance(remaining);
				} else {
					excess = null;
				}
			}
			// Receipts are taken from the front. A fully used receipt is removed and the next one
			// is tried. A receipt with a remainder is cloned into excess, the original is removed,
			// and the loop stops until the next due row.
			if (excess == null && pendingCharges.size() > 0) {
				InvoiceLine charges;
				while (pendingCharges.size() > 0) {
					charges = (InvoiceLine) pendingCharges.elementAt(0);
					remaining = allocateAmount(due, charges);
					if (ValueFormatter.compareAmounts(remaining, BigDecimal.ZERO) == 1) {
						excess = (InvoiceLine) charges.clone();
						excess.setBalance(remaining);
						pendingCharges.removeElementAt(0);
						break;
					} else {
						pendingCharges.removeElementAt(0);
					}
				}
			}
		}
		// Receipt money left after the last row, and any receipts never reached, become advance
		// rows at the end. Here the remainder keeps the sign allocateAmount returned.
		if (excess != null) {
			addAdvanceRow(excess);
		}
		for (int j = 0; j < pendingCharges.size(); j++) {
			addAdvanceRow((InvoiceLine) pendingCharges.elementAt(j));
		}
	}

	/**
	 * True when the line's ledger belongs to a group named exactly "Nett", or when the account
	 * found by the item id has a name containing "Nett". Either test alone is enough.
	 */
	private boolean isNettItem(InvoiceLine il) {
		LedgerAccount ccLedger = context.getLedger(il.getLedgerId());
		LedgerAccount ac = context.getAccount(il.getItemId());
		return (ccLedger != null && (context.getGroup(ccLedger.getGroupId()).getName().equals("Nett")) || (ac != null && ac.getName().contains("Nett")));
	}

	/**
	 * Builds statement rows for sales loads and for loads without a printKey. Per-print-key
	 * branches decide what each MessageRow column holds. It then totals, sorts, moves the opening
	 * row first, allocates receipts and appends advance rows.
	 */
	private void buildStatementRows() {
		if (groupedRows == null) {
			groupedRows = new Hashtable();
		} else {
			groupedRows.clear();
		}
		// The dialog is shown once per load, before any line is read. A result of 0 counts as
		// confirmed. Any other answer zeroes the interest for every line of this print.
		if (printKey != null && printKey.equals("sale_Adj_Print_GR")) {
			groupDiscountConfirmed = MessageDialogs.showConfirm((Component) context.session.getMainFrame(), (Object) "Do you want to continue with Group Discount ? ", "Confirmation") == 0 ? true : false;
		}
		for (int k = 0; k < statement.getLines().size(); k++) {
			final InvoiceLine il = (InvoiceLine) statement.getLines().elementAt(k);
			// Receipt ("R") and payment ("P") lines add their reference number to the key, so
			// separate receipts on the same invoice and item stay as separate rows.
			String key = il.getInvoiceDate() + "{" +// invoice date
					il.getInvoiceNo() + "{" +// invoice no
					il.getAccountId() + "{" +// acct code
					il.getItemId() +// item
					((il.getEntryKind() != null && (il.getEntryKind().equals("R") || il.getEntryKind().equals("P"))) ? il.getReferenceNo() : "");// receipt no
			if (groupedRows.get(key) == null) {
				MessageRow row = new MessageRow();
				// The flag is set for kinds S, P and B and is cleared by allocateAmount when a
				// receipt is applied to the row.
				row.setDebug(StringUtils.equalsAny(il.getEntryKind(), new String[] { "S", "P", "B" }));
				row.setInvoiceDate(il.getInvoiceDate());
				row.setInvoiceNo(il.getInvoiceNo());
				row.setAccountId(il.getAccountId());// acct code
				row.setGroupKey(key);
				if (onSales) {
					if (printKey == null || !printKey.equals("sale_Adj_Taxes_H_QTY")) {
						row.setDescription(il.getDescription());
					} else {
						// sale_Adj_Taxes_H_QTY builds its description from the line description,
						// the catalog account name when catalogs are shown and the id is positive,
						// and the units with any case text when units are shown.
						row.setDescription(il.getDescription() + " " + ((ClientDataCache.getInstance().getSettings().isShowCatalog() && il.getCatalogId() > 0) ? ClientDataCache.getInstance().getLedgerAccountsById().get(il.getCatalogId()).getName() : "") + " "
								+ ((ClientDataCache.getInstance().getSettings().isShowUnits()) ? il.getUnitText() + ((il.getCaseText() != null) ? " Case : " + il.getCaseText() : "") : ""));
					}
				} else {
					row.setDescription(calculator.getItemName(il.getCatalogId(), null, il.getItemId()) + ((il.getUnitText() != null && !il.getUnitText().trim().isEmpty()) ? " {" + il.getUnitText().trim() + "}" : "") + ((il.getReferenceNo() != null) ? il.getReferenceNo() : ""));
				}
				// For an opening row whose account id is zero or less, or whose account opening
				// date is before the row date, the line itself is re-marked as kind "B" and keeps
				// its debit and credit. Any other row takes the account's credit days.
				if (row.getInvoiceNo().equals("Opng") && (il.getAccountId() <= 0 || context.getAccount(il.getAccountId()).getOpeningDate().compareTo(row.getInvoiceDate()) < 0)) {
					il.setEntryKind("B");
					row.setInterestAmount(il.getDebitAmount());
					row.setCreditAmount(il.getCreditAmount());
				} else {
					row.setCreditDays(context.getAccount(il.getAccountId()) != null ? context.getAccount(il.getAccountId()).getCreditDays() : 0);
				}
				// Opening rows handled by the branch above get no credit days set here, so their
				// due date uses whatever value MessageRow already holds.
				row.setDueDate(ClientUtils.addToDate(il.getInvoiceDate(), new Integer(row.getCreditDays() + "").intValue(), "D"));// Due Date
				row.setDueDays(ValueFormatter.daysBetween(row.getDueDate(), statement.getFy_from_date()));
				// Gross is qty × rate for every row except an opening row of entry type 11.
				if (!row.getInvoiceNo().equals("Opng") || il.getEntryTypeId() != 11) {
					row.setGrossAmount(ValueFormatter.nullToZero(il.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(il.getRate())));
				}
				row.setRateText(AdcNumberFormatter.getDefault().setAmount(il.getTaxDetail().getTotalRate()) + "");
				BigDecimal intrstAmt;
				// Entry type 11 joins its two formatted tax rates into the rate text and uses the
				// negated tax amount as the interest value.
				if (il.getEntryTypeId() != 11) {
					intrstAmt = calcItemInterest(il.getAccountId(), il.getLedgerId(), il.getItemId(), ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())), il.getQuantity(), row);
				} else {
					row.setRateText("" + BillCalculator.formatRate(il.getTaxDetail().getFirstRate()) + BillCalculator.formatRate(il.getTaxDetail().getSecondRate()));
					intrstAmt = calculator.calcTaxAmount(il.getTaxDetail(), ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate()))).negate();
				}
				if (printKey != null && printKey.equals("sale_Adj_Print_GR") && !groupDiscountConfirmed) {
					intrstAmt = BigDecimal.ZERO;
				}
				// Unlike groupStatementRows, this branch is taken for any non-zero comparison
				// result, so a negative tax value from type 11 also moves gross into dueAmount.
				if (ValueFormatter.compareAmounts(intrstAmt, null) != 0) {
					// The commission-balance prints keep nett-item interest in nettInterest
					// instead of interest, so it stays out of the balance subtraction below. They
					// also carry the case text.
					if (printKey != null && (printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary"))) {
						if (isNettItem(il)) {
							row.setNettInterest(intrstAmt);
							row.setInterest(BigDecimal.ZERO);
						} else {
							row.setInterest(intrstAmt);
						}
						row.setExtraText(il.getCaseText());
					} else {
						row.setInterest(intrstAmt);// intrst
					}
					row.setDueAmount(row.getGrossAmount());// due amt
					row.setNetAmount(BigDecimal.ZERO);
				} else {
					row.setNetAmount(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(il.getRate())));// netamt
					row.setInterest(BigDecimal.ZERO);// intrst
					row.setDueAmount(BigDecimal.ZERO);
				}
				// Applied again after the branch above, so an unconfirmed group discount leaves no
				// interest on the row whichever branch ran.
				if (printKey != null && (printKey.equals("sale_Adj_Print_GR")) && !groupDiscountConfirmed) {
					row.setInterest(BigDecimal.ZERO);
				}
				if (printKey != null && printKey.equals("sale_Adj_Taxes_H_QTY")) {
					row.setExtraText(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()) + "");// Quantity
				}
				row.setBalance(row.getNetAmount().add(ValueFormatter.nullToZero(row.getDueAmount())).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(ValueFormatter.nullToZero(row.getInterest())));
				// nettInterest is cleared for every non-null key other than
				// sale_Adj_PrintWithComBal. With a null key it is kept.
				if (printKey != null && !printKey.equals("sale_Adj_PrintWithComBal")) {
					row.setNettInterest(BigDecimal.ZERO);
				}
				// For these print keys the row columns are refilled from the line. interestAmount
				// takes the debit and failMessage the tax adjustment. userName takes the packing
				// charges, flagMessage the freight total held in the line's oldName, and deduction
				// the msg_key amount, all filled by applyChargeAdjustments.
				if (printKey != null && (printKey.equals("Account_Print_41") || printKey.equals("Taxes_Print_42") || printKey.equals("Taxes_Print_43") || printKey.equals("sale_Adj_Taxes_H_QTY") || printKey.equals("sale_Adj_Print_GR")
						|| printKey.equals("sale_Adj_Nett_Print_GR") || printKey.equals("Agency_Print_48") || printKey.equals("sale_WithOutAdj_Print") || printKey.equals("sale_Adj_PrintWithComBal")
						|| printKey.equals("sale_Adj_Taxes_H_CommBal_Summary") || printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary") || printKey.equals("sale_WithOutAdj_WITH_DISC_Print") || printKey
						.equals("Sale_Adjustment_Print_Without_Summary"))) {
					row.setOldName(il.getEntryKind());
					// On sale lines the interest is filed as nettInterest for nett items and as
					// interest otherwise. Under sale_Adj_Nett_Print_GR, nett items instead move
					// gross into balance, and other items get a zero balance.
					if (il.getEntryKind().equals("S")) {
						if (printKey.equals("sale_Adj_Nett_Print_GR")) {
							if (isNettItem(il)) {// Nett Amount
								row.setBalance(AdcNumberFormatter.getDefault().setAmount(row.getGrossAmount()));
								row.setGrossAmount(calculator.toAmount("0"));
							} else {// Gross Amount
								row.setBalance(calculator.toAmount("0"));
							}
						} else if (isNettItem(il)) {
							row.setNettInterest(AdcNumberFormatter.getDefault().setAmount(intrstAmt));
						} else {
							row.setInterest(AdcNumberFormatter.getDefault().setAmount(intrstAmt));
						}
					}
					if (printKey != null && !printKey.equals("sale_Adj_Taxes_H_QTY")) {
						LedgerAccount ac = context.getAccount(il.getAgentId());
						// For the discount print with an undivided account, the catalog account
						// name is appended to the description. Every other key gets reference,
						// units, agent name (Agency_Print_48 only) and commission text
						// (commission-balance keys only).
						if (printKey != null && printKey.equals("sale_WithOutAdj_WITH_DISC_Print") && ValueFormatter.isUndividedAccount(il.getAccountId())) { // show the item name
							LedgerAccount item = context.getAccount(il.getCatalogId());
							row.setDescription(il.getDescription() + ((item != null) ? " { " + item.getName() + " }" : ""));
						} else {
							String description = il.getDescription() + ((il.getReferenceNo() != null) ? " " + il.getReferenceNo() : "") + " " + ((il.getUnitText() != null && !il.getUnitText().trim().isEmpty()) ? " {" + il.getUnitText().trim() + "}" : "")
									+ ((ac != null && printKey.equals("Agency_Print_48")) ? " { " + ac.getName() + " } " : "")
									+ (!(printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary")) ? "" : calculator.describeCommission(il));
							row.setDescription(description);
						}
					}
					row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(il.getDebitAmount()));// interest
					row.setFailMessage(AdcNumberFormatter.getDefault().setAmount(il.getAdjustmentAmount()).toString());
					row.setUserName(AdcNumberFormatter.getDefault().setAmount(il.getPackingCharges()).toString());
					row.setFlagMessage(calculator.toAmount(il.getOldName()).toString());
					row.setDeduction(calculator.toAmount(il.getMsg_key()));
					// For the commission-balance and tax-summary keys, nett items move gross into
					// otherTotal. Service ("SR") nett items negate it first, and receipts store
					// the agent id in rows. Other keys put the quantity in otherTotal.
					if ((printKey != null && printKey.equals("sale_Adj_PrintWithComBal")) || printKey.equals("Sale_Adjustment_Print_Without_Summary") || printKey.equals("sale_Adj_Taxes_H_CommBal_Summary")
							|| printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary")) {
						row.setExtraText(il.getCaseText());
						if (isNettItem(il)) {
							if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
								row.setModuleName("SR");
								row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(row.getGrossAmount()).negate());
							}
							// 'Net Total Amount' = 'Basic Amount'
							row.setOtherTotal(row.getGrossAmount());
							row.setGrossAmount(BigDecimal.ZERO);
						}
						if (il.getEntryKind() != null && il.getEntryKind().equals("R")) {
							row.setRows((int) il.getAgentId());
						}
					} else {
						row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()));// otherTotal
					}
					if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
						row.setModuleName("SR");
						row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(row.getGrossAmount()).negate());
					}
					// Kind "I" negates the quantity on the line object itself, so later reads of
					// that line see the sign already flipped. The row's interest amount becomes
					// debit − interest.
					if (il.getEntryKind().equals("I")) {
						il.setQuantity(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).negate());
						row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(il.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));
						if (printKey != null && (printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary"))) {
							if (isNettItem(il) && il.getServiceType() != null && !il.getServiceType().equals("SR")) {
								// 'Net Total Amount' = 'Basic Amount'
								row.setOtherTotal(row.getGrossAmount());
								row.setGrossAmount(BigDecimal.ZERO);
							}
						} else {
							row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(il.getRate())));
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).abs());
						}
					} else {
						// Non-"I" rows take credit − interest as their credit amount. Entry type
						// 11 keeps the raw credit amount.
						if (il.getEntryTypeId() != 11) {
							row.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(il.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));
						}
						else {
							row.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(il.getCreditAmount())));
						}
					}
					// The nett GR print shows gross in balance only for non-service nett items.
					// Service lines and gross items get a zero balance.
					if (printKey != null && printKey.equals("sale_Adj_Nett_Print_GR")) {
						row.setBackgroundTask(isNettItem(il));
						if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
							row.setBalance(calculator.toAmount("0"));
						} else {
							if (row.isBackgroundTask()) {// Nett
								BigDecimal g_Amt = AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(il.getRate()));
								row.setBalance(AdcNumberFormatter.getDefault().setAmount(g_Amt));// gross amt
								row.setGrossAmount(calculator.toAmount("0"));
							} else {// Gross Amount
								row.setBalance(calculator.toAmount("0"));
							}
						}
					} else {
						// Every other key moves the other-charges text into msg_key and shows the
						// credit amount as the balance, which replaces the net/due/interest
						// balance computed above.
						row.setMsg_key(calculator.toAmount(il.getOtherChargesText()).toString());
						row.setBalance(AdcNumberFormatter.getDefault().setAmount(row.getCreditAmount()));
					}
					// The tax prints show the sum of tax and additional tax in otherTotal. Service
					// lines flip its sign: 18 becomes −18 and −18 becomes 18, while zero stays
					// zero.
					if (printKey.equals("Taxes_Print_42") || printKey.equals("Taxes_Print_43") || printKey.equals("sale_Adj_Taxes_H_CommBal_Summary") || printKey.equals("sale_Adj_Taxes_H_QTY")
							|| printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary")) {// sale taxes, vertical and horizontal
						if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
							final BigDecimal taxSum = ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax()));
							final BigDecimal taxAmount = AdcNumberFormatter.getDefault().setAmount(taxSum);
							if (AdcNumberFormatter.getDefault().setAmount(taxAmount).doubleValue() > 0) {
								row.setOtherTotal(taxAmount.negate());
							} else if (AdcNumberFormatter.getDefault().setAmount(taxAmount).doubleValue() < 0) {
								row.setOtherTotal(taxAmount.abs());
							} else {
								row.setOtherTotal(taxAmount);
							}
						} else {
							final BigDecimal taxSum = ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax()));
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(taxSum));
						}
					}
					// An opening ("B") row under these keys shows its debit as gross when the
					// debit is non-zero, and its credit otherwise.
					if (printKey != null && (printKey.equals("Account_Print_41") || printKey.equals("sale_WithOutAdj_Print") || printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR")
							|| printKey.equals("sale_WithOutAdj_WITH_DISC_Print") || printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary"))
							&& il.getEntryKind().equals("B")) {
						if (ValueFormatter.nullToZero(il.getDebitAmount()).doubleValue() != 0) {// Opening Balance Without Interest
							row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(il.getDebitAmount()));
						} else {
							row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(il.getCreditAmount()));
						}
					}
				} else {
					// Keys outside the list above, including null, keep the computed amounts and
					// add a deduction. Entry type 11 takes only its other charges; other types
					// take tax, additional tax and other charges.
					if (il.getEntryTypeId() == 11) {
						row.setDeduction(AdcNumberFormatter.getDefault().setAmount(il.getOtherCharges()));
					} else {
						row.setDeduction(ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax())).add(ValueFormatter.nullToZero(il.getOtherCharges())));
					}
					row.setBalance(row.getNetAmount().add(row.getDueAmount()).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(row.getInterest()));
					row.setOtherTotal(BigDecimal.ZERO);
				}
				// The commission-balance prints show the opening balance in otherTotal and zero
				// gross.
				if (printKey != null && (printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary")) && il.getEntryKind() != null && il.getEntryKind().equals("B")) {
					row.setOtherTotal(row.getGrossAmount());// Op.Balance
					row.setGrossAmount(BigDecimal.ZERO);
				}
				// In the GR prints, a service line's gross moves into msg_key as a running charge,
				// and gross becomes zero.
				if ((printKey != null && (printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR")))) {
					if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
						row.setMsg_key(ValueFormatter.parseAmount(row.getMsg_key()).add(ValueFormatter.nullToZero(row.getGrossAmount())).toString());
						row.setGrossAmount(BigDecimal.ZERO);
						row.setModuleName("SR");
					}
					// GR receipts show the absolute line balance as their interest amount.
					if (il.getEntryKind().equals("R")) {
						row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(il.getBalance()).abs());
					}
				}
				groupedRows.put(key, row);
			} else {
				// A line whose key already exists adds into the existing row. What it adds and
				// where depends on printKey.
				MessageRow row = groupedRows.get(key);
				if (printKey != null && printKey.equals("sale_Adj_Taxes_H_QTY")) {
					// The quantity column is kept as a running total in extraText, parsed back
					// with toAmount before each addition.
					row.setExtraText(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).add(calculator.toAmount(row.getExtraText())) + "");// Quantity
				}
				if (printKey != null && (printKey.equals("Taxes_Print_42") || printKey.equals("Taxes_Print_43") || printKey.equals("sale_Adj_Taxes_H_CommBal_Summary")
						|| printKey.equals("AdjustmentSaleTaxes_H_ComBal_Payable_Summary") || printKey.equals("sale_Adj_Taxes_H_QTY")) && il.getEntryKind().equals("I")) {
					// As in the first-line branch, kind "I" flips the sign of the line's quantity
					// before it is used in the amounts below.
					il.setQuantity(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).negate());
				}
				if (printKey != null && (printKey.equals("Account_Print_41") || printKey.equals("sale_Adj_Print_GR"))) {
					// The existing gross is taken as an absolute value before the line's value is
					// added, and the result is negated again for service lines. For example, −500
					// plus a service line of 200 gives −700.
					BigDecimal g_Amt = ValueFormatter.nullToZero(row.getGrossAmount()).abs().add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())));
					row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(g_Amt));// gross amt
					if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
						row.setGrossAmount(ValueFormatter.nullToZero(row.getGrossAmount()).negate());
					}
				} else if (printKey != null && printKey.equals("sale_Adj_Nett_Print_GR")) {
					if (isNettItem(il)) {// Nett Amount
						if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
							row.setBalance(BigDecimal.ZERO);
						} else {
							// Nett items of the nett GR print accumulate in balance, starting from
							// its absolute value. Service nett lines reset the balance to zero.
							row.setBalance(ValueFormatter.nullToZero((row.getBalance().abs())).add(ValueFormatter.nullToZero(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())))));// g_amt
						}
					} else {// Gross Amount
						BigDecimal g_Amt = ValueFormatter.nullToZero(row.getGrossAmount()).add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())));
						row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(g_Amt));// gross amt
					}
				} else if (printKey != null && (printKey.equals("sale_WithOutAdj_Print") || printKey.equals("sale_WithOutAdj_WITH_DISC_Print")) && il.getServiceType() != null && il.getServiceType().equals("SR")) {
					BigDecimal g_Amt = ValueFormatter.nullToZero(row.getGrossAmount()).abs().add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())));
					row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(g_Amt).negate());// gross amt
				} else {
					BigDecimal g_Amt = ValueFormatter.nullToZero(row.getGrossAmount()).add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())));
					row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(g_Amt));// gross amt
				}
				row.setRateText(AdcNumberFormatter.getDefault().setAmount(il.getTaxDetail().getTotalRate()) + "");
				BigDecimal intrstAmt;
				if (il.getEntryTypeId() != 11) {
					intrstAmt = calcItemInterest(il.getAccountId(), il.getLedgerId(), il.getItemId(), ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())), ValueFormatter.nullToZero(il.getQuantity()), row);
				} else {
					intrstAmt = calculator.calcTaxAmount(il.getTaxDetail(), ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate())));
				}
				if (printKey != null && printKey.equals("sale_Adj_Print_GR") && !groupDiscountConfirmed) {
					intrstAmt = BigDecimal.ZERO;
				}
				// A merging line adds its value to dueAmount and its interest to interest only
				// when the comparison is positive. Otherwise the value goes into netAmount.
				if (ValueFormatter.compareAmounts(intrstAmt, null) > 0) {
					row.setInterest(row.getInterest().add(intrstAmt));// intrst
					row.setDueAmount(row.getDueAmount().add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate()))));// due amt
					// For nett items in the commission-balance prints, the whole accumulated
					// interest moves into nettInterest and interest is reset to zero.
					if (printKey != null && (printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary")) && isNettItem(il)) {
						row.setNettInterest(ValueFormatter.nullToZero(row.getNettInterest()).add(intrstAmt));
						row.setInterest(BigDecimal.ZERO);
					}
				} else {
					row.setNetAmount(row.getNetAmount().add(ValueFormatter.nullToZero(il.getQuantity()).multiply(ValueFormatter.nullToZero(il.getRate()))));
				}
				if (printKey != null && printKey.equals("sale_Adj_Print_GR")) {
					if (!groupDiscountConfirmed) {
						row.setInterest(BigDecimal.ZERO);
					}
				}
				// The nett GR print keeps the balance built above. All other non-null keys
				// recompute it as net + due + deduction − interest.
				if (printKey != null && !printKey.equals("sale_Adj_Nett_Print_GR")) {
					row.setBalance(row.getNetAmount().add(row.getDueAmount()).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(row.getInterest()));
				}
				if (printKey != null
						&& (printKey.equals("Account_Print_41") || printKey.equals("Agency_Print_48") || printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR")
								|| printKey.equals("sale_WithOutAdj_WITH_DISC_Print") || printKey.equals("sale_WithOutAdj_Print") || printKey.equals("sale_Adj_PrintWithComBal") || printKey
								.equals("Sale_Adjustment_Print_Without_Summary"))) {
					// Debit amounts accumulate into interestAmount. For "I" lines under these keys
					// the interest is subtracted there. Other lines subtract it from creditAmount,
					// and "I" service lines under the remaining keys change neither.
					row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(il.getDebitAmount()).add(AdcNumberFormatter.getDefault().setAmount(row.getInterestAmount())));// interest
					if (il.getEntryKind().equals("I")) {
						if (printKey != null && (printKey.equals("Account_Print_41") || printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR") || printKey
								.equals("sale_Adj_PrintWithComBal") || printKey.equals("sale_WithOutAdj_WITH_DISC_Print") || printKey.equals("sale_WithOutAdj_Print") || printKey
								.equals("sale_Adj_Nett_Print_GR"))) {
							row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(row.getInterestAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));// interest
						} else if (il.getServiceType() == null || !il.getServiceType().equals("SR")) {
							row.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(row.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));
						}
					} else {
						row.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(row.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));
					}
					if (printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary")) {
						if (isNettItem(il)) {
							// Nett items fold gross into otherTotal using the absolute value of
							// the running total. For service lines, nett items negate otherTotal
							// and other items show the negated balance as gross.
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(row.getGrossAmount()).add((AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal()).abs())));
							row.setGrossAmount(BigDecimal.ZERO);
						}
						if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
							row.setModuleName("SR");
							if (isNettItem(il)) {
								row.setOtherTotal((AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal())).negate());
							} else {
								row.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(row.getBalance()).negate());
							}
						}
					} else {
						// For the remaining keys in this group, otherTotal keeps a running
						// quantity total.
						row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(il.getQuantity()).add(AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal())));// otherTotal
					}
				} else if (printKey != null
						&& (printKey.equals("Taxes_Print_42")
								|| printKey.equals("Taxes_Print_43")
								|| printKey.equals("sale_Adj_Taxes_H_CommBal_Summary")
								|| printKey.equals("sale_Adj_Taxes_H_QTY") || printKey
								.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary"))) {// sale taxes
					// The tax prints accumulate debits, subtract interest from credit and keep a
					// running tax total in otherTotal, using the same sign flip for service lines
					// as the first-line branch.
					row.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(il.getDebitAmount()).add(AdcNumberFormatter.getDefault().setAmount(row.getInterestAmount())));// interest
					row.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(row.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(intrstAmt))));
					if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
						final BigDecimal taxSum = ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax()));
						final BigDecimal taxAmount = AdcNumberFormatter.getDefault().setAmount(taxSum);
						if (AdcNumberFormatter.getDefault().setAmount(taxAmount).doubleValue() > 0) {
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal()).add(taxAmount.negate()));
						} else if (AdcNumberFormatter.getDefault().setAmount(taxAmount).doubleValue() < 0) {
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal()).add(taxAmount.abs()));
						} else {
							row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(row.getOtherTotal()).add(taxAmount));
						}
					} else {
						final BigDecimal taxSum = row.getOtherTotal().add(ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax())));
						row.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(taxSum));
					}
				} else {
					// Any other key adds the line's taxes and other charges to the deduction and
					// recomputes the balance.
					row.setDeduction(row.getDeduction().add(ValueFormatter.nullToZero(il.getTaxAmount()).add(ValueFormatter.nullToZero(il.getAdditionalTax())).add(ValueFormatter.nullToZero(il.getOtherCharges()))));
					row.setBalance(row.getNetAmount().add(row.getDueAmount()).add(ValueFormatter.nullToZero(row.getDeduction())).subtract(row.getInterest()));
				}
				if (printKey != null && (printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR"))) {
					if (il.getServiceType() != null && il.getServiceType().equals("SR")) {
						// The GR prints keep service charges negative in msg_key. For example,
						// "−300" plus 2 × 50 gives −(300 + 100) = −400, and gross is zeroed.
						BigDecimal currCharges = ValueFormatter.parseAmount(row.getMsg_key()).abs();
						row.setMsg_key(ValueFormatter.nullToZero(currCharges.add(ValueFormatter.nullToZero(ValueFormatter.nullToZero(il.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(il.getRate()))).abs()))
								.negate().toString());
						row.setGrossAmount(BigDecimal.ZERO);
						row.setModuleName("SR");
					}
				}
			}
		}
		if (rows == null) {
			rows = new Vector();
		} else {
			rows.clear();
		}
		BigDecimal mTotalAmt = BigDecimal.ZERO;
		BigDecimal mIntrestAmt = BigDecimal.ZERO;
		BigDecimal mDiscountsetAmount = BigDecimal.ZERO;
		BigDecimal mOthersTotal = BigDecimal.ZERO;
		BigDecimal mNettamt = BigDecimal.ZERO;
		Vector itemList = new Vector();
		MessageRow cr;
		for (Enumeration e = groupedRows.elements(); e.hasMoreElements();) {
			cr = (MessageRow) e.nextElement();
			// Each column is passed through AdcNumberFormatter before it is summed. The Balance
			// parameter below is built the same way as in groupStatementRows.
			mTotalAmt = mTotalAmt.add(AdcNumberFormatter.getDefault().setAmount(cr.getNetAmount()));
			mIntrestAmt = mIntrestAmt.add(AdcNumberFormatter.getDefault().setAmount(cr.getDueAmount()));
			mDiscountsetAmount = mDiscountsetAmount.add(AdcNumberFormatter.getDefault().setAmount(cr.getInterest()));
			mOthersTotal = mOthersTotal.add(AdcNumberFormatter.getDefault().setAmount(cr.getDeduction()));
			mNettamt = mNettamt.add(AdcNumberFormatter.getDefault().setAmount(cr.getBalance()));
			if (StringUtils.equalsAny(cr.getOldName(), new String[] { "J", "G" })) {
				mOthersTotal = mOthersTotal.add(AdcNumberFormatter.getDefault().setAmount(cr.getCreditAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(cr.getInterestAmount())));
			}
			itemList.add(cr);
		}
		reportParams.put("nettotal", AdcNumberFormatter.getDefault().setAmount(mTotalAmt));
		reportParams.put("lesstotal", AdcNumberFormatter.getDefault().setAmount(mIntrestAmt));
		reportParams.put("discamt", AdcNumberFormatter.getDefault().setAmount(mDiscountsetAmount));
		reportParams.put("otherstotal", AdcNumberFormatter.getDefault().setAmount(mOthersTotal));
		reportParams.put("Unconciled", AdcNumberFormatter.getDefault().setAmount(unreconciledAmount));
		reportParams.put("netamounttotal", AdcNumberFormatter.getDefault().setAmount(mNettamt));
		reportParams.put("Balance",
				AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nullToZero(mTotalAmt).add(ValueFormatter.nullToZero(mIntrestAmt)).add(ValueFormatter.nullToZero(mOthersTotal)).subtract(ValueFormatter.nullToZero(mDiscountsetAmount))));
		if (itemList.size() > 1) {
			Collections.sort(itemList, new EntryComparator3(this));
		}
		/* move the opening balance row to the top */
		for (Object o : itemList) {
			final MessageRow openingRow = (MessageRow) o;
			if (openingRow.getInvoiceNo().equals("Opng")) {
				final MessageRow copy = (MessageRow) ClientUtils.copy(openingRow);
				if (itemList.remove(openingRow)) {
					itemList.add(0, copy);/* add opening bal as first element */
					break;
				}
			}
		}
		MessageRow due;
		InvoiceLine excess = null;
		for (int k = 0; k < itemList.size(); k++) {
			due = (MessageRow) itemList.elementAt(k);
			due.setOutstanding(due.getBalance());
			/* Days Intrst */
			if (!due.getInvoiceNo().equals("Opng")
					|| (due.getAccountId() > 0 && context.getAccount(due.getAccountId()).getOpeningDate().compareTo(due.getInvoiceDate()) >= 0)) {
				due.setDays(BillCalculator.calcDueDays(statement.getAccountId(), due.getInvoiceDate(), statement.getFy_from_date(), due.getOutstanding()));
			} else {
				if (due.getAccountId() > 0) {
					due.setDays(BillCalculator.calcDueDays(
							statement.getAccountId(),
							ClientUtils.addToDate(due.getInvoiceDate(),
									ValueFormatter.parseAmount(context.getAccount(due.getAccountId()).getCreditDays() + "").negate()
											.intValue(), "D"), statement.getFy_from_date(), due.getOutstanding()));
				}
			}
			// The clone is added before allocation, for the same reason as in groupStatementRows.
			rows.add(due.clone());
			// allocate pending receipts against this row; an excess carries over to the next row
			BigDecimal remaining;
			if (excess != null) {
				remaining = allocateAmount(due, excess);
				if (ValueFormatter.compareAmounts(remaining, null) == 1) {
					excess.setBalance(remaining);
				} else {
					excess = null;
				}
			}
			if (excess == null && pendingCharges.size() > 0) {
				InvoiceLine charges;
				while (pendingCharges.size() > 0) {
					charges = (InvoiceLine) pendingCharges.elementAt(0);
					remaining = allocateAmount(due, charges);
					if (ValueFormatter.compareAmounts(remaining, BigDecimal.ZERO) == 1) {
						excess = (InvoiceLine) charges.clone();
						excess.setBalance(remaining);
						pendingCharges.removeElementAt(0);
						break;
					} else {
						pendingCharges.removeElementAt(0);
					}
				}
			}
		}
		// The remainder is negated before it becomes an advance row. Because addAdvanceRow negates
		// it again for otherTotal, a remainder of 250 gives outstanding −250 and otherTotal 250.
		if (excess != null) {
			excess.setBalance(excess.getBalance().negate());
			addAdvanceRow(excess);
		}
		// Receipts never reached by the loop become advance rows with their balance sign
		// unchanged.
		for (int j = 0; j < pendingCharges.size(); j++) {
			addAdvanceRow((InvoiceLine) pendingCharges.elementAt(j));
		}
	}

	/**
	 * Builds a row for money received or given in advance. Outstanding holds the line balance and
	 * otherTotal its negation, and the days come from calcDueDays for the line date.
	 */
	private void addAdvanceRow(final InvoiceLine il) {
		MessageRow row = new MessageRow();
		row.setDescription(onSales ? "Advance Received" : "Advance Given");
		row.setEntryDate(il.getInvoiceDate());
		row.setOutstanding(il.getBalance());
		row.setOtherTotal(il.getBalance().negate());
		row.setDays(BillCalculator.calcDueDays(statement.getAccountId(), row.getEntryDate(), statement.getFy_from_date(), row.getOtherTotal()));
		// For consolidated prints the group key is the row's reference text, and mergeRows uses
		// that text to group advance rows.
		if (consolidated) {
			row.setInvoiceDate(il.getInvoiceDate());
			row.setGroupKey(row.getReferenceText());
		}
		// The ledger-wise agency print needs the receipt's description in oldName and its invoice
		// number on the row.
		if (printKey != null && printKey.equals("Agency_Led_Wise")) {
			row.setOldName(il.getDescription());
			row.setInvoiceNo(il.getInvoiceNo());// invoice no
		}
		rows.add(row);
	}

	/**
	 * Allocates the receipt amount of the given line against the due row.
	 *
	 * @return the part of the receipt that is left after allocation
	 */
	private BigDecimal allocateAmount(final MessageRow due, final InvoiceLine il) {
		BigDecimal amount;
		// The receipt's sign is ignored. Only its size is allocated.
		amount = il.getBalance().abs();
		// rows must not be empty, because Vector.lastElement throws on an empty list. Both callers
		// add the due row's clone first, so the preceding row's day count is reduced by the days
		// from this receipt to the financial-year start.
		final MessageRow last = (MessageRow) rows.lastElement();
		last.setDays(last.getDays() - ValueFormatter.daysBetween(il.getInvoiceDate(), statement.getFy_from_date()));
		due.setDebug(false);
		if (printKey != null && printKey.equals("Agency_Led_Wise")) {
			due.setOldName(il.getDescription());
		}
		final BigDecimal rc;
		// A receipt smaller than the outstanding is fully absorbed: it is shown as otherTotal,
		// outstanding drops by it, and nothing is returned. For example, outstanding 1000 and
		// receipt 400 leave 600 outstanding and return 0.
		if (ValueFormatter.compareAmounts(amount, due.getOutstanding()) == -1) {
			due.setOtherTotal(amount);
			if (printKey != null && printKey.equals("Agency_Led_Wise")) {
				due.setBalance(BigDecimal.ZERO);
			}
			due.setOutstanding(due.getOutstanding().subtract(amount));
			due.setEntryDate(il.getInvoiceDate());
			// Days count from whichever is later, the receipt date or the previous row's due date,
			// to the financial-year start.
			if (il.getInvoiceDate().compareTo(last.getDueDate()) == 1) {
				due.setDays(ValueFormatter.daysBetween(il.getInvoiceDate(), statement.getFy_from_date()));
			} else {
				due.setDays(ValueFormatter.daysBetween(last.getDueDate(), statement.getFy_from_date()));
			}
			due.setInvoiceNo(il.getInvoiceNo());
			due.setDescription(il.getNarration());
			rc = BigDecimal.ZERO;
			// due itself keeps the reduced outstanding and the receipt's number and narration, so
			// the next receipt continues from these values, and a clone records this step in rows.
			rows.add(due.clone());
		} else {
			due.setInvoiceNo(il.getInvoiceNo());
			due.setDescription(il.getNarration());
			due.setOtherTotal(due.getOutstanding());
			due.setEntryDate(il.getInvoiceDate());
			if (printKey != null && printKey.equals("Agency_Led_Wise")) {
				due.setBalance(BigDecimal.ZERO);
			}
			if (il.getInvoiceDate().compareTo(last.getDueDate()) == 1) {
				due.setDays(ValueFormatter.daysBetween(il.getInvoiceDate(), statement.getFy_from_date()));
			} else {
				due.setDays(ValueFormatter.daysBetween(last.getDueDate(), statement.getFy_from_date()));
			}
			rc = amount.subtract(ValueFormatter.nullToZero(due.getOutstanding()));
			due.setOutstanding(BigDecimal.ZERO);
			rows.add(due.clone());
		}
		return rc;
	}

	/**
	 * Merges rows that share the same group key.
	 *
	 * @param duplicateRows
	 * @return the merged rows, sorted
	 */
	private Vector mergeRows(final Vector duplicateRows) {
		Vector uniqueRows = new Vector();
		final Hashtable groupedWrappedRows = new Hashtable();
		BigDecimal total = null;
		for (int k = 0; k < duplicateRows.size(); k++) {
			MessageRow cp = (MessageRow) ((MessageRow) duplicateRows.elementAt(k));
			cp = (MessageRow) cp.clone();
			// Outside the listed print keys, which covers the overdue-interest report and a null
			// key, each row's interest is computed from its own outstanding and days.
			if (printKey == null
					|| (printKey != null && !(printKey.equals("Account_Print_41")
							|| printKey.equals("Taxes_Print_42") || printKey
								.equals("Taxes_Print_43")
							|| printKey.equals("sale_Adj_Taxes_H_QTY")
							|| printKey.equals("sale_WithOutAdj_Print")
							|| printKey.equals("sale_WithOutAdj_WITH_DISC_Print")
							|| printKey.equals("sale_Adj_Print_GR") || printKey.equals("sale_Adj_Nett_Print_GR")
							|| printKey.equals("Agency_Print_48")
							|| printKey.equals("sale_Adj_PrintWithComBal")
							|| printKey
									.equals("sale_Adj_Taxes_H_CommBal_Summary")
							|| printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary") || printKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
				/*
				 * Interest for the outstanding balance report is calculated per row here.
				 */
				total = calcInterest(cp);
				cp.setInterestAmount(total);
			}
			// A null invoice number becomes "" before the row is stored.
			cp.setInvoiceNo(cp.getInvoiceNo() == null ? "" : cp.getInvoiceNo());
			if (groupedWrappedRows.get(cp.getGroupKey()) == null) {
				groupedWrappedRows.put(cp.getGroupKey(), cp);
			} else {
				MessageRow incrm = (MessageRow) groupedWrappedRows.get(cp.getGroupKey());
				incrm.setOtherTotal(ValueFormatter.nullToZero(incrm.getOtherTotal()).add(ValueFormatter.nullToZero(cp.getOtherTotal())));
				// The merged row's outstanding is replaced, not added, so the last row of the
				// group sets it. Rows were appended in allocation order, so that is the amount
				// still outstanding after the last receipt.
				incrm.setOutstanding(AdcNumberFormatter.getDefault().setAmount(cp.getOutstanding()));
				if ((printKey == null)
						|| (printKey != null && !(printKey.equals("Account_Print_41")
								|| printKey.equals("Taxes_Print_42")
								|| printKey.equals("Taxes_Print_43")
								|| printKey.equals("sale_Adj_Taxes_H_QTY")
								|| printKey.equals("sale_WithOutAdj_Print") || printKey.equals("sale_WithOutAdj_WITH_DISC_Print")
								|| printKey.equals("sale_Adj_Print_GR")
								|| printKey.equals("Agency_Print_48")
								|| printKey.equals("sale_Adj_Taxes_H_CommBal_Summary")
								|| printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary")
								|| printKey.equals("sale_Adj_Nett_Print_GR") || printKey.equals("sale_Adj_PrintWithComBal") || printKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
					// Interest sums across the group only for the same key set that computed
					// per-row interest above. For the listed keys, the first row's interest amount
					// stands.
					incrm.setInterestAmount(ValueFormatter.nullToZero(incrm.getInterestAmount()).add(cp.getInterestAmount()));
				}
			}
		}
		MessageRow cr;
		for (Enumeration e = groupedWrappedRows.elements(); e.hasMoreElements();) {
			cr = (MessageRow) e.nextElement();
			uniqueRows.add(cr);
		}
		if (!uniqueRows.isEmpty()) {
			Collections.sort(uniqueRows, new EntryComparator3(this));
		}
		return uniqueRows;
	}

	/**
	 * Must be set before loadStatement, because the row building reads it line by line. print also
	 * reads it to pick the template.
	 */
	public final void setPrintKey(final String printKey) {
		this.printKey = printKey;
	}

	/**
	 * Fills and shows the report from rows. totalOverDuePrint matters only for consolidated
	 * prints, where it picks the total overdue template.
	 */
	public final void print(final boolean totalOverDuePrint) {
		Vector data;
		try {
			// Two keys reorder the rows before printing. The ledger-wise agency print sorts by
			// reference text, and the interest statement by oldName ("CR" before "DR").
			if (printKey != null && printKey.equals("Agency_Led_Wise")) {
				Collections.sort(rows, //
						(Object o1, Object o2) -> ((MessageRow) o1).getReferenceText().compareTo(((MessageRow) o2).getReferenceText()));

			} else if (printKey != null && printKey.equals("intrest_Statement_CrDr")) {
				Collections.sort(rows, //
						(Object o1, Object o2) -> ((MessageRow) o1).getOldName().compareTo(((MessageRow) o2).getOldName()));
			}
			// Consolidated prints merge rows per group key. Others pass rows through as they are.
			if (consolidated) {
				data = mergeRows(rows);
			} else {
				data = rows;
			}
			JasperReport report;
			VoucherDataSource4 ds = new VoucherDataSource4(this, data);
			// Each print key maps to its own template resource, and most set a title built from
			// the statement title. The commission and adjustment prints also pass whether the
			// statement account is a creditor. Keys without an entry fall back to
			// AdjustmentReport.rep.
			if (consolidated) {// print consolidated invoices
				if (totalOverDuePrint) {
					report = new ReportLoader().
							readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/ConsolidateTotalOverdueReport.rep"));
					reportParams.put("title", statement.getTitle() + " {Consolidate  Total Over Due Interest Calculation }");
				} else {
					if (printKey != null && printKey.equals("Account_Print_41")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleReport.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_Adj_PrintWithComBal")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleComBal.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H_ComBal_summary.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_Adj_Taxes_H_CommBal_Payable_Summary")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H_ComBal_Payable_Summary.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("Sale_Adjustment_Print_Without_Summary")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleWithoutSummary.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_WithOutAdj_Print")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentSaleReport.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_WithOutAdj_WITH_DISC_Print")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentWithDisc.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("Taxes_Print_42")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H.rep"));
						reportParams.put("title", statement.getTitle() + " {Sale Adjustment Taxes (H) Agency}");
					} else if (printKey != null && printKey.equals("Taxes_Print_43")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxesReport.rep"));
						reportParams.put("title", statement.getTitle() + " {Sale Adjustment Taxes Vertical}");
					} else if (printKey != null && printKey.equals("sale_Adj_Taxes_H_QTY")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjSaleTaxes_Disc.rep"));
						reportParams.put("title", statement.getTitle() + " {Sale Adjustment Taxes (H) Agency}");
					} else if (printKey != null && printKey.equals("Agency_Print_48")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSale_AgencyReport.rep"));
						reportParams.put("title", statement.getTitle() + " {Sale Adjustment Taxes (H)}");
					} else if (printKey != null && printKey.equals("sale_Adj_Print_GR")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleReport_With_GR.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else if (printKey != null && printKey.equals("sale_Adj_Nett_Print_GR")) {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjSaleRep_NetAmt_With_GR.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Calculation Report}");
						reportParams.put("isCreditor", ValueFormatter.isCreditor(statement.getAccountId()));
					} else {
						report = new ReportLoader().
								readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep"));
						reportParams.put("title", statement.getTitle() + " {Consolidate Over Due Interest Calculation }");
					}
				}
				// A non-empty reportTitle replaces the title chosen above, and only on
				// consolidated prints.
				if (reportTitle != null && !reportTitle.isEmpty()) {
					reportParams.put("title", reportTitle);
				}
			} else {
				if (printKey != null && printKey.equals("Agency_overDue_Group_Wise")) {
					reportParams.put("title", statement.getTitle() + " { Agency Group Wise Sale statement }");
					report = new ReportLoader().
							readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_summry_Agent.rep"));
				} else if (printKey != null && printKey.equals("Agency_Led_Wise")) {
					reportParams.put("title", statement.getTitle() + " { Agency Ledger Wise statement }");
					report = new ReportLoader().
							readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/agency_ledgerWise_Print.rep"));
				} else if (printKey != null && printKey.equals("intrest_Statement_CrDr")) {
					// The interest statement passes its title as "RTitle" and sets no "title"
					// here.
					reportParams.put("RTitle", reportTitle);
					report = new ReportLoader().
							readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/IntrestStatementCrDr.rep"));
				} else {
					reportParams.put("title", statement.getTitle() + " { Over Due Interest Calculation }");
					report = new ReportLoader().
							readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep"));
				}
			}
			// These company and settings parameters are added on every print, whichever template
			// was chosen.
			reportParams.put("compname", context.session.getCompanyName());
			reportParams.put("compaddress", context.session.getCompanyAddress());
			reportParams.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
			reportParams.put("Seprator", context.session.getSettings().getSeparator());
			reportParams.put("onSales", onSales);
			reportParams.put("payInfo", paymentInfo);
			reportParams.put("report_terms", context.session.getSettings().getReportTerms());
			// A JRException is printed and reported to the user, and no viewer is shown.
			JasperPrint print = JasperFillManager.fillReport(report, reportParams, ds);
			ReportViewer rv = new ReportViewer(print);
			if (consolidated) {
				rv.setTitle("Consolidate Adjustment Report");
			} else {
				rv.setTitle("Adjustment Report");
			}
			rv.setVisible(true);
		} catch (final JRException ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, "Error in print compilation");
		}
	}

	/**
	 * @param ledgerEntries
	 * @param reportNameStr
	 */
	public final void loadInterestStatement(Vector<LedgerEntry2> ledgerEntries, final String reportNameStr) {
		rows = new Vector();
		MessageRow row;
		LedgerEntry2 le;
		LedgerAccount ac;
		BigDecimal mOpngAmt;
		String mOldName;
		long mDueDate;
		for (int k = 0; k < ledgerEntries.size(); k++) {
			row = new MessageRow();
			le = (LedgerEntry2) ledgerEntries.elementAt(k);
			ac = ClientDataCache.getInstance().getLedgerAccountsById().get(le.getAccountId());
			// A credit amount is shown negated and uses the account's creditor days. Otherwise the
			// debit amount is used with the account's credit days.
			mOpngAmt = ((le.getCreditAmount() != null) ? le.getCreditAmount().negate() : le.getDebitAmount());
			mDueDate = (le.getCreditAmount() != null) ? ac.getCreditorDays() : ac.getCreditDays();
			mOldName = (le.getCreditAmount() != null) ? "CR" : "DR";
			// An opening-balance entry is due on its own date, so its overdue days equal its age.
			// Other entries are due after the account's day count.
			if (StringUtils.equalsAny(le.getNarration(), new String[] { "Opening Balance" })) {
				row.setOldName(le.getCreditAmount() != null ? "CR" : "DR");
				row.setGrossAmount(mOpngAmt);
				row.setInvoiceNo("");
				row.setInvoiceDate(le.getDate());// Inv_dt
				row.setDueDate(le.getDate());// Due date == ledDt
				long d = ValueFormatter.daysBetween(row.getInvoiceDate(), ClientDataCache.getInstance().getCurrentDate());
				long duedt = ValueFormatter.daysBetween(row.getInvoiceDate(), ClientDataCache.getInstance().getCurrentDate());
				row.setFlagMessage(d + "");
				row.setExtraText(duedt + "");// Days
				// Both rates are applied to the same amount and days, and failMessage keeps the
				// credit-rate result for "CR" rows and the debit-rate result for "DR" rows.
				BigDecimal drIntrst = calculator.calcInterest(row.getGrossAmount(), ac.getDebitInterestRate(), duedt, true);
				BigDecimal crIntrst = calculator.calcInterest(row.getGrossAmount(), ac.getCreditInterestRate(), duedt, true);
				row.setFailMessage(row.getOldName().equals("CR") ? crIntrst.toString() : drIntrst.toString());// intrstAmt
				rows.add(row);
			} else {
				row.setOldName(mOldName);// For Grouping
				row.setGrossAmount(mOpngAmt);
				row.setInvoiceNo(le.getVoucherNo());// invNo
				row.setInvoiceDate(le.getDate());/* Inv_dt */
				row.setDueDate(AppHelper.addToDate(row.getInvoiceDate(), (int) mDueDate, "D"));
				long d = ValueFormatter.daysBetween(row.getInvoiceDate(), ClientDataCache.getInstance().getCurrentDate());
				long duedt = ValueFormatter.daysBetween(row.getDueDate(), ClientDataCache.getInstance().getCurrentDate());
				row.setFlagMessage(d + "");
				row.setExtraText(duedt + "");// Days
				// The interest is stored as a string in failMessage, flagMessage holds the age in
				// days, and extraText holds the days past due.
				BigDecimal drIntrst = calculator.calcInterest(row.getGrossAmount(), ac.getDebitInterestRate(), duedt, true);
				BigDecimal crIntrst = calculator.calcInterest(row.getGrossAmount(), ac.getCreditInterestRate(), duedt, true);
				row.setFailMessage(row.getOldName().equals("CR") ? crIntrst.toString() : drIntrst.toString());// intrstAmt
				rows.add(row);
			}
		} // Loop for ledgerEntries
		// printKey is changed for this instance, so a later loadStatement on the same object sees
		// "intrest_Statement_CrDr". consolidated is left as it was.
		printKey = "intrest_Statement_CrDr";
		reportTitle = reportNameStr;
		print(false);
	}

	/**
	 * @param cp
	 * @return the interest for the row
	 */
	BigDecimal calcInterest(final MessageRow cp) {
		if (cp.getAccountId() > 0) {// account ledger interest
			LedgerAccount ac = context.getAccount(cp.getAccountId());
			return calculator.calcInterest(cp.getOutstanding(), (ValueFormatter.compareAmounts(cp.getOutstanding(), BigDecimal.ZERO) == -1 || cp.getDays() <= 0) ? ac.getCreditInterestRate() : ac.getDebitInterestRate(), cp.getDays(), (ValueFormatter.compareAmounts(ac.getCreditInterestRate(), BigDecimal.ZERO) > 0));
		} else if (statement.getAccountId() > 0 && ValueFormatter.compareAmounts(context.getAccount(statement.getAccountId()).getCreditInterestRate(), BigDecimal.ZERO) == 1) {
			LedgerAccount ac = context.getAccount(statement.getAccountId());
			return calculator.calcInterest(cp.getOutstanding(), (ValueFormatter.compareAmounts(cp.getOutstanding(), BigDecimal.ZERO) == -1) ? ac.getCreditInterestRate() : ac.getDebitInterestRate(), cp.getDays(), true);
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Needs positive itemCode and partyId, and returns zero otherwise or when findRate finds
	 * nothing. The rate text it writes replaces the tax rate text set on the row before the call.
	 */
	private BigDecimal calcItemInterest(final long partyId, final long itemCode, final long acct, final BigDecimal baseValue, final BigDecimal qty, final MessageRow row) {
		if (itemCode > 0 && partyId > 0) {
			RateEntry rateEntry = BillCalculator.getInstance().findRate(itemCode, partyId, acct, row.getInvoiceDate());
			if (rateEntry != null) {
				// A positive percentage is applied to baseValue, with the division carried to 6
				// places HALF_UP. For example, 2.5% of 1000 is 1000 × 0.025 = 25.
				if (ValueFormatter.compareAmounts(rateEntry.getPercentage(), BigDecimal.ZERO) == 1) {// percentage of the value
					row.setRateText(AdcNumberFormatter.getDefault().setAmount(rateEntry.getPercentage()) + "");
					return (baseValue.multiply(rateEntry.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP)));
				} else {// amount per quantity
					// Without a percentage, the per-unit amount times the quantity is used, shown
					// in parentheses. For example, 10 units at 1.5 give 15.
					row.setRateText("(" + AdcNumberFormatter.getDefault().setAmount(rateEntry.getPerUnitAmount()) + ")");
					return (qty.multiply(rateEntry.getPerUnitAmount()));
				}
			} else {
				return BigDecimal.ZERO;
			}
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * @param request
	 */
	public final void printFromRequest(final CityWiseReportRequest request) {
		CityWiseReportRequest mCRRequest;
		reportTitle = request.getFlagMessage();
		if (request.getRequestType() != null) {
			if (request.getRequestType().equals("ITEM_DETAIL_ADJUSTMENT")) {
				final Vector cached;
				cached = ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS");
				// An empty or missing cache entry shows an error and stops before any printing.
				mCRRequest = (cached == null || cached.isEmpty()) ? null : (CityWiseReportRequest) cached.elementAt(0);
				if (mCRRequest == null) {
					MessageDialogs.showError(null, "Error in print compilation");
					return;
				}
				final Vector mItemDetailList = mCRRequest.getData();
				/**
				 * Attach the bill adjustments to the matching ledger entries
				 */
				((Vector<LedgerEntry2>) mItemDetailList).forEach(mLedgerEntry -> {
					Vector mEBills = new Vector(), mFBills = new Vector();
					ReflectHelper.filterInstances(request.getData(), BillAdjustment.class).forEach(e -> {
						if (mLedgerEntry.getRid() != 0) {
							if (mLedgerEntry.getRid() == e.getSaleRid()) {
								mEBills.add(e);
								mLedgerEntry.setAdjustments(mEBills);
							} else if (mLedgerEntry.getRid() == e.getInvoiceRid()) {
								mFBills.add(e);
								mLedgerEntry.setAdjustments(mFBills);
							}
						}

					});
				});
				// Two message keys hand over to StatementPrinter and return. The cache entry is
				// not removed on these returns.
				if (request.getMsg_key() != null && request.getMsg_key().equals("INVOICE_STMT_NET_BAL")) {
					new StatementPrinter(mItemDetailList, request.getAccountId(), "", 52);
					return;
				} else if (request.getMsg_key() != null && request.getMsg_key().equals("ITEMWISE_STAT_AGENCY")) {
					new StatementPrinter(mCRRequest);
					return;
				}
				// A null message key leaves the code at 0. No printKey branch in buildAndPrint
				// matches 0, so printKey keeps its current value.
				int mNoteMgr = 0;
				if (request.getMsg_key() != null) {
					switch (request.getMsg_key()) {
					case "sale_Adj_Print":
						mNoteMgr = 41;
						break;
					case "sale_WithOutAdj_Print":
						mNoteMgr = 45;
						break;
					case "sale_Adj_PrintWithComBal":
						mNoteMgr = 47;
						break;
					case "pur_Adj_Print_Agency":
					case "sale_Adj_Print_Agency":
						mNoteMgr = 48;
						break;
					case "Trader_Print_ITEM_WISE":
						mNoteMgr = 49;
						break;
					case "sale_WithOutAdj_WITH_DISC_Print":
						mNoteMgr = 50;
						break;
					case "sale_Adj_Print_GR":
						mNoteMgr = 54;
						break;
					case "sale_Adj_Nett_Print_GR":
						mNoteMgr = 57;
						break;
					case "Sale_Adjustment_Print_Without_Summary":
						mNoteMgr = 59;
						break;
					case "sale_Adj_Taxes_Vertical":
						mNoteMgr = 60;
						break;
					case "sale_Adj_Taxes_H_CommBal_Summary":
						mNoteMgr = 61;
						break;
					case "sale_Adj_Taxes_H_CommBal_Payable_Summary":
						mNoteMgr = 69;
						break;
					case "sale_Adj_Taxes_H_QTY":
						mNoteMgr = 53;
						break;
					default:
						mNoteMgr = 42;
					}
				}
				// For these codes the incoming tax details are copied onto the cached request, and
				// buildAndPrint matches them to lines for the print keys it sets.
				if ((mNoteMgr == 41)
						|| (mNoteMgr == 48)
						|| (mNoteMgr == 45)
						|| (mNoteMgr == 47)
						|| (mNoteMgr == 50)
						|| (mNoteMgr == 54)
						|| (mNoteMgr == 59)
						|| (mNoteMgr == 61 || mNoteMgr == 69)) {
					mCRRequest.setTaxDetails(request.getTaxDetails());
				}
				buildAndPrint(mCRRequest, true, false, mNoteMgr);
				// The cache entry is removed only after the print, so a failure during the print
				// leaves it in place.
				ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
			}
		}
	}

	/**
	 * Converts ledger entries into InvoiceLine objects and prints them. hasPermission carries the
	 * numeric print code from the callers.
	 */
	private void buildAndPrint(final CityWiseReportRequest request, final boolean hasTax, final boolean unusedFlag, final int hasPermission) {
		Vector mLedgerEntryVc = new Vector();
		LedgerEntry2 le;
		InvoiceLine il;
		Vector mChargeBills = new Vector();
		BigDecimal mPndngTotal = BigDecimal.ZERO;
		String mReportName = "Statement of account from " + AppHelper.formatDate(request.getFromDate()) + " to " + AppHelper.formatDate(request.getToDate()) +
				" for " + ((request.getAccountId() > 0) ? context.getAccount(request.getAccountId()).getName() : "");
		// Code 49 prints through AccountStatementPrinter2 with the raw request data, and none of
		// the conversion below runs.
		if (hasPermission == 49) {
			AccountStatementPrinter2 stPrt = new AccountStatementPrinter2();
			stPrt.printStatement(request.getData(), true, true, "Trader_Print_ITEM_WISE", mReportName, null);
			return;
		}
		final Vector mLeadger = request.getData();
		for (int k = 0; k < mLeadger.size(); k++) {
			le = (LedgerEntry2) mLeadger.elementAt(k);
			// Entries with invoice lines copy the voucher, dates, entry kind, discounts, units and
			// narration onto every line. Units and narration are blank when the settings hide
			// them.
			if (le.getInvoiceLines() != null && le.getInvoiceLines().size() > 0) {
				for (int kt = 0; kt < le.getInvoiceLines().size(); kt++) {
					il = (InvoiceLine) le.getInvoiceLines().elementAt(kt);
					il.setInvoiceNo(le.getVoucherNo());
					if (hasPermission == 41 || hasPermission == 48 || hasPermission == 45 || hasPermission == 47 || hasPermission == 49 || hasPermission == 50 || hasPermission == 53
							|| hasPermission == 61 || hasPermission == 69) {
						il.setRid(le.getRid());
					}
					il.setEntryKind(le.getEntryType());
					il.setAccountId(le.getLinkedAccountId());
					il.setCatalogId(le.getCatalogId());
					il.setInvoiceDate((java.sql.Date) le.getDate());
					il.setAccountId(le.getAccountId());// Initial Acc code
					il.setTradeDiscount(le.getTradeDiscount());
					il.setAdjustmentAmount(le.getDiscountValue());
					il.setMatchItem(le.getMatchItem());
					il.setUnitText((context.session.getSettings().isShowUnits()) ? calculator.formatUnits(le.getPackQuantity(), le.getPackUnit(), le.getLooseQuantity()) : "");
					il.setNarration((context.session.getSettings().isShowNarration()) ? le.getNarration() : "");
					if (le.getServiceFlag() == 1) {/* Service */
						il.setServiceType("SR");
					}
					// Only the first line of each entry carries the entry's debit, credit,
					// deduction and charge adjustments, so entry-level amounts are counted once
					// per entry.
					if (kt == 0) {
						if (hasPermission == 47 || hasPermission == 61 || hasPermission == 69) {
							il.setMsg_key(AdcNumberFormatter.getDefault().setAmount(le.getBalanceAmount()).toString());
						}
						il.setDebitAmount(le.getDebitAmount());
						il.setCreditAmount(le.getCreditAmount());
						il.setDeduction(ValueFormatter.nullToZero(le.getDeduction()).add(ValueFormatter.nullToZero(le.getExtraDeduction())));
						if (AppHelper.isDetailedTaxMode()) {
							il.setSpecialDiscount(le.getSpecialDiscount());
							il.setTradeDiscount(le.getExtraTradeDiscount());
							il.setExtraDeduction(le.getExtraDeduction());
						}
						if (le.getAdjustments() != null && le.getAdjustments().size() > 0) {
							// Fills the line's adjustment amount, freight (oldName), packing
							// charges and msg_key/otherChargesText, which buildStatementRows later
							// copies into row columns.
							applyChargeAdjustments(le.getAdjustments(), il, hasPermission);
						}
						if (hasPermission == 48) {
							il.setPackingCharges(ValueFormatter.nullToZero(le.getBalanceAmount()));
						}
					}
					mLedgerEntryVc.add(il);
				} // Sub Query (InvoiceLine)
			} else {
				// Entries without invoice lines, such as receipts and opening balances, become a
				// single line carrying the entry's amounts.
				il = new InvoiceLine();
				il.setInvoiceDate(ValueFormatter.toSqlDate(le.getDate()));
				// A null entry type, type "B" or source "Opening" makes the line an opening row
				// "Opng", and the entry is re-marked "B".
				if (le.getEntryType() != null && (le.getEntryType() == null || !le.getEntryType().equals("B")) && (le.getEntrySource() == null || !le.getEntrySource().equals("Opening"))) {
					il.setInvoiceNo(le.getVoucherNo());
				} else {
					le.setEntryType("B");
					il.setInvoiceNo("Opng");// Display Name format in Group Enumeration method
				}
				// When the voucher number is null, the voucher id is used as the invoice number
				// instead.
				if (il.getInvoiceNo() == null) {
					il.setInvoiceNo(le.getVoucherId() + "");
				}
				il.setEntryKind(le.getEntryType());
				il.setCaseText(le.getNarration());
				il.setAccountId(le.getPartyAccountId());
				// credit balances are shown as negative amounts
				il.setBalance(ValueFormatter.compareAmounts(ValueFormatter.nullToZero(le.getDebitAmount()), null) == 1 ? ValueFormatter.nullToZero(le.getDebitAmount()) : ValueFormatter.nullToZero(le.getCreditAmount()).abs().negate());
				il.setDeduction(le.getDeduction());
				if ((context.session.getSettings().isShowNarration())) {
					il.setNarration(le.getNarration());
				} else {
					il.setNarration("");
				}
				il.setDebitAmount(le.getDebitAmount());
				il.setCreditAmount(le.getCreditAmount());
				// The commission balance is copied for codes 47 and 61, and for code 69 only on
				// receipts.
				if (hasPermission == 47 || hasPermission == 61 || (hasPermission == 69 && le.getEntryType() != null && le.getEntryType().equals("R"))) {
					il.setAdjustmentAmount(le.getCommunityBalance());
				}
				// A line is added unchanged when it has no positive debit and no positive credit,
				// or lacks an opening-style narration. A line with an amount and the narration
				// "Opening Balance" or "Balance at the end of previous statement" becomes an
				// "Opng" line with catalog 0 and the entry's account.
				if (!(ValueFormatter.nullToZero(le.getDebitAmount()).doubleValue() > 0) && !(ValueFormatter.nullToZero(le.getCreditAmount()).doubleValue() > 0) || le.getNarration() == null
						|| !le.getNarration().equalsIgnoreCase("Opening Balance") && !le.getNarration().equalsIgnoreCase("Balance at the end of previous statement")) {
					mLedgerEntryVc.add(il);
				} else {
					il.setInvoiceNo("Opng");
					il.setCatalogId(0);// significance for grouping
					il.setAccountId(le.getAccountId());// Acc Code
					mLedgerEntryVc.add(il);
				}
			}// Group Enumeration
		}// Loop for ledger Entry
		// Nothing is printed when no line was produced.
		if (mLedgerEntryVc.size() > 0 || mChargeBills.size() > 0) {
			StatementData statement = new StatementData();
			statement.setTitle(mReportName);
			// The statement reference date is the truncated from-date of the request.
			statement.setFy_from_date(ValueFormatter.truncateDate(request.getFromDate()));
			statement.setAccountId(request.getAccountId());// acct
			statement.setLines(mLedgerEntryVc);
			if (mChargeBills.size() > 1) {
				Collections.sort(mChargeBills, new NameComparator2(this));
			}
			if (hasPermission == 41 || hasPermission == 48 || hasPermission == 45 || hasPermission == 47 || hasPermission == 50 || hasPermission == 53 || hasPermission == 54 || hasPermission == 57
					|| hasPermission == 59 || hasPermission == 61 || hasPermission == 69) {
				// Maps each code to its print key. Code 48 is the last choice in the chain and
				// gets "Agency_Print_48".
				printKey = hasPermission == 41 ? "Account_Print_41" : hasPermission == 45 ? "sale_WithOutAdj_Print" : hasPermission == 47 ? "sale_Adj_PrintWithComBal" : hasPermission == 50 ? "sale_WithOutAdj_WITH_DISC_Print" :
					hasPermission == 53 ? "sale_Adj_Taxes_H_QTY" : hasPermission == 54 ? "sale_Adj_Print_GR" : hasPermission == 57 ? "sale_Adj_Nett_Print_GR" : hasPermission == 59 ? "Sale_Adjustment_Print_Without_Summary" :
					hasPermission == 61 ? "sale_Adj_Taxes_H_CommBal_Summary" : hasPermission == 69 ? "sale_Adj_Taxes_H_CommBal_Payable_Summary" : "Agency_Print_48";
					// Each line takes the first tax detail whose item code matches and whose
					// msg_key equals the line's entry kind. Lines without a match keep their own
					// tax detail.
					mLedgerEntryVc.forEach((Consumer<InvoiceLine>) il1 -> {
						if (request.getTaxDetails() != null) {//handle multiple taxes
							for (TaxDetail mTD : (Vector<TaxDetail>) request.getTaxDetails()) {
								if (mTD.getItemCode() == il1.getItemCode() && ValueFormatter.sameText(il1.getEntryKind(), mTD.getMsg_key())) {
									il1.setTaxDetail(mTD);
									break;
								}
							}
						}
					});
			} else if (hasPermission == 42) {
				printKey = "Taxes_Print_42";
			} else if (hasPermission == 60) {
				printKey = "Taxes_Print_43";
			}
			// The order matters: pending charges must be set before loadStatement allocates them,
			// and loadStatement must fill rows and totals before print reads them.
			setSourceData(mChargeBills, mPndngTotal, true);
			loadStatement(statement, true);
			print(false);
		}
	}

	/**
	 * Adds the charges of the bill adjustments to the invoice line.
	 *
	 * @param vt
	 *            (bill adjustments)
	 * @param il
	 *            (invoice line)
	 * @param mRptRef
	 *            (print type)
	 */
	private void applyChargeAdjustments(final Vector<BillAdjustment> vt, final InvoiceLine il, final int mRptRef) {
		BillAdjustment va;
		LedgerAccount mAcct;
		AccountGroup mGroup;
		for (int k = 0; k < vt.size(); k++) {
			va = (BillAdjustment) vt.elementAt(k);
			mAcct = context.getAccount(va.getAccountId());
			final AccountGroup mLiability = AppCache2.getInstance().getGroupsByName().get("Statutory Liabilities");
			mGroup = AppCache2.getInstance().getGroups().get(mAcct.getGroupId());
			// Groups without a name are skipped entirely, so their adjustments add nothing to the
			// line.
			if (mGroup.getName() != null) {
				// The checks run in order, so a group name containing both "Tax" and "Freight"
				// counts as tax. Code 49 skips the "Tax" name test, but GST and
				// statutory-liability groups still count as tax for it.
				if (((mRptRef != 49 && mGroup.getName().contains("Tax")) || (ValueFormatter.isSameGroup(mAcct.getGroupId(), mLiability.getId())) || (mGroup.getName().contains("GST")))) {
					il.setAdjustmentAmount(AdcNumberFormatter.getDefault().setAmount(il.getAdjustmentAmount()).add(AdcNumberFormatter.getDefault().setAmount(va.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(va.getCredit()))));
				} else if ((mGroup.getName().contains("Freight")) && mRptRef != 49) {
					/* Freight Values */
					il.setOldName(calculator.toAmount(il.getOldName()).add(AdcNumberFormatter.getDefault().setAmount(va.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(va.getCredit()))).toString());
				} else if ((mGroup.getName().contains("Packing")) && mRptRef != 48 && mRptRef != 47 && mRptRef != 49) {
					/* Packing Charges */
					il.setPackingCharges(AdcNumberFormatter.getDefault().setAmount(il.getPackingCharges()).add(AdcNumberFormatter.getDefault().setAmount(va.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(va.getCredit()))));
				} else {
					// Other charges
					final BigDecimal mOtherTotal = (AdcNumberFormatter.getDefault().setAmount(va.getDebit()).subtract(AdcNumberFormatter.getDefault().setAmount(va.getCredit())));
					// Codes 45, 49, 54 and 57 add all other charges to msg_key, and code 47 adds
					// them to otherChargesText.
					switch (mRptRef) {
					case 45:// sale_WithOutAdj_Print
					case 49:// Trader Print ITEM WISE
					case 54://sale_Adj_Print_GR
					case 57://sale_Adj_Nett_Print_GR
						il.setMsg_key(calculator.toAmount(il.getMsg_key()).add(AdcNumberFormatter.getDefault().setAmount(mOtherTotal)).toString());
						break;
					case 47:// sale_Adj_PrintWithComBal
						il.setOtherChargesText(calculator.toAmount(il.getOtherChargesText()).add(AdcNumberFormatter.getDefault().setAmount(mOtherTotal)).toString());
						break;
					default:
						// By default, positive totals are added to the message key and the rest are
						// added to other charges text.
						if (mOtherTotal.doubleValue() > 0) {
							il.setMsg_key(calculator.toAmount(il.getMsg_key()).add(AdcNumberFormatter.getDefault().setAmount(mOtherTotal)).toString());
						} else {
							il.setOtherChargesText(calculator.toAmount(il.getOtherChargesText()).add(AdcNumberFormatter.getDefault().setAmount(mOtherTotal)).toString());
						}
						break;
					}
				}
			}
		}
	}

	/** The item detail adjustment print under the name 004's ResponseDispatcher calls (= printFromRequest). */
	public final void print(final CityWiseReportRequest request) {
		printFromRequest(request);
	}

	/** The ledger book adjustment print (msg key sale_Adj_Print_LBOOK) under 004's name (= printSaleAdjustments). */
	public final void printLedgerBook(final CityWiseReportRequest request) {
		printSaleAdjustments(request);
	}

	/**
	 * Reads the AccountRequest cached under "SALE_ADJST_PRINT". Its ledger entries come as a
	 * vector of collections and are flattened into one list. The bill adjustments from the request
	 * are then attached, and the result is printed with code 41.
	 */
	public final void printSaleAdjustments(final CityWiseReportRequest request) {
		if (request != null) {
			Vector llt;
			llt = ReportCache.getInstance().get("SALE_ADJST_PRINT");
			AccountRequest areq = (AccountRequest) llt.elementAt(0);
			// A null first element shows an error and returns without printing or clearing the
			// cache.
			if (areq == null) {
				MessageDialogs.showError(null, "Error in print compilation");
				return;
			}
			final Vector mLedgEntryVc = areq.getLedgerEntries();
			final Vector mAllLedgEntryVc = new Vector();
			mLedgEntryVc.stream().forEach((o) -> {
				mAllLedgEntryVc.addAll((Collection) o);
			});
			mAllLedgEntryVc.forEach((o) -> {
				final LedgerEntry2 mLedgerEntry = (LedgerEntry2) o;
				final Vector mEBills = new Vector(), mFBills = new Vector();
				// Unlike printFromRequest, no check is made for a zero rid here, so an entry with
				// rid 0 still matches adjustments whose sale or invoice rid is 0.
				ReflectHelper.filterInstances(request.getData(), BillAdjustment.class).forEach(e -> {
					if (mLedgerEntry.getRid() == e.getSaleRid()) {
						mEBills.add(e);
						mLedgerEntry.setAdjustments(mEBills);
					} else if (mLedgerEntry.getRid() == e.getInvoiceRid()) {
						mFBills.add(e);
						mLedgerEntry.setAdjustments(mFBills);
					}
				});
			});
			// The flattened entries replace the request's data, so buildAndPrint reads ledger
			// entries from the request itself.
			request.setData(mAllLedgEntryVc);
			request.setRequestType("LB_ADJ");
			buildAndPrint(request, true, false, 41);
			ReportCache.getInstance().remove("SALE_ADJST_PRINT");
		}
	}

	/**
	 * Sends a request to the server to get the bill adjustments.
	 */
	public final void sendItemDetailRequest(final Vector<Vector> mRidVc, final int mNoteMgr) {
		final Vector mRids = new Vector();
		mRidVc.stream().forEach((o) -> {
			mRids.addAll(o);
		});
		Vector mRidVc2 = null;
		final Vector mSalesRids = new Vector(), mInvoiceRids = new Vector();
		// With no entries nothing is sent and no message is shown.
		if (!mRids.isEmpty()) {
			mRids.forEach((o) -> {
				final LedgerEntry2 mLdgEntry = (LedgerEntry2) o;
				if (mLdgEntry.getServiceFlag() == 0 && mLdgEntry.getEntryType() != null && mLdgEntry.getEntryType().startsWith("I")) {
					mInvoiceRids.add(mLdgEntry.getRid());
				} else if (mLdgEntry.getServiceFlag() == 0 && mLdgEntry.getEntryType() != null && mLdgEntry.getEntryType().startsWith("S")) {
					mSalesRids.add(mLdgEntry.getRid());
				} else if (mLdgEntry.getServiceFlag() == 1 && mLdgEntry.getEntryType() != null && mLdgEntry.getEntryType().startsWith("I")) {
					mInvoiceRids.add(mLdgEntry.getRid());
				}
			});
			mRidVc2 = new Vector();
			// The data vector holds the sale rids at index 0 and the invoice rids at index 1.
			mRidVc2.add(0, mSalesRids);
			mRidVc2.add(1, mInvoiceRids);
			final CityWiseReportRequest request = new CityWiseReportRequest();
			final LedgerEntry2 le = (LedgerEntry2) mRids.elementAt(0);
			if (le == null) {
				MessageDialogs.showError(null, "Error in send request to server");
				return;
			}
			// The account of the first entry is used for the whole request.
			request.setAccountId(le.getAccountId());
			request.setData(mRidVc2);
			// The message key and request type sent here are the values that printFromRequest
			// checks on the request it handles.
			request.setMsg_key("sale_Adj_Print_LBOOK");
			request.setRequestType("ITEM_DETAIL_ADJUSTMENT");
			ClientDataCache.getInstance().sendRequest(request);
		}
	}
}
