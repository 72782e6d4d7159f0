/*
 * Feeds WageRecord rows from a Vector to a Jasper report, formatting each field with the owning
 * WagesPrinter's formatter and service lookups. The engine calls next to move to a row, then
 * getFieldValue for each of its fields.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.WageRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class WagesDataSource implements JRDataSource {

	private WagesPrinter owner;
	private WageRecord currentWage;
	/**
	 * Iterator used in one pass, so this data source can fill only one report.
	 */
	private final Iterator rows;

	public WagesDataSource(WagesPrinter context, Vector wages) {
		this.owner = context;
		rows = wages.iterator();
	}

	public Object getFieldValue(JRField field) {

		// Field names are trimmed before matching, so padded names in the layout still match.
		String name = field.getName().trim();
		switch (name) {
		case "pay_for_qty":
			// The quantity uses the item's own decimal places, while the rates below use the
			// store-wide setting.
			return owner.rates
					.format(owner.context.getItemDecimals(currentWage.getItemId()), currentWage.getPayForQty());

		case "amount":
			// The amount is returned as a BigDecimal after setAmount, not as formatted text like
			// the other fields.
			BigDecimal payAmount = currentWage.getAmount();
			payAmount = AdcNumberFormatter.getDefault().setAmount(payAmount);
			return payAmount;

		case "lot_no_for_client":
			return owner.rates
					.formatClientLotName(currentWage.getLotName(), currentWage.getLotId(), currentWage.getClientId(),currentWage.getClientName());

		case "user_job_rate":
			return owner.rates
					.format(owner.context
							.store.getDecimalPlaces(), currentWage.getUserJobRate());

		case "rate_qty":
			return owner.rates
					.format(owner.context
							.store.getDecimalPlaces(), currentWage.getRateQty());

		case "i_name":
			return owner.rates
					.getItemName(currentWage.getItemId(), currentWage.getItemLotId(), currentWage.getVariantId());

		case "date":
			return owner.rates
					.formatDate(currentWage.getDate());

		}
		// Field names not listed here give null.
		return null;
	}

	public boolean next() {

		if (rows.hasNext()) {
			currentWage = (WageRecord) rows.next();
			return true;
		}

		return false;

	}

}
