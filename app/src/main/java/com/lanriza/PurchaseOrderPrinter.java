/*
 * Fills and shows two classpath report templates in a ReportViewer. One is a purchase order form
 * fed with FlagRecord rows through ModuleAmountDataSource; the other is an e-way bill order filled
 * from parameters only. Each method fetches the ReportFacade before use and shows an error dialog
 * on the main frame when filling raises a JRException.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.FlagRecord;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public final class PurchaseOrderPrinter {

    /**
     * Set on each print call rather than at construction, so it stays null until a print method
     * runs.
     */
    ReportFacade context = null;

    public final void printForm(HashMap param, Vector<FlagRecord> purchaseOrderRecords) {
        context = ReportFacade.getInstance();
        InputStream resFileName = this.getClass().getResourceAsStream("/com/as/lanriza/objects/PurchaseOrderForm.rep");
        try {
            JasperPrint jasperPrint = JasperFillManager.fillReport(resFileName, param, new ModuleAmountDataSource(this,purchaseOrderRecords));
            ReportViewer frm = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            frm.setTitle("Print Purchase Order Form");
            frm.setVisible(true);
            
        } catch (JRException ex) {
            MessageDialogs.showError(context.session.getMainFrame(), "Error in fill data");
        }
    }
    
    public final void printEwayBillOrder(HashMap param) {
        context = ReportFacade.getInstance();
        InputStream resFileName = this.getClass().getResourceAsStream("/com/as/lanriza/objects/EwayBillIntegrationOrder.rep");
        try {
            // No data source is given, so the template gets its values only from the parameter
            // map.
            JasperPrint jasperPrint = JasperFillManager.fillReport(resFileName, param);
            ReportViewer frm = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            frm.setTitle("Print Purchase Order Form");
            frm.setVisible(true);
            
        } catch (JRException ex) {
            MessageDialogs.showError(context.session.getMainFrame(), "Error in fill data");
        }
    }
}
