/*
 * Feeds a vector of BatchRow objects to a Jasper report one row at a time. next() advances an
 * iterator and stores the current row, and getFieldValue maps a report field name to a value from
 * that row. The owner printer's service locator supplies job names, item names and quantity and
 * date formatting. A field name that is not matched returns null.
 */
package com.landetec;

import com.as.common.BatchRow;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class OutsiderReturnDataSource implements JRDataSource {

    private OutsiderReturnPrinter owner;
	
    private Iterator rows;
    
    private BatchRow current;

    public OutsiderReturnDataSource(OutsiderReturnPrinter owner, Vector rows) {
        this.owner = owner;
        // The iterator is taken once, so this source is single-pass and cannot be rewound after
        // next() returns false.
        this.rows = rows.listIterator();
    }

    /**
     * next() must have returned true before any call, or current is null. Most names are trimmed
     * before matching, but item_name, bill_no, in_qty and out_qty must match exactly.
     */
    public final Object getFieldValue(JRField jrField) {

        if (jrField.getName().trim().equals("Job")) {
            // A work order id above zero gives that job's name; zero or less gives "Received:
            // Store".
            return "Received: "
                    + (current.getWorkOrderId() > 0
                            ? owner.services.getJob(current.getWorkOrderId()).getName()
                            : "Store");
        }

        if (jrField.getName().trim().equals("artno")) {
            return current.getArtNo();
        }

        if (jrField.getName().trim().equals("batch")) {
            return current.getBatchNo();
        }
        if (jrField.getName().trim().equals("shortage")) {
            return current.getShortage();
        }
        if (jrField.getName().trim().equals("rolls")) {
            return owner.services.store.getMenuState().scaleText(0, current.getRolls() + "");
        }

        if (jrField.getName().trim().equals("qty")) {
            return current.getQuantity();
        }
        
        if (jrField.getName().trim().equals("date")) {
            return owner.services.store.getMenuState().formatDate(current.getDate());
        }
        
        if (jrField.getName().trim().equals("net_wt")) {
            // Net weight is quantity minus shortage; for example, 100.5 and 2.5 give 98.0.
            return current.getQuantity().subtract(current.getShortage());
        }

        if (jrField.getName().equals("item_name")) {
            // An item id of zero or less yields an empty string instead of a lookup.
            return current.getItemId() > 0 ? owner.services.store.getMenuState().getItemName(current.getItemId(),
                    current.getShadeId(), current.getSizeId()) : "";
        }

        // bill_no and batch both return the batch number.
        if (jrField.getName().equals("bill_no")) {
            return current.getBatchNo();
        }
        if (jrField.getName().equals("in_qty")) {
            // in_qty formats the in-quantity and out_qty the quantity, both with the item id
            // passed to formatQuantity.
            return owner.services.store.getMenuState().formatQuantity(current.getItemId(), current.getInQuantity());
        }
        if (jrField.getName().equals("out_qty")) {
            return owner.services.store.getMenuState().formatQuantity(current.getItemId(), current.getQuantity());
        }

        if (jrField.getName().trim().equals("balance")) {
            return current.getBalance();
        }
        if (jrField.getName().trim().equals("return")) {
            return current.getReturnQuantity();
        }
        if (jrField.getName().trim().equals("challan_no")) {
            return current.getChallanNo();
        }
        return null;
    }

    public final boolean next() {
        if (this.rows.hasNext()) {
            this.current = (BatchRow) this.rows.next();
            return true;
        } else {
            return false;
        }
    }
}
