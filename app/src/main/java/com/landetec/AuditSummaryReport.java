/*
 * Builds and shows the audit summary report for one SlipCriteria: the constructor copies the rows,
 * date range and criteria, and printAuditSummary loads the report design, fills the header
 * parameters and title, wraps the rows in an AuditSummaryData source and opens a viewer. For the
 * voucher report types the entries' single-letter names are replaced with readable names before
 * the fill. Any failure is printed and shown in an error dialog.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.VoucherEntry;
import com.as.common.messages.SlipCriteria;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;

public final class AuditSummaryReport {
    private Vector rows;
    private ServiceLocator services;
    private Date toDate;
    private Date fromDate;
    private SlipCriteria criteria;

    public AuditSummaryReport(SlipCriteria sc) {
        services = ServiceLocator.getInstance();
        rows = sc.getRows();
        toDate = sc.getToDate();
        fromDate = sc.getFromDate();
        criteria = sc;
    }

    public final void printAuditSummary() {
        try {
            var temp = new Vector();

            var report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/audit_acc_total.rep"));

            var param = new HashMap();

            // With the logo setting on, only the logo is passed; otherwise the company name and
            // address take its place.
            if (services.store.getCompanyInfo().getSettings().isLogoEnabled()) {
                param.put("logo", services.store.getLogo());
            } else {
                param.put("CompName", services.store.getCompanyName());
                param.put("CompAddress", services.store.getCompanyAddress());
            }
            if (criteria.getReportType().trim().equals("AVS") || criteria.getReportType().trim().equals("AAS")) {
                param.put("title", "Voucher summary for the period " + AppHelper.formatDate(fromDate) + " to " + AppHelper.formatDate(toDate));
                for (int i = 0; i < rows.size(); i++) {
                    VoucherEntry vch = (VoucherEntry) rows.elementAt(i);
                    // Names are rewritten on the VoucherEntry objects themselves, so the
                    // criteria's rows keep the readable names after printing; a code not in this
                    // list, such as "X", is left unchanged.
                    if (vch.getName().equals("C"))
                        vch.setName("Contra");
                    else if (vch.getName().equals("I"))
                        vch.setName("Purchase");
                    else if (vch.getName().equals("J"))
                        vch.setName("Journal");
                    else if (vch.getName().equals("JI"))
                        vch.setName("Journal Invoice");
                    else if (vch.getName().equals("P"))
                        vch.setName("Payment");
                    else if (vch.getName().equals("R"))
                        vch.setName("Receipt");
                    else if (vch.getName().equals("S"))
                        vch.setName("Sale");
                    temp.add(vch);
                }
            } else {
                param.put("title", "Account summary for the period " + AppHelper.formatDate(fromDate) + " to " + AppHelper.formatDate(toDate));
                temp = null;
            }

            JRDataSource jds;
            // In the voucher branch temp holds the same entries as rows, so both branches feed the
            // same objects; only the title differs.
            if (temp != null) {
                jds = new AuditSummaryData(this, temp);
            } else {
                jds = new AuditSummaryData(this, rows);
            }
            var jasperPrint = JasperFillManager.fillReport(report, param, jds);
            // The viewer receives the view and edit permissions held for code "R".
            var jasperViewer = new ReportViewer(services.hasCode("R"), services.hasAlias("R"), jasperPrint);
            jasperViewer.setTitle("Audit Summary");
            jasperViewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
            return;
        }
    }

}
