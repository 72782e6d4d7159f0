package com.as.common.messages;

import java.io.Serializable;

/**
 * ProductInfo: a product of the login data (ClientUpdateResponse.getProductInfos), filed by id, name and code in
 * ClientDataCache's product tables. The jewellery reads the same tables as ItemRecord (its name for the product), so a
 * ProductInfo is one; its id, name, code, item code, item name and unit id are the ItemRecord's.
 */
public class ProductInfo extends ItemRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int barcodeMode;

	public int getBarcodeMode()
	{
		return barcodeMode;
	}

	/** Fills the name the product is listed and looked up by from its item name when the server sent none. */
	public void prepare()
	{
		if (getName() == null)
		{
			setName(getItemName());
		}
	}
}
