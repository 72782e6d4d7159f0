/*
 * Prints an order acknowledgement or pick list from a set of order lines. print() keeps only lines
 * with a positive balance and rewrites their quantity and allocated quantity. It then sums an
 * order total, optionally merges alike lines, picks a template, and builds a parameter map from
 * the first line, its account and the session. Lines reach the fill either directly through
 * AckDataSource, which reads this object's fields during the fill, or after buildAckLines turns
 * them into invoice items. The company options are loaded at the start of each print() call and
 * are kept in a field for the data source and the helpers.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.report.InvoiceDataSource;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportSelector;
import com.as.common.OrderLine;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class AckPrinter
{
	/**
	 * Shared facade used for item, account, tax and party lookups and for the session.
	 */
	final ReportFacade         					context;
	final ValueFormatter       					formatter;
	/**
	 * Document options, assigned at the start of every print() call and read afterwards by
	 * AckDataSource and buildAckLines.
	 */
	com.as.common.messages.DocumentOptions				company;
	/**
	 * Report request whose report type decides merging, the template and the data source.
	 */
	final com.as.common.messages.CityWiseReportRequest	profile;

	public AckPrinter(com.as.common.messages.CityWiseReportRequest p) 
	{
		profile = p;
		context = ReportFacade.getInstance();
		formatter = context.session.getFormatter();
	}

	/**
	 * check_credit is printed as overDue and is the first choice for the remittance. If no line
	 * has a positive balance, nothing is printed and a message is shown instead.
	 */
	public final void print(Vector<OrderLine> items, String title, BigDecimal check_credit) 
	{
		// Options are stored in the client cache under key -1L and are read again on every call.
		company = com.as.client.asui.common.ClientDataCache.getInstance().getOrdersById().get(-1L);
		
		BigDecimal	  orderTotal = BigDecimal.ZERO;
		Vector vector = new Vector();

		for (final Iterator<OrderLine> iterator = items.iterator(); iterator.hasNext();) {
			final OrderLine item = iterator.next();
			// Only lines whose balance compares above zero are kept. Each kept line's quantity is
			// replaced by its scaled balance, so the caller's OrderLine objects are changed in
			// place.
			if (ValueFormatter.compare(item.getBalanceQty(), BigDecimal.ZERO) ==1) 
			{
				final com.as.common.messages.Item orderRecord = context.getBillSummary(item.getItemId());
				item.setQty(formatter.scale(context.getDocumentCount(item.getItemId()), item.getBalanceQty()));
				final int decimals = context.getDocumentCount(item.getItemId());
				final BigDecimal orderedQty = ValueFormatter.orZero(item.getQty());
				// Live stock for this item, type and style.
				final BigDecimal availableQty = BillCalculator.getInstance().availableQty(item.getItemId(), item.getTypeId(), item.getStyleId());
				
				/* the stock on hand, but no more than the ordered quantity */
				final BigDecimal allocatedQty;
				// For example, ordered 10 with 4 in stock allocates 4, and ordered 3 with 4 in
				// stock allocates 3. Stock that does not compare above null allocates zero.
				if (ValueFormatter.compare(availableQty, null) == 1)
				{
					if (ValueFormatter.compare(availableQty, orderedQty) != 1)
						allocatedQty = availableQty;
					else if (ValueFormatter.compare(orderedQty, availableQty) != 1)
						allocatedQty = orderedQty;
					else
						allocatedQty = BigDecimal.ZERO;
				}
				else
					allocatedQty = BigDecimal.ZERO;
				// The allocated quantity is stored scaled to the item's decimals; AckDataSource's
				// total_value recomputes its product from this field.
				item.setAvailableQty(formatter.scale(decimals, allocatedQty)); 
				
				// The order total is summed per line before any merge, and it later feeds the
				// discount and tax amounts.
				orderTotal = orderTotal.add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(item.getAvailableQty()).multiply(item.getRate()))); 	
				vector.add(item);	
			}  	
		} 

		// Merging runs only for the plain SOAck type and only when the company options ask for it;
		// pick lists and other types keep every line.
		if (vector.size() > 0) 
		{		
			/* group duplicates by : (item + type + style + reference + rate + tax rates) */
			if (profile.getReportType() != null && profile.getReportType().equals("SOAck") && company.isMergeSimilarItems())
				vector = mergeDuplicateLines(vector);

			// Only JRException is caught; it is shown in an error dialog and its stack trace is
			// printed.
			try {
					JasperReport jasperReport;

					/* a pick list uses the template defined by the company,
					 * otherwise the quantity or the default OrderAcknowledgementReport template is used */
					
					if (profile.getReportType() != null && (profile.getReportType().equals("SOAck_Pick") || profile.getReportType().equals("POAck_Pick")))
					{
						// Pick types use the template chosen by the company's template id.
						// Otherwise print format 190 loads the quantity acknowledgement resource,
						// and any other format loads the default one.
						jasperReport = ReportSelector.selectBasicReport(company, company.getTemplateId());					
					}
					else if (company != null && company.getPrintFormat() == 190)			
					{
						jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Order_Qty_AcknowledgementReport.rep"));
					}
					else
						jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/OrderAcknowledgementReport.rep"));
					
					// The template reads these parameters by name, so each key must match it
					// exactly, including case.
					final HashMap hashMap = new HashMap();
					// Header values come only from the first line left after filtering, merging
					// and sorting; no other line's header fields are used.
					final OrderLine anyOrderItem = (OrderLine) vector.elementAt(0);
					final com.as.common.messages.LedgerAccount party = context.getAccount(anyOrderItem.getAccountId());
					
					// When the logo is shown, the company name and address parameters are not set.
					if (company.isLogoShown()) 
						hashMap.put("logo", context.session.getLogo());
					else 
					{
						hashMap.put("compname", context.session.getCompanyName());
						hashMap.put("CompAddress", context.session.getCompanyAddress());
					}

					// The print name is trimmed and passed only when the stamp is printed;
					// otherwise this parameter is null.
					hashMap.put("company", company.isForStampPrinted() ? context.session.getCompany().getPrintName().trim() : null);
					hashMap.put("name", party.getName());
					hashMap.put("address", com.as.client.asui.common.DocumentPrintHelper.getInstance().buildAddressByType(company.getAddressType(), company.isPartyCodePrinted(), anyOrderItem.getAccountId(), anyOrderItem.getRemarks(), 0L));
					
				    /* tax rates */
					final com.as.common.messages.TaxSelection taxes = com.as.client.asui.common.BillCalculator.getInstance().getTaxes(party, (!vector.isEmpty())? context.getBillSummary(((OrderLine) vector.lastElement()).getItemId()) : null, 0L, 0L, 0);
					
					// Taxes are chosen from the party and the last line's item; the vector is
					// never empty at this point, so the null argument is never used.
					if (taxes != null) 
					{
						hashMap.put("tax1", com.as.client.asui.common.BillCalculator.taxLabel(taxes.getFirstTaxId()));
						hashMap.put("tax2", com.as.client.asui.common.BillCalculator.taxLabel(taxes.getSecondTaxId()));
											
						// The discount applies the first tax's percent to the order total with a
						// quantity of one; with no first tax id it is zero.
						hashMap.put("disc_amt" ,
								(taxes.getFirstTaxId() > 0) 
								? com.as.client.asui.common.BillCalculator.getInstance().discountAmount(orderTotal, BigDecimal.ONE, context.getTax(taxes.getFirstTaxId()).getPercent(), false, BigDecimal.ZERO) 
								: BigDecimal.ZERO);
						
						// The tax amount parses disc_amt back from its string form and applies the
						// second tax's percent together with the summary value for the party's
						// state; with no second tax id it is zero.
						hashMap.put("tax_amt", (taxes.getSecondTaxId() > 0) 
								? com.as.client.asui.common.BillCalculator.getInstance().taxAmount(orderTotal, ValueFormatter.parse(hashMap.get("disc_amt").toString()), BigDecimal.ONE, context.getTax(taxes.getSecondTaxId()).getPercent(),
										com.as.client.asui.common.TaxCalculator.getInstance().computeTaxSummary(party.getStateId(), false, 0L,  0L).getValue())
								: BigDecimal.ZERO);
					}
				
				hashMap.put("packs", company.getPacks());
				hashMap.put("orderNo", anyOrderItem.getOrderNo());
				hashMap.put("ack_orderNo", anyOrderItem.getReference());
				hashMap.put("date", formatter.formatDate(anyOrderItem.getOrderDate()));
				hashMap.put("Seprator", company.getSeparator());
				hashMap.put("pageNumber", company.getPageNumber());
				hashMap.put("printTime", formatter.formatPrintTime(company.getTimeFormat(), anyOrderItem.getOrderDate(), 0L));
				hashMap.put("notes", formatter.getNotes(company, anyOrderItem.getAccountId()));
				hashMap.put("forStamp", (company.isForStampPrinted()) ? context.session.getCompanyInfo().getStampName() : null);
				hashMap.put("Seperator", company.getSeparator());
				BigDecimal BillAmt = party.getBalance();
				hashMap.put("ledgerBalance", AdcNumberFormatter.getDefault().setAmount(BillAmt));
				hashMap.put("CreditDays", party.getCreditDays());
				BigDecimal creditLimit = party.getCreditTerms().getCreditLimit();
				hashMap.put("creditLimit", AdcNumberFormatter.getDefault().setAmount(creditLimit));
				hashMap.put("overDue", AdcNumberFormatter.getDefault().setAmount(check_credit));
				
				// Remittance is chosen in this order: check_credit if it compares above null;
				// otherwise balance less credit limit when the limit compares below the balance;
				// otherwise the whole balance when the limit compares equal to null; otherwise
				// zero. For example, with no check_credit, a limit of 1000 and a balance of 1500,
				// the remittance is 500.
				hashMap.put("remittance", 
						(ValueFormatter.compare(check_credit, null) == 1) 
							? AdcNumberFormatter.getDefault().setAmount(check_credit)				    			       
								: (ValueFormatter.compare(party.getCreditTerms().getCreditLimit(), party.getBalance()) < 0) 
									? AdcNumberFormatter.getDefault().setAmount(party.getBalance().subtract(ValueFormatter.orZero(party.getCreditTerms().getCreditLimit()))) 
									: (ValueFormatter.compare(party.getCreditTerms().getCreditLimit(), null) == 0 ) 
										? AdcNumberFormatter.getDefault().setAmount(party.getBalance())
											: formatter.toAmount("0.0"));
				
				hashMap.put("remarks", anyOrderItem.getRemarks());
				hashMap.put("destination", anyOrderItem.getDestination());
				hashMap.put("Description", party.getDescription());
				hashMap.put("OrderNo", anyOrderItem.getOrderNo());
				
				hashMap.put("i_date", formatter.formatDate(anyOrderItem.getOrderDate()));
				hashMap.put("agent", (anyOrderItem.getAgentId() > 0) ? context.getParty(anyOrderItem.getAgentId()).getName() : "");
				hashMap.put("delivery_terms", anyOrderItem.getDeliveryTerms());
				hashMap.put("D.Mode", anyOrderItem.getDespatchMode());
				hashMap.put("PayTerm", anyOrderItem.getPaymentTerms());
				hashMap.put("compVat", context.session.getCompany().getTaxNumbers().getVatNo());
				hashMap.put("compCst", context.session.getCompany().getTaxNumbers().getCstNo());
				hashMap.put("partyvat", party.getTaxDetails().getVatNo());
				hashMap.put("PartyCstNo", party.getTaxDetails().getCstNo());
				
				hashMap.put("despatch_mode", anyOrderItem.getDespatchMode());
				// Joins the old name with " Dt: " and the GR date when one exists; a missing part
				// becomes empty text.
				hashMap.put("gr_no", (anyOrderItem.getOldName() != null ? anyOrderItem.getOldName() : "") + (anyOrderItem.getGrDate() != null ? " Dt: " + formatter.formatDate(anyOrderItem.getGrDate()) :  ""));
				hashMap.put("no_of_cases", (anyOrderItem.getCases() != null ? anyOrderItem.getCases() : ""));

				JasperPrint jasperPrint;	
				// Pick types with a template id other than 1 are filled from invoice items built
				// by buildAckLines; every other case fills from the order lines through
				// AckDataSource.
				if (profile.getReportType() != null && (profile.getReportType().equals("SOAck_Pick") || profile.getReportType().equals("POAck_Pick")) && company.getTemplateId() != 1)
				{
					
					Vector<com.as.common.InvoiceItem>  item = buildAckLines(vector);		
					
					jasperPrint = JasperFillManager.fillReport(jasperReport, hashMap, new InvoiceDataSource(item));					
				}
				else
					jasperPrint = JasperFillManager.fillReport(jasperReport, hashMap, new AckDataSource(this, vector));
				
				// With template 91 and SOAck_Pick, a second fill from AckDataSource replaces the
				// print produced above.
				if (company.getTemplateId() == 91 && profile.getReportType() != null && profile.getReportType().equals("SOAck_Pick"))
					jasperPrint = JasperFillManager.fillReport(jasperReport, hashMap, new AckDataSource(this, vector));
				
					
				/* print */
				com.as.report.ReportViewer frame = new ReportViewer(context.getViewerFrame("R"), context.getViewerOptions("R"), jasperPrint);
				frame.setTitle(title);
				frame.setVisible(true);

			} catch (JRException jREx) {
					// The viewer is opened only after a successful fill, so no report window
					// appears on this path.
					MessageDialogs.showError(context.session.getMainFrame(), "Error in compilation.");
					jREx.printStackTrace();
				 }
		} else
			MessageDialogs.showMessage(context.session.getMainFrame(), "There is no data for printing ");
	}
		
	/**
	 * Converts order lines into invoice items for the invoice data source, one item per line and
	 * in the same order. Name and category come from the item summary, and the amount is quantity
	 * times rate, each passed through the default amount formatter.
	 */
	private Vector<com.as.common.InvoiceItem> buildAckLines(Vector<OrderLine> ordersVector)
	{
		Vector<com.as.common.InvoiceItem> itemVector = new Vector<com.as.common.InvoiceItem>();
		
		for(OrderLine order : ordersVector)
		{
			com.as.common.messages.Item record = context.getBillSummary(order.getItemId());
			com.as.common.InvoiceItem invoiceItem = new com.as.common.InvoiceItem();					
			invoiceItem.setItemId(order.getItemId());
			invoiceItem.setTypeId(order.getTypeId());
			invoiceItem.setStyleId(order.getStyleId());
			invoiceItem.setItemName(record.getName());			
			invoiceItem.setCategoryId(record.getCategoryId());
			invoiceItem.setQty(ValueFormatter.orZero(order.getQty()));
			invoiceItem.setRate(AdcNumberFormatter.getDefault().setAmount(order.getRate()));
			invoiceItem.setDiscountRate(BigDecimal.ZERO);
			invoiceItem.setEntryType("E");
			invoiceItem.setQty(invoiceItem.getBaseQty());
			invoiceItem.setAmount(AdcNumberFormatter.getDefault().setAmount(order.getQty()).multiply(AdcNumberFormatter.getDefault().setAmount(order.getRate())));
			invoiceItem.setRemarks(order.getReference());
			invoiceItem.setRemarks(order.getNarration());
			invoiceItem.setDiscountAmount(BigDecimal.ZERO);
			invoiceItem.setTaxRate(BigDecimal.ZERO);
			
		
			com.as.common.messages.Item itemDetails = context.getBillSummary(order.getItemId());	
			
			invoiceItem.setOrderedQty(order.getQty());
			
			// Print format 89 or 88, and separately template id 89 or 88, adds the code, full item
			// name, type and style names, cases and the category's tax rate; when both match, the
			// same values are set twice.
			if(company.getPrintFormat() == 89 || company.getPrintFormat() == 88)
			{
				invoiceItem.setCode(itemDetails.getCode());
				invoiceItem.setItemName(formatter.getItemName(order.getItemId(), 0, 0));
				invoiceItem.setTypeName(ValueFormatter.typeName(order.getTypeId(), true));
				invoiceItem.setStyleName(ValueFormatter.styleName(order.getStyleId(), true));			
				invoiceItem.setCases(order.getCases());
				invoiceItem.setTaxRate(context.session.getLinesById().get(itemDetails.getCategoryId()).getTaxRate());							
			}
			if(company.getTemplateId() == 89 || company.getTemplateId() == 88)
			{
				invoiceItem.setCode(itemDetails.getCode());
				invoiceItem.setItemName(formatter.getItemName(order.getItemId(), 0, 0));
				invoiceItem.setTypeName(ValueFormatter.typeName(order.getTypeId(), true));
				invoiceItem.setStyleName(ValueFormatter.styleName(order.getStyleId(), true));			
				invoiceItem.setCases(order.getCases());
				invoiceItem.setTaxRate(context.session.getLinesById().get(itemDetails.getCategoryId()).getTaxRate());
			}
		
			itemVector.add(invoiceItem);
		}	
		return itemVector;
	}

	/**
	 * Keeps the first line seen for each key, adds the quantity and allocated quantity of each
	 * later line into it, and returns one line per key. The kept lines are changed in place.
	 */
	@SuppressWarnings({ "rawtypes" })
	private Vector mergeDuplicateLines(Vector ordersVector)
	{
		Vector vect  = new Vector();		
		Hashtable<String, OrderLine> table = new Hashtable<String, OrderLine>();
		
		for(OrderLine order : (Vector<OrderLine>)ordersVector)
		{		
			// Both tax ids must be found in the session map, because their rates are read straight
			// into the key.
			com.as.common.TaxRate2 taxRate1 = context.session.getDetailsById().get(order.getFirstTaxId());
			com.as.common.TaxRate2 taxRate2 = context.session.getDetailsById().get(order.getSecondTaxId());
		
			//group duplicates by : (item + type + style + reference + rate + tax rates)
			String key = formatter.buildGroupKey(order.getItemId(), order.getTypeId(), order.getStyleId(), order.getReference(), 
						 order.getRate(), taxRate1.getRate(), taxRate2.getRate());
			
			if(table.get(key) == null)
				table.put(key, order);			
			else
			{
				OrderLine dupKey = table.get(key); 
				// The kept line's own totals are added to directly, so they must not be null; only
				// the added line's values fall back to zero.
				dupKey.setQty(dupKey.getQty().add(ValueFormatter.orZero(order.getQty()))); 
				dupKey.setAvailableQty(dupKey.getAvailableQty().add(ValueFormatter.orZero(order.getAvailableQty())));
				// Merged lines share one rate through the key, so the kept line keeps its unit
				// rate, e.g. two lines at 5.00 leave the kept line at 5.00.
			}		
		}
		for (final Enumeration<OrderLine> enu = table.elements(); enu.hasMoreElements();) 
		{
			OrderLine orderLine = enu.nextElement();			
			vect.add(orderLine);
		}
		
		// Hashtable order is unspecified, so the result is sorted by the formatted name built from
		// item, type and style.
		Collections.sort(vect, (lhs, rhs) ->
		{
		    OrderLine l = (OrderLine) lhs;
		    OrderLine r = (OrderLine) rhs;                      
		    return formatter.getItemName(l.getItemId(), l.getTypeId(), l.getStyleId()).
		    		compareTo(formatter.getItemName(r.getItemId(), r.getTypeId(), r.getStyleId()));
		});
			
		return vect;
	}
}
