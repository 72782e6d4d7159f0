/*
 * Loads per-account balances for one group, or for all groups, over a date range into a read-only
 * report table, and turns the table's selection into prints and server requests. loadReport takes
 * a LedgerBalanceMessage, merges its entries into one LedgerBalance per account id and passes the
 * result to the view's table, which reads cells back through getValueAt. The stored request is
 * reused later: its dates and group id feed the statement, print, agent sale and GST advance
 * actions, and reload and refreshTable resubmit it unchanged. Action menu commands arrive through
 * actionListener, and print choices arrive as an index into getReportTypes through runMenuAction.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.LedgerBalance;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerBalanceMessage;
import com.lanriza.GroupBalanceDetailReport;
import com.lanriza.LedgerReportPrinter;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * The model never changes through the table: isCellEditable is always false, setValueAt and the
 * mouse, add-button and onShown callbacks do nothing, and rows change only when loadReport runs.
 */
public final class GroupBalanceReport implements com.as.interfaces.UiFiles.ReportTableModel {
   private final AppContext ledgerService;
   private final AsuiReportPanelTopComponent view;
   private final ValueFormatter formatter;
   private String reportTitle;
   /**
    * Created on the first load, then cleared and refilled in place on each later load, so the same
    * Vector is reused from load to load.
    */
   private Vector rows;
   /**
    * Null until loadReport first runs; the statement, print, agent sale and GST advance actions
    * all read their dates or group id from it.
    */
   private LedgerBalanceMessage request;
   /**
    * Matches the two command names without regard to case; a null command or any other command is
    * ignored.
    */
   private final ActionListener actionListener = event -> {
      if (event.getActionCommand() != null) {
         if (event.getActionCommand().equalsIgnoreCase("Modify Comment")) {
            GroupBalanceReport report = this;
            // Modify Comment acts on every selected row: the account ids are collected in
            // selection order and handed to the bulk-modify dialog.
            if (report.view.getTable().getSelectedRow() >= 0) {
               Vector ids = new Vector();
               Vector selected = report.view.getTable().getSelectedRows();

               for (int i = 0; i < selected.size(); i++) {
                  ids.add(((LedgerBalance)selected.elementAt(i)).getAccountId());
               }

               BulkModifyController modifier;
               (modifier = BulkModifyController.getInstance()).setupDialog("Modify Ledger Comments");
               modifier.setSelectedItems(ids);
               // Returning here stops the no-selection message below from showing after the dialog
               // has opened.
               return;
            }

            AppContext context = report.ledgerService;
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
         } else if (event.getActionCommand().equalsIgnoreCase("Account Statement")) {
            GroupBalanceReport report = this;
            if (report.view.getTable().getSelectedRow() < 0) {
               AppContext context = report.ledgerService;
               MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
               return;
            }

            // Only the first selected row is used, even when several rows are selected, and
            // nothing happens if its account id finds no account.
            LedgerBalance firstRow = (LedgerBalance)report.view.getTable().getSelectedRows().elementAt(0);
            LedgerAccount account;
            if ((account = report.ledgerService.getMessageById(firstRow.getAccountId())) != null) {
               MedicineService.getInstance();
               // The statement covers the same from and to dates as the loaded report.
               MedicineService.showStatement(account.getAccountCode(), report.request.getFromDate(), report.request.getToDate(), "A");
            }
         }
      }
   };

   public GroupBalanceReport(AppContext ledgerService, AsuiReportPanelTopComponent view) {
      this.ledgerService = ledgerService;
      AppContext context = this.ledgerService;
      this.formatter = ClientDataCache.getInstance().getMenuState();
      this.view = view;
      this.view.getTable().setHandler(this);
      // The checkbox is read on every loadReport to drop zero-balance rows, so ticking or
      // unticking it takes effect only on the next load.
      this.view.getFilterCheckBox().setVisible(true);
      this.view.getFilterCheckBox().setText("Zero Ballance Check");
      this.reportTitle = "Group Comparison Balance Report";
      GroupBalanceReport report = this;
      // Adds the entries to the table's action menu under registry key 64 and passes
      // actionListener along with them.
      ToolbarRegistry.getInstance().addActions(64, report.view.getTable().getActionMenu(), report.actionListener);
   }

   /**
    * The index follows the order of getReportTypes: 0 Print, 1 Groupwise, 3 Groupwise With
    * Opening, 4 City Wise Detail and 9 Groupwise Without Contact Details are prints; 2 asks for
    * the GST advance report; 5 to 8 ask for agent sale quantities with types 0 to 3. Any other
    * index does nothing.
    */
   public final void runMenuAction(int i) {
      switch(i) {
      case 0: {
         // Print gives the whole stored request to the detail report and does not use the
         // selection.
         GroupBalanceDetailReport printer;
         (printer = new GroupBalanceDetailReport(this.request)).showReport();
         break;
      }
      case 1:
      case 3:
      case 4:
      case 9:
         int type = i;
         GroupBalanceReport report = this;
         LedgerReportPrinter printer = new LedgerReportPrinter();
         // Index 9 ignores the selection and prints the list that buildTransactionList returns for
         // the report's group id, sorted by group name and then by city with the formatter's text
         // comparison.
         if (type == 9) {
            Vector entries = report.ledgerService.buildTransactionList(report.request.getGroupId());
            Collections.sort(entries, ((Comparator<LedgerAccount>)(first, second) -> {
               return report.formatter.compareText(first.getGroupName(), second.getGroupName());
            }).thenComparing((first, second) -> {
               return report.formatter.compareText(first.getCity(), second.getCity());
            }));
            printer.print(entries, 11);
         } else {
            // The other three prints use only the selected rows, so they stop with a message when
            // nothing is selected.
            if (report.view.getTable().getSelectedRow() < 0) {
               MessageDialogs.showMessage(report.view, "Please select one row");
               return;
            }

            Vector selected = new Vector();
            selected.addAll(report.buildRows(report.view.getTable().getSelectedRows(), type));
            // The groupwise prints sort with plain String.compareTo on the group name, which is
            // case-sensitive. City Wise Detail sorts by city with the formatter's comparison.
            // Collections.sort is stable, so ties keep selection order.
            if (type != 4) {
               Collections.sort(selected, (left, right) -> {
                  return ((LedgerAccount)left).getGroupName().compareTo(((LedgerAccount)right).getGroupName());
               });
            } else {
               Collections.sort(selected, (first, second) -> {
                  return report.formatter.compareText(((LedgerAccount)first).getCity(), ((LedgerAccount)second).getCity());
               });
            }

            // Maps the menu index to the printer's layout code: 3 becomes 8, 4 becomes 9 and 1
            // becomes 2.
            switch(type) {
            case 3:
               printer.print(selected, 8);
               break;
            case 4:
               printer.print(selected, 9);
               break;
            default:
               printer.print(selected, 2);
            }
         }
         break;
      case 2:
         this.requestGstAdvance();
         break;
      case 5:
         this.requestAgentSaleQty(0);
         break;
      case 6:
         this.requestAgentSaleQty(1);
         break;
      case 7:
         this.requestAgentSaleQty(2);
         break;
      case 8:
         this.requestAgentSaleQty(3);
      }

   }

   /**
    * Sends the selected account ids and the report's date range under GET_AGENT_SALE_QTY, with the
    * index passed in (0 to 3 from runMenuAction) as the request type. Nothing is sent when no row
    * is selected.
    */
   private void requestAgentSaleQty(int i) {
      if (this.view.getTable().getSelectedRow() < 0) {
         MessageDialogs.showMessage(this.view, "Please Select a row first");
      } else {
         Vector selected = this.view.getTable().getSelectedRows();
         Vector ids = new Vector();
         ids.addAll((java.util.Collection) selected.stream().map((row) -> {
            return ((LedgerBalance)row).getAccountId();
         }).collect(Collectors.toList()));

         AttribRelRequest attribRequest;
         (attribRequest = new AttribRelRequest()).setIds(ids);
         attribRequest.setFromDate(this.request.getFromDate());
         // The end date is moved one day past the report's to date before it is converted, so a to
         // date of the 10th goes out as the 11th. The GST advance request below sends the to date
         // unchanged.
         attribRequest.setToDate(ValueFormatter.convertDate(com.as.common.utils.AppHelper.addToDate(this.request.getToDate(), 1, "D")));
         attribRequest.setType(i);
         attribRequest.setCommand("GET_AGENT_SALE_QTY");
         this.ledgerService.submitRequest(attribRequest);
      }
   }

   /**
    * Keeps only the selected accounts whose rounded balance (opening plus debit minus credit, with
    * nulls as zero) is below zero. Their ids go to the server, and a map from id to balance is put
    * in ClientDataCache under "balQty" before the request is submitted.
    */
   private void requestGstAdvance() {
      if (this.view.getTable().getSelectedRow() < 0) {
         MessageDialogs.showMessage(this.view, "Please Select a row first");
      } else {
         Vector selected = this.view.getTable().getSelectedRows();
         Vector balanceList = new Vector();
         Hashtable negativeBalances = new Hashtable();
         Vector ids = new Vector();
         new BigDecimal("0.00");

         for (int i = 0; i < selected.size(); i++) {
            LedgerBalance row;
            // For example, opening 100, debit 50 and credit 200 give -50, so the account is kept
            // with -50; a balance of 0 or more is skipped.
            BigDecimal balance = ValueFormatter.zeroIfNull((row = (LedgerBalance)selected.elementAt(i)).getOpening()).add(ValueFormatter.zeroIfNull(row.getDebit())).subtract(ValueFormatter.zeroIfNull(row.getCredit()));
            BigDecimal adjusted;
            if ((adjusted = AdcNumberFormatter.getDefault().setAmount(balance)).compareTo(BigDecimal.ZERO) == -1) {
               ids.add(row.getAccountId());
               negativeBalances.put(row.getAccountId(), adjusted);
            }
         }

         // The map goes into the cache wrapped in a one-element Vector, and it is already there
         // when the request is submitted.
         balanceList.add(negativeBalances);
         ClientDataCache.getInstance().put("balQty", balanceList);
         AttribRelRequest attribRequest;
         (attribRequest = new AttribRelRequest()).setIds(ids);
         attribRequest.setFromDate(this.request.getFromDate());
         attribRequest.setToDate(this.request.getToDate());
         attribRequest.setModuleName("FIN");
         attribRequest.setCommand("GET_GST_ADVANCE_REP");
         this.ledgerService.submitRequest(attribRequest);
      }
   }

   /**
    * Resubmits the last loaded request unchanged, so the same group and dates are fetched again.
    */
   public final void reload(Boolean flag) {
      this.ledgerService.submitRequest(this.request);
   }

   public final void onShown() {
   }

   /** The print kinds its window shows (ReportTableModel.getPrintOptionsModel) = getReportTypes; Print hands the index to runMenuAction. */
   public final ComboBoxModel getPrintOptionsModel() {
      return this.getReportTypes();
   }

   public final ComboBoxModel getReportTypes() {
      return new DefaultComboBoxModel(new String[]{"Print", "Groupwise", "Advance GST Voucher", "Groupwise Report With Opening", "City Wise Detail", "Item Group Wise Consolidate Report", "Agent Wise Consolidate Report", "AgentDescription Wise Consolidate Report", "Book Wise Consolidate Report", "Groupwise Without Contact Details"});
   }

   /**
    * Any message that is not a LedgerBalanceMessage is ignored. Otherwise the message becomes the
    * stored request, the title is rebuilt, entries are merged per account, agent details are
    * added, and the rows are passed to the table.
    */
   public final void loadReport(Message message) {
      if (message instanceof LedgerBalanceMessage) {
         LedgerBalanceMessage balanceRequest = (LedgerBalanceMessage)message;
         if (this.rows == null) {
            this.rows = new Vector();
         } else {
            this.rows.clear();
         }

         this.request = balanceRequest;
         // The group's name appears only when the group id is above 0; an id of 0 or below gives
         // "All", for example "Ledger Balances For All of <company> from <from> to <to>".
         StringBuilder builder = (new StringBuilder("Ledger Balances For ")).append(balanceRequest.getGroupId() > 0L ? this.ledgerService.getTypeById(balanceRequest.getGroupId()).getName() : "All").append(" of ");
         AppContext context = this.ledgerService;
         this.reportTitle = builder.append(ClientDataCache.getInstance().getCompanyInfo().getName()).append(" from ").append(this.formatter.formatDate(balanceRequest.getFromDate())).append(" to ").append(this.formatter.formatDate(balanceRequest.getToDate())).toString();
         // Keyed by account id. The first entry seen for an account is itself stored and changed,
         // so later entries for that account add into the LedgerBalance object taken from the
         // message.
         Hashtable merged = new Hashtable();
         if (!balanceRequest.getBalances().isEmpty()) {
            for (int i = 0; i < balanceRequest.getBalances().size(); ++i) {
               LedgerBalance row = (LedgerBalance)balanceRequest.getBalances().elementAt(i);
               LedgerAccount account = this.ledgerService.getMessageById(row.getAccountId());
               ItemBalance itemBalance = this.ledgerService.getTypeById(account.getGroupId());
               BigDecimal amount = row.getAmount();
               // zero amounts are skipped; opening rows count only when the group includes openings
               if (AdcNumberFormatter.getDefault().setAmount(amount).doubleValue() == 0.0D || row.getEntryType().equals("O")) {
                  BigDecimal amountCheck = row.getAmount();
                  // Worked cases: a D entry of 0 is skipped; an O entry of 500 stays only if the
                  // account's group includesOpening; a C entry of 20 passes the first test and is
                  // kept.
                  if (AdcNumberFormatter.getDefault().setAmount(amountCheck).doubleValue() == 0.0D || !itemBalance.includesOpening() || !row.getEntryType().equals("O")) {
                     continue;
                  }
               }

               // Opening and debit add the raw amount. Any entry type other than O or D counts as
               // credit and adds the absolute value, so a credit of -30 and a credit of 30 both
               // add 30.
               if (merged.containsKey(row.getAccountId())) {
                  LedgerBalance existing = (LedgerBalance)merged.get(row.getAccountId());
                  if (row.getEntryType().equals("O")) {
                     existing.setOpening(existing.getOpening().add(ValueFormatter.zeroIfNull(itemBalance.includesOpening() ? row.getAmount() : BigDecimal.ZERO)));
                  } else if (row.getEntryType().equals("D")) {
                     existing.setDebit(ValueFormatter.zeroIfNull(existing.getDebit()).add(ValueFormatter.zeroIfNull(row.getAmount())));
                  } else {
                     existing.setCredit(ValueFormatter.zeroIfNull(existing.getCredit()).add(ValueFormatter.zeroIfNull(row.getAmount()).abs()));
                  }

                  // An oldName of C stores the amount text as the cash figure and B stores it as
                  // the bank figure (columns 10 and 11). Each later entry replaces the earlier
                  // text instead of adding to it.
                  if (row.getOldName() != null && row.getOldName().equals("C")) {
                     existing.setFailMessage(row.getAmount().toString());
                  } else if (row.getOldName() != null && row.getOldName().equals("B")) {
                     existing.setFlagMessage(row.getAmount().toString());
                  }

                  // Commission and sale person come from whichever entry for the account is merged
                  // last.
                  existing.setCommission(row.getCommission());
                  existing.setSalePerson(row.getSalePerson());
               } else {
                  if (row.getEntryType().equals("O")) {
                     row.setOpening(ValueFormatter.zeroIfNull(itemBalance.includesOpening() ? row.getAmount() : BigDecimal.ZERO));
                  } else if (row.getEntryType().equals("D")) {
                     row.setDebit(ValueFormatter.zeroIfNull(row.getAmount()));
                  } else {
                     // A new row sets only the bucket its entry type fills; the other two keep
                     // whatever the message carried.
                     row.setCredit(ValueFormatter.zeroIfNull(row.getAmount()).abs());
                  }

                  if (row.getOldName() != null && row.getOldName().equals("C")) {
                     row.setFailMessage(row.getAmount().toString());
                  } else if (row.getOldName() != null && row.getOldName().equals("B")) {
                     row.setFlagMessage(row.getAmount().toString());
                  }

                  merged.put(row.getAccountId(), row);
               }
            }
         }

         // A Hashtable does not enumerate in the message's order, so the rows reach the table in
         // no defined order.
         Enumeration entries = merged.elements();

         while (entries.hasMoreElements()) {
            LedgerBalance row = (LedgerBalance)entries.nextElement();
            AppContext context1 = this.ledgerService;
            // Here the account is read from the client cache, while the rest of this class reads
            // accounts through the context.
            LedgerAccount account = (LedgerAccount)ClientDataCache.getInstance().getAccounts().get(row.getAccountId());
            LedgerAccount linked = this.ledgerService.getMessageById(account.getAgentId());
            // The agent's name and description are written into msg_key and oldName, which
            // getValueAt shows as Agent and Agent Desc. This overwrites the C/B marker in oldName,
            // so that marker has to be read during the merge above, before this loop runs.
            row.setMsg_key(linked == null ? "" : linked.getName());
            row.setOldName(linked == null ? "" : linked.getDescription());
            // With the checkbox ticked, rows whose rounded balance is zero are left out; for
            // example, opening 100, debit 0 and credit 100 give 0 and the row is dropped.
            // Unticked, every merged row is shown.
            if (this.view.getFilterCheckBox().isSelected()) {
               BigDecimal amount = ValueFormatter.zeroIfNull(row.getOpening()).add(ValueFormatter.zeroIfNull(row.getDebit())).subtract(ValueFormatter.zeroIfNull(row.getCredit()));
               if (AdcNumberFormatter.getDefault().setAmount(amount).doubleValue() != 0.0D) {
                  this.rows.add(row);
               }
               continue;
            }

            this.rows.add(row);
         }

         this.view.setTitle(this.reportTitle);
         this.view.getTable().setRows(this.rows);
      }

   }

   /**
    * Totals are shown for the serial number column and the amount columns: opening, debit, credit,
    * balance, cash, bank and commission.
    */
   public final boolean showTotalForColumn(int i) {
      if (i != 0 && i != 6 && i != 7 && i != 8 && i != 9 && i != 10 && i != 11 && i != 16) {
         return false;
      } else {
         return true;
      }
   }

   public final String[] getColumnNames() {
      String[] names;
      return names = new String[]{"S.No", "Group", "Particulars", "Desc.", "City", "Mobile No.", "Opening", "Debit", "Credit", "Balance", "Cash", "Bank", "Comment", "Email", "GST", "Address", "Commision Bal", "Sale Person", "Agent", "Agent Desc", "State"};
   }

   public final boolean isCellEditable(int row, int column) {
      return false;
   }

   public final int getVisibleColumnCount() {
      return 21;
   }

   /**
    * Column 0 reports the serial-number renderer class as its type; amount columns report
    * BigDecimal and the rest report String, lining up index for index with getColumnNames.
    */
   public final Class getcolumnClass(int column) {
      Class[] classes;
      return (classes = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class})[column];
   }

   /**
    * Account fields (group, name, city, mobile, comment, email, GST, address and state) are looked
    * up through the context by account id on every call. Amounts and agent details come from the
    * merged LedgerBalance itself.
    */
   public final Object getValueAt(int row, int column) {
      LedgerBalance entry = (LedgerBalance)this.rows.elementAt(row);
      switch(column) {
      case 0:
         // Serial numbers start at 1: table row 0 shows 1.
         return row + 1;
      case 1:
         return this.ledgerService.getTypeById(this.ledgerService.getMessageById(entry.getAccountId()).getGroupId()).getName();
      case 2:
         return this.ledgerService.getMessageById(entry.getAccountId()).getName();
      case 3:
         return this.ledgerService.getMessageById(entry.getAccountId()).getDescription();
      case 4:
         return this.ledgerService.getMessageById(entry.getAccountId()).getCity();
      case 5:
         return this.ledgerService.getMessageById(entry.getAccountId()).getMobile();
      case 6:
         BigDecimal amount = entry.getOpening();
         return AdcNumberFormatter.getDefault().setAmount(amount);
      case 7:
         amount = entry.getDebit();
         return AdcNumberFormatter.getDefault().setAmount(amount);
      case 8:
         amount = entry.getCredit();
         return AdcNumberFormatter.getDefault().setAmount(amount);
      case 9:
         // Balance is opening plus debit minus credit with nulls as zero, rounded like the other
         // amount columns, so 100 + 40 - 25 shows 115.
         amount = ValueFormatter.zeroIfNull(entry.getOpening()).add(ValueFormatter.zeroIfNull(entry.getDebit())).subtract(ValueFormatter.zeroIfNull(entry.getCredit()));
         return AdcNumberFormatter.getDefault().setAmount(amount);
      case 10:
         // Cash and bank hold the amount text saved from C and B entries in loadReport, and it is
         // parsed back into an amount here.
         return this.formatter.parseAmount(entry.getFailMessage());
      case 11:
         return this.formatter.parseAmount(entry.getFlagMessage());
      case 12:
         return this.ledgerService.getMessageById(entry.getAccountId()).getComment();
      case 13:
         // An account id of 0 or below, or an account with no email, shows an empty string instead
         // of null; the GST column below follows the same rule.
         if (entry.getAccountId() > 0L) {
            if (this.ledgerService.getMessageById(entry.getAccountId()).getEmail() != null) {
               return this.ledgerService.getMessageById(entry.getAccountId()).getEmail();
            }

            return "";
         }

         return "";
      case 14:
         if (entry.getAccountId() > 0L) {
            if (this.ledgerService.getMessageById(entry.getAccountId()).getTaxDetails().getGstNumber() != null) {
               return this.ledgerService.getMessageById(entry.getAccountId()).getTaxDetails().getGstNumber();
            }

            return "";
         }

         return "";
      case 15:
         return this.ledgerService.getMessageById(entry.getAccountId()).getAddress();
      case 16:
         amount = entry.getCommission();
         return AdcNumberFormatter.getDefault().setAmount(amount);
      case 17:
         return entry.getSalePerson();
      case 18:
         return entry.getMsg_key();
      case 19:
         return entry.getOldName();
      case 20:
         long id = this.ledgerService.getMessageById(entry.getAccountId()).getStateId();
         AddressFormatter.getInstance();
         return AddressFormatter.getStateName(id, null);
      default:
         return null;
      }
   }

   /**
    * Copies each selected row into a new LedgerAccount for the printer, with contact fields,
    * rounded opening, debit, credit and balance, and the group name. Input order is kept, and
    * runMenuAction sorts the result afterwards.
    */
   private Vector<LedgerAccount> buildRows(Vector selected, int type) {
      Vector result = new Vector();

      for (int i = 0; i < selected.size(); i++) {
         LedgerBalance entry = (LedgerBalance) selected.elementAt(i);
         LedgerAccount account;
         (account = new LedgerAccount()).setAccountId(entry.getAccountId());
         account.setCity(this.ledgerService.getMessageById(entry.getAccountId()).getCity());
         account.getContact().setPhone(this.ledgerService.getMessageById(entry.getAccountId()).getPhone());
         account.getContact().setMobile(this.ledgerService.getMessageById(entry.getAccountId()).getMobile());
         account.getContact().setAddress(this.ledgerService.getMessageById(entry.getAccountId()).getAddress());
         BigDecimal amount = entry.getDebit();
         account.setDebit(AdcNumberFormatter.getDefault().setAmount(amount));
         amount = entry.getCredit();
         account.setCredit(AdcNumberFormatter.getDefault().setAmount(amount));
         account.setDescription(this.ledgerService.getMessageById(entry.getAccountId()).getDescription());
         account.setNote(entry.getNote());
         account.setGroupName(this.ledgerService.getTypeById(this.ledgerService.getMessageById(entry.getAccountId()).getGroupId()).getName());
         account.setName(this.ledgerService.getMessageById(entry.getAccountId()).getName());
         amount = entry.getOpening();
         account.setOpening(AdcNumberFormatter.getDefault().setAmount(amount));
         amount = ValueFormatter.zeroIfNull(entry.getOpening()).add(ValueFormatter.zeroIfNull(entry.getDebit())).subtract(ValueFormatter.zeroIfNull(entry.getCredit()));
         account.setBalance(AdcNumberFormatter.getDefault().setAmount(amount));
         // Only City Wise Detail (type 4) carries the commission, sale person and cash and bank
         // texts. The commission is stored as text in userName and the sale person in msg_key.
         if (type == 4) {
            amount = entry.getCommission();
            account.setUserName(AdcNumberFormatter.getDefault().setAmount(amount).toString());
            account.setMsg_key(entry.getSalePerson());
            account.setFailMessage(entry.getFailMessage());
            account.setFlagMessage(entry.getFlagMessage());
         }

         result.add(account);
      }

      return result;
   }

   public final void tableMouseClickedAction(MouseEvent event) {
   }

   public final void setTableAttributes() {
      // Amount renderers are set on opening, debit, credit, balance and commission; cash and bank
      // (columns 10 and 11) get none here.
      this.view.getTable().setColumnRenderer(6, new AmountCellRenderer());
      this.view.getTable().setColumnRenderer(7, new AmountCellRenderer());
      this.view.getTable().setColumnRenderer(8, new AmountCellRenderer());
      this.view.getTable().setColumnRenderer(9, new AmountCellRenderer());
      this.view.getTable().setColumnRenderer(16, new AmountCellRenderer());
   }

   public final void refreshTable() {
      this.ledgerService.submitRequest(this.request);
   }

   public final String getReportTitle() {
      return this.reportTitle;
   }

   public final void setValueAt(Object value, int row, int column) {
   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
   }
}
