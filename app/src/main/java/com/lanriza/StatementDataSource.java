/*
 * Feeds a statement's LedgerEntry2 rows to a JasperReports fill. The engine calls next() to step
 * the iterator taken at construction, then calls getFieldValue for each report field of the
 * current row. Names, codes and number parsing come from the owning StatementPrinter's appContext
 * and numbers fields. Whether the owner's title is null decides which amount the amount column
 * shows. For entries of type "I", the discount, adjustment, otherP and otherN values are negated.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class StatementDataSource implements JRDataSource {

	/**
	 * This is the Vector's fail-fast iterator, so the vector must not change structurally while
	 * the report fills.
	 */
	private Iterator <com.as.common.LedgerEntry2> items   = null;
	/**
	 * Null until the first next(); every field read dereferences it.
	 */
	private com.as.common.LedgerEntry2 current = null;
	private StatementPrinter owner = null;

	public StatementDataSource(StatementPrinter owner,Vector items) {
		this.owner = owner;
		this.items = items.iterator();
	}

	public Object getFieldValue(JRField field) {
		String fieldName = field.getName().trim();
		Object fieldValue = null;

		switch(fieldName) 
		{		
		case "v_date":
			fieldValue = this.owner.appContext.session.getAmountFormatter().formatDate(current.getDate());
			break;
		case "show":
			fieldValue = current.getGroup();
			break;
		case "days":
			// Whole days from the entry date to now, or 0 when the date is null.
			fieldValue = current.getDate() == null?0:ValueFormatter.daysBetween(current.getDate(), new Date());
			break;
		case "narration":

			// Type "S" entries join the code, number, party name, agent with the reference in
			// square brackets, and the narration in braces. Each part is left out when absent. For
			// example, number 12 with agent "X" and no reference yields "12 through X", after any
			// code text.
			if(current.getType()!=null && current.getType().equals("S"))	{

				fieldValue = (current.getCodeId() > 0 ? owner.appContext.getCode(current.getCodeId()) :"")
						+ current.getNumber()
						+ (current.getPartyId() > 0 ? " " + owner.appContext.getParty(current.getPartyId()).getName() : "")
						+ (current.getAgent() != null ? " through " + current.getAgent() +(current.getReference() != null ? " [ " + current.getReference() + " ]" : "") : "")
						+ (current.getNarration()!=null ? " { "+current.getNarration() + " }" : "");
			}
			else if(current.getType()!=null && current.getType().equals("R"))
			{
				fieldValue = VoucherDataSource.buildNarration(current);
			}
			else
				fieldValue = current.getNarration()!=null? (current.getNarration()):"";

			break;
		case "amount":

			// With a null owner title, "I" entries show the invoice amount and other entries show
			// the debit or the credit. The value is negated when ValueFormatter.compare of the
			// credit with null is not 0. With a title set, both branches show the statement
			// amount, zero when null, under the same sign rule.
			if(owner.title == null)
			{
				if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
					fieldValue =AdcNumberFormatter.getDefault().setAmount(ValueFormatter.compare(current.getCredit(), null) == 0?current.getInvoiceAmount() :current.getInvoiceAmount().negate());
				else
					fieldValue =AdcNumberFormatter.getDefault().setAmount(ValueFormatter.compare(current.getCredit(), null) == 0?current.getDebit() : current.getCredit().negate());
			}else {

				if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
					fieldValue =AdcNumberFormatter.getDefault().setAmount((ValueFormatter.toDecimal("1")
							.multiply(ValueFormatter.compare(current.getCredit(), null) == 0 ? ValueFormatter.zeroIfNull(current.getStatementAmount()) :ValueFormatter.zeroIfNull(current.getStatementAmount()).negate())));
				else
					fieldValue =AdcNumberFormatter.getDefault().setAmount((ValueFormatter.toDecimal("1")
							.multiply(ValueFormatter.compare(current.getCredit(), null) == 0 ? ValueFormatter.zeroIfNull(current.getStatementAmount()) :ValueFormatter.zeroIfNull(current.getStatementAmount()).negate())));
			}

			break;
		case "disc":
			if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
				fieldValue = AdcNumberFormatter.getDefault().setAmount(current.getDiscount()).negate();
			else
				fieldValue = AdcNumberFormatter.getDefault().setAmount(current.getDiscount());
			break;
		case "taxes":

			// Tax plus GST, with nulls counted as zero. The sum is formatted, then negated by the
			// same credit test as the amount column.
			BigDecimal taxes = ValueFormatter.zeroIfNull(current.getTax()).add(ValueFormatter.zeroIfNull(current.getGst()));
			taxes = AdcNumberFormatter.getDefault().setAmount(taxes);
			taxes = ValueFormatter.compare(current.getCredit(), null) == 0? taxes:taxes.negate();
			fieldValue = AdcNumberFormatter.getDefault().setAmount(taxes);
			break;

		case "adjust":
			if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
				fieldValue = AdcNumberFormatter.getDefault().setAmount(current.getAdjustment()).negate();
			else
				fieldValue = AdcNumberFormatter.getDefault().setAmount(current.getAdjustment());
			break;
			
		case "otherP":
			
			// oldName and flagMessage hold, as text, the positive and negative bill adjustment
			// totals that StatementPrinter stores for report type 52. toAmount turns them back
			// into amounts.
			if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
				fieldValue = owner.numbers.toAmount(current.getOldName()).negate();
			else
				fieldValue = owner.numbers.toAmount(current.getOldName());
			break;
			
		case "otherN":
			if(StringUtils.equalsAny(current.getType(), new String[]{"I"}))
				fieldValue = owner.numbers.toAmount(current.getFlagMessage()).negate();
			else
				fieldValue = owner.numbers.toAmount(current.getFlagMessage());
			break;
		}
		// Field names not matched above return null.
		return fieldValue;
	}

	public boolean next () {

		// Returning false ends the fill; current keeps the last row.
		if(items.hasNext()) {
			current = items.next();
			return true;
		}

		return false;
	}
}
