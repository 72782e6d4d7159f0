/*
 * Sorts the given diagnosis records, wraps them in DailyPatientDataSource and fills the
 * Daily_Patient template with header parameters before opening a preview window. Any failure while
 * loading, filling or showing is printed and reported in an error dialog.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Previews the list of diagnoses for a day, sorted by date and then by id.
 */
public final class DailyPatientReport {

    private final ClientDataCache session;
    /**
     * Package-private so that DailyPatientDataSource can format each row's date through its parent
     * reference, which keeps the list's dates in this helper's format.
     */
    final ValueFormatter dateHelper;

    public DailyPatientReport() {
        session = ClientDataCache.getInstance();
        dateHelper = ClientDataCache.getInstance().getDateHelper();
    }

    public final void printDailyList(Vector diagAdmdate) {

        JasperPrint dailyPatientList = null;
        try {
            // Sorts the caller's vector in place, so the caller sees the new order.
            Collections.sort(diagAdmdate, new PatientDateComparator(this));
            JRDataSource dds = new DailyPatientDataSource(this, diagAdmdate);
            JasperReport dailyPatientRep;
            dailyPatientRep = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Daily_Patient.rep"));

            Map parameters = new HashMap();
            // A logo path other than "N.A." replaces the text header. When there is no such path,
            // the clinic name and address are sent instead.
            if (session.getLogoPath() != null && !session.getLogoPath().equals("N.A.")) {
                parameters.put("logo", session.getLogoPath());
            } else {
                parameters.put("clinic_name", ClinicHelper.getClinicName(null, 0L));

                String strCinNO = "";
                // A null or empty CIN leaves only the address. A set CIN adds a "CIN: " line above
                // the address.
                if (session.getCompanyInfo().getTaxInfo().getCin() != null && !session.getCompanyInfo().getTaxInfo().getCin().isEmpty()) {
                    strCinNO = "CIN: " + session.getCompanyInfo().getTaxInfo().getCin() + "\n";
                }
                parameters.put("compaddress", strCinNO + session.getAddress());
            }

            // Passed as the setting itself, unlike the negated value in DiagnoseDetailReport.
            parameters.put("Seprator", session.getCompanyInfo().getSettings().isSeparatorEnabled());

            // Filling pulls rows through next and getFieldValue on dds, so the sort above must
            // finish before this call.
            dailyPatientList = JasperFillManager.fillReport(dailyPatientRep, parameters, dds);
            ReportViewer preview = new ReportViewer(session.getViewerParent("V"), session.getViewerOption("V"), dailyPatientList);
            preview.setTitle("Print Daily Patient List");
            preview.setVisible(true);
        } catch (final Exception exception) {
            exception.printStackTrace();
            // A null parent is passed because this error comes before any viewer window exists.
            MessageDialogs.showError(null, exception.getMessage());
        }
    }
}
