/*
 * Fills and shows a summary report for a vector of summary rows. printReport first writes display
 * text into each row in place. It then hands the same rows to SummaryDataSource and fills one
 * fixed report with company name, address, separator and title parameters. The result opens in a
 * report viewer titled by report type. The title parameter stays null unless setTitle runs before
 * printing.
 */
package com.as.restprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.StockSummaryRow;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockSummaryPrinter {

    /**
     * Package-private so that SummaryDataSource can read lookups through the printer.
     */
    AppContext app = AppContext.getInstance();
    private Vector items;
    private String title;
    private String reportType;
    private ValueFormatter formatter;

    public StockSummaryPrinter(Vector items, String report) {
        this.items = items;
        this.reportType = report;
        this.formatter = this.app.getFormatter();
        this.app.getNextVoucherNo();
    }

    public final void printReport() {
        // An empty vector shows a message instead of a report.
        if (this.items.size() > 0) {
            try {
                for (int x = 0; x < this.items.size(); ++x) {
                    StockSummaryRow dob = (StockSummaryRow) this.items.elementAt(x);
                    // A positive linked id is copied into the linked reference; zero or below
                    // leaves the row's reference as it was.
                    if (dob.getLinkedId() > 0) {
                        dob.setLinkedRef(dob.getLinkedId());
                    }
                    // In every type, rows with neither a godown nor an item id get no display
                    // text. Quantity and alternate quantity are formatted with the decimal places
                    // of the row's item id.
                    if (this.reportType.equals("Rest_Table")) {
                        if (dob.getGodownId() > 0 || dob.getItemId() > 0) {
                            dob.setItemText(this.formatter.itemDisplayName(dob.getItemId(), null, null));
                            // Table rows with a godown id group by godown name; a godown id missing
                            // from the table makes this throw, which aborts the whole print.
                            if (dob.getGodownId() > 0) {
                                dob.setGroupText(this.app.getGodownById(dob.getGodownId()).getName());
                            }
                            dob.setQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getQtyValue()));
                            dob.setAltQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getAltQtyValue()));
                        }
                        continue;
                    }else if (this.reportType.equals("Rest_Item")) {
                        if (dob.getGodownId() > 0 || dob.getItemId() > 0) {
                            dob.setItemText(this.formatter.itemDisplayName(dob.getItemId(), null, null));
                            // Group text is the branch name of the item found by id through
                            // getPartyById, which reads the item table. An item id missing there
                            // throws, and the catch below reports the whole print as failed.
                            dob.setGroupText(this.app.getBranchById(this.app.getPartyById(dob.getItemId()).getBranchId()).getName());
                            dob.setQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getQtyValue()));
                            dob.setAltQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getAltQtyValue()));
                        }
                        continue;
                    }else if (this.reportType.equals("Rest_Status")) {
                        // Status rows set item and quantity text only, with no group text.
                        if (dob.getGodownId() > 0 || dob.getItemId() > 0) {
                            dob.setItemText(this.formatter.itemDisplayName(dob.getItemId(), null, null));
                            dob.setQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getQtyValue()));
                            dob.setAltQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getAltQtyValue()));
                        }
                        continue;
                    }
                    // Any report type not named above gets the same text as Rest_Item.
                    if (dob.getGodownId() > 0 || dob.getItemId() > 0) {
                        dob.setItemText(this.formatter.itemDisplayName(dob.getItemId(), null, null));
                        dob.setGroupText(this.app.getBranchById(this.app.getPartyById(dob.getItemId()).getBranchId()).getName());
                        dob.setQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getQtyValue()));
                        dob.setAltQtyText(this.formatter.formatQuantity(this.app.getDecimalPlaces(dob.getItemId()), dob.getAltQtyValue()));
                        continue;
                    }

                }

                // The data source iterates the same vector just rewritten, so the row text set
                // above is what it reads.
                SummaryDataSource src = new SummaryDataSource(this, this.items);
                // The same report layout is loaded for every report type; only the viewer title
                // differs.
                JasperReport re = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/stock_summaryTypeTable.rep");
                HashMap param = new HashMap();
                param.put("CompName", this.app.getCompanyName());
                param.put("CompAddress", this.app.getCompanyAddress());
                param.put("Seprator", this.app.getSettings().getSeparator());
                param.put("title", this.title);
                // Any failure while filling or showing the report is printed as a stack
                // trace and reported to the user.
                JasperPrint jasperPrint = JasperFillManager.fillReport(re, param, src);
                // Viewer permissions use right code R, checked once as a view right and once as an
                // edit feature.
                com.as.report.ReportViewer dr = new com.as.report.ReportViewer(this.app.hasRight("R"), this.app.hasFeature("R"), jasperPrint);
                // Unknown report types fall back to the stock summary title.
                if (this.reportType.equals("Rest_Item")) {
                    dr.setTitle("Item Summary : www.ledgerbook.example");
                }else if (this.reportType.equals("Rest_Status")) {
                    dr.setTitle("Status Wise Summary : www.ledgerbook.example");
                }else if (this.reportType.equals("Rest_Table")) {
                    dr.setTitle("Table Wise Summary : www.ledgerbook.example");
                }else {
                    dr.setTitle("Stock Summary : www.ledgerbook.example");
                }

                dr.setVisible(true);
            } catch (Exception exp) {
                exp.printStackTrace();
                MessageDialogs.showMessage(this.app.getMainFrame(), "The report could not be shown.");
            }

        }else {
            // Shown against the main frame when there are no rows.
            MessageDialogs.showMessage(this.app.getMainFrame(), "There is no data to show.");
        }


    }

    /**
     * Sets the title parameter read by the next printReport call.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /** The restaurant reports' name of printReport. */
    public final void print() {
        printReport();
    }
}
