/*
 * Serves ChequeFieldMessage rows to a lookup list as a three-column table (id, name, C name)
 * titled "Months List". Rows pass through CompletionUiManager.applyAllOption together with the
 * revised flag. In revised mode, row 0 is read as an "All" entry and real rows are searched from
 * index 1. refresh replaces the rows only when the container's model has this title.
 */
package com.as.client.asui.common;

import com.as.common.messages.ChequeFieldMessage;
import com.as.interfaces.AdjustmentListModel;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;

final class MonthsTableModel implements AdjustmentListModel {

  private Vector columns;
  private Vector<ChequeFieldMessage> rows;
  private CompletionUiManager owner;

  /**
   * The given vector becomes both columns and rows, so both point to one object until setRows or
   * refresh replaces rows.
   */
  MonthsTableModel(CompletionUiManager parent, Vector v) {
    this.owner = parent;
    this.columns = v;
    this.rows = columns;
  }

  @Override
  public final int getColumnCount() {
    return 3;
  }

  @Override
  public final String[] getColumnNames() {
    return new String[]{"ID", "Name", "C Name"};
  }

  @Override
  public final Object getValueAt(int row, int column, boolean isRevised) {
    // In revised mode, row 0 gives "All" in the id column and null in the other columns.
    if (isRevised && row == 0) {
      switch (column) {
        case 0:
          return "All";
        default:
          break;
      }
    } else {
      ChequeFieldMessage item = (ChequeFieldMessage) getRows(isRevised).elementAt(row);
      switch (column) {
        case 0:
          return item.getId();
        case 1:
          return item.getName();
        case 2:
          return item.getCName();
        default:
          return "";
      }
    }
    return null;
  }

  @Override
  public final Class getColumnClass(int column) {
    // A column outside 0 to 2 throws ArrayIndexOutOfBoundsException.
    Class[] types = new Class[]{
            java.lang.Long.class,
            java.lang.String.class,
            java.lang.String.class
    };
    return types[column];
  }

  @Override
  public final Vector getRows(boolean isRevised) {
    return CompletionUiManager.applyAllOption(owner, rows, isRevised);
  }

  @Override
  public final void setRows(Vector source) {
    this.rows = source;
  }

  @Override
  public final Object findRow(String item, boolean isRevised) {
    // In revised mode, "all" in any case returns "All". Otherwise the text is parsed as a long id
    // and the first row with that id is returned, so "12" finds the row with id 12. Text such as
    // "Jan" throws NumberFormatException, which is caught, and null is returned.
    try {
      if (item.toLowerCase().equals("all") && isRevised) {
        return "All";
      } else {
        Vector src = CompletionUiManager.applyAllOption(owner, rows, isRevised);
        for (int i = isRevised ? 1 : 0; i < src.size(); i++) {
          if (Long.valueOf(item) == ((ChequeFieldMessage) src.elementAt(i)).getId()) {
            return src.elementAt(i);
          }
        }
      }
    } catch (NumberFormatException re) {
      return null;
    }
    return null;
  }

  @Override
  public final void sortByColumn(JTable table) {
    // The table must have a row sorter; each call toggles column 0's sort order.
    RowSorter<? extends TableModel> rs = table.getRowSorter();
    rs.toggleSortOrder(0);
  }

  @Override
  public final String getTitle() {
    return "Months List";
  }

  @Override
  public final void adjustLayout(JTable table, boolean isRevised) {
  }

  @Override
  public final void refresh(Vector source, javax.swing.JComponent container, boolean isRevised) {
    // The container must be a LookupField; any other component throws ClassCastException here.
    String title = ((LookupField) container).getModel().getTitle();
    if (title.equals("Months List")) {
      rows = CompletionUiManager.applyAllOption(owner, source, isRevised);
    }
  }

}
