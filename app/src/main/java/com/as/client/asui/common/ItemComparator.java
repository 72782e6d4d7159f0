/*
 * Orders two SaleItem objects by their amounts, delegating the comparison to the calculator held
 * by the given InvoicePrintParamsBuilder; an argument of another type fails the cast.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

final class ItemComparator implements Comparator {

    private InvoicePrintParamsBuilder helper;

    ItemComparator(InvoicePrintParamsBuilder helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return this.helper.calculator.compare(((SaleItem) o1).getAmount(), ((SaleItem) o2).getAmount());
    }
}
