/*
 * Supplies JasperReports with one row per receivable for an aging report, reading each field from
 * the receivable the cursor is on. JasperReports calls next() to move through the vector it is
 * given, then getFieldValue once per field, so next() must run before any field read. The parent's
 * dayWise flag decides whether ledger and agent columns name the ledger or the party, and whether
 * party city and mobile are filled. The balance goes into exactly one of four overdue buckets, and
 * the other three return zero.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.Receivable;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class AgingDataSource implements JRDataSource {

  private Receivable current;
  private Iterator iterator;
  private FinanceReportPrinter parent;

  /**
   * Branches on the field name; unknown names yield null. Party and ledger lookups go through the
   * parent's formatter and application context on each call, with no caching.
   */
  public final Object getFieldValue(JRField jrfield) {

    if (jrfield.getName().equals("i_date")) {
      return AppHelper.formatDate(current.getInvoiceDate());
    } else if (jrfield.getName().equals("invoiceno")) {
      // A reference number, when present, is shown in place of the invoice number.
      return (current.getReferenceNo() != null
          ? current.getReferenceNo() : current.getInvoiceNo());
    } else if (jrfield.getName().equals("ledger")) {
      return parent.dayWise
          ? parent.formatter.getAccountDisplayName(current.getLedgerId(), null, true, true)
          : parent.formatter.getAccountName(current.getPartyId(), (String) null);
    } else if (jrfield.getName().equals("pay/rec")) {
      BigDecimal amount = current.getPaidAmount();
      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().equals("agent")) {
      return parent.dayWise
          ? parent.formatter.getAccountDisplayName(current.getPartyId(), null, true, true)
          : parent.formatter.getAccountDisplayName(current.getLedgerId(), null, false, true);
    } else if (jrfield.getName().equals("amount")) {
      BigDecimal amount = current.getAmount();

      return AdcNumberFormatter.getDefault().setAmount(amount);
    } else if (jrfield.getName().equals("balance")) {
      // Buckets are checked on whole overdue days: above 90 here, 61 to 90 in balance3, 31 to 60
      // in balance2, and 30 or fewer in balance1. For example, 45 days puts the balance in
      // balance2, and the other three get zero. A receivable with no due date counts as 0 days and
      // lands in balance1.
      if (daysOverdue(current) > 90) {
        BigDecimal amount = current.getBalance();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      } else {
        // Non-matching buckets return an unformatted BigDecimal.ZERO, not a value passed through
        // the number formatter.
        return BigDecimal.ZERO;
      }
    } else if (jrfield.getName().equals("balance3")) {
      if (daysOverdue(current) > 60 && daysOverdue(current) <= 90) {
        BigDecimal amount = current.getBalance();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      } else {
        return BigDecimal.ZERO;
      }
    } else if (jrfield.getName().equals("balance2")) {
      if (daysOverdue(current) > 30 && daysOverdue(current) <= 60) {
        BigDecimal amount = current.getBalance();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      } else {
        return BigDecimal.ZERO;
      }
    } else if (jrfield.getName().equals("balance1")) {
      if (daysOverdue(current) <= 30) {
        BigDecimal amount =  current.getBalance();
        return AdcNumberFormatter.getDefault().setAmount(amount);
      } else {
        return BigDecimal.ZERO;
      }
    } else if (jrfield.getName().equals("City")) {
      // City and mobile are only looked up in day-wise mode. A missing mobile number becomes a
      // single space, not null.
      return parent.dayWise ? parent.appContext.getParty(current.getPartyId()).getCity() : "";

    } else if (jrfield.getName().equals("MobileNo")) {
      return parent.dayWise
          ? ((parent.appContext.getParty(current.getPartyId()).getContact().getMobileNo() == null)
              ? " " : parent.appContext.getParty(current.getPartyId()).getContact().getMobileNo())
          : "";
    } else if (jrfield.getName().equals("dueDate")) {
      // This column shows the overdue day count as a double, not a date.
      return daysOverdue(current);

    } else if (jrfield.getName().equals("ledCity")) {
      // A ledger id of zero or less means there is no ledger, so the party lookup is skipped and
      // an empty string is returned.
      return current.getLedgerId() > 0l ? parent.appContext.getParty(current.getLedgerId()).getCity()
          : "";
    } else if (jrfield.getName().equals("ledMobileNo")) {
      return current.getLedgerId() > 0l
          ? parent.appContext.getParty(current.getLedgerId()).getContact().getMobileNo() : "";
    } else {
      return null;
    }

  }

  // Days between the due date and today; 0 when there is no due date
  private double daysOverdue(Receivable receivable) {

    // The day count comes from ValueFormatter.daysBetween, measured against the current clock at
    // each call. Reading several bucket fields therefore re-evaluates it each time.
    return receivable.getDueDate() != null ? Double.valueOf(ValueFormatter.daysBetween(receivable.getDueDate(), new Date())) : 0;
  }

  public final boolean next() {
    if (iterator.hasNext()) {
      current = (Receivable) iterator.next();
      return true;
    } else {
      return false;
    }
  }

  /**
   * The parent supplies dayWise, formatter and appContext for field lookups. The vector is walked
   * once, in order.
   */
  public AgingDataSource(FinanceReportPrinter FinanceReportPrinter_p, Vector vec) {
    parent = FinanceReportPrinter_p;
    iterator = vec.listIterator();
  }
}
