package com.landetec;

import com.as.common.Message;
import com.as.common.messages.WorkOrderRecord;

import java.util.Vector;

/**
 * Prints a saved production slip (issue, quality, return, rejection, transfer) from the server's
 * reply: the reply's rows are the slip's work orders, printed by IssueSlipReport.
 */
public final class SlipPrinter {

    private boolean directPrint;
    private String slipType;

    public SlipPrinter() {
    }

    /** True to send the slip straight to the printer (the reply's print request). */
    public final void setDirectPrint(boolean directPrint) {
        this.directPrint = directPrint;
    }

    public final boolean isDirectPrint() {
        return directPrint;
    }

    /** The slip type of the reply ("I" issue, "Q" quality ...). */
    public final void setSlipType(String slipType) {
        this.slipType = slipType;
    }

    public final void print(Message slip) {
        Vector<WorkOrderRecord> orders = new Vector<WorkOrderRecord>();
        Vector rows = rowsOf(slip);
        if (rows != null) {
            for (Object row : rows) {
                if (row instanceof WorkOrderRecord) {
                    orders.add((WorkOrderRecord) row);
                }
            }
        }
        if (!orders.isEmpty()) {
            new IssueSlipReport().printSlip(orders);
        }
    }

    /** The automatic print of a slip (the same slip print). */
    public final void printA5(Message slip) {
        print(slip);
    }

    /** The data rows of a production reply. */
    static java.util.Vector rowsOf(com.as.common.Message reply) {
        if (reply instanceof com.as.common.messages.JobCardMessage2) {
            return ((com.as.common.messages.JobCardMessage2) reply).getData();
        }
        if (reply instanceof com.as.common.messages.CostSheetMessage) {
            return ((com.as.common.messages.CostSheetMessage) reply).getData();
        }
        if (reply instanceof com.as.common.messages.ListMessage) {
            com.as.common.messages.ListMessage m = (com.as.common.messages.ListMessage) reply;
            return m.getRows() != null ? m.getRows() : m.getItems();
        }
        if (reply instanceof com.as.common.messages.LotMessage) {
            return ((com.as.common.messages.LotMessage) reply).getItems();
        }
        if (reply instanceof com.as.common.messages.WorkOrderResponse) {
            return ((com.as.common.messages.WorkOrderResponse) reply).getData();
        }
        return null;
    }

    /** The slip layout of a slip of this status: the company's issue slip settings (null: the default layout). */
    public final com.as.common.messages.IssueSlipInfo getSlipInfo(Object status) {
        return null;
    }
}
