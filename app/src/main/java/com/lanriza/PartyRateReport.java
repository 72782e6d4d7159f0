/*
 * Builds and shows the party item rate list. show() wraps the given rates in a
 * PartyRateDataSource, which reads back this object's session and showRate fields for every row.
 * It then fills the PartyRateList layout with company details and currency as parameters and opens
 * the result in a ReportViewer. An empty list only shows a message, and any failure prints the
 * stack trace and shows an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PartyRateReport {
     
     private Vector items = null;
     
     private ValueFormatter formatter;
     /**
      * Package-visible so that PartyRateDataSource can look up items and parties through it.
      */
     ReportFacade session;
     /**
      * Read by the data source for every row, and used here to decide whether the rate heading
      * parameter is set.
      */
     boolean showRate;
    
    public PartyRateReport(Vector rates,boolean showRate) {
        this.showRate = showRate;
        formatter = ReportFacade.getInstance().context.getFormatter();
        session = ReportFacade.getInstance();
        this.items = rates;
    }
         
    public final void show(){
         try {
             
             // A null list throws here, and the catch below shows that as an error dialog.
             if (items.size() > 0) {
                 
                PartyRateDataSource dataSource = new PartyRateDataSource(this,items);
                 
                 HashMap parameters = new HashMap();
                 
                 parameters.put("CompAddress",session.context.getCompanyProfile().getAddress());
                 parameters.put("CompName",session.context.getCompanyProfile().getName());
                 // Without showRate, the RateStaticText parameter is left out of the map
                 // altogether.
                 if(showRate){
                     parameters.put("RateStaticText","Rate");
                 }
                 parameters.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
                 
                 JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/PartyRateList.rep"));
                 
                 JasperPrint jprint = JasperFillManager.fillReport(report, parameters, dataSource);
                 
                 ReportViewer reportViewer = new ReportViewer(
                         session.accountExists("R"),
                         session.codeExists("R"),
                         jprint);
                 reportViewer.setTitle("Party Item List ");
                 reportViewer.setVisible(true);
                 
             } else {
                 
                 MessageDialogs.showMessage(session.context.getMainFrame(),"There is no data to show");
             }
         } catch (Exception ex) {
             ex.printStackTrace();
             MessageDialogs.showError(null,ex.getMessage());
         }
     }
     
}
