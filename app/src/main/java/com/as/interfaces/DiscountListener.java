package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies.
 */
public interface DiscountListener {

	/** The discounts changed; reload from the central context. */
	void discountsChanged();
}
