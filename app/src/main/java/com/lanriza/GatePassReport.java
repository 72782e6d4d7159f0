/*
 * Builds and shows the gate pass report inside its constructor. It pads the row vector and wraps
 * it in a GatePassDataSource that reads back this object's context. It then loads the newGatePass
 * template, fills it with company and title parameters, and opens the result in a ReportViewer.
 * Any failure is printed and shown as an error dialog with the exception message.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.GatePassItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class GatePassReport {
    
    /**
     * Read by GatePassDataSource for formatters, codes and accounts while the report fills.
     */
    ReportFacade context = ReportFacade.getInstance();
    

    public GatePassReport(Vector baseexpTaxRows,String onDate) {
        
        try {


          int rem = baseexpTaxRows.size()%2;
           
          // pad to an even number of rows
          if(rem >0)
          {
            // An odd count gets exactly one blank GatePassItem: 5 rows give rem 1, one add, then
            // rem 2, so 6 rows. The caller's vector itself is changed.
            while(rem < 2)
            {
                baseexpTaxRows.add(new GatePassItem());
                rem = rem+1;
            }
          }

            GatePassDataSource dSource = new GatePassDataSource(this,baseexpTaxRows);
            ReportLoader reportLoader = new ReportLoader();
            JasperReport jasperReport = reportLoader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/newGatePass.rep"));
            
            HashMap parameters = new HashMap();
            String cin = "";
            // The CIN line, with its trailing newline, is prefixed to the address only when the
            // company has a non-empty CIN.
            if(context.session.getCompany().getTaxInfo().getCin()!= null && !context.session.getCompany().getTaxInfo().getCin().isEmpty()){
                cin = "CIN: "+context.session.getCompany().getTaxInfo().getCin()+"\n";
            }
            parameters.put("compname", context.session.getCompany().getName());
            // Passes the negation of the separator setting.
            parameters.put("Seprator", !context.session.getSettings().isSeparatorEnabled());
            parameters.put("compaddress", cin+context.session.getCompanyAddress());
            parameters.put("Comp_Gst_no",context.session.getCompany().getTaxInfo().getGstNo());
            parameters.put("title", "Gate Pass- "+onDate);
            parameters.put("date", new Date());
            Format formatter = new SimpleDateFormat("h.mm a");
            // Issue time in 12-hour form with a dot, e.g. 3.05 PM.
            parameters.put("issue_time", formatter.format(new Date()));
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dSource );
            
            ReportViewer rptViewer = new ReportViewer(jasperPrint);
            rptViewer.setTitle("Finance Department List");
            rptViewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null,e.getMessage());

        } 
    }

}
