/*
 * Feeds ledger entries one at a time to a JasperReports fill. next() advances an iterator over the
 * supplied vector into current. getFieldValue maps each report field name to a value computed from
 * current and from the owning ReportModel's context and formatters. Calls must follow the
 * JRDataSource order, with next() returning true before any getFieldValue call, or current is
 * still null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.LedgerEntry2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class LedgerDataSource4 implements JRDataSource {

	/**
	 * The iterator is taken once in the constructor, so an instance can be read in one pass only;
	 * a second fill needs a new instance.
	 */
	private Iterator<LedgerEntry2> entries;
	private LedgerEntry2 current;
	private ReportModel owner;

	public LedgerDataSource4(ReportModel owner, Vector data) {
		this.owner = owner;
		entries = data.iterator();
	}

	/**
	 * Field names are trimmed before matching, and a name that matches none of the branches yields
	 * null.
	 */
	public final Object getFieldValue(JRField field) {
		if (field.getName().trim().equals("v_date")) {
			return owner.context.session.getAmountFormatter().toDisplayDate(current.getDate());
		}
		if (field.getName().trim().equals("amount")) {
			// For the "Invoices" and "Purchase Invoices" sections the invoice amount is shown,
			// negated when the credit compares unequal to null. Other rows show the debit, or the
			// credit negated.
			if (current.getSection() != null
					&& (current.getSection().equals("Invoices") || (current.getSection()
					.equals("Purchase Invoices")))) {
				final BigDecimal amt = (ValueFormatter.compare(current
						.getCredit(), null) == 0) ? current.getInvoiceAmount()
						: current.getInvoiceAmount().negate();
				return AdcNumberFormatter.getDefault().setAmount(amt);
			}
			final BigDecimal value = (ValueFormatter.compare(current
					.getCredit(), null) == 0) ? current.getDebit()
					: current.getCredit().negate();
			return AdcNumberFormatter.getDefault().setAmount(value);
		}
		if (field.getName().trim().equals("taxes")) {
			BigDecimal tx = ValueFormatter.nonNull(current.getOtherTax());
			tx = tx.add(ValueFormatter.nonNull(current.getTax()));
			return AdcNumberFormatter.getDefault().setAmount(tx);
		}
		if (field.getName().trim().equals("narration")) {
			// Only type "S" rows get composite text. It joins the code prefix when the code id is
			// positive, the doc number, the party name when the party id is positive, then "
			// through X [ ref ]" and " { narration }" when those are present. Other rows show the
			// bare narration or "".
			if (current.getType() != null
					&& current.getType().equals("S")) {
                return (current.getCodeId() > 0 ? owner.context.getCode(current.getCodeId()) : "")
                + current.getDocNo()
                + (current.getPartyId() > 0 ? " " + owner.context.getParty(current.getPartyId()).getName() : "")
                + (current.getThrough() != null ? ( " through " + current.getThrough() + ((current.getThroughRef() != null)? (" [ " + current.getThroughRef() + " ]") : "")) : "")
                + (current.getNarration() != null ? (" { " + current.getNarration() + " }" ) : "");
			} else if (current.getNarration() != null) {
				return current.getNarration();
			}
			return "";
		}
		if (field.getName().trim().equals("show")) {
			return current.getSection();
		}
		if (field.getName().trim().equals("days")) {
			// Age in days from the entry date to the current time; an entry with no date gives 0.
			return (current.getDate() == null) ? 0L
					: ValueFormatter.daysBetween(current
							.getDate(), new Date());
		}
		if (field.getName().trim().equals("disc")) {
			BigDecimal tx = current.getDiscount();
			return AdcNumberFormatter.getDefault().setAmount(tx);
		}
		if (field.getName().trim().equals("adjust")) {
			// Every row gets zero here, built through the owner's amount helper.
			return owner.amountHelper.toAmount("0");
		}
		return null;
	}

	public final boolean next() {
		if (entries.hasNext()) {
			current = (LedgerEntry2) entries.next();
			return true;
		}
		return false;
	}
}
