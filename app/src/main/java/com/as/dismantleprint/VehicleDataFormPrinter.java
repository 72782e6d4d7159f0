/*
 * Fills the vehicle data form report and shows it in a report viewer titled "Vehicle Data Form".
 * The header parameters hold either the company logo or the company name and address. Any failure
 * in loading, filling or showing is reported with the exception's message.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.MessageDialogs;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

//[c]class VehicleDataFormPrinter
public final class VehicleDataFormPrinter{

    //[p]private members
    private DismantleContext appContext = DismantleContext.getInstance();

    //#TMPL[method printVehicleDataForm]
    public void printVehicleDataForm(){

        // The map holds only header parameters, because the form is filled without a data source.
        HashMap hm = new HashMap();

        // The logo is used only when it is enabled and the client has one; every other case falls
        // back to the company name and address.
        if(appContext.client.getCompanyInfo().getSettings().isLogoEnabled()){
                
                if(appContext.client.getLogo() != null)
                         hm.put("logo",appContext.client.getLogo());
                else{                    
                       hm.put("compname",appContext.client.getCompanyName());
                       hm.put("compaddress", appContext.client.getCompanyAddress());                     
                    }
                
        }

        else {

                hm.put("compname", appContext.client.getCompanyName());
                hm.put("compaddress", appContext.client.getCompanyAddress());

        }

         // Only loading, filling and showing the report are guarded; building the header above
         // runs outside this try.
         try{

            JasperReport jasperReport;

            jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/VehicleDataForm.rep");
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,hm);

                com.as.report.ReportViewer printViewer = new com.as.report.ReportViewer(jasperPrint);
                printViewer.setTitle("Vehicle Data Form");
                printViewer.setVisible(true);

        }catch(Exception e){

            e.printStackTrace();
            // The exception's message is shown with no parent frame.
            MessageDialogs.showError(null, e.getMessage());

        }

    }

}
