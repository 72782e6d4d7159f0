/*
 * Shows a one-page particulars sheet for a single patient admission. showPersonalDetail picks the
 * IPD or OPD print template from the visit and copies the patient's identity, family, contact,
 * address, occupation and ownership fields into report parameters. Ids are resolved against
 * ClientDataCache lookups, and visit details are added when a visit is present. The template is
 * filled from parameters alone, with no data source. The forTokenPrint constructor argument is not
 * stored.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Admission;
import com.as.common.messages.Designation;
import com.as.common.messages.Visit;
import com.as.common.utils.AppHelper;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PersonalDetailReport
{
    /**
     * The cache passed in; the logo and designation lookups below use the ClientDataCache
     * singleton instead.
     */
    private final ClientDataCache app;
    private Admission patient;
    private Visit visit;

    /**
     * patient must be non-null because showPersonalDetail reads it without checks; visit may be
     * null.
     */
    public PersonalDetailReport(ClientDataCache app,Admission patient, Visit visit, boolean forTokenPrint)
    {
        this.app = app;
        this.patient = patient;
        this.visit = visit;
    }

    public void showPersonalDetail()
    {
        try
        {
            HashMap hmap;

            JasperReport report;
            Vector labTest = new Vector();

            // A visit whose rows value is 1 selects ipd_print; a null visit or any other value
            // selects opd_print.
            if ( visit != null && visit.getRows() == 1)
                 report    = new ReportLoader().loadReport("/com/as/report/objects/ipd_print.rep");
            else
                 report    = new ReportLoader().loadReport("/com/as/report/objects/opd_print.rep");

            hmap = new HashMap();
            hmap.put("CompName", app.getCompanyName());
            hmap.put("title", "Particulars of Patient");
            hmap.put("logo", ClientDataCache.getInstance().getLogo());
            hmap.put("pin", patient.getPin());

            // Photo path is the configured photo folder, a backslash, then the patient's photo
            // file name.
            hmap.put("stPicture",app.getCompanyInfo().getSettings().getPhotoFolder()+ "\\" + patient.getPhotoFile()); 

            hmap.put("name", patient.getName());
            hmap.put("admNo", patient.getAdmissionNo());


            hmap.put("father", patient.getFatherName());
            hmap.put("mother", patient.getMotherName());

            hmap.put("dob", AppHelper.formatDate( patient.getDateOfBirth()));
            // Id lookups are guarded by id > 0, so an unset id gives an empty string instead of a
            // lookup.
            hmap.put("quta", patient.getQuotaId() > 0 ? app.getQuota(Long.valueOf(patient.getQuotaId())).getName(): "" );
            hmap.put("annualIncome", patient.getAnnualIncome());  

            hmap.put("nationality", patient.getNationality());

            // Gender name followed by age in whole years up to today, e.g. gender name then "  (
            // 34 yrs ) ".
            hmap.put("maleFemale",  AppCache.genderName( patient.getGender()) + "  ( " + AppHelper.yearsBetween(new Date(),patient.getDateOfBirth()) + " yrs ) ");
            hmap.put("contact", patient.getContact());
            hmap.put("mobile", patient.getMobile());
            hmap.put("officeNo", patient.getOfficeNo());
            hmap.put("urban",patient.isUrban() ? "Urban": "Rural");

            hmap.put("regnNo",patient.getRegistrationNo());
            // The designation name is resolved by id from the singleton cache's designation map.
            hmap.put("designation", patient.getDesignationId() >  0 ? ClientDataCache.getInstance().getDesignationsById().get(Long.valueOf(patient.getDesignationId())).getName() :"");

            hmap.put("offName",patient.getOfficeName());
            hmap.put("motherOccu",patient.getMotherOccupationId() > 0 ? app.getOccupation( Long.valueOf(patient.getMotherOccupationId())).getName() : "" );
            hmap.put("guardian",patient.getGuardian() );
            // Both address and pAddress receive the formatted residence address.
            hmap.put("address",ClinicHelper.getInstance().formatAddress(patient.getResidenceAddress()));

            hmap.put("offAddress",ClinicHelper.getInstance().formatAddress(patient.getOfficeAddress()));
            hmap.put("pAddress",ClinicHelper.getInstance().formatAddress(patient.getResidenceAddress()));
            hmap.put("licence",patient.getLicence());
            hmap.put("caste",patient.getCaste());

            hmap.put("email",patient.getEmail());
            hmap.put("isRentHouse",patient.isRentHouse());
            hmap.put("isOwnCar",patient.isOwnCar());
            hmap.put("isOwnTwoWeeler",patient.isOwnTwoWheeler());
            hmap.put("barcode",patient.getAdmissionNo());

            // From here on, the visit fields are read from visit when there is one.
            if ( visit != null) {
            hmap.put("doctor", visit.getOldName());
            // Telephonic visits pass "01", all others "00".
            hmap.put("Telephonic", visit.isTelephonic() ? "01" : "00");
            hmap.put("dep", visit.getDepartment());
            hmap.put("key", DropdownOptions.getPatientTypeName(visit.getVisitType()));
            // Visit type 3 labels the time "Admitted On", any other type "Appointment Time". Both
            // join the formatted date, a comma and the formatted time.
            if ( visit != null && visit.getVisitType() == 3)
                hmap.put("token", "Admitted On: "  + AppHelper.formatDate(visit.getDate())+
                                    ","+ ValueFormatter.formatTime(visit.getTime() + ""));
            else
                hmap.put("token", "Appointment Time: "  + AppHelper.formatDate(visit.getDate())+
                                    ","+ ValueFormatter.formatTime(visit.getTime() + ""));
            }

            // No data source is given, so all printed content comes from the parameters.
            JasperPrint print = JasperFillManager.fillReport(report,hmap);

            ReportViewer viewer = new ReportViewer(print );

            viewer.setTitle("Personal Detail");
            viewer.setVisible(true);

        }catch(Exception ex){

            // Any failure, including a null patient or a failed lookup, is printed and shown in an
            // error dialog, and no viewer opens.
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
