/*
 * Shows personnel records from the AppCache2 personnel cache as a read-only report table, mapping
 * each ReferenceMessage to 25 columns and resolving occupation, quota and qualification ids
 * through client caches. The constructor binds this model to the view's table panel, fills the
 * shared row Vector, hides the button panel and registers the popup-menu handler. Afterwards the
 * panel pulls cells through getValueAt, a single left click on a row builds an HTML tooltip, and
 * refreshTable reloads the rows from the cache. The popup "Modify" command and the Add button both
 * open the singleton PersonalInfoFundDialog.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.common.Message;
import com.as.common.messages.Qualification;
import com.as.common.messages.ReferenceMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JTable;

@SuppressWarnings({"unchecked"})
public final class PersonalInfoReport implements ReportTableModel {
  private FundMessageHandler parent;
  // The one Vector handed to the table panel; loadRows clears and refills this same instance and
  // passes it to the panel again on each load.
  private Vector rows;
  private AsuiReportPanelTopComponent view;
  // Handles popup-menu commands; only "Modify" (any case) acts, and a null or other command does
  // nothing.
  private ActionListener actionHandler = new ActionListener() {
        public void actionPerformed(ActionEvent actionEvent) {
          if (actionEvent.getActionCommand() != null) {
             if (actionEvent.getActionCommand().equalsIgnoreCase("Modify")) {
              if (view.getTablePanel().getTable().getSelectedRowCount() > 0) {
                // With several rows selected only the first is edited, and the dialog receives its
                // UID rather than the record itself.
                ReferenceMessage person = (ReferenceMessage)view.getTablePanel().getSelectedRows().elementAt(0);
                PersonalInfoFundDialog personFunddlg = PersonalInfoFundDialog.getInstance();
                personFunddlg.open("MODIFY", person.getUid());
              } else {
                MessageDialogs.show(view, "Please select Atleast one row");
              }
            }
          }
         }
      };
  
  public PersonalInfoReport(FundMessageHandler fundMessageHandler, AsuiReportPanelTopComponent reportView) {
    this.parent = fundMessageHandler;
    // The view must be assigned before loadRows runs, because loadRows passes the rows to view's
    // table panel.
    view = reportView;
    rows = new Vector();
    reportView.getTablePanel().setDataSource(this);
    loadRows();
    reportView.getTablePanel().setRows(rows);
    reportView.getButtonPanel().setVisible(false);
    // The popup menu's commands are routed to actionHandler through the registry under this fixed
    // id.
    ToolbarRegistry.getInstance().register(598, view.getTablePanel().getPopupMenu(), actionHandler);
  }

  
  public boolean showTotalForColumn(int col) {
    // Only the serial-number column is totalled.
    if (col == 0) {
      return true;
    } else {
      return false;
    }
  }

  
  public String[] getColumnNames() {

    // The 25 names are in the same order as the classes in getcolumnClass and the cases in
    // getValueAt, so a column added or moved must change all three.
    return new String[]{"S.no.", "UID", "Name", "Gender", "Birth Date", "Join Date", "Father Name", "Mobile No.","Mother Name","Contact No.", "City","Email", "Income",
                         "Pic","Address", "Office Address", "Guardian", "PIN No.","Nationality", "Religion", "Father Occu." , "Mother Occu.", "Quota", "Working", "Qualification"};

  }

  
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  
  public int getVisibleColumnCount() {
    // Every named column is visible.
    return getColumnNames().length;
  }

  
  public Class getcolumnClass(int col) {
    // The array is rebuilt on each call; column 0 reports its renderer class, and a col outside
    // 0–24 throws ArrayIndexOutOfBoundsException.
    return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, 
                       String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class,
                       String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class}[col];
    
  }

  
  public Object getValueAt(int row, int col) {
    // Every element of rows must be a ReferenceMessage, or this cast throws.
    ReferenceMessage personnel = (ReferenceMessage)rows.elementAt(row);
    switch (col) {
      case 0:
        // The serial number is the display position, one-based: row 0 shows 1 whatever record it
        // holds.
        return row + 1;
      case 1:
        return personnel.getUid();
      case 2://name
        return personnel.getName(); 
      case 3:
        AppCache.getInstance();
        // The stored gender code is shown as a name through AppCache.genderName.
        return AppCache.genderName(personnel.getGender());
      case 4:
        return personnel.getBirthDate(); 
      case 5:
        return personnel.getJoinDate(); 
      case 6://father_name
        return personnel.getFatherName(); 
      case 7:
        return personnel.getMobileNo(); 
      case 8://mother_name
        return personnel.getMotherName(); 
      case 9:
        return personnel.getContactNo();
      case 10:
        return personnel.getCity();
      case 11://email
        return personnel.getEmail();
      case 12://income
        ClientDataCache.getInstance().getMenuState();
        BigDecimal income = personnel.getIncome();
        // The income is returned as the default formatter's setAmount result, not as the raw
        // BigDecimal.
        return AdcNumberFormatter.getDefault().setAmount(income);
      case 13:
        return personnel.getPicture();
      case 14:
        return personnel.getAddress();
      case 15:
        return personnel.getOfficeAddress();
      case 16:
        return personnel.getGuardian();
      case 17:
        return personnel.getPinNo();
      case 18:
        return personnel.getNationality();
      case 19:
        return personnel.getReligion();
      case 20: //father occupation
        // An id of 0 or below means no occupation and shows an empty cell without a cache lookup;
        // the mother and quota columns below follow the same rule.
        if (personnel.getFatherOccupationId() > 0) {
          return ClientDataCache.getInstance().getOccupation(Long.valueOf(personnel.getFatherOccupationId())).getOccupationName();
        } else {
          return "";
        }
      case 21: //mother occupation
        if (personnel.getMotherOccupationId() > 0) {
             return ClientDataCache.getInstance().getOccupation(Long.valueOf(personnel.getMotherOccupationId())).getOccupationName();
             } else {
             return "";
             }     
      case 22: //quota
          if (personnel.getQuotaId() > 0) {
             return ClientDataCache.getInstance().getQuota(Long.valueOf(personnel.getQuotaId())).getName();
             } else {
             return "";
             }
      case 23: //working
          // Any positive flag is shown as true, e.g. 1 gives true and 0 gives false.
          return personnel.getWorkingFlag()>0;
      case 24: //qualification
          // Unlike the other lookups, a missing qualification (id 0 or below) shows "N.A." instead
          // of an empty string.
          if (personnel.getQualificationId() > 0) {
              return AppCache2.getInstance().getQualificationCache().get(Long.valueOf(personnel.getQualificationId())).getDescription();
              }else {
              return "N.A.";
              }
      }
      // A column index outside 0–24 yields an empty string.
      return "";
    }
  
   public void tableMouseClickedAction(MouseEvent evt) {
    // Acts only on a single click of mouse button 1 while a row is selected.
    if (evt.getClickCount() == 1 && evt.getButton() == 1 && view.getTablePanel().getTable().getSelectedRow() >= 0) {
       ReferenceMessage personnelMessage = null;
       // The tooltip describes the first selected row, not necessarily the row under the cursor.
       personnelMessage = (ReferenceMessage)view.getTablePanel().getSelectedRows().elementAt(0);
        JTable table = view.getTablePanel().getTable();
        String imgFile = "";
        // html tooltip with photo; everything from the birth date on is only shown when a birth date is set
        if (personnelMessage != null) {
          // The image src joins the company image path, a backslash and the picture name; each
          // optional field adds its line only when non-null, so with no roll number that line is
          // left out, and the qualification line needs an id above 0.
          table.setToolTipText("<html><img src= \"file:" + ClientDataCache.getInstance().getCompanyData().getImagePath() + "\\" + personnelMessage.getPicture() + 
                                  "\" width = 100 height = 100 ><br> <b> Name: </b>  " + personnelMessage.getName()+ (personnelMessage.getUid() == null ? "" : "<br><b> Adm. No.: </b> " + personnelMessage.getUid()) + 
                                  (personnelMessage.getRollNo() == null ? "" : "<br><b> Roll No.: </b>" + personnelMessage.getRollNo()) + 
                                  (personnelMessage.getBirthDate() == null ? "" : "<br><b> D.O.B.: </b>" 
                                    + ClientDataCache.getInstance().getMenuState().formatDate(personnelMessage.getBirthDate()) + (personnelMessage.getGender().equals("M") ? "<br><b> Sex: </b>Male" : "<br><b> Sex: </b>Female") 
                                    + (personnelMessage.getFatherName() == null ? "" : "<br><b> Father's Name: </b> " + personnelMessage.getFatherName()) + 
                                    (personnelMessage.getMotherName() == null ? "" : "<br><b> Mother's Name: </b> " + personnelMessage.getMotherName()) + 
                                    (personnelMessage.getAddress() == null ? "" : "<br><b> Address: </b>" + personnelMessage.getAddress())+
                                    (personnelMessage.getCity() == null ? "" : "<br><b> City: </b>" + personnelMessage.getCity())+
                                    (personnelMessage.getContactNo() == null ? "" : "<br><b> Contact No.: </b>" + personnelMessage.getContactNo()) +
                                    (personnelMessage.getMobileNo() == null ? "" : "<br><b> Mobile No.: </b>" + personnelMessage.getMobileNo())+ 
                                    (personnelMessage.getQualificationId() > 0 ? ("<br><b> Qualification: </b>" + AppCache2.getInstance().getQualificationCache().get(Long.valueOf(personnelMessage.getQualificationId())).getDescription()) : "")+ 
                                    (personnelMessage.getNotes() == null ? "" : "<br><b> Notes: </b>" + personnelMessage.getNotes()) + "<p></html>"));
        }else{
        // With no record the tooltip is set to the empty string.
        table.setToolTipText(imgFile);
        }
      }
  }
   
  public void setTableAttributes() {
  // Column 0 (serial number) is fixed at 45 pixels.
  view.getTablePanel().setColumnWidth(0, 45, 45);
  } 
  
  public void refreshTable() { 
    // Rows are reloaded from the personnel cache, so only changes already in the cache appear.
    loadRows();
  }
  
  public String getReportTitle() {
    return "Personnel Report";
  }

  
  public void setValueAt(Object value, int row, int col) {
  }
   
  public String getParentName() {
    return getClass().getName();
  }

  
  public void onFilterChanged(int filter) {
  }

  
  public void onToggle(Boolean hideZero) {
  }

  
  public void onActivate() {
  }

  
  public ComboBoxModel getFilterModel() {
    return null;
  }

  
  public void onEvent(Message holder) {
  }

  
  public void getAddBtnAction() {
    // The Add action opens the shared dialog in "FUND_INFO" mode with an empty UID.
    PersonalInfoFundDialog personfuddlg = PersonalInfoFundDialog.getInstance();
    personfuddlg.open("FUND_INFO","");
  }
  
  private void loadRows() {
    // On the first call rows is created; later calls clear it so records are not listed twice.
    if (rows == null) {
      rows = new Vector();
    }  
    else {
        rows.clear();
    }
    AppCache2 session = AppCache2.getInstance();
    // All personnel entries are copied into rows before the list is given to the panel.
    rows.addAll(session.getPersonnelCache().getAll());
    view.getTablePanel().setRows(rows);
  }
}
