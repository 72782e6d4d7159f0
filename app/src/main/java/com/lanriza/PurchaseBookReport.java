/*
 * Shows purchase book reports from a vector of BillRecord rows. printReport copies the row
 * references into a new vector and fills in each record's bill number, party name, address and
 * nett amount. It then sorts by party name when ledger-wise, picks one of three layouts and opens
 * a viewer. printGstReport fills a GST layout straight from the stored rows. The copy holds the
 * same record objects, so the changes printReport makes are also seen through the caller's vector.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class PurchaseBookReport {

    private Vector rows;
    private String title;
    private ReportFacade context;
    /**
     * False by default, giving no sort and the plain layout unless layoutMode selects another.
     */
    private boolean ledgerWise = false;
    /**
     * Only the value 11 is tested; the default is 0.
     */
    private int layoutMode;

    public PurchaseBookReport(Vector rows) {
        this.rows = rows;
        this.context = ReportFacade.getInstance();
    }

    public final void printReport() {
        Vector vector = new Vector();
        // A null or empty input leaves the copy empty and leads to the "No data to show." message.
        if (rows != null && rows.size() > 0) {
            vector.addAll(rows);
        }

        if (vector.isEmpty() == false) {
            try {
                for (int i = 0; i < vector.size(); i++) {
                    com.as.common.BillRecord record = (com.as.common.BillRecord) vector.elementAt(i);
                    record.setBillNo(ValueFormatter.formatTwoPartLabel(record.getBillNo(), record.getPrefix(), false));
                    // Module name is set to the party name so that ModuleNameComparator sorts by
                    // party; the party is looked up once for the name and again for the address.
                    record.setModuleName(this.context.getParty(record.getPartyId()).getName());
                    record.setPartyAddress(this.context.getParty(record.getPartyId()).getAddress());

                    BigDecimal decimal = (((ValueFormatter.toAmount(record.getAdjustments()).subtract(ValueFormatter.toAmount(record.getAmount()))).subtract(ValueFormatter.toAmount(record.getDiscount()))).subtract(ValueFormatter.toAmount(record.getTax1()))).subtract(ValueFormatter.toAmount(record.getTax2()));
                    // Nett is adjustments minus amount, discount, tax1 and tax2, e.g.
                    // 500-400-20-10-10 = 60; the record's adjustments value is left as it was.
                    record.setNettAmount(AdcNumberFormatter.getDefault().setAmount(decimal));
                }

                if (ledgerWise) {
                    // Runs after the loop because the comparator reads the module names set there.
                    Collections.sort(vector, new ModuleNameComparator(this));
                }

                com.as.report.SalesInvoiceDataSource source = new com.as.report.SalesInvoiceDataSource(vector);
                JasperReport report = null;

                // layoutMode 11 wins over ledgerWise: the with-space layout is used even when
                // ledgerWise is false, though rows are sorted only when it is true.
                if (this.layoutMode == 11) {
                    report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/sale_book_ledgerwise_withSpace.rep"));
                } else if (ledgerWise) {
                    report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/sale_book_ledgerwise.rep"));
                } else {
                    report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/sale_book.rep"));
                }

                // Parameter names differ from BookWiseDetailReport's; this layout set uses its own
                // keys, and type marks the output as purchase.
                HashMap params = new HashMap();
                params.put("CompName", this.context.session.getCompanyName());
                params.put("CompAddress", this.context.session.getCompanyAddress());
                params.put("RTitle", title);
                params.put("type", "Purchase");
                params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                JasperPrint print = JasperFillManager.fillReport(report, params, source);

                com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(this.context.accountExists("R"), context.codeExists("R"), print);
                viewer.setTitle(title);
                viewer.setVisible(true);
                // Returning here skips the message below; any exception in the try is reported
                // and does not fall through to it.
                return;
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
                // The user sees the exception's message in an error dialog, and the return keeps
                // the no-data message from showing as well.
                com.as.client.asui.common.MessageDialogs.showError(null, ex.getMessage());
                return;
            }
        }
        // Reached only when the copied vector is empty.
        com.as.client.asui.common.MessageDialogs.show(context.session.getParentWindow(), "No data to show.");
    }

    public final void setTitle(String t) {
        title = t;
    }

    public final void setLedgerWise(boolean z) {
        this.ledgerWise = z;
    }

    public final void printGstReport() {
        com.as.client.asui.common.PrintGuard.reset();
        try {
            // Uses the stored rows as they are, without printReport's per-record preparation, so
            // bill numbers and nett amounts are whatever the records already hold.
            com.as.report.SalesInvoiceDataSource dataSource = new com.as.report.SalesInvoiceDataSource(rows);
            JasperReport report = new com.as.report.ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Report.rep"));
            HashMap params = new HashMap();
            // Takes the company name from the company object, unlike printReport, which uses the
            // session's company name.
            params.put("CompName", ReportFacade.getInstance().session.getCompany().getName());
            params.put("CompAddress", ReportFacade.getInstance().session.getCompanyAddress());
            params.put("Purbook", true);
            params.put("RTitle", title);
            params.put("type", "Purchase");
            params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            JasperPrint print = JasperFillManager.fillReport(report, params, dataSource);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(ReportFacade.getInstance().accountExists("R"), ReportFacade.getInstance().codeExists("R"), print);
            viewer.setTitle(title);
            viewer.setVisible(true);
        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    public final void setLayoutMode(int i) {
        layoutMode = i;

    }
}
