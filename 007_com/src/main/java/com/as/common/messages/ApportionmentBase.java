package com.as.common.messages;

import java.io.Serializable;

/**
 * A basis on which a charge is apportioned among apartments.
 */
public class ApportionmentBase implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
