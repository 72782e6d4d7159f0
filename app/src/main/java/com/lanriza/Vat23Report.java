/*
 * Prepares and shows the VAT 23 form. print copies each input VatReturnRow into a new row and
 * looks up the customer as a party by trimmed name, taking that party's state and VAT registration
 * number. For customers without a registration number, it moves all amounts into the
 * other-than-taxable-person column. The new rows fill the form_vat23 template through
 * Vat23DataSource, with company details, the period from setPeriod and the title from setTitle, so
 * both setters should run before print.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.VatReturnRow;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class Vat23Report {

    private Vector rows;
    private String reportTitle;
    private ValueFormatter formatter;
    private ReportFacade context;
    private String period;

    public Vat23Report(Vector rows) {
        this.rows = rows;
        context = ReportFacade.getInstance();

        formatter = context.session.getFormatter();
    }

    public void print() {

        // Holds the reworked rows, so the caller's Vector and its row objects stay unchanged.
        Vector myRows = new Vector();

        for (int a = 0; a < rows.size(); a++) {
            VatReturnRow orignal = (VatReturnRow) rows.elementAt(a);
            VatReturnRow altered = new VatReturnRow();

            altered.setCustomerName(orignal.getCustomerName());

            // Each row needs a customer name and a matching party with tax details. This loop runs
            // outside the try, so a failed lookup goes to the caller instead of the error dialog.
            LedgerAccount act = context.getPartyByName(orignal.getCustomerName().trim());

            altered.setCustomerState(act.getState());

            // A null or blank registration number marks an unregistered customer. Its tax-free,
            // exempted, taxable and Form H amounts become zero, and their sum goes to
            // other-than-taxable-person; for example, 100, 50, 200 and 0 give 350 there. The
            // original row's own other-than-taxable value is not used in this case.
            if (act.getTaxDetails().getVatRegNo() == null
                    || act.getTaxDetails().getVatRegNo().trim().length() <= 0) {
                altered.setVatRegNo("");
                altered.setTaxFree(
                        AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
                altered.setExempted(
                        AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
                altered.setTaxable(
                        AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));

                altered.setAgainstFormH(
                        AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
                altered.setOtherThanTaxablePerson(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getTaxFree().add(orignal.getExempted().add(orignal.getTaxable().add(orignal.getAgainstFormH())))));


            } else {
                // Registered customers keep every amount column from the original row.
                altered.setVatRegNo(act.getTaxDetails().getVatRegNo());
                altered.setTaxFree(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getTaxFree()));
                altered.setExempted(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getExempted()));
                altered.setTaxable(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getTaxable()));

                altered.setAgainstFormH(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getAgainstFormH()));
                altered.setOtherThanTaxablePerson(
                        AdcNumberFormatter.getDefault().setAmount(orignal.getOtherThanTaxablePerson()));
            }

            // Rate and tax amount are copied for both kinds of customer.
            altered.setTaxRate(
                    AdcNumberFormatter.getDefault().setAmount(orignal.getTaxRate()));
            altered.setTaxAmount(
                    AdcNumberFormatter.getDefault().setAmount(orignal.getTaxAmount()));

            myRows.add(altered);
        }

        // Any failure while loading, filling or showing the report is printed and shown to the
        // user; no viewer opens.
        try {
            JRDataSource ds = new Vat23DataSource(this, myRows);
            JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat23.rep"));
            Map p = new HashMap();
            p.put("comp_name", context.session.getCompany().getName());
            p.put("address", context.session.getCompany().getAddress());
            p.put("vat_reg_no", context.session.getCompany().getTaxDetails().getVatRegNo());
            p.put("state", context.session.getCompany().getState());
            p.put("city", context.session.getCompany().getCity());
            // Null if setPeriod was not called before print.
            p.put("tax_period", period);
            p.put("print_date", context.session.getFormatter().formatPrintDate((Date) null));
            JasperPrint print = JasperFillManager.fillReport(report, p, ds);
            ReportViewer v = new ReportViewer(context.accountExists("R"), context.codeExists("R"), print);
            v.setTitle(reportTitle + " : www.ledgerprint.example");
            v.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            com.as.client.asui.common.MessageDialogs.showError(null, "Could not build the report: " + ex.getMessage(), "Report");
        }
    }

    public void setPeriod(String s) {
        this.period = s;
    }

    public void setTitle(String s) {
        this.reportTitle = s;
    }
}
