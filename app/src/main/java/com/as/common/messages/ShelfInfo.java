package com.as.common.messages;

/** A shelf as the finance context reads it from ClientDataCache.getShelves (the Shelf rows): its name. */
public interface ShelfInfo
{
	String getName();
}
