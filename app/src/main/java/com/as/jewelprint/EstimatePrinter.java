/*
 * Builds and shows a printable estimate from a vector of StockEntry rows. printEstimate first
 * walks the rows once to total quantity times rate, gross weight and net weight. It then hands the
 * same vector to an EstimateRowDataSource, which supplies the per-row fields while JasperReports
 * fills the loaded Jewel_Estimate template. Header values, the total and the weights reach the
 * template as a parameter map, and the filled print is shown in a ReportViewer. Formatting and
 * item lookups come from the JewelPrintContext singleton, which is fetched again on each call.
 */
package com.as.jewelprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.StockEntry;
import com.as.common.messages.Item;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class EstimatePrinter {
    /**
     * Set at the start of each printEstimate call; nothing in the class reads it before that.
     */
    private JewelPrintContext session = null;
    /**
     * Holds the rows of the latest call; the data source is given the vector directly, not through
     * this field.
     */
    private Vector items = null;
    private ValueFormatter calc; 

    public void printEstimate(Vector items, AllocationSummaryRequest estimate) {
        this.items = items;
        this.session = JewelPrintContext.getInstance();
        calc = session.getFormatter();
        
        BigDecimal totalInvoiceAmount = new BigDecimal("0.0");
        BigDecimal grossWt = new BigDecimal("0.0");
        BigDecimal netWt = new BigDecimal("0.0");
        try {
            StockEntry invDetail;
            for (int i = 0; i < items.size(); i++) {
                // Every row adds quantity times rate to the total, whatever its item type; for
                // example, quantity 2 at rate 150 adds 300.
                invDetail = (StockEntry) items.elementAt(i);
                
                //calculate Total Invoice Amount
                totalInvoiceAmount = com.as.client.asui.common.ValueFormatter.nonNullAmount(totalInvoiceAmount).add(ValueFormatter.toDecimal(invDetail.getQuantity()).multiply(ValueFormatter.toDecimal(invDetail.getRate())));
                
                Item item;
                
                item = session.getItem(invDetail.getItemId());
                //Calculate GrossWt, skipping service items
                if (item != null) {
                    // Gross weight counts a row only when its item is found and has a non-null
                    // type that is not "Ser" in any letter case, so an unknown item adds nothing.
                    // Net weight, summed just below, takes a row only when the allocation count
                    // stored for its item id is exactly 1; a count of 2 or a missing entry leaves
                    // the row out.
                    if (item.getItemType()!= null && !item.getItemType().equalsIgnoreCase("Ser")) 
                        grossWt = grossWt.add(calc.formatQuantity(invDetail.getItemId(), invDetail.getQuantity()));
                }
                
                //Calculate NetWt
                if (session.getAllocationCounts().get(invDetail.getItemId()) != null) 
                    if (((Long)session.getAllocationCounts().get(invDetail.getItemId())).longValue() == 1L)
                        netWt = netWt.add(calc.formatQuantity(invDetail.getItemId(), invDetail.getQuantity()));                    
            }
            //Get Template for Report...
            JRDataSource jrDS = new EstimateRowDataSource(this, items);

            ReportLoader report; 
            JasperReport jasperReport = (report = new ReportLoader()).loadReport("/com/as/report/objects/Jewel_Estimate.rep");

            HashMap map;
            map = new HashMap();
            // Depending on the company's print-logo flag, the template gets either the logo or the
            // company name and address, never both.
            if (session.getCompanyInfo().isPrintLogo()) {
                map.put("logo", session.getLogo());
            } else {
                map.put("compname", session.getCompanyName());
                map.put("compaddress", session.getCompanyAddress());
            }

            // Fields the estimate does not use are set to empty strings rather than left out of
            // the map.
            map.put("challan_no","");     
            map.put("OrderNo", "");
            map.put("invoice_no", estimate.getEstimateNo() != null ? estimate.getEstimateNo() : "");
            map.put("i_date", calc.formatDate(new Date()));
            // The party line is the party's name, then the estimate number and then the fail
            // message, each in brackets or replaced by a single space when null; with neither set,
            // the result is the name followed by two spaces.
            map.put("name", session.getItem(estimate.getPartyId()).getName() + (estimate.getEstimateNo() == null ? " " : " (" + estimate.getEstimateNo() + ")") + (estimate.getFailMessage() == null ?" ": " (" + estimate.getFailMessage() + ")"));
            // The amount in words and the formatted total both come from the running total built
            // in the loop.
            map.put("Amt_word", ValueFormatter.toWords(totalInvoiceAmount, false,null).toUpperCase());                     
            map.put("total_amount", AdcNumberFormatter.getDefault().setAmount(totalInvoiceAmount));

            map.put("reg_office", "");
            map.put("address", "");
            map.put("vat_no","");
            map.put("invoice_heading", "");
            map.put("rep_heading", "");
            map.put("cst_no", "");

            map.put("remarks", "TAXES EXTRA AS APPLICABLE.");
            // The weights are sent as labelled text under the pterms and netTotal keys, using
            // BigDecimal's string form.
            map.put("pterms", "Gross Wt : " + grossWt);
            map.put("netTotal", "Net Wt : " + netWt);
            // The image path is the company image folder and the estimate's flag message joined by
            // a backslash.
            map.put("img", ClientDataCache.getInstance().getCompanyData().getImagePath() + "\\" + estimate.getFlagMessage());
            
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, jrDS);
            ReportViewer reportViewer;
            (reportViewer = new ReportViewer(jasperPrint)).setTitle("Print Estimate report : www.bookkeeper.example");
            reportViewer.setVisible(true);        
        } catch (JRException e) {
            // Only JasperReports errors from loading or filling are caught; the trace is printed
            // and the message is shown in an error dialog with no parent window.
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }
}
