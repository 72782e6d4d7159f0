package com.gst.common.messages;

import java.io.Serializable;
import java.util.Vector;

/**
 * Outcome of a GSTR-1 / HSN build: the results list and whether it was built for printing.
 */
public class ReturnData implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean printRequest;
	private Vector results;

	public boolean isPrintRequest() {
		return printRequest;
	}

	public void setPrintRequest(boolean printRequest) {
		this.printRequest = printRequest;
	}

	public Vector getResults() {
		return results;
	}

	public void setResults(Vector results) {
		this.results = results;
	}
}
