/*
 * Serves the group balance list of a DoPanel as a read-only table model. The GroupRow rows, the
 * table view and the AppContext all belong to the owner, so this class keeps no data of its own.
 * Each cell is derived by looking groups up by name in the owner's AppContext. A double click on a
 * named group builds a MultiFlagRequest of ITEM or LEDGER kind holding the group's entries, of the
 * kind AnnexureTableModel.handleMessage consumes, and opens it in a new Balance Sheet Annexure
 * panel.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.interfaces.cellRenderer.AmountCellRenderer;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientBootstrap;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.GroupRow;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.MultiFlagRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.ReportListener;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

public final class GroupBalanceTableModel implements ReportTableModel, ReportListener {

   private DoPanel owner;

   public GroupBalanceTableModel(DoPanel w) {
      owner = w;
   }

   /**
    * Totals appear only for the serial column and the balance column.
    */
   public final boolean showTotalForColumn(int i) {
      if (i == 0 || i == 3) {
         return true;
      }
      return false;
   }

   public final String[] getColumnNames() {
      String[] v = new String[]{"S/no", "Group Name", "Parent Group", "Assets", "Wing"};
      return v;
   }

   public final boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   /**
    * The Wing column is last, so it is hidden by reporting four visible columns unless the company
    * has wings enabled.
    */
   public final int getVisibleColumnCount() {
      int key = 4;

      AppContext c = owner.appContext;

      boolean wingEnabled = ClientDataCache.getInstance().getCompanyInfo().isWingEnabled();

      if (wingEnabled) {
         key = 5;
      }
      return key;
   }

   public final Class getcolumnClass(int i) {
      Class[] c = new Class[]{com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class, String.class};
      return c[i];
   }

   public final Object getValueAt(int row, int column) {
      Object value;
      // Rows outside the owner's list yield an empty string.
      if (row < 0 || row >= owner.rows.size()) {
         return "";
      }
      GroupRow gr = (GroupRow) owner.rows.elementAt(row);

      switch (column) {
         case 0:
            value = row + 1;
            break;

         case 1:
            // Group Name
            value = gr.getGroupName();
            break;

         case 2:
            // Parent 
            if (gr.getGroupName() != null) {
               if (owner.appContext.getGroupByName(gr.getGroupName()) != null) {
                  if (owner.appContext.getGroupByName(gr.getGroupName()).getParentId() > 0) {
                     value = owner.appContext.getGroup(owner.appContext.getGroupByName(gr.getGroupName()).getParentId()).getName();
                  } else {
                     value = "";
                  }
               } else {
                  value = "";
               }

            } else {
               value = "";
            }

            break;

         case 3:
            // Amount
            BigDecimal bg = gr.getBalance();
            value = AdcNumberFormatter.getDefault().setAmount(bg);
            break;
         case 4:
            // The wing name is looked up from the group name.
            value = BillCalculator.getInstance().getWingName(gr.getGroupName());
            break;
         default:
            value = "";
      }
      return value;
   }

   public final void setValueAt(Object value, int row, int column) {

   }

   public final void tableMouseClickedAction(MouseEvent e) {

      // Any double click acts on the first selected row; rows with a null group name do nothing.
      if (e.getClickCount() == 2) {
         GroupRow clickedItem = (GroupRow) owner.reportView.getSelectedRowData().elementAt(0);

         if (clickedItem.getGroupName() != null) {

            MultiFlagRequest ledgersOfAGroup = new MultiFlagRequest();

            // When oldName equals the group name, the row is renamed to Sundry Creditors just for
            // the lookups below, and oldName goes on the request. In AnnexureTableModel a non-null
            // oldName selects sign 1 for balance-sheet groups.
            if (clickedItem.getOldName() != null && clickedItem.getGroupName().equals(clickedItem.getOldName())) {
               clickedItem.setGroupName("Sundry Creditors");
               ledgersOfAGroup.setOldName(clickedItem.getOldName());
            }

            // If clicked group is last level group so search for its ledgers and put to Vector
            if (!(owner.appContext.getGroupByName(clickedItem.getGroupName()) == null)) {

               ItemBalance itmBl = (ItemBalance) owner.appContext.getGroupByName(clickedItem.getGroupName());

               if (itmBl != null) {
                  Vector ledgersWithinGroup;

                  // The parent group's type chooses the report: type 10 fetches item entries and
                  // makes an ITEM report, and any other type fetches ledger entries as LEDGER.
                  if (owner.appContext.getGroup(owner.appContext.getGroupByName(clickedItem.getGroupName()).getParentId()).getGroupType() == 10) {
                     ledgersWithinGroup = ClientBootstrap.getInstance().getGroupEntries(itmBl.getId(), true);
                     ledgersOfAGroup.setReportKind("ITEM");
                  } else {
                     ledgersWithinGroup = ClientBootstrap.getInstance().getGroupEntries(itmBl.getId(), false);
                     ledgersOfAGroup.setReportKind("LEDGER");
                  }
                  ledgersOfAGroup.setRows((Vector) ledgersWithinGroup);

                  // The title shows the row's original name, not the temporary lookup name.
                  if (clickedItem.getOldName() != null) {
                     ledgersOfAGroup.setTitle(clickedItem.getOldName());
                  } else {
                     ledgersOfAGroup.setTitle(clickedItem.getGroupName());
                  }

                  // Modify true makes the annexure put ledger balances in its Assets column, and
                  // the group type lets it apply its group-type filtering.
                  ledgersOfAGroup.setModifyRequest(true);
                  ledgersOfAGroup.setGroupType(owner.appContext.getGroup(itmBl.getId()).getGroupType());

                  AsuiReportPanelTopComponent response = new AsuiReportPanelTopComponent();
                  response.setReportType("Balance Sheet Annexure");
                  response.setResponse(ledgersOfAGroup);
                  response.open();
                  response.requestActive();
                  response.setVisible(true);

               }
            }
            // Restores the row's original name. This runs whether or not a panel was opened, so
            // the temporary rename never stays on the row.
            if (ledgersOfAGroup.getOldName() != null) {
               clickedItem.setGroupName(ledgersOfAGroup.getOldName());
            }
         }
      }
   }

   public final void setTableAttributes() {
      owner.reportView.setColumnWidth(0, 40, 40);
      owner.reportView.setColumnRenderer(3, new com.as.interfaces.cellRenderer.AmountCellRenderer());
      // The group-name column gets the renderer built with this model, and the balance column gets
      // a plain amount renderer.
      owner.reportView.setColumnRenderer(1, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
   }

   public final void refreshTable() {
   }

   public final String getReportTitle() {
      return "";
   }

   public final String getParentName() {
      return "Ass_" + this.getClass().getName();
   }

   public final void getAddBtnAction() {
   }

   public final Color getCellColor(int row, int col) {
      // Converts the view column to the model column so the highlight stays on the group-name
      // column even if columns are moved. A balance of zero or below highlights it: -50 or 0 is
      // highlighted, while 10 stays white.
      int ccol = owner.reportView.getJTable().convertColumnIndexToModel(col);
      if (ccol == 1) {
         GroupRow gr = (GroupRow) owner.reportView.getViewRows().elementAt(row);

         if ((ValueFormatter.compare(gr.getBalance(), BigDecimal.ZERO)) <= 0) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return ColorPalette.getHighlightColor();
         } else {
            return Color.white;
         }
      } else {
         return Color.white;
      }
   }

   public final Vector getToolTipForColor() {
      Vector info = new Vector();

      // Key 1 is the column given the AmountCellRenderer in setTableAttributes.
      int key = 1;
      ClientUtils.getInstance();
      ClientUtils.getInstance();
      ColorPalette.getInstance();
      Color c = ColorPalette.getHighlightColor();
      // Legend text for the highlight colour that getCellColor uses for non-positive balances.
      String txt = "Asset Negative Balance";
      info.add(new ColorLegendEntry(key, ClientUtils.toColorCode(c), txt));

      return info;
   }
}
