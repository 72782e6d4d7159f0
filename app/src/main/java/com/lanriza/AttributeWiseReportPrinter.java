/*
 * Loads the attribute-wise consolidated report resource, fills it with company header parameters
 * and with rows drawn from AttributeWiseDataSource, and shows the result in a viewer. The data
 * source reads item names and the session formatter back through this printer.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.AttributeItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Shows the attribute-wise consolidated stock report.
 */
public final class AttributeWiseReportPrinter {

    /**
     * AttributeWiseDataSource reaches item lookups and the session formatter through this
     * package-visible field on its parent.
     */
    final ReportFacade context = ReportFacade.getInstance();

    public final void printAttributeWise(Vector<AttributeItem> attributeWiseItems) {
        try {
            JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Attribute_wise_Consolidate.rep"));
            HashMap param = new HashMap();
            param.put("compname", context.session.getCompanyName());
            param.put("compaddress", context.session.getCompanyAddress());
            param.put("title", "Attribute Wise Consolidate Report");
            param.put("curr", context.session.getCompany().getCurrency());
            // The parameter key keeps the "Seprator" spelling because the report reads it under
            // that name.
            param.put("Seprator", context.session.getSettings().getSeparator());

            // Each element of the vector becomes one report row, and the data source casts each
            // one to AttributeItem as it advances.
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, param, new AttributeWiseDataSource(this, attributeWiseItems));
            ReportViewer reportViewer = new ReportViewer(jasperPrint);
            reportViewer.setVisible(true);
            reportViewer.setTitle("Attribute Wise Consolidate Report");

        } catch (JRException ex) {
            // Only JRException becomes an error dialog titled after the report; any other
            // exception propagates to the caller.
            MessageDialogs.showError(null, ex.getMessage(), "Attribute Wise Consolidate Report");
        }
    }
}
