/*
 * Assembles the provisional final accounts into one printable document. show() has
 * FinancialStatementBuilder split the raw ledger items into components keyed "MA", "TA" and "PL".
 * It then builds manufacturing, trading, profit and loss, balance sheet and interest prints in
 * that order. The pages of each print are appended to the first non-null print, and the combined
 * print is shown in one viewer titled with the given date. Any exception stops the run with an
 * error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * This class prints provisional final accounts.
 */

public final class ProvisionalFinalAccountsReport {
    
    private ReportFacade session;
    
     private ValueFormatter formatter;
    public ProvisionalFinalAccountsReport() {
        session =ReportFacade.getInstance();
        formatter = session.context.getFormatter();
    }
    
    public final void show(Vector rawItems,BigDecimal closingStock,boolean includeOpening,Date date,int firstSegmentId,Vector segmentDetails){
        try {
            FinancialStatementBuilder builder = FinancialStatementBuilder.getInstance();
            // The table holds a Vector of statement items under each key read below; the balance
            // sheet step receives the whole table.
            Hashtable components = builder.buildFinancialReport(rawItems,closingStock, true, firstSegmentId, segmentDetails);
            
            ManufacturingReport manufacturingReport = new ManufacturingReport();
            // Both true flags are passed in the same way to the trading print, marking these
            // sections as part of the provisional set.
            JasperPrint provisionalReport = manufacturingReport.fillManufacturingReport((Vector)components.get("MA"),date,true,true);
            
            TradingAccountReport tradingAccountReport = new TradingAccountReport();
            JasperPrint alias = tradingAccountReport.buildPrint((Vector)components.get("TA"),date,true,true);
            
            // The same merge repeats for every section. If a base print exists, it gains the new
            // print's pages; if not, the new print, possibly null, becomes the base. For example,
            // with no manufacturing print but a trading print, the trading print becomes the base
            // and later sections are appended to it.
            if(provisionalReport != null){
                if(alias!=null){
                    
                    for (JRPrintPage page : (List<JRPrintPage>)alias.getPages()) {
                        provisionalReport.addPage(page);
                    }
                }
            }
            else{
                provisionalReport = alias;
            }
            
            // buildReport is static, but creating the instance first sets the static session and
            // formatter that it reads; true selects the provisional title dated with date.
            ProfitAndLossReport report = new ProfitAndLossReport();
            alias = report.buildReport((Vector)components.get("PL"),date,true);
            
            if(provisionalReport != null){
                if(alias!=null){
                    for (JRPrintPage page : (List<JRPrintPage>)alias.getPages()) {
                                            provisionalReport.addPage(page);
                    }
                }
            }
            else{
                provisionalReport = alias;
            }
            
            BalanceSheetPrinter balanceSheetPrinter = new BalanceSheetPrinter();
            // Receives the whole component table rather than a single Vector, so it can use any of
            // the split statements.
            alias = balanceSheetPrinter.buildBalanceSheet(components,date,true);
            
            if(provisionalReport != null){
                if(alias!=null){
                    for (JRPrintPage page : (List<JRPrintPage>)alias.getPages()) {
                                            provisionalReport.addPage(page);
                    }
                }
            }
            else{
                provisionalReport = alias;
            }
            
            InterestReportPrinter p = new InterestReportPrinter();
            // The interest section works from the raw items rather than from a built component.
            alias = p.buildReport(rawItems,date,false);
            
            if(provisionalReport != null){
                if(alias!=null){
                    for (JRPrintPage page : (List<JRPrintPage>)alias.getPages()) {
                                            provisionalReport.addPage(page);
                    }
                }
            }
            else{
                provisionalReport = alias;
            }
            
            
            ReportViewer reportViewer = new ReportViewer(
                    ReportFacade.getInstance().accountExists("R"),
                    ReportFacade.getInstance().codeExists("R"),
                    provisionalReport);
            // The title uses the long date form, the same as the provisional profit and loss
            // title.
            reportViewer.setTitle("Provisional Final Accounts as on: " +
                    formatter.formatLongDate(date));
            reportViewer.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null,ex.getMessage());
        }
        
    }
}
