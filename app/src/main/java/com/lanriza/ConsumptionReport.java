/*
 * Builds and shows an item consumption report for one invoice, with the rows and layout chosen by
 * the request's type string. printReport maps each type to either a transaction data source or a
 * summary data source. Some types first merge rows that share date, invoice, source, narration and
 * account into one row with the summed quantity. It then loads one of two templates, fills it with
 * company parameters, and either previews it or writes a PDF into a prints folder and opens it
 * through the Windows shell. The formatter and facade fields are package-visible so the data
 * sources and NarrationComparator can format through this instance.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.StockEntry;
import com.as.common.StockTransaction;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ConsumptionReport {

  /**
   * Supplies the type string that drives printReport and invoiceLabel, the invoice number for the
   * title and, for some types, the transactions to print.
   */
  private final AccountRequest request;
  private Vector items;

  final ValueFormatter formatter;
  final ReportFacade facade;

  public ConsumptionReport(AccountRequest request) {
    this.request = request;
    this.facade = ReportFacade.getInstance();
    this.formatter = facade.session.getFormatter();
  }

  public final void setItems(Vector i) {
    items = i;
  }

  public final void printReport() {
    try {
      JRDataSource ds = null;
      JRDataSource sds = null;
      Vector ms = new Vector();
      // Each case fills either ds or sds, never both; a type not listed here leaves both null.
      switch (request.getType().trim()) {
        case "ConsSCons":
          // Summary entries are merged first, so duplicates appear as one row with a combined
          // quantity.
          ms.addAll(mergeStockEntries(items));
          sds = new ConsumptionSummaryDataSource(this, ms);
          break;

        case "ConsPurCons":
          // These rows come from the request rather than from items, and they are merged and then
          // sorted by narration.
          ms.addAll(mergeStockTransactions(request.getTransactions()));
          ds = new ConsumptionDataSource(this, ms);
          break;

        case "PCons":
        case "OCons":
        case "PCons_Multi":
          ds = new ConsumptionDataSource(this, items);
          break;

        case "SCons":
        case "SConsTrack":
          ms.addAll(items);
          sds = new ConsumptionSummaryDataSource(this, items);
          break;

        case "PurCons":
        case "SConsRet":
          ms.addAll(request.getTransactions());
          ds = new ConsumptionDataSource(this, items);
          break;
      }
      // create the report
      ReportLoader rl = null;
      JasperReport r = null;
      // Only SConsTrack uses the ConsAccountRate template; every other type, including unknown
      // ones, uses ConsAccount.rep.
      if (request.getType().trim().equals("SConsTrack")) {
        rl = new ReportLoader();
        r = rl.readReport(getClass().getResourceAsStream(
                "/com/as/lanriza/objects/ConsAccountRate.rep"));
      } else {
        rl = new ReportLoader();
        r = rl.readReport(getClass().getResourceAsStream(
                "/com/as/lanriza/objects/ConsAccount.rep"));
      }
      // set up parameters
      HashMap p = new HashMap();
      p.put("CompName", facade.session.getCompany().getName());
      p.put("CompAddress", facade.session.getCompany().getAddress());
      p.put("RTitle", " Consumption Details for Invoice - " + request.getInvoiceNo());

      // fill the report
      JasperPrint jp = null;
      // These two type lists match the switch above, so each fill receives the data source that
      // was actually built; a type in neither list leaves jp null.
      if (request.getType().trim().equals("PCons")
              || request.getType().trim().equals("OCons")
              || request.getType().trim().equals("SConsRet")
              || request.getType().trim().equals("PCons_Multi")
              || request.getType().trim().equals("PurCons")
              || request.getType().trim().equals("ConsPurCons")) {
        jp = JasperFillManager.fillReport(r, p, ds);
      } else if (request.getType().trim().equals("SCons")
              || request.getType().trim().equals("ConsSCons")
              || request.getType().trim().equals("SConsTrack")) {
        jp = JasperFillManager.fillReport(r, p, sds);
      }
      // show the report in the viewer, otherwise export it to PDF
      if (facade.session.isPreviewMode()) {
        ReportViewer viewer
                = new ReportViewer(facade.accountExists("R"),
                        facade.codeExists("R"), jp);
        viewer.setTitle("Item Consumption Report");
        viewer.setVisible(true);
      } else {
        // The prints folder sits under the directory named by the netbeans.user system property
        // and is created when missing; mkdir creates only that last folder level.
        File desk = new File(System.getProperty("netbeans.user")
                + System.getProperty("file.separator") + "prints");
        if (!desk.exists()) {
          desk.mkdir();
        }
        try {
          File rmFile = new File(desk.getAbsolutePath(),
                  "\\Item Consumption Report.pdf");
          // The stream is closed in the finally block, so the file handle is released even when
          // the export throws.
          OutputStream os = new FileOutputStream(rmFile);
          try {
              JasperExportManager.exportReportToPdfStream(jp, os);
          } finally {
              os.close();
          }
          // create os specific command
          Runtime.getRuntime().exec("cmd /C start \"Item Consumption Report\" \""
                  + rmFile.getAbsolutePath() + "\"");
        } catch (IOException | JRException j) {
          j.printStackTrace();
          MessageDialogs.showError(null, j.getMessage());
          // Returns after showing the error; the outer catch only handles a JRException raised
          // before this point.
          return;
        }
      }
    } catch (JRException jre) {
      jre.printStackTrace();
      MessageDialogs.showError(null, jre.getMessage());
    }
  }

  /**
   * Builds the invoice text shown for a transaction, which is also part of the merge key, then
   * appends the transaction suffix. The checks run in order, so source type WO wins over the
   * request type: invoice 12 with reference 40 gives "WO- 12 { Qty- 40 }". SCons uses the bare
   * number. OCons with a positive source entry id prefixes the invoice type. Anything else gives
   * reference-invoice, such as "40-12".
   */
  String invoiceLabel(StockTransaction st) {
    String label;
    if (st.getSourceType().trim().equals("WO")) {
      label = "WO- " + st.getInvoiceNo() + " { Qty- " + st.getReference() + " }";
    } else if (request.getType().trim().equals("SCons")) {
      label = st.getInvoiceNo() + "";
    } else if (request.getType().trim().equals("OCons") && st.getSourceEntryId() > 0) {
      // prefix the invoice number with the type of its source entry
      label = facade.getInvoiceType(st.getSourceEntryId()) + "-" + st.getInvoiceNo();
    } else {
      label = st.getReference() + "-" + st.getInvoiceNo();
    }
    return ClientDataCache.getInstance().getMenuState().appendSuffix(label, st.getSuffix(), false);
  }

  /**
   * Keeps the first entry of each key and adds later quantities onto it, so entries of the input
   * vector are modified. For example, two entries with equal keys and quantities 3 and -1 become
   * one entry of 2. Negative totals move to the front, and the rest follow in hash table
   * enumeration order, not input order.
   */
  private Vector mergeStockEntries(Vector<StockEntry> v) {
    Hashtable ht = new Hashtable();
    v.forEach(m -> {
      String s = m.getDate() + "#" + m.getInvoiceNo() + "#" + m.getSourceType() + "#"
              + formatter.buildNarration(m.getItemCode(), m.getItemName(), m.getItemDescription())
              + "#" + m.getAccountId();
      if (ht.get(s) == null) {
        ht.put(s, m);
      } else {
        BigDecimal ba = ValueFormatter.toDecimal(m.getQuantity());
        BigDecimal bb = ValueFormatter.toDecimal(((StockEntry) ht.get(s)).getQuantity());
        BigDecimal total = ba.add(bb);
        ((StockEntry) ht.get(s)).setQuantity(total);
      }
    });
    Vector merged = new Vector();
    Enumeration e = ht.elements();
    while (e.hasMoreElements()) {
      StockEntry m = (StockEntry) e.nextElement();
      // A compare result of -1 is taken as below zero; each such row goes to index 0, so among
      // negative rows the last one enumerated comes first.
      if (ValueFormatter.compare(m.getQuantity(), BigDecimal.ZERO) == -1) {
        merged.add(0, m);
      } else {
        merged.add(m);
      }
    }
    return merged;
  }
  /**
   * Works like mergeStockEntries but keys on invoiceLabel, so transactions with the same invoice
   * number but different references or suffixes stay separate.
   */
  private Vector mergeStockTransactions(Vector<StockTransaction> v) {
    Hashtable ht = new Hashtable();
    v.forEach(m -> {
      String s = m.getDate() + "#" + invoiceLabel((StockTransaction) m) + "#" + m.getSourceType() + "#"
              + formatter.buildNarration(m.getItemCode(), m.getItemName(), m.getItemDescription())
              + "#" + m.getAccountId();
      if (ht.get(s) == null) {
        ht.put(s, m);
      } else {
        BigDecimal ba = ValueFormatter.toDecimal(m.getQuantity());
        BigDecimal bb = ValueFormatter.toDecimal(((StockTransaction) ht.get(s)).getQuantity());
        BigDecimal total = ba.add(bb);
        ((StockTransaction) ht.get(s)).setQuantity(total);
      }
    });
    Vector merged = new Vector();
    Enumeration e = ht.elements();
    while (e.hasMoreElements()) {
      StockTransaction m = (StockTransaction) e.nextElement();
      if (ValueFormatter.compare(m.getQuantity(), BigDecimal.ZERO) == -1) {
        merged.add(0, m);
      } else {
        merged.add(m);
      }
    }
    // A single row needs no sort; Collections.sort is stable, so rows with equal narration keep
    // the negative-first order built above.
    if (merged.size() > 1) {
      Collections.sort(merged, new NarrationComparator(this));
    }
    return merged;
  }
}
