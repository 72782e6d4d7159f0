/*
 * Shows the client's stock group forms as a one-column lookup of transport names, titled
 * "Transport Model". getRows and refresh read the forms from ClientDataCache on every call.
 * findRow searches the rows field, which the constructor, setRows and refresh set. In revised
 * mode, row 0 is an "All" entry, and real rows are searched from index 1.
 */
package com.as.client.asui.common;

import com.as.common.messages.Form;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;

final class TransportTableModel implements AdjustmentListModel {

  private CompletionUiManager owner;
  private Vector<Form> rows;

  TransportTableModel(CompletionUiManager parent) {
    this.owner = parent;
    this.rows = ClientDataCache.getInstance().getStockGroups();
  }

  @Override
  public final int getColumnCount() {
    return 1;
  }

  @Override
  public final Object getValueAt(int row, int column, boolean isRevised) {
    // In revised mode, row 0 returns "All" in the single column.
    if (isRevised && row == 0) {
      switch (column) {
        case 0:
          return "All";
        default:
          break;
      }
    } else {
      Form item = (Form) getRows(isRevised).elementAt(row);
      switch (column) {
        case 0:
          return item.getTransportName();
        default:
          return "";
      }
    }
    return null;
  }

  @Override
  public final String[] getColumnNames() {
    return new String[]{"Transport Name"};
  }

  @Override
  public final Class getColumnClass(int column) {
    return String.class;
  }

  /**
   * Builds its result from ClientDataCache's stock groups on every call rather than from the rows
   * field, so setRows does not change what it returns.
   */
  @Override
  public final Vector getRows(boolean isRevised) {
    return CompletionUiManager.applyAllOption(owner, ClientDataCache.getInstance().getStockGroups(),
            isRevised);
  }

  @Override
  public final void setRows(Vector source) {
    this.rows = source;
  }

  @Override
  public final Object findRow(String item, boolean isRevised) {
    // In revised mode, "all" in any case returns "All". Otherwise the first form whose transport
    // name equals the text exactly (case-sensitive) is returned, or null if none matches. The text
    // must not be null.
    if (item.toLowerCase().equals("all") && isRevised) {
      return "All";
    } else {
      Vector src = CompletionUiManager.applyAllOption(owner, rows, isRevised);
      for (int i = isRevised ? 1 : 0; i < src.size(); i++) {
        if (item.equals(((Form) src.elementAt(i)).getTransportName())) {
          return src.elementAt(i);
        }
      }
    }
    return null;
  }

  @Override
  public final void sortByColumn(JTable table) {
    RowSorter<? extends TableModel> rs = table.getRowSorter();
    rs.toggleSortOrder(0);
  }

  @Override
  public final String getTitle() {
    return "Transport Model";
  }

  @Override
  public final void adjustLayout(JTable table, boolean isRevised) {
  }

  @Override
  public final void refresh(Vector source, javax.swing.JComponent container, boolean isRevised) {
    // Acts only when the container is a LookupField whose model has this title, and then reloads
    // rows from ClientDataCache's stock groups through applyAllOption.
    String title = ((LookupField) container).getModel().getTitle();
    if (title.equals("Transport Model")) {
      rows = CompletionUiManager.applyAllOption(owner, ClientDataCache.getInstance().getStockGroups(), isRevised);
    }
  }

}
