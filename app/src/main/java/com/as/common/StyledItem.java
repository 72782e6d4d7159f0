/*
 * Holds one item row with up to four style columns, each a header text paired with a BigDecimal
 * quantity, along with group, type, name and unit. Only itemType has a setter, so every other
 * field keeps the value it was deserialized with, or null.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** One item with quantities for up to four styles. */
public class StyledItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String groupName;
    private String itemType;
    private String name;
    /**
     * Style slot 1 of the four: style1Hed is the column's header text and style1Qty its quantity.
     * Slots 2 to 4 follow the same pairing, and an empty slot reads null in both fields.
     */
    private String style1Hed;
    private BigDecimal style1Qty;
    private String style2Hed;
    private BigDecimal style2Qty;
    private String style3Hed;
    private BigDecimal style3Qty;
    private String style4Hed;
    private BigDecimal style4Qty;
    private String unit;

    public String getGroupName() {
        return groupName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public String getStyle1Hed() {
        return style1Hed;
    }

    public BigDecimal getStyle1Qty() {
        return style1Qty;
    }

    public String getStyle2Hed() {
        return style2Hed;
    }

    public BigDecimal getStyle2Qty() {
        return style2Qty;
    }

    public String getStyle3Hed() {
        return style3Hed;
    }

    public BigDecimal getStyle3Qty() {
        return style3Qty;
    }

    public String getStyle4Hed() {
        return style4Hed;
    }

    public BigDecimal getStyle4Qty() {
        return style4Qty;
    }

    public String getUnit() {
        return unit;
    }
}
