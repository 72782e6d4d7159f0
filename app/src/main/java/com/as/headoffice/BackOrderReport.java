/*
 * Builds a read-only ten-column back order table from an AnalysisMessage and offers one "Print
 * Summary" option. onMessage must run first. It keeps the message as the current request, builds
 * the title from the branch ids, and copies into the rows Vector only the rows that have a
 * purchase order or orders-in-hand quantity. getValueAt then reads that Vector by index, resolving
 * dealer codes and items through MainApp and formatting quantities with each item's unit flag.
 * Printing is skipped until a message has arrived, and refreshTable passes the stored request back
 * to MainApp.initModule.
 */
package com.as.headoffice;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.ReportRow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.headofficeprint.BackOrderSummaryPrinter;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class BackOrderReport
  implements ReportTableModel
{
  private MainApp context;
  private AsuiReportPanelTopComponent view;
  private ValueFormatter formatter;
  private String title;
  private Vector rows;
  private AnalysisMessage request;
  
  public BackOrderReport(MainApp mainApp, AsuiReportPanelTopComponent tableHost)
  {
    this.context = mainApp;
    this.view = tableHost;
    this.formatter = MainApp.getClient().getMenuState();
    // Done last, once context, view and formatter are set, because the panel is handed this object
    // as its data source and every table method below reads those fields.
    this.view.getTablePanel().setDataSource(this);
  }
  
  /**
   * Index 0 is the only entry getComboBoxModel offers. Printing combines the rows currently
   * selected in the table with the summary data of the last received message, and nothing happens
   * while no message has been received.
   */
  public void onIndexChanged(int optionIndex) {
    if ((optionIndex == 0) && (this.request != null))
    {
      BackOrderSummaryPrinter backOrderSummaryPrinter = new BackOrderSummaryPrinter(this.view.getTablePanel().getSelectedItems());
      backOrderSummaryPrinter.setSummaryData(this.request.getSummaryData());
      backOrderSummaryPrinter.print();
    }
  }
  
  public void onToggle(Boolean selected) {}
  
  public void onActivate() {}
  
  public ComboBoxModel getComboBoxModel()
  {
    return new DefaultComboBoxModel(new String[] { "Print Summary" });
  }
  
  public void onMessage(Message message)
  {
    if (!(message instanceof AnalysisMessage)) return;
    AnalysisMessage analysisMessage = (AnalysisMessage)message;
    
    // Kept so that printing and refreshTable can reuse the last request.
    this.request = analysisMessage;
    // The same Vector is cleared and refilled, so rows from an earlier message never mix with the
    // new ones.
    if (this.rows == null) this.rows = new Vector();
    else {
      this.rows.clear();
    }
    this.title = "Back Order Report";
    // Branch ids arrive comma-separated. A single id such as "7" is looked up as a dealer, giving
    // "Back Order Report { Branch- <code> }", and the title stays plain if that lookup returns
    // null. Two or more ids, such as "7,9", give "{ All Branches }".
    String[] arrayOfString = analysisMessage.getBranchIds().split(",");
    if (arrayOfString.length == 1)
    {
      LedgerAccount account = this.context.getDealerById(ValueFormatter.toDecimal(arrayOfString[0]).longValue());
      if (account != null) this.title = (this.title + " { Branch- " + account.getCode() + " }"); }
    else this.title = (this.title + " { All Branches }");
    this.view.setReportTitle(this.title);
    for (int i = 0; i < this.request.getRows().size(); i++) {
      ReportRow reportRow = (ReportRow)this.request.getRows().elementAt(i);
      
      // A row is kept only when ValueFormatter.compare ranks its purchase order quantity or its
      // orders in hand above null. Rows that are left out appear neither in the table nor in its
      // totals.
      if ((ValueFormatter.compare(reportRow.getPurchaseOrderQty(), null) > 0) || (ValueFormatter.compare(reportRow.getOrdersInHand(), null) > 0)) {
        this.rows.add(reportRow);
      }
    }
    this.view.getTablePanel().setRows(this.rows);
  }
  
  /**
   * The serial column and the six quantity columns 4 to 9 are totalled. The text columns 1 to 3
   * are not.
   */
  public boolean showTotalForColumn(int column)
  {
    switch (column) {
    case 0: 
    case 4: 
    case 5: 
    case 6: 
    case 7: 
    case 8: 
    case 9: return true;
    }
    return false;
  }
  
  public String[] getColumnNames() {
    return new String[] { "S.No", "Stockist Code", "Item", "Desc", "Frozen Inventory Qty.", "C/Stock", "Orders In Hand", "In-Transit Material", "P/Orders", "To be Ordered" };
  }
  



  public boolean isCellEditable(int row, int column)
  {
     return false; }
  
  public int getVisibleColumnCount() { return 10; }
  
  /**
   * Indexed in parallel with getColumnNames, so both arrays must change together. An index above 9
   * throws ArrayIndexOutOfBoundsException.
   */
  public Class getcolumnClass(int column) {
    return (new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class })[column];
  }
  
  public Object getValueAt(int row, int column)
  {
    if (this.rows.size() < 0) return null;
    ReportRow reportRow = (ReportRow)this.rows.elementAt(row);
    
    switch (column) {
    // Serial numbers are 1-based.
    case 0:  return Integer.valueOf(row + 1);
    case 1:  return this.context.getDealerById(reportRow.getDealerId()).getCode();
    case 2:  return this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getName();
    case 3:  return this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getDescription();
    // Columns 4 to 8 each look up the item by id in the item map, turn its unit id into a flag
    // with MainApp.getItemFlag, and format the quantity with that flag.
    case 4: return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), reportRow.getFrozenInventoryQty());
    case 5: return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), reportRow.getClosingStock());
    case 6:
      return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), reportRow.getOrdersInHand());
    

    case 7:
      return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), reportRow.getInTransitQty());
    
      
    
    case 8: 
      return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), reportRow.getPurchaseOrderQty());
    
      
    
    // The value is computed as frozen − (closing − ordersInHand + purchaseOrder + inTransit), with
    // nulls treated as zero. For example, frozen 100, closing 30, orders in hand 20, PO 10 and in
    // transit 5 give 100 − 25 = 75. With frozen 20 instead, the result is −5.
    case 9: 
      // quantity still to be ordered; only positive values are formatted, otherwise zero
      if (ValueFormatter.compare(ValueFormatter.nullToZero(reportRow.getFrozenInventoryQty()).subtract(ValueFormatter.nullToZero(reportRow.getClosingStock()).subtract(ValueFormatter.nullToZero(reportRow.getOrdersInHand())).add(ValueFormatter.nullToZero(reportRow.getPurchaseOrderQty())).add(ValueFormatter.nullToZero(reportRow.getInTransitQty()))), BigDecimal.ZERO) > 0) return this.formatter.formatQuantity(MainApp.getItemFlag(this.context.getItemMap().get(Long.valueOf(reportRow.getItemId())).getUnitId()), ValueFormatter.nullToZero(reportRow.getFrozenInventoryQty()).subtract(ValueFormatter.nullToZero(reportRow.getClosingStock()).subtract(ValueFormatter.nullToZero(reportRow.getOrdersInHand())).add(ValueFormatter.nullToZero(reportRow.getPurchaseOrderQty())).add(ValueFormatter.nullToZero(reportRow.getInTransitQty()))));
      // A non-positive result returns the BigDecimal zero itself rather than a formatted quantity
      // string.
      return BigDecimal.ZERO; }
    // Any column outside 0 to 9 yields null.
    return null;
  }
  




  public void tableMouseClickedAction(MouseEvent mouseEvent) {}
  



  public void setTableAttributes()
  {
    // Narrows the serial column and gives column 4 a tooltip spelling out its abbreviated header.
    this.view.getTablePanel().setColumnWidth(0, 45, 45);
    this.view.getTablePanel().setColumnToolTip(4, "Frozen Inventory Quantity");
  }
  
  public void refreshTable() {
    // Re-requests the report with the last stored message, not a newly built one.
    this.context.initModule(this.request);
  }
  
  public String getReportTitle() {
    return this.title;
  }
  



  public void setValueAt(Object value, int row, int column) {}
  



  public void getAddBtnAction() {}
  



  public String getParentName()
  {
    // Returns the fully qualified class name, "com.as.headoffice.BackOrderReport".
    return getClass().getName();
  }
}
