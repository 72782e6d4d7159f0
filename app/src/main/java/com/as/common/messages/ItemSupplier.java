package com.as.common.messages;

import java.io.Serializable;

/**
 * ItemSupplier: an item supplier record (the id an item's getSupplierId names) and the supplier
 * ledger it stands for. The supplier rows the client holds (SupplierEntry, ClientDataCache
 * getSuppliers) are ItemSuppliers.
 */
public class ItemSupplier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	/** The supplier's ledger (account) id. */
	private long supplierId;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public void setSupplierId(long supplierId)
	{
		this.supplierId = supplierId;
	}
}
