/*
 * Builds stock and material reports from ledger rows and shows them in a ReportViewer.
 * printItemTypeStyleList copies the rows, fills in display names and rates, sorts them by item
 * name and fills the item/type/style report. printCombinedReport turns invoice lines into ledger
 * rows and passes them to printItemTypeStyleList. printMaterialReport merges rows that share date,
 * reference, item, description and rate, then filters or swaps them by the selection. It sorts
 * them with RowComparator and hands them to buildMaterialReport, which picks one of three
 * templates. ReportDataSource and RowComparator read reportType and amountformatter from this
 * printer while a report fills.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry;
import com.as.common.messages.Item;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockReportPrinter
{
    private ReportFacade INSTANCE;
    
    ValueFormatter amountformatter;
    
    /**
     * When this equals "WA", material report rows use the looked-up article name as their
     * reference; any other value uses the invoice number.
     */
    private String ledgerType;
    
    /**
     * This starts at 0 and is replaced by the selection on each printMaterialReport call.
     * printItemTypeStyleList does not reset it, so that report's pcs and in_qty columns follow
     * whatever selection ran last.
     */
    int reportType;
    
    public StockReportPrinter(String type)
    {
        reportType = 0;
        
        INSTANCE  = ReportFacade.getInstance();
        amountformatter = INSTANCE.session.getAmountFormatter();
        ledgerType = type;
    }
    
    public final void printItemTypeStyleList(Vector<LedgerEntry> rows, String title)
    {
        Vector<LedgerEntry> list = new Vector<>();
        
        for (int i = 0; i < rows.size(); i++)
        {
            LedgerEntry data = ClientUtils.cloneObject(rows.elementAt(i));
            
            // The invoice number, when set, is copied into the bill number field, so the report's
            // bill_no column shows the invoice number.
            if (data.getInvoiceNo() != null)
                data.setBillNo(data.getInvoiceNo());//store invoice no in bill no
            
            // Each row's item id must map to a bill summary, whose voucher type replaces the row's
            // own; a null summary throws here.
            Item ledger = INSTANCE.getBillSummary(data.getItemId());
            data.setVoucherType(ledger.getVoucherType());
            
            long pcs = data.getPcs();
            // A piece count of zero or less is stored as 1, so both 0 and -3 become 1.
            data.setPcs(pcs > 0 ? pcs : 1);
            data.setDate(data.getDate());
            // Quantity is the absolute outward quantity, so an outward quantity of -4.5 stores
            // 4.5.
            data.setQuantity(data.getOutQty().abs());
            
            data.setInQty(data.getInQty());
            data.setOutQty(data.getOutQty());
            
            data.setVoucherType(data.getVoucherType());
            
            data.setPcs(data.getPcs());
            data.setTypeName(data.getTypeName());
            
            if (data.getInvoiceNo() != null)
                data.setArticleName(INSTANCE.getArticleName(data.getInvoiceNo(), data.getPrimaryRefId(), data.getSecondaryRefId(), data.getArticleNo()));
            
            data.setInvNo(data.getInvNo());
            data.setPrimaryRefId(data.getPrimaryRefId());
            data.setSecondaryRefId(data.getSecondaryRefId());
            
            // A missing rate is replaced with zero parsed by the session formatter, and a present
            // rate is scaled by the default number formatter.
            if(data.getRate() != null)
            {
                data.setRate(AdcNumberFormatter.getDefault().setAmount(data.getRate()));
            }
            else
            {
                data.setRate(INSTANCE.session.getAmountFormatter().parseDecimal(0.0));
            }
            
            data.setTypeName(amountformatter.getTypeName(data.getTypeId(), true));
            data.setStyleName(amountformatter.getStyleName(data.getStyleId(), true));
            
            // The old name holds the formatted item name and is the key that OldNameComparator
            // sorts by.
            data.setOldName(INSTANCE.session.getAmountFormatter().getItemName(data.getItemId(), data.getTypeId(), data.getStyleId()));
            
            list.add(data);
        }
        
        Collections.sort(list, new OldNameComparator(this));

        // Empty input shows nothing, not even a message.
        if (list.size() > 0)
        {
            try
            {
                ReportDataSource reportdatasource = new ReportDataSource(this, list);
                
                String reportLoc = "/com/as/report/objects/ItemTypeStyleWise.rep"; 
                ReportLoader reportloader = new ReportLoader();
                JasperReport jasperreport = reportloader.loadReport(reportLoc);

                Map<String, Object> parameterMap = new HashMap<>();
                parameterMap.put("CompAddress", INSTANCE.session.getCompany().getAddress());
                parameterMap.put("CompName", INSTANCE.session.getCompany().getName());
                parameterMap.put("Seprator", INSTANCE.session.getPrintSettings().getSeparator());
                parameterMap.put("RTitle", title);
                
                // Filling reads every row through ReportDataSource. A JRException from loading or
                // filling is shown in an error dialog.
                JasperPrint jasperprint = JasperFillManager.fillReport(jasperreport, parameterMap, reportdatasource);
                ReportViewer v = new ReportViewer(jasperprint);
                v.setTitle("Item Type Style List");
                v.setVisible(true);
                
                return;
            }
            catch (JRException jrexception)
            {
                MessageDialogs.showError(null, jrexception.getMessage());
            }
        }
    }

    public final void printMaterialReport(Vector<LedgerEntry> rows, String title, int selection)
    {
        reportType = selection;
        Vector<LedgerEntry> list = ClientUtils.cloneVector(rows);
        
        Vector<LedgerEntry> newList = new Vector<>();
        Hashtable<String, LedgerEntry> bill_list = new Hashtable<>();
        
        for (Object object : list)
        {
            LedgerEntry data = (LedgerEntry) object;
            
            // rows with the same date, reference, item, description and rate are merged
            String bill_no = amountformatter.formatDate(data.getDate()) + "#" + (ledgerType.equals("WA") ? INSTANCE.getArticleName(data.getInvoiceNo(), data.getPrimaryRefId(), data.getSecondaryRefId(), data.getArticleNo()) : data.getInvNo()) + "#" + amountformatter.getItemName(data.getItemId(), data.getTypeId(), data.getStyleId()) + "#" + data.getDescription() + "#"+AdcNumberFormatter.getDefault().setAmount(data.getRate());
        
            // The reference used in the key is also written into the style name field, replacing
            // it on every row, whether the row is merged or not.
            data.setStyleName(ledgerType.equals("WA") ? INSTANCE.getArticleName(data.getInvoiceNo(), data.getPrimaryRefId(), data.getSecondaryRefId(), data.getArticleNo()) : data.getInvNo());
                
            // When a key repeats, pieces and scaled quantities are added into the first row seen,
            // and the later row's other fields are dropped. For example, rows with 2 and 3 pieces
            // and in quantities 1.5 and 2 become one row with 5 pieces and 3.5.
            if(bill_list.get(bill_no) != null)
            {
                LedgerEntry existData = bill_list.get(bill_no);

                existData.setPcs( existData.getPcs() + data.getPcs());
                existData.setInQty(((BigDecimal) amountformatter.scaleQuantity(existData.getItemId(), existData.getInQty())).add((BigDecimal) amountformatter.scaleQuantity(data.getItemId(), data.getInQty())));
                existData.setOutQty(((BigDecimal) amountformatter.scaleQuantity(existData.getItemId(), existData.getOutQty())).add((BigDecimal) amountformatter.scaleQuantity(data.getItemId(), data.getOutQty())));
            }
            else
            {
                bill_list.put(bill_no, data);
            }                       
        }
        
        for (Enumeration<LedgerEntry> e = bill_list.elements(); e.hasMoreElements(); )
        {
            LedgerEntry data = (LedgerEntry) e.nextElement();
            
            // Selection 0 keeps every merged row, 1 keeps only rows whose in quantity compares
            // above zero, and 2 keeps only rows whose out quantity does. Selection 3 keeps every
            // row with in and out swapped, and any other selection keeps none.
            if (selection == 0 || selection == 3 || (selection == 1 && amountformatter.compareAmounts(data.getInQty(), BigDecimal.ZERO) == 1)|| (selection == 2 && amountformatter.compareAmounts(data.getOutQty(), BigDecimal.ZERO) == 1))
            {
                if(selection == 3)
                {
                    BigDecimal dtemp = data.getInQty();
                    
                    data.setInQty(data.getOutQty());
                    data.setOutQty(dtemp);
                }
                
                newList.add(data);
            }
        }       
        
        // Merged rows come out of the Hashtable in no set order, so RowComparator fixes the order
        // by date, bill number and item name.
        Collections.sort(newList, new RowComparator(this));
       
        JasperPrint jasperprint;
        
        // A null result means an empty list or a failed fill; buildMaterialReport has already told
        // the user, so nothing more is shown.
        if ((jasperprint = buildMaterialReport(newList, title, selection)) != null)
        {
            try
            {
                ReportViewer v = new ReportViewer(ReportFacade.getInstance().accountExists("R"), ReportFacade.getInstance().codeExists("R"), jasperprint);
                v.setTitle(title);
                v.setVisible(true);
                
                return;
            }
            catch (Exception exception)
            {
                MessageDialogs.showError(null, exception.getMessage());
            }
        }
    }
    
    private JasperPrint buildMaterialReport(Vector<LedgerEntry> rows, String repTitle, int repType)
    {
        // Null or empty input shows a "No transaction found" message over the main frame and
        // returns null.
        if (rows != null && rows.size() > 0)
        {
            try
            {
                JasperReport jasperreport     = null;
                ReportDataSource reportdatasource = new ReportDataSource(this, rows);
                
                // Selection 0 uses the full material template and 3 the balance template; 1, 2 or
                // any other value uses the quantity template.
                if (repType == 0)
                {
                    ReportLoader reportloader = new ReportLoader();
                    jasperreport = reportloader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Material_Report.rep"));
                }
                else if (repType == 3)
                {
                    ReportLoader reportloader = new ReportLoader();
                    jasperreport = reportloader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Material_Report_Bal.rep"));
                }
                else
                {
                    ReportLoader reportloader = new ReportLoader();
                    jasperreport = reportloader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Material_Report_qty.rep"));
                }

                Map<String, Object> parameterMap = new HashMap<>();
                
                // With the logo enabled only the logo is passed; otherwise the company name and
                // address go in its place, so a template gets one or the other.
                if(INSTANCE.session.getPrintSettings().isLogoEnabled())
                    parameterMap.put("logo", INSTANCE.session.getLogo());
                else
                {
                    parameterMap.put("compname", INSTANCE.session.getCompanyName());
                    parameterMap.put("compaddress", INSTANCE.session.getCompanyAddress());
                }
                
                parameterMap.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                parameterMap.put("RTitle", repTitle);
                
                JasperPrint jasperprint = JasperFillManager.fillReport(jasperreport, parameterMap, reportdatasource);
                
                return jasperprint;
            }
            catch (JRException exception)
            {
                // Loading or filling errors are shown as a plain message, and the method then
                // falls through to return null.
                MessageDialogs.showMessage(null, exception.getMessage());
            }
        }
        else
        {    String msg = " No transaction found  \n Material Account";
                MessageDialogs.showTitledMessage(ReportFacade.getInstance().session.getMainFrame(), msg, "Material Report");
        }
        return null;
    }

    public final void printCombinedReport(Vector<InvoiceLine> rows,Vector<InvoiceLine> salerows, String title)
    {
        // Lines from rows come before those from salerows, but the later sort by old name decides
        // the printed order.
        Vector<InvoiceLine> rw = new Vector<>();
        rw.addAll(rows);
        rw.addAll(salerows);
        
        Vector<LedgerEntry> ledgerdata = new Vector<>();
        for (int i = 0; i < rw.size(); i++)
        {
            InvoiceLine line = rw.elementAt(i);
            LedgerEntry le = new LedgerEntry();
            
            // The bill number set here is replaced by the line's bill number a few lines down, so
            // the bill_no column shows the line's bill number.
            le.setBillNo(line.getInvoiceNo());
            Item ledger = INSTANCE.getBillSummary(line.getItemId());
            le.setItemId(line.getItemId());
            le.setTypeId(line.getTypeId());
            le.setStyleId(line.getStyleId());
            le.setVoucherType(ledger.getVoucherType());
            
            long qty = line.getPcs();
            // As in printItemTypeStyleList, zero or negative pieces become 1.
            le.setPcs(qty > 0 ? qty : 1);
            
            String remark = line.getBillNo();
            le.setBillNo(remark);
            
            // Both quantities start at zero, so the side the line does not fill still holds a
            // value.
            le.setInQty(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
            le.setOutQty(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
            
            boolean flag = line.isInward();
            // An inward line's quantity goes to the in column and any other line's to the out
            // column. For example, a line that is not inward with quantity 6 gives in 0 and out 6.
            if(flag)
                le.setInQty(line.getQuantity());
            else
                le.setOutQty(line.getQuantity());            
            
            le.setArticleName(INSTANCE.getArticleName(line.getInvoiceNo(),null,null, line.getArticleNo()));
            
            // The looked-up article name is replaced at once by the plain article number, so the
            // row keeps the article number.
            le.setArticleName(line.getArticleNo());
            le.setInvNo(line.getInvNo());
            
            // A missing rate becomes zero, and a present rate is scaled by the default formatter.
            if(line.getRate() != null)
            {
                le.setRate(AdcNumberFormatter.getDefault().setAmount(line.getRate()));
            }
            else
            {
               le.setRate(INSTANCE.session.getAmountFormatter().parseDecimal(0.0));
            }
            
            le.setTypeName(amountformatter.getTypeName(line.getTypeId(), true));
            le.setStyleName(amountformatter.getStyleName(line.getStyleId(), true));
            
            le.setOldName(INSTANCE.session.getAmountFormatter().getItemName(line.getItemId(), line.getTypeId(), line.getStyleId()));
            
            ledgerdata.add(le);
        }
        
        // printItemTypeStyleList deep copies these rows again; their invoice number is unset, so
        // it keeps their bill number and article name.
        printItemTypeStyleList(ledgerdata, title);
    }    
}
