package com.lanriza;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Opens a filled report of the given items in a viewer window titled with the given title.
 */
public final class VatReportViewer {

  private Vector items;
  private String title;

  public VatReportViewer(Vector items, String title) {

    this.items = items;
    this.title = title;

  }

  public final void show() {
    try {

      ImageDataSource2 dataSource2 = new ImageDataSource2(this, items);


      // The compiled layout is read from the classpath; if the resource is absent the load fails
      // and the error is reported to the user.
      JasperReport jr = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Vat15Report.rep"));
      HashMap map = new HashMap();
      map.put("title", title);

      DocumentPrintHelper.addCompanyFields(map);


      // The data source supplies one report row per item, in vector order.
      JasperPrint jp = JasperFillManager.fillReport(jr, map, dataSource2);


      ReportViewer jpv = new ReportViewer(jp);


      jpv.setTitle(title);

      jpv.setVisible(true);

    } catch (Exception e) {
      // Failures are printed and shown to the user in a message dialog.
      e.printStackTrace();
      MessageDialogs.showError(null, "Unable to open the report: " + e, title);

    }
  }
}
