/*
 * Builds and shows JasperReports views of ledger account lists. createPrint wraps the entries in a
 * LedgerReportDataSource built with the same type number, gathers header parameters from the
 * session reached through the ReportFacade singleton, loads the layout resource that the type
 * selects and fills it. The show methods build a title, call createPrint and open the result in a
 * ReportViewer. showCityWiseReport takes its accounts from ReportCache and copies amount and
 * receipt date from the request's entries onto matching accounts. It then sorts them by city, maps
 * the request's message key to a layout type and clears the cache entry at the end.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ReportCache;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.RateEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class FinanceReportPrinter2 {
    /**
     * Set once in the constructor; LedgerReportDataSource also reads the session's formatter
     * through this field of its owner.
     */
    final ReportFacade context;

    public FinanceReportPrinter2() {
        context = ReportFacade.getInstance();
    }

    /**
     * Fills the report layout selected by the report type
     *
     * @param accountEntries
     * @param type
     * @return
     */
    public final JasperPrint createPrint(Vector accountEntries, int type, String title, Date date) {
        // Stays null when a JRException is caught, so callers may receive null.
        JasperPrint jasperprint = null;
        try {
            // The data source gets the same type as the layout switch below, because it formats
            // some fields by type, for example appending the note to the name for type 10.
            JRDataSource datasource = new LedgerReportDataSource(this, accountEntries, type);
            HashMap map = new HashMap();

            // The logo and the company name and address are exclusive, so the layout receives one
            // set or the other but never both.
            if (this.context.session.getReportSettings().isLogoEnabled()) {
                map.put("logo", this.context.session.getLogo());
            }
            else {
                map.put("compname", this.context.session.getCompanyName());
                map.put("compaddress", this.context.session.getCompanyAddress());
            }

            map.put("title", title);
            // The key "Seprator" is kept as spelled because it must match the parameter name
            // inside the layout.
            map.put("Seprator", this.context.session.getReportSettings().getSeparator());
            map.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

            // The date parameter is added only when a date is given; showTrialBalance and
            // showGroupComparison pass null and carry the date in the title instead.
            if (date != null) {
                map.put("date", date);
            }

            JasperReport rep = null;

            // Types 0, 1 and 3 share one layout; every case opens a classpath resource and parses
            // it with a fresh ReportLoader.
            switch (type) {
                case 0:
                case 1:
                case 3:
                    ReportLoader reportLoader = new ReportLoader();
                    InputStream in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/ctrial.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 2:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/GroupWisectrial.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 4:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/PrintWithConatacNumber.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 5:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/BalanceSheetAnnexure.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 6:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/CityWiseLastReceipt.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 7:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/CityWiseLastReceiptWithOutAmt.rep");
                    rep = reportLoader.readReport(in);
                    break;

                case 8:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/GroupWise_WithOpening.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 9:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/CityWiseLastDateReport.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 10:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/CityWiseLastReceiptOnlyName.rep");
                    rep = reportLoader.readReport(in);
                    break;
                case 11:
                    reportLoader = new ReportLoader();
                    in = this.getClass().getResourceAsStream("/com/as/lanriza/objects/GroupWiseWithoutContactDetails.rep");
                    rep = reportLoader.readReport(in);
                    break;
            }


            // During the fill, JasperReports calls next and getFieldValue on the data source once
            // per row.
            jasperprint = JasperFillManager.fillReport(rep, map, datasource);
        }
        catch (JRException ex) {
            // The dialog has no parent component, and the method then falls through to return
            // null.
            MessageDialogs.showError(null, ex.getMessage());
        }
        return jasperprint;
    }

    /**
     * show trial balance
     *
     * @param entries
     * @param type
     * @param date
     */
    public final void showTrialBalance(Vector entries, int type, Date date) {
        try {
            // The given date only appears in the title text; createPrint is called with a null
            // date, so no date parameter reaches the layout.
            String title = "Trial Balance of " + this.context.session.getCompany().getName() + " as on " + this.context.session.getFormatter().formatDate(date);
            JasperPrint jp = this.createPrint(entries, type, title, null);
            ReportViewer rv = new ReportViewer(jp);
            rv.setTitle("Trial Balance");
            rv.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * @param entries
     * @param type
     */
    public final void showTitledReport(Vector entries, int type, String title, String titleOfReport, Date date) {
        try {
            // Unlike the other show methods, this one forwards the date so that createPrint can
            // set it as a report parameter.
            JasperPrint jp = this.createPrint(entries, type, title, date);
            ReportViewer rv = new ReportViewer(jp);
            rv.setTitle(titleOfReport);
            rv.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * show group comparison balance
     *
     * @param entries
     * @param type
     */
    public final void showGroupComparison(Vector entries, int type) {
        try {

            String title;

            // Type 11 dates the title with the current day in full format, while every other type
            // uses the financial year's end date in short format.
            if (type == 11) {
                title = "Group Comparison Balance of " + this.context.session.getCompany().getName() + " as on " + this.context.session.getFormatter().formatDate(new Date());
            }
            else {
                title = "Group Comparison Balance of " + this.context.session.getCompany().getName() + " as on " + this.context.session.getFormatter().formatShortDate(this.context.session.getFinancialYear().getEndDate());
            }
            JasperPrint jp = this.createPrint(entries, type, title, null);
            ReportViewer rv = new ReportViewer(jp);
            rv.setTitle(title);
            rv.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * Prepares the cached city-wise account list for display and picks one of four layouts (6, 7,
     * 9 or 10) from the request's message key.
     */
    public final void showCityWiseReport(CityWiseReportRequest report) {
        Vector entries = report.getEntries();
        // The cached vector is changed in place by the removals, the field updates and the sort
        // below.
        Vector accnts = ReportCache.getInstance().get("CITY_WISE_REPORT");
        if (accnts != null) {
            // Drops any account named "Difference in opening balance" before merging, so it never
            // appears as a row.
            accnts.removeIf((Predicate<LedgerAccount>) acc -> {
                if (acc.getName() != null && acc.getName().equals("Difference in opening balance")) {
                    return true;
                }
                return false;
            });

            // For each account, all entries are scanned; each entry whose account id matches
            // overwrites the values, so the last matching entry wins. The amount is stored as
            // formatted text in oldName, which the data source reads back through parseAmount for
            // the "amt" field.
            accnts.forEach((Consumer<LedgerAccount>) account -> {
                entries.forEach(entry -> {
                    RateEntry be = (RateEntry) entry;
                    if (account.getId() == be.getAccountId()) {
                        BigDecimal amount = be.getAmount();
                        account.setOldName(AdcNumberFormatter.getDefault().setAmount(amount).toString());
                        account.setReceiptDate(be.getReceiptDate());
                    }
                });
            });

        }

        // The sort sits outside the null check, so an empty cache entry is replaced by an empty
        // list first and the report is shown without rows.
        if (accnts == null) {
            accnts = new Vector();
        }
        // Rows are ordered by city using the session formatter's text comparison.
        Collections.sort(accnts, (o1, o2) -> {
            LedgerAccount first = (LedgerAccount) o1;
            LedgerAccount second = (LedgerAccount) o2;
            return this.context.session.getFormatter().compareText(first.getCity(), second.getCity());
        });


        // "WithOutAmt" selects type 7 and "DateWise" selects type 9. "OnlyLedMobile" selects type
        // 10, and a null or any other key falls back to type 6.
        if (report.getMsg_key() != null && report.getMsg_key().equals("WithOutAmt")) {

            showTitledReport(accnts, 7, "City Wise Last Receipt With Out Amt Report", "City Wise Last Receipt With Out Amt Report", null);

        } else if (report.getMsg_key() != null && report.getMsg_key().equals("DateWise")) {

            showTitledReport(accnts, 9, "City Wise Last Date Report", "City Wise Last Date Report", null);

        } else if (report.getMsg_key() != null && report.getMsg_key().equals("OnlyLedMobile")) {

            // This variant also drops "Opening Stock" and clears oldName on every account, so the
            // "amt" field is parsed from null.
            accnts.removeIf((Predicate<LedgerAccount>) acc -> {
                if (acc.getName() != null && acc.getName().equals("Opening Stock")) {
                    return true;
                }
                return false;
            });

            accnts.stream().forEach(account -> {
                ((LedgerAccount) account).setOldName(null);
            });

            showTitledReport(accnts, 10, "City Wise Last Receipt Report", "City Wise Last Receipt Report", null);
        } else {

            showTitledReport(accnts, 6, "City Wise Last Receipt Report", "City Wise Last Receipt Report", null);
        }

        // Runs after whichever report was shown; the show methods catch their own exceptions, so
        // the entry is removed even when display fails.
        ReportCache.getInstance().remove("CITY_WISE_REPORT");
    }
}
