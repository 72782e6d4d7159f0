/*
 * Builds two HTML fragments about a patient from cached data: a static card keyed by a contact id,
 * and an admission report built from an Admission. Both look the patient up in the AppCache2
 * contact collection and add labelled fields. The card leaves out null fields, while the report
 * passes several fields through ClientUtils.getValuestr instead. The report uses a ValueFormatter
 * captured when an instance is built, so ClientDataCache must be able to supply menu state before
 * the first constructor or getInstance call. The static card reads menu state from ClientDataCache
 * on each call.
 */
package com.as.client.asui.common;

import java.util.Date;
import java.util.Hashtable;

import com.as.common.messages.Admission;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Qualification;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ClientUtils;

/**
 * Builds HTML fragments describing a patient for display.
 */
public final class PatientReportFormatter
{            
    /**
     * The shared instance is created lazily, and the check-then-create has no locking. The public
     * constructor still allows other instances.
     */
    private static PatientReportFormatter instance = null;
    /**
     * Set only in the constructor and read only by reportHtml, for date, time and number text.
     */
    private ValueFormatter formatter;

    /**
     * Each construction reads the menu state again, so an instance built directly may hold a
     * different formatter than the shared one.
     */
    public PatientReportFormatter()
    {
        // Captured once when the instance is built.
        formatter = ClientDataCache.getInstance().getMenuState();
    }
    
    public static PatientReportFormatter getInstance()
    {
        // Only the first call constructs, so later callers share the formatter captured at that
        // moment.
        if (instance == null)
        {
            instance = new PatientReportFormatter();
        }
        return instance;
    }
    
    /**
     * Returns "" when the id is not in the contact cache. Optional fields are added only when
     * non-null, and the qualification only when its id is above 0.
     */
    public static String patientCardHtml(Long id)
    {
        // The lookup goes through the static AppCache2 instance, so this method needs no
        // PatientReportFormatter instance and never touches its formatter field.
        ContactPerson ph = AppCache2.getInstance().getContactPersonCollection().find(id);

        if (ph == null)
        {
            return "";
        }
        
        // The img src is a file: URL made of the company image folder, a backslash and the photo
        // file name, drawn at 100 by 100. Everything from D.O.B. to the closing tags sits inside
        // the date-of-birth branch, so a null date of birth yields only the image, name, admission
        // number and roll number. In that branch sex must be non-null: "M" gives Male and anything
        // else Female. Husband's Name is used only when sex is not "M" and marital status is 2, so
        // a female with status 1 gets Father's Name. A positive qualification id must be in the
        // qualification cache, because its description is read without a check.
        return new StringBuilder()
                	     .append("<html>")
                             .append("<img src= \"file:")
                                .append(ClientDataCache.getInstance().getCompanyInfo().getSettings().getImageFolder()).append("\\")
                                .append(ph.getPhotoFile())
                             .append("\" width = 100 height = 100 >")

                             .append("<br> <b> Name: </b>  ")
                             .append(ph.getName())

                             .append(  ph.getAdmissionNo() == null ? "" : new StringBuilder()
                               .append("<br><b> Adm. No.: </b> ")
                               .append(ph.getAdmissionNo())
                               .toString()
                             )

                             .append(  ph.getRollNo() == null ? "" : new StringBuilder()
                               .append("<br><b> Roll No.: </b>")
                               .append(ph.getRollNo())
                               .toString()
                             )

                             .append( ph.getDateOfBirth() == null? "" :
                               	 new StringBuilder()
                                   .append("<br><b> D.O.B.: </b>")
                                   .append(ClientDataCache.getInstance().getMenuState().toDateText(ph.getDateOfBirth()))
                            	   .append(ph.getSex().equals("M") ? "<br><b> Sex: </b>Male"
                               		: "<br><b> Sex: </b>Female")
                                   .append(
                                     ph.getSex().equals("M") || ph.getMaritalStatus() != 2 ?

                                      (ph.getGuardianName()==null? "": new StringBuilder()
                                        .append("<br><b> Father's Name: </b> ")
                                        .append(ph.getGuardianName())
                                        .toString())
                                     :
                                      (ph.getGuardianName()==null? "": new StringBuilder()
                                        .append("<br><b> Husband's Name: </b> ")
                                        .append(ph.getGuardianName())
                                        .toString()))

                                   .append(ph.getMotherName()==null? "": new StringBuilder()
                                  	.append("<br><b> Mother's Name: </b> ")
                                  	.append(ph.getMotherName())
                                  	.toString())

                                   .append(  ph.getAddress() == null ? "" : new StringBuilder()
                                     .append("<br><b> Address: </b>")
                                     .append(ph.getAddress())
                                     .toString()
                                   )

                                   .append(  ph.getCity() == null ? "" : new StringBuilder()
                                     .append("<br><b> City: </b>")
                                     .append(ph.getCity())
                                     .toString()
                                   )

                                   .append(  ph.getContactNo() == null ? "" : new StringBuilder()
                                     .append("<br><b> Contact No.: </b>")
                                     .append(ph.getContactNo())
                                     .toString()
                                   )

                                   .append(  ph.getMobileNo() == null ? "" : new StringBuilder()
                                     .append("<br><b> Mobile No.: </b>")
                                     .append(ph.getMobileNo())
                                     .toString()
                                   )

                                   .append( ph.getQualificationId() <= 0 ? "" : new StringBuilder()
                                     .append("<br><b> Qualification: </b>")
                        	         .append(((Qualification) AppCache2.getInstance().getQualificationCache().find(ph.getQualificationId())).getDescription())
                                     .toString()
                                   )

                                   .append(  ph.getNotes() == null ? "" : new StringBuilder()
                                          .append("<br><b> Notes: </b>")
                                          .append(ph.getNotes())
                                          .toString()
                                   )

                                   .append("<p></html>")
                              .toString()
                            )
                             .toString();
    }
    
    /**
     * Returns "" for a null admission. The patient must be in the contact cache and have sex and
     * date of birth set, because both are dereferenced.
     */
    public String reportHtml(Admission adm)
    {
        String html = "";
        
        // Inside this branch, the patient name, registration number, room, specialty and
        // consultant text come from AddressFormatter, keyed by the admission's ids. The specialty
        // is looked up by the consultant id.
        if (adm != null)
        {
            // The guardian, age, sex, address, Aadhar and contact lines all read from this one
            // contact.
            ContactPerson ph = AppCache2.getInstance().getContactPersonCollection().find(adm.getPatientId());

            // Collects the formatted date and bill strings before they are placed into the HTML.
            // Hashtable rejects null values; the check-in and check-out strings are built by
            // concatenation and are never null.
            Hashtable<String, Object> hm = new Hashtable<>();

            // Check-in is the date text, one space, then the time text, both produced by the
            // captured formatter.
            hm.put("check_in_time",
                formatter.toDateText(adm.getCheckInDate())
                   + " "                           +
                formatter.formatTime(adm.getCheckInTime()));

            // The check-out date goes through ClientUtils.asSqlDate before formatting. The time
            // part comes from getHo_id only when it is above 0, so a value of 0 leaves the date
            // followed by a trailing space.
            hm.put("check_out_time", formatter.toDateText(
                                    ClientUtils.asSqlDate(adm.getCheckOutDate()))
                       + " " + (adm.getHo_id() > 0L ?
                            formatter.formatTime(adm.getHo_id())
                         : ""));
            // The bill date shows the check-out text only when the admission is billed, and is
            // empty otherwise.
            hm.put("bill_date_time", (adm.isBilled())
                    ? hm.get("check_out_time") : "");
            // The bill number is converted to a long by the formatter and then combined with the
            // bill prefix by the static formatCodeAndValue.
            hm.put("bill_inv", ValueFormatter.formatCodeAndValue(adm.getBillPrefix(),
                    formatter.toLong(adm.getBillNo())));

            // This follows the same guardian rule as the card: Husband's Name only when sex is not
            // "M" and marital status is 2. Unlike the card, a null guardian name still produces
            // the line, filled with getValuestr's text for null.
            String string = ph.getSex().equals("M") || ph.getMaritalStatus() != 2

                ? "<p><b>Father's Name: </b> "
                    + ClientUtils.getValuestr(ph.getGuardianName()) + "</p>\n"

                : "<p><b>Husband's Name: </b> "
                    + ClientUtils.getValuestr(ph.getGuardianName()) + "</p>\n";

            // Age is counted in completed years, so someone born in December 2000 shows
            // 23 in January 2024.
            html = "<p><b>Patient Name : </b>"
                    + AddressFormatter.getInstance().getPatientName(
                                    adm.getPatientId(), null) + " </p>\n"
                 + "<p><b>Age/Sex : </b>"
                    + AppHelper.yearsBetween(ph.getDateOfBirth(), new Date()) + " "
                    + ph.getSex() + "</p>\n"
                 + string
                 + "<p><b>Regd No. : </b>"
                    + AddressFormatter.getInstance().getRegistrationNo(
                                         adm.getPatientId(), null) + " </p>\n"
                 + "<p><b>Room No. : </b>"
                    + AddressFormatter.getInstance().getRoomName(
                                    adm.getRoomId(), null)
                    + " </p>\n"
                 + "<p><b>Address : </b>"
                    + ClientUtils.getValuestr(ph.getAddress())
                    + " </p>\n"
                 + "<p><b>Aadhar No : </b>"
                    + ClientUtils.getValuestr(ph.getAadharNo())
                    + " </p>\n"
                 + "<break><p><b>Specialty : </b>"
                    + AddressFormatter.getInstance().getSpecialtyName(
                                       adm.getConsultantId(), null)
                    + " </p>\n"
                 + "<p><b>Consultant : </b>"
                    + AddressFormatter.getInstance().getConsultantName(
                                      adm.getConsultantId(), null)
                    + " </p>\n"
                 + "<p><b>Admission Date : </b>"
                    + ClientUtils.getValuestr(hm.get("check_in_time"))
                    + " </p>\n"
                 + "<p><b>Discharge Date : </b>"
                    + ClientUtils.getValuestr(hm.get("check_out_time"))
                    + " </p>\n"
                 + "<p><b>Bill No. : </b>"
                    + ClientUtils.getValuestr(hm.get("bill_inv"))
                    + " </p>\n"
                 + "<p><b>Billed Date : </b>"
                    + ClientUtils.getValuestr(hm.get("bill_date_time"))
                    + " </p>\n"
                 + "<p><b>Contact No : </b>"
                    + ClientUtils.getValuestr(ph.getContactNo())
                    + " </p>\n";
        }
        return html;
    }
}
