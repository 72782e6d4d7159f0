/*
 * Lists order lines from an AnalysisMessage in a read-only eighteen-column stockist table.
 * onMessage stores the message for refreshTable, copies every row without filtering, and builds a
 * title from the branch ids and the date range. getValueAt reads rows by index and returns an
 * empty string for most null text fields. It resolves dealers and items through MainApp and
 * formats quantities with each item's unit flag. Ageing is computed from the order date at the
 * moment a cell is read, so it grows while the table stays open.
 */
package com.as.headoffice;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class StockistBibleReport
  implements ReportTableModel
{
  private MainApp context;
  private AsuiReportPanelTopComponent view;
  private String title;
  private Vector rows;
  private ValueFormatter formatter;
  private AnalysisMessage request;
  
  public StockistBibleReport(MainApp mainApp, AsuiReportPanelTopComponent tableHost)
  {
    this.context = mainApp;
    this.view = tableHost;
    this.formatter = MainApp.getClient().getMenuState();
    this.view.getTablePanel().setDataSource(this);
  }
  
  public void onIndexChanged(int optionIndex) {}
  
  public void onToggle(Boolean selected) {}
  
  public void onActivate() {}
  
  public ComboBoxModel getComboBoxModel() { return null; }
  
  public void onMessage(Message message)
  {
    if (!(message instanceof AnalysisMessage)) return;
    AnalysisMessage analysisMessage = (AnalysisMessage)message;
    
    // Stored so refreshTable can resend the same request.
    this.request = analysisMessage;
    if (this.rows == null) this.rows = new Vector();
    else {
      this.rows.clear();
    }
    this.title = "Bible Of Stockist";
    // A single branch id adds " { Branch - <code> }" when the dealer is found, and several ids add
    // " { All Branches }". The formatted date range is then appended, for example "Bible Of
    // Stockist { All Branches } From <from> to <to>".
    String[] arrayOfString = analysisMessage.getBranchIds().split(",");
    if (arrayOfString.length == 1)
    {
      LedgerAccount account = this.context.getDealerById(ValueFormatter.toDecimal(arrayOfString[0]).longValue());
      if (account != null) this.title = (this.title + " { Branch - " + account.getCode() + " }"); }
    else this.title = (this.title + " { All Branches }");
    this.title = (this.title + " From " + this.formatter.formatDate(analysisMessage.getFromDate()) + " to " + this.formatter.formatDate(analysisMessage.getToDate()));
    // All rows are taken as received, with no quantity filter.
    this.rows.addAll(analysisMessage.getRows());
    this.view.setReportTitle(this.title);
    this.view.getTablePanel().setRows(this.rows);
  }
  
  public boolean showTotalForColumn(int column)
  {
    // The serial column and the four quantity columns 11 to 14 are totalled. Closing balance (16)
    // is not.
    switch (column) {
    case 0: 
    case 11: 
    case 12: 
    case 13: 
    case 14: return true;
    }
    return false;
  }
  
  public String[] getColumnNames() {
    return new String[] { "S.No", "Stockist Code", "Group", "Ledger", "Led. Desc.", "City", "Order Type", "Order No.", "Order Date", "Item", "Item Desc.", "Order Qty.", "Billed Qty.", "Balance Qty.", "Cleared Qty.", "Ageing", "Closing Bal.", "FIR" };
  }
  



  public boolean isCellEditable(int row, int column)
  {
     return false; }
  
  public int getVisibleColumnCount() { return 18; }
  
  public Class getcolumnClass(int column) {
    // Indexed in parallel with getColumnNames, and column 8 gets a date renderer in
    // setTableAttributes.
    return (new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class, BigDecimal.class, String.class })[column];
  }
  
  public Object getValueAt(int row, int column)
  {
    if (this.rows.size() < 0) return null;
    OrderLine orderLine = (OrderLine)this.rows.elementAt(row);
    
    switch (column) {
    case 0:  return Integer.valueOf(row + 1);
    case 1:  return this.context.getDealerById(orderLine.getDealerId()).getCode();
    case 2:  return orderLine.getGroup() != null ? orderLine.getGroup() : "";
    case 3:  return orderLine.getLedger() != null ? orderLine.getLedger() : "";
    case 4:  return orderLine.getLedgerDescription() != null ? orderLine.getLedgerDescription() : "";
    case 5:  return orderLine.getCity() != null ? orderLine.getCity() : "";
    // Any FIR value makes the type "VOS" regardless of order type. Otherwise "S" gives "SO" and
    // every other type gives "PO".
    case 6:  return orderLine.getFir() != null ? "VOS" : orderLine.getOrderType().equals("S") ? "SO" : "PO";
    case 7:  return orderLine.getOrderNo() != null ? orderLine.getOrderNo() : "";
    case 8:  return orderLine.getOrderDate();
    // Name and description take the item through getItemCodeId and getItemById, while the quantity
    // columns look the item up in the item map directly by item id.
    case 9:  return this.context.getItemById(this.context.getItemCodeId(orderLine.getItemId())).getName();
    case 10:  return this.context.getItemById(this.context.getItemCodeId(orderLine.getItemId())).getDescription() != null ? this.context.getItemById(this.context.getItemCodeId(orderLine.getItemId())).getDescription() : "";
    case 11:  return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(orderLine.getItemId())).getUnitId()), orderLine.getOrderQty());
    case 12:  return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(orderLine.getItemId())).getUnitId()), orderLine.getBilledQty());
    case 13:  return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(orderLine.getItemId())).getUnitId()), orderLine.getBalanceQty());
    case 14:  return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(orderLine.getItemId())).getUnitId()), orderLine.getClearedQty());
    // ageing in days, only while a balance remains
    case 15:  return ValueFormatter.compare(orderLine.getBalanceQty(), BigDecimal.ZERO) > 0 ? Long.valueOf(ValueFormatter.daysBetween(orderLine.getOrderDate(), new Date())) : Long.valueOf(0L);
    case 16:  return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(orderLine.getItemId())).getUnitId()), orderLine.getClosingBalance());
    case 17:  return orderLine.getFir() != null ? orderLine.getFir() : ""; }
    return null;
  }
  




  public void tableMouseClickedAction(MouseEvent mouseEvent) {}
  



  public void setTableAttributes()
  {
    this.view.getTablePanel().setColumnWidth(0, 45, 45);
    // Column 8 holds the order date, the only Date-class column.
    this.view.getTablePanel().setColumnRenderer(8, new DateCellRenderer());
  }
  
  public void refreshTable() {
    // Re-requests the report with the last stored message.
    this.context.initModule(this.request);
  }
  
  public String getReportTitle() {
    return this.title;
  }
  



  public void setValueAt(Object value, int row, int column) {}
  



  public void getAddBtnAction() {}
  



  public String getParentName()
  {
    return getClass().getName();
  }
}
