/*
 * Feeds invoice lines to a JasperReports fill as rows. Each named field is answered from the
 * current InvoiceLine, the owning VoucherPrinter's session accounts and document, or the shared
 * HSN cache. The fill calls next() to advance the iterator and then getFieldValue for every field
 * of that row.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.common.messages.LedgerAccount;
import com.as.common.InvoiceLine;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemSaleDataSource implements JRDataSource
{
    /**
     * Positioned by next(). Because getFieldValue reads currentLine, it must only run after next()
     * has returned true.
     */
    private Iterator iterator;
    // Current element of the list being processed
    private InvoiceLine currentLine;
    //parent receiving report
    private VoucherPrinter owner;

    public ItemSaleDataSource(VoucherPrinter printer, Vector records)
    {
        owner = printer;
        iterator = records.listIterator();
    }

    /**
     * Moves the cursor to the next row
     */
    public final boolean next()
    {
        //NB:it is used to iterate while calling getFieldValue()
        if (iterator.hasNext() == true)
        {
            currentLine = (InvoiceLine) iterator.next();
            return true;
        }
        return false;
    }

    /**
     * Returns the value of the given field for the current line, or null
     * for an unknown field
     */
    public final Object getFieldValue(JRField field)
    {
        // An account id of zero or below means no account, so the field is an empty string and no
        // lookup is made.
        if (field.getName().equals("name") == true)
            return (currentLine.getAccountId() > 0) ? ((LedgerAccount) owner.session.session
                .getAccounts()
                .get(currentLine.getAccountId()))
                .getName() : "";
        else
        {
            // Gives the same account name as the name field, followed by the line's old name in
            // braces when one is recorded.
            if (field.getName().equals("proVider") == true)
                return ((currentLine.getAccountId() > 0) ? ((LedgerAccount) owner.session.session
                    .getAccounts()
                    .get(Long.valueOf(currentLine.getAccountId()))).getName() : "")
                    + ((currentLine.getOldName() == null) ? ""
                    : "  { " + currentLine.getOldName() + " }");
            else if (field.getName().equals("hsn_code") == true)
            {
                return (currentLine.getHsnId() > 0)
                    ? ("[ HSN: " + AppCache2.getInstance()
                    .findHsnCodeById(Long.valueOf(currentLine.getHsnId())).getCode() + " }") : "";
            }
            else if (field.getName().equals("amount") == true)
            {
                // Net amount: the line amount and its discount each go through
                // AdcNumberFormatter.setAmount, and the discount result is then subtracted from
                // the amount result.
                BigDecimal amountLong = currentLine.getAmount();
                BigDecimal number = AdcNumberFormatter.getDefault().setAmount(amountLong);
                BigDecimal value = currentLine.getDiscount();
                BigDecimal amountLong1 = AdcNumberFormatter.getDefault()
                    .setAmount(value);
                return number.subtract(amountLong1);
            }
            else if (field.getName().equalsIgnoreCase("Invoice"))
            {
                // This name is matched ignoring case, unlike the other field names, and every row
                // gets the same invoice number from the owner's document.
                return owner.document.getInvoiceNumber();
            }
            else
            {
                // Any other field name yields null, and so does a different capitalisation of any
                // of the names above except Invoice.
                return null;
            }
        }
    }
}
