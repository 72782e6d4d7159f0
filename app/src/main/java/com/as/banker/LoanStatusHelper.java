/*
 * Maps a transaction's status to a display word: trimmed R gives Returned, N gives Renewed, any
 * other or null status gives Active, and a null request gives an empty string.
 */
package com.as.banker;

import com.as.common.messages.TransactionMessage;

public final class LoanStatusHelper {
	
	private static LoanStatusHelper instance = null;
	
	public static LoanStatusHelper getInstance() {
		if(instance == null) {
			instance = new LoanStatusHelper();
		}
		return instance;
	}

	public static String describeStatus(TransactionMessage request) {
		if(request != null) {
			if(request.getStatus() != null && request.getStatus().trim().equals("R")) {
				return "Returned";
			}
			else if(request.getStatus() != null && request.getStatus().trim().equals("N")) {
				return "Renewed";
			}
			else {
				return "Active";
			}
		}
		return "";
		
	}

	
}
