/*
 * Prints lab test results through JasperReports. For four plain actions, printLabTests builds one
 * report straight from the message. For any other action it treats the message's tests as nested
 * LabTestMessages and merges those that share an action and appointment id. It then builds a
 * report for each group and appends its pages to the first print built. buildLabReport picks the
 * plain or Widal layout by action, filters or orders the rows, and fills the report from a
 * LabTestDataSource plus header and patient parameters.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.LabTestItem;
import com.as.common.messages.Admission;
import com.as.common.messages.LabStaff;
import com.as.common.messages.LabTestMessage;
import com.as.common.messages.Reporter;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class LabTestPrinter {
    
    private final ClientDataCache context = ClientDataCache.getInstance();
    /**
     * Package-visible so that LabTestDataSource can format dates and item names while the report
     * fills.
     */
    final ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
    
    public LabTestPrinter()
    {
    }
    
    /**
     * Returns "" for null. Otherwise it removes curly single quotes and every space, so "‘T H’"
     * becomes "TH", which can match the switch labels in buildLabReport.
     */
    private static String stripQuotes(String str)
    {
         if(str==null)
             return "";
         str = str.replaceAll("’", "");
         str = str.replaceAll("‘", "");
         
         String [] temp = str.split(" ");
         String filter = "";
         for(String temp_val :temp)        
         {
           
           // Each piece is trimmed and joined to the last, so every space in the name disappears,
           // not only the outer ones.
           filter = filter.trim()+temp_val.trim();           
         } 
         return filter.trim();
    }
    
    /**
     * Joins the first two "/"-separated parts into one number: "1/80" gives 180. Input with no "/"
     * gives 0.
     */
    private Integer parseSortKey(String str)
    {
         if(str!=null)
         {
            String [] temp = str.split("/");
            // Only the first two parts are joined: "1/80/2" also gives 180. A null input gives 0.
            if(temp.length > 1)
                return formatter.parseSignedInt(temp[0]+temp[1]);
         }
        return 0;
    }
        
    public final void printLabTests(LabTestMessage tm)
    {
        JasperPrint printer= null;
        try{
             // These four actions print the message's own test list as one report, with no
             // grouping.
             if(tm.getAction().equals("PRINT_LAB_TEST") || tm.getAction().equals("PRINT_LAB_TEST_MULTI") || tm.getAction().equals("PRINT_LAB_TEST_WIDAL") || tm.getAction().equals("PRINT_LAB_TEST_WIDAL_MULTI"))
             {
                printer = buildLabReport(tm);
                

             }
             else
             {
                 
                // The key is the action, "#" and the appointment id of the first test in each
                // nested message; two messages with action A and appointment 7 share "A#7". Each
                // nested message needs at least one test, because the first one is read.
                final HashMap<String,LabTestMessage> treament_list = new LinkedHashMap<>();

                for(LabTestMessage tl :(Vector<LabTestMessage>)tm.getTests())
                {
                    LabTestMessage ls = tl; 
                    LabTestItem ti = (LabTestItem)ls.getTests().elementAt(0);
                    long app_id = ti.getAppointmentId();

                    LabTestMessage link = treament_list.get((ls.getAction()+"#"+app_id));

                    if(link == null)
                    {
                       link = ls;
                       treament_list.put((ls.getAction()+"#"+app_id), link);

                    }
                    else
                    {
                      // The first message seen for a key holds the group. Later messages' tests
                      // are appended to its vector in place.
                      Vector lab_tests =link.getTests();    
                      lab_tests.addAll(ls.getTests());
                      link.setTests(lab_tests);    
                    }
                }


                // LinkedHashMap keeps insertion order, so the grouped pages follow the input
                // order.
                for(java.util.Map.Entry<String,LabTestMessage> treatment: treament_list.entrySet())
                {

                   String key =treatment.getKey();         
                   LabTestMessage treatment_links = treatment.getValue();

                   // The first non-null print becomes the container, and the pages of each later
                   // group are added to it in order.
                   if(printer==null)
                        printer = buildLabReport(treatment_links);                     
                   else
                    {  
                       for(JRPrintPage add_printer_page : (List<JRPrintPage>)buildLabReport(treatment_links).getPages())
                       {                            
                           printer.addPage(add_printer_page);                            
                       }
                    }
                }
             }

             // Nothing was built, for example because the data was empty; the reason has already
             // been shown, so no viewer opens.
             if(printer==null)
                 return;

             ReportViewer printViewer = new ReportViewer(context.getPrinterSetting("V"), context.getPageSetting("V"), printer);
             printViewer.setTitle("Print Lab Test");
             printViewer.setVisible(true);
            
        }
        catch(Exception ex)
        {
            // Any exception from building or showing is reported by its message, with no parent
            // frame.
            MessageDialogs.showError(null, ex.getMessage());
           
        }
        
    }
    
     /**
      * Returns null after an error dialog when the test list is null or empty. Plain actions keep
      * only the rows that have a non-empty result. All other actions are laid out as Widal: each
      * row gets an order value and the rows are sorted.
      */
     private JasperPrint buildLabReport(LabTestMessage treatment_links) throws net.sf.jasperreports.engine.JRException
    {
        JasperPrint jasperPrint =null; 
        Vector test_results =treatment_links.getTests();
      
        if(test_results == null || test_results.isEmpty())
        {
           MessageDialogs.showError(null, "No data to Print");
           return null;
        }
        else
        {
             if(treatment_links.getAction()!=null && (treatment_links.getAction().equals("PRINT_LAB_TEST") || treatment_links.getAction().equals("PRINT_LAB_TEST_MULTI")))
             {
                 //filter results
                 test_results =new Vector(((Vector<LabTestItem>)test_results).stream().filter(result->((result.getResult()!=null&&!result.getResult().isEmpty())?true:false)).collect(Collectors.toList()));
             }
             else
             { 
                 for(Object trs : test_results)
                 {
                     LabTestItem test_result = (LabTestItem)trs;
                     String test_name =test_result.getTestName();
                     // Order values after the name is stripped: TO gets 1, TH 2, AH 3, and any
                     // other name 4.
                     switch(stripQuotes(test_name))
                     {
                         case "TH":
                             test_result.setRows(2);
                             break;
                         case "AH":
                             test_result.setRows(3);
                             break;
                          case "TO":
                             test_result.setRows(1);
                             break;
                         default:
                             test_result.setRows(4);
                             break;
                     }//end switch
                    
                 }//end for

                 // Sorts the message's own vector in place, by parseSortKey of the result and then
                 // by the order value. For example "1/40" (140) comes before "1/80" (180). Equal
                 // keys fall back to TO, TH, AH, then the rest. Results with no "/" have key 0 and
                 // sort first.
                 Collections.sort(test_results, (Object th, Object th1)->{
                    
                     LabTestItem t_type = (LabTestItem)th;
                     LabTestItem t_type1 = (LabTestItem)th1;
                    
                    if(parseSortKey(t_type.getResult()).compareTo(parseSortKey(t_type1.getResult()))==0)
                        return Integer.compare(t_type.getRows(), t_type1.getRows());
                    else
                        return parseSortKey(t_type.getResult()).compareTo(parseSortKey(t_type1.getResult()));
                });
              }
        }//end else

        // The data source walks the filtered or sorted rows, while the header parameters below
        // come from the message.
        LabTestDataSource lab_result = new LabTestDataSource(this,test_results);

        JasperReport jasperReport=null ;

        // The same action test as above picks the plain layout; every other action uses the Widal
        // layout.
        if(treatment_links.getAction()!=null && ((treatment_links.getAction().equals("PRINT_LAB_TEST") || treatment_links.getAction().equals("PRINT_LAB_TEST_MULTI"))))
        {
            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/test_Result.rep"));
        }
        else
        {
            jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/test_Result_Widal.rep"));
        }
        // passing parameters
        HashMap params = new HashMap();


        // Same header rule as the clinic reports: the logo when set, otherwise the clinic name
        // plus the address with an optional CIN line.
        if(this.context.getLogoPath()!= null && !this.context.getLogoPath().equals("N.A."))
            params.put("logo",this.context.getLogoPath());
       else
       {   
           params.put("compname",ClinicHelper.getClinicName(null, 0L));//get the header                                             
           String cin_str=(this.context.getCompanyInfo().getTaxInfo().getCin()!=null && !this.context.getCompanyInfo().getTaxInfo().getCin().isEmpty())?"CIN: "+this.context.getCompanyInfo().getTaxInfo().getCin()+"\n":"";
           params.put("compaddress",cin_str+this.context.getCompanyAddress());//get the sub head

       }   
        params.put("reg_office",this.context.getCompanyInfo().getRegisteredOffice());
       
        // The first test of the message supplies the patient, reporter, doctor and result date for
        // the whole report.
        LabTestItem result_log=(LabTestItem)treatment_links.getTests().elementAt(0);
        
        // When the patient is not found, the name, id, gender and age parameters are left unset.
        Admission pinfo =PatientCache.getDefault().getPatient(result_log.getPatientId());
        
        if(pinfo!=null)
        {  
            params.put("p_name",pinfo.getName());
            params.put("p_id",pinfo.getRegNo());
            
            // The gender code is turned into its label through PatientCache.
            params.put("gender", PatientCache.getInstance().getCodeLabel(pinfo.getGender()));
            
            // Full years completed, as on the diagnose sheet, with the word " Years" added.
            params.put("age", AppHelper.yearsBetween(new Date(), pinfo.getBirthDate())+" Years");

        }

        // The reporter id is resolved in the lab staff map for staff reports and in the reporters
        // map otherwise. An id of zero or less gives an empty name.
        if(treatment_links.isStaffReport())
            params.put("reportedby", result_log.getReportedBy()>0?((LabStaff)context.getLabStaff().get(result_log.getReportedBy())).getName():"");
        else
            params.put("reportedby", result_log.getReportedBy()>0?((Reporter)context.getReporters().get(result_log.getReportedBy())).getName():"");

        /*Observation By*/
            params.put("doctor",result_log.getDoctorName());

        // The same show-date flag makes the data source add the date before each item name.
        if(PatientCache.getInstance().isShowDate())
        {
            String date_final=formatter.formatDate(result_log.getResultDate());
            
            params.put("date",date_final);
            
        }
           
         params.put("Seprator",this.context.getCompanyInfo().getSettings().isSeparatorDisabled());
           
         // Fills the report from the parameters and the row data source together.
         jasperPrint = JasperFillManager.fillReport(jasperReport,params,lab_result);

        return jasperPrint;
     
     }
   
}
