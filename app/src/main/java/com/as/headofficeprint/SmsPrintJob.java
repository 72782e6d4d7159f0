/*
 * Loads the SMS report layout from the classpath, fills it with the reply's data rows and a fixed
 * "Title" parameter, and opens the result in a report viewer window. Any exception from loading,
 * filling or showing is caught and only its stack trace printed, so the caller is never told of a
 * failure.
 */
package com.as.headofficeprint;

import com.as.common.messages.ReportListMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Prints the head office SMS report: the reply's data rows, shown in the report viewer. Errors
 * are only printed.
 */
public final class SmsPrintJob {

    private final ReportListMessage reply;

    public SmsPrintJob(ReportListMessage reply) {
        this.reply = reply;
    }

    public void print() {
        try {
            JasperReport report = new ReportLoader().loadReport("/com/as/headofficeprint/objects/smsReport.rep");
            HashMap params = new HashMap();
            params.put("Title", "SMS Report");
            // Each element of reply.getData() becomes one report record read through its bean
            // getters; a null reply throws here and ends in the catch below.
            JasperPrint print = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(reply.getData()));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("SMS Report");
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
