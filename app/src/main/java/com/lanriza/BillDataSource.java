/*
 * Serves GatePassItem rows to a JasperReports fill for BookWiseDetailReport when that report is
 * not ledger-wise, answering fields of the current item by name after next has moved to it. It
 * differs from the ledger-wise source in two ways: the party name is read straight from the item,
 * and a dmode field joins the payment mode and cheque number.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class BillDataSource implements JRDataSource {
	BillDataSource(BookWiseDetailReport owner, Vector rows) {
		this.owner = owner;
		// The iterator is taken once here, so each fill needs a fresh instance.
		this.iterator = rows.iterator();
    }

	private Iterator iterator;
	private com.as.common.GatePassItem current;
	private BookWiseDetailReport owner;

	@Override
	public final boolean next() {
		if (this.iterator.hasNext()) {
			this.current = (com.as.common.GatePassItem)this.iterator.next();
			return true;
		}

		return false;
	}

	@Override
	public final Object getFieldValue(JRField jrf) {
		if (jrf.getName().equals("bill_dt"))
			return this.current.getBillDate();
		if (jrf.getName().equals("bill_dt_exact"))
			return this.current.getBillDate();
		if (jrf.getName().equals("bill_no"))
			return this.current.getBillNo();
		// Uses the party name copied into the item when the rows were built, with no id check or
		// lookup.
		if (jrf.getName().equals("party_name"))
			return this.current.getPartyName();
		if (jrf.getName().equals("book_name")) {
			// A book id of zero or less gives an empty name instead of a lookup.
			if (this.current.getBookId() > 0L)
				return this.owner.context.getParty(this.current.getBookId()).getName();
            else
				return "";
		}
		if (jrf.getName().equals("tax1")) {
			BigDecimal amount = this.current.getTax1();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		if (jrf.getName().equals("tax2")) {
			BigDecimal amount = this.current.getTax2();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		if (jrf.getName().equals("adjustments")) {
			BigDecimal amount = this.current.getAdjustments();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		if (jrf.getName().equals("others")) {
			// others is zero for every row.
			return BigDecimal.ZERO;
		}
		if (jrf.getName().equals("amt")) {
			BigDecimal amount = this.current.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		// pur_amt repeats the amt value.
		if (jrf.getName().equals("pur_amt")) {
			BigDecimal amount = this.current.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		if (jrf.getName().equals("discount")) {
			BigDecimal amount = this.current.getDiscount();
			return AdcNumberFormatter.getDefault().setAmount(amount);
		}
		if (jrf.getName().equals("dmode")) {
			// Payment mode and cheque number were passed through StringUtils.clean when the rows
			// were built. An empty mode shows the cheque number alone, e.g. mode "" with cheque
			// "123" gives "123", while mode "CHQ" gives "CHQ / 123".
			return this.current.getPaymentMode().equals("") ? this.current.getChequeNo() : this.current.getPaymentMode() + " / " + this.current.getChequeNo();
		}
		// Unmatched field names yield an empty string.
		return "";
	}
}
