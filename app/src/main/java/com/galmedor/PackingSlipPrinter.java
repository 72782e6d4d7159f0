/*
 * Builds and shows a packing slip for one sale bill: the bill's items feed a
 * PackingSlipDataSource, company and invoice details go in as report parameters, and the loaded
 * template is filled and opened in a viewer. The data field is package-visible because the data
 * source reads it through its printer reference.
 */
package com.galmedor;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.SaleBill;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class PackingSlipPrinter
{

    private SaleBill invoice;
    GalmeDorData data = GalmeDorData.getInstance();
    private ValueFormatter formatter;

    public PackingSlipPrinter(SaleBill invoice)
    {
        this.invoice = invoice;
        // Date parameters are formatted with the cache's menu state formatter.
        formatter = data.client.getMenuState();
    }

    public final void print()
    {
        try
        {
            PackingSlipDataSource source;
            source = new PackingSlipDataSource(this, invoice.getItems());
            Map para;
            para = new HashMap();
            para.put("compname", data.client.getCompanyName());
            // The address goes under its own key so the company name stays under "compname".
            para.put("compaddress", data.client.getCompanyAddress());
            // Concatenating with an empty string passes the invoice number to the report as text.
            para.put("invoice_no", invoice.getInvoiceNo() + "");
            para.put("date", formatter.formatDate(invoice.getDate()));
            ReportLoader creator;
            creator = new ReportLoader();
            JasperReport report;
            final String path = "/com/as/report/objects/HotelPackingSlip.rep";
            report = creator.loadReport(path);
            JasperPrint printer;
            printer = JasperFillManager.fillReport(report, para, source);
            ReportViewer viewer;
            viewer = new ReportViewer(printer);
            viewer.setTitle("Personal Detail");
            viewer.setVisible(true);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
