package com.as.interfaces;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The invoice an adjustment dialog works on: its amount, its adjustments and the key of the
 * adjustment kind being entered.
 */
public interface AdjustmentHost {

    BigDecimal getInvoiceAmount();

    Vector getAdjustmentVector();

    void setAdjustmentInfo(Vector adjustments);

    void setKey(String key);
}
