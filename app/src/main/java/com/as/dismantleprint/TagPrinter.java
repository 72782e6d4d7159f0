/*
 * Fills a shelf tag report with the company name and the tag's warehouse and shelf names, then
 * shows it in a report viewer. The printer name is used only as the viewer title. Loading, filling
 * or showing failures show a fixed error dialog.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ShelfTag;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

//[c]class TagPrinter
public final class TagPrinter{

    private DismantleContext appContext = DismantleContext.getInstance();

    public void printTag(ShelfTag tag, String printerName){

      try{

            // The report is loaded again on every call.
            JasperReport jasperReport = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/printTag.rep");
            HashMap hm = new HashMap();
            hm.put("companyname",appContext.client.getCompanyName());
            hm.put("warehousename",tag.getWarehouseName());
            hm.put("shelfname",tag.getShelfName());
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,hm);

                com.as.report.ReportViewer printViewer = new com.as.report.ReportViewer(jasperPrint);
            // printerName sets only the window title; nothing here sends the print to that
            // printer.
            printViewer.setTitle(printerName);
                printViewer.setVisible(true);
           
        }catch(Exception e){
          
            // The dialog is shown first, and then the stack trace is printed.
            MessageDialogs.showError(appContext.client.getFrame(), "Error in compilation.");
            e.printStackTrace();

        }

    }

}
