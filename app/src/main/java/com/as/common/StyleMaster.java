package com.as.common;

/** StyleMaster: a style (ItemStyle row of ClientDataCache.getStylesByName) as the 004 stock issue form reads it (code and status). */
public interface StyleMaster
{
	Object getCode();

	Object getStatus();
}
