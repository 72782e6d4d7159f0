package com.app.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Settings of a store; its extra map holds named flags such as MODIFY_TAX_1.
 */
public class StoreSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, Object> extra;

	/** The extra map; with create set, an absent map is made first. */
	public HashMap<String, Object> getExtra(boolean create) {
		if (extra == null && create) {
			extra = new HashMap<>();
		}
		return extra;
	}
}
