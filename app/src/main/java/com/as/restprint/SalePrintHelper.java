/*
 * Builds JasperReports prints of one sale and hands them to a viewer or to a PDF file that is then
 * opened. The constructor seeds a Sale from a SaleSummary. print picks the print options and calls
 * buildReports. buildReports resets the totals and calls prepareItems, which turns the sale's
 * items into printable SaleItem rows (plain or merged by group key) and fills the remark counts,
 * tax ids and running charges. It then sizes pages by format, loads a report resource and fills
 * its parameters (using appendTaxRows, formatItemDescription and lookupRate). Format 99 returns
 * one print per item group; every other format returns a single "Default" print. Because these
 * steps share the instance fields, one instance should print one sale at a time.
 */
package com.as.restprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.SaleItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxComponent;
import com.as.common.Unit;
import com.as.common.messages.Item;
import com.as.common.messages.Party;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.PrintGroup;
import com.as.common.messages.RateEntry;
import com.as.common.messages.ReportHeading;
import com.as.common.messages.Sale;
import com.as.common.messages.SaleSummary;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Keeps the working state of a print in instance fields, so each buildReports call overwrites
 * sale, items, groupedItems and the totals of the call before it.
 */
public final class SalePrintHelper {
    
    /**
     * The application-wide context that serves every lookup here: items, groups, units, accounts,
     * parties, print settings and the user's rights.
     */
    private AppContext settings = AppContext.getInstance();
    private Sale sale = null;
    private boolean silentPrint=false;
    /**
     * Null until buildReports copies the sale number into it. A successful build sets it back to
     * null, so the next build reads the number again. A failed build returns before that reset and
     * keeps the old value.
     */
    private String saleNumber ;
    /**
     * Two HTML fragments built in step, one label row matching one value row, for layout 5.
     * appendTaxRows appends to both, and they are passed as the "exp1" and "exp3" report
     * parameters.
     */
    private String labelsHtml,valuesHtml;
    
    /**
     * buildReports seeds this with excise plus discount plus tax, and prepareItems then adds each
     * row amount to it. For example, excise 10, discount 0, tax 18 and rows of 100 and 50 give
     * 178, which "Amt_word" prints in words.
     */
    private BigDecimal totalCharges = null;
    /**
     * Rows for grouped printing, keyed by formatter.buildGroupKey. The first row with a key is
     * stored, and later rows with the same key are merged into it.
     */
    private Hashtable<String, SaleItem> groupedItems = null;
    /**
     * Rows for ungrouped printing, in sale order, with each item's sub-item rows placed right
     * after it.
     */
    private Vector items;
    ValueFormatter formatter;
    /**
     * Count of rows that carry a printed remark. The grouped count only includes the first row of
     * each group key; both feed the paging arithmetic in buildReports.
     */
    private int remarkItemCount = 0, groupedRemarkCount = 0;
    /**
     * Hold the last positive tax1 and tax2 ids that prepareItems met, used as fallbacks when the
     * sale itself has no tax id. prepareItems never resets them, so they carry over between
     * builds.
     */
    private long tax1Amount, tax2Amount;
        
    /** Creates a new instance of SalePrintHelper */
    public SalePrintHelper(SaleSummary rp) {
    
        // Only node name, node id, date, amount and return type are taken from the summary. Every
        // other Sale field read by buildReports is whatever a new Sale holds.
        formatter = settings.getFormatter();
        saleNumber = null;
        
        Sale sale = new Sale();
        sale.setNodeName(rp.getNodeName());
        sale.setNodeId(rp.getNodeId());
        sale.setSaleDate(rp.getSaleDate());
        sale.setAmount(rp.getAmount());
        sale.setReturnType(rp.getReturnType());
        this.sale = sale ;
    }

    /**
     * Group the item of sale by Item Group.
     */
    private Hashtable<String, Vector> groupItemsByHead(Sale sale , DocumentOptions entry) {
        // For each sale item, finds the item's group. When that group has a parent (parentId > 0)
        // the parent's name is the key, otherwise the group's own name is. For example, an item in
        // group 12 whose parent is 5 files under group 5's name.
        Vector saleButs = sale.getItems();
        Hashtable<String, Vector> hsh = new Hashtable();
        for(SaleItem cbu : (Vector<SaleItem>)saleButs) {
            Item but = settings.getItemById(cbu.getItemId());

            long groupId = settings.getItemTable().get(but.getGroupId()).getParentId();

            String gName = settings.getItemTable().get(groupId > 0 ? groupId
                            : but.getGroupId()).getName();
            // Only format 99 rewrites each item's qty and description here, using
            // formatItemDescription with the entry's description style.
            if (entry.getFormat() == 99) {
                cbu.setQuantity(cbu.getQuantity());
                cbu.setQty(ValueFormatter.toDecimal(cbu.getQuantity()));


                String desc = formatItemDescription(entry, cbu.getItemId(), cbu.getDiscountId(), cbu.getSecondDiscountId());
                cbu.setDescription(desc);
            }


            // The first item met for a name creates that name's vector; later items are appended,
            // so each vector keeps sale order.
            if (hsh.get(gName) != null) {
                ((Vector) hsh.get(gName)).add(cbu);
            } else {
                Vector vc = new Vector();
                vc.add(cbu);
                hsh.put(gName, vc);
            }
        }
        return hsh;
    }


    /**
     * Delivers every print from buildReports in turn. Silent mode opens a ReportViewer and skips
     * the rest; hotel mode shows a titled viewer. Otherwise the print is written as a PDF and
     * launched. Nothing is shown when buildReports returns null.
     */
    public final void print( ) {

        DocumentOptions entry = new DocumentOptions();
        // When several entries have type "E", the last one wins; without any, an empty entry is
        // used.
        if (settings.getPrintEntries() != null && settings.getPrintEntries().size()>0) {
            for(int i=0;i<settings.getPrintEntries().size();i++) {
                DocumentOptions pe = settings.getPrintEntries().elementAt(i);
                if (pe.getType().equals("E") ) {
                   entry = pe;
                }
            }
        }
        
        // Keys are "Default" or print group names. For format 99 there may be several prints, one
        // per group.
        Hashtable<String, JasperPrint>  reports = buildReports(sale, entry);
        if (reports == null) return;
        
        for( Map.Entry<String,JasperPrint> report : reports.entrySet()) {
            JasperPrint jasperPrint = report.getValue() ;
            String title = report.getKey();

        
        // When quantity printing is enabled, a fresh SaleInvoicePrinter output is built for each
        // print and its pages are appended after that print's pages.
        if (settings.getSettings().isPrintQuantity()) {

            SaleInvoicePrinter sp = new SaleInvoicePrinter(sale);
            JasperPrint lastaOutput = sp.printSale(sale, entry);
            if (lastaOutput != null) {
                for (JRPrintPage printPage : (List<JRPrintPage>) lastaOutput.getPages()) {
                    jasperPrint.addPage(printPage);
                }
            }
        }

        // A blank or null title falls back to the untitled viewer constructor; continue keeps
        // silent prints away from the hotel and PDF paths.
        if(silentPrint){
            if(title!=null && title.trim().length()>0)
                new ReportViewer(jasperPrint, false, title);
            else
                new ReportViewer(jasperPrint, true);
            continue;
        }

        // The viewer receives whether the user has the "V" right and whether the "V" feature is
        // on.
        if (settings.isHotelMode()) {
            ReportViewer v = new ReportViewer(settings.hasRight("V"), settings.hasFeature("V"),
                    jasperPrint);
            v.setTitle("Sale Invoice # " + sale.getNumber());
            v.setVisible(true);

        } else {
            // Outside hotel mode the PDF goes under the "prints" folder in the directory named by
            // "netbeans.user". It is then opened through the Windows cmd "start" command. Any
            // failure, whether export, write or launch, is reported with its own message.
            File f = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator")+"prints") ;
            // mkdir creates only the last folder, so the "netbeans.user" directory itself has to
            // exist already.
            if(!f.exists()) f.mkdir() ;
            try {
                // The title goes into the file name only when there are several prints. For
                // example, sale 42 gives Sale_42.pdf with one print, and Sale_42G1.pdf for a group
                // named G1 among several.
                File output = new File(f.getAbsolutePath(), "\\Sale_"+ sale.getNumber() + (reports.size() > 1 ? title : "") + ".pdf") ;
                OutputStream os = new FileOutputStream(output);
                // The inner finally closes the stream even when the PDF export throws, before the
                // outer catch reports the error.
                try {
                    net.sf.jasperreports.engine.JasperExportManager.exportReportToPdfStream(jasperPrint, os) ;
                } finally {
                    os.close();
                }
                // The quoted first argument to start is the window title, so a path that contains
                // spaces is not taken as the title.
                Runtime.getRuntime().exec("cmd /C start \""+"Sale Invoice # " + sale.getNumber()+"\" \"" + output.getAbsolutePath() + "\"") ;
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showError( null, ex.getMessage());
            }

        }


    }

    }

    /**
     * Returns a table of filled prints keyed by "Default" or by print group name, or null after
     * showing an error dialog when anything inside the main try fails. Steps before that try, such
     * as prepareItems, pass their exceptions to the caller.
     */
    private Hashtable<String, JasperPrint> buildReports(Sale sale,DocumentOptions entry) {
        // Stored in the field because appendTaxRows, and the ItemDataSource given this object,
        // read the sale through this instance.
        this.sale = sale;
        // Every format except 99 and 147 gets its font size forced to 18. This changes the shared
        // PrintEntry itself, so the setting persists after this call. The method also needs entry
        // to be non-null.
        if (entry.getFormat()!= 99 && entry.getFormat()!= 147 )       entry.setFontSize(18) ;
        if(saleNumber==null)
            saleNumber = sale.getNumber()+"";

        Hashtable reportTable = new Hashtable<String, JasperPrint> ();
        // Must be set before prepareItems runs, because prepareItems adds each row amount to this
        // value.
        totalCharges = ValueFormatter.toDecimal(sale.getExciseAmount())
        .add(ValueFormatter.toDecimal(sale.getDiscount()))
        .add(ValueFormatter.toDecimal(sale.getTaxAmount()));

        items = new Vector();


        settings.getGodownById(sale.getPartyId());

        JRDataSource dataSource;
        // Holds the report headings whose format id matches the entry's. The first one becomes
        // "rep_heading", and for format 99 later ones title the extra copies by index.
        Vector pendings = new Vector();

        if (settings.getPendingEntries() != null && settings.getPendingEntries().size() > 0) {
            for(int i = 0;i<settings.getPendingEntries().size();i++) {
                ReportHeading pnd = (ReportHeading)settings.getPendingEntries().elementAt(i);
                if (entry.getFormatId()== pnd.getFormatId()) pendings.add(pnd);
            }

        }

        // Fills items, groupedItems, both remark counts and the tax id fallbacks, and writes the
        // item totals back into the sale. Everything below reads these.
        prepareItems(sale, entry);
        
        // Rows per page; 17 unless the format sets its own size below.
        int liness = 17;
// Any exception from here on shows the compilation error dialog and makes the method return null.
try {
        if (entry != null && entry.getFormat() > 0) {
            if (entry.getFormat() == 4) {
                liness = 7;
            } else if (entry.getFormat() == 13) {
                liness = 4;
            } else if (entry.getFormat() == 18) {
                liness = 8;

            } else if(entry.getFormat() == 8 || entry.getFormat() == 99 || entry.getFormat() == 147) {
                // For formats 8, 99 and 147 the page size equals the row count, so the whole
                // invoice fits on one page. With zero items the page size is 1.
                if(!entry.isGroupItems())
                    liness = Math.max(1, items.size());
                else
                    liness = Math.max(1, groupedItems.size());
            }

        } else {
            liness = 17;
        }

        int extraRows, page_Number;
        Vector itemsToprint = new Vector();
        // extraRows is the count of rows on a partly filled last page and page_Number the count of
        // full pages. For example, 20 items at 7 lines give 6 extra rows and 2 full pages.
        if (!entry.isGroupItems()) {
            if (entry.getFormat() == 4 || entry.getFormat() == 13 ||
                    entry.getFormat() == 16 ||
                    entry.getFormat() == 17 || entry.getFormat() == 19 ||  entry.getFormat() == 162 || entry.getFormat() == 257 ||  entry.getFormat() == 234 || entry.getFormat() == 11) {
                extraRows = items.size() % liness;
                page_Number = items.size() / liness;
                itemsToprint = items;
            } else {
                // Paging for the remaining formats counts remark rows too. With 30 items, 5
                // remarks and 17 lines that gives 35 % 17 = 1 leftover row and 35 / 17 = 2 full
                // pages.
                extraRows = (items.size() + remarkItemCount) % liness;
                page_Number = (items.size() + remarkItemCount) / liness;
                itemsToprint = items;

            }
        } else {
            // Grouped paging counts merged rows plus the remarks of the first row of each key.
            int ii = groupedItems.size();
            extraRows = (groupedItems.size() + groupedRemarkCount) % liness;
            page_Number = (groupedItems.size() + groupedRemarkCount) / liness;
            // Grouped rows come out in Hashtable enumeration order, which need not match sale
            // order.
            Enumeration en = groupedItems.elements();
            while (en.hasMoreElements()) {
                itemsToprint.add(en.nextElement());
            }
        }

        // For these formats the counts are recomputed without remark rows, replacing whatever the
        // branches above worked out.
        if (entry.getFormat() == 6 || entry.getFormat() == 9 || entry.getFormat() == 15 || entry.getFormat() == 1 || entry.getFormat() == 14 || entry.getFormat() == 27 ||  entry.getFormat() == 7) {
            if (!entry.isGroupItems()) {
                extraRows = items.size() % liness;
                page_Number = items.size() / liness;
            } else {
                extraRows = groupedItems.size() % liness;
                page_Number = groupedItems.size() / liness;

            }

        }
        // pad the last page with empty rows
        if (extraRows > 0) {
            page_Number++;
            while (extraRows < liness) {
                itemsToprint.add(new SaleItem());
                extraRows++;
            }
        }
        // Data source for every format except 99, which fills each group from its own
        // ItemDataSource further down.
        dataSource = new ItemDataSource(this, itemsToprint);

        net.sf.jasperreports.engine.JasperReport report = null;
        // Each positive format maps to one compiled report resource loaded through ReportLoader
        // with the entry; formats 99 and 147 share the same resource.
        if (entry.getFormat() > 0) {
            if (entry.getFormat() == 1) {
                report = new ReportLoader().loadReportFromResource(entry, "/com/as/report/objects/only_invoice.rep");
            } else if (entry.getFormat() == 12) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/only_invoice_remarks.rep");
            } else if (entry.getFormat() == 30) {
                report = new ReportLoader().loadReportFromResource(entry, "/com/as/report/objects/ExciseChallan.rep");
            } else if (entry.getFormat() == 26) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/retail_excise_long.rep");
            } else if (entry.getFormat() == 3) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/tax_invoice.rep");
            } else if (entry.getFormat() == 2 || entry.getFormat() == 23  ) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/newchallan.rep");
            } else if (entry.getFormat() == 6) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/qtychallan.rep");
            } else if (entry.getFormat() == 5) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/pack_invoice.rep");
            } else if (entry.getFormat() == 4) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/H_invoice.rep");
            } else if (entry.getFormat() == 21) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/Jewel_invoice.rep");
            }
            else if (entry.getFormat() == 13) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/Slip_invoice.rep");
            }else if (entry.getFormat() == 27) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoiceExport.rep");
            } else if (entry.getFormat() == 8) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/InvoiceFloatDetails.rep");
            } else if (entry.getFormat() == 18) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/Hotel_Kot.rep");
            } else if (entry.getFormat() == 10) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/InvoiceFloatItemTotal.rep");
            } else if (entry.getFormat() == 20) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/jwellerySlip.rep");
            } else if (entry.getFormat() == 11) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/disc_rate_challan.rep");
            } else if (entry.getFormat() == 19) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/discGroupRateChallan.rep");
            } else if (entry.getFormat() == 16) {
                // Format 16 switches to the big-font layout whenever the entry has a positive
                // large font size.
                if(entry.getLargeFontSize()>0)
                    report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/big_font_grp_summry_challan.rep");
                else
                    report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/grp_summry_challan.rep");
            } else if (entry.getFormat() == 17) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/grp_summry_disc_challan.rep");
            }  else if (entry.getFormat() == 9) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_retail.rep");
            } else if (entry.getFormat() == 15) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_retail_long.rep");
            } else if (entry.getFormat() == 7) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_tax.rep");
            } else if (entry.getFormat() == 14) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_tax_22.rep");
            } else if (entry.getFormat() == 25) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_excise_long.rep");
            } else if (entry.getFormat()== 99  || entry.getFormat() == 147) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/Pos_Hotel.rep");
            }else if (entry.getFormat()== 162) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/discGroupRateChallan_A5.rep");
            } else if (entry.getFormat()== 257) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
            } else if (entry.getFormat()== 234) {
                report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");

            } 




        } else {
            // A format of zero or below prints with the tax invoice layout.
            report = new ReportLoader().loadReportFromResource(entry,  "/com/as/report/objects/invoice_tax.rep");
        }


        HashMap reportParams = new HashMap();
        // The sales account party decides "invoice_heading" and "itc_available"; when it is
        // missing the heading is "CHALLAN".
        Party by = settings.getGodownById(sale.getSalesAccountId());
        // An exception while building parameters is only printed. Filling still goes on with
        // whatever parameters were set before the failure.
        try {
            // With a logo, the company name, address and "exc_no" parameters are left unset.
            if (entry.isPrintLogo()) {
                reportParams.put("logo", settings.getPrefix());
            } else {
                reportParams.put("compname", settings.getCompanyName());
                reportParams.put("compaddress", settings.getCompanyAddress());

                reportParams.put("exc_no", settings.getPrintSettings().getTaxNumbers().getExciseNo());
            }

            // Layout 5 builds the tax summary as two HTML tables: one row per tax and its
            // components, an optional discount row, then the invoice total in bold.
            if (entry.getLayout() == 5) {
                
                labelsHtml = "<HTML>";
                valuesHtml = "<HTML>";
                // Uses the sale's own tax1 id when positive, otherwise the last tax1 id met in
                // prepareItems. Tax1 is based on the excise amount with no extra base added.
                if (tax1Amount > 0  || sale.getTax1Id()>0) {
                    appendTaxRows(sale.getTax1Id()>0?sale.getTax1Id() :tax1Amount, sale.getExciseAmount(), BigDecimal.ZERO);
                }
                if (tax2Amount > 0 || sale.getTax2Id()>0) {
                    // Tax2 is based on the sale tax amount. For accounts that are not standalone,
                    // the excise amount is added to the taxable base shown on the label.
                    appendTaxRows(sale.getTax2Id()>0?sale.getTax2Id() :tax2Amount, sale.getTaxAmount(), sale.getExciseAmount());
                }
                
                // The discount row is added only when ValueFormatter.compare finds the discount
                // different from null.
                if(ValueFormatter.compare(sale.getDiscount(), null)!=0){
                    labelsHtml+="<TR><TD> Disc./ Roundoff </TD>";
                    valuesHtml+="<TR><TD>"+AdcNumberFormatter.getDefault().setAmount(sale.getDiscount())+"</TD>";
                }
                labelsHtml+="<TR><TD><B> Invoice Total </B></TD></HTML>";
                valuesHtml+="<TR><TD><B>"+AdcNumberFormatter.getDefault().setAmount( sale.getGrandTotal())+"</B></TD></HTML>";

                reportParams.put("exp1", labelsHtml);
                reportParams.put("exp3", valuesHtml);

            }
            reportParams.put("Seprator", entry.getSeparator());
            reportParams.put("pageNumber", entry.getPageNumber());
            // formatDateTime receives style 4 with the sale's date and time.
            reportParams.put("printTime", formatter.formatDateTime(4, sale.getDate(), sale.getTime()));
            // Entries without notes print a default jurisdiction line as HTML.
            reportParams.put("notes", (entry.getNotes()!=null )?entry.getNotes():"<html><li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");
            reportParams.put("forStamp", (entry.isPrintStamp())?settings.getPrintSettings().getStampName().trim(): null);
            reportParams.put("excise_no", settings.getPrintSettings().getTaxNumbers().getExciseNo());
            reportParams.put("vat_no", settings.getPrintSettings().getTaxNumbers().getVatNo());
            reportParams.put("cst_no", settings.getPrintSettings().getTaxNumbers().getCstNo());
            // A missing station prints as a blank underline so it can be filled in by hand.
            reportParams.put("comp_station", settings.getPrintSettings().getStation()==null?"____________________":settings.getPrintSettings().getStation());
            reportParams.put("pterms", sale.getDispatchDetails().getPaymentTerms());
            reportParams.put("office_no", settings.getPrintSettings().getOfficeNo());
            reportParams.put("fax", settings.getPrintSettings().getFax());
            reportParams.put("CreditDays", sale.getCreditDays());
            reportParams.put("email", settings.getPrintSettings().getEmail());
            // The page count after padding, so a partly filled last page counts.
            reportParams.put("totalPages", page_Number);
            reportParams.put("reg_office", settings.getPrintSettings().getRegOffice());           
            // Tax names fall back to the tax id fallbacks set by prepareItems, as the layout 5
            // rows do.
            reportParams.put("Tax_1", formatter.getTaxName((sale.getTax1Id()>0?sale.getTax1Id() :tax1Amount)) );
            reportParams.put("Tax_2", formatter.getTaxName(sale.getTax2Id()>0?sale.getTax2Id() : tax2Amount));

            reportParams.put("OrderNo", sale.getAgentId()>0 ? settings.getGodownById(sale.getAgentId()).getName() : null);

            // A ship-to address is used exactly as stored, with no HTML wrapper. A party address
            // starts with "<HTML>" and always gets the closing tag.
            String address = "<HTML>";
            if (sale.getShipTo() != null) {

                address = sale.getShipToAddress();
            } else {
                long gid = sale.getPartyId();
                Party g = null;
                if (gid > 0L) {
                    g = this.settings.getGodownById(gid);
                    if (g != null) {
                        // When party codes are printed, the code replaces the opening "<HTML>"
                        // rather than following it.
                        if (entry.isPartyCodePrinted()) {
                            address = ((g.getCode() == null) ? "" : g.getCode());
                        }

                        // Style 3 adds the bold party title and " - city". For example, code C1
                        // with title T and city X gives "C1<b> T</b> - X".
                        if (entry.getAddressStyle() == 3) {
                            address += ((g.getTitle() == null) ? "" : new StringBuilder().append("<b> ").append(g.getTitle()).append("</b>")
                                    .append((g.getCity() == null) ? "" : new StringBuilder().append(" - ").append(g.getCity()).toString()).toString());
                            address = address.trim();
                        } else if (entry.getAddressStyle() == 4) {
                            address += ((g.getAddressLine() == null) ? "" : new StringBuilder().append(" ").append(g.getAddressLine()).toString());
                            address = address.trim();
                        } else if (entry.getAddressStyle() == 2) {
                            String details = (((g.getAddressLine() == null) ? "" : new StringBuilder().append(" ").append(g.getAddressLine()).toString())
                                    + ((g.getTitle() == null) ? "" : new StringBuilder().append("<b> ").append(g.getTitle()).append("</b>")
                                    .append((g.getCity() == null) ? "" : new StringBuilder().append(" - ").append(g.getCity()).toString()).toString())).trim();

                            details = (details + ((g.getStation() == null) ? "" : new StringBuilder().append("<b> ").append(g.getStation()).append("</b> ").toString())).trim();

                            address = (address + details
                                    + (g.getPhone() == null ? "" : new StringBuilder().append(" ").append(g.getPhone()).toString())).trim();
                        }
                    }
                }
                address += "</HTML>";
            }
            reportParams.put("address", address);
            reportParams.put("destination", sale.getDispatchDetails().getDestination());
            reportParams.put("despatch_mode", sale.getDispatchDetails().getDespatchMode());
            reportParams.put("i_date", formatter.formatDate(sale.getDate()));
            reportParams.put("no_of_cases", (sale.getDispatchDetails().getNoOfCases()!=null)?sale.getDispatchDetails().getNoOfCases():"");
            reportParams.put("gross_wt",AdcNumberFormatter.getDefault().setAmount(sale.getDispatchDetails().getGrossWeight()));
            reportParams.put("total_amount",AdcNumberFormatter.getDefault().setAmount(sale.getTotalAmount()));
            reportParams.put("excise_amount",AdcNumberFormatter.getDefault().setAmount(sale .getExciseAmount()));
            reportParams.put("tax_amount",AdcNumberFormatter.getDefault().setAmount(sale.getTaxAmount()));
            reportParams.put("grand_total", AdcNumberFormatter.getDefault().setAmount(sale.getGrandTotal()));
            reportParams.put("gr_no", sale.getDispatchDetails().getGrNo());
            reportParams.put("discount", AdcNumberFormatter.getDefault().setAmount(sale.getDiscount()));
            reportParams.put("delivery_terms", sale.getDispatchDetails().getDeliveryTerms());
            reportParams.put("remarks", sale.getRemarks());
            if(by!=null){
                reportParams.put("itc_available",settings.getTaxCodeByName(by.getTaxCode().trim()));
                reportParams.put("invoice_heading", DocumentPrintHelper.getDocumentTypeName(entry, by, false));
                
            } else
                reportParams.put("invoice_heading", "CHALLAN");
        
            reportParams.put("invoice_no", saleNumber);
            reportParams.put("agent", sale.getAgentId()>0 ? settings.getGodownById(sale.getAgentId()).getName() : null);
            // Mirrors the same quantity setting that makes print append the SaleInvoicePrinter
            // pages.
            if(!settings.getSettings().isPrintQuantity()) reportParams.put("printQty", false);
            else  reportParams.put("printQty", true);
            // The challan number parameter is the name of the party found by the sale's challan
            // id.
            reportParams.put("challan_no", settings.getGodownById(sale.getChallanId()).getName());
            // Words are built from totalCharges, which includes the row amounts added by
            // prepareItems, and are upper-cased.
            reportParams.put("Amt_word", ValueFormatter.toWords(totalCharges, false, null).toUpperCase());
            // Only the first matching heading is used here; format 99 uses the others for extra
            // copies.
            if (pendings.size() > 0) {
                reportParams.put("rep_heading", ((ReportHeading) pendings.elementAt(0)).getHeading());
            }

            reportParams.put("packs", entry.getPacks());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Format 99 fills one print per item group head, each from that group's rows only and not
        // from the paged itemsToprint.
        if (entry.getFormat() == 99) {
            Hashtable<String, Vector> hshGroup = groupItemsByHead(ClientUtils.cloneObject(sale), entry);
            int ggCount = 0;
            // Only the first group in enumeration order gets totalPages 1; every other group gets
            // 0.
            for (Enumeration<String> it = hshGroup.keys(); it.hasMoreElements();) {
                ggCount++;
                String key = it.nextElement();
                Vector vcs = (Vector) hshGroup.get(key);
                JRDataSource groupDataSource = new ItemDataSource(this, vcs);
                // Each group's name is passed as the "name" parameter, replacing the previous
                // group's value in the shared map.
                reportParams.put("name", key);
                reportParams.put("totalPages", (ggCount==1)?1:0);

                JasperPrint jasperPrint = net.sf.jasperreports.engine.JasperFillManager.fillReport(report, reportParams, groupDataSource);
                // The extra copies are filled from the group's own rows. They are then appended
                // as pages to this group's print.
                if (entry.getCopies() > 1) {
                    // Copy i takes the pending heading at index i, or null once the list runs out.
                    // For example, 3 copies with 2 headings give copy 1 heading 1 and copy 2 none.
                    for (int i = 1; i < entry.getCopies(); ++i) {
                        if (i < pendings.size()) {
                            reportParams.put("rep_heading", ((ReportHeading) pendings.elementAt(i)).getHeading());
                        } else {
                            reportParams.put("rep_heading", null);
                        }

                        // A copy that fails to fill comes back null and is skipped, while the
                        // other copies still go through.
                        JasperPrint jp2 = fillReportSafely(report, reportParams, new ItemDataSource(this, vcs));
                        if (i > 0 && jp2 != null) {
                            for (JRPrintPage printPage : (List<JRPrintPage>) jp2.getPages()) {
                                jasperPrint.addPage(printPage);
                            }
                        }
                    }

                }

                // The group key is looked up as an item name to find its print group. Groups with
                // the same print group name share one key, so the later one replaces the earlier.
                PrintGroup btyp = settings.getPrintGroup(settings.getItemByName(key).getPrintGroupId());

                reportTable.put( (btyp == null) ? "Default": btyp.getName(), jasperPrint) ;
            }

        }

        // Every other format fills once from the padded data source and is stored under "Default".
        if (entry.getFormat() != 99) {
            JasperPrint jasperPrint = net.sf.jasperreports.engine.JasperFillManager.fillReport(report, reportParams, dataSource);
            reportTable.put("Default", jasperPrint);
        }


    } catch (Exception atsx) {
        atsx.printStackTrace();
        MessageDialogs.showError(settings.getMainFrame(), "Error in compilation of sale printing.");
        return null;
    }
        
        // Reached only when every step succeeded; the next build reads the sale number again.
        saleNumber = null;

        return reportTable;


    }

    /**
     * Appends one label and value row for a tax account and one row per child component to
     * labelsHtml and valuesHtml. Nothing is added when the id is not positive or the account is
     * unknown. pamount is added to the taxable base only for accounts that are not standalone.
     */
    private void appendTaxRows(long taxLid, BigDecimal amount, BigDecimal pamount) {
        if (taxLid > 0) {      
            LedgerAccount t = settings.getAccountTable().get(taxLid);

            if (t != null) {
                BigDecimal netAmt = sale.getTaxableAmount().add(t.isStandalone()?BigDecimal.ZERO:pamount);

                // With a unit rate the value is amount × rate ÷ unit rate, rounded half up to 4
                // places. For example, 18 × 100 ÷ 10 gives 180. Calculation type "A" labels the
                // taxable base and percent; other types label the per-unit rate.
                if(ValueFormatter.compare(t.getUnitRate(),null)!=0){
                    if (t.getCalculationType().trim().equals("A")) {
                        labelsHtml += ("<TR><TD>" + t.getName()) + " on " + formatter.formatAmountText(netAmt.toString().trim()) + " @ " + formatter.formatRate(t.getRate()) + "%</TD>";                   
                        valuesHtml += ("<TR><TD>") + AdcNumberFormatter.getDefault().setAmount(amount.multiply(ValueFormatter.toDecimal(t.getRate())).divide(t.getUnitRate(), 4, RoundingMode.HALF_UP)) + "</TD>";
                    } else {
                        labelsHtml += ("<TR><TD>" + t.getName()) + " @ " + formatter.formatRate(t.getUnitRate()) + " Per unit" + "</TD>";                   
                        valuesHtml += ("<TR><TD>") + AdcNumberFormatter.getDefault().setAmount(amount.multiply(ValueFormatter.toDecimal(t.getRate())).divide(t.getUnitRate(), 4, RoundingMode.HALF_UP)) + "</TD>";
                    }
                }else{                   
                    // Without a unit rate, both the label and the value show the amount as given.
                    labelsHtml += ("<TR><TD>" + t.getName()) + " on " + AdcNumberFormatter.getDefault().setAmount(sale.getTaxableAmount()) + " @ " + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";                   
                    valuesHtml += ("<TR><TD>") + AdcNumberFormatter.getDefault().setAmount(amount) + "</TD>";
                }

                Vector chds = settings.getChildAccounts(taxLid);

                if (chds != null && chds.size() > 0) {
                    // Uses the same value as the parent row, so each component is worked out from
                    // what the parent row shows.
                    BigDecimal parentValue = ValueFormatter.compare(t.getUnitRate(),null)!=0
                            ? amount.multiply(ValueFormatter.toDecimal(t.getRate())).divide(t.getUnitRate(), 4, RoundingMode.HALF_UP) : amount;
                    for (int c = 0; c < chds.size(); c++) {
                        TaxComponent chcd = (TaxComponent) chds.elementAt(c);
                        // Each child component is a percentage of the parent tax value. For
                        // example, a parent of 180 at a component rate of 9 gives 16.2. Without
                        // a base, the parent tax value is the amount as it stands.
                        labelsHtml += ("<TR><TD>" + chcd.getName()) + " on " + AdcNumberFormatter.getDefault().setAmount(parentValue) + " @ " + formatter.formatRate(chcd.getRate()) + "</TD>";                   
                        valuesHtml += ("<TR><TD>") + AdcNumberFormatter.getDefault().setAmount(parentValue.multiply(chcd.getRate()).divide(new BigDecimal(100))) + "</TD>";
                    }
                }
            }
        }

    }

    /**
     * Returns null instead of throwing when filling raises JRException, after logging it at
     * SEVERE; other runtime exceptions still propagate.
     */
    private static JasperPrint fillReportSafely(JasperReport jr, HashMap hs, JRDataSource jrs) {
        JasperPrint jp = null;
        try {
            jp = JasperFillManager.fillReport(jr, hs, jrs);

        } catch (JRException ex) {
            Logger.getLogger(InvoicePrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return jp;
    }

    /**
     * Returns the rate of the first ledger entry of the party that matches both party and id,
     * rounded by AdcNumberFormatter, or zero when there is none.
     */
    private BigDecimal lookupRate(long godownId, long itemId) {
        Vector vc = settings.getLedgerEntries(godownId);
        if (vc != null && vc.size() > 0) {
            for (int i = 0; i < vc.size(); i++) {
                RateEntry it = (RateEntry) vc.elementAt(i);
                if (godownId == it.getPartyId()
                        && it.getItemId() == itemId) {
                    return AdcNumberFormatter.getDefault().setAmount(it.getRate());
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Builds a row description from the item name, plus its alias when the entry prints aliases
     * and the alias is not blank, and the discount names when ids are positive. Style 1 is the
     * name only, 2 adds the first discount, 3 and 5 add both, and 4 adds the second with an empty
     * first marker. Any other style appends the group name. A non-positive item id gives "".
     */
    private String formatItemDescription(DocumentOptions pe, long cls, long dis, long dis2) {
        String disc = null;
        String disc2 = null;

        String itemText = null;

        if (dis > 0) {
            disc = ValueFormatter.getTypeName(dis, true);
        }
        if (dis2 > 0) {
            disc2 = ValueFormatter.getStyleName(dis2, true);
        }
        if(cls>0){
            Item item = settings.getItemById(cls);
            itemText = (item.getName() + ((pe.isPrintAlias() && item.getAlias() != null
                    && item.getAlias().trim().length() > 0) ? (" " + item.getAlias()) : " ")).trim();

            if (pe.getDescriptionStyle() == 1) {
                return itemText;
            } else if (pe.getDescriptionStyle() == 2) {
                return ValueFormatter.formatLabel(itemText, disc, null) ;
            } else if (pe.getDescriptionStyle() == 4) {
                return ValueFormatter.formatLabel(itemText, (disc==null?null:""), disc2) ;
            } else if (pe.getDescriptionStyle() == 3) {
                return ValueFormatter.formatLabel(itemText, disc, disc2) ;
            } else if (pe.getDescriptionStyle() == 5) {
                return ValueFormatter.formatLabel(itemText, disc, disc2) ;
            } else {
                return itemText + " " + settings.getItemTable().get(item.getGroupId()).getName();
            }

        }
        return "";

    }

    /**
     * Creates one printable row per sale item and sub-item, adds up taxable and tax totals, and
     * builds grouped rows when the entry groups items. The sale's amount, tax totals and net total
     * are overwritten with these sums.
     */
    private void prepareItems(Sale sl, DocumentOptions pe) {

        BigDecimal taxable = BigDecimal.ZERO, tax1 = BigDecimal.ZERO, tax2 = BigDecimal.ZERO;

        // Reset on every call because buildReports pages with these counts right after this runs.
        groupedRemarkCount = 0;
        remarkItemCount = 0;

        items = new Vector();
        groupedItems = new Hashtable();
        LedgerAccount t = null;

        for (SaleItem saleButton :(Vector<SaleItem>) sl.getItems()) {

            Item but = this.settings.getItemById(saleButton.getItemId());

            Unit cg = this.settings.getUnitById(but.getUnitId());

            SaleItem bn = new SaleItem();

            bn.setSerialNo(saleButton.getSerialNo());
            bn.setQuantity(saleButton.getPackQuantity());
            bn.setHsnCode(saleButton.getHsnCode());
            bn.setDescription(formatItemDescription(pe, saleButton.getItemId(), saleButton.getDiscountId(), saleButton.getSecondDiscountId()));
            bn.setGroupName(this.settings.getItemTable().get(but.getGroupId()).getName());

            // The rate is looked up with the item's group id in the item id slot.
            bn.setPartyRate(lookupRate(sl.getPartyId(), but.getGroupId()));
            bn.setItemId(saleButton.getItemId());
            bn.setDiscountId(saleButton.getDiscountId());
            bn.setSecondDiscountId(saleButton.getSecondDiscountId());
            bn.setUnitName(cg.getName());

            bn.setMrp(AdcNumberFormatter.getDefault().setAmount(saleButton.getMrp()));
            bn.setListPrice(AdcNumberFormatter.getDefault().setAmount(saleButton.getListPrice()));

            bn.setAmount(AdcNumberFormatter.getDefault().setAmount(saleButton.getAmount()));

            bn.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(saleButton.getTax1Amount()));

            bn.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(saleButton.getTax2Amount()));

            // The row's total ends up as the sale item's line total, set further down.
            BigDecimal itemTotal = AdcNumberFormatter.getDefault().setAmount(saleButton.getAmount())
            .add(ValueFormatter.toDecimal(saleButton.getTax1Amount()))
            .add(ValueFormatter.toDecimal(saleButton.getTax2Amount()));
            taxable = taxable.add(AdcNumberFormatter.getDefault().setAmount(saleButton.getAmount()));
            tax1 = tax1.add(AdcNumberFormatter.getDefault().setAmount(saleButton.getTax1Amount()));
            tax2 = tax2.add(AdcNumberFormatter.getDefault().setAmount(saleButton.getTax2Amount()));


            bn.setTotal(itemTotal);

            bn.setGroupName(saleButton.getGroupName());
            boolean hasRemarks = false;

            // Remarks are printed only when they are not blank and the entry prints remarks; only
            // such rows count toward paging.
            if (saleButton.getRemark() != null && saleButton.getRemark().trim().length() > 0 && pe.isPrintRemarks()) {
                bn.setRemark(saleButton.getRemark().trim());
                hasRemarks = true;

            } else {
                bn.setRemark((String)null);
                
            }

            // Only positive ids replace the fallback, so the last taxed item in the sale decides
            // it.
            if (saleButton.getTax1Id() > 0) {
                tax1Amount = saleButton.getTax1Id();
            }
            bn.setTax1Id(saleButton.getTax1Id());

            if (saleButton.getTax2Id() > 0) {
                tax2Amount = saleButton.getTax2Id();
            }
            // e.g. "TAX1 [ TAX2 ]", or null when the item has no tax
            bn.setTaxText(saleButton.getTax1Id() <= 0 && saleButton.getTax2Id() <= 0 ? null
                    : ((saleButton.getTax1Id() > 0 ? formatter.getTaxName(saleButton.getTax1Id()) : "")
                    + (saleButton.getTax2Id() > 0 ? " [ " + formatter.getTaxName(saleButton.getTax2Id()) + " ]" : "")).trim());

            bn.setTax2Id(saleButton.getTax2Id());

            // Gross amount divided by quantity, rounded half down at the gross amount's scale. A
            // zero quantity makes BigDecimal throw ArithmeticException, and because this runs
            // before buildReports' try it reaches print's caller.
            BigDecimal rate = ValueFormatter.toDecimal(saleButton.getGrossAmount()).divide(ValueFormatter.toDecimal(saleButton.getQuantity()), RoundingMode.HALF_DOWN);
            bn.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

            bn.setTotal(saleButton.getLineTotal());
            bn.setQtyText(this.formatter.formatQuantity(cg.getDecimalPlaces(),saleButton.getQuantity()));
            bn.setTaxText(this.formatter.formatQuantity(0,saleButton.getBaseQuantity()));

            // Format 20 puts the remark and the row's display name into the remark field, whether
            // or not remarks are printed.
            if (pe.getFormat() == 20) {
                bn.setRemark((saleButton.getRemark() == null ? "" : saleButton.getRemark() + " - ") + bn.getDisplayName());
            }

            if(hasRemarks) 
                remarkItemCount++;

            items.add(bn);

            // Sub-item rows go into items right after their parent. They do not count as remarks
            // and do not take part in grouping.
            if (saleButton.getSubItems() != null  && saleButton.getSubItems().size()>0) {
                addSubItems(saleButton.getSubItems(), saleButton);
            }

            // Grows the total that buildReports seeded, which later becomes the amount in words.
            totalCharges = totalCharges.add(bn.getAmount());

            // The key is built from the remark before it is cleared, so rows with different
            // remarks stay in separate groups even in modes that do not print remarks.
            if (pe.isGroupItems()) {
                t = settings.getAccountTable().get(saleButton.getTax1Id());
                LedgerAccount t2 = settings.getAccountTable().get(saleButton.getTax2Id());
                // The group key joins the item, both discounts, the remark, the MRP and both tax
                // bases. A missing tax1 or tax2 account contributes no base.
                String _key = formatter.buildGroupKey(bn.getItemId(), bn.getDiscountId(),bn.getSecondDiscountId(), bn.getRemark(), bn.getMrp(), t == null ? null : t.getUnitRate(), t2 == null ? null : t2.getUnitRate());
                if(this.settings.getSettings().getRemarkMode() != 4)
                    bn.setRemark((String)null);
                if (groupedItems.get(_key) == null) {

                    if(hasRemarks) 
                        groupedRemarkCount++;

                    groupedItems.put(_key, bn);

                } else {
                    // Merging sums base quantities into the quantity text and sums amounts, but
                    // adds 1 to quantity for each merged row. For example, rows with base
                    // quantities 2 and 3 show "5" with quantity 1 higher than the first row's.
                    SaleItem grouped = groupedItems.get(_key);

                    grouped.setQtyText(formatter.formatQuantity(cg.getDecimalPlaces(),ValueFormatter.toDecimal(grouped.getBaseQuantity()).add(ValueFormatter.toDecimal(bn.getBaseQuantity()))));
                    grouped.setAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(grouped.getAmount()).add(ValueFormatter.toDecimal(bn.getAmount()))));
                    grouped.setQuantity(ValueFormatter.toDecimal(grouped.getQuantity()).add(BigDecimal.ONE));


                }
            }


            // Sets the row's quantity text after grouping; a merged group keeps the summed text it
            // already got.
            bn.setQtyText(this.formatter.formatQuantity(cg.getDecimalPlaces(), saleButton.getQuantity()));

            // Rounds the source item's amount in place, which changes the sale passed in.
            saleButton.setAmount(AdcNumberFormatter.getDefault().setAmount(saleButton.getAmount()));

        }

        // For example, rows of 100 and 50 with tax1 9 and tax2 18 give amount 150 and net total
        // 177.
        sl.setAmount(taxable);
        sl.setTax1Total(tax1);
        sl.setTax2Total(tax2);
        sl.setNetTotal(taxable.add(tax2).add(tax1));

    }

    /**
     * Makes one row per sub-item that takes the parent's description and remark, with its own
     * unit, MRP and amount. The second setQtyText replaces the item name text with the formatted
     * quantity.
     */
    private void addSubItems(Vector sub, SaleItem vtbb) {
        Vector vc = new Vector();


        for (int i = 0; i < sub.size(); i++) {
            com.as.common.SubItem it = (com.as.common.SubItem) sub.elementAt(i);

            SaleItem bt = new SaleItem();
            bt.setDescription(vtbb.getDescription());
            bt.setQtyText(formatter.getItemName(it.getItemId(), 0,0));

            bt.setUnitName(this.settings.getNameById(settings.getItemById(it.getItemId()).getUnitId()));
            bt.setRemark(vtbb.getRemark());
            bt.setQtyText( this.formatter.formatQuantity(settings.getDecimalPlaces(it.getItemId()), it.getQuantity()));
            bt.setMrp(AdcNumberFormatter.getDefault().setAmount(it.getMrp()));
            bt.setAmount(AdcNumberFormatter.getDefault().setAmount(it.getAmount()));


            vc.add(bt);
        }

        items.addAll(vc);

    }

    /**
     * Turns silent printing on or off.
     */
    public final void setSilentPrint(boolean val) {
        // Only print reads this: when on, prints go straight to a ReportViewer, with no hotel
        // viewer and no PDF file.
        silentPrint = val;
    }

}
