/*
 * Supplies InvoiceLine vouchers to a JasperReports fill for AccountStatementPrinter2. For each
 * row, next() moves the iterator and, except for entry type 11, looks up the matching rate through
 * BillCalculator. The gType and gRate fields then read that rate. Most other fields split rows on
 * whether ValueFormatter.compare(quantity, null) returns 1: name, amt, invoice and ledger answer
 * only for those rows, while particulars, chq, v_type and v_amt answer for the rest. Cases that
 * end in break, and unknown names, yield null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.InvoiceLine;
import com.as.common.messages.RateEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class VoucherDataSource2 implements JRDataSource {

	private Iterator<InvoiceLine> voucherIterator;
	private AccountStatementPrinter2 report;

	private InvoiceLine currentVoucher;

	/**
	 * Refreshed by every next() call, and cleared for entry type 11 so a previous row's rate is
	 * never reused.
	 */
	private RateEntry rateInfo;

	public VoucherDataSource2(AccountStatementPrinter2 printer, Vector vouchers) {

		this.report = printer;

		this.voucherIterator = vouchers.iterator();
	}

	public final Object getFieldValue(JRField field) {

		switch (field.getName().trim()) {

		case "name":

			// For the two Trader_Print types, only rows where the compare returns 1 get a name
			// (their particulars, or "Amount" when none exist); other rows fall through to null.
			if (this.report.reportType != null
					&& (this.report.reportType.equals("Trader_Print") || this.report.reportType
							.equals("Trader_Print_ITEM_WISE"))) {

				if (ValueFormatter.compare(currentVoucher.getQuantity(), null) == 1) {

					if (currentVoucher.getParticulars() != null) { return currentVoucher
							.getParticulars(); }

					return "Amount";
				}

			} else {

				// Otherwise the fallbacks run in order: particulars, then "" for ONLY_FOR_DISC,
				// then the book's account name when the book id is positive, then the text "Book
				// Not Found".
				if (ValueFormatter.compare(currentVoucher.getQuantity(), null) == 1) {

					if (currentVoucher.getParticulars() != null) { return currentVoucher
							.getParticulars(); }

					if (this.report.reportType != null
							&& this.report.reportType.equals("ONLY_FOR_DISC")) { return ""; }

					if (currentVoucher.getBookId() > 0) { return this.report.appContext
							.getParty(currentVoucher.getBookId()).getAccountName(); }

					return "Book Not Found";
				}
			}

			break;
		case "item":

			return currentVoucher.getItemName();

		case "t_amt":

			return AdcNumberFormatter.getDefault().setAmount(
					currentVoucher.getTotalAmount());

		case "amt":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) == 1) {

				// Example: a quantity of 3 at a unit price of 12.50 gives 37.50, formatted before
				// it is returned.
				BigDecimal val = ValueFormatter.toDecimal(currentVoucher.getQuantity())
						.multiply(ValueFormatter.toDecimal(currentVoucher.getUnitPrice()));

				return AdcNumberFormatter.getDefault().setAmount(val);
			}
			
			break;

		case "rate":

			return AdcNumberFormatter.getDefault().setAmount(
					currentVoucher.getRate());

		case "Taxes":

			return currentVoucher.getTaxes();

		case "gType":
			
			// A fixed amount on the rate marks the row "A"; without one the rate is treated as a
			// percentage and marked "S".
			if(rateInfo!=null) { 
				
				if(ValueFormatter.compare(rateInfo.getFixedAmount(), null) == 1) {
					return "A";
				}
				
				//assume percentage
				return "S";
			}
			
			if (currentVoucher.getEntryTypeId() == 11 && rateInfo != null) {
				return "A";
			}
			
			// Rows without rate information, including every type 11 row, have no rate type.
			return null;
			
		case "gRate":
			
			if(rateInfo!=null) { 
				
				if(ValueFormatter.compare(rateInfo.getFixedAmount(), null) == 1) {
					return rateInfo.getFixedAmount();
				}
				
				// Returns the fixed amount when one exists, otherwise the percentage, matching the
				// "A"/"S" choice made for gType.
				return rateInfo.getPercentage();
			}
			
			return null;
			
		case "qty":

			return ValueFormatter.toDecimal(currentVoucher.getQuantity());

		case "invoice":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) == 1) {
				
				return ValueFormatter.formatInvoiceNo(
						currentVoucher.getInvoiceNo(),
						currentVoucher.getChequeNo(),
						false);
			}

			break;

		case "AgentCity":

			// The city comes from the ledger's party; a non-positive ledger id or an unknown party
			// gives "".
			if (currentVoucher.getLedgerId() > 0) { if (this.report.appContext
					.getParty(currentVoucher.getLedgerId()) != null) {

					return this.report.appContext.getParty(
						currentVoucher
							.getLedgerId()).getCity();
				}

				return "";
			}

			return "";

		case "book":

			if (currentVoucher.getBookId() > 0 && this.report.appContext
					.getParty(currentVoucher.getBookId()) != null) { return this.report.appContext
					.getParty(currentVoucher.getBookId()).getAccountName(); }

			return "";

		case "ledger":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) == 1) {

				// The printer's ready flag decides whether the label is built from the item id
				// with the ledger id as reference, or from the ledger id alone with 0.
				if (this.report.ready) {

					return this.report.amountHelper.partyLabelWithReference(
							currentVoucher.getItemId(),
							null, 
							currentVoucher.getLedgerId());

				}

				return this.report.amountHelper
						.partyLabelWithReference(currentVoucher.getLedgerId(), null, 0L);
			}

			break;

		case "particulars":

			// Answers only for rows where the compare does not return 1, which is the opposite
			// split from name and amt.
			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) != 1) {

				return currentVoucher.getParticulars();
			}

			break;
			
		case "dmode":
			
			// Example: delivery mode " Road " with remarks "urgent" shown gives " {Road}[ urgent
			// ]"; a blank mode adds nothing, and remarks appear only when the preference is on.
			String h = "";
			
			if(currentVoucher.getDeliveryMode()!=null && !currentVoucher.getDeliveryMode().trim().isEmpty()){
				
				h+=" {"+currentVoucher.getDeliveryMode().trim()+"}";
			}
			
			return h + (this.report.appContext.session.getPreferences()
					.isRemarksShown() ? currentVoucher.getRemarks() != null ? "[ "
					+ currentVoucher.getRemarks() + " ]" : "" : "");

		case "com_led":

			return currentVoucher.getCommissionLedger();

		case "i_date":

			return currentVoucher.getDate();

		case "chq":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) != 1) {

				return currentVoucher.getChequeNo();
			}

			break;
			
		case "m_Remarks":
			
			return currentVoucher.getRemarks();

		case "v_type":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) != 1) {

				return currentVoucher.getVoucherType();
			}

			break;

		case "v_amt":

			if (ValueFormatter.compare(currentVoucher.getQuantity(), null) != 1) {
				return AdcNumberFormatter.getDefault().setAmount(
						currentVoucher.getTotalAmount());
			}

			// Rows where the compare returns 1 report zero here, so they add nothing to a
			// voucher-amount total.
			return BigDecimal.ZERO;

		}

		return null;
	}

	public final boolean next() {

		if (this.voucherIterator.hasNext()) {

			this.currentVoucher = this.voucherIterator.next();
			
			// The rate is looked up by code, item id, book id and date for each row whose entry
			// type is not 11.
			if(this.currentVoucher.getEntryTypeId()!=11) {
			
			this.rateInfo = 
				BillCalculator.getInstance().findRate(
						currentVoucher.getCode(),
						currentVoucher.getItemId(),
						currentVoucher.getBookId(),
						currentVoucher.getDate()
						);

			}
			
			else this.rateInfo=null; 

			return true;
		}

		return false;
	}

}
