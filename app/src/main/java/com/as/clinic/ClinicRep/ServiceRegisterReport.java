/*
 * Builds and shows the service register. It keeps entries with a positive patient id, tags each
 * with its service group, sorts them by group, and fills the Service_Register report through a
 * ServiceRegisterDataSource. The title includes forstatus, forIpd is passed to the report as a
 * parameter, and the report options decide whether each group starts a new page. Any exception is
 * printed and shown in an error dialog.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.ClinicEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * This class build and prints ServiceRegister report
 */
public final class ServiceRegisterReport {

    private ClientDataCache settings;

    ValueFormatter helper;

    /**
     * Set to true by each print call, so the viewer title is then "Service_Register report".
     */
    boolean isServiceRegister = false;

    /**
     * Rebuilt on every print call and handed to the data source.
     */
    Vector patients;

    public ServiceRegisterReport() {

        settings = ClientDataCache.getInstance();
        helper = ClientDataCache.getInstance().getDateHelper();
    }


    /**
     * This method prints ServiceRegister report.
     *
     * @param Conslist
     * @param fromOPD
     * @param forIpd
     */
    public final void printServiceRegister(Vector Conslist, boolean fromOPD, String forstatus, boolean forIpd) {

        isServiceRegister = true;

        List<ClinicEntry> appsList;

        try {

            appsList = new ArrayList<ClinicEntry>();

            /* (re)create  vector  */
            patients = new Vector();

            /* only entries with a patient, tagged with their service group */
            for (int i = 0; i < Conslist.size(); i++) {

                final ClinicEntry idx = (ClinicEntry) Conslist.elementAt(i);

                // Entries with a patient id of zero or less are left out.
                if (idx.getPatientId() > 0) {
                    // The group is written onto the caller's own entry objects, not onto copies.
                    idx.setGroup(AddressFormatter.getInstance().getServiceGroup(idx.getServiceIds(), null));
                    patients.add(idx);
                }

            }

            //sorting by group
            Collections.sort(patients, new PatientNameComparator(this));

            // The data source receives the list already sorted by group.
            final ServiceRegisterDataSource dataSource = new ServiceRegisterDataSource(this, patients);

            final Map map = new HashMap();

            // Taken from the forIpd argument.
            map.put("forIpd", forIpd);

            //report title
            map.put("title", " Service Register {" + forstatus + "}");

            // Only the first group's page break is set; a definition with no groups throws
            // ArrayIndexOutOfBoundsException, which the catch reports.
            final JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Service_Register.rep"));
            report.getGroups()[0].setStartNewPage(settings.getReportOptions().isNewPagePerGroup());

            //logo, or clinic name and address when there is no logo
            if (settings.getLogo() == null
                    || settings.getLogo().equals("N.A.")) {
                ClinicHelper.getInstance();
                map.put("clinic_name", ClinicHelper.getClinicName(null, 0L));
                String cin = "";
                if (settings.getClinic().getCompany().getCin() != null && !settings.getClinic().getCompany().getCin().isEmpty()) {
                    cin = "CIN: " + settings.getClinic().getCompany().getCin() + "\n";
                }
                map.put("compaddress", cin + settings.getAddress());
            } else {
                map.put("logo", settings.getLogo());
            }

            // The separator comes from the client's report options, as in the other registers.
            map.put("Seprator", settings.getReportOptions().getSeparator());

            //filling the report
            final JasperPrint fillReport = JasperFillManager.fillReport(report, map, dataSource);

            //showing the filled report
            final ReportViewer viewer = new ReportViewer(settings.getWidth("V"), settings.getHeight("V"), fillReport);
            if (isServiceRegister) {
                viewer.setTitle("Service_Register report");
            } else {
                viewer.setTitle("IPD report");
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
