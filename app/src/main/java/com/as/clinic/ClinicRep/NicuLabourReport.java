/*
 * Builds and shows the NICU or labour register. It copies the given admissions into a new vector
 * and wraps them in a NicuLabourDataSource. It then chooses the title and report definition by
 * isNicu, fills the report and opens it in a ReportViewer. The isNicu field is stored before
 * filling because the data source reads it through this object during the fill. Any exception is
 * printed and shown in an error dialog.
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
 * This class build and prints Labour/Nicu Report document.
 */
public final class NicuLabourReport {

    private ClientDataCache settings;

    private ValueFormatter helper;

    /**
     * Read by NicuLabourDataSource; it starts as true and is replaced by each print call.
     */
    boolean isNicu = true;

    public NicuLabourReport() {

        settings = ClientDataCache.getInstance();
        helper = ClientDataCache.getInstance().getDateHelper();
    }

    /**
     * This method prints Labor/Nicu report.
     *
     * @param Conslist
     * @param isNicu
     */
    public final void printNicuLabour(Vector Conslist, boolean isNicu) {

        List<Admission> appsList;

        // Must be set before fillReport, since the data source asks this object for the flag while
        // filling.
        this.isNicu = isNicu;

        try {
            appsList = new ArrayList<Admission>();

            final Vector<Admission> patients = new Vector<>();

            /* copy all admissions */
            for (int i = 0; i < Conslist.size(); i++) {

                // Each element is cast to Admission; any other type throws ClassCastException,
                // which the catch below reports.
                final Admission idx = (Admission) Conslist.elementAt(i);

                patients.add(idx);

            }
            
            final NicuLabourDataSource dataSource = new NicuLabourDataSource(this, patients);

            final Map map = new HashMap();

            final JasperReport report;

            // The flag also chooses which report definition is loaded from the classpath.
            if (isNicu) {
                map.put("title", " NICU Register");
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/NICUReport.rep"));
            } else {
                map.put("title", " Labour Register");
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Labour_Report.rep"));
            }

            //logo, or clinic name and address when there is no logo
            if (settings.getLogo() == null
                    || settings.getLogo().equals("N.A.")) {
                ClinicHelper.getInstance();
                map.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
                String cin = "";
                // The CIN line is added in front of the address only when the company has a
                // non-empty CIN.
                if (settings.getClinic().getCompany().getCin() != null && !settings.getClinic().getCompany().getCin().isEmpty()) {
                    cin = "CIN: " + settings.getClinic().getCompany().getCin() + "\n";
                }
                map.put("compaddress", cin + settings.getAddress());
            } else {
                map.put("logo", settings.getLogo());
            }

            // The separator comes from the client's report options.
            map.put("Seprator", settings.getReportOptions().getSeparator());

            //filling the report
            final JasperPrint fillReport = JasperFillManager.fillReport(report, map, dataSource);

            //showing the filled report
            final ReportViewer viewer = new ReportViewer(settings.getWidth("V"), settings.getHeight("V"), fillReport);
            // The window title follows the same flag as the report title.
            if (isNicu) {
                viewer.setTitle("NICU_Register report");
            } else {
                viewer.setTitle("Labour report");
            }
            viewer.setVisible(true);

        } catch (Exception ex) {
            // Failures in loading, filling or showing the report all end here and show the
            // exception message.
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }

}
