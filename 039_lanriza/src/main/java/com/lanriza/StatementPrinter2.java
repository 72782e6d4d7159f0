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
	final ReportFacade services = ReportFacade.getInstance();
	private com.as.common.messages.StatementData statement;

	private Vector advances;
	final ValueFormatter amounts;
	private Hashtable<String, com.as.common.messages.MessageRow> linesByKey = null;
	private Vector outputLines = null;
	private HashMap reportParams = null;
	private BigDecimal unconciledAmount = null;
	private boolean onSales = true;
	private String payInfo;
	private String customTitle;
	String reportKey;
	boolean consolidated;
	private boolean groupDiscountConfirmed;

	
	public StatementPrinter2()
	{
		ReportFacade ctx = this.services;
		this.amounts = ctx.session.getMenuState();
		this.reportParams = new HashMap();
	}
	
	/**
	 * A line counts as Nett when its ledger's group name equals "Nett" or its party name contains
	 * "Nett".
	 */
	private boolean isNettLine(com.as.common.InvoiceLine line) {
		com.as.common.messages.AccountLedger ledger = this.services.c(line.a());
		com.as.common.messages.Account party = this.services.d(line.u());
		if ((ledger != null && this.services.a(ledger.a()).cM_().equals("Nett"))
				|| (party != null && party.L().contains("Nett"))) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Turns the statement's invoice lines into one row per merge key, fills the report totals,
	 * then settles advances against the rows in order. Rows are written into outputLines.
	 * linesByKey and outputLines are reused across calls and cleared first, so a second build
	 * never mixes in rows from the first.
	 */
	private void buildStatementLines()
	{
		if (this.linesByKey == null) {
			this.linesByKey = new Hashtable();
		} else {
			this.linesByKey.clear();
		}
		
		if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR"))) {
			// The question is asked once per build, not once per line. Only a dialog result of 0
			// counts as confirmation; any other answer makes the merge branch zero the group
			// discount tax below.
			this.groupDiscountConfirmed = (MessageDialogs.confirmWithStyle(this.services.session.getFrame(), "Do you want to continue with Group Discount ? ", "Confirmation") == 0);
		}
		
		for (int i = 0; i < this.statement.getLines().size(); i++)
		{
			com.as.common.InvoiceLine line = (com.as.common.InvoiceLine)this.statement.getLines().elementAt(i);
			// Only R and P lines add Q to the key. Such lines stay separate per Q value, while all
			// other lines with the same C, D, H and u merge into one row.
			String postfix = (line.S() != null) && ((line.S().equals("R")) || (line.S().equals("P"))) ? line.Q() : "";
			// Lines with the same key are merged into one row
			String key = line.C() + "{" + line.D() + "{" + line.H() + "{" + line.u() + postfix;
			if (this.linesByKey.get(key) == null)
			{
				com.as.common.messages.MessageRow newline = new com.as.common.messages.MessageRow();
				newline.a(line.C());
				newline.a(line.D());
				newline.a(line.H());
				newline.d(key);
				if (this.onSales)
				{
					newline.b(line.y());
				}
				else
				{
					newline.b(this.amounts.a(line.o(), null, line.u()) + (((line.w() == null) || (line.w().trim().isEmpty())) ? "" : " {" + line.w().trim() + "}") + (line.Q() != null ? line.Q() : ""));
				}
				
				// A row counts as an opening carry-forward when it has no ledger (H <= 0), or when
				// the ledger's m date is before the row date. Only these rows take their amounts
				// straight from ah and m; the others take the ledger's y instead.
				if ((newline.i().equals("Opng")) && ((line.H() <= 0L) || 
					(this.services.d(line.H()).m().compareTo(newline.a()) < 0)))
				{
					line.n("B");
					newline.i(line.ah());
					newline.j(line.m());
				}
				else
				{
					newline.aI_(this.services.d(line.H()) != null ? this.services.d(line.H()).y() : 0L);
				}
				// The due date is C plus n days. For example, C on the 1st with n = 30 gives a due
				// date on the 31st.
				newline.c(ClientUtils.a(line.C(), new Integer(newline.n() + "").intValue(), "D"));
				newline.c(ValueFormatter.a(newline.p(), this.statement.getFy_from_date()));
				if ((!newline.i().equals("Opng")) || (line.W() != 11))
				{
					newline.g(this.amounts.b(line.I()).multiply(AdcNumberFormatter.getDefault().setAmount(line.J())));
				}
				
				BigDecimal taxamount = BigDecimal.ZERO;
				if (line.S().equals("I"))
				{
					newline.c(BillCalculator.formatRate(line.aa().l()) + BillCalculator.formatRate(line.aa().h()));
					taxamount = this.amounts.b(line.aa(), this.amounts.b(line.I()).multiply(this.amounts.b(line.J()))).negate();
				}
				else
				{
					newline.c(BillCalculator.formatRate(line.aa().m()) + BillCalculator.formatRate(line.aa().i()));
					taxamount = this.amounts.a(line.aa(), this.amounts.b(line.I()).multiply(this.amounts.b(line.J()))).negate();
				}
				// A nonzero tax moves the amount into the taxed columns and zeroes a(). With zero
				// tax, a() holds I × J and both tax columns are zero. The row therefore never
				// carries the amount in both places.
				if (ValueFormatter.a(taxamount, null) != 0) {
					newline.c(taxamount);
					newline.b(newline.j());
					newline.a(BigDecimal.ZERO);
				} else {
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.I());
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.J());
					newline.a(temp1.multiply(temp2));
					newline.c(BigDecimal.ZERO);
					newline.b(BigDecimal.ZERO);
				}
				// Row balance = a + c + e − d. The same formula is recomputed after every merge so
				// the balance stays consistent with the columns.
				newline.e(newline.bL_().add(this.amounts.b(newline.c())).add(this.amounts.b(newline.e())).subtract(this.amounts.b(newline.d())));
				String str1;
				BigDecimal temp3;
				BigDecimal temp2;
				if ((this.reportKey != null) && ((this.reportKey.equals("Agency_Print_48")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))
				{
					newline.setOldName(line.S());
					if (line.S().equals("S"))
					{
						if (isNettLine(line)) {
							newline.k(AdcNumberFormatter.getDefault().setAmount(taxamount));
						} else {
							newline.c(AdcNumberFormatter.getDefault().setAmount(taxamount));
						}
					}
					if ((this.reportKey != null) && (!this.reportKey.equals("sale_Adj_Taxes_H_QTY")))
					{
						com.as.common.messages.Account party = this.services.d(line.x());
						if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) && (ValueFormatter.x(line.H()))) {
							com.as.common.messages.Account ledger = this.services.d(line.o());
							newline.b(line.y() + (ledger != null ? " { " + ledger.L() + " }" : ""));
						} else {
							newline.b(line.y() + (line.Q() != null ? " " + line.Q() : "") + " " + (((line.w() == null) || (line.w().trim().isEmpty())) ? "" : " {" + line.w().trim() + "}") + ((party != null) && (this.reportKey.equals("Agency_Print_48")) ? " { " + party.L() + " } " : "") + ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")) ? this.amounts.a(line) : ""));
						}
					}
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.ah());
					newline.i(temp1);
					temp2 = AdcNumberFormatter.getDefault().setAmount(line.X());
					newline.setFailMessage(temp2.toString());
					temp3 = AdcNumberFormatter.getDefault().setAmount(line.n());
					newline.setUserName(temp3.toString());
					str1 = this.amounts.b(line.getOldName()).toString();
					newline.setFlagMessage(str1);
					BigDecimal temp02 = this.amounts.b(line.getMsg_key());
					newline.d(temp02);
					
					temp2 = AdcNumberFormatter.getDefault().setAmount(line.I());
					newline.h(temp2);
					if ((line.ag() != null) && (line.ag().equals("SR"))) {
						newline.setModuleName("SR");
						temp3 = AdcNumberFormatter.getDefault().setAmount(newline.j()).negate();
						newline.g(temp3);
					}
					if(line.S().equals("I")) {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.I()).negate();
						line.e(temp3);
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.I()).multiply(AdcNumberFormatter.getDefault().setAmount(line.J()));
						newline.g(temp3);
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.I()).abs();
						newline.h(temp3);
					} else if (line.W() != 11) {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.m());
						temp02 = temp3.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
						newline.j(AdcNumberFormatter.getDefault().setAmount(temp02));
					} else {
						temp3 = AdcNumberFormatter.getDefault().setAmount(line.m());
						newline.j(AdcNumberFormatter.getDefault().setAmount(temp3));
					}
					
					if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR")))
					{
						newline.setBackgroundTask(isNettLine(line));
						if ((line.ag() != null) && (line.ag().equals("SR"))) {
							newline.e(this.amounts.b("0"));
						} else if (newline.isBackgroundTask()) {
							BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(line.I()).multiply(AdcNumberFormatter.getDefault().setAmount(line.J()));
							newline.e(AdcNumberFormatter.getDefault().setAmount(amt));
							newline.g(this.amounts.b("0"));
						}  else {
							newline.e(this.amounts.b("0"));
						}
					} else {
						String temp04 = this.amounts.b(line.h()).toString();
						newline.setMsg_key(temp04);
						temp2 = AdcNumberFormatter.getDefault().setAmount(newline.u());
						newline.e(temp2);
					} 
					
					if ((this.reportKey.equals("Taxes_Print_42")) || 
						(this.reportKey.equals("Taxes_Print_43")) || 
						(this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || 
						(this.reportKey.equals("sale_Adj_Taxes_H_QTY")))
					{
						if ((line.ag() != null) && (line.ag().equals("SR"))) {
							BigDecimal grossTotal = this.amounts.b(line.B()).add(this.amounts.b(line.O()));
							BigDecimal temp4;
							BigDecimal temp05 = temp4 = AdcNumberFormatter.getDefault().setAmount(grossTotal);
							if (AdcNumberFormatter.getDefault().setAmount(temp05).doubleValue() > 0) {
								newline.h(temp4.negate());
							} else {
								if (AdcNumberFormatter.getDefault().setAmount(temp4).doubleValue() < 0) {
									newline.h(temp4.abs());
								} else {
									newline.h(temp4);
								}
							}
						} else {
							BigDecimal grossTotal1 = this.amounts.b(line.B()).add(this.amounts.b(line.O()));
							temp3 = AdcNumberFormatter.getDefault().setAmount(grossTotal1);
							newline.h(temp3);
						}
					}
					
					if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || 
						(this.reportKey.equals("sale_WithOutAdj_Print")) || 
						(this.reportKey.equals("sale_Adj_Print_GR")) || 
						(this.reportKey.equals("sale_Adj_Nett_Print_GR")) || 
						(this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || 
						(this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
						(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))) && 
						(line.S().equals("B")))
					{
						if (this.amounts.b(line.ah()).doubleValue() != 0.0D) {
							temp1 = AdcNumberFormatter.getDefault().setAmount(line.ah());
							newline.g(temp1);
						} else {
							BigDecimal amt = AdcNumberFormatter.getDefault().setAmount(line.m());
							newline.g(amt);
						}
					}
				}
				else
				{
					if (line.W() == 11)
					{
						BigDecimal grossTotal2 = AdcNumberFormatter.getDefault().setAmount(line.V());
						newline.d(grossTotal2);
					}
					else
					{
						newline.d(this.amounts.b(line.B()).add(this.amounts.b(line.O())).add(this.amounts.b(line.V())));
					}
					newline.e(newline.bL_().add(newline.c()).add(this.amounts.b(newline.e())).subtract(newline.d()));
					
					newline.h(BigDecimal.ZERO);
				}
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))) && (line.S() != null) && (line.S().equals("B"))) {
					newline.h(newline.j());
					newline.g(BigDecimal.ZERO);
				}
				
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_Print_GR")) || 
					(this.reportKey.equals("sale_Adj_Nett_Print_GR")))) {
					if ((line.ag() != null) && (line.ag().equals("SR"))) {
						newline.setMsg_key(this.amounts.c(newline.getMsg_key()).add(this.amounts.b(newline.j())).toString());
						newline.g(BigDecimal.ZERO);
						newline.setModuleName("SR");
					}
					if (line.S().equals("R")) {
						BigDecimal temp6 = AdcNumberFormatter.getDefault().setAmount(line.A()).abs();
						newline.i(temp6);
					}
				}
				this.linesByKey.put(key, newline);
			}
			else
			{
				// A later line with an existing key is folded into the stored row instead of
				// creating a new one. Which columns accumulate depends on reportKey.
				com.as.common.messages.MessageRow oldLine = (com.as.common.messages.MessageRow)this.linesByKey.get(key);
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) {
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(line.I());
					oldLine.e(temp1.add(this.amounts.b(oldLine.w())).toString());
				}
				
				if ((this.reportKey != null) && 
					((this.reportKey.equals("Taxes_Print_42")) || (this.reportKey.equals("Taxes_Print_43")) || 
					(this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) && (line.S().equals("I"))) {
					BigDecimal temp3 = AdcNumberFormatter.getDefault().setAmount(line.I()).negate();
					line.e(temp3);
				}
				
				if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || (this.reportKey.equals("sale_Adj_Print_GR"))))
				{
					// The abs() makes the running amount grow in magnitude even after an SR line
					// has turned it negative. The SR branch then negates it again.
					BigDecimal temp = this.amounts.b(oldLine.j()).abs().add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(temp);
					oldLine.g(temp1);
					if ((line.ag() != null) && (line.ag().equals("SR"))) {
						oldLine.g(this.amounts.b(oldLine.j()).negate());
					}
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR"))) {
					if (isNettLine(line))
					{
						if ((line.ag() != null) && (line.ag().equals("SR"))) {
							oldLine.e(BigDecimal.ZERO);
						} else {
							BigDecimal grossTotal = this.amounts.b(oldLine.f().abs()).add(this.amounts.b(this.amounts.b(line.I()).multiply(this.amounts.b(line.J()))));
							oldLine.e(grossTotal);
						}
					}
					else
					{
						BigDecimal temp = this.amounts.b(oldLine.j()).add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J())));
						BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(temp);
						oldLine.g(temp1);
					}
				}
				else if ((this.reportKey != null) && (((this.reportKey.equals("sale_WithOutAdj_Print")) || (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")))) && ((line.ag() != null) && (line.ag().equals("SR")))) {
					BigDecimal grossTotal = this.amounts.b(oldLine.j()).abs().add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(grossTotal).negate();
					oldLine.g(temp1);
				} else {
					BigDecimal grossTotal = this.amounts.b(oldLine.j()).add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J())));
					BigDecimal temp1 = AdcNumberFormatter.getDefault().setAmount(grossTotal);
					oldLine.g(temp1);
				}
		
				// This placeholder rate text is overwritten below when a RateEntry is found for
				// the account and ledger.
				BigDecimal taxamount = line.aa().e();
				oldLine.c(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(taxamount)).toString());
				
				if (line.W() != 11)
				{
					long ledgerId  = line.H();
					long accountId = line.a();
					BigDecimal temp = this.amounts.b(line.I()).multiply(this.amounts.b(line.J()));
					BigDecimal temp1 = this.amounts.b(line.I());
					taxamount = BigDecimal.ZERO;
					// Without both an account and a ledger no rate is looked up, and taxamount
					// stays zero.
					if ((accountId > 0L) && (ledgerId > 0L))
					{
						com.as.common.messages.RateEntry rateentry = findTaxRate(accountId, ledgerId);
						if (rateentry != null) {
							// A positive l() is a percentage applied to I × J. For example, 18
							// becomes 0.180000 (6 places, HALF_UP), and 1000 × 0.18 gives 180.
							// Otherwise m() is a per-unit amount multiplied by I, and it is shown
							// in brackets.
							if (ValueFormatter.a(rateentry.getPercentage(), BigDecimal.ZERO) == 1) {
								oldLine.c(new StringBuilder().append(AdcNumberFormatter.getDefault().setAmount(rateentry.getPercentage())).toString());
								BigDecimal amt1 = rateentry.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
								taxamount = temp.multiply(amt1);
							} else {
								oldLine.c("(" + AdcNumberFormatter.getDefault().setAmount(rateentry.m()) + ")");
								taxamount = temp1.multiply(rateentry.m());
							}
						}
					}
				}
				else
				{
					taxamount = this.amounts.a(line.aa(), this.amounts.b(line.I()).multiply(this.amounts.b(line.J())));
				}
				// When group discount was declined, tax is forced to zero both before and after
				// the amounts are added, so no tax reaches the row.
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR")) && (!this.groupDiscountConfirmed)) {
					taxamount = BigDecimal.ZERO;
				}
				// Only a positive tax is added to the taxed columns. Zero or negative tax adds I ×
				// J to a() instead.
				if (ValueFormatter.a(taxamount, null) > 0)
				{
					oldLine.c(oldLine.d().add(taxamount));
					oldLine.b(oldLine.c().add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J()))));
					if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
						(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
						if (isNettLine(line)) {
							BigDecimal temp1 = this.amounts.b(oldLine.v()).add(taxamount);
							oldLine.k(temp1);
							oldLine.c(BigDecimal.ZERO);
						}
					}
					
				}
				else
				{
					oldLine.a(oldLine.bL_().add(this.amounts.b(line.I()).multiply(this.amounts.b(line.J()))));
				}
				if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Print_GR")) && (!this.groupDiscountConfirmed)) {
					oldLine.c(BigDecimal.ZERO);
				}
				// The Nett GR report keeps the e() set in its own branch, so its balance is not
				// recomputed here.
				if ((this.reportKey != null) && (!this.reportKey.equals("sale_Adj_Nett_Print_GR"))) {
					oldLine.e(oldLine.bL_().add(oldLine.c()).add(this.amounts.b(oldLine.e())).subtract(oldLine.d()));
				}
				if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || 
					(this.reportKey.equals("Agency_Print_48")) || 
					(this.reportKey.equals("sale_Adj_Print_GR")) || 
					(this.reportKey.equals("sale_Adj_Nett_Print_GR")) || 
					(this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || 
					(this.reportKey.equals("sale_WithOutAdj_Print")) || 
					(this.reportKey.equals("sale_Adj_PrintWithComBal")) || 
					(this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))
				{
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.ah());
					BigDecimal temp4 = AdcNumberFormatter.getDefault().setAmount(oldLine.s());
					oldLine.i(temp2.add(temp4));
					if (line.S().equals("I"))
					{
						if ((this.reportKey != null) && ((this.reportKey.equals("Account_Print_41")) || (this.reportKey.equals("sale_Adj_Print_GR")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR")) || (this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) || (this.reportKey.equals("sale_WithOutAdj_Print")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR"))))
						{
							BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.s());
							BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
							oldLine.i(AdcNumberFormatter.getDefault().setAmount(temp07));
						}
						else if ((line.ag() == null) || (!line.ag().equals("SR")))
						{
							BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.u());
							BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
							oldLine.j(AdcNumberFormatter.getDefault().setAmount(temp07));
						}
					}
					else
					{
						BigDecimal temp4vv = AdcNumberFormatter.getDefault().setAmount(oldLine.u());
						BigDecimal temp07 = temp4vv.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
						oldLine.j(AdcNumberFormatter.getDefault().setAmount(temp07));
					}
					if ((this.reportKey.equals("sale_Adj_PrintWithComBal")) || (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))
					{
						if (isNettLine(line)) {
							BigDecimal temp4486 = AdcNumberFormatter.getDefault().setAmount(oldLine.j());
							BigDecimal temp555 = oldLine.k();
							oldLine.h(temp4486.add(AdcNumberFormatter.getDefault().setAmount(temp555).abs()));
							oldLine.g(BigDecimal.ZERO);
						}
						if ((line.ag() != null) && (line.ag().equals("SR"))) {
							oldLine.setModuleName("SR");
							if (isNettLine(line)) {
								BigDecimal temp555 = oldLine.k();
								oldLine.h(AdcNumberFormatter.getDefault().setAmount(temp555).negate());
							} else {
								BigDecimal temp555 = oldLine.f();
								oldLine.g(AdcNumberFormatter.getDefault().setAmount(temp555).negate());
							}
						}
					} else {
						BigDecimal temp4486 = AdcNumberFormatter.getDefault().setAmount(line.I());
						BigDecimal temp555 = oldLine.k();
						oldLine.h(temp4486.add(AdcNumberFormatter.getDefault().setAmount(temp555)));
						
					}
				}
				else if((this.reportKey != null) && ((this.reportKey.equals("Taxes_Print_42")) || (this.reportKey.equals("Taxes_Print_43")) || (this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) || (this.reportKey.equals("sale_Adj_Taxes_H_QTY"))))
				{
					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(line.ah());
					
					BigDecimal temp4 = AdcNumberFormatter.getDefault().setAmount(oldLine.s());
					oldLine.i(temp2.add(temp4));
					
					BigDecimal temp4v = AdcNumberFormatter.getDefault().setAmount(oldLine.u());
					BigDecimal temp07 = temp4v.subtract(AdcNumberFormatter.getDefault().setAmount(taxamount));
					oldLine.j(AdcNumberFormatter.getDefault().setAmount(temp07));
					
					taxamount = oldLine.k();
					taxamount = taxamount.add(this.amounts.b(line.B()).add(this.amounts.b(line.O())));
					oldLine.h(AdcNumberFormatter.getDefault().setAmount(taxamount));
				}
				else
				{
					oldLine.d(oldLine.e().add(this.amounts.b(line.B()).add(this.amounts.b(line.O())).add(this.amounts.b(line.V()))));
					oldLine.e(oldLine.bL_().add(oldLine.c()).add(this.amounts.b(oldLine.e())).subtract(oldLine.d()));
				}
				// For GR reports, SR lines accumulate into msg_key as a negative magnitude, and
				// the row's g is cleared. For example, a stored −100 plus an SR line of 50 gives
				// −150.
				if ((this.reportKey != null) && ((this.reportKey.equals("sale_Adj_Print_GR")) || (this.reportKey.equals("sale_Adj_Nett_Print_GR"))) && 
					((line.ag() != null) && (line.ag().equals("SR")))) {
					BigDecimal abs = this.amounts.c(oldLine.getMsg_key()).abs();
					BigDecimal temp2 = this.amounts.b(line.I()).multiply(AdcNumberFormatter.getDefault().setAmount(line.J()));
					BigDecimal temp4 = abs.add(this.amounts.b(temp2).abs());
					oldLine.setMsg_key(this.amounts.b(temp4).negate().toString());
					oldLine.g(BigDecimal.ZERO);
					oldLine.setModuleName("SR");
				}
			}
		}
		if (this.outputLines == null) {
			this.outputLines = new Vector();
		} else {
			this.outputLines.clear();
		}
		Vector valuelines = new Vector();
		// Hashtable enumeration order is unspecified, so the rows are sorted with
		// MessageComparator before output.
		Enumeration e = this.linesByKey.elements();
		
		BigDecimal total1 = BigDecimal.ZERO;
		BigDecimal total2 = BigDecimal.ZERO;
		BigDecimal total3 = BigDecimal.ZERO;
		BigDecimal total4 = BigDecimal.ZERO;
		BigDecimal total5 = BigDecimal.ZERO;
		
		while (e.hasMoreElements())
		{
			com.as.common.messages.MessageRow msg = (com.as.common.messages.MessageRow)e.nextElement();
			BigDecimal temp = msg.bL_();
			total1 = total1.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.c();
			total2 = total2.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.d();
			total3 = total3.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.e();
			total4 = total4.add(AdcNumberFormatter.getDefault().setAmount(temp));
			temp = msg.f();
			total5 = total5.add(AdcNumberFormatter.getDefault().setAmount(temp));
			// Rows whose old name is J or G also add u − s to the others total.
			if (StringUtils.equalsAny(msg.getOldName(), new String[] { "J", "G" })) {
				temp = AdcNumberFormatter.getDefault().setAmount(msg.u());
				temp = temp.subtract(AdcNumberFormatter.getDefault().setAmount(msg.s()));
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
		// Balance = nettotal + lesstotal + otherstotal − discamt. For example, 1000 + 50 + 20 − 30
		// gives 1040.
		BigDecimal temp2 = this.amounts.b(total1).add(this.amounts.b(total2)).add(this.amounts.b(total4)).subtract(this.amounts.b(total3));
		temp2 = AdcNumberFormatter.getDefault().setAmount(temp2);
		this.reportParams.put("Balance", temp2);
		if (valuelines.size() > 1) {
			Collections.sort(valuelines, new MessageComparator(this));
		}
		// Move a copy of the first opening line to the top
		Enumeration ee = valuelines.elements();
		while (ee.hasMoreElements())
		{
			com.as.common.messages.MessageRow temp = (com.as.common.messages.MessageRow)ee.nextElement();
			if (temp.i().equals("Opng"))
			{
				com.as.common.messages.MessageRow copy = (com.as.common.messages.MessageRow)ClientUtils.a(temp);
				if (valuelines.remove(temp))
				{
					valuelines.add(0, copy);
					break;
				}
			}
		}
		
		// refundVoucher carries the part of an advance that is still unallocated after a row. It
		// is applied to the next rows before any new advance is taken from the head of the
		// advances list.
		com.as.common.InvoiceLine refundVoucher = null;
		for (int i = 0; i < valuelines.size(); i++)
		{
			com.as.common.messages.MessageRow messagerr = (com.as.common.messages.MessageRow)valuelines.elementAt(i);
			messagerr.f(messagerr.f());
			if ((messagerr.i().equals("Opng")) && ((messagerr.h() <= 0L) || (this.services.d(messagerr.h()).m().compareTo(messagerr.a()) < 0)))
			{
				if (messagerr.h() > 0L)
				{
					messagerr.d(BillCalculator.calcDueDays(this.statement.dw_(), ClientUtils.addPeriod(messagerr.a(), ValueFormatter.parseAmount(this.services.d(messagerr.h()).y() + "").negate().intValue(), "D"), this.statement.getFy_from_date(), messagerr.g()));
				}
			}
			else {
				messagerr.d(BillCalculator.calcDueDays(this.statement.dw_(), messagerr.a(), this.statement.getFy_from_date(), messagerr.g()));
			}
			// The row is added before allocation because allocateAdvance reads
			// outputLines.lastElement(), which fails on an empty list.
			this.outputLines.add(messagerr.clone());
			if (refundVoucher != null)
			{
				BigDecimal advanceRemaining = allocateAdvance(messagerr, refundVoucher);
				if (ValueFormatter.a(advanceRemaining, null) == 1)
				{
					refundVoucher.c(advanceRemaining);
				}
				else
				{
					refundVoucher = null;
				}
			}
			if (refundVoucher == null) {
				if (this.advances.size() > 0)
				{
					// Advances are consumed from the front. An advance that is fully used up is
					// removed; one with something left becomes refundVoucher, and it is also
					// removed from the list so it is never applied twice.
					while (0 < this.advances.size())
					{
						com.as.common.InvoiceLine advanceLine = (com.as.common.InvoiceLine)this.advances.elementAt(0);
						BigDecimal advanceRemaining = allocateAdvance(messagerr, advanceLine);
						if (ValueFormatter.a(advanceRemaining, BigDecimal.ZERO) == 1)
						{
							refundVoucher = (com.as.common.InvoiceLine)advanceLine.clone();
							refundVoucher.c(advanceRemaining);
							this.advances.removeElementAt(0);
							break;
						}
						this.advances.removeElementAt(0);
					}
				}
			}
		}
		// A remainder left after the last row is printed as a separate advance line with its sign
		// flipped.
		if (refundVoucher != null)
		{
			refundVoucher.c(refundVoucher.A().negate());
			addAdvanceLine(refundVoucher);
		}
		// Advances never reached by any row are printed unchanged after all rows.
		for (int i = 0; i < this.advances.size(); i++)
		{
			addAdvanceLine((com.as.common.InvoiceLine)this.advances.elementAt(i));
		}
	}
	
	/**
	 * Prints an advance as its own row, using negated A as the h amount. Consolidated output uses
	 * C as the date.
	 */
	private void addAdvanceLine(com.as.common.InvoiceLine line)
	{
		com.as.common.messages.MessageRow messagerr = new com.as.common.messages.MessageRow();
		messagerr.b(this.onSales ? "Advance Received" : "Advance Given");
		messagerr.b(line.C());
		messagerr.f(line.A());
		messagerr.h(line.A().negate());
		messagerr.d(BillCalculator.calcDueDays(this.statement.dw_(), messagerr.m(), this.statement.getFy_from_date(), messagerr.k()));
		if (this.consolidated)
		{
			messagerr.a(line.C());
			messagerr.d(messagerr.l());
		}
		if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise")))
		{
			messagerr.setOldName(line.y());
			messagerr.a(line.D());
		}
		this.outputLines.add(messagerr);
	}
	
	/**
	 * Applies one advance to a row and returns the part of the advance still unallocated. If the
	 * advance is smaller than the row amount g, the row keeps the difference and 0 is returned
	 * (advance 200, row 300 leaves 100 on the row). Otherwise the row is fully settled and the
	 * excess is returned (advance 500, row 300 returns 200). Each call appends a clone of the row
	 * to outputLines.
	 */
	private BigDecimal allocateAdvance(com.as.common.messages.MessageRow messageRow, com.as.common.InvoiceLine line)
	{
		BigDecimal allocatedAmount = line.A().abs();
		com.as.common.messages.MessageRow lastMessageRow = (com.as.common.messages.MessageRow)this.outputLines.lastElement();
		// Shifts the last printed row's q by the number of days from the first-year start to the
		// advance date.
		lastMessageRow.d(lastMessageRow.q() - ValueFormatter.a(line.C(), this.statement.getFy_from_date()));
		if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
			messageRow.setOldName(line.y());
		}
		if (ValueFormatter.a(allocatedAmount, messageRow.g()) == -1)
		{
			messageRow.h(allocatedAmount);
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				messageRow.e(BigDecimal.ZERO);
			}
			messageRow.f(messageRow.g().subtract(allocatedAmount));
			messageRow.b(line.C());
			// The settlement date is whichever is later: the advance date or the last printed
			// row's p date.
			if (line.C().compareTo(lastMessageRow.p()) == 1) {
				messageRow.d(ValueFormatter.a(line.C(), this.statement.getFy_from_date()));
			} else {
				messageRow.d(ValueFormatter.a(lastMessageRow.p(), this.statement.getFy_from_date()));
			}
			messageRow.a(line.D());
			messageRow.b(line.z());
			allocatedAmount = BigDecimal.ZERO;
			this.outputLines.add(messageRow.clone());
			
		}
		else
		{
			messageRow.a(line.D());
			messageRow.b(line.z());
			messageRow.h(messageRow.g());
			messageRow.b(line.C());
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				messageRow.e(BigDecimal.ZERO);
			}
			if (line.C().compareTo(lastMessageRow.p()) == 1) {
				messageRow.d(ValueFormatter.a(line.C(), this.statement.getFy_from_date()));
			} else {
				messageRow.d(ValueFormatter.a(lastMessageRow.p(), this.statement.getFy_from_date()));
			}
			allocatedAmount = allocatedAmount.subtract(messageRow.g());
			messageRow.f(BigDecimal.ZERO);
			this.outputLines.add(messageRow.clone());
		}
		return allocatedAmount;
	}
	
	/**
	 * Merges rows with the same t() key and returns them sorted. Interest is recalculated only for
	 * report keys outside the listed set. When duplicates merge, k is summed, but f takes the g of
	 * the later duplicate.
	 */
	private Vector mergeLines(Vector lines)
	{
		Vector finalLines = new Vector();
		Hashtable hash = new Hashtable();
		for (int i = 0; i < lines.size(); i++)
		{
			com.as.common.messages.MessageRow line = (com.as.common.messages.MessageRow)((com.as.common.messages.MessageRow)lines.elementAt(i)).clone();
			if ((this.reportKey == null) || (((this.reportKey != null) && (!this.reportKey.equals("Account_Print_41"))) && (!this.reportKey.equals("Taxes_Print_42")) && (!this.reportKey.equals("Taxes_Print_43")) && (!this.reportKey.equals("sale_Adj_Taxes_H_QTY")) && (!this.reportKey.equals("sale_WithOutAdj_Print")) && (!this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")) && (!this.reportKey.equals("sale_Adj_Print_GR")) && (!this.reportKey.equals("sale_Adj_Nett_Print_GR")) && (!this.reportKey.equals("Agency_Print_48")) && (!this.reportKey.equals("sale_Adj_PrintWithComBal")) && (!this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")) && (!this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))) {
				line.i(calcInterest(line));
			}
			line.a(line.i() == null ? "" : line.i());
			if (hash.get(line.t()) == null)
			{
				hash.put(line.t(), line);
			}
			else
			{
				com.as.common.messages.MessageRow oline = (com.as.common.messages.MessageRow)hash.get(line.t());
				oline.h(this.amounts.b(oline.k()).add(this.amounts.b(line.k())));
				BigDecimal grossTotal = AdcNumberFormatter.getDefault().setAmount(line.g());
				oline.f(grossTotal);
				if (((this.reportKey == null) || (((this.reportKey == null) || (!this.reportKey.equals("Account_Print_41"))) && ((this.reportKey == null) || (!this.reportKey.equals("Taxes_Print_42"))) && ((this.reportKey == null) || (!this.reportKey.equals("Taxes_Print_43"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Taxes_H_QTY"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_WithOutAdj_Print"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Print_GR"))) && ((this.reportKey == null) || (!this.reportKey.equals("Agency_Print_48"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_Nett_Print_GR"))) && ((this.reportKey == null) || (!this.reportKey.equals("sale_Adj_PrintWithComBal"))) && ((this.reportKey == null) || (!this.reportKey.equals("Sale_Adjustment_Print_Without_Summary"))))))
				{
					oline.i(this.amounts.b(oline.s()).add(line.s()));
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
	
	
	private void showReport(boolean showOverdueOnly)
	{
		try
		{
			if ((this.reportKey != null) && (this.reportKey.equals("Agency_Led_Wise"))) {
				// The Agency ledger-wise report is ordered by the row's l() value instead of the
				// comparator order.
				Collections.sort(this.outputLines, (object1, object2) -> ((com.as.common.messages.MessageRow) object1).l().compareTo(((com.as.common.messages.MessageRow) object2).l()));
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
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_PrintWithComBal")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleComBal.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Taxes_H_CommBal_Summary")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleTaxes_H_ComBal_summary.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("Sale_Adjustment_Print_Without_Summary")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentSaleWithoutSummary.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_Print")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentSaleReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_WithOutAdj_WITH_DISC_Print")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/WithOutAdjustmentWithDisc.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation WithOut Adjustment Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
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
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else if ((this.reportKey != null) && (this.reportKey.equals("sale_Adj_Nett_Print_GR")))
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjSaleRep_NetAmt_With_GR.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Calculation Report}");
					this.reportParams.put("isCreditor", ValueFormatter.n(this.statement.dw_()));
				}
				else
				{
					report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AdjustmentReport.rep"));
					this.reportParams.put("title", this.statement.getTitle() + " {Consolidate Over Due Interest Calculation }");
				}
				// A non-empty custom title from the request replaces whatever title the chosen
				// layout set. This applies to consolidated output only.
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
			// Fill or load failures only print a stack trace, and no viewer opens.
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
		}
	}
	
	/**
	 * The row's own ledger rate is used when there is one. Rate E applies only when the amount is
	 * non-negative and q > 0; otherwise rate c applies. Without a ledger, the statement account is
	 * used, but only if its c rate is positive. Otherwise the interest is zero.
	 */
	/** calcInterest under the name StatementDataSource2 calls it by. */
	BigDecimal computeInterest(com.as.common.messages.MessageRow line) {
		return calcInterest(line);
	}

	private BigDecimal calcInterest(com.as.common.messages.MessageRow line)
	{
		if (line.h() > 0L)
		{
			com.as.common.messages.Account rat = this.services.d(line.h());
			return this.amounts.a(line.g(), (ValueFormatter.a(line.g(), BigDecimal.ZERO) != -1) && (line.q() > 0L) ? rat.E() : rat.c(), line.q(), ValueFormatter.a(rat.c(), BigDecimal.ZERO) > 0);
		}
		if (this.statement.dw_() > 0L)
		{
			com.as.common.messages.Account rat = this.services.d(this.statement.dw_());
			if (ValueFormatter.a(rat.c(), BigDecimal.ZERO) == 1) {
				return this.amounts.a(line.g(), ValueFormatter.a(line.g(), BigDecimal.ZERO) != -1 ? rat.E() : rat.c(), line.q(), true);
			}
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Looks for a rate entry matching accountId and the ledger's group. If none matches, it walks
	 * up to the parent group, stopping at a group with m == 10 or at the top. Within one group the
	 * last matching entry in the list wins. It returns null when nothing matches.
	 */
	private com.as.common.messages.RateEntry findTaxRate(long ledgerId, long accountId)
	{
		Vector vec = this.services.o(accountId);
		com.as.common.messages.RateEntry rate = null;
		com.as.common.messages.AccountLedger ledger = this.services.c(ledgerId);
		if (ledger != null)
		{
			com.as.common.messages.AccountGroup group = this.services.a(ledger.a());
			if ((vec != null) && (vec.size() > 0) && (group != null))
			{
				// Walk up the group hierarchy until a matching rate is found
				while ((rate == null) && (group != null) && (group.m() != 10L))
				{
					for (int i = 0; i < vec.size(); i++)
					{
						com.as.common.messages.RateEntry tempRate = (com.as.common.messages.RateEntry)vec.elementAt(i);
						if ((accountId == tempRate.getAccountId()) && (tempRate.getGroupId() == group.getId())) {
							rate = tempRate;
						}
					}
					if (rate == null) {
						group = this.services.a(group.getParentId());
					}
				}
			}
		}
		return rate;
	}
	
	/**
	 * Entry point for the item-detail adjustment print. The request is read from ReportCache under
	 * ITEM_DETAIL_ADJUSTMENTS, and that cache entry is cleared when done, even if no lines were
	 * built. Calling elementAt(0) on an empty cached vector throws; the null check below only
	 * covers a null element.
	 */
	public final void a(com.as.common.messages.CityWiseReportRequest reportData)
	{
		this.customTitle = reportData.getFlagMessage();
		if ((reportData.getRequestType() != null) && (reportData.getRequestType().equals("ITEM_DETAIL_ADJUSTMENT")))
		{
			Vector reportRequest = com.as.client.asui.common.ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS");
			com.as.common.messages.CityWiseReportRequest rep =
				(com.as.common.messages.CityWiseReportRequest) reportRequest.elementAt(0);
			if (rep == null)
			{
				com.as.client.asui.common.MessageDialogs.showError(null, "Error in print compilation");
				return;
			}
			Vector<LedgerEntry2> adjList = rep.getEntries();
			// Attaches the request's bill adjustments to each ledger entry: a match on e() counts
			// as an invoice and a match on f() as a voucher. Entries with j == 0 get nothing.
			adjList.forEach(adj -> {
				Vector invoice = new Vector();
				Vector voucher = new Vector();
				Vector adjList1 = com.app.lib.utility.ReflectHelper.filterInstances(reportData.getEntries(), com.as.common.BillAdjustment.class).collect(java.util.stream.Collectors.toCollection(Vector::new));
				adjList1.forEach(adj1 -> {
					BillAdjustment tmpAdj = (BillAdjustment) adj1;
					if (adj.j() != 0L) {
						if (adj.j() == tmpAdj.e()) {
							invoice.add((BillAdjustment) tmpAdj);
							adj.a(invoice);
						} else if (adj.j() == tmpAdj.f()) {
							voucher.add((BillAdjustment) tmpAdj);
							adj.a(voucher);
						}
					}
				});
			});
			int reportID = 0;
			if(reportData.getMsg_key() != null) {
				// The message key "sale_Adj_Print_Agency" selects report 48. Any other non-null
				// key selects 42, and a null key leaves 0.
				switch(reportData.getMsg_key()) {
				case "sale_Adj_Print_Agency" :
					reportID = 48;
					break;
				default:
					reportID = 42;
				}
		
			}
			if (reportID == 48) {
				rep.b(reportData.getTaxDetails());
			}
			int repId = reportID;
			
			Vector<InvoiceLine> lineList = new Vector();
			Vector vouchList = new Vector();
			BigDecimal unconciledAmt = BigDecimal.ZERO;
			
			
			String forAccount = "Statement of account from " + com.as.common.utils.AppHelper.a(rep.getFromDate()) + " to " + com.as.common.utils.AppHelper.a(rep.getToDate()) + " for "
					+ (rep.getAccountId() > 0 ? this.services.d(rep.getAccountId()).L() : "");

			if (repId == 49) {
				AccountStatementPrinter2 printer = new AccountStatementPrinter2();
				printer.a(rep.getEntries(), true, true, "Trader_Print_ITEM_WISE", forAccount,
						null);
				com.as.client.asui.common.ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
				return;
			}
			Vector entries = rep.getEntries();
			
			for (int recordId = 0; recordId < entries.size(); recordId++) {
				LedgerEntry2 castedRecord = (LedgerEntry2) entries.elementAt(recordId);
				if ((castedRecord.J() != null) && (castedRecord.J().size() > 0)) {
					for (int entrId = 0; entrId < castedRecord.J().size(); entrId++) {

						InvoiceLine line = (InvoiceLine) castedRecord.J().elementAt(entrId);
						line.h(castedRecord.u());
						if ((repId == 41 || repId == 48 || repId == 45 || repId == 47 || 
								repId == 49 || repId == 50 || repId == 53 || repId == 61)) {
							line.j(castedRecord.j());
						}
						line.n(castedRecord.r());
						line.m(castedRecord.v());
						line.p(castedRecord.o());
						line.b((Date) castedRecord.d());
						line.m(castedRecord.f());
						line.i(castedRecord.m());
						line.l(castedRecord.k());
						line.a(castedRecord.P());
						line.e(this.services.a.ab().aH()
								? this.amounts.a(castedRecord.y(), castedRecord.z(), castedRecord.A_()) : "");
						line.f(this.services.a.ab().ay() ? castedRecord.s() : "");

						if (castedRecord.i() == 1) {
							line.s("SR");
						}

						// Header amounts such as totals, tax adjustments and N are set only on the
						// first item line of an entry, so they are not repeated for every item.
						if (entrId == 0) {
							
							if ((repId == 47) || (repId == 61)) {
								line.setMsg_key(AdcNumberFormatter.getDefault().setAmount(castedRecord.N()).toString());
							}
							
							line.a(castedRecord.A());

							line.m(castedRecord.B());

							line.k(ValueFormatter.b(castedRecord.c()).add(ValueFormatter.b(castedRecord.G())));

							if (AppHelper.e()) {
								line.d(castedRecord.E());
								line.i(castedRecord.F());
								line.j(castedRecord.G());
							}

							if (((castedRecord.a() != null) && (castedRecord.a().size() > 0))) {
								applyTaxAdjustments(castedRecord.a(), line, repId);
							}
							if ((repId == 48)) {
								line.b(ValueFormatter.b(castedRecord.N()));
							}

						}
						lineList.add(line);
					}
				} else {
					InvoiceLine line = new InvoiceLine();
					line.b(ValueFormatter.g(castedRecord.d()));
					
					// Entries without item lines become a single line. An entry counts as opening
					// when its type is null, is "B", or is marked "Opening"; such entries are
					// labelled Opng and their type is set to B.
					if (((castedRecord.r() != null) && ((castedRecord.r() == null || !castedRecord.r().equals("B"))))
							&& (castedRecord.x() == null || !castedRecord.x().equals("Opening"))) {
						line.h(castedRecord.u());
					} else {
						castedRecord.b("B");
						line.h("Opng");
					}
					if (line.D() == null) {
						line.h(castedRecord.h() + "");
					}
					line.n(castedRecord.r());
					line.g(castedRecord.s());
					line.m(castedRecord.q());
					// The amount is A when A is positive; otherwise it is the magnitude of B made
					// negative.
					line.c(ValueFormatter.a(ValueFormatter.b(castedRecord.A()), null) == 1
							? ValueFormatter.b(castedRecord.A())
							: ValueFormatter.b(castedRecord.B()).abs().negate());
					line.k(castedRecord.c());
					line.f(this.services.a.ab().ay() ? castedRecord.s() : "");
					line.a(castedRecord.A());
					line.m(castedRecord.B());
					if (repId == 47 || (repId == 61 && (castedRecord.r() != null && castedRecord.r().equals("R")))) {
						line.l(castedRecord.l());
					}
					
					// Positive entries described as an opening or previous-statement balance are
					// also treated as opening lines, with p reset to 0.
					if (((ValueFormatter.b(castedRecord.A()).doubleValue() > 0.00)
							|| (ValueFormatter.b(castedRecord.B()).doubleValue() > 0.00))
							&& (castedRecord.s() != null) && (castedRecord.s().equalsIgnoreCase("Opening Balance")
									|| castedRecord.s().equalsIgnoreCase("Balance at the end of previous statement"))) {
						line.h("Opng");
						line.p(0);
						line.m(castedRecord.f());
						lineList.add(line);
					} else {
						lineList.add(line);
					}
					
				}
			}
			if ((lineList.size() > 0) || (vouchList.size() > 0)) {
				com.as.common.messages.StatementData stmt = new com.as.common.messages.StatementData();
				stmt.setTitle(forAccount);
				stmt.setFy_from_date(ValueFormatter.c(rep.getFromDate()));
				stmt.a(rep.getAccountId());
				stmt.setLines(lineList);

				if (vouchList.size() > 1) {
					Collections.sort(vouchList, new VoucherDateComparator2(this));
				}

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
					// Attaches to each line the first tax detail whose id matches q and whose key
					// matches the line's S type. The return only ends the search for the current
					// line.
					lineList.forEach(line -> {
						if (rep.getTaxDetails() != null) {
							for (com.as.common.messages.TaxDetail det: (Vector<com.as.common.messages.TaxDetail>) (Vector) rep.getTaxDetails()) {
								if (det.a() == line.q() && ValueFormatter.c(line.S(), det.getMsg_key())) {
									line.a(det);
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

				boolean consolidate = true;
				this.advances = vouchList;
				this.unconciledAmount = unconciledAmt;
				this.consolidated = consolidate;
				this.payInfo = BillCalculator.getInstance().buildPaymentInfo(this.advances, BigDecimal.ZERO, false);
				
				this.statement = stmt;

				// With no first-year start date, today is used, so the date arithmetic later never
				// receives null.
				if (this.statement.getFy_from_date() == null) {
					this.statement.setFy_from_date(ValueFormatter.c(new java.util.Date()));
				}
				this.onSales = true;
				buildStatementLines();
				showReport(false);
			}
			com.as.client.asui.common.ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
		}
	}

	/**
	 * Folds each bill adjustment's net amount (o minus p) into one bucket of the line, chosen by
	 * the name of the party's account group. Tax and GST are tested first, then Freight, then
	 * Packing, so a group whose name matches several goes to the earliest matching bucket. Groups
	 * with a null name are skipped.
	 */
	private void applyTaxAdjustments(Vector<com.as.common.BillAdjustment> adjustments, InvoiceLine line, int reportID) {
		for (int i = 0; i < adjustments.size(); i++) {
			com.as.common.BillAdjustment ba = (com.as.common.BillAdjustment) adjustments.elementAt(i);
			com.as.common.messages.Account party = this.services.d(ba.getPartyId());
			AccountGroup parenSite = (com.as.common.messages.AccountGroup) AppCache2.getInstance().aD().get("Statutory Liabilities");
			AccountGroup group = (com.as.common.messages.AccountGroup) AppCache2.getInstance().aC().get(party.C());
			if (group.cM_() != null) {
				// Statutory Liabilities parties count as tax in every report, but a name
				// containing "Tax" counts as tax only when the report is not 49.
				if ((reportID != 49 && group.cM_().contains("Tax"))
						|| ValueFormatter.a(party.C(), parenSite.i()) || group.cM_().contains("GST")) {
					line.l(AdcNumberFormatter.getDefault().setAmount(line.X())
							.add(AdcNumberFormatter.getDefault().setAmount(ba.o())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.p()))));
				} else if (group.cM_().contains("Freight") && reportID != 49) {
					line.setOldName(
							this.amounts.b(line.getOldName()).add(AdcNumberFormatter.getDefault().setAmount(ba.o())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.p()))).toString());
				} else if (group.cM_().contains("Packing") && reportID != 48 && reportID != 47 && reportID != 49) {
					line.b(AdcNumberFormatter.getDefault().setAmount(line.n())
							.add(AdcNumberFormatter.getDefault().setAmount(ba.o())
									.subtract(AdcNumberFormatter.getDefault().setAmount(ba.p()))));
				} else {
					// Everything that is not tax, freight or packing lands here. Reports 45, 49,
					// 54 and 57 accumulate it into msg_key, and 47 accumulates it into h. Every
					// other report overwrites instead of summing: a positive amount goes to
					// msg_key, and zero or negative goes to b.
					BigDecimal handled = AdcNumberFormatter.getDefault().setAmount(ba.o())
							.subtract(AdcNumberFormatter.getDefault().setAmount(ba.p()));
					switch (reportID) {
					case 45:
					case 49:
					case 54:
					case 57:
						line.setMsg_key(this.amounts.b(line.getMsg_key())
								.add(AdcNumberFormatter.getDefault().setAmount(handled)).toString());
						break;
					case 47:
						line.b(this.amounts.b(line.h()).add(AdcNumberFormatter.getDefault().setAmount(handled))
								.toString());
						break;
					default:
						if (handled.doubleValue() > 0.0) {
							line.setMsg_key(AdcNumberFormatter.getDefault().setAmount(handled).toString());
						} else {
							line.b(AdcNumberFormatter.getDefault().setAmount(handled).toString());
						}
					}
				}
			}
		}
	}
}
