package com.as.interfaces;

import com.as.common.messages.ConsumptionChartMessage;

/**
 * Told about consumption chart entries of the society (housing society module).
 */
public interface ConsumptionChartListener
{
	void chartCreated(ConsumptionChartMessage message);

	void chartCreationFailed(ConsumptionChartMessage message);

	void chartNameExists(ConsumptionChartMessage message);

	void chartDeleted(ConsumptionChartMessage message);

	void chartDeletionFailed(ConsumptionChartMessage message);
}
