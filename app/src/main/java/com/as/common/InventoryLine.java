package com.as.common;

import java.io.Serializable;

/**
 * An inventory line with its quantity.
 */
public class InventoryLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String quantity;

	public String getQuantity()
	{
		return quantity;
	}
}
