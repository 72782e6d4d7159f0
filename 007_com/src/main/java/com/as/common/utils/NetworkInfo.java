package com.as.common.utils;

import java.io.IOException;
import java.net.InetAddress;

public final class NetworkInfo
{
	public static String getLocalAddress() throws IOException
	{
		return InetAddress.getLocalHost().getHostAddress();
	}
}
