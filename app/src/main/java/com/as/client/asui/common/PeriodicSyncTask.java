package com.as.client.asui.common;

import com.as.common.utils.AppHelper;

/**
 * The central context's periodic sync (every 15 minutes): sales kept offline are sent to the
 * server again and the sync time is noted.
 */
final class PeriodicSyncTask implements Runnable {

	private final ClientDataCache owner;

	PeriodicSyncTask(ClientDataCache cache) {
		owner = cache;
	}

	@Override
	public void run() {
		try {
			ServerRequests.resendOfflineSales();
			AppHelper.setLastSyncTime(System.currentTimeMillis());
		} catch (Exception e) {
			// A failed run must not stop the next ones.
			e.printStackTrace();
		}
	}
}
