/*
 * Shows the department summary for items passed to the constructor. printSummary wraps them in a
 * SummaryDataSource that also gets this printer, loads the template, fills it with a fixed title
 * and column captions, and opens a viewer. print() only forwards to printSummary.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Shows the group by department summary for items that were already collected. Errors are
 * printed and shown in a dialog.
 */
public final class SummaryPrinter {
    ServiceLocator app=null;
    private ValueFormatter formatter;
    /**
     * Held from construction until printSummary, so printing again reuses the same Vector.
     */
    private Vector items;
    public SummaryPrinter(Vector items) {
        this.items=items;
        app=ServiceLocator.getInstance();
        // The formatter is the menu state of the store reached through the service locator.
        formatter=app.store.getMenuState();
    }
    public final void printSummary(){
        try{
                    SummaryDataSource ds=new SummaryDataSource(this,items);
                    final JasperReport report=new ReportLoader().readReport(SummaryPrinter.class.getResourceAsStream("/com/as/landetec/objects/printSummary.rep"));
                    final HashMap params=new HashMap();
                    params.put("Title","Print Group Department Summary of Batch Report");
                    params.put("Stockist","Item Group");
                    params.put("Item","Department");
                    final JasperPrint print=JasperFillManager.fillReport(report,params,ds);
                    // The viewer is built with the service locator's answers for code "R" and
                    // alias "R" as well as the filled print.
                    ReportViewer viewer=new ReportViewer(app.hasCode("R"),app.hasAlias("R"),print);
                    viewer.setTitle("Print Group Department Summary for Batch Report : www.vendor-site.example");
                    viewer.setVisible(true);
        }catch(Exception e){
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /** 005 BatchMaterialReport's name of printSummary. */
    public final void print() {
        printSummary();
    }
}
