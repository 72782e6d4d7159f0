/*
 * Prepares and shows the VAT 24 form from a Vector of VatReturnRow objects. print builds a new row
 * for each input row, taking the state and VAT registration number of the party found by the
 * trimmed customer name. For a party without a registration number, it zeroes the four category
 * amounts and moves their sum into the other-than-taxable-person column. The rows fill the
 * form_vat24 template through Vat24DataSource, with company details from the session, the period
 * from setPeriod and the title from setTitle, so both setters should run before print.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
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

public final class Vat24Report {

    private Vector rows;
    private String reportTitle;
    private ValueFormatter formatter;
    private ReportFacade context;
    private String period;

    public Vat24Report(Vector rows) {
        this.rows = rows;
        context = ReportFacade.getInstance();

        formatter = context.session.getFormatter();
    }

    public void print() {

        // New rows are collected here, so the caller's Vector and its row objects are left
        // unchanged.
        Vector myRows = new Vector();

        for (int a = 0; a < rows.size(); a++) {
            VatReturnRow orignal = (VatReturnRow) rows.elementAt(a);
            VatReturnRow altered = new VatReturnRow();

            altered.setCustomerName(orignal.getCustomerName());
            // Needs a non-null customer name matched to a party with tax details. This loop is
            // outside the try, so a failure here goes to the caller without the error dialog.
            LedgerAccount act = context.getPartyByName(orignal.getCustomerName().trim());
            altered.setCustomerState(act.getState());


            // A blank number counts the same as null. For example, tax-free 40, exempted 10,
            // taxable 500 and Form H 50 become zeros, and 600 goes under other-than-taxable-person
            // in place of the original row's own value.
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
                // With a registration number, every amount column is copied through setAmount and
                // otherwise left unchanged.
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

            // Rate and tax amount are carried over whichever branch ran.
            altered.setTaxRate(
                    AdcNumberFormatter.getDefault().setAmount(orignal.getTaxRate()));
            altered.setTaxAmount(
                    AdcNumberFormatter.getDefault().setAmount(orignal.getTaxAmount()));

            myRows.add(altered);
        }

        // Errors are printed to the console and shown to the user, and the viewer is not shown.
        try {
            JRDataSource ds = new Vat24DataSource(this, myRows);
            JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat24.rep"));
            Map p = new HashMap();
            p.put("comp_name", context.session.getCompany().getName());
            p.put("address", context.session.getCompany().getAddress());
            p.put("vat_reg_no", context.session.getCompany().getTaxDetails().getVatRegNo());
            p.put("state", context.session.getCompany().getState());
            p.put("city", context.session.getCompany().getCity());
            // Null unless setPeriod was called first.
            p.put("tax_period", period);
            p.put("print_date", context.session.getFormatter().formatPrintDate((Date) null));
            JasperPrint print = JasperFillManager.fillReport(report, p, ds);
            ReportViewer v = new ReportViewer(context.accountExists("R"), context.codeExists("R"),print);
            v.setTitle(reportTitle + " : www.ledgerprint.example");
            v.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(null, "Could not build the report: " + ex.getMessage(), "Report");
        }
    }

    public void setPeriod(String s) {
        this.period = s;
    }

    public void setTitle(String s) {
        this.reportTitle = s;
    }
}
