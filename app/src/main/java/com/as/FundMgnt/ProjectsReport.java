/*
 * Supplies a read-only report table with the projects held in the fund cache and handles its popup
 * Modify and Delete commands. The constructor registers this object as the table's data source,
 * loads the projects and registers the popup listener. loadProjects refills one Vector that is
 * handed to the table panel, and getValueAt reads rows from that same Vector by index. Modify and
 * Add both open the shared ProjectDialog, Modify filled with the first selected project and Add
 * cleared. Delete sends the first selected project as a DELETE_PROJECT message.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.fund.ProjectInfo;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Read-only table of the cached projects with Modify and Delete actions.
 */
public final class ProjectsReport implements ReportTableModel {

  /**
   * Passed to ProjectDialog when it is opened and used directly to send deletes.
   */
  private FundMessageHandler controller;
  private AsuiReportPanelTopComponent view = null;
  private java.util.Vector projects;
  private String reportTitle;

  public ProjectsReport(FundMessageHandler controller, AsuiReportPanelTopComponent view) {
    this.controller = controller;
    this.view = view;
    this.view.getTablePanel().setDataSource(this);
    reportTitle = "Projects Report";
    loadProjects();
    // 591 is the menu id of the projects report
    ToolbarRegistry.getInstance().register(591, view.getTablePanel().getPopupMenu(), actionListener);
  }

  /**
   * Refills the same Vector in place from the project cache.
   */
  private void loadProjects() {
    // getAll may return null; the table then gets an empty list instead of failing.
    java.util.Collection allProjects = AppCache.getInstance().getFundEntries().getAll();
    if (projects == null) {
      projects = new java.util.Vector();
    } else {
      // Reuses the Vector already given to setData instead of creating another.
      projects.clear();
    }
    projects.addAll(((allProjects == null) ? new java.util.Vector() : allProjects));
    view.getTablePanel().setData(projects);
  }

  /**
   * Field initializers run before the constructor body, so this listener is already set when the
   * constructor registers it, even though it is declared further down.
   */
  private ActionListener actionListener = (ActionEvent e) -> {
    if (e.getActionCommand() != null) {
      // Only the first selected row is acted on.
      if (e.getActionCommand().equalsIgnoreCase("Modify")) {
        if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
          ProjectInfo obj = (ProjectInfo) view.getTablePanel().getSelectedItems().elementAt(0);
          // The dialog is shared, so a form already open for another project is refilled by
          // setProject.
          ProjectDialog projectDialog = ProjectDialog.getInstance(controller);
          projectDialog.setProject(obj);
          projectDialog.setVisible(true);
        } else {
          MessageDialogs.showMessage(view, "Please select Atleast one row");
        }
      } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
        if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
          ProjectInfo obj = (ProjectInfo) view.getTablePanel().getSelectedItems().elementAt(0);
          // The delete is sent at once, with no confirmation asked.
          obj.setMsg_key("DELETE_PROJECT");
          obj.setModuleName("FUND");
          controller.sendMessage(obj);
        } else {
          MessageDialogs.showMessage(view, "Please select Atleast one row");
        }
      }
    }
  };

  @Override
  public boolean showTotalForColumn(int columnIndex) {
    return false;
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{"S/No.", "UID", "Project", "Description", "Controlling Officer", "Tenure"};
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  @Override
  public int getVisibleColumnCount() {
    return 6;
  }

  @Override
  public Class getcolumnClass(int columnIndex) {
    // Column 0 reports the serial number renderer class rather than a data type.
    Class[] columnclass = {
      SerialNumberCellRenderer.class,
      String.class,
      String.class,
      String.class,
      String.class,
      String.class
    };
    // Any index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
    return columnclass[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // The row index reads straight from the projects Vector, so rows follow the cache's order.
    ProjectInfo obj = (ProjectInfo) projects.elementAt(rowIndex);
    switch (columnIndex) {
      case 0:
        // The serial number comes from the position and not from the project: row 0 shows 1, row 4
        // shows 5.
        return (Object) (rowIndex + 1);
      case 1:
        return obj.getUid();
      case 2:
        return obj.getProjectName();
      case 3:
        return obj.getDescription();
      case 4:
        // The stored officer id is turned into a name through AppCache2, the same lookup the
        // dialog uses to preselect the officer.
        return AppCache2.getInstance().getOfficerName(obj.getControllingOfficerId());
      case 5:
        return obj.getTenure();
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
    // Column 0 is given 45 for both width arguments.
    view.getTablePanel().setColumnWidth(0, 45, 45);
  }

  @Override
  public void refreshTable() {
    // Reloads from the cache into the same Vector.
    loadProjects();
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
    ProjectDialog projectDialog = ProjectDialog.getInstance(controller);
    // Clearing drops any project left from an earlier Modify, so the next submit creates a new
    // project.
    projectDialog.clearForm();
    projectDialog.setVisible(true);
  }
}
