package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies.
 */
public interface ResultListener {

	void onSuccess();

	void onFailure();
}
