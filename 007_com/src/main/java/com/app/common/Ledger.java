package com.app.common;

import java.io.Serializable;

/**
 * The current ledger held by AppHelper.
 */
public class Ledger implements Serializable {

	private static final long serialVersionUID = 1L;

}
