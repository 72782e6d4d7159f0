/*
 * Shows the caller contacts held in the client cache as a table. Commission and P1 to P5
 * references are resolved to display names through lookup maps on the message handler. Rows come
 * from loadProfessionals at construction and on refreshTable, which copies the cache rather than
 * asking the server; onMessage replaces them with the data of any ReportMessage.
 * renameProfessional and deleteProfessional are package-private and act on the selected table row.
 * A popup menu listener is registered in the constructor.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.admin.CallerContact;
import com.as.common.admin.CommissionEntry;
import com.as.common.messages.ReportMessage;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

public final class ProfessionalsReport implements ReportTableModel {

  CoordinatorMessageHandler	sender;

  AsuiReportPanelTopComponent								panel;

  /**
   * Shown rows as CallerContact objects. The same vector is reused and handed to the table.
   */
  private Vector				rows;
  private ActionListener menuListener = new ProfessionalMenuListener(this);

  public ProfessionalsReport(CoordinatorMessageHandler sender,AsuiReportPanelTopComponent panel) {
    this.sender = sender;
    this.panel = panel;
    ClientDataCache.getInstance().getDateFormatter();
    this.panel.getTable().setModel(this);
    // Nothing is filtered here, so the check box is hidden.
    this.panel.getCheckBox().setVisible(false);
    // Rows are filled from the cache straight away, before any reply.
    this.loadProfessionals();
    ToolbarRegistry.getInstance().register(363, this.panel.getTable().getPopupMenu(), this.menuListener);
  }

  @Override
  public void onIndexChanged(int currentRowIndex) {}

  @Override
  public void onToggle(Boolean toggleStatus) {}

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
      if (this.rows == null) {
        this.rows = new Vector();
      } else {
        this.rows.clear();
      }
      // The reply's entries are copied into the existing vector instead of adopting the reply's
      // vector.
      this.rows.addAll(response.getData());
      this.panel.getTable().setRows(this.rows);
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
    String[] cols = { "S.No", "Id", "Class", "Name", "Mobile Number",
        "Address", "City", "Contac Number", "Comission", "P1", "P2", "P3",
        "P4", "P5" };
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
    Class classes[] = { SerialNumberCellRenderer.class, Long.class, String.class,
        String.class, String.class, String.class, String.class, String.class,
        String.class, String.class, String.class, String.class, String.class,
        String.class };
    return classes[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // An out-of-range index gives an empty string.
    if (rowIndex >= 0 && rowIndex < this.rows.size()) {
    	CallerContact row = (CallerContact) this.rows.elementAt(rowIndex);
      switch (columnIndex) {
      case 0:
        return rowIndex + 1;
      case 1:
        return row.getId();
      case 2:
        return row.getClassName();
      case 3:
        return row.getName();
      case 4:
        return row.getMobile();
      case 5:
        return row.getAddress();
      case 6:
        return row.getCity();
      case 7:
        return row.getContactNumber();
      case 8:
        // The commission id is looked up in the handler's entry map; a missing entry shows NA.
        if (this.sender.getEntriesById().get(row.getCommissionId()) != null) {
          return ((CommissionEntry) this.sender.getEntriesById().get(row.getCommissionId()))
              .getDisplayName();
        }
        return "NA";
      case 9:
        // P1 to P5 resolve through the professionals map to the contact's name, with NA when the
        // id has no entry.
        if (this.sender.getProfessionalsById().get(row.getP1Id()) != null) {
          return ((CallerContact) this.sender.getProfessionalsById().get(row.getP1Id()))
              .getName();
        }
        return "NA";
      case 10:
        if (this.sender.getProfessionalsById().get(row.getP2Id()) != null) {
          return ((CallerContact) this.sender.getProfessionalsById().get(row.getP2Id()))
              .getName();
        }
        return "NA";
      case 11:
        if (this.sender.getProfessionalsById().get(row.getP3Id()) != null) {
          return ((CallerContact) this.sender.getProfessionalsById().get(row.getP3Id()))
              .getName();
        }
        return "NA";
      case 12:
        if (this.sender.getProfessionalsById().get(row.getP4Id()) != null) {
          return ((CallerContact) this.sender.getProfessionalsById().get(row.getP4Id()))
              .getName();
        }
        return "NA";
      case 13:
        if (this.sender.getProfessionalsById().get(row.getP5Id()) != null) {
          return ((CallerContact) this.sender.getProfessionalsById().get(row.getP5Id()))
              .getName();
        }
        return "NA";
      // For a row in range, a column past 13 returns null, unlike a row out of range, which
      // returns an empty string.
      default:
        return null;
      }
    }
    return "";
  }

  @Override
  public void tableMouseClickedAction(MouseEvent e) {
    // Column widths are set on each click here; setTableAttributes leaves them alone.
    this.panel.getTable().setColumnWidths(0, 45, 45);
  }

  @Override
  public void setTableAttributes() {}

  @Override
  public void refreshTable() {
    // Refresh reloads from the client cache; no request goes to the server.
    this.loadProfessionals();
  }

  @Override
  public void getAddBtnAction() {}

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

  @Override
  public String getReportTitle() {
    return null;
  }

  @Override
public String getParentName() {
	return this.getClass().getName();

}

  /**
   * Clearing and refilling keeps the reference the table holds valid.
   */
  private void loadProfessionals() {
    if (this.rows == null) {
      this.rows = new Vector();
    } else {
      this.rows.clear();
    }
    // Vector.clone is shallow, so rows gets its own list of the cache's contact objects, which are
    // still shared with the cache.
    this.rows.addAll((Vector) ClientDataCache.getInstance().getCallerContacts()
        .clone());
    this.panel.getTable().setRows(this.rows);
  }

  void renameProfessional() {
    // The selected row is the one passed on.
    if (this.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
      return;
    }
    // The dialog takes a vector of items, here holding exactly one contact.
    Vector selected = new Vector();
    // The table's selected row is passed.
    selected.add((CallerContact) this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow()));
    ConfigDialogController dialog = ConfigDialogController.getInstance();
    // The dialog is set up with its key before the data items are handed to it.
    dialog.setupDialog("RENAME_PROFFESIONAL");
    dialog.setDataItems(selected);
  }

  void deleteProfessional() {
    if (this.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
      return;
    }
    // The selected index is applied to the table's rows.
    CallerContact row = (CallerContact) this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow());
    // The contact object itself is sent as the request, tagged with the delete key and module.
    // This method does not remove it from rows.
    row.setMsg_key("DELETE_PROF");
    row.setModuleName("CORD");
    this.sender.sendMessage(row);
  }

}
