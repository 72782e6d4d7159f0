/*
 * Builds a printable sale document as a filled JasperReports print. generateReport turns each sale
 * item into a display row and can merge rows that share a grouping key. It then sizes pages by
 * format code, pads the last page with blank rows and fills a parameter map with company, party,
 * tax, dispatch and total values. The print it returns comes from printAnnexure, which rebuilds
 * its own rows from the sale's items and fills an A5 or standard quantity challan with that map.
 * The item loop must run before the parameter step, because exciseLedgerId and vatLedgerId carry
 * ledger ids from the loop into the tax parameters; appendTaxRows writes into the two shared HTML
 * fields.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import com.as.report.ReportLoader;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SalePrinter {

	/**
	 * Row list for the report. generateReport builds it from the sale, and printAnnexure replaces
	 * it with a new list of cloned items, so after a full call it holds the annexure rows.
	 */
	private Vector items;
	/**
	 * Obtained from the shared cache's getMenuState in the constructor; it does all price,
	 * quantity, date and rate-text formatting.
	 */
	private ValueFormatter formatter;
	private ClientDataCache context = null;
	/**
	 * Set by the constructor and replaced by the argument of each generateReport call;
	 * appendTaxRows and printAnnexure read it from here.
	 */
	private com.as.common.messages.Invoice sale = null;
	/**
	 * Holds the excise ledger id of the last item in the loop that had a positive one. It is used
	 * as a fallback when the sale itself carries no excise ledger.
	 */
	private long exciseLedgerId;
	/**
	 * Same as exciseLedgerId, for the VAT ledger of the last item that had a positive one.
	 */
	private long vatLedgerId;
	/**
	 * Stays empty until generateReport builds it from the billing account id and sale number.
	 */
	private String invoiceNo;
	/**
	 * Left column of the layout-5 tax summary. It is reset to "<HTML>" on each layout-5 run and
	 * then appended to by appendTaxRows and the discount and total rows.
	 */
	private String taxRowsHtml;
	/**
	 * Right column matching taxRowsHtml, one amount cell for each label cell.
	 */
	private String amountRowsHtml;
	
	/**
	 * Caches the client data singleton and its formatter once, so later methods do not look them
	 * up again.
	 */
	public SalePrinter(com.as.common.messages.Invoice sale) {
		context = ClientDataCache.getInstance();
		formatter = context.getMenuState();
		this.sale = sale;		
		this.invoiceNo = "";
	}	

	/**
	 * Returns null after showing an error dialog if anything fails, or if printAnnexure returns
	 * null.
	 */
	public final JasperPrint generateReport(com.as.common.messages.Invoice sale, com.as.common.messages.DocumentOptions dos) {

		this.sale = sale;
		
		JasperPrint jp = null;
		BigDecimal grossTotal = new BigDecimal(0);
		items = new Vector();
		// Party account, read later for the party VAT and CST numbers in the parameters.
		com.as.common.messages.LedgerAccount partyLedAcc = ClientDataCache.getInstance().getLedgerAccountsById().get(this.sale.getAccountId());		 
		Vector<com.as.common.messages.Notice> notices = new Vector<com.as.common.messages.Notice>();
		// Keeps only the cached notices whose document type equals the type in the document
		// options.
		if(context.getNotices()!=null && context.getNotices().size()>0){		
			for(int indx=0;indx<context.getNotices().size();indx++){
				com.as.common.messages.Notice obj = (com.as.common.messages.Notice)  context.getNotices().elementAt(indx);
				if(dos.getDocumentType()==obj.getDocumentType()){
					notices.add(obj);					
				}
			}
		}
		
		// Maps a grouping key to the first row seen with that key. Later rows with the same key
		// are folded into it.
		Hashtable groupedEntries = new Hashtable();
		// lines with an item code: once per new group, and once per printed line
		int forGrouped = 0;
		// Counts the rows that will print an item code. The non-grouped page arithmetic uses it.
		int codedItems = 0;
		
		context.getCompanyInfo().getSettings().getActualRate();
		
		// Each sale item produces one new SaleItem row. The sale's own items are only read here.
		for(com.as.common.SaleItem altEntry : (Vector<com.as.common.SaleItem>) this.sale.getItems()) {
			
			com.as.common.messages.Item currentItem = (com.as.common.messages.Item) ClientDataCache.getInstance().getItemsById().get(altEntry.getItemId());
			com.as.common.Currency cyc = (com.as.common.Currency) ClientDataCache.getInstance().entriesById().get(altEntry.getCurrencyId());
			
			com.as.common.SaleItem sltItem = new com.as.common.SaleItem();
			 
			// The batch key is the item label produced by formatItemByIds from the display mode,
			// the display format and the item, rack and batch ids.
			sltItem.setBatchKey(buildBatchKey(dos, altEntry.getItemId(), 
					altEntry.getRackId(),altEntry.getBatchId()));
			com.as.common.messages.ItemGroup group = context.getGroupsById().get(Long.valueOf(currentItem.getGroupId()));
			sltItem.setGroupName(group.getName());
			// Uses the party's amount for this item's group, or zero when the party has none.
			sltItem.setItemAmount(findItemAmount(this.sale.getAccountId(), currentItem.getGroupId()));
			sltItem.setItemId(altEntry.getItemId());
			sltItem.setRackId(altEntry.getRackId());
			sltItem.setBatchId(altEntry.getBatchId());
			sltItem.setCurrencyName(cyc.getName());
			// Printed pack quantity is the item's pack quantity times the document's pack factor.
			// For example, 3 packs with a factor of 12 print as 36.
			BigDecimal itmPckQty = ValueFormatter.nonNullAmount(altEntry.getPackQty()).multiply(ValueFormatter.nonNullAmount(dos.getPackFactor()));		 
			sltItem.setPackQty(AdcNumberFormatter.getDefault().setAmount(itmPckQty));
			BigDecimal rate = altEntry.getAmount();
			sltItem.setAmount(AdcNumberFormatter.getDefault().setAmount(rate));
			BigDecimal disc = altEntry.getDiscount();
			sltItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(disc)); 
			BigDecimal freightAmt = altEntry.getFreightAmount();
			sltItem.setFreightAmount(AdcNumberFormatter.getDefault().setAmount(freightAmt));
			// The row total adds amount, discount and freight. The discount is added, so its
			// stored sign decides its effect; for example 100 + 5 + 10 gives 115.
			BigDecimal totalAmt = ValueFormatter.nonNullAmount(altEntry.getAmount()).add(ValueFormatter.nonNullAmount(altEntry.getDiscount())).
					add(ValueFormatter.nonNullAmount(altEntry.getFreightAmount()));
			sltItem.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(totalAmt)); 
			sltItem.setCurrencyId(altEntry.getCurrencyId());
			
			boolean hasCode = false;
			// A code is printed only when it is non-blank and the options ask for item codes.
			// Otherwise the row's code is cleared to null.
			if(altEntry.getItemCode()!=null && altEntry.getItemCode().trim().length() > 0 && dos.isPrintItemCode()) {
				sltItem.setItemCode(altEntry.getItemCode().trim());
				hasCode = true;
			} else {
				sltItem.setItemCode((String)null);
			}
 
			if(altEntry.getExciseLedgerId()>0){
				exciseLedgerId  = altEntry.getExciseLedgerId();
			}
		 
			sltItem.setExciseLedgerId(altEntry.getExciseLedgerId());
			if(altEntry.getVatLedgerId()>0)
				vatLedgerId = altEntry.getVatLedgerId();
			// Tax text is null when the item has neither ledger. If it has the excise ledger the
			// text starts with the excise rate text, and a VAT ledger adds its rate text in " [
			// ... ]". The trim removes the leading space when only VAT is present.
			sltItem.setTaxText(altEntry.getExciseLedgerId() <= 0 && altEntry.getVatLedgerId() <= 0 ? null : (((altEntry.getExciseLedgerId() > 0 ?  formatter.itemRateText(altEntry.getExciseLedgerId()) : "") 
					+ (altEntry.getVatLedgerId()>0 ? " [ " + formatter.itemRateText(altEntry.getVatLedgerId()) + " ]" : "")).trim()));
			sltItem.setVatLedgerId(altEntry.getVatLedgerId());	
			BigDecimal excAmt = altEntry.getExciseAmount();
			sltItem.setExciseAmount( AdcNumberFormatter.getDefault().setAmount(excAmt));
			sltItem.setVatAmount(altEntry.getVatAmount());	
			sltItem.setPrice(formatter.amountForItemName(cyc.getPrecision(), altEntry.getPrice()));
			// Quantity goes through scaleHalfUp with scale argument 0 before it is stored on the
			// row.
			sltItem.setQuantity(formatter.scaleHalfUp(0, altEntry.getQuantity()));
			
			 if(hasCode)
				 codedItems ++;
			 
			 items.add(sltItem);
			 // Gross total sums the row amounts as set on the new rows, not the raw item amounts.
			 grossTotal = grossTotal.add(sltItem.getAmount());
			
			if(dos.isGroupItems()){
			 // The rates of both tax ledgers are part of the group key. A ledger that does not
			 // resolve to a TaxRate2 gives a null rate.
			 com.as.common.TaxRate2 excise = (com.as.common.TaxRate2) context.getDetailsById().get(altEntry.getExciseLedgerId());
			 com.as.common.TaxRate2 vat = (com.as.common.TaxRate2) context.getDetailsById().get(altEntry.getVatLedgerId());
			 
			 // The key joins item, rack, batch, code, pack quantity and both tax rates, so rows
			 // merge only when all of these match.
			 String groupKey = formatter.ledgerKey(sltItem.getItemId(), sltItem.getRackId(), sltItem.getBatchId(), sltItem.getItemCode(), sltItem.getPackQty(), excise == null ? null : excise.getRate(), vat == null ? null : vat.getRate());
			 // The code is cleared after the key is built, so it still separates groups. It prints
			 // on grouped rows only when item-code mode is 4.
			 if(context.getCompanyInfo().getSettings().getItemCodeMode()!=4)
				 sltItem.setItemCode((String)null);
 			 // A key seen for the first time stores this row as the group's row. forGrouped counts
 			 // only groups whose first row had a code.
 			 if(groupedEntries.get(groupKey)==null) {
				 if(hasCode)
					 forGrouped ++;
				 groupedEntries.put(groupKey, sltItem);
			 } else {
				// A later row with the same key adds its quantity and amount to the stored row.
				// Its own price, discount and tax fields are dropped.
				com.as.common.SaleItem oldItem = (com.as.common.SaleItem) groupedEntries.get(groupKey);					
					oldItem.setQuantity(formatter.scaleHalfUp(0, 
						ValueFormatter.nonNullAmount(oldItem.getQuantity()).add(ValueFormatter.nonNullAmount(sltItem.getQuantity()))));
					
					BigDecimal entryAmt = ValueFormatter.nonNullAmount(oldItem.getAmount()).add(ValueFormatter.nonNullAmount(sltItem.getAmount()));
					oldItem.setAmount(AdcNumberFormatter.getDefault().setAmount(entryAmt));					

				
			} 				 
		}
		 
		 sltItem.setPrice(formatter.amountForItemName(cyc.getPrecision(), altEntry.getPrice()));
		 BigDecimal oldAmt = altEntry.getAmount();
		 altEntry.setAmount(AdcNumberFormatter.getDefault().setAmount(oldAmt));
		
		if(dos.getFormat() == 230 || dos.getSubFormat() == 230) {
			BillCalculator.getInstance().computeItemValue(sltItem, dos);	 
		}
	}
	
	 
	try {
		 
		// number of item lines per printed page
		int bandHeight = 17;			
		
		// Format codes set how many rows fill a page. Codes with no branch keep the default of 17.
		if(dos!=null && dos.getFormat()>0){
			if(dos.getFormat() == 1)
				bandHeight=23;
			else if(dos.getFormat() == 12)				
				bandHeight=22;
			else if(dos.getFormat() == 2)
				bandHeight=22;
			else if(dos.getFormat() == 6)
				bandHeight=23;
			else if(dos.getFormat() == 5)
				bandHeight=22;
			else if(dos.getFormat() == 4){
				bandHeight=7; 
			}else if(dos.getFormat() == 13){
				bandHeight=7; 
			}else if(dos.getFormat() == 9){
				bandHeight=7; 
			}else if(dos.getFormat() == 77){
				bandHeight=11; 
			}else if(dos.getFormat() == 15){
				bandHeight = 14; 
			}else if(dos.getFormat() == 7){
				bandHeight = 16;
			}else if(dos.getFormat() == 14){
				bandHeight = 28;
			}else if(dos.getFormat() == 46){
				bandHeight = 48;
			}else if(dos.getFormat() == 194 || dos.getFormat() == 230){
				bandHeight = 23;
			}
			else if(dos.getFormat() == 8 			
					|| dos.getFormat() == 18
					|| dos.getFormat() == 11
					|| dos.getFormat() == 19
					|| dos.getFormat() == 162
					|| dos.getFormat() == 257
					|| dos.getFormat() == 234
					|| dos.getFormat() == 16
					|| dos.getFormat() == 136
					|| dos.getFormat() == 17
					|| dos.getFormat() == 10
					){
				// These formats set the page size to the whole row count, or to the group count
				// when grouping. All rows then land on one page with no padding.
				if(!dos.isGroupItems()){				
					bandHeight = items.size();
				}else{
					bandHeight = groupedEntries.size();
				}
			}
		}
		
        int pages = 0;
        int lastPageSize = 0;
        Vector toPrinted = new Vector();
		if (!dos.isGroupItems()) {
			if (dos.getFormat() == 4 || dos.getFormat() == 13 ||
					dos.getFormat() == 16 || dos.getFormat() == 136 || 
					dos.getFormat() == 17 || dos.getFormat() == 19
					|| dos.getFormat() == 162 || dos.getFormat() == 257
					|| dos.getFormat() == 234 || dos.getFormat() == 11) {
				// For these formats only the real rows count. For example, 30 rows at 7 per page
				// give 4 full pages and 2 leftover rows.
				lastPageSize = items.size()%bandHeight;			
				pages = items.size()/bandHeight;
				toPrinted = items;
			}else{
				// twelve coded lines are counted as eleven when filling the last page
				lastPageSize = (items.size() + (codedItems == 12 ? 11 : codedItems)) % bandHeight; 
			    pages = (items.size() + codedItems) / bandHeight;
			    toPrinted = items;
			}
	    } else {  
	    	// Grouped counts add coded groups to group rows. The rows come out in the Hashtable's
	    	// own enumeration order, not in the order the sale lists them.
	    	lastPageSize = (forGrouped + groupedEntries.size()) % bandHeight;
		    pages = (forGrouped + groupedEntries.size()) / bandHeight;
		    Enumeration en = groupedEntries.elements();
		    while (en.hasMoreElements())
		    	toPrinted.add(en.nextElement());
		}
 
		// These formats override the earlier counts with plain row or group counts, ignoring the
		// coded-line terms.
		if (dos.getFormat() == 6  
				|| dos.getFormat() == 9 
				|| dos.getFormat() == 15 
				|| dos.getFormat() == 1 
				|| dos.getFormat() == 14 
				|| dos.getFormat() == 7
						){
			if(!dos.isGroupItems()){				
				lastPageSize = items.size() % bandHeight;				
				pages = items.size()/bandHeight;
			}else{				
				lastPageSize = groupedEntries.size() % bandHeight;				
				pages = groupedEntries.size()/bandHeight;
			}			
		}
		
		// pad the last page with empty lines
		if(lastPageSize > 0) {
			// In the non-grouped branches toPrinted is the same object as items, so the blank rows
			// are added to items as well. For example, 2 leftover rows at 7 per page add 5 blanks
			// and one more page.
			pages = pages + 1;
			while(lastPageSize < bandHeight) {
				lastPageSize = lastPageSize + 1;
				toPrinted.add(new com.as.common.SaleItem());
			}
		}
		
		if(dos.getFormat() == 19  
				|| dos.getFormat() == 234
				|| dos.getFormat() == 162
				|| dos.getFormat() == 257){
			
			// Sorting runs after padding, so the blank rows are ordered by ChallanItemComparator
			// along with the real ones.
			Collections.sort(toPrinted, new ChallanItemComparator(this, true));
		} 
		
		new ItemReportDataSource(toPrinted);
		// Sized to the number of copies the options ask for.
		ItemReportDataSource[] idss = new ItemReportDataSource[dos.getCopies()];
		for(int indx=1;indx<dos.getCopies();indx++){
			idss[indx] = new ItemReportDataSource(toPrinted);
		}
		
		// The report resource is picked by format code; a code of zero or below falls back to
		// invoice_tax.rep. Positive codes with no branch here, such as 46, load no resource.
		if(dos.getFormat() > 0){
			if(dos.getFormat() == 1)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"only_invoice.rep");
			else if(dos.getFormat() == 2)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"newchallan.rep");
			else if(dos.getFormat() == 3)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"tax_invoice.rep");
			else if(dos.getFormat() == 4)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"H_invoice.rep");
			else if(dos.getFormat() == 5)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"pack_invoice.rep");				
			else if(dos.getFormat() == 6)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"qtychallan.rep");
			else if(dos.getFormat() == 7)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"invoice_tax.rep");
			else if(dos.getFormat() == 8){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"InvoiceFloatDetails.rep");				
			}
			else if(dos.getFormat() == 9)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"invoice_retail.rep");
			else if(dos.getFormat() == 10){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"InvoiceFloatItemTotal.rep");
			}
			else if(dos.getFormat() == 11){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"disc_rate_challan.rep");
			}
			else if(dos.getFormat() == 12)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"only_invoice_remarks.rep");
			else if(dos.getFormat() == 13)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"Slip_invoice.rep");
			else if(dos.getFormat() == 14)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"invoice_tax_22.rep");
			else if(dos.getFormat() == 15)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"invoice_retail_long.rep");
			else if(dos.getFormat() == 16){
				// Format 16 with a font option above zero uses the large-font variant of the group
				// summary challan.
				if(dos.getFontOption()>0)
					new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"big_font_grp_summry_challan.rep"); 
				else
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"grp_summry_challan.rep");
			}
			else if(dos.getFormat() == 17){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"grp_summry_disc_challan.rep");
			}
			else if(dos.getFormat() == 18){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"SmallInvoiceFloatDetails.rep");				
			}
			else if(dos.getFormat() == 19){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"discGroupRateChallan.rep");
			}
			else if(dos.getFormat() == 77)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"newQtyChallanA5.rep");		
			else if(dos.getFormat() == 136){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"grp_summry_challan_qty.rep");
			}
			else if(dos.getFormat() == 162){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"discGroupRateChallan_A5.rep");
			}
			else if(dos.getFormat() == 194)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"newQtyChallanA5_23_Lines.rep");
			else if(dos.getFormat() == 230)
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"230_newQtyChallanA5_23_Lines.rep");			
			else if(dos.getFormat() == 234){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"234_discGroupRateChallan_A5_F.rep");
			}
			else if(dos.getFormat() == 257){
				new ReportLoader().loadReportFromResource(dos, "/com/as/report/objects/"+"ItemGroupDiscDeliveryChallan.rep");
			}
				
		} else {		
					new ReportLoader().loadReportFromResource(dos,"/com/as/report/objects/"+"invoice_tax.rep");
				}

			    HashMap parameters = new HashMap();

			     // The invoice number built here is used later for invoice_no and for the challan
			     // number of formats 2, 6 and 77.
			     invoiceNo = ValueFormatter.formatBracketed(sale.getBillingAccountId(), sale.getNumber());
		 
			    // The billing account is needed later for the input credit alias and the document
			    // heading.
			    com.as.common.messages.LedgerAccount billingAcc = context.getLedgerAccountsById().get(sale.getBillingAccountId());
			    try {
					// With logo printing only the logo parameter is set; company name and address
					// are left out of the map.
					if(dos.isPrintLogo()){
						parameters.put("logo", context.getWebsite()); 
					}else{
					    parameters.put("compname", context.getCompanyName()); 
					    parameters.put("compaddress", context.getAddressText()); 
					}
					
					
					// Layout 5 builds a two-column HTML summary: tax rows from appendTaxRows, an
					// optional discount row, then the invoice total in bold.
					if(dos.getLayout() == 5){					
					    taxRowsHtml = "<HTML>";
					    amountRowsHtml = "<HTML>";
					    // The sale's own ledger id is preferred; the id from the last item that
					    // had one is used only when the sale's id is not positive.
					    if(exciseLedgerId > 0 || sale.getExciseLedgerId()>0)
					    	appendTaxRows(sale.getExciseLedgerId()>0 ? sale.getExciseLedgerId() : exciseLedgerId,sale.getExciseAmount());
					    if(vatLedgerId > 0 || sale.getVatLedgerId()>0)
					    	appendTaxRows(sale.getVatLedgerId()>0 ? sale.getVatLedgerId() : vatLedgerId,sale.getTaxAmount());
				
					    // The discount row is added only when compareAmounts finds the discount
					    // different from null.
					    if(ValueFormatter.compareAmounts(sale.getDiscount(), null)!=0){
					    	taxRowsHtml += "<TR><TD> Disc./ Roundoff </TD>";
					    	BigDecimal amountdec = sale.getDiscount();
					    	amountRowsHtml += "<TR><TD>" +AdcNumberFormatter.getDefault().setAmount(amountdec)+ "</TD>";
					    }
					   
					    taxRowsHtml += "<TR><TD><B> Invoice Total </B></TD></HTML>" ;
					    BigDecimal amountTwo = sale.getTotal();
					    amountRowsHtml += "<TR><TD><B>" +AdcNumberFormatter.getDefault().setAmount(amountTwo)+ "</B></TD></HTML>";
					    
					    parameters.put("exp1", taxRowsHtml);

					    parameters.put("exp3", amountRowsHtml);
					    
					}
					
					parameters.put("Seprator", dos.getSeparator());			
					parameters.put("pageNumber", dos.getPageNumber());
					parameters.put("printTime", formatter.formatTimestampByMode(dos.getTimeMode(), sale.getDate(), sale.getTime()));
					// When the options carry no notes, a built-in HTML list of standard sale terms
					// is used.
					parameters.put("notes",dos.getNotes()!=null ? dos.getNotes() : 
						"<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li> "  +
						"<li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li>" +
						"<li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li> <li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");
			
					// The stamp name is trimmed and passed only when stamp printing is on;
					// otherwise the parameter is null.
					parameters.put("forStamp", dos.isPrintStamp() ? context.getCompanyInfo().getStampName().trim() : null);
					parameters.put("excise_no",context.getCompanyInfo().getTaxInfo().getExciseNo()) ; 
					parameters.put("vat_no",context.getCompanyInfo().getTaxInfo().getVatNo()) ; 
					parameters.put("cst_no",context.getCompanyInfo().getTaxInfo().getCstNo()) ; 

					// Without a station the parameter gets a blank underscore line so the form
					// still has a space to fill in.
					parameters.put("comp_station",context.getCompanyInfo().getStation() != null ? context.getCompanyInfo().getStation() : "____________________") ; 
					parameters.put("pterms",sale.getDispatchInfo().getPaymentTerms());
					parameters.put("office_no",context.getCompanyInfo().getOfficeNo()) ; 
					parameters.put("fax",context.getCompanyInfo().getFax()) ; 
					parameters.put("CreditDays",sale.getCreditDays());
					parameters.put("email",context.getCompanyInfo().getEmail()) ; 
					parameters.put("totalPages", pages);
					parameters.put("reg_office",context.getCompanyInfo().getRegOffice()) ; 	
					parameters.put("Tax_1",formatter.rateTextByType(dos, sale.getExciseLedgerId()>0?sale.getExciseLedgerId() : exciseLedgerId));
					parameters.put("Tax_2",formatter.rateTextByType(dos, sale.getVatLedgerId()>0?sale.getVatLedgerId() : vatLedgerId));
 					parameters.put("name",formatter.partyNameWithOther(sale.getPartyName(),sale.getAccountId()));
 					parameters.put("OrderNo",sale.getOrderNo()) ; 
 					
 					// The address comes from the sale's own address info when present. Otherwise
 					// it is built from the party account.
 					String billingaddress = "";
 					if(sale.getAddressInfo() != null)
 						billingaddress = DocumentPrintHelper.formatAddress(sale.getAddress());
 					
 					else{
						
						 long da = sale.getAccountId();
						 String address = "<HTML>";
						 com.as.common.messages.LedgerAccount sb;
			           // Without a positive account id, or with no cached account, the address
			           // stays just "<HTML>".
			           if(da > 0 && (sb = context.getLedgerAccountsById().get(da))!=null){
			        			 
				        		 if(dos.isPrintAccountTitle()){
				        			 address += sb.getTitle()==null ? "" : sb.getTitle() ;
				        		 }
			        			 
			        			 // Format 16 with a large font prints only the bold city and the
			        			 // state; other formats add street address, pin code and phone.
			        			 if((dos.getFormat() == 16 && dos.getFontOption()>0)){
			        				 address += (sb.getCity() == null ? "" : "<b> " + sb.getCity() + "</b>" +
			        					 (sb.getState() == null ? "" : " - " + sb.getState())) ;

			        				  address =  address.trim();			        					 			        					
			        				  address += "</HTML>";
			        			 }else{
			        				 address += ((sb.getAddress()==null ? "" : " " + sb.getAddress()) +  
				        			(sb.getCity() == null ? "" : "<b> " + sb.getCity() + "</b>" +
				        			(sb.getState() == null ? "" : " - " + sb.getState()))).trim() ;
			        				 address += (sb.getPinCode()==null ? "" : "<b> " + sb.getPinCode() + "</b> ");
			        					  address =  address.trim();
				        			 
				        			  address += (sb.getPhone()==null ? "" : " " + sb.getPhone());
				        			  address =  address.trim();
				        				 address += "</HTML>";
			        			 } 
			        	 }
			           billingaddress = address;
 					 }
 					parameters.put("address",billingaddress);
					parameters.put("destination",sale.getDispatchInfo().getDestination()) ; 
					parameters.put("partyvat",partyLedAcc.getTaxInfo().getVatNo()) ; 
					parameters.put("despatch_mode",sale.getDispatchInfo().getDespatchMode()) ; 					
					parameters.put("i_date",formatter.formatDate(sale.getDate())) ; 
					parameters.put("no_of_cases",sale.getDispatchInfo().getNoOfCases()) ; 
					BigDecimal gross_wtDecimal = sale.getDispatchInfo().getGrossWeight();
					parameters.put("gross_wt",AdcNumberFormatter.getDefault().setAmount(gross_wtDecimal)) ; 
					parameters.put("total_amount",AdcNumberFormatter.getDefault().setAmount(grossTotal));
					BigDecimal excise_amountDecimal = sale.getExciseAmount();
					parameters.put("excise_amount",AdcNumberFormatter.getDefault().setAmount(excise_amountDecimal));					
					BigDecimal tax_amountDecimal = sale.getTaxAmount();
					parameters.put("tax_amount",AdcNumberFormatter.getDefault().setAmount(tax_amountDecimal));
					BigDecimal amount1 = sale.getDiscount();
					
					BigDecimal discountsum = AdcNumberFormatter.getDefault().setAmount(amount1);
					BigDecimal exciseamtsum = sale.getExciseAmount();
					BigDecimal exciseamtsumdec = AdcNumberFormatter.getDefault().setAmount(exciseamtsum);
					BigDecimal taxamtsum = sale.getTaxAmount();
					BigDecimal taxamtsumdec = AdcNumberFormatter.getDefault().setAmount(taxamtsum);
					// Grand total is the item gross total plus discount, excise and tax. For
					// example, 1000 + 0 + 50 + 100 gives 1150.
					BigDecimal grandtotal = grossTotal.add(discountsum.add(exciseamtsumdec.add(taxamtsumdec)));					
					parameters.put("grand_total",AdcNumberFormatter.getDefault().setAmount(grandtotal));
					
					parameters.put("gr_no",sale.getDispatchInfo().getGrNo()) ; 								
					
					BigDecimal distDecimal = sale.getDiscount();
					parameters.put("discount",AdcNumberFormatter.getDefault().setAmount(distDecimal));
					parameters.put("PartyCstNo",partyLedAcc.getTaxInfo().getCstNo()) ; 

					parameters.put("delivery_terms",sale.getDispatchInfo().getDeliveryTerms()) ; 
	
					// A remarks code starting with "#" replaces the remarks with the grand total
					// divided by 100, passed through parseSignedInt. For example, 1150.00 gives
					// the text 11.5 to parse.
					parameters.put("remarks",(dos.getRemarksCode()!=null && dos.getRemarksCode().startsWith("#")) ? formatter.parseSignedInt("" + ((formatter.formatAmountText(parameters.get("grand_total").toString()).doubleValue()) / 100)) + "" : sale.getRemarks()) ; 
					// The billing account's input credit code is trimmed and turned into its
					// cached alias.
					parameters.put("itc_available", context.getAlias(billingAcc.getItcCode().trim()));
					// These keys were already set above; HashMap keeps the last put, with the same
					// values here.
					parameters.put("delivery_terms",sale.getDispatchInfo().getDeliveryTerms());					
					parameters.put("pterms",sale.getDispatchInfo().getPaymentTerms());
					parameters.put("despatch_mode",sale.getDispatchInfo().getDespatchMode());		 
					parameters.put("invoice_no", invoiceNo);					

					boolean printQty = context.getCompanyInfo().isQtyHidden() ? false : true;					
					parameters.put("printQty",  printQty);
					
					parameters.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(dos, billingAcc, false));
					
					// Formats 2, 6 and 77 print the invoice number as the challan number. A
					// non-blank challan number is added in brackets, as in "invoiceNo [ 45 ]".
					if(dos.getFormat() != 2 && dos.getFormat() != 6 && dos.getFormat() != 77)
						parameters.put("challan_no", sale.getChallanNo());
					else if(sale.getChallanNo() != null && !sale.getChallanNo().trim().equals(""))
						parameters.put("challan_no",  invoiceNo + " [ " + sale.getChallanNo() +" ]");
					else
						parameters.put("challan_no", invoiceNo);
						// Format 2 spells out only the item gross total; every other format spells
						// out the grand total worked out as for grand_total.
						if(dos.getFormat() != 2){
						BigDecimal amount = sale.getDiscount();
						BigDecimal discountsum1 = AdcNumberFormatter.getDefault().setAmount(amount);
						BigDecimal exciseamtsum1 = sale.getExciseAmount();
						BigDecimal exciseamtsumdec1 = AdcNumberFormatter.getDefault().setAmount(exciseamtsum1);
						BigDecimal taxamtsum1 = sale.getTaxAmount();
						BigDecimal taxamtsumdec1 = AdcNumberFormatter.getDefault().setAmount(taxamtsum1);
						BigDecimal grandtotal1 = grossTotal.add(discountsum1.add(exciseamtsumdec1.add(taxamtsumdec1)));					
						BigDecimal grandTotalDecimal1 = AdcNumberFormatter.getDefault().setAmount(grandtotal1);	
						  parameters.put("Amt_word",formatter.formatAmountOptions(grandTotalDecimal1, false,null));
						}
						else{						
				 		   parameters.put("Amt_word",formatter.formatAmountOptions(grossTotal, false,null));							
						}
					parameters.put("rep_heading","D");
					
					// The packs flag is true only when the company's quantity mode is 4.
					parameters.put("packs", context.getCompanyInfo().getSettings().getQuantityMode() == 4);
					// gr_no is set again here, replacing the earlier value. The lorry receipt date
					// is added after " Dt: " when present.
					parameters.put("gr_no", (sale.getDispatchInfo().getGrNo()!=null ? sale.getDispatchInfo().getGrNo() : "") +
							(sale.getDispatchInfo().getGrDate()!=null ? " Dt: " + formatter.formatDate(sale.getDispatchInfo().getGrDate()) : ""));
					
					// destination is replaced here by destination, city and, for a positive state
					// id, a new line with the state code. The state name follows only when
					// printStateName is set.
					parameters.put("destination", (sale.getDispatchInfo().getDestination()!=null ? sale.getDispatchInfo().getDestination() : "") +
							(sale.getDispatchInfo().getCity()!=null ? " City :" + sale.getDispatchInfo().getCity() : "") +
							
							
							(sale.getDispatchInfo().getStateId()>0 ? 	"\n State Code :" +
									
									DocumentPrintHelper.getInstance().getStateCode(sale.getDispatchInfo().getStateId()) +
									
									(dos.isPrintStateName() ? " " + context.getSecondaryStateById(sale.getDispatchInfo().getStateId()).getName() : "") : ""));
					
					// Layout 12 with sub-format 197 blanks the amount in words, overriding the
					// value set above.
					if(dos.getLayout() == 12 && dos.getSubFormat() == 197)
						parameters.put("Amt_word","");
					
				} catch (Exception ex) {
					ex.printStackTrace();
					// The exception is printed and rethrown so the outer handler can show the
					// error dialog and return null.
					throw ex;
				}

				// printAnnexure fills the report with this parameter map. Its null result on
				// failure is passed on as null.
				if((jp = printAnnexure(dos,  parameters))==null)
					return null;
	 
	}   catch(Exception ex) {
	 		ex.printStackTrace();
			// Any failure while preparing the print is reported through a dialog with the main
			// frame as parent.
			MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing." );											 	 			 
			return null;
	} 
		 
		return jp;		
	}
	
	/**
	 * The sale's items are copied, not changed. Each copy gets a batch key and a reformatted price, its
	 * quantity is forced to 1, and its value is recomputed. The printed rows are those same
	 * objects, sorted and padded.
	 */
	private JasperPrint printAnnexure(com.as.common.messages.DocumentOptions pColorChoice,HashMap param)  {
		JasperPrint jp = null;
		items = new Vector();
		for (com.as.common.SaleItem altEntry : (Vector<com.as.common.SaleItem>) this.sale.getItems()) {
			// Each item is cloned, so setting the key, price and quantity below leaves the sale's
			// own items unchanged.
			com.as.common.SaleItem currItem = ClientUtils.cloneObject(altEntry);
			currItem.setBatchKey(buildBatchKey(pColorChoice, currItem.getItemId(), 
					currItem.getRackId(),currItem.getBatchId()));
			// Price is formatted with the item's status from the cache, not with the currency
			// precision generateReport uses.
			currItem.setPrice(formatter.amountForItemName(context.getItemStatus(currItem.getItemId()), currItem.getPrice()));
			currItem.setQuantity(BigDecimal.ONE);			
			BillCalculator.getInstance().computeItemValue(currItem, pColorChoice);
				
			items.add(currItem);
		}
 
		try {
			// 22 rows per page by default; only the A5 report uses 23.
			int bandHeight = 22;
			int lastPageSize = 0;			
			 			
			Collections.sort(items, new AnnexureItemComparator(this, true));		
			
			DocumentPrintHelper dph = DocumentPrintHelper.getInstance();
			
			
			
			// The paper name for the format code picks the report. "A5" gets the 23-line A5
			// challan; a blank or any other name gets qtychallan.rep.
			String paperName = dph.getNameByCode(pColorChoice.getFormat());
			
			JasperReport fpl =null;
			
			if(paperName!=null && !paperName.trim().isEmpty()){
				if(paperName.equals("A5")){
					fpl = new ReportLoader().loadReport("/com/as/report/objects/"+"newQtyChallanA5_23_Lines.rep");
					bandHeight=23;
				}
				else
				  fpl = new ReportLoader().loadReport("/com/as/report/objects/"+"qtychallan.rep");
			}
			else
				fpl = new ReportLoader().loadReport("/com/as/report/objects/"+"qtychallan.rep");
 			

			// Pads to full pages with blank SaleItems. For example, 5 rows at 22 per page add 17
			// blanks, and 22 rows add none.
			lastPageSize = items.size() % bandHeight;
		    if (lastPageSize > 0) {
		      while (lastPageSize < bandHeight) {
		        lastPageSize++;
		        com.as.common.SaleItem ce = new com.as.common.SaleItem();		        
		        items.add(ce);
		      }
		    }	 

			   ItemReportDataSource ids = new ItemReportDataSource(items);
			   
			   
			   			// Fills the report with the caller's parameters, including totalPages as
			   			// worked out by generateReport.
			   			JasperPrint finalized = JasperFillManager.fillReport(fpl, param,ids);
			    jp = finalized;
			 
		} catch (Exception ex) {
			ex.printStackTrace();
			// On failure the annexure error dialog is shown and null is returned, which
			// generateReport passes on.
			MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing of Annexure.");
			return null;
		} 
		return jp;

	}
	
	/**
	 * Adds one row to taxRowsHtml and one to amountRowsHtml for the ledger, plus one pair per
	 * surcharge. It does nothing for a non-positive id or a ledger with no cached TaxRate2.
	 */
	private void appendTaxRows(long ledgerId,BigDecimal amount) {		
		com.as.common.TaxRate2 detail;
		if (ledgerId > 0)  {
			if((detail = (com.as.common.TaxRate2) context.getDetailsById().get(ledgerId))==null)
				return;
			
			// When the rate compares as present, the amount shown is amount × percent ÷ rate at 4
			// places, half-up. For example, 120 × 12 ÷ 12 gives 120.0000.
			if(ValueFormatter.compareAmounts(detail.getRate(), null)!=0){
				// Rate type "A" labels the row with the taxable amount and a percentage; other
				// types label it as a rate per unit.
				if(detail.getRateType().trim().equals("A")) {
					taxRowsHtml += "<TR><TD>" +  detail.getName() + " on " + formatter.formatAmountText(sale.getTaxableAmount().toString().trim()) + 
							 " @ " + formatter.scaleHalfUp(1, detail.getPercent()) + "%</TD>";
					BigDecimal taxAmount = amount.multiply(ValueFormatter.nonNullAmount(detail.getPercent())).divide(detail.getRate(),4,RoundingMode.HALF_UP);
					amountRowsHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxAmount) + "</TD>";
				} else {
					taxRowsHtml += "<TR><TD>" + detail.getName() + " @ " + formatter.scaleHalfUp(1, detail.getRate()) + " Per unit</TD>";
					BigDecimal taxAmount = amount.multiply(ValueFormatter.nonNullAmount(detail.getPercent())).divide(detail.getRate(),4,RoundingMode.HALF_UP);
					amountRowsHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(taxAmount) + "</TD>";
				}
			}else{
				// With no rate, the row shows the taxable amount and the given amount, and the
				// amount column repeats that amount.
				taxRowsHtml += "<TR><TD>" +  detail.getName() + " on " + AdcNumberFormatter.getDefault().setAmount(sale.getTaxableAmount()) + 
						" @ " + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";
				amountRowsHtml += "<TR><TD>" + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";
			}			

			Vector surchargeDetails;
			// A ledger with no surcharge list, or an empty one, ends after its own row.
			if ((surchargeDetails = context.getCtList(ledgerId))==null || 
					surchargeDetails.size()<= 0) {
				return;
			}
			
			// Each surcharge row uses the base amount × percent ÷ rate and shows that base divided
			// by the surcharge rate. For example, a base of 120 with a surcharge rate of 10 shows
			// 12.0000.
			for(int indx=0;indx <surchargeDetails.size(); indx++) {
				com.as.common.TaxRate2 ct = (com.as.common.TaxRate2) surchargeDetails.elementAt(indx);
				taxRowsHtml += "<TR><TD>" + ct.getName() + " on " + 
						AdcNumberFormatter.getDefault().setAmount(
								amount.multiply(ValueFormatter.nonNullAmount(detail.getPercent())).divide(detail.getRate(),4,RoundingMode.HALF_UP)) + " @ " + 
								formatter.scaleHalfUp(1, ct.getRate()) + "</TD>";
				amountRowsHtml += "<TR><TD>" + 
						AdcNumberFormatter.getDefault().setAmount(
								amount.multiply(ValueFormatter.nonNullAmount(detail.getPercent())).divide(detail.getRate(),4,RoundingMode.HALF_UP).
								divide(ct.getRate(),4,RoundingMode.HALF_UP)) + "</TD>";				
			}			
		}
	}
	
	/**
	 * Looks in the party's adjustment list for a match on both the party and the item group. It
	 * returns the first match's amount, or zero when the party has no list, the list is empty or
	 * no entry matches.
	 */
	private BigDecimal findItemAmount(long partyId, long groupId){
		Vector tIG;
		
		if((tIG =(Vector) context.getItemGroupsByParent().get(partyId))==null || tIG.size()<=0)
			return BigDecimal.ZERO;
		
		for(int i=0;i<tIG.size(); i++){
			com.as.common.Adjustment ig = (com.as.common.Adjustment)tIG.elementAt(i);
			if(partyId==ig.getAccountId() && ig.getGroupId() == groupId)
				return AdcNumberFormatter.getDefault().setAmount(ig.getAmount());
		}
			
			return BigDecimal.ZERO;
	}

	/**
	 * The key text depends on the document's item display mode and format, so one item can get
	 * different keys under different options.
	 */
	private String buildBatchKey(com.as.common.messages.DocumentOptions dos, long itemId, 
			long rackId, long batchId) {
		return formatter.formatItemByIds(dos.getItemDisplayMode(), dos.getItemDisplayFormat(), itemId, rackId, batchId);
		
	}
}
