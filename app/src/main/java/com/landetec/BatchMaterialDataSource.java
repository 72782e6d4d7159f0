/*
 * Feeds IssueLine rows into a JasperReports fill as a JRDataSource. next() moves through the
 * Vector given to the constructor and keeps the current line, and getFieldValue() maps each report
 * field name to a value from that line. The job_rate, amount, type_id and style_id fields are
 * looked up through the IssueSlipReport passed in, so that report must stay usable for the whole
 * fill.
 */
package com.landetec;

import com.as.common.IssueLine;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class BatchMaterialDataSource implements JRDataSource {
	/**
	 * Iterator over the constructor's Vector; it is used up once, so filling the report again
	 * needs a new instance.
	 */
	private Iterator rows;

    /**
     * Current line; it is null until next() first returns true, so getFieldValue depends on next()
     * having been called.
     */
    private IssueLine row;
    private IssueSlipReport report;


    /**
     * Compares the field name with each known name in turn; a name that matches none of them gives
     * null, so a template field with an unknown name prints empty.
     */
    public final Object getFieldValue(JRField fld)
    {
        if ((fld.getName()).equals("i_name"))
            return this.row.getItemName();
        else if ((fld.getName()).equals("itm_id"))
            return this.row.getItemId();
        else if ((fld.getName()).equals("qty")){
            return this.row.getQty();
        }else if ((fld.getName()).equals("remarks")){
            return this.row.getRemarks();
        }else if ((fld.getName()).equals("job_rate")){
            return this.report.getRateText(row);
        }else if ((fld.getName()).equals("amount")){
            return this.report.getRateQuantityValue(row);
        }else if ((fld.getName()).equals("symbol")){
            return this.row.getSymbol();
        }else if ((fld.getName()).equals("p_qty")){
            return this.row.getPQty();
        }else if ((fld.getName()).equals("dType")){
        	// Trimmed before it is returned, so getDType() must not be null for any row that the
        	// template reads as dType.
        	return this.row.getDType().trim();
        }else if ((fld.getName()).equals("lot_no")){
        	return this.row.getLotNo();
        }else if ((fld.getName()).equals("art_no")){
        	return this.row.getArtNo();
        }
        else if ((fld.getName()).equals("type_id")){
        	// Type and style ids are turned into names by the menu state reached through the
        	// report's services.
        	return this.report.services.store.getMenuState().getTypeName(row.getTypeId(),true);
        }else if ((fld.getName()).equals("style_id")){
        	return this.report.services.store.getMenuState().getStyleName(row.getStyleId(),true);
        }
        else return null;
    }

    public final boolean next()
    {
        if (this.rows.hasNext()) {
            this.row = ((IssueLine)this.rows.next());
            return true;
        }
        return false;
    }

    public BatchMaterialDataSource(IssueSlipReport report, Vector rows) {
        this.report = report;
        this.rows = rows.listIterator();
    }

    
}
