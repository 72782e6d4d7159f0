/*
 * Builds and displays Jasper reports for the manufacturing account and for group-wise totals,
 * using company and settings data from the shared ReportFacade session. showManufacturingAccount
 * derives the as-on date and provisional flag from the optional AccountRequest, calls
 * fillManufacturingReport, and then shows the result under the title that fill has just set.
 * Failures are printed and reported to the user in an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.DebitCreditDataSource;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ManufacturingReport {

    private ReportFacade appContext = ReportFacade.getInstance();
    private String reportTitle;
    /**
     * Initialized from appContext, so it must stay declared after appContext because field
     * initializers run in declaration order.
     */
    private ValueFormatter formatter =  appContext.session.getAmountFormatter();
    private AccountRequest reportOptions;

    public ManufacturingReport(AccountRequest request) {

        this.reportOptions = request;
    }

    /**
     * Without a request, reports use a null as-on date and are never provisional.
     */
    public ManufacturingReport() {
    }

    public void showManufacturingAccount(Vector vc) {

        try {

            // Provisional only when the request's report type equals ProvMA; the title read below
            // depends on this call having run first.
            JasperPrint jrP = fillManufacturingReport(vc, reportOptions == null ? null : reportOptions.getAsOnDate(), false, (reportOptions != null && reportOptions.getReportType().equals("ProvMA")));

            if (jrP != null) {

                ReportViewer mp = new ReportViewer(appContext.accountExists("R"), appContext.codeExists("R"), jrP);
                mp.setTitle(reportTitle);
                mp.setVisible(true);
            }


        } catch (Exception ex) {

            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }

    }

    /**
     * Sets reportTitle as a side effect even when nothing is filled. Returns null for a null or
     * empty vector, showing a notice unless skipPopUp is set, and also returns null when filling
     * fails.
     */
    public JasperPrint fillManufacturingReport(Vector vc, Date pegDate, boolean skipPopUp, boolean prov) {


        JasperPrint jp = null;

        if (prov) {
            this.reportTitle = "Provisional Manufacturing Account as on : " + formatter.formatLongDate(pegDate);

        } else {
            this.reportTitle = "Manufacturing Account for the year ending : " + formatter.formatDate(appContext.session.getFinancialYear().getEndDate());
        }


        if ((vc != null) && vc.size() > 0) {


            try {


                com.as.report.TradingAccountDataSource vd = new com.as.report.TradingAccountDataSource(vc);
                JasperReport jr = new ReportLoader().loadReport("/com/as/report/objects/ProfitAndLoss.rep");

                HashMap h = new HashMap();

                // Logo and company name/address are alternatives: with the logo enabled, compname
                // and compaddress are not passed.
                if (this.appContext.session.getSettings().isLogoEnabled()) {
                    h.put("logo", appContext.session.getLogo());
                } else{

                    h.put("compname", appContext.session.getCompanyName());
                    h.put("compaddress", appContext.session.getCompanyAddress());
                }
                h.put("RTitle", this.reportTitle);

                h.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

                jp = JasperFillManager.fillReport(jr, h, vd);


            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showError(null, ex.getMessage());

            }

        } else if (!skipPopUp) {
            MessageDialogs.showMessageWithTitle(ReportFacade.getInstance().session.getMainFrame(), " No transaction found for \n Manufacturing Account", "Manufacturing Report");
        }

        return jp;
    }

    public void showGroupWiseTotal(Vector vc, String title) {

        try {

            DebitCreditDataSource vd = new DebitCreditDataSource(vc);
            JasperReport jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GroupWiseTotal.rep"));

            HashMap h = new HashMap();

            if (this.appContext.session.getSettings().isLogoEnabled()) {
                h.put("logo", appContext.session.getLogo());
            } else{

                h.put("compname", appContext.session.getCompanyName());
                h.put("compaddress", appContext.session.getCompanyAddress());
            }

            h.put("RTitle", title);
            // Unlike the ledger fill, Seprator is always passed here, as true or false.
            h.put("Seprator", appContext.session.getSettings().isSeparatorEnabled());

            h.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

            JasperPrint jp = JasperFillManager.fillReport(jr, h, vd);

            if (jp != null) {

                ReportViewer mp = new ReportViewer(appContext.accountExists("R"), appContext.codeExists("R"), jp);
                mp.setTitle(title);
                mp.setVisible(true);
            }


        } catch (Exception ex) {

            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }

    }
}
