/*
 * Prints one voucher per wages record and shows them all in one viewer. The type set through
 * setType is read on every build and decides how the amount is computed. With no type, the amount
 * stays zero. print calls buildReport for each record, appends the pages of each later voucher to
 * the first one that built, and titles the viewer from the dates.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.WagesRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Print Wages/Payment Voucher
 */

public final class WagesVoucherPrint {

	private final ServiceLocator context =ServiceLocator.getInstance();
	private String type;
	
	public final void setType(String type){
		this.type = type;
	}

	private JasperPrint buildReport(Date fDate,Date tDate,WagesRecord wages){
		try{
			BigDecimal amount = BigDecimal.ZERO;
			// Type W takes the formatted wage amount as it is, while Wages subtracts the absolute
			// deduction: an amount of 1000 with a deduction of -150 gives 850.
			if(type != null && (type.trim().equals("Wages") || type.trim().equals("W"))){
				if(type.trim().equals("W")){
					final BigDecimal d = wages.getAmount();
					amount = AdcNumberFormatter.getDefault().setAmount(d);
				}else{
					BigDecimal d = wages.getAmount();
					amount = AdcNumberFormatter.getDefault().setAmount(d);
					d = wages.getDeduction();
					d = AdcNumberFormatter.getDefault().setAmount(d).abs();
					amount = amount.subtract(d);
				}
			}else if(type != null && type.trim().equals("Balance")){

				// Balance looks up the supplier tied to the record's store and negates its
				// balance, so a balance of -2000 prints as 2000.
				BigDecimal d = context.getSupplier(context.getStore(wages.getStoreId()).getSupplierId()).getBalance();
				d = AdcNumberFormatter.getDefault().setAmount(d);
				amount = d.negate();
			}
			ReportLoader loader = new ReportLoader();
			JasperReport jasperReport;
			HashMap parameters = new HashMap();

			parameters.put("depName", context.getDepartment(wages.getDepartmentId()).getDepartmentName());//department
			parameters.put("workerName",wages.getWorkerName());
			parameters.put("amount",ValueFormatter.formatAmount(amount));
			// The same amount drives both the figure and its wording.
			parameters.put("amountInWords",ValueFormatter.toWords(amount,false,null));

			// W vouchers carry the record's date and narration as HTML in place of a from date,
			// and toDate is set for every type.
			if(type != null && type.trim().equals("W")){
				parameters.put("narration","<html> Date : "+context.store.getMenuState().formatDateTimeMode(wages.getMessageInTime())+ "<br> Narration : " + wages.getMsg_key() + "</html>");
			}else{
				parameters.put("fromDate", context.store.getMenuState().formatDate(fDate));
			}
			parameters.put("toDate", context.store.getMenuState().formatDate(tDate));
			jasperReport = loader.readReport(getClass().getResourceAsStream("/com/as/landetec/objects/printWagesVoucher.rep"));
			// The report is filled without a data source, so everything it prints comes from these
			// parameters.
			return JasperFillManager.fillReport (jasperReport,parameters);

		}catch(net.sf.jasperreports.engine.JRException e){
			MessageDialogs.showMessage(null,e.getMessage());
		}
		// After a report error the dialog is shown and null is returned. The caller in print then
		// skips that voucher.
		return null;
	}

	public final void print(Date fromDate,Date toDate,Vector<WagesRecord> list){
		JasperPrint print =null;
		for(WagesRecord wages: list){
			// The first report that builds becomes the base, and while print is still null a
			// failed build leaves the next record to try again.
			if(print == null){
				print = buildReport(fromDate,toDate,wages);
			}else{
				JasperPrint jasperPrint = buildReport(fromDate,toDate,wages);
				if(jasperPrint == null){
					continue;
				}
				// Each later voucher contributes only its pages, which are appended in list order.
				for(java.util.Iterator iter = jasperPrint.getPages().iterator();iter.hasNext();){
					JRPrintPage page = (JRPrintPage)iter.next();
					print.addPage(page);
				}
			}
		}
		ReportViewer rv = new ReportViewer(print);
		// The viewer gets a title only when both dates are given, and type W shows only the end
		// date.
		if(fromDate != null && toDate != null){
			if(type != null && type.trim().equals("W")){
				rv.setTitle("Date "+ context.store.getMenuState().formatDate(toDate));
			}else{
				rv.setTitle("From "+ context.store.getMenuState().formatDate(fromDate) + " to " + context.store.getMenuState().formatDate(toDate));
			}
		}
		rv.setVisible(true);
	}
}
