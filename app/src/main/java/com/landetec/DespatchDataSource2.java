/*
 * JRDataSource over BatchRow rows for the despatch detail report. next() steps an iterator over
 * the constructor's Vector, and getFieldValue() turns the current row into field values, using the
 * owning DespatchReport's service locator for job names and date formatting.
 */
package com.landetec;

import com.as.common.BatchRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DespatchDataSource2 implements JRDataSource {
    private Iterator rows;
    private DespatchReport report;

    public DespatchDataSource2(DespatchReport report,Vector rows) {
        this.report=report;
        this.rows=rows.listIterator();
    }

    /**
     * Current row, set only by next() and read by every getFieldValue call.
     */
    private BatchRow row;

    public final Object getFieldValue(JRField fld)
    {
        // Field names are trimmed before they are compared, so padded names in the template still
        // match. A job id above 0 prints that job's name after "Issue: ", and 0 or less prints
        // "Issue: Store".
        if ((fld.getName()).trim().equals("Job"))
            return "Issue: "+(this.row.getJobId()>0? report.app.getJob(row.getJobId()).getJobName():"Store");
        else if ((fld.getName()).trim().equals("artno"))
            return this.row.getStyle();
        else if ((fld.getName()).trim().equals("batch"))
            return this.row.getType();
        else if ((fld.getName()).trim().equals("rolls"))
            return this.row.getRolls();
        else if ((fld.getName()).trim().equals("qty"))
            return this.row.getQty();
        else if ((fld.getName()).trim().equals("date"))
            return report.app.store.getMenuState().formatDate(row.getDate());
        else
            return null;
    }

    public final boolean next()
    {
        if (this.rows.hasNext())
        {
            this.row=(BatchRow)this.rows.next();
            return true;
        }
        return false;
    }
}
