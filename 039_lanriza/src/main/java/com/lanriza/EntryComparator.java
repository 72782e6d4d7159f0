package com.lanriza;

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
	if (oE.getFirmId() == iE.getFirmId())
	{
		// 2- sort on debit
		if (oE.getDebit() == iE.getDebit())
		{
			// 3- sort on order date
			if (oE.getOrderDate().compareTo(iE.getOrderDate()) == 0)
				// 4- sort on order number
				return oE.getOrderNumber().compareTo(iE.getOrderNumber());
			else
				return -1;
		}
		else
		{
			// Debit is compared with ==, so for object types this compares references rather than
			// values.
			return -1;
		}
	}
	else
	{
		return -1;
	}
} // End of the method compare

} // End of the class
