package com.app.common;

import java.io.Serializable;

/**
 * The current store (branch) held by AppHelper, with its settings.
 */
public class Store implements Serializable {

	private static final long serialVersionUID = 1L;

	private StoreSettings settings;

	public StoreSettings getSettings() {
		return settings;
	}

	public void setSettings(StoreSettings settings) {
		this.settings = settings;
	}
}
