/*
 * Builds a Jasper parameter map and a list of label/value row maps from the cached company info,
 * fills the CompanyDetail report with them and opens the result in a viewer. The cache is taken
 * once, when the printer is made. addRow drops blank details, so the report lists only filled-in
 * ones. A JRException from loading or filling is shown as an error over the main frame instead of
 * being thrown.
 */
package com.as.client.asui.common;

import com.as.common.messages.BranchInfo;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Prints the logged-in company's details (SalesManSettingsDialog in "COMP_PRINT" mode): the
 * heading fields DocumentPrintHelper.addCompanyFields fills, the logo when asked, and one row per
 * detail (label, value) for /com/as/report/objects/CompanyDetail.rep.
 */
public class CompanyDetailPrinter {

    private final ClientDataCache app = ClientDataCache.getInstance();

    public final void print(boolean printLogo) {
        // The cache must hold company info here, because its getters are called below without a
        // null check.
        BranchInfo company = app.getCompanyInfo();
        HashMap params = new HashMap();
        DocumentPrintHelper.addCompanyFields(params);
        // Put after addCompanyFields, so these values replace any the helper stored under the same
        // keys.
        params.put("compname", app.getCompanyName());
        params.put("compaddress", app.getAddressText());
        if (printLogo) {
            params.put("logo", app.getWebsite());
        }
        List<Map<String, ?>> rows = new ArrayList<>();
        addRow(rows, "Name", company.getName());
        addRow(rows, "Address", company.getAddress());
        addRow(rows, "Telephone", company.getTelephone());
        addRow(rows, "Phone", company.getPhone());
        addRow(rows, "E-mail", company.getEmail());
        addRow(rows, "Website", company.getWebsite());
        // GSTIN and CIN rows are added only when tax details exist; without them both rows are
        // skipped.
        if (company.getTaxDetails() != null) {
            addRow(rows, "GSTIN", company.getTaxDetails().getGstNo());
            addRow(rows, "CIN", company.getTaxDetails().getCinNo());
        }
        try {
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/CompanyDetail.rep");
            // Each map in rows becomes one report record whose fields are read by the keys "label"
            // and "value".
            JasperPrint jp = JasperFillManager.fillReport(report, params, new JRMapCollectionDataSource(rows));
            ReportViewer viewer = new ReportViewer(true, false, jp);
            viewer.setTitle("Company Detail");
            viewer.setVisible(true);
        } catch (JRException ex) {
            MessageDialogs.showError(app.getFrame(), ex.getMessage());
        }
    }

    private static void addRow(List<Map<String, ?>> rows, String label, Object value) {
        // Null, empty and whitespace-only values give no row; a telephone of "  " leaves the
        // Telephone line out.
        if (value == null || value.toString().trim().isEmpty()) {
            return;
        }
        Map<String, Object> row = new HashMap<>();
        row.put("label", label);
        row.put("value", value.toString());
        rows.add(row);
    }
}
