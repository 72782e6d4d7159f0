/*
 * Adapts a Vector of stock items into a JasperReports row source. The engine calls next to move a
 * cursor and getFieldValue to read each column from the item under that cursor.
 */
package com.as.report;

import com.as.common.messages.ReportItemRecord;
import com.as.common.messages.StockItem;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds JasperReports one StockItem per row from the given Vector, in Vector order. Field
 * names must match the report's field names exactly, including case. Unknown names give null.
 */
public final class ItemDataSource implements JRDataSource {

    /**
     * Created once in the constructor and never reset, so the source can be walked only once;
     * filling a second report needs a new instance.
     */
    private Iterator rowIterator;
    /**
     * Null until the first next call returns true. A known field name read before that throws
     * NullPointerException.
     */
    private StockItem currentRecord;

    public final Object getFieldValue(JRField jrf) {
        
        switch (jrf.getName()) {
            case "ItemId":
                return currentRecord.getItemId();
            case "Description":
                return currentRecord.getDescription();
            case "GroupName":
                return currentRecord.getGroupName();
            case "name":
                return currentRecord.getName();
            case "unit":
                return currentRecord.getUnit();
            case "opqty":
                return currentRecord.getOpeningQty();
            case "c_qty":
                return currentRecord.getQuantity();
            case "rate":
                return currentRecord.getRate();
            case "amount":
                return currentRecord.getAmount();
            case "conInputType":
                return currentRecord.getConInputType();
            case "tRate":
                return currentRecord.getTRate();
            default:
                return null;
        }
    }

    public final boolean next() {

        if (rowIterator.hasNext()) {
            // An element that is not a StockItem throws ClassCastException here.
            currentRecord = (StockItem) rowIterator.next();
            return true;
        }        
        return false;
    }

    public ItemDataSource(Vector datas) {
        // The Vector is read live through its iterator, so changing it while a report fills may
        // throw ConcurrentModificationException.
        this.rowIterator = datas.listIterator();
    }    
}
