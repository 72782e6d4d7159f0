/*
 * Supplies StyledItem rows to a report with up to four style columns, each with its own header and
 * quantity taken from the record. next moves through the Vector in order and getFieldValue answers
 * for the current record; unknown field names give null.
 */
package com.as.report;

import com.as.common.StyledItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class StyledItemReportSource implements JRDataSource{
    private Iterator rows;
    private StyledItem current;
    public StyledItemReportSource(Vector rows) {
        this.rows = rows.listIterator();
    }
    @Override
    public final Object getFieldValue(JRField jrf) {
        if(jrf.getName().equals("name")){
            return current.getName();
        }else if(jrf.getName().equals("i_type")){
            // Type is trimmed and written back to the record, and a null or blank type becomes
            // General, so "  Gold " gives Gold.
            if(current.getItemType()!=null && !current.getItemType().trim().equals("")){
                current.setItemType(current.getItemType().trim());
            }else{
                current.setItemType("General");
            }
            return current.getItemType();
        }else if(jrf.getName().equals("GroupName")){
            return current.getGroupName();
        }else if(jrf.getName().equals("unit")){
            return current.getUnit();
        }else if(jrf.getName().equals("style1Hed")){
            // Headers pass through unchanged, so a missing header reaches the report as null.
            return current.getStyle1Hed();
        }else if(jrf.getName().equals("style2Hed")){
            return current.getStyle2Hed();
        }else if(jrf.getName().equals("style3Hed")){
            return current.getStyle3Hed();
        }else if(jrf.getName().equals("style4Hed")){
            return current.getStyle4Hed();
        }else if(jrf.getName().equals("style1Qty")){
            // A null quantity is reported as zero, so a record whose third and fourth quantities
            // are null gives 0 in those columns while their headers stay null.
            if(current.getStyle1Qty()==null) return new BigDecimal(0);
            return current.getStyle1Qty();
        }else if(jrf.getName().equals("style2Qty")){
            if(current.getStyle2Qty()==null) return new BigDecimal(0);
            return current.getStyle2Qty();
        }else if(jrf.getName().equals("style3Qty")){
            if(current.getStyle3Qty()==null) return new BigDecimal(0);
            return current.getStyle3Qty();
        }else if(jrf.getName().equals("style4Qty")){
            if(current.getStyle4Qty()==null) return new BigDecimal(0);
            return current.getStyle4Qty();
        }
        return null;
    }
    @Override
    public final boolean next() {
        if (rows.hasNext()) {
            current = (StyledItem) rows.next();
            return (true);
        }
        return (false);
    }
}
