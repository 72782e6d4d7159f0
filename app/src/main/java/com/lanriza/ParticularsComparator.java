/*
 * Orders BillAdjustment rows by prefix string alone, so rows with equal prefixes compare equal and
 * keep their relative order under a stable sort.
 */
package com.lanriza;

import com.as.common.BillAdjustment;

import java.util.Comparator;

final class ParticularsComparator implements Comparator
{
   public int compare(Object t,Object t1)
    {
        return ((BillAdjustment)t).getPrefix().compareTo(((BillAdjustment)t1).
                                                     getPrefix());
    }
}
