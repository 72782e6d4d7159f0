/*
 * Feeds PatientDetail rows to SummaryReport's count templates. next steps through the vector, and
 * getFieldValue returns gender, amount, test name, department, consultant, new or old status and
 * an OPD/IPD label for the current row. The owner argument is accepted but not kept.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.messages.Admission;
import com.as.common.messages.PatientDetail;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class SummaryDataSource implements JRDataSource
{
    private Iterator<PatientDetail> rows;
    private PatientDetail pd;


    public SummaryDataSource( SummaryReport owner,Vector pdVector )
    {
        rows = pdVector.listIterator();
    }
    /**
     * Unknown names give null. Gender and status need the row's patient id to be in the cached
     * patient map.
     */
    public Object getFieldValue(JRField jRField) {

       switch ( jRField.getName())
       {

         case "Gender":
            return ClientDataCache.getInstance().getPatients().get(pd.getPatientId()).getGender();

          case "Amount":
               return pd.getVisit().getAmount();

         case "test_name":
               // The test name is carried in the row's fail message.
               return pd.getFailMessage();

         case "DeptName":
              return AddressFormatter.formatClinicSettings(pd.getDepartmentId(),null);
         case "Doctor":
              return  AddressFormatter.getInstance().getConsultantName(pd.getDepartmentId(),null);
         case "status":

               // New when the cached registration date equals fy_from_date, otherwise Old.
               if ( ClientDataCache.getInstance().getPatients().get(pd.getPatientId()).getRegistrationDate().equals(pd.getFy_from_date()))
               {
                   return "New Patient";
               }else
                   return "Old Patient";

         case "reg_no":
             // OPD when the lab test text is "OPD" in any letter case or blank after trimming; any
             // other text gives IPD. A null lab test throws.
             if ( pd.getLabTest().equalsIgnoreCase("OPD") || pd.getLabTest().trim().isEmpty())
               {
                   return "OPD";
               }else
                   return "IPD";
       }
       return null;
    }
    public boolean next() {
        if (rows.hasNext()) {
            pd = (PatientDetail) rows.next();
            return true;
        }
        return false;
    }

}
