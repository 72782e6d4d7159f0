/*
 * Produces the profit and loss statement. showReport() builds statement lines from all ledgers
 * through FinancialStatementBuilder, passes them to buildReport(), and shows the filled print in a
 * viewer titled with the financial year end. buildReport() is static and is also called with
 * provisional figures; in that case the title carries the given date instead. It reads the static
 * session and formatter fields, which only the constructor sets, so an instance must be created
 * before buildReport() is called.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.TradingAccountDataSource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * This class shows Profit and Loss report
**/
public final class ProfitAndLossReport {
     /**
      * Static so the static buildReport() can use them; every new instance overwrites both with
      * ReportFacade's shared instance and its formatter.
      */
     private static ValueFormatter formatter;
     private static ReportFacade session;
     
     public ProfitAndLossReport() {
         
         session = ReportFacade.getInstance();
         
         formatter = session.context.getFormatter();
         
     }
     public final void showReport() {
         
         Vector items = FinancialStatementBuilder.getInstance().buildStatements(session.context.getLedgers(),BigDecimal.ZERO,false,0);
         
         JasperPrint jp = buildReport(items,null,false);
         // buildReport returns null both for empty data and for a fill error, after already
         // showing a message, so nothing more is shown here.
         if(jp!=null){
             try {
                 ReportViewer reportViewer = new ReportViewer(ReportFacade.getInstance().accountExists("R"),
                 ReportFacade.getInstance().codeExists("R"),
                 jp);
                 reportViewer.setTitle("Profit & Loss Account for the year ending : " + formatter.formatDate(session.context.getFinancialYear().getEndDate()));
                 reportViewer.setVisible(true);
             } catch (Exception ex) {
                 ex.printStackTrace();
                 MessageDialogs.showError(null,
                         ex.getMessage());
             }
         }        
     }
     
     public static JasperPrint buildReport(Vector items,Date date,boolean avoidLogo){
         // A null or empty list skips the fill and shows a "No transaction found" message, and the
         // method then returns null.
         if (items != null && items.size() > 0) {
             try {
                 TradingAccountDataSource dataSource = new TradingAccountDataSource(items);
                 JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/ProfitAndLoss.rep");
                 
                 HashMap parameters = new HashMap();
                 
                 // With logo printing on, the layout gets only the logo; otherwise the company
                 // name and address are passed in its place.
                 if (session.context.getPreferences().isLogoPrinted()) {
                 
                     parameters.put("logo", session.context.getLogo());
                 
                 } else {
                     parameters.put("compname",  session.context.getCompanyName());
                     parameters.put("compaddress",session.context.getCompanyAddress());
                 }
                 
                 // avoidLogo only picks the title: true gives the provisional title dated with the
                 // date argument. False ignores the date and uses the financial year end, which is
                 // why showReport can pass null.
                 if(avoidLogo){
                     parameters.put("RTitle",
                             "Provisional Profit & Loss Account as on : " +
                             formatter.formatLongDate(date));
                 }
                 else{
                     parameters.put("RTitle","Profit & Loss Account for the year ending : "
                             + formatter.formatDate(session.context.getFinancialYear().getEndDate()));
                 }
                 parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
                 // The fill uses TradingAccountDataSource over the same items, together with the
                 // title, logo or name, and currency parameters set above.
                 return JasperFillManager.fillReport(report, parameters, dataSource);
                 
             } catch (Exception ex) {
                 ex.printStackTrace();
                 MessageDialogs.showError(null,ex.getMessage());
             }
         } else {
             ReportFacade serverFacade = ReportFacade.getInstance();
             MessageDialogs.showMessageWithTitle(serverFacade.context.getMainFrame(), " No transaction found for \n Profit And Loss Account.", "P&L Report");
             
         }
         return null;
     }
}
