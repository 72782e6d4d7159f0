package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.SummaryLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds SummaryLine rows to Jasper: xValues is the party's account group, yValues is the item's
 * group, and amount is the line amount.
 */
final class ValueSummaryDataSource implements JRDataSource
{private Iterator<SummaryLine> iterator;

	private SummaryLine currentRow;

	// Back pointer
	private ValueSummaryReport owner;

	/**
	 * Returns the value of the given field for the current row, or null for
	 * an unknown field
	 */
	public final Object getFieldValue(JRField field)
	{
		String fieldName = field.getName();

		switch (fieldName)
		{
			case "xValues":

				// An id of 0 or less gives an empty label and no lookup.
				if (currentRow.getPartyId() > 0)
				{LedgerAccount account = owner.context
						.getParty(currentRow.getPartyId());
					AccountGroup apGroup = owner.context
						.getPrimaryItem(account.getAccountGroupId());
					return apGroup.getName();
				}
				else
                    return "";
			
			case "yValues":

				if (currentRow.getItemId() > 0)
				{
					AccountGroup itemGroup = owner.context
						.getPrimaryItem(currentRow
							.getItemId());
					return itemGroup.getName();
				}
				else
                    return "";
			
                        
               case "amount":
               {
                   BigDecimal amountLong = currentRow.getAmount();
                   // The amount goes through AdcNumberFormatter before it is handed to the report.
                   BigDecimal number = AdcNumberFormatter.getDefault().setAmount(amountLong);
                   return number;
               }
		}

		// Reached only for field names that none of the cases match.
		return null;
	} // End of getFieldValue(...)

	/**
	 * Moves the cursor to the next row
	 */
	public final boolean next()
	{if (iterator.hasNext())
		{currentRow = iterator.next();
			return true;
		}
		return false;
	}

	/** Creates a new instance. All of your rows must be non-null */
	public ValueSummaryDataSource(ValueSummaryReport report, Vector<SummaryLine> rows)
	{owner = report; // set the back pointer
		// rows must not be null; the iterator reads the vector as it is, so the vector must not
		// change during a fill.
		iterator = rows.listIterator();
	}
}
