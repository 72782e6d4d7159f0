/*
 * Turns a caller-supplied vector of invoice lines or stock records into rows, fills a Jasper
 * report with them, and opens the result in a report viewer. Each print method reshapes the items
 * (merged, grouped by key, or passed through) and wraps them in SummaryDataSource or
 * StockDataSource. It then picks a report, fills it with company name, address, separator and
 * title parameters, and shows the viewer. The horizontal flag, report type and title stored on
 * this object steer report choice and row merging. SummaryDataSource reads the flag and context
 * back during the fill, so setters must run before a print call.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.InvoiceLine;
import com.as.common.StockRecord;
import com.as.common.StyleInfo;
import com.as.common.TypeInfo;
import com.as.common.messages.Item;
import com.app.lib.utility.ReflectHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class StockReportPrinter2 {

  /**
   * Shared report facade from ReportFacade.getInstance(), giving session data, item and group
   * lookups and viewer frames; package-private so SummaryDataSource can read it while filling.
   */
  final ReportFacade context;

  /**
   * Caller's vector, kept by reference; printSummary and printExciseDetail cast its elements to
   * InvoiceLine, while the total reports cast them to StockRecord, so the caller must match
   * contents to the method.
   */
  private final Vector items;

  private String title;

  boolean horizontal;

  /**
   * Report type name; null or any value not tested below falls through to the default reports and
   * viewer caption.
   */
  private String reportType;

  /**
   * Session amount formatter, used for item names, rounding to an item's decimal places, quantity
   * conversion and name comparison.
   */
  ValueFormatter calculator;


  public StockReportPrinter2(Vector de, String repType) {
    this.items = de;
    this.reportType = repType;
    context = ReportFacade.getInstance();
    this.calculator = context.session.getAmountFormatter();
  }

  /**
   * Prints an invoice-line summary. A true style flag selects among the style tables, type alone
   * selects the type-style detail, and neither selects the plain stock summary table. An empty
   * vector only shows an information message.
   */
  public void printSummary(boolean style, boolean type) {
    JasperReport report;
    if (items.size() > 0) {
      InvoiceLine line;
      // First pass edits the caller's lines in place: a linked id becomes the parent id, and lines
      // with an account or item get their name, actual quantity as quantity, and billed quantity
      // rounded to the item's decimal places. The merge below sums jline.getQuantity(), so this
      // pass is what makes those sums use actual quantities.
      for (int i = 0; i < items.size(); i++) {
        line = (com.as.common.InvoiceLine) items.elementAt(i);
        if (line.getLinkedId() > 0) {
          line.setParentId(line.getLinkedId());
        }
        if (line.getAccountId() > 0
            || line.getItemId() > 0) {
          line.setItemName(calculator.getItemName(line.getItemId(), 0, 0));
          line.setQuantity(line.getActualQuantity());
          line.setBilledQuantity(calculator.round(context.getDecimalPlaces(line.getItemId()), line.getBilledQuantity()));
        }
      }

      try {
        InvoiceLine tline;
        Vector chkItems = new Vector();
        Vector managedItems = new Vector();

        // Merging removes absorbed lines from chkItems, so it works on this copy and the caller's
        // vector keeps every line.
        for (int i = 0; i < items.size(); i++) {
          chkItems.add(items.elementAt(i));
        }

        for (int i = 0; i < chkItems.size(); i++) {
          line = new InvoiceLine();
          tline = (com.as.common.InvoiceLine) chkItems.elementAt(i);
          if (tline.getLinkedId() > 0) {
            line.setParentId(tline.getLinkedId());
          }
          if (tline.getAccountId() > 0
              || tline.getItemId() > 0) {
            line.setItemId(tline.getItemId());
            line.setItemName(calculator.getItemName(tline.getItemId(), 0, 0));
            line.setQuantity(tline.getActualQuantity());
            // Row value is rate times actual quantity; for example, rate 12.50 and quantity 4 give
            // 50.00 before setAmount.
            BigDecimal val = ValueFormatter.toDecimal(tline.getRate()).multiply(ValueFormatter.toDecimal(tline.getActualQuantity()));

            line.setValue(AdcNumberFormatter.getDefault().setAmount(val));
            line.setBilledQuantity(calculator.round(context.getDecimalPlaces(tline.getItemId()), tline.getBilledQuantity()));
            line.setSize(tline.getSize());
            line.setTypeId(tline.getTypeId());
            line.setStyleId(tline.getStyleId());
            // For rate, discount, rate-list, tax and discount-percent reports the type name is
            // copied from the source line. Otherwise both type and style names come from the
            // session lookup maps, so the ids must be present there.
            if (reportType != null && (reportType.equals("Rate") || reportType.equals("Disc")|| reportType.equals("Rate List") || reportType.equals("Taxes") || reportType.equals("Disc%") )) {
              line.setTypeName(tline.getTypeName());
            } else {
              line.setTypeName(((TypeInfo) context.session.getTypesById().get(tline.getTypeId())).getName());
              line.setStyleName(((StyleInfo) context.session.getStyles().get(tline.getStyleId())).getName());
            }
          }
          // Running totals start from this row: pieces from the source line, quantity and value
          // from the newly built line.
          int qty = tline.getPieces();
          BigDecimal basicQty = line.getQuantity();
          BigDecimal  value=line.getValue();
          // merge later lines with the same type, style and item into this one
          for (int j = i + 1; j < chkItems.size(); j++) {
            InvoiceLine jline = (InvoiceLine) chkItems.elementAt(j);
            // Rows match on type, style and item; in horizontal mode the size must match too, so
            // different sizes of one item stay separate rows.
            if (line.getTypeId() == jline.getTypeId()
                && line.getStyleId() == jline.getStyleId()
                && line.getItemId() == jline.getItemId() && (!horizontal || ValueFormatter.sameText(line.getSize(), jline.getSize()))) {
              qty += jline.getPieces();
              basicQty = basicQty.add(jline.getQuantity());
              BigDecimal val = ValueFormatter.toDecimal(jline.getRate()).multiply(ValueFormatter.toDecimal(jline.getActualQuantity()));
              value=value.add(AdcNumberFormatter.getDefault().setAmount(val));
              // Removing the absorbed line and stepping j back keeps the scan on the element that
              // shifted into slot j, and stops that line from becoming its own row later. For
              // example, two matching lines with 3 and 2 pieces give one row with 5 pieces.
              chkItems.removeElementAt(j);
              j--;
            }
          }
          // The summed quantity is rounded to the item's decimal places only after all matches are
          // added.
          line.setQuantity(calculator.round(context.getDecimalPlaces(tline.getItemId()), basicQty));
          line.setValue(AdcNumberFormatter.getDefault().setAmount(value));
          line.setPieces(qty);
          managedItems.add(line);
        }

        Collections.sort(managedItems, new VoucherAmountComparator(this));
        SummaryDataSource SummaryTypeTable = new SummaryDataSource(this, managedItems);
        // Report choice checks the style flag first, then the report type, then the horizontal
        // layout. Reports under the lanriza objects path are read from a classpath stream, while
        // the plain summary table is loaded by path.
        if (style) {
          if (reportType != null && (reportType.equals("Rate") || reportType.equals("Disc")|| reportType.equals("Taxes") || reportType.equals("Disc%"))) {
            report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/GradeRateList.rep"));
          } else if (reportType != null && (reportType.equals("Rate List") )) {
            report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Rate_List_Report.rep"));
          } else if(reportType != null && (reportType.equals("TypeValue") )){
          report=new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/stock_summaryValueTypeTable.rep"));
          }else  if (horizontal) {
            report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/stock_horizontal_summaryTypeTable.rep"));
          } else {
            report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/stock_summaryTypeTable.rep"));
          }
        } else if (type) {
          report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/TypeStyleDetail.rep"));

        } else {
          report = new ReportLoader().loadReport("/com/as/report/objects/stock_summaryTable.rep");
        }

        // Parameters passed to the fill; title is whatever setTitle3 stored, or null if it was
        // never called.
        HashMap<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("CompName", context.session.getCompanyName());
        paramMap.put("CompAddress", context.session.getCompanyAddress());
        paramMap.put("Seprator", context.session.getSettings().getSeparator());
        paramMap.put("title", title);
        JasperPrint jp = JasperFillManager.fillReport(report, paramMap, SummaryTypeTable);
        ReportViewer rv = new ReportViewer(context.getReportFrame("R"), context.getReportOptions("R"), jp);
        // Only the rate, discount, tax and discount-percent types show the stored title on the
        // viewer window; all others get a fixed stock summary caption.
        if (reportType != null && (reportType.equals("Rate") || reportType.equals("Disc")|| reportType.equals("Taxes") || reportType.equals("Disc%") )) {
          rv.setTitle(title);
        } else {
          rv.setTitle("Stock Summary : www.ledgerbooks.example");
        }
        rv.setVisible(true);

      } catch (JRException ex) {
        // Any JRException from reading or filling ends here with an error dialog and no viewer.
        MessageDialogs.showError(context.session.getMainFrame(), "Error in compilation");
      }

    } else {
      MessageDialogs.showInfo(context.session.getMainFrame(), "There is no data to show.");
    }
  }


   /**
    * Prints the short excise type-style detail, editing the caller's lines in place rather than
    * building copies. Mode 1 and mode 2 read the same report and differ only in which lines
    * receive a new quantity.
    */
   public void printExciseDetail(int mode) {
        JasperReport report = null;
        Vector nditems = new Vector();
        for (int i = 0; i < items.size(); i++) {
            InvoiceLine tline;
            tline = (com.as.common.InvoiceLine) items.elementAt(i);
            tline.setItemName(calculator.getItemName(tline.getItemId(), 0, 0));
            tline.setItemId(tline.getItemId());
            BigDecimal val = ValueFormatter.toDecimal(tline.getRate()).multiply(ValueFormatter.toDecimal(tline.getActualQuantity()));
            tline.setValue(AdcNumberFormatter.getDefault().setAmount(val));
            tline.setSize(tline.getSize());
            tline.setTypeId(tline.getTypeId());
            tline.setStyleId(tline.getStyleId());
            // Mode 1 sets quantity only on duplicate-request lines, from the absolute billed
            // quantity rounded to 2 places; mode 2 sets it only on the other lines and keeps the
            // sign. Lines not matching the mode keep their existing quantity.
            if (tline.isDuplicateRequest() && mode == 1) {
                tline.setQuantity(context.session.getAmountFormatter().round(2, tline.getBilledQuantity().abs()));
            } else if (tline .isDuplicateRequest() ==false && mode == 2) {
                tline.setQuantity(context.session.getAmountFormatter().round(2, tline.getBilledQuantity()));
            }
            // Type and style names come from the session maps for every line, so both ids must be
            // present there.
            tline.setTypeName(((TypeInfo) context.session.getTypesById().get(tline.getTypeId())).getName());
            tline.setStyleName(((StyleInfo) context.session.getStyles().get(tline.getStyleId())).getName());
            nditems.add(tline);
        }

        try {
            SummaryDataSource SummaryTypeTable = new SummaryDataSource(this, nditems);

            if (mode == 1) {
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/TypeStyleDetailShortExcise.rep"));
            } else if (mode == 2) {
                report = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/TypeStyleDetailShortExcise.rep"));
            }
            HashMap<String, Object> paramMap = new HashMap<String, Object>();

            paramMap.put("CompName", context.session.getCompanyName());
            paramMap.put("CompAddress", context.session.getCompanyAddress());
            paramMap.put("Seprator", context.session.getSettings().getSeparator());
            paramMap.put("title", title);
            JasperPrint jp = JasperFillManager.fillReport(report, paramMap, SummaryTypeTable);
            ReportViewer rv = new ReportViewer(context.getReportFrame("R"), context.getReportOptions("R"), jp);
            if (reportType != null && (reportType.equals("Rate") || reportType.equals("Disc")|| reportType.equals("Taxes") || reportType.equals("Disc%") )) {
                rv.setTitle(title);
            } else {
                rv.setTitle("Stock Summary : www.ledgerbooks.example");
            }
            rv.setVisible(true);

        } catch (JRException ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(context.session.getMainFrame(), "Error in compilation");
        }

    }

  /**
   * Stores the title passed as the report's title parameter by printSummary and printExciseDetail.
   * It is also the viewer caption for the rate, discount, tax and discount-percent types, so it
   * must be set before printing.
   */
  public void setTitle3(String title) {
    this.title = title;
  }

  /**
   * Must be set before printSummary: it changes both row merging and the report chosen, and
   * SummaryDataSource reads it during the fill to append sizes to item names.
   */
  public void setHorizontal(boolean horizontal) {
    this.horizontal = horizontal;
  }

  /**
   * Lists item, type, style and quantity for each StockRecord that ReflectHelper.filterInstances
   * yields from the vector. A null vector shows nothing, while an empty one still opens an empty
   * report.
   */
  public void printStockSummary() {
    if (items != null) {
      try {
        Vector nditems = new Vector();
        ReflectHelper.filterInstances(items, StockRecord.class).forEach(record -> {
          InvoiceLine line = new InvoiceLine();
          line.setItemName(context.getBillSummary(record.getItemId()).getName());
          line.setTypeName(ValueFormatter.typeName(record.getTypeId(), false));
          line.setStyleId(record.getStyleId());
          line.setStyleName(ValueFormatter.styleName(record.getStyleId(), false));
          // Quantity goes through calculator.quantityOf with the item id, the same conversion the
          // total reports use.
          line.setQuantity(calculator.quantityOf(record.getItemId(), record.getQuantity()));
          nditems.add(line);
        });

        SummaryDataSource dataSource = new SummaryDataSource(this, nditems);
        JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/stock_summaryTable.rep");
        HashMap<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("CompName", context.session.getCompanyName());
        paramMap.put("CompAddress", context.session.getCompanyAddress());
        paramMap.put("Seprator", context.session.getSettings().getSeparator());
        paramMap.put("title", "Item Type Style List");
        JasperPrint jp = JasperFillManager.fillReport(report,
                                                      paramMap,
                                                      dataSource);
        ReportViewer rv = new ReportViewer(context.getReportFrame("R"),
                                           context.getReportOptions("R"), jp);
        rv.setTitle("ITS Stock Summary : www.ledgerbooks.example");
        rv.setVisible(true);

      } catch (JRException ex) {
        MessageDialogs.showError(context.session.getMainFrame(), "Error in Printing");
        Exceptions.printStackTrace(ex);
      }
    }
  }

  /**
   * Collapses stock records into one row per ledger group of each record's item. For each group
   * the map keeps the latest record, which carries the running value and running total quantity.
   * The row shown is therefore the group's last record, holding the group's totals.
   */
  public void printGroupWiseTotal() {
    try {
      Vector nditems = ClientUtils.cloneVector(items);
      HashMap<Long, StockRecord> itemsMap = new HashMap<Long, StockRecord>();
      HashMap<Long, BigDecimal> groupTotals = new HashMap<Long, BigDecimal>();
      nditems.forEach((en) -> {
        StockRecord itsMaster = (StockRecord) en;
        Item itsLedger = context.getBillSummary(itsMaster.getItemId());
        StockRecord vouItem = itemsMap.get(itsLedger.getGroupId());
        if (vouItem == null) {
          // First record in a group: value is rate times quantity, for example rate 10 and
          // quantity 2 give 20, and its converted quantity starts the group total.
          BigDecimal basicQty = itsMaster.getRate();
          BigDecimal value = AdcNumberFormatter.getDefault().setAmount(basicQty);
          BigDecimal val = itsMaster.getQuantity();
          val = value.multiply(AdcNumberFormatter.getDefault().setAmount(val));
          itsMaster.setValue(AdcNumberFormatter.getDefault().setAmount(val));
          BigDecimal bal = calculator.quantityOf(itsMaster.getItemId(), itsMaster.getQuantity());
          itsMaster.setTotalQuantity(bal);
          groupTotals.put(itsLedger.getGroupId(), bal);
          itemsMap.put(itsLedger.getGroupId(), itsMaster);
        } else {
          // Later records add their own rate times quantity to the previous group record's value.
          // With the 20 above, a record with rate 5 and quantity 3 gets value 35 and replaces the
          // earlier record in the map.
          BigDecimal value = vouItem.getValue();
          BigDecimal basicQty = itsMaster.getRate();
          BigDecimal val = AdcNumberFormatter.getDefault().setAmount(basicQty);
          BigDecimal rate = itsMaster.getQuantity();
          val = val.multiply(AdcNumberFormatter.getDefault().setAmount(rate));
          itsMaster.setValue(value.add(AdcNumberFormatter.getDefault().setAmount(val)));
          // Total quantity adds this record's own quantity to the running group total.
          BigDecimal bal = groupTotals.get(itsLedger.getGroupId()).add(calculator.quantityOf(itsMaster.getItemId(), itsMaster.getQuantity()));
          itsMaster.setTotalQuantity(bal);
          groupTotals.put(itsLedger.getGroupId(), bal);
          itemsMap.put(itsLedger.getGroupId(), itsMaster);
        }
      });

      // The output is the map's values; HashMap gives no fixed order, and no sort follows in this
      // method.
      nditems.clear();
      nditems.addAll(itemsMap.values());
      StockDataSource dataSource = new StockDataSource(this, nditems);
      JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/GroupWiseTotalReport.rep");
      HashMap<String, Object> paramMap = new HashMap<String, Object>();

      paramMap.put("CompName", context.session.getCompanyName());
      paramMap.put("CompAddress", context.session.getCompanyAddress());
      paramMap.put("Seprator", context.session.getSettings().getSeparator());
      paramMap.put("title", "Group Wise Total Report");
      JasperPrint jp = JasperFillManager.fillReport(report,
                                                    paramMap,
                                                    dataSource);
      ReportViewer rv = new ReportViewer(context.getReportFrame("R"),
                                         context.getReportOptions("R"), jp);
      rv.setTitle("Group Wise Total Report : www.ledgerbooks.example");
      rv.setVisible(true);

    } catch (JRException ex) {
      MessageDialogs.showError(context.session.getMainFrame(), "Error in Printing");
      Exceptions.printStackTrace(ex);
    }
  }

  /**
   * Same accumulation as printGroupWiseTotal but keyed by item id, then sorted by item name. Here
   * each record's starting amount is its existing value times its quantity; for example, value 4
   * and quantity 5 give 20.
   */
  public void printItemWiseTotal() {
    try {
      Vector<StockRecord> nditems = ClientUtils.cloneVector(items);
      HashMap<Long, StockRecord> itemsMap = new HashMap<Long, StockRecord>();
      HashMap<Long, BigDecimal> itemTotals = new HashMap<Long, BigDecimal>();
      nditems.forEach((en) -> {
        StockRecord itsMaster = (StockRecord) en;
        StockRecord vouItem = itemsMap.get(itsMaster.getItemId());
        if (vouItem == null) {
          BigDecimal basicQty = itsMaster.getValue();
          BigDecimal value = AdcNumberFormatter.getDefault().setAmount(basicQty);
          BigDecimal val = itsMaster.getQuantity();
          val = value.multiply(AdcNumberFormatter.getDefault().setAmount(val));
          itsMaster.setValue(AdcNumberFormatter.getDefault().setAmount(val));
          BigDecimal bal = calculator.quantityOf(itsMaster.getItemId(), itsMaster.getQuantity());
          itsMaster.setTotalQuantity(bal);
          itemTotals.put(itsMaster.getItemId(), bal);
          itemsMap.put(itsMaster.getItemId(), itsMaster);
        } else {
          BigDecimal value = vouItem.getValue();
          BigDecimal basicQty = itsMaster.getValue();
          BigDecimal val = AdcNumberFormatter.getDefault().setAmount(basicQty);
          BigDecimal rate = itsMaster.getQuantity();
          val = val.multiply(AdcNumberFormatter.getDefault().setAmount(rate));
          itsMaster.setValue(value.add(AdcNumberFormatter.getDefault().setAmount(val)));
          BigDecimal bal = itemTotals.get(itsMaster.getItemId()).add(calculator.quantityOf(itsMaster.getItemId(), itsMaster.getQuantity()));
          itsMaster.setTotalQuantity(bal);
          itemTotals.put(itsMaster.getItemId(), bal);
          itemsMap.put(itsMaster.getItemId(), itsMaster);
        }
      });

      nditems.clear();
      nditems.addAll(itemsMap.values());
      // Sorts by item name through compareNames; records without a positive item id sort under an
      // empty name.
      Collections.sort(nditems, (vouItemOne, vouItemTwo) -> {
        String n1 = vouItemOne.getItemId() > 0 ? context.getItem(vouItemOne.getItemId()).getName() : "";
        String n2 = vouItemTwo.getItemId() > 0 ? context.getItem(vouItemTwo.getItemId()).getName() : "";
        return calculator.compareNames(n1, n2);
      });
      StockDataSource dataSource = new StockDataSource(this,
                                                       nditems);
      JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/ItemWiseTotalReport.rep");
      HashMap<String, Object> paramMap = new HashMap<String, Object>();

      paramMap.put("CompName", context.session.getCompanyName());
      paramMap.put("CompAddress", context.session.getCompanyAddress());
      paramMap.put("Seprator", context.session.getSettings().getSeparator());
      paramMap.put("title", "Item Wise Total Report");
      JasperPrint jp = JasperFillManager.fillReport(report,
                                                    paramMap,
                                                    dataSource);
      ReportViewer rv = new ReportViewer(context.getReportFrame("R"),
                                         context.getReportOptions("R"), jp);
      rv.setTitle("Item Wise Total Report : www.ledgerbooks.example");
      rv.setVisible(true);

    } catch (JRException ex) {
      MessageDialogs.showError(context.session.getMainFrame(), "Error in Printing");
      Exceptions.printStackTrace(ex);
    }
  }

  /**
   * Passes the vector unchanged to StockDataSource. Mode 1 picks the two-column type-style report
   * and mode 3 the item-wise one, which also changes the viewer caption.
   */
  public void printTwoColumnReport(int mode) {
    JasperReport report = null;

    try {

      StockDataSource dataSource = new StockDataSource(this, items);

      if (mode == 1) {
        report = new ReportLoader().loadReport("/com/as/report/objects/TwoColumnITSReport.rep");
      } else if (mode == 3) {
        report = new ReportLoader().loadReport("/com/as/report/objects/TwoColumnItemWiseReport.rep");
      }
      HashMap<String, Object> paramMap = new HashMap<String, Object>();

      paramMap.put("CompName", context.session.getCompanyName());
      paramMap.put("CompAddress", context.session.getCompanyAddress());
      paramMap.put("Seprator", context.session.getSettings().getSeparator());
      paramMap.put("title", "Item Type Style List");
      JasperPrint jp = JasperFillManager.fillReport(report,
                                                    paramMap,
                                                    dataSource);
      ReportViewer rv = new ReportViewer(context.getReportFrame("R"),
                                         context.getReportOptions("R"), jp);
      if (mode == 3) {
        rv.setTitle("ITS Two Column Item wise Total Report : www.ledgerbooks.example");
      } else {
        rv.setTitle("ITS Two Column Report : www.ledgerbooks.example");
      }
      rv.setVisible(true);

    } catch (JRException ex) {
      MessageDialogs.showError(context.session.getMainFrame(), "Error in Printing");
      Exceptions.printStackTrace(ex);
    }
  }
}
