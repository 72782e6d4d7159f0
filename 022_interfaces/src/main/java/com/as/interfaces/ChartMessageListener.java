package com.as.interfaces;

import com.as.common.messages.ConsumptionChartMessage;

/**
 * Told about consumption chart list changes (housing society module).
 */
public interface ChartMessageListener
{
	void messageAdded(ConsumptionChartMessage message);

	void messageUpdated(ConsumptionChartMessage message);

	void messageRemoved(ConsumptionChartMessage message);

	void messageListed(ConsumptionChartMessage message);

	void messageFailed(ConsumptionChartMessage message);
}
