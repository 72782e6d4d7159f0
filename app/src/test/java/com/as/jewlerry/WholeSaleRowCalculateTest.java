package com.as.jewlerry;

import static org.junit.Assert.assertEquals;

import com.as.common.SaleItem;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * A wholesale row recalculated by ItemStore after an edit: its gross weight stays as entered, and the balance is
 * gross weight − (0.2 × price + labour charge).
 */
public class WholeSaleRowCalculateTest {

    @Test
    public void grossWeightIsKeptAndGivesTheBalance() {
        SaleItem item = new SaleItem();
        item.setGrossWeight(new BigDecimal("100"));
        item.setRate(new BigDecimal("60"));
        item.setPrice(new BigDecimal("50"));
        item.setLabourCharge(new BigDecimal("5"));
        item.setPurity(new BigDecimal("90"));
        item.setMiscCharge(BigDecimal.ZERO);
        item.setAllowance(BigDecimal.ZERO);

        ItemStore.getInstance().calculate(item);

        assertEquals("100", item.getGrossWeight().stripTrailingZeros().toPlainString());
        assertEquals("85", item.getBalance().stripTrailingZeros().toPlainString());
    }
}
