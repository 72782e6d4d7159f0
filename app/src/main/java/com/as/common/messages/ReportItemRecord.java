/*
 * A serializable row for item and stock listings, holding identity, names, grouping, units, stock
 * levels, rates and amounts. Every field has a getter, but only itemType and style also have
 * setters, so this class's own methods cannot change the other values once the row exists.
 * Quantities, levels and money are BigDecimal to keep exact decimal values.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item row of the item and stock lists. */
public class ReportItemRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal fields default to null rather than zero, so a sum over rows must check each one
     * first; for example, calling amount.add(rate) throws NullPointerException when rate was never
     * filled.
     */
    private BigDecimal amount;
    private BigDecimal closingBalanceQty;
    private String conInputType;
    private String description;
    private String groupName;
    /**
     * A primitive long, so a row whose id was never filled reads as 0 rather than null.
     */
    private long itemId;
    private String itemName;
    private String itemType;
    private BigDecimal maxLevel;
    private BigDecimal minLevel;
    private String name;
    private BigDecimal openingQty;
    /**
     * qty and quantity are separate fields with separate getters, and neither falls back on the
     * other, so a reader must use the one its sender filled.
     */
    private BigDecimal qty;
    private BigDecimal quantity;
    private BigDecimal rate;
    private BigDecimal reorderLevel;
    private String style;
    private BigDecimal tRate;
    private String unit;
    private String unitSymbol;
    private BigDecimal value;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getClosingBalanceQty() {
        return closingBalanceQty;
    }

    public String getConInputType() {
        return conInputType;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public BigDecimal getMaxLevel() {
        return maxLevel;
    }

    public BigDecimal getMinLevel() {
        return minLevel;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getOpeningQty() {
        return openingQty;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public BigDecimal getTRate() {
        return tRate;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public BigDecimal getValue() {
        return value;
    }
}
