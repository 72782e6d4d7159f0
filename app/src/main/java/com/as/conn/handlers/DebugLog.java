package com.as.conn.handlers;

/**
*
* Debug logger for messages to and from server
*
*
*/
public final class DebugLog
{
	private static boolean debugMode = false;

	public static void log(String message)
	{
		if (debugMode) System.err.println(message);
	}

	public static void setEnabled(boolean debug) 
	{
		debugMode = debug;
	}
}
