/*
 * Feeds a Jasper report one LabTestItem per row from a Vector. The report calls next to move the
 * iterator forward, then getFieldValue for each field of the current row. The field name selects
 * the result, name, unit, range or value. Units and ranges come from the test master in
 * PatientCache, and item names are formatted by the owning LabTestPrinter's formatter.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.LabTestItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LabTestDataSource implements JRDataSource {

    private Iterator rows=null;
    private LabTestItem currentTest;
    private LabTestPrinter printer;

    /**
     * Keeps the printer so it can reach the printer's package-visible formatter. The iterator is
     * fail-fast, so the vector must not change while the report fills.
     */
    public LabTestDataSource(LabTestPrinter brief, Vector ct) {
       this.printer = brief;
       rows = ct.listIterator();
    }

    public final Object getFieldValue(JRField jrf) {

      // Field names are trimmed before matching, and an unknown name returns null. currentTest is
      // set only by next, so a field read before the first successful next fails.
      switch(jrf.getName().trim()){
          case "test_result":
              return currentTest.getResult();
          case "test_name":
              return currentTest.getTestName();
          case "item_name":
              // When the show-date flag is set, the item name is prefixed with the result date in
              // braces, as "{date} name".
              if(PatientCache.getInstance().isShowDate())
                 return "{"+printer.formatter.formatDate(currentTest.getResultDate())+"} "+printer.formatter.getItemName(currentTest.getItemId(),0L,0L); //item_name
              else
                return printer.formatter.getItemName(currentTest.getItemId(),0L,0L); //item_name
          case "unit":
              LabTestItem unit_test = PatientCache.getInstance().findTest(currentTest.getTestName(),currentTest.getItemId());

              if(unit_test!=null)
                  return unit_test.getUnit();
              // no master entry: continues with the range lookup
          case "range":
              LabTestItem range_test =PatientCache.getInstance().findTest(currentTest.getTestName(),currentTest.getItemId());

              // With a master entry the text is the minimum followed by " - maximum": min "4" and
              // max "11" give "4 - 11", and a missing min gives " - 11". With no master entry the
              // result itself is returned.
              return ((range_test!=null) ? ((range_test.getMinRange() !=null?range_test.getMinRange():"")+(range_test.getMaxRange() !=null?(" - "+range_test.getMaxRange()):"")): currentTest.getResult());
          case "test_range":
              return currentTest.getResult();
          case "test_val":
              return currentTest.getValue();
         /**
          * number value is used as the to display test Value in formatted value
          * @return currentTest.getRows()
          */
          case "test_val_num":
              // For Widal prints this is the order value from 1 to 4 that LabTestPrinter sets from
              // the test name.
              return currentTest.getRows();
        default:
            return null;
       
       }
    }

    public final boolean next() {
       if ( rows.hasNext() ){
          currentTest = (LabTestItem)rows.next();
          return true;
       } else {
          return false;
       }
    }
}
