/*
 * Supplies ReportItemRecord rows to a JasperReports fill with name, group, type, style, quantity,
 * unit and value fields. next moves through the Vector in order and getFieldValue answers for the
 * current record; unknown field names give null.
 */
package com.as.report;

import com.as.common.messages.ReportItemRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Item Report Source - gives quantity, unit and value information for each item.
 */
public final class ItemReportSource implements JRDataSource{
    private Iterator rows;
    private ReportItemRecord current;
    public ItemReportSource(Vector rows) {
        this.rows = rows.listIterator();
    }
    @Override
    public final Object getFieldValue(JRField jrf) {
        if(jrf.getName().equals("name")){
            return current.getName();
        }else if(jrf.getName().equals("GroupName")){
            return current.getGroupName();
        }else if(jrf.getName().equals("i_type")){
            // The type is normalized on the record itself before it is read: surrounding spaces
            // are trimmed, and a null or blank type becomes General, so "  Gold " gives Gold and "
            // " gives General. The record held in the caller's Vector is the one changed.
            if(current.getItemType()!=null && !current.getItemType().trim().equals("")){
                current.setItemType(current.getItemType().trim());
            }else{
                current.setItemType("General");
            }
            return current.getItemType();
        }else if(jrf.getName().equals("style")){
            // Style follows the same rule as type.
            if(current.getStyle()!=null && !current.getStyle().trim().equals("")){
                current.setStyle(current.getStyle().trim());
            }else{
                current.setStyle("General");
            }
            return current.getStyle();
        }else if(jrf.getName().equals("qty")){
            return current.getQty();
        }else if(jrf.getName().equals("unit")){
            return current.getUnit();
        }else if(jrf.getName().equals("value")){
            return current.getValue();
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
