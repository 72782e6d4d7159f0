/*
 * Builds a picking slip for one order document and shows it in the report viewer, or exports it to
 * PDF and opens it. printPickingSlip turns each document line into a PrintLine, using part, stock
 * item, qualifier and lookup data from the shared DismantleContext client. It keeps a running
 * total and a flag for whether any rate is above 0.01. The lines become the report's data source,
 * and company, party and document details go into the parameter map before the report is filled.
 * The document is fixed at construction, and lines and the flag are fields that are reset on each
 * call.
 */
package com.as.dismantleprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.VectorDataSource;
import com.as.common.DocumentLine;
import com.as.common.PartQualifier;
import com.as.common.PartSubQualifier;
import com.as.common.PrintLine;
import com.as.common.messages.ItemRef;
import com.as.common.messages.CompanySettings;
import com.as.common.messages.LogControlRecord;
import com.as.common.messages.LookupEntry;
import com.as.common.messages.OrderDocument;
import com.as.common.messages.PartRecord;
import com.as.common.messages.Party;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 *
 * This class builds the picking slip of an order document.
 * It fills the report /com/as/report/objects/PickingSlip.rep and displays the print preview
 * or opens it as a PDF file.
 */
public final class PickingSlipPrinter{

    //[p]private members
    private DismantleContext appContext = null;
    /**
     * Set once by the constructor; every printPickingSlip call reads its lines, party, dates and
     * order number.
     */
    private OrderDocument document = null;
    private ValueFormatter formatter;

    /** Creates a new instance of PickingSlipPrinter */
    //[p]constructor
    public PickingSlipPrinter(OrderDocument document){

        this.appContext = DismantleContext.getInstance();
        formatter = appContext.client.getMenuState();
        this.document = document;

    }

    /** It builds and displays print preview
     * */
    //[p]method printPickingSlip
    public void printPickingSlip(){

        // Running sum of each line's own line total; it is later written out in words as
        // "Amt_word".
        BigDecimal total = new BigDecimal(0);
        PrintLine line;

        // The lines and the flag are reset at the start of every call, so printing twice does not
        // duplicate rows or keep an old flag.
        lines = new Vector();
        rateAboveMinimum = false;

        // Company settings come from the client's cache under the key -1 and control the
        // description style, logo, time format, separator and notes.
        CompanySettings company = (CompanySettings)appContext.client.companySettingsCache.get((long)-1);
        DocumentLine lineOfDocument;
        PartRecord item;
        ItemRef stockItem;

        for(Object objectOfLinesOfDocument : document.getLines()){

            // Any line whose rate compares above 0.01 sets rateAboveMinimum, which is passed as
            // "printRate".
            lineOfDocument = (DocumentLine)objectOfLinesOfDocument;
            
            //identify if the rate is above minimum
            if(ValueFormatter.compare(lineOfDocument.getRate(), new BigDecimal(0.01)) == 1)
                rateAboveMinimum = true;

            // The stock item is found through the part's stock item id; the unit name, stock code
            // and quantity decimals come from it.
            item = appContext.getPart(lineOfDocument.getPartId());
            stockItem = appContext.client.getStockItemsById().get((long) item.getStockItemId());
            
            line = new PrintLine();

            // The qualifier and sub-qualifier descriptions are looked up only when their ids are
            // above 0; otherwise empty text is passed to the description builder.
            line.setDescription(formatter.getPartDescription(company.getDescriptionStyle(), company.getDescriptionOptions(), lineOfDocument.getPartId(), lineOfDocument.getQualifierId() > 0?((PartQualifier)appContext.client.getPartQualifiers().get(lineOfDocument.getQualifierId())).getDescription():"", lineOfDocument.getSubQualifierId() > 0?((PartSubQualifier)appContext.client.getPartSubQualifiers().get(lineOfDocument.getSubQualifierId())).getDescription():""));
            line.setPartId(lineOfDocument.getPartId());
            line.setQualifierId(lineOfDocument.getQualifierId());
            line.setSubQualifierId(lineOfDocument.getSubQualifierId());
            line.setUnitName(stockItem.getUnitName());
            line.setRate(AdcNumberFormatter.getDefault().setAmount(lineOfDocument.getRate()));
            // Amount and net amount are both rate times quantity, so a rate of 12.50 and a
            // quantity of 2 give 25.00 for each, with discount and tax set to 0.0.
            line.setAmount(AdcNumberFormatter.getDefault().setAmount(lineOfDocument.getRate().multiply(lineOfDocument.getQuantity())));

            line.setDiscount(formatter.toDecimal("0.0"));
            line.setTaxRate(formatter.toDecimal("0.0"));
            line.setNetAmount(AdcNumberFormatter.getDefault().setAmount(lineOfDocument.getRate().multiply(lineOfDocument.getQuantity())));

            line.setStockCode(stockItem.getCode());
            line.setFirstRemark(lineOfDocument.getFirstRemark());
            line.setSecondRemark(lineOfDocument.getSecondRemark());

            // The location is resolved through appContext.lookup and converted with toString.
            line.setLocation(appContext.lookup(lineOfDocument.getLocationId() , 60 , 5012).toString());

            LogControlRecord logControlRecordPlaceholder = null;
            LogControlRecord logControlRecord = lineOfDocument.getLogControlRecord();

            // The specification is HTML built from the log control record, adding each make,
            // model, batch, trim, body, colour or engine name only when its id is above 0. The
            // year is added as " (2015)", the reference in square brackets and the comment in
            // braces; with no record the text is empty.
            line.setSpecification(logControlRecord != null ? ("<html>"
                    + (logControlRecord.getMakeId() > 0L ? (" " + appContext.getMake(logControlRecord.getMakeId()).getName()) : "")
                    + (logControlRecord.getModelId() > 0L ? (" " + appContext.getModel(logControlRecord.getModelId()).getName()) : "")
                    + (logControlRecord.getBatchId() > 0L ? (" " + ((LookupEntry)appContext.client.invokeById(Long.valueOf(logControlRecord.getBatchId()), 58, Integer.valueOf(5012))).getName()) : "")
                    + (logControlRecord.getTrimId() > 0L ? (" " + ((LookupEntry)appContext.client.invokeById(Long.valueOf(logControlRecord.getTrimId()), 67, Integer.valueOf(5012))).getName()) : "")
                    + (logControlRecord.getYear() > 0L ? (" (" + logControlRecord.getYear() + ")") : "")
                    + (logControlRecord.getBodyId() > 0L ? (" " + appContext.getBody(logControlRecord.getBodyId()).getName()) : "")
                    + (logControlRecord.getColorId() > 0L ? (" " + ((LookupEntry)appContext.client.invokeById(Long.valueOf(logControlRecord.getColorId()), 68, Integer.valueOf(5012))).getName()) : "")
                    + (logControlRecord.getEngineId() > 0L ? (" " + ((LookupEntry)appContext.client.invokeById(Long.valueOf(logControlRecord.getEngineId()), 61, Integer.valueOf(5012))).getName()) : "")
                    + (logControlRecord.getReference() == null ? "" : (" [" + logControlRecord.getReference() + "]"))
                    + (logControlRecord.getComment() == null ? "" : (" {" + logControlRecord.getComment() + "}"))
                    + "</html>")
                : "");
            
            // Notes are trimmed, and blank or null notes become null rather than an empty string.
            line.setNotes(lineOfDocument.getNotes() != null && lineOfDocument.getNotes().trim().length() > 0 ? lineOfDocument.getNotes().trim() : null);
            
            // The quantity is formatted with the stock item's number of decimals.
            line.setQuantity(formatter.formatQuantity(stockItem.getDecimals(), lineOfDocument.getQuantity()));
           
            line.setMultiplier(BigDecimal.ONE);

            line.setPartNumber(item.getPartNumber());

            lines.add(line);

            // The total is taken after the line has been added, from the line's own getLineTotal.
            total = total.add(line.getLineTotal());

            line.setQuantity(formatter.formatQuantity(stockItem.getDecimals(), lineOfDocument.getQuantity()));

        }

        // Failures in loading or filling the report end here with a general error dialog; export
        // failures are caught by their own handler below.
        try{

            // The party is looked up by the document's party id and supplies the name and the tax
            // numbers.
            Party party = appContext.client.getPartyMap().get(document.getPartyId());

            // Each PrintLine collected above becomes one row of the report's detail data.
            VectorDataSource dataSource = new VectorDataSource(lines);
            JasperReport jasperReport;

            jasperReport = new com.as.report.ReportLoader().loadReportFromResource(company, "/com/as/report/objects/PickingSlip.rep");
            HashMap hm = new HashMap();
            // The trimmed order number is used in the viewer title and in the PDF file name.
            String orderNo = document.getOrderNo().trim();

            // Errors while building parameters are only printed; the report is still filled with
            // whatever parameters were put before the failure.
            try{

                // When the logo is printed, the company name, address and tax numbers are not put
                // into the map.
                if(company.isLogoPrinted()){

                    hm.put("logo",appContext.client.getLogo());

                }else{

                    hm.put("compname",appContext.client.getCompanyInfo().getName());
                    hm.put("compaddress",appContext.client.getCompanyAddress());
                    hm.put("vat_no",appContext.client.getCompanyInfo().getTaxInfo().getVatNo());
                    hm.put("cst_no",appContext.client.getCompanyInfo().getTaxInfo().getCstNo());
                    hm.put("excise_no",appContext.client.getCompanyInfo().getTaxInfo().getExciseNo());

                }

                hm.put("Separator",company.getSeparator());
                hm.put("printTime", formatter.formatDateTime(company.getTimeFormat() , document.getDate(), document.getTime()));

                hm.put("notes" , company.getNotes());
                // When the station is null, a blank line of underscores is printed so it can be
                // filled in by hand.
                hm.put("comp_station" , appContext.client.getCompanyInfo().getStation() == null?"____________________":appContext.client.getCompanyInfo().getStation());
                // Positive credit days give text such as "Credit of 30 days "; zero or fewer give
                // empty text.
                hm.put("pterms" , document.getCreditDays() > 0?"Credit of " + document.getCreditDays() + " days ":"");
                hm.put("office_no",appContext.client.getCompanyInfo().getOfficeNo());
                hm.put("fax",appContext.client.getCompanyInfo().getFax());
               
                hm.put("email",appContext.client.getCompanyInfo().getEmail());
                hm.put("reg_office",appContext.client.getCompanyInfo().getRegisteredOffice());

                hm.put("Tax_1", "");
                hm.put("Tax_2", "");

                hm.put("name", party.getName());
                hm.put("OrderNo",orderNo);
                hm.put("address", appContext.client.getAddressById(document.getPartyId() , false));
                hm.put("destination" , document.getDeliveryInfo().getDestination());
                hm.put("partyvat" , party.getTaxInfo().getVatNo());
                // The agent's party name is used for both "despatch_mode" and "agent" when an
                // agent id is above 0.
                hm.put("despatch_mode",document.getAgentId() > 0?appContext.client.getPartyMap().get(document.getAgentId()).getName():"");
                hm.put("i_date",formatter.formatDate(document.getDate()));
                hm.put("PartyCstNo",party.getTaxInfo().getCstNo());
                hm.put("delivery_terms",document.getDeliveryInfo().getDeliveryTerms());
                hm.put("remarks",document.getRemarks());
                hm.put("invoice_no", "");
                hm.put("agent",document.getAgentId() > 0?appContext.client.getPartyMap().get(document.getAgentId()).getName():"");

                String docType = document.getDocumentType();
                // "SOM" gives "Delivery Order", "Enquiry" and "Quotes" keep their own text, and
                // any other or null type gives "Purchase Order".
                hm.put("invoice_heading", docType != null ? (docType.equals("SOM")?"Delivery Order":docType.equals("Enquiry")?"Enquiry":docType.equals("Quotes")?"Quotes":"Purchase Order"):"Purchase Order");
               
                hm.put("challan_no","");
                // The running total from the loop is written out in words.
                hm.put("Amt_word",ValueFormatter.toWords(total, false,null));
                hm.put("printRate", rateAboveMinimum);

            }
            catch(Exception e){

                e.printStackTrace();

            }

            // The parameters and the line data source are filled together into one print.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,hm, dataSource);

            // With preview on, the viewer is titled "O # " followed by the order number; otherwise
            // the print goes to a PDF file.
            if(appContext.client.isPreviewEnabled()){

                com.as.report.ReportViewer printViewer = new com.as.report.ReportViewer(appContext.validateCode("V"), appContext.isExcluded("V"), jasperPrint);
                printViewer.setTitle("O # " + orderNo);
                printViewer.setVisible(true);
            }else{

                // without preview the slip is exported to PDF and opened with the system viewer
                File dir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                // A "prints" folder under the path in the netbeans.user property is created when
                // missing; mkdir creates only this last level.
                if(!dir.exists())
                    dir.mkdir();

                try{
                    // The file is named "O_" plus the order number plus ".pdf", inside the prints
                    // folder.
                    File outputFile = new File(dir.getAbsolutePath(),"\\O_" + orderNo + ".pdf");
                    // The canonical parent must be the prints folder itself, so an order number
                    // that contains path parts and resolves elsewhere is rejected with an
                    // IOException.
                    File outputParent = outputFile.getCanonicalFile().getParentFile();
                    if(outputParent == null || !outputParent.equals(dir.getCanonicalFile()))
                        throw new IOException("Order number is not a valid file name: " + orderNo);
                    // The stream is closed in finally, so it is released even when the PDF export
                    // throws.
                    OutputStream outputStream = new FileOutputStream(outputFile);

                    try{
                        JasperExportManager.exportReportToPdfStream(jasperPrint,outputStream);
                    }finally{
                        outputStream.close();
                    }

                    // The finished PDF is opened with the desktop's default application for that
                    // file type.
                    Desktop.getDesktop().open(outputFile);

                }catch(Exception e){
                    // Every failure in export or open, including a rejected order number, is shown
                    // with its own message.
                    e.printStackTrace();
                    // The exception's own message is shown, with no parent frame.
                    MessageDialogs.showError(null, e.getMessage());
                }

            }

        }catch(Exception e){
            
            e.printStackTrace();
            // Any earlier failure in loading, filling or viewing shows this fixed message.
            MessageDialogs.showError(appContext.client.getFrame(), "Error in compilation of sale printing.");

        }

    }

    //[p]private members
    private Vector lines;
    private boolean enabled = false;
    /**
     * Set while building lines when any rate is above 0.01, and passed to the report as
     * "printRate".
     */
    private boolean rateAboveMinimum = false;

}
