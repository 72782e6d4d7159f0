/*
 * Serves BillRecord rows to a JasperReports fill, one report row per record, and answers each
 * field by name from the current record. BookWiseDetailReport creates it in ledger-wise mode over
 * rows it has already prepared. The engine calls next to advance and then getFieldValue for each
 * field, so getFieldValue depends on a prior next that returned true. Party and book names are
 * resolved through the owner's context.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class AdjustedBillDataSource implements JRDataSource {
	/**
	 * The iterator is taken once here, so an instance can be walked only once; filling the report
	 * again needs a new data source.
	 */
	AdjustedBillDataSource(BookWiseDetailReport owner, Vector rows) {
		this.owner = owner;
		this.iterator = rows.iterator();
    }

	private Iterator iterator;
	/**
	 * Null until the first successful next, and left on the last record once next returns false.
	 */
	private com.as.common.BillRecord current;
	private BookWiseDetailReport owner;

	@Override
	public final boolean next() {
		if (this.iterator.hasNext()) {
			this.current = (com.as.common.BillRecord)this.iterator.next();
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
		if (jrf.getName().equals("party_name")) {
			// A party id of zero or less means no party, so an empty name is returned without a
			// lookup.
			if (this.current.getPartyId() > 0L)
				return this.owner.context.getParty(this.current.getPartyId()).getName();
            else
				return "";
		}
		if (jrf.getName().equals("book_name")) {
			// Book names go through the same party lookup, keyed by the book id instead of the
			// party id.
			if (this.current.getBookId() > 0L)
				return this.owner.context.getParty(this.current.getBookId()).getName();
            else
				return "";
		}
		if (jrf.getName().equals("tax1")) {
			BigDecimal decimal = this.current.getTax1();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		if (jrf.getName().equals("tax2")) {
			BigDecimal decimal = this.current.getTax2();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		if (jrf.getName().equals("adjustments")) {
			BigDecimal decimal = this.current.getAdjustments();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		if (jrf.getName().equals("others")) {
			// others is zero for every row, whatever the record holds.
			return BigDecimal.ZERO;
		}
		if (jrf.getName().equals("amt")) {
			BigDecimal decimal = this.current.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		// pur_amt repeats the amt value; both read the record's amount.
		if (jrf.getName().equals("pur_amt")) {
			BigDecimal decimal = this.current.getAmount();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		if (jrf.getName().equals("discount")) {
			BigDecimal decimal = this.current.getDiscount();
			return AdcNumberFormatter.getDefault().setAmount(decimal);
		}
		// Unmatched field names yield an empty string, not null.
		return "";
	}
}
