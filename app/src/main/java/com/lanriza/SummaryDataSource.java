/*
 * Feeds InvoiceLine rows to a Jasper report fill. next advances an iterator over the vector given
 * at construction, and getFieldValue maps each report field name to a value from the current line.
 * Session lookups and the horizontal flag are read through the owning StockReportPrinter2.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

final class SummaryDataSource implements net.sf.jasperreports.engine.JRDataSource {

  private Iterator iterator;
  private com.as.common.InvoiceLine current;
  private StockReportPrinter2 owner;

  @Override
  public Object getFieldValue(net.sf.jasperreports.engine.JRField jrf) {
    switch (jrf.getName()) {
      case ("name"):
        // In horizontal mode a non-null size is appended in braces, so Shirt with size 42 becomes
        // Shirt {42}.
        if (owner.horizontal) {
          return current.getItemName()
              + (current.getSize() != null ? " {" + current.getSize() + "}" : "");
        }
        return current.getItemName();
      case ("Style"):
        // Style label plus the session style's suffix, added only when the style id is positive
        // and that suffix is non-null.
        return current.getStyleLabel()
            + (current.getStyleId() > 0
            && ((com.as.common.StyleInfo) owner.context.session.getStyles().get(current.getStyleId())).getSuffix() != null
            ? ((com.as.common.StyleInfo) owner.context.session.getStyles().get(current.getStyleId())).getSuffix() : "");
      case ("dis"):
        return current.getItemId() > 0 ? owner.context.getBillSummary(current.getItemId()).getDescription() : "";
      case ("pcs"):
        return (long) current.getPieces();
      case ("qty"):
        return current.getQuantity();
      case ("GroupName"):
        // The ledger is looked up by the line's item name, so that name must match a ledger name
        // exactly.
        return owner.context.getGroup(owner.context.session.getLedgersByName().get(current.getItemName())
            .getGroupId())
            .getName();
      case ("value"):
        return current.getValue();
      case ("iType"):
        return current.getTypeName();
      default:
        // Field names not listed above yield null.
        return null;
    }
  }

  @Override
  public boolean next() {
    if (iterator.hasNext()) {
      current = (com.as.common.InvoiceLine) iterator.next();
      return true;
    }
    return false;
  }

  public SummaryDataSource(StockReportPrinter2 obj, Vector nditems) {
    owner = obj;
    iterator = nditems.listIterator();

  }

}
