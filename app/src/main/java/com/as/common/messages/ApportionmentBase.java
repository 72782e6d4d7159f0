package com.as.common.messages;

/**
 * A basis on which a charge is apportioned among apartments: one of the society's items
 * (SocietyInitResponse itemInfo, kept by the society handler as ItemMessage, listed by name in the
 * Charges Master).
 */
public class ApportionmentBase extends ItemMessage
{
	private static final long serialVersionUID = 1L;
}
