/*
 * Builds and shows a stock summary report from a Vector of InvoiceLine items. print sums the
 * items' total amounts and passes the sum, the title, a payment-info text and a balance as report
 * parameters. It fills the QuantityAmountPrint template through StockSummaryDataSource4, which
 * reads this object's formatter and context. Call setDetails and setTitle4 before print.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.InvoiceLine;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockSummaryReport2  {

    /**
     * Shared facade from ReportFacade.getInstance; StockSummaryDataSource4 also reads it for bill
     * summaries.
     */
    ReportFacade context = ReportFacade.getInstance();
    ValueFormatter formatter;
    private final Vector items;
    /**
     * Payment lines, which computeBalance reads as InvoiceLine amounts. Null until setDetails is
     * called.
     */
    private Vector details;
    private String title;

    public StockSummaryReport2(Vector items) {
        this.items = items;
        formatter = context.session.getFormatter();
    }

    public void setDetails(final Vector details) {
        this.details = details;
    }

    public void setTitle4(String s) {
        this.title = s;
    }

    public void print() {
        try {
            BigDecimal totalAmount = BigDecimal.ZERO;
            JRDataSource ds = new StockSummaryDataSource4(this, items);
            JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/QuantityAmountPrint.rep"));
            Map p = new HashMap();
            p.put("total", ValueFormatter.format(totalAmount));
            InvoiceLine item;
            // Null line totals are skipped. "total" is rewritten on every pass, so it ends as the
            // full sum; with no items it stays at zero.
            for (int c = 0; c < items.size(); c++) {
                item = (InvoiceLine) items.elementAt(c);
                if(item.getTotalAmount()!= null){
                   totalAmount = totalAmount.add(item.getTotalAmount());
                }
               p.put("total", ValueFormatter.format(totalAmount));               
            }

            p.put("title", title);
           
            p.put("payInfo",BillCalculator.getInstance().buildPaymentInfo(details, totalAmount, true));
            p.put("balance", computeBalance(totalAmount));

            JasperPrint print = JasperFillManager.fillReport(report, p, ds);
            ReportViewer v = new ReportViewer(context.accountExists("R"), context.codeExists("R"), print);
            v.setTitle("Stock Summary" + " : www.ledgerprint.example");
            v.setVisible(true);
        } catch (Exception ex) {
            System.out.println(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Returns, as text, the rounded invoice amount minus the rounded absolute sum of the detail
     * amounts. For example, an invoice of 1000 with details of 300 and 200 gives 1000 - 500 = 500.
     * Null or empty details give an empty string.
     */
    private String computeBalance(BigDecimal invoiceAmount) {
        if ((details != null) && (details.size() > 0)) {
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal balnce = BigDecimal.ZERO;

            for (int i = 0; i < details.size(); i++) {
                InvoiceLine mr = (InvoiceLine) details.elementAt(i);
                // paid takes this line's amount and then adds the running total, so balnce
                // accumulates the sum.
                paid = AdcNumberFormatter.getDefault().setAmount(mr.getAmount());
                paid = paid.add(balnce);
                balnce = paid;
            }
            balnce = ValueFormatter.roundedAmount(invoiceAmount).subtract(ValueFormatter.roundedAmount(balnce.abs()));
            return AdcNumberFormatter.getDefault().setAmount(balnce).toString();
        } else {
            return "";
        }
    }
}
