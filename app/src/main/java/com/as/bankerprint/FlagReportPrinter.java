/*
 * Takes the transaction from each working message in rows, skipping null ones, and fills the flag
 * report with them as beans. The company name and address come from the client data cache, and the
 * given title is used for both the report and its viewer window. Everything happens in the
 * constructor.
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
 * Prints the documents of one flag (ChequeCollectionReport's flag-wise print): one row for each
 * selected working message's transaction, under the flag's name as title.
 */
public final class FlagReportPrinter {

    public FlagReportPrinter(Vector rows, String title) {
        Vector<TransactionMessage> lines = new Vector<TransactionMessage>();
        for (Object row : rows) {
            // The cast assumes every row is a WorkingMessage. It sits before the try, so a wrong
            // element type reaches the caller instead of the message box.
            TransactionMessage t = ((WorkingMessage) row).getTransaction();
            if (t != null) {
                // If no row carries a transaction, the report is still filled and shown, only with
                // no detail rows.
                lines.add(t);
            }
        }
        try {
            BranchInfo company = ClientDataCache.getInstance().getCompanyInfo();
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/banker_flag.rep");
            Map params = new HashMap();
            params.put("CompName", company.getName());
            params.put("CompAddress", company.getAddress());
            params.put("RTitle", title);
            JasperPrint print = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(lines));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle(title);
            viewer.setVisible(true);
        } catch (Exception e) {
            // Errors from the cache, loader, fill or viewer are printed and then reported in a
            // parentless message box.
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }
}
