/*
 * Drives one shared window that lists registered branches and lets the user register another
 * company as a branch. getInstance builds and shows the window once, and open sets up its labels
 * for GET_BRANCHES and empties the table. When handleMessage receives a DealerDataRequest, it
 * fills the table with the current branch list and fills the selector with companies not yet in
 * that list. submit copies the chosen company and the typed code onto the session account,
 * registers this object under GET_BRANCHES and sends the account. updateLedgerList replays the
 * last request to refresh both lists, then unregisters. The same object is also the table's model,
 * through getValueAt and the column methods.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AccountSession;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.commonUI.ProductWindow;
import com.as.common.Message;
import com.as.common.messages.BranchCompany;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DealerDataRequest;
import com.as.common.utils.CompanyUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.Registrable;
import com.as.interfaces.ProductHandler;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Vector;

public final class BranchDialog implements ReportTableModel, Registrable, LedgerListener, ProductHandler {

  /**
   * Shared instance. onClose sets it back to null, so the next getInstance builds and shows a new
   * window.
   */
  private static BranchDialog instance = null;
  private MainApp app;
  private String reportType;
  private ProductWindow window;
  /**
   * Rows shown in the table. In GET_BRANCHES mode getValueAt reads each element as a
   * LedgerAccount. It stays null until open or handleMessage sets it.
   */
  private Vector branches = null;
  /**
   * Last DealerDataRequest received. updateLedgerList keeps it so it can run handleMessage again
   * after a branch is saved.
   */
  private DealerDataRequest currentMessage = null;

  public static BranchDialog getInstance() {
    if (instance == null) {
      instance = new BranchDialog(MainApp.getInstance());
    }
    return instance;
  }

  private BranchDialog(MainApp app) {
    this.app = app;
    // The window is built with this object as its handler. The table host gets it as listener, so
    // cell values and column setup come from the methods below.
    this.window = app.getHelper().getProductWindow(this);
    window.getTableHost().setListener(this);
    window.setLocation(ClientUtils.getCenteredLocation(window.getSize()));
    window.setVisible(true);
  }

  public void open(String type) {
    reportType = type;
    window.getCodeLabel().setVisible(true);
    window.getRemarksLabel().setVisible(true);
    window.getCodeField().setVisible(true);
    window.getRemarksField().setVisible(true);
    window.getDetailLabel().setVisible(true);
    window.getDetailPanel().setVisible(true);
    window.getCodeLabel().setText("Status");
    window.getRemarksLabel().setText("Remarks");
    window.requestFocus();
    window.getBranchSelector().setVisible(true);
    window.getCodeField().setBackground(Color.white);
    window.getRemarksField().setBackground(Color.white);
    window.getCodeField().requestFocus();
    // Only GET_BRANCHES changes the form further: the remarks and detail widgets are hidden again
    // and the labels are renamed. Any other type keeps the Status/Remarks layout set above.
    if (type != null && type.trim().equals("GET_BRANCHES")) {
      window.getCodeLabel().setVisible(true);
      window.getNameLabel().setVisible(true);
      window.getRemarksLabel().setVisible(false);
      window.getDetailPanel().setVisible(false);
      window.getRemarksField().setVisible(false);
      window.getDetailLabel().setVisible(false);
      window.getCodeLabel().setText("Branch Code");
      window.getNameLabel().setText("Branch Name");
      window.getBranchSelector().requestFocus();
      // The existing vector is reused when present. It is emptied and handed to the table, so no
      // old rows show until handleMessage fills it again.
      if (branches == null) {
        branches = new Vector();
      } else {
        branches.clear();
      }
      window.getTableHost().setRows(branches);
      window.getBorderPanel().setBorder(MainApp.createTitledBorder("Branch Dialog"));
      window.setTitle("Branch Dialog:www.product.example");
      window.pack();
    }
  }

  /**
   * Anything but a DealerDataRequest is ignored. The selector and code field are cleared before
   * the lists are rebuilt.
   */
  public void handleMessage(Message msg) {
    if (msg instanceof DealerDataRequest) {
      Vector newGroups = new Vector();
      currentMessage = (DealerDataRequest) msg;
      window.getBranchSelector().setSelectedValue("");
      window.getCodeField().setText("");
      if (currentMessage.getRequestType().equals("GET_BRANCHES") ){
        // The table gets a newly fetched branch list; this replaces the vector instead of clearing
        // it.
        branches = MainApp.getBranchList(MainApp.getDefaultGroup(70L).getId());
        // Offer only companies that are not registered as a branch yet
        for (Object obj : currentMessage.getBranches()) {
          boolean found = true;
          BranchCompany company = (BranchCompany) obj;
          for (Object groupObj : branches) {
            LedgerAccount group = (LedgerAccount) groupObj;
            // A company is left out as soon as any listed account's id matches its company id. For
            // example, company 12 is dropped if a branch account has id 12.
            if (group.getAccountId() == company.getCompanyId()) {
              found = false;
              break;
            }
          }
          if (found) {
            newGroups.add(company);
          }
        }
        window.getBranchSelector().setItems(newGroups);
        window.getTableHost().setRows(branches);
      }
    }
  }

  public void onClose() {
    instance = null;
  }

  /**
   * Does nothing unless the dialog was opened for GET_BRANCHES.
   */
  public void submit() {
    if (reportType != null && reportType.trim().equals("GET_BRANCHES")) {
      // A null or blank code stops here with an error. Otherwise the code is trimmed before it is
      // stored.
      if (window.getCodeField().getText() == null
          || window.getCodeField().getText().trim().length() <= 0) {
        MessageDialogs.showError(window, "Provide a valid branch code.");
        return;
      }
      LedgerAccount group;
      // The session account is refreshed before it is read. It is then filled with the chosen
      // company's branch, contact and state data and with the head company's details.
      AccountSession.refresh();
      group = AccountSession.getAccount();
      BranchCompany company = (BranchCompany) window.getBranchSelector().getSelectedItem();
      // With nothing selected, the submit stops before the account is changed.
      if (company == null) {
        MessageDialogs.showError(window, "Select a valid branch company.");
        return;
      }
      group.setBranchId(company.getCompanyId());
      group.setBranchName(company.getBranchName());
      group.getContactInfo().setContactName(company.getContactName());
      group.getContactInfo().setContactPhone(company.getContactPhone());
      group.setState(company.getState());
      group.setBranchCode(window.getCodeField().getText().trim());
      CompanyInfo root = ClientDataCache.getInstance().getCompanyData();
      group.setCompanyId(root.getBranchId());
      // The date comes from CompanyUtils, using the head company's branch id and a newly fetched
      // branch list.
      group.setDate(CompanyUtils.getCompanyDate(root.getBranchId(), MainApp.getBranchList(MainApp.getDefaultGroup(70L).getId())));
      group.setCity(root.getCompanyCity());
      group.setBranchAddress(root.getCompanyCode());
      group.setRecordType("L");
      group.setModuleName("FIN");
      // Registers this object under GET_BRANCHES before the account is sent; updateLedgerList
      // removes that registration.
      MainApp.registerItem(this, "GET_BRANCHES");
      app.sendAccount(group);
    }
  }

  public void onCancel() {}

  /**
   * Only the serial-number column is marked for a total.
   */
  public boolean showTotalForColumn(int column) {

    if (column == 0) {
      return true;
    } else {
      return false;
    }
  }

  public String[] getColumnNames() {
    return new String[]{"S.No", "Branch Code", "Branch Name", "City", "State"};
  }

  public boolean isCellEditable(int row, int col) {
    return false;
  }

  public int getVisibleColumnCount() {
    return 5;
  }

  /**
   * Reads from a five-entry array, so a column outside 0 to 4 throws
   * ArrayIndexOutOfBoundsException.
   */
  public Class getcolumnClass(int column) {
    return new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, }[column];
  }

  /**
   * Rows are read only in GET_BRANCHES mode; any other mode, or a column outside 0 to 4, gives
   * null. Column 0 is a 1-based serial, so row 0 shows 1. Column 4, headed State, shows the dealer
   * name found by the account's dealer id.
   */
  public Object getValueAt(int row, int col) {
    if (reportType.trim().equals("GET_BRANCHES")) {
      LedgerAccount group = (LedgerAccount) branches.elementAt(row);
      switch (col) {
        case 0: {
          return row + 1;
        }
        case 1: {
          return group.getBranchCode();
        }
        case 2: {
          return group.getBranchName();
        }
        case 3: {
          return group.getCity();
        }
        case 4: {
          return MainApp.getDealerName(group.getDealerId());
        }
      }
    }
    return null;
  }

  public void tableMouseClickedAction(MouseEvent event) {}

  public void setTableAttributes() {
    window.getTableHost().setColumnWidth(0, 45, 45);
  }

  public void refreshTable() {}

  public String getReportTitle() {
    return "";
  }

  public void setValueAt(Object obj, int row, int col) {}

  public String getParentName() {
    return getClass().getName();
  }

  public void getAddBtnAction() {}
  
  /**
   * Replays the stored request so the table and selector show the newly saved branch. It then
   * drops the GET_BRANCHES registration made in submit.
   */
  public void updateLedgerList(LedgerAccount ledger) {
    if (currentMessage != null) {
      handleMessage(currentMessage);
    }
    MainApp.unregisterItem(this, "GET_BRANCHES");
  }
  
  public void onActivate() {}
  
  @Override
  public void onDeactivate() {}
}
