/*
 * The comparator is raw, so any object that is not a TaxRate2 throws a ClassCastException in the
 * cast.
 */
package com.as.client.asui.common;

import com.as.common.TaxRate2;
import java.util.Comparator;

/**
 * Orders tax rates by their rate, lowest first (ClientDataCache.storeDetails).
 */
final class TaxRateComparator implements Comparator {

	private ClientDataCache owner;

	TaxRateComparator(ClientDataCache cache) {
		owner = cache;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// The order rests wholly on ValueFormatter.compareAmounts applied to the two rates.
		return ValueFormatter.compareAmounts(((TaxRate2) arg0).getRate(), ((TaxRate2) arg1).getRate());
	}
}
