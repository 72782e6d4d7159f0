/*
 * Feeds a Vector of LedgerEntry rows to JasperReports one row at a time. next advances an iterator
 * over the rows, and getFieldValue maps each report field name to a value of the current row.
 * Dates, item names and quantities go through the printer's ValueFormatter, and the printer's
 * reportType changes how pieces and quantities are chosen.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.LedgerEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ReportDataSource implements JRDataSource
{
    private Iterator rows;
    /**
     * Set only by next, so the engine must call next before asking for any field.
     */
    private LedgerEntry rowData;
    private StockReportPrinter invrepprinter;
                
    public final Object getFieldValue(JRField field)
    {
        if(field.getName().equals("date"))
        {
            return invrepprinter.amountformatter.formatDate(rowData.getDate());
        }
        else if(field.getName().equals("bill_no"))
        {
            return rowData.getBillNo();
        }
        else if(field.getName().equals("item_name"))
        {
            // Rows with no positive item id show an empty item name instead of looking one up.
            if(rowData.getItemId() > 0)
                return invrepprinter.amountformatter.getItemName(rowData.getItemId(),rowData.getTypeId(), rowData.getStyleId());
            
            return "";
        }
        else if(field.getName().equals("pcs"))
        {
            // In balance mode (type 3) a negative piece count prints as 0; other modes print the
            // count as stored.
            if(invrepprinter.reportType == 3)
                return new BigDecimal(rowData.getPcs() > 0 ? rowData.getPcs() : 0);
            
            return new BigDecimal(rowData.getPcs()); 
    
        }
        else if(field.getName().equals("rate"))
        {
            return AdcNumberFormatter.getDefault().setAmount(rowData.getRate());
        }
        else if(field.getName().trim().equals("artno"))
        {
            return rowData.getArticleNo();
        }
        else if(field.getName().trim().equals("item"))
        {
            return rowData.getOldName();
        }
        else if(field.getName().equals("in_qty"))
        {
            // Type 2 is the selection that keeps rows with outward quantity, so its in column
            // shows the outward quantity.
            BigDecimal inqty= invrepprinter.amountformatter.scaleQuantity(rowData.getItemId(), invrepprinter.reportType == 2 ? rowData.getOutQty():rowData.getInQty());
            
            return inqty;
        }
        else if(field.getName().equals("in_amount"))
        {
            BigDecimal qty = invrepprinter.reportType == 2 ? rowData.getOutQty():rowData.getInQty();
            
            // The rate is scaled first and the product is scaled again, so quantity 2.5 at rate 40
            // gives 100 before the final scaling.
            BigDecimal inamount = qty.multiply(AdcNumberFormatter.getDefault().setAmount(rowData.getRate()));
            
            return AdcNumberFormatter.getDefault().setAmount(inamount);
        }
        else if(field.getName().equals("out_qty"))
        {
            return invrepprinter.amountformatter.scaleQuantity(rowData.getItemId(), rowData.getOutQty());
        }
        else if(field.getName().trim().equals("i_date"))
        {
            return rowData.getDate();
        }
        else if(field.getName().trim().equals("outqty"))
        {
            return rowData.getOutQty();
        }
        else if(field.getName().trim().equals("qty"))
        {
            return rowData.getInQty();
        }
        else if(field.getName().trim().equals("unit"))
        {
            return rowData.getUnit();
        }
        else if(field.getName().equals("out_amount"))
        {
            BigDecimal qty = rowData.getOutQty();
            
            BigDecimal outamount = qty.multiply(AdcNumberFormatter.getDefault().setAmount(rowData.getRate()));
            
            return AdcNumberFormatter.getDefault().setAmount(outamount);
        }
        else if(field.getName().trim().equals("Inv_No"))
        {
            return rowData.getInvNo();
        }
        // Any field name not matched above yields null. Some names are trimmed before comparing
        // and others must match exactly.
        return null;
    }
	
    @Override
    public final boolean next()
    {
        if (rows.hasNext())
        {
            rowData = (LedgerEntry) rows.next();
            
            return true;
        }
        else
        {
            return false;
        }
    }

    public ReportDataSource(StockReportPrinter invrepprinter, Vector<LedgerEntry> rows)
    {
        super();
        this.invrepprinter = invrepprinter;
        // The iterator runs over the given vector itself, so changing that vector while the report
        // fills makes the iterator throw.
        this.rows = rows.listIterator();
    }
}
