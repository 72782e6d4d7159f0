/*
 * Prints a sale invoice whose lines are packs. printInvoice() expands each invoice line through
 * its pack entry into a printable InvoiceItem, with the base-unit quantity, rate, amount and taxes
 * formatted as text. When summarized invoicing is on, lines with the same group key are merged
 * into one row. The rows are padded to whole pages of 22 and filled into the layout chosen by the
 * sale point's document options, together with header parameters. The result is shown in a viewer
 * or exported to PDF and opened. With summarized invoicing, a second annexure print lists every
 * line unmerged, sorted by ItemComparator3.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.report.VectorDataSource;
import com.as.common.InvoiceItem;
import com.as.common.ItemMaster;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.PackEntry;
import com.as.common.messages.DocumentOptions;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * This class collects Information generates the report and shows the
 * report on the screen.  Report rendering is done by Jasper Report
 */

final public class SaleInvoicePrinter2 {
    
    private boolean printInvoice = false;
    
    /**
     * Company-wide decimal places for rates, amounts, taxes and totals; quantities use the
     * contained item's own decimal places.
     */
    private int decimalPlaces;
    private InvoiceRequest invoice;
    
    private ValueFormatter formatter;
    private ReportFacade session;
    

    /**
     * The last positive tax ids met while building rows, used to name the tax columns when the
     * invoice itself has no tax id.
     */
    private long tax1Id;
    private long tax2Id;
    
    /**
     * Constructor 
     * @param invoice Invoice Object for which this print is required
     */
    public SaleInvoicePrinter2(InvoiceRequest invoice) {
        this.invoice = invoice;
        session = ReportFacade.getInstance();
        formatter = session.context.getFormatter();
        decimalPlaces = session.context.getCompanyProfile().getDecimalPlaces();
    }
    
    
    /**
     * Scans the whole pack list and returns the pack id of the last entry whose item id matches,
     * or 0 when none matches.
     */
    private long findValueById(long id){
        long value = 0;
        for (int i = 0;i<session.context.getItemPackList().size();i++){
            PackEntry obj = (PackEntry) session.context.getItemPackList().elementAt(i);
            if(obj.getItemId().longValue()==id){
                value = obj.getPackId();
            }
        }
        return value;
    }
    
    /**
     * Errors while building rows, before the try block, propagate to the caller; errors after that
     * point are shown in an error dialog.
     */
    public final void printInvoice() {
        com.as.common.messages.Item ledger;
        com.as.common.messages.Item ledgerMaster,itemMaster;
        PackEntry entry;
        
        BigDecimal itemPrice;
        BigDecimal itemQuantity;
        BigDecimal itemTotal;
        Vector items = new  Vector();
        Vector bundles = invoice.getItems();
        // convert invoice bundles to vector of invoice items
        
        
        Hashtable groupSummary = new Hashtable();
        
        
        for (InvoiceItem bundle : (Vector<InvoiceItem>)bundles) {
            
            // Maps the invoiced item to a pack id and then to its pack entry; when no entry is
            // found, the getPackItemId call below throws.
            entry = (PackEntry) session.context.getPackMap().get(findValueById(bundle.getItemId()));
            // ledger names the row by code; ledgerMaster gives the unit and quantity decimal
            // places; itemMaster gives the invoiced item's unit as the base unit.
            ledger = session.getBillSummary(entry.getPackItemId());
            
            ledgerMaster = session.getVoucherInfo(entry.getPackItemId());
            itemMaster = session.getVoucherInfo(bundle.getItemId());
            
            
            // Total quantity is packs times units per pack, so 3 packs of 12 give 36; longValue
            // drops any fraction of the pack quantity.
            itemQuantity = bundle.getQuantity().multiply(new BigDecimal(entry.getQuantity().longValue()));
            
            // With no pack rate, the unit price is spread over the pack in double arithmetic, so
            // 120 for a pack of 12 gives a rate of 10.
            if(entry.getRate()==null || entry.getRate().compareTo(new BigDecimal(0))==0){
                itemPrice = new BigDecimal(bundle.getUnitPrice().doubleValue()/entry.getQuantity().doubleValue());
            }
            else{
                itemPrice = entry.getRate();
            }
            
            // The amount is quantity times rate, so 36 × 10 gives 360.
            itemTotal = itemQuantity.multiply(itemPrice);
            
            // create a new item with formatted data
            
            InvoiceItem item = new InvoiceItem();
            // The main rows always pass true for both attributes, whereas the annexure follows the
            // document options.
            item.setDescription(formatter.formatItemName(
                    ledger.getCode(),bundle.getPrimaryAttribute(),
                    bundle.getSecondaryAttribute(),true,true));
            item.setItemCode(ledger.getCode());
            item.setPrimaryAttribute(bundle.getPrimaryAttribute());
            item.setSecondaryAttribute(bundle.getSecondaryAttribute());
            item.setRemark(bundle.getRemark());
            item.setBatchNo(bundle.getBatchNo());
            item.setUnit(ledgerMaster.getUnitName());
            item.setBaseUnit(itemMaster.getUnitName());
            item.setTotalQuantityText(formatter.format(ledgerMaster.getDecimalPlaces(),itemQuantity));
            // The pack count is formatted with 1 decimal place, while the total quantity above
            // uses the contained item's places.
            item.setQuantityText(formatter.format(1, bundle.getQuantity()));
            item.setRateText(formatter.format(decimalPlaces, itemPrice));
            item.setAmountText(formatter.format(decimalPlaces,itemTotal));
            
            item.setTax1AmountText(formatter.format(decimalPlaces, bundle.getTax1Amount()));
            item.setTax2AmountText(formatter.format(decimalPlaces, bundle.getTax2Amount()));
            
            // Net is amount plus both tax amounts, so 360 + 18 + 18 gives 396.
            BigDecimal amt = itemTotal.add(bundle.getTax1Amount()).add(bundle.getTax2Amount());
            
            
            item.setNetAmountText(formatter.format(decimalPlaces, amt));
            // A tax id of 0 or less leaves the name unset and keeps the tax1Id seen earlier.
            if (bundle.getTax1Id() > 0) {
                
                tax1Id = bundle.getTax1Id();
                item.setTax1Name(session.context.getDetailsById().get(bundle.getTax1Id()).getName());
            }
            if (bundle.getTax2Id() > 0){
                
                tax2Id =bundle.getTax2Id();
                
                item.setTax2Name(session.context.getDetailsById().get(bundle.getTax2Id()).getName());
            }
            item.setNotes(bundle.getNotes());
            items.add(item);
            
            if(session.context.getPreferences().isSummarizedInvoice()){
                // These lookups run even when the bundle's tax id is 0; a missing tax rate gives a
                // null here and a null percentage goes into the group key.
                TaxRate2 tax1 = session.context.getDetailsById().get(bundle.getTax1Id());
                TaxRate2 tax2 = session.context.getDetailsById().get(bundle.getTax2Id());
                
                // Lines fall into one group when item, attributes, batch, unit price and both tax
                // percentages all match.
                String groupKey = formatter.buildGroupKey(bundle.getItemId(),item.getPrimaryAttribute(),
                        item.getSecondaryAttribute(), item.getBatchNo(), bundle.getUnitPrice(),
                        tax1 == null ? null : tax1.getPercentage(),
                        tax2 == null ? null : tax2.getPercentage());
                
                // The group's first row is the same object held in items, so later merges change
                // it there too.
                if(groupSummary.get(groupKey)==null){
                    groupSummary.put(groupKey,item);
                }
                else{
                    
                    InvoiceItem temp ;
                    
                    temp = (InvoiceItem)groupSummary.get(groupKey);
                    
                    // Merging goes through text: both formatted values are parsed, added and
                    // reformatted, so "36" plus "24" gives "60"; rate, tax 2 and net text stay as
                    // on the group's first line.
                    temp.setTotalQuantityText(formatter.format(ledgerMaster.getDecimalPlaces(),
                            ValueFormatter.parseAmount(temp.getTotalQuantityText())
                            .add(ValueFormatter.parseAmount(item.getTotalQuantityText()))));
                    temp.setAmountText(formatter.format(decimalPlaces, ValueFormatter.parseAmount(temp.getAmountText())
                    .add(ValueFormatter.parseAmount(item.getAmountText()))));
                    
                    if (temp.getQuantity() != null) {
                    temp.setQuantity(temp.getQuantity().add(bundle.getQuantity()));
                    }
                    
                    // A merged row's tax 1 text is cleared rather than summed.
                    temp.setTax1AmountText(null);
                }
                
            }
        }
        try {
         
            // A sale point with no options entry leaves options null; the format check below then
            // throws into the outer catch.
            DocumentOptions options = session.context.getOrdersById().get(invoice.getSalePointId());
            Vector datasource = new Vector();
            int extrarows = 0;
            int totalPages = 0;
            if (session.context.getPreferences().isSummarizedInvoice()) {
                // Rows come 22 to a page, so 50 rows give 2 full pages and 6 extra rows.
                extrarows = groupSummary.size() % 22;
                totalPages = groupSummary.size() / 22;
                
                // Hashtable enumeration does not follow insertion order, so summarized rows need
                // not follow invoice order.
                Enumeration values = groupSummary.elements();
                while(values.hasMoreElements()){
                  datasource.add(values.nextElement());
                }                
                
            } else {
                
                extrarows = items.size() % 22;
                totalPages = items.size() / 22;
                // This is not a copy, so the padding below adds blank rows to items itself.
                datasource = items;
            }
            // A partial last page counts as a page and is padded with blank rows up to 22: 50 rows
            // become 66 over 3 pages, while an exact multiple of 22 gets no padding.
            if(extrarows > 0) {
                totalPages = totalPages + 1;
                while (extrarows < 22) {
                    extrarows = extrarows + 1;
                    datasource.add(new InvoiceItem());
                }
            }
            
            JasperReport report;
            // print format 6 uses the quantity challan layout
            if(options.getFormat() == 6){
                report = new ReportLoader().loadReport("/com/as/report/objects/qtychallan.rep");
            }
            else{
                report = new ReportLoader().loadReport("/com/as/report/objects/pack_invoice.rep");
            }
            
            VectorDataSource datasrc = new VectorDataSource(datasource);
            
            HashMap parameters = new HashMap();
            
            LedgerAccount buyer = session.getParty(invoice.getPartyId());
            
            
            // This spaced, trimmed form remains in the titles only if the parameter block fails
            // before the number is rebuilt there without a space.
            String invokeNo = (session.getCode(invoice.getSalePointId()) +" "+ invoice.getNumber()).trim();
            
            LedgerAccount salePoint = session.getParty(invoice.getSalePointId()) ;
            // Any exception in this block silently stops further parameters, and the report is
            // still filled with whatever was set so far.
            try {
                if (session.context.getPreferences().isLogoPrinted()) {
                    parameters.put("logo", session.context.getLogo());
                } else {
                    parameters.put("compname",session.context.getCompanyName());
                    parameters.put("compaddress", session.context.getCompanyAddress());
                    parameters.put("comp_station",
                            session.context.getCompanyProfile().getStation());
                }
                // A missing or blank station prints as an underscore line, overwriting the station
                // set in the name-and-address branch.
                if (session.context.getCompanyProfile().getStation() == null ||
                        session.context.getCompanyProfile().getStation().trim().equals("")) {
                    
                    parameters.put("comp_station", "____________________");
                }
                
                parameters.put("pterms", invoice.getDespatchInfo().getPaymentTerms());
                parameters.put("vat_no",session.context.getCompanyProfile().getTaxDetails().getVatNo());
                parameters.put("cst_no",session.context.getCompanyProfile().getTaxDetails().getCstNo());
                // The page count from the padding step above, so a partial last page is included.
                parameters.put("totalPages",totalPages);
                parameters.put("reg_office",session.context.getCompanyProfile().getAddress());
                parameters.put("challan_no", invoice.getChallanNo());
                parameters.put("name", buyer.getName());
                parameters.put("OrderNo", invoice.getOrderNo());
                parameters.put("address",session.getNameById(invoice.getPartyId(),false));
                parameters.put("destination",invoice.getDespatchInfo().getDestination());
                parameters.put("despatch_mode",invoice.getDespatchInfo().getDespatchMode());
                parameters.put("i_date",formatter.formatDate(invoice.getDate()));
                
                // Code and number are joined with no space, so code "S" and number 12 give "S12",
                // which the invoice number, titles and PDF name then use.
                invokeNo = session.getCode(invoice.getSalePointId())+ invoice.getNumber();
                
                parameters.put("invoice_heading",
                        DocumentPrintHelper.getNameByCode(options,salePoint,false));
                
               
                parameters.put("remarks", (invoice.getRemarks()==null?"":invoice.getRemarks())) ;
                // If the sale point has no state code, ITC availability is left out without
                // notice.
                try {
                    parameters.put("itc_available",
                            session.context.getItcAvailability(salePoint.getStateCode().toString().trim()));
                } catch (Exception ex) {
                }
                
                parameters.put("invoice_no", invokeNo);
                parameters.put("partyvat",buyer.getTaxRegistration().getVatNo());
                parameters.put("agent",invoice.getAgentId()>0
                        ? session.getParty(invoice.getAgentId()).getName()
                :"");
                // Each tax column is named by the invoice's own tax id when it is positive, or
                // else by the last line tax id; for example, invoice id 0 with lines taxed under 7
                // uses 7.
                parameters.put("Tax_1",formatter.getTaxName(Long.valueOf(invoice.getTax1Id()>0?
                    invoice.getTax1Id():tax1Id)));
                parameters.put("Tax_2",formatter.getTaxName(Long.valueOf(invoice.getTax2Id()>0?
                    invoice.getTax2Id():tax2Id)));
                parameters.put("no_of_cases",invoice.getDespatchInfo().getNoOfCases());
                parameters.put("gross_wt",formatter.format(
                        decimalPlaces, invoice.getDespatchInfo().getGrossWeight()));
                
                parameters.put("total_amount", formatter.format(
                        decimalPlaces, invoice.getTotalAmount()));
                parameters.put("excise_amount", formatter.format(
                        decimalPlaces, invoice.getExciseAmount()));
                parameters.put("tax_amount", formatter.format(
                        decimalPlaces, invoice.getTaxAmount()));
                parameters.put("grand_total", formatter.format(
                        decimalPlaces, invoice.getGrandTotal()));
                
                parameters.put("gr_no",invoice.getDespatchInfo().getGrNo());
                
                // The amount in words is derived from the same grand total printed above.
                parameters.put("Amt_word",
                        session.context.getFormatter().toWords(invoice.getGrandTotal(),false,null));
                
                parameters.put("discount",
                        formatter.format(decimalPlaces, invoice.getDiscount()));
                // Overwrites the agent set above; when the agent id is 0, the agent is left blank.
                parameters.put("agent",invoice.getAgentId()>0
                        ? session.getParty(invoice.getAgentId()).getName()
                :"");
                
                parameters.put("packs",false);
                
            } catch (Exception ex) {
            }
            
            
            // The fill proceeds even when the parameter block failed part way through.
            JasperPrint jprint = JasperFillManager.fillReport(report, parameters, datasrc);
            // With preview on, the print opens in a viewer; otherwise it is exported as a PDF to a
            // "prints" folder under the netbeans.user directory and opened with the desktop's
            // default application.
            if (session.context.isPreviewEnabled()) {
                ReportViewer reportViewer = new ReportViewer(
                        session.accountExists("V"),
                        session.codeExists("V"),jprint);
                reportViewer.setTitle("Sale Invoice # " + invokeNo);
                reportViewer.setVisible(true);
            } else {
                
                //generate pdf and show in pdf viewer
                File printDirectory = new File(System.getProperty("netbeans.user")
                        + System.getProperty("file.separator") + "prints");
                
                
                
                if (!printDirectory.exists()) {
                    // mkdir creates only the last level; if it fails, opening the output stream
                    // below throws and the error is shown in a dialog.
                    printDirectory.mkdir();
                }
                try {
                    // The file is named from the invoice number, so invoice "S12" is saved as
                    // Sale_S12.pdf.
                    File file = new File(printDirectory.getAbsolutePath(),
                            "\\Sale_" + invokeNo + ".pdf");
                    
                    OutputStream out = new FileOutputStream(file);
                    // The finally block closes the stream even when the export fails, before the
                    // error is shown.
                    try {
                        JasperExportManager.exportReportToPdfStream(jprint, out);
                    } finally {
                        out.close();
                    }
                    Desktop.getDesktop().open(file);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialogs.showError(null,e.getMessage());
                }
            }
            
            // The annexure is produced only for summarized invoices, after the main print has been
            // shown or opened.
            if (session.context.getPreferences().isSummarizedInvoice()) {
                
                ItemComparator3 comparator = new ItemComparator3(this,true);
                
                Vector annexure = new Vector();
                
                
                // Every invoice line is rebuilt as in the first loop but left unmerged, again
                // updating tax1Id and tax2Id; here the attributes shown follow the document
                // options.
                for (InvoiceItem bundle : (Vector<InvoiceItem>)invoice.getItems()) {
                    
                    entry = (PackEntry) session.context.getPackMap().get(findValueById(bundle.getItemId()));
                    ledger = session.getBillSummary(entry.getPackItemId());
                    
                    ledgerMaster = session.getVoucherInfo(entry.getPackItemId());
                    itemMaster = session.getVoucherInfo(bundle.getItemId());
                    
                    
                    itemQuantity = bundle.getQuantity().multiply(new BigDecimal(entry.getQuantity().longValue()));
                    
                    if(entry.getRate()==null || entry.getRate().compareTo(new BigDecimal(0))==0){
                        itemPrice = new BigDecimal(bundle.getUnitPrice().doubleValue()/entry.getQuantity().doubleValue());
                    }
                    else{
                        itemPrice = entry.getRate();
                    }
                    
                    itemTotal = itemQuantity.multiply(itemPrice);
                    
                    // create a new item with formatted data
                    
                    InvoiceItem item = new InvoiceItem();
                    item.setDescription(formatter.formatItemName(
                            ledger.getCode(),bundle.getPrimaryAttribute(),
                            bundle.getSecondaryAttribute(),options.isPrimaryAttributeShown(),
                            options.isSecondaryAttributeShown()));
                    item.setItemCode(ledger.getCode());
                    item.setPrimaryAttribute(bundle.getPrimaryAttribute());
                    item.setSecondaryAttribute(bundle.getSecondaryAttribute());
                    item.setRemark(bundle.getRemark());
                    item.setBatchNo(bundle.getBatchNo());
                    item.setUnit(ledgerMaster.getUnitName());
                    item.setBaseUnit(itemMaster.getUnitName());
                    item.setTotalQuantityText(formatter.format(ledgerMaster.getDecimalPlaces(),itemQuantity));
                    item.setQuantityText(formatter.format(1, bundle.getQuantity()));
                    item.setRateText(formatter.format(decimalPlaces, itemPrice));
                    item.setAmountText(formatter.format(decimalPlaces,itemTotal));
                    
                    item.setTax1AmountText(formatter.format(decimalPlaces, bundle.getTax1Amount()));
                    item.setTax2AmountText(formatter.format(decimalPlaces, bundle.getTax2Amount()));
                    
                    BigDecimal amt = itemTotal.add(bundle.getTax1Amount()).add(bundle.getTax2Amount());
                    
                    
                    item.setNetAmountText(formatter.format(decimalPlaces, amt));
                    if (bundle.getTax1Id() > 0) {
                        
                        tax1Id = bundle.getTax1Id();
                        item.setTax1Name(session.context.getDetailsById().get(bundle.getTax1Id()).getName());
                    }
                    if (bundle.getTax2Id() > 0){
                        
                        tax2Id =bundle.getTax2Id();
                        
                        item.setTax2Name(session.context.getDetailsById().get(bundle.getTax2Id()).getName());
                    }
                    item.setNotes(bundle.getNotes());
                    annexure.add(item);
                }
                
                InputStream annexureinput ;
                
                // Collections.sort is stable, so rows whose keys compare equal, including pairs
                // whose comparison throws, keep invoice order.
                Collections.sort(annexure, comparator);
                
                VectorDataSource annexuresrc = new VectorDataSource(annexure);
                
                // The annexure layout is picked by isQuantityChallan, not by the format number
                // that picked the main layout.
                if(!options.isQuantityChallan()){
                    annexureinput =  getClass().getResourceAsStream(
                            "/com/as/report/objects/InvoiceDetails.rep");
                }
                else{
                    annexureinput = getClass().getResourceAsStream(
                            "/com/as/report/objects/qtychallan.rep");
                    
                }
                
                // The compiled layout is read by Java deserialization straight from the resource
                // stream, rather than through ReportLoader.
                ObjectInputStream objin = new ObjectInputStream(annexureinput);
                
                JasperReport jreport;
                try {
                    jreport = (JasperReport) objin.readObject();
                } finally {
                    // The finally block closes the stream even if readObject fails.
                    objin.close();
                }
                
                
                // The annexure reuses the main invoice's parameter map, so it prints the same
                // header values.
                JasperPrint jprint2 = JasperFillManager.fillReport(jreport, parameters, annexuresrc);
                
                
                
                ReportViewer reportViewer = new ReportViewer(
                        session.accountExists("V"),
                        session.codeExists("V"),jprint2);
                reportViewer.setTitle("Annexure for " + invokeNo +
                        " Dated " + invoice.getDate() + " : www.bookkeeper.example");
                reportViewer.setVisible(true);
                
                
            }
            
        } catch (Exception e) {
            // Catches lookup, fill and display errors from everything after row building,
            // including the annexure.
            e.printStackTrace();
            MessageDialogs.showError(null,e.getMessage());
        }
    }
}
