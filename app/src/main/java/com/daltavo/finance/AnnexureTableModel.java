/*
 * Fills a report table from a MultiFlagRequest whose report kind picks the row type: StockItem
 * rows for ITEM and LedgerAccount rows for every other kind, each with its own column set.
 * handleMessage stores the request and calls reloadRows, which filters or copies the request's
 * rows into the rows vector and pushes them to the panel's table. getValueAt and getCellColor then
 * read those rows back cell by cell. Most methods dereference request, so handleMessage must run
 * before the table asks for columns or values. A double click on a group row builds a child
 * request and opens a new annexure panel, while a leaf row opens the ledger or item view.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.interfaces.cellRenderer.AmountCellRenderer;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientBootstrap;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.StockItem;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.ReportListener;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class AnnexureTableModel implements ReportTableModel, ReportListener {

   private AppContext dataCache;
   private AsuiReportPanelTopComponent reportView;
   /**
    * Rows currently shown. reloadRows rebuilds them, either by filling them from the request or by
    * replacing the whole vector with a copy of the request rows.
    */
   private Vector rows;
   private ValueFormatter decimalUtil;
   private MultiFlagRequest request;
   /**
    * Copied from the request on each reload. True puts each ledger balance in the Assets column
    * and zero in Liability; false does the reverse.
    */
   private Boolean modifyRequest;
   /**
    * Holds the balances of request accounts that reloadRows overwrote with a computed figure. The
    * map is keyed by object identity, so two equal accounts each keep their own value, and
    * reloadRows writes them back before filtering again.
    */
   private Map<LedgerAccount, BigDecimal> originalBalances = new IdentityHashMap<LedgerAccount, BigDecimal>();

   /**
    * Registers this object as both data source and report listener of the panel's table. It also
    * shows the panel's checkbox, whose state reloadRows reads to decide whether zero-balance rows
    * are kept.
    */
   public AnnexureTableModel(AppContext v, AsuiReportPanelTopComponent rp) {
      dataCache = v;
      reportView = rp;
      decimalUtil = ClientDataCache.getInstance().getMenuState();
      rows = new Vector();
      reportView.getTable().setDataSource((ReportTableModel) this);
      reportView.getTable().setReportListener((ReportListener) this);
      reportView.getCheckBox().setVisible(true);
      reportView.getCheckBox().setText("Show Zero Balance Accounts");
   }

   /**
    * Columns 0, 3 and 4 get totals: Assets and Liability for ledger reports, Qty and Amount for
    * item reports.
    */
   public final boolean showTotalForColumn(int i) {
      if (i == 0 || i == 3 || i == 4) {
         return true;
      }
      return false;
   }

   /**
    * Must agree with getVisibleColumnCount: five names for ITEM, six otherwise.
    */
   public final String[] getColumnNames() {
      String[] v;
      if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {
         v = new String[]{"S/no", "Item Name", "Group Name", "Qty", "Amount"};
      } else {
         v = new String[]{"S/no", "Account Name", "Group Name", "Assets", "Liability", "City"};
      }
      return v;
   }

   public final boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   public final int getVisibleColumnCount() {
      if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {
         return 5;
      }
      return 6;
   }

   public final Class getcolumnClass(int i) {
      Class[] c = new Class[]{com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
      return c[i];
   }

   /**
    * Out-of-range rows yield an empty string rather than throwing. Each row object is cast by
    * report kind, so rows must hold StockItem objects for ITEM and LedgerAccount objects
    * otherwise.
    */
   public final Object getValueAt(int row, int column) {
      if (row < 0 || row >= rows.size()) {
         return "";
      }

      if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {
         StockItem sr = (StockItem) rows.elementAt(row);
         switch (column) {
            case 0:
               // The serial number is 1-based, taken from the row index.
               return row + 1;
            case 1:
               // Item Name
               return sr.getItemName();
            case 2:
               // Ledger Group Name
               return dataCache.getGroup(sr.getGroupId()).getName();
            case 3:
               // Qty
               return decimalUtil.formatQuantity(sr.getItemId(), sr.getQuantity());
            case 4:
               // Amount
               BigDecimal bg = (BigDecimal) sr.getAmount();
               return AdcNumberFormatter.getDefault().setAmount(bg);
            default:
               return "";
         }
      } else {
         LedgerAccount sr = (LedgerAccount) rows.elementAt(row);
         switch (column) {
            case 0:
               return row + 1;
            case 1:
               // Account Name
               if (sr.getLedgerId() > 0) {
                  return dataCache.getLedger(sr.getLedgerId()).getName();
               } else {
                  return sr.getName();
               }
            case 2:
               // Ledger Group Name
               if (request.getReportKind() != null && request.getReportKind().equals("PRD_WAGES_GRP")) {
                  if (sr.getLedgerId() > 0) {
                     if (sr.getGroupId() > 0) {
                        return dataCache.getGroup(sr.getGroupId()).getName();
                     }
                     return "";
                  } else {
                     return sr.getName();
                  }
               } else {
                  return dataCache.getGroup(sr.getGroupId()).getName();

               }
            case 3:
               // Assets
               if (modifyRequest == true) {
                  BigDecimal bg = (BigDecimal) sr.getBalance();
                  return AdcNumberFormatter.getDefault().setAmount(bg);
               } else {
                  return BigDecimal.ZERO;
               }
            case 4:
               // Liabilities

               if (modifyRequest == false) {
                  BigDecimal bg = (BigDecimal) sr.getBalance();
                  return AdcNumberFormatter.getDefault().setAmount(bg);
               } else {
                  return BigDecimal.ZERO;
               }
            case 5:
               // City
               if (sr.getLedgerId() > 0) {
                  return dataCache.getLedger(sr.getLedgerId()).getCity();
               } else {
                  return "";
               }
            default:
               return "";
         }
      }
   }

   public final void setValueAt(Object value, int row, int column) {
   }

   /**
    * Acts only on a left-button double click with at least one row selected, and uses the first
    * selected row.
    */
   public final void tableMouseClickedAction(MouseEvent e) {
      if (e.getClickCount() == 2 && e.getButton() == 1 && !reportView.getTable().getSelectedRows().isEmpty()) {

         if (request.getReportKind() != null && request.getReportKind().equals("LEDGER")) {
            LedgerAccount clickedItem = (LedgerAccount) reportView.getTable().getSelectedRows().elementAt(0);

            // A non-zero ledger id means a concrete ledger, which is opened by name. Zero means a
            // group row, which is expanded below.
            if (clickedItem.getLedgerId() != 0L) {
               MedicineService.getInstance().showLedger(clickedItem.getName());
               return;
            }

            // The drill-down request carries the group's ledgers and oldName, so the child keeps
            // the same sign choice. Its modify flag is false, so balances land in the Liability
            // column, and it takes the clicked group's type, so reloadRows applies group-type
            // filtering.
            MultiFlagRequest ledgerBalanceDetailRequest = new MultiFlagRequest();

            Vector ledgers = ClientBootstrap.getInstance().getGroupEntries(clickedItem.getGroupId(), false);

            ledgerBalanceDetailRequest.setReportKind("LEDGER");
            ledgerBalanceDetailRequest.setRows((Vector) ledgers);
            if (request.getOldName() != null) {
               ledgerBalanceDetailRequest.setOldName(request.getOldName());
            }

            ledgerBalanceDetailRequest.setTitle(clickedItem.getName());
            ledgerBalanceDetailRequest.setModifyRequest(false);
            ledgerBalanceDetailRequest.setGroupType(dataCache.getGroup(clickedItem.getGroupId()).getGroupType());

            // Each drill-down opens a fresh Balance Sheet Annexure panel rather than reusing this
            // one.
            AsuiReportPanelTopComponent response = new AsuiReportPanelTopComponent();
            response.setReportType("Balance Sheet Annexure");
            response.setResponse(ledgerBalanceDetailRequest);
            response.open();
            response.requestActive();
            response.setVisible(true);
         } else if (request.getReportKind() != null && request.getReportKind().equals("PRD_WAGES_GRP")) {
            LedgerAccount clickedItem = (LedgerAccount) reportView.getTable().getSelectedRows().elementAt(0);

            if (clickedItem.getLedgerId() != 0L) {
               MedicineService.getInstance().showLedger(clickedItem.getName());
               return;
            }

            // Wages groups drill into wage-group entries; no oldName or group type is set on this
            // request.
            MultiFlagRequest itemBalanceDetailRequest = new MultiFlagRequest();

            Vector dWings = ClientBootstrap.getInstance().getWagesGroupEntries(clickedItem.getGroupId());

            itemBalanceDetailRequest.setReportKind("PRD_WAGES_GRP");
            itemBalanceDetailRequest.setRows((Vector) dWings);
            itemBalanceDetailRequest.setTitle(clickedItem.getName());
            itemBalanceDetailRequest.setModifyRequest(false);

            AsuiReportPanelTopComponent response = new AsuiReportPanelTopComponent();
            response.setReportType("Balance Sheet Annexure");
            response.setResponse(itemBalanceDetailRequest);
            response.open();
            response.requestActive();
            response.setVisible(true);
         } else if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {

            StockItem clickedItem = (StockItem) reportView.getTable().getSelectedRows().elementAt(0);

            // Row is a group: open the items within it
            if (clickedItem.getItemId() == 0L) {

               // A group lookup that returns null ends the handler with nothing opened.
               ItemBalance itmBl = (ItemBalance) dataCache.getGroup(clickedItem.getGroupId());

               if (itmBl != null) {
                  MultiFlagRequest itemBalanceDetailRequest = new MultiFlagRequest();
                  // Marks the group as selected in the client cache, then fetches its item entries
                  // with the item flag set to true.
                  ClientDataCache.getInstance().selectGroup(itmBl.getId());

                  Vector itemDetail = ClientBootstrap.getInstance().getGroupEntries(itmBl.getId(), true);

                  itemBalanceDetailRequest.setReportKind("ITEM");
                  itemBalanceDetailRequest.setRows((Vector) itemDetail);
                  itemBalanceDetailRequest.setTitle(itmBl.getName());
                  itemBalanceDetailRequest.setModifyRequest(true);

                  AsuiReportPanelTopComponent response = new AsuiReportPanelTopComponent();
                  response.setReportType("Balance Sheet Annexure");
                  response.setResponse(itemBalanceDetailRequest);
                  response.open();
                  response.requestActive();
                  response.setVisible(true);
               } else {
                  return;
               }
            } else {

               // For a concrete item, an already registered Item Type Style List panel is reused
               // when found; otherwise a new one is created. Either way it receives a request for
               // this item id.
               AttribRelRequest tlsRequest = new AttribRelRequest();
               tlsRequest.setItemId(clickedItem.getItemId());
               AppContext ud = AppContext.getInstance();
               AsuiReportPanelTopComponent dialog1 = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Item Type Style List");
               if (dialog1 == null) {
                  dialog1 = new AsuiReportPanelTopComponent();
                  dialog1.setReportType("Item Type Style List");
               }
               dialog1.setResponse(tlsRequest);
               dialog1.open();
               dialog1.requestActive();
               dialog1.setVisible(true);
            }
         }
      }
   }

   public final void handleMenuAction(int code) {
   }

   /**
    * Only MultiFlagRequest messages are handled; others are ignored. The request is stored before
    * reloadRows because reloading reads it, and the border title uses an empty suffix when the
    * title is null.
    */
   public final void handleMessage(Message mesg) {
      if (mesg instanceof MultiFlagRequest) {
         request = (MultiFlagRequest) mesg;
         reloadRows();
         reportView.setBorder(AppContext.createTitledBorder("Annexure Report of " + (request.getTitle() != null ? request.getTitle() : "")));
      }

   }

   /**
    * Only the column 2 renderer is given this model; columns 3 and 4 get renderers built without
    * it.
    */
   public final void setTableAttributes() {
      // Set the color of the column using color renderer
      reportView.getTable().setColumnRenderer(2, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));

      reportView.getTable().setColumnRenderer(3, new com.as.interfaces.cellRenderer.AmountCellRenderer());
      reportView.getTable().setColumnRenderer(4, new com.as.interfaces.cellRenderer.AmountCellRenderer());

   }

   public final void refreshTable() {
      reportView.getTable().setData(rows);
   }

   public final String getReportTitle() {
      return null;
   }

   public final String getParentName() {
      return this.getClass().getName();
   }

   public final void getAddBtnAction() {
   }

   public final void clearState() {
      return;
   }

   public final ComboBoxModel getComboBoxModel() {
      return null;
   }

   /**
    * Any selection change rebuilds rows from the stored request, so this too needs handleMessage
    * to have run first.
    */
   public final void onSelectionChanged(Boolean isSel) {
      reloadRows();
   }

   /**
    * Clearing in place keeps the same vector object; the checked-box branches below replace the
    * field with a copy instead.
    */
   private void reloadRows() {
      if (rows == null) {
         rows = new Vector();
      } else {
         rows.clear();
      }
      // Puts back any balances a previous reload overwrote, so the filtering below starts from the
      // request's own values. Without this, toggling the checkbox twice would compute from
      // balances that were already substituted.
      for (Map.Entry<LedgerAccount, BigDecimal> e : originalBalances.entrySet()) {
         e.getKey().setBalance(e.getValue());
      }
      originalBalances.clear();
      modifyRequest = request.isModifyRequest();
      if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {
         // With the box unchecked, only items whose amount differs from zero are kept; with it
         // checked, every request row is taken.
         if (reportView.getCheckBox().isSelected() != true) {
            Vector<StockItem> fDetails = (Vector<StockItem>) (Vector) request.getRows();
            for (StockItem sr : fDetails) {
               if (ValueFormatter.compare(sr.getAmount(), BigDecimal.ZERO) != 0) {
                  rows.add(sr);
               }
            }
         } else {
            Vector dWings = (Vector) request.getRows();
            rows = ClientUtils.copyOf(dWings);
         }
      } else {
         if (reportView.getCheckBox().isSelected() != true) {
            Vector<LedgerAccount> dWings = (Vector<LedgerAccount>) (Vector) request.getRows();
            // A non-null oldName selects the positive side (sign 1) for balance-sheet groups and
            // the negative side for profit-and-loss groups; a null oldName flips both.
            boolean isBrToCr = request.getOldName() != null ? true : false;
            for (LedgerAccount sr : dWings) {
               if (ValueFormatter.compare(sr.getBalance(), BigDecimal.ZERO) != 0) {
                  // Ledger id 0 marks a series row whose figure is recomputed from its group's
                  // entries instead of its own balance.
                  boolean isSeries = sr.getLedgerId() == 0 ? true : false;
                  boolean isGroupBalanceSheet = request.getGroupType() == 7 ? true : false;
                  boolean isGroupProfitAndLossAccount = request.getGroupType() == 11 ? true : false;

                  /**
                   * If Request is for Group Balance Sheet then show Net Balance
                   * of the Ledger otherwise show sum of all its series ledgers
                   */

                  if (isGroupBalanceSheet == true) {
                     BigDecimal toPrint;

                     if (isSeries == true) {
                        /**
                         * Argument 2 for getLedgerGroupNetBalance is for Sign.
                         * If isBrToCr is true then Sign is 1 else Sign is -1
                         */
                        toPrint = getLedgerGroupNetBalance(sr.getGroupId(), (isBrToCr == true ? 1 : -1));
                     } else {
                        toPrint = sr.getBalance();
                     }

                     /**
                      * Add only those records which required to be print as
                      * Assets when isBrToCr is true Or Required to be print as
                      * Liabilities when isBrToCr is false
                      */
                     if (ValueFormatter.compare(toPrint, BigDecimal.ZERO) == (isBrToCr == true ? 1 : -1)) {
                        // Worked case: with oldName set, a series row whose group entries are 500
                        // and -200 gets toPrint 500, which is positive, so its old balance is
                        // saved and the row is kept showing 500. With oldName null the same row
                        // gets -200 and is kept, while a plain ledger of 300 is dropped.
                        originalBalances.put(sr, sr.getBalance());
                        sr.setBalance(toPrint);
                        rows.add(sr);
                     }
                  } /**
                    * If Request is for Group Profit and Loss Account then show
                    * Net Balance of the Ledger otherwise show sum of all its
                    * series ledgers
                    */
                  else if (isGroupProfitAndLossAccount == true) {
                     BigDecimal toPrint;

                     if (isSeries == true) {
                        /**
                         * Argument 2 for getLedgerGroupNetBalance is for Sign.
                         * If isBrToCr is true then Sign is -1 else Sign is 1
                         */
                        toPrint = getLedgerGroupNetBalance(sr.getGroupId(), (isBrToCr == true ? -1 : 1));
                     } else {
                        toPrint = sr.getBalance();
                     }

                     // Profit-and-loss groups use the opposite sign: with oldName set only
                     // negative figures are kept, and without it only positive ones.
                     if (ValueFormatter.compare(toPrint, BigDecimal.ZERO) == (isBrToCr == true ? -1 : 1)) {
                        originalBalances.put(sr, sr.getBalance());
                        sr.setBalance(toPrint);
                        rows.add(sr);
                     }
                  } else {
                     // Other group types keep every non-zero row with its balance untouched, so
                     // nothing is added to originalBalances.
                     rows.add(sr);
                  }
               }
            }
         } else {
            Vector dWings = (Vector) request.getRows();
            rows = ClientUtils.copyOf(dWings);
         }
      }

      // Pushed to the table after all branches, since the copy branches point rows at a new
      // vector.
      reportView.getTable().setData(rows);
   }

   /**
    * Sums only the group entries whose balance compares exactly equal to sign, so zero balances
    * never count. For example, entries 500, -200 and 300 give 800 for sign 1 and -200 for sign -1.
    */
   private BigDecimal getLedgerGroupNetBalance(long ledgerGroupRef, int sign) {
      BigDecimal netBal = BigDecimal.ZERO;

      Iterator itr = ClientBootstrap.getInstance().getGroupEntries(ledgerGroupRef, false).iterator();
      while (itr.hasNext()) {
         LedgerAccount li = (LedgerAccount) itr.next();
         if (ValueFormatter.compare(li.getBalance(), BigDecimal.ZERO) == sign) {
            netBal = netBal.add(li.getBalance());
         }
      }

      return netBal;
   }

   /**
    * Row indexes the table's displayed rows, not the rows field. Any row with id 0, item or
    * ledger, is treated as a group and painted yellow; everything else is white.
    */
   public final Color getCellColor(int row, int col) {
      if (request.getReportKind() != null && request.getReportKind().equals("ITEM")) {
         StockItem si = (StockItem) reportView.getTable().getDisplayedRows().elementAt(row);

         if (si.getItemId() == 0L) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return Color.YELLOW;
         } else {
            return Color.white;
         }

      } else {
         LedgerAccount li = (LedgerAccount) reportView.getTable().getDisplayedRows().elementAt(row);

         if (li.getLedgerId() == 0L) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return Color.YELLOW;
         } else {
            return Color.white;
         }
      }
   }

   /**
    * Key 2 is the column given the AmountCellRenderer in setTableAttributes.
    */
   public final Vector getToolTipForColor() {
      // The single legend entry describes the yellow group rows that getCellColor colours.
      Vector info = new Vector();
      int key = 2;
      ClientUtils.getInstance();
      ClientUtils.getInstance();
      ColorPalette.getInstance();
      Color c = Color.YELLOW;
      String txt = "These are Groups";
      info.add(new ColorLegendEntry(key, ClientUtils.toColorCode(c), txt));
      return info;
   }

}
