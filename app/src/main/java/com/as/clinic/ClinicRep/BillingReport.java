/*
 * Builds and shows a billing, diagnose or central IPD/OPD register report with JasperReports.
 * showReport first stores the IPD flag and date range in package fields, which BillingDataSource
 * reads back through its owner while the report fills. It then turns the input into PatientDetail
 * rows, drops repeats, picks a template and title by its flags, adds clinic header parameters,
 * fills the report and opens a viewer. The formatter is taken once from ClientDataCache in the
 * constructor.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.BillConverter;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.BillEntry;
import com.as.common.messages.PatientDetail;
import com.as.common.utils.StringUtils;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BillingReport
{

    private ClientDataCache app;
    /**
     * Package-visible so BillingDataSource can format amounts, rates and dates with it.
     */
    ValueFormatter    formatter;
    /**
     * Overwritten on each showReport call and read by the data source during the fill.
     */
    boolean ipd = false;
    Date startDate = null,endDate = null;

    /**
     * Caches the ClientDataCache singleton and its menu-state formatter, reused by every later
     * showReport call.
     */
    public BillingReport()
    {
        app = ClientDataCache.getInstance();
        formatter = ClientDataCache.getInstance().getMenuState();

    }

    /**
     * for_billing takes precedence over for_diagnose. If neither is set, the central IPD or OPD
     * register is shown according to isIPD. Any failure is shown as an error and the method
     * returns without showing a report.
     */
    public void showReport( Vector pdVector,  boolean isIPD, boolean for_billing, boolean for_diagnose,String category,boolean isDepartment,Date fDate,Date tDate )
    {
        // Set before anything else because the data source reads them through this owner while
        // filling.
        startDate = fDate;
        endDate = tDate;
        ipd = isIPD;

        try
        {
            ArrayList<String> arr = new ArrayList();
            Vector temp = new Vector();
            Iterator it = pdVector.iterator();
            String st;
            PatientDetail pd;

            // Keeps one row per date and patient; service rows ("SR") are always kept
            while(it.hasNext())
            {
                Object next = it.next();
                if ( next instanceof BillEntry)
                {
                    BillEntry temp1 = (BillEntry)next;
                    // BillEntry elements are converted, passing the to date before the from date.
                    // Any other element must already be a PatientDetail, or the cast throws and
                    // only the error dialog is shown.
                    pd =  BillConverter.toPatientDetail(temp1,tDate,fDate);
                }else{
                    pd = (PatientDetail)next;
                }

                // Repeat key made of the discharge date text, '#', then the patient id, e.g. the
                // date text followed by '#42' for patient 42. Two rows for the same patient and
                // discharge date therefore share a key even when their services differ.
                st = pd.getDischargeDate() + "#" + pd.getPatientId();


                if (!arr.contains(st))
                {
                    temp.add(pd);
                    arr.add(st);
                }else{


                        // A repeated key is still kept when its service type is SR; any other
                        // repeat is only logged to standard output.
                        if ( StringUtils.equalsAny(pd.getServiceType() , new String[] {"SR"}))
                        {
                            temp.add(pd);
                        }else{
                            System.out.println("Not Added " + st + " >> " + pd.getSis_id());
                        }


                }
            }


            // The data source holds this object as owner, so the fields set above must stay
            // unchanged until fillReport returns.
            BillingDataSource jr_ds = new BillingDataSource(this,temp);

            HashMap hmap = new HashMap();
            JasperReport jr;

            // Billing is chosen over diagnose. Within either, isDepartment selects a departmental
            // template, and the departmental templates set their first group's new-page flag from
            // the company settings. Both billing branches pass forIpd as true.
            if ( for_billing)
            { 
                if ( isDepartment)
                {
                   hmap.put("forIpd", true);
                   hmap.put("title","Departmental Billing Report {" + category + "}");

                   jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Depart_opd_amt.rep"));
                   jr.getGroups()[0].setStartNewPage(app.getCompanyInfo().getSettings().isNewPagePerGroup());

                }else{
                   hmap.put("forIpd", true);
                   hmap.put("title","Billing Report {" + category + "}");

                   jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Central_opd_amt.rep"));
            }

            }else if ( for_diagnose)
            {
               if ( isDepartment)
               {
                   if ( isIPD)
                   {
                       hmap.put("title","Departmental IPD Diagnose Report {" + category + "}");
                       jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/department_ipd_diagnose.rep"));
                       jr.getGroups()[0].setStartNewPage(app.getCompanyInfo().getSettings().isNewPagePerGroup());
                   }else{
                       hmap.put("title","Departmental OPD Diagnose Report {" + category + "}");
                       jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/department_opd_diagnose.rep"));
                       jr.getGroups()[0].setStartNewPage(app.getCompanyInfo().getSettings().isNewPagePerGroup());
                   }
               }else{
                 // The non-departmental diagnose branch uses the central IPD diagnose template and
                 // sets no forIpd parameter, whatever isIPD holds.
                 hmap.put("title","Central IPD Diagnose Report {" + category + "}");
                 jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Central_ipd_diag_Horz.rep"));

             }
            }else{
                hmap.put("forIpd", isIPD );

                if ( isIPD)
                {
                   hmap.put("title","Central IPD Report{" + category + "}");
                   jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Central_ipd.rep"));
                }else{
                    hmap.put("title","Central OPD Report{" + category + "}");
                    jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Central_opd.rep"));
                }
            }

               // With a logo that is set and not "N.A.", only the logo is passed. Otherwise the
               // header gets the clinic name and the address, with a CIN line in front when the
               // tax info has a non-empty CIN.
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
            hmap.put("fromDt", endDate );

           // Filling pulls every row through the data source's next and getFieldValue.
           JasperPrint print = JasperFillManager.fillReport(jr,hmap, jr_ds);

            ReportViewer viewer = new ReportViewer(app.getViewerWidth("V"), app.getViewerHeight("V"), print );

            // The viewer title only tells IPD from OPD, whichever template was chosen.
            if ( ipd)
                viewer.setTitle("IPD report");
            else
                viewer.setTitle("OPD report");
            viewer.setVisible(true);

        }catch(Exception ex)
        {
           // Any exception, such as a missing template or a cache lookup failing during the fill,
           // is printed and shown in an error dialog, and no viewer opens.
           ex.printStackTrace();
           MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
