package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.OrderItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Provides implementation of JR Datasource interface, which is then used by
 * jasper report to produce report
 * <p/>
 * The values returned by this class are looked up by the field names
 * defined in the report design.
 */
public final class OrderItemDataSource implements JRDataSource {

    private ClientDataCache formatter = ClientDataCache.getInstance();

    /**
     * iterator over the items to be displayed in report
     */
    private Iterator rowIterator;

    /**
     * current row cursor
     */
    private OrderItem currentItem;

    /**
     * Loads the rows into iterator </br> used by the reports.
     *
     * @param items
     */
    public OrderItemDataSource(Vector<OrderItem> items) {
        rowIterator = items.listIterator();
    }

    /**
     * values of the variables and parameters to be used in the report design
     * will visible from design with the same name as mentioned in the report.
     *
     * @param jrf report field of the design
     * @return object value of to be used in report design
     */
    public final Object getFieldValue(JRField jrf) {
        switch (jrf.getName().trim()) {
            case "orderItem":
            case "item":
                return currentItem.getItemName();

            // Amount is the rounded quantity times the rounded rate, rounded again, for example 2
            // × 12.50 = 25.00; a null quantity or rate throws.
            case "amt":
                BigDecimal amt = currentItem.getInQty();
                amt = AdcNumberFormatter.getDefault().setAmount(amt);
                BigDecimal amt1 = currentItem.getRate();
                amt1 = AdcNumberFormatter.getDefault().setAmount(amt1);

                BigDecimal total = amt.multiply(amt1);
                total = AdcNumberFormatter.getDefault().setAmount(total);

                return total;
            case "inv_no":
                return currentItem.getInvoiceNo();
            case "in_qty":
                BigDecimal inQty = currentItem.getInQty();
                // Quantity is cut down, not rounded, to three places, for example 1.2349 gives
                // 1.234.
                return inQty.setScale(3, BigDecimal.ROUND_FLOOR);
            case "rate":
                BigDecimal rate = currentItem.getRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);

            case "remarks":
                return currentItem.getRemarks();
            case "date":
                return formatter.getMenuState().formatDate(currentItem.getDate());
            case "type":
                return ValueFormatter.getTypeName(currentItem.getTypeId(), false);
            case "style":
                return ValueFormatter.getStyleName(currentItem.getStyleId(), false);
            case "orderQty":
                return currentItem.getOrderQty();
            case "soldQty":
                return formatter.getMenuState().formatQuantity(currentItem.getItemId(), ValueFormatter.zeroIfNull(currentItem.getInQty()));
            case "OrderTran":
                return currentItem.getOrderTran();
            // Balance is order quantity minus received quantity, nulls counted as zero, for
            // example 100 − 35 = 65.
            case "balQty":
                return formatter.getMenuState().formatQuantity(currentItem.getItemId(), ValueFormatter.zeroIfNull(currentItem.getOrderQty()).subtract(ValueFormatter.zeroIfNull(currentItem.getInQty())));
            case "qty":
                return formatter.getMenuState().formatQuantity(currentItem.getItemId(), currentItem.getOrderQty());
            case "balOrderQty":
                return formatter.getMenuState().formatQuantity(currentItem.getItemId(), currentItem.getBalanceOrderQty());
            case "woRemarks":
                return currentItem.getWorkOrderRemarks();
            case "workOrder":
                return currentItem.getWorkOrder();
            case "inItem":
                return currentItem.getInItem();

        }
        return null;
    }

    /**
     * retrieve a row of data if one is available
     *
     * @return true if a row was available
     */
    public final boolean next() {
        if (rowIterator.hasNext()) {
            currentItem = (OrderItem) rowIterator.next();
            return true;
        }
        return false;
    }

}
