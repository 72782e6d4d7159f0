package com.app.common;

import com.as.common.Message;
import com.as.common.messages.CompanyInfo;

/**
 * The current store (branch) held by AppHelper: the branch the user works in (BranchInfo, handed
 * on by the central context's configure), whose settings are the company's settings.
 */
public abstract class Store extends Message {

	private static final long serialVersionUID = 1L;

	public abstract CompanyInfo getSettings();
}
