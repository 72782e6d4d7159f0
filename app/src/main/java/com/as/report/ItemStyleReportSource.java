/*
 * Supplies ReportItemRecord rows to a report laid out with four style columns, though each record
 * carries only one style. The record's style and quantity fill the first column; the other three
 * get null headers and zero quantities. next moves through the Vector in order and getFieldValue
 * answers for the current record; unknown field names give null.
 */
package com.as.report;

import com.as.common.messages.ReportItemRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Item Report Source with style columns. so NO value information.
 */
public final class ItemStyleReportSource implements JRDataSource{
    private Iterator rows;
    private ReportItemRecord current;
    public ItemStyleReportSource(Vector rows) {
        this.rows = rows.listIterator();
    }
    @Override
    public final Object getFieldValue(JRField jrf) {
        if(jrf.getName().equals("name")){
            return current.getName();
        }else if(jrf.getName().equals("i_type")){
            // Type is trimmed and written back to the record, and a null or blank type becomes
            // General.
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
            // Style uses the same rule, so a record with no style heads the first column with
            // General.
            if(current.getStyle()!=null && !current.getStyle().trim().equals("")){
                current.setStyle(current.getStyle().trim());
            }else{
                current.setStyle("General");
            }
            return current.getStyle();
        }else if(jrf.getName().equals("style2Hed")){
            return null;
        }else if(jrf.getName().equals("style3Hed")){
            return null;
        }else if(jrf.getName().equals("style4Hed")){
            return null;
        }else if(jrf.getName().equals("style1Qty")){
            // The record's whole quantity goes to the first column, so the four quantity columns
            // together add up to that quantity.
            return current.getQty();
        }else if(jrf.getName().equals("style2Qty")){
            return new BigDecimal(0);
        }else if(jrf.getName().equals("style3Qty")){
            return new BigDecimal(0);
        }else if(jrf.getName().equals("style4Qty")){
            return new BigDecimal(0);
        }
        return null;
    }
    @Override
    public final boolean next() {
        if (rows.hasNext()) {
            current = (ReportItemRecord) rows.next();
            return (true);
        }
        return (false);
    }
}
