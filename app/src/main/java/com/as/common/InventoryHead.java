package com.as.common;

/** InventoryHead: an invoice heading as the login sends it (inventoryHeads); the heading lists read it as a VoucherHeading, its name the description. */
public class InventoryHead extends VoucherHeading
{
	private static final long serialVersionUID = 1L;

	public String getDescription()
	{
		return getName();
	}
}
