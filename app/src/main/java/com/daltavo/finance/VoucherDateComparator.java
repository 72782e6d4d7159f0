package com.daltavo.finance;

import com.as.common.VoucherTracker;
import java.util.Comparator;

/**
 * Sorts the sale invoice list's selected vouchers by invoice date in ascending order (the book
 * change list is built in date order); a null date throws.
 */
final class VoucherDateComparator implements Comparator {

    VoucherDateComparator(SaleInvoiceTable table) {
    }

    @Override
    public final int compare(Object object1, Object object2) {
        VoucherTracker voucher1 = (VoucherTracker) object1;
        VoucherTracker voucher2 = (VoucherTracker) object2;
        return voucher1.getInvoiceDate().compareTo(voucher2.getInvoiceDate());
    }
}
