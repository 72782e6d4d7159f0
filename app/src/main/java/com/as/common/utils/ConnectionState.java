package com.as.common.utils;

/**
 * Whether the client talks to a server on the local network.
 */
public final class ConnectionState
{
	private static boolean localServer;

	public static void setLocalServer(boolean local)
	{
		localServer = local;
	}

	public static void clear()
	{
		localServer = false;
	}
}
