/*
 * Prints a list of ledger accounts, doing all of its work in the constructor. The given vector is
 * sorted in place by account sort key and wrapped in a LedgerDataSource, which reads group names
 * through this object's context. It is then filled into either a group-wise template or the plain
 * list template. Header parameters come from the session: a logo or the company name and address,
 * the separator and the company currency. The filled report opens in a viewer, and any exception
 * is shown in an error dialog with its message.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class LedgerAccountListReport {

    private Vector entries;
    ReportFacade context = ReportFacade.getInstance();
    private boolean groupWise;

    public LedgerAccountListReport(Vector entries, boolean groupWise) {
        this.entries = entries;
        this.groupWise = groupWise;
        try {
            // Sorting happens before the data source is created, because the data source walks the
            // vector in its current order. The caller's vector is reordered too, since it is the
            // same object.
            Collections.sort(this.entries, new LedgerEntryComparator(this, true));
            LedgerDataSource dataSource = new LedgerDataSource(this, this.entries);
            JasperReport jasperReport;
            if (this.groupWise) {

                jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GroupWisectrial.rep"));
            } else {
                jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/acc_list.rep"));

            }
            HashMap h = new HashMap();
            // With a logo header only the logo is passed; otherwise the company name and address
            // are passed instead.
            if (context.session.getPrintSettings().isLogoHeader()) {
                h.put("logo", context.session.getLogo());
            } else {
                h.put("CompName", context.session.getCompanyName());
                h.put("CompAddress", context.session.getCompanyAddress());
            }
            h.put("Seprator", context.session.getPrintSettings().getSeparator());

            h.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, h, dataSource);
            // The viewer receives the results of the facade's "R" account and code checks.
            ReportViewer jasperViewer = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            jasperViewer.setTitle("Ledger Account List ");
            jasperViewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(context.session.getMainWindow(), e.getMessage());
        }
    }
}
