/*
 * Supplies JasperReports rows from a Vector of AttributeItem records for
 * AttributeWiseReportPrinter. It turns ids into names through the parent's context or the client
 * cache, and numbers into formatted BigDecimals. next() moves the iterator, and getFieldValue
 * reads the current item, which is null until next() first returns true.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.AttributeItem;
import com.as.common.messages.Shelf;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AttributeWiseDataSource implements JRDataSource {

    private Iterator iterator;
    private AttributeItem currentItem;
    private AttributeWiseReportPrinter parent;

    public final Object getFieldValue(JRField jRField) {
        String fieldName = jRField.getName();
        switch (fieldName) {
            case "item_name":
                long itemId = currentItem.getItemId();
                // An item id of zero or less yields an empty name instead of a lookup.
                if (itemId > 0) {
                    String itemName = parent.context.getItem(currentItem.getItemId()).getName();
                    return itemName;
                } else {
                    return "";
                }
            case "type":
                return ValueFormatter.getTypeName(currentItem.getType(), false);
            case "style":
                return ValueFormatter.getStyleName(currentItem.getStyle(), false);
            case "length":
                BigDecimal length = currentItem.getLength();
                return AdcNumberFormatter.getDefault().setAmount(length);
            case "breadth":
                BigDecimal breadth = currentItem.getBreadth();
                return AdcNumberFormatter.getDefault().setAmount(breadth);
            case "pcs":
                ValueFormatter formatter = parent.context.session.getFormatter();
                StringBuilder pcs = new StringBuilder();
                BigDecimal inQty = currentItem.getQuantity();
                // Estimates the pieces still on hand as pieces × balance ÷ quantity, rounded
                // half-up to whole pieces. It gives 0 when the quantity's long value is zero,
                // which also covers quantities below one and avoids a division by zero. For
                // example, 10 pieces, balance 3 and quantity 4 give 30 / 4 = 7.5, which rounds to
                // 8.
                pcs.append(AdcNumberFormatter.getDefault().setAmount(inQty).longValue() == 0 ? 0 : AdcNumberFormatter.getDefault().setAmount(currentItem.getPieces()).multiply(AdcNumberFormatter.getDefault().setAmount(currentItem.getBalance()))
                        .divide(AdcNumberFormatter.getDefault().setAmount(currentItem.getQuantity()), 0, RoundingMode.HALF_UP));
                // The number is turned into text and passed back through the session formatter,
                // and its plain-string form is returned.
                String pcsValue = formatter.formatAmountText(pcs.toString()).toPlainString();
                return pcsValue;
            case "qty":
                return AdcNumberFormatter.getDefault().setAmount(currentItem.getQuantity());
            case "shelf":
                long warehouseId = currentItem.getShelfId();
                // A shelf id of zero or less reports the item as in "Store"; otherwise the shelf
                // name comes from the client cache's shelf map.
                if (warehouseId > 0) {
                    return ClientDataCache.getInstance().getShelvesById().get(currentItem.getShelfId()).getName();
                }
                return "Store";
            case "balance":
                return AdcNumberFormatter.getDefault().setAmount(currentItem.getBalance());
            case "sold":
                // Sold is quantity minus remaining balance, e.g. 4 − 3 = 1.
                return AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(currentItem.getQuantity()).subtract(AdcNumberFormatter.getDefault().setAmount(currentItem.getBalance())));
        }
        return null;
    }

    public final boolean next() {
        if (iterator.hasNext()) {
            currentItem = (AttributeItem) iterator.next();
            return true;
        } else {
            return false;
        }
    }

    public AttributeWiseDataSource(AttributeWiseReportPrinter aThis, Vector attributeWiseItems) {
        parent = aThis;
        currentItem = null;
        iterator = attributeWiseItems.listIterator();
    }
}
