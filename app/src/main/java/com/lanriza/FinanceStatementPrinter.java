/*
 * Turns StatementData rows of InvoiceLine objects into JasperReports statements and opens each
 * filled report in a ReportViewer window. Every constructor except the no-argument one prints at
 * once. Each copies the request's primary and secondary rows into one vector and sorts it by date.
 * It then wraps the rows in a data source, loads a template from the classpath and fills it with
 * company name, title, separator and currency parameters. printStatement covers account statements
 * with an optional merged item summary, collectSummaryRows feeds the age summary, and
 * printGroupReport expands each invoice line into extra rows for adjustments, taxes and round-off
 * before choosing among the group templates. printDiscountSummary builds its own StatementData
 * from ledger entries, stores it in the shared request field and hands over to printGroupReport;
 * JasperReports errors are shown in a dialog rather than thrown.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportCache;
import com.as.common.BillAdjustment;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.StatementData;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class FinanceStatementPrinter 
{
    /**
     * Shared ReportFacade instance; its session supplies the company name, settings, currency and
     * main frame used by every report below, and it also resolves parties and stores.
     */
    final ReportFacade app = ReportFacade.getInstance();
    /**
     * Taken from the session when the object is created; used for tax names, date formatting,
     * label comparison, party labels and quantity scaling.
     */
    final ValueFormatter amountHelper = app.session.getAmountFormatter();

    /**
     * The statement currently being printed; every print method reads its rows, title, report code
     * and oldName from here, and printDiscountSummary replaces it with a request it builds itself.
     */
    StatementData request;
    /**
     * horizontal picks FinTab_H over FinTab_V in printStatement; ageReport is set only by the
     * three-argument constructor and selects the age template there.
     */
    private boolean horizontal, ageReport=false;
    boolean ready;
    boolean grouped;
    /**
     * Chooses the template in printGroupReport's summary branch without cross-tab; only the
     * seven-argument constructor sets it, so in every other path it stays 0 and the default
     * template applies.
     */
    private int reportType;
    /**
     * Built from the cached request in the SP_H_DETAIL path; printStatement uses it only when the
     * request has no title of its own.
     */
    private String statementTitle;
    
    /**
     * Filled by collectSummaryRows and never cleared, so a second call on the same instance would
     * add to the earlier rows.
     */
    private Vector summaryRows = new Vector();

    /**
     * Prepares an instance without printing, for callers that go on to printDiscountSummary, which
     * supplies its own request.
     */
    public FinanceStatementPrinter() {
            super();
            this.horizontal = true;
            this.ready = true;
    }

    /**
     * Prints an account statement at once: tall becomes the horizontal flag, so true selects
     * FinTab_H, and the request's direct-print flag decides whether an item summary is appended.
     */
    public FinanceStatementPrinter(StatementData requested, boolean tall) {
            super();
            request = requested;
            this.horizontal = tall;
            printStatement(request.isDirectPrintRequest());
    }

    /**
     * Prints the age item summary at once; the tall and age arguments are not read, horizontal is
     * forced false and ageReport true. Rows are merged by collectSummaryRows, sorted by date and
     * filled into FinTab_Age_Item_Summ.
     */
    public FinanceStatementPrinter(StatementData requested, boolean tall, boolean age) {
            super();
            request = requested;
            this.horizontal = false;
            this.ageReport = true;
            try {
            	Vector temp = new Vector();
                if (request.getPrimaryRows() != null && request.getPrimaryRows().size() > 0) temp.addAll(request.getPrimaryRows());
                if (request.getSecondaryRows() != null && request.getSecondaryRows().size() > 0) temp.addAll(request.getSecondaryRows());
                collectSummaryRows(temp);
                // Both row lists null or empty leave summaryRows empty, which skips the report
                // with no message.
                if (summaryRows.size()>0) {
                	
                	Collections.sort(summaryRows, new DateOrderComparator(this, true));
	                ItemMovementDataSource nds = new ItemMovementDataSource(this, summaryRows);
	            
	            JasperReport jsReport = null;
	            		// ageReport was set true above, so this branch is always taken in this
	            		// constructor.
	            		if (ageReport) {
	            			jsReport  = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/FinTab_Age_Item_Summ.rep"));
	            		}
	            	HashMap parameters = new HashMap();
	            	
	            	parameters.put("compName", app.session.getCompanyName());
	            	parameters.put("title", request.getTitle());
	            	parameters.put("Seprator", app.session.getSettings().getSeparator());
	            	parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
	            	JasperPrint jsPrint = JasperFillManager.fillReport(jsReport, parameters, nds);
	            	ReportViewer jsViewer = new ReportViewer(jsPrint);
	            	jsViewer.setTitle("Summary Report");
	            	jsViewer.setVisible(true);
                }
            } catch (JRException jre) {
                MessageDialogs.showError(null, jre.getMessage());
            }
            
    }

    /**
     * Prints a group summary with no granted rows, so printGroupReport picks its template from
     * service alone: 21, 1 or any other value.
     */
    public FinanceStatementPrinter(StatementData requested, int service) {
            super();
            request = requested;
            this.ready = true;
            printGroupReport(service, null,false,false,false);
    }

    /**
     * Prints a group report with groups appended as extra rows; printGroupReport receives service
     * 0 whatever the service argument is, and reportType chooses the template when summary is true
     * and groups is non-null.
     */
    public FinanceStatementPrinter(StatementData requested, int service, Vector groups, boolean summary, boolean showtaxes, int reportType, boolean grouped) {
            super();
            request = requested;
            this.reportType = reportType;
            this.grouped = grouped;
            this.ready = false;
            printGroupReport(0, groups, summary, showtaxes,false);
    }

    /**
     * Fills one statement report from the request's rows and shows it. For report code SP_H_DETAIL
     * it first turns cached ledger entries into extra rows and a title; with printItemSummary it
     * appends the pages of a second report whose rows are merged by item and rate.
     */
    private void printStatement(boolean printItemSummary) {
        try {
            Vector temp = new Vector();
                if (request.getPrimaryRows() != null && request.getPrimaryRows().size() > 0) temp.addAll(request.getPrimaryRows());
                if (request.getSecondaryRows() != null && request.getSecondaryRows().size() > 0) temp.addAll(request.getSecondaryRows());

            // With both row lists empty nothing happens, including the SP_H_DETAIL cache step, so
            // any cached entry is left in place.
            if (temp.size()>0) {
                
            	HashMap parameters = new HashMap();
            	if (request.getReportCode() != null && request.getReportCode().equals("SP_H_DETAIL")) {
            		Vector detailRows = new Vector();
            		Vector collectedRows;
            		// The SP_H_DETAIL path depends on a CityWiseReportRequest stored as the first
            		// element under this cache key; a missing or empty entry ends the print with
            		// an error dialog.
            		Vector bills = ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS");
            		CityWiseReportRequest cwr = (bills == null || bills.isEmpty()) ? null : (CityWiseReportRequest)bills.elementAt(0); 
            		if (cwr == null) {
            			MessageDialogs.showError(null, "Error in print compilation");
            			collectedRows = null;
            			return;
            		} else {
            			// The party part is empty for an account id of 0 or below, leaving the
            			// title ending in "for ".
            			statementTitle = "Statement of account from " +AppHelper.formatDate(cwr.getFromDate())+
                				" to "+AppHelper.formatDate(cwr.getToDate())+
                				" for "+(cwr.getAccountId()>0?app.getParty(cwr.getAccountId()).getName():"")
                				;
            			
            			Vector bills1 = cwr.getEntries();
            			bills1.stream().forEach((bl) ->{
            				
            				LedgerEntry2 le = ((LedgerEntry2)bl);
            				// Entries with no type are treated as B and are changed in place, so
            				// the entry objects keep B afterwards.
            				if (le.getEntryType() == null) le.setEntryType("B");
                            // Only P, R and B entries with a nonzero credit or debit become rows;
                            // every other entry is dropped.
                            if ((le.getEntryType().equals("P")||le.getEntryType().equals("R")||le.getEntryType().equals("B"))&& (ValueFormatter.compare(le.getCredit(), null)!=0||ValueFormatter.compare(le.getDebit(), null)!=0)) {
                                InvoiceLine litem = new InvoiceLine();
                                litem.setDate(ValueFormatter.toSqlDate(le.getDate()));
                                litem.setEntryType(le.getEntryType());
                                litem.setLabel(le.getLabel());
                                litem.setNote(le.getRemark());
                                litem.setAdjustmentAmount(le.getAdjustmentAmount());
                                // The credit is kept when compare reports it above null; otherwise
                                // the debit's absolute value is negated, so a debit of 200 or -200
                                // becomes -200.
                                litem.setAmount(ValueFormatter.compare(le.getCredit(), null) == 1 ? le.getCredit() : le.getDebit().abs().negate());

                                detailRows.add(litem);
                            }
            				
            			});
            			// Removing the entry after use means the cached request feeds one print
            			// only; another SP_H_DETAIL print without a new cache entry stops at the
            			// error above.
            			ReportCache.getInstance().remove("ITEM_DETAIL_ADJUSTMENTS");
            			collectedRows = detailRows;
            		}            		
            	
            		// Detail rows join the request rows before the shared date sort, so ledger
            		// movements and invoice lines interleave by date.
            		temp.addAll(collectedRows);
            	}
            	 Collections.sort(temp, new DateOrderComparator(this, true));
                ItemMovementDataSource nds = new ItemMovementDataSource(this, temp);
                JasperReport jsReport;
                if (request.getReportCode() != null && request.getReportCode().equals("SP_H_DETAIL")) {
                    jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/FinTab_H_ACNT.rep"));
                    // The same data source object is also handed to the template under the
                    // crosstab parameter.
                    parameters.put("crosstab", nds);
            	} else if (horizontal) {
                        jsReport  = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/FinTab_H.rep"));
                } else {
                        jsReport  = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/FinTab_V.rep"));
                }
            	parameters.put("compName", app.session.getCompanyName());
            	// The request title wins; statementTitle is only set in the SP_H_DETAIL path, so
            	// other requests without a title pass null.
            	parameters.put("title", request.getTitle()==null?this.statementTitle:request.getTitle());
            	// Jasper looks parameters up by exact name, so this key must match what the
            	// statement templates declare; printGroupReport uses lowercase seprator.
            	parameters.put("Seprator", app.session.getSettings().getSeparator());
            	parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
            	JasperPrint jsPrint = JasperFillManager.fillReport(jsReport, parameters, nds);
            	
            	// The second report is filled with the same parameters, and its pages are appended
            	// to the first print so one viewer shows both.
            	if (printItemSummary) {
            		
            		JasperReport jsReport2 = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/item_summary.rep"));
            		// mergeRowsByKey also writes a document label onto each line of temp, after
            		// the first report has been filled.
            		JasperPrint jsPrint2 = JasperFillManager.fillReport(jsReport2, parameters, new ItemMovementDataSource(this, mergeRowsByKey(temp)));
            		
            		for(JRPrintPage jProperties : (List<JRPrintPage>)jsPrint2.getPages()) {
            			jsPrint.addPage(jProperties);
            		}
            	}


            	ReportViewer jsViewer = new ReportViewer(jsPrint);
            	jsViewer.setTitle("Summary Report");
            	jsViewer.setVisible(true);
            }
        } catch (JRException jre) {
            MessageDialogs.showError(null, jre.getMessage());
        }
    }

    
    /**
     * Merges lines sharing item code and rate into one clone whose quantity is the sum; two lines
     * of item A at rate 10 with quantities 2 and 3 give one row of quantity 5. Each input line
     * gets its document label set first, so a merged row carries the label of the first line of
     * its key. The result is a new vector sorted by NameComparator3; the caller's vector keeps its
     * own lines.
     */
    private Vector mergeRowsByKey(Vector temp) {
		HashMap items = new HashMap();
		temp.stream().forEach((item) -> {
			InvoiceLine line = (InvoiceLine) item;
			line.setDocumentLabel(documentLabel(line.getDocNo(), line.getTranDate(),line.getLocation()));
			// Key joins item code and rate with #; a null code or rate appears as "null" in the
			// key, so lines lacking both fall together.
			String key = line.getItemCode()+"#"+line.getRate();
			InvoiceLine temp2 = (InvoiceLine)items.get(key);
			
			if (temp2==null) {
				// The first occurrence is cloned so later sums do not change the line still held
				// in the caller's vector.
				temp2 = ClientUtils.cloneObject(line);				
			}else {
				// A repeated key needs non-null quantities on both the stored clone and the new
				// line.
				temp2.setQuantity(temp2.getQuantity().add(line.getQuantity()));				
			}
			items.put(key, temp2);			
		});
		temp = new Vector(items.values());
			
		Collections.sort(temp, new NameComparator3(this));
		return temp;
	}

	/**
	 * Expands each request line into extra rows, appends granted rows, picks a template and shows
	 * the filled report. Rows for other adjustment, tax 1, tax 2 and round-off are added ahead of
	 * the line itself, each with document number 0, quantity 1 and the amount carried in rate. A
	 * non-null granted selects the discount templates, narrowed by summary, crossTab, service and
	 * reportType; a null granted selects by service. The request's own line objects are changed in
	 * place.
	 */
	private void printGroupReport(int service, Vector granted,boolean summary, boolean showtaxes,boolean crossTab) {
        try {
            Vector temp = new Vector();
            Vector rows = new Vector();
            Vector rows1 = new Vector();
            if (request.getPrimaryRows() != null && request.getPrimaryRows().size() > 0) {
                temp.addAll(request.getPrimaryRows());
            }
            if (request.getSecondaryRows() != null && request.getSecondaryRows().size() > 0) {
                temp.addAll(request.getSecondaryRows());
            }
            if (temp.size()>0) {

            	// Sorting before expansion keeps each line's extra rows directly ahead of it in
            	// date order.
            	Collections.sort(temp, new DateOrderComparator(this, true));
            for (int ix =0; ix < temp.size(); ix++) {
            	InvoiceLine il = ((InvoiceLine)temp.elementAt(ix));
            	
            	//If printing consolidation add both the parts 
            	if (request.getOldName() != null && request.getOldName().trim().equals("G_Virtual_Flow_Cons_Incl")) {
            		// For the consolidated-including report, amount becomes quantity times rate
            		// plus both taxes, e.g. 2 × 50 + 9 + 9 = 118, and the taxes are then zeroed
            		// because they now live in the amount.
            		il.setAmount(ValueFormatter.zeroIfNull(il.getQuantity()).multiply(ValueFormatter.zeroIfNull(il.getRate())));
            		il.setAmount(ValueFormatter.zeroIfNull(il.getAmount()).add(ValueFormatter.zeroIfNull(il.getTax1())).add(ValueFormatter.zeroIfNull(il.getTax2())));
            		il.setTax1(BigDecimal.ZERO);
            		il.setTax2(BigDecimal.ZERO);
            	}
            	
            	// Each extra row below copies reference, note, date, owner, document label and
            	// till from the line, so it groups with the line it came from.
            	if	(ValueFormatter.compare(il.getOtherAdjustment(), null)!= 0) {
            		InvoiceLine line = new InvoiceLine();
            		line.setReference(il.getReference());
            		line.setNote(il.getNote());
            		line.setDate(il.getDate());
            		line.setOwnerId(il.getOwnerId());
                    line.setDocumentLabel(il.getDocumentLabel());
                    line.setQuantity(il.getTotal());
                    line.setTill(il.getTill());
                    line.setDocNo(0L);
                    line.setQuantity(BigDecimal.ONE);
                    line.setEntryType(il.getEntryType());
                    line.setRate(il.getOriginalRate());
                    
                    BigDecimal amount = (il.getEntryType()!= null && il.getEntryType().startsWith("I")?il.getOtherAdjustment().negate():il.getOtherAdjustment());
                    line.setRate(AdcNumberFormatter.getDefault().setAmount(amount));
                    // The line is new, so its label is null here and it is always labelled Oth
                    // Adj.
                    if (line.getLabel() == null) line.setLabel("Oth Adj");
                    rows.add(line);                            		
                }
                	
                if (ValueFormatter.compare(il.getTax1(), null)!= 0) {
                    InvoiceLine line = new InvoiceLine();
                    line.setReference(il.getReference());
                    line.setNote(il.getNote());
                    line.setDate(il.getDate());
                    line.setOwnerId(il.getOwnerId());
                    line.setDocumentLabel(il.getDocumentLabel());
                    line.setQuantity(il.getTotal());
                    line.setTill(il.getTill());
                    line.setDocNo(0L);
                    line.setQuantity(BigDecimal.ONE);
                    line.setRate(il.getOriginalRate());
                    line.setEntryType(il.getEntryType());
                    // oldName on the tax row carries the tax's name, or an empty string when the
                    // line has no tax 1 id.
                    line.setOldName(il.getTax1Id() > 0 ? amountHelper.getTaxName(Long.valueOf(il.getTax1Id())) : "");

                    BigDecimal amount = (il.getEntryType()!= null && il.getEntryType().startsWith("I")?il.getTax1().negate():il.getTax1());
                    line.setRate(AdcNumberFormatter.getDefault().setAmount(amount));
                    // INVOICE_WISE_TAX_WISE and TAXEX_WISE label the row by tax name, with No-Tax
                    // when the id is 0 or less; every other report uses Tax-1.
                    if (request.getOldName() != null && request.getOldName().trim().equals("INVOICE_WISE_TAX_WISE")) {
                    	line.setLabel(il.getTax1Id() > 0 ?amountHelper.getTaxName(Long.valueOf(il.getTax1Id())) : "No-Tax");
                    } else if (request.getOldName() != null && request.getOldName().trim().equals("TAXEX_WISE")) {
                    	DocumentOptions options = new DocumentOptions();
                        options.setMode(2);
                    	line.setLabel(il.getTax1Id() > 0 ?amountHelper.getTaxName(Long.valueOf(il.getTax1Id())) : "No-Tax");
                    } else line.setLabel("Tax-1");
                    rows.add(line);
                }

                if (ValueFormatter.compare(il.getTax2(), null)!=0) {
                    InvoiceLine line = new InvoiceLine();
                    line.setReference(il.getReference());
                    line.setNote(il.getNote());
                    line.setDate(il.getDate());
                    
                    line.setOwnerId(il.getOwnerId());
                    line.setDocumentLabel(il.getDocumentLabel());
                    line.setQuantity(il.getTotal());
                    line.setTill(il.getTill());
                    line.setDocNo(0L);
                    line.setQuantity(BigDecimal.ONE);
                    line.setRate(il.getOriginalRate());
                    line.setEntryType(il.getEntryType());
                    BigDecimal amount = (il.getEntryType()!= null && il.getEntryType().startsWith("I")?il.getTax2().negate():il.getTax2());
                    line.setRate(AdcNumberFormatter.getDefault().setAmount(amount));
                    // Only INVOICE_WISE_TAX_WISE names tax 2; TAXEX_WISE gets the plain Tax-2
                    // label here.
                    if (request.getOldName() != null && request.getOldName().trim().equals("INVOICE_WISE_TAX_WISE")) {
                    	line.setLabel(il.getTax2Id() > 0L ?amountHelper.getTaxName(Long.valueOf(il.getTax2Id())) : "No-Tax");
                    }else line.setLabel("Tax-2");
                    rows.add(line);
                }
                if (ValueFormatter.compare(il.getRoundOff(), null)!=0) {//P is used for R/Off
                    InvoiceLine line = new InvoiceLine();
                    line.setReference(il.getReference());
                    line.setNote(il.getNote());
                    line.setDate(il.getDate());
                    line.setOwnerId(il.getOwnerId());
                    line.setDocumentLabel(il.getDocumentLabel());
                    line.setQuantity(il.getTotal());
                    line.setTill(il.getTill());
                    line.setDocNo(0L);
                    line.setQuantity(BigDecimal.ONE);
                    line.setRate(il.getOriginalRate());
                    line.setEntryType(il.getEntryType());
                    BigDecimal amount = (il.getEntryType()!= null && il.getEntryType().startsWith("I")?il.getRoundOff().negate():il.getRoundOff());
                    line.setRate(AdcNumberFormatter.getDefault().setAmount(amount));
                    line.setLabel("R/Off");
                    rows.add(line);
                }
                if (il.getEntryType() != null && il.getEntryType().equals("I")) il.setRate(il.getRate().negate());
                // now print the normal item
                if (il.getLabel() != null || il.getDocNo() > 0)
                    rows.add(il);
                }
            	
            }
            // The copy is taken before granted rows are appended, so the tax-wise dataset holds
            // only request lines and their extra rows.
            if (request.getOldName() != null && request.getOldName().trim().equals("INVOICE_WISE_TAX_WISE")) {
            	rows1.addAll(rows);
            }
            
            if (granted != null)
            	rows.addAll(granted);

            // With no rows at all, not even granted ones, the user gets a no-data message instead
            // of an empty report.
            if (rows.size() > 0) {
            	JasperReport jsReport;
            	JRDataSource nds; 
            	// showtaxes picks GroupedVoucherDataSource; otherwise VoucherDataSource6 receives
            	// the crossTab flag.
            	if (showtaxes) nds = new GroupedVoucherDataSource(this, rows);
            	else
            		nds = new VoucherDataSource6(this, rows,crossTab);
            	 // Granted rows present: summary with crossTab picks by service 2 or any other
            	 // value, summary without crossTab picks by reportType, and no summary uses the
            	 // single statement template. No granted rows: service 21, 1 or any other value
            	 // picks the summary template.
            	 if (granted != null)  {
                 	if (summary) {
                 		if (crossTab) {
                 			if (service == 2) {
                 				jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_summary_H.rep"));
                 			} else { 
                 				jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_summary_cons_H1.rep"));
                 			}
                 		} else {
	                		// Any reportType not listed, including 0 when the seven-argument
	                		// constructor was not used, falls to the default horizontal template.
	                		switch (reportType) {
	                		 case 1: 
	                			 jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_delivery_sale_statement_H.rep"));
	                			 break;
	                		 case 46: 
	                			 jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_delivery_sale_statement_V.rep"));
	                			 break;
	                		case 43: 
	                			jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/invoice_Wise_TaxWise_detail.rep"));
	                			break;
	                		case 2: 
	                                        jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_H_without_dmode.rep"));
	                                        break;
	                                case 55: 
                                                jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_H_Taxes.rep"));
                                                break;    
	                               case 34: 
	                			 jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_H_Vertical.rep"));
	                			 break;
	                		 default:
	                			 jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement_H.rep"));
			            	}
                 		}
                 	} else {
                 		jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_statement.rep"));
                 	}
                } else {
                 	if (service == 21) {
                     	jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_summry_Inv_Wise_stmt.rep"));
                     } else if (service == 1) {
                     	jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_sale_summry.rep"));
                     } else {
                     	jsReport = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Group_disc_sale_summry.rep"));
                     }                
                }
                HashMap parameters = new HashMap();
            	parameters.put("compName", app.session.getCompanyName());
            	parameters.put("title", request.getTitle());
            	// The factor parameter is always 1 in this path.
            	parameters.put("factor", new BigDecimal(1));
            	parameters.put("seprator", app.session.getSettings().getSeparator());

                // Cross-tab printing and group discount come straight from the session settings
                // for the templates to read.
                parameters.put("printCrossTab", app.session.getSettings().getPrintCrossTab());
                parameters.put("grpDiscount", app.session.getSettings().getGroupDiscount());
                                
            	if (request.getOldName() != null && request.getOldName().trim().equals("INVOICE_WISE_TAX_WISE")) {
                        // Sorts the tax-wise copy by label with compareText; whenever the second
                        // label is null the comparator returns 1, ordering the first line after
                        // it.
                        Collections.sort(rows1,  
                                (first, second) -> { 
                                    return ((InvoiceLine)second).getLabel()==null ?1: amountHelper.compareText(((InvoiceLine)first).getLabel(), ((InvoiceLine)second).getLabel());
                                });  
                	// A separate data source over the sorted copy, passed as the dataset parameter
                	// alongside the main rows.
                	parameters.put("dataset", new VoucherDataSource6(this, rows1, crossTab));
            	}
            	parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            	// descending order for non-null strings
                parameters.put("OVERRIDE_COMPARATOR", (Comparator<String>)(c1, c2) -> {
                        // compare("A", "B") returns 1, so "B" sorts before "A"; a null on either
                        // side compares as equal.
                        return        c1==null || c2==null? 0 : -c1.compareTo(c2);
                    });
            	
            	// The main data source nds is filled here, separately from the dataset parameter.
            	JasperPrint jsPrint = JasperFillManager.fillReport(jsReport, parameters, nds);
            	ReportViewer jsViewer = new ReportViewer(jsPrint);
            	jsViewer.setTitle("Group Summary Report");
            	jsViewer.setVisible(true);
        	} else {
            	MessageDialogs.showMessage(app.session.getMainFrame(), "There is no data to show.");
        	}
        } catch (JRException jre) {
        	// Report errors are shown over the main frame, unlike printStatement, which passes no
        	// owner.
        	MessageDialogs.showError(app.session.getMainFrame(), jre.getMessage());
        }
    }

    /**
     * Builds a discount-sale request from an account's ledger entries and prints it through
     * printGroupReport. Entries with invoice lines become primary rows, and entries without lines
     * but with a credit or debit become discount rows passed as granted. The report name decides
     * filtering and service: G_Virtual_Flow maps to 2, the two Cons names to 3 and any other name
     * to 0, always with summary and cross-tab on.
     */
    public final void printDiscountSummary(AccountRequest InvoiceRequest,boolean ac,boolean dmode) {
    	// Looked up even for an account id of 0; it is only read for the title when the id is
    	// above 0.
    	LedgerAccount extractedHost = app.getParty(InvoiceRequest.getAccountId());
        Vector discounts = new Vector();
        Vector invoiceDetails = new Vector();
        
        for (int ix =0; ix < InvoiceRequest.getEntries().size(); ix++) {
        	LedgerEntry2 le = ((LedgerEntry2)InvoiceRequest.getEntries().elementAt(ix));
            
        	// For the three virtual-flow report names, an entry is kept only when its owner's
        	// account belongs to one of the listed group ids; all other entries are skipped.
        	if (InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow") ||
        			InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow_Cons_Incl") ||
        			InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow_Cons")) {
        		long ownerId = le.getOwnerId();
        		LedgerAccount acc = app.getParty(ownerId);
	        	boolean isOwner = (ValueFormatter.idEquals(acc.getGroupId(), 11L) || 
	        							ValueFormatter.idEquals(acc.getGroupId(), 7L) ||
	        							ValueFormatter.idEquals(acc.getGroupId(), 12L) ||
	        							ValueFormatter.idEquals(acc.getGroupId(), 82L) ||
	        							ValueFormatter.idEquals(acc.getGroupId(), 70L) ||
	        							ValueFormatter.idEquals(acc.getGroupId(), 85L) ||
	        							ValueFormatter.idEquals(acc.getGroupId(), 8L)
	        							);
	        	if (!isOwner) continue;                        	
        	}
            if (le.getLines() != null && le.getLines().size() > 0) {
            	for (int iy=0; iy < le.getLines().size(); iy++) {
            		InvoiceLine il = (InvoiceLine)le.getLines().elementAt(iy);
            		// Each line takes the entry's header fields so it can be printed and grouped
            		// on its own.
            		il.setReference(le.getReference());
            		il.setEntryType(le.getEntryType());
            		il.setNote(le.getNote());
            		il.setSourceRef(le.getSourceRef());
            		il.setDate((Date)le.getDate());
            		il.setOwnerId(le.getOwnerId());
            		// Outside the virtual-flow reports, the line gets the entry's document label
            		// and a quantity of total over unit price, e.g. 1000 / 3 = 333.333.
            		if (!InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow") &&
                			!InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow_Cons_Incl") &&
                			!InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow_Cons")) {
            			il.setDocumentLabel(le.getDocumentLabel());
            			il.setQuantity(divide(le.getTotalAmount(),le.getUnitPrice()));
            		}
            		// Entry-level amounts go on the first line only and the rest get zeros, so
            		// taxes, round-off and adjustment count once per entry.
            		if (iy == 0) {
            			if (le.getAdjustments() != null && le.getAdjustments().size() > 0) {
            				Vector details = le.getAdjustments();
            				for (int iz = 0; iz < details.size(); iz++) {
            					BillAdjustment doc = (BillAdjustment)details.elementAt(iz);
	        					// Each adjustment becomes a copy of the first line, cloned before
	        					// the entry's taxes are set on it, with quantity 1 and rate as
	        					// formatted amount minus formatted adjusted amount, e.g. 1000 -
	        					// 400 = 600.
	        					InvoiceLine copyLine = (InvoiceLine)il.clone();
	        					copyLine.setDocNo(0L);
	        					copyLine.setQuantity(BigDecimal.ONE);
	        					BigDecimal summaryAmount = doc.getAmount();
	        					BigDecimal temp2 = AdcNumberFormatter.getDefault().setAmount(summaryAmount);
	        					BigDecimal adj = doc.getAdjustedAmount();
	        					temp2 = temp2.subtract(AdcNumberFormatter.getDefault().setAmount(adj));
	        					copyLine.setRate(temp2);
	        					
	        					LedgerAccount acc = app.getParty(doc.getOwnerId());
	        					// The label is @ plus the display name of the store found through
	        					// the adjustment owner's group id.
	        					String storeName = app.getStore(acc.getGroupId()).getDisplayName();
	        					copyLine.setLabel("@ "+storeName);
	        					// Adjustment rows are added to invoiceDetails ahead of the line
	        					// they were copied from.
	        					invoiceDetails.add(copyLine);
            				}
            			} else il.setAdjustmentAmount(le.getAdjustmentAmount());
            			il.setTax1(le.getTax1());
            			il.setTax2(le.getTax2());
            			il.setRoundOff(le.getRoundOff());
            		} else {
            			il.setAdjustmentAmount(BigDecimal.ZERO);
            			il.setTax1(BigDecimal.ZERO);
            			il.setTax2(BigDecimal.ZERO);
            			il.setRoundOff(BigDecimal.ZERO);
            		}
            		invoiceDetails.add(il);
            	 }
            	
            } else {
                // Lineless entries use the same credit-or-negated-debit rule as printStatement,
                // but any entry type is kept, not only P, R and B.
                if (le.getEntryType() == null) le.setEntryType( "B");
                if (ValueFormatter.compare(le.getCredit(), null)!= 0||ValueFormatter.compare(le.getDebit(), null)!= 0) {
                    InvoiceLine lineItem = new InvoiceLine();
                    lineItem.setDate(ValueFormatter.toSqlDate(le.getDate()));
                    lineItem.setEntryType(le.getEntryType());
                    lineItem.setLabel(le.getLabel());
                    lineItem.setNote(le.getRemark());
                    lineItem.setAdjustmentAmount(le.getAdjustmentAmount());
                    lineItem.setAmount(ValueFormatter.compare(le.getCredit(), null) == 1 ? le.getCredit() : le.getDebit().abs().negate());

                    discounts.add(lineItem);
                }
            }
        }

        // Nothing is printed when both lists are empty.
        if (invoiceDetails.size() > 0 || discounts.size() > 0) {
             StatementData extractRequest = new StatementData();
             // With an account id above 0 the title adds the party name and, when present, its
             // alias in parentheses.
             extractRequest.setTitle(InvoiceRequest.getAccountId()> 0 ?
             		("Discount Sale Summary for the period : "+amountHelper.formatDate(InvoiceRequest.getFromDate())+" to "+amountHelper.formatDate(InvoiceRequest.getToDate())+" for "+
             		extractedHost.getName()+(extractedHost.getAlias()== null?"":"("+extractedHost.getAlias()+")")) :
             			("Discount Sale Summary for the period : "+amountHelper.formatDate(InvoiceRequest.getFromDate())+" to "+amountHelper.formatDate(InvoiceRequest.getToDate())));
             		
             extractRequest.setPrimaryRows(invoiceDetails);
             // Discount rows are sorted by date when there is more than one; every row then needs
             // a non-null date.
             if (discounts.size() > 1) {
            	 Collections.sort(discounts,  
                         (first, second) -> { 
                             return ((InvoiceLine)first).getDate().compareTo(((InvoiceLine)second).getDate());
                         });
             }
             // Carrying this name in oldName makes printGroupReport fold taxes into each line's
             // amount.
             if (InvoiceRequest.getReportName().trim().equals("G_Virtual_Flow_Cons_Incl")) extractRequest.setOldName("G_Virtual_Flow_Cons_Incl");
             // Replacing request is what lets printGroupReport read the new rows; the earlier
             // request on this instance is no longer reachable.
             request = extractRequest;
             ready = true;
             // discounts is never null, so printGroupReport always takes the granted, summary and
             // cross-tab branch: service 2 selects the summary_H template, while 3 and 0 select
             // cons_H1.
             switch(InvoiceRequest.getReportName().trim()) {
             case  "G_Virtual_Flow":
            	 printGroupReport(2, discounts,true,false,true);
                break;
             case  "G_Virtual_Flow_Cons":
               	case  "G_Virtual_Flow_Cons_Incl":
               	printGroupReport(3, discounts,true,false,true);
               	break;
             	default :
            	 printGroupReport(0, discounts,true,false,true);
            	 break;
             }
        }

    }

    /**
     * Groups rows by transaction date, location, party label and rate, summing quantities after
     * amountHelper.scale(0, …). Each group becomes a new line holding the document label, scaled
     * quantity, rate, date and the party label in till. Groups are appended to summaryRows in
     * Hashtable order, which is unspecified, so the constructor sorts them by date afterwards.
     */
    private void collectSummaryRows(Vector rows) {
    	Hashtable temp = new Hashtable();
		rows.stream().forEach((item) -> {
			StringBuilder key = new StringBuilder();
			InvoiceLine line = (InvoiceLine) item;
			// Key parts are joined with semicolons, and a null date, location or rate appears as
			// "null" in the key.
			key.append(line.getTranDate()).append(";")
			.append(line.getLocation()).append(";")
			.append(amountHelper.partyLabelWithReference(line.getOwnerId(), null, 0L)).append(";")
			.append(line.getRate());			
			InvoiceLine temp2 = (InvoiceLine)temp.get(key.toString());
			if (temp2==null) {
				// A fresh line rather than a clone, so only the fields set here reach the age
				// report.
				temp2 = new InvoiceLine();
				temp2.setDocumentLabel(documentLabel(line.getDocNo(), line.getTranDate(),line.getLocation()));
				temp2.setQuantity(amountHelper.scale(0, line.getQuantity()));				
				temp2.setRate(line.getRate());
				temp2.setDate(line.getDate());
				temp2.setTill(amountHelper.partyLabelWithReference(line.getOwnerId(), null, 0L));
			}else {
				// Quantities from later rows of a group are scaled the same way before being
				// added.
				temp2.setQuantity(temp2.getQuantity().add(amountHelper.scale(0, line.getQuantity())));				
			}
			temp.put(key.toString(), temp2);			
		});
		
		Enumeration enm = temp.elements();
		while (enm.hasMoreElements()){
			summaryRows.add(enm.nextElement());
		}
	}
    

    /** A document's label: its number, then its date when it has one. */
    private String documentLabel(long docNo, Object tranDate, com.as.common.Location location) {
        // java.sql.Date values pass the instanceof test and use formatUtilDate; other non-null
        // objects use toString, so document 42 with no date gives "42" and with a date gives "42 /
        // " followed by the formatted date.
        String date = tranDate instanceof java.util.Date ? amountHelper.formatUtilDate((java.util.Date) tranDate) : (tranDate == null ? "" : tranDate.toString());
        return date.isEmpty() ? String.valueOf(docNo) : docNo + " / " + date;
    }

    /** Quantity of a row as its total amount over its unit price (1200 / 300 = 4); zero without a unit price. */
    private static BigDecimal divide(BigDecimal totalAmount, BigDecimal unitPrice) {
        if (unitPrice == null || unitPrice.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // Three decimal places rounded half up, e.g. 1000 / 3 = 333.333; the total is passed
        // through nonNullAmount first.
        return ValueFormatter.nonNullAmount(totalAmount).divide(unitPrice, 3, java.math.RoundingMode.HALF_UP);
    }
}
