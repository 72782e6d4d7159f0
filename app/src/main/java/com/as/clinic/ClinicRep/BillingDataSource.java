/*
 * Feeds patient rows to a JasperReports fill: next steps through the PatientDetail objects handed
 * over by BillingReport, and getFieldValue maps each report field name to a value from the current
 * row. Patient name, registration number, age, gender, address and registration date are looked up
 * by patient id through ClientDataCache and AddressFormatter. Other values are read from the row
 * itself. The owning BillingReport supplies the formatter, the IPD flag and the start and end
 * dates, so showReport must set those before the fill reads any field.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.messages.Admission;
import com.as.common.messages.PatientDetail;
import com.as.common.utils.AppHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class BillingDataSource implements JRDataSource
{
    /**
     * Walks the vector given to the constructor once; nothing resets it.
     */
    private Iterator<PatientDetail> rows;
    /**
     * Current row, null until next has returned true, so a field read before that throws.
     */
    private PatientDetail pd;
    /**
     * Read on field calls for its formatter, ipd flag and date range, which BillingReport sets at
     * the start of showReport.
     */
    private BillingReport owner;


    public BillingDataSource( BillingReport owner,Vector pdVector )
    {
        this.owner = owner;
        rows = pdVector.listIterator();
    }
    /**
     * Unknown field names fall out of the switch and give null. The cases that read the cached
     * patient record need the row's patient id to be present in the ClientDataCache patient map,
     * or they throw.
     */
    public Object getFieldValue(JRField jRField) {

       switch ( jRField.getName())
       {
           case "op_num":
               return AddressFormatter.getInstance().getRegistrationNo( pd.getPatientId(), null );
           case "med_days":
               return pd.getMedicineDays();
           case "name":
               return AddressFormatter.getInstance().getPatientName( pd.getPatientId(), null);
           case "age":
               // Age in whole years from date of birth to the current moment, as computed by
               // AppHelper.yearsBetween, turned into a string by appending an empty string.
               return  AppHelper.yearsBetween( new Date(), ClientDataCache.getInstance().getPatients().get( Long.valueOf(pd.getPatientId()) ).getDateOfBirth() ) + "";
           case "gender":
               return ClientDataCache.getInstance().getPatients().get(pd.getPatientId()).getGender();

           case "address":
               return ClientDataCache.getInstance().getPatients().get(pd.getPatientId()).getAddress();
           case "bed":
               return pd.getBed();
           case "diagnose":
               // A null value becomes an empty string, so the report prints a blank cell instead
               // of null.
               if ( pd.getOldName() == null)
                   return "";
               else
                 return pd.getOldName();
           case "services":
               if ( pd.getVisit().getOldName() == null)
                   return "";
               else
                   return pd.getVisit().getOldName();
           case "labTest":
               if ( pd.getLabTest() == null)
                   return "";
               else
                   return pd.getLabTest();
           case "amt":
               // The amount text is taken from the row's fail message and passed through the
               // owner's formatter.
               return owner.formatter.formatAmount(pd.getFailMessage());
           case "dept":
               return AddressFormatter.formatClinicSettings( pd.getDepartmentId(), null);
           case "cons":
              return AddressFormatter.getInstance().getConsultantName( pd.getDepartmentId(), null);

           case "status":

               // New only when the cached registration date equals the row's fy_from_date by
               // Date.equals, which compares to the millisecond; any other value gives Old
               // Patient.
               if ( ClientDataCache.getInstance().getPatients().get(pd.getPatientId()).getRegistrationDate().equals(pd.getFy_from_date()))
               {
                   return "New Patient";
               }else
                   return "Old Patient";

           case "doa":
               if ( owner.ipd)
                   return owner.formatter.formatDate( pd.getAdmissionDate());
               else
                return owner.formatter.formatDate( pd.getDischargeDate()) ;


           case "dod":
                // Blank for OPD reports. For IPD it is also blank when AppHelper.compareDates of
                // the start date against the discharge date is negative; otherwise the formatted
                // discharge date is returned.
                if ( !owner.ipd || (AppHelper.compareDates( owner.startDate,  pd.getDischargeDate()) < 0))
                   return null;
                return owner.formatter.formatDate( pd.getDischargeDate()) ;

           case "rate":
               return owner.formatter.formatRate(pd.getVisit().getAmount());


           case "dih":
               if (owner.ipd)
                   return pd.getHo_id();
               else
               return null;

            // disch and adm are integer flags 1 or 0; both are always 0 when the owner is not in
            // IPD mode.
            case "disch":
                if (owner.ipd && (AppHelper.compareDates(pd.getDischargeDate(),owner.startDate)) <= 0 )
                    return 1;
                else
                 return 0;

            case "adm":
               if (owner.ipd && (AppHelper.compareDates(owner.endDate, pd.getAdmissionDate())) <= 0 )
                    return 1;
                else
                 return 0;
            case "ip_reg":
                // Visit type 3 is labelled IP with the visit's IP number; every other type is
                // labelled OP with the row's sis id.
                if ( pd.getVisit().getVisitType() == 3)
                    return "IP - " + pd.getVisit().getIpNumber();
                else
                    return "OP - "+pd.getSis_id();
       }
       return null;
    }
    /**
     * Caches the next row for getFieldValue and returns false once the vector is used up.
     */
    public boolean next() {
        if (rows.hasNext()) {
            pd = (PatientDetail) rows.next();
            return true;
        }
        return false;
    }

}
