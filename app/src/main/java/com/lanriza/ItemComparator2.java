/*
 * Orders InvoiceLine objects by item name. Each name is looked up through the owning
 * VoucherDataSource's ledgerService from the item, variant and batch ids.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class ItemComparator2 implements Comparator
{
    private VoucherDataSource owner;

    ItemComparator2(VoucherDataSource vds) {
        owner = vds;
    }

    @Override
    public  int compare(Object o1, Object o2)
    {
        InvoiceLine firstLine=(InvoiceLine)o1;
        InvoiceLine secondLine=(InvoiceLine)o2;


        // Both names are looked up again on every comparison, so sorting n lines costs two lookups
        // per comparison made.
        return owner.ledgerService.getItemName(firstLine.getItemId(),firstLine.getVariantId(),firstLine.getBatchId()).compareTo(
              owner.ledgerService.getItemName(secondLine.getItemId(),secondLine.getVariantId(),secondLine.getBatchId()));
    }
}
