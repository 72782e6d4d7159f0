/*
 * Orders StockItems by group name alone, delegating the text comparison to the owning
 * PartImportDialog's formatter; used to sort the rate-list print.
 */
package com.daltavo.finance;

import com.as.common.messages.StockItem;

import java.util.Comparator;

final class PartItemComparator implements Comparator {
   private PartImportDialog owner;

   PartItemComparator(PartImportDialog owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object first, Object second) {
      StockItem firstItem = (StockItem)first;
      StockItem secondItem = (StockItem)second;
      StockItem item = firstItem;
      return owner.formatter.compareText(item.getGroupName(), secondItem.getGroupName());
   }
}
