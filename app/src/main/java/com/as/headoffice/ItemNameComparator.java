/*
 * Orders report rows by the name of each row's dealer, ignoring case, looked up through the frozen
 * item model's controller; FrozenItemTableModel uses it to sort rows before display.
 */
package com.as.headoffice;

import com.as.common.ReportRow;

import java.util.Comparator;

final class ItemNameComparator implements Comparator {
private FrozenItemTableModel owner;

    ItemNameComparator(FrozenItemTableModel frozenItemTableModel) {
        this.owner = frozenItemTableModel;
    }

    @Override
    public final int compare(Object o1, Object o2) {
       ReportRow row1 = (ReportRow) o1;
       ReportRow row2 = (ReportRow) o2;
       
       return owner.controller.getDealerById(row1.getDealerId()).getName().compareToIgnoreCase(owner.controller.getDealerById(row2.getDealerId()).getName());
  }
}
