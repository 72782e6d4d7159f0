package com.as.interfaces;

import com.as.common.messages.ConsumptionChartMessage;

/**
 * Told about consumption chart masters (housing society module).
 */
public interface ChartTypeListener
{
	void onAdded(ConsumptionChartMessage message);

	void onUpdated(ConsumptionChartMessage message);

	void onDeleted(ConsumptionChartMessage message);

	void onDeleteFailed(ConsumptionChartMessage message);

	void onAddFailed(ConsumptionChartMessage message);
}
