package com.as.common;

/** TypeMaster: an item type (ItemCategory row of ClientDataCache.getTypesByName) as the 004 stock issue form reads it (code and status). */
public interface TypeMaster
{
	Object getCode();

	Object getStatus();
}
