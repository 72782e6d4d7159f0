package com.as.common.messages;

import java.io.Serializable;

/** A ledger's profile: the branch it belongs to (0 = none) and the verification details (ID) of the party. */
public class LedgerProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long branchId;
	private String verificationDetails;

	public long getBranchId() { return branchId; }
	public void setBranchId(long branchId) { this.branchId = branchId; }
	public String getVerificationDetails() { return verificationDetails; }
	public void setVerificationDetails(String verificationDetails) { this.verificationDetails = verificationDetails; }

	/** A sale/purchase book kept for agency trade (004 SalesBookDialog's "For Agency Sale"/"For Agency Purchase" box, shown when the company has agency on). */
	private boolean agencyBook;

	public boolean isAgencyBook() { return agencyBook; }
	public void setAgencyBook(boolean agencyBook) { this.agencyBook = agencyBook; }
}
