package com.as.common.utils;

import java.io.IOException;
import java.net.InetAddress;

public final class NetworkInfo
{
	public static String getLocalAddress() throws IOException
	{
		return InetAddress.getLocalHost().getHostAddress();
	}

	/** This client's address as the handshake reports it (CLIENT_ADDRESS); "" if unknown. */
	public static String getClientInfo()
	{
		try
		{
			return getLocalAddress();
		}
		catch (IOException e)
		{
			return "";
		}
	}
}
