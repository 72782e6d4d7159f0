/*
 * Runs forever on its own thread, sweeping the client's pendingRequests map and then sleeping for
 * client.timeoutMillis. A key is removed once any of its futures is cancelled or done. Done
 * futures are read with get() so that a failed request's cause gets printed. Interrupting the
 * thread ends the loop and restores the interrupt flag.
 */
package com.teltevik;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Periodically removes finished or cancelled requests from the client's
 * pending request map.
 */
final class FutureCleaner implements Runnable {

	private EasyHttpClient client;

	FutureCleaner(EasyHttpClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		while (true) {

			try {

				if (client.pendingRequests != null && client.pendingRequests.size() > 0) {

					Iterator<Map.Entry<String, List<PendingFuture<?>>>> pendingRequestIterator = client.pendingRequests
							.entrySet().iterator();
					while (pendingRequestIterator.hasNext()) {
						Map.Entry<String, List<PendingFuture<?>>> pendingRequest = pendingRequestIterator.next();
						List<PendingFuture<?>> pendingRequests = pendingRequest.getValue();

						String key = pendingRequest.getKey();

						try {

							for (PendingFuture future : pendingRequests) {
								if (!future.future.isCancelled() && future.future.isDone()) {
									// get() on a done future does not block; it only rethrows a
									// failure as ExecutionException, which the catch below handles
									// by printing the cause and dropping the key.
									future.future.get();
									client.pendingRequests.remove(key);
								}
								if (future.future.isCancelled()) {
									client.pendingRequests.remove(key);
								}
							}

						}

						catch (ExecutionException e) {
							e.getCause().printStackTrace();
							client.pendingRequests.remove(key);
						}
					}
				}

				Thread.sleep(client.timeoutMillis);
			}

			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}

			catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
