/*
 * Pairs a request's Future, which FutureCleaner reads, with its callback; the client and request
 * arguments are not stored.
 */
package com.teltevik;

import java.util.concurrent.Future;

final class PendingFuture<T> {

	Future<T> future;
	private ResponseCallback<T> callback;

	public PendingFuture(EasyHttpClient easyHttpClient, Endpoint request, Future future, ResponseCallback callback) {
		this.future = future;
		this.callback = callback;
	}

}
