package com.as.common.messages;

/**
 * A state as the GST reports look it up by name (ClientDataCache.findState gives the City of the
 * state master, which is one): its GST state code.
 */
public interface StateRecord
{
	String getStateCode();
}
