package com.as.common.utils;

/**
 * The client's login session of a company that has sessions enabled (BranchInfo.isSessionEnabled):
 * 004 FinanceMessageHandler2 calls initialize() and then start() once the client update after
 * login is done. (The settings members other 004 files once called on this name are
 * SettingsStore's.) What ends a session is the server's: the finance context acts on its replies
 * (124 same login elsewhere, 126 ended by the administrator, 1002 inactivity, 2006 logout), so the
 * client side only keeps when its session began and whether it runs.
 */
public final class ClientSession
{
	private static long startTime;
	private static boolean running;

	private ClientSession()
	{
	}

	/** Readies a new session: none running, no start time. */
	public static synchronized void initialize()
	{
		running = false;
		startTime = 0L;
	}

	/** Starts the session now. */
	public static synchronized void start()
	{
		startTime = System.currentTimeMillis();
		running = true;
	}
}
