/*
 * Builds and shows a bill sticker report for the first bill in the given vector. printBillStickers
 * stores that bill in the bill field, takes its voucher type's document options from the client
 * cache, and puts the bill's details into report parameters, while a BillStickerDataSource built
 * on this printer supplies the per-row fields. The filled report opens in a ReportViewer whose
 * rights come from the facade's "R" checks. Any exception is printed and shown in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.GatePassItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DocumentOptions;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BillStickerPrinter
{
    /**
     * These package fields are shared with BillStickerDataSource, which reads them while the
     * report is filled.
     */
    ReportFacade facade;
    GatePassItem bill;
    String identifier;
    boolean showPartyName;
    boolean showPartyAddress;

	private DocumentOptions voucherConfig = null;

	public BillStickerPrinter()
	{
		this.facade = ReportFacade.getInstance();
	}

	public final void printBillStickers(Vector bills,boolean isDueDateShow,boolean isAdjustShow,int noOfCopies )
	{
		try
		{
				
				bill = (GatePassItem)bills.elementAt(0);
				// Options of the bill's voucher type, taken from the cache's orders-by-id map;
				// they shape the address text and decide whether the transport line is added.
				voucherConfig = (DocumentOptions)com.as.client.asui.common.ClientDataCache.getInstance().getOrdersById().get(bill.getVoucherTypeId()).clone();
			
			 Vector bills1 = new Vector();
		        BillStickerDataSource billstickerdatasource = new BillStickerDataSource(this,bills1);
		        HashMap hashmap = new HashMap();
		        com.as.report.ReportLoader reportloader = new com.as.report.ReportLoader();
		        JasperReport jasperreport = reportloader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/BillSticker.rep"));
		        hashmap.put("date", facade.session.getFormatter().formatDate(bill.getDate()));
		        hashmap.put("invoiceno", facade.getCode(bill.getVoucherTypeId())+" "+bill.getInvoiceNo());		        
		        hashmap.put("compname", facade.session.getCompanyName());
		        hashmap.put("compaddress", facade.session.getCompanyAddress());
		        // A "Book to" line with the transport is added when the options show it and a
		        // transport is set; every "</HTML>" is then removed and one appended, so the text
		        // ends with a single closing tag.
		        hashmap.put("partyaddress",
		        (DocumentPrintHelper.getInstance().getAddressText(voucherConfig, bill.getPartyId(), bill.getRemarks())+(voucherConfig.isBookToShown() && bill.getTransport()!= null ? "<br>{ Book to: " + bill.getTransport() + " }" : "")).replace("</HTML>", "")+"</HTML>");
		        // The party and account ids swap places in formatPartyName depending on whether
		        // the party's account is in group 85; a party missing from the account map takes
		        // the account-first order.
		        hashmap.put("partyName", facade.session.getAccountMap().get(new Long(bill.getPartyId())) != null &&  ValueFormatter.isInGroup(facade.session.getAccountMap().get(new Long(bill.getPartyId())).getGroupId(), 85L) ? facade.session.getFormatter().formatPartyName(bill.getPartyId(),bill.getAccountId()) : facade.session.getFormatter().formatPartyName(bill.getAccountId(), bill.getPartyId()));
		        hashmap.put("transport", bill.getTransport());
		        hashmap.put("qty", bill.getQuantity());
		        hashmap.put("grDate", facade.session.getFormatter().formatDate(bill.getGrDate()));
		        hashmap.put("grNo", bill.getGrNo());
		        hashmap.put("ChlNo", bill.getChallanNo());		        
		        hashmap.put("remarks", bill.getRemarks());
		        hashmap.put("numOfCases", bill.getNumOfCases());		        
		        // The amount is added only with isDueDateShow, and the adjustment and gross amount
		        // only with isAdjustShow.
		        if(isDueDateShow)
				{
	 				BigDecimal bigdecimal=bill.getAmount();					
					hashmap.put("amount", AdcNumberFormatter.getDefault().setAmount(bigdecimal));
				}
		        if(isAdjustShow)
				{

	 				BigDecimal bigdecimal6=bill.getAdjustment();					
					hashmap.put("adjust", AdcNumberFormatter.getDefault().setAmount(bigdecimal6));
	 				bigdecimal6=bill.getGrossAmount();					
					hashmap.put("gAmount", AdcNumberFormatter.getDefault().setAmount(bigdecimal6));
				}
		        
	 			BigDecimal bigdecimal1=bill.getGrossWeight();
				hashmap.put("grossWt", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
	 			bigdecimal1=bill.getNetWeight();
				hashmap.put("NtWeight", AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
				
			
		        JasperPrint jasperprint = JasperFillManager.fillReport(jasperreport, hashmap, billstickerdatasource);
		        // Extra copies repeat the first filled page instead of filling again: with 3
		        // copies, the loop runs for l = 1 and 2 and appends the first page twice.
		        if(noOfCopies > 1)
				{
		        	JRPrintPage jrprintpage = (JRPrintPage)jasperprint.getPages().get(0);
		        	for(int l = 1; l < noOfCopies; l++)
	                    jasperprint.addPage(jrprintpage);

				}
		       ReportViewer reportviewer = new ReportViewer(facade.accountExists("R"), facade.codeExists("R"), jasperprint);
		        reportviewer.setTitle("Bill Sticker Print");
		        reportviewer.setVisible(true);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			MessageDialogs.showError(facade.session.getMainFrame(), exception.getMessage());
		}

	}
}
