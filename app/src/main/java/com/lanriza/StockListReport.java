/*
 * Builds and shows the current stock list: print wraps the given Vector in a StockDataSource,
 * loads the compiled stock_list template from the classpath, fills it with company name, address,
 * a dated title and the separator setting, and opens the result in a ReportViewer.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class StockListReport
{
  private ReportFacade session;
  
  public StockListReport()
  {
    this.session = null;
    
    BigDecimal d = new BigDecimal(0);
    this.session = ReportFacade.getInstance();
  }
  
  public final void print(Vector vec)
  {
    try
    {
      com.as.report.StockDataSource reports = new com.as.report.StockDataSource(vec);
      
      ReportLoader builder = new ReportLoader();
      JasperReport report = 
        builder.readReport(getClass().
        getResourceAsStream("/com/as/lanriza/objects/stock_list.rep"));
      
      Map map = new HashMap();
      
      map.put("CompAddress", this.session.session.getCompanyAddress());
      map.put("CompName", this.session.session.getCompanyName());
      // The title ends with today's date as formatted by the session's amount formatter.
      map.put("title", "Current Stock List " + 
        this.session.session.getAmountFormatter().formatDate(new Date()));
      map.put("Seprator", this.session.session.getSettings().getSeparator());
      
      JasperPrint billPrint = JasperFillManager.fillReport(report, map, reports);
      ReportViewer reportViewer = new ReportViewer(this.session.accountExists("R"), this.session.codeExists("R"), billPrint);
      reportViewer.setTitle("Current Stock List ");
      reportViewer.setVisible(true);
    }
    catch (Exception e)
    {
      // Any exception while loading, filling or showing stops here, is printed as a stack trace
      // and reported in an error dialog on the main frame, so print does not pass exceptions on.
      e.printStackTrace();
      MessageDialogs.showError(this.session.session.getMainFrame(), "error in printing");
    }
  }
}
