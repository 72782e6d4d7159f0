/*
 * Turns a vector of JournalEntry objects into rows for a JasperReports report. next() moves
 * through the vector and keeps the current entry. getFieldValue() reads the fields "led", "book"
 * and "amount" from that entry, turning ids into party names through the printer's session. next()
 * must have returned true before getFieldValue() is called.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JournalEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds journal entries to the book summary report.
 */
public final class BookSummaryDataSource implements JRDataSource
{
    private Iterator rows;
    private JournalEntry currentRow;
    private BookSummaryPrinter parent;

    public Object getFieldValue(JRField field)
    {
        if (field.getName().equals("led"))
            return parent.session.getParty(currentRow.getLedgerId()).
                    getName();
        else if (field.getName().equals("book"))
        {
            // A book id of zero or less has no party and is shown as "J-Book".
            if ( currentRow.getBookId()>0)
                return parent.session.getParty(currentRow.getBookId()).
                        getName();
            else return "J-Book";
        }
        else if (field.getName().equals("amount"))
            return ValueFormatter.roundAmount(currentRow.getAmount());
        // Any other field name gives null.
        return null;
    }

    public boolean next()
    {
        if (rows.hasNext())
        {
            // The cast requires every element of the vector to be a JournalEntry.
            currentRow = (JournalEntry) rows.next();
            return true;
        }
        else
            return false;
    }


    public BookSummaryDataSource(BookSummaryPrinter bookSummaryPrinter,
                                 Vector recrodss)
    {
        parent = bookSummaryPrinter;
        // The iterator is taken once, so this data source can be read through only once.
        rows = recrodss.listIterator();
    }

}
