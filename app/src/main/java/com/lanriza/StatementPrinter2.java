/*
 * Builds a consolidated statement or sale-adjustment print from a cached ledger request and shows
 * it in a JasperReports viewer. printFromRequest flattens the cached ledger entries into
 * InvoiceLine objects, attaches bill adjustments and tax details, picks reportKey and sets the
 * shared fields, then calls buildStatementLines and showReport in that order. buildStatementLines
 * folds lines that share a date, invoice, account and item into one MessageRow each, totals them
 * into reportParams, sorts them and spreads queued advances over the rows in outputLines.
 * showReport merges those rows by group key, chooses a template from reportKey, fills it and opens
 * the viewer.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.AccountGroup;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public final class StatementPrinter2 {
	/**
	 * Shared lookup point for ledgers, accounts, groups and the session (frame, settings, company
	 * data), fixed when the instance is created.
	 */
	final ReportFacade services = ReportFacade.getInstance();
	/**
	 * Set by printFromRequest just before buildStatementLines; its lines are the input rows, and
	 * its account id and fy_from_date drive every day count and the interest fallback.
	 */
	private com.as.common.messages.StatementData statement;

	/**
	 * Queue of advance lines consumed from the front by buildStatementLines; entries are removed
	 * as they are used up, and whatever remains afterwards is printed as separate advance rows.
	 */
	private Vector advances;
	/**
	 * Formatter taken from the session menu state; supplies nullToZero, amount parsing, the tax
	 * calculations and the interest calculation used throughout.
	 */
	final ValueFormatter amounts;
	/**
	 * Group key to row map for one run of buildStatementLines; it is created on first use and
	 * cleared on each later run, so rows never leak between runs.
	 */
	private Hashtable<String, com.as.common.messages.MessageRow> linesByKey = null;
	/**
	 * Rows handed to the report data source, filled in order by buildStatementLines,
	 * allocateAdvance and addAdvanceLine; allocateAdvance reads its last element.
	 */
	private Vector outputLines = null;
	/**
	 * Parameter map passed to the report fill; totals, titles and company data are written by key,
	 * so a second run on the same instance overwrites earlier values.
	 */
	private HashMap reportParams = null;
	/**
	 * Printed as the "Unconciled" parameter; printFromRequest sets it to zero before building.
	 */
	private BigDecimal unconciledAmount = null;
	/**
	 * Chooses the row description source and the advance label ("Advance Received" when true,
	 * "Advance Given" when false).
	 */
	private boolean onSales = true;
	private String payInfo;
	private String customTitle;
	/**
	 * Selects which computation branches run in buildStatementLines and mergeLines and which
	 * template showReport loads; most checks also test for null because no key may have been set.
	 */
	String reportKey;
	/**
	 * When true, showReport merges rows by group key through mergeLines and uses the consolidated
	 * templates; printFromRequest always sets it to true.
	 */
	boolean consolidated;
	/**
	 * Answer to the group-discount dialog, asked only when reportKey is sale_Adj_Print_GR; while
	 * false, the merged tax and interest on that report are forced to zero.
	 */
	private boolean groupDiscountConfirmed;

	
	/**
	 * Takes the formatter from the session and creates the parameter map; statement, advances and
	 * reportKey stay null until printFromRequest fills them.
	 */
	public StatementPrinter2()
	{
		ReportFacade ctx = this.services;
		this.amounts = ctx.session.getMenuState();
		this.reportParams = new HashMap();
	}
	
	/**
	 * A line counts as Nett when its ledger's group is named exactly "Nett" or when the account
	 * looked up by the line's item id has "Nett" anywhere in its name; either test alone is
	 * enough.
	 */
	private boolean isNettLine(com.as.common.InvoiceLine line) {
		com.as.common.messages.LedgerAccount ledger = this.services.getLedger(line.getLedgerId());
		com.as.common.messages.LedgerAccount party = this.services.getAccount(line.getItemId());
		if ((ledger != null && this.services.getGroup(ledger.getGroupId()).getName().equals("Nett"))
				|| (party != null && party.getName().contains("Nett"))) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * First pass: every statement line either creates a row under its key or is folded into the
	 * row already there, with the arithmetic chosen by reportKey. Second pass: columns are
	 * totalled into reportParams, rows are sorted, the opening row is moved first, and the
	 * advances are allocated row by row into outputLines. statement, advances and onSales must be
	 * set first.
	 */
	private void buildStatementLines()
	{
		if (this.linesByKey == null) {
			this.linesByKey = new Hashtable();
		} else {
			this.linesByKey.clear();
		}
		
		// The flag is true only when the dialog returns 0; it is recomputed on each build for this
		// key, so a later build reflects the latest answer.
		if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR"))) {
			this.groupDiscountConfirmed = (MessageDialogs.confirmWithStyle(this.services.session.getFrame(), "Do you want to continue with Group Discount ? ", "Confirmation") == 0);
		}
		
		for (int i = 0; i < this.statement.getLines().size(); i++)
		{
			com.as.common.InvoiceLine line = (com.as.common.InvoiceLine)this.statement.getLines().elementAt(i);
			// Receipts and payments (kinds R and P) append their reference number to the key, so
			// entries with different references stay separate. The key has the form
			// invoiceDate{invoiceNo{accountId{itemId, with the reference text attached directly
			// after the item id; lines whose keys match are merged.
			String postfix = (line.getEntryKind() != null) && ((line.getEntryKind().equals("R")) || (line.getEntryKind().equals("P"))) ? line.getReferenceNo() + "" : "";
			// Lines with the same key are merged into one row
			String key = line.getInvoiceDate() + "{" + line.getInvoiceNo() + "{" + line.getAccountId() + "{" + line.getItemId() + postfix;
			// The first line with a key builds a new row here; every later line with the same key
			// goes to the merge branch further down.
			if (this.linesByKey.get(key) == null)
			{
				com.as.common.messages.MessageRow newline = new com.as.common.messages.MessageRow();
				newline.setInvoiceDate(line.getInvoiceDate());
				newline.setInvoiceNo(line.getInvoiceNo());
				newline.setAccountId(line.getAccountId());
				newline.setGroupKey(key);
				// On sales the line's own description is used; otherwise the item name is looked
				// up, followed by " {unit}" when unit text is present and by the reference number
				// when it is not null.
				if (this.onSales)
				{
					newline.setDescription(line.getDescription());
				}
				else
				{
					newline.setDescription(this.amounts.getItemName(line.getCatalogId(), null, line.getItemId()) + (((line.getUnitText() == null) || (line.getUnitText().trim().isEmpty())) ? "" : " {" + line.getUnitText().trim() + "}") + (line.getReferenceNo() != null ? line.getReferenceNo() : ""));
				}
				
				// An opening row ("Opng") counts as a brought-forward balance when its account id
				// is not positive or its account opened before the row's date. The input line is
				// then marked kind "B", which the later kind-B checks in this method rely on, and
				// the debit and credit go to interestAmount and creditAmount. Other rows take the
				// account's credit days, or 0 when the account is not found.
				if ((newline.getInvoiceNo().equals("Opng")) && ((line.getAccountId() <= 0L) || 
					(this.services.getAccount(line.getAccountId()).getOpeningDate().compareTo(newline.getInvoiceDate()) < 0)))
				{
					line.setEntryKind("B");
					newline.setInterestAmount(line.getDebitAmount());
					newline.setCreditAmount(line.getCreditAmount());
				}
				else
				{
					newline.setCreditDays(this.services.getAccount(line.getAccountId()) != null ? this.services.getAccount(line.getAccountId()).getCreditDays() : 0L);
				}
				// The due date is the invoice date plus the row's credit days, so 30 credit days
				// put it 30 days later; dueDays then counts the days between that due date and the
				// statement's from-date.
				newline.setDueDate(ClientUtils.addToDate(line.getInvoiceDate(), new Integer(newline.getCreditDays() + "").intValue(), "D"));
				newline.setDueDays(ValueFormatter.daysBetween(newline.getDueDate(), this.statement.getFy_from_date()));
				// Gross is quantity times rate, with a null quantity treated as zero; opening rows
				// of entry type 11 keep no gross.
				if ((!newline.getInvoiceNo().equals("Opng")) || (line.getEntryTypeId() != 11))
				{
					newline.setGrossAmount(this.amounts.nullToZero(line.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(line.getRate())));
				}
				
				BigDecimal taxamount = BigDecimal.ZERO;
				// Purchase lines (kind I) use the purchase rates and computePurchaseTax, and every
				// other kind uses the sale rates and calcTaxAmount. The rate text is the two
				// formatted rates joined, and the tax is negated so that it reduces the balance
				// formula below.
				if (line.getEntryKind().equals("I"))
				{
					newline.setRateText(BillCalculator.formatRate(line.getTaxDetail().getPurchaseFirstRate()) + BillCalculator.formatRate(line.getTaxDetail().getPurchaseSecondRate()));
					taxamount = this.amounts.computePurchaseTax(line.getTaxDetail(), this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()))).negate();
				}
				else
				{
					newline.setRateText(BillCalculator.formatRate(line.getTaxDetail().getFirstRate()) + BillCalculator.formatRate(line.getTaxDetail().getSecondRate()));
					taxamount = this.amounts.calcTaxAmount(line.getTaxDetail(), this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()))).negate();
				}
				// With a tax result the row shows tax in interest and the gross in dueAmount, with
				// netAmount zero; without one it shows quantity times rate in netAmount, with
				// interest and dueAmount zero.
				if (ValueFormatter.compareAmounts(taxamount, null) != 0) {
					newline.setInterest(taxamount);
					newline.setDueAmount(newline.getGrossAmount());
					newline.setNetAmount(BigDecimal.ZERO);
				} else {
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity());
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.getRate());
					newline.setNetAmount(temp1.multiply(temp2));
					newline.setInterest(BigDecimal.ZERO);
					newline.setDueAmount(BigDecimal.ZERO);
				}
				// Balance is net plus due plus deduction minus interest. With due 100 and a tax of
				// 5 stored as −5, the balance is 100 − (−5) = 105.
				newline.setBalance(newline.getNetAmount().add(this.amounts.nullToZero(newline.getDueAmount())).add(this.amounts.nullToZero(newline.getDeduction())).subtract(this.amounts.nullToZero(newline.getInterest())));
				String str1;
				BigDecimal temp3;
				BigDecimal temp2;
				// For the agency and without-summary prints the row's generic fields carry report
				// columns: oldName holds the entry kind, interestAmount the debit, failMessage the
				// discount, userName the packing charges, flagMessage the freight held in oldName,
				// deduction the msg_key amount, and otherTotal the quantity.
				if ((this.reportKey != null) && ((this.reportKey.equals("Agency_Print_48")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))
				{
					// The entry kind stored in oldName is read back when totalling: rows whose
					// oldName is J or G add credit minus interestAmount to the deduction total.
					newline.setOldName(line.getEntryKind());
					// For sales the tax goes to nettInterest on Nett lines and to interest on all
					// other lines, so the two are printed in separate columns.
					if (line.getEntryKind().equals("S"))
					{
						if (isNettLine(line)) {
							newline.setNettInterest(AdcNumberFormatter.getDefault().setAmount(taxamount));
						} else {
							newline.setInterest(AdcNumberFormatter.getDefault().setAmount(taxamount));
						}
					}
					if ((this.reportKey != null) && (!this.reportKey.equals("sale_Adj_Taxes_H_QTY")))
					{
						com.as.common.messages.LedgerAccount party = this.services.getAccount(line.getAgentId());
						if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) && (ValueFormatter.isUndividedAccount(line.getAccountId()))) {
							com.as.common.messages.LedgerAccount ledger = this.services.getAccount(line.getCatalogId());
							newline.setDescription(line.getDescription() + (ledger != null ? " { " + ledger.getName() + " }" : ""));
						} else {
							// The description gets the reference, the unit text, the agent's name
							// on Agency_Print_48, and the commission text from describeCommission
							// on the two commission-balance keys.
							newline.setDescription(line.getDescription() + (line.getReferenceNo() != null ? " " + line.getReferenceNo() : "") + " " + (((line.getUnitText() == null) || (line.getUnitText().trim().isEmpty())) ? "" : " {" + line.getUnitText().trim() + "}") + ((party != null) && (this.reportKey.equals("Agency_Print_48")) ? " { " + party.getName() + " } " : "") + ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")) ? this.amounts.describeCommission(line) : ""));
						}
					}
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.getDebitAmount());
					newline.setInterestAmount(temp1);
					temp2 = AdcNumberFormatter.getDefault().setAmount(line.getAdjustmentAmount());
					newline.setFailMessage(temp2.toString());
					temp3 = AdcNumberFormatter.getDefault().setAmount(line.getPackingCharges());
					newline.setUserName(temp3.toString());
					str1 = this.amounts.toAmount(line.getOldName()).toString();
					newline.setFlagMessage(str1);
					BigDecimal temp02 = this.amounts.toAmount(line.getMsg_key());
					newline.setDeduction(temp02);
					
					temp2 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity());
					newline.setOtherTotal(temp2);
					// Service lines ("SR") are tagged in moduleName and their gross is negated, so
					// they print as a reduction.
					if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
						newline.setModuleName("SR");
						temp3 = AdcNumberFormatter.getDefault().setAmount(newline.getGrossAmount()).negate();
						newline.setGrossAmount(temp3);
					}
					// Purchase lines negate the quantity on the input line itself, then rebuild
					// gross from it and keep the absolute quantity in otherTotal: quantity 4 at
					// rate 10 gives −4, gross −40 and otherTotal 4.
					if(line.getEntryKind().equals("I")) {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity()).negate();
						line.setQuantity(temp3);
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
						newline.setGrossAmount(temp3);
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity()).abs();
						newline.setOtherTotal(temp3);
					} else if (line.getEntryTypeId() != 11) {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.getCreditAmount());
						temp02 = temp3.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
						newline.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(temp02));
					} else {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.getCreditAmount());
						newline.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(temp3));
					}
					
					// On the Nett GR print, backgroundTask marks Nett lines; only non-service Nett
					// lines carry quantity times rate in balance, with gross cleared, and every
					// other line gets a zero balance.
					if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR")))
					{
						newline.setBackgroundTask(isNettLine(line));
						if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
							newline.setBalance(this.amounts.toAmount("0"));
						} else if (newline.isBackgroundTask()) {
							BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(line.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
							newline.setBalance(AdcNumberFormatter.getDefault().setAmount(amt));
							newline.setGrossAmount(this.amounts.toAmount("0"));
						}  else {
							newline.setBalance(this.amounts.toAmount("0"));
						}
					} else {
						// For the remaining keys msg_key holds the other-charges amount as text
						// and the balance equals the row's credit amount.
						String temp04 = this.amounts.toAmount(line.getOtherChargesText()).toString();
						newline.setMsg_key(temp04);
						temp2 = AdcNumberFormatter.getDefault().setAmount(newline.getCreditAmount());
						newline.setBalance(temp2);
					} 
					
					// Tax prints show tax plus additional tax in otherTotal; for service lines the
					// sign is flipped, so 12 becomes −12, −12 becomes 12, and 0 stays 0.
					if ((this.reportKey.equals("Taxes_Print_42")) || 
						(this.reportKey.equals("Taxes_Print_43")) || 
						(this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || 
						(this.reportKey.equals("sale_Adj_Taxes_H_QTY")))
					{
						if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
							BigDecimal grossTotal = this.amounts.nullToZero(line.getTaxAmount()).add(this.amounts.nullToZero(line.getAdditionalTax()));
							BigDecimal temp4;
							BigDecimal temp05 = temp4 = AdcNumberFormatter.getDefault().setAmount(grossTotal);
							if (AdcNumberFormatter.getDefault().setAmount(temp05).doubleValue() > 0) {
								newline.setOtherTotal(temp4.negate());
							} else {
								if (AdcNumberFormatter.getDefault().setAmount(temp4).doubleValue() < 0) {
									newline.setOtherTotal(temp4.abs());
								} else {
									newline.setOtherTotal(temp4);
								}
							}
						} else {
							BigDecimal grossTotal1 = this.amounts.nullToZero(line.getTaxAmount()).add(this.amounts.nullToZero(line.getAdditionalTax()));
							temp3 = AdcNumberFormatter.getDefault().setAmount(grossTotal1);
							newline.setOtherTotal(temp3);
						}
					}
					
					// Brought-forward rows (kind B, including those marked above) show the debit
					// as gross when it is nonzero, and the credit otherwise.
					if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || 
						(this.reportKey.equals("sale_WithOutAdj_Print")) || 
						(this.reportKey.equals("sale_Adj_Print_GR")) || 
						(this.reportKey.equals("sale_Adj_Nett_Print_GR")) || 
						(this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || 
						(this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
						(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))) && 
						(line.getEntryKind().equals("B")))
					{
						if (this.amounts.nullToZero(line.getDebitAmount()).doubleValue() != 0.0D) {
							temp1 = AdcNumberFormatter.getDefault().setAmount(line.getDebitAmount());
							newline.setGrossAmount(temp1);
						} else {
							BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(line.getCreditAmount());
							newline.setGrossAmount(amt);
						}
					}
				}
				else
				{
					// All other report keys: type 11 rows take other charges as the deduction,
					// while the rest take tax plus additional tax plus other charges; the balance
					// is recomputed from those parts and otherTotal is zero.
					if (line.getEntryTypeId() == 11)
					{
						BigDecimal grossTotal2 = AdcNumberFormatter.getDefault().setAmount(line.getOtherCharges());
						newline.setDeduction(grossTotal2);
					}
					else
					{
						newline.setDeduction(this.amounts.nullToZero(line.getTaxAmount()).add(this.amounts.nullToZero(line.getAdditionalTax())).add(this.amounts.nullToZero(line.getOtherCharges())));
					}
					newline.setBalance(newline.getNetAmount().add(newline.getDueAmount()).add(this.amounts.nullToZero(newline.getDeduction())).subtract(newline.getInterest()));
					
					newline.setOtherTotal(BigDecimal.ZERO);
				}
				// On the commission-balance prints a brought-forward amount is moved from gross
				// into otherTotal, so it prints in that column instead.
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))) && (line.getEntryKind() != null) && (line.getEntryKind().equals("B"))) {
					newline.setOtherTotal(newline.getGrossAmount());
					newline.setGrossAmount(BigDecimal.ZERO);
				}
				
				// On both GR prints a service line's gross is added to the amount held as text in
				// msg_key and then cleared; receipts (kind R) show the absolute balance in
				// interestAmount.
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_Print_GR")) || 
					(this.reportKey.equals("sale_Adj_Nett_Print_GR")))) {
					if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
						newline.setMsg_key(this.amounts.parseAmount(newline.getMsg_key()).add(this.amounts.nullToZero(newline.getGrossAmount())).toString());
						newline.setGrossAmount(BigDecimal.ZERO);
						newline.setModuleName("SR");
					}
					if (line.getEntryKind().equals("R")) {
						BigDecimal temp6 = AdcNumberFormatter.getDefault().setAmount(line.getBalance()).abs();
						newline.setInterestAmount(temp6);
					}
				}
				this.linesByKey.put(key, newline);
			}
			else
			{
				// Merge branch: the existing row for this key is updated with the new line's
				// amounts, chosen by reportKey.
				com.as.common.messages.MessageRow oldLine = (com.as.common.messages.MessageRow)this.linesByKey.get(key);
				// The QTY print keeps a running quantity as text in extraText, for example 3 then
				// 2 gives "5".
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) {
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity());
					oldLine.setExtraText(temp1.add(this.amounts.toAmount(oldLine.getExtraText())).toString());
				}
				
				// On the tax prints, purchase-line quantities are negated in place before the
				// gross is accumulated below, so purchases subtract: an existing gross of 100 plus
				// quantity 2 at rate 10 gives 80.
				if ((this.reportKey != null) && 
					((this.reportKey.equals("Taxes_Print_42")) || (this.reportKey.equals("Taxes_Print_43")) || 
					(this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) && (line.getEntryKind().equals("I"))) {
					BigDecimal temp3 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity()).negate();
					line.setQuantity(temp3);
				}
				
				// Account_Print_41 and the GR print add quantity times rate to the absolute
				// existing gross, and service lines make the sum negative: −50 plus 20 gives 70,
				// then −70 for a service line.
				if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || (this.reportKey.equals("sale_Adj_Print_GR"))))
				{
					BigDecimal temp = this.amounts.nullToZero(oldLine.getGrossAmount()).abs().add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(temp);
					oldLine.setGrossAmount(temp1);
					if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
						oldLine.setGrossAmount(this.amounts.nullToZero(oldLine.getGrossAmount()).negate());
					}
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR"))) {
					if (isNettLine(line))
					{
						if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
							oldLine.setBalance(BigDecimal.ZERO);
						} else {
							BigDecimal grossTotal = this.amounts.nullToZero(oldLine.getBalance().abs()).add(this.amounts.nullToZero(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()))));
							oldLine.setBalance(grossTotal);
						}
					}
					else
					{
						BigDecimal temp = this.amounts.nullToZero(oldLine.getGrossAmount()).add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate())));
						BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(temp);
						oldLine.setGrossAmount(temp1);
					}
				}
				else if ((this.reportKey != null) && (((this.reportKey.equals("sale_WithOutAdj_Print")) || (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")))) && ((line.getServiceType() != null) && (line.getServiceType().equals("SR")))) {
					BigDecimal grossTotal = this.amounts.nullToZero(oldLine.getGrossAmount()).abs().add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(grossTotal).negate();
					oldLine.setGrossAmount(temp1);
				} else {
					// Default: gross grows by quantity times rate, with nulls treated as zero.
					BigDecimal grossTotal = this.amounts.nullToZero(oldLine.getGrossAmount()).add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(grossTotal);
					oldLine.setGrossAmount(temp1);
				}
		
				// The rate text starts as the line's total tax rate; a matching rate entry below
				// replaces it.
				BigDecimal taxamount = line.getTaxDetail().getTotalRate();
				oldLine.setRateText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(taxamount)).toString());
				
				// For non-type-11 lines the tax comes from findTaxRate. The local names are
				// swapped: the call passes the line's ledger id as findTaxRate's ledgerId and the
				// line's account id as its accountId, and a lookup happens only when both are
				// positive.
				if (line.getEntryTypeId() != 11)
				{
					long ledgerId  = line.getAccountId();
					long accountId = line.getLedgerId();
					BigDecimal temp = this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()));
					BigDecimal temp1 = this.amounts.nullToZero(line.getQuantity());
					taxamount = BigDecimal.ZERO;
					if ((accountId > 0L) && (ledgerId > 0L))
					{
						com.as.common.messages.RateEntry rateentry = findTaxRate(accountId, ledgerId);
						if (rateentry != null) {
							// A positive percentage gives value × percentage / 100, with the
							// divisor kept to 6 decimals: 200 at 5 gives 0.050000 × 200 = 10.
							// Otherwise the per-unit amount is charged on the quantity, shown in
							// brackets: 3 units at 2 gives 6. With no entry found the tax stays
							// zero.
							if (ValueFormatter.compareAmounts(rateentry.getPercentage(), BigDecimal.ZERO) == 1) {
								oldLine.setRateText(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(rateentry.getPercentage())).toString());
								BigDecimal amt1 = rateentry.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
								taxamount = temp.multiply(amt1);
							} else {
								oldLine.setRateText("(" + AdcNumberFormatter.getDefault().setAmount(rateentry.getPerUnitAmount()) + ")");
								taxamount = temp1.multiply(rateentry.getPerUnitAmount());
							}
						}
					}
				}
				else
				{
					taxamount = this.amounts.calcTaxAmount(line.getTaxDetail(), this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate())));
				}
				// Without the group-discount confirmation the GR print ignores the merged tax, and
				// its interest is zeroed again below.
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR")) && (!this.groupDiscountConfirmed)) {
					taxamount = BigDecimal.ZERO;
				}
				// A positive tax adds to interest, and the line's value goes to dueAmount; on the
				// commission-balance prints a Nett line's tax moves into nettInterest and interest
				// is cleared. A zero or negative tax adds the value to netAmount instead.
				if (ValueFormatter.compareAmounts(taxamount, null) > 0)
				{
					oldLine.setInterest(oldLine.getInterest().add(taxamount));
					oldLine.setDueAmount(oldLine.getDueAmount().add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()))));
					if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
						(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
						if (isNettLine(line)) {
							BigDecimal temp1 = this.amounts.nullToZero(oldLine.getNettInterest()).add(taxamount);
							oldLine.setNettInterest(temp1);
							oldLine.setInterest(BigDecimal.ZERO);
						}
					}
					
				}
				else
				{
					oldLine.setNetAmount(oldLine.getNetAmount().add(this.amounts.nullToZero(line.getQuantity()).multiply(this.amounts.nullToZero(line.getRate()))));
				}
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR")) && (!this.groupDiscountConfirmed)) {
					oldLine.setInterest(BigDecimal.ZERO);
				}
				// The Nett GR print keeps the balance it accumulated above; every other key
				// recomputes it from the four parts.
				if ((this.reportKey != null) && (!this.reportKey.equals("sale_Adj_Nett_Print_GR"))) {
					oldLine.setBalance(oldLine.getNetAmount().add(oldLine.getDueAmount()).add(this.amounts.nullToZero(oldLine.getDeduction())).subtract(oldLine.getInterest()));
				}
				// The listed prints accumulate debit into interestAmount; the tax is then
				// subtracted from interestAmount for purchase lines on the listed keys, or from
				// creditAmount otherwise.
				if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || 
					(this.reportKey.equals("Agency_Print_48")) || 
					(this.reportKey.equals("sale_Adj_Print_GR")) || 
					(this.reportKey.equals("sale_Adj_Nett_Print_GR")) || 
					(this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || 
					(this.reportKey.equals("sale_WithOutAdj_Print")) || 
					(this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))
				{
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.getDebitAmount());
					BigDecimal temp4 = AdcNumberFormatter.getDefault().setAmount(oldLine.getInterestAmount());
					oldLine.setInterestAmount(temp2.add(temp4));
					if (line.getEntryKind().equals("I"))
					{
						if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || (this.reportKey.equals("sale_Adj_Print_GR")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR")) || (this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || (this.reportKey.equals("sale_WithOutAdj_Print")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR"))))
						{
							BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.getInterestAmount());
							BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
							oldLine.setInterestAmount(AdcNumberFormatter.getDefault().setAmount(temp07));
						}
						else if ((line.getServiceType() == null) || (!line.getServiceType().equals("SR")))
						{
							BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.getCreditAmount());
							BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
							oldLine.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(temp07));
						}
					}
					else
					{
						BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.getCreditAmount());
						BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
						oldLine.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(temp07));
					}
					// On the commission-balance prints, Nett lines move gross into otherTotal;
					// service Nett lines then negate otherTotal, and other service lines show the
					// negated balance as gross. The remaining keys keep a running quantity in
					// otherTotal.
					if ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))
					{
						if (isNettLine(line)) {
							BigDecimal temp4486 = AdcNumberFormatter.getDefault().setAmount(oldLine.getGrossAmount());
							BigDecimal temp555 = oldLine.getOtherTotal();
							oldLine.setOtherTotal(temp4486.add(AdcNumberFormatter.getDefault().setAmount(temp555).abs()));
							oldLine.setGrossAmount(BigDecimal.ZERO);
						}
						if ((line.getServiceType() != null) && (line.getServiceType().equals("SR"))) {
							oldLine.setModuleName("SR");
							if (isNettLine(line)) {
								BigDecimal temp555 = oldLine.getOtherTotal();
								oldLine.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(temp555).negate());
							} else {
								BigDecimal temp555 = oldLine.getBalance();
								oldLine.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(temp555).negate());
							}
						}
					} else {
						BigDecimal temp4486 = AdcNumberFormatter.getDefault().setAmount(line.getQuantity());
						BigDecimal temp555 = oldLine.getOtherTotal();
						oldLine.setOtherTotal(temp4486.add(AdcNumberFormatter.getDefault().setAmount(temp555)));
						
					}
				}
				else if((this.reportKey != null) && ((this.reportKey.equals("Taxes_Print_42")) || (this.reportKey.equals("Taxes_Print_43")) || (this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))))
				{
					// Tax prints add the debit to interestAmount, subtract the tax from credit,
					// and add tax plus additional tax to otherTotal.
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.getDebitAmount());
					
					BigDecimal temp4 = AdcNumberFormatter.getDefault().setAmount(oldLine.getInterestAmount());
					oldLine.setInterestAmount(temp2.add(temp4));
					
					BigDecimal temp4v = AdcNumberFormatter.getDefault().setAmount(oldLine.getCreditAmount());
					BigDecimal temp07 = temp4v.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
					oldLine.setCreditAmount(AdcNumberFormatter.getDefault().setAmount(temp07));
					
					taxamount = oldLine.getOtherTotal();
					taxamount = taxamount.add(this.amounts.nullToZero(line.getTaxAmount()).add(this.amounts.nullToZero(line.getAdditionalTax())));
					oldLine.setOtherTotal(AdcNumberFormatter.getDefault().setAmount(taxamount));
				}
				else
				{
					// Other keys accumulate tax, additional tax and other charges into deduction
					// and recompute the balance.
					oldLine.setDeduction(oldLine.getDeduction().add(this.amounts.nullToZero(line.getTaxAmount()).add(this.amounts.nullToZero(line.getAdditionalTax())).add(this.amounts.nullToZero(line.getOtherCharges()))));
					oldLine.setBalance(oldLine.getNetAmount().add(oldLine.getDueAmount()).add(this.amounts.nullToZero(oldLine.getDeduction())).subtract(oldLine.getInterest()));
				}
				// GR service lines keep a negative running total in msg_key: an existing −30 with
				// value 20 gives −(30 + 20) = −50, and gross is cleared.
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_Print_GR")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR"))) && 
					((line.getServiceType() != null) && (line.getServiceType().equals("SR")))) {
					BigDecimal abs = this.amounts.parseAmount(oldLine.getMsg_key()).abs();
					BigDecimal temp2 = this.amounts.nullToZero(line.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
					BigDecimal temp4 = abs.add(this.amounts.nullToZero(temp2).abs());
					oldLine.setMsg_key(this.amounts.nullToZero(temp4).negate().toString());
					oldLine.setGrossAmount(BigDecimal.ZERO);
					oldLine.setModuleName("SR");
				}
			}
		}
		// Second pass: outputLines is emptied and rebuilt from the merged rows.
		if (this.outputLines == null) {
			this.outputLines = new Vector();
		} else {
			this.outputLines.clear();
		}
		Vector valuelines = new Vector();
		Enumeration e = this.linesByKey.elements();
		
		// Column totals: total1 net, total2 due, total3 interest, total4 deductions, and total5
		// balance.
		BigDecimal total1 = BigDecimal.ZERO;
		BigDecimal total2 = BigDecimal.ZERO;
		BigDecimal total3 = BigDecimal.ZERO;
		BigDecimal total4 = BigDecimal.ZERO;
		BigDecimal total5 = BigDecimal.ZERO;
		
		while (e.hasMoreElements())
		{
			com.as.common.messages.MessageRow msg = (com.as.common.messages.MessageRow)e.nextElement();
			BigDecimal temp = msg.getNetAmount();
			total1 = total1.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.getDueAmount();
			total2 = total2.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.getInterest();
			total3 = total3.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.getDeduction();
			total4 = total4.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.getBalance();
			total5 = total5.add(AdcNumberFormatter.getDefault().setAmount(temp));
			// Rows whose oldName is J or G add their credit minus interestAmount to the deduction
			// total as well.
			if (StringUtils.equalsAny(msg.getOldName(), new String[] { "J", "G" })) {
				temp = AdcNumberFormatter.getDefault().setAmount(msg.getCreditAmount());
				temp = temp.subtract(AdcNumberFormatter.getDefault().setAmount(msg.getInterestAmount()));
				total4 = total4.add(temp);
			}
			valuelines.add(msg);
		}
		
		this.reportParams.put("nettotal", AdcNumberFormatter.getDefault().setAmount(total1));
		this.reportParams.put("lesstotal", AdcNumberFormatter.getDefault().setAmount(total2));
		this.reportParams.put("discamt", AdcNumberFormatter.getDefault().setAmount(total3));
		this.reportParams.put("otherstotal", AdcNumberFormatter.getDefault().setAmount(total4));
		this.reportParams.put("Unconciled", AdcNumberFormatter.getDefault().setAmount(this.unconciledAmount));
		this.reportParams.put("netamounttotal", AdcNumberFormatter.getDefault().setAmount(total5));
		// The Balance parameter is net plus due plus deductions minus interest: 100 + 20 + 5 − 3 =
		// 122.
		BigDecimal temp2 = this.amounts.nullToZero(total1).add(this.amounts.nullToZero(total2)).add(this.amounts.nullToZero(total4)).subtract(this.amounts.nullToZero(total3));
		temp2 = AdcNumberFormatter.getDefault().setAmount(temp2);
		this.reportParams.put("Balance", temp2);
		if (valuelines.size() > 1) {
			Collections.sort(valuelines, new MessageComparator(this));
		}
		// Move a copy of the first opening line to the top
		Enumeration ee = valuelines.elements();
		// The loop stops at the first "Opng" row because the vector is changed during the walk;
		// the copy goes to index 0, and when no opening row exists the order stays as sorted.
		while (ee.hasMoreElements())
		{
			com.as.common.messages.MessageRow temp = (com.as.common.messages.MessageRow)ee.nextElement();
			if (temp.getInvoiceNo().equals("Opng"))
			{
				com.as.common.messages.MessageRow copy = ClientUtils.copy(temp);
				if (valuelines.remove(temp))
				{
					valuelines.add(0, copy);
					break;
				}
			}
		}
		
		// Holds an advance whose unused remainder carries over to the next row.
		com.as.common.InvoiceLine refundVoucher = null;
		for (int i = 0; i < valuelines.size(); i++)
		{
			com.as.common.messages.MessageRow messagerr = (com.as.common.messages.MessageRow)valuelines.elementAt(i);
			// The outstanding amount starts at the balance; advances allocated below reduce it.
			messagerr.setOutstanding(messagerr.getBalance());
			// Brought-forward openings count their days from the date moved back by the account's
			// credit days, and openings with no positive account keep their days unset. Every
			// other row counts from its invoice date.
			if ((messagerr.getInvoiceNo().equals("Opng")) && ((messagerr.getAccountId() <= 0L) || (this.services.getAccount(messagerr.getAccountId()).getOpeningDate().compareTo(messagerr.getInvoiceDate()) < 0)))
			{
				if (messagerr.getAccountId() > 0L)
				{
					messagerr.setDays(BillCalculator.calcDueDays(this.statement.getAccountId(), ClientUtils.addPeriod(messagerr.getInvoiceDate(), ValueFormatter.parseAmount(this.services.getAccount(messagerr.getAccountId()).getCreditDays() + "").negate().intValue(), "D"), this.statement.getFy_from_date(), messagerr.getOutstanding()));
				}
			}
			else {
				messagerr.setDays(BillCalculator.calcDueDays(this.statement.getAccountId(), messagerr.getInvoiceDate(), this.statement.getFy_from_date(), messagerr.getOutstanding()));
			}
			// The row is first added at its full amount; allocateAdvance then appends one more
			// copy for each advance applied to it.
			this.outputLines.add(messagerr.clone());
			// A carried-over advance is applied first; it stays only while something is left of
			// it.
			if (refundVoucher != null)
			{
				BigDecimal advanceRemaining = allocateAdvance(messagerr, refundVoucher);
				if (ValueFormatter.compareAmounts(advanceRemaining, null) == 1)
				{
					refundVoucher.setBalance(advanceRemaining);
				}
				else
				{
					refundVoucher = null;
				}
			}
			// Next, queued advances are applied to the same row in order: fully used ones are
			// removed, and the first with money left over becomes the carry-over, which ends the
			// loop.
			if (refundVoucher == null) {
				if (this.advances.size() > 0)
				{
					while (0 < this.advances.size())
					{
						com.as.common.InvoiceLine advanceLine = (com.as.common.InvoiceLine)this.advances.elementAt(0);
						BigDecimal advanceRemaining = allocateAdvance(messagerr, advanceLine);
						if (ValueFormatter.compareAmounts(advanceRemaining, BigDecimal.ZERO) == 1)
						{
							refundVoucher = (com.as.common.InvoiceLine)advanceLine.clone();
							refundVoucher.setBalance(advanceRemaining);
							this.advances.removeElementAt(0);
							break;
						}
						this.advances.removeElementAt(0);
					}
				}
			}
		}
		// An unused carry-over is printed with its sign flipped, followed by every advance never
		// reached.
		if (refundVoucher != null)
		{
			refundVoucher.setBalance(refundVoucher.getBalance().negate());
			addAdvanceLine(refundVoucher);
		}
		for (int i = 0; i < this.advances.size(); i++)
		{
			addAdvanceLine((com.as.common.InvoiceLine)this.advances.elementAt(i));
		}
	}
	
	/**
	 * Builds a stand-alone advance row: outstanding holds the balance and otherTotal its negation.
	 * When consolidated, the row's reference text becomes its group key, and on the ledger-wise
	 * agency print it also shows the advance's description and invoice number.
	 */
	private void addAdvanceLine(com.as.common.InvoiceLine line)
	{
		com.as.common.messages.MessageRow messagerr = new com.as.common.messages.MessageRow();
		messagerr.setDescription(this.onSales ? "Advance Received" : "Advance Given");
		messagerr.setEntryDate(line.getInvoiceDate());
		messagerr.setOutstanding(line.getBalance());
		messagerr.setOtherTotal(line.getBalance().negate());
		messagerr.setDays(BillCalculator.calcDueDays(this.statement.getAccountId(), messagerr.getEntryDate(), this.statement.getFy_from_date(), messagerr.getOtherTotal()));
		if (this.consolidated)
		{
			messagerr.setInvoiceDate(line.getInvoiceDate());
			messagerr.setGroupKey(messagerr.getReferenceText());
		}
		if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise")))
		{
			messagerr.setOldName(line.getDescription());
			messagerr.setInvoiceNo(line.getInvoiceNo());
		}
		this.outputLines.add(messagerr);
	}
	
	/**
	 * Applies one advance to a row and returns what remains of it. outputLines must not be empty,
	 * because its last row is read and its days are cut by the advance's age. When the advance is
	 * smaller than the outstanding amount it is used in full and 0 is returned: 200 against 500
	 * leaves 300 outstanding. Otherwise the outstanding amount is cleared and the excess is
	 * returned: 700 against 500 returns 200, and an equal 500 returns 0.
	 */
	private BigDecimal allocateAdvance(com.as.common.messages.MessageRow messageRow, com.as.common.InvoiceLine line)
	{
		BigDecimal allocatedAmount = line.getBalance().abs();
		com.as.common.messages.MessageRow lastMessageRow = (com.as.common.messages.MessageRow)this.outputLines.lastElement();
		lastMessageRow.setDays(lastMessageRow.getDays() - ValueFormatter.daysBetween(line.getInvoiceDate(), this.statement.getFy_from_date()));
		if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
			messageRow.setOldName(line.getDescription());
		}
		if (ValueFormatter.compareAmounts(allocatedAmount, messageRow.getOutstanding()) == -1)
		{
			messageRow.setOtherTotal(allocatedAmount);
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				messageRow.setBalance(BigDecimal.ZERO);
			}
			messageRow.setOutstanding(messageRow.getOutstanding().subtract(allocatedAmount));
			messageRow.setEntryDate(line.getInvoiceDate());
			// Days run from the advance date when it falls after the last row's due date, and from
			// that due date otherwise.
			if (line.getInvoiceDate().compareTo(lastMessageRow.getDueDate()) == 1) {
				messageRow.setDays(ValueFormatter.daysBetween(line.getInvoiceDate(), this.statement.getFy_from_date()));
			} else {
				messageRow.setDays(ValueFormatter.daysBetween(lastMessageRow.getDueDate(), this.statement.getFy_from_date()));
			}
			messageRow.setInvoiceNo(line.getInvoiceNo());
			messageRow.setDescription(line.getNarration());
			allocatedAmount = BigDecimal.ZERO;
			this.outputLines.add(messageRow.clone());
			
		}
		else
		{
			messageRow.setInvoiceNo(line.getInvoiceNo());
			messageRow.setDescription(line.getNarration());
			messageRow.setOtherTotal(messageRow.getOutstanding());
			messageRow.setEntryDate(line.getInvoiceDate());
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				messageRow.setBalance(BigDecimal.ZERO);
			}
			if (line.getInvoiceDate().compareTo(lastMessageRow.getDueDate()) == 1) {
				messageRow.setDays(ValueFormatter.daysBetween(line.getInvoiceDate(), this.statement.getFy_from_date()));
			} else {
				messageRow.setDays(ValueFormatter.daysBetween(lastMessageRow.getDueDate(), this.statement.getFy_from_date()));
			}
			// In both cases a copy of the updated row is appended, so each allocation prints as
			// its own line.
			allocatedAmount = allocatedAmount.subtract(messageRow.getOutstanding());
			messageRow.setOutstanding(BigDecimal.ZERO);
			this.outputLines.add(messageRow.clone());
		}
		return allocatedAmount;
	}
	
	/**
	 * Merges rows by group key, working on copies so that outputLines is not altered. otherTotal
	 * is summed, the outstanding amount of the last merged row is kept, and interest is summed too
	 * on keys outside the listed prints. The result is sorted with MessageComparator.
	 */
	private Vector mergeLines(Vector lines)
	{
		Vector finalLines = new Vector();
		Hashtable hash = new Hashtable();
		for (int i = 0; i < lines.size(); i++)
		{
			com.as.common.messages.MessageRow line = (com.as.common.messages.MessageRow)((com.as.common.messages.MessageRow)lines.elementAt(i)).clone();
			// Except on the listed prints, interest is recomputed for each row from its
			// outstanding amount and days.
			if ((this.reportKey == null) || (((this.reportKey != null) && (!this.reportKey.equals("Account_Print_41"))) && (!this.reportKey.equals("Taxes_Print_42")) && (!this.reportKey.equals("Taxes_Print_43")) && (!this.reportKey.equals("sale_Adj_Taxes_H_QTY")) && (!this.reportKey.equals("sale_WithOutAdj_Print")) && (!this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) && (!this.reportKey.equals("sale_Adj_Print_GR")) && (!this.reportKey.equals("sale_Adj_Nett_Print_GR")) && (!this.reportKey.equals("Agency_Print_48")) && (!this.reportKey.equals("sale_Adj_PrintWithComBal")) && (!this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) && (!this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
				line.setInterestAmount(calcInterest(line));
			}
			// A null invoice number becomes empty text before grouping; group keys must not be
			// null, because Hashtable rejects null keys.
			line.setInvoiceNo(line.getInvoiceNo() == null ? "" : line.getInvoiceNo());
			if (hash.get(line.getGroupKey()) == null)
			{
				hash.put(line.getGroupKey(), line);
			}
			else
			{
				com.as.common.messages.MessageRow oline = (com.as.common.messages.MessageRow)hash.get(line.getGroupKey());
				oline.setOtherTotal(this.amounts.nullToZero(oline.getOtherTotal()).add(this.amounts.nullToZero(line.getOtherTotal())));
				BigDecimal grossTotal = AdcNumberFormatter.getDefault().setAmount(line.getOutstanding());
				oline.setOutstanding(grossTotal);
				if (((this.reportKey == null) || (((this.reportKey == null) || (!this.reportKey.equals("Account_Print_41"))) && ((this.reportKey == null) || (!this.reportKey.equals("Taxes_Print_42"))) && ((this.reportKey == null) || (!this.reportKey.equals("Taxes_Print_43"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_WithOutAdj_Print"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Print_GR"))) && ((this.reportKey == null) || (!this.reportKey.equals("Agency_Print_48"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Nett_Print_GR"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_PrintWithComBal"))) && ((this.reportKey == null) || (!this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))))
				{
					oline.setInterestAmount(this.amounts.nullToZero(oline.getInterestAmount()).add(line.getInterestAmount()));
				}
			}
		}
		Enumeration en = hash.elements();
		while (en.hasMoreElements())
		{
			finalLines.add((com.as.common.messages.MessageRow)en.nextElement());
		}
		
		if (!finalLines.isEmpty()) {
			Collections.sort(finalLines, new MessageComparator(this));
		}
		return finalLines;
	}
	
	
	/**
	 * Sorts the ledger-wise agency print by reference text, builds the data source (merged rows
	 * when consolidated), picks the template and title, adds the company and setting parameters,
	 * then fills the report and opens the viewer. showOverdueOnly matters only when consolidated.
	 */
	private void showReport(boolean showOverdueOnly)
	{
		try
		{
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				Collections.sort(this.outputLines, (object1, object2) -> ((com.as.common.messages.MessageRow) object1).getReferenceText().compareTo(((com.as.common.messages.MessageRow) object2).getReferenceText()));
			}
			StatementDataSource2 datasource = null;
			if (this.consolidated) {
				datasource = new StatementDataSource2(this, mergeLines(this.outputLines));
			} else {
				datasource = new StatementDataSource2(this, this.outputLines);
			}
			
			net.sf.jasperreports.engine.JasperReport report = null;
			if (this.consolidated)
			{
				if (showOverdueOnly) {
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/ConsolidateTotalOverdueReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate  Total Over Due Interest Calculation }");
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Account_Print_41")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_PrintWithComBal")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleComBal.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H_ComBal_summary.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleWithoutSummary.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_Print")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentSaleReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentWithDisc.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Taxes_Print_42")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Sale Adjustment Taxes (H) Agency}");
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Taxes_Print_43")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxesReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Sale Adjustment Taxes Vertical}");
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Taxes_H_QTY")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjSaleTaxes_Disc.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Sale Adjustment Taxes (H) Agency}");
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Agency_Print_48")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSale_AgencyReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Sale Adjustment Taxes (H)}");
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleReport_With_GR.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjSaleRep_NetAmt_With_GR.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.isCreditor(this.statement.getAccountId()));
				}
				else
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Over Due Interest Calculation }");
				}
				// A non-empty custom title from the request replaces the computed title, but only
				// in the consolidated branch.
				if ((this.customTitle != null) && (!this.customTitle.isEmpty())) {
					this.reportParams.put("title", this.customTitle);
				}
			}
			else if ((this.reportKey != null) && (this.reportKey.equals("Agency_overDue_Group_Wise")))
			{
				this.reportParams.put("title", this.statement.getTitle() + " { Agency Group Wise Sale statement }");
				report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_summry_Agent.rep"));
			}
			else if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise")))
			{
				this.reportParams.put("title", this.statement.getTitle() + " { Agency Ledger Wise statement }");
				report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/agency_ledgerWise_Print.rep"));
			}
			else
			{
				this.reportParams.put("title", this.statement.getTitle() + " { Over Due Interest Calculation }");
				report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep"));
			}
			this.reportParams.put("compname", this.services.session.getCompanyName());
			this.reportParams.put("compaddress", this.services.session.getCompanyAddress());
			this.reportParams.put("curr", this.services.session.getCompany().getCurrency());
			this.reportParams.put("Seprator", this.services.session.getSettings().getSeparator());
			this.reportParams.put("onSales", this.onSales);
			this.reportParams.put("payInfo", this.payInfo);
			this.reportParams.put("report_terms", this.services.session.getSettings().getReportTerms());
			// Fill or load failures show an error message, and no viewer opens.
			net.sf.jasperreports.engine.JasperPrint jPrint = net.sf.jasperreports.engine.JasperFillManager.fillReport(report, this.reportParams, datasource);
			com.as.report.ReportViewer window = new com.as.report.ReportViewer(jPrint);
			if (this.consolidated) {
				window.setTitle("Consolidate Adjustment Report");
			} else {
				window.setTitle("Adjustment Report");
			}
			window.setVisible(true);
		}
		catch (net.sf.jasperreports.engine.JRException e)
		{
			e.printStackTrace();
			MessageDialogs.showError(null, "Error in print compilation");
		}
	}
	
	/** calcInterest under the name StatementDataSource2 calls it by. */
	BigDecimal computeInterest(com.as.common.messages.MessageRow line) {
		return calcInterest(line);
	}

	/**
	 * Interest for one row. With an account of its own, the debit rate applies to a non-negative
	 * outstanding amount that has positive days, and the credit rate applies otherwise; the final
	 * flag is whether the credit rate is positive. Failing that, the statement account is used,
	 * but only when its credit rate is positive. Otherwise the interest is zero.
	 */
	private BigDecimal calcInterest(com.as.common.messages.MessageRow line)
	{
		if (line.getAccountId() > 0L)
		{
			com.as.common.messages.LedgerAccount rat = this.services.getAccount(line.getAccountId());
			return this.amounts.calcInterest(line.getOutstanding(), (ValueFormatter.compareAmounts(line.getOutstanding(), BigDecimal.ZERO) != -1) && (line.getDays() > 0L) ? rat.getDebitInterestRate() : rat.getCreditInterestRate(), line.getDays(), ValueFormatter.compareAmounts(rat.getCreditInterestRate(), BigDecimal.ZERO) > 0);
		}
		if (this.statement.getAccountId() > 0L)
		{
			com.as.common.messages.LedgerAccount rat = this.services.getAccount(this.statement.getAccountId());
			if (ValueFormatter.compareAmounts(rat.getCreditInterestRate(), BigDecimal.ZERO) == 1) {
				return this.amounts.calcInterest(line.getOutstanding(), ValueFormatter.compareAmounts(line.getOutstanding(), BigDecimal.ZERO) != -1 ? rat.getDebitInterestRate() : rat.getCreditInterestRate(), line.getDays(), true);
			}
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Looks up the rate entries for accountId and starts from the group of the ledger. Each group
	 * level scans every entry, so the last match in the vector wins. It returns null when the
	 * ledger is missing, the entries are empty or absent, or the walk reaches a missing group or
	 * one whose primary group id is 10.
	 */
	private com.as.common.messages.RateEntry findTaxRate(long ledgerId, long accountId)
	{
		Vector vec = this.services.session.getEntries(accountId);
		com.as.common.messages.RateEntry rate = null;
		com.as.common.messages.LedgerAccount ledger = this.services.getLedger(ledgerId);
		if (ledger != null)
		{
			com.as.common.messages.AccountGroup group = this.services.getGroup(ledger.getGroupId());
			if ((vec != null) && (vec.size() > 0) && (group != null))
			{
				// Walk up the group hierarchy until a matching rate is found
				while ((rate == null) && (group != null) && (group.getPrimaryGroupId() != 10L))
				{
					for (int i = 0; i < vec.size(); i++)
					{
						com.as.common.messages.RateEntry tempRate = (com.as.common.messages.RateEntry)vec.elementAt(i);
						if ((accountId == tempRate.getAccountId()) && (tempRate.getGroupId() == group.getId())) {
							rate = tempRate;
						}
					}
					if (rate == null) {
						group = this.services.getGroup(group.getParentId());
					}
				}
			}
		}
		return rate;
	}
	
	/** The agency adjustment print under the name 004's ResponseDispatcher calls (= printFromRequest). */
	public final void print(com.as.common.messages.CityWiseReportRequest reportData)
	{
		printFromRequest(reportData);
	}

	/**
	 * Entry point for the item-detail adjustment print. The request is read from ReportCache under
	 * ITEM_DETAIL_ADJUSTMENTS, and that cache entry is cleared when done, even if no lines were
	 * built. A missing or empty cache entry, or a null first element, stops with an error.
	 */
	public final void printFromRequest(com.as.common.messages.CityWiseReportRequest reportData)
	{
		// The flag message becomes the custom title; only requests of type ITEM_DETAIL_ADJUSTMENT
		// are processed, and any other type does nothing.
		this.customTitle = reportData.getFlagMessage();
		if ((reportData.getRequestType() != null) && (reportData.getRequestType().equals("ITEM_DETAIL_ADJUSTMENT")))
		{
			Vector reportRequest = com.as.client.asui.common.ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS");
			com.as.common.messages.CityWiseReportRequest rep =
				(reportRequest == null || reportRequest.isEmpty()) ? null : (com.as.common.messages.CityWiseReportRequest) reportRequest.elementAt(0);
			if (rep == null)
			{
				com.as.client.asui.common.MessageDialogs.showError(null, "Error in print compilation");
				return;
			}
			// Each cached entry with a nonzero rid gets the request's BillAdjustment items,
			// matched by sale rid into one list and by invoice rid into another. setAdjustments is
			// called on every match, so the entry ends with whichever list matched last.
			Vector<LedgerEntry2> adjList = rep.getData();
			adjList.forEach(adj -> {
				Vector invoice = new Vector();
				Vector voucher = new Vector();
				Vector adjList1 = com.app.lib.utility.ReflectHelper.filterInstances(reportData.getData(), com.as.common.BillAdjustment.class).collect(java.util.stream.Collectors.toCollection(Vector::new));
				adjList1.forEach(adj1 -> {
					BillAdjustment tmpAdj = (BillAdjustment) adj1;
					if (adj.getRid() != 0L) {
						if (adj.getRid() == tmpAdj.getSaleRid()) {
							invoice.add((BillAdjustment) tmpAdj);
							adj.setAdjustments(invoice);
						} else if (adj.getRid() == tmpAdj.getInvoiceRid()) {
							voucher.add((BillAdjustment) tmpAdj);
							adj.setAdjustments(voucher);
						}
					}
				});
			});
			// msg_key "sale_Adj_Print_Agency" selects 48, any other value selects 42, and a null
			// msg_key leaves 0.
			int reportID = 0;
			if(reportData.getMsg_key() != null) {
				switch(reportData.getMsg_key()) {
				case "sale_Adj_Print_Agency" :
					reportID = 48;
					break;
				default:
					reportID = 42;
				}
		
			}
			// The agency print copies the request's tax details onto the cached request, and these
			// are matched to the lines further down.
			if (reportID == 48) {
				rep.setTaxDetails(reportData.getTaxDetails());
			}
			int repId = reportID;
			
			Vector<InvoiceLine> lineList = new Vector();
			Vector vouchList = new Vector();
			BigDecimal unconciledAmt = BigDecimal.ZERO;
			
			
			// Title text: "Statement of account from <from> to <to> for <account name>", with an
			// empty name when the account id is not positive.
			String forAccount = "Statement of account from " + com.as.common.utils.AppHelper.formatDate(rep.getFromDate()) + " to " + com.as.common.utils.AppHelper.formatDate(rep.getToDate()) + " for "
					+ (rep.getAccountId() > 0 ? this.services.getAccount(rep.getAccountId()).getName() : "");

			if (repId == 49) {
				AccountStatementPrinter2 printer = new AccountStatementPrinter2();
				printer.printStatement(rep.getData(), true, true, "Trader_Print_ITEM_WISE", forAccount,
						null);
				com.as.client.asui.common.ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
				return;
			}
			Vector entries = rep.getData();
			
			// Entries with invoice lines contribute those lines, stamped with the entry's voucher
			// number, kind, date and ids; entries without lines contribute one synthesized line
			// each.
			for (int recordId = 0; recordId < entries.size(); recordId++) {
				LedgerEntry2 castedRecord = (LedgerEntry2) entries.elementAt(recordId);
				if ((castedRecord.getInvoiceLines() != null) && (castedRecord.getInvoiceLines().size() > 0)) {
					for (int entrId = 0; entrId < castedRecord.getInvoiceLines().size(); entrId++) {

						InvoiceLine line = (InvoiceLine) castedRecord.getInvoiceLines().elementAt(entrId);
						line.setInvoiceNo(castedRecord.getVoucherNo());
						if ((repId == 41 || repId == 48 || repId == 45 || repId == 47 || 
								repId == 49 || repId == 50 || repId == 53 || repId == 61)) {
							line.setRid(castedRecord.getRid());
						}
						line.setEntryKind(castedRecord.getEntryType());
						line.setAccountId(castedRecord.getLinkedAccountId());
						line.setCatalogId(castedRecord.getCatalogId());
						line.setInvoiceDate((Date) castedRecord.getDate());
						// This second setAccountId replaces the linked account id set just before
						// it, so the line ends up with the entry's account id.
						line.setAccountId(castedRecord.getAccountId());
						line.setTradeDiscount(castedRecord.getTradeDiscount());
						line.setAdjustmentAmount(castedRecord.getDiscountValue());
						line.setMatchItem(castedRecord.getMatchItem());
						// Unit and narration text are filled only when the session settings enable
						// them, and are empty otherwise.
						line.setUnitText(this.services.session.getSettings().isShowUnits()
								? this.amounts.formatUnits(castedRecord.getPackQuantity(), castedRecord.getPackUnit(), castedRecord.getLooseQuantity()) : "");
						line.setNarration(this.services.session.getSettings().isShowNarration() ? castedRecord.getNarration() : "");

						if (castedRecord.getServiceFlag() == 1) {
							line.setServiceType("SR");
						}

						// Voucher-level amounts go on the first line only, so that debit, credit,
						// deductions, adjustments and packing are counted once per voucher.
						if (entrId == 0) {
							
							if ((repId == 47) || (repId == 61)) {
								line.setMsg_key(AdcNumberFormatter.getDefault().setAmount(castedRecord.getBalanceAmount()).toString());
							}
							
							line.setDebitAmount(castedRecord.getDebitAmount());

							line.setCreditAmount(castedRecord.getCreditAmount());

							// The deduction is the entry's deduction plus its extra deduction,
							// with nulls treated as zero.
							line.setDeduction(ValueFormatter.nullToZero(castedRecord.getDeduction()).add(ValueFormatter.nullToZero(castedRecord.getExtraDeduction())));

							if (AppHelper.isDetailedTaxMode()) {
								line.setSpecialDiscount(castedRecord.getSpecialDiscount());
								line.setTradeDiscount(castedRecord.getExtraTradeDiscount());
								line.setExtraDeduction(castedRecord.getExtraDeduction());
							}

							if (((castedRecord.getAdjustments() != null) && (castedRecord.getAdjustments().size() > 0))) {
								applyTaxAdjustments(castedRecord.getAdjustments(), line, repId);
							}
							if ((repId == 48)) {
								line.setPackingCharges(ValueFormatter.nullToZero(castedRecord.getBalanceAmount()));
							}

						}
						lineList.add(line);
					}
				} else {
					InvoiceLine line = new InvoiceLine();
					line.setInvoiceDate(ValueFormatter.toSqlDate(castedRecord.getDate()));
					
					// Entries whose type is null or "B", or whose source is "Opening", become
					// "Opng" lines of type B; the entry itself is changed too.
					if (((castedRecord.getEntryType() != null) && ((castedRecord.getEntryType() == null || !castedRecord.getEntryType().equals("B"))))
							&& (castedRecord.getEntrySource() == null || !castedRecord.getEntrySource().equals("Opening"))) {
						line.setInvoiceNo(castedRecord.getVoucherNo());
					} else {
						castedRecord.setEntryType("B");
						line.setInvoiceNo("Opng");
					}
					// A null voucher number falls back to the voucher id as text.
					if (line.getInvoiceNo() == null) {
						line.setInvoiceNo(castedRecord.getVoucherId() + "");
					}
					line.setEntryKind(castedRecord.getEntryType());
					line.setCaseText(castedRecord.getNarration());
					line.setAccountId(castedRecord.getPartyAccountId());
					// The balance is signed: the debit when compareAmounts ranks it above null,
					// and otherwise the credit made negative, so a credit of 80 gives −80.
					line.setBalance(ValueFormatter.compareAmounts(ValueFormatter.nullToZero(castedRecord.getDebitAmount()), null) == 1
							? ValueFormatter.nullToZero(castedRecord.getDebitAmount())
							: ValueFormatter.nullToZero(castedRecord.getCreditAmount()).abs().negate());
					line.setDeduction(castedRecord.getDeduction());
					line.setNarration(this.services.session.getSettings().isShowNarration() ? castedRecord.getNarration() : "");
					line.setDebitAmount(castedRecord.getDebitAmount());
					line.setCreditAmount(castedRecord.getCreditAmount());
					if (repId == 47 || (repId == 61 && (castedRecord.getEntryType() != null && castedRecord.getEntryType().equals("R")))) {
						line.setAdjustmentAmount(castedRecord.getCommunityBalance());
					}
					
					// Lines with a positive debit or credit whose narration is "Opening Balance"
					// or "Balance at the end of previous statement" are also turned into openings
					// with catalog 0 and the entry's account id; every synthesized line is added
					// either way.
					if (((ValueFormatter.nullToZero(castedRecord.getDebitAmount()).doubleValue() > 0.00)
							|| (ValueFormatter.nullToZero(castedRecord.getCreditAmount()).doubleValue() > 0.00))
							&& (castedRecord.getNarration() != null) && (castedRecord.getNarration().equalsIgnoreCase("Opening Balance")
									|| castedRecord.getNarration().equalsIgnoreCase("Balance at the end of previous statement"))) {
						line.setInvoiceNo("Opng");
						line.setCatalogId(0);
						line.setAccountId(castedRecord.getAccountId());
						lineList.add(line);
					} else {
						lineList.add(line);
					}
					
				}
			}
			// With no lines built the report is skipped, but the cache entry is still removed
			// below.
			if ((lineList.size() > 0) || (vouchList.size() > 0)) {
				com.as.common.messages.StatementData stmt = new com.as.common.messages.StatementData();
				stmt.setTitle(forAccount);
				// The statement starts at the truncated from-date, or at today when that is null
				// (see below); day counts are measured against it.
				stmt.setFy_from_date(ValueFormatter.truncateDate(rep.getFromDate()));
				stmt.setAccountId(rep.getAccountId());
				stmt.setLines(lineList);

				if (vouchList.size() > 1) {
					Collections.sort(vouchList, new VoucherDateComparator2(this));
				}

				// Report id to reportKey mapping; 48 and any id not named in the switch fall to
				// Agency_Print_48.
				if (repId == 41 || repId == 48 || repId == 45 || repId == 47 || repId == 50|| repId == 53
						|| repId == 54 || repId == 57 || repId == 59 ||  repId == 61)
				{
					
					
					switch(repId) {
					case 41:
						reportKey = "Account_Print_41";
						break;
					case 45:
						reportKey = "sale_WithOutAdj_Print";
						break;
					case 47:
						reportKey = "sale_Adj_PrintWithComBal";
						break;
					case 50 :
						reportKey = "sale_WithOutAdj_WITH_DISC_Print";
						break;
					case 53 :
						reportKey = "sale_Adj_Taxes_H_QTY";
						break;
					case 54 :
						reportKey = "sale_Adj_Print_GR";
						break;
					case 57 :
						reportKey = "sale_Adj_Nett_Print_GR";
						break;
					case 59 :
						reportKey = "Sale_Adjustment_Print_Without_Summary";
						break;
					case 61:
						reportKey = "sale_Adj_Taxes_H_CommBal_Summary";
						break;
					default :
						reportKey = "Agency_Print_48";
					}
					// Each line takes the first tax detail with the same item code whose msg_key
					// matches the line's entry kind; the return leaves the lambda for that line
					// only.
					lineList.forEach(line -> {
						if (rep.getTaxDetails() != null) {
							for (com.as.common.messages.TaxDetail det: (Vector<com.as.common.messages.TaxDetail>) (Vector) rep.getTaxDetails()) {
								if (det.getItemCode() == line.getItemCode() && ValueFormatter.sameText(line.getEntryKind(), det.getMsg_key())) {
									line.setTaxDetail(det);
									return;
								}
							}
						}
					});
				} else if (repId == 42)  {
					reportKey = "Taxes_Print_42";
				} if (repId == 60) {
					reportKey = "Taxes_Print_43";
				}

				// These fields must be set before buildStatementLines, which reads advances,
				// statement and onSales, and before showReport, which reads consolidated and
				// payInfo.
				boolean consolidate = true;
				this.advances = vouchList;
				this.unconciledAmount = unconciledAmt;
				this.consolidated = consolidate;
				this.payInfo = BillCalculator.getInstance().buildPaymentInfo(this.advances, BigDecimal.ZERO, false);
				
				this.statement = stmt;

				if (this.statement.getFy_from_date() == null) {
					this.statement.setFy_from_date(ValueFormatter.truncateDate(new java.util.Date()));
				}
				this.onSales = true;
				buildStatementLines();
				showReport(false);
			}
			// Runs whether or not a report was shown.
			com.as.client.asui.common.ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
		}
	}

	/**
	 * Routes each adjustment's signed amount (debit minus credit, so 30 and 10 give 20) by the
	 * party's group name. The tests run in order, so a name matching both "Tax" and "Freight"
	 * counts as tax. Report 49 skips the "Tax" name test, but GST groups and groups under
	 * Statutory Liabilities still count as tax for it.
	 */
	private void applyTaxAdjustments(Vector<com.as.common.BillAdjustment> adjustments, InvoiceLine line, int reportID) {
		for (int i = 0; i < adjustments.size(); i++) {
			com.as.common.BillAdjustment ba = (com.as.common.BillAdjustment) adjustments.elementAt(i);
			com.as.common.messages.LedgerAccount party = this.services.getAccount(ba.getAccountId());
			AccountGroup parenSite = AppCache2.getInstance().getGroupsByName().get("Statutory Liabilities");
			AccountGroup group = AppCache2.getInstance().getGroups().get(party.getGroupId());
			if (group.getName() != null) {
				// Tax amounts accumulate into adjustmentAmount, which buildStatementLines later
				// prints through failMessage.
				if ((reportID != 49 && group.getName().contains("Tax"))
						|| ValueFormatter.isSameGroup(party.getGroupId(), parenSite.getId()) || group.getName().contains("GST")) {
					line.setAdjustmentAmount(AdcNumberFormatter.getDefault().setAmount(line.getAdjustmentAmount())
							.add(AdcNumberFormatter.getDefault().setAmount(ba.getDebit())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.getCredit()))));
				} else if (group.getName().contains("Freight") && reportID != 49) {
					// Freight accumulates as text in oldName, which buildStatementLines reads back
					// into flagMessage.
					line.setOldName(
							this.amounts.toAmount(line.getOldName()).add(AdcNumberFormatter.getDefault().setAmount(ba.getDebit())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.getCredit()))).toString());
				} else if (group.getName().contains("Packing") && reportID != 48 && reportID != 47 && reportID != 49) {
					// Packing accumulates into packingCharges, except on reports 47, 48 and 49.
					line.setPackingCharges(AdcNumberFormatter.getDefault().setAmount(line.getPackingCharges())
							.add(AdcNumberFormatter.getDefault().setAmount(ba.getDebit())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.getCredit()))));
				} else {
					BigDecimal handled = AdcNumberFormatter.getDefault().setAmount(ba.getDebit())
							.subtract(AdcNumberFormatter.getDefault().setAmount(ba.getCredit()));
					// Reports 45, 49, 54 and 57 accumulate other amounts in msg_key, and 47 in
					// otherChargesText. The default case replaces rather than adds: a positive
					// amount goes to msg_key, and zero or a negative amount to otherChargesText.
					switch (reportID) {
					case 45:
					case 49:
					case 54:
					case 57:
						line.setMsg_key(this.amounts.toAmount(line.getMsg_key())
								.add(AdcNumberFormatter.getDefault().setAmount(handled)).toString());
						break;
					case 47:
						line.setOtherChargesText(this.amounts.toAmount(line.getOtherChargesText()).add(AdcNumberFormatter.getDefault().setAmount(handled))
								.toString());
						break;
					default:
						if (handled.doubleValue() > 0.0) {
							line.setMsg_key(AdcNumberFormatter.getDefault().setAmount(handled).toString());
						} else {
							line.setOtherChargesText(AdcNumberFormatter.getDefault().setAmount(handled).toString());
						}
					}
				}
			}
		}
	}
}
