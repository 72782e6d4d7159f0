/*
 * Builds and shows the daily bed occupancy register for one date. showDailyRegister compares each
 * admission's admission and discharge dates with the date given through setDate, so setDate must
 * be called first. It writes the group number and heading onto the PatientDetail itself, adds a
 * placeholder row for each empty group, sorts by group, then fills the DailyRegisterPrint template
 * through DailyRegisterDataSource and opens a viewer.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.PatientDetail;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DailyRegisterReport
{
    private ClientDataCache app;
    /**
     * Package-visible for DailyRegisterDataSource, which formats admission dates with it.
     */
    ValueFormatter formatter;
    /**
     * Report date, null until setDate is called. If it is still unset, Date.compareTo throws and
     * only the error dialog appears.
     */
    private Date date;

    public DailyRegisterReport()
    {
        app = ClientDataCache.getInstance();
        formatter = app.getMenuState();
    }

    /**
     * Changes the passed PatientDetail objects in place, setting flag message and rows on each one
     * that is kept.
     */
    public void showDailyRegister(Vector pdVector )
    {
        try
        {
            Vector temp       = new Vector();
            PatientDetail pd;

            int dsCount = 0,admCount = 0,boCount = 0;
            


            // Row groups: 0 = admitted today, 1 = occupied from the previous day, 2 = discharged today
            for ( int i = 0; i < pdVector.size(); i++)
            {
                pd = (PatientDetail)pdVector.elementAt(i);

                // Rows admitted after the report date match neither branch and are left out.
                // Example: a patient admitted two days earlier and still in lands in group 1.
                if ( pd.getAdmissionDate().compareTo(this.date) <  0 )
                {
                    // Equality uses Date.compareTo, so the discharge date has to match the report
                    // date to the millisecond.
                    if ( pd.isDischarged() && pd.getDischargeDate().compareTo(this.date)  == 0  )
                    {
                        pd.setFlagMessage("List of Patient Discharged today ");
                        pd.setRows(2);
                        dsCount = dsCount + 1;

                    }else{
                        pd.setFlagMessage("Bed Occupancy On Previous Day ");
                        pd.setRows(1);
                        boCount = boCount + 1;
                    }

                    temp.add(pd);

                }else if (pd.getAdmissionDate().compareTo(this.date) == 0 )
                {
                    if (pd.isDischarged()&& pd.getDischargeDate().compareTo(this.date)  == 0)
                    {
                        pd.setFlagMessage("List of Patient Discharged today ");
                        pd.setRows(2);
                        dsCount = dsCount + 1;

                    }else{

                        pd.setFlagMessage("List of Patient Admited today ");
                        pd.setRows(0);
                        admCount = admCount + 1;
                    }

                    temp.add(pd);
                }
            }

            // Empty groups still get a placeholder row so their header is printed
            if (dsCount < 1 || admCount < 1 || boCount < 1)
            {
                if ( dsCount < 1 )
                {
                    pd = new PatientDetail();
                    pd.setFlagMessage("List of Patient Discharged today ");
                    pd.setRows(2);
                    temp.add(pd);
                }

                if ( boCount < 1 )
                {
                    pd = new PatientDetail();
                    pd.setFlagMessage("Bed Occupancy On Previous Day"
                           );
                    pd.setRows(1);                    
                    temp.add(pd);
                }

                if ( admCount < 1 )
                {
                    pd = new PatientDetail();

                    pd.setFlagMessage("List of Patient Admited today"  );
                    pd.setRows(0);
                    temp.add(pd);
                }
            }

            // Orders rows by comparing their group numbers as text through the menu-state
            // compareText. Collections.sort is stable, so rows within a group keep their input
            // order.
            Collections.sort(temp, (PatientDetail pd1, PatientDetail pd2)
                    -> app.getMenuState().compareText(String.valueOf(pd1.getRows()), String.valueOf(pd2.getRows()))
            );

            // The data source reads formatter back from this report while filling.
            DailyRegisterDataSource jr_ds = new DailyRegisterDataSource(this,temp);

            JasperReport jr;

                jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/DailyRegisterPrint.rep"));

            HashMap hmap = new HashMap();
            // With a logo that is set and not "N.A.", only the logo is passed. Otherwise the
            // clinic name and address go in, with a CIN line first when one is set.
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
            // The date is joined into the title through string concatenation, so it prints in its
            // toString form.
            hmap.put("title", "Daily Occupancy Report For Date " + this.date);


            JasperPrint print = JasperFillManager.fillReport(jr,hmap,jr_ds);

            ReportViewer viewer = new ReportViewer(app.getViewerWidth("V"), app.getViewerHeight("V"), print );


            viewer.setTitle("Daily Register Report");
            viewer.setVisible(true);

        }catch(Exception ex){

            // Any failure is printed and shown in an error dialog, and no viewer opens.
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }

    /**
     * Must be called before showDailyRegister; the java.sql.Date is held in the field's
     * java.util.Date type.
     */
    public void setDate(java.sql.Date date) {
        this.date = date;
    }


}
