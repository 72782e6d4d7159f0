/*
 * Prints the birth register. It copies the given admissions into a new vector and wraps that
 * vector in BirthDataSource. It then fills the BirthReport definition with a title, header and
 * separator parameters and shows the result in a viewer sized from the settings. The data source
 * reads this object's helper while filling, so the constructor must have set it. Any exception is
 * printed and shown in an error dialog, and nothing is returned to the caller.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Admission;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * This class build and prints Birth report document
 */
public final class BirthRegisterReport {

    /**
     * Session settings supply the logo, clinic, address, separator and viewer size.
     */
    private ClientDataCache settings;

    /**
     * Package-private so BirthDataSource can format and parse dates through it during the fill.
     */
    ValueFormatter helper;

    public BirthRegisterReport() {

        settings = ClientDataCache.getInstance();
        helper = ClientDataCache.getInstance().getDateHelper();
    }

    /**
     * This method prints Birth report.
     *
     * @param Conslist
     * @param forstatus
     */
    public final void printBirthRegister(Vector Conslist, String forstatus) {

        List<Admission> appsList;

        try {
            appsList = new ArrayList<Admission>();

            final Vector<Admission> patients = new Vector<>();

            /* copy all admissions */
            for (int i = 0; i < Conslist.size(); i++) {

                // Every element must be an Admission; any other type throws ClassCastException and
                // no report is shown.
                final Admission idx = (Admission) Conslist.elementAt(i);

                patients.add(idx);

            }
            // The data source iterates this copy, so adding or removing items in the caller's
            // vector later does not change the rows.
            final BirthDataSource dataSource = new BirthDataSource(this, patients);

            final Map map = new HashMap();

            // A status of "Discharged" gives the title " Birth Register {Discharged}".
            map.put("title", " Birth Register {" + forstatus + "}");

            final JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/BirthReport.rep"));

            //logo, or clinic name and address when there is no logo
            if (settings.getLogo() == null
                    || settings.getLogo().equals("N.A.")) {
                // The instance is obtained before the static name lookup, and its return value is
                // not used.
                ClinicHelper.getInstance();
                map.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
                String cin = "";
                // The CIN line is added only when the value is non-null and non-empty; a CIN of
                // X12 gives "CIN: X12", a newline, then the address.
                if (settings.getClinic().getCompany().getCin() != null && !settings.getClinic().getCompany().getCin().isEmpty()) {
                    cin = "CIN: " + settings.getClinic().getCompany().getCin() + "\n";
                }
                map.put("compaddress", cin + settings.getAddress());
            } else {
                // With a logo, the clinic_name and compaddress parameters are not put in the map.
                map.put("logo", settings.getLogo());
            }

            //Separator border
            map.put("Seprator", settings.getReportOptions().getSeparator());

            //filling the report
            final JasperPrint fillReport = JasperFillManager.fillReport(report, map, dataSource);

            //showing the filled report
            final ReportViewer viewer = new ReportViewer(settings.getWidth("V"), settings.getHeight("V"), fillReport);
            viewer.setTitle("Birth report");

            viewer.setVisible(true);

        } catch (Exception ex) {
            ex.printStackTrace();
            // The message is shown with no parent window after the stack trace goes to standard
            // error.
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
