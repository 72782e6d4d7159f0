/*
 * Produces transfer slip reports from TransferSlip data. Each constructor loads the shared
 * AppContext and session formatter. One constructor renders a single slip and prints it directly
 * or opens it. Another takes a request of many slips, sets invoiceMode from whether it is a print
 * request and merges the slips into one viewer document. The no-argument form waits for a call to
 * printTransferSlip. buildPrint gathers company, shelf and transport parameters, picks the invoice
 * or transfer layout by invoiceMode and fills it through a TransferSlipDataSource, which reads
 * back this printer's context, formatter and mode.
 */
package com.as.warehouseprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Shelf;
import com.as.common.messages.TransferSlip;
import com.as.common.messages.TransferSlipRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class TransferSlipPrinter {

    /**
     * Holds the slip's items in the single-slip case but the slips themselves in the request case,
     * where combinePrints iterates it as TransferSlip objects.
     */
    private Vector items;
    AppContext context;
    ValueFormatter formatter;

    /**
     * A value of 1 selects the invoice layout in buildPrint and mrp prices in the data source, so
     * it must be set before any fill.
     */
    int invoiceMode = 0;
    private JasperPrint jasperPrint = null;

    public TransferSlipPrinter(TransferSlip ts, boolean directPrint) {
        context = AppContext.getInstance();
        formatter = context.session.getFormatter();
        items = ts.getItems();
        // invoiceMode is still 0 here, so a single slip always uses the transfer layout.
        jasperPrint = buildPrint(ts);
        showPrint(jasperPrint, directPrint);
    }

    public TransferSlipPrinter() {
        context = AppContext.getInstance();
        formatter = context.session.getFormatter();
    }

    public TransferSlipPrinter(TransferSlipRequest fraSlips) {
        context = AppContext.getInstance();
        formatter = context.session.getFormatter();
        items = fraSlips.getSlips();
        if (fraSlips.isPrintRequest()) {
            invoiceMode = 1;
        }else{
            invoiceMode = 0;
        }
        combinePrints();
    }

    // fills one report per slip and appends the pages to the first one
    private void combinePrints() {
        for (Object object : items) {
            TransferSlip ts = (TransferSlip) object;
            // The first non-null print becomes the base; if a slip fails, jasperPrint stays null
            // and the next slip takes its place.
            if (jasperPrint == null) {
                jasperPrint = buildPrint(ts);
            } else {
                JasperPrint pr = buildPrint(ts);
                // A later slip that fails to build is skipped, and the other pages are kept.
                if (pr != null) {
                    for (Object page : pr.getPages()) {
                        jasperPrint.addPage((JRPrintPage) page);
                    }
                }

            }
        }
        // Merged output always opens in the viewer and is never printed directly.
        showPrint(jasperPrint, false);
    }
    

    private JasperPrint buildPrint(TransferSlip ts) {
        TransferSlipDataSource dataSource = new TransferSlipDataSource(this, ts.getItems());

        HashMap<String, Object> parameters = new HashMap<>();
        Shelf toShel = ClientDataCache.getInstance().getShelvesById().get(ts.getToShelfId());
        Shelf fromShel = ClientDataCache.getInstance().getShelvesById().get(ts.getFromShelfId());

        String compAdd;
        String cinno;
        // The CIN line is put before the address only when the value is present and non-empty.
        if (context.session.getCompany().getTaxDetails().getCin() != null && !(context.session.getCompany().getTaxDetails().getCin().isEmpty())) {
            cinno = "CIN: " + context.session.getCompany().getTaxDetails().getCin() + "\n";
        } else {
            cinno = "";
        }
        // With a usable logo only the logo is passed; address, company name and heading are sent
        // only when the logo is null or "N.A." after trimming.
        if (context.session.getLogo() != null && !context.session.getLogo().trim().equals("N.A.")) {
            parameters.put("logo", context.session.getLogo());
        } else {
            compAdd = cinno + context.session.getCompany().getAddress();
            parameters.put("Compaddress", compAdd);
            parameters.put("CompName", context.session.getCompany().getName());
            parameters.put("invoice_heading", "Godown Stock Transfer Slip");
        }

        parameters.put("Comp_Gst_no", context.session.getCompany().getTaxDetails().getGstNo());
        // The shelf label is the name plus the code in braces when a code exists, for example
        // "Main { M1 } " with a trailing space.
        String fromshelf = fromShel.getName() + ((fromShel.getCode() != null ? (" { " + fromShel.getCode() + " } ") : ""));
        parameters.put("FromShelf", fromshelf);
        String toshelf = toShel.getName() + ((toShel.getCode() != null ? (" { " + toShel.getCode() + " } ") : ""));
        parameters.put("name", toshelf);
        // The slip number is formatted together with the source shelf id.
        String invvoiceno = ValueFormatter.formatDocumentNo(ts.getFromShelfId(), ts.getSlipNo());
        parameters.put("invoice_no", invvoiceno);
        // Null transport details become empty strings.
        parameters.put("GR No.", ts.getGrNo() != null ? ts.getGrNo() : "");
        parameters.put("VechNo.", ts.getVehicleNo() != null ? ts.getVehicleNo() : "");
        parameters.put("DriveName", ts.getDriverName() != null ? ts.getDriverName() : "");
        parameters.put("TptName", ts.getTransporterName() != null ? ts.getTransporterName() : "");
        
        // An empty formatted slip date falls back to today's date.
        parameters.put("i_date", !formatter.formatDate(ts.getDate()).isEmpty() ? formatter.formatDate(ts.getDate()) : formatter.formatDate(new Date()));
        parameters.put("toShelfDesc", toShel.getDescription() != null ? toShel.getDescription() : "");
        parameters.put("fromShelfDesc", fromShel.getDescription() != null ? fromShel.getDescription() : "");

        JasperPrint jasperPrint = null;
        try {

            JasperReport jasperReport = null;
            // In invoice mode the invoice layout replaces the transfer layout; both are read from
            // classpath resources.
            if (invoiceMode == 1) {
                jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/warehouseprint/objects/Invoice_CrossTab.rep"));
            } else {
                jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/warehouseprint/objects/Transfer_Slip_CrossTab.rep"));
            }
            // A layout that could not be loaded gives no print, which showPrint reports.
            if (jasperReport == null) {
                return null;
            }

            jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dataSource);

        } catch (JRException ex) {
            Logger.getLogger(TransferSlipPrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jasperPrint;
    }

    private static void showPrint(JasperPrint jasperPrint, boolean directPrint) {
        if (jasperPrint == null) {
            MessageDialogs.showError(null, "Transfer slip report could not be generated.", "Transfer Slip Print");
            return;
        }
        // directPrint selects the ReportViewer constructor with the true flag; otherwise a titled
        // viewer window is opened.
        if (directPrint == true) {
            ReportViewer rptViewer = new ReportViewer(jasperPrint, true);
        } else {
            ReportViewer rptViewer = new ReportViewer(jasperPrint);
            rptViewer.setTitle("Transfer Slip Print");
            rptViewer.setVisible(true);
        }
    }

    /**
     * Prints any item vector with the transfer layout and no shelf, slip or date parameters; the
     * data source still reads invoiceMode for the mrp column.
     */
    public final void printTransferSlip(Vector transferSlipItems) {
        TransferSlipDataSource dataSource = new TransferSlipDataSource(this, transferSlipItems);
        HashMap<String, Object> parameters = new HashMap<>();
        if (context.session.getLogo() != null && !context.session.getLogo().trim().equals("N.A.")) {
            parameters.put("logo", context.session.getLogo());
        } else {
            parameters.put("Compaddress", context.session.getCompany().getAddress());
            parameters.put("CompName", context.session.getCompany().getName());
            parameters.put("invoice_heading", "Transfer Slip");
        }
        JasperPrint jasperPrint = null;
        try {
            JasperReport jasperReport = new ReportLoader().readReport(this.getClass().
                    getResourceAsStream("/com/as/warehouseprint/objects/Transfer_Slip_CrossTab.rep"));
            // A layout that fails to load leaves jasperPrint null, which leads to the error dialog
            // below.
            if (jasperReport != null) {
                jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dataSource);
            }
        } catch (JRException ex) {
            Logger.getLogger(TransferSlipPrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A failed fill is reported to the user instead of reaching the viewer.
        if (jasperPrint == null) {
            MessageDialogs.showError(null, "Transfer slip report could not be generated.", "Transfer Slip Print");
            return;
        }
        ReportViewer rptViewer = new ReportViewer(jasperPrint);
        rptViewer.setTitle("Transfer Slip Print");
        rptViewer.setVisible(true);
    }

}
