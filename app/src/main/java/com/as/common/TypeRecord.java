package com.as.common;

/**
 * TypeRecord: an item type (category) as the finance context reads it from the cached type list
 * (ClientDataCache.getTypes(), ItemCategory rows).
 */
public interface TypeRecord
{
	long getId();

	String getName();

	Object getStatus();

	Object getImageName();
}
