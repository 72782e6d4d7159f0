/*
 * Pairs the report's exempt and taxable rows into one report line each. next() reads both vectors
 * at the same index, starting from the last and walking down to index 0, so lines come out in
 * reverse order of insertion. Fields without the _1 suffix come from the exempt row and _1 fields
 * from the taxable row. Amounts are rounded and returned as Double.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.TaxEntry;

import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class GstTaxDataSource
  implements JRDataSource
{
  private int index;
  private TaxEntry firstRow;
  private TaxEntry secondRow;
  private GstTaxReport owner;

  public final Object getFieldValue(JRField jRField)
  {
    if (jRField.getName().equals("Invoice"))
      return firstRow.getInvoice();
    if (jRField.getName().equals("Amount"))
      return new Double(ValueFormatter.roundAmount(firstRow.getAmount()).doubleValue());
    if (jRField.getName().equals("Adjustment"))
      return new Double(ValueFormatter.roundAmount(firstRow.getAdjustment()).doubleValue());
    if (jRField.getName().equals("Tax"))
      return new Double(ValueFormatter.roundAmount(firstRow.getTax()).doubleValue());
    if (jRField.getName().equals("Invoice_1"))
      return secondRow.getInvoice();
    if (jRField.getName().equals("Amount_1"))
      return new Double(ValueFormatter.roundAmount(secondRow.getAmount()).doubleValue());
    if (jRField.getName().equals("Adjustment_1"))
      return new Double(ValueFormatter.roundAmount(secondRow.getAdjustment()).doubleValue());
    if (jRField.getName().equals("Tax_1")) {
      return new Double(ValueFormatter.roundAmount(secondRow.getTax()).doubleValue());
    }
    if(jRField.getName().equals("type")){
        return firstRow.getType();
    }
    return null;
  }

  public final boolean next()
  {
    if (index >= 0)
    {
      // Both vectors are read at the same index, which relies on GstTaxReport padding them to
      // equal length; the vector passed to the constructor only sets the starting index.
      firstRow = ((TaxEntry)owner.exemptRows.elementAt(index));
      secondRow = ((TaxEntry)owner.taxableRows.elementAt(index));
      index -= 1;
      return true;
    }
    return false;
  }

  public GstTaxDataSource(GstTaxReport taxReport, Vector rows)
  {
      // An empty vector gives -1, so the first next() returns false and no line is produced.
      index = rows.size()-1;
      owner = taxReport;
  }
}
