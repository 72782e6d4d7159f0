/*
 * Shows claims from a ClaimsResponse in a read-only nineteen-column table and drives the claim
 * steps from the table's popup menu. The constructor attaches a ClaimActionListener to that menu
 * through ToolbarRegistry. The listener calls back registerClaim, sanctionClaim or disburseClaim,
 * and each of these hands the currently selected rows to a dialog. onMessage fills in item ids
 * from item codes and then uses the received Vector as the table's rows. A right click selects the
 * row under the mouse and enables or disables each menu item by that claim's status letter.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.ClaimRecord;
import com.as.common.messages.ClaimsResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class ClaimsReport
  implements ReportTableModel
{
  private MainApp context;
  private AsuiReportPanelTopComponent view;
  private Vector claims;
  private ValueFormatter formatter;
  private ClaimsResponse response = null;
  private ActionListener menuListener;
  
  public ClaimsReport(MainApp mainApp, AsuiReportPanelTopComponent tableHost)
  {
    // Created before the registry call below, which needs it, and given this report so its
    // commands come back here.
    this.menuListener = new ClaimActionListener(this);
    this.context = mainApp;
    this.view = tableHost;
    this.formatter = MainApp.getClient().getMenuState();
    this.claims = new Vector();
    this.view.getTablePanel().setDataSource(this);
    this.view.getFilterCheckBox().setVisible(true);
    this.view.getFilterCheckBox().setText("Show Not Accepted");
    this.view.getTablePanel().setAddEnabled(false);
    // attach the claim actions menu to the table's popup menu
    ToolbarRegistry.getInstance().register(481, this.view.getTablePanel().getPopupMenu(), this.menuListener);
  }
  




  public void registerClaim()
  {
    // The shared dialog is configured with "REGISTER" before the selected claims are passed in.
    // sanctionClaim follows the same order with "SANCTION_CLAIM".
    HeadOfficeReportDialog headOfficeReportDialog = HeadOfficeReportDialog.getInstance();
    headOfficeReportDialog.configure("REGISTER");
    headOfficeReportDialog.setClaims(this.view.getTablePanel().getSelectedItems());
  }
  
  public void sanctionClaim() {
    HeadOfficeReportDialog headOfficeReportDialog = HeadOfficeReportDialog.getInstance();
    headOfficeReportDialog.configure("SANCTION_CLAIM");
    headOfficeReportDialog.setClaims(this.view.getTablePanel().getSelectedItems());
  }
  
  public void disburseClaim() {
    // Unlike register and sanction, disbursing builds a new dialog each time. The dialog gets the
    // selected items and is centred from its own size before it is shown.
    DisburseClaimDialog disburseClaimDialog = new DisburseClaimDialog(this.context);
    disburseClaimDialog.setClaimItems(this.view.getTablePanel().getSelectedItems());
    disburseClaimDialog.setLocation(ClientUtils.centerLocation(disburseClaimDialog.getSize()));
    disburseClaimDialog.setVisible(true);
  }
  
  public void onIndexChanged(int optionIndex) {}
  
  public void onToggle(Boolean selected) {}
  
  public void onActivate() {}
  
  /**
   * No option list, so no combo box choices exist for this report.
   */
  public ComboBoxModel getComboBoxModel() { return null; }
  
  public void onMessage(Message message)
  {
    if (!(message instanceof ClaimsResponse)) return;
    this.response = ((ClaimsResponse)message);
    Vector receivedClaims = this.response.getClaims();
    // On the first message this clears the empty Vector made in the constructor, and on later
    // messages it clears the previous claims.
    if (this.claims != null) this.claims.clear();
    for (int i = 0; i < receivedClaims.size(); i++) {
      ClaimRecord claimRecord = (ClaimRecord)receivedClaims.elementAt(i);
      long l;
      // The record's item id is overwritten only when getItemCodeId returns a value above zero.
      // Zero or negative results leave the id as received.
      if ((l = this.context.getItemCodeId(claimRecord.getItemCode())) > 0L) claimRecord.setItemId(l);
    }
    // The table shares the received Vector itself, so the records changed above are the ones
    // displayed.
    this.claims = receivedClaims;
    this.view.getTablePanel().setRows(this.claims);
    // The border is built with a null title, matching getReportTitle, which also returns null.
    this.view.setBorder(MainApp.createTitledBorder((String) null));
  }
  
  public boolean showTotalForColumn(int column)
  {
    // Only the serial column is totalled. Amount columns such as Total and Disburse Amount are
    // not.
    if (column == 0) return true;
    return false;
  }
  
  public String[] getColumnNames() {
    return new String[] { "S.No", "Distributor", "Inv. Ref. No.", "Claim Date", "Claim ID.", "Status", "Claim Reason", "Item", "Quantity", "Total", "Claim Type", "Registered Date", "Sanction Date", "Sanction", "Disburse Claim", "Processed By", "Document No.", "Disburse Amount", "Claim Remarks" };
  }
  



  public boolean isCellEditable(int row, int column)
  {
     return false; }
  
  public int getVisibleColumnCount() { return 19; }
  
  public Class getcolumnClass(int column) {
    // Indexed in parallel with getColumnNames. Date columns 3, 11, 12 and 14 get date renderers in
    // setTableAttributes.
    return (new Class[] { SerialNumberCellRenderer.class, String.class, String.class, Date.class, Long.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class, Date.class, Date.class, Long.class, Date.class, String.class, String.class, BigDecimal.class, String.class })[column];
  }
  
  public Object getValueAt(int row, int column)
  {
    // An out-of-range row returns an empty string rather than null.
    if ((row < 0) || (row >= this.claims.size())) return "";
    ClaimRecord claimRecord = (ClaimRecord)this.claims.elementAt(row);
    
    switch (column) {
    case 0:  return Integer.valueOf(row + 1);
    case 1:  return this.context.getDealerById(claimRecord.getDealerId()).getCode();
    case 2:  return claimRecord.getInvoiceRefNo();
    case 3:  return claimRecord.getClaimDate();
    case 4:  return claimRecord.getClaimId();
    case 5: 
      String str1;
      // The status letter maps as follows: A to Active, B to Closed, G to Registered, P to
      // Document Sent and S to Sanction. Any other letter yields null.
      if ((str1 = claimRecord.getStatus()).equals("A"))
        return "Active";
      if (str1.equals("B"))
        return "Closed";
      if (str1.equals("G"))
        return "Registered";
      if (str1.equals("P"))
        return "Document Sent";
      if (str1.equals("S")) {
        return "Sanction";
      }
      return null;
    
    case 6: 
      // The "Claim Reason" column resolves the reason code through
      // DropdownOptions.getClaimTypeName, while column 10 resolves the claim type through
      // getInsuranceClaimName.
      return DropdownOptions.getClaimTypeName(claimRecord.getReasonCode());
    


    case 7:
      return this.formatter.getItemName(claimRecord.getItemCode(), 0L, 0L);
    
      
    

    case 8:
      return this.formatter.formatQuantity(claimRecord.getItemCode(), claimRecord.getQuantity());
    
      
    

    case 9:
      BigDecimal total = claimRecord.getTotal();
      // The total is shown through the default AdcNumberFormatter, whereas the disburse amount in
      // column 17 is returned unformatted.
      return AdcNumberFormatter.getDefault().setAmount(total);
    
      
    

    case 10:
      return DropdownOptions.getInsuranceClaimName(claimRecord.getClaimType());
    
      
    

    case 11: 
      return claimRecord.getRegisteredDate();
    case 12:  return claimRecord.getSanctionDate();
    case 13:  return claimRecord.getSanction();
    case 14:  return claimRecord.getDisburseDate();
    // A positive user id is shown as a name from ClientDataCache, and zero or less as an empty
    // string.
    case 15:  return claimRecord.getProcessedBy() > 0L ? ClientDataCache.getUserName2(claimRecord.getProcessedBy()) : "";
    case 16:  return claimRecord.getDocumentNo();
    case 17:  return claimRecord.getDisburseAmount();
    case 18:  return claimRecord.getRemarks(); }
    return null;
  }
  




  public void tableMouseClickedAction(MouseEvent mouseEvent)
  {
    // Button 3 is the right mouse button, so all other clicks leave the menu untouched.
    if (mouseEvent.getButton() == 3) {
      int i = this.view.getTablePanel().getTable().getSelectedRow();
      this.view.getTablePanel().getTable().getCellRect(i, 0, true);
      Point point = this.view.getTablePanel().getTable().getMousePosition();
      // Forces a single-row selection at the mouse position, so that element 0 of the selected
      // items is the claim that was clicked.
      this.view.getTablePanel().getTable().getSelectionModel().setSelectionInterval(this.view.getTablePanel().getTable().rowAtPoint(point), this.view.getTablePanel().getTable().rowAtPoint(point));
      
      ClaimRecord claimRecord = (ClaimRecord)this.view.getTablePanel().getSelectedItems().get(0);
      String str = claimRecord.getStatus();
      
      // actions listed for the claim's status are disabled in the popup menu
      Object disabledActions;
      // Enabled items are as follows: Active allows only Register, Registered only Sanction,
      // Sanction only Disburse, and Document Sent only Register. Closed allows none. An unknown
      // letter leaves the list null, so every item is enabled.
      if (str.equals("A")) {
        disabledActions = new ArrayList();
        ((List)disabledActions).add("Sanction Claim");
        ((List)disabledActions).add("Disburse Claim");
      } else if (str.equals("G")) {
        disabledActions = new ArrayList();
        ((List)disabledActions).add("Register Claim");
        ((List)disabledActions).add("Disburse Claim");
      } else if (str.equals("S")) {
        disabledActions = new ArrayList();
        ((List)disabledActions).add("Register Claim");
        ((List)disabledActions).add("Sanction Claim");
      } else if (str.equals("B")) {
        disabledActions = new ArrayList();
        ((List)disabledActions).add("Register Claim");
        ((List)disabledActions).add("Sanction Claim");
        ((List)disabledActions).add("Disburse Claim");
      } else if (str.equals("P")) {
        disabledActions = new ArrayList();
        ((List)disabledActions).add("Sanction Claim");
        ((List)disabledActions).add("Disburse Claim");
      } else {
        disabledActions = null;
      }
      

      // Every JMenuItem is reset on each right click, and non-menu-item components are skipped.
      // This way, an item disabled for one claim is enabled again for a claim whose status allows
      // it.
      JPopupMenu jPopupMenu = (JPopupMenu)this.view.getTablePanel().getPopupMenu().getComponent();
      int j = jPopupMenu.getComponentCount();
      for (int k = 0; k < j; k++) {
        Component menuComponent;
        if ((menuComponent = jPopupMenu.getComponent(k)) instanceof JMenuItem) {
          if ((disabledActions != null) && (((List)disabledActions).contains(((JMenuItem)menuComponent).getText()))) ((JMenuItem)menuComponent).setEnabled(false); else {
            ((JMenuItem)menuComponent).setEnabled(true);
          }
        }
      }
    }
  }
  


  public void setTableAttributes()
  {
    this.view.getTablePanel().setColumnWidth(0, 45, 45);
    // Date renderers go on the four Date-class columns: claim, registered, sanction and disburse
    // dates.
    this.view.getTablePanel().setColumnRenderer(3, new DateCellRenderer());
    this.view.getTablePanel().setColumnRenderer(11, new DateCellRenderer());
    this.view.getTablePanel().setColumnRenderer(12, new DateCellRenderer());
    this.view.getTablePanel().setColumnRenderer(14, new DateCellRenderer());
  }
  
  public void refreshTable() {
    AnalysisMessage analysisMessage;
    (analysisMessage = new AnalysisMessage()).setReportName("Claims");
    analysisMessage.setModuleName("HEADOFFICE");
    this.context.initModule(analysisMessage);
  }
  
  public String getReportTitle() {
    return null;
  }
  




  public void setValueAt(Object value, int row, int column) {}
  




  public void getAddBtnAction() {}
  




  public String getParentName()
  {
    return getClass().getName();
  }
}
