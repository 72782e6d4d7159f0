/*
 * Collects up to four transaction messages of one working message, skipping nulls: principal,
 * transaction, last transaction and document. These fill the working report, titled "Working" and
 * headed by the company name and address from the client data cache. The constructor only stores
 * the message; print does the loading, filling and display each time it is called.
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
 * Prints the working of a banker entry (BankerHandler, action PRINT_WORKING): one row for each of
 * the principal, the transaction, the last transaction and the document the message carries.
 */
public final class WorkingPrint {

    private final WorkingMessage working;

    public WorkingPrint(WorkingMessage working) {
        this.working = working;
    }

    public final void print() {
        Vector<TransactionMessage> rows = new Vector<TransactionMessage>();
        // The order of this array sets the row order in the report. For example, with no last
        // transaction the report has three rows: principal, transaction, then document.
        for (TransactionMessage t : new TransactionMessage[] {working.getPrincipal(), working.getTransaction(),
                working.getLastTransaction(), working.getDocument()}) {
            if (t != null) {
                rows.add(t);
            }
        }
        try {
            BranchInfo company = ClientDataCache.getInstance().getCompanyInfo();
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/banker_working.rep");
            Map params = new HashMap();
            params.put("CompName", company.getName());
            params.put("CompAddress", company.getAddress());
            params.put("RTitle", "Working");
            // The bean data source exposes each TransactionMessage's properties to the report's
            // fields, so the rows use the same getters whatever their role.
            JasperPrint print = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(rows));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Working");
            viewer.setVisible(true);
        } catch (Exception e) {
            // Errors are printed and shown in a parentless message box, and print then returns
            // normally.
            e.printStackTrace();
            MessageDialogs.showMessage(null, e.getMessage());
        }
    }
}
