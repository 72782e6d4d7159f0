/*
 * Prints the delivery challan: printChallan wraps the records in a DeliveryChallanData source,
 * passes company name, address, report name and an item-wise flag as parameters, fills the bundled
 * challan design and opens a viewer. Both print overloads forward to printChallan.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;

public final class DeliveryChallanReport {
    final ServiceLocator services = ServiceLocator.getInstance();

    public final void printChallan(int mode, Vector records) {
        try {
            var dataSource= new DeliveryChallanData(this, records);
            var params = new HashMap<String, Object>();
            params.put("CompAddress", services.store.getCompanyAddress());
            params.put("CompName", services.store.getCompanyInfo().getName());
            // Only mode 3 turns item-wise off; print(Vector) passes 0, so it always prints
            // item-wise.
            params.put("itemwise", mode != 3);
            params.put("ReportName", "Delivery Challan");
            var loader = new ReportLoader();
            var url = getClass().getResourceAsStream("/com/as/landetec/objects/cons_delivery_challan.rep");
            var report = loader.readReport(url);
            var jasperPrint = JasperFillManager.fillReport(report, params,dataSource);
            var jasperViewer = new ReportViewer(jasperPrint);

            jasperViewer.setTitle("Delivery Challan");
            jasperViewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * Neither argument is stored, so this instance behaves like one from the no-argument
     * constructor.
     */
    public DeliveryChallanReport(ReportContext ctx, String db) {
    }

    /** 005 BatchMaterialReport's name of printChallan. */
    public final void print(int mode, Vector records) {
        printChallan(mode, records);
    }

    /** The challan of selected batches (005 BatchRegisterPanel). */
    public DeliveryChallanReport() {
    }

    /** Prints the challan of these batches (mode 0). */
    public final void print(Vector records) {
        printChallan(0, records);
    }
}
