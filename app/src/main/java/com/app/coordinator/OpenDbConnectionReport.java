/*
 * Lists database connections, showing only active ones unless the check box is ticked, and lets
 * the user close a connection by double-clicking it. Each ReportMessage reply goes through
 * loadRows, which stores the reply, writes each entry's age in seconds and rebuilds the visible
 * rows. onToggle reruns loadRows on the stored reply. refreshTable resends that stored reply as
 * the next request with the check box state, so a reply must have arrived before the first
 * refresh. A confirmed double-click sends a CLOSE_DB_CONNECTIONS message carrying the connection
 * id.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import java.awt.event.MouseEvent;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.admin.DbConnectionEntry;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class OpenDbConnectionReport implements ReportTableModel {

  private CoordinatorMessageHandler	sender;

  private AsuiReportPanelTopComponent			panel;

  private String			title;

  /**
   * Shallow copy of the latest reply's data; the entry objects themselves are shared with the
   * reply.
   */
  private Vector allRows=new Vector();
  /**
   * Filtered rows shown by the table. The same vector is reused across reloads, so the table's
   * reference stays valid.
   */
  private Vector		rows;

  /**
   * The last reply received, reused by onToggle and as the outgoing request in refreshTable.
   */
  private ReportMessage			response;

  public OpenDbConnectionReport(CoordinatorMessageHandler sender,AsuiReportPanelTopComponent panel) {
    this.sender = sender;
    this.panel = panel;
    this.panel.getTable().setModel(this);
    this.title = "Open DB Connection Report";
    // The check box drives the active-only filter in loadRows and the modifyRequest flag in
    // refreshTable.
    this.panel.getCheckBox().setVisible(true);
    this.panel.getCheckBox().setText("Include InActive ");
  }

  @Override
  public void onIndexChanged(int currentRowIndex) {}

  @Override
  public void onToggle(Boolean toggleStatus) {
    // Re-filters the last reply locally without asking the server. Nothing happens before a reply
    // has arrived, because loadRows dereferences it.
    if (response != null) {
      loadRows(response);
    }
  }
  

  @Override
  public void onActivate() {}

  @Override
  public ComboBoxModel getComboBoxModel() {
    return null;
  }

  @Override
  public void onMessage(Message msg) {
    if (msg instanceof ReportMessage) {
      ReportMessage response = (ReportMessage) msg;
      this.loadRows(response);

    }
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
    // The last column, labelled Age(sec), shows the value loadRows stores through setRows.
    String[] cols = { "S.no.", "DB", "Application", "State", "watiting",
        "B/Start", "Exct/Start", "QueryStart", "State Change", "Query", "Id",
        "Age(sec)" };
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
    Class classes[] = { SerialNumberCellRenderer.class, String.class, String.class,
        String.class, Boolean.class, Timestamp.class, Timestamp.class,
        Timestamp.class, Timestamp.class, String.class, Long.class, Long.class };
    return classes[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    if (rowIndex >= 0 && rowIndex < this.rows.size()) {
      DbConnectionEntry row = (DbConnectionEntry) this.rows.elementAt(rowIndex);
      switch (columnIndex) {
      case 0:
        return rowIndex + 1;
      case 1:
        return row.getDatabaseName();
      case 2:
        return row.getApplication();
      case 3:
        return row.getState();
      case 4:
        return row.getWaiting();
      case 5:
        return row.getBStart();
      case 6:
        return row.getExctStart();
      case 7:
        return row.getQueryStart();
      case 8:
        return row.getStateChange();
      case 9:
        return row.getQuery();
      case 10:
        return row.getId();
      case 11:
        // Returns the age in seconds that loadRows wrote with setRows when the entry has a query
        // start time.
        return row.getRows();
      }
    }
    return "";
  }

  @Override
  public void tableMouseClickedAction(MouseEvent e) {
    // Only double clicks act. The selected index is looked up in rows, the filtered list.
    if (e.getClickCount() == 2) {
      if (this.panel.getTable().getSelectedRow() >= 0) {
        DbConnectionEntry row = (DbConnectionEntry) this.rows
            .elementAt(this.panel.getTable().getSelectedRow());
        // The tooltip keeps the full query text visible on the table.
        this.panel.getTable().getJTable().setToolTipText(row.getQuery());
        int option = MessageDialogs.showConfirm(panel,
            row.getQuery() + "\n Do You Want to Clear This Query",
            "Sure?");

        // Any answer other than Yes sends nothing.
        if (option == JOptionPane.YES_OPTION) {
          // A new message is built, so the stored reply used by refreshTable is left unchanged.
          ReportMessage response = new ReportMessage();
          response.setEntityId(row.getId());
          response.setMessageKey("CLOSE_DB_CONNECTIONS");
          response.setModuleName("CORD");
          sender.sendMessage(response);
          return;
        }
      }
    }
  }


  @Override
  public void setTableAttributes() {
    panel.getTable().setColumnWidths(0, 45, 45);
  }

  @Override
  public void refreshTable() {
    // The stored reply is resent as the request, with modifyRequest set from the check box.
    this.response.setModifyRequest(panel.getCheckBox().isSelected());
    this.sender.sendMessage(response);
  }

  @Override
  public void getAddBtnAction() {}

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

  @Override
  public String getReportTitle() {
    return this.title;
  }

  @Override
public String getParentName() {
	return this.getClass().getName();

}
  private void loadRows(ReportMessage response) {
	  // Stored first, so later toggles and refreshes reuse this reply.
	  this.response=response;
    this.allRows = (Vector) this.response.getData().clone();

    if (this.rows == null) {
      this.rows = new Vector();
    } else {
      this.rows.clear();
    }

    // A single timestamp serves all entries, so every age in one load is measured against the same
    // instant shown in the border title.
    Date currTime=new Date();
    for (int i = 0; i < response.getData().size(); i++) {
      DbConnectionEntry row = (DbConnectionEntry) this.allRows.elementAt(i);
      if(row.getQueryStart()!=null){
    	  // The age is in whole seconds, truncated: a query started 90,500 ms ago gives 90. The
    	  // value is written into the shared entry, so the stored reply's data changes as well.
    	  row.setRows((int)((currTime.getTime()-row.getQueryStart().getTime()) / 1000));

      }
      // With the check box ticked every entry is kept; otherwise only entries whose state is
      // exactly "active" are kept.
      if(panel.getCheckBox().isSelected()||row.getState().equals("active")){
    	  this.rows.add(row);

      }
    }
    this.panel.getTable().setRows(rows);
    // The border title shows the time the ages were computed against.
    this.panel.setBorder(ClientDataCache.getInstance().getTitledBorder("Open DB Connection Report " + currTime.toString()));
  }

}
