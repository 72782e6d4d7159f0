package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Registered on the chart name field. Losing focus has no effect.
 */
final class ChartNameFocusListener extends FocusAdapter {
		private ConsumptionChartPanel owner;
		ChartNameFocusListener(ConsumptionChartPanel arg0){
			this.owner = arg0;
		}
		@Override
		public void focusLost(FocusEvent arg0) {
		}
	
}
