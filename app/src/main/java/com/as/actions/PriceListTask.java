/*
 * Runnable queued on the Swing event thread that opens no dialog itself; it sends a
 * GET_ITEM_SCHEMA DealerDataRequest through MainApp's handleGetRequest.
 */
package com.as.actions;

import com.as.common.messages.DealerDataRequest;
import com.as.headoffice.MainApp;

final class PriceListTask implements Runnable
{

	PriceListTask(PriceListAction callableSystemAction) {
	}

	public final void run()
	{
		DealerDataRequest dealerDataRequest = new DealerDataRequest();
		dealerDataRequest.setRequestType("GET_ITEM_SCHEMA");
		MainApp.getInstance().handleGetRequest(dealerDataRequest);
	}
}
