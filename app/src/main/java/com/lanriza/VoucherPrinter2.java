/*
 * Turns voucher entries into printable Jasper reports (journal, receipt, contra and accounting
 * vouchers) and opens them in a ReportViewer, or returns the filled print from buildReceipt so
 * showReport can display it later. Each print method builds report rows from the entries and a
 * parameter map from the session's company and party data. A DocumentOptions form id then selects
 * which compiled report resource is filled. The parameterless print methods choose that
 * DocumentOptions from the session by category code and pass it to their overloads. Form 22
 * (VoucherForm.rep) also gets four HTML strings built one entry at a time. The constructors load
 * entries, date, party account and number from a Voucher or a message, and the setters can supply
 * them instead before printing.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.JournalEntry;
import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.BankInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.Voucher;
import com.as.common.VoucherRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class VoucherPrinter2   {
	/**
	 * The party whose receipt is printed: printReceipt and buildReceipt look up the party, its
	 * document options and its bank details by this id. Stays 0 unless the Voucher constructor or
	 * setAccountId sets it.
	 */
	private long accountId = 0;
	
	/**
	 * Shown through formatter.formatDate as the "dt" parameter and appended to every viewer title.
	 * It is null when only entries were given and no setter was called.
	 */
	private Date voucherDate;
	/**
	 * Set only by the Voucher and VoucherMessage paths. print(VoucherEntry) refuses to print while
	 * it is null.
	 */
	private Voucher voucher;
	/**
	 * The session's amount formatter; this class uses it only for dates (formatDate and
	 * formatLongDate).
	 */
	private ValueFormatter formatter;
	/**
	 * The shared ReportFacade instance; all company, settings, order, heading and party lookups go
	 * through its session and helpers.
	 */
	ReportFacade context;
	/**
	 * A raw Vector whose elements the journal, receipt and contra loops cast to VoucherEntry, so
	 * any other element type fails with a ClassCastException inside those loops.
	 */
	private Vector entries;
	private long voucherNo = 0;
	/**
	 * Read only by printReceipt and printContra: when true they open ReportViewer(jp, true)
	 * instead of the titled viewer, and printJournal ignores it.
	 */
	private boolean previewOnly = false;
	/**
	 * buildReceipt sets this to true before filling and is the only reader; together with the
	 * settings' duplicate flag it adds the "Duplicate" heading.
	 */
	private boolean duplicate = false;
	/**
	 * These four strings are reset to "<html>" at the start of each print method and filled within
	 * that call, so one instance can print several times without lines carrying over between
	 * prints.
	 */
	private String debitNames;
	private String creditNames;
	private String debitAmounts;
	private String creditAmounts;
	
	public final void setPreviewOnly(boolean status) {
		this.previewOnly = status;
	}
	
	/**
	 * The session's formatter is read here, so ReportFacade and its session must already exist.
	 * The entries, date, party account and number all come from the voucher before its refresh
	 * call.
	 */
	public VoucherPrinter2(Voucher v) {
		context = ReportFacade.getInstance();
		voucher = v;
		formatter = context.session.getAmountFormatter();
		entries = voucher.getEntries();
		this.voucherDate = voucher.getDate();
		this.accountId = voucher.getAccountId();
		this.voucherNo = voucher.getVoucherNo();
		voucher.refresh();
	}
	
	/** A voucher as ReportFacade.printMessages hands it over. */
	public VoucherPrinter2(com.as.common.messages.VoucherMessage m) {
		this(new Voucher(m));
	}

	/**
	 * Entries-only construction: accountId and voucherNo stay 0, voucherDate and voucher stay
	 * null, so callers set them through the setters before a receipt or journal print.
	 */
	public VoucherPrinter2(Vector entries) {
		context = ReportFacade.getInstance();
		formatter = context.session.getAmountFormatter();
		this.entries = entries;
	}

	/** The journal invoice of a print request (the invoice reply read as an Invoice), for print(). */
	private com.as.common.messages.Invoice journalInvoice;

	/**
	 * A journal invoice's print request (004 AppContext.handleInvoiceResponse: the saved invoice
	 * JournalInvoiceTopComponent dispatches with its print and direct-print flags), read as an
	 * Invoice (RequestFactory.toInvoice).
	 */
	public VoucherPrinter2(com.as.common.messages.InvoiceResponse response) {
		// The entry vector is empty because this instance prints only through print(), which hands
		// journalInvoice to VoucherPrinter.
		this(new Vector());
		this.journalInvoice = com.as.client.asui.common.RequestFactory.toInvoice(response);
		// the saved service invoice holds its rows as items and its party as provider; the print reads lines and party
		if (response instanceof com.as.common.messages.InvoiceMessage) {
			com.as.common.messages.InvoiceMessage saved = (com.as.common.messages.InvoiceMessage) response;
			// A null item list becomes an empty Vector, so toInvoiceLines always gets a list and
			// the invoice gets an empty line set rather than none.
			journalInvoice.setLines(com.as.client.asui.common.RequestFactory.toInvoiceLines(saved.getItems() == null ? new Vector() : saved.getItems()));
			// A party id of 0 means toInvoice left the party unset; only then does the provider id
			// fill it, so an existing party is kept.
			if (journalInvoice.getPartyId() == 0L) {
				journalInvoice.setPartyId(saved.getProviderId());
			}
			// its invoice no is text, the print's Invoice column the invoice's number (a long, not copied: it showed 0)
			if (saved.getInvoiceNumber() != null && saved.getInvoiceNumber().trim().matches("\\d{1,18}")) {
				// The pattern allows at most 18 digits, which always fits in a long, so parseLong
				// cannot overflow. For example " 00123 " trims to "00123" and becomes 123, while
				// "INV-7" leaves the number as toInvoice set it.
				journalInvoice.setInvoiceNumber(Long.parseLong(saved.getInvoiceNumber().trim()));
			}
		}
	}

	/** The journal invoice's print: VoucherPrinter's detail journal of an invoice (printJournal). */
	public final void print() {
		new VoucherPrinter(journalInvoice).printJournal();
	}
		
	
	/**
	 * Starts from a fresh DocumentOptions and walks the whole order list without stopping, so when
	 * several orders have category "J" the last one wins. Without any, the fresh defaults are
	 * used.
	 */
	public final void printJournal() {
		DocumentOptions options = new DocumentOptions();
		if (context.session.getOrders()!=null && context.session.getOrders().size()>0) {
			for (int i=0;i<context.session.getOrders().size();i++) {
				DocumentOptions opt = context.session.getOrders().elementAt(i);
				// Category "J" selects journal options; printReceipt looks for "R" and printContra
				// for "C".
				if (opt.getCategoryCode().equals("J")) {
					options = opt;
				}
			}
		}
		printJournal(options);		
	}
	
	/**
	 * Each entry becomes one VoucherRecord for the report's detail band. Entries of type "D" go to
	 * the debit side and every other type goes to the credit side, both in the records and in the
	 * HTML columns.
	 */
	public final void printJournal(final DocumentOptions options) {
		debitNames="<html>";
		creditNames="<html>";
		debitAmounts="<html>";
		creditAmounts="<html>";
		Vector v = new Vector();		
		for(int i=0;i<entries.size();i++) {
			// Each entry's party name comes from getParty by its account id, so every account in
			// the entries must resolve to a party.
			VoucherEntry  entry = (VoucherEntry)entries.elementAt(i);
			VoucherRecord  row = new  VoucherRecord();
			row.setText(ReportFacade.getInstance().getParty(entry.getAccountId()).getName());
			// Only the exact string "D" counts as debit; "d", "C" or any other value is printed as
			// credit.
			if (entry.getType().equals("D")){
				BigDecimal value=entry.getAmount();
				row.setDebitText(AdcNumberFormatter.getDefault().setAmount(value));
											
				// Each name line ends with a br, and the amount column gets one br per line too,
				// so names and amounts stay on matching rows. Example: a debit entry for party
				// Cash of 500 with narration "fee" adds a bold Cash line and an indented fee line
				// to debitNames. It adds the plain-formatted 500 followed by two br to
				// debitAmounts.
				debitNames=debitNames+"<b>"+row.getText()+"</b>";
				debitNames=debitNames+"<br>";
				debitAmounts=debitAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>" ;
				if(entry.getNarration()!=null){
					// The indented narration line adds a bare br to the amount column so the next
					// amount lines up with the next name.
					debitNames=debitNames+"&nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration();
					debitNames=debitNames.trim()+"<br>";
					debitAmounts=debitAmounts+"<br>";
				}				
			} else {
				BigDecimal value=entry.getAmount();
				row.setCreditText(AdcNumberFormatter.getDefault().setAmount(value));
				
				creditNames=creditNames+"<b>"+row.getText()+"</b>";
				creditNames=creditNames+"<br>";
				creditAmounts=creditAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>";			
				if(entry.getNarration()!=null){
					creditNames=creditNames+"&nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration();
					creditNames=creditNames.trim()+"<br>";
					creditAmounts=creditAmounts+"<br>";
				}				
			}			
			// Here the record's reference takes the entry's sequence and its sequence takes the
			// entry's code. printContra puts the entry's reference in the record's reference
			// instead.
			row.setReference(entry.getSequence());
			row.setNarration(entry.getNarration());	
			row.setAccountId(entry.getAccountId());
			row.setSequence(entry.getCode());
			v.add(row);
		}
		// The closing tag is added once after all entries, so an empty entry list yields just
		// "<html></html>" for each column.
		debitNames=debitNames+"</html>";
		creditNames=creditNames+"</html>";
		debitAmounts=debitAmounts+"</html>";
		creditAmounts=creditAmounts+"</html>";		
		try {
			com.as.report.VoucherDataSource dataSource = new com.as.report.VoucherDataSource(v);
			ReportLoader loader = null;
			JasperPrint jp = null;
			HashMap hm = new HashMap();	
			String text = "";
			// The CIN line is added only when the company's CIN is non-null and non-empty. It
			// appears only inside compaddress, which is set only when the logo is not printed.
			if (context.session.getCompany().getTaxInfo().getCin()!=null && !context.session.getCompany().getTaxInfo().getCin().isEmpty()) {		
				text = "CIN: "+context.session.getCompany().getTaxInfo().getCin()+"\n";
			}
			// A logo replaces the company name and address parameters entirely; the report gets
			// either the logo or both text fields.
			if(options.isPrintLogo()){
				hm.put("logo", context.session.getLogo());
			} else {
				hm.put("compname", context.session.getCompanyName());
				hm.put("compaddress", text+context.session.getCompanyAddress());
			}
			hm.put("vno", voucherNo);			
			hm.put("dt", formatter.formatDate(voucherDate));
			hm.put("vName", "Journal Voucher");
			BillCalculator.getInstance().addSignature(hm, false);
			// Form 21 fills journalVoucher.rep from the records alone. Form 22 fills
			// VoucherForm.rep and also passes the four HTML columns. Any other form id, including
			// 0, leaves jp null.
			if (options.getFormId()>0) {
				if (options.getFormId()==21) {
					loader = new ReportLoader();
					JasperReport jr = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/journalVoucher.rep"));
					jp = JasperFillManager.fillReport(jr, hm, dataSource);
				} else if (options.getFormId() == 22) {
						loader = new ReportLoader();
						JasperReport jr = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/VoucherForm.rep"));						
						hm.put("debitname", debitNames);	
						hm.put("creditname", creditNames);	
						hm.put("debitamt", debitAmounts);	
						hm.put("creditamt", creditAmounts);
						jp = JasperFillManager.fillReport(jr, hm, dataSource);
				} 
			}
			// The two flags come from the facade's checks for "V" and are passed through unchanged
			// to the viewer.
			ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jp);
			viewer.setTitle("Journal Voucher as on :" + voucherDate);
			viewer.setVisible(true);
		}catch (JRException jre) {
				jre.printStackTrace();
				MessageDialogs.showMessage(null, jre.getMessage());
		}		
	}

	/**
	 * A ledger-specific DocumentOptions keyed by the party's id takes priority. Only when none
	 * exists does the first order with category "R" apply; the break keeps the first match, unlike
	 * printJournal.
	 */
	public final void printReceipt() {
		LedgerAccount account = ReportFacade.getInstance().getParty(accountId);
		DocumentOptions options = null;
		
		// getParty(accountId) must return a party here, since its id is the key into the
		// per-ledger options map.
		options = context.session.getDocumentOptionsByLedger().get(account.getId());
		
		if (options==null && context.session.getOrders() !=null && context.session.getOrders().size()>0) {
			for (int i=0;i<context.session.getOrders().size();i++) {
				DocumentOptions opt = context.session.getOrders().elementAt(i);
				if (opt.getCategoryCode().equals("R")) {
					options = opt;
					break;
				}
			}
		}		
		printReceipt(options);				
	}
	
	
	
	
	/**
	 * Builds one receipt row per entry with the entry's bank details. The credit side lists each
	 * entry's party, and the debit side carries the voucher's own party with the summed total.
	 * Unlike the journal and contra prints, these HTML strings get no closing html tag.
	 */
	public final void printReceipt(final DocumentOptions options) {
		Vector v = new Vector();
		BigDecimal totalAmount = BigDecimal.ZERO;
		debitNames="<html>";
		creditNames="<html>";
		debitAmounts="<html>";
		creditAmounts="<html>";
		String account = null;
		String reference = null;
		String cashCheque = null;
			for(int i=0;i<entries.size();i++) {
				VoucherEntry  entry = (VoucherEntry)entries.elementAt(i);
				// When an earlier row has the same account and the same normalized reference, only
				// that row's text is reset from its own amount and refreshed. The current entry
				// still gets its own row below, so rows are not merged.
				for (Enumeration e=v.elements();e.hasMoreElements();) {
				      VoucherEntry ven = (VoucherEntry)e.nextElement();								     
				      if ((ven.getAccountId()==entry.getAccountId()) && ValueFormatter.normalizeKey(entry.getReference()).equals(ValueFormatter.normalizeKey(ven.getReference()))) {
				    	  BigDecimal entryValue=ven.getAmount();
				    	  ven.setText(AdcNumberFormatter.getDefault().setAmount(entryValue));
						  ven.refresh();
				    	  break;	
				      }				      
				} 
				// The row text is first set to the party's alias and then replaced by the
				// formatted amount, so the amount is what the row keeps.
				VoucherEntry ventry = new VoucherEntry();
				LedgerAccount acc =ReportFacade.getInstance().getParty(entry.getAccountId());
				BankInfo bi=BillCalculator.getInstance().getBankInfo(entry.getAccountId());
				account =acc.getName();
				ventry.setName(acc.getName());
				ventry.setText(acc.getAlias());
				BigDecimal entryValue=entry.getAmount();
		    	ventry.setText(AdcNumberFormatter.getDefault().setAmount(entryValue));
				
				ventry.setReference(ValueFormatter.normalizeKey(entry.getReference()));
				ventry.setAccountId(entry.getAccountId());
				// When the entry's account has bank details, the narration becomes bank and branch
				// with the entry's narration in parentheses. For example bank "State Bank", branch
				// "Main" and narration "rent" give "State Bank Main ( rent )".
				if(bi!=null){
					ventry.setNarration(bi.getBankName()+" "+bi.getBranchName()+ (entry.getNarration()!=null? " ( "+entry.getNarration() + " )" :""));
				} else { 
					ventry.setNarration(entry.getNarration());
				}
				ventry.setCode(entry.getCode());
				ventry.setSequence(entry.getSequence());
				v.add(ventry);
				// The total adds every entry's amount as converted by toValue. For example entries
				// of 300 and 200 give 500, which appears on the debit side and in the amount
				// parameters.
				totalAmount = totalAmount.add(ValueFormatter.toValue(entry.getAmount()));
				// Both values are overwritten on each pass, so after the loop they hold the last
				// entry's reference and narration. With references "101" then "102", cashCheque
				// ends as "102".
				cashCheque =entry.getReference();
				reference = entry.getNarration();
				
				// A hidden party name drops only the bold name; the amount and the narration line
				// are still appended.
				if(!options.hidesPartyName())
					creditNames=creditNames+"<b>"+account+"</b>";			
				creditAmounts=creditAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>";			
				// With a narration, the name is followed by an indented line holding the narration
				// and, if present, the reference after three spaces. Without one, a single br ends
				// the name line.
				if(entry.getNarration()!=null){
					creditNames=creditNames+"<br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration()+ (entry.getReference()==null?"":" &nbsp &nbsp &nbsp " + entry.getReference());
					creditNames=creditNames.trim()+"<br>";
					creditAmounts=creditAmounts+"<br>";
				} else
					creditNames=creditNames+"<br>";		
			}
			// The debit side is written once after the loop: the voucher's own party in bold, the
			// last entry's narration under it, and the total as its single amount.
			LedgerAccount party = ReportFacade.getInstance().getParty(accountId);
			debitNames=debitNames+"<b>"+party.getName()+"</b>" +(reference==null?"":" <br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+reference);
			debitNames=debitNames.trim()+"<br>";
			debitAmounts=debitAmounts+ValueFormatter.formatPlain(totalAmount)+"<br>";			
			try {
				// The data source gets this printer, the rows and the options. A fresh one is
				// built for every later fill because a Jasper data source is consumed by the fill
				// that reads it.
				LedgerDataSource5 dataSource = new LedgerDataSource5(this, v, options);
				ReportLoader loader = null;
				JasperPrint jp = null;
				HashMap hm = new HashMap();		
				String text = "";
				if (context.session.getCompany().getTaxInfo().getCin()!=null && !context.session.getCompany().getTaxInfo().getCin().isEmpty()) {		
					text = "CIN: "+context.session.getCompany().getTaxInfo().getCin()+"\n";
				}
				if(options.isPrintLogo()){
					hm.put("logo", context.session.getLogo());
				} else {
					hm.put("compname", context.session.getCompanyName());
					hm.put("compaddress", context.session.getCompanyAddress());
				}
				hm.put("vno", voucherNo);
				// The reference is followed by the voucher number in parentheses, for example
				// "102(45)". It is null when the last entry had no reference.
				hm.put("cashCheque",  cashCheque!=null?cashCheque+"("+voucherNo+")":null);
				
				hm.put("dt", formatter.formatDate(voucherDate));				
				hm.put("autoName",party.getName());	
				hm.put("reg_office",context.session.getCompany().getRegisteredOffice());
				hm.put("vat_no",context.session.getCompany().getTaxInfo().getVatNo());
				// Forms 22, 20 and 19 always get compaddress with the CIN line, even when the logo
				// branch skipped it. Every other form gets the company's tax details HTML instead.
				if (options!=null && (options.getFormId()==22 || options.getFormId()==20 || options.getFormId()==19))
					hm.put("compaddress", text+context.session.getCompanyAddress());
				else
					hm.put("taxes",BillCalculator.buildTaxDetailsHtml(context.session.getCompany().getTaxInfo()));
				hm.put("cst_no",context.session.getCompany().getTaxInfo().getCstNo());
				// Empty when the party name is hidden; otherwise the account title and a space
				// come before the last entry's account name, but only when titles are enabled and
				// the party has one. For example "M/s" and "Sundry Debtor" give "M/s Sundry
				// Debtor".
				hm.put("name",options.hidesPartyName()?"":(options.isPrintAccountTitle()?(context.getPartyByName(account).getTitle()!=null?context.getPartyByName(account).getTitle() + " ":""):"")+account);	
				// The address is looked up by the last entry's account name through
				// getPartyByName, so that name must resolve to a party.
				hm.put("address", context.getNameById(context.getPartyByName(account).getId(), false));
				hm.put("amount",ValueFormatter.formatAmount(totalAmount, false, null));
				hm.put("total_amount",AdcNumberFormatter.getDefault().setAmount(totalAmount));
				hm.put("curr",context.session.getCompany().getCurrency());
				hm.put("currSym",AdcNumberFormatter.getDefault().getCurrSymbolUnicode(context.session.getCompany().getCurrency()));
				hm.put("vName", "Receipt Voucher");
				hm.put("v_type", "R");
				hm.put("isPay", false);				
				// The cash parameter is the voucher party's balance, not this receipt's total.
				hm.put("cash",com.as.common.messages.ItemRate.formatAmount(party.getBalance(), 12L));
				hm.put("cheque",cashCheque!=null?" vide Cheque No. "+cashCheque:"");
				hm.put("narration",reference);
				// The stamp text is the company name trimmed, or null when stamps are off in the
				// settings.
				hm.put("forStamp", context.session.getSettings().isStampEnabled()?context.session.getCompany().getName().trim():null);
				BillCalculator.getInstance().addSignature(hm, false);
				
				// These bank details belong to the voucher's own account, unlike the per-entry
				// bank details used for the row narrations.
				BankInfo bi = BillCalculator.getInstance().getBankInfo(accountId);
				if(bi!=null) {
					hm.put("bankName", bi.getBankName());
					hm.put("branchName", bi.getBranchName());
					hm.put("acc_no", bi.getAccountNumber());
				}
				
				// The holder, telephone and PAN come either from the voucher's party or from the
				// company, depending on the options.
				if(options.usesAccountHolder()) {
					hm.put("acc_holder", party.getName());
					// Phone and mobile are joined with ", " and a missing part becomes empty. For
					// example no phone and mobile "98" give ", 98".
					hm.put("comp_telephone",(party.getAddress().getPhone()!=null?party.getAddress().getPhone():"")+", "+(party.getMobile()!=null?party.getMobile():""));
					hm.put("comp_pan",party.getTaxDetails().getPan());
				} else {	
					hm.put("acc_holder", context.session.getCompany().getName());
					hm.put("comp_telephone",(context.session.getCompany().getPhone()!=null?context.session.getCompany().getPhone():"")+", "+(context.session.getCompany().getTelephone()!=null?context.session.getCompany().getTelephone():""));
					hm.put("comp_pan",context.session.getCompany().getTaxInfo().getPan());
				}				
				hm.put("currSymbol",context.session.getCompany().getCurrency());
				
				// Only form 23, the cheque deposit slip, gets the CIN parameter.
				if (options.getFormId()==23) {
					hm.put("cin",context.session.getCompany().getTaxInfo().getCin());
				}				
				// Each known form id maps to one report resource, and any other positive id falls
				// back to simple_receipt.rep. A form id of 0 or less skips loading and filling, so
				// jp stays null when the viewer opens.
				if (options.getFormId()>0) {
					String reportName = null;
					if (options.getFormId()==17) {
						reportName = "/com/as/lanriza/objects/simple_receipt.rep";
					} else if (options.getFormId()==19) {
						reportName="/com/as/lanriza/objects/detail_payment.rep";
					} else if (options.getFormId()==25) {
						reportName="/com/as/lanriza/objects/multi_purpose_voucher.rep";
					} else if (options.getFormId()==20) {
						reportName="/com/as/lanriza/objects/SlipDetail_payment.rep";
					} else if (options.getFormId() == 22) {
						reportName = "/com/as/lanriza/objects/VoucherForm.rep";
						hm.put("debitname", debitNames);	
						hm.put("creditname", creditNames);	
						hm.put("debitamt", debitAmounts);	
						hm.put("creditamt", creditAmounts);
					} else if (options.getFormId()== 27) {
						if (context.session.getCompany().getStateId()==830)
							reportName = "/com/as/lanriza/objects/Horizontal_receipt_Address.rep";
						else	
							reportName = "/com/as/lanriza/objects/Horizontal_receipt_Address.rep";
					} else if (options.getFormId()== 23) {
						reportName = "/com/as/lanriza/objects/ChequeDepositeSlip.rep";
					} else if (options.getFormId()== 208) {
						reportName = "/com/as/lanriza/objects/Pos_Receipt_Format.rep";
					} else
						reportName = "/com/as/lanriza/objects/simple_receipt.rep";
					
					loader = new ReportLoader();
					JasperReport jr = loader.readReport(getClass().getResourceAsStream(reportName));
					//loading copy from heading table	
					Vector copies = new Vector();
					// Headings whose type equals the options' heading index are collected in
					// session order, and copy i uses heading i.
					if (context.session.getHeadings()!=null && context.session.getHeadings().size()>0) {
						for (int i=0;i<context.session.getHeadings().size();i++) {
							ReportHeading heading = context.session.getHeadings().elementAt(i);
							if (options.getHeadingIndex() == heading.getType()) {
								copies.add(heading.getHeading());
							}
						}
					}					
					// This first fill has no rep_heading. It is the print shown when there is at
					// most one copy or no matching heading.
					jp = JasperFillManager.fillReport(jr, hm, dataSource);
					
					
					// Multiple copies are refilled only when both several copies are requested and
					// at least one heading matched.
					if (options.getCopies()>1 && !copies.isEmpty()){
						for (int i=0;i<options.getCopies();i++) {
							try {
								// When there are fewer headings than copies, elementAt throws and
								// that copy gets a null heading. For example 3 copies with
								// headings "Original" and "Duplicate" leave the third copy without
								// one.
								hm.put("rep_heading",copies.elementAt(i));
							} catch(Exception exp) {
								hm.put("rep_heading", null);
							}	
							// When the map holds a signature image, a new stream over the cached
							// signature bytes replaces it before each fill, so each copy reads the
							// image from its start.
							if(hm.get("sign_img")!=null){
								byte bytes[] = (byte[])AppCache2.getInstance().loadBytes(AppCache2.getInstance().getSignaturePath());
								hm.put("sign_img", new ByteArrayInputStream(bytes));
							}
							JasperPrint jps = null;
							// Each copy gets its own data source because the previous fill has
							// already read through the last one.
							jps = JasperFillManager.fillReport(jr, hm, new LedgerDataSource5(this, v, options));
								
							// Copy 0 replaces the first unheaded fill, and each later copy's pages
							// are appended to it, giving one print with the copies in order.
							if (i>0) {
								// now iterate pages from jps and write on jp
								if (jps!=null) {
									for(Object jop : jps.getPages()) {
								        JRPrintPage page = (JRPrintPage) jop;
								        jp.addPage(page);
								    }																	
								}
							} else
								jp = jps;
						}												
					}	
				} 
				// The preview constructor is used without a title or an explicit setVisible call;
				// otherwise the titled receipt viewer opens.
				if (previewOnly)
					new ReportViewer( jp,  true);
				else {
					ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jp);
					viewer.setTitle("Receipt Voucher as on :" + voucherDate);
					viewer.setVisible(true);
				}
			}catch (JRException jre) {
					jre.printStackTrace();
					MessageDialogs.showMessage(null, jre.getMessage());
			}		
		}
	
	/**
	 * Only the form id is copied from the orders, and the last "C" order wins, so every other
	 * setting of the passed options keeps its default.
	 */
	public final void printContra() {
		DocumentOptions options = new DocumentOptions();
		if (context.session.getOrders()!=null && context.session.getOrders().size()>0) {
			for (int i=0;i<context.session.getOrders().size();i++) {
				DocumentOptions opt = context.session.getOrders().elementAt(i);
				// An order with a null category code would throw here, as in the other option
				// lookups.
				if (opt.getCategoryCode().equals("C"))
					options.setFormId(opt.getFormId());
			}
		}
		printContra(options);				
	}
	
	
	/**
	 * Builds the same debit/credit records and HTML columns as printJournal, but narration lines
	 * also carry the entry's reference. Logo choice comes from the session settings rather than
	 * the options, and no signature parameters are added.
	 */
	public final void printContra(final DocumentOptions options) {
		Vector v = new Vector();		
		debitNames="<html>";
		creditNames="<html>";
		debitAmounts="<html>";
		creditAmounts="<html>";
		for(int i=0;i<entries.size();i++) {
			VoucherEntry  entry = (VoucherEntry)entries.elementAt(i);		
			VoucherRecord  row = new  VoucherRecord();
			LedgerAccount acc =new LedgerAccount();
			row.setText(ReportFacade.getInstance().getParty(entry.getAccountId()).getName());
			// As in printJournal, only "D" is debit; the second formatting of the same amount sets
			// the same debit text again.
			if (entry.getType().equals("D")){
				BigDecimal value=entry.getAmount();
				row.setDebitText(AdcNumberFormatter.getDefault().setAmount(value));
				value=entry.getAmount();
				row.setDebitText(AdcNumberFormatter.getDefault().setAmount(value));
											
				debitNames=debitNames+"<b>"+row.getText()+"</b>";
				debitAmounts=debitAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>" ;
				if(entry.getNarration()!=null){
					// The narration line starts with its own br, so the bold name is not followed
					// by a separate br here. A reference is appended after three spaces when
					// present.
					debitNames=debitNames+"<br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration()+ (entry.getReference()==null?"":" &nbsp &nbsp &nbsp " + entry.getReference());
					debitNames=debitNames.trim()+"<br>";
					debitAmounts=debitAmounts+"<br>";
				} else
					debitNames=debitNames+"<br>";
			} else {
				BigDecimal value=entry.getAmount();
				row.setCreditText(AdcNumberFormatter.getDefault().setAmount(value));
				
				creditNames=creditNames+"<b>"+row.getText()+"</b>";
				creditAmounts=creditAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>";			
				if(entry.getNarration()!=null){
					creditNames=creditNames+"<br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration()+ (entry.getReference()==null?"":" &nbsp &nbsp &nbsp " + entry.getReference());
					creditNames=creditNames.trim()+"<br>";
					creditAmounts=creditAmounts+"<br>";
				} else
					creditNames=creditNames+"<br>";
			}			
			// Unlike printJournal, the record's reference is the entry's reference, not its
			// sequence.
			row.setReference(entry.getReference());
			row.setNarration(entry.getNarration());	
			row.setAccountId(entry.getAccountId());
			row.setSequence(entry.getCode());
			v.add(row);
		}
		debitNames=debitNames+"</html>";
		creditNames=creditNames+"</html>";
		debitAmounts=debitAmounts+"</html>";
		creditAmounts=creditAmounts+"</html>";			
		try {
			com.as.report.VoucherDataSource dataSource = new com.as.report.VoucherDataSource(v);
			ReportLoader loader = null;
			JasperPrint jp = null;
			HashMap hm = new HashMap();	
			String text = "";
			if (context.session.getCompany().getTaxInfo().getCin()!=null && !context.session.getCompany().getTaxInfo().getCin().isEmpty()) {		
				text = "CIN: "+context.session.getCompany().getTaxInfo().getCin()+"\n";
			}
			// Logo versus company name is decided by the session's logo-only setting, because the
			// options built by printContra carry only a form id.
			if(context.session.getSettings().isLogoOnly()){
				hm.put("logo", context.session.getLogo());
			} else {
				hm.put("compname", context.session.getCompanyName());
				hm.put("compaddress", text+context.session.getCompanyAddress());
			}
			hm.put("vno", voucherNo);
			hm.put("dt", formatter.formatDate(voucherDate));
			hm.put("vName", "Contra Voucher");
			// Only forms 21 and 22 produce a print; any other id leaves jp null for the viewer.
			if (options.getFormId()>0) {
				if (options.getFormId()==21) {
					loader = new ReportLoader();
					JasperReport jr = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/journalVoucher.rep"));
					jp = JasperFillManager.fillReport(jr, hm, dataSource);
				} else if (options.getFormId() == 22) {
						loader = new ReportLoader();
						JasperReport jr = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/VoucherForm.rep"));						
						hm.put("debitname", debitNames);	
						hm.put("creditname", creditNames);	
						hm.put("debitamt", debitAmounts);	
						hm.put("creditamt", creditAmounts);
						jp = JasperFillManager.fillReport(jr, hm, dataSource);
				}
			}
			if (previewOnly)
				new ReportViewer( jp,  true);
			else {
				ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jp);
				viewer.setTitle("Contra Voucher as on :" + voucherDate);
				viewer.setVisible(true);
			}
		}catch (Exception exp) {
				// This handler catches every Exception, so a missing party, a null lookup or a
				// fill error all end in a message dialog.
				exp.printStackTrace();
				MessageDialogs.showMessage(null, exp.getMessage());
		}		
	}
	
	public final void setVoucherNo(long voucherNo) {
		this.voucherNo = voucherNo;
	}
	
	public final void setVoucherDate(Date date) {
		this.voucherDate = date;
	}
	
	public final void setAccountId(long id) {
		this.accountId = id;
	}

	/** The voucher's date (004 ReceiptVoucherPanel's print; = setVoucherDate). */
	public final void setDate(java.util.Date date) {
		// Converts to java.sql.Date by milliseconds; a null date leaves voucherDate null.
		this.voucherDate = date == null ? null : new Date(date.getTime());
	}

	/** The receipt form's advanced print (print option 2): the print goes out through the print dialog (= setPreviewOnly). */
	public final void setAdvancedPrint(boolean advancedPrint) {
		setPreviewOnly(advancedPrint);
	}
	
	/**
	 * The loop body below runs the whole fill once per entry, each time using the running totals
	 * and HTML gathered so far. For form 17, only the last pass, which holds every entry, is filled.
	 * For other forms, theReport keeps only the last pass. With no entries, this returns null.
	 */
	public final JasperPrint buildReceipt(final boolean repHeading) {
		// Marks this print as a duplicate for the "Duplicate" heading. The copies loop below
		// overwrites rep_heading when several copies are requested.
		duplicate = true;
		JasperPrint theReport = null;
		Vector v = new Vector();
		debitNames=	"<html>";
		creditNames="<html>";
		debitAmounts="<html>";
		creditAmounts="<html>";
		String cashCheque = null;
		String account = null;
		String reference = null;
		BigDecimal totalAmount = BigDecimal.ZERO;
			for(int i=0;i<entries.size();i++) {
				VoucherEntry  entry = (VoucherEntry)entries.elementAt(i);
				for (Enumeration e=v.elements();e.hasMoreElements();) {
				      VoucherEntry ven = (VoucherEntry)e.nextElement();								     
				      if ((ven.getAccountId()==entry.getAccountId()) &&	ValueFormatter.normalizeKey(entry.getReference()).equals(ValueFormatter.normalizeKey(ven.getReference()))) {
				    	  BigDecimal entryValue=ven.getAmount();
				    	  ven.setText(AdcNumberFormatter.getDefault().setAmount(entryValue));							
						  ven.refresh();
				    	  break;	
				      }				      
				} 
				VoucherEntry ventry = new VoucherEntry();
				LedgerAccount acc =ReportFacade.getInstance().getParty(entry.getAccountId());
				BankInfo bi=BillCalculator.getInstance().getBankInfo(entry.getAccountId());
				account =acc.getName();
				ventry.setName(acc.getName());
				ventry.setText(acc.getAlias());
				BigDecimal entryValue=entry.getAmount();
		    	ventry.setText(AdcNumberFormatter.getDefault().setAmount(entryValue));
				ventry.setReference(ValueFormatter.normalizeKey(entry.getReference()));
				ventry.setAccountId(entry.getAccountId());
				if(bi!=null){
					ventry.setNarration(bi.getBankName()+" "+bi.getBranchName()+ (entry.getNarration()!=null? " ( "+entry.getNarration() + " )" :""));
				} else { 
					ventry.setNarration(entry.getNarration());
				}
				ventry.setCode(entry.getCode());
				ventry.setSequence(entry.getSequence());
				v.add(ventry);
				totalAmount = totalAmount.add(ValueFormatter.toValue(entry.getAmount()));
				cashCheque =entry.getReference();
				reference = entry.getNarration();
				// Party and options are resolved again on every pass with the same ledger-first,
				// first-"R"-order rule as printReceipt().
				LedgerAccount party = ReportFacade.getInstance().getParty(accountId);
				DocumentOptions options = null;
				options = context.session.getDocumentOptionsByLedger().get(party.getId());
				
				if (options==null && context.session.getOrders() !=null && context.session.getOrders().size()>0) {
					for (int j=0;j<context.session.getOrders().size();j++) {
						DocumentOptions opt = context.session.getOrders().elementAt(j);
						if (opt.getCategoryCode().equals("R")) {
							options = opt;
							break;
						}
					}
				}
				if(!options.hidesPartyName())
					creditNames=creditNames		+"<b>"+account+"</b>";			
				creditAmounts=creditAmounts+ValueFormatter.formatPlain(entry.getAmount())+"<br>";			
				if(entry.getNarration()!=null){
					creditNames=creditNames+"<br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+entry.getNarration()+ (entry.getReference()==null?"":" &nbsp &nbsp &nbsp " + entry.getReference());
					creditNames=creditNames.trim()+"<br>";
					creditAmounts=creditAmounts+"<br>";
				} else
					creditNames=creditNames+"<br>";
			
			// The debit line is rebuilt on every pass, so it holds one party line with the
			// running total at that point.
			debitNames="<html><b>"+(options.hidesPartyName()?"":party.getName())+"</b>" +(reference==null?"":" <br> &nbsp &nbsp &nbsp &nbsp &nbsp  "+reference);
			debitNames=debitNames.trim()+"<br>";
			// The amount column is also rebuilt from the running total. With entries of 300 and
			// 200, the first pass shows 300 and the second shows 500.
			debitAmounts="<html>"+ValueFormatter.formatPlain(totalAmount)+"<br>";
			try {
				LedgerDataSource5 dataSource = new LedgerDataSource5(this, v, options);
				ReportLoader loader = null;
				JasperPrint jp = null;
				HashMap hm = new HashMap();		
				String text = "";
				if (context.session.getCompany().getTaxInfo().getCin()!=null && !context.session.getCompany().getTaxInfo().getCin().isEmpty()) {		
					text = "CIN: "+context.session.getCompany().getTaxInfo().getCin()+"\n";
				}
				if(options.isPrintLogo()){
					hm.put("logo", context.session.getLogo());
				} else {
					hm.put("compname", context.session.getCompanyName());
					hm.put("compaddress", context.session.getCompanyAddress());
				}
				hm.put("vno", voucherNo);
				hm.put("cashCheque",  cashCheque!=null?cashCheque+"("+voucherNo+")":null);
				
				hm.put("dt", formatter.formatDate(voucherDate));
				// Unlike printReceipt, the party name parameter is blanked when the options hide
				// party names.
				hm.put("autoName",options.hidesPartyName()? "" : party.getName());
				// For agent vouchers this is the name of the account's parent party when it has
				// one (parent id above 0); otherwise it is null.
				hm.put("agent", options.isAgentVoucher()?(context.getPartyByName(account).getParentId()>0? context.getParty(context.getPartyByName(account).getParentId()).getName():null):null);
				hm.put("reg_office",context.session.getCompany().getRegisteredOffice());
				hm.put("vat_no",context.session.getCompany().getTaxInfo().getVatNo());
				if (options!=null && (options.getFormId()==22 || options.getFormId()==20 || options.getFormId()==19))
					hm.put("compaddress", text+context.session.getCompanyAddress());
				else
					hm.put("taxes",BillCalculator.buildTaxDetailsHtml(context.session.getCompany().getTaxInfo()));
				hm.put("cst_no",context.session.getCompany().getTaxInfo().getCstNo());
				// Besides the optional title and the account name, this name carries the party
				// id's bracketed reference from ValueFormatter.
				hm.put("name",options.hidesPartyName()?"":(options.isPrintAccountTitle()?(context.getPartyByName(account).getTitle()!=null?context.getPartyByName(account).getTitle() + " ":""):"")+account + ValueFormatter.bracketedReference(context.getPartyByName(account).getId()));
				hm.put("address", context.getNameById(context.getPartyByName(account).getId(), false));
				hm.put("amount",ValueFormatter.formatAmount(totalAmount, false, null));
				hm.put("total_amount",AdcNumberFormatter.getDefault().setAmount(totalAmount));
				hm.put("curr",context.session.getCompany().getCurrency());
				hm.put("currSym",AdcNumberFormatter.getDefault().getCurrSymbolUnicode(context.session.getCompany().getCurrency()));
				hm.put("vName", "Receipt Voucher");
				hm.put("v_type", "R");
				hm.put("isPay", false);				
				hm.put("cash",com.as.common.messages.ItemRate.formatAmount(party.getBalance(), 12L));
				hm.put("cheque",cashCheque!=null?" vide Cheque No. "+cashCheque:"");
				hm.put("narration",reference);
				
				hm.put("forStamp", context.session.getSettings().isStampEnabled()?context.session.getCompany().getName().trim():null);
				// The heading is set only when the settings enable duplicates and this call has
				// marked itself duplicate, which buildReceipt always does.
				if(context.session.getSettings().isDuplicateEnabled() && duplicate){
					hm.put("rep_heading","Duplicate");
				}				
				BankInfo bankInfo = BillCalculator.getInstance().getBankInfo(accountId);
				if(bankInfo!=null) {
					hm.put("bankName", bankInfo.getBankName());
					hm.put("branchName", bankInfo.getBranchName());
					hm.put("acc_no", bankInfo.getAccountNumber());
				}
				// The voucher party's name is passed separately as "account"; printReceipt does
				// not set this parameter.
				hm.put("account", party.getName());
				
				if(options.usesAccountHolder()) {
					hm.put("acc_holder", party.getName());
					hm.put("comp_telephone",(party.getAddress().getPhone()!=null?party.getAddress().getPhone():"")+", "+(party.getMobile()!=null?party.getMobile():""));
					hm.put("comp_pan",party.getTaxDetails().getPan());
				} else {	
					hm.put("acc_holder", context.session.getCompany().getName());
					hm.put("comp_telephone",(context.session.getCompany().getPhone()!=null?context.session.getCompany().getPhone():"")+", "+(context.session.getCompany().getTelephone()!=null?context.session.getCompany().getTelephone():""));
					hm.put("comp_pan",context.session.getCompany().getTaxInfo().getPan());
				}			
				BillCalculator.getInstance().addSignature(hm, false);
				hm.put("currSymbol",context.session.getCompany().getCurrency());
				
				if (options.getFormId()==23) {
					hm.put("cin",context.session.getCompany().getTaxInfo().getCin());
				}				
				if (options.getFormId()>0) {
					String reportName = null;
					if (options.getFormId()==17) {
						reportName = "/com/as/lanriza/objects/simple_receipt.rep";
					} else if (options.getFormId()==19) {
						reportName="/com/as/lanriza/objects/detail_payment.rep";
					} else if (options.getFormId()==25) {
						reportName="/com/as/lanriza/objects/multi_purpose_voucher.rep";
					} else if (options.getFormId()==20) {
						reportName="/com/as/lanriza/objects/SlipDetail_payment.rep";
					} else if (options.getFormId() == 22) {
						reportName = "/com/as/lanriza/objects/VoucherForm.rep";
						hm.put("debitname", debitNames);	
						// The item label for this pass's account is added after the credit string
						// passed to the report and is not kept in it.
						hm.put("creditname", creditNames + DocumentPrintHelper.getInstance().getAddressText(options,entry.getAccountId(), null));
						hm.put("debitamt", debitAmounts);	
						hm.put("creditamt", creditAmounts);
					} else if (options.getFormId()== 23) {
						reportName = "/com/as/lanriza/objects/ChequeDepositeSlip.rep";
					} else if (options.getFormId()== 27) {
						reportName = "/com/as/lanriza/objects/Horizontal_receipt_Address.rep";
					} else if (options.getFormId()== 208) {
						reportName = "/com/as/lanriza/objects/Pos_Receipt_Format.rep";
					} else if (options.getFormId()== 26) {
						// Form 26 uses the payment-style simple receipt and switches isPay to
						// true, overriding the false set above.
						reportName = "/com/as/lanriza/objects/simple_receipt_payment.rep";
						hm.put("isPay", true);
					} else
						reportName = "/com/as/lanriza/objects/simple_receipt.rep";
					
					loader = new ReportLoader();
					JasperReport jr = loader.readReport(getClass().getResourceAsStream(reportName));
					//loading copy from heading table	
					Vector copies = new Vector();
					if (context.session.getHeadings()!=null && context.session.getHeadings().size()>0) {
						for (int j=0;j<context.session.getHeadings().size();j++) {
							ReportHeading heading = context.session.getHeadings().elementAt(j);
							if (options.getHeadingIndex() == heading.getType()) {
								copies.add(heading.getHeading());
							}
						}
					}
					// Form 17 ignores copies and headings, and is filled only on the last pass.
					if (options.getFormId()==17) {
						// With 3 entries, passes 0 and 1 skip the fill and pass 2 fills once with
						// all rows and the full total. Since theReport is still null then, it
						// simply takes that print.
						if (i < entries.size()-1)
							continue;
						jp = JasperFillManager.fillReport(jr, hm, dataSource);
						if (theReport!=null) {
							// now iterate pages from jp and write on theReport
							for(Object jop : jp.getPages()) {
						        JRPrintPage page = (JRPrintPage) jop;
						        theReport.addPage(page);
						    }								
						} else
							theReport = jp;
					} else {
						// Every other form is filled on every pass, and only the last pass's print
						// survives in theReport.
						jp = JasperFillManager.fillReport(jr, hm, dataSource);
						// Unlike printReceipt, the copies loop runs even when no heading matched;
						// each copy then gets a null heading from the caught lookup.
						if (options.getCopies()>1){								
							for (int j=0;j<options.getCopies();j++) {
								try {
									hm.put("rep_heading",copies.elementAt(j));
								} catch(Exception exp) {
									hm.put("rep_heading", null);
								}	
								if(hm.get("sign_img")!=null){								
									byte bytes[] = (byte[])AppCache2.getInstance().loadBytes(AppCache2.getInstance().getSignaturePath());										
									hm.put("sign_img", new ByteArrayInputStream(bytes));
								}	
								JasperPrint jps = JasperFillManager.fillReport(jr, hm, new LedgerDataSource5(this, v, options));							
								if (j>0) {
									// now iterate pages from jps and write on jp
									if (jps!=null) {
										for(Object jop : jps.getPages()) {
									        JRPrintPage page = (JRPrintPage) jop;
									        jp.addPage(page);
									    }									
									}
								} else
									jp = jps;
							}												
						}	
						theReport = jp;
					}
				} 					
			}catch (JRException jre) {
					jre.printStackTrace();
					MessageDialogs.showMessage(null, jre.getMessage());
			}		
		}	
		return theReport;
	}
	
	/**
	 * Opens a print from buildReceipt in the titled receipt viewer, using this instance's voucher
	 * date.
	 */
	public final void showReport(JasperPrint jp) {
		ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"),jp);
		viewer.setTitle("Receipt Voucher as on :" + voucherDate);
		viewer.setVisible(true);
	}
	
	/**
	 * The local vector shadows the entries field, which this method leaves untouched. The first
	 * journal entry supplies the voucher number, type and date for the whole print.
	 */
	public final void printAccountingVoucher(final Vector<JournalEntry> journal) {
		Vector<JournalEntry> entries = journal;
		try {
			// An empty journal makes elementAt(0) throw ArrayIndexOutOfBoundsException, which the
			// JRException handler below does not catch.
			JournalEntry je = entries.elementAt(0);	
			JasperReport jr = null;
			BigDecimal totalAmount = BigDecimal.ZERO;
			StringBuilder sbDebitAmount = new StringBuilder();
			StringBuilder sbCreditAmount = new StringBuilder();
			StringBuilder sbDebitNames = new StringBuilder();
			StringBuilder sbCreditNames = new StringBuilder();
			for (JournalEntry entry:entries){
				// The total sums only debit amounts. For example one entry debiting 500 and
				// another crediting 500 give a total of 500, not 1000.
				totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(entry.getDebitAmount()));
				// An account is listed on a side only when its amount there is positive, so an
				// entry with both amounts positive appears on both sides. These columns have no
				// html wrapper or bold names.
				if (AdcNumberFormatter.getDefault().setAmount(entry.getDebitAmount()).doubleValue()>0) {
					sbDebitNames.append(entry.getAccountName()).append("<br>");
					sbDebitAmount.append(AdcNumberFormatter.getDefault().setAmount(entry.getDebitAmount())).append("<br>");
				}
				if (AdcNumberFormatter.getDefault().setAmount(entry.getCreditAmount()).doubleValue()>0) {
					sbCreditNames.append(entry.getAccountName()).append("<br>");
					sbCreditAmount.append(AdcNumberFormatter.getDefault().setAmount(entry.getCreditAmount())).append("<br>");
				}
			}	
			jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/accountingVoucherForm.rep"));
			VoucherDataSource5 ds =  new VoucherDataSource5(this, entries);	
			HashMap hm =  new HashMap();
			hm.put("compname", context.session.getCompanyName());
			hm.put("compaddress", context.session.getCompanyAddress());			
			hm.put("vno", je.getVoucherNo());
			hm.put("debitname", sbDebitNames.toString());	
			hm.put("creditname", sbCreditNames.toString());
			
			// The trimmed type of the first entry decides the title: "P" or "PA" gives Payment
			// Voucher, "R" or "RA" gives Receipt Voucher, and anything else gives null.
			if (je.getVoucherType().trim().equals("P") ||
					je.getVoucherType().trim().equals("PA"))
				hm.put("vName", "Payment Voucher");
			else if (je.getVoucherType().trim().equals("R") ||
					je.getVoucherType().trim().equals("RA"))
				hm.put("vName", "Receipt Voucher");
			else
				hm.put("vName",null);
			hm.put("total_amount",AdcNumberFormatter.getDefault().setAmount(totalAmount));						
			// Uses the long date format of the first entry's date, not voucherDate.
			hm.put("dt", formatter.formatLongDate(je.getDate()));	
			hm.put("debitamt", sbDebitAmount.toString());	
			hm.put("creditamt", sbCreditAmount.toString());
			hm.put("currSymbol",context.session.getCompany().getCurrency());
			hm.put("amount",ValueFormatter.formatAmount(totalAmount, false, null));						
			BillCalculator.getInstance().addSignature(hm, false);
			JasperPrint jp = JasperFillManager.fillReport(jr, hm, ds);
			ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"),jp);
			viewer.setTitle("Print Accounting Voucher ");
			viewer.setVisible(true);
		}catch (JRException jre) {
			MessageDialogs.showMessage(null, jre.getMessage());
		}		
	}

	/**
	 * A voucher of a print configuration preview (004 BookConfigPanel: the preview reply, a
	 * VoucherPrintMessage): a VoucherMessage is read as the voucher it is; else its entries only.
	 */
	public VoucherPrinter2(com.as.common.messages.VoucherPrintMessage m) {
		// Starts from the message's entries; a VoucherMessage then replaces them with its
		// voucher's entries and also sets date, account and number. Any other message leaves
		// voucher null.
		this(m.getEntries());
		if (m instanceof com.as.common.messages.VoucherMessage) {
			voucher = new Voucher((com.as.common.messages.VoucherMessage) m);
			entries = voucher.getEntries();
			this.voucherDate = voucher.getDate();
			this.accountId = voucher.getAccountId();
			this.voucherNo = voucher.getVoucherNo();
			voucher.refresh();
		}
	}

	/** The entries printed (004 BookConfigPanel's preview hands the reply's entries). */
	public final void setEntries(Vector entries) {
		this.entries = entries;
	}

	/**
	 * The payment voucher preview under a book's print configuration (004 BookConfigPanel,
	 * type "P"): the payment voucher print (VoucherPrinter.printReport) with the configuration's
	 * values as its print options.
	 */
	public final void print(VoucherEntry config) {
		// A voucher exists only after the Voucher, VoucherMessage or VoucherMessage-typed print
		// constructors. Otherwise the user sees a message and nothing prints.
		if (voucher == null) {
			MessageDialogs.showMessage(null, "There is no data to show.");
			return;
		}
		// The book configuration entry is converted into DocumentOptions and the voucher is
		// printed by VoucherPrinter under those options.
		new VoucherPrinter(voucher).printReport(com.as.client.asui.common.RequestFactory.toDocumentOptions(config));
	}
}
