/*
 * Prints one person's details as a report with no row data: every value goes in as a report
 * parameter. Ids on the detail are turned into names through the shared data and the cache, and
 * pictures are given as paths built from the configured picture folder. The filled report is shown
 * in a viewer; only report engine errors are caught and shown to the user.
 */
package com.galmedor;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Designation;
import com.as.common.messages.PersonalDetail;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PersonalDetailPrinter
{

    private final GalmeDorData data;
    private final PersonalDetail detail;

    public PersonalDetailPrinter(PersonalDetail detail)
    {
        data = GalmeDorData.getInstance();
        this.detail = detail;
    }

    public final void print()
    {
        try
        {
            final String name = "/com/as/report/objects/HotelPersonalDetail.rep";
            ReportLoader creator;
            creator = new ReportLoader();
            JasperReport report;
            report = creator.loadReport(name);
            Map para;
            para = new HashMap();
            para.put("CompName", data.client.getCompanyName());
            para.put("title", "Particulars of Visitor");
            para.put("logo", data.client.getCompanyInfo().getLogo());
            para.put("pin", detail.getPin());
            // Picture paths join the configured folder and the stored file name with a backslash.
            para.put("stPicture", data.client.getCompanyInfo().getSettings().getPicturePath() + "\\" + detail.getStudentPicture());
            para.put("parentPicture", data.client.getCompanyInfo().getSettings().getPicturePath() + "\\" + detail.getParentPicture());
            para.put("name", detail.getName());
            para.put("admNo", detail.getAdmissionNo());

            // An occupation id of zero or less means none and gives an empty string; a positive id
            // must resolve, as its name is read directly.
            para.put("occupation", detail.getOccupationId() > 0 ? data.getOccupationById(detail.getOccupationId()).getOccupationName() : "");
            para.put("fatherOccupation", detail.getFatherOccupationId() > 0 ? data.getOccupationById(detail.getFatherOccupationId()).getOccupationName() : "");
            para.put("father", detail.getFatherName());
            // Relation type 1 puts the name under mother and 2 under guardian; any other value
            // leaves both unset.
            if (detail.getRelationType() == 1)
            {
                para.put("mother", detail.getMotherOrGuardianName());
            } else if (detail.getRelationType() == 2)
            {
                para.put("guardian", detail.getMotherOrGuardianName());
            }
            para.put("dob", data.client.getMenuState().formatDate(detail.getDateOfBirth()));
            AddressFormatter.getInstance();
            para.put("address", DocumentPrintHelper.formatAddress(detail.getAddress()));
            String quota = "";
            // A quota id of zero or less leaves the parameter as an empty string; the key used
            // must match the template's parameter name.
            if (detail.getQuotaId() > 0)
            {
                long id = detail.getQuotaId();
                quota = data.client.getQuota(id).getName();
            }
            para.put("quta", quota);
            para.put("annualIncome", detail.getAnnualIncome());
            para.put("nationality", detail.getNationality());
            para.put("maleFemale", AppCache.genderName(detail.getGender()));
            // Phone and mobile are read from the current address, which must be non-null here.
            para.put("contact", detail.getAddress().getPhone());
            para.put("mobile", detail.getAddress().getMobile());
            para.put("urban", detail.isUrban() ? "Urban" : "Rural");
            para.put("regnNo", detail.getRegistrationNo());
            // The cast boxes the id as a Long, so it matches Long keys in the designation map; a
            // positive id must be present there.
            para.put("designation", detail.getDesignationId() > 0 ? ClientDataCache.getInstance().getDesignationsById().get((long) detail.getDesignationId()).getName() : "");
            para.put("offAddress", detail.getOfficeAddress());
            para.put("motherOccu", detail.getMotherOccupationId() > 0 ? data.getOccupationById(detail.getMotherOccupationId()).getOccupationName() : "");
            // A non-null guardian name replaces any guardian value set from the relation type
            // above, so this order decides which one prints.
            if (detail.getGuardianName() != null)
            {
                para.put("guardian", detail.getGuardianName());
            }
            AddressFormatter.getInstance();
            para.put("pAddress", DocumentPrintHelper.formatAddress(detail.getPermanentAddress()));
            para.put("licence", detail.getLicence());
            para.put("caste", detail.getCaste());
            para.put("email", detail.getEmail());
            para.put("Salary", detail.getSalary());
            JasperPrint printer;
            printer = JasperFillManager.fillReport(report, para);
            ReportViewer viewer;
            viewer = new ReportViewer(printer);
            viewer.setTitle("Personal Detail");
            viewer.setVisible(true);
        } catch (JRException ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
