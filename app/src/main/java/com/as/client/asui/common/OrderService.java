package com.as.client.asui.common;

import com.as.common.SaleOrder;

import java.util.Hashtable;

/** Sale orders of the production stock: the blocked-party check and the orders held with their changed rates. */
public final class OrderService {

    private static final OrderService instance = new OrderService();
    private final Hashtable<Long, SaleOrder> orders = new Hashtable<Long, SaleOrder>();

    public static OrderService getInstance() {
        return instance;
    }

    /** A ledger whose status is "B" (blocked) takes no orders. */
    public static boolean isBlocked(Object status) {
        return status != null && "B".equalsIgnoreCase(status.toString().trim());
    }

    /** Holds the order under this id (its rate as changed). */
    public void update(SaleOrder order, long id) {
        orders.put(id, order);
    }

    public SaleOrder getOrder(long id) {
        return orders.get(id);
    }
}
