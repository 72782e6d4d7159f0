/*
 * Shows a read-only table of companies with their two mobile numbers and opens an SMS dialog when
 * the row index changes. The constructor makes the object the table's model and gives the table an
 * empty row vector. refreshTable sends a MOBILE_INFO request for module CORD. onMessage swaps in
 * the data of any ReportMessage it receives. getValueAt reads TaxCalendarEntry objects from items,
 * and onIndexChanged scans every row in the table to collect the numbers for the dialog.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SmsDialog;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.RegexUtil;
import com.as.common.Message;
import com.as.common.admin.TaxCalendarEntry;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class MobilesReport implements ReportTableModel {
  /**
   * Rows as TaxCalendarEntry objects, shared by reference with the table through setRows, so
   * clearing this vector also empties what the table holds.
   */
  private Vector	       items;

  private CoordinatorMessageHandler sender;

  private AsuiReportPanelTopComponent	       panel;

  private ReportMessage		 message;

  public MobilesReport(CoordinatorMessageHandler sender,AsuiReportPanelTopComponent panel) {
    this.sender = sender;
    ClientDataCache.getInstance().getDateFormatter();
    this.panel = panel;
    this.panel.getTable().setModel(this);
    // Starting with an empty vector lets getValueAt and onMessage use items before any reply has
    // arrived.
    this.panel.getTable().setRows(this.items = new Vector());
  }

  @Override
  public void onIndexChanged(int currentRowIndex) {
	  // The index argument is ignored: every row in the table is scanned, not only the current
	  // one.
	  Vector rows = this.panel.getTable().getRows();
	  // Collects distinct numbers in first-seen order. For example, rows holding (A, B) and (B,
	  // null) give [A, B].
	  Vector moblileNum = new Vector<>(); 
	  for(Object row : rows){
		  TaxCalendarEntry callEntry = (TaxCalendarEntry)row;
		  // A number is kept only when it is non-null and RegexUtil.matches accepts it against the
		  // current user's role. The contains check stops a number found in both columns or in
		  // several rows from being added twice.
		  if(callEntry.getMobileNo1() != null && RegexUtil.matches(callEntry.getMobileNo1(), ClientDataCache.getInstance().getUser().getRole())){
			if(!moblileNum.contains(callEntry.getMobileNo1()))
				moblileNum.add(callEntry.getMobileNo1());
		  }
		  if(callEntry.getMobileNo2() != null && RegexUtil.matches(callEntry.getMobileNo2(), ClientDataCache.getInstance().getUser().getRole())){
			if(!moblileNum.contains(callEntry.getMobileNo2()))
				moblileNum.add(callEntry.getMobileNo2());
		  }
	  }
	  // An empty table, or one with no accepted numbers, opens the dialog with an empty array.
	  SmsDialog.getInstance().open(null, (String[]) moblileNum.toArray(new String[0]), 544, false);
  }

  @Override
  public void onToggle(Boolean toggleStatus) {}

  @Override
  public void onActivate() {}

  @Override
  public ComboBoxModel getComboBoxModel() {
	  // A single action label is offered.
	  DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel(new String[]{"Send Message"});
	  return comboBoxModel;
  }

  @Override
  public void onMessage(Message msg) {
    if (msg instanceof ReportMessage) {
      this.message = (ReportMessage) msg;
      // Clearing the old vector before reassigning also empties the vector the table was given
      // earlier. items then points to the vector the message carries.
      if (this.items != null) {
        this.items.clear();
      }
      this.items = this.message.getData();
    }
    // Runs for every message, so a message that is not a report just hands the current rows to the
    // table again.
    this.panel.getTable().setRows(this.items);
  }

  @Override
  public boolean showTotalForColumn(int col) {
    switch (col) {
    case 0:
      return true;
    }
    return false;
  }

  @Override
  public String[] getColumnNames() {
    String[] cols = { "S.No", "Comp Name", "Comp Id", "Pool", "Comp Type","Mobile No-1","Mobile No-2" };
    return cols;
  }

  @Override
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  @Override
  public int getVisibleColumnCount() {
    return this.getColumnNames().length;
  }

  @Override
  public Class getcolumnClass(int columnIndex) {
    Class classes[] = { SerialNumberCellRenderer.class, String.class, Long.class,
        String.class, Integer.class,Long.class,String.class};
    return classes[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Indexes outside items yield an empty string instead of an exception.
    if (rowIndex >= 0 && rowIndex < this.items.size()) {
    	TaxCalendarEntry row = (TaxCalendarEntry) items.elementAt(rowIndex);
      switch (columnIndex) {
      case 0:
        // The serial number is 1-based: row 0 shows 1.
        return rowIndex + 1;
      case 1:
        return row.getCompanyName();
      case 2:
        return row.getCompanyId();
      case 3:
        return row.getPool();
      case 4:
        return row.getCompanyType();
      case 5:
      	return row.getMobileNo1();
      case 6:
      	return row.getMobileNo2();
      }
    }
    return "";
  }

  @Override
  public void tableMouseClickedAction(MouseEvent e) {}

  @Override
  public void setTableAttributes() {
    panel.getTable().setColumnWidths(0, 45, 60);

  }

  @Override
  public void refreshTable() {
    ReportMessage report = new ReportMessage();
    report.setMessageKey("MOBILE_INFO");
    report.setModuleName("CORD");
    this.sender.sendMessage(report);
  }

  @Override
  public void getAddBtnAction() {}

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

  @Override
  public String getReportTitle() {
    return "Mobiles Report";
  }

  @Override
public String getParentName() {
	return this.getClass().getName();

}
}
