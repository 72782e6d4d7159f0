/*
 * Serializable holder of an entry's description, ledger id and tax registration values. Only the
 * description and ledger id have setters here. The other fields have getters only and keep their
 * defaults (null, zero, false) unless set another way, such as by deserialization.
 */
package com.gst.common.messages;

import java.io.Serializable;

/**
 * Details of an entry; the description starts the entry's label.
 */
public class AccountDetails implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay compatible as long as it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String description;
	/**
	 * Also the value getKey returns, so changing it changes the key the details are found under.
	 */
	private long ledgerId;
	private boolean provisionalGst;
	private boolean taxable;
	private Object aadharNo;
	private Object cstNo;
	private Object gstNo;
	private int gstType;
	private Object msme;
	private Object pan;
	private Object vatNo;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	/** The key the details are held under (ClientDataCache.getDetailsByKey): the ledger id. */
	public Long getKey() {
		// Boxes the ledger id on each call, so equal ids give equal Long keys.
		return Long.valueOf(ledgerId);
	}

	public boolean isProvisionalGst() {
		return provisionalGst;
	}

	public boolean isTaxable() {
		return taxable;
	}

	public Object getAadharNo() {
		return aadharNo;
	}

	public Object getCstNo() {
		return cstNo;
	}

	public Object getGstNo() {
		return gstNo;
	}

	public int getGstType() {
		return gstType;
	}

	public Object getMsme() {
		return msme;
	}

	public Object getPan() {
		return pan;
	}

	public Object getVatNo() {
		return vatNo;
	}
}
