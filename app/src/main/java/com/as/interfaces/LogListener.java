package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) under a key; told to reload its lists.
 */
public interface LogListener
{
	void reload();
}
