package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.JournalEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Gives each JournalEntry row a debit or credit name and amount to the voucher layout.
 */
final class VoucherDataSource5 implements JRDataSource
{
    // <editor-fold defaultstate="collapsed" desc="Variable Declaration">
    private final Iterator rows;
    private JournalEntry currentRecord;
    private VoucherPrinter2 context;
    // </editor-fold>

    @Override
    public final Object getFieldValue(JRField field)
    {
        // <editor-fold defaultstate="collapsed" desc="Return Values">
        switch (field.getName())
        {
            // Debit name is q() when B() is above zero; otherwise there is no debit name.
            case "debitname":

                if (AdcNumberFormatter.getDefault().setAmount(currentRecord.getDebitAmount()).doubleValue() > 0)
                {
                    return currentRecord.getAccountName();
                }

                // a row without a debit amount has no debit name
                return null;

            case "creditname":

                if (AdcNumberFormatter.getDefault().setAmount(currentRecord.getCreditAmount()).doubleValue() > 0)
                {
                    return currentRecord.getAccountName();
                }

                // A row without a credit amount has no credit name.
                return null;

            // "debit" leaves the switch to return B(), the raw debit amount.
            case "debit":

                break;

            case "credit":

                return currentRecord.getCreditAmount();

            case "Cheque":

                return currentRecord.getChequeNo();

            default:

                return null;
        }
        // </editor-fold>

        return currentRecord.getDebitAmount();
    }

    @Override
    public final boolean next()
    {
        // <editor-fold defaultstate="collapsed" desc="Next">
        if (rows.hasNext())
        {
            this.currentRecord = (JournalEntry) rows.next();

            return true;
        }
        else
        {
            return false;
        }

        // </editor-fold>
    }

    /**
     * Rows come from v in order; the iterator is fixed at construction.
     */
    public VoucherDataSource5(VoucherPrinter2 context, Vector v)
    {
        this.context = context;
        this.rows = v.listIterator();
    }

}
