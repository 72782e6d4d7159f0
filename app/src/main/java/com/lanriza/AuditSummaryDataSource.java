/*
 * Feeds JasperReports one JournalEntry per row from the Vector given at construction. The engine
 * calls next to advance the shared iterator and then getFieldValue for each field, which reads the
 * current entry and passes the Debit, Credit and sum amounts through AdcNumberFormatter.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.JournalEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AuditSummaryDataSource implements JRDataSource
{

    private Iterator rowIterator;
    private JournalEntry currentRow;
    private AuditSummaryReport report;

    public AuditSummaryDataSource(AuditSummaryReport report,Vector entries)
    {

        this.report = report;
        rowIterator = entries.listIterator();

    }

    /**
     * Field names are matched exactly and case-sensitively, and any other name yields null. Only
     * valid after next has returned true, because currentRow is null until then.
     */
    public Object getFieldValue(JRField jRField){
        BigDecimal rs=null;
        if(jRField.getName().equals("name")){
            return currentRow.getName();
        }
        if(jRField.getName().equals("month")){
            return currentRow.getMonth();
        }
        if(jRField.getName().equals("year")){
            // The numeric year is turned into a String for the report.
            return currentRow.getYear()+"";
        } 
        if(jRField.getName().equals("Debit")){
            BigDecimal big=currentRow.getDebit();
            return AdcNumberFormatter.getDefault().setAmount(big);
        }
        if(jRField.getName().equals("Credit")){
            BigDecimal big=currentRow.getCredit();
            return AdcNumberFormatter.getDefault().setAmount(big);
        }
        if(jRField.getName().equals("sum")){
            BigDecimal big= currentRow.getTotal();
            rs = AdcNumberFormatter.getDefault().setAmount(big);
            return AdcNumberFormatter.getDefault().setAmount(rs);
        }

        return null;
    }

    /**
     * Once the iterator is exhausted this returns false and leaves currentRow on the last entry.
     */
    public boolean next(){
        if(rowIterator.hasNext()) {
            currentRow = (JournalEntry)rowIterator.next();
            return true;
        }
        return false;
    }
}
