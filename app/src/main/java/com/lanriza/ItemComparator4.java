package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

/**
 * Orders invoice lines by formatted code, always ascending whatever the constructor argument.
 */
final class ItemComparator4 implements Comparator {

  private boolean ascending;
  private SalePrintReport context;

  /**
   * Creates an ItemComparator which orders items according to the code
   *
   * @param ascending not used; items are always sorted in ascending order of code
   */
  public ItemComparator4(SalePrintReport context, boolean ascending) {
    this.context = context;
    this.ascending = true;
  }

  // Note: this comparator imposes orderings that are inconsistent with equals.
  @Override
  public final int compare(Object item1, Object item2) {
    // Pairs with a non-InvoiceLine, or whose code formatting throws, compare equal, so they keep
    // their relative order in a stable sort.
    int result = 0;

    if (item1 instanceof InvoiceLine && item2 instanceof InvoiceLine) {

      try {
        String code_1 = context.amountCalculator.formatCode(
                (((InvoiceLine) item1).getItemCode()),
                (((InvoiceLine) item1).getItemTypeId()),
                (((InvoiceLine) item1).getGroupId()));
        String code_2 = context.amountCalculator.formatCode(
                (((InvoiceLine) item2).getItemCode()),
                (((InvoiceLine) item2).getItemTypeId()),
                (((InvoiceLine) item2).getGroupId()));

        result = code_1.compareTo(code_2);
      } catch (Exception e) {
        result = 0;
      }


      // ascending is forced to true in the constructor, so this negation never runs.
      if (!(this.ascending)) {
        result = -result;
      }
      return (result);
    } else {
      return 0;
    }
  }

  @Override
  public final boolean equals(Object o) {
    // Two of these comparators are equal whenever both sort the same direction; the context is not
    // compared.
    if (o instanceof ItemComparator4) {
      ItemComparator4 c = (ItemComparator4) o;
      return (c.ascending == this.ascending);
    }
    return false;
  }
}
