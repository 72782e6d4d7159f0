/*
 * Feeds the daily occupancy rows prepared by DailyRegisterReport to a JasperReports fill, mapping
 * each field name to a value of the current row. Group number and heading come straight from the
 * row's rows value and flag message, which the report sets. Patient details come from the
 * ClientDataCache patient map and AddressFormatter.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.messages.Admission;
import com.as.common.messages.PatientDetail;
import com.as.common.utils.AppHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DailyRegisterDataSource implements JRDataSource
{
    /**
     * Single pass over the sorted vector built by the report.
     */
    private Iterator<PatientDetail> rows;
    private PatientDetail                row;
    private DailyRegisterReport owner;


    public DailyRegisterDataSource( DailyRegisterReport owner,Vector pdVector )
    {
        this.owner = owner;
        rows = pdVector.listIterator();
    }
    public Object getFieldValue(JRField jRField) {

       // Placeholder rows have no patient id and print only their group header
       switch ( jRField.getName())
       {
             case "name":
                 return  row.getPatientId() > 0 ? AddressFormatter.getInstance().getPatientName( row.getPatientId(), null) : "";

           case "age":
               // Age in whole years up to today, returned as text.
               return  row.getPatientId() > 0 ? AppHelper.yearsBetween( new Date(), ClientDataCache.getInstance().getPatients().get( Long.valueOf(row.getPatientId()) ).getDateOfBirth() ) + "" : "";
           case "gender":
               return row.getPatientId() > 0 ? ClientDataCache.getInstance().getPatients().get(row.getPatientId()).getGender() : "";
           case "address":
               return row.getPatientId() > 0 ? ClientDataCache.getInstance().getPatients().get(row.getPatientId()).getAddress() : "";
           case "bed":
               return row.getPatientId() > 0 ? row.getBed() : "";
           case "diagnose":

                // Always an empty string in this register.
                return "";
           case "dept":
               return row.getPatientId() > 0 ? AddressFormatter.formatClinicSettings( row.getDepartmentId(), null) : "";
           case "doa":
               // Unlike most fields this has no patient id guard, so placeholder rows are
               // formatted as well.
               return owner.formatter.formatDate( row.getAdmissionDate());
           case "uid":
               return row.getOldName();
           case "rows":
               // Group number 0, 1 or 2 that DailyRegisterReport assigns and sorts by.
               return row.getRows();

           case "ip_reg":
                return row.getPatientId() > 0 ? "IP - " + row.getVisit().getIpNumber() : " ";

           case "Date":
               // Group heading that DailyRegisterReport stored in the flag message.
               return row.getFlagMessage();



       }
       return null;
    }
    /**
     * Moves to the next row and returns false when the vector is used up.
     */
    public boolean next() {
        if (rows.hasNext()) {
            row = (PatientDetail) rows.next();
            return true;
        }
        return false;
    }



}
