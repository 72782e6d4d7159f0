/*
 * Shows the fund schemes from AppCache as a read-only report table of SchemeMessage rows, with
 * scheme, UID, project name and amount columns, where the balance is derived as budget minus
 * allocated. The constructor binds this model to the view's table panel, loads the rows and
 * registers a popup handler. That handler opens ProjectSchemesDialog for "Modify", and sends
 * delete or detail requests through the FundMessageHandler parent for "Delete" and "Show Details".
 * refreshTable reloads the rows from the scheme cache, and the Add button opens the same dialog.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.common.Message;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.fund.ProjectInfo;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

@SuppressWarnings({"unchecked"})
public final class ProjectSchemeReport implements ReportTableModel {
  
  // Sends the delete and detail messages and is passed to ProjectSchemesDialog.getInstance.
  private FundMessageHandler parent;
  private ValueFormatter helper;
  private Vector rows;
  private AsuiReportPanelTopComponent view = null;
  private String title;
  
  // Each command is matched in any case; each needs at least one selected row, uses only the
  // first, and otherwise shows a prompt.
  private ActionListener actionHandler = new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
        if (actionEvent.getActionCommand() != null) {
         if (actionEvent.getActionCommand().equalsIgnoreCase("Modify")) {
          if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
            ProjectSchemesDialog dialog = null;
            SchemeMessage security = (SchemeMessage)view.getTablePanel().getSelectedRows().elementAt(0);
            // The dialog is a shared instance; it is given the scheme and the
            // "MODIFY_PROJECT_SCHEME" mode before loadScheme, then centred and shown.
            dialog = ProjectSchemesDialog.getInstance(parent);
            dialog.setExistingScheme(security);
            dialog.setMode("MODIFY_PROJECT_SCHEME");
            dialog.loadScheme();
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
            return;
          }
          MessageDialogs.show(view, "Please select Atleast one row");
          return;
        } else {
          if (actionEvent.getActionCommand().equalsIgnoreCase("Delete")) {
          if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
            SchemeMessage sbSchemeMessage;
            (sbSchemeMessage = (SchemeMessage)view.getTablePanel().getSelectedRows().elementAt(0)).setMsg_key("DELETE_SCHEME");
            sbSchemeMessage.setModuleName("FUND");
            parent.sendMessage(sbSchemeMessage);
            return;
          } else {
            MessageDialogs.show(view, "Please select Atleast one row");
            return;
          }
        } else if (actionEvent.getActionCommand().equalsIgnoreCase("Show Details")) {
          if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
            SchemeMessage m;
            SchemeRequest schemeRequest;
            (schemeRequest = new SchemeRequest()).setRequestType("GET_ALL_SCHEME");
                      schemeRequest.setSchemeId((m = (SchemeMessage)view.getTablePanel().getSelectedRows().elementAt(0)).getId());
                      schemeRequest.setModuleName("FUND");
                      parent.sendMessage(schemeRequest);
                      return;
          } else {
            MessageDialogs.show(view, "Please select Atleast one row");
            return;
          }
        }
       } 
       }
       }
  };
  
  public ProjectSchemeReport(FundMessageHandler parent, AsuiReportPanelTopComponent view) {
    this.parent = parent;
    this.helper = ClientDataCache.getInstance().getMenuState();
    // The view must be assigned before loadRows, which gives the rows to its table panel.
    this.view = view;
    this.view.getTablePanel().setDataSource(this);
    this.title = "Project Scheme Report";
    loadRows();
    ToolbarRegistry.getInstance().register(593, this.view.getTablePanel().getPopupMenu(), this.actionHandler);
  }
  
  private void loadRows() {
    Vector schemeList = AppCache.getInstance().getFundSchemes().getAll();
    if (rows == null) {
      rows = new Vector();
    }
    else {
      rows.clear();
    }
    // A null scheme list from the cache is treated as empty.
    rows.addAll(schemeList == null ? new Vector() : schemeList);
    view.getTablePanel().setRows(rows);
  }
  
  public void onFilterChanged(int currForm) {}

  
  public void onToggle(Boolean b) {}

  
  public void onActivate() {}
  
  public ComboBoxModel getFilterModel() { return null; }

  
  public void onEvent(Message holder) {}
  
  public boolean showTotalForColumn(int col) {
    // Totals appear for the serial, budget, sanction and grant columns, not for allocated or
    // balance.
    if (col == 0 || col == 4 || col == 7 || col == 8) {
      return true;
    }
    return false;
  }

  
  public String[] getColumnNames() {
    // Ten names are listed, but getVisibleColumnCount shows only the first nine.
    return new String[]{"S/No.", "Scheme", "UID", "Project", "Budget Amt", "Allocated Amt", "Balance Amt", "Sanction Amt", "Grant Received", "Allowed Amt"};
  }

  
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  
  public int getVisibleColumnCount() {
    // the last column ("Allowed Amt") is not shown
    return 9;
  }

  
  public Class getcolumnClass(int col) {
    // The classes follow the column order above; column 0 reports its renderer class.
    return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class}[col];
  }

  
  public Object getValueAt(int row, int col) {
    SchemeMessage m = (SchemeMessage)this.rows.elementAt(row);
    switch (col) {
      case 0:
        // The serial number is the one-based display position.
        return row + 1;
      case 1:
        return m.getSchemeName();
      case 2:
        return m.getUid();
      case 3:
        // The project name is looked up in the fund entries cache by the scheme's project id.
        return AppCache.getInstance().getFundEntries().get(Long.valueOf(m.getProjectId())).getProjectName();
      case 4: {
        BigDecimal amount = m.getBudgetAmount();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
      case 5: {
        BigDecimal amount = m.getAllocatedAmount();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
      case 6: {
        // balance = budget - allocated
        BigDecimal amount = (ValueFormatter.zeroIfNull(m.getBudgetAmount())).subtract(ValueFormatter.zeroIfNull(m.getAllocatedAmount()));
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
      case 7: {
        BigDecimal amount = m.getSanctionAmount();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
      case 8: {
        BigDecimal amount = m.getGrantReceived();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      }
      default:
        // Column 9 and any other index return null.
        return null;
    }
  }

  
  public void tableMouseClickedAction(MouseEvent mouseEvent) {}

  
  public void setTableAttributes() {
    // Column 0 is fixed at 45 pixels, and the five amount columns 4–8 get an AmountCellRenderer
    // each.
    view.getTablePanel().setColumnWidth(0, 45, 45);
    view.getTablePanel().setColumnRenderer(4, new AmountCellRenderer());
    view.getTablePanel().setColumnRenderer(5, new AmountCellRenderer());
    view.getTablePanel().setColumnRenderer(6, new AmountCellRenderer());
    view.getTablePanel().setColumnRenderer(7, new AmountCellRenderer());
    view.getTablePanel().setColumnRenderer(8, new AmountCellRenderer());
  }

  
  public void refreshTable() {
    loadRows();
  }

  public String getReportTitle() {
    return this.title;
  }

  
  public void setValueAt(Object value, int row, int col) {}

  
  public String getParentName() {
    return getClass().getName();
  }

  
  public void getAddBtnAction() {
    // The Add action shows the shared dialog centred, without setting an existing scheme or a
    // mode.
    ProjectSchemesDialog dialog = ProjectSchemesDialog.getInstance(this.parent);
    dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
    dialog.setVisible(true);
  }
  
}
