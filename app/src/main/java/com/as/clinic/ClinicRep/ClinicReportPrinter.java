/*
 * Builds and shows two JasperReports documents for one appointment: a diagnose sheet and an
 * appointment slip. Each print path loads a compiled report from the classpath and fills a
 * parameter map. The values come from the appointment held by the instance, the doctor settings
 * found by its doctor id, the patient record in PatientCache and company details in
 * ClientDataCache. The filled print then opens in a ReportViewer. The diagnose sheet is built by
 * one method, which returns null when it fails, and shown by another; the slip is built and shown
 * in a single method. Both paths read the appointment field, so printing needs an instance made
 * with an Appointment.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Admission;
import com.as.common.messages.Appointment;
import com.as.common.messages.DoctorSettings;
import com.as.common.messages.clinic.DoctorTiming;
import com.as.common.utils.AppHelper;
import com.as.common.utils.TimeUtils;
import com.app.lib.utility.VectorParser;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ClinicReportPrinter {

	/**
	 * Shared client cache. It supplies the parent frame for dialogs, the printer and page
	 * settings, the logo path, company info, message templates and the current user.
	 */
	private ClientDataCache context;
        private Appointment appointment;
        /**
         * Taken from the cache's menu state. It parses the integers used in formatTime and in the
         * vital figures of the diagnose sheet.
         */
        private ValueFormatter formatter;
        
         /**
          * Leaves appointment null, and both print methods read from it without a check.
          */
         public ClinicReportPrinter(){
           
           this.context = ClientDataCache.getInstance();
           this.formatter = ClientDataCache.getInstance().getMenuState();   
        }
        
         public ClinicReportPrinter(Appointment entity){
           
           this.context = ClientDataCache.getInstance();
           this.formatter = ClientDataCache.getInstance().getMenuState();
           this.appointment = entity;
        }
       
         /**
          * Shows a viewer only when a print was built; on failure the builder has already shown
          * its own error dialog.
          */
         public final void printDiagnose()
        {
        JasperPrint printer= null;
        
        if((printer = buildDiagnoseReport())!=null)
        {
             final JasperPrint mprinter = printer;
             ClinicReportPrinter printDialog = this;
             
             // Uses the printer and page settings stored under "V", the same key LabTestPrinter
             // uses.
             ReportViewer printViewer = new ReportViewer(printDialog.context.getPrinterSetting("V"), printDialog.context.getPageSetting("V"), mprinter);
             printViewer.setTitle("Print Diagnose List");
             printViewer.setVisible(true);
             
        }
          
    }
         
         /**
          * Returns null in two cases: when the doctor settings are missing, after an error dialog,
          * or when loading or filling throws. Every exception in the try block is caught, its
          * stack trace printed and its message shown. Each key put into params must match a
          * parameter declared in the report file, or the report ignores it.
          */
         private JasperPrint buildDiagnoseReport()
         {
           
         JasperPrint jasperPrint =null; 

         Vector logo_lst = new Vector();
         // get Doctor Details from Server
        DoctorSettings doctordetail = null;
        // Looked up before the report is loaded, so missing settings stop the build early.
        // buildTimingText repeats this lookup without a null check and relies on this guard having
        // passed.
        doctordetail = PatientCache.getInstance().getDoctorSettings().lookup(appointment.getDoctorId());
            
        if(doctordetail == null)
        {
           MessageDialogs.showError(this.context.getFrame(),"Error in fetching Doctor Settings ");
           return null;
        }
		
        try{
            
            // The report is read as a classpath resource from an absolute path inside the jar.
            JasperReport jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Diag_Det_Patient_mTime.rep"));

            // passing parameters
            HashMap params = new HashMap();
             

            // def company name and address
            if(this.context.getLogoPath()!= null && !this.context.getLogoPath().equals("N.A."))
                params.put("logo",this.context.getLogoPath());
           else
               {
               // Used only when there is no logo, that is when the path is null or "N.A.". The
               // header then becomes the clinic name plus the address. The address gets a CIN line
               // in front only when the CIN is non-null and non-empty: CIN "X" gives "CIN: X\n"
               // followed by the address.
               params.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
               String cin_str=(this.context.getCompanyInfo().getTaxInfo().getCin()!=null && !this.context.getCompanyInfo().getTaxInfo().getCin().isEmpty())?"CIN: "+this.context.getCompanyInfo().getTaxInfo().getCin()+"\n":"";
               params.put("compaddress",cin_str+this.context.getCompanyAddress());
               }
               //set the Seprator
               params.put("Seprator",!this.context.getCompanyInfo().getSettings().isSeparatorDisabled());
               

            //patient related information 

            //patient  name
               params.put("Patient", patientRecord().getName() + " "  + (patientRecord().getMobile() != null?patientRecord().getMobile():""));
               // Stays empty when the patient is not found, so the Age parameter then holds only
               // the gender text.
               String age = "";
               Admission pinfo = PatientCache.getDefault().getPatient(this.appointment.getPatientId());
               
               if(pinfo!=null)
               {
                 Date age_date  = pinfo.getBirthDate();                  
                 Date current_date = ValueFormatter.toSqlDate(new Date());
                 // A difference of calendar years, less one while this year's birthday is still
                 // ahead: born in November 1990 and printed in March 2024 gives 33.
                 age = String.valueOf(AppHelper.yearsBetween(current_date, age_date));
               }
               
                // The age and gender are joined with no separator in between.
                params.put("Age", age + patientRecord().getGender());
                
                // patientRecord falls back to an empty Admission, so these getters run even for an
                // unknown patient.
                params.put("Patient_reg_no",patientRecord().getRegNo());

            //doctor name 
            params.put("Doctor", doctordetail.getName() + ((doctordetail.getQualification()!=null)?(" { "+doctordetail.getQualification() + " }"):""));//addtional check for doctor quaification
            params.put("clinic_contact", doctordetail.getClinicContact());
            params.put("doctor", doctordetail.getName());//short doctor name
            params.put("doctr_qul",doctordetail.getQualification());//doctor qualfication
               
            //appointment related information
            params.put("bp",this.appointment.getBpLow()+" to "+this.appointment.getBpHigh());
            params.put("Temp", this.appointment.getTemperature());
            params.put("Pulse", this.appointment.getPulse());
            params.put("Weight", this.appointment.getWeight());
                
            java.math.BigDecimal height = this.appointment.getHeight(); 
            // Height is formatted through the shared number formatter as an amount, the same way
            // the fees are at collectFees.
            params.put("Height",AdcNumberFormatter.getDefault().setAmount(height));
             
            params.put("sugar", this.appointment.getSugar());
            // The temperament code is turned into text, parsed back to an int and then mapped to
            // its label by PatientCache.
            params.put("temprament", PatientCache.getInstance().getTemperament(formatter.parseSignedInt(""+this.appointment.getTemperament())));               
               
           java.math.BigDecimal collect = this.appointment.getFees();      
                      
           params.put("collectFees",AdcNumberFormatter.getDefault().setAmount(collect));
               
            // doctor timing 
            params.put("clinic_time", ValueFormatter.formatTime(doctordetail.getStartTime())+ " to " +ValueFormatter.formatTime(doctordetail.getEndTime()));
                              
                // Builds an HTML fragment with one line each for BMI, BMR and BSA, and each line
                // appears only when that value is positive. Every line's text comes from message
                // template 5027, formatted with its own code and the value as an int. Only the
                // second and third lines get a "<br>" in front. So with BMI zero and BMR positive
                // the fragment starts with "<br>", and with all three zero it is "<html></html>".
                String vital_detail = "<html>";
                if(this.appointment.getBmi() > 0)
                    vital_detail= vital_detail.concat(context.getMessage(5027).format(144L,formatter.parseSignedInt(""+this.appointment.getBmi())).toString());
                if(this.appointment.getBmr() > 0)
                    vital_detail = vital_detail.concat("<br>"+context.getMessage(5027).format(145L,formatter.parseSignedInt(""+this.appointment.getBmr())).toString());
                if(this.appointment.getBsa() > 0)
                    vital_detail = vital_detail.concat("<br>"+context.getMessage(5027).format(146L,formatter.parseSignedInt(""+this.appointment.getBsa())).toString());
 
                vital_detail = vital_detail.concat("</html>");
                   									
                params.put("Pulse_Diagnosis",vital_detail);
                
                 //get the appoinment details
                  params.put("date",this.appointment.getDate());
                  // The specialisation is wrapped in html tags so the report can render any markup
                  // stored in it.
                  params.put("Specialisation","<html>"+doctordetail.getSpecialisation()+"</html>");
                  
                  // The appointment time goes through ValueFormatter.formatTime here, not through
                  // the private formatTime that the slip uses.
                  params.put("issue_time",ValueFormatter.formatTime(this.appointment.getTime()));
                  
                  //appointment timing
                  params.put("Timing",buildTimingText());
                  
                  // The token prints as text only when it is positive; zero or a negative value
                  // gives an empty string.
                  params.put("Token",this.appointment.getToken()>0?""+this.appointment.getToken():"");
                   
            // patient image
            if(patientRecord().getImageName()!=null)
            {
                  // The image path joins the configured image directory and the file name with a
                  // backslash. The image parameter is set only when the file exists; otherwise an
                  // error dialog appears and the report is still filled, without the image.
                  String image_ref = ClientDataCache.getInstance().getSettings().getImageDirectory()+"\\"+patientRecord().getImageName();
                  File test = new File(image_ref);
                  if(test.exists()){
                    params.put("type_img",image_ref);  
                  }
                  else
                      MessageDialogs.showError(this.context.getFrame(),"Image not found "+image_ref);
            
            }

                 // No data source or connection is passed, so only the parameters feed the report.
                 jasperPrint = JasperFillManager.fillReport(jasperReport,params);          
                 
        }catch (Exception ex) {
            
            // The stack trace goes to standard error, and the message is also shown to the user.
            ex.printStackTrace();
            MessageDialogs.showError(this.context.getFrame(),ex.getMessage());
        }

        return jasperPrint;
        
                 
         }

        /**
         * Parses the doctor's stored timings with VectorParser into DoctorTiming entries. Each
         * entry becomes "<b>session</b> (fromDay to toDay) :<br> <b>fromSlot to toSlot</b> : start
         * to end". Day names and slot labels are resolved through PatientCache.
         */
        private String buildTimingText()
        {
            StringBuilder token_frame = new StringBuilder();
            DoctorSettings doctor_info= PatientCache.getInstance().getDoctorSettings().lookup(appointment.getDoctorId());
            
            Vector timings=VectorParser.parse(doctor_info.getTimings());

            token_frame.append("<html>");
            DoctorTiming timing=null;
            for(int i=0;i<timings.size();i++)
            {
                timing=(DoctorTiming)timings.elementAt(i);
                
                token_frame.append("<b>");
                
                token_frame.append(timing.getSessionName());

                token_frame.append("</b>");

                token_frame.append(" (");
                token_frame.append(PatientCache.getInstance().getDayName(timing.getFromDay()));
                token_frame.append(" to "); 
                token_frame.append(PatientCache.getInstance().getDayName(timing.getToDay()));
                token_frame.append(") :");

                token_frame.append("<br> ");

                token_frame.append("<b>");
                token_frame.append(PatientCache.getInstance().getCodeLabel(timing.getFromSlot()));
                token_frame.append(" to "); 
                token_frame.append(PatientCache.getInstance().getCodeLabel(timing.getToSlot()));
                token_frame.append("</b>");
                
                token_frame.append(" : ");
                token_frame.append(ValueFormatter.formatTime(timing.getStartTime()));
                token_frame.append(" to "); 
                token_frame.append(ValueFormatter.formatTime(timing.getEndTime()));
                
                // The "<br>" is added only between entries: with two sessions, one "<br>" follows
                // the first and none follows the second.
                if((timings.size()-1)!= i)
                    token_frame.append("<br>");
                
            }
            token_frame.append("</td></tr>");
            token_frame.append("</html>");

            return token_frame.toString();
        }
        
        /**
         * Looks the patient up again on every call. It returns a new, empty Admission when none is
         * found, so callers can chain getters without a null check.
         */
        private Admission patientRecord()
        {
           Admission patientrecord = null;
           patientrecord = PatientCache.getDefault().getPatient(appointment.getPatientId());
           return ((patientrecord!=null)?patientrecord:(new Admission()));
        }
         
         /**
          * Builds and shows the appointment slip. Only a JRException is caught; when the doctor
          * settings cannot be found an error is shown and no slip is printed.
          */
         public final void printAppointment()
         {
            try {

                    // Same loading scheme as the diagnose sheet, but here only a JRException is
                    // caught; other runtime failures leave this method.
                    JasperReport jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Pos_Appointment.rep"));

                    // passing parameters
                    HashMap params = new HashMap();

                    DoctorSettings doctordetail = null;
                    doctordetail = PatientCache.getInstance().getDoctorSettings().lookup(this.appointment.getDoctorId());
                    if(doctordetail == null)
                    {
                        MessageDialogs.showError(this.context.getFrame(),"Error in fetching Doctor Settings ");
                        return;
                    }

                    //def company name and address
                    if(this.context.getLogoPath()!= null && !this.context.getLogoPath().equals("N.A."))
                        params.put("logo",this.context.getLogoPath());
                   else
                       {
                       // This report takes the header as "compname", while the diagnose report
                       // uses "clinic_name".
                       params.put("compname",ClinicHelper.getClinicName(null, 0L));//get the header
                        String cin_str=(this.context.getCompanyInfo().getTaxInfo().getCin()!=null && !this.context.getCompanyInfo().getTaxInfo().getCin().isEmpty())?"CIN: "+this.context.getCompanyInfo().getTaxInfo().getCin()+"\n":"";
                       params.put("compaddress",cin_str+this.context.getCompanyAddress());
                       }

                    //patient related information 
                    params.put("mobile", patientRecord().getMobile());
                    params.put("p_id",patientRecord().getRegNo());
                                    
                    // Any failure while formatting times or the date is swallowed. The failing
                    // parameter and the ones after it in this block stay unset, and the slip
                    // prints without them.
                    try
                    {
                       java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm a");                                     
                       // The appointment time is turned into a string by TimeUtils; formatTime
                       // reads the hours before the first colon and adds the AM or PM suffix.
                       params.put("app_time",formatTime(TimeUtils.toTimeString(appointment.getTime()+""),false));
                       
                       if(appointment.getTokenTime()!=null)
                           params.put("token_time",formatTime(sdf.format(appointment.getTokenTime().getTime()),true));
                       // The date is written as a two-digit day, short month name and four-digit
                       // year, joined by hyphens.
                       params.put("app_dt",new SimpleDateFormat("dd-MMM-yyyy").format(appointment.getDate()));
                       
                    }
                    catch(Exception ex)
                    {

                    }
                    
                    // Here the token is put as a number when positive and as null otherwise, while
                    // the diagnose sheet puts a string.
                    params.put("Token",appointment.getToken()>0?appointment.getToken():null);
                      //patient name 
                    params.put("name", patientRecord().getName());

                      
                   //doctor name 
                    switch(doctordetail.getProfession())
                    {
                        // The profession code chooses which doctor field the slip shows as
                        // "doctor": display name, specialisation, qualification or short name for
                        // codes 1 to 4. Any other code falls to the full name.
                        case 1:
                            params.put("doctor", doctordetail.getDisplayName());                            
                            break;
                         case 2:
                            params.put("doctor", doctordetail.getSpecialisation());
                            break;
                         case 3:
                            params.put("doctor", doctordetail.getQualification());
                            break;
                         case 4:
                             params.put("doctor",doctordetail.getShortName());
                             break;
                         default:
                             params.put("doctor", doctordetail.getName());
                     }
                    
                    
                    
                   //appointment related information
                   //appointment fees   
                  java.math.BigDecimal collect = appointment.getFees();      
                      
                   // The fees are formatted as an amount by the shared number formatter.
                   params.put("amount",AdcNumberFormatter.getDefault().setAmount(collect));
                      
                   // The appointment type code is mapped to its label by PatientCache.
                   params.put("type",PatientCache.getInstance().getAppointmentType(appointment.getType()));
                       
                       // Lists only the vitals that are positive. Temperature and weight are
                       // compared through doubleValue, so these getters must not return null.
                       // Weight and sugar share a line with no "<br>". Example: BP 80 to 120 and
                       // pulse 72, everything else zero, gives "<html>B P  :   80 - 120<br>Pulse :
                       // 72<br></html>".
                       String vital_detail = "<html>";
                       
                       if(appointment!=null)
                       {                        
                           if(appointment.getBpLow() > 0)
                               vital_detail= vital_detail.concat("B P  :   "+appointment.getBpLow()+" - "+appointment.getBpHigh()+"<br>");
                           
                           if(appointment.getTemperature().doubleValue() > 0.0)
                               vital_detail= vital_detail.concat("Temp : "+appointment.getTemperature()+"<br>");
                           
                           if(appointment.getPulse() > 0)
                               vital_detail= vital_detail.concat("Pulse : "+appointment.getPulse()+"<br>");
                           
                           if(appointment.getWeight().doubleValue()>0.0)
                               vital_detail= vital_detail.concat("Weight : "+appointment.getWeight());
                           
                           if(appointment.getSugar() > 0)
                               vital_detail= vital_detail.concat(" Sugar : "+appointment.getSugar());
                       }
                                            
                    vital_detail = vital_detail.concat("</html>");
                   									
                    params.put("app_detail",vital_detail);
                  
                    // The print time is the current moment, rendered with Date.toString.
                    params.put("time",new Date().toString());
                    params.put("custCare",this.context.getCompanyInfo().getCustomerCare());
                    // The slip records the name of the user who is logged in.
                    params.put("username",this.context.getCurrentUser().getUserName());

                    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,params);
                
                    // This viewer gets no printer or page settings, unlike the diagnose viewer.
                    ReportViewer printViewer = new ReportViewer(jasperPrint);
                    printViewer.setTitle("Print Appointment ");;
                    printViewer.setVisible(true);

            } catch (JRException ex) {
                MessageDialogs.showError(this.context.getFrame(), ex.getMessage());
            }
         }
         
         
         /**
          * format time in form of AM and PM for readability
          * @param time time as hours:minutes
          * @param isShrt leave out the AM / PM suffix
          * @return String time AM PM, or the given time if it cannot be parsed
          */
         private String formatTime(String time,boolean isShrt)
         {
             // Splits on colons: the first part is the hour and the second part is copied as it
             // is, including any text after the minutes.
             String[] temp_time  = time.split(":");
             String extra = " AM";
             int hrs = 0;
             try{
                 if((hrs=formatter.parseSignedInt(temp_time[0]))>=12)
                 {
                     // The same as hrs - 12, so hours 12 to 23 switch to PM.
                     hrs=(hrs+12)-24;
                     extra=" PM";
                     
                 }
                 // Hour 0 and noon, which becomes 0 above, both show as 12: "00:30" gives "12:30
                 // AM" and "12:10" gives "12:10 PM".
                 if(hrs==0)
                     hrs=12;
                 return hrs+":"+temp_time[1]+(isShrt?"":extra);
             }
             catch(Exception ex)
             {
                 // Any failure, including a hour that will not parse or a missing part after the
                 // colon, returns the input unchanged.
                 return time;
             }
         }
}
