/*
 * Builds and shows a charges report. The constructor maps the caller's type onto the Institute's
 * report type, and show() fills the PersonalChargesInst template through a ChargesDataSource over
 * the charges. That data source reads the package-private institute and dataLookup fields back
 * through this object, so both must be set before show() runs. Header parameters come from the
 * session's company and tax info, and the title is built from the Institute's option, class and
 * year. Any failure while loading, filling or viewing ends in a generic error dialog.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Institute;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ChargesReport {

    /**
     * Rows handed to ChargesDataSource, where each element is read as a FeeCharge.
     */
    private Vector charges = new Vector();
    MessageCache dataLookup;
    Institute institute;
    /**
     * Starting text of the report title; show() appends the option, class and year parts to this
     * field.
     */
    private String title = "";

    public ChargesReport(Institute institute, Vector chg, String type, String title) {
        dataLookup = MessageCache.getInstance();

        this.charges = chg;
        this.title = title;
        // "Classwise Summary" becomes an empty report type, "Fee_Details" is kept as is, and any
        // other value becomes PersonalCharges. The type is written onto the Institute the caller
        // passed in.
        if (type.equals("Classwise Summary")) {
            institute.setReportType("");
        } else if (type.equals("Fee_Details")) {
            institute.setReportType("Fee_Details");
        } else {
            institute.setReportType("PersonalCharges");
        }
        this.institute = institute;

    }

    /**
     * Takes the rows from the Institute's records and leaves its report type as it is on entry;
     * the title stays empty.
     */
    public ChargesReport(Institute institute) {
        dataLookup = MessageCache.getInstance();

        charges = institute.getRecords();
        this.institute = institute;
    }

    public final void show() {
        try {

            ChargesDataSource cred = new ChargesDataSource(this, charges);
            JasperReport rep = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/PersonalChargesInst.rep");

            HashMap h = new HashMap();

            // When logo printing is on, only the logo is passed; otherwise the company name and
            // address go to the template instead.
            if (dataLookup.session.getCompanyInfo().getSettings().isLogoPrinted()) {
                // resource name of logo image
                h.put("logo", dataLookup.session.getLogo());
            } else {
                h.put("compname", dataLookup.session.getCompanyName());
                h.put("compaddress", dataLookup.session.getCompanyAddress());
            }

            h.put("excise_no", dataLookup.session.getCompanyInfo().getTaxInfo().getExciseNo());
            h.put("vat_no", dataLookup.session.getCompanyInfo().getTaxInfo().getVatNo());
            h.put("cst_no", dataLookup.session.getCompanyInfo().getTaxInfo().getCstNo());


            // Fee_Details gets a fixed title and skips the suffix building below.
            if (institute.getReportType().trim().equals("Fee_Details")) {
                h.put("title", "Fee Details");
            } else {

                // Example: option "Co" with class 0 and year 0 turns "Fees" into "Fees
                // (Concession) of All Classes for All Years". Any other option uses "(Charges)",
                // and a nonzero class or year id is replaced by that record's name. Because the
                // field itself is appended to, a second show() on the same object appends the
                // suffix again.
                if (this.institute.getOption().equals("Co")) {
                    title += " (Concession)";
                    if (this.institute.getClassId() == 0) {
                        title += " of All Classes";
                        if (this.institute.getYearId() == 0) {
                            title += " for All Years";
                        } else {
                            title += " for " + dataLookup.getFeeRecord(this.institute.getYearId()).getName();
                        }
                    } else {
                        title += " of Class (" + dataLookup.getClassRecord(this.institute.getClassId()).getName() + ")";
                        if (this.institute.getYearId() == 0) {
                            title += " for All Years";
                        } else {
                            title += " for " + dataLookup.getFeeRecord(this.institute.getYearId()).getName();
                        }
                    }
                } else {
                    title += " (Charges)";
                    if (this.institute.getClassId() == 0) {
                        title += " of All Classes";
                        if (this.institute.getYearId() == 0) {
                            title += " for All Years";
                        } else {
                            title += " for " + dataLookup.getFeeRecord(this.institute.getYearId()).getName();
                        }
                    } else {
                        title += " of Class (" + dataLookup.getClassRecord(this.institute.getClassId()).getName() + ")";
                        if (this.institute.getYearId() == 0) {
                            title += " for All Years";
                        } else {
                            title += " for " + dataLookup.getFeeRecord(this.institute.getYearId()).getName();
                        }
                    }
                }


                h.put("title", title);
            }

            // Filling pulls rows through cred, which calls back into dataLookup and institute.
            JasperPrint print = JasperFillManager.fillReport(rep, h, cred);
            // View and edit rights for the viewer come from the session's checks on "R".
            ReportViewer viewer = new ReportViewer(dataLookup.session.canView("R"), dataLookup.session.canEdit("R"), print);
            // Only PersonalCharges gets the personal title; both the empty classwise type and
            // Fee_Details show as the class charges report.
            if (institute.getReportType().equals("PersonalCharges")) {
                viewer.setTitle("Personal Charges Report");
            } else {
                viewer.setTitle("Class Charges Report");
            }
            viewer.setVisible(true);
        } catch (Exception e) {
            // The exception is reported with a generic message and printed, and no viewer opens.
            MessageDialogs.showError(dataLookup.session.getFrame(), "Exception");
            e.printStackTrace();
        }
    }
}
