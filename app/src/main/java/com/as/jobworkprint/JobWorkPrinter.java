package com.as.jobworkprint;

import com.as.common.OrderItem;
import com.as.common.OrderLine;
import com.as.common.SaleOrder;
import com.as.common.messages.PurchaseOrderMessage;

import java.util.Vector;

/**
 * Prints a job work order (025's sale and purchase order panels) with the order report of
 * SaleOrderPrinter: the order's party (customer, else supplier), number, date, agent, remarks,
 * delivery details and its lines (item, quantity, rate, remarks).
 */
public final class JobWorkPrinter {

    private final SaleOrderPrinter printer;

    public JobWorkPrinter(PurchaseOrderMessage message) {
        SaleOrder order = new SaleOrder();
        order.setPartyId(message.getPartyId() > 0 ? message.getPartyId() : message.getSupplierId());
        order.setOrderNo(message.getOrderNo() != null ? message.getOrderNo() : message.getVoucherNo());
        order.setOrderDate(message.getOrderDate());
        // a job work (sale) order, types F and S (SalesOrderPanel), prints as a Delivery Order (SOM); the outsource order (O) as a Purchase Order
        order.setOrderType("F".equals(message.getOrderType()) || "S".equals(message.getOrderType()) ? "SOM" : "POM");
        order.setAgentId(message.getAgentId());
        order.setRemarks(message.getRemarks());
        order.setCreditDays(message.getCreditPeriod());
        order.setDeliveryInfo(message.getDeliveryInfo());
        // the order form's Delivery Station (SalesOrderPanel) is where the order goes: the print's destination
        if (order.getDeliveryInfo() != null && order.getDeliveryInfo().getDestination() == null) {
            order.getDeliveryInfo().setDestination(order.getDeliveryInfo().getDeliveryStation());
        }
        Vector lines = new Vector();
        if (message.getItems() != null) {
            for (Object o : message.getItems()) {
                OrderItem item = (OrderItem) o;
                OrderLine line = new OrderLine();
                line.setItemId(item.getItemId());
                line.setQuantity(item.getQuantity());
                line.setRate(item.getRate());
                line.setRemarks(item.getRemarks());
                lines.add(line);
            }
        }
        order.setLines(lines);
        printer = new SaleOrderPrinter(order);
    }

    public void setPreview(boolean preview) {
        printer.setPreview(preview);
    }

    public void print() {
        printer.print();
    }
}
