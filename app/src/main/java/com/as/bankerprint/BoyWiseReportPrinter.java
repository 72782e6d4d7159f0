/*
 * Takes the document from each working message in rows and skips any that has none. Those
 * documents become the beans that fill the boy-wise report. The company name and address come from
 * the client data cache, and boyName is the report title. The filled report then opens in a viewer
 * window with the same title. All of this runs in the constructor, so creating an instance is what
 * prints.
 */
package com.as.bankerprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Prints the documents assigned to one collection boy (DropBoxReportPanel's boy-wise print): one
 * row for each selected working message's document, under the boy's name as title.
 */
public final class BoyWiseReportPrinter {

    public BoyWiseReportPrinter(Vector rows, String boyName) {
        Vector<TransactionMessage> lines = new Vector<TransactionMessage>();
        // Each element must be a WorkingMessage. Any other type throws ClassCastException here,
        // outside the try, so it goes to the caller.
        for (Object row : rows) {
            TransactionMessage document = ((WorkingMessage) row).getDocument();
            if (document != null) {
                lines.add(document);
            }
        }
        try {
            BranchInfo company = ClientDataCache.getInstance().getCompanyInfo();
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/banker_boy_wise.rep");
            Map params = new HashMap();
            params.put("CompName", company.getName());
            params.put("CompAddress", company.getAddress());
            params.put("RTitle", boyName);
            JasperPrint print = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(lines));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle(boyName);
            viewer.setVisible(true);
        } catch (Exception e) {
            // Any failure while loading, filling or showing is printed and shown in a message box
            // with no parent. Nothing from this block leaves the constructor.
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }
}
