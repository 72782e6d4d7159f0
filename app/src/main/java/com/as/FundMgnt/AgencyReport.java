/*
 * Serves a read-only three-column table (serial number, agency name, type) to a report panel. The
 * constructor makes this object the panel's data source, fills one shared Vector from the
 * application cache's fund types, and hooks a command listener into the panel's popup menu. The
 * Modify and Delete commands act on the first selected row: Modify opens the agency dialog and
 * Delete sends a delete message through the controller. refreshTable refills the same Vector, and
 * getValueAt reads its rows by index.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.utils.StringUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.common.Message;
import com.as.common.messages.fund.AgencyMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;

public final class AgencyReport implements ReportTableModel {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private FundMessageHandler controller;
  private AsuiReportPanelTopComponent view = null;
  /**
   * Kept for the life of the report: loadAgencies empties and refills this one Vector and hands it
   * to the panel again, and getValueAt reads rows from it by index.
   */
  private java.util.Vector agencies;
  private String reportTitle;
  // </editor-fold>

  public AgencyReport(FundMessageHandler controller, AsuiReportPanelTopComponent view) {
    this.controller = controller;
    ClientDataCache.getInstance().getCompanyInfo();
    // The view must be assigned before loadAgencies runs, because loadAgencies pushes its data
    // through view.getTablePanel().
    this.view = view;
    this.view.getTablePanel().setDataSource(this);
    reportTitle = "Agency Report";
    loadAgencies();

    // Attaches the Modify/Delete listener to the panel's popup menu under id 592.
    ToolbarRegistry.getInstance().register(592, view.getTablePanel().getPopupMenu(), actionListener);
  }

  private void loadAgencies() {
    java.util.Collection allAgency = AppCache.getInstance().getFundTypes().getAll();

    // The first call creates the Vector; later calls empty it in place.
    if (agencies == null) {
      agencies = new java.util.Vector();
    } else {
      agencies.clear();
    }
    // If the cache returns a null collection, the table is empty and no exception is thrown.
    agencies.addAll(((allAgency == null) ? new java.util.Vector() : allAgency));
    view.getTablePanel().setData(agencies);
  }

  /**
   * Commands are matched without regard to case, and any other command is ignored. When several
   * rows are selected, only the first selected item is modified or deleted.
   */
  private ActionListener actionListener = (ActionEvent e) -> {
    if (e.getActionCommand() != null) {
      if (e.getActionCommand().equalsIgnoreCase("Modify")) {
        if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
          AgencyMessage obj = (AgencyMessage) view.getTablePanel().getSelectedItems().elementAt(0);
          AgencyDialog agencyDialog = AgencyDialog.getInstance();
          agencyDialog.setAgency(obj);
          agencyDialog.applyMode("MODIFY_AGENCY");
        } else {
          MessageDialogs.showMessage(view, "Please select Atleast one row");
        }
      } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
        if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
          AgencyMessage obj = (AgencyMessage) view.getTablePanel().getSelectedItems().elementAt(0);
          // The key and module name are written onto the selected row's own message object before
          // it is sent, so that object itself carries the delete request.
          obj.setMsg_key("DELETE_AGENCY");
          obj.setModuleName("FUND");
          controller.sendMessage(obj);
        } else {
          MessageDialogs.showMessage(view, "Please select Atleast one row");
        }
      }
    }
  };

  @Override
  public void onIndexChanged(int rowIndex) {
  }

  @Override
  public void onToggle(Boolean flag) {
  }

  @Override
  public void onActivate() {
  }

  @Override
  public ComboBoxModel getComboBoxModel() {
    return null;
  }

  @Override
  public void onMessage(Message selectObject) {
  }

  @Override
  public boolean showTotalForColumn(int columnIndex) {
    // Only the serial-number column asks for a total.
    if (columnIndex == 0) {
      return true;
    }
    return false;
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{"S/No.", "Agency", "Type"};
  }

  @Override
  public boolean isCellEditable(int column, int row) {
    return false;
  }

  @Override
  public int getVisibleColumnCount() {
    return 3;
  }

  @Override
  public Class getcolumnClass(int columnIndex) {
    // There is one entry per visible column, so an index above 2 throws
    // ArrayIndexOutOfBoundsException.
    Class[] columnclass = {
      SerialNumberCellRenderer.class,
      String.class,
      String.class
    };
    return columnclass[columnIndex];
  }

  /**
   * @return object of class with given row and column
   */
  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Each element is cast to AgencyMessage, so the cached collection must hold only that type.
    AgencyMessage obj = (AgencyMessage) agencies.elementAt(rowIndex);
    switch (columnIndex) {
      case 0:
        // Serial numbers start at one: row 0 shows 1 and row 4 shows 5.
        return (Object) (rowIndex + 1);
      case 1:
        return (Object) obj.getAgencyName();
      case 2:
        return (Object) StringUtils.toText(obj.getType());
      default:
        break;
    }
    return null;
  }

  @Override
  public void tableMouseClickedAction(MouseEvent mouseEvent) {
  }

  @Override
  public void setTableAttributes() {
    // Sizes only the serial-number column, passing 45 for both size arguments.
    view.getTablePanel().setColumnWidth(0, 45, 45);
  }

  @Override
  public void refreshTable() {
    loadAgencies();
  }

  @Override
  public String getReportTitle() {
    return reportTitle;
  }

  @Override
  public void setValueAt(Object obj, int row, int column) {
  }

  @Override
  public String getParentName() {
    return this.getClass().getName();
  }

  @Override
  public void getAddBtnAction() {
    // The add action opens the shared agency dialog in create mode without loading any agency.
    AgencyDialog agencyDialog = AgencyDialog.getInstance();
    agencyDialog.applyMode("CREATE_AGENCY");
  }
}
