package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.Receivable;

import java.util.Comparator;

/**
 * Orders receivables by firm, then debit, then order date, then order number.
 */
final class EntryComparator implements Comparator
{
    
    EntryComparator(FinanceReportPrinter aThis) {
       
    }

/** Compares for sorting */
@Override
public final int compare(Object obj1, Object obj2)
{Receivable entry1 = (Receivable) obj1;
	Receivable entry2 = (Receivable) obj2;

	Receivable oE = entry1;
	Receivable iE = entry2;

	// 1- sort on firm
	if (ValueFormatter.compareValues(oE.getFirmId(), iE.getFirmId()) == 0)
	{
		// 2- sort on debit
		if (ValueFormatter.compareValues(oE.getDebit(), iE.getDebit()) == 0)
		{
			// 3- sort on order date
			if (oE.getOrderDate().compareTo(iE.getOrderDate()) == 0)
				// 4- sort on order number
				return oE.getOrderNumber().compareTo(iE.getOrderNumber());
			else
				return oE.getOrderDate().compareTo(iE.getOrderDate());
		}
		else
		{
			// Debit is compared by value, so object types are ordered by their values rather than
			// references.
			return ValueFormatter.compareValues(oE.getDebit(), iE.getDebit());
		}
	}
	else
	{
		return ValueFormatter.compareValues(oE.getFirmId(), iE.getFirmId());
	}
} // End of the method compare

} // End of the class
