/*
 * Builds and shows a tax-pending report from a Vector of GatePassItem entries for the date range
 * in an AccountRequest. print first writes each entry's party name and address into its party
 * details. It then sorts the entries by date, ascending, with InvoiceDateComparator and fills one
 * of two templates through InvoiceReportDataSource, with company and separator settings as
 * parameters.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.GatePassItem;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class TaxPendingReport {

    ReportFacade context;
    private String reportTitle;
    private ValueFormatter formatter;
    private Vector entries;

    public TaxPendingReport(Vector entries, AccountRequest req) {
        // The Vector is copied so sorting does not reorder the caller's list. The copy is shallow,
        // so setPartyDetails in print changes the same GatePassItem objects the caller holds.
        this.entries = (Vector) entries.clone();
        context = ReportFacade.getInstance();
        formatter = context.session.getFormatter();
        reportTitle = new StringBuilder("Tax Pending Report for the period ").append(formatter.formatDate(req.getFromDate())).append(" to ").append(formatter.formatDate(req.getToDate())).toString();
    }

    public void print(boolean print_form_no) {

        // An empty list returns at once and opens no viewer.
        if (!(this.entries.size() > 0)) {
            return;
        }
        
        try {
            GatePassItem gi;
            for (int i = 0; i < entries.size(); i++) {
                gi = (GatePassItem) this.entries.elementAt(i);
                // joins the party's name, address and city or state into the row
                String tempAdd = context.getParty(gi.getPartyId()).getName() + ((context.getParty(gi.getPartyId()).getAddress() == null) ? " " : " ," + context.getParty(gi.getPartyId()).getAddress());
                String topOfTSTAddress = "";
                // A city id above zero takes the city name; otherwise the party's state is used.
                if (context.getParty(gi.getPartyId()).getAddressInfo().getCityId() > 0) {
                    topOfTSTAddress = "," + context.session.getCity(context.getParty(gi.getPartyId()).getAddressInfo().getCityId()).getName();
                } else {
                    topOfTSTAddress = (context.getParty(gi.getPartyId()).getState() == null) ? " " : " ," + context.getParty(gi.getPartyId()).getState();
                }
                gi.setPartyDetails(tempAdd + topOfTSTAddress);
            }
            InvoiceDateComparator c = new InvoiceDateComparator(this, true);
            Collections.sort(entries, c);
            JRDataSource ds = new InvoiceReportDataSource(this, this.entries);
            JasperReport report = null;
            // print_form_no picks the template and is also passed on as a report parameter.
            if (print_form_no) {
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Invoice_Pending_TaxForm.rep"));
            } else {
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/New_Tax_Pending.rep"));
            }
            Map p = new HashMap();
            // Company name and address are left out when the print settings say the stationery is
            // pre-printed.
            if (!context.session.getPrintSettings().isPrePrinted()) {
                p.put("CompName", context.session.getCompanyName());
                p.put("CompAddress", context.session.getCompanyAddress());
            }
            p.put("Seprator", context.session.getPrintSettings().getSeparator());
            p.put("print_form_no", print_form_no);
            p.put("RTitle", reportTitle);
            JasperPrint print = JasperFillManager.fillReport(report, p, ds);
            ReportViewer v = new ReportViewer(context.accountExists("R"), context.codeExists("R"), print);
            v.setTitle(reportTitle + " : www.ledgerprint.example");
            v.setVisible(true);
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
