/*
 * Feeds WorkerLotDetail rows to a Jasper report one at a time. next advances an iterator over the
 * given vector and keeps the row as current. getFieldValue then maps each field name to a value
 * from that row, passing rates and amounts through the shared amount formatter and building
 * particulars with the parent's formatter.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WorkerLotDetail;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Jasper Data Source for Worker Wise Production
 */

public final class WorkerWiseDataSource implements JRDataSource {

	private Iterator<WorkerLotDetail> iterator;
	private WorkerLotDetail current;
	private WorkerWisePrint parent;

	public WorkerWiseDataSource(WorkerWisePrint parent, Vector data) {
		this.parent = parent;
		iterator = data.iterator();
	}

	public Object getFieldValue(JRField field) {
		if (field.getName().trim().equals("lotName")) {
			return current.getLotName();
		} else if (field.getName().equals("dept")) {
			return current.getOldName();
		} else if (field.getName().trim().equals("jobrate")) {
			BigDecimal jobrate = current.getJobRate();
			return AdcNumberFormatter.getDefault().setAmount(jobrate);
		} else if (field.getName().trim().equals("BalQty")) {
			return current.getBalanceQty();
		} else if (field.getName().trim().equals("rateqty")) {
			BigDecimal rateQty = current.getRateQty();
			return AdcNumberFormatter.getDefault().setAmount(rateQty);
		} else if (field.getName().trim().equals("amount")) {
			// Null quantity or rate counts as zero, so the amount becomes zero instead of
			// throwing. For example, 12 × 2.50 gives 30.00.
			BigDecimal amount = ValueFormatter.zeroIfNull(current.getBalanceQty()).multiply(ValueFormatter.zeroIfNull(current.getJobRate()));
			return AdcNumberFormatter.getDefault().setAmount(amount);
		} else if (field.getName().trim().equals("particulars")) {
			return parent.formatter.buildParticulars(current.getParticularCode(),current.getParticularName(),current.getParticularDetail());
		}
		return null;
	}

	/**
	 * The iterator is made once in the constructor, so the rows can be read only once. After the
	 * last row, current still holds that row.
	 */
	public boolean next() {
		if (iterator.hasNext()) {
			current = (WorkerLotDetail) iterator.next();
			return true;
		}
		return false;
	}

}
