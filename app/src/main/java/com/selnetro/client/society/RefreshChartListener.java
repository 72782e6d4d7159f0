package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ChartRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs when a chart name is selected. It sends a CCHART request for that chart's readings between
 * the panel's from and to dates.
 */
final class RefreshChartListener implements ActionListener {

	private ConsumptionChartPanel owner;
	
	RefreshChartListener(ConsumptionChartPanel arg0){
		this.owner = arg0;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {

		// An empty chart name sends nothing.
		if(this.owner.chartName.getSelectedName().length()>0){
			this.owner.session.getChargeByName(this.owner.chartName.getSelectedName());
			ChartRequest messageBean = new ChartRequest();
			messageBean.setRequestType("CCHART");
			messageBean.setModuleName("SOC");
			messageBean.setChartId(this.owner.session.getChartByName(this.owner.chartName.getSelectedName()).getId());
			messageBean.setFromDate(ValueFormatter.toSqlDate(this.owner.fromDate.getSelectedDate()));
			messageBean.setToDate(ValueFormatter.toSqlDate(this.owner.toDate.getSelectedDate()));
			ClientDataCache.getInstance().sendRequest(messageBean);
		}
		
	}
	
}
