/*
 * Builds a read-only table model for a customer bank detail report, taking its rows from the
 * cached ledger entries, where each ledger id maps to a vector of bank details. reloadData
 * rebuilds the shared rows vector and fills each detail with its ledger's account name, user name
 * and formatted balance. It then hands the rows to the report table and registers the popup menu
 * listener. onDataChanged and refreshTable both call it, and getValueAt indexes into rows, so rows
 * must be loaded before the table asks for cell values. The menu listener picks an action by item
 * text, and each action needs a selected row.
 */
package com.daltavo.finance;
import com.as.finance.BankDialog;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.BankDetail;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class BankDetailReport implements ReportTableModel {
   private final AppContext service;
   private final AsuiReportPanelTopComponent reportView;
   private Vector rows;
   /**
    * Items are matched by their text, ignoring case, so an item whose text matches none of the
    * three does nothing, and events from sources other than a JMenuItem are ignored.
    */
   private final ActionListener menuListener = (event) -> {
      if (event.getSource() instanceof JMenuItem) {
         JMenuItem source;
         if ((source = (JMenuItem)event.getSource()).getText().equalsIgnoreCase("Delete")) {
            BankDetailReport report = this;
            // A negative selected index means nothing is selected, so the user gets an error
            // dialog and no request is sent.
            if (report.reportView.getTable().getSelectedRow() >= 0) {
               // Selected rows are cast to BankDetail, which assumes the table still holds the
               // rows set by reloadData.
               Vector selected = report.reportView.getTable().getSelectedRows();
               Vector ids = new Vector();
               Iterator iterator = selected.iterator();

               while(iterator.hasNext()) {
                  BankDetail detail = (BankDetail)iterator.next();
                  ids.add(Long.valueOf(detail.getId()));
               }

               // The ids of every selected row go into one request, so a single delete covers all
               // of them, and the empty check keeps an empty request from being registered.
               if (!ids.isEmpty()) {
                  MultiFlagRequest request;
                  (request = new MultiFlagRequest()).setIdList(ids);
                  request.setAction("Delete_Bank_Detail");
                  request.setModuleName("FIN");
                  report.service.registerRequest(request);
               }
            } else {
               MessageDialogs.showError(report.reportView, "Please select a row first.");
            }
         } else if (source.getText().equalsIgnoreCase("Set Default")) {
            BankDetailReport report = this;
            if (report.reportView.getTable().getSelectedRow() >= 0) {
               BankDetail detail;
               (detail = (BankDetail)report.reportView.getTable().getSelectedRows().elementAt(0)).setAction("Default_Bank_Detail");
               detail.setModuleName("FIN");
               report.service.registerRequest(detail);
            } else {
               MessageDialogs.showError(report.reportView, "Please select a row first.");
            }
         } else if (source.getText().equalsIgnoreCase("Modify Account")) {
            this.modifyAccount();
         }
      }

   };

   public BankDetailReport(AppContext service, AsuiReportPanelTopComponent reportView) {
      this.service = service;
      this.reportView = reportView;
      // Registering this model with the table lets the table call back into the ReportTableModel
      // methods here.
      this.reportView.getTable().registerHandler(this);
   }

   private void reloadData() {
      // The vector is cleared and reused rather than replaced, so the table keeps the same
      // reference across reloads; only the first call creates it.
      if (this.rows == null) {
         this.rows = new Vector();
      } else {
         this.rows.clear();
      }

      ClientDataCache.getInstance().getLedgerEntries().entrySet().forEach((entry) -> {
         Vector<BankDetail> details;
         (details = entry.getValue()).forEach((detail) -> {
            LedgerAccount ledger;
            // When no ledger is found for the key, the detail keeps its earlier name and balance
            // fields but is still added to the rows below.
            if ((ledger = this.service.getMessageById((Long)entry.getKey())) != null) {
               detail.setBankName(ledger.getAccountName());
               detail.setUserName(ledger.getUserName());
               ClientDataCache.getInstance().getMenuState();
               BigDecimal balance = ledger.getBalance();
               // The formatted ledger balance is carried in the old-name field.
               detail.setOldName(AdcNumberFormatter.getDefault().setAmount(balance).toString());
            }

         });
         this.rows.addAll(details);
      });
      this.reportView.getTable().setRows(this.rows);
      BankDetailReport report = this;
      // The menu listener is registered again on every reload, under the table's report id.
      ToolbarRegistry.getInstance().register(331, report.reportView.getTable().getReportId(), this.menuListener);
      this.reportView.setTitle("Customer Bank Detail Report");
   }

   public final void setSelectedRow(int row) {
   }

   public final void setFilterEnabled(Boolean enabled) {
   }

   public final void clearState() {
   }

   public final ComboBoxModel getComboBoxModel() {
      return null;
   }

   public final void onDataChanged(Message message) {
      this.reloadData();
   }

   public final boolean showTotalForColumn(int column) {
      // Only column 0, the serial number, and column 8, the ledger balance, get totals.
      if (column != 0 && column != 8) {
         return false;
      }
      return true;
   }

   public final String[] getColumnNames() {
      String[] names;
      // These ten names must stay in step with getVisibleColumnCount, the class array in
      // getcolumnClass and the switch in getValueAt.
      return names = new String[]{"S.No", "Ledger", "Bank Name", "Account No.", "IFSC", "Address", "MICR Code", "Default Bank", "Led Balance", "Group"};
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   public final int getVisibleColumnCount() {
      return 10;
   }

   public final Class getcolumnClass(int column) {
      Class[] classes;
      // An index outside 0 to 9 throws ArrayIndexOutOfBoundsException, while getValueAt returns
      // null for the same index.
      return (classes = new Class[]{com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, BigDecimal.class, String.class})[column];
   }

   public final Object getValueAt(int row, int column) {
      BankDetail detail = (BankDetail)this.rows.elementAt(row);
      switch(column) {
      case 0:
         // Serial numbers start at one, so row 0 shows 1 and row 4 shows 5.
         return row + 1;
      case 1:
         return detail.getUserName();
      case 2:
         return detail.getBankName();
      case 3:
         return detail.getAccountNo();
      case 4:
         return detail.getIfsc();
      case 5:
         return detail.getAddress();
      case 6:
         return detail.getMicrCode();
      case 7:
         return detail.isDefaultBank();
      case 8:
         // The balance string stored during reloadData passes through the menu state's
         // formatAmount before it is shown.
         return ClientDataCache.getInstance().getMenuState().formatAmount(detail.getOldName());
      case 9:
         // A group value that valueOrDefault treats as absent is shown as "NA".
         return AddressFormatter.getInstance().valueOrDefault(detail.getGroup(), "NA");
      default:
         return null;
      }
   }

   public final void tableMouseClickedAction(MouseEvent event) {
   }

   public final void setTableAttributes() {
      // Column 0 is held at 45 for both width arguments so the serial number column stays narrow.
      this.reportView.getTable().setColumnWidth(0, 45, 45);
      this.reportView.getTable().setColumnRenderer(8, new com.as.interfaces.cellRenderer.AmountCellRenderer());
   }

   public final void refreshTable() {
      this.reloadData();
   }

   public final String getReportTitle() {
      return "Customer Bank Detail Report";
   }

   public final void setValueAt(Object value, int row, int column) {
   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
      BankDialog dialog;
      (dialog = this.service.getHandler().getMainFrame(true)).setAction("Add_Bank_Detail");
      dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
      dialog.setTitle("Bank Detail : www.finance-suite.example");
      dialog.setVisible(true);
   }

   /**
    * Collects ids from the selected rows as the delete path does, but passes them to the shared
    * ActionDialog instance set up for modifying a bank account instead of registering a request.
    */
   private void modifyAccount() {
      if (this.reportView.getTable().getSelectedRow() < 0) {
         MessageDialogs.showError(this.reportView, "Please select a row first.");
      } else {
         Vector selected = this.reportView.getTable().getSelectedRows();
         Vector ids = new Vector();
         Iterator iterator = selected.iterator();

         while(iterator.hasNext()) {
            BankDetail detail = (BankDetail)iterator.next();
            ids.add(Long.valueOf(detail.getId()));
         }

         if (ids.size() > 0) {
            ActionDialog dialog;
            (dialog = ActionDialog.getInstance()).setSelectedItems(ids);
            dialog.configure("MODIFY_BANK_ACCOUNT");
         }
      }

   }
}
