/*
 * Supplies invoice lines row by row to a Jasper report owned by a SalePrintReport. next advances
 * the iterator, and getFieldValue maps each field name to a value of the current line. The
 * report's reportType decides what the acname, remaining and pack fields show, and unknown field
 * names return null. The owner's amountCalculator and session formatter are read on every call, so
 * the owner must stay set up for the whole fill.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemDataSource2 implements JRDataSource {

  private Iterator iterator;
  private com.as.common.InvoiceLine current;
  private SalePrintReport who;

  @Override
  public final Object getFieldValue(JRField jrf) {
    if (jrf.getName().equals("i_date")) {
      return current.getDate();
    } else if (jrf.getName().equals("invoice_no")) {
      return current.getInvoiceNo();
    } else if (jrf.getName().equals("item_name")) {
      return current.getItemName();
    } else if (jrf.getName().equals("acname")) {
      // reportType 0 shows the item name, 1 the item type name, 2 the subgroup name and 3 the
      // remarks; each is blank when its id is negative or the remarks are null, and any other type
      // shows the account name.
      switch (who.reportType) {
        case 0:
          return current.getItemName();
        case 1:
          if (current.getItemTypeId() > -1) {
            return ValueFormatter.itemTypeName(current.getItemTypeId(), false);
          } else {
            return "";
          }
        case 2:
          if (current.getGroupId() > -1) {
            return ValueFormatter.getSubGroupName(current.getGroupId(), false);
          } else {
            return "";
          }
        case 3:
          if (current.getRemarks() != null) {
            return (current.getRemarks());
          } else {
            return "";
          }
        default:
          return (current.getAccountName());
      }
    } else if (jrf.getName().equals("unit")) {
      return current.getUnit();
    } else if (jrf.getName().equals("qty")) {
      return current.getQuantity();
    } else if (jrf.getName().equals("rate")) {
      return current.getRate();
    } else if (jrf.getName().equals("remaining")) {
      // For reportType 10 this is quantity times rate with a null rate counted as zero, so 3 at
      // 2.50 gives 7.50; for 13 it is the balance formatted for the item; otherwise the stored
      // remaining value.
      if (who.reportType == 10) {
        BigDecimal qty = current.getQuantity();
        BigDecimal c = qty.multiply(current.getRate() == null ? BigDecimal.ZERO
                : current.getRate());
        return adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(c);
      } else if (who.reportType == 13) {
        return (who.app.session.getFormatter()).formatQuantity(current.getItemCode(),
                current.getBalance());
      } else {
        return (current.getRemaining());
      }
    } else if (jrf.getName().equals("total")) {
      return current.getTotal();
    } else if (jrf.getName().equals("b_value")) {
      // Both factors pass through toDecimal before multiplying, so a rate of 4 and a balance of 5
      // give a value of 20.
      BigDecimal rate = ValueFormatter.toDecimal(current.getRate());
      BigDecimal other = ValueFormatter.toDecimal(current.getBalance());
      BigDecimal c = rate.multiply(other);
      return (adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(c));
    } else if (jrf.getName().equals("remarks")) {
      return (current.getRemarks());
    } else if (jrf.getName().equals("pack")) {
      // reportType 10 uses the valuation pack instead of the normal pack, and the value is turned
      // into a string before formatAmountText formats it.
      return (who.amountCalculator.formatAmountText((who.reportType == 10
              ? current.getValuationPack() : current.getPack()) + ""));
    } else if (jrf.getName().equals("item_desc")) {
      return (current.getDescription());
    } else if (jrf.getName().equals("item_type")) {
      if (current.getItemTypeId() > -1) {
        return ValueFormatter.itemTypeName(current.getItemTypeId(), false);
      } else {
        return "";
      }
    } else {
      return null;
    }
  }

  @Override
  public final boolean next() {
    if (iterator.hasNext()) {
      current = (com.as.common.InvoiceLine) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  public ItemDataSource2(SalePrintReport who, Vector v) {
    this.who = who;
    // The iterator is created once, so each instance can be read in only one pass.
    iterator = v.listIterator();
  }
}
