/*
 * Prepares stock summary rows and shows them. show() rewrites each InvoiceLine in place with its
 * name, unit, rounded quantities and amount. It then fills one of two templates through
 * StockSummaryDataSource2 and opens a ReportViewer. The title parameter comes from setTitle2, so
 * it must be called before show() to appear; the constructor does not set it. Empty input and
 * failures end in a message dialog instead of a report.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceLine;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockSummaryPrinter
{
   private Vector rows;
   ReportFacade context;
   private String title;
   private ValueFormatter formatter;
  public StockSummaryPrinter(Vector rows,String rTitle)
  {
    this.rows = rows;
    context = ReportFacade.getInstance();
    formatter = context.session.getFormatter();
  }
  public final void show(boolean forRate)
  {
    if (rows.size() > 0)
    {
    	try
      {
		  	
    	  for(int i=0;i<rows.size();i++){
    		  InvoiceLine il = (InvoiceLine) rows.elementAt(i);
            // A positive linked id replaces the master id.
            if(il.getLinkedId() > 0){
            	il.setMasterId(il.getLinkedId());
            }
             // Only lines with a positive stock or item id get a name, unit, quantities and
             // amount; other lines keep what they had.
             if(il.getStockId() > 0||il.getItemId() > 0){
              il.setName(formatter.itemLabel(il.getItemId(),null,null));
              il.setUnitName(context.getVoucherInfo(context.getBillSummary(il.getItemId()).getItemId()).getUnitName());
              // Outward lines show the negated balance, so an outward balance of 5 prints -5. Both
              // quantities are rounded to the count that getDocumentCount gives for the item.
              il.setQuantity(formatter.roundTo(context.getDocumentCount(il.getItemId()),(il.isOutward().booleanValue())?il.getBalance().negate():il.getBalance()));
              il.setAltQuantity(formatter.roundTo(context.getDocumentCount(il.getItemId()),il.getAltBalance()));
              BigDecimal total = il.getRate();
              il.setAmount(AdcNumberFormatter.getDefault().setAmount(total));
            }
           }
      
        StockSummaryDataSource2 gbds = new StockSummaryDataSource2(this,rows);

        ReportLoader reportLoader = new ReportLoader();
          JasperReport report;
          // forRate picks the rate template; otherwise the type table template is used.
          if(forRate){
            report = reportLoader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Stock_SummaryTableForRate.rep"));
          }
         else{
            report = reportLoader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/stock_summaryTypeTable.rep"));
          }
          HashMap parameters = new HashMap();
          parameters.put("CompName",context.session.getCompanyName());
          parameters.put("CompAddress",context.session.getCompanyAddress());
          parameters.put("Seprator",context.session.getSettings().getSeparator());
          parameters.put("title", title);

          JasperPrint jasperPrint = JasperFillManager.fillReport(report, parameters, gbds);
          ReportViewer r = new ReportViewer(context.accountExists("R"),
                                            context.codeExists("R"),
                                            jasperPrint);
          r.setTitle("Stock Summary : www.vendor.example");
          r.setVisible(true);
    	
      }
      catch (Exception e)
      {e.printStackTrace();
       MessageDialogs.showMessage(context.session.getMainFrame(), "The stock summary could not be shown: " + e.getMessage()); }
   }
    else
    {MessageDialogs.showMessage(context.session.getMainFrame(), "There is no data to show."); }
  }
  public final void setTitle2(String title){
      this.title = title;
  }
}
