/*
 * Shows summary count reports with JasperReports. showLabSummary and showSummary each wrap the
 * given vector in a SummaryDataSource, load their own template, add the clinic header parameters
 * and a title, fill the report and pass it to showPrint. show first converts any BillEntry
 * elements to PatientDetail and then calls showSummary.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.BillConverter;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SummaryReport
{

    private ClientDataCache app;

    public SummaryReport()
    {
        // All header values below are read from this cache.
        app = ClientDataCache.getInstance();
        ClientDataCache.getInstance();
    }


    /**
     * Lab variant: uses the lab_Summary_count template and puts the forDate text in as the title.
     */
    public void showLabSummary( Vector labDoneVector,String forDate)
    {

        try
        {
            // Elements must already be PatientDetail, since the data source casts each one.
            SummaryDataSource jr_ds = new SummaryDataSource(this,labDoneVector);

            JasperReport jr;

            jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/lab_Summary_count.rep"));

            HashMap hmap = new HashMap();
            // The logo alone when it is set and not "N.A."; otherwise the clinic name and address,
            // with a CIN line first when one is set.
            if ( app.getLogo()  != null  && !app.getLogo().equals("N.A.") )
            {
                hmap.put("logo", app.getLogo() );
            }else{

                hmap.put("clinic_name", ClinicHelper.getInstance().getClinicName(null, 0 ));

                String cin = "";
                if ( app.getCompanyInfo().getTaxInfo().getCin() != null && !app.getCompanyInfo().getTaxInfo().getCin().isEmpty())
                       cin = "CIN: " + app.getCompanyInfo().getTaxInfo().getCin() + "\n";

                hmap.put("compaddress", cin+app.getAddress() );
            }

            hmap.put("Seprator", app.getCompanyInfo().getSettings().getSeparator());

            hmap.put("title", forDate);

            JasperPrint print = JasperFillManager.fillReport(jr,hmap,jr_ds);
                   
            showPrint(print);

        }catch(Exception ex)
        {
           // Any failure is printed and shown in an error dialog, and no viewer opens.
           ex.printStackTrace();
           MessageDialogs.showError(null, ex.getMessage());
        }

    }

    /**
     * General variant: uses the Summary_count template with forRemarks as the title, through the
     * same header and fill steps.
     */
    public void showSummary( Vector doneVector,String forRemarks)
    {

        try
        {
            SummaryDataSource jr_ds = new SummaryDataSource(this,doneVector);

            JasperReport jr;

            jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Summary_count.rep"));

            HashMap hmap = new HashMap();
            if ( app.getLogo()  != null  && !app.getLogo().equals("N.A.") )
            {
                hmap.put("logo", app.getLogo() );
            }else{

                hmap.put("clinic_name", ClinicHelper.getInstance().getClinicName(null, 0 ));

                String cin = "";
                if ( app.getCompanyInfo().getTaxInfo().getCin() != null && !app.getCompanyInfo().getTaxInfo().getCin().isEmpty())
                       cin = "CIN: " + app.getCompanyInfo().getTaxInfo().getCin() + "\n";

                hmap.put("compaddress", cin+ app.getAddress() );
            }

            hmap.put("Seprator", app.getCompanyInfo().getSettings().getSeparator());
            hmap.put("title", forRemarks);

            JasperPrint print = JasperFillManager.fillReport(jr,hmap,jr_ds);

            showPrint(print);

        }catch(Exception ex)
        {
           ex.printStackTrace();
           MessageDialogs.showError(null, ex.getMessage());
        }

    }


    /**
     * The summary count of billed visits (BillEntry rows, as the appointment register sends):
     * each becomes a PatientDetail through BillConverter, as in BillingReport.
     */
    public void show(Vector entries, String forRemarks)
    {
        Vector rows = new Vector();
        for (Object next : entries)
        {
            // Converted with null to and from dates; elements that are not BillEntry pass through
            // unchanged.
            rows.add(next instanceof BillEntry ? BillConverter.toPatientDetail((BillEntry) next, null, null) : next);
        }
        showSummary(rows, forRemarks);
    }

     /**
      * Opens the filled report in a viewer sized by the cache's viewer width and height for "V".
      */
     private void showPrint(JasperPrint print)
     {
        ReportViewer viewer = new ReportViewer(app.getViewerWidth("V"), app.getViewerHeight("V"), print);
        viewer.setTitle("Summary report");
        viewer.setVisible(true);
     }
}
