/*
 * Merges stock lines into a summary and shows it through a two-column Jasper template. The caller
 * constructs it with rows and a report type, may set the title and the detail flag, then calls
 * showReport. showReport first fills in item names and quantities on the given lines. It then
 * builds new lines, merging each later line with the same item, style and group into the first one
 * by adding pieces and quantities. The merged list goes to StockSummaryDataSource, which reads
 * showDetails back from this object. The report type decides whether style and group names are
 * looked up and which title the viewer shows.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.report.ReportLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 *
 * Prepare stock summary report
 *
 */
public final class StockSummaryReport
{
    // Reporting vector
    private Vector rows;

    // entity reference
    private ReportFacade context;

    // Show details boolean
    boolean showDetails;

    // Report title
    private String title;

    /**
     * "Rate", "Disc", "Taxes" and "Disc%" select the alternate path in showReport; null or any
     * other value takes the default path.
     */
    private String reportType;

    private ValueFormatter formatter;

    /**
     * Constructor
     *
     * @param rows data collection
     * @param typeValue report type
     */
    public StockSummaryReport(Vector rows, String typeValue)
    {
        this.rows = rows;
        this.reportType = typeValue;

        // get instance of data
        this.context = ReportFacade.getInstance();
        this.formatter = this.context.session.getFormatter();
    }

    /**
     * Show report of stock summary with details
     *
     */
    public final void showReport()
    {
        // With no rows, only a message dialog is shown.
        if (this.rows.size() > 0)
        {
            // Resolve item names and quantities
            for (int r = 0; r < this.rows.size(); r++)
            {
                com.as.common.InvoiceLine inv = (com.as.common.InvoiceLine) this.rows
                        .elementAt(r);

                // The primary item id, when positive, becomes the base item id.
                if (inv.getPrimaryItemId() > 0)
                {
                    inv.setBaseItemId(inv.getPrimaryItemId());
                }

                // Lines with a source or item id get their item name, qty set to the entered qty,
                // and alt qty rounded using the item's document count.
                if (inv.getSourceId() > 0 || inv.getItemId() > 0)
                {
                    inv.setItemName(this.formatter.getItemName(
                            inv.getItemId(), inv.getStyleId(),
                            inv.getGroupId()));
                    inv.setQty(inv.getEnteredQty());
                    inv
                            .setAltQty(this.formatter.roundQty(
                                    this.context.getDocumentCount(inv
                                            .getItemId()), inv.getAltQty()));
                }
            }

            try
            {
                Vector tempRows = new Vector();
                Vector rows1 = new Vector();

                // copy is required to avoid mutability to the given list.
                for (int i = 0; i < this.rows.size(); i++)
                {
                    tempRows.add(this.rows.elementAt(i));
                }

                // j is re-read after every pass because the inner loop removes merged rows, so the
                // bound shrinks as rows are consumed.
                for (int i = 0, j = tempRows.size(); i < j; i++, j = tempRows
                        .size())
                {
                    // Each surviving row becomes a fresh line; merged rows never reach rows1 on
                    // their own.
                    com.as.common.InvoiceLine invNew = new com.as.common.InvoiceLine();
                    com.as.common.InvoiceLine inv = (com.as.common.InvoiceLine) tempRows
                            .elementAt(i);

                    if (inv.getPrimaryItemId() > 0)
                    {
                        invNew.setBaseItemId(inv.getPrimaryItemId());
                    }

                    if (inv.getSourceId() > 0 || inv.getItemId() > 0)
                    {
                        // Basic data
                        invNew.setItemId(inv.getItemId());
                        invNew.setItemName(this.formatter.getItemName(
                                inv.getItemId(), inv.getStyleId(),
                                inv.getGroupId()));
                        invNew.setQty(inv.getEnteredQty());
                        invNew.setAltQty(this.formatter.roundQty(
                                this.context.getDocumentCount(inv
                                        .getItemId()), inv.getAltQty()));

                        invNew.setDetail(inv.getDetail());
                        invNew.setStyleId(inv
                                .getStyleId());
                        invNew
                                .setGroupId(inv
                                        .getGroupId());

                        // For default report types, item type and group name come from the session
                        // style and group maps, keyed by style id and group id. For the four named
                        // types the line's own item type is kept.
                        if ((this.reportType == null)
                                || !(this.reportType
                                        .equals("Rate")
                                        || this.reportType
                                                .equals("Disc")
                                        || this.reportType
                                                .equals("Taxes") || this.reportType
                                        .equals("Disc%")))
                        {

                            invNew
                                    .setItemType(((com.as.common.StyleInfo) this.context.session
                                            .getStyles().get(Long.valueOf(inv
                                                    .getStyleId())))
                                            .getName());
                            invNew.setGroupName(this.context.session
                                    .getGroupsById().get(Long.valueOf(inv.getGroupId())).getName());
                        }
                        else
                        {
                            invNew.setItemType(inv.getItemType());
                        }
                    }

                    // Running totals start from the current row's pieces and the quantity copied
                    // above.
                    int packs = inv.getPieces();
                    java.math.BigDecimal qty = invNew.getQty();

                    for (int k = i + 1; k < tempRows.size(); k++)
                    {
                        com.as.common.InvoiceLine invNew1 = (com.as.common.InvoiceLine) tempRows
                                .elementAt(k);

                        // merge rows of the same item, style and group
                        if (invNew.getStyleId() == invNew1.getStyleId()
                                && invNew.getGroupId() == invNew1.getGroupId()
                                && invNew.getItemId() == invNew1.getItemId())
                        {
                            // With details off, any matching row is merged. With details on, it
                            // merges only if its detail also equals this row's. Example: two rows
                            // for the same item, style and group with 2 pieces/qty 10 and 3
                            // pieces/qty 5 become one line with 5 pieces and qty 15. k is
                            // decremented after each removal so the element that shifts into slot
                            // k is still checked.
                            if (!this.showDetails)
                            {
                                packs = packs + invNew1.getPieces();
                                qty = qty.add(invNew1.getQty());
                                tempRows.removeElementAt(k);
                                k--;
                            }
                            else if (com.as.client.asui.common.ValueFormatter.isEqual(
                                    invNew.getDetail(),
                                    invNew1.getDetail()))
                            {
                                packs = packs + invNew1.getPieces();
                                qty = qty.add(invNew1.getQty());
                                tempRows.removeElementAt(k);
                                k--;
                            }
                        }// if ends
                    }// for ends

                    // The summed quantity is rounded using the item's document count.
                    invNew
                            .setQty(this.formatter.roundQty(
                                    this.context.getDocumentCount(inv
                                            .getItemId()), qty));

                    invNew.setPieces(packs);
                    rows1.add(invNew);
                }// for ends

                // The data source gets this report so it can read showDetails.
                StockSummaryDataSource sds = new StockSummaryDataSource(this,
                        rows1);

                java.io.InputStream reportIS = this.getClass()
                        .getResourceAsStream(
                                "/com/as/lanriza/objects/TwoColumnReport.rep");

                ReportLoader rptLoader = new ReportLoader();
                JasperReport jRep = rptLoader.readReport(reportIS);
                Map parameters = new HashMap();
                // The template's company, separator and title values; title is null unless
                // setTitle was called.
                parameters.put("CompName", this.context.session.getCompanyName());
                parameters.put("CompAddress", this.context.session.getCompanyAddress());
                parameters.put("Seprator", this.context.session.getSettings().getSeparator());
                parameters.put("title", this.title);

                // The fill reads rows from the data source and headings from the map.
                JasperPrint jPrint = JasperFillManager
                        .fillReport(jRep, parameters,
                                sds);

                // Both viewer flags come from the facade's checks for "R".
                com.as.report.ReportViewer reportViewer = new com.as.report.ReportViewer(
                        this.context.accountExists("R"), this.context
                                .codeExists("R"), jPrint);

                // The same report-type test as above picks the title: default types get the fixed
                // stock summary title, and the four named types get this.title.
                if ((this.reportType == null)
                        || !(this.reportType
                                .equals("Rate")
                                || this.reportType
                                        .equals("Disc")
                                || this.reportType
                                        .equals("Taxes") || this.reportType
                                .equals("Disc%")))
                {

                    reportViewer.setTitle("Stock Summary : www.ledgerbook.example");
                }
                else
                {
                    reportViewer.setTitle(this.title);
                }

                reportViewer.setVisible(true);
            }
            catch (Exception exp)
            {
                // Any exception while merging, loading or filling shows the same generic dialog,
                // and the stack trace is printed.
                com.as.client.asui.common.MessageDialogs.showError(this.context.session
                        .getMainFrame(), "Error in compilation");
                exp.printStackTrace();
            }
        }
        else// if no data found
        {
            com.as.client.asui.common.MessageDialogs
                    .showMessage(this.context.session.getMainFrame(),
                            "There is no data to show.");
        }
    }

    /**
     * Set report title
     */
    public final void setTitle(String val)
    {
        // Read in showReport, so it must be set before that call.
        this.title = val;
    }

    /**
     * Whether to show details or not
     */
    public final void setShowDetails(boolean showDetails)
    {
        // Read both by the merge in showReport and by StockSummaryDataSource, so it must be set
        // before showReport.
        this.showDetails = showDetails;
    }
}
