/*
 * Prints the death register. It copies the given admissions into a new vector and hands that
 * vector, with this object, to RecordDataSource. It then fills the Death_Report definition with a
 * title, header and separator parameters and shows the result in a viewer sized from the settings.
 * Any exception while loading, filling or showing is printed and reported in an error dialog, and
 * the method returns nothing.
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
 * Builds and prints the death register report.
 */
public final class DeathRegisterReport {

    /**
     * Session settings supply the logo, clinic, CIN, address, separator and viewer size.
     */
    private ClientDataCache settings;

    /**
     * Not read anywhere in this class; being package-private, it can be reached by other classes
     * in the package.
     */
    ValueFormatter helper;

    public DeathRegisterReport() {

        // Both fields are captured once here and reused by every print call on this object.
        settings = ClientDataCache.getInstance();
        helper = ClientDataCache.getInstance().getDateHelper();
    }

    /**
     * This method prints Death report.
     *
     * @param Conslist
     * @param forstatus
     */
    public final void printDeathRegister(Vector Conslist, String forstatus) {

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
            // Rows are the admissions in the order given.
            final RecordDataSource dataSource = new RecordDataSource(this, patients);

            // The keys are the report's parameter names, so they must match the definition's
            // spelling, including "Seprator".
            final Map map = new HashMap();

            // A status of "Expired" gives the title " Death Register {Expired}".
            map.put("title", " Death Register {" + forstatus + "}");

            // Read from the classpath on every print, not cached.
            final JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Death_Report.rep"));

            //logo, or clinic name and address when there is no logo
            if (settings.getLogo() == null
                    || settings.getLogo().equals("N.A.")) {
                ClinicHelper.getInstance();
                map.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
                String cin = "";
                // The CIN line is added only when the value is non-null and non-empty; otherwise
                // compaddress is just the address.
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
            viewer.setTitle("Death report");

            viewer.setVisible(true);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Shown with no parent window, after the stack trace has been printed.
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
