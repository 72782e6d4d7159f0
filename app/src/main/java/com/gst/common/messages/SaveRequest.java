package com.gst.common.messages;

import java.io.Serializable;

/**
 * A GSTR-1 JSON handed back for saving: the JSON text, its financial period and the action name.
 */
public class SaveRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String jsonData;
	private String financialPeriod;
	private String action;

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	public String getFinancialPeriod() {
		return financialPeriod;
	}

	public void setFinancialPeriod(String financialPeriod) {
		this.financialPeriod = financialPeriod;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
}
