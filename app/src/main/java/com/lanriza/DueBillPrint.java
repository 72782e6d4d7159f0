/*
 * Builds one combined Jasper print of demand statements and opens it in the report viewer, all
 * from the constructor. For each bill line that has charge details, print fills the slip template
 * with the header values from buildParams and a LineDataSource over those details. It then appends
 * the resulting pages to the first filled print. Failures are printed and reported with a fixed
 * error dialog.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.BillLine;
import com.as.common.PrintLine;
import com.as.common.messages.ChargeItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints the society's due bills: one demand statement (the society slip template) per
 * apartment total line, listing its charge lines; all work, including opening the viewer,
 * happens in the constructor.
 */
public final class DueBillPrint
{
    /**
     * Shared facade whose context supplies company details, print settings and the main frame.
     */
    private final ReportFacade session;
    private final ValueFormatter common;

    /**
     * Elements of printRows are cast to BillLine; the viewer opens before the constructor returns.
     */
    public DueBillPrint(Vector printRows)
    {
        session = ReportFacade.getInstance();
        common = session.context.getAmountFormatter();
        print(printRows);
    }

    private void print(Vector printRows)
    {
        try
        {
            // The template is read once and reused for every statement fill.
            JasperReport js = new ReportLoader().readReport(getClass().
                    getResourceAsStream("/com/as/lanriza/objects/soc_Slip_invoice.rep"));
            JasperPrint jp = null;
            for (int i = 0; i < printRows.size(); i++)
            {
                BillLine line = (BillLine) printRows.elementAt(i);
                // Lines with null or empty details are skipped and produce no page.
                if (line.getDetails() == null || line.getDetails().isEmpty())
                {
                    continue;
                }
                // A new data source is needed per fill because LineDataSource walks a one-pass
                // iterator.
                JasperPrint page = JasperFillManager.fillReport(js, buildParams(line),
                        new LineDataSource(line.getDetails()));
                // Later statements are appended to the first one, giving one document.
                if (jp != null)
                {
                    for (JRPrintPage p : page.getPages())
                    {
                        jp.addPage(p);
                    }
                }
                else
                {
                    // The first filled statement becomes the container that later pages are added
                    // to.
                    jp = page;
                }
            }
            ReportViewer jview = new ReportViewer(jp);
            jview.setTitle("Due Bills");
            jview.setVisible(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Errors from loading, filling or viewing all end here with the same message.
            MessageDialogs.showError(session.context.getMainFrame(), "No data to show");
        }
    }

    /** The statement of one apartment: its charges, the previous dues and their total. */
    private HashMap buildParams(BillLine line)
    {
        // Example: detail amounts 500 and 250 with previous dues 100 give due_amount 100 and
        // grand_total 850, as setAmount yields each value.
        BigDecimal charges = BigDecimal.ZERO;
        for (Object o : line.getDetails())
        {
            charges = charges.add(AdcNumberFormatter.getDefault().setAmount(((PrintLine) o).getAmount()));
        }
        BigDecimal previous = AdcNumberFormatter.getDefault().setAmount(line.getPreviousAmount());
        BigDecimal total = charges.add(previous);
        // A missing apartment leaves both name and address empty.
        ChargeItem apartment = ClientDataCache.getInstance().getAppartmentsById().get(line.getApartmentId());

        HashMap params = new HashMap();
        params.put("compname", session.context.getCompanyName());
        params.put("compaddress", session.context.getCompanyAddress());
        params.put("Seprator", session.context.getPrintSettings().getSeparator());
        // With an apartment, the member name is appended after "- " only when it is non-null.
        params.put("name", apartment == null ? "" : apartment.getName()
                + (apartment.getMemberName() == null ? "" : "- " + apartment.getMemberName()));
        params.put("address", apartment == null ? "" : apartment.getBillingAddress());
        params.put("i_date", common.formatDate(line.getBillDate()));
        // The due date, formatted, fills the template's challan_no field.
        params.put("challan_no", common.formatDate(line.getDueDate()));
        params.put("invoice_heading", "Demand Statement");
        params.put("notes",
                "Members are requested to make payment before due date to avoid penal charges in the following bills.");
        params.put("due_amount", previous);
        params.put("grand_total", total);
        params.put("invoice_no", line.getBillNo());
        // The total is converted to words and then upper-cased.
        params.put("Amt_word", common.toWords(total, false, null).toUpperCase());
        return params;
    }

    /** The charge lines of one statement, one row per line: name and amount. */
    private static final class LineDataSource implements JRDataSource
    {
        /**
         * current holds the row last returned by next and is null until next first succeeds.
         */
        private final Iterator items;
        private PrintLine current;

        LineDataSource(Vector lines)
        {
            this.items = lines.iterator();
        }

        public Object getFieldValue(JRField field)
        {
            // Field names are trimmed before matching; unmatched fields get null.
            if (field.getName().trim().equals("i_name"))
            {
                return current.getName() != null ? current.getName() : "";
            }
            else if (field.getName().trim().equals("total_amount"))
            {
                return AdcNumberFormatter.getDefault().setAmount(current.getAmount());
            }
            return null;
        }

        /**
         * Returning false ends the detail rows of the statement.
         */
        public boolean next()
        {
            if (items.hasNext())
            {
                current = (PrintLine) items.next();
                return true;
            }
            return false;
        }
    }
}
