package com.as.common.messages;

import java.util.Collection;
import java.util.Vector;

/**
 * A ledger's attribute rows (LedgerAccount.getAttributes, the same rows as getAttributeData):
 * copyFrom takes another ledger's rows (004 AppContext.buildTransactionList copies the cached
 * ledger's attributes onto its statement row).
 */
public class AttributeList extends Vector<Object>
{
	private static final long serialVersionUID = 1L;

	public AttributeList()
	{
	}

	public AttributeList(Collection<?> rows)
	{
		if (rows != null)
		{
			addAll(rows);
		}
	}

	/** Replaces the rows with those given (none when null). */
	public void copyFrom(Collection<?> rows)
	{
		clear();
		if (rows != null)
		{
			addAll(rows);
		}
	}
}
