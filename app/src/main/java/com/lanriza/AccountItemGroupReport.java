/*
 * Prepares and displays the account-wise item-group value report. The constructor takes the lines
 * from a ReportRequest, regroups spare and lubricant items for some report types, and sets the
 * title. printSummary then fills the descvalueSummaryReport template with an
 * AccountItemGroupDataSource over those lines and opens it in a ReportViewer. The data source
 * reads context back from this object, and a ReportResponse can be turned into a request and shown
 * through show().
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.InvoiceLine;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ReportRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class AccountItemGroupReport {

    /**
     * Shared facade used here and by AccountItemGroupDataSource to resolve account and item names.
     */
    ReportFacade context = ReportFacade.getInstance();
    private Vector<InvoiceLine> accountItems;
    private String title;
    private ValueFormatter formatter;
    private ReportRequest options;

    public AccountItemGroupReport(ReportRequest options) {
        formatter = context.session.getFormatter();
        this.options = options;
        // Only "SaleValueSingleTax" and "Client_Account_Summary" get spare and lubricant
        // regrouping; "PurValueSingleTax" keeps its lines as sent but still gets the title below.
        if (this.options != null && this.options.getReportType() != null && (this.options.getReportType().trim().equals("SaleValueSingleTax") || this.options.getReportType().trim().equals("Client_Account_Summary"))) {
            accountItems = markSpareGroups(options.getLines());
        } else {
            accountItems = options.getLines();
        }

        // For any other report type the title stays null, so the template's title parameter is
        // null.
        if (this.options != null && this.options.getReportType() != null && (this.options.getReportType().trim().equals("SaleValueSingleTax") || this.options.getReportType().trim().equals("Client_Account_Summary") || this.options.getReportType().trim().equals("PurValueSingleTax"))) {
            this.title = "Accountwise Item Group Value for the period "
                    + formatter.dateToString(this.options.getFromDate())
                    + " to " + formatter.dateToString(this.options.getToDate());
        }

    }

    /**
     * Rewrites item ids in place so the report groups by account group, and only for a company
     * whose head-office id is above zero. A line whose primary item name, upper-cased, starts with
     * "SPARE" or "SPL MHI" gets the SPARES group id; otherwise a name starting with "LUB" gets the
     * LUB group id. For example, "Spare Filter" becomes "SPARE FILTER" and matches. A group not
     * found in the cache turns off its rule, and the same Vector is returned, so the caller's
     * lines change too.
     */
    private Vector markSpareGroups(Vector<InvoiceLine> items) {
        if (context.session.getCompany().getHo_id() > 0) {
            ClientDataCache.getInstance();
            AccountGroup accountGroup = ClientDataCache.getInstance().findAccountGroupByCode("SPARES");
            ClientDataCache.getInstance();
            AccountGroup lubAccountGroup = ClientDataCache.getInstance().findAccountGroupByCode("LUB");
            for (InvoiceLine item : items) {
                if (accountGroup != null && (context.getPrimaryItem(item.getItemId()).getName().toUpperCase().startsWith("SPARE") || context.getPrimaryItem(item.getItemId()).getName().toUpperCase().startsWith("SPL MHI"))) {
                    item.setItemId(accountGroup.getId());
                } else if (lubAccountGroup != null && context.getPrimaryItem(item.getItemId()).getName().toUpperCase().startsWith("LUB")) {
                    item.setItemId(lubAccountGroup.getId());
                }
            }
        }
        return items;
    }

    /** 004 AppContext hands the server's reply itself (report type, period, rows = the lines). */
    public AccountItemGroupReport(com.as.common.messages.ReportResponse reply) {
        this(ValueSummaryReport.toRequest(reply));
    }

    /** 004 AppContext's name for printSummary. */
    public final void show() {
        printSummary();
    }

    /**
     * Every failure, including loading the report resource, is caught, logged and reported to the
     * user in an error dialog.
     */
    public final void printSummary() {
        JasperPrint jasperPrint = null;
        try {
            AccountItemGroupDataSource ds = new AccountItemGroupDataSource(this, accountItems);
            JasperReport chartReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/descvalueSummaryReport.rep"));
            // Parameters carry the company name and address, the title, and the headings for the
            // account, description and item-group columns that the data source fills.
            HashMap parameterMap = new HashMap();
            parameterMap.put("CompName", context.session.getCompanyName());
            parameterMap.put("CompAddress", context.session.getCompanyAddress());
            parameterMap.put("title", title);
            parameterMap.put("xValName", "Account");
            parameterMap.put("xValDesc", "Description");
            parameterMap.put("yValName", "Item Group");
            jasperPrint = JasperFillManager.fillReport(chartReport, parameterMap, ds);
            ReportViewer reportViewer = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            // The window title is set only for the same three report types that receive a report
            // title.
            if (options != null && options.getReportType() != null && (options.getReportType().trim().equals("SaleValueSingleTax") || options.getReportType().trim().equals("Client_Account_Summary") || options.getReportType().trim().equals("PurValueSingleTax"))) {
                reportViewer.setTitle("Accountwise Item Group Summary : www.ledgerapp.example");
            }
            reportViewer.setVisible(true);

        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(null, "The report could not be shown: " + ex.getMessage());
        }
    }
}
