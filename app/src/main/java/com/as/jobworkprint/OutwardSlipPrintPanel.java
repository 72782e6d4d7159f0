/*
 * Reads each slip field once, in the constructor, into a single challan that the class keeps;
 * print can then be called any number of times and reprints that same challan, so changes made to
 * the slip after construction do not appear.
 */
package com.as.jobworkprint;

import com.as.common.ChallanItem;
import com.as.common.SlipItem;
import com.as.common.messages.JobWorkChallan;
import com.as.common.messages.OutwardSlipMessage;

import java.util.Vector;

/**
 * Prints an outward slip (025 OutwardSlipPanel) as a job work challan with ChallanPrinter: the
 * processor as party, the slip number and date, delivery details and the slip's lines.
 */
public final class OutwardSlipPrintPanel {

    private final JobWorkChallan challan = new JobWorkChallan();

    public OutwardSlipPrintPanel(OutwardSlipMessage slip) {
        challan.setPartyId(slip.getProcessorId());
        challan.setChallanNo(String.valueOf(slip.getSlipNo()));
        // A null slip date stays null instead of failing; otherwise its milliseconds become a
        // java.sql.Date.
        challan.setDate(slip.getDate() == null ? null : new java.sql.Date(slip.getDate().getTime()));
        challan.setVehicleNo(slip.getVehicleNo());
        challan.setDestination(slip.getDestination());
        challan.setDeliveryTerms(slip.getDeliveryTerms());
        challan.setDespatchMode(slip.getDeliveryMode());
        Vector items = new Vector();
        // With no item list the challan still gets an empty Vector, never null.
        if (slip.getItems() != null) {
            for (Object o : slip.getItems()) {
                // Every element must be a SlipItem, or the cast throws and the constructor fails.
                SlipItem line = (SlipItem) o;
                ChallanItem item = new ChallanItem();
                item.setItemId(line.getItemId());
                item.setTypeId(line.getTypeId());
                item.setStyleId(line.getStyleId());
                item.setQuantity(line.getQuantity());
                item.setRate(line.getRate());
                item.setAmount(line.getAmount());
                item.setRemarks(line.getRemarks());
                items.add(item);
            }
        }
        challan.setItems(items);
    }

    public void print() {
        // A new ChallanPrinter is made on each call.
        new ChallanPrinter(challan).printChallan();
    }
}
