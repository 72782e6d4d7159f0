/*
 * Fills the VAT 16 form layout from a vector of VatSummary entries and opens it in a viewer.
 * print() puts company details in the parameter map. It then copies each summary's figures into
 * sales or purchase parameters according to isSales(). Finally it derives the net tax payable from
 * output tax, input tax and the brought-forward credit. The layout is filled from parameters
 * alone. setHeading and setItcBroughtForward supply values that print() reads, so they must be
 * called before it.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.VatSummary;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class Vat16Report {
	private Vector items=null;
	private ReportFacade app=null;
	private String heading;
	/**
	 * Set through setItcBroughtForward after passing through AdcNumberFormatter.setAmount. It is
	 * used both as a parameter and in the net tax subtraction.
	 */
	private BigDecimal itcBroughtForward = null;
	
	public Vat16Report(Vector v) {
		
		items=v;
		app=ReportFacade.getInstance();
		
	}
	public final void print() {
		
		try{
			
			ReportLoader reportLoader = new ReportLoader();
			JasperReport jasperReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat16.rep") );					

			Map parameterMap = new HashMap();
			// Both start at zero, so a vector with no sales entry or no purchase entry contributes
			// zero for that side in the net calculation.
			BigDecimal tax=BigDecimal.ZERO;
			BigDecimal purchaseTax=BigDecimal.ZERO;
			parameterMap.put("comp_name",app.session.getCompany().getName());
			parameterMap.put("telephone",app.session.getCompany().getTelephone());
			parameterMap.put("fax",app.session.getCompany().getFax());
			parameterMap.put("vat_reg_no", app.session.getCompany().getTaxDetails().getVatRegNo());
			parameterMap.put("address1",app.session.getCompanyAddress());
			// The notional purchase VAT parameter is always zero here.
			parameterMap.put("vat_purchase_notional", BigDecimal.ZERO);
			
			parameterMap.put("tp_month",app.session.getFormatter().formatShortDate(new Date()));
			parameterMap.put("itc_bf_from_prev_period",itcBroughtForward);
			for (int i = 0; items.size()>i; i++) {
				
				VatSummary vat_report=(VatSummary)items.elementAt(i);
				
				// Sales and purchase entries write separate parameter keys. When several entries
				// of the same kind exist, each later one overwrites the earlier values and the tax
				// total, so only the last of each kind counts.
				if(vat_report.isSales()) {
					
					BigDecimal asd1=vat_report.getInterState();
					parameterMap.put("inter_state_sales",AdcNumberFormatter.getDefault().setAmount(asd1));
					BigDecimal asd7=vat_report.getNonTaxable();
					parameterMap.put("intra_state_non_taxable_sales",AdcNumberFormatter.getDefault().setAmount(asd7));
					BigDecimal asd10=vat_report.getForeign();
					parameterMap.put("exports",AdcNumberFormatter.getDefault().setAmount(asd10));
					BigDecimal asd8=vat_report.getTax();
					parameterMap.put("vat_output_tax",AdcNumberFormatter.getDefault().setAmount(asd8));
					BigDecimal asd2=vat_report.getTaxable();
					parameterMap.put("intra_state_taxable_sales",AdcNumberFormatter.getDefault().setAmount(asd2));
					tax=vat_report.getTax();
					tax=AdcNumberFormatter.getDefault().setAmount(tax);	
				}
				else {

					
					BigDecimal asd1=vat_report.getInterState();
					parameterMap.put("inter_state_purchase",AdcNumberFormatter.getDefault().setAmount(asd1));
					BigDecimal asd7=vat_report.getNonTaxable();
					parameterMap.put("purchase_non_taxable_person",AdcNumberFormatter.getDefault().setAmount(asd7));
					BigDecimal asd3=vat_report.getUs19();
					parameterMap.put("purchase_us_19",AdcNumberFormatter.getDefault().setAmount(asd3));
					BigDecimal asd4=vat_report.getUs20();
					parameterMap.put("purchase_us_20",AdcNumberFormatter.getDefault().setAmount(asd4));
					BigDecimal asd5=vat_report.getExempted();
					parameterMap.put("purchase_exempted",AdcNumberFormatter.getDefault().setAmount(asd5));
					BigDecimal asd6=vat_report.getTaxable();
					parameterMap.put("purchase_taxable_person",AdcNumberFormatter.getDefault().setAmount(asd6));
					BigDecimal asd9=vat_report.getForeign();
					parameterMap.put("imports",AdcNumberFormatter.getDefault().setAmount(asd9));
					BigDecimal asd11=vat_report.getTax();
					parameterMap.put("vat_purchase_actual",AdcNumberFormatter.getDefault().setAmount(asd11));
					purchaseTax=vat_report.getTax();
					purchaseTax=AdcNumberFormatter.getDefault().setAmount(purchaseTax);
				}
					
			}			
			// Net payable is output tax minus the sum of input tax and brought-forward credit. For
			// example, 500 − (300 + 50) = 150; a negative result means the credits exceed output
			// tax.
			BigDecimal tax_payable= tax.subtract(purchaseTax.add(itcBroughtForward));
			parameterMap.put("net_tax_payable",AdcNumberFormatter.getDefault().setAmount(tax_payable));
			// The same net figure is also written out in words for the form.
			parameterMap.put("amountWord", app.session.getFormatter().toWords(tax_payable, false, null));
			JasperPrint jasperPrint =
			JasperFillManager.fillReport(jasperReport, parameterMap);
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), jasperPrint);
			// The heading is whatever setHeading last stored.
			viewer.setTitle(heading+" : www.ledgersuite.example");
			viewer.setVisible(true);
		}catch(Exception e){
			e.printStackTrace();
			com.as.client.asui.common.MessageDialogs.showError(null, "Could not build the report: " + e.getMessage(), "Report");
		}
	}
	
	public final void setHeading(String heading_string) {
		
		heading=heading_string;
	}
	public final void setItcBroughtForward(BigDecimal itc_brought_forward) {
		// Stored after passing through AdcNumberFormatter.setAmount, in the same way as the
		// amounts print() places on the form.
		this.itcBroughtForward = AdcNumberFormatter.getDefault().setAmount(itc_brought_forward);
		
	}
}
