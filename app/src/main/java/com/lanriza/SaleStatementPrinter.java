/*
 * Prepares and shows an item-wise sale or challan statement. A constructor collects the invoice
 * lines and the statement type, and setTitle, setReportType and setParameters adjust the print.
 * print() rewrites each line for display and sorts the lines by voucher date. It then fills the
 * challan template for "ItemChallan" and "CBDetails", or the sale template otherwise, from a
 * VectorDataSource, adding per-book totals as an HTML parameter. The lines are formatted in place,
 * so a second call works on lines already formatted.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.InvoiceLine;
import com.as.common.ItemMaster;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRChild;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseTextField;

public final class SaleStatementPrinter {

	/**
	 * Report type 18 adds counter names to the lines and shrinks the detail text; other values
	 * leave the print unchanged.
	 */
	private int reportType = 0;

	private ReportFacade context;

	private String type;
	
	/**
	 * True gives the "acname" parameter the value "AC", false gives "CH".
	 */
	private boolean isAccount;

	private ValueFormatter helper;

	private String title;

	private Vector items;

	/**
	 * Sale lines come before the additional details in the merged list, and a null vector adds
	 * nothing; here only "ItemSale" marks the statement as account-based.
	 */
	public SaleStatementPrinter(Vector itemSale, Vector additionalDetails, String type) {
         context = ReportFacade.getInstance();
		helper = context.session.getAmountFormatter();
		this.type=type;
		items = new Vector();
		if(itemSale!=null)
			items.addAll(itemSale);
		if(additionalDetails!=null)
			items.addAll(additionalDetails);
		if (type.trim().equals("ItemSale")) {
		isAccount = true;
		} else {
		isAccount = false;
		}
		
	}

     /**
      * Unlike the other constructor, "VouOrderRel" also counts as account-based, and a null type
      * gives false.
      */
     public SaleStatementPrinter(Vector additionalDetails, String type) {
         context = ReportFacade.getInstance();
		helper = context.session.getAmountFormatter();
		this.type=type;
		items = new Vector();
		if(additionalDetails!=null && !(additionalDetails.isEmpty()))
			items.addAll(additionalDetails);
		 if (type !=null && (type.trim().equals("ItemSale") ||type.trim().equals("VouOrderRel"))) {
		isAccount = true;
		} else {
		isAccount = false;
		}
		
	}

	/**
	 * The sale register's print (004 SaleInvoiceTable: "Print" with the company's statement
	 * print type, and its print options 19/22 with the option's number): the int mode is this
	 * printer's own int report type (setReportType), the type text the sale statement's, "ItemSale".
	 * The register's rows (VoucherTracker) are read as the InvoiceLines this printer reads.
	 */
	public SaleStatementPrinter(Vector rows, int mode) {
		this(com.as.client.asui.common.RequestFactory.toInvoiceLines(rows), "ItemSale");
		setReportType(mode);
	}

         public final void setReportType(int newReportType){
	    reportType = newReportType;
        }

	public final void print() {
	
	
		// Each line is enriched in place; a failure on one line is printed and skipped, leaving
		// that line partly updated and the others untouched.
		for (int i = 0; i < items.size(); i++) {
			InvoiceLine line = (InvoiceLine) items.elementAt(i);
			try {
				LedgerAccount account = context.getParty(line.getPartyId());
				line.setGroupName(AddressFormatter.formatGroupLabel(account.getGroupId(), null));

				com.as.common.messages.Item itemMaster = context.getVoucherInfo(line.getVoucherTypeId());
				line.setVoucherNo(ValueFormatter.joinNumbers(ValueFormatter.formatDocumentNo(line.getVoucherSeries(), line.getVoucherNumber()), line.getVoucherSuffix(), false));
                                // For voucher type 21 the type name is fixed to "Not Applicable"
                                // and the quantity is rounded to 3 places, instead of taking name
                                // and decimal places from the voucher info.
                                if(line.getVoucherTypeId() != 21) {
                                    line.setVoucherTypeName(itemMaster.getName());
				    line.setQuantity(helper.round(itemMaster.getDecimalPlaces(), line.getQuantity()));
                                }
                                else{
                                    line.setVoucherTypeName("Not Applicable");
				    line.setQuantity(helper.round(3, line.getQuantity()));
                                }
                                if(line.getRate() != null){
                                       BigDecimal rate = line.getRate();
                                       line.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                                }
				// append the order reference to the narration
				if(type !=null && type.trim().equals("VouOrderRel")) {
					// Worked case: narration "Paid", an order date shown as D and order number 7
					// give "Paid Order {D-7}"; with no order date but a number, the text ends in
					// "-7}" without the opening part.
					line.setNarration((line.getNarration() !=null?line.getNarration():"") + (line.getOrderDate()!= null?" Order {" + helper.formatOrderDate(line.getOrderDate()):"")  +
					                (line.getOrderNumber()!=null?"-"+line.getOrderNumber()+"}":""));
                }
				BigDecimal m_grossAmt = line.getGrossAmount();
				line.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(m_grossAmt));
				BigDecimal m_discount = line.getDiscount();
				line.setDiscount(AdcNumberFormatter.getDefault().setAmount(m_discount)); 
				BigDecimal amt = line.getAmount();
				line.setAmount(AdcNumberFormatter.getDefault().setAmount(amt)); 
                                if(reportType == 18){
				       // Only counters with an id above zero get a name, stored in the line's
				       // old-name field for the report.
				       if(line.getCounterId() > 0){
                                          AddressFormatter.getInstance();
                                          String counter = AddressFormatter.getAccountName(line.getCounterId(),null);
                                          line.setOldName(counter);
  				       }
		                }
				// A non-blank note is added after the item name, so "Pen" with the note "blue"
				// becomes "Pen [ blue ]".
				if (line.getItemNote() != null && !line.getItemNote().trim().equals("")) {
					line.setItemName(line.getItemName() + " [ " + line.getItemNote() + " ]");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		
		try {
			// Sorting runs after formatting; Collections.sort is stable, so lines with equal dates
			// keep their order.
			Collections.sort(items, new SortComparator(this, true));
				
			VectorDataSource reportCreator = new VectorDataSource(items);
			JasperReport report = null;
			if (type.equals("ItemChallan") || type.equals("CBDetails")) {
				report = new ReportLoader().readReport(this.getClass()
					.getResourceAsStream("/com/as/lanriza/objects/ChallanStatementItemWise.rep"));
			} else {
			report = new ReportLoader().readReport(this.getClass()
					.getResourceAsStream("/com/as/lanriza/objects/SaleStockStatementItemWise.rep"));
			}
			HashMap parameters = new HashMap();
			if (extraParameters != null)
				parameters.putAll(extraParameters);
			if(!context.session.getSettings().isHeaderHidden()){
				parameters.put("CompName", context.session.getCompanyName());
			    parameters.put("CompAddress", context.session.getCompanyAddress());			
			}
			parameters.put("Seprator", context.session.getSettings().getSeparator());
			parameters.put("RTitle", this.title);
			//group wise subtotal start
			Map<Long, InvoiceLine> subTotalMap = new HashMap<>();
			 // Running totals per book: each line takes on the previous same-book line's quantity
			 // and amount plus its own, so the last line seen per book holds the book total. The lines
			 // are copies of items, so the report rows keep their own values.
			 Vector bookList = ClientUtils.cloneVector(items);
  		    // Worked case: two lines of book 5 with quantities 2 and 3, in that order, leave the
  		    // map holding the second copy with quantity 5; the map ends with one entry per book
  		    // id.
  		    bookList.stream().forEach(line -> {
				InvoiceLine invoiceLine = (InvoiceLine) line;
				InvoiceLine subTotal = subTotalMap.get(invoiceLine.getBookId());
				if(subTotal != null) {
					BigDecimal interTotal = invoiceLine.getQuantity();
					BigDecimal quantity = AdcNumberFormatter.getDefault().setAmount(interTotal);
					BigDecimal itemSubTotal = subTotal.getQuantity();
					BigDecimal totalQty = AdcNumberFormatter.getDefault().setAmount(itemSubTotal);
					invoiceLine.setQuantity(quantity.add(totalQty));

					interTotal = invoiceLine.getAmount();
					BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(interTotal);
					itemSubTotal = subTotal.getAmount();
					BigDecimal totalAmount = AdcNumberFormatter.getDefault().setAmount(itemSubTotal);
					invoiceLine.setAmount(amount.add(totalAmount));
				}
				subTotalMap.put(invoiceLine.getBookId(),invoiceLine);
			});
			StringBuilder htmlText = new StringBuilder();
			
			htmlText.append("<html>");
			// Each book gets one "Book : name Qty : q Amt : a" entry ended by a line break, in the
			// HashMap's iteration order rather than the sorted line order; a book id of zero or
			// less prints an empty name.
			subTotalMap.entrySet().stream()
				.map(line -> line.getValue())
				.map(line -> {
					InvoiceLine invLine = (InvoiceLine)line;
					String item = "";
					if(invLine.getBookId()>0){
						item = context.getParty(invLine.getBookId()).getName();
					}
					htmlText.append("Book : " ).append(item).append(" ");
					htmlText.append(" &nbsp&nbsp Qty : ").append(AdcNumberFormatter.getDefault().setAmount(invLine.getQuantity()));
					htmlText.append(" &nbsp&nbsp Amt : ").append(AdcNumberFormatter.getDefault().setAmount(invLine.getAmount()));
					return invLine; 
				})
				.forEachOrdered(line -> {
					htmlText.append("<br>");
				});
			
			htmlText.append("</html>");
			parameters.put("bookDetail", htmlText.toString());
			//group wise subtotal end
			
			if(!isAccount) {
				parameters.put("acname","CH");
			} else {
				parameters.put("acname","AC");
			}
			if(reportType == 18) {
				// Every text field in the detail bands is set 3 points smaller than the template's
				// size.
				for(JRBand band:report.getDetailSection().getBands()) {
					for(JRChild child:band.getChildren()) {
						if(child instanceof JRBaseTextField) {
							((JRBaseTextField)child).setFontSize(Float
							 .valueOf(((JRBaseTextField)child).getFontsize() - 3));
						}
					}
				}
			}
			JasperPrint print = JasperFillManager.fillReport(report, parameters,
					reportCreator);
			ReportViewer viewer = new ReportViewer(context.accountExists("R"),
					context.codeExists("R"), print);
			viewer.setTitle(title + " : " + "www.vendor.example");
			viewer.setVisible(true);
		} catch (JRException ex) {
			ex.printStackTrace();
		}
	}

	/** Report parameters the server's reply carries (004 AppContext's CBDetails report); the print's own keys win. */
	private Map extraParameters;

	/**
	 * The map itself is kept, and its entries are copied into the parameters only when print()
	 * runs, so changes made to it before printing still apply.
	 */
	public final void setParameters(Map parameters) {
		this.extraParameters = parameters;
	}

	/** Shows the statement (004 AppContext's name for print). */
	public final void show() {
		print();
	}

	public final void setTitle(String title) {
	
		this.title = title;	
	}
}
