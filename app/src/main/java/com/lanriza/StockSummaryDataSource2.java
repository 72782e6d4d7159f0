/*
 * Feeds stock summary lines to a JasperReports fill: next() steps an iterator over the row vector,
 * and getFieldValue maps field names to the current InvoiceLine. GroupName is resolved through the
 * printer's context, from the item's bill summary group id to that primary item's name. It is
 * empty when the item id is not positive, and unknown names give null.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import com.as.common.InvoiceLine;

final class StockSummaryDataSource2
  implements JRDataSource
{
  private Iterator iterator;
  private InvoiceLine current;
  private StockSummaryPrinter report;

  public final Object getFieldValue(JRField jrField)
  {

    String name = jrField.getName();
    if (name.equals("name"))
      return current.getName();
    if (name.equals("qty"))
      return current.getQuantity();
    if (name.equals("rate"))
      return current.getRate();
    if (name.equals("iType"))
      return current.getItemType();
    if(name.equals("GroupName")){
      if(current.getItemId() > 0){
          return report.context.getPrimaryItem(report.context.getBillSummary(current.getItemId()).getGroupId()).getName();
      }
      return "";
    }
    return null;
  }

  public final boolean next()
  {
    if (iterator.hasNext())
    {
      current = ((InvoiceLine)iterator.next());
      return true;
    }
    return false;
  }

  public StockSummaryDataSource2(StockSummaryPrinter rpt, Vector rows) {
    report = rpt;

    iterator = rows.listIterator();
  }
}
