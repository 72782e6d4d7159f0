/*
 * Table model for the transport efficiency report. onMessage takes an AnalysisMessage, keeps it
 * and copies its records into the row vector the table shows. getValueAt turns each
 * TransportRecord into thirteen columns. Amounts pass through AdcNumberFormatter, and columns 0
 * and 8 to 10 are marked for totals. refreshTable resends the last stored message, so it depends
 * on onMessage having run first.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.TransportRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class TransportEfficiencyTableModel implements ReportTableModel {

  private MainApp app;
  private AsuiReportPanelTopComponent table;
  private ValueFormatter dateUtil;
  private String title;
  /**
   * Reused vector of TransportRecord elements; null until the first message arrives.
   */
  private Vector rows;
  /**
   * Last message received; refreshTable sends it again.
   */
  private AnalysisMessage report;

  public TransportEfficiencyTableModel(MainApp app, AsuiReportPanelTopComponent table) {
    this.app = app;
    this.table = table;
    this.dateUtil = ClientDataCache.getInstance().getMenuState();
    // Registers this model as the table's listener so the table reads cells and column setup from
    // it.
    this.table.getTable().setListener(this);
  }

  public void onIndexChanged(int i) {
  }

  public void onToggle(Boolean flag) {
  }

  public void onActivate() {
  }

  public ComboBoxModel getComboBoxModel() {
    return null;
  }
  
  public void onMessage(Message msg) {
    if (msg instanceof AnalysisMessage) {
      AnalysisMessage report = (AnalysisMessage)msg;
      this.report = report;
      // The vector is created once and emptied after that, so each message replaces the rows
      // instead of adding to them.
      if (this.rows == null) {
        this.rows = new Vector();
      } else {
        this.rows.clear();
      }

      this.title = "Transport Efficency Report: www.product.example";
      this.table.setTableTitle(this.title);
      this.rows.addAll(this.report.getRecords());
      this.table.getTable().setRows(this.rows);
    }
  }

  public boolean showTotalForColumn(int column) {
    // The serial number and the three amount columns get totals.
    return column == 0 || column == 8 || column == 9 || column == 10;
  }

  public String[] getColumnNames() {
    return new String[]{
      "S.No",
      "Date",
      "Invoice No.",
      "Customer",
      "Station",
      "Tpt.",
      "Gr No.",
      "Gr. date",
      "Value sent",
      "Value received",
      "Diff. in value received",
      "Days in tpt.",
      "Received Date"};
  }

  public boolean isCellEditable(int i, int i1) {
    return false;
  }

  public int getVisibleColumnCount() {
    return 13;
  }

  /**
   * Reads from a thirteen-entry array, so a column outside 0 to 12 throws
   * ArrayIndexOutOfBoundsException.
   */
  public Class getcolumnClass(int column) {
    return new Class[]{
      SerialNumberCellRenderer.class,
      Date.class,
      String.class,
      String.class,
      String.class,
      String.class,
      String.class,
      Date.class,
      BigDecimal.class,
      BigDecimal.class,
      BigDecimal.class,
      String.class,
      Date.class
  }[column];
  }

  public Object getValueAt(int row, int col) {
    if (this.rows.size() < 0) {
      return null;
    } else {
      // The record for row r is element r of rows. Column 0 shows r plus one, so the first row
      // shows 1.
      TransportRecord rec = (TransportRecord)this.rows.elementAt(row);
      switch (col) {
      case 0:
        return row + 1;
      case 1:
        return rec.getDate();
      case 2:
        return rec.getInvoiceNo();
      case 3:
        // The customer name comes from the dealer found by the record's dealer id.
        return this.app.getReservoirDealer(rec.getDealerId()).getName();
      case 4:
        return rec.getStation();
      case 5:
        return rec.getTransporter();
      case 6:
        return rec.getGrNo();
      case 7:
        return rec.getGrDate();
      case 8:
        BigDecimal valueSent = rec.getValueSent();
        return AdcNumberFormatter.getDefault().setAmount(valueSent);
      case 9:
        BigDecimal valueReceived = rec.getValueReceived();
        return AdcNumberFormatter.getDefault().setAmount(valueReceived);
      case 10:
        // The difference is shown only when delivery days are zero or more. Both amounts are passed
        // through the formatter before subtracting, so the difference uses the formatted values. A
        // negative result means less was received than sent.
        if (rec.getDeliveryDays() >= 0L) {
          BigDecimal receivedValue = rec.getValueReceived();
          BigDecimal roundedReceived = AdcNumberFormatter.getDefault().setAmount(receivedValue);
          BigDecimal sentValue = rec.getValueSent();
          BigDecimal difference = roundedReceived.subtract(AdcNumberFormatter.getDefault().setAmount(sentValue));
          return AdcNumberFormatter.getDefault().setAmount(difference);
        } else {
          return null;
        }
      case 11:
        // A negative delivery-days value marks a record as not delivered. Otherwise the received
        // date is formatted with the menu-state formatter.
        if (rec.getDeliveryDays() < 0L) {
          return "Not Delivered";
        }

        return this.dateUtil.formatValue(3, rec.getReceivedDate());
      case 12:
        // The Received Date column shows the record's fy_from_date value.
        return rec.getFy_from_date();
      default:
        return null;
      }
    }
  }

  public void tableMouseClickedAction(MouseEvent event) {
  }

  public void setTableAttributes() {
    // Column 0 is fixed at width 45. The date columns 1, 7 and 12 get a date renderer.
    this.table.getTable().setColumnWidth(0, 45, 45);
    this.table.getTable().setColumnRenderer(1, new DateCellRenderer());
    this.table.getTable().setColumnRenderer(7, new DateCellRenderer());
    this.table.getTable().setColumnRenderer(12, new DateCellRenderer());
  }

  public void refreshTable() {
    // Resends the last report; if no message has arrived yet, it passes null.
    this.app.sendAnalysis(this.report);
  }

  public String getReportTitle() {
    return this.title;
  }

  public void setValueAt(Object obj, int i, int i1) {

  }

  public void getAddBtnAction() {
    
  }
  public String getParentName() {
    return this.getClass().getName();
  }
 
}
